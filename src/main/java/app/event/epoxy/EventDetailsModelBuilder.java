package app.event.epoxy;

/**
 * A builder view of EventDetailsModel. Each setter returns the builder so the start, end, name,
 * label, all-day flag and id can be set in one chain.
 */
public interface EventDetailsModelBuilder {
  EventDetailsModelBuilder setStartEventLabel(String startEventLabel);
  EventDetailsModelBuilder setEndEvent(String endEvent);
  EventDetailsModelBuilder setEventName(String eventName);
  EventDetailsModelBuilder setStartEvent(String startEvent);
  EventDetailsModelBuilder idForBuilder(long id);
  EventDetailsModelBuilder setAllDay(boolean isAllDay);
}
