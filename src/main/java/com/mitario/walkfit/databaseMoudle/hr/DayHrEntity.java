/*
 * Stores one heart-rate reading as a LiteOrm row keyed by a dataId the app assigns itself. The
 * reading is the int count. The date text dateStr is stored beside the full time text, and isSync
 * starts false until setSync changes it.
 */
package com.mitario.walkfit.databaseMoudle.hr;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

/**
 * One heart-rate value; time is "yyyy-MM-dd HH:mm:ss".
 */
public class DayHrEntity implements Serializable {

    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;
    private String userId;
    private String dateStr;
    private String time;
    /**
     * The reading itself. It is an int, so fractional values cannot be kept.
     */
    private int count;
    private int type;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSync(boolean isSync) {
        this.isSync = isSync;
    }

}
