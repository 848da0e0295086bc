/*
 * Shows a chip holding a single value with a close button, or an empty-state text when there is no
 * value. A ChipListener gets onClose from the close button and onClick from the root, the click
 * area, the text and the empty-state text alike. setText decides which state is visible, and the
 * closable flag takes effect only when setText shows a non-empty value.
 */
package com.evveria.app.ui.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.emojiview.EmojiAppCompatTextView;
import com.vanniktech.emoji.EmojiTextView;


public class ChipEmoji extends ConstraintLayout {

    /**
     * Separate click area inside the chip; its taps are reported as onClick, like those of the
     * other regions.
     */
    private ViewGroup chipClick;

    public interface ChipListener {
        void onClose();

        void onClick();
    }

    private ChipListener chipListener;
    private AppCompatImageView closeButton;
    private EmojiTextView chipText;
    private ViewGroup chipRoot;
    private EmojiAppCompatTextView emptyStateText;
    /**
     * Read by setText to decide whether the close button appears beside a non-empty value.
     */
    private boolean closable;

    public ChipEmoji(Context context) {
        super(context);
        // Reads no attributes, so closable stays false and the layout's own tint and colours are
        // kept.
        initViews(context);
    }

    public ChipEmoji(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initViews must run first because setDefaultValues tints chipRoot and closeButton.
        initViews(context);
        setDefaultValues(attrs);
    }

    public ChipEmoji(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
        setDefaultValues(attrs);
    }

    /**
     * Inflates layout_chip into this view and wires every region. The listener is looked up at
     * click time, so setChipListener may be called at any point, and clicks do nothing while it is
     * null.
     */
    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_chip, this, true);

        closeButton = findViewById(R.id.chip_close);
        chipText = findViewById(R.id.chip_text);
        chipRoot = findViewById(R.id.chip_root);
        chipClick = findViewById(R.id.chip_click);
        emptyStateText = findViewById(R.id.tv_empty_state);

        closeButton.setOnClickListener(this::onCloseClick);
        chipClick.setOnClickListener(this::onChipClick);
        chipRoot.setOnClickListener(this::onRootClick);
        chipText.setOnClickListener(this::onTextClick);
        emptyStateText.setOnClickListener(this::onEmptyClick);
    }

    private void onCloseClick(View view) {
        if (chipListener != null) {
            chipListener.onClose();
        }
    }

    private void onChipClick(View view) {
        if (chipListener != null) {
            chipListener.onClick();
        }
    }

    private void onRootClick(View view) {
        if (chipListener != null) {
            chipListener.onClick();
        }
    }

    private void onTextClick(View view) {
        if (chipListener != null) {
            chipListener.onClick();
        }
    }

    private void onEmptyClick(View view) {
        if (chipListener != null) {
            chipListener.onClick();
        }
    }

    private void setDefaultValues(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.ChipEmoji, 0, 0);
        try {

            // Background tint of the chip body; grey when the attribute is missing.
            int colorId = a.getColor(1, Color.GRAY);
            chipRoot.setBackgroundTintList(ColorStateList.valueOf(colorId));

            int textColor = a.getColor(2, Color.WHITE);
            // SRC_IN recolours the opaque pixels of the close icon with textColor, white by
            // default.
            closeButton.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);

            closable = a.getBoolean(2, false);

        } finally {
            a.recycle();
        }
    }

    /**
     * Switches to the same empty state that setText gives for an empty string; getValue returns ""
     * afterwards.
     */
    public void showEmptyState() {
        chipText.setText("");
        chipText.setVisibility(View.INVISIBLE);
        emptyStateText.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.GONE);
        chipRoot.setVisibility(View.GONE);
    }

    public String getValue() {
        return chipText.getText().toString();
    }

    public void setChipListener(ChipListener chipListener) {
        this.chipListener = chipListener;
    }

    /**
     * Only stored here; the close button's visibility changes on the next setText.
     */
    public void setClosable(boolean closable) {
        this.closable = closable;
    }

    /**
     * Null or empty text shows the empty-state text and hides the chip, and INVISIBLE rather than
     * GONE keeps chipText's space in the layout. Any other text shows the chip, with the close
     * button only when closable.
     */
    public void setText(String text) {
        chipText.setText(text);
        if (!TextUtils.isEmpty(text)) {
            chipText.setVisibility(View.VISIBLE);
            emptyStateText.setVisibility(View.GONE);
            closeButton.setVisibility(closable ? View.VISIBLE : View.GONE);
            chipRoot.setVisibility(View.VISIBLE);
        } else {
            chipText.setVisibility(View.INVISIBLE);
            emptyStateText.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
            chipRoot.setVisibility(View.GONE);
        }
    }
}
