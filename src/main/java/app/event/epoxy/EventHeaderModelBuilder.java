/*
 * Chainable setters for the header model's numeric id and title resource.
 */
package app.event.epoxy;

public interface EventHeaderModelBuilder {
  EventHeaderModelBuilder setId(long id);

  EventHeaderModelBuilder setTitlesRes(int titlesRes);
}
