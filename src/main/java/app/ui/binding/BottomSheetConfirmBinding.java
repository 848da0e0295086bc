/*
 * Binds the confirm bottom-sheet layout, which has a FrameLayout root, two material buttons, and
 * title and message texts. inflate produces the view tree, and bind resolves the four required
 * ids, throwing NullPointerException with the resource name of the first one not found.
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

public final class BottomSheetConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton selectorButton;

  @NonNull
  public final MaterialButton selectorDoneButton;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  private BottomSheetConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton selectorButton, @NonNull MaterialButton selectorDoneButton,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.selectorButton = selectorButton;
    this.selectorDoneButton = selectorDoneButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView below does that, and bind then runs on the same
    // root either way.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConfirmBinding bind(@NonNull View rootView) {
    // The id variable doubles as the error report: each lookup assigns it before searching, so the
    // exception names the lookup that failed.
    int id;
    missingId: {
      // Buttons are resolved before the texts; if both the done button and the title text are
      // missing, only the done button's id is reported.
      id = R.id.bottom_sheet_selector_bnt;
      MaterialButton selectorButton = ViewBindings.findChildViewById(rootView, id);
      if (selectorButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_selector_done_bnt;
      MaterialButton selectorDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (selectorDoneButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_selector_message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_selector_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; the root must be a FrameLayout or the cast
      // fails.
      return new BottomSheetConfirmBinding((FrameLayout) rootView, selectorButton,
          selectorDoneButton, messageText, titleText);
    }
    // getResourceName yields the package-qualified name, of the form package:id/entry, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
