/*
 * Formats an amount given in millionths of a currency unit as a default-locale currency string
 * with exactly two decimals.
 */
package app.util;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class CurrencyFormatter {

    public static String formatCurrency(float fee, String currCode) {
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.getDefault());
        formatter.setMaximumFractionDigits(2);

        formatter.setMaximumIntegerDigits(Integer.MAX_VALUE);
        formatter.setMinimumFractionDigits(2);
        formatter.setMinimumIntegerDigits(1);
        Currency currency = Currency.getInstance(currCode);
        formatter.setCurrency(currency);
        // Divides by one million first, so fee 2500000 with code EUR yields 2.50, laid out per the
        // default locale; an unknown code makes Currency.getInstance throw.
        return formatter.format(fee / 1000000F);
    }
}
