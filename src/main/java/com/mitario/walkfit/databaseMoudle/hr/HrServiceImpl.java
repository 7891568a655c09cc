/*
 * Singleton data-access service for stored heart-rate samples, built on the liteOrm instance
 * inherited from BaseService. Row lookups go through LiteOrm QueryBuilder, while per-hour averages
 * and min/avg/max summaries use raw SQL against tabName on a readable database. Day filters apply
 * SQLite date() to both the column and the argument, so an argument may be a plain yyyy-MM-dd
 * string or a full timestamp. delete relies on the time_userId form of dataId that HrUtils builds
 * for each sample.
 */
package com.mitario.walkfit.databaseMoudle.hr;

import android.database.Cursor;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.mitario.walkfit.databaseMoudle.abs.BaseService;
import com.mitario.walkfit.databaseMoudle.util.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HrServiceImpl extends BaseService<DayHrEntity> {

    private static final HrServiceImpl ourInstance = new HrServiceImpl();

    /**
     * Table name used in the raw SQL below: the class name with dots turned into underscores, e.g.
     * com_mitario_walkfit_databaseMoudle_hr_DayHrEntity.
     */
    String tabName = DayHrEntity.class.getName().replaceAll("\\.", "_");

    public static HrServiceImpl getInstance() {
        return ourInstance;
    }

    private HrServiceImpl() {
    }


    /**
     * Returns every sample of the user, newest day first by dateStr; the order of samples within
     * one day is left to the database.
     */
    @Override
    public List<DayHrEntity> ListAllData(String userId) {
        return liteOrm.query(QueryBuilder.create(DayHrEntity.class)
                .where("userId=?", userId)
                .appendOrderDescBy("dateStr")
        );
    }


    /**
     * Returns the samples of one calendar day, latest time first; listHrListByAsc below runs the
     * same query oldest first.
     */
    public List<DayHrEntity> listHrListByDesc(String userId, String date) {

        return liteOrm.query(QueryBuilder
                .create(DayHrEntity.class)
                .where("userId=? and date(dateStr)=date(?)", userId, date)
                .appendOrderDescBy("time")
        );
    }

    public List<DayHrEntity> listHrListByAsc(String userId, String date) {

        return liteOrm.query(QueryBuilder
                .create(DayHrEntity.class)
                .where("userId=? and date(dateStr)=date(?)", userId, date)
                .appendOrderAscBy("time")
        );
    }


    /**
     * 获取某一天，24小时中每个小时的平均心率
     *
     * @param userId
     * @param date   yyyy-MM-dd
     * @return
     */
    public List<DayHrEntity> listAvgByDay(String userId, String date) {
        List<DayHrEntity> list = new ArrayList<>();
        // Groups by the hour of the time column, where values like yyyy-MM-dd HH:mm:ss give 00 to
        // 23. Hours without samples produce no row, so the list can hold fewer than 24 entries.
        // This filter reads time, not dateStr.
        String sql = " select  strftime('%H',time) as  time,  avg(count) as count  from " + tabName
                + " where userId =  ?  and date(time) =date(?) group by strftime('%H',time) ";

        // String.valueOf turns a null userId into the text "null" rather than binding SQL NULL.
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql,
                new String[]{String.valueOf(userId), String.valueOf(date)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                DayHrEntity hrEntity = new DayHrEntity();
                // time receives only the two-digit hour, such as 07, not a full timestamp.
                hrEntity.setTime(cursor.getString(0));
                // avg yields a real, and intValue truncates it, so 72.6 becomes 72.
                hrEntity.setCount(Double.valueOf(cursor.getString(1)).intValue());
                list.add(hrEntity);
            }
            cursor.close();
        }

        return list;
    }

    /**
     * Always returns null; there is no first-record lookup for heart rate.
     */
    @Override
    public DayHrEntity findFirst(String userId) {
        return null;
    }

    @Override
    public DayHrEntity findLast(String userId) {
        // Loads all of the user's samples sorted newest time first and keeps the head; returns
        // null when there are none.
        List<DayHrEntity> lists = liteOrm.query(QueryBuilder.create(DayHrEntity.class)
                .where("userId=?", userId)
                .appendOrderDescBy("time"));

        if (lists != null && lists.size() > 0) {
            return lists.get(0);
        }
        return null;
    }

    public DayHrEntity findLast(String userId, String date) {
        // Same as findLast(userId), restricted to one calendar day.
        List<DayHrEntity> lists = liteOrm.query(QueryBuilder
                .create(DayHrEntity.class)
                .where("userId=? and date(dateStr)=date(?)", userId, date)
                .appendOrderDescBy("time"));
        if (lists != null && lists.size() > 0) {
            return lists.get(0);
        }
        return null;
    }


    /**
     * Always returns null; for one day's data use findLast(userId, date) or listHrListByDesc.
     */
    @Override
    public DayHrEntity findToday(String userId) {
        return null;
    }


    public void delete(String dataId) {
        // dataId is time_userId as built in HrUtils, so this removes that one sample for that user
        // id.
        liteOrm.delete(WhereBuilder.create(DayHrEntity.class)
                .where("dataId=?", dataId));

    }


    public DbCountHrBean getMaxAvgMin(String userId, String startDate, String endDate) {
        // Returns null only when the database is unavailable or the query throws; an empty date
        // range still yields a bean.
        if (liteOrm == null || liteOrm.getReadableDatabase() == null) return null;
        // The leading select keyword is prepended at rawQuery. An aggregate without GROUP BY
        // always returns one row, and ifnull turns the null aggregates of an empty range into 0,
        // so a range with no samples gives min, avg and max of 0.
        String sql = " ifnull(min(count),0) as min , ifnull(avg(count),0) as avg, ifnull(max(count),0) as max " +
                " from " + tabName + " where   userId=? and date(dateStr) >=date(?) " +
                " and date(dateStr) <=date(?)";

        DbCountHrBean dbCountBean = null;
        Cursor cursor = null;
        try {
            cursor = liteOrm.getReadableDatabase().rawQuery("select " + sql,
                    new String[]{String.valueOf(userId), String.valueOf(startDate), String.valueOf(endDate)});
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    dbCountBean = new DbCountHrBean();
                    // Values are read by column alias and truncated through float, so an average
                    // of 71.8 becomes 71.
                    dbCountBean.setMax(Float.valueOf(cursor.getString(cursor.getColumnIndex("max"))).intValue());
                    dbCountBean.setAvg(Float.valueOf(cursor.getString(cursor.getColumnIndex("avg"))).intValue());
                    dbCountBean.setMin(Float.valueOf(cursor.getString(cursor.getColumnIndex("min"))).intValue());
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dbCountBean;
    }

    /**
     * 获取最近30天的
     *
     * @return
     */
    public List<DayHrEntity> getLast30DayHrList(String userId) {
        List<DayHrEntity> list = null;

        Date d = new Date();
        // Both ends of the range are inclusive: today and the date 30 days back. Up to 31 calendar
        // days of samples come back, newest time first.
        SimpleDateFormat sdf_day = new SimpleDateFormat("yyyy-MM-dd");

        //今天的日期
        String toDay = sdf_day.format(d);
        //30天前
        d = DateTimeUtils.getTheDayAfterDate(d, -30);
        String startDay = sdf_day.format(d);
        list = liteOrm.query(QueryBuilder.create(DayHrEntity.class)
                .where("date(dateStr)<=date(?) and date(dateStr)>=date(?) and userId=?", toDay, startDay, userId)
                .appendOrderDescBy("time"));

        return list;
    }


    // 获取某天的最大、平均、最小心率
    public DbCountHrBean getDayCountData(String userId, String date) {
        // Always returns one row. For a day without samples, date(dateStr) is NULL, so dateString
        // ends up null while max, avg and min are 0 through ifnull.
        String sql = "select  date(dateStr) as date,  ifnull(max(count),0) as max,ifnull(avg(count),0) as avg,ifnull(min(count),0) as min " +
                "   from " + tabName + " where userId =? and  date(dateStr) =date(?)";
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql,
                new String[]{String.valueOf(userId), String.valueOf(date)});
        DbCountHrBean healthRateBeanList = null;
        if (cursor != null) {
            if (cursor.moveToNext()) {
                healthRateBeanList = new DbCountHrBean();
                healthRateBeanList.setDateString(cursor.getString(0));
                // The (int) cast truncates toward zero, as intValue does in getMaxAvgMin.
                healthRateBeanList.setMax((int) Float.valueOf(cursor.getString(1)).floatValue());
                healthRateBeanList.setAvg((int) Float.valueOf(cursor.getString(2)).floatValue());
                healthRateBeanList.setMin((int) Float.valueOf(cursor.getString(3)).floatValue());
            }
            cursor.close();
        }

        return healthRateBeanList;
    }


    public List<DayHrEntity> getNotSyncData(String userId) {
        // Returns the samples of this user whose isSync flag is still false.
        return liteOrm.query(QueryBuilder.create(DayHrEntity.class).where("userId=? and isSync=?", userId, false));
    }

}
