/*
 * Stores one temperature reading as a LiteOrm row with an app-assigned dataId. The date text is
 * stored beside the full time text, and isSync starts false until setSync changes it.
 */
package com.mitario.walkfit.databaseMoudle.temp;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

/**
 * One temperature value in °C; time is "yyyy-MM-dd HH:mm:ss".
 */
public class DayTempEntity implements Serializable {

    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;
    private String userId;
    private String dateStr;
    private String time;
    /**
     * This is a float, unlike the int heart-rate count, so tenths of a degree such as 36.5 are
     * kept.
     */
    private float count;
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

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }

    public void setSync(boolean isSync) {
        this.isSync = isSync;
    }

}
