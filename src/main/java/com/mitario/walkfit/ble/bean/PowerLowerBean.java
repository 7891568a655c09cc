/*
 * Holds one band switch and its time window as plain int fields, each with a getter and setter.
 * One instance serves any of the listed features. No method checks the values, so a window that
 * crosses midnight is stored unchanged.
 */
package com.mitario.walkfit.ble.bean;

import java.io.Serializable;

/**
 * A switch of the band with its time window (raise to wake, sleep monitoring, do not disturb).
 */
public class PowerLowerBean implements Serializable {

    private int powerSwitch;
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

    /**
     * Leaves every field 0: switch 0 and a window from 00:00 to 00:00.
     */
    public PowerLowerBean() {
    }

    /**
     * The arguments go in the order switch, start hour, start minute, end hour, end minute. All
     * five are ints, so swapped arguments still compile and store the wrong values.
     */
    public PowerLowerBean(int powerSwitch, int startHour, int startMinute, int endHour, int endMinute) {
        this.powerSwitch = powerSwitch;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

}
