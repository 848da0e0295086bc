/*
 * URL span that keeps the link's default styling and click behavior but draws no underline.
 */
package com.evveria.app.ui.custom;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class URLSpanNoUnderline extends URLSpan {
    public URLSpanNoUnderline(String url) {
        super(url);
    }
    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        // Runs after super so that it overrides the underline flag the superclass set.
        paint.setUnderlineText(false);
    }
}
