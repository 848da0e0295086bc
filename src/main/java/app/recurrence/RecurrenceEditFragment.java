/*
 * Edits a recurrence rule in a form and returns it as a rule string. newInstance stores the rule
 * and the start and end timestamps as arguments. onCreateView parses the rule and loads the
 * interval, weekday toggles, monthly mode, count and until into the views. Picking a frequency in
 * the repeat spinner switches which controls are visible, the ends radio group enables the
 * matching end controls, and the plus and minus buttons step the two number fields. Saving builds
 * a new RecurrenceRule from the form and passes its string to picker, which must be assigned
 * through RecurrenceEditorInjector before saving or picking a date.
 */
package app.recurrence;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import com.muehlemann.evveria.app.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.recurrence2.RRuleModeConverter;
import app.tour.ShowcaseFragment;
import app.ui.binding.CustomRecurrenceBinding;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.dmfs.rfc5545.recur.Freq;
import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException;
import org.dmfs.rfc5545.recur.RecurrenceRule;
import org.threeten.bp.format.TextStyle;

import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.Weekday;

import org.threeten.bp.ZonedDateTime;

public class RecurrenceEditFragment extends ShowcaseFragment implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener,
        View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Assigned by RecurrenceEditorInjector.injectPicker. showDatePicker and saving call into it
     * without a null check.
     */
    RecurrencePickerFragment picker;
    /**
     * Created in onCreateView. Every view helper reads it, so none of them may run before the view
     * exists.
     */
    private CustomRecurrenceBinding binding;
    /**
     * Built in onCreateView from endDate and handed to the date dialog by showDatePicker.
     */
    Calendar calendar;
    /**
     * Taken from the repeat_start argument, or from the current time when that argument is not
     * positive. It sets the default weekday toggle and the positional monthly option.
     */
    ZonedDateTime startDate;
    /**
     * When true, saving sets UNTIL from endDate whatever end option is chosen, and onCreateView
     * does not load the rule's own UNTIL.
     */
    private boolean hasUntil;
    /**
     * The end date shown in textUntil and saved as UNTIL. It starts one day after date_end or
     * startDate; the rule's UNTIL or a date picked in the dialog then replaces it.
     */
    ZonedDateTime endDate;
    /**
     * Built in the constructor and installed on the interval field in onCreateView, after the
     * field has been filled.
     */
    private InputFilter[] countFilters = null;
    private InputFilter[] occurrenceFilters = null;

    /**
     * The interval field accepts at most two characters and the occurrence field at most three, so
     * typed values stop at 99 and 999. The first filter of each pair drops a "0" typed into an
     * empty field.
     */
    public RecurrenceEditFragment() {
        countFilters = new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> rejectLeadingZeroCount(source, start, end, dest, dstart, dend),
                new InputFilter.LengthFilter(2)
        };

        occurrenceFilters = new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> rejectLeadingZeroOccurrence(source, start, end, dest, dstart, dend),
                new InputFilter.LengthFilter(3)
        };
    }

    /**
     * Steps the interval field by delta. An empty or non-numeric field counts as 1, and a negative
     * step is skipped once the value is 0 or less. Example: "1" minus gives "0", and minus again
     * leaves "0"; an empty field plus gives "2".
     */
    private void adjustRepeatCount(int delta) {
        int num = 1;
        if (!TextUtils.isEmpty(this.binding.edCountRepeat.getText().toString()) && TextUtils.isDigitsOnly(this.binding.edCountRepeat.getText().toString())) {
            num = Integer.parseInt(this.binding.edCountRepeat.getText().toString());
        }
        if (num > 0 || delta > 0) {
            num += delta;
        }
        this.binding.edCountRepeat.setText(String.valueOf(num));
    }

    /**
     * Uses the same stepping rule as adjustRepeatCount, written as a separate test: a decrement
     * applies only while the value is above 0.
     */
    private void adjustRepeatOccurrences(int delta) {
        int num = 1;
        if (!TextUtils.isEmpty(this.binding.edOccurrenceRepeat.getText().toString()) && TextUtils.isDigitsOnly(this.binding.edOccurrenceRepeat.getText().toString())) {
            num = Integer.parseInt(this.binding.edOccurrenceRepeat.getText().toString());
        }
        if ((delta < 0 && num > 0) || delta > 0) {
            num += delta;
        }
        this.binding.edOccurrenceRepeat.setText(String.valueOf(num));
    }

    /**
     * Builds the single BYDAY entry for a positional monthly rule from startDate. Example: the
     * 15th gives (15-1)/7+1 = 3, the third such weekday of the month; days 29 to 31 give 5.
     */
    private List<RecurrenceRule.WeekdayNum> buildMonthlyByPositionRule() {
        // nth occurrence of the start weekday within its month
        int mondays = (this.startDate.getDayOfMonth() - 1) / 7 + 1;
        org.threeten.bp.DayOfWeek day = this.startDate.getDayOfWeek();
        int position = mondays;
        List<RecurrenceRule.WeekdayNum> weekdays = new ArrayList<>();
        Weekday weekdayEnum = RRuleModeConverter.toWeekday(day);
        weekdays.add(new RecurrenceRule.WeekdayNum(position, weekdayEnum));
        return weekdays;
    }

    /**
     * Position 0 means no ordinal, so each entry stands for every such weekday. Entries come out
     * Monday to Sunday whatever order they were checked in, and the list is empty if no toggle is
     * checked.
     */
    private ArrayList<RecurrenceRule.WeekdayNum> collectSelectedWeekdays() {
        ArrayList<RecurrenceRule.WeekdayNum> weekdays = new ArrayList<>();
        if (this.binding.toggleRepeatMonday.isChecked()) {
            weekdays.add(new RecurrenceRule.WeekdayNum(0, Weekday.MO));
        }
        if (this.binding.toggleRepeatTuesday.isChecked()) {
            weekdays.add(new RecurrenceRule.WeekdayNum(0, Weekday.TU));
        }
        if (this.binding.toggleRepeatWednesday.isChecked()) {
            weekdays.add(new RecurrenceRule.WeekdayNum(0, Weekday.WE));
        }
        if (this.binding.toggleRepeatThursday.isChecked()) {
            weekdays.add(new RecurrenceRule.WeekdayNum(0, Weekday.TH));
        }
        if (this.binding.toggleRepeatFriday.isChecked()) {
            weekdays.add(new RecurrenceRule.WeekdayNum(0, Weekday.FR));
        }
        if (this.binding.toggleRepeatSaturday.isChecked()) {
            weekdays.add(new RecurrenceRule.WeekdayNum(0, Weekday.SA));
        }
        if (this.binding.toggleRepeatSunday.isChecked()) {
            weekdays.add(new RecurrenceRule.WeekdayNum(0, Weekday.SU));
        }
        return weekdays;
    }

    /**
     * Returns the interval typed in the field, or 1 when the field is empty or holds anything but
     * digits. A "0" in the field reaches the rule as 0.
     */
    private int getRepeatCount() {
        int num = 1;
        if (!TextUtils.isEmpty(this.binding.edCountRepeat.getText()) && TextUtils.isDigitsOnly(this.binding.edCountRepeat.getText())) {
            num = Integer.parseInt(this.binding.edCountRepeat.getText().toString());
        }
        return num;
    }

    /**
     * Parses the same way as getRepeatCount, for the COUNT value used when the ends-after option
     * is chosen.
     */
    private int getOccurrenceCount() {
        int num = 1;
        if (!TextUtils.isEmpty(this.binding.edOccurrenceRepeat.getText()) && TextUtils.isDigitsOnly(this.binding.edOccurrenceRepeat.getText())) {
            num = Integer.parseInt(this.binding.edOccurrenceRepeat.getText().toString());
        }
        return num;
    }

    /**
     * Fills the monthly spinner with two labels: the start day of the month, and the start weekday
     * with its position. A positional rule from the loaded BYDAY replaces the second label and
     * selects it; with no such rule the day-of-month option is selected.
     */
    private void setupMonthlyOptions(RecurrenceRule.WeekdayNum weekdayRule) {
        String[] options = new String[2];
        options[0] = getString(R.string.monthly_spinner_monthly_on_day_param, DateUtils.formatDate("dd", this.startDate));
        // Example: a start on the 15th that falls on a Monday gives the text "3 Monday" in the
        // default locale.
        String monthlyOn = (this.startDate.getDayOfMonth() - 1) / 7 + 1 + " " + this.startDate.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault());
        int defaultSelection = 1;
        options[1] = getString(R.string.monthly_spinner_monthly_on_param, monthlyOn);
        if (weekdayRule != null) {
            options[1] = getString(R.string.monthly_spinner_monthly_on_param, weekdayRule.pos + RRuleModeConverter.toDayOfWeek(weekdayRule.weekday).getDisplayName(TextStyle.FULL, Locale.getDefault()));
        } else {
            defaultSelection = 0;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.text_spinner_item, options);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.binding.spMonthlyMode.setAdapter(adapter);
        this.binding.spMonthlyMode.setSelection(defaultSelection);
    }


    /**
     * Only checks a toggle and never clears one. It is used when the rule has no BYDAY or there is
     * no rule.
     */
    private void checkWeekdayOf(ZonedDateTime startDate) {
        ToggleButton day = null;
        switch (startDate.getDayOfWeek()) {
            case MONDAY:
                day = this.binding.toggleRepeatMonday;
                break;
            case TUESDAY:
                day = this.binding.toggleRepeatTuesday;
                break;
            case WEDNESDAY:
                day = this.binding.toggleRepeatWednesday;
                break;
            case THURSDAY:
                day = this.binding.toggleRepeatThursday;
                break;
            case FRIDAY:
                day = this.binding.toggleRepeatFriday;
                break;
            case SATURDAY:
                day = this.binding.toggleRepeatSaturday;
                break;
            case SUNDAY:
                day = this.binding.toggleRepeatSunday;
                break;
        }
        if (day != null) {
            day.setChecked(true);
        }
    }

    /**
     * Checks the toggle for a rule's weekday and ignores its position. It is called for BYDAY
     * entries with position 0.
     */
    private void checkWeekdayRule(RecurrenceRule.WeekdayNum weekday) {
        ToggleButton day = null;
        switch (weekday.weekday) {
            case MO:
                day = this.binding.toggleRepeatMonday;
                break;
            case TU:
                day = this.binding.toggleRepeatTuesday;
                break;
            case WE:
                day = this.binding.toggleRepeatWednesday;
                break;
            case TH:
                day = this.binding.toggleRepeatThursday;
                break;
            case FR:
                day = this.binding.toggleRepeatFriday;
                break;
            case SA:
                day = this.binding.toggleRepeatSaturday;
                break;
            case SU:
                day = this.binding.toggleRepeatSunday;
                break;
        }
        if (day != null) {
            day.setChecked(true);
        }
    }

    /**
     * Spinner positions 0 to 3 stand for DAILY, WEEKLY, MONTHLY and YEARLY, the same order saving
     * reads back. A null rule selects position 0. Any other frequency returns early and leaves the
     * adapter's initial selection.
     */
    private void setupRepeatSpinner(RecurrenceRule rRule) {
        int position = 0;
        String[] options = getResources().getStringArray(R.array.spinner_repeat);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.text_spinner_item, options);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.binding.spRepeatMode.setAdapter(adapter);
        if (rRule != null) {
            switch (rRule.getFreq()) {
                case DAILY:
                    position = 0;
                    break;
                case WEEKLY:
                    position = 1;
                    break;
                case MONTHLY:
                    position = 2;
                    break;
                case YEARLY:
                    position = 3;
                    break;
                default:
                    return;
            }
        }
        this.binding.spRepeatMode.setSelection(position);

    }

    /**
     * Returns true when none of the seven toggles is checked. It is used to keep at least one
     * weekday on.
     */
    private boolean noWeekdaysSelected() {
        ArrayList<ToggleButton> weekdays = new ArrayList<>();
        weekdays.add(this.binding.toggleRepeatMonday);
        weekdays.add(this.binding.toggleRepeatTuesday);
        weekdays.add(this.binding.toggleRepeatWednesday);
        weekdays.add(this.binding.toggleRepeatThursday);
        weekdays.add(this.binding.toggleRepeatFriday);
        weekdays.add(this.binding.toggleRepeatSaturday);
        weekdays.add(this.binding.toggleRepeatSunday);

        Iterator<ToggleButton> iterator = weekdays.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Picking a date moves the end to it.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int selectedYear, int selectedMonth, int selectedDayOfMonth) {
        // The dialog gives a zero-based month, matching the -1 in showDatePicker, so one is added
        // before the date is built.
        ZonedDateTime selectedDate = DateUtils.createDate(selectedYear, selectedMonth + 1, selectedDayOfMonth);
        this.endDate = selectedDate;
        this.binding.textUntil.setText(DateUtils.formatDate("d MMMM", selectedDate));
    }

    /**
     * Returning "" drops the insertion and returning null keeps it. The insertion is dropped only
     * when the field is empty and the inserted text equals "0"; a later zero, as in "10", passes.
     */
    private static CharSequence rejectLeadingZeroCount(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
        if (TextUtils.isEmpty(dest) && !TextUtils.isEmpty(s) && s.equals("0")) {
            return "";
        }
        return null;
    }

    /**
     * Reaches the same decision as rejectLeadingZeroCount through a flag that stays true only when
     * the field is empty and the text equals "0".
     */
    private static CharSequence rejectLeadingZeroOccurrence(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
        boolean reject = true;
        if (!(TextUtils.isEmpty(dest) && !TextUtils.isEmpty(s) && s.equals("0"))) {
            reject = false;
        }
        if (reject) {
            return "";
        }
        return null;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    /**
     * Spinner position 0: hides the toggle row, its label and line2.
     */
    static void selectDaily(RecurrenceEditFragment fragment) {
        fragment.hideRepeatDetails();
    }

    /**
     * Spinner position 1: shows the weekday toggles and hides the monthly spinner.
     */
    static void selectWeekly(RecurrenceEditFragment fragment) {
        fragment.showWeeklyControls();
    }

    /**
     * Spinner position 2: shows the monthly spinner in place of the weekday toggles.
     */
    static void selectMonthly(RecurrenceEditFragment fragment) {
        fragment.showMonthlyControls();
    }

    /**
     * Spinner position 3: hides the same three views as selectDaily, so daily and yearly show the
     * same layout.
     */
    static void selectYearly(RecurrenceEditFragment fragment) {
        fragment.hideIntervalControls();
    }

    /**
     * The argument keys must match the keys onCreateView reads. start and dateEnd are epoch
     * milliseconds, and 0 or less counts as absent.
     */
    public static RecurrenceEditFragment newInstance(String rrule, long start, long dateEnd) {
        Bundle bundle = new Bundle();
        RecurrenceEditFragment frag = new RecurrenceEditFragment();
        bundle.putString("rule", rrule);
        bundle.putLong("repeat_start", start);
        bundle.putLong("date_end", dateEnd);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Opens the picker's date dialog at endDate with a zero-based month. The chosen date comes
     * back through onDateSet.
     */
    private void showDatePicker() {
        this.picker.showDateDialogWithCalendar(getFragmentManager(), getContext(), this.calendar, this.endDate.getYear(), this.endDate.getMonthValue() - 1, this.endDate.getDayOfMonth(), this);
    }

    private void hideRepeatDetails() {
        this.binding.toggleRepeat.setVisibility(View.GONE);
        this.binding.textRepeatOn.setVisibility(View.GONE);
        this.binding.line2.setVisibility(View.GONE);
    }

    /**
     * Ends-after state: the occurrence frame is at full opacity with its field and buttons
     * enabled, and the until text is disabled.
     */
    private void enableEndsAfterControls() {
        this.binding.textUntil.setEnabled(false);
        this.binding.frameOccurrence.setAlpha(1.0f);
        this.binding.textRepeatOn.setEnabled(false);
        this.binding.btnOccurrenceRepeatDec.setEnabled(true);
        this.binding.btnOccurrenceRepeatInc.setEnabled(true);
        this.binding.edOccurrenceRepeat.setEnabled(true);
    }

    /**
     * Ends-never state: the until text and the occurrence controls are disabled, and the
     * occurrence frame is dimmed to half opacity.
     */
    private void disableEndsControls() {
        this.binding.textUntil.setEnabled(false);
        this.binding.frameOccurrence.setAlpha(0.5f);
        this.binding.textRepeatOn.setEnabled(false);
        binding.btnOccurrenceRepeatDec.setEnabled(false);
        binding.btnOccurrenceRepeatInc.setEnabled(false);
        binding.edOccurrenceRepeat.setEnabled(false);
    }

    /**
     * Ends-on state: the until text is enabled so a click opens the date picker, and the
     * occurrence controls are disabled and dimmed.
     */
    private void enableEndsOnControls() {
        this.binding.frameOccurrence.setAlpha(0.5f);
        this.binding.textRepeatOn.setEnabled(true);
        binding.btnOccurrenceRepeatDec.setEnabled(false);
        binding.btnOccurrenceRepeatInc.setEnabled(false);
        binding.edOccurrenceRepeat.setEnabled(false);
        binding.textUntil.setEnabled(true);
    }

    /**
     * Shows the repeat row with the monthly spinner in it and hides all seven weekday toggles.
     */
    private void showMonthlyControls() {
        this.binding.line2.setVisibility(View.VISIBLE);
        this.binding.textRepeatOn.setVisibility(View.VISIBLE);
        this.binding.toggleRepeat.setVisibility(View.VISIBLE);
        this.binding.spMonthlyMode.setVisibility(View.VISIBLE);
        this.binding.toggleRepeatMonday.setVisibility(View.GONE);
        this.binding.toggleRepeatTuesday.setVisibility(View.GONE);
        this.binding.toggleRepeatWednesday.setVisibility(View.GONE);
        this.binding.toggleRepeatThursday.setVisibility(View.GONE);
        this.binding.toggleRepeatFriday.setVisibility(View.GONE);
        this.binding.toggleRepeatSaturday.setVisibility(View.GONE);
        this.binding.toggleRepeatSunday.setVisibility(View.GONE);
    }

    /**
     * Shows the repeat row with all seven weekday toggles and hides the monthly spinner, the
     * reverse of showMonthlyControls.
     */
    private void showWeeklyControls() {
        this.binding.toggleRepeat.setVisibility(View.VISIBLE);
        this.binding.spMonthlyMode.setVisibility(View.GONE);
        this.binding.textRepeatOn.setVisibility(View.VISIBLE);
        this.binding.line2.setVisibility(View.VISIBLE);
        this.binding.toggleRepeatMonday.setVisibility(View.VISIBLE);
        this.binding.toggleRepeatTuesday.setVisibility(View.VISIBLE);
        this.binding.toggleRepeatWednesday.setVisibility(View.VISIBLE);
        this.binding.toggleRepeatThursday.setVisibility(View.VISIBLE);
        this.binding.toggleRepeatFriday.setVisibility(View.VISIBLE);
        this.binding.toggleRepeatSaturday.setVisibility(View.VISIBLE);
        this.binding.toggleRepeatSunday.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the repeat row, its label and line2, and leaves the other controls as they were.
     */
    private void hideIntervalControls() {
        this.binding.line2.setVisibility(View.GONE);
        this.binding.textRepeatOn.setVisibility(View.GONE);
        this.binding.toggleRepeat.setVisibility(View.GONE);
    }

    private void onDateFieldClicked(View view) {
        showDatePicker();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_edit_rrule, menu);
        // Clearing the action view makes the save entry a plain menu item.
        menu.findItem(R.id.item_save).setActionView(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Returns false for other items so they are handled elsewhere.
        if (id != R.id.item_save) {
            return false;
        }
        hideKeyboardFor(this.binding.edCountRepeat);
        // The rule starts as MONTHLY, so the monthly case needs no setFreq, and the interval comes
        // from getRepeatCount. Example: weekly, interval 2, Monday and Wednesday checked and ends
        // after 5 give a rule with FREQ WEEKLY, INTERVAL 2, BYDAY MO and WE, and COUNT 5.
        RecurrenceRule rRule = new RecurrenceRule(Freq.MONTHLY);
        rRule.setInterval(getRepeatCount());
        switch (this.binding.spRepeatMode.getSelectedItemPosition()) {
            case 0:
                rRule.setFreq(Freq.DAILY, true);
                break;
            case 1:
                rRule.setFreq(Freq.WEEKLY, true);
                List<RecurrenceRule.WeekdayNum> byday = collectSelectedWeekdays();
                rRule.setByDayPart(byday);
                break;
            case 2:
                // Mode 1 adds the positional weekday from buildMonthlyByPositionRule; mode 0 adds
                // no BYDAY.
                if (this.binding.spMonthlyMode.getSelectedItemPosition() == 1) {
                    byday = buildMonthlyByPositionRule();
                    rRule.setByDayPart(byday);
                    break;
                }
                break;
            case 3:
                rRule.setFreq(Freq.YEARLY, true);
                break;
        }
        // Ends after sets COUNT, ends on sets UNTIL from endDate in epoch milliseconds, and ends
        // never sets neither.
        int checkedId = this.binding.radioEnds.getCheckedRadioButtonId();
        if (checkedId == R.id.radio_ends_after) {
            rRule.setCount(getOccurrenceCount());
        } else if (checkedId == R.id.radio_ends_on) {
            rRule.setUntil(new DateTime(this.endDate.toInstant().toEpochMilli()));
        }
        if (this.hasUntil) {
            rRule.setUntil(new DateTime(this.endDate.toInstant().toEpochMilli()));
        }
        String rule = rRule.toString();
        // finishWithRule returns the string to the activity under the "rule" extra and finishes
        // the activity.
        this.picker.finishWithRule(getActivity(), rule);
        return true;
    }

    /**
     * Called after a weekday toggle changes. Unchecking the last checked day checks it again, so
     * at least one weekday stays selected; that re-check comes back here with isChecked true and
     * stops.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (noWeekdaysSelected() && !isChecked) {
            buttonView.setChecked(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CustomRecurrenceBinding.inflate(inflater);

        // Missing arguments fall back to an empty rule and to 0 timestamps.
        String rule = getArguments().getString("rule", "");
        long repeatStart = getArguments().getLong("repeat_start", 0);
        long dateEnd = getArguments().getLong("date_end", 0);
        // Zero or negative timestamps count as absent, and the start then comes from ZonedDateTime.now().
        if (repeatStart > 0) {
            startDate = DateUtils.fromEpochMillis(repeatStart);
        }
        if (startDate == null) {
            startDate = ZonedDateTime.now();
        }
        // Example: a start on the 10th with no date_end gives an end on the 11th; a given date_end
        // is also moved one day later.
        endDate = dateEnd > 0 ? DateUtils.fromEpochMillis(dateEnd) : startDate;
        endDate = endDate.plusDays(1L);
        binding.textUntil.setText(DateUtils.formatDate("d MMMM", endDate));
        // calendar mirrors endDate for the date dialog. Calendar.MONTH is zero-based, hence the
        // -1.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, endDate.getYear());
        calendar.set(Calendar.MONTH, DateUtils.getMonthIndex(endDate) - 1);
        calendar.set(Calendar.DATE, endDate.getDayOfMonth());
        // The until text starts disabled, and a change of the ends option enables it.
        binding.textUntil.setEnabled(false);
        RecurrenceRule.WeekdayNum monthlyRule = null;
        RecurrenceRule rRule = null;
        // If parsing fails, rRule stays null and the form takes the no-rule defaults below.
        try {
            rRule = new RecurrenceRule(rule);
        } catch (InvalidRecurrenceRuleException e) {
            e.printStackTrace();
        }

        // The radio listener is attached before the rule is loaded, so checking ends after or ends
        // on below also runs onCheckedChanged and enables the matching controls.
        this.binding.radioEnds.setOnCheckedChangeListener(this);
        // Each spinner selection switches the visible controls through the static select helpers;
        // setupRepeatSpinner below sets the first selection.
        this.binding.spRepeatMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                switch (pos) {
                    case 0:
                        RecurrenceEditFragment.selectDaily(RecurrenceEditFragment.this);
                        return;
                    case 1:
                        RecurrenceEditFragment.selectWeekly(RecurrenceEditFragment.this);
                        return;
                    case 2:
                        RecurrenceEditFragment.selectMonthly(RecurrenceEditFragment.this);
                        return;
                    case 3:
                        RecurrenceEditFragment.selectYearly(RecurrenceEditFragment.this);
                        return;
                    default:
                        return;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // BYDAY entries with position 0 check weekday toggles. An entry with a position becomes
        // monthlyRule, and the last such entry wins. Without BYDAY the start weekday is checked.
        if (rRule != null) {
            List<RecurrenceRule.WeekdayNum> list = rRule.getByDayPart();
            if (list != null) {
                for (int index = 0; index < list.size(); index++) {
                    RecurrenceRule.WeekdayNum weekdayRule = list.get(index);
                    if (weekdayRule.pos == 0) {
                        checkWeekdayRule(weekdayRule);
                    } else {
                        monthlyRule = weekdayRule;
                    }
                }
            } else {
                checkWeekdayOf(this.startDate);
            }
            // Loads the interval. COUNT selects ends after, and UNTIL selects ends on, with the
            // UNTIL month shifted by one as in onDateSet.
            this.binding.edCountRepeat.setText(String.valueOf(rRule.getInterval()));
            if (rRule.getCount() != null) {
                this.binding.edOccurrenceRepeat.setText(String.valueOf(rRule.getCount()));
                this.binding.radioEndsAfter.setChecked(true);
            }
            if (rRule.getUntil() != null && !this.hasUntil) {
                DateTime until = rRule.getUntil();
                this.endDate = DateUtils.createDate(until.getYear(), until.getMonth() + 1, until.getDayOfMonth());
                this.binding.textUntil.setText(DateUtils.formatDate("d MMMM", this.endDate));
                this.binding.radioEndsOn.setChecked(true);
            }
        } else {
            // With no rule, the end controls are disabled and the start weekday is checked.
            disableEndsControls();
            checkWeekdayOf(this.startDate);
        }
        setupMonthlyOptions(monthlyRule);
        setupRepeatSpinner(rRule);
        // Filters go on after the fields are filled, and the toggle listeners after the initial
        // checks, so loading does not pass through them.
        this.binding.edCountRepeat.setFilters(countFilters);
        this.binding.edOccurrenceRepeat.setFilters(occurrenceFilters);
        this.binding.toggleRepeatMonday.setOnCheckedChangeListener(this);
        this.binding.toggleRepeatTuesday.setOnCheckedChangeListener(this);
        this.binding.toggleRepeatWednesday.setOnCheckedChangeListener(this);
        this.binding.toggleRepeatThursday.setOnCheckedChangeListener(this);
        this.binding.toggleRepeatFriday.setOnCheckedChangeListener(this);
        this.binding.toggleRepeatSaturday.setOnCheckedChangeListener(this);
        this.binding.toggleRepeatSunday.setOnCheckedChangeListener(this);
        this.binding.textUntil.setOnClickListener(view1 -> onDateFieldClicked(view1));
        this.binding.btnCountRepeatInc.setOnClickListener(this);
        this.binding.btnCountRepeatDec.setOnClickListener(this);
        this.binding.btnOccurrenceRepeatInc.setOnClickListener(this);
        this.binding.btnOccurrenceRepeatDec.setOnClickListener(this);

        return binding.getRoot();
    }

    /**
     * Routes the four step buttons to the two adjust methods with +1 or -1.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_count_repeat_inc) {
            adjustRepeatCount(1);
        } else if (id == R.id.btn_count_repeat_dec) {
            adjustRepeatCount(-1);
        } else if (id == R.id.btn_occurrence_repeat_inc) {
            adjustRepeatOccurrences(1);
        } else if (id == R.id.btn_occurrence_repeat_dec) {
            adjustRepeatOccurrences(-1);
        }
    }

    /**
     * Switches the end controls to match the chosen ends option.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.radio_ends_never) {
            disableEndsControls();
        } else if (checkedId == R.id.radio_ends_on) {
            enableEndsOnControls();
        } else if (checkedId == R.id.radio_ends_after) {
            enableEndsAfterControls();
        }
    }
}
