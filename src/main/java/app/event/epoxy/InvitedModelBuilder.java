/*
 * Chainable setters for a numeric id, a no-argument callback and a string resource id.
 */
package app.event.epoxy;

import kotlin.Unit;

public interface InvitedModelBuilder {
  InvitedModelBuilder setId(long id);

  InvitedModelBuilder setAction(kotlin.jvm.functions.Function0<Unit> action);

  InvitedModelBuilder setTitlesRes(int titlesRes);
}
