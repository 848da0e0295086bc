package com.evveria.app.ui.events.compose.epoxy;

import fm.k0_2;

import qm.a_2;
import qm.l_2;

import uo.u_2;

/**
 * Each setter returns the builder for chaining. start and end are stored exactly as given, with no
 * ordering check between them.
 */
public interface EventTimeModelBuilder {
    EventTimeModelBuilder end(u_2 end);

    EventTimeModelBuilder id(long id);

    EventTimeModelBuilder onAllDayChanged(l_2<? super Boolean, k0_2> listener);

    EventTimeModelBuilder onEndDateClick(a_2<k0_2> listener);

    EventTimeModelBuilder onEndDayClick(a_2<k0_2> listener);

    EventTimeModelBuilder onStartDateClick(a_2<k0_2> listener);

    EventTimeModelBuilder onTimeClick(a_2<k0_2> listener);

    EventTimeModelBuilder start(u_2 start);

    EventTimeModelBuilder validStartDay(boolean validStartDay);
}
