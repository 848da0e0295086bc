/*
 * Shows a date field and a time field, plus a hidden text input that gets a title as its hint, all
 * configured from XML attributes. Taps on the date or time field are forwarded to a
 * SingleChooseListener unless an attribute disabled the view. Callers show chosen values through
 * setDateValue and setTimeValue; the view itself stores no date or time.
 */
package com.evveria.app.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.muehlemann.evveria.app.R;


import app.ui.binding.SingleChooseViewBinding;

public class SingleChooseView extends ConstraintLayout implements View.OnClickListener {

    private SingleChooseViewBinding binding;
    /**
     * Receives date and time taps; while it is null, taps are dropped.
     */
    private SingleChooseListener listener;
    private int selectedIndex = -1;
    /**
     * Read once from attribute index 5 (default true) and checked at the start of every onClick;
     * no method other than setDefaultValues assigns it.
     */
    private boolean enabled = true;

    public SingleChooseView(Context context) {
        // Delegates with null attributes, so all attribute defaults apply and the input stays
        // hidden.
        this(context, null);
    }

    public SingleChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.single_choose_view, this, true);
        binding = SingleChooseViewBinding.bind(this);
        setDefaultValues(attrs);
        binding.inputText.setVisibility(GONE);
    }

    public SingleChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.single_choose_view, this, true);
        binding = SingleChooseViewBinding.bind(this);
        setDefaultValues(attrs);
    }

    /**
     * Reads styleable indices 10 (used as the input hint), 0 (date field text), 4 (time field
     * text) and 5 (enabled flag). Missing string resources give empty text.
     */
    private void setDefaultValues(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.SingleChooseView, 0, 0);
        binding.inputText.setVisibility(GONE);
        String title = "";
        try {
            int titleId = a.getResourceId(10, -1);
            if (titleId != -1) {
                title = getContext().getString(titleId);
            }

            int titleDateId = a.getResourceId(0, -1);
            String dateTitle = "";
            if (titleDateId != -1) {
                dateTitle = getContext().getString(titleDateId);
            }

            binding.dateText.setText(dateTitle);
            int titleTimeId = a.getResourceId(4, -1);
            String timeTitle = "";
            if (titleTimeId != -1) {
                timeTitle = getContext().getString(titleTimeId);
            }

            binding.timeText.setText(timeTitle);
            enabled = a.getBoolean(5, true);

            // When disabled, the date field is also made invisible; INVISIBLE keeps its space in
            // the layout, unlike GONE.
            if (!a.getBoolean(5, true)) {
                binding.dateText.setVisibility(INVISIBLE);
            }
        } finally {
            Log.d("", "");
            a.recycle();
        }

        // Applied after the TypedArray is recycled, using the string already copied out of it.
        binding.inputLayout.setHint(title);
        binding.dateText.setOnClickListener(this);
        binding.timeText.setOnClickListener(this);
    }

    /**
     * A view disabled by attribute ignores taps on both fields.
     */
    @Override
    public void onClick(View view) {
        if (!enabled) {
            return;
        }
        int id = view.getId();
        // Routes by the clicked view's id: the date id calls onDateClick, the time id calls
        // onTimeClick, and any other id does nothing.
        if (id == R.id.text_choose_date) {
            if (listener != null) {
                listener.onDateClick();
            }
        } else if (id == R.id.text_choose_time) {
            if (listener != null) {
                listener.onTimeClick();
            }
        }

    }

    public void setDateValue(String dateValue) {
        binding.dateText.setText(dateValue);
    }

    public void setEnableDate(boolean value) {
         // Changes visibility only; the enabled flag read from attributes still decides whether
         // taps are forwarded.
         binding.dateText.setVisibility(value?VISIBLE:INVISIBLE);
    }

    public void setSingleChooseListener(SingleChooseListener listener) {
        this.listener = listener;
    }

    public void setTimeValue(String timeValue) {
        binding.timeText.setText(timeValue);
    }

    /**
     * Callback invoked from onClick, one method per field.
     */
    public interface SingleChooseListener {
        void onDateClick();

        void onTimeClick();
    }
}
