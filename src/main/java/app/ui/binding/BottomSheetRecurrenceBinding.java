/*
 * Holds typed references to the seven checked text views of the recurrence bottom-sheet layout and
 * to its FrameLayout root. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing view to bind. Both paths end in bind, which looks up every child
 * by id in a fixed order and calls the private constructor only after all lookups succeed, so a
 * returned instance never has a null field. A failed lookup stops binding with an exception that
 * names the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class BottomSheetRecurrenceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView chAnnually;

  @NonNull
  public final AppCompatCheckedTextView chCustom;

  @NonNull
  public final AppCompatCheckedTextView chCustomValue;

  @NonNull
  public final AppCompatCheckedTextView chDaily;

  @NonNull
  public final AppCompatCheckedTextView chMonthly;

  @NonNull
  public final AppCompatCheckedTextView chNoRepeat;

  @NonNull
  public final AppCompatCheckedTextView chWeekly;

  /**
   * The constructor is private, so every instance comes from bind after all seven children were
   * found.
   */
  private BottomSheetRecurrenceBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatCheckedTextView chAnnually,
      @NonNull final AppCompatCheckedTextView chCustom,
      @NonNull final AppCompatCheckedTextView chCustomValue,
      @NonNull final AppCompatCheckedTextView chDaily,
      @NonNull final AppCompatCheckedTextView chMonthly,
      @NonNull final AppCompatCheckedTextView chNoRepeat,
      @NonNull final AppCompatCheckedTextView chWeekly) {
    this.rootView = rootView;
    this.chAnnually = chAnnually;
    this.chCustom = chCustom;
    this.chCustomValue = chCustomValue;
    this.chDaily = chDaily;
    this.chMonthly = chMonthly;
    this.chNoRepeat = chNoRepeat;
    this.chWeekly = chWeekly;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRecurrenceBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRecurrenceBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passes parent only so the root's layout params are built for it, and leaves attaching to the
    // next step. With attachToRoot false, the inflater returns the layout root rather than parent,
    // and bind needs that root.
    final View root = inflater.inflate(R.layout.layout_bottom_sheet_mode_recurrence, parent, false);
    // When attachToParent is true, parent must be non-null. The one-argument overload passes
    // false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRecurrenceBinding bind(@NonNull final View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. Lookups
    // run in the listed order, so if both ch_annually and ch_weekly are absent, only ch_annually
    // is reported.
    missingId: {
      id = R.id.ch_annually;
      final AppCompatCheckedTextView chAnnually = ViewBindings.findChildViewById(rootView, id);
      if (chAnnually == null) {
        break missingId;
      }

      id = R.id.ch_custom;
      final AppCompatCheckedTextView chCustom = ViewBindings.findChildViewById(rootView, id);
      if (chCustom == null) {
        break missingId;
      }

      id = R.id.ch_custom_value;
      final AppCompatCheckedTextView chCustomValue = ViewBindings.findChildViewById(rootView, id);
      if (chCustomValue == null) {
        break missingId;
      }

      id = R.id.ch_daily;
      final AppCompatCheckedTextView chDaily = ViewBindings.findChildViewById(rootView, id);
      if (chDaily == null) {
        break missingId;
      }

      id = R.id.ch_monthly;
      final AppCompatCheckedTextView chMonthly = ViewBindings.findChildViewById(rootView, id);
      if (chMonthly == null) {
        break missingId;
      }

      id = R.id.ch_no_repeat;
      final AppCompatCheckedTextView chNoRepeat = ViewBindings.findChildViewById(rootView, id);
      if (chNoRepeat == null) {
        break missingId;
      }

      id = R.id.ch_weekly;
      final AppCompatCheckedTextView chWeekly = ViewBindings.findChildViewById(rootView, id);
      if (chWeekly == null) {
        break missingId;
      }

      // Casts the root to FrameLayout. A root of any other type throws ClassCastException here,
      // even after every child was found.
      return new BottomSheetRecurrenceBinding((FrameLayout) rootView, chAnnually, chCustom, chCustomValue, chDaily, chMonthly, chNoRepeat, chWeekly);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // readable package:type/name form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
