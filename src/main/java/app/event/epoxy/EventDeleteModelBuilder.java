package app.event.epoxy;

import fm.k0_2;
import qm.a_2;

/**
 * Chainable setters for a delete row; each returns the builder.
 */
public interface EventDeleteModelBuilder {
  EventDeleteModelBuilder idForBuilder(long id);
  EventDeleteModelBuilder setOnDeleteClick(a_2<k0_2> onClick);
}
