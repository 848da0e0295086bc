/*
 * Lets callers give the ads model a string key while chaining calls.
 */
package app.event.epoxy;

public interface CreateEventAdsModelBuilder {
  CreateEventAdsModelBuilder setStringId(CharSequence key);
}
