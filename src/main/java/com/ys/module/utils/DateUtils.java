package com.ys.module.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the app shows and stores them ("yyyy-MM-dd") and ages from a birthday.
 */
public class DateUtils {
    private static final String[] FORMATS = {"yyyy-MM-dd HH:mm:ss", "HH:mm", "yyyy-MM-dd"};

    /** Today as "yyyy-MM-dd". */
    public static String getDate() {
        return getDate(new Date());
    }

    public static String getDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /**
     * Formats a time in milliseconds (null: now) as type 0 "yyyy-MM-dd HH:mm:ss", 1 "HH:mm" or
     * 2 "yyyy-MM-dd".
     */
    public static String TimeInMillsTrasToDate(Long timeInMillis, int type) {
        Date date = timeInMillis == null ? new Date() : new Date(timeInMillis);
        return new SimpleDateFormat(FORMATS[type], Locale.US).format(date);
    }

    /** Full years from a "yyyy-MM-dd" birthday to today; 0 when there is no valid birthday. */
    public static int getAge(String birthday) {
        if (birthday == null) return 0;
        Date birth;
        try {
            birth = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthday);
        } catch (ParseException e) {
            return 0;
        }
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) age--;
        return Math.max(age, 0);
    }
}
