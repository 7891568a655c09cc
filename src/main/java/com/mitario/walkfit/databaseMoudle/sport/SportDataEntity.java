/*
 * Holds one workout as a LiteOrm row: distance in metres, start time, duration in seconds,
 * calories, sport type, owning user, route coordinates as a JSON string, a record id and a sync
 * flag. SportServiceImpl saves, lists, deletes and sums these rows by user.
 */
package com.mitario.walkfit.databaseMoudle.sport;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/***
 * 单次运动数据存储 实体
 */

public class SportDataEntity implements Serializable{

    /**
     * With AssignType.BY_MYSELF, LiteOrm does not generate the key, so the caller must set dataId
     * before saving.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String dataId;

    //运动距离(M)
    private float sportDistanceM;

    //运动开始时间
    private long startDate;

    //运动所用时间  秒
    private int timeLengthBySecond;

    // 卡路里
    private int calorie;

    // 运动类型
    private int sportType;

    //对应的用户
    private String userId;

    //运动路径的 坐标点
    private String coordinateJsonStr = null;

    //该运动轨迹的唯一标识
    private String recordId;
    //是否同步
    private boolean isSync = false;


    public float getSportDistanceM() {
        return sportDistanceM;
    }

    public void setSportDistanceM(float sportDistanceM) {
        this.sportDistanceM = sportDistanceM;
    }

    /**
     * SportServiceImpl's monthly total reads startDate as Unix seconds, and its single save skips
     * any entity whose startDate is 0.
     */
    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public int getTimeLengthBySecond() {
        return timeLengthBySecond;
    }

    public void setTimeLengthBySecond(int timeLengthBySecond) {
        this.timeLengthBySecond = timeLengthBySecond;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getCoordinateJsonStr() {
        return coordinateJsonStr;
    }

    public void setCoordinateJsonStr(String coordinateJsonStr) {
        this.coordinateJsonStr = coordinateJsonStr;
    }

    /**
     * SportServiceImpl picks out unsynced rows by querying isSync=false.
     */
    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    /**
     * Leaves out calorie and sportType.
     */
    @Override
    public String toString() {
        return "SportDataEntity{" +
                "dataId='" + dataId + '\'' +
                ", sportDistanceM=" + sportDistanceM +
                ", startDate=" + startDate +
                ", timeLengthBySecond=" + timeLengthBySecond +
                ", userId='" + userId + '\'' +
                ", coordinateJsonStr='" + coordinateJsonStr + '\'' +
                ", recordId='" + recordId + '\'' +
                ", isSync=" + isSync +
                '}';
    }
}
