/*
 * Chainable setters for the footer model's numeric id and its text.
 */
package app.event.epoxy;

public interface EventFooterModelBuilder {
  EventFooterModelBuilder setId(long id);

  EventFooterModelBuilder setContent(String content);
}
