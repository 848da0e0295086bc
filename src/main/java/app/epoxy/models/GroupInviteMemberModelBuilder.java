package app.epoxy.models;

import fm.k0_2;
import qm.a_2;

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
  GroupInviteMemberModelBuilder withMembers(a_2<k0_2> listener);
}
