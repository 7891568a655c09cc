/*
 * Holds one alarm as plain int fields, each with a getter and setter. Nothing checks ranges, so
 * the slot and the repeat bitmask keep whatever values the caller sets. Because the class is
 * Serializable, a whole alarm can be put into an Intent or Bundle.
 */
package com.mitario.walkfit.ble.bean;

import java.io.Serializable;

/**
 * One alarm of the band: date, time, its slot (0 to 7) and the repeat days
 * (bit 0 Monday … bit 6 Sunday).
 */
public class AlarmClockBean implements Serializable {

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int serialId;
    /**
     * This is the repeat bitmask. For example, 0x1F sets bits 0 to 4, which selects Monday to
     * Friday, and 0 sets no day.
     */
    private int report;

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

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSerialId() {
        return serialId;
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public int getReport() {
        return report;
    }

    public void setReport(int report) {
        this.report = report;
    }

}
