/*
 * Rounds or parses floats, falling back to String.format with Locale.CHINA and the caller's
 * pattern, and then to 0, when an earlier attempt throws.
 */
package com.mitario.walkfit.utils;

import java.text.DecimalFormat;
import java.util.Locale;

public class FloatUtil {

    public static float specificDecimalPlaces(float number, String pattern) {
        try {
            // The fixed "#.00" pattern is used here, not the argument: 3.14159 formats to "3.14"
            // and parses to 3.14f, while a default locale that writes a comma decimal makes
            // parseFloat throw.
            DecimalFormat df = new DecimalFormat("#.00");
            String format = df.format(number);
            return Float.parseFloat(format);
        } catch (Exception e) {
            try {
                return Float.parseFloat(String.format(Locale.CHINA, pattern, number));

            } catch (Throwable throwable) {
                return 0;
            }
        }
    }

    public static float specificDecimalPlaces(String numberString, String pattern) {
        try {
            // A plain numeric string is returned as parsed, with no rounding.
            return Float.parseFloat(numberString);
        } catch (Exception e) {
            try {
                return Float.parseFloat(String.format(Locale.CHINA, pattern, numberString));

            } catch (Throwable throwable) {
                return 0;
            }
        }

    }


}
