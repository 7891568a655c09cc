/*
 * Holds one day's sleep figures as an ORM row, keyed by dataId and tied to a user and a yyyy-MM-dd
 * date string. DevBaseDataUtils.getSleepBean fills only the date and one of the deep, light or
 * wake minute fields in each bean, leaving the others at zero. It logs the result through
 * toString. The other fields are plain properties with getters and setters.
 */
package com.mitario.walkfit.ble.bean;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class DevSleepBean implements Serializable {
    //主键
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;
    //时间编码
    @NotNull
    private String dateTimeStr;//yyyy-MM-dd
    //关联会员ID
    @NotNull
    private String userId;

    //开始睡眠时间
    private int startSleepMinute;
    //浅睡更新
    private int lightMinute;
    //深睡更新
    private int deepMinute;
    private int timeOffset = 0;//时差
    //结束睡眠时间
    private int endSleepMinute;
    //清醒
    private int wakeMinute;

    //醒来次数
    private int wakeCount;

    public DevSleepBean() {
    }


    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDateTimeStr() {
        return dateTimeStr;
    }

    public void setDateTimeStr(String dateTimeStr) {
        this.dateTimeStr = dateTimeStr;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getStartSleepMinute() {
        return startSleepMinute;
    }

    public void setStartSleepMinute(int startSleepMinute) {
        this.startSleepMinute = startSleepMinute;
    }

    public int getLightMinute() {
        return lightMinute;
    }

    public void setLightMinute(int lightMinute) {
        this.lightMinute = lightMinute;
    }

    public int getDeepMinute() {
        return deepMinute;
    }

    public void setDeepMinute(int deepMinute) {
        this.deepMinute = deepMinute;
    }

    public int getEndSleepMinute() {
        return endSleepMinute;
    }

    public void setEndSleepMinute(int endSleepMinute) {
        this.endSleepMinute = endSleepMinute;
    }

    public int getWakeMinute() {
        return wakeMinute;
    }

    public void setWakeMinute(int wakeMinute) {
        this.wakeMinute = wakeMinute;
    }

    public int getWakeCount() {
        return wakeCount;
    }

    public void setWakeCount(int wakeCount) {
        this.wakeCount = wakeCount;
    }

    /**
     * Prints every field except timeOffset, which also has no getter or setter.
     */
    @Override
    public String toString() {
        return "DevSleepBean{" +
                "dataId='" + dataId + '\'' +
                ", dateTimeStr='" + dateTimeStr + '\'' +
                ", userId='" + userId + '\'' +
                ", startSleepMinute=" + startSleepMinute +
                ", lightMinute=" + lightMinute +
                ", deepMinute=" + deepMinute +
                ", endSleepMinute=" + endSleepMinute +
                ", wakeMinute=" + wakeMinute +
                ", wakeCount=" + wakeCount +
                '}';
    }
}
