package com.evveria.app.ui.events.compose.epoxy;

import fm.k0_2;

import qm.l_2;

/**
 * Chainable setters for EventAllowEditModel, each returning the builder.
 */
public interface EventAllowEditModelBuilder {
  EventAllowEditModelBuilder setId(long id);
  EventAllowEditModelBuilder setAllowEdit(boolean isAllowEdit);
  EventAllowEditModelBuilder setOnAllowEditChanged(l_2<? super Boolean, k0_2> isAllowEditChanged);
}
