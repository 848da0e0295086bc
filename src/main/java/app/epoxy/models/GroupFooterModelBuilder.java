package app.epoxy.models;

/**
 * A builder interface to generate {@link GroupFooterModel} instances for Epoxy.
 */
public interface GroupFooterModelBuilder {
  /**
   * Sets the id of the model.
   */
  GroupFooterModelBuilder withId(CharSequence id);

  /**
   * Sets the footer content.
   */
  GroupFooterModelBuilder withContent(String content);
}
