/*
 * Binds the add-member grid column item. inflate builds the layout, and bind looks up the single
 * image button by id and returns a binding that exposes it alongside the ConstraintLayout root. A
 * missing button ends the lookup in a NullPointerException naming the absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class AddMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton addImageButton;

  private AddMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton addImageButton) {
    this.rootView = rootView;
    this.addImageButton = addImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent provide layout parameters, while the explicit
    // addView below decides whether the view is attached.
    View root = inflater.inflate(R.layout.item_grid_column_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMemberItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_add;
      AppCompatImageButton addImageButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view with any other root type throws
      // ClassCastException here.
      return new AddMemberItemBinding((ConstraintLayout) rootView, addImageButton);
    }
    // The labeled break jumps here with id still set to image_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
