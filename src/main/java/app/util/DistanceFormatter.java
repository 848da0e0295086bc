/*
 * Formats distances given in meters as short text and parses numeric strings with a fallback.
 */
package app.util;

import java.util.Locale;

public class DistanceFormatter {
    private final String kmPattern = "%.2f km";
    private final String meterPattern = "%d m";

    /**
     * Values from 1000 up show kilometres with two decimals; smaller values show whole metres,
     * truncated toward zero. Locale.ROOT keeps a dot as the decimal separator. Example: 2500 gives
     * "2.50 km" and 999.9 gives "999 m".
     */
    public String formatDistance(double distanceMeters) {
        if (distanceMeters >= 1000) {
            return String.format(Locale.ROOT, kmPattern, distanceMeters / 1000f);
        }
        return String.format(Locale.ROOT, meterPattern, (int) distanceMeters);
    }

    /**
     * Any parse failure returns defaultValue instead of throwing.
     */
    public Double parseDoubleOrDefault(String infoDistance, double defaultValue) {
        try {
            return Double.parseDouble(infoDistance);
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

}
