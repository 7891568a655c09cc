/*
 * Stores one blood-pressure reading as a LiteOrm row. The primary key dataId is assigned by the
 * app (AssignType.BY_MYSELF), so it has to be set through setDataId before the row is saved. The
 * high and low values are plain ints.
 */
package com.mitario.walkfit.databaseMoudle.blood;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

/**
 * One blood-pressure value (high and low); dateTimeStr is "yyyy-MM-dd HH:mm:ss".
 */
public class DayBloodEntity implements Serializable {

    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;
    private String userId;
    private String dateTimeStr;
    private int bpH;
    private int bpL;
    /**
     * This starts false for each new reading and changes only through setSync.
     */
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

    public String getDateTimeStr() {
        return dateTimeStr;
    }

    public void setDateTimeStr(String dateTimeStr) {
        this.dateTimeStr = dateTimeStr;
    }

    public int getBpH() {
        return bpH;
    }

    public void setBpH(int bpH) {
        this.bpH = bpH;
    }

    public int getBpL() {
        return bpL;
    }

    public void setBpL(int bpL) {
        this.bpL = bpL;
    }

    public void setSync(boolean isSync) {
        this.isSync = isSync;
    }

}
