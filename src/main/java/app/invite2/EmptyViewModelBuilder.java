/*
 * Chaining contract for configuring the empty-list model: id, span size, the progress flag and the
 * message, each returning the builder.
 */
package app.invite2;

public interface EmptyViewModelBuilder {
  EmptyViewModelBuilder id(CharSequence key);

  EmptyViewModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  EmptyViewModelBuilder setIsProgress(boolean isProgress);

  EmptyViewModelBuilder text(String text);
}
