/*
 * Binds the group-header layout to typed references for its child views. These include a share
 * button, two frames, two guidelines, two image views, a RecyclerView, three text views and a
 * plain divider view. inflate loads the layout and passes the root to bind, which looks up twelve
 * children by id in a fixed order and reuses the root itself as container. An instance exists only
 * when every lookup succeeds; otherwise bind throws a NullPointerException naming the first
 * missing id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private and only reached through the static factories, so every public field
 * is non-null once an instance is returned.
 */
public final class GroupHeaderBinding implements ViewBinding {
  @NonNull
  public final MaterialButton shareLinkButton;

  @NonNull
  public final ConstraintLayout familyFrame;

  @NonNull
  public final ConstraintLayout groupInfoFrame;

  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as the private root, taken from rootView rather than found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView avatarBlur;

  @NonNull
  public final AppCompatImageView groupAvatar;

  @NonNull
  public final RecyclerView familyRecycler;

  @NonNull
  public final AppCompatTextView eventsCount;

  @NonNull
  public final AppCompatTextView memberCount;

  @NonNull
  public final AppCompatTextView groupTitle;

  /**
   * Held as a plain View, so any view type under view_divider is accepted without a cast.
   */
  @NonNull
  public final View divider;

  private GroupHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton shareLinkButton, @NonNull ConstraintLayout familyFrame,
      @NonNull ConstraintLayout groupInfoFrame, @NonNull ConstraintLayout container,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull AppCompatImageView avatarBlur, @NonNull AppCompatImageView groupAvatar,
      @NonNull RecyclerView familyRecycler, @NonNull AppCompatTextView eventsCount,
      @NonNull AppCompatTextView memberCount, @NonNull AppCompatTextView groupTitle,
      @NonNull View divider) {
    this.root = root;
    this.shareLinkButton = shareLinkButton;
    this.familyFrame = familyFrame;
    this.groupInfoFrame = groupInfoFrame;
    this.container = container;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.avatarBlur = avatarBlur;
    this.groupAvatar = groupAvatar;
    this.familyRecycler = familyRecycler;
    this.eventsCount = eventsCount;
    this.memberCount = memberCount;
    this.groupTitle = groupTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the flag below alone decides attachment, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.layout_group_header, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupHeaderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it is the first id, in the order below, for
    // which findChildViewById returned null. If both iv_group_avatar and tv_group_title are missing, the
    // message names iv_group_avatar.
    int id;
    // Labeled block used as the single exit for every failed lookup.
    missingId: {
      id = R.id.button_share_link;
      MaterialButton shareLinkButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (shareLinkButton == null) {
        break missingId;
      }

      id = R.id.frame_family;
      ConstraintLayout familyFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (familyFrame == null) {
        break missingId;
      }

      id = R.id.frame_group_info;
      ConstraintLayout groupInfoFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupInfoFrame == null) {
        break missingId;
      }

      // Not a lookup: the root is reused and id is not changed, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guideline_left;
      Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.iv_avatar_blur;
      AppCompatImageView avatarBlur = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarBlur == null) {
        break missingId;
      }

      id = R.id.iv_group_avatar;
      AppCompatImageView groupAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.rv_group_family;
      RecyclerView familyRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (familyRecycler == null) {
        break missingId;
      }

      id = R.id.tv_group_events_count;
      AppCompatTextView eventsCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (eventsCount == null) {
        break missingId;
      }

      id = R.id.tv_group_member_count;
      AppCompatTextView memberCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (memberCount == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      AppCompatTextView groupTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // No cast here, so only absence can make this step fail.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Both root and container receive the same rootView.
      return new GroupHeaderBinding((ConstraintLayout) rootView, shareLinkButton, familyFrame,
          groupInfoFrame, container, guidelineLeft, guidelineRight, avatarBlur, groupAvatar,
          familyRecycler, eventsCount, memberCount, groupTitle, divider);
    }
    // getResourceName gives the full name of whichever id broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
