/*
 * Gives typed access to a list-item layout rooted in a ConstraintLayout, holding an icon, a nested
 * ConstraintLayout, a guideline and four text views. Inflate builds the tree from the layout
 * resource and hands the root to bind. bind first casts the root, then resolves seven children by
 * id, and throws with the first missing id's resource name. Callers then reach each view through a
 * final field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreditPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconCredit;

  /**
   * Holds the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutCredit;

  /**
   * A separate ConstraintLayout found by id inside the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutEventRoot;

  @NonNull
  public final Guideline lineBottomImage;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView discountPercentText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView nameText;

  private CreditPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconCredit, @NonNull ConstraintLayout layoutCredit,
      @NonNull ConstraintLayout layoutEventRoot, @NonNull Guideline lineBottomImage,
      @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView discountPercentText, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.iconCredit = iconCredit;
    this.layoutCredit = layoutCredit;
    this.layoutEventRoot = layoutEventRoot;
    this.lineBottomImage = lineBottomImage;
    this.descriptionText = descriptionText;
    this.discountPercentText = discountPercentText;
    this.labelText = labelText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditPackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from inflation and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_credit_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditPackBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The root cast happens before any lookup and before id is assigned. A root that is not a
      // ConstraintLayout throws ClassCastException here, which never reaches the missing-id
      // report. Every path to that report assigns id first, so id needs no value yet.
      ConstraintLayout layoutCredit = (ConstraintLayout) rootView;

      id = R.id.image_credit_icon;
      AppCompatImageView iconCredit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconCredit == null) {
        break missingId;
      }

      // This nested layout is required like any leaf view; its absence fails the whole bind even
      // if all the text views exist.
      id = R.id.layout_event_root;
      ConstraintLayout layoutEventRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEventRoot == null) {
        break missingId;
      }

      id = R.id.line_bottom_image;
      Guideline lineBottomImage = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (lineBottomImage == null) {
        break missingId;
      }

      id = R.id.text_credit_description;
      AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.text_credit_discount_percent;
      AppCompatTextView discountPercentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (discountPercentText == null) {
        break missingId;
      }

      id = R.id.text_credit_label;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.text_credit_name;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // layoutCredit and the first argument are the same root object, passed twice so that both
      // the private root and the public field are set.
      return new CreditPackBinding((ConstraintLayout) rootView, iconCredit, layoutCredit,
          layoutEventRoot, lineBottomImage, descriptionText, discountPercentText, labelText,
          nameText);
    }
    // Reached only through a break, so id holds the last id assigned, which is the first one whose
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
