/*
 * Gives typed access to the fourteen child views of the item_event_list_select layout, whose root
 * is a FrameLayout. inflate turns the layout into views and passes the root to bind, which finds
 * every child by id in a fixed order. An instance is returned only when all fourteen are found,
 * and the first absent id ends binding with a NullPointerException. The object keeps no state
 * beyond these references, so its fields stay tied to the single view tree they were found in.
 * bind may also be called directly on a root inflated from the same layout by other code.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class EventListSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkEventChoose;

  /**
   * Typed as plain View, so a view of any class with this id passes. For the typed fields, such as
   * checkEventChoose, the assignment in bind throws ClassCastException if the view found has
   * another class.
   */
  @NonNull
  public final View eventDivider;

  @NonNull
  public final LinearLayout frameRange;

  @NonNull
  public final AppCompatImageView imageMembers;

  @NonNull
  public final AppCompatImageView imageSync;

  @NonNull
  public final ConstraintLayout layoutEventLeft;

  @NonNull
  public final ConstraintLayout layoutEventRoot;

  /**
   * Obtained by id lookup like the other children, not from the root passed to bind, so the layout
   * must contain a view with this id.
   */
  @NonNull
  public final FrameLayout layoutItemRoot;

  @NonNull
  public final AppCompatTextView textEventDay;

  @NonNull
  public final AppCompatTextView textEventLocation;

  @NonNull
  public final AppCompatTextView textEventMonth;

  @NonNull
  public final AppCompatTextView textEventName;

  @NonNull
  public final AppCompatTextView textEventTimeRange;

  @NonNull
  public final AppCompatTextView textMembers;

  /**
   * Only bind calls this constructor, and it does so after every lookup has succeeded, so every
   * field of an instance is non-null.
   */
  private EventListSelectBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox checkEventChoose, @NonNull View eventDivider,
      @NonNull LinearLayout frameRange, @NonNull AppCompatImageView imageMembers,
      @NonNull AppCompatImageView imageSync, @NonNull ConstraintLayout layoutEventLeft,
      @NonNull ConstraintLayout layoutEventRoot, @NonNull FrameLayout layoutItemRoot,
      @NonNull AppCompatTextView textEventDay, @NonNull AppCompatTextView textEventLocation,
      @NonNull AppCompatTextView textEventMonth, @NonNull AppCompatTextView textEventName,
      @NonNull AppCompatTextView textEventTimeRange, @NonNull AppCompatTextView textMembers) {
    this.rootView = rootView;
    this.checkEventChoose = checkEventChoose;
    this.eventDivider = eventDivider;
    this.frameRange = frameRange;
    this.imageMembers = imageMembers;
    this.imageSync = imageSync;
    this.layoutEventLeft = layoutEventLeft;
    this.layoutEventRoot = layoutEventRoot;
    this.layoutItemRoot = layoutItemRoot;
    this.textEventDay = textEventDay;
    this.textEventLocation = textEventLocation;
    this.textEventMonth = textEventMonth;
    this.textEventName = textEventName;
    this.textEventTimeRange = textEventTimeRange;
    this.textMembers = textMembers;
  }

  /**
   * The return type is narrowed to FrameLayout, so callers can use the root's layout features
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML are not matched to a container, which
    // a caller must handle when adding the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the item root itself, which bind
    // needs. Passing parent still supplies proper layout params.
    View root = inflater.inflate(R.layout.item_event_list_select, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true while parent is null, so callers that attach must
      // supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListSelectBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup fails, the break jumps past the return and id still holds that lookup's
    // resource id for the error message.
    missingId: {
      // The lookup order decides which id is reported: if both check_event_choose and text_members
      // are absent, only check_event_choose is named.
      id = R.id.check_event_choose;
      AppCompatCheckBox checkEventChoose = ViewBindings.findChildViewById(rootView, id);
      if (checkEventChoose == null) {
        break missingId;
      }

      id = R.id.event_divider;
      View eventDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventDivider == null) {
        break missingId;
      }

      id = R.id.frame_range;
      LinearLayout frameRange = ViewBindings.findChildViewById(rootView, id);
      if (frameRange == null) {
        break missingId;
      }

      id = R.id.image_members;
      AppCompatImageView imageMembers = ViewBindings.findChildViewById(rootView, id);
      if (imageMembers == null) {
        break missingId;
      }

      id = R.id.image_sync;
      AppCompatImageView imageSync = ViewBindings.findChildViewById(rootView, id);
      if (imageSync == null) {
        break missingId;
      }

      id = R.id.layout_event_left;
      ConstraintLayout layoutEventLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventLeft == null) {
        break missingId;
      }

      id = R.id.layout_event_root;
      ConstraintLayout layoutEventRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventRoot == null) {
        break missingId;
      }

      id = R.id.layout_item_root;
      FrameLayout layoutItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemRoot == null) {
        break missingId;
      }

      id = R.id.text_event_day;
      AppCompatTextView textEventDay = ViewBindings.findChildViewById(rootView, id);
      if (textEventDay == null) {
        break missingId;
      }

      id = R.id.text_event_location;
      AppCompatTextView textEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (textEventLocation == null) {
        break missingId;
      }

      id = R.id.text_event_month;
      AppCompatTextView textEventMonth = ViewBindings.findChildViewById(rootView, id);
      if (textEventMonth == null) {
        break missingId;
      }

      id = R.id.text_event_name;
      AppCompatTextView textEventName = ViewBindings.findChildViewById(rootView, id);
      if (textEventName == null) {
        break missingId;
      }

      id = R.id.text_event_time_range;
      AppCompatTextView textEventTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (textEventTimeRange == null) {
        break missingId;
      }

      id = R.id.text_members;
      AppCompatTextView textMembers = ViewBindings.findChildViewById(rootView, id);
      if (textMembers == null) {
        break missingId;
      }

      // The root cast is checked only after all fourteen lookups succeed; a non-FrameLayout root
      // then fails with ClassCastException, not the missing-id message.
      return new EventListSelectBinding((FrameLayout) rootView, checkEventChoose, eventDivider,
          frameRange, imageMembers, imageSync, layoutEventLeft, layoutEventRoot, layoutItemRoot,
          textEventDay, textEventLocation, textEventMonth, textEventName, textEventTimeRange,
          textMembers);
    }
    // The message carries the full resource name, so a missing text_members appears as
    // "<package>:id/text_members".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
