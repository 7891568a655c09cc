/*
 * Builds column-chart series of a user's step totals by day, week and month and hands them to a
 * ColumnChartView. Each show method loads the user's daily step rows from StepServiceImpl and
 * returns without touching the chart when there are none. It then uses the date of the list's last
 * row to decide how many columns to draw back from today, never fewer than 11. Day columns take
 * steps straight from the matching daily row, while week and month columns ask the service for
 * sums over each range. The first argument to setData (1, 2 or 3) tells the chart which scale it
 * gets.
 */
package com.mitario.walkfit.databaseMoudle.absimpl;

import com.ys.module.log.LogUtils;
import com.mitario.walkfit.ColumnData;
import com.mitario.walkfit.databaseMoudle.step.DayStepEntity;
import com.mitario.walkfit.databaseMoudle.step.StepServiceImpl;
import com.mitario.walkfit.databaseMoudle.util.TimeUtil;
import com.mitario.walkfit.view.ColumnChartView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 运动图表显示助手
 */

public class StepDataShowAdapter {

    private StepServiceImpl stepService = StepServiceImpl.getInstance();
    private SimpleDateFormat MMddSmp = new SimpleDateFormat("MM/dd");
    private SimpleDateFormat MdSmp = new SimpleDateFormat("M/d");
    private SimpleDateFormat yyyyMMddSmp = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat MSmp = new SimpleDateFormat("yyyy-MM");

    /**
     * 第一天是星期一
     */
    private static final int FIRST_DAY = Calendar.MONDAY;

    public void showDayData(String userId, ColumnChartView columnChartView) throws ParseException {

        List<DayStepEntity> dayStepEntityList = stepService.listUserAllDayData(userId);

        if (dayStepEntityList == null || dayStepEntityList.size() < 1) {
            return;
        }

        // The span from the last row's date to now, as given by getDaySpace, sets how many columns
        // are drawn.
        Date lastDate = TimeUtil.yyyyMMddSmp.parse(dayStepEntityList.get(dayStepEntityList.size() - 1).getDateStr());
        Date nowDate = new Date();
        int dayCount = TimeUtil.getDaySpace(lastDate, nowDate);

        List<ColumnData> columnDataList = new ArrayList<>();
        // Clamped to at least 10; the loop runs from 0 to dayCount inclusive, so a span of 3 still
        // yields 11 columns, with i=0 being today.
        dayCount=dayCount<10?10:dayCount;
        for (int i = 0; i <=dayCount ; i++) {
            // A fresh calendar per column, set to now and moved back i days, so no error builds up
            // between columns.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(nowDate);
            calendar.add(Calendar.DAY_OF_MONTH, -i);

            Date theDay = calendar.getTime();
            String title = MMddSmp.format(theDay);
            ColumnData columnData = new ColumnData(title);
            columnData.setStartDate(TimeUtil.yyyyMMddSmp.format(theDay));
            columnData.setEndDate(TimeUtil.yyyyMMddSmp.format(theDay));
            List<Float> values = new ArrayList<>();
            // Starts at 0 so a day with no stored row still gets a column; a matching row below
            // overwrites it.
            values.add(0f);
            for (DayStepEntity entity : dayStepEntityList) {
                // Matches on the first 10 characters of dateStr against the day as yyyy-MM-dd; if
                // several rows match, the last one in the list wins.
                if (!entity.getDateStr().substring(0, 10).equals(yyyyMMddSmp.format(theDay))) continue;
                values.set(0, new Float(entity.getSteps()));
            }
            columnData.setDataList(values);
            LogUtils.e( "debug==" + "columnData==>" + columnData.toString());
            columnDataList.add(columnData);
        }

        columnChartView.setData(1, columnDataList);
    }

