/*
 * Gives typed access to the twenty-one named child views of the item_event_list row, plus its
 * ConstraintLayout root, for code that fills in or responds to an event entry. inflate builds the
 * row and hands it to bind, and bind can also be called on a row that was inflated elsewhere. bind
 * looks up the children by id in alphabetical order of the id names. It stops at the first one
 * that is absent and throws with that id's name, and only after all are found does it wrap the
 * root. The swipe layout, the menu buttons, the native ad frame and the member list all live in
 * the same tree, so every field shares the lifetime of getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.emojiview.EmojiAppCompatTextView;

public final class EventItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton deleteButton;

  @NonNull
  public final AppCompatImageButton editButton;

  @NonNull
  public final AppCompatTextView locationText;

  /**
   * Bound from image_members. It sits alongside membersText, from text_members, and membersList,
   * from rv_thumbali_members.
   */
  @NonNull
  public final AppCompatImageView membersImage;

  @NonNull
  public final RecyclerView membersList;

  @NonNull
  public final LinearLayout rangeFrame;

  @NonNull
  public final AppCompatTextView timeRangeText;

  @NonNull
  public final AppCompatTextView membersText;

  /**
   * Bound from event_native_ad_view_frame.
   */
  @NonNull
  public final FrameLayout nativeAdFrame;

  /**
   * Has the custom EmojiAppCompatTextView type, so the view with id text_event_name must be of
   * that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EmojiAppCompatTextView nameText;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final AppCompatTextView monthText;

  /**
   * Bound from layout_event_root, a descendant found by lookup, so it is a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout eventLayout;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final View eventDivider;

  @NonNull
  public final AppCompatImageButton syncButton;

  /**
   * Bound from layout_item_root. It is a FrameLayout found below the root, not the root itself.
   */
  @NonNull
  public final FrameLayout itemFrame;

  @NonNull
  public final AppCompatImageView syncImage;

  @NonNull
  public final AppCompatTextView dayText;

  /**
   * Bound from layout_event_swipe, and typed as the third-party SwipeLayout.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final CardView itemCard;

  /**
   * The parameter order here follows the field declarations, not bind's lookup order. Many
   * parameters share AppCompatTextView or AppCompatImageButton types, so swapping two arguments in
   * the call at the end of bind would still compile.
   */
  private EventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton deleteButton, @NonNull AppCompatImageButton editButton,
      @NonNull AppCompatTextView locationText, @NonNull AppCompatImageView membersImage,
      @NonNull RecyclerView membersList, @NonNull LinearLayout rangeFrame,
      @NonNull AppCompatTextView timeRangeText, @NonNull AppCompatTextView membersText,
      @NonNull FrameLayout nativeAdFrame, @NonNull EmojiAppCompatTextView nameText,
      @NonNull LinearLayout menuLayout, @NonNull AppCompatTextView monthText,
      @NonNull ConstraintLayout eventLayout, @NonNull ConstraintLayout leftLayout,
      @NonNull View eventDivider, @NonNull AppCompatImageButton syncButton,
      @NonNull FrameLayout itemFrame, @NonNull AppCompatImageView syncImage,
      @NonNull AppCompatTextView dayText, @NonNull SwipeLayout swipeLayout,
      @NonNull CardView itemCard) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.locationText = locationText;
    this.membersImage = membersImage;
    this.membersList = membersList;
    this.rangeFrame = rangeFrame;
    this.timeRangeText = timeRangeText;
    this.membersText = membersText;
    this.nativeAdFrame = nativeAdFrame;
    this.nameText = nameText;
    this.menuLayout = menuLayout;
    this.monthText = monthText;
    this.eventLayout = eventLayout;
    this.leftLayout = leftLayout;
    this.eventDivider = eventDivider;
    this.syncButton = syncButton;
    this.itemFrame = itemFrame;
    this.syncImage = syncImage;
    this.dayText = dayText;
    this.swipeLayout = swipeLayout;
    this.itemCard = itemCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params. Attaching happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out leaves it at the first missing id. For
    // example, with every button present but event_divider absent, the message names event_divider
    // and no later view is looked up.
    missingId: {
      id = R.id.button_event_delete;
      AppCompatImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.button_event_edit;
      AppCompatImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.button_event_sync;
      AppCompatImageButton syncButton = ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) {
        break missingId;
      }

      id = R.id.event_divider;
      View eventDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventDivider == null) {
        break missingId;
      }

      id = R.id.event_native_ad_view_frame;
      FrameLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrame == null) {
        break missingId;
      }

      id = R.id.frame_range;
      LinearLayout rangeFrame = ViewBindings.findChildViewById(rootView, id);
      if (rangeFrame == null) {
        break missingId;
      }

      id = R.id.image_members;
      AppCompatImageView membersImage = ViewBindings.findChildViewById(rootView, id);
      if (membersImage == null) {
        break missingId;
      }

      id = R.id.image_sync;
      AppCompatImageView syncImage = ViewBindings.findChildViewById(rootView, id);
      if (syncImage == null) {
        break missingId;
      }

      id = R.id.item_card;
      CardView itemCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCard == null) {
        break missingId;
      }

      id = R.id.layout_event_left;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.layout_event_menu;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.layout_event_root;
      ConstraintLayout eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.layout_event_swipe;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.layout_item_root;
      FrameLayout itemFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemFrame == null) {
        break missingId;
      }

      // The field name differs from the id rv_thumbali_members, so keep this pairing when renaming
      // either one.
      id = R.id.rv_thumbali_members;
      RecyclerView membersList = ViewBindings.findChildViewById(rootView, id);
      if (membersList == null) {
        break missingId;
      }

      id = R.id.text_event_day;
      AppCompatTextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.text_event_location;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.text_event_month;
      AppCompatTextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.text_event_name;
      // The generic lookup is cast to EmojiAppCompatTextView at this assignment, which is where a
      // view of the wrong class would fail.
      EmojiAppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.text_event_time_range;
      AppCompatTextView timeRangeText = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeText == null) {
        break missingId;
      }

      id = R.id.text_members;
      AppCompatTextView membersText = ViewBindings.findChildViewById(rootView, id);
      if (membersText == null) {
        break missingId;
      }

      // The root is cast only after all twenty-one lookups succeed, and a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new EventItemBinding((ConstraintLayout) rootView, deleteButton, editButton,
          locationText, membersImage, membersList, rangeFrame, timeRangeText, membersText,
          nativeAdFrame, nameText, menuLayout, monthText, eventLayout, leftLayout, eventDivider,
          syncButton, itemFrame, syncImage, dayText, swipeLayout, itemCard);
    }
    // The full resource name, in package:type/entry form, identifies which required view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
