/*
 * Wraps the item_dialog_main layout, whose entire content is one MaterialButton. bind does no
 * child lookups: it checks for null, casts the root and stores that same button as both rootView
 * and dialogButton.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDialogMainBinding implements ViewBinding {
  private final MaterialButton rootView;

  public final MaterialButton dialogButton;

  private ItemDialogMainBinding(MaterialButton rootView,
      MaterialButton dialogButton) {
    this.rootView = rootView;
    this.dialogButton = dialogButton;
  }

  @Override
  public MaterialButton getRoot() {
    return rootView;
  }

  public static ItemDialogMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDialogMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only a MaterialButton root is accepted. Any other view type fails the cast with
   * ClassCastException.
   */
  public static ItemDialogMainBinding bind(View rootView) {
    // With no id lookups there is no missing-view path, so a null root is reported here by name
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // dialogButton is the root itself, so getRoot() and dialogButton always return one object.
    MaterialButton dialogButton = (MaterialButton) rootView;

    return new ItemDialogMainBinding((MaterialButton) rootView, dialogButton);
  }
}
