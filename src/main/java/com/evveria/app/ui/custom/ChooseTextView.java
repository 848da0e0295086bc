/*
 * Shows a tappable text field with an optional image, and holds a chosen place and a repeat mode
 * alongside the shown text. The constructors inflate the layout; the attribute-based ones also
 * apply the title, image and background color and start the repeat mode at NO_REPEAT. setValue
 * stores a PlaceResult and shows its trimmed address. State saving packs the place and the repeat
 * mode into a Bundle around the superclass state, so both survive view recreation.
 */
package com.evveria.app.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.places.model.PlaceResult;


import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import app.ui.binding.ChooseTextViewBinding;

import app.recurrence2.RepeatMode;

public class ChooseTextView extends ConstraintLayout {

    /**
     * The chosen place; it stays null until a setValue overload stores one.
     */
    PlaceResult value;
    private final ChooseTextViewBinding binding;
    /**
     * Repeat mode, saved as its code and rule in onSaveInstanceState and rebuilt from them in
     * onRestoreInstanceState.
     */
    private RepeatMode modeFreq;

    /**
     * Without attributes, setDefaultValues is skipped, so modeFreq stays null until setModeFreq or
     * a restore sets it.
     */
    public ChooseTextView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.choose_text_view, this, true);
        binding = ChooseTextViewBinding.bind(this);
    }

    public ChooseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.choose_text_view, this, true);
        binding = ChooseTextViewBinding.bind(this);
        setDefaultValues(attrs);
    }

    public ChooseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.choose_text_view, this, true);
        binding = ChooseTextViewBinding.bind(this);
        setDefaultValues(attrs);
    }

    /**
     * Reads styleable indices 3 (string resource for the text), 2 (drawable) and 0 (background
     * color, transparent by default). With no drawable, both the image and its container are
     * hidden.
     */
    private void setDefaultValues(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.ChooseTextView, 0, 0);
        try {
            int titleId = a.getResourceId(3, -1);
            String title = "";
            if (titleId != -1) {
                title = getContext().getString(titleId);
            }
            binding.textChooseText.setText(title);
            int imageRes = a.getResourceId(2, -1);
            if (imageRes != -1) {
                binding.imageChooseText.setImageDrawable(ContextCompat.getDrawable(getContext(), imageRes));
            } else {
                binding.container.setVisibility(GONE);
                binding.imageChooseText.setVisibility(GONE);
            }

            int color = a.getColor(0, Color.TRANSPARENT);
            binding.container.setBackgroundColor(color);
        } finally {
            a.recycle();
        }
        // Set after the attribute block, so both attribute-based constructors start with
        // NO_REPEAT.
        modeFreq = RepeatMode.NO_REPEAT;
    }

    public RepeatMode getModeFreq() {
        return modeFreq;
    }

    public PlaceResult getValue() {
        return value;
    }

    /**
     * Only a Bundle is unpacked here; any other state object goes straight to the superclass.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            if (modeFreq == null) {
                modeFreq = RepeatMode.NO_REPEAT;
            }
            // The mode is looked up from its saved code, and the saved rule string is then applied
            // to the returned instance.
            modeFreq = RepeatMode.enumOf(bundle.getInt("code"));
            modeFreq.setRule(bundle.getString("rule"));

            if (bundle.containsKey("place")) {
                PlaceResult place = bundle.getParcelable("place");
                if(place!=null) {
                    // Restoring through setValue also redraws the address text and its color.
                    setValue(place);
                }
            }
            // The superclass receives its own nested state, not the outer Bundle.
            state = bundle.getParcelable("saved_instance_state_parcelable");

        }
        super.onRestoreInstanceState(state);
    }

    /**
     * The superclass state is nested under its own key so that restore can hand it back unchanged.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("saved_instance_state_parcelable", super.onSaveInstanceState());

        // Mode keys are written only when a mode is set; a null mode leaves code and rule absent
        // from the Bundle.
        if (modeFreq != null) {
            bundle.putString("rule", modeFreq.getRule());
            bundle.putInt("code", modeFreq.getCode());
        }
        if (getValue() != null) {
            bundle.putParcelable("place", getValue());
        }
        return bundle;
    }


    /**
     * Shows the image slot with a round grey background and margin_5 padding on the container. A
     * non-empty string is loaded by Glide and circle-cropped; a null or empty string falls back to
     * a fixed drawable.
     */
    public void setGroupImage(String imageResource) {
        binding.imageChooseText.setVisibility(VISIBLE);
        binding.container.setVisibility(VISIBLE);
        binding.imageChooseText.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_warmgrey));
        int padding = (int) getResources().getDimension(R.dimen.margin_5);
        binding.container.setPadding(padding, padding, padding, padding);

        if (!TextUtils.isEmpty(imageResource)) {
            Glide.with(getContext()).load(imageResource).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.imageChooseText);
        } else {
            binding.imageChooseText.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131231321));
        }
    }

    public void setModeFreq(RepeatMode modeFreq) {
        this.modeFreq = modeFreq;
    }

    /**
     * Overridden so that clicks are taken by the text child rather than by the layout itself.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        binding.textChooseText.setOnClickListener(listener);
    }

    public void setTile(String title) {
        binding.textChooseText.setText(title);
        binding.textChooseText.setTextColor(Color.BLACK);
    }

    /**
     * Same as setTile, plus full opacity to undo any dimming of the text.
     */
    public void setTitleValue(String title) {
        binding.textChooseText.setText(title);
        binding.textChooseText.setTextColor(Color.BLACK);
        binding.textChooseText.setAlpha(1f);
    }

    public void setValue(PlaceResult value) {
        // A null place is ignored, keeping the previous value and text.
        if(value!=null) {
            this.value = value;
            binding.textChooseText.setText(value.getAddress().trim());
            binding.textChooseText.setTextColor(Color.BLACK);
        }
    }
    public void setValue(String value) {
        // Wraps a plain string in a new PlaceResult, so getValue then returns a place whose
        // address is that string.
        this.value = new PlaceResult();
        this.value.setAddress(value);
        binding.textChooseText.setText(this.value.getAddress().trim());
        binding.textChooseText.setTextColor(Color.BLACK);

    }
}
