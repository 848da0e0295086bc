/*
 * Wraps the selector item layout and exposes its single text child as a typed field. inflate
 * builds the view tree and delegates to bind, which finds the text view under the root and either
 * returns a binding or throws naming the missing id.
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

public final class BottomSheetSelectorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView selectorText;

  /**
   * Private, so instances come only from bind, which has already checked that both views are
   * present.
   */
  private BottomSheetSelectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView selectorText) {
    this.rootView = rootView;
    this.selectorText = selectorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params for
    // the root without adding it; attachment, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.item_bottomsheet_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectorItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.item_selector_text;
      AppCompatTextView selectorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectorText == null) {
        break missingId;
      }

      return new BottomSheetSelectorItemBinding((ConstraintLayout) rootView, selectorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
