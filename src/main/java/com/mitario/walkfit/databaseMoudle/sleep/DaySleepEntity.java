/*
 * Stores one night's sleep as a LiteOrm row whose key dataId the app assigns itself. The stage
 * totals are plain ints. The per-segment detail is stored as one JSON string, with itemCount and
 * the two time offsets kept beside it. isSync starts false and changes only through setSync.
 */
package com.mitario.walkfit.databaseMoudle.sleep;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

/**
 * One night's sleep, keyed by the evening's date; minutes of deep, light and awake sleep,
 * the segments as JSON.
 */
public class DaySleepEntity implements Serializable {

    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;
    private String userId;
    /**
     * Because the row uses the evening's date, a night that runs past midnight stays on the day it
     * began. For example, sleep from 23:00 on the 4th to 07:00 on the 5th is filed under the 4th.
     */
    private String date;
    private int deep;
    private int light;
    private int awake;
    private int itemCount;
    /**
     * The segments are kept as one JSON string, so no second table is needed and readers must
     * parse it. Nothing here checks the string against itemCount.
     */
    private String jsonDetails;
    private int startTimeOffset;
    private int endTimeOffset;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDeep() {
        return deep;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public int getAwake() {
        return awake;
    }

    public void setAwake(int awake) {
        this.awake = awake;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public String getJsonDetails() {
        return jsonDetails;
    }

    public void setJsonDetails(String jsonDetails) {
        this.jsonDetails = jsonDetails;
    }

    public int getStartTimeOffset() {
        return startTimeOffset;
    }

    public void setStartTimeOffset(int startTimeOffset) {
        this.startTimeOffset = startTimeOffset;
    }

    public int getEndTimeOffset() {
        return endTimeOffset;
    }

    public void setEndTimeOffset(int endTimeOffset) {
        this.endTimeOffset = endTimeOffset;
    }

    public void setSync(boolean isSync) {
        this.isSync = isSync;
    }

}
