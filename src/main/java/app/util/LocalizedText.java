/*
 * Text helpers that highlight a substring and read string resources in locales other than the
 * device's.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

import java.util.Locale;

public class LocalizedText {
    /**
     * Finds the match case-insensitively in fullString but applies the span to text at that index,
     * so both must hold the same characters. When partString is missing the index is -1; setSpan
     * then throws, the exception is ignored, and text comes back unhighlighted.
     */
    public static SpannableString highlightText(SpannableString text, String fullString, String partString, int color) {
        int index = fullString.toUpperCase().indexOf(partString.toUpperCase());

        try {
            text.setSpan(new BackgroundColorSpan(color), index, index + partString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception ignored) { }

        return text;
    }

    public static Resources getLocalizedResources(Context context, Locale desiredLocale) {
        Configuration conf = context.getResources().getConfiguration();
        // Copying the configuration keeps the setLocale change from altering the context's own
        // resources.
        conf = new Configuration(conf);
        conf.setLocale(desiredLocale);
        Context localizedContext = context.createConfigurationContext(conf);
        return localizedContext.getResources();
    }

    /**
     * Builds one string holding the resource formatted with s in English, Italian, German and
     * French. Each translation sits under its header line, with blank lines between blocks.
     */
    public static String getMultiLanguageText(Context context, int resource, String s) {
        StringBuilder result = new StringBuilder();
        String en = "-----ENGLISH-----";
        result.append(en)
                .append("\n\n")
                .append(getLocalizedResources(context, Locale.ENGLISH).getString(resource, s));

        String it = "-----ITALIAN-----";
        result.append("\n\n")
                .append(it)
                .append("\n\n")
                .append(getLocalizedResources(context, Locale.ITALIAN).getString(resource, s));

        String de = "-----GERMAN-----";
        result.append("\n\n")
                .append(de)
                .append("\n\n")
                .append(getLocalizedResources(context, Locale.GERMAN).getString(resource, s));

        String fr = "-----FRANCE-----";
        result.append("\n\n")
                .append(fr)
                .append("\n\n")
                .append(getLocalizedResources(context, Locale.FRANCE).getString(resource, s));

        return result.toString();
    }
}
