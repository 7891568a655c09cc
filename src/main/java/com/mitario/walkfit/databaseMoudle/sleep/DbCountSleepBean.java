/*
 * Plain holder for the average deep, light and awake sleep per day, filled by
 * SleepServiceImpl.avgData from SQL averages. Every field stays 0 when that query finds no data or
 * fails.
 */
package com.mitario.walkfit.databaseMoudle.sleep;

public class DbCountSleepBean {


    /**
     * 平均深度睡眠
     */
    private int avgDeep;
    /**
     * 平均浅睡
     */
    private int avgLight;

    /**
     * 平均清醒
     */
    private int avgAwake;


    public int getAvgDeep() {
        return avgDeep;
    }

    public void setAvgDeep(int avgDeep) {
        this.avgDeep = avgDeep;
    }

    public int getAvgLight() {
        return avgLight;
    }

    public void setAvgLight(int avgLight) {
        this.avgLight = avgLight;
    }

    public int getAvgAwake() {
        return avgAwake;
    }

    public void setAvgAwake(int avgAwake) {
        this.avgAwake = avgAwake;
    }
}
