/*
 * Binds the link action item layout, an image button and a text under a ConstraintLayout root.
 * inflate creates the tree and hands it to bind, which resolves both children in order and throws
 * naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class LinkActionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageButton, so listeners set here act on the image alone, not on
   * actionText.
   */
  @NonNull
  public final AppCompatImageButton actionImage;

  @NonNull
  public final AppCompatTextView actionText;

  private LinkActionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton actionImage, @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, which is what bind
    // expects; true would return the parent instead.
    View root = inflater.inflate(R.layout.item_link_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkActionItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.image_action;
      // The cast relies on the layout declaring this id as an image button. A different widget
      // type would throw ClassCastException rather than report a missing id.
      AppCompatImageButton actionImage = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.text_action;
      AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Both lookups succeeded by this point, so neither field can be null.
      return new LinkActionItemBinding((ConstraintLayout) rootView, actionImage, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
