/*
 * Shifts a date by whole days or months with Calendar and offers one shared "yyyy-MM-dd"
 * formatter.
 */
package com.mitario.walkfit.databaseMoudle.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Day and month shifts, and the "yyyy-MM-dd" format the tables use.
 */
public class DateUtils {
    public static SimpleDateFormat yyyyMMddSmp = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * A negative days value moves the date back. Month and year ends roll over, so Dec 31 plus 1
     * day gives Jan 1.
     */
    public static Date getTheDayAfterDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    /**
     * Calendar clamps to the end of the month, so Jan 31, 2024 plus 1 month gives Feb 29, 2024.
     */
    public static Date getTheMonthAfterDate(Date date, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }
}
