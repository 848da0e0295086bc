/*
 * Lets the user pick a date and an optional time. Taps on the date or time fields are passed to a
 * DateChooseListener along with the current values, and the caller writes the result back through
 * setValue or setDayTime. The chosen parts live in separate int fields with a zero-based month,
 * and dateValue is rebuilt from them whenever one changes. Instance state is saved as one
 * formatted string in a Bundle that wraps the superclass state, and child views are kept out of
 * the save and restore pass.
 */
package com.evveria.app.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.muehlemann.evveria.app.R;


import java.util.Calendar;
import java.util.Locale;

import com.github.florent37.viewanimator.ViewAnimator;

import app.util.DateUtils;

import org.threeten.bp.ZonedDateTime;

import app.ui.binding.SingleChooseDateBinding;

public class ChooseDateView extends ConstraintLayout {

    public interface DateChooseListener {

        void onDateSelected(int id, int year, int month, int day);

        void onTimeSelected(int id, int hour, int minute);
    }

    /**
     * Zero-based month, as in Calendar; every DateUtils.createDateTime call adds one.
     */
    int year;
    int month;
    int day;

    int hour;
    int minute;

    private DateChooseListener listener;
    private ZonedDateTime dateValue;
    private boolean withTime;

    private SingleChooseDateBinding binding;

    /**
     * With null attrs the styled-attribute reads return their defaults, so the texts start empty
     * and the image is hidden.
     */
    public ChooseDateView(Context context) {
        this(context, null);
    }

    public ChooseDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.single_choose_date_view, this, true);
        binding = SingleChooseDateBinding.bind(this);
        setDefaultValues(attrs);
    }

    public ChooseDateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.single_choose_date_view, this, true);
        binding = SingleChooseDateBinding.bind(this);
        setDefaultValues(attrs);
    }

    /**
     * getId() lets one listener serve several of these views; the month is still zero-based when
     * passed.
     */
    private void onDateClick(View view) {
        if (listener != null) {
            listener.onDateSelected(getId(), year, month, day);
        }
    }

    private void onTimeClick(View view) {
        if (listener != null) {
            listener.onTimeSelected(getId(), hour, minute);
        }
    }

    private void setDefaultValues(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.ChooseDateView, 0, 0);
        try {

            // Attributes at indices 0, 2 and 6 are optional string resources for the date text,
            // time text and title; a missing one leaves that text empty.
            int val = a.getResourceId(0, -1);
            String text = "";
            if (val != -1) {
                text = getContext().getString(val);
            }
            binding.chooseDateText.setText(text);

            val = a.getResourceId(2, -1);
            text = "";
            if (val != -1) {
                text = getContext().getString(val);
            }
            binding.chooseTimeText.setText(text);

            val = a.getResourceId(6, -1);
            text = "";
            if (val != -1) {
                text = getContext().getString(val);
            }
            binding.chooseDateTitle.setText(text);

            boolean showImage = a.getBoolean(4, false);


            if (!showImage) {
                binding.chooseDateImage.setVisibility(View.GONE);
                // With the image gone, the title's start padding is set to 0 while its other three
                // paddings are kept.
                binding.chooseDateTitle.setPadding(0, binding.chooseDateTitle.getPaddingTop(), binding.chooseDateTitle.getPaddingRight(), binding.chooseDateTitle.getPaddingBottom());
            }
        } finally {
            a.recycle();
        }
        // The date is chosen by tapping the image or the date text, the time by tapping the time text.
        binding.chooseDateImage.setOnClickListener(this::onDateClick);
        binding.chooseDateText.setOnClickListener(this::onDateClick);
        binding.chooseTimeText.setOnClickListener(this::onTimeClick);
    }

    /**
     * Restores only this view's own state, so the inflated child text views do not restore their
     * saved texts over the values set from the "value" entry.
     */
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    public ZonedDateTime getDateValue() {
        return dateValue;
    }

    /**
     * As a side effect it rebuilds dateValue from the current fields, then formats it with an
     * offset-bearing date-time pattern when withTime is set, or as a date alone otherwise.
     */
    public String getValue() {
        dateValue = DateUtils.createDateTime(year, month+1, day, hour, minute);
        return DateUtils.formatDate(withTime ? "yyyy-MM-dd'T'HH:mmXXXX" : "yyyy-MM-dd", dateValue);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The Bundle built by onSaveInstanceState must be unwrapped so that super gets the
        // Parcelable it saved itself; any other state passes through unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            if (bundle.containsKey("value")) {
                String rawValue = bundle.getString("value");
                if (rawValue != null) {
                    setValue(DateUtils.parseAnyDate(rawValue));
                }
            }

            state = bundle.getParcelable("saved_instance_state_parcelable");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("saved_instance_state_parcelable", parcelable);
        // The value is written only once a date has been set, and getValue formats it from the
        // fields rather than from dateValue directly.
        if (dateValue != null) {
            bundle.putString("value", getValue());
        }
        return bundle;
    }

    public void setDateChooseListener(DateChooseListener listener) {
        this.listener = listener;
    }


    /**
     * Stores hour and minute and rebuilds dateValue with the current date fields; hour 9 and
     * minute 5 are shown as "09:05".
     */
    public void setDayTime(int h, int m) {
        hour = h;
        minute = m;

        dateValue = DateUtils.createDateTime(year, month+1, day, hour, minute);

        binding.chooseTimeText.setText(String.format(Locale.getDefault(), "%1$02d:%2$02d", hour, minute));
        ViewAnimator.h(new View[]{binding.chooseTimeText, binding.chooseDateText}).b(300).q(Color.BLACK).o();

    }

    /**
     * Expects a zero-based month, as Calendar delivers it; the time fields are kept and combined
     * into dateValue.
     */
    public void setValue(int y, int m, int d) {
        year = y;
        month = m;
        day = d;

        dateValue = DateUtils.createDateTime(year, month+1, day, hour, minute);

        binding.chooseDateText.setText(DateUtils.formatDate("EEEE, dd. MMMM", dateValue));
        ViewAnimator.h(new View[]{binding.chooseTimeText, binding.chooseDateText}).b(300).q(Color.BLACK).o();
    }

    /**
     * Updates only the date fields from dt, so hour and minute keep their earlier values and a
     * later getValue combines this date with the earlier time. The month is stored one less than
     * the value read from dt, to match the zero-based field.
     */
    public void setValue(ZonedDateTime dt) {
        if (dt == null) {
            return;
        }
        year = dt.V();
        month = dt.T() - 1;
        day = dt.O();

        dateValue = dt;
        binding.chooseDateText.setText(DateUtils.formatDate("EEEE, dd. MMMM", dt));
    }

    /**
     * Takes the date and the hour from the Calendar but always sets minute to 0, so 14:35 becomes
     * "14:00".
     */
    public void setValues(Calendar calendar) {
        setValue(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        setDayTime(calendar.get(Calendar.HOUR_OF_DAY), 0);
    }
}
