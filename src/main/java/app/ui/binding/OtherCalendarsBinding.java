/*
 * Binds the other-calendars screen layout, holding its two buttons and two text views as typed
 * fields. inflate builds the layout and calls bind. bind locates the four children by ID in order.
 * The first lookup that returns null ends the search with an exception that names that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class OtherCalendarsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton buttonCopy;

  @NonNull
  public final AppCompatButton buttonCopyMy;

  @NonNull
  public final AppCompatTextView textOtherDesc;

  @NonNull
  public final AppCompatTextView textOtherTop;

  /**
   * Private; bind is the only caller, and it passes each view only after finding it.
   */
  private OtherCalendarsBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton buttonCopy, @NonNull AppCompatButton buttonCopyMy,
      @NonNull AppCompatTextView textOtherDesc, @NonNull AppCompatTextView textOtherTop) {
    this.root = root;
    this.buttonCopy = buttonCopy;
    this.buttonCopyMy = buttonCopyMy;
    this.textOtherDesc = textOtherDesc;
    this.textOtherTop = textOtherTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OtherCalendarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherCalendarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the value returned here is always the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_other_calendars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherCalendarsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor call to the error path with
    // id still set. For example, id is R.id.text_other_desc when both buttons were found.
    missingId: {
      id = R.id.button_copy;
      AppCompatButton buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.button_copy_my;
      AppCompatButton buttonCopyMy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyMy == null) {
        break missingId;
      }

      id = R.id.text_other_desc;
      AppCompatTextView textOtherDesc = ViewBindings.findChildViewById(rootView, id);
      if (textOtherDesc == null) {
        break missingId;
      }

      id = R.id.text_other_top;
      AppCompatTextView textOtherTop = ViewBindings.findChildViewById(rootView, id);
      if (textOtherTop == null) {
        break missingId;
      }

      return new OtherCalendarsBinding((ConstraintLayout) rootView, buttonCopy, buttonCopyMy,
          textOtherDesc, textOtherTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
