/*
 * Wraps the empty_comments_view layout: inflate builds the view tree from that layout and passes
 * it to bind. bind looks up the single button child by id and returns a binding holding the root
 * and that button, or throws an exception naming the absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton itemEmptyText;

  private EmptyCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton itemEmptyText) {
    this.rootView = rootView;
    this.itemEmptyText = itemEmptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view. Attaching is done by hand just below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_comments_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCommentsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.item_empty_text;
      AppCompatButton itemEmptyText = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new EmptyCommentsBinding((ConstraintLayout) rootView, itemEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
