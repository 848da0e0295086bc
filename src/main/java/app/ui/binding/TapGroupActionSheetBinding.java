/*
 * Binds the layout_bottom_sheet_tap_group_action layout, a FrameLayout root with a header text and
 * four material buttons for cancel, go to group, unshare and untag myself. The inflate overloads
 * build the tree and call bind, which looks up the five views by ID in order and throws
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TapGroupActionSheetBinding implements ViewBinding {
  @NonNull
 private final FrameLayout root;

  @NonNull
 public final MaterialButton buttonCancel;

  @NonNull
 public final MaterialButton buttonGoToGroup;

  @NonNull
 public final MaterialButton buttonUnshare;

  @NonNull
 public final MaterialButton buttonUntagMyself;

  @NonNull
 public final AppCompatTextView textBottomSheetHeader;

  private TapGroupActionSheetBinding(@NonNull FrameLayout root,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonGoToGroup,
      @NonNull MaterialButton buttonUnshare, @NonNull MaterialButton buttonUntagMyself,
      @NonNull AppCompatTextView textBottomSheetHeader) {
    this.root = root;
    this.buttonCancel = buttonCancel;
    this.buttonGoToGroup = buttonGoToGroup;
    this.buttonUnshare = buttonUnshare;
    this.buttonUntagMyself = buttonUntagMyself;
    this.textBottomSheetHeader = textBottomSheetHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TapGroupActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TapGroupActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout root rather than parent, which bind
    // requires; addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_tap_group_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TapGroupActionSheetBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early through break with id set to the failing lookup; a layout lacking
    // button_unshare, for example, passes the first two checks and reports button_unshare.
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_go_to_group;
      MaterialButton buttonGoToGroup = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToGroup == null) {
        break missingId;
      }

      id = R.id.button_unshare;
      MaterialButton buttonUnshare = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonUnshare == null) {
        break missingId;
      }

      id = R.id.button_untag_myself;
      MaterialButton buttonUntagMyself = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonUntagMyself == null) {
        break missingId;
      }

      id = R.id.text_bottom_sheet_header;
      // Last lookup: the header is checked after every button, so a layout missing both a button
      // and the header reports the button.
      AppCompatTextView textBottomSheetHeader = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textBottomSheetHeader == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a non-FrameLayout root throws ClassCastException
      // only once every ID has resolved.
      return new TapGroupActionSheetBinding((FrameLayout) rootView, buttonCancel, buttonGoToGroup,
          buttonUnshare, buttonUntagMyself, textBottomSheetHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
