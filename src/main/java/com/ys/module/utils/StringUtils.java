/*
 * Null-tolerant checks and a display mask for the account forms: every check returns false for
 * null, and the two string helpers return an empty string for null instead of throwing.
 */
package com.ys.module.utils;

import java.util.regex.Pattern;

/**
 * String checks for the account forms.
 */
public class StringUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Accepts an optional leading plus followed by 6 to 15 digits; spaces, dashes or brackets make
     * the match fail.
     */
    private static final Pattern PHONE = Pattern.compile("^\\+?\\d{6,15}$");

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    public static boolean isPhone(String s) {
        return s != null && PHONE.matcher(s).matches();
    }

    /** null as "". */
    public static String nullTanst(String s) {
        return s == null ? "" : s;
    }

    /** A phone number or address for display, its middle hidden: "13812345678" → "138****5678". */
    public static String getNumber(String s) {
        if (s == null) return "";
        // Strings under 7 characters come back unmasked; at exactly 7 the loop adds no stars, so
        // "1234567" also comes back unchanged.
        if (s.length() < 7) return s;
        int end = s.length() - 4;
        StringBuilder sb = new StringBuilder(s.substring(0, 3));
        for (int i = 3; i < end; i++) sb.append('*');
        return sb.append(s.substring(end)).toString();
    }
}
