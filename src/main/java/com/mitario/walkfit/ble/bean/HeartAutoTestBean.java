/*
 * Holds the band's automatic-measuring settings as plain int fields, each with a getter and
 * setter. No method checks or converts a value, so the two switch flags, the interval and the
 * window's hours and minutes stay exactly as set. Because the class is Serializable, the whole
 * setting can be put into an Intent or Bundle.
 */
package com.mitario.walkfit.ble.bean;

import java.io.Serializable;

/**
 * Automatic measuring on the band: switch, measuring during sleep, interval in minutes and the
 * time window.
 */
public class HeartAutoTestBean implements Serializable {

    private int powerSwitch;
    private int heartSleep;
    private int cycle;
    /**
     * The window is kept as separate hour and minute fields. Nothing here requires start to come
     * before end, so a window such as 22:00 to 06:00 is stored as is.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    public int getPowerSwitch() {
        return powerSwitch;
    }

    public void setPowerSwitch(int powerSwitch) {
        this.powerSwitch = powerSwitch;
    }

    public int getHeartSleep() {
        return heartSleep;
    }

    public void setHeartSleep(int heartSleep) {
        this.heartSleep = heartSleep;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

}
