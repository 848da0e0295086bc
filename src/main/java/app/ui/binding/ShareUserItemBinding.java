/*
 * Binds the layout_item_share_user layout, a FrameLayout root holding a card, a cell layout, a
 * choose image, an AvatarView and a name label. Both inflate overloads build the tree and route it
 * through bind. bind checks the five children one by one, stops at the first absent id and reports
 * it by resource name.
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

import com.google.android.material.card.MaterialCardView;
import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.AvatarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareUserItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first, so a layout missing every child is reported as missing card_image.
   */
  @NonNull
  public final MaterialCardView cardImage;

  @NonNull
  public final ConstraintLayout frameCell;

  @NonNull
  public final AppCompatImageView ivChoose;

  /**
   * Typed as the app's AvatarView, so the layout's iv_image element has to be that class or the
   * cast in bind throws.
   */
  @NonNull
  public final AvatarView ivImage;

  @NonNull
  public final AppCompatTextView tvName;

  private ShareUserItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardImage,
      @NonNull ConstraintLayout frameCell, @NonNull AppCompatImageView ivChoose,
      @NonNull AvatarView ivImage, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.frameCell = frameCell;
    this.ivChoose = ivChoose;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params here; when attachToParent is true the root is added
   * afterwards with addView, which requires parent to be non-null.
   */
  @NonNull
  public static ShareUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_share_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareUserItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.card_image;
      MaterialCardView cardImage = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.frame_cell;
      ConstraintLayout frameCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameCell == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      AppCompatImageView ivChoose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // findChildViewById searches the descendants of rootView, so each id may sit inside a nested
      // container such as the card rather than directly under the root.
      AvatarView ivImage = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Built only after every lookup succeeded, so each public field is non-null, as its
      // annotation states.
      return new ShareUserItemBinding((FrameLayout) rootView, cardImage, frameCell, ivChoose, ivImage,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
