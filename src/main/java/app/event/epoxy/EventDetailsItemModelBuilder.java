package app.event.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder view of EventDetailsItemModel. Every setter returns the builder so calls can be
 * chained, and setOnContentChanged takes a callback that receives a String.
 */
public interface EventDetailsItemModelBuilder {
  EventDetailsItemModelBuilder setRes(int res);
  EventDetailsItemModelBuilder setEnableHtml(boolean enableHtml);
  EventDetailsItemModelBuilder idForBuilder(long id);
  EventDetailsItemModelBuilder setMaxLines(int maxLines);
  EventDetailsItemModelBuilder setOnContentChanged(Function1<? super String, Unit> onContentChanged);
  EventDetailsItemModelBuilder setContent(String content);
}
