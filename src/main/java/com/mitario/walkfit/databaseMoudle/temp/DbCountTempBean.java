/*
 * Holds one period's temperature summary, named by a date text or by year with a week or month
 * index. The period fields have setters only.
 */
package com.mitario.walkfit.databaseMoudle.temp;

/**
 * Highest, average and lowest temperature (°C) of a period.
 */
public class DbCountTempBean {

    private String dateString;
    /**
     * These are floats, so an average keeps its fraction. For example, 36.4, 36.6 and 36.9 average
     * to about 36.63.
     */
    private float max;
    private float avg;
    private float min;
    private int year;
    private int weekIndex;
    private int monthIndex;

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public float getAvg() {
        return avg;
    }

    public void setAvg(float avg) {
        this.avg = avg;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setWeekIndex(int weekIndex) {
        this.weekIndex = weekIndex;
    }

    public void setMonthIndex(int monthIndex) {
        this.monthIndex = monthIndex;
    }

}
