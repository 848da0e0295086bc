package com.evveria.app.ui.events.compose.epoxy;

import fm.k0_2;

import qm.a_2;
import qm.l_2;

/**
 * Every method returns the builder so calls can be chained. The three click listeners are told
 * apart only by the names first, second and third.
 */
public interface EventTitleModelBuilder {
    EventTitleModelBuilder hint(String hint);

    EventTitleModelBuilder id(long id);

    EventTitleModelBuilder onFirstClick(a_2<k0_2> listener);

    EventTitleModelBuilder onSecondClick(a_2<k0_2> listener);

    EventTitleModelBuilder onTextChanged(l_2<? super String, k0_2> listener);

    EventTitleModelBuilder onThirdClick(a_2<k0_2> listener);

    EventTitleModelBuilder subtitle(String subtitle);

    EventTitleModelBuilder title(String title);
}
