/*
 * Holds a time of day on a 12-hour clock with a half-day flag, and renders it as a display label.
 */
package com.mitario.walkfit.utils;

import java.io.Serializable;

public class TimeSelectBean implements Serializable {
    //上午下午
    private int am;
    //小时，12小时制
    private int hour;
    //分钟
    private int minutes;


    public TimeSelectBean(int am, int hour, int minutes) {
        this.am = am;
        this.hour = hour;
        this.minutes = minutes;
    }

    public int getAm() {
        return am;
    }

    public void setAm(int am) {
        this.am = am;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    @Override
    public String toString() {
        // An am value of 1 gives the afternoon prefix, and any other value gives the morning
        // prefix. Hour and minutes are padded to two digits, so am 1, hour 7, minutes 5 gives the
        // afternoon prefix followed by "07:05".
        return (am == 1 ? "下午" : "上午") + " " + (hour > 9 ? hour + "" : ("0" + hour)) + ":" + ((minutes > 9 ? minutes + "" : ("0" + minutes)));
    }
}
