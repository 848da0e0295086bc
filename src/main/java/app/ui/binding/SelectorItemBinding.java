/*
 * Binds one row of item_bottomsheet_multi_selector: a check box and a text view inside a
 * ConstraintLayout. inflate delegates to bind, which finds both children and throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class SelectorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox itemSelectorCheck;

  @NonNull
  public final AppCompatTextView itemSelectorText;

  private SelectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox itemSelectorCheck, @NonNull AppCompatTextView itemSelectorText) {
    this.rootView = rootView;
    this.itemSelectorCheck = itemSelectorCheck;
    this.itemSelectorText = itemSelectorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot build layout params for the row and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only shapes layout params. Attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bottomsheet_multi_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup. If item_selector_check is found but item_selector_text is
    // missing, the break leaves id on item_selector_text for the message below.
    missingId: {
      id = R.id.item_selector_check;
      AppCompatCheckBox itemSelectorCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectorCheck == null) {
        break missingId;
      }

      id = R.id.item_selector_text;
      AppCompatTextView itemSelectorText = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectorText == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root throws ClassCastException here,
      // after both lookups succeed.
      return new SelectorItemBinding((ConstraintLayout) rootView, itemSelectorCheck,
          itemSelectorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
