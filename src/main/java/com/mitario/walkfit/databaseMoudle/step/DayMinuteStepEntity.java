/*
 * Stores the activity of one 15-minute slot as a LiteOrm row with an app-assigned key. Steps,
 * distance, calorie and duration are int counts for that slot alone. time gives the slot's start
 * to the minute and timeOffset places it within the day. mode is kept beside them, and isSync
 * starts false until setSync changes it.
 */
package com.mitario.walkfit.databaseMoudle.step;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

/**
 * Steps of one 15-minute slot; time is "yyyy-MM-dd HH:mm:00", timeOffset the slot of the day.
 */
public class DayMinuteStepEntity implements Serializable {

    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;
    private String userId;
    /**
     * The seconds are 00 because a slot starts on a whole minute. For example, 2024-03-05 08:30:00
     * is the slot from 08:30 to 08:45.
     */
    private String time;
    private int steps;
    private int distance;
    private int calorie;
    private int duration;
    /**
     * A day holds 24 × 4 = 96 slots. The slot starting at 08:30 has 8 × 4 + 2 = 34 slots before
     * it.
     */
    private int timeOffset;
    private int mode;
    private boolean isSync = false;

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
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

    public void setSync(boolean isSync) {
        this.isSync = isSync;
    }

}
