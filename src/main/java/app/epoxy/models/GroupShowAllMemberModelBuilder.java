package app.epoxy.models;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate {@link GroupShowAllMemberModel} instances for Epoxy.
 */
public interface GroupShowAllMemberModelBuilder {
  /**
   * Sets the id of the model.
   */
  GroupShowAllMemberModelBuilder withId(CharSequence id);

  /**
   * If this method is called multiple times, the lambda from the last call will apply.
   */
  GroupShowAllMemberModelBuilder withMembers(Function0<Unit> listener);
}
