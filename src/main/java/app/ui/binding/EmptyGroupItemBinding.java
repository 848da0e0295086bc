/*
 * Binds the empty-group item layout: a ConstraintLayout root and one button child, exposed as
 * emptyText. It follows the same inflate-then-bind path as the sibling bindings, with a single
 * lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class EmptyGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id item_empty_text must be an AppCompatButton or a subclass, because the lookup
   * result is assigned to this type.
   */
  @NonNull
  public final AppCompatButton emptyText;

  private EmptyGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params suited to parent
    // without being added to it yet.
    View root = inflater.inflate(R.layout.item_empty_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ItemEmptyEventsBinding looks up this same id. Each binding searches only within its own
      // root, so the two do not collide.
      id = R.id.item_empty_text;
      AppCompatButton emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new EmptyGroupItemBinding((ConstraintLayout) rootView, emptyText);
    }
    // With only one lookup, a throw here can only name item_empty_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
