/*
 * Binds the family choice layout: an image, a nested left layout, a guideline and a name text
 * beneath a ConstraintLayout root. The root is exposed twice, through getRoot() and the public
 * container field, and both point at the same object. inflate builds the tree and delegates to
 * bind. bind resolves the four children in a fixed order and throws for the first one that is
 * absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class FamilyChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as the root view. bind assigns it from rootView itself rather than from a child
   * lookup, so it can never be missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView familyImage;

  @NonNull
  public final ConstraintLayout familyLeftLayout;

  /**
   * A Guideline draws nothing and only positions the views constrained to it, so changing it here,
   * for example with setGuidelinePercent, affects layout only.
   */
  @NonNull
  public final Guideline bottomImageLine;

  @NonNull
  public final AppCompatTextView familyNameText;

  private FamilyChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView familyImage,
      @NonNull ConstraintLayout familyLeftLayout, @NonNull Guideline bottomImageLine,
      @NonNull AppCompatTextView familyNameText) {
    this.rootView = rootView;
    this.container = container;
    this.familyImage = familyImage;
    this.familyLeftLayout = familyLeftLayout;
    this.bottomImageLine = bottomImageLine;
    this.familyNameText = familyNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_family_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyChooseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // Taken before any lookup and with no null check, because it is the root itself. A root that
      // is not a ConstraintLayout throws ClassCastException here instead of the
      // NullPointerException below.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_family;
      AppCompatImageView familyImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (familyImage == null) {
        break missingId;
      }

      id = R.id.layout_family_left;
      ConstraintLayout familyLeftLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (familyLeftLayout == null) {
        break missingId;
      }

      id = R.id.line_bottom_image;
      Guideline bottomImageLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomImageLine == null) {
        break missingId;
      }

      id = R.id.text_family_name;
      AppCompatTextView familyNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (familyNameText == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, giving the same object as container.
      return new FamilyChooseBinding((ConstraintLayout) rootView, container, familyImage,
          familyLeftLayout, bottomImageLine, familyNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
