/*
 * Static string helpers: pulling web URLs out of text, taking the last slash-separated segment,
 * and substring checks for groups and shared-event.
 */
package app.util;

import android.util.Log;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class UrlUtils {

    /**
     * Null input gives an empty list. Otherwise every Patterns.WEB_URL match is added in order of
     * appearance, with duplicates kept.
     */
    public static List<String> extractUrls(String input) {
        List<String> result = new ArrayList<String>();
        if (input != null) {
            Matcher matcher = Patterns.WEB_URL.matcher(input);
            if (matcher != null) {
                while (matcher.find()) {
                    String url = matcher.group();
                    Log.d("", "URL extracted: " + url);
                    result.add(url);
                }
            }
        }
        return result;
    }

    public static String lastSegment(String text) {
        // String.split drops trailing empty strings, so "events/42/" gives "42". Input made only
        // of slashes splits into an empty array, and indexing it throws; null text throws as well.
        return text.split("/")[text.split("/").length - 1];
    }

    public static String lastSegmentOrNull(String text) {
        String[] split = text.split("/");
        // Same result as lastSegment, except that an all-slash input such as "///" returns null
        // instead of throwing.
        if (split.length > 0) {
            return split[split.length - 1];
        }
        return null;
    }

    public static boolean containsGroups(String text) {
        return text.contains("groups");
    }

    public static boolean isSharedEvent(String text) {
        return text.contains("shared-event");
    }
}
