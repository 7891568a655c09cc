/*
 * Stores one user's step totals for a day as a LiteOrm row. The key dataId joins the day and the
 * user, so each user has at most one row per day, and saving the same pair again targets the same
 * key. Counts and the aim are kept as strings, not numbers, with duration defaulting to "0".
 * isSync starts false and changes only through setSync. toString prints every field, isSync
 * included.
 */
package com.mitario.walkfit.databaseMoudle.step;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

/**
 * A day's step totals of one user; dataId is "yyyy-MM-dd_userId".
 */
public class DayStepEntity implements Serializable {

    /**
     * For example, day 2024-03-05 of user abc gives the key 2024-03-05_abc. The key is a plain
     * string, so the app must build it in exactly this shape for rows to match.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;
    private String userId;
    private String dateStr;
    /**
     * These counts are strings, so any caller turning them into numbers has to handle null or
     * non-numeric text. A row that was never given a count keeps null here.
     */
    private String steps;
    private String distance;
    private String calorie;
    /** The band's day totals carry no duration; the upload reads every count as a number. */
    private String duration = "0";
    private String aim;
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

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAim() {
        return aim;
    }

    public void setAim(String aim) {
        this.aim = aim;
    }

    public void setSync(boolean isSync) {
        this.isSync = isSync;
    }

    @Override
    public String toString() {
        // Every value is quoted, including the boolean, so isSync prints as 'false' inside quotes.
        return "DayStepEntity{" +
                "dataId='" + dataId + '\'' +
                ", userId='" + userId + '\'' +
                ", dateStr='" + dateStr + '\'' +
                ", steps='" + steps + '\'' +
                ", distance='" + distance + '\'' +
                ", calorie='" + calorie + '\'' +
                ", duration='" + duration + '\'' +
                ", aim='" + aim + '\'' +
                ", isSync='" + isSync + '\'' +
                '}';
    }

}
