/*
 * Wraps the fragment_custom_recurrence layout, a ConstraintLayout root, and exposes thirty-one of
 * its descendants. They are: four counter buttons, two edit fields, four container frames, two
 * divider views, a RadioGroup with three RadioButtons, two spinners, five labels, a LinearLayout
 * and seven ToggleButtons named for weekdays. Both inflate overloads hand the detached root to
 * bind. bind looks up each ID in the same alphabetical order as the fields and stops at the first
 * missing one, throwing with its resource name. Only when all are present does it pass them, by
 * position, to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class CustomRecurrenceBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four AppCompatButtons share one type, so the constructor cannot catch two of them swapped.
   * Keep argument order in bind matched to parameter order.
   */
  @NonNull
  public final AppCompatButton btnCountRepeatDec;

  @NonNull
  public final AppCompatButton btnCountRepeatInc;

  @NonNull
  public final AppCompatButton btnOccurrenceRepeatDec;

  @NonNull
  public final AppCompatButton btnOccurrenceRepeatInc;

  /**
   * Both edit fields are AppCompatEditText; as with the buttons, a swap between them would compile
   * without complaint.
   */
  @NonNull
  public final AppCompatEditText edCountRepeat;

  @NonNull
  public final AppCompatEditText edOccurrenceRepeat;

  /**
   * frameCounter and frameRadioValue are ConstraintLayouts, while frameOccurrence and frameUntil
   * are FrameLayouts. The declared type must match the layout element, or the typed lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout frameCounter;

  @NonNull
  public final FrameLayout frameOccurrence;

  @NonNull
  public final ConstraintLayout frameRadioValue;

  @NonNull
  public final FrameLayout frameUntil;

  /**
   * line1 and line2 are typed as plain View, so any view class in the layout satisfies them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * radioEnds and its three RadioButtons are each found from the root by their own ID; bind does
   * not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioEnds;

  @NonNull
  public final RadioButton radioEndsAfter;

  @NonNull
  public final RadioButton radioEndsNever;

  @NonNull
  public final RadioButton radioEndsOn;

  /**
   * Two spinners of the same type; a swapped constructor argument between them would still
   * compile.
   */
  @NonNull
  public final AppCompatSpinner spMonthlyMode;

  @NonNull
  public final AppCompatSpinner spRepeatMode;

  /**
   * Five AppCompatTextView fields in a row, the largest same-typed group after the seven
   * ToggleButtons, so their order in the constructor call needs the same care.
   */
  @NonNull
  public final AppCompatTextView textOccurrences;

  @NonNull
  public final AppCompatTextView textRepeatEnds;

  @NonNull
  public final AppCompatTextView textRepeatEvery;

  @NonNull
  public final AppCompatTextView textRepeatOn;

  @NonNull
  public final AppCompatTextView textUntil;

  /**
   * Typed as LinearLayout, not ToggleButton; each of the seven ToggleButtons below is a separate
   * field with its own lookup.
   */
  @NonNull
  public final LinearLayout toggleRepeat;

  /**
   * The seven day toggles are declared and looked up alphabetically (Friday, Monday, Saturday,
   * Sunday, Thursday, Tuesday, Wednesday), not in week order.
   */
  @NonNull
  public final ToggleButton toggleRepeatFriday;

  @NonNull
  public final ToggleButton toggleRepeatMonday;

  @NonNull
  public final ToggleButton toggleRepeatSaturday;

  @NonNull
  public final ToggleButton toggleRepeatSunday;

  @NonNull
  public final ToggleButton toggleRepeatThursday;

  @NonNull
  public final ToggleButton toggleRepeatTuesday;

  @NonNull
  public final ToggleButton toggleRepeatWednesday;

  /**
   * Private and purely positional: thirty-two arguments, many sharing a type, so the matching
   * order in bind is the only guard against a misplaced view.
   */
  private CustomRecurrenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCountRepeatDec, @NonNull AppCompatButton btnCountRepeatInc,
      @NonNull AppCompatButton btnOccurrenceRepeatDec,
      @NonNull AppCompatButton btnOccurrenceRepeatInc, @NonNull AppCompatEditText edCountRepeat,
      @NonNull AppCompatEditText edOccurrenceRepeat, @NonNull ConstraintLayout frameCounter,
      @NonNull FrameLayout frameOccurrence, @NonNull ConstraintLayout frameRadioValue,
      @NonNull FrameLayout frameUntil, @NonNull View line1, @NonNull View line2,
      @NonNull RadioGroup radioEnds, @NonNull RadioButton radioEndsAfter,
      @NonNull RadioButton radioEndsNever, @NonNull RadioButton radioEndsOn,
      @NonNull AppCompatSpinner spMonthlyMode, @NonNull AppCompatSpinner spRepeatMode,
      @NonNull AppCompatTextView textOccurrences, @NonNull AppCompatTextView textRepeatEnds,
      @NonNull AppCompatTextView textRepeatEvery, @NonNull AppCompatTextView textRepeatOn,
      @NonNull AppCompatTextView textUntil, @NonNull LinearLayout toggleRepeat,
      @NonNull ToggleButton toggleRepeatFriday, @NonNull ToggleButton toggleRepeatMonday,
      @NonNull ToggleButton toggleRepeatSaturday, @NonNull ToggleButton toggleRepeatSunday,
      @NonNull ToggleButton toggleRepeatThursday, @NonNull ToggleButton toggleRepeatTuesday,
      @NonNull ToggleButton toggleRepeatWednesday) {
    this.rootView = rootView;
    this.btnCountRepeatDec = btnCountRepeatDec;
    this.btnCountRepeatInc = btnCountRepeatInc;
    this.btnOccurrenceRepeatDec = btnOccurrenceRepeatDec;
    this.btnOccurrenceRepeatInc = btnOccurrenceRepeatInc;
    this.edCountRepeat = edCountRepeat;
    this.edOccurrenceRepeat = edOccurrenceRepeat;
    this.frameCounter = frameCounter;
    this.frameOccurrence = frameOccurrence;
    this.frameRadioValue = frameRadioValue;
    this.frameUntil = frameUntil;
    this.line1 = line1;
    this.line2 = line2;
    this.radioEnds = radioEnds;
    this.radioEndsAfter = radioEndsAfter;
    this.radioEndsNever = radioEndsNever;
    this.radioEndsOn = radioEndsOn;
    this.spMonthlyMode = spMonthlyMode;
    this.spRepeatMode = spRepeatMode;
    this.textOccurrences = textOccurrences;
    this.textRepeatEnds = textRepeatEnds;
    this.textRepeatEvery = textRepeatEvery;
    this.textRepeatOn = textRepeatOn;
    this.textUntil = textUntil;
    this.toggleRepeat = toggleRepeat;
    this.toggleRepeatFriday = toggleRepeatFriday;
    this.toggleRepeatMonday = toggleRepeatMonday;
    this.toggleRepeatSaturday = toggleRepeatSaturday;
    this.toggleRepeatSunday = toggleRepeatSunday;
    this.toggleRepeatThursday = toggleRepeatThursday;
    this.toggleRepeatTuesday = toggleRepeatTuesday;
    this.toggleRepeatWednesday = toggleRepeatWednesday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRecurrenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are inflated without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRecurrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a given parent only supplies LayoutParams. The next step attaches
    // the root manually, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_custom_recurrence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The caller's parent plays no part in bind; lookups start from the inflated root.
    return bind(root);
  }

  @NonNull
  public static CustomRecurrenceBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID just searched, so
    // the code below the block can name it.
    missingId: {
      id = R.id.btn_count_repeat_dec;
      // Each lookup searches beneath rootView. The generic result is cast to the local's type, so
      // a matching ID on a different view class throws ClassCastException instead of breaking out.
      AppCompatButton btnCountRepeatDec = ViewBindings.findChildViewById(rootView, id);
      if (btnCountRepeatDec == null) {
        break missingId;
      }

      id = R.id.btn_count_repeat_inc;
      AppCompatButton btnCountRepeatInc = ViewBindings.findChildViewById(rootView, id);
      if (btnCountRepeatInc == null) {
        break missingId;
      }

      id = R.id.btn_occurrence_repeat_dec;
      AppCompatButton btnOccurrenceRepeatDec = ViewBindings.findChildViewById(rootView, id);
      if (btnOccurrenceRepeatDec == null) {
        break missingId;
      }

      id = R.id.btn_occurrence_repeat_inc;
      AppCompatButton btnOccurrenceRepeatInc = ViewBindings.findChildViewById(rootView, id);
      if (btnOccurrenceRepeatInc == null) {
        break missingId;
      }

      // The edit fields are checked only for presence; their contents are not read here.
      id = R.id.ed_count_repeat;
      AppCompatEditText edCountRepeat = ViewBindings.findChildViewById(rootView, id);
      if (edCountRepeat == null) {
        break missingId;
      }

      id = R.id.ed_occurrence_repeat;
      AppCompatEditText edOccurrenceRepeat = ViewBindings.findChildViewById(rootView, id);
      if (edOccurrenceRepeat == null) {
        break missingId;
      }

      id = R.id.frame_counter;
      ConstraintLayout frameCounter = ViewBindings.findChildViewById(rootView, id);
      if (frameCounter == null) {
        break missingId;
      }

      id = R.id.frame_occurrence;
      FrameLayout frameOccurrence = ViewBindings.findChildViewById(rootView, id);
      if (frameOccurrence == null) {
        break missingId;
      }

      id = R.id.frame_radio_value;
      ConstraintLayout frameRadioValue = ViewBindings.findChildViewById(rootView, id);
      if (frameRadioValue == null) {
        break missingId;
      }

      id = R.id.frame_until;
      FrameLayout frameUntil = ViewBindings.findChildViewById(rootView, id);
      if (frameUntil == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The group is resolved before its buttons, so a layout missing both radio_ends and
      // radio_ends_after reports radio_ends.
      id = R.id.radio_ends;
      RadioGroup radioEnds = ViewBindings.findChildViewById(rootView, id);
      if (radioEnds == null) {
        break missingId;
      }

      id = R.id.radio_ends_after;
      RadioButton radioEndsAfter = ViewBindings.findChildViewById(rootView, id);
      if (radioEndsAfter == null) {
        break missingId;
      }

      id = R.id.radio_ends_never;
      RadioButton radioEndsNever = ViewBindings.findChildViewById(rootView, id);
      if (radioEndsNever == null) {
        break missingId;
      }

      id = R.id.radio_ends_on;
      RadioButton radioEndsOn = ViewBindings.findChildViewById(rootView, id);
      if (radioEndsOn == null) {
        break missingId;
      }

      // Spinners are bound as views only; no adapter or selection is set here.
      id = R.id.sp_monthly_mode;
      AppCompatSpinner spMonthlyMode = ViewBindings.findChildViewById(rootView, id);
      if (spMonthlyMode == null) {
        break missingId;
      }

      id = R.id.sp_repeat_mode;
      AppCompatSpinner spRepeatMode = ViewBindings.findChildViewById(rootView, id);
      if (spRepeatMode == null) {
        break missingId;
      }

      id = R.id.text_occurrences;
      AppCompatTextView textOccurrences = ViewBindings.findChildViewById(rootView, id);
      if (textOccurrences == null) {
        break missingId;
      }

      id = R.id.text_repeat_ends;
      AppCompatTextView textRepeatEnds = ViewBindings.findChildViewById(rootView, id);
      if (textRepeatEnds == null) {
        break missingId;
      }

      id = R.id.text_repeat_every;
      AppCompatTextView textRepeatEvery = ViewBindings.findChildViewById(rootView, id);
      if (textRepeatEvery == null) {
        break missingId;
      }

      id = R.id.text_repeat_on;
      AppCompatTextView textRepeatOn = ViewBindings.findChildViewById(rootView, id);
      if (textRepeatOn == null) {
        break missingId;
      }

      id = R.id.text_until;
      AppCompatTextView textUntil = ViewBindings.findChildViewById(rootView, id);
      if (textUntil == null) {
        break missingId;
      }

      // Checked before the seven day toggles. If it is missing, none of them are looked up.
      id = R.id.toggle_repeat;
      LinearLayout toggleRepeat = ViewBindings.findChildViewById(rootView, id);
      if (toggleRepeat == null) {
        break missingId;
      }

      // Friday comes first because lookups follow alphabetical order. That order also decides
      // which ID is reported: if both monday and sunday toggles are missing, the message names
      // toggle_repeat_monday.
      id = R.id.toggle_repeat_friday;
      ToggleButton toggleRepeatFriday = ViewBindings.findChildViewById(rootView, id);
      if (toggleRepeatFriday == null) {
        break missingId;
      }

      id = R.id.toggle_repeat_monday;
      ToggleButton toggleRepeatMonday = ViewBindings.findChildViewById(rootView, id);
      if (toggleRepeatMonday == null) {
        break missingId;
      }

      id = R.id.toggle_repeat_saturday;
      ToggleButton toggleRepeatSaturday = ViewBindings.findChildViewById(rootView, id);
      if (toggleRepeatSaturday == null) {
        break missingId;
      }

      id = R.id.toggle_repeat_sunday;
      ToggleButton toggleRepeatSunday = ViewBindings.findChildViewById(rootView, id);
      if (toggleRepeatSunday == null) {
        break missingId;
      }

      id = R.id.toggle_repeat_thursday;
      ToggleButton toggleRepeatThursday = ViewBindings.findChildViewById(rootView, id);
      if (toggleRepeatThursday == null) {
        break missingId;
      }

      id = R.id.toggle_repeat_tuesday;
      ToggleButton toggleRepeatTuesday = ViewBindings.findChildViewById(rootView, id);
      if (toggleRepeatTuesday == null) {
        break missingId;
      }

      id = R.id.toggle_repeat_wednesday;
      ToggleButton toggleRepeatWednesday = ViewBindings.findChildViewById(rootView, id);
      if (toggleRepeatWednesday == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list exactly. With so many same-typed
      // parameters, reordering either side alone still compiles but binds the wrong views.
      return new CustomRecurrenceBinding((ConstraintLayout) rootView, btnCountRepeatDec,
          btnCountRepeatInc, btnOccurrenceRepeatDec, btnOccurrenceRepeatInc, edCountRepeat,
          edOccurrenceRepeat, frameCounter, frameOccurrence, frameRadioValue, frameUntil, line1,
          line2, radioEnds, radioEndsAfter, radioEndsNever, radioEndsOn, spMonthlyMode, spRepeatMode,
          textOccurrences, textRepeatEnds, textRepeatEvery, textRepeatOn, textUntil, toggleRepeat,
          toggleRepeatFriday, toggleRepeatMonday, toggleRepeatSaturday, toggleRepeatSunday,
          toggleRepeatThursday, toggleRepeatTuesday, toggleRepeatWednesday);
    }
    // Reached only by a break. With thirty-one sequential checks, a layout lacking both text_until
    // and toggle_repeat reports only text_until, because the block exits at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
