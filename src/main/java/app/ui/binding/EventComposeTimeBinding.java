/*
 * Binds the event-compose time section from layout_event_compose_time: a divider, an all-day
 * switch and two ValueView date rows. inflate builds the view tree and passes it to bind, which
 * resolves each child by ID before the constructor stores the references. A missing child stops
 * bind at the first gap with a NullPointerException that names it. A child of the wrong class
 * fails its cast with a ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.ValueView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventComposeTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the passed view to be a ConstraintLayout, or the cast
   * throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final SwitchCompat swAllDay;

  /**
   * ValueView is a project widget; bind's cast demands that view_end_date and view_start_date be
   * that class or a subclass.
   */
  @NonNull
  public final ValueView viewEndDate;

  @NonNull
  public final ValueView viewStartDate;

  private EventComposeTimeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull SwitchCompat swAllDay, @NonNull ValueView viewEndDate,
      @NonNull ValueView viewStartDate) {
    this.rootView = rootView;
    this.divider = divider;
    this.swAllDay = swAllDay;
    this.viewEndDate = viewEndDate;
    this.viewStartDate = viewStartDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventComposeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventComposeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here, because the inflater is never told to
    // attach; addView below attaches, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_event_compose_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventComposeTimeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in the order divider, sw_all_day, view_end_date, view_start_date, so if several
    // are missing only the first in this order is reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sw_all_day;
      SwitchCompat swAllDay = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (swAllDay == null) {
        break missingId;
      }

      id = R.id.view_end_date;
      ValueView viewEndDate = (ValueView) ViewBindings.findChildViewById(rootView, id);
      if (viewEndDate == null) {
        break missingId;
      }

      id = R.id.view_start_date;
      ValueView viewStartDate = (ValueView) ViewBindings.findChildViewById(rootView, id);
      if (viewStartDate == null) {
        break missingId;
      }

      return new EventComposeTimeBinding((ConstraintLayout) rootView, divider, swAllDay,
          viewEndDate, viewStartDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
