package com.evveria.app.ui.events.compose.epoxy;

import fm.k0_2;

import qm.l_2;

/**
 * Setters return the builder for chaining. A null notes value is accepted.
 */
public interface EventNotesModelBuilder {
    EventNotesModelBuilder id(long id);

    EventNotesModelBuilder notes(String notes);

    EventNotesModelBuilder onNotesChanged(l_2<? super String, k0_2> listener);
}
