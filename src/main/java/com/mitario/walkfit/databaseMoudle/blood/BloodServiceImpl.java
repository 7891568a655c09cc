/*
 * Stores a user's blood pressure readings and runs report queries over DayBloodEntity rows, all
 * through one shared instance. Simple lookups go through LiteOrm's QueryBuilder ordered by
 * dateTimeStr. The min/avg/max summaries use raw SQL on tabName, read bpH and bpL aggregates
 * through a Cursor, and truncate them to whole numbers. Date filters apply SQLite's date() to
 * dateTimeStr, so that text has to be in a form SQLite's date functions accept. Rows also carry
 * isSync, so unsent readings can be listed.
 */
package com.mitario.walkfit.databaseMoudle.blood;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.mitario.walkfit.databaseMoudle.abs.BaseService;
import com.mitario.walkfit.databaseMoudle.util.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BloodServiceImpl extends BaseService<DayBloodEntity> {

    private static final BloodServiceImpl ourInstance = new BloodServiceImpl();
    /**
     * The fully qualified class name with dots replaced by underscores; the raw SQL below only
     * works if this matches the table the ORM created for the entity.
     */
    String tabName = DayBloodEntity.class.getName().replaceAll("\\.","_");


    public static BloodServiceImpl getInstance() {
        return ourInstance;
    }

    private BloodServiceImpl() {
    }

    @Override
    public List<DayBloodEntity> ListAllData(String userId) {
        // Newest reading first.
        return liteOrm.query(QueryBuilder.create(DayBloodEntity.class).where("userId=?", userId).appendOrderDescBy("dateTimeStr"));
    }

    @Override
    public DayBloodEntity findLast(String userId) {
        // Loads all of the user's rows newest first and returns the head, or null if there are
        // none.
        List<DayBloodEntity> tempList = liteOrm.query(QueryBuilder.create(DayBloodEntity.class).where("userId=?", userId).appendOrderDescBy("dateTimeStr"));
        if (null != tempList && tempList.size() >= 1) {
            return tempList.get(0);
        }
        return null;
    }

    @Override
    public DayBloodEntity findFirst(String userId) {
        // Same as findLast but in ascending order, so the oldest reading is returned.
        List<DayBloodEntity> tempList = liteOrm.query(QueryBuilder.create(DayBloodEntity.class).where("userId=?", userId).appendOrderAscBy("dateTimeStr"));
        if (null != tempList && tempList.size() >= 1) {
            return tempList.get(0);
        }
        return null;
    }

    @Override
    public DayBloodEntity findToday(String userId) {
        String todayDateString = yyyyMMddSmp.format(new Date());
        // Returns any one of today's rows, since no order is applied.
        List<DayBloodEntity> tempList = liteOrm.query(QueryBuilder.create(DayBloodEntity.class).where("userId=? and date(dateTimeStr)=?", userId, todayDateString));
        if (null != tempList && tempList.size() >= 1) {
            return tempList.get(0);
        }
        return null;
    }

    /**
     * 今天最小值 平均值
     * @param userId  用户id
     * @return  最小值 平均值
     */
    public String[] todayMinAvgMaxBlood(String userId) {

        // Six slots in order: min bpH, min bpL, avg bpH, avg bpL, max bpH, max bpL, each
        // defaulting to "0".
        String[] result = new String[]{"0","0","0","0","0","0"};
        String todayDateString = yyyyMMddSmp.format(new Date());


        String sql = "select min(bpH) as minbpH ,min(bpL) as minbpL , avg(bpH) as avgbpH,avg(bpL) as avgbpL, max(bpH) as maxbpH,max(bpL) as maxbpL from " + tabName + " where date(dateTimeStr)=date(?) and userId=?";
        try {
            // An aggregate without GROUP BY always yields one row; with no readings today each
            // aggregate is NULL, which getString returns as null.
            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql, new String[]{todayDateString, userId});
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    result[0] = cursor.getString(cursor.getColumnIndex("minbpH"));
                    result[1] = cursor.getString(cursor.getColumnIndex("minbpL"));

                    result[2] = cursor.getString(cursor.getColumnIndex("avgbpH"));
                    result[3] = cursor.getString(cursor.getColumnIndex("avgbpL"));

                    result[4] = cursor.getString(cursor.getColumnIndex("maxbpH"));
                    result[5] = cursor.getString(cursor.getColumnIndex("maxbpL"));
                }
                cursor.close();
            }

            for (int j=0;j<result.length;j++) {
                // Nulls become "0" and values are truncated, so an average of "120.6" becomes
                // "120"; if parsing throws, the slots already converted are kept.
                result[j] = result[j] == null ? "0" : Float.valueOf(result[j]).intValue() + "";
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    public List<DayBloodEntity> getLast30DayHrList(String userId) {
        // Covers the day DateTimeUtils gives for an offset of -30 through today, with both ends
        // inclusive.
        String dateFinish = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String dateStart = new SimpleDateFormat("yyyy-MM-dd").format(DateTimeUtils.getTheDayAfterDate(new Date(), -30));
        return liteOrm.query(QueryBuilder.create(DayBloodEntity.class).where("userId=? and date(dateTimeStr)<=date(?) and date(dateTimeStr)>=date(?)", userId, dateFinish, dateStart).appendOrderDescBy("dateTimeStr"));
    }

    public List<DayBloodEntity> listHrListByDesc(String userId, String dateStr) {
        // All of one day's readings, newest first; listHrListByAsc below is the same filter oldest
        // first.
        return liteOrm.query(QueryBuilder.create(DayBloodEntity.class).where("userId=? and date(dateTimeStr)=date(?)", userId, dateStr).appendOrderDescBy("dateTimeStr"));
    }

    public List<DayBloodEntity> listHrListByAsc(String userId, String dateStr) {
        return liteOrm.query(QueryBuilder.create(DayBloodEntity.class).where("userId=? and date(dateTimeStr)=date(?)", userId, dateStr).appendOrderAscBy("dateTimeStr"));
    }

    /**
     * 列出一天的数据按小时平均
     *
     * @param userId
     * @param dateStr
     * @return
     */
    public List<DayBloodEntity> listAvgByDay(String userId, String dateStr) {
        List<DayBloodEntity> dayBloodEntities = new ArrayList<>();

        // Groups the day's readings by hour and reuses the dateTimeStr column to carry the
        // two-digit hour, for example "08". Hours without readings produce no row.
        String allDataSql = " select  strftime('%H',dateTimeStr) as  dateTimeStr,  avg(bpH) as bpH,  avg(bpL) as bpL   from " + tabName + " where userId = ?  and date(dateTimeStr) =date(?) group by strftime('%H',dateTimeStr) ";

        Cursor cursor = liteOrm.getReadableDatabase().rawQuery(allDataSql, new String[]{userId, dateStr});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                DayBloodEntity dayBloodEntity = new DayBloodEntity();
                dayBloodEntity.setDateTimeStr(cursor.getString(0));
                // The hourly averages are truncated to int, so 118.7 becomes 118.
                dayBloodEntity.setBpH(Double.valueOf(cursor.getString(1)).intValue());
                dayBloodEntity.setBpL(Double.valueOf(cursor.getString(2)).intValue());
                dayBloodEntities.add(dayBloodEntity);
            }
            cursor.close();
        }

        return dayBloodEntities;

    }

    public DbCountBloodBean getDayCountData(String userId, String dateStart,String dateEnd) {
        // One summary row over the inclusive range. ifnull turns an empty range into zeros, but
        // the bare date column is then NULL, giving a bean with a null date string rather than a
        // null bean.
        String allDataSql = "select  date(dateTimeStr) as date,  ifnull(max(bpH),0) ,  ifnull(max(bpL),0) ,  ifnull(avg(bpH),0) ,  ifnull(avg(bpL),0) ,  ifnull(min(bpH),0) ,  ifnull(min(bpL),0)     from "+tabName+" where userId =? and  date(dateTimeStr) >=date(?)  and date(dateTimeStr) <=date(?)";
        SQLiteDatabase db =liteOrm.getReadableDatabase();
        Cursor cursor = db.rawQuery(allDataSql, new String[]{userId, dateStart, dateEnd});
        // Null is returned only if rawQuery yields no cursor or no row.
        DbCountBloodBean dbCountBloodBean = null;
        if (null != cursor && cursor.moveToNext()) {
            dbCountBloodBean = new DbCountBloodBean();
            dbCountBloodBean.setDateString(cursor.getString(0));
            dbCountBloodBean.setMaxH(Float.valueOf(cursor.getString(1)).intValue());
            dbCountBloodBean.setMaxL(Float.valueOf(cursor.getString(2)).intValue());
            dbCountBloodBean.setAvgH(Float.valueOf(cursor.getString(3)).intValue());
            dbCountBloodBean.setAvgL(Float.valueOf(cursor.getString(4)).intValue());
            dbCountBloodBean.setMinH(Float.valueOf(cursor.getString(5)).intValue());
            dbCountBloodBean.setMinL(Float.valueOf(cursor.getString(6)).intValue());
        }
        if (cursor != null) {
            cursor.close();
        }
        return dbCountBloodBean;
    }

    public List<DbCountBloodBean> getDayCountData(String userId) {

        List<DbCountBloodBean> dbCountBeans = new ArrayList<>();
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        // One summary row per calendar day that has readings, up to and including today.
        String allDataSql = "select  date(dateTimeStr) as date,  ifnull(max(bpH),0) ,  ifnull(max(bpL),0) ,  ifnull(avg(bpH),0) ,  ifnull(avg(bpL),0) ,  ifnull(min(bpH),0) ,  ifnull(min(bpL),0)     from "+tabName+" where userId =? and date(dateTimeStr)<=date(?) group by date(dateTimeStr)";

        Cursor cursor = liteOrm.getReadableDatabase().rawQuery(allDataSql, new String[]{userId, endDate});
        if (cursor != null) {

            while (cursor.moveToNext()) {
                DbCountBloodBean dbCountBloodBean = new DbCountBloodBean();
                dbCountBloodBean.setDateString(cursor.getString(0));
                dbCountBloodBean.setMaxH(Float.valueOf(cursor.getString(1)).intValue());
                dbCountBloodBean.setMaxL(Float.valueOf(cursor.getString(2)).intValue());
                dbCountBloodBean.setAvgH(Float.valueOf(cursor.getString(3)).intValue());
                dbCountBloodBean.setAvgL(Float.valueOf(cursor.getString(4)).intValue());
                dbCountBloodBean.setMinH(Float.valueOf(cursor.getString(5)).intValue());
                dbCountBloodBean.setMinL(Float.valueOf(cursor.getString(6)).intValue());
                dbCountBeans.add(dbCountBloodBean);
            }
            cursor.close();
        }
        return dbCountBeans;
    }

    public List<DbCountBloodBean> getWeekCountData(String userId) {

        List<DbCountBloodBean> dbCountBeans = new ArrayList<>();

        // The 'weekday 6' modifier moves each reading forward to the next Saturday, or keeps it if
        // it already is one. Sunday-to-Saturday weeks therefore share a group, and that Saturday
        // sets the year and the Monday-based week number %W (00–53).
        String allDataSql = "select  strftime('%Y',dateTimeStr,'weekday 6') as year, strftime('%W',dateTimeStr,'weekday 6') as weekIndex,  ifnull(max(bpH),0) ,  ifnull(max(bpL),0) ,  ifnull(avg(bpH),0) ,  ifnull(avg(bpL),0) ,  ifnull(min(bpH),0) ,  ifnull(min(bpL),0)     from "+tabName+" where userId =? group by strftime('%Y-%W',dateTimeStr,'weekday 6')";

        Cursor cursor = liteOrm.getReadableDatabase().rawQuery(allDataSql, new String[]{userId});
        if (cursor != null) {

            while (cursor.moveToNext()) {
                DbCountBloodBean dbCountBean = new DbCountBloodBean();
                // Integer.valueOf accepts the zero-padded strftime text, so "05" parses to 5.
                dbCountBean.setYear(Integer.valueOf(cursor.getString(0)));
                dbCountBean.setWeekIndex(Integer.valueOf(cursor.getString(1)));
                dbCountBean.setMaxH(Float.valueOf(cursor.getString(2)).intValue());
                dbCountBean.setMaxL(Float.valueOf(cursor.getString(3)).intValue());
                dbCountBean.setAvgH(Float.valueOf(cursor.getString(4)).intValue());
                dbCountBean.setAvgL(Float.valueOf(cursor.getString(5)).intValue());
                dbCountBean.setMinH(Float.valueOf(cursor.getString(6)).intValue());
                dbCountBean.setMinL(Float.valueOf(cursor.getString(7)).intValue());
                dbCountBeans.add(dbCountBean);
            }
            cursor.close();
        }
        return dbCountBeans;
    }


    public List<DbCountBloodBean> getMonthCountData(String userId) {
        List<DbCountBloodBean> dbCountBeans = new ArrayList<>();
        // One summary row per year and month that has readings; the month comes back zero-padded
        // and is parsed to 1–12.
        String allDataSql = " select  strftime('%Y',dateTimeStr) as year, strftime('%m',dateTimeStr) as monthIndex,  ifnull(max(bpH),0) ,  ifnull(max(bpL),0) ,  ifnull(avg(bpH),0) ,  ifnull(avg(bpL),0) ,  ifnull(min(bpH),0) ,  ifnull(min(bpL),0)    from "+tabName+" where userId =? group by strftime('%Y-%m',dateTimeStr) ";

        Cursor cursor = liteOrm.getReadableDatabase().rawQuery(allDataSql, new String[]{userId});
        if (cursor != null) {

            while (cursor.moveToNext()) {
                DbCountBloodBean dbCountBean = new DbCountBloodBean();
                dbCountBean.setYear(Integer.valueOf(cursor.getString(0)));
                dbCountBean.setMonthIndex(Integer.valueOf(cursor.getString(1)));
                dbCountBean.setMaxH(Float.valueOf(cursor.getString(2)).intValue());
                dbCountBean.setMaxL(Float.valueOf(cursor.getString(3)).intValue());
                dbCountBean.setAvgH(Float.valueOf(cursor.getString(4)).intValue());
                dbCountBean.setAvgL(Float.valueOf(cursor.getString(5)).intValue());
                dbCountBean.setMinH(Float.valueOf(cursor.getString(6)).intValue());
                dbCountBean.setMinL(Float.valueOf(cursor.getString(7)).intValue());
                dbCountBeans.add(dbCountBean);
            }
            cursor.close();
        }
        return dbCountBeans;

    }

    public List<DayBloodEntity> getNotSyncData(String userId){
        // Rows whose isSync flag is false, meaning not yet sent.
        return  liteOrm.query(QueryBuilder.create(DayBloodEntity.class).where("userId=? and isSync=?",userId,false));
    }
}
