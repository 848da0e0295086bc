package app.event.epoxy;

import kotlin.Unit;

/**
 * setId takes a numeric id, and setAction takes a Function0 callback.
 */
public interface InvitedFooterModelBuilder {
  InvitedFooterModelBuilder setId(long id);

  InvitedFooterModelBuilder setAction(kotlin.jvm.functions.Function0<Unit> action);
}
