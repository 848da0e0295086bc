/*
 * Chainable setters for the allow-edit row model; EventAllowEditModel implements all three, each
 * returning the builder.
 */
package com.evveria.app.ui.events.compose.epoxy;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface EventAllowEditModelBuilder {
  EventAllowEditModelBuilder setId(long id);
  EventAllowEditModelBuilder setAllowEdit(boolean isAllowEdit);
  EventAllowEditModelBuilder setOnAllowEditChanged(Function1<? super Boolean, Unit> isAllowEditChanged);
}
