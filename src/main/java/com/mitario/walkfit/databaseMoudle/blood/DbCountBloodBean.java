/*
 * Holds one period's blood-pressure summary as plain ints: a highest, average and lowest value for
 * each of the high and low series. The period is named by a date text or by year with a week or
 * month index. Because every value is an int, an average set here has already lost any fraction.
 * The period fields have setters only.
 */
package com.mitario.walkfit.databaseMoudle.blood;

/**
 * Highest, average and lowest blood pressure (high and low) of a period.
 */
public class DbCountBloodBean {

    private String dateString;
    /**
     * The H and L fields are separate series. maxH is the highest high value and maxL the highest
     * low value, so the two need not come from the same reading.
     */
    private int maxH;
    private int maxL;
    private int avgH;
    private int avgL;
    private int minH;
    private int minL;
    private int year;
    private int weekIndex;
    private int monthIndex;

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public int getMaxH() {
        return maxH;
    }

    public void setMaxH(int maxH) {
        this.maxH = maxH;
    }

    public int getMaxL() {
        return maxL;
    }

    public void setMaxL(int maxL) {
        this.maxL = maxL;
    }

    public int getAvgH() {
        return avgH;
    }

    public void setAvgH(int avgH) {
        this.avgH = avgH;
    }

    public int getAvgL() {
        return avgL;
    }

    public void setAvgL(int avgL) {
        this.avgL = avgL;
    }

    public int getMinH() {
        return minH;
    }

    public void setMinH(int minH) {
        this.minH = minH;
    }

    public int getMinL() {
        return minL;
    }

    public void setMinL(int minL) {
        this.minL = minL;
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
