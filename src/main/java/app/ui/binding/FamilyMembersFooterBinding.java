/*
 * Wraps the family_members_footer layout, a ConstraintLayout root, and exposes an image view, a
 * nested ConstraintLayout, a Guideline and a text view. It also exposes the root a second time, as
 * container. bind checks the four child IDs in a fixed order and throws with the name of the first
 * absent one. Otherwise it builds the instance, passing the root for both rootView and container.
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

public final class FamilyMembersFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView; the layout element must be that class or a subclass, or the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView btnAddMember;

  @NonNull
  public final ConstraintLayout layoutEventLeft;

  /**
   * A ConstraintLayout Guideline draws nothing; holding it lets callers read or move its position.
   */
  @NonNull
  public final Guideline lineBottomImage;

  @NonNull
  public final AppCompatTextView textFamilyMember;

  /**
   * Same object as rootView and getRoot(), held under a second name.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * bind passes one and the same view for both rootView and container.
   */
  private FamilyMembersFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnAddMember, @NonNull ConstraintLayout layoutEventLeft,
      @NonNull Guideline lineBottomImage, @NonNull AppCompatTextView textFamilyMember,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.btnAddMember = btnAddMember;
    this.layoutEventLeft = layoutEventLeft;
    this.lineBottomImage = lineBottomImage;
    this.textFamilyMember = textFamilyMember;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMembersFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyMembersFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only supplies LayoutParams, and attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.family_members_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMembersFooterBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id carries the most recently searched ID out of this block.
    missingId: {
      id = R.id.btn_add_member;
      AppCompatImageView btnAddMember = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMember == null) {
        break missingId;
      }

      id = R.id.layout_event_left;
      ConstraintLayout layoutEventLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventLeft == null) {
        break missingId;
      }

      // The root layout itself is also exposed as a field
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The root cast just above runs before these lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException even when line_bottom_image or
      // text_family_member is also missing.
      id = R.id.line_bottom_image;
      Guideline lineBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomImage == null) {
        break missingId;
      }

      id = R.id.text_family_member;
      AppCompatTextView textFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (textFamilyMember == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so both fields refer to one view.
      return new FamilyMembersFooterBinding((ConstraintLayout) rootView, btnAddMember,
          layoutEventLeft, lineBottomImage, textFamilyMember, container);
    }
    // Reached only via break. For example, if layout_event_left is absent, btn_add_member resolves
    // first and the message names layout_event_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
