/*
 * Serializable value holding one minute-level sleep sample: a minute offset from a day's midnight
 * and a sleep-state code. SleepServiceImpl queries these by offset range and parses JSON lists of
 * them from a day record's details.
 */
package com.mitario.walkfit.databaseMoudle.sleep;

import java.io.Serializable;

public class DayMinuteSleepEntity implements Serializable {
    private int timeOffset; // 时间保存:距某天00:00的偏移量,单位是分钟
    private int mode; // 睡眠状态

    public DayMinuteSleepEntity() {
    }

    /**
     * timeOffset counts minutes, so 22:30 is 1350 and 10:00 is 600.
     */
    public DayMinuteSleepEntity(int timeOffset, int mode) {
        this.timeOffset = timeOffset;
        this.mode = mode;
    }

    public int getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(int timeOffset) {
        this.timeOffset = timeOffset;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "DayMinuteSleepEntity{" +
                "timeOffset=" + timeOffset +
                ", mode=" + mode +
                '}';
    }
}
