package app.epoxy.models;

/**
 * A builder interface to generate {@link GroupHeaderModel} instances for Epoxy.
 */
public interface GroupHeaderModelBuilder {
  /**
   * Sets the id of the model.
   */
  GroupHeaderModelBuilder withId(CharSequence id);

  /**
   * Sets the header title.
   */
  GroupHeaderModelBuilder withTitle(String title);
}
