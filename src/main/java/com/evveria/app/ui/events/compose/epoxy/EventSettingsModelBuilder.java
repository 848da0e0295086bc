package com.evveria.app.ui.events.compose.epoxy;

import com.evveria.app.data.event.ReminderValue;

import fm.k0_2;

import qm.a_2;

/**
 * repeatRule's string is kept as the model's repeat text. onSettingsClick's listener is kept as
 * its reminder listener.
 */
public interface EventSettingsModelBuilder {
    EventSettingsModelBuilder id(long id);

    EventSettingsModelBuilder onRepeatRuleClick(a_2<k0_2> listener);

    EventSettingsModelBuilder onSettingsClick(a_2<k0_2> listener);

    EventSettingsModelBuilder repeatRule(String repeatRule);

    EventSettingsModelBuilder reminder(ReminderValue reminderValue);
}
