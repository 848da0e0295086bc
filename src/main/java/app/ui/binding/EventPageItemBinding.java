/*
 * Holds typed references to the views of one event list item from item_event_page_list. These are
 * the day and month texts, name, location and time range, a member icon and count, a RecyclerView
 * of member thumbnails, and the card and layouts around them. inflate builds the tree and
 * delegates to bind, which looks up twelve children by ID in a fixed order and stops at the first
 * absent one with a NullPointerException naming it. The root is not looked up. It fills both
 * rootView and contentLayout, and the constructor only stores what bind hands it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.emojiview.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventPageItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so any other root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View eventDivider;

  @NonNull
  public final AppCompatImageView imageMembers;

  @NonNull
  public final MaterialCardView itemCard;

  /**
   * Same object as rootView: bind assigns the cast root here instead of finding a child, so
   * changes made through either field act on one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout layoutEventLeft;

  @NonNull
  public final ConstraintLayout layoutEventRoot;

  /**
   * Holds the member thumbnails; this class sets no adapter or layout manager on it, it only
   * exposes the view.
   */
  @NonNull
  public final RecyclerView rvThumbaliMembers;

  @NonNull
  public final AppCompatTextView textEventDay;

  @NonNull
  public final AppCompatTextView textEventLocation;

  @NonNull
  public final AppCompatTextView textEventMonth;

  /**
   * Typed as the project's EmojiAppCompatTextView; bind casts to it, so the text_event_name view
   * must be that class or a subclass.
   */
  @NonNull
  public final EmojiAppCompatTextView textEventName;

  @NonNull
  public final AppCompatTextView textEventTimeRange;

  @NonNull
  public final AppCompatTextView textMembers;

  private EventPageItemBinding(@NonNull ConstraintLayout rootView, @NonNull View eventDivider,
      @NonNull AppCompatImageView imageMembers, @NonNull MaterialCardView itemCard,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout layoutEventLeft, @NonNull ConstraintLayout layoutEventRoot,
      @NonNull RecyclerView rvThumbaliMembers, @NonNull AppCompatTextView textEventDay,
      @NonNull AppCompatTextView textEventLocation, @NonNull AppCompatTextView textEventMonth,
      @NonNull EmojiAppCompatTextView textEventName, @NonNull AppCompatTextView textEventTimeRange,
      @NonNull AppCompatTextView textMembers) {
    this.rootView = rootView;
    this.eventDivider = eventDivider;
    this.imageMembers = imageMembers;
    this.itemCard = itemCard;
    this.contentLayout = contentLayout;
    this.layoutEventLeft = layoutEventLeft;
    this.layoutEventRoot = layoutEventRoot;
    this.rvThumbaliMembers = rvThumbaliMembers;
    this.textEventDay = textEventDay;
    this.textEventLocation = textEventLocation;
    this.textEventMonth = textEventMonth;
    this.textEventName = textEventName;
    this.textEventTimeRange = textEventTimeRange;
    this.textMembers = textMembers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a non-null parent only shapes layout params, and
    // attaching is done by addView, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_event_page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventPageItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Order matters only for reporting: with several views absent, the exception names the
    // earliest one checked here, starting with event_divider.
    missingId: {
      id = R.id.event_divider;
      View eventDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventDivider == null) {
        break missingId;
      }

      id = R.id.image_members;
      AppCompatImageView imageMembers = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMembers == null) {
        break missingId;
      }

      id = R.id.item_card;
      MaterialCardView itemCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (itemCard == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so contentLayout has no ID check and can
      // never be the view named in the exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.layout_event_left;
      ConstraintLayout layoutEventLeft = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEventLeft == null) {
        break missingId;
      }

      // layout_event_root is a child found by ID, a different view from rootView and contentLayout
      // despite its name.
      id = R.id.layout_event_root;
      ConstraintLayout layoutEventRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEventRoot == null) {
        break missingId;
      }

      id = R.id.rv_thumbali_members;
      RecyclerView rvThumbaliMembers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvThumbaliMembers == null) {
        break missingId;
      }

      id = R.id.text_event_day;
      AppCompatTextView textEventDay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textEventDay == null) {
        break missingId;
      }

      id = R.id.text_event_location;
      AppCompatTextView textEventLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textEventLocation == null) {
        break missingId;
      }

      id = R.id.text_event_month;
      AppCompatTextView textEventMonth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textEventMonth == null) {
        break missingId;
      }

      id = R.id.text_event_name;
      EmojiAppCompatTextView textEventName = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textEventName == null) {
        break missingId;
      }

      id = R.id.text_event_time_range;
      AppCompatTextView textEventTimeRange = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textEventTimeRange == null) {
        break missingId;
      }

      id = R.id.text_members;
      AppCompatTextView textMembers = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textMembers == null) {
        break missingId;
      }

      // The root is cast a second time to the same type, so this cast cannot fail once the cast
      // for contentLayout has passed.
      return new EventPageItemBinding((ConstraintLayout) rootView, eventDivider, imageMembers,
          itemCard, contentLayout, layoutEventLeft, layoutEventRoot, rvThumbaliMembers,
          textEventDay, textEventLocation, textEventMonth, textEventName, textEventTimeRange,
          textMembers);
    }
    // The message carries the resource name of whichever id broke out, such as a name ending in
    // id/text_members when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
