package com.evveria.app.ui.events.compose.epoxy;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Setters return the builder for chaining. A null notes value is accepted.
 */
public interface EventNotesModelBuilder {
    EventNotesModelBuilder id(long id);

    EventNotesModelBuilder notes(String notes);

    EventNotesModelBuilder onNotesChanged(Function1<? super String, Unit> listener);
}
