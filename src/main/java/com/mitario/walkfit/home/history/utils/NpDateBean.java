package com.mitario.walkfit.home.history.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * A period of the history screens: a day, a week (Monday to Sunday, as week_array lists the days)
 * or a month, counted back or forward from a date.
 */
public class NpDateBean {
    private final Date startDate;
    private final Date endDate;

    private NpDateBean(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    private static Calendar dayOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** The day dayOffset days from base. */
    public static NpDateBean getDayDateBean(Date base, int dayOffset) {
        Calendar c = dayOf(base);
        c.add(Calendar.DATE, dayOffset);
        return new NpDateBean(c.getTime(), c.getTime());
    }

    /** The Monday-to-Sunday week weekOffset weeks from the one holding base. */
    public static NpDateBean getWeekDateBean(Date base, int weekOffset) {
        Calendar c = dayOf(base);
        c.add(Calendar.DATE, 7 * weekOffset);
        int fromMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DATE, -fromMonday);
        Date start = c.getTime();
        c.add(Calendar.DATE, 6);
        return new NpDateBean(start, c.getTime());
    }

    /** The month monthOffset months from the one holding base, first to last day. */
    public static NpDateBean getMonthDateBean(Date base, int monthOffset) {
        Calendar c = dayOf(base);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, monthOffset);
        Date start = c.getTime();
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new NpDateBean(start, c.getTime());
    }

    /** The number of days of the month holding date. */
    public static int getDaysOfMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }
}