    public void showWeekData(String userId, ColumnChartView columnChartView) throws ParseException {

        List<DayStepEntity> dayStepEntityList = stepService.listUserAllDayData(userId);

        if (dayStepEntityList == null || dayStepEntityList.size()<1) {
            return;
        }

        Date lastDate = TimeUtil.yyyyMMddSmp.parse(dayStepEntityList.get(dayStepEntityList.size() - 1).getDateStr());
        Date nowDate = new Date();
        // Weeks are days/7+1, so a 20-day span gives 3, which is then raised to 10, giving 11
        // columns.
        int dayCount = TimeUtil.getDaySpace(lastDate, nowDate) / 7 + 1;

        List<ColumnData> columnDataList = new ArrayList<>();
        dayCount=dayCount<10?10:dayCount;
        for (int i = 0; i <= dayCount; i++) {

            // Offset -i selects the Monday-to-Sunday week i weeks before the current one; index 0
            // is Monday and index 6 is Sunday.
            long[] weekdays = getWeekdays(-i);
            // The millisecond longs are formatted directly, giving titles of the form M/d~M/d.
            String startDate = MdSmp.format(weekdays[0]);
            String endDate = MdSmp.format(weekdays[6]);
            ColumnData columnData = new ColumnData(startDate + "~" + endDate);
            columnData.setStartDate(yyyyMMddSmp.format(weekdays[0]));
            columnData.setEndDate(yyyyMMddSmp.format(weekdays[6]));
            List<Float> values = new ArrayList<>();
            values.add((float) stepService.sumWeekStep(userId, yyyyMMddSmp.format(weekdays[0]), yyyyMMddSmp.format(weekdays[6])));
            columnData.setDataList(values);
            LogUtils.e( "debug==" + "columnData==>" + columnData.toString());
            columnDataList.add(columnData);
        }

        columnChartView.setData(2, columnDataList);
    }


    public void showMonthData(String userId, ColumnChartView columnChartView) throws ParseException {

        List<DayStepEntity> dayStepEntityList = stepService.listUserAllDayData(userId);

        if (dayStepEntityList == null || dayStepEntityList.size()<1) {
            return;
        }

        Date lastDate = TimeUtil.yyyyMMddSmp.parse(dayStepEntityList.get(dayStepEntityList.size() - 1).getDateStr());
        Date nowDate = new Date();
        // Months are approximated as days/30+1, so a 65-day span gives 3 before the clamp to 10.
        int monthCount = TimeUtil.getDaySpace(lastDate, nowDate);

        monthCount=monthCount/30+1;

        LogUtils.e( "数据相差多少月==>" + monthCount);

        List<ColumnData> columnDataList = new ArrayList<>();
        monthCount=monthCount<10?10:monthCount;

        for (int i = 0; i <= monthCount; i++) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(nowDate);
            // Calendar.add on MONTH keeps the day of month where possible and pulls it back to the
            // last valid day otherwise, so going back from day 31 into a 30-day month lands on day
            // 30.
            calendar.add(Calendar.MONTH,-i);

            Date theMonth= calendar.getTime();
            String title = MSmp.format(theMonth);
            ColumnData columnData = new ColumnData(title);
            // substring(0, 8) keeps the "yyyy-MM-" prefix; the end date is always that prefix
            // followed by 31, whatever the month length.
            columnData.setStartDate(TimeUtil.yyyyMMddSmp.format(theMonth).substring(0, 8) + "01");
            columnData.setEndDate(TimeUtil.yyyyMMddSmp.format(theMonth).substring(0, 8) + "31");
            List<Float> values = new ArrayList<>();
            values.add((float) stepService.sumMonthStep(userId, theMonth));
            columnData.setDataList(values);
            LogUtils.e( "debug==" + "columnData==>" + columnData.toString());
            columnDataList.add(columnData);
        }

        columnChartView.setData(3, columnDataList);
    }

    /**
     * Get date range from date
     *
     * @param week
     * @return
     */
    public static long[] getWeekdays(int week) {
        // Moves today by week*7 days, steps back to that week's Monday, then records seven
        // consecutive days; for example, week=-1 first moves 7 days back.
        long[] weekdays = new long[7];
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, week * 7);
        setToFirstDay(cal);
        for (int i = 0; i < 7; i++) {
            weekdays[i] = getDayNumber(cal);
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return weekdays;
    }

    private static void setToFirstDay(Calendar cal) {
        // Steps back at most six days and leaves the calendar unchanged if it is already Monday.
        while (cal.get(Calendar.DAY_OF_WEEK) != FIRST_DAY)
            cal.add(Calendar.DAY_OF_MONTH, -1);
    }

    private static long getDayNumber(Calendar cal) {
        // Milliseconds at the calendar's current time of day, not at midnight.
        return cal.getTimeInMillis();
    }

}
