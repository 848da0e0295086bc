package app.event.epoxy;

import fm.k0_2;
import qm.l_2;

/**
 * Chainable setters for a details item row; each returns the builder.
 */
public interface EventDetailsItemModelBuilder {
  EventDetailsItemModelBuilder setRes(int res);
  EventDetailsItemModelBuilder setEnableHtml(boolean enableHtml);
  EventDetailsItemModelBuilder idForBuilder(long id);
  EventDetailsItemModelBuilder setMaxLines(int maxLines);
  EventDetailsItemModelBuilder setOnContentChanged(l_2<? super String, k0_2> onContentChanged);
  EventDetailsItemModelBuilder setContent(String content);
}
