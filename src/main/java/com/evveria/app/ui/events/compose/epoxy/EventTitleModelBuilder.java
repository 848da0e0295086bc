/*
 * Declares chainable setters for a title row: hint, title and subtitle text, an id, a callback
 * taking a String, and first, second and third no-argument click callbacks. Each returns the
 * builder for chaining.
 */
package com.evveria.app.ui.events.compose.epoxy;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface EventTitleModelBuilder {
    EventTitleModelBuilder hint(String hint);

    EventTitleModelBuilder id(long id);

    EventTitleModelBuilder onFirstClick(Function0<Unit> listener);

    EventTitleModelBuilder onSecondClick(Function0<Unit> listener);

    EventTitleModelBuilder onTextChanged(Function1<? super String, Unit> listener);

    EventTitleModelBuilder onThirdClick(Function0<Unit> listener);

    EventTitleModelBuilder subtitle(String subtitle);

    EventTitleModelBuilder title(String title);
}
