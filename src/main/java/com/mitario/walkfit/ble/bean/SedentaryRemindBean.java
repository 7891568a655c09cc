/*
 * Holds the inactivity-reminder settings: the on/off and lunch-break flags, a step threshold, a
 * check period in minutes, start and end hours, and a repeat value. The no-argument constructor
 * keeps the field defaults: both flags off, 150 steps, 60 minutes, hours 8 to 22 and repeat 127.
 * The seven-argument constructor replaces all of them. Nothing checks ranges, or that the start
 * hour comes before the end hour.
 */
package com.mitario.walkfit.ble.bean;

import java.io.Serializable;

//久坐提醒设置
public class SedentaryRemindBean implements Serializable {
    private int lunchBreak=0;//午休标志 0:关闭 1:开启
    private int switchCtr=0;//开关标志位 0:关闭 1:开启
    private int threshold=150;//步数阀值,时间段内达到此步数范围内是坐立或都行走状态,否则算久坐时间.单位:步
    private int time=60;//监测时间,单位:分钟
    private int startTime=8;//提醒开始时间,24小时格式 单位:时
    private int endTime=22;//提醒结束时间,24小时格式 单位:时
    private int repeat=127;//重复选择

    /**
     * The arguments follow field order, and each one overwrites its default, so passing 0 really
     * stores 0.
     */
    public SedentaryRemindBean(int lunchBreak, int switchCtr, int threshold, int time, int startTime, int endTime, int repeat) {
        this.lunchBreak = lunchBreak;
        this.switchCtr = switchCtr;
        this.threshold = threshold;
        this.time = time;
        this.startTime = startTime;
        this.endTime = endTime;
        this.repeat = repeat;
    }

    public SedentaryRemindBean() {
    }

    public int getLunchBreak() {
        return lunchBreak;
    }

    public void setLunchBreak(int lunchBreak) {
        this.lunchBreak = lunchBreak;
    }

    public int getSwitchCtr() {
        return switchCtr;
    }

    public void setSwitchCtr(int switchCtr) {
        this.switchCtr = switchCtr;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    /**
     * Prints all seven settings in declaration order.
     */
    @Override
    public String toString() {
        return "SedentaryRemindBean{" +
                "lunchBreak=" + lunchBreak +
                ", switchCtr=" + switchCtr +
                ", threshold=" + threshold +
                ", time=" + time +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", repeat=" + repeat +
                '}';
    }
}
