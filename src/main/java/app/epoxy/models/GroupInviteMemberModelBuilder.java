package app.epoxy.models;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate {@link GroupInviteMemberModel} instances for Epoxy.
 */
public interface GroupInviteMemberModelBuilder {
  /**
   * Sets the id of the model.
   */
  GroupInviteMemberModelBuilder withId(CharSequence id);

  /**
   * If this method is called multiple times, the lambda from the last call will apply.
   */
  GroupInviteMemberModelBuilder withMembers(Function0<Unit> listener);
}
