/*
 * Binds a row item that shows a date. It has a ConstraintLayout root holding a date block with day
 * and month texts, a divider, a left guideline and a container for lines. Besides the fields named
 * after the layout ids, five alias fields point at the very same view objects, so a change made
 * through either name reaches one view. Both inflate overloads lead into bind, which resolves each
 * id in order and fails with the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class GridRowDatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout frameLines;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final ConstraintLayout layoutEventDate;

  /**
   * The same object as rootView and as getRoot(), exposed as a public field. It is not looked up
   * by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView textEventDay;

  @NonNull
  public final AppCompatTextView textEventMonth;

  /**
   * Typed as plain View, so any widget carrying the v_divider id is accepted.
   */
  @NonNull
  public final View vDivider;

  /** frameLines under the name CalendarDayViewHolder uses. */
  @NonNull
  public final LinearLayout linesFrame;

  /** textEventDay under the name CalendarDayViewHolder uses. */
  @NonNull
  public final AppCompatTextView eventDayText;

  /** textEventMonth under the name CalendarDayViewHolder uses. */
  @NonNull
  public final AppCompatTextView eventMonthText;

  /** vDivider under the name CalendarDayViewHolder uses. */
  @NonNull
  public final View dividerView;

  /** layoutEventDate under the name CalendarDayViewHolder uses. */
  @NonNull
  public final ConstraintLayout eventDateLayout;

  /**
   * Each alias and its original receive the same argument, so they can never refer to different
   * views. guidelineLeft and root have no alias.
   */
  private GridRowDatesBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout frameLines, @NonNull final Guideline guidelineLeft,
      @NonNull final ConstraintLayout layoutEventDate, @NonNull final ConstraintLayout root,
      @NonNull final AppCompatTextView textEventDay,
      @NonNull final AppCompatTextView textEventMonth, @NonNull final View vDivider) {
    this.rootView = rootView;
    this.linesFrame = frameLines;
    this.eventDayText = textEventDay;
    this.eventMonthText = textEventMonth;
    this.dividerView = vDivider;
    this.eventDateLayout = layoutEventDate;
    this.frameLines = frameLines;
    this.guidelineLeft = guidelineLeft;
    this.layoutEventDate = layoutEventDate;
    this.root = root;
    this.textEventDay = textEventDay;
    this.textEventMonth = textEventMonth;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridRowDatesBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridRowDatesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used for layout params only. The inflater returns the item root, which is what
    // bind needs.
    final View root = inflater.inflate(R.layout.item_grid_row_dates, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridRowDatesBinding bind(@NonNull final View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id always holds the last id looked up, so the shared throw names the first child that is
    // absent.
    missingId: {
      id = R.id.frame_lines;
      final LinearLayout frameLines = ViewBindings.findChildViewById(rootView, id);
      if (frameLines == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      final Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.layout_event_date;
      final ConstraintLayout layoutEventDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDate == null) {
        break missingId;
      }

      // Taken from rootView by cast rather than by id, so it cannot trigger the missing-view path.
      // A root that is not a ConstraintLayout throws ClassCastException here.
      final ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text_event_day;
      final AppCompatTextView textEventDay = ViewBindings.findChildViewById(rootView, id);
      if (textEventDay == null) {
        break missingId;
      }

      id = R.id.text_event_month;
      final AppCompatTextView textEventMonth = ViewBindings.findChildViewById(rootView, id);
      if (textEventMonth == null) {
        break missingId;
      }

      id = R.id.v_divider;
      final View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // rootView and root are the same object, passed once through a fresh cast and once as the
      // root local.
      return new GridRowDatesBinding((ConstraintLayout) rootView, frameLines, guidelineLeft, layoutEventDate, root, textEventDay, textEventMonth, vDivider);
    }
    // Reached only by a break. The failing id is converted to its resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
