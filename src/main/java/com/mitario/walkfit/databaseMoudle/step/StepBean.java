/*
 * Holds one date's step data for a caller: the date text plus two lists, one of minute-level
 * records and one of daily totals. The class implements Serializable, so an instance can be passed
 * or stored in serialized form along with both lists.
 */
package com.mitario.walkfit.databaseMoudle.step;

import java.io.Serializable;
import java.util.List;

/**
 * 天步数
 */
public class StepBean implements Serializable {
    private String time;//日期
    //天分钟
    private List<DayMinuteStepEntity> dayMinuteStepEntityList = null;
    //总数据
    private List<DayStepEntity> dayStepEntityList;


    public List<DayMinuteStepEntity> getDayMinuteStepEntityList() {
        return dayMinuteStepEntityList;
    }

    public void setDayMinuteStepEntityList(List<DayMinuteStepEntity> dayMinuteStepEntityList) {
        this.dayMinuteStepEntityList = dayMinuteStepEntityList;
    }

    public List<DayStepEntity> getDayStepEntityList() {
        return dayStepEntityList;
    }

    public void setDayStepEntityList(List<DayStepEntity> dayStepEntityList) {
        this.dayStepEntityList = dayStepEntityList;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
