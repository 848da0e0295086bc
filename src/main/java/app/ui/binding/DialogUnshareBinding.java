/*
 * Binds the unshare dialog layout, whose ConstraintLayout root holds a single required text view.
 * inflate builds the tree and hands it to bind. bind throws a NullPointerException naming the text
 * view's id if it is absent, and otherwise wraps the root and that view.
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

import com.muehlemann.evveria.app.R;

public final class DialogUnshareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textDialog;

  private DialogUnshareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textDialog) {
    this.rootView = rootView;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnshareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next lines so the returned root is always the inflated view, not
    // parent.
    View root = inflater.inflate(R.layout.fragment_dialog_unshare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnshareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_dialog;
      AppCompatTextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout; the lookup above does not check the root's type.
      return new DialogUnshareBinding((ConstraintLayout) rootView, textDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
