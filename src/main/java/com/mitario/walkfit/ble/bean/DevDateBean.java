/*
 * Keeps a date in the band's short-year form and turns it into "yyyy-MM-dd" text, optionally moved
 * by whole days. The plain setters can place any value in the three fields.
 */
package com.mitario.walkfit.ble.bean;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date as the band sends it: year counted from 2000, month, day.
 */
public class DevDateBean {

    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** "yyyy-MM-dd". */
    public String getFormatDate() {
        return getFormatDate(0);
    }

    /** The date moved by dayOffset days, as "yyyy-MM-dd". */
    public String getFormatDate(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current time of day and other fields, so only the date set below
        // counts and the result does not depend on when the method runs.
        calendar.clear();
        // Calendar months start at 0, so month 3 becomes index 2, and year 24 becomes 2024.
        calendar.set(2000 + year, month - 1, day);
        // Adding days rolls across month and year ends. For example, year 24, month 3, day 1 with
        // offset -1 gives 2024-02-29.
        calendar.add(Calendar.DATE, dayOffset);
        // Locale.US keeps the digits ASCII whatever the device language is.
        return String.format(Locale.US, "%04d-%02d-%02d", calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

}
