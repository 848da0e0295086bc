/*
 * Lets callers set a string key on the event ads model.
 */
package app.event.epoxy;

public interface EventAdsModelBuilder {
  EventAdsModelBuilder setStringId(CharSequence key);
}
