/*
 * Text view that parses its initial text as HTML once, at construction.
 */
package com.evveria.app.ui.custom;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HTMLTextView extends AppCompatTextView {
    public HTMLTextView(Context context) {
        super(context);
        applyHtml();
    }

    public HTMLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyHtml();
    }

    public HTMLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyHtml();
    }

    private void applyHtml(){
        // Runs after the superclass has applied XML attributes, so text set in layout XML is
        // rendered as HTML; text set later with setText is shown as given.
        setText(Html.fromHtml(getText().toString()));
    }
}
