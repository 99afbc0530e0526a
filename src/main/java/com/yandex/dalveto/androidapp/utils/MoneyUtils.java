package com.yandex.dalveto.androidapp.utils;

import java.util.Locale;

/**
 * Formats amounts as text with a trailing " $", using two decimals and the separators of the
 * device locale.
 */
public class MoneyUtils {
    public static String formatRange(double minValue, double maxValue) {
        // For example, 1.5 and 3 give "1.50–3.00 $" in an English locale, joined by an en dash.
        return String.format(Locale.getDefault(), "%.2f\u2013%.2f $", minValue, maxValue);
    }

    public static String formatter(double value) {
        return String.format(Locale.getDefault(), "%.2f $", value);
    }

    public static String formatter(String value) {
        return String.format(Locale.getDefault(), "%s $", value);
    }

}
