/*
 * Holds summed step, distance and calorie totals as ints for one day, week or month. year and
 * weekIndex can be set to name a week but have no getters here.
 */
package com.mitario.walkfit.databaseMoudle.step;

/**
 * Step totals of a day, week or month.
 */
public class DbCountStepBean {

    private int step;
    private int distance;
    private int calorie;
    private int year;
    private int weekIndex;

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setWeekIndex(int weekIndex) {
        this.weekIndex = weekIndex;
    }

}
