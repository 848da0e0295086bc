/*
 * Replaces every URLSpan in a TextView's text with a URLSpanNoUnderline for the same URL and
 * range, then sets the rebuilt text back.
 */
package app.util;

import android.text.SpannableString;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.evveria.app.ui.custom.URLSpanNoUnderline;

public class LinkUnderlineRemover {

    public static void removeUnderlines(TextView textView) {
        SpannableString s = new SpannableString(textView.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            // The span keeps the old start and end with flag value 0; the old span is removed
            // first so only the replacement covers that range.
            s.setSpan(span, start, end, 0);
        }
        textView.setText(s);
    }
}
