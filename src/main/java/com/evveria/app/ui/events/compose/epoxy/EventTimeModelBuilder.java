/*
 * Declares chainable setters for the date-and-time row: start and end ZonedDateTime values, the
 * id, the valid-start-day flag, a Boolean all-day callback and four no-argument click callbacks.
 * Each returns the builder, so a controller can set them all in one chained expression.
 */
package com.evveria.app.ui.events.compose.epoxy;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.threeten.bp.ZonedDateTime;

public interface EventTimeModelBuilder {
    EventTimeModelBuilder end(ZonedDateTime end);

    EventTimeModelBuilder id(long id);

    EventTimeModelBuilder onAllDayChanged(Function1<? super Boolean, Unit> listener);

    EventTimeModelBuilder onEndDateClick(Function0<Unit> listener);

    EventTimeModelBuilder onEndDayClick(Function0<Unit> listener);

    EventTimeModelBuilder onStartDateClick(Function0<Unit> listener);

    EventTimeModelBuilder onTimeClick(Function0<Unit> listener);

    EventTimeModelBuilder start(ZonedDateTime start);

    EventTimeModelBuilder validStartDay(boolean validStartDay);
}
