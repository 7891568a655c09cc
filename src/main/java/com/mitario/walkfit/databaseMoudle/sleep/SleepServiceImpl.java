/*
 * Singleton data-access service for sleep records, built on the inherited liteOrm. Day summaries
 * (DaySleepEntity) are keyed by a dataId of date_userId. Several readers count a day only when it
 * holds at least eight items, either through the itemCount column or through the size of the
 * parsed JSON minute list. Minute samples are fetched by timeOffset windows, and
 * getWeekMonthAndYearData turns day summaries into chart points in hours, using getDaySleepData
 * for each day and totalYearData for each month.
 */
package com.mitario.walkfit.databaseMoudle.sleep;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.ys.module.log.LogUtils;
import com.mitario.walkfit.databaseMoudle.abs.BaseService;
import com.mitario.walkfit.databaseMoudle.util.DateUtils;
import com.mitario.walkfit.viewModule.history.HistoryDataBean;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SleepServiceImpl extends BaseService<DaySleepEntity> {

    private static final SleepServiceImpl ourInstance = new SleepServiceImpl();

    public static SleepServiceImpl getInstance() {
        return ourInstance;
    }

    private SleepServiceImpl() {
    }


    /**
     * Table name for raw SQL: the DaySleepEntity class name with dots replaced by underscores.
     */
    private String tabName = DaySleepEntity.class.getName().replaceAll("\\.", "_");
    /**
     * Formats for chart axis labels: month/day for the week and month views, year-month for the
     * twelve-month view.
     */
    private SimpleDateFormat MMddSmp = new SimpleDateFormat("MM/dd");
    private SimpleDateFormat yyyyMMSmp = new SimpleDateFormat("yyyy-MM");


    /**
     * 保存睡眠数据
     */
    public void saveSleepData(SleepBean sleepBean) {
        // Goes through saveDaySleepData, so the same null, userId and date checks and the dataId
        // assignment apply; the bean's minute list is not saved.
        saveDaySleepData(sleepBean.getDaySleepEntity());
    }

    /**
     * 保存睡眠数据
     *
     * @param daySleepEntityList
     */
    public void saveSleepData(List<DaySleepEntity> daySleepEntityList) {

        // Saves the list as given, without the checks or the dataId assignment done in
        // saveDaySleepData.
        liteOrm.save(daySleepEntityList);
    }


    /**
     * Always returns null, as does findLast below; getLastSleep returns the latest record.
     */
    @Override
    public DaySleepEntity findFirst(String userId) {
        return null;
    }

    @Override
    public DaySleepEntity findLast(String userId) {
        return null;
    }

    /**
     * 获取最后的睡眠数据
     *
     * @param userId
     * @return
     */
    public DaySleepEntity getLastSleep(String userId) {
        // Sorts by the date column, newest first, and keeps one row.
        List<DaySleepEntity> lists = liteOrm.query(QueryBuilder.create(DaySleepEntity.class)
                .where("userId=?", userId)
                .appendOrderDescBy("date").limit("1"));


        if (lists == null || lists.size() < 1) {
            return null;
        }

        return lists.get(0);
    }

    /**
     * 保存某天的睡眠数据
     *
     * @param daySleepEntity
     */
    public void saveDaySleepData(DaySleepEntity daySleepEntity) {
        LogUtils.e("保存的睡眠总数据===>" + gson.toJson(daySleepEntity));
        // The entity is logged before this check, so a null argument is logged as null and then
        // ignored.
        if (daySleepEntity == null || TextUtils.isEmpty(daySleepEntity.getUserId()) ||
                TextUtils.isEmpty(daySleepEntity.getDate())) {
            return;
        }
        // date_userId gives one id per user per day, the same form that findToday looks up.
        daySleepEntity.setDataId(daySleepEntity.getDate() + "_" + daySleepEntity.getUserId());

        liteOrm.save(daySleepEntity);

    }


    public List<DayMinuteSleepEntity> getDayMinuteData(String userId, String date) {
        List<DayMinuteSleepEntity> list = liteOrm.query(QueryBuilder.create(DayMinuteSleepEntity.class)
                .where("userId=? and date(date)=date(?) ", userId, date)
                .appendOrderAscBy("timeOffset"));

        return list;
    }

    /**
     * 获取夜间的分钟级数据 20:00 - 24:00
     *
     * @param userId
     * @param date
     * @return
     */
    public List<DayMinuteSleepEntity> getDayMinuteDataInNight(String userId, String date) {
        // 1200 minutes is 20:00, so this keeps samples from 20:00 to the end of the day, sorted by
        // offset.
        List<DayMinuteSleepEntity> list = liteOrm.query(QueryBuilder.create(DayMinuteSleepEntity.class)
                .where("userId=? and date(date)=date(?) and timeOffset >=1200 ", userId, date)
                .appendOrderAscBy("timeOffset"));

        return list;
    }

    /**
     * 获取凌晨的分钟级数据 00:00 - 10:00
     *
     * @param userId
     * @param date
     * @return
     */
    public List<DayMinuteSleepEntity> getDayMinuteDataInMorning(String userId, String date) {
        // 600 minutes is 10:00, and the bound is inclusive, so a sample at exactly 10:00 is kept.
        List<DayMinuteSleepEntity> list = liteOrm.query(QueryBuilder.create(DayMinuteSleepEntity.class)
                .where("userId=? and date(date)=date(?) and timeOffset <=600 ", userId, date)
                .appendOrderAscBy("timeOffset"));

        return list;
    }


    /**
     * 获取某天的睡眠情况
     * userId
     * date 格式 yyyy-MM-dd
     *
     * @return
     */
    public DaySleepEntity getDaySleepData(String userId, String date) {
        // Days with fewer than eight items count as having no sleep record; when several rows
        // match, the first one returned is used.
        List<DaySleepEntity> lists = liteOrm.query(QueryBuilder.create(DaySleepEntity.class)
                .where("userId=? and date(date)=date(?) and itemCount>=?", userId, date, "8"));

        if (lists == null || lists.size() < 1) {
            return null;
        }
        return lists.get(0);
    }

    @Override
    public DaySleepEntity findToday(String userId) {
        // Looks up the previous calendar day, not today: that date plus _userId must match the
        // dataId set in saveDaySleepData.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        String dataId = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + "_" + userId;
        List<DaySleepEntity> lists = liteOrm.query(QueryBuilder.create(DaySleepEntity.class).where("dataId=?", dataId));
        if (lists != null && lists.size() >= 1) {
            return lists.get(0);
        }
        return null;
    }

    public List<DaySleepEntity> listUserAllDayData(String userId) {
        // Returns all day records of the user, newest date first, with no item-count filter.
        return liteOrm.query(QueryBuilder.create(DaySleepEntity.class)
                .where("userId=?", userId)
                .appendOrderDescBy("date"));
    }


    /**
     * 计算日均
     *
     * @param userId
     * @return
     */
    public DbCountSleepBean avgData(String userId, String first, String last) {
        // The result is never null: when the database is missing, the query fails or no row comes
        // back, it keeps its default zeros.
        DbCountSleepBean dbCountSleepBean = new DbCountSleepBean();
        try {


            if (liteOrm == null) return dbCountSleepBean;
            if (liteOrm.getReadableDatabase() == null) return dbCountSleepBean;

            // first and last are inclusive bounds, and only days with at least eight items count
            // toward the averages.
            String sql = "select  ifnull(avg(deep),0) as deep , ifnull(avg(light),0) as light , ifnull(avg(deep+light),0) " +
                    "as total ,  ifnull(avg(awake),0) as awake  " +
                    "from " + tabName + " where userId=? and itemCount >='8' and  date(date) >=date(?) and date(date)<=date(?)";
            LogUtils.e("查询睡眠 sql:" + sql);

            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql,
                    new String[]{String.valueOf(userId), String.valueOf(first), String.valueOf(last)});
            try {
                if (cursor != null) {

                    if (cursor.moveToNext()) {
                        dbCountSleepBean.setAvgDeep(cursor.getInt(cursor.getColumnIndex("deep")));
                        dbCountSleepBean.setAvgLight(cursor.getInt(cursor.getColumnIndex("light")));
                        dbCountSleepBean.setAvgAwake(cursor.getInt(cursor.getColumnIndex("awake")));
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dbCountSleepBean;
    }


    /***
     * 历史数据的图表
     */

    public List<HistoryDataBean> getWeekMonthAndYearData(String userId, int type) {

        List<HistoryDataBean> list = new ArrayList<>();
        // 周 / 月
        if (type == 1 || type == 2) {
            Date date;
            String showXdata ;
            DaySleepEntity daySleepEntity = null;
            String totalData;
            // type 1 yields seven daily points (offsets -6 to 0) and type 2 yields 31 (offsets -30
            // to 0), oldest first. Any other type falls through to the twelve monthly points
            // below.
            int start = -6;
            if (type == 2) {
                start = -30;
            }
            for (int i = start; i <= 0; i++) {

                date = DateUtils.getTheDayAfterDate(new Date(), i);

                showXdata = MMddSmp.format(date);
                daySleepEntity = getDaySleepData(userId, yyyyMMddSmp.format(date));

                // A missing day, or one with fewer than eight items, is charted as 0.
                if (daySleepEntity == null) {
                    list.add(new HistoryDataBean(showXdata, "0"));
                    continue;
                }

                // Converts minutes to hours: deep 90 plus light 360 is 450, which gives 7.5.
                totalData = (double) (float) (daySleepEntity.getDeep()+daySleepEntity.getLight())/60.0+"";
                list.add(new HistoryDataBean(showXdata,totalData));

            }

        } else {
            Date date = null;
            String showXdata = null;
            String totalData = null;

            for (int i = -11; i <= 0; i++) {
                // Builds twelve monthly points, from eleven months back to the current month. Each
                // point is the average per recorded day that totalYearData returns.
                date = DateUtils.getTheMonthAfterDate(new Date(), i);
                showXdata = yyyyMMSmp.format(date);
                totalData = totalYearData(userId, yyyyMMddSmp.format(date));
                list.add(new HistoryDataBean(showXdata, totalData));
            }
        }

        return list;
    }


    /**
     * @param userId
     * @param date   2018-10-08 格式
     * @return
     */
    private String totalYearData(String userId, String date) {
        // Returns the average of deep plus light over the user's day records in the month of date,
        // in hours, for example 420 minutes gives 7.0. Unlike getDaySleepData, it applies no
        // eight-item filter. It returns 0 when the database is unavailable or the query throws.
        if (liteOrm == null || liteOrm.getReadableDatabase() == null) return "0";
        String totalData = "0";

        String sql = "select ifnull(avg(deep+light),0) as avg from " + tabName + " where strftime('%Y-%m',date) = strftime" +
                "('%Y-%m',?) and userId =?";

        Cursor cursor = null;
        try {
            cursor = liteOrm.getReadableDatabase().rawQuery(sql,
                    new String[]{String.valueOf(date), String.valueOf(userId)});

            if (cursor != null) {
                if (cursor.moveToNext()) {
                    // ifnull makes avg 0 for a month without records, so the string becomes 0.0
                    // rather than 0.
                    totalData = Float.valueOf(cursor.getString(cursor.getColumnIndex("avg"))) / 60.f + "";
                }
                cursor.close();
            }
        } catch (Exception e) {
            return "0";
        }
        return totalData;
    }

    public List<DaySleepEntity> getNotSyncData(String userId) {
        // Returns the day records of this user whose isSync flag is still false.
        return liteOrm.query(QueryBuilder.create(DaySleepEntity.class).where("userId=? and isSync=?", userId, false));
    }


    /**
     * 查询除了今天外，用户所有的睡眠数据
     *
     * @param userId
     * @return
     */
    public List<DaySleepEntity> listUserAllDayDataWithOutToday(String userId) {
        List<DaySleepEntity> resultList = new ArrayList<>();

        // The TypeToken captures the generic List<DayMinuteSleepEntity> type, so Gson builds
        // DayMinuteSleepEntity elements rather than maps.
        Type listType = new TypeToken<List<DayMinuteSleepEntity>>() {
        }.getType();


        String now = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Selects days up to and including today by date(), oldest first.
        List<DaySleepEntity> list = liteOrm.query(QueryBuilder.create(DaySleepEntity.class)
                .where("userId=?  and date(date) <= date(?) and date !=?", userId, now, null)
                .appendOrderAscBy("date(date)"));


        if (list != null && list.size() > 0) {
            for (DaySleepEntity daySleepEntity : list) {

                // Rows without a JSON detail string are skipped. The rest are kept only when the
                // parsed minute list has at least eight entries, and malformed JSON makes Gson
                // throw out of this method.
                if (TextUtils.isEmpty(daySleepEntity.getJsonDetails())) continue;

                List<DayMinuteSleepEntity> detailsList = new Gson().fromJson(daySleepEntity.getJsonDetails(), listType);

                if (detailsList != null && detailsList.size() >= 8) {
                    resultList.add(daySleepEntity);
                }
            }
        }

        return resultList;
    }


    /**
     * Always returns null; listUserAllDayData returns the user's records.
     */
    @Override
    public List<DaySleepEntity> ListAllData(String userId) {
        return null;
    }


}
