/*
 * Holds one period's heart-rate summary as ints, so the average arrives already rounded or cut by
 * whoever computed it. dateString can be set but has no getter here.
 */
package com.mitario.walkfit.databaseMoudle.hr;

/**
 * Highest, average and lowest heart rate of a period.
 */
public class DbCountHrBean {

    private String dateString;
    private int max;
    private int avg;
    private int min;

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getAvg() {
        return avg;
    }

    public void setAvg(int avg) {
        this.avg = avg;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

}
