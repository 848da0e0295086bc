/*
 * Binds a small option row: a ConstraintLayout root holding a MaterialButton and a text view.
 * inflate builds the row from its layout and calls bind. bind looks up both children by id, button
 * first, and returns them in public final fields. If either child is missing, bind throws a
 * NullPointerException with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton optionButton;

  @NonNull
  public final AppCompatTextView optionText;

  private OptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton optionButton, @NonNull AppCompatTextView optionText) {
    this.rootView = rootView;
    this.optionButton = optionButton;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching happens separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_option_intive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionItemBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported when it is missing.
    int id;
    missingId: {
      id = R.id.iv_option;
      // The id iv_option is bound to a MaterialButton. The declared type decides the cast, so the
      // view under this id must be a MaterialButton or a subclass, or a ClassCastException is
      // thrown.
      MaterialButton optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.tv_option;
      AppCompatTextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root class fails here
      // with ClassCastException.
      return new OptionItemBinding((ConstraintLayout) rootView, optionButton, optionText);
    }
    // With both children absent, iv_option is named, because it is looked up before tv_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
