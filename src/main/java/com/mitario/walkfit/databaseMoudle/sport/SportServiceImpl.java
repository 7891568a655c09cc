/*
 * Wraps the LiteOrm database for single-workout records. It saves one record or a list, lists a
 * user's workouts newest first or only the unsynced ones, deletes by dataId, and sums distance
 * through raw SQL. All callers share one instance, whose LiteOrm handle and table name are set
 * once when that instance is created.
 */
package com.mitario.walkfit.databaseMoudle.sport;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.ys.module.log.LogUtils;
import com.mitario.walkfit.databaseMoudle.DbCfgUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class SportServiceImpl {
    private SportServiceImpl() {
    }

    private final static SportServiceImpl ourInstance = new SportServiceImpl();

    public static SportServiceImpl getInstance() {
        return ourInstance;
    }

    private LiteOrm liteOrm;
    private String tabName;

    {
        // The raw SQL below names the table by this string: the entity's full class name with the
        // dots turned to underscores.
        liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
        tabName = SportDataEntity.class.getName().replaceAll("\\.", "_");
    }

    /**
     * 保存一个数据，不存在就插入，存在就修改
     *
     * @param sportDataEntity
     */
    public void save(SportDataEntity sportDataEntity) {
        // A record with an empty userId or a zero startDate is dropped without notice; the list
        // overload makes no such check.
        if (TextUtils.isEmpty(sportDataEntity.getUserId()) || sportDataEntity.getStartDate() == 0) {
            return;
        }
        LogUtils.e("保存一个运动数据:" + new Gson().toJson(sportDataEntity));
        liteOrm.save(sportDataEntity);
    }

    /**
     * 保存一个运动的集合
     *
     * @param sportDataEntityList
     */
    public void save(List<SportDataEntity> sportDataEntityList) {
        LogUtils.e("保存一个运动数据列表[]:" + new Gson().toJson(sportDataEntityList));
        liteOrm.save(sportDataEntityList);
    }


    /**
     * 获得所有的运动数据
     */
    public List<SportDataEntity> getAllSportDataList(String userId) {
        // appendOrderDescBy puts the most recent startDate first.
        List<SportDataEntity> sportDataEntityList = liteOrm.query(QueryBuilder.create(SportDataEntity.class).where("userId=?", userId).appendOrderDescBy("startDate"));
        return sportDataEntityList;
    }

    /**
     * 获得所有未同步的运动数据
     */
    public List<SportDataEntity> getAllNotSyncSportDataList(String userId) {
        List<SportDataEntity> sportDataEntityList = liteOrm.query(QueryBuilder.create(SportDataEntity.class).where("userId=? and isSync=?", userId, false).appendOrderDescBy("startDate"));
        return sportDataEntityList;
    }


    /***
     * 查询 这个月 App运动的总距离（米）
     * @param userId
     * @return
     */
    public int totalThisMonthTotalDistanceM(String userId) {
        SimpleDateFormat templateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time = templateFormat.format(System.currentTimeMillis());
        // Today's yyyy-MM-dd string is cut to year-month by strftime and compared with each
        // startDate, which is read as Unix seconds in local time; ifnull turns a month with no
        // rows into 0.
        String sql = "select ifnull(sum(sportDistanceM),0) as sportDistanceM from " + tabName + " where strftime('%Y-%m',startDate,'unixepoch','localtime')=strftime('%Y-%m',?) and userId=?";
        int sportDistanceM = 0;
        try {
            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql, new String[]{time, userId});
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    // The sum comes back as a string, is parsed as a double and is truncated to an
                    // int, so 1234.7 metres gives 1234; any exception makes the method return 0.
                    sportDistanceM = Double.valueOf(cursor.getString(cursor.getColumnIndex("sportDistanceM"))).intValue();
                } else {
                    sportDistanceM = 0;
                }
                cursor.close();
            }
            return sportDistanceM;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 统计运动里程
     * @param userId 用户
     * @param sportType 运动类型
     * @return
     */
    public int totalDistanceM(String userId, int sportType) {
        // The int sportType is written into the SQL as a quoted literal, while userId is bound as
        // a parameter.
        String sql = " select ifnull(sum(sportDistanceM),0) as sportDistanceM from " + tabName + " where userId=? and sportType = '" + sportType + "'";
        int sportDistanceM = 0;
        try {
            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql, new String[]{userId});
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    // This only logs the first column as an int; the returned value comes from the
                    // string read on the next line.
                    LogUtils.e("" + cursor.getInt(0));
                    sportDistanceM = Double.valueOf(cursor.getString(cursor.getColumnIndex("sportDistanceM"))).intValue();
                } else {
                    sportDistanceM = 0;
                }
                cursor.close();
            }
            return sportDistanceM;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 统计所有的运动里程
     * @param userId
     * @return
     */
    public int totalDistanceM(String userId) {
        String sql = " select ifnull(sum(sportDistanceM),0) as sportDistanceM from " + tabName + " where userId=?";
        int sportDistanceM = 0;
        try {
            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql, new String[]{userId});
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    LogUtils.e("" + cursor.getInt(0));
                    sportDistanceM = Double.valueOf(cursor.getString(cursor.getColumnIndex("sportDistanceM"))).intValue();
                } else {
                    sportDistanceM = 0;
                }
                cursor.close();
            }
            return sportDistanceM;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public List<SportDataEntity> getUserAllNotSyncData(String userId) {
        // Same filter as getAllNotSyncSportDataList, but with no ordering.
        return liteOrm.query(QueryBuilder.create(SportDataEntity.class).where("userId=? and isSync =?", userId, false));
    }

	public void delete(String dataId) {
        // dataId is the primary key, so at most one row matches.
        liteOrm.delete(WhereBuilder.create(SportDataEntity.class).where("dataId=?", dataId));
    }
}
