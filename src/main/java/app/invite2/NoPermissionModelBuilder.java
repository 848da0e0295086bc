/*
 * Chaining contract for the no-permission row: id, span size and a no-argument click callback,
 * each returning the builder.
 */
package app.invite2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface NoPermissionModelBuilder {

  NoPermissionModelBuilder id(CharSequence key);

  NoPermissionModelBuilder spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  NoPermissionModelBuilder onClick(Function0<Unit> onClick);
}
