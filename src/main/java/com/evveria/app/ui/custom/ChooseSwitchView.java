/*
 * Builds a labelled on/off row from an inflated layout: a text label, an optional icon and a
 * switch, with the initial text, icon and checked state read from XML attributes. Tapping the
 * label flips the switch, so the switch alone holds the value that getValue and setValue read and
 * write. Change listeners are attached directly to the switch, so they fire for label taps and
 * setValue calls alike.
 */
package com.evveria.app.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.muehlemann.evveria.app.R;


import app.ui.binding.SwitchChooseModeViewBinding;

public class ChooseSwitchView extends ConstraintLayout implements View.OnClickListener {

    /**
     * View binding for the inflated layout; it is bound in each constructor before
     * setDefaultValues, which dereferences it.
     */
    private SwitchChooseModeViewBinding binding;

    public ChooseSwitchView(Context context) {
        // Delegates with null attributes to the two-argument constructor, so the label click
        // handler is registered here too.
        this(context, null);
    }

    public ChooseSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.switch_choose_mode_view, this, true);
        binding = SwitchChooseModeViewBinding.bind(this);
        setDefaultValues(attrs);
        // Label taps route to onClick, which toggles the switch.
        binding.chooseValue.setOnClickListener(this);

    }

    public ChooseSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.switch_choose_mode_view, this, true);
        binding = SwitchChooseModeViewBinding.bind(this);
        setDefaultValues(attrs);
    }

    /**
     * Reads attributes by index within the ChooseSwitchView styleable: index 2 as a string
     * resource for the label, index 1 as a drawable and index 0 as the initial checked state. A
     * missing resource id yields -1, which gives an empty label or a hidden icon.
     */
    private void setDefaultValues(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.ChooseSwitchView, 0, 0);
        try {
            int titleId = a.getResourceId(2, -1);
            String title = "";
            if (titleId != -1) {
                title = getContext().getString(titleId);
            }
            binding.chooseValue.setText(title);
            int imageId = a.getResourceId(1, -1);
            if (imageId != -1) {
                binding.chooseImage.setVisibility(VISIBLE);
                binding.chooseImage.setImageDrawable(ContextCompat.getDrawable(getContext(), imageId));
            } else {
                binding.chooseImage.setVisibility(GONE);
                // With the icon gone, the switch's left padding is zeroed so it sits at the row
                // edge; the top, right and bottom padding keep their current values.
                binding.chooseSwitch.setPadding(0, binding.chooseSwitch.getPaddingTop(), binding.chooseSwitch.getPaddingRight(), binding.chooseSwitch.getPaddingBottom());
            }
            boolean checked = a.getBoolean(0, false);
            binding.chooseSwitch.setChecked(checked);
        } finally {
            // Recycling in finally releases the TypedArray even if a resource lookup throws.
            a.recycle();
        }
    }

    public boolean getValue() {
        return binding.chooseSwitch.isChecked();
    }

    /**
     * Toggling through setChecked notifies any listener set with setCheckedChangeListener, exactly
     * as a direct tap on the switch would.
     */
    @Override
    public void onClick(View view) {
        binding.chooseSwitch.setChecked(!binding.chooseSwitch.isChecked());
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener){
        // A null listener is ignored, so any listener already attached stays in place.
        if(listener!=null){
            binding.chooseSwitch.setOnCheckedChangeListener(listener);
        }
    }

    public void setTitle(String title){
        binding.chooseSwitch.setText(title);
    }
    public void setValue(boolean value){
        binding.chooseSwitch.setChecked(value);
    }
}
