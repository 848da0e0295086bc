/*
 * Wraps the bottom sheet selector layout, whose root is a FrameLayout holding two MaterialButtons,
 * a RecyclerView and a title text view. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up each child by id in a fixed order and stops at the first one it
 * cannot find; otherwise it stores every child in a final field. The object keeps no other state,
 * so callers read the public fields and attach getRoot() to the screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetSelectorBinding implements ViewBinding {
  /**
   * The root is kept private and is reached only through getRoot(), which narrows the ViewBinding
   * return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is non-null once an instance exists, because bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final MaterialButton bottomSheetSelectorBnt;

  @NonNull
  public final MaterialButton bottomSheetSelectorDoneBnt;

  @NonNull
  public final RecyclerView bottomSheetSelectorRv;

  @NonNull
  public final AppCompatTextView bottomSheetSelectorTitleText;

  /**
   * Private, so bind is the only way to get an instance, and every argument it passes has already
   * been checked for null.
   */
  private BottomSheetSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton bottomSheetSelectorBnt,
      @NonNull MaterialButton bottomSheetSelectorDoneBnt,
      @NonNull RecyclerView bottomSheetSelectorRv,
      @NonNull AppCompatTextView bottomSheetSelectorTitleText) {
    this.rootView = rootView;
    this.bottomSheetSelectorBnt = bottomSheetSelectorBnt;
    this.bottomSheetSelectorDoneBnt = bottomSheetSelectorDoneBnt;
    this.bottomSheetSelectorRv = bottomSheetSelectorRv;
    this.bottomSheetSelectorTitleText = bottomSheetSelectorTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no layout params from a container, and the result is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The parent is still used to build layout params. When attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. When a lookup returns null, the labelled block is left
    // with id still naming the absent view, and the lookups after it are skipped.
    missingId: {
      id = R.id.bottom_sheet_selector_bnt;
      MaterialButton bottomSheetSelectorBnt = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSelectorBnt == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_selector_done_bnt;
      MaterialButton bottomSheetSelectorDoneBnt = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSelectorDoneBnt == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_selector_rv;
      RecyclerView bottomSheetSelectorRv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSelectorRv == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_selector_title_text;
      AppCompatTextView bottomSheetSelectorTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSelectorTitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout, even when
      // all four children were found.
      return new BottomSheetSelectorBinding((FrameLayout) rootView, bottomSheetSelectorBnt,
          bottomSheetSelectorDoneBnt, bottomSheetSelectorRv, bottomSheetSelectorTitleText);
    }
    // For example, if only the done button is absent, id holds
    // R.id.bottom_sheet_selector_done_bnt, and getResourceName returns a name of the form
    // package:id/bottom_sheet_selector_done_bnt for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
