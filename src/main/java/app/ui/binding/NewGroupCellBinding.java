/*
 * Binds the new-group cell layout: a FrameLayout root with a ConstraintLayout cell frame, a create
 * button and a name text view. inflate loads the layout and delegates to bind, which resolves the
 * three children by id and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewGroupCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialButton createButton;

  @NonNull
  public final ConstraintLayout frameCell;

  @NonNull
  public final AppCompatTextView tvName;

  private NewGroupCellBinding(@NonNull FrameLayout root, @NonNull MaterialButton createButton,
      @NonNull ConstraintLayout frameCell, @NonNull AppCompatTextView tvName) {
    this.root = root;
    this.createButton = createButton;
    this.frameCell = frameCell;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewGroupCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewGroupCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when asked, and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_cell_new_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewGroupCellBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return; id then still holds the lookup that returned null, checked in the
    // order button, frame, name.
    missingId: {
      id = R.id.button_create;
      MaterialButton createButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.frame_cell;
      ConstraintLayout frameCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameCell == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout; any other root type throws ClassCastException.
      return new NewGroupCellBinding((FrameLayout) rootView, createButton, frameCell, tvName);
    }
    // getResourceName turns the failing id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
