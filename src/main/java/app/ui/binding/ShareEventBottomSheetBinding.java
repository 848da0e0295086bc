/*
 * Gives typed access to the views of the layout_bottom_sheet_share_event layout, rooted at a
 * ConstraintLayout: a header text and three MaterialButton choices. inflate inflates the layout
 * and calls bind. bind finds the four children by id and either builds the binding or throws a
 * NullPointerException naming the first id without a match.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

public final class ShareEventBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonForAllFutureEvents;

  @NonNull
  public final MaterialButton buttonForThisEventOnly;

  @NonNull
  public final AppCompatTextView textBottomSheetHeader;

  /**
   * Three parameters share the MaterialButton type, so their order must match the call in bind; a
   * swap would still compile but bind the wrong buttons.
   */
  private ShareEventBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonForAllFutureEvents,
      @NonNull MaterialButton buttonForThisEventOnly,
      @NonNull AppCompatTextView textBottomSheetHeader) {
    this.root = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonForAllFutureEvents = buttonForAllFutureEvents;
    this.buttonForThisEventOnly = buttonForThisEventOnly;
    this.textBottomSheetHeader = textBottomSheetHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareEventBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is unattached so that a non-null parent can still set the root's LayoutParams. The
   * root is added to parent only when attachToParent is true, which requires parent to be
   * non-null.
   */
  @NonNull
  public static ShareEventBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_sheet_share_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing id, so a layout lacking both button_for_this_event_only and
   * text_bottom_sheet_header reports button_for_this_event_only alone. A view of another class
   * under one of these ids fails with ClassCastException at its assignment.
   */
  @NonNull
  public static ShareEventBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_for_all_future_events;
      MaterialButton buttonForAllFutureEvents = ViewBindings.findChildViewById(rootView, id);
      if (buttonForAllFutureEvents == null) {
        break missingId;
      }

      id = R.id.button_for_this_event_only;
      MaterialButton buttonForThisEventOnly = ViewBindings.findChildViewById(rootView, id);
      if (buttonForThisEventOnly == null) {
        break missingId;
      }

      id = R.id.text_bottom_sheet_header;
      AppCompatTextView textBottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (textBottomSheetHeader == null) {
        break missingId;
      }

      return new ShareEventBottomSheetBinding((ConstraintLayout) rootView, buttonCancel,
          buttonForAllFutureEvents, buttonForThisEventOnly, textBottomSheetHeader);
    }
    // id still holds the last assigned id, the one whose lookup found nothing, and getResourceName
    // expands it to the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
