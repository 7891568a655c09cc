/*
 * Singleton data access for body-temperature readings (DayTempEntity), built on the liteOrm
 * instance inherited from BaseService. Simple lookups use QueryBuilder. The statistics run raw SQL
 * on tabName and group readings by hour, day, week or month with SQLite date functions.
 * listAvgByDay and the getDayCountData, getWeekCountData and getMonthCountData methods convert
 * values to Fahrenheit when UnitUtils says Celsius is not shown, while getMaxAvgMin and
 * totalYearData return stored values as they are. Each query that reads rows filters by userId, so
 * the guest rows under "-1" stay apart from a signed-in user's rows.
 */
package com.mitario.walkfit.databaseMoudle.temp;

import android.database.Cursor;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.mitario.walkfit.databaseMoudle.abs.BaseService;
import com.mitario.walkfit.databaseMoudle.util.DateTimeUtils;
import com.mitario.walkfit.databaseMoudle.util.DateUtils;
import com.mitario.walkfit.utils.UnitUtils;
import com.mitario.walkfit.viewModule.history.HistoryDataBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TempServiceImpl extends BaseService<DayTempEntity> {
    private static final TempServiceImpl ourInstance = new TempServiceImpl();

    /**
     * Raw SQL below uses this name, for example
     * com_mitario_walkfit_databaseMoudle_temp_DayTempEntity. It must match the table liteOrm uses for
     * DayTempEntity.
     */
    String tabName = DayTempEntity.class.getName().replaceAll("\\.", "_");

    private TempServiceImpl() {

    }

    public static TempServiceImpl getInstance() {
        return ourInstance;
    }


    @Override
    public List<DayTempEntity> ListAllData(String userId) {
        return liteOrm.query(QueryBuilder.create(DayTempEntity.class)
                .where("userId=?", userId)
                .appendOrderDescBy("dateStr"));
    }


    /**
     * date() reduces both the stored dateStr and the argument to the calendar day. A full
     * timestamp therefore matches readings on the same day, with the latest time first.
     */
    public List<DayTempEntity> listHrListByDesc(String userId,String dateStr) {
        List<DayTempEntity> dayHrEntityList = liteOrm.query(QueryBuilder.create(DayTempEntity.class)
                .where("userId=? and date(dateStr)=date(?)", userId, dateStr)
                .appendOrderDescBy("time"));
        return dayHrEntityList;
    }

    /**
     * Same filter as listHrListByDesc, but with the earliest time first.
     */
    public List<DayTempEntity> listHrListByAsc(String userId,String dateStr) {
        List<DayTempEntity> dayHrEntityList = liteOrm.query(QueryBuilder.create(DayTempEntity.class)
                .where("userId=? and date(dateStr)=date(?)", userId,dateStr)
                .appendOrderAscBy("time"));
        return dayHrEntityList;
    }


    /**
     * One entry per hour of the day. time holds the two-digit hour, such as "09", and count is the
     * hourly average in the unit shown. Filters on date(time), not dateStr.
     * Hours with no readings are absent.
     */
    public List<DayTempEntity> listAvgByDay(String userId,String dateStr) {
        List<DayTempEntity> list = new ArrayList<>();
        String sql = " select  strftime('%H',time) as  time,  avg(count) as count  from " + tabName + " where userId = ?  " +
                "and date(time) =date(?) group by strftime('%H',time) ";
        // The parameters are bound in order: userId for the first ?, dateStr for the second.
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(userId), String.valueOf(dateStr)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                DayTempEntity dayTempEntity = new DayTempEntity();
                String time = cursor.getString(0);
                dayTempEntity.setTime(time);
                String count = cursor.getString(1);
                // The hourly average comes back as text and is parsed. For example, 36.5 and 36.7
                // in one hour give 36.6, which is then converted if Fahrenheit is shown.
                dayTempEntity.setCount(UnitUtils.isTempCShow() ? Float.valueOf(count) : UnitUtils.tmpC2FValue(Float.valueOf(count)));
                list.add(dayTempEntity);
            }
            cursor.close();
        }
        return  list;
    }

    @Override
    public DayTempEntity findFirst(String userId) {
        return null;
    }

    @Override
    public DayTempEntity findToday(String userId) {
        return null;
    }

    @Override
    public DayTempEntity findLast(String userId) {

        List<DayTempEntity> dayHrEntityList = liteOrm.query(QueryBuilder.create(DayTempEntity.class)
                .where("userId=?", userId)
                .appendOrderDescBy("time"));
        if (dayHrEntityList != null && dayHrEntityList.size() > 0) {
            return dayHrEntityList.get(0);
        }
        return null;
    }

    /**
     * Returns the newest reading on the given calendar day, or null when there is none.
     */
    public DayTempEntity findLast(String userId,String date) {

        List<DayTempEntity> dayHrEntityList = liteOrm.query(QueryBuilder.create(DayTempEntity.class)
                .where("userId=? and date(dateStr)=date(?)", userId,date)
                .appendOrderDescBy("time"));
        if (dayHrEntityList != null && dayHrEntityList.size() > 0) {
            return dayHrEntityList.get(0);
        }
        return null;
    }

    /**
     * dataId is "<time>_<userId>", so this removes one user's reading. The guest copy under "-1"
     * has a different id and stays.
     */
    public void delete(String dataId) {
        liteOrm.delete(WhereBuilder.create(DayTempEntity.class)
                .where("dataId=?", dataId));
    }

    /**
     * Returns min, avg and max for one day. With no matching rows, ifnull gives 0 for all three.
     * When the database is unavailable or the query throws, the bean comes back in its default
     * state.
     */
    public DbCountTempBean getMaxAvgMin(String userId,String dateStr) {
        DbCountTempBean dbCountTempBean =new  DbCountTempBean();
        if (liteOrm == null || liteOrm.getReadableDatabase() == null) {
            return dbCountTempBean;
        }
        // The fragment lacks the leading "select", which is added when the query runs.
        String sql = " ifnull(min(count),0) as min , ifnull(avg(count),0) as avg, ifnull(max(count),0) as max  from " + tabName +
                " where   userId=? and date(dateStr) =date(?)";

        try {
            Cursor cursor = liteOrm.getReadableDatabase().rawQuery("select " +sql, new String[]{String.valueOf(userId), String.valueOf(dateStr)});


            if (cursor != null) {
                 // An aggregate without GROUP BY yields exactly one row, so this branch runs
                 // whenever the query succeeds.
                 if (cursor.moveToNext()) {
                     dbCountTempBean.setMax( Float.valueOf(cursor.getString(cursor.getColumnIndex("max"))));
                     dbCountTempBean.setAvg( Float.valueOf(cursor.getString(cursor.getColumnIndex("avg"))));
                     dbCountTempBean.setMin( Float.valueOf(cursor.getString(cursor.getColumnIndex("min"))));
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dbCountTempBean;
    }


    @Deprecated
    /**
     * 今日 最大 最小 平均心率
     */
    public String[] todayMinAvgMaxHr(String userId) {
        String[] result = new String[3];
        result[0] = "0";
        result[1] = "0";
        result[2] = "0";
        if (liteOrm != null && liteOrm.getReadableDatabase() != null) {
            for (int i = 0; i < result.length; i++) {
                result[i] = "" + Float.valueOf(result[i]);
            }
        }
        return result;
    }

    /**
     * type 1 gives 7 daily points (offsets -6 to 0), and type 2 gives 31 (offsets -30 to 0), both
     * labelled MM/dd with each point's day average. Any other type gives 12 monthly points
     * labelled yyyy-MM. In every case the points run oldest first.
     */
    public List<HistoryDataBean> getWeekMonthAndYearData(String userId, int type) {
        List<HistoryDataBean> resultList = new ArrayList<>();
        if (type == 1 || type == 2) {
            int min = 0;
            if (type == 1) {
                min = -6;
            } else {
                min = -30;
            }
            for (int i = min; i <= 0; i++) {
                Date date = DateUtils.getTheDayAfterDate(new Date(), i);
                String label = MMddSmp.format(date);
                String dateString = yyyyMMddSmp.format(date);
                DbCountTempBean maxMinAvg = getMaxAvgMin(userId, dateString);
                HistoryDataBean historyDataBean = null;
                if (maxMinAvg == null) {
                    historyDataBean = new HistoryDataBean(label, "0");
                } else {
                    historyDataBean = new HistoryDataBean(label, "" + maxMinAvg.getAvg());
                }
                resultList.add(historyDataBean);

            }


        } else {
            // dateString is a full date inside month i. totalYearData compares only year and
            // month, so the day part does not matter.
            for (int i = -11; i <= 0; i++) {
                Date date = DateUtils.getTheMonthAfterDate(new Date(), i);
                String label = yyyyMMSmp.format(date);
                String dateString = yyyyMMddSmp.format(date);
                String da = totalYearData(userId, dateString);
                HistoryDataBean historyDataBean = new HistoryDataBean(label, da);
                resultList.add(historyDataBean);
            }

        }

        return resultList;
    }

    /**
     * 年
     *
     * @param userId
     * @return
     */
    private String totalYearData(String userId, String dateString) {
        String re = "0";
        if (liteOrm == null || liteOrm.getReadableDatabase() == null) {
            return re;
        }


        String sql = "select ifnull(avg(count),0) as avg from " + tabName + " where strftime('%Y-%m',dateStr) = strftime('%Y-%m',?) " +
                "and userId =?";
        try {
            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(dateString), String.valueOf(userId)});
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    String dataCount = cursor.getString(cursor.getColumnIndex("avg"));
                    re = "" +   Float.valueOf(dataCount);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return re;
    }


    /**
     * 获取过去 30天的体温数据,即当天往前推30天
     *
     * @param userId
     * @return
     */
    public List<DayTempEntity> getLast30DayHrList(String userId) {
        SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd");
        String now = sdfNow.format(new Date());
        SimpleDateFormat smp = new SimpleDateFormat("yyyy-MM-dd");
        Date theDayAfterDate = DateTimeUtils.getTheDayAfterDate(new Date(), -30);
        String pre = smp.format(theDayAfterDate);
        List<DayTempEntity> dayHrEntityList = liteOrm.query(QueryBuilder.create(DayTempEntity.class)
                .where("date(dateStr)<=date(?) and date(dateStr)>=date(?) and userId=?",
                        now, pre,userId).appendOrderDescBy("time"));
        return dayHrEntityList;
    }




    /**
     * 获取天的各个体温统计{最大最小 平均值}
     *
     * @return
     */
    public DbCountTempBean getDayCountData(String  userId, String minDate, String maxDate) {
        DbCountTempBean bean = null;
        String sql = "select  date(dateStr) as date,  ifnull(max(count),0) as max," +
                "ifnull(avg(count),0) as avg,ifnull(min(count),0) as min   from " + tabName +
                " where userId =? "+
                "and  date(dateStr) >=date(?)  and  date(dateStr) <= date(?)";
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql,
                new String[]{String.valueOf(userId), String.valueOf(minDate), String.valueOf(maxDate)});
        if (cursor != null) {
            if (cursor.moveToNext()) {
                bean = new DbCountTempBean();
                String date = cursor.getString(0);

                String max = cursor.getString(1);

                String avg = cursor.getString(2);

                String min = cursor.getString(3);

                bean.setDateString(date);
                bean.setMax(Float.valueOf(max));
                bean.setAvg(Float.valueOf(avg));
                bean.setMin(Float.valueOf(min));
            }
            cursor.close();
        }

        if( bean!=null && !UnitUtils.isTempCShow()){
            bean.setMax(Float.valueOf(UnitUtils.tmpC2F(bean.getMax())));
            bean.setAvg(Float.valueOf(UnitUtils.tmpC2F(bean.getAvg())));
            bean.setMin(Float.valueOf(UnitUtils.tmpC2F(bean.getMin())));
        }
        return bean;
    }

    /**
     * 获取天的各个体温统计{最大最小 平均值}
     *
     * @return
     */
    public List<DbCountTempBean> getDayCountData(String userId) {
        List<DbCountTempBean> list = new ArrayList<>();

        SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd");
        String now = sdfNow.format(new Date());

        String sql = "select  date(dateStr) as date,  ifnull(max(count),0) as max," +
                "ifnull(avg(count),0) as avg,ifnull(min(count),0) as min   from " + tabName +
                " where userId =? "+
                "and date(dateStr)<=date(?)  group by date(dateStr)";
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(userId), now});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                DbCountTempBean bean = null;
                bean = new DbCountTempBean();
                String date = cursor.getString(0);

                String max = cursor.getString(1);

                String avg = cursor.getString(2);

                String min = cursor.getString(3);

                bean.setDateString(date);
                bean.setMax(Float.valueOf(max));
                bean.setAvg(Float.valueOf(avg));
                bean.setMin(Float.valueOf(min));

                if( !UnitUtils.isTempCShow()){
                    bean.setMax(Float.valueOf(UnitUtils.tmpC2F(bean.getMax())));
                    bean.setAvg(Float.valueOf(UnitUtils.tmpC2F(bean.getAvg())));
                    bean.setMin(Float.valueOf(UnitUtils.tmpC2F(bean.getMin())));
                }
                list.add(bean);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * 获取年周的各个体温统计{最大最小 平均值}
     *
     * @return
     */
    public List<DbCountTempBean> getWeekCountData(String userId) {
        List<DbCountTempBean> list = new ArrayList<>();
        String sql = "select  strftime('%Y',dateStr,'weekday 6') as year, strftime('%W',dateStr,'weekday 6') as weekIndex,  " +
                "ifnull(max(count),0) as max,ifnull(avg(count),0) as avg,ifnull(min(count),0) as min   from " +
                tabName + " where userId =?  group by strftime('%Y-%W',dateStr,'weekday 6')";
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(userId)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                DbCountTempBean bean = null;
                bean = new DbCountTempBean();
                String year = cursor.getString(0);
                String weekIndex = cursor.getString(1);
                String max = cursor.getString(2);

                String avg = cursor.getString(3);

                String min = cursor.getString(4);

                bean.setYear(Integer.valueOf(year));
                bean.setWeekIndex(Integer.valueOf(weekIndex));
                bean.setMax(Float.valueOf(max));
                bean.setAvg(Float.valueOf(avg));
                bean.setMin(Float.valueOf(min));

                if( !UnitUtils.isTempCShow()){
                    bean.setMax(Float.valueOf(UnitUtils.tmpC2F(bean.getMax())));
                    bean.setAvg(Float.valueOf(UnitUtils.tmpC2F(bean.getAvg())));
                    bean.setMin(Float.valueOf(UnitUtils.tmpC2F(bean.getMin())));
                }

                list.add(bean);
            }
            cursor.close();
        }

        return list;
    }


    /**
     * 获取月具各个体温统计{最大最小 平均值}
     *
     * @return
     */
    public List<DbCountTempBean> getMonthCountData(String userId) {
        List<DbCountTempBean> list = new ArrayList<>();
        String sql = " select  strftime('%Y',dateStr) as year, strftime('%m',dateStr) as monthIndex,  " +
                "ifnull(max(count),0) as max,ifnull(avg(count),0) as avg,ifnull(min(count),0) as min  " +
                " from " + tabName + " where userId =? group by strftime('%Y-%m',dateStr) ";
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(userId)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                DbCountTempBean bean = null;
                bean = new DbCountTempBean();
                String year = cursor.getString(0);
                String month = cursor.getString(1);
                String max = cursor.getString(2);

                String avg = cursor.getString(3);

                String min = cursor.getString(4);

                bean.setYear(Integer.valueOf(year));
                bean.setMonthIndex(Integer.valueOf(month));
                bean.setMax(Float.valueOf(max));
                bean.setAvg(Float.valueOf(avg));
                bean.setMin(Float.valueOf(min));

                if (!UnitUtils.isTempCShow()) {
                    bean.setMax(Float.valueOf(UnitUtils.tmpC2F(bean.getMax())));
                    bean.setAvg(Float.valueOf(UnitUtils.tmpC2F(bean.getAvg())));
                    bean.setMin(Float.valueOf(UnitUtils.tmpC2F(bean.getMin())));
                }
                list.add(bean);
            }
            cursor.close();
        }


        return list;
    }

    /**
     * Chart labels: MM/dd for the daily series and yyyy-MM for the monthly series.
     */
    private SimpleDateFormat MMddSmp = new SimpleDateFormat("MM/dd");
    private SimpleDateFormat yyyyMMSmp = new SimpleDateFormat("yyyy-MM");


    /**
     * Returns the user's readings still flagged as not synced.
     */
    public List<DayTempEntity> getNotSyncData(String  userId) {
        List<DayTempEntity> dayTempEntityList = liteOrm.query(QueryBuilder.create(DayTempEntity.class)
                .where("userId=? and isSync=?", userId, false));

        return dayTempEntityList;
    }

}
