/*
 * Serializable wrapper pairing a day's date string with its DaySleepEntity summary and a
 * minute-level list. saveSleepData(SleepBean) reads only the summary entity.
 */
package com.mitario.walkfit.databaseMoudle.sleep;

import java.io.Serializable;
import java.util.List;

public class SleepBean implements Serializable {
    private String time;// 记录日期 年月日 yyyy-mm-dd 格式
    /**
     * Saved through saveDaySleepData, which ignores it when it is null or lacks a userId or date.
     */
    private DaySleepEntity daySleepEntity;
    private List<DayMinuteSleepEntity> dayMinuteSleepEntityList = null;

    public SleepBean() {
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    public DaySleepEntity getDaySleepEntity() {
        return daySleepEntity;
    }

    public void setDaySleepEntity(DaySleepEntity daySleepEntity) {
        this.daySleepEntity = daySleepEntity;
    }

    @Override
    public String toString() {
        return "SleepBean{" +
                "time='" + time + '\'' +
                ", daySleepEntity=" + daySleepEntity +
                ", dayMinuteSleepEntityList=" + dayMinuteSleepEntityList +
                '}';
    }
}
