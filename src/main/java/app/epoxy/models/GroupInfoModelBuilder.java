package app.epoxy.models;

/**
 * A builder interface to generate {@link GroupInfoModel} instances for Epoxy.
 */
public interface GroupInfoModelBuilder {
  /**
   * Sets the id of the model.
   */
  GroupInfoModelBuilder withId(CharSequence id);

  /**
   * Sets the group avatar.
   */
  GroupInfoModelBuilder withAvatar(String avatarUrl);
  /**
   * Sets the group title.
   */
  GroupInfoModelBuilder withTitle(String title);
}
