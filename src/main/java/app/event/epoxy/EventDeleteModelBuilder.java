package app.event.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder view of EventDeleteModel that exposes only its id and the delete callback.
 */
public interface EventDeleteModelBuilder {
  EventDeleteModelBuilder idForBuilder(long id);
  EventDeleteModelBuilder setOnDeleteClick(Function0<Unit> onClick);
}
