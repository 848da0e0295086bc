/*
 * Declares chainable setters for the settings row: id, two click callbacks, the repeat-rule text
 * and a ReminderValue. Each returns the builder so calls can be strung together.
 */
package com.evveria.app.ui.events.compose.epoxy;

import com.evveria.app.data.event.ReminderValue;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public interface EventSettingsModelBuilder {
    EventSettingsModelBuilder id(long id);

    EventSettingsModelBuilder onRepeatRuleClick(Function0<Unit> listener);

    EventSettingsModelBuilder onSettingsClick(Function0<Unit> listener);

    EventSettingsModelBuilder repeatRule(String repeatRule);

    EventSettingsModelBuilder reminder(ReminderValue reminderValue);
}
