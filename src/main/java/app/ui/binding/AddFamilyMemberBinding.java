/*
 * Holds typed references to the views of the fragment_add_family_member layout, so callers reach
 * them as fields instead of repeated id lookups. Callers either call inflate, which inflates the
 * layout and hands the root to bind, or call bind directly on a view tree inflated elsewhere. bind
 * looks up each required child by id and builds the instance through the private constructor. It
 * throws if any child is absent, so a returned binding never holds a null field. The root is
 * exposed through getRoot with its NestedScrollView type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

/**
 * Each field refers to a view in the same tree as rootView. The instance only keeps references and
 * sets nothing on the views, so it stays usable as long as that tree does.
 */
public final class AddFamilyMemberBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot with its concrete type. bind casts the passed view
   * to NestedScrollView, so a layout whose root is something else fails there with
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardOptionHasPhone;

  @NonNull
  public final CardView cardOptionNoPhone;

  /**
   * Both Group fields are ConstraintLayout Groups, and setting visibility on a Group applies it to
   * every view that Group references in the layout.
   */
  @NonNull
  public final Group groupOptionHasPhone;

  @NonNull
  public final Group groupOptionNoPhone;

  @NonNull
  public final AppCompatImageView imageFamily;

  @NonNull
  public final ConstraintLayout layoutOptionHasPhone;

  @NonNull
  public final ConstraintLayout layoutOptionNoPhone;

  @NonNull
  public final AppCompatTextView textSubtitleOptionHasPhone;

  @NonNull
  public final AppCompatTextView textSubtitleOptionNoPhone;

  @NonNull
  public final AppCompatTextView textTitleOptionHasPhone;

  @NonNull
  public final AppCompatTextView textTitleOptionNoPhone;

  /**
   * Found under the id view_shadow_action_bar, so the field name and the resource id differ when
   * searching the layout.
   */
  @NonNull
  public final View shadowActionBar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private AddFamilyMemberBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardOptionHasPhone, @NonNull CardView cardOptionNoPhone,
      @NonNull Group groupOptionHasPhone, @NonNull Group groupOptionNoPhone,
      @NonNull AppCompatImageView imageFamily, @NonNull ConstraintLayout layoutOptionHasPhone,
      @NonNull ConstraintLayout layoutOptionNoPhone,
      @NonNull AppCompatTextView textSubtitleOptionHasPhone,
      @NonNull AppCompatTextView textSubtitleOptionNoPhone,
      @NonNull AppCompatTextView textTitleOptionHasPhone,
      @NonNull AppCompatTextView textTitleOptionNoPhone, @NonNull View shadowActionBar) {
    this.rootView = rootView;
    this.cardOptionHasPhone = cardOptionHasPhone;
    this.cardOptionNoPhone = cardOptionNoPhone;
    this.groupOptionHasPhone = groupOptionHasPhone;
    this.groupOptionNoPhone = groupOptionNoPhone;
    this.imageFamily = imageFamily;
    this.layoutOptionHasPhone = layoutOptionHasPhone;
    this.layoutOptionNoPhone = layoutOptionNoPhone;
    this.textSubtitleOptionHasPhone = textSubtitleOptionHasPhone;
    this.textSubtitleOptionNoPhone = textSubtitleOptionNoPhone;
    this.textTitleOptionHasPhone = textTitleOptionHasPhone;
    this.textTitleOptionNoPhone = textTitleOptionNoPhone;
    this.shadowActionBar = shadowActionBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the inflater returns the layout root rather
    // than the parent, which bind needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_add_family_member, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFamilyMemberBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Labeled block: any break skips the return and falls through to the error below, with id
    // still holding the id just looked up. Checks run in field order, so if card_option_has_phone
    // and image_family are both missing, only card_option_has_phone is reported.
    missingId: {
      id = R.id.card_option_has_phone;
      CardView cardOptionHasPhone = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionHasPhone == null) {
        break missingId;
      }

      id = R.id.card_option_no_phone;
      CardView cardOptionNoPhone = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionNoPhone == null) {
        break missingId;
      }

      id = R.id.group_option_has_phone;
      Group groupOptionHasPhone = ViewBindings.findChildViewById(rootView, id);
      if (groupOptionHasPhone == null) {
        break missingId;
      }

      id = R.id.group_option_no_phone;
      Group groupOptionNoPhone = ViewBindings.findChildViewById(rootView, id);
      if (groupOptionNoPhone == null) {
        break missingId;
      }

      id = R.id.image_family;
      AppCompatImageView imageFamily = ViewBindings.findChildViewById(rootView, id);
      if (imageFamily == null) {
        break missingId;
      }

      id = R.id.layout_option_has_phone;
      ConstraintLayout layoutOptionHasPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionHasPhone == null) {
        break missingId;
      }

      id = R.id.layout_option_no_phone;
      ConstraintLayout layoutOptionNoPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionNoPhone == null) {
        break missingId;
      }

      id = R.id.text_subtitle_option_has_phone;
      AppCompatTextView textSubtitleOptionHasPhone = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleOptionHasPhone == null) {
        break missingId;
      }

      id = R.id.text_subtitle_option_no_phone;
      AppCompatTextView textSubtitleOptionNoPhone = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleOptionNoPhone == null) {
        break missingId;
      }

      id = R.id.text_title_option_has_phone;
      AppCompatTextView textTitleOptionHasPhone = ViewBindings.findChildViewById(rootView, id);
      if (textTitleOptionHasPhone == null) {
        break missingId;
      }

      id = R.id.text_title_option_no_phone;
      AppCompatTextView textTitleOptionNoPhone = ViewBindings.findChildViewById(rootView, id);
      if (textTitleOptionNoPhone == null) {
        break missingId;
      }

      id = R.id.view_shadow_action_bar;
      View shadowActionBar = ViewBindings.findChildViewById(rootView, id);
      if (shadowActionBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the NullPointerException below, when the root is
      // not a NestedScrollView.
      return new AddFamilyMemberBinding((NestedScrollView) rootView, cardOptionHasPhone,
          cardOptionNoPhone, groupOptionHasPhone, groupOptionNoPhone, imageFamily,
          layoutOptionHasPhone, layoutOptionNoPhone, textSubtitleOptionHasPhone,
          textSubtitleOptionNoPhone, textTitleOptionHasPhone, textTitleOptionNoPhone,
          shadowActionBar);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
