/*
 * Stores a user's daily step totals and minute-level step records through a single LiteOrm
 * instance, and derives chart and summary figures from them with raw SQLite aggregate queries. One
 * shared instance serves the app. It takes liteOrm from DbCfgUtil in its constructor, and most
 * methods fetch it again when it is still null. The day points on the history charts are summed
 * from minute records, while the weekly, monthly and average figures come from the daily-total
 * table. Numeric aggregates are read back as strings and truncated toward zero through
 * Float.intValue.
 */
package com.mitario.walkfit.databaseMoudle.step;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.ys.module.log.LogUtils;
import com.mitario.walkfit.databaseMoudle.DbCfgUtil;
import com.mitario.walkfit.databaseMoudle.util.DateUtils;
import com.mitario.walkfit.utils.FloatUtil;
import com.mitario.walkfit.utils.UserUtils;
import com.mitario.walkfit.viewModule.history.HistoryDataBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StepServiceImpl {
    /**
     * The instance is built eagerly when the class initializes, so the constructor's DbCfgUtil
     * call runs on the first use of StepServiceImpl. If liteOrm is null at that point, later lazy
     * fetches fill it in.
     */
    private static final StepServiceImpl ourInstance = new StepServiceImpl();

    private StepServiceImpl() {
        liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
    }

    public static StepServiceImpl getInstance() {
        return ourInstance;
    }

    protected SimpleDateFormat yyyyMMddSmp = new SimpleDateFormat("yyyy-MM-dd");
    protected SimpleDateFormat yyyyMMddhHmmSmp = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    protected SimpleDateFormat yyyyMMddWith0DHMSmp = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
    protected LiteOrm liteOrm = null;
    /**
     * The raw SQL below uses the entity's fully qualified class name with every dot replaced by an
     * underscore, so a class a.b.C maps to table a_b_C. That text must match the table LiteOrm
     * uses for the entity, or the queries fail and fall back to their zero defaults.
     */
    private String tabName = DayStepEntity.class.getName().replaceAll("\\.", "_");
    private String minuteStepTabName = DayMinuteStepEntity.class.getName().replaceAll("\\.", "_");
    private SimpleDateFormat MMddSmp = new SimpleDateFormat("MM/dd");
    private SimpleDateFormat yyyyMMSmp = new SimpleDateFormat("yyyy-MM");

    /**
     * 存储每15分钟的数据
     *
     * @param dayMinuteStepEntities
     */
    public void saveDayMinuteStep(List<DayMinuteStepEntity> dayMinuteStepEntities) {
        // A null or empty list returns before any logging or database access.
        if(dayMinuteStepEntities==null||dayMinuteStepEntities.size()<1){
            return;
        }
        LogUtils.e("保存天分钟数据列表[]:" + new Gson().toJson(dayMinuteStepEntities));
        if (liteOrm == null) {
            liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
        }
        if (liteOrm != null) {
            liteOrm.save(dayMinuteStepEntities);
        }
    }

    public void saveDayStep(DayStepEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.getDateStr())) {
            return;
        }
        // The dataId is built from the dateStr, an underscore and the userId. getDayData only
        // returns rows whose dataId is non-null, so this step is what makes a saved total visible
        // there.
        entity.setDataId(entity.getDateStr() + "_" + entity.getUserId());
        LogUtils.e("保存天总数据:" + entity.toString());
        if (liteOrm == null) {
            liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
        }
        if (liteOrm != null) {
            liteOrm.save(entity);
        }
    }

    /**
     * Unlike the single-entity overload, this one does no null or empty-dateStr check and does not
     * set dataId, so each entity is saved with whatever dataId it already carries.
     */
    public void saveDayStep(List<DayStepEntity> entityList) {
        LogUtils.e("保存天总数据列表[]:" + new Gson().toJson(entityList));
        if (liteOrm == null) {
            liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
        }
        if (liteOrm != null) {
            liteOrm.save(entityList);
        }
    }

    /**
     * 获取最后的数据
     *
     * @param userId
     * @return DayStepEntity
     */
    public DayStepEntity getLastStep(String userId) {
        if (liteOrm == null) {
            liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
        }
        List<DayStepEntity> dayStepEntities = null;
        if (liteOrm != null) {
            // Sorting by dateStr descending and taking one row gives the newest day. This holds
            // only while dateStr text sorts in date order, as yyyy-MM-dd text does.
            dayStepEntities = liteOrm.query(QueryBuilder.create(DayStepEntity.class)
                    .where("userId=?", userId).appendOrderDescBy("dateStr")
                    .limit("1"));
        }
        if (dayStepEntities != null && dayStepEntities.size() >= 1) {
            return dayStepEntities.get(0);
        }
        return null;
    }

    /**
     * 根据日期获取某天的数据
     *
     * @param userId
     * @param date
     * @return DayStepEntity
     */
    public DayStepEntity getDayData(String userId, String date) {
        if (liteOrm == null) {
            liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
        }
        List<DayStepEntity> dayStepEntities = null;
        if (liteOrm != null) {
            // Wrapping both sides in date() compares only the calendar day, so a dateStr that also
            // carries a time still matches. When several rows match, the one with the greatest
            // dateStr is returned.
            dayStepEntities = liteOrm.query(QueryBuilder.create(DayStepEntity.class)
                    .where("userId=? and date(dateStr)=date(?) and dataId is not NULL", userId, date).appendOrderDescBy("dateStr"));
        }
        if (dayStepEntities != null && dayStepEntities.size() >= 1) {
            return dayStepEntities.get(0);
        }
        return null;
    }


    /**
     * @param userId
     * @return 查询此用户所有的天总数据(包含当天的)
     */
    public List<DayStepEntity> listUserAllDayData(String userId) {
        LogUtils.e("debug==userId==>" + userId);
        if (liteOrm == null) {
            liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
        }
        if (liteOrm == null) {
            return null;
        }
        // Returns null only when no LiteOrm can be obtained. Otherwise it returns the query
        // result, newest day first, including today.
        return liteOrm.query(QueryBuilder.create(DayStepEntity.class)
                .where("userId=?", userId).appendOrderDescBy("dateStr"));
    }

    /**
     * @param userId
     * @return 查询此用户所有的天总数据(不含当天的)
     */
    public List<DayStepEntity> listUserAllDayDataByAscWithOutToday(String userId) {
        LogUtils.e("debug==userId==>" + userId);
        // Today comes from the device clock in the default time zone. The strict less-than in the
        // query leaves today's row out, and the rows come back oldest first.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (liteOrm == null) {
            liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();
        }
        if (liteOrm == null) {
            return null;
        }
        return liteOrm.query(QueryBuilder.create(DayStepEntity.class)
                .where("userId=? and date(dateStr)<date(?)", userId, today).appendOrderAscBy("dateStr"));
    }


    /**
     * 查出一周的总数据
     *
     * @param userId
     * @return
     */
    public int sumWeekStep(String userId, String firstWeekDay, String lastWeekDay) {
        // Both ends of the range are inclusive. ifnull turns a range with no rows into 0 instead
        // of NULL.
        String sql = "select ifnull(sum(steps),0) as sumStep from " + tabName + " where date(dateStr) >= date(?) and date(dateStr) <= date(?) and userId=?";
        LogUtils.e("debug==sql==>" + sql);
        int sumStep = 0;
        try {
            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(firstWeekDay), String.valueOf(lastWeekDay), String.valueOf(userId)});
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    // A real sum such as "12.5" is truncated to 12. The result is 0 when liteOrm
                    // is null or the query throws.
                    sumStep = Float.valueOf(cursor.getString(cursor.getColumnIndex("sumStep"))).intValue();
                }
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {

        }
        return sumStep;
    }

    /**
     * 查出一个月的总数据
     *
     * @param userId
     * @return
     */
    public int sumMonthStep(String userId, Date date) {
        // Splitting the yyyy-MM-dd text on "-" gives year and month. The range runs from day 01 to
        // the last day of that month.
        String[] yyyyMMddArr = yyyyMMddSmp.format(date).split("-");
        String yyyyMM = yyyyMMddArr[0] + "-" + yyyyMMddArr[1];
        // The month bounds are written into the SQL text, and only the userId is bound. For a date
        // in February of a leap year, the upper bound works out to the 29th.
        String sql = "select ifnull(sum(steps),0) as sumStep from " + tabName + " where date(dateStr) >= date('" + yyyyMM + "-01') and date(dateStr) <= date('" + yyyyMM + "-01','+1 month','-1 day') and userId=?";
        LogUtils.e("debug==sql==>" + sql);
        int sumStep = 0;
        try {
            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(userId)});
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    sumStep = Float.valueOf(cursor.getString(cursor.getColumnIndex("sumStep"))).intValue();
                }
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {

        }
        return sumStep;
    }


    /**
     * @param userId
     * @param sDate
     * @param eDate
     * @return 获取步数，距离，卡路里，时长的总和
     */
    public String[] avgData(String userId, String sDate, String eDate) {
        // These four "0" strings are what the caller gets when liteOrm or its readable database is
        // null, or when the query throws.
        String[] data = new String[]{"0", "0", "0", "0"};
        try {
            if (liteOrm == null) {
                return data;
            }
            if (liteOrm.getReadableDatabase() == null) {
                return data;
            }
            // Despite the method name, these are sums over the inclusive date range. The array
            // order is steps, distance, calorie, duration.
            String sql = " ifnull(sum(steps),0) as steps , ifnull(sum(distance),0) as distance , ifnull(sum(calorie),0) as calorie ,  ifnull(sum(duration),0) as duration  from " + tabName + " where userId=? and  date(dateStr) >=date(?) and date(dateStr)<=date(?)";
            sql = "select " + sql;
            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(userId), String.valueOf(sDate), String.valueOf(eDate)});
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    data[0] = cursor.getString(cursor.getColumnIndex("steps"));
                    data[1] = cursor.getString(cursor.getColumnIndex("distance"));
                    data[2] = cursor.getString(cursor.getColumnIndex("calorie"));
                    data[3] = cursor.getString(cursor.getColumnIndex("duration"));
                }
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {

        }
        return data;
    }

    public List<HistoryDataBean> getWeekMonthAndYearData(String userId, int step) {
        List<HistoryDataBean> historyDataBeans = new ArrayList<>();
        // A step of 1 yields 7 points, from six days ago through today. A step of 2 yields 31
        // points. Any other value yields 12 monthly points, from eleven months ago through this
        // month. In every case the list runs oldest first and always has that fixed length.
        if (step == 1 || step == 2) {
            int iStartDay = -6;
            if (step == 2) {
                iStartDay = -30;
            }
            for (; iStartDay <= 0; iStartDay++) {
                // The current time is read again on each pass. A run that crosses midnight can
                // therefore shift the later points by a day.
                Date today = new Date();
                HistoryDataBean historyDataBean = null;
                Date afterDate = DateUtils.getTheDayAfterDate(today, iStartDay);
                String MMddDate = MMddSmp.format(afterDate);
                String theDayDate = yyyyMMddSmp.format(afterDate);
                // The daily value is summed from minute records rather than read from the
                // daily-total table. A null result is shown as "0".
                DayStepEntity dayStepEntity = totalDataByMinuteData(userId, theDayDate);
                if (dayStepEntity == null) {
                    // 初始化默认值
                    historyDataBean = new HistoryDataBean(MMddDate, "0");
                } else {
                    historyDataBean = new HistoryDataBean(MMddDate, dayStepEntity.getSteps() + "");
                }
                historyDataBeans.add(historyDataBean);
            }
        } else {
            int iStartDay = -11;
            for (; iStartDay <= 0; iStartDay++) {
                Date today = new Date();
                HistoryDataBean historyDataBean = null;
                Date afterDate = DateUtils.getTheMonthAfterDate(today, iStartDay);
                String yyyyMMDate = yyyyMMSmp.format(afterDate);
                String theMonthDate = yyyyMMddSmp.format(afterDate);
                // Each monthly point is labeled yyyy-MM, and its value is the sum of that calendar
                // month's daily totals.
                String sumData = totalYearData(userId, theMonthDate);
                historyDataBean = new HistoryDataBean(yyyyMMDate, sumData);
                historyDataBeans.add(historyDataBean);
            }
        }
        return historyDataBeans;
    }

    /**
     * 总数据
     * 某个月的数据总和,只能区分到月
     *
     * @return
     */
    private String totalYearData(String userId, String theMonthDate) {
        if (liteOrm == null || liteOrm.getReadableDatabase() == null) {
            return "0";
        }
        // strftime('%Y-%m') reduces both sides to year and month, so any day of the month passed
        // in as theMonthDate selects the whole month.
        String sql = "select ifnull(sum(steps),0) as sum from " + tabName + " where strftime('%Y-%m',dateStr) = strftime('%Y-%m',?) and userId =?";
        int yearStepSum = 0;
        try {
            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(theMonthDate), String.valueOf(userId)});
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    yearStepSum = Float.valueOf(cursor.getString(cursor.getColumnIndex("sum"))).intValue();
                }
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
        }
        // Returns "0" when the query fails or there are no rows. Otherwise it returns the integer
        // part of the sum.
        return yearStepSum + "";
    }

    /**
     * 按照时间升序排列查询一天分钟数据,分钟数据均不小于0
     *
     * @param userId
     * @param date   yyyy-MM-dd
     * @return
     */
    public List<DayMinuteStepEntity> queryDayMinuteDataListAsc(String userId, String date) {
        List<DayMinuteStepEntity> dayMinuteStepList = new ArrayList<>();
        // Rows with a negative steps, distance or calorie value are excluded, and the rest come
        // back in ascending timeOffset order. The caller always gets a new list, which is empty
        // rather than null when nothing matches.
        List<DayMinuteStepEntity> dayMinuteStepEntities = liteOrm.query(QueryBuilder.create(DayMinuteStepEntity.class).where("userId=? and date(time) =date(?) and steps >=? and  distance >=? and calorie >=?", userId, date, "0", "0", "0").appendOrderAscBy("timeOffset"));
        if (dayMinuteStepEntities != null && dayMinuteStepEntities.size() > 0) {
            dayMinuteStepList.addAll(dayMinuteStepEntities);
        }
        return dayMinuteStepList;
    }

    /**
     * 查一天按照时间降序分钟数据
     *
     * @param userId
     * @param date   yyyy-MM-dd
     * @return
     */
    public List<DayMinuteStepEntity> queryDayMinuteDataListDesc(String userId, String date) {
        List<DayMinuteStepEntity> dayMinuteStepList = new ArrayList<>();
        // Unlike the ascending query, this one applies no sign filter, so negative rows are
        // included, newest timeOffset first.
        List<DayMinuteStepEntity> dayMinuteStepEntities = liteOrm.query(QueryBuilder.create(DayMinuteStepEntity.class).where("userId=? and date(time) =date(?)", userId, date).appendOrderDescBy("timeOffset"));
        if (dayMinuteStepEntities != null && dayMinuteStepEntities.size() > 0) {
            dayMinuteStepList.addAll(dayMinuteStepEntities);
        }
        return dayMinuteStepList;
    }

    public DayStepEntity totalDataByMinuteData(String userId, String date) {
        DayStepEntity stepEntity = null;
        try {
            if (liteOrm == null) {
                return null;
            }
            if (liteOrm.getReadableDatabase() == null) {
                return null;
            }
            // Only minute rows whose steps, calorie and distance are all greater than zero count
            // toward the day's sums.
            String sql = " ifnull(sum(steps),0) as steps , ifnull(sum(distance),0) as distance , ifnull(sum(calorie),0) as calorie ,  ifnull(sum(duration),0) as duration  from " + minuteStepTabName + " where userId=? and  date(time) =date(?) and steps>0 and calorie >0 and distance>0 ";
            sql = "select " + sql;
            Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(userId), String.valueOf(date)});
            if (cursor != null) {
                stepEntity = new DayStepEntity();
                // 查询出目标
                DayStepEntity dayStepEntity = getDayData(userId, date);
                if (dayStepEntity != null && !TextUtils.isEmpty(dayStepEntity.getAim())) {
                    // 目标写入到实体中
                    stepEntity.setAim(dayStepEntity.getAim());
                } else {
                    stepEntity.setAim(UserUtils.getAim());
                }
                if (cursor.moveToNext()) {
                    stepEntity.setSteps(cursor.getString(cursor.getColumnIndex("steps")));
                    stepEntity.setDistance(cursor.getString(cursor.getColumnIndex("distance")));
                    stepEntity.setCalorie(cursor.getString(cursor.getColumnIndex("calorie")));
                    stepEntity.setDuration(cursor.getString(cursor.getColumnIndex("duration")));
                }
                cursor.close();
            }
            // The calorie sum is truncated and then integer-divided by 1000. For example, a sum of
            // "12345.6" becomes 12345 and then "12". If the cursor is null, stepEntity stays null,
            // the call here throws and is caught, and the method returns null.
            int intCalorie = (int) Float.valueOf(stepEntity.getCalorie()).intValue();
            stepEntity.setCalorie(intCalorie / 1000 + "");
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {

        }
        return stepEntity;
    }

    public DbCountStepBean getCountData(String userId, String startTime, String endTime) {
        // These are per-row averages over the daily totals in the inclusive date range. Each value
        // is read by column position, in the order steps, distance, calorie, and truncated to int.
        String sql = "select ifnull(avg(steps),0) as steps , ifnull(avg(distance),0) as distance , ifnull(avg(calorie),0) as calorie ,  ifnull(avg(duration),0) as duration  from " + tabName + " where userId=? and  date(dateStr) >=date(?) and date(dateStr)<=date(?) ";
        DbCountStepBean countStepBeans = new DbCountStepBean();
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(userId), String.valueOf(startTime), String.valueOf(endTime)});
        if (cursor != null) {
            if (cursor.moveToNext()) {
                countStepBeans.setStep((int) (Float.valueOf(cursor.getString(0)).intValue()));
                countStepBeans.setDistance((int) (Float.valueOf(cursor.getString(1)).intValue()));
                countStepBeans.setCalorie((int) (Float.valueOf(cursor.getString(2)).intValue()));
            }
            cursor.close();
        }
        return countStepBeans;
    }


    public List<DbCountStepBean> getWeekCountData(String userId) {
        List<DbCountStepBean> dbCountList = new ArrayList<>();
        // The 'weekday 6' modifier moves each date forward to the next Saturday, or keeps it if it
        // is already one. Grouping on the %Y-%W of that Saturday therefore puts Sunday through
        // Saturday in one week. The year is also the Saturday's year, so a late-December Sunday
        // can be counted under the following year.
        String sql = "select  strftime('%Y',dateStr,'weekday 6') as year, strftime('%W',dateStr,'weekday 6') as weekIndex,  ifnull(avg(steps),0) as avgStep,ifnull(avg(distance),0) as avgDistance,ifnull(avg(calorie),0) as avgCalorie,strftime('%Y-%W',dateStr,'weekday 6') as tmpDate  from " + tabName + " where userId =? group by strftime('%Y-%W',dateStr,'weekday 6')";
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(userId)});
        if (cursor != null) {
            // A group is dropped when any of its year, week or three average columns comes back
            // empty.
            while (cursor.moveToNext()) {
                // 跳过有空值的行
                if (TextUtils.isEmpty(cursor.getString(0))
                        || TextUtils.isEmpty(cursor.getString(1))
                        || TextUtils.isEmpty(cursor.getString(2))
                        || TextUtils.isEmpty(cursor.getString(3))
                        || TextUtils.isEmpty(cursor.getString(4))) {
                    continue;
                }
                DbCountStepBean stepBean = new DbCountStepBean();
                stepBean.setYear(Integer.valueOf(cursor.getString(0)));
                stepBean.setWeekIndex(Integer.valueOf(cursor.getString(1)));
                // Each average passes through FloatUtil.specificDecimalPlaces with a "%.2f"
                // pattern and is then cast to int.
                stepBean.setStep((int) FloatUtil.specificDecimalPlaces(cursor.getString(2), "%.2f"));
                stepBean.setDistance((int) FloatUtil.specificDecimalPlaces(cursor.getString(3), "%.2f"));
                stepBean.setCalorie((int) FloatUtil.specificDecimalPlaces(cursor.getString(4), "%.2f"));
                dbCountList.add(stepBean);
            }
            cursor.close();
        }
        return dbCountList;
    }

    public List<DbCountStepBean> getMonthCountData(String userId) {
        List<DbCountStepBean> dbCountList = new ArrayList<>();
        // Groups daily totals by calendar month. The month number, from 01 to 12, is stored
        // through setWeekIndex, so the same bean type serves both weekly and monthly lists.
        String sql = "select  strftime('%Y',dateStr) as year, strftime('%m',dateStr) as weekIndex,  ifnull(avg(steps),0) as avgStep,ifnull(avg(distance),0) as avgDistance,ifnull(avg(calorie),0) as avgCalorie  from " + tabName + " where userId =? group by strftime('%Y-%m',dateStr)";
        Cursor cursor = liteOrm.getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(userId)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // 跳过有空值的行
                if (TextUtils.isEmpty(cursor.getString(0))
                        || TextUtils.isEmpty(cursor.getString(1))
                        || TextUtils.isEmpty(cursor.getString(2))
                        || TextUtils.isEmpty(cursor.getString(3))
                        || TextUtils.isEmpty(cursor.getString(4))) {
                    continue;
                }
                DbCountStepBean stepBean = new DbCountStepBean();
                stepBean.setYear(Integer.valueOf(cursor.getString(0)));
                stepBean.setWeekIndex(Integer.valueOf(cursor.getString(1)));
                stepBean.setStep((int) FloatUtil.specificDecimalPlaces(cursor.getString(2), "%.2f"));
                stepBean.setDistance((int) FloatUtil.specificDecimalPlaces(cursor.getString(3), "%.2f"));
                stepBean.setCalorie((int) FloatUtil.specificDecimalPlaces(cursor.getString(4), "%.2f"));
                dbCountList.add(stepBean);
            }
            cursor.close();
        }
        return dbCountList;
    }

    /**
     * 清空今天的数据
     */
    public void deleteTodayData(String userId) {
        // Today is taken from the device date. Both that day's total row and all of that day's
        // minute rows for the user are deleted, so totalDataByMinuteData for today then sums to
        // zero.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        liteOrm.delete(WhereBuilder.create(DayStepEntity.class).where("userId=? and date(dateStr)=date(?)", userId, today));
        liteOrm.delete(WhereBuilder.create(DayMinuteStepEntity.class).where("userId=? and date(time)=date(?)", userId, today));
    }

    /**
     * @return 获取还未同步的数据
     */
    public List<DayStepEntity> getNotSyncData(String useroId) {
        // Returns the daily totals for the user whose isSync matches false, in no particular
        // order.
        return liteOrm.query(QueryBuilder.create(DayStepEntity.class)
                .where("userId=? and isSync=?", useroId, false));
    }


}
