/*
 * Binds the share item cell: a FrameLayout root containing two MaterialCardViews, an inner
 * ConstraintLayout, two image views and a name text view. inflate builds the tree and hands it to
 * bind, which looks up all six descendants in field order. A binding is returned only if each one
 * is found. Callers then reach the views through the public final fields instead of looking them
 * up again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.muehlemann.evveria.app.R;

public final class ShareItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Two distinct cards, both descendants of the root. cardImageInternal is looked up by its own
   * id, so the layout must give it one.
   */
  @NonNull
  public final MaterialCardView cardImage;

  @NonNull
  public final MaterialCardView cardImageInternal;

  /**
   * A ConstraintLayout found inside the FrameLayout root, so it is a different object from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout frameCell;

  @NonNull
  public final AppCompatImageView chooseIcon;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView nameText;

  private ShareItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardImage,
      @NonNull MaterialCardView cardImageInternal, @NonNull ConstraintLayout frameCell,
      @NonNull AppCompatImageView chooseIcon, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardImageInternal = cardImageInternal;
    this.frameCell = frameCell;
    this.chooseIcon = chooseIcon;
    this.image = image;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Whether the view joins parent depends on
    // attachToParent.
    View root = inflater.inflate(R.layout.layout_item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemBinding bind(@NonNull View rootView) {
    // The order card_image, card_image_internal, frame_cell, iv_choose, iv_image, tv_name decides
    // which id is reported. With iv_choose absent, three lookups succeed and the fourth breaks
    // out.
    int id;
    missingId: {
      id = R.id.card_image;
      MaterialCardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_image_internal;
      MaterialCardView cardImageInternal = ViewBindings.findChildViewById(rootView, id);
      if (cardImageInternal == null) {
        break missingId;
      }

      id = R.id.frame_cell;
      ConstraintLayout frameCell = ViewBindings.findChildViewById(rootView, id);
      if (frameCell == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      AppCompatImageView chooseIcon = ViewBindings.findChildViewById(rootView, id);
      if (chooseIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Fields are assigned once here and never changed. The cast requires a FrameLayout root.
      return new ShareItemBinding((FrameLayout) rootView, cardImage, cardImageInternal, frameCell,
          chooseIcon, image, nameText);
    }
    // id still holds the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
