/*
 * A Material TextInputEditText wired to the androidx emoji library's EmojiTextViewHelper. It
 * installs the helper's transformation method at construction and routes setAllCaps and setFilters
 * through it. Unlike the AppCompat variants, each constructor calls super directly, so each
 * repeats the setup call, and any new constructor must too.
 */
package com.evveria.app.ui.custom.emojiview;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.emoji.widget.EmojiTextViewHelper;

import com.google.android.material.textfield.TextInputEditText;

public class EmojiTextInputEditText extends TextInputEditText {

    private EmojiTextViewHelper emojiHelper;

    public EmojiTextInputEditText(Context context) {
        super(context);

        getEmojiTextViewHelper().updateTransformationMethod();
    }

    public EmojiTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        getEmojiTextViewHelper().updateTransformationMethod();
    }

    public EmojiTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        getEmojiTextViewHelper().updateTransformationMethod();
    }

    /**
     * Built lazily because overridden setters can run from the superclass constructor; the field
     * has no initializer, so a helper made then is kept.
     */
    private EmojiTextViewHelper getEmojiTextViewHelper() {
        if (emojiHelper == null) {
            emojiHelper = new EmojiTextViewHelper(this);
        }
        return emojiHelper;
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        getEmojiTextViewHelper().setAllCaps(allCaps);
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        super.setFilters(getEmojiTextViewHelper().getFilters(filters));
    }
}
