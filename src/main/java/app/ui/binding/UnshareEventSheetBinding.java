/*
 * Binds the layout_bottom_sheet_unshare_event layout: four MaterialButton views and a header text
 * under a FrameLayout root. Callers inflate it or pass an existing view to bind. bind looks up the
 * five children in order and either builds the binding or throws a NullPointerException naming the
 * first missing id. The binding only holds references and sets no listeners or text itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

public final class UnshareEventSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonFromAllEvents;

  @NonNull
  public final MaterialButton buttonFromFutureEvents;

  @NonNull
  public final MaterialButton buttonFromThisEventOnly;

  @NonNull
  public final AppCompatTextView textBottomSheetHeader;

  private UnshareEventSheetBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonFromAllEvents,
      @NonNull MaterialButton buttonFromFutureEvents,
      @NonNull MaterialButton buttonFromThisEventOnly,
      @NonNull AppCompatTextView textBottomSheetHeader) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonFromAllEvents = buttonFromAllEvents;
    this.buttonFromFutureEvents = buttonFromFutureEvents;
    this.buttonFromThisEventOnly = buttonFromThisEventOnly;
    this.textBottomSheetHeader = textBottomSheetHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnshareEventSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnshareEventSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attaching is done explicitly below. attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_unshare_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnshareEventSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each id is stored before its lookup, so after a break id names the view that failed. The
    // views are checked in this order: cancel, all events, future events, this event only, then
    // the header.
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_from_all_events;
      MaterialButton buttonFromAllEvents = ViewBindings.findChildViewById(rootView, id);
      if (buttonFromAllEvents == null) {
        break missingId;
      }

      id = R.id.button_from_future_events;
      MaterialButton buttonFromFutureEvents = ViewBindings.findChildViewById(rootView, id);
      if (buttonFromFutureEvents == null) {
        break missingId;
      }

      id = R.id.button_from_this_event_only;
      MaterialButton buttonFromThisEventOnly = ViewBindings.findChildViewById(rootView, id);
      if (buttonFromThisEventOnly == null) {
        break missingId;
      }

      id = R.id.text_bottom_sheet_header;
      AppCompatTextView textBottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (textBottomSheetHeader == null) {
        break missingId;
      }

      // Reached only when all five views were found. The FrameLayout cast throws
      // ClassCastException for a root of any other type.
      return new UnshareEventSheetBinding((FrameLayout) rootView, buttonCancel, buttonFromAllEvents,
          buttonFromFutureEvents, buttonFromThisEventOnly, textBottomSheetHeader);
    }
    // getResourceName turns id into package:type/entry text, so the message shows the resource
    // name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
