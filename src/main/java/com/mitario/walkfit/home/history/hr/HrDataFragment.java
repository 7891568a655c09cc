/*
 * Shows heart-rate history for one period type (day for 0, week for 1, month for anything else) as
 * a date title, max/average/min readings and a line chart drawn on the base fragment's chart. The
 * arrow clicks move a per-type offset from the current period. updateShowDataTitle turns that
 * offset into a date range through NpDateBean, sets the title and calls the matching update
 * method. Each update method reads totals and chart points for the current user from HrServiceImpl
 * and then rebuilds the chart data and axis formatting. init restores the type from the arguments,
 * so a page rebuilt through the no-argument constructor keeps its period.
 */
package com.mitario.walkfit.home.history.hr;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.ys.module.log.LogUtils;
import com.mitario.walkfit.R;
import com.mitario.walkfit.databaseMoudle.hr.DayHrEntity;
import com.mitario.walkfit.databaseMoudle.hr.DbCountHrBean;
import com.mitario.walkfit.databaseMoudle.hr.HrServiceImpl;
import com.mitario.walkfit.databaseMoudle.util.DateTimeUtils;
import com.mitario.walkfit.home.history.BaseLineChartFragment;
import com.mitario.walkfit.home.history.utils.NpDateBean;
import com.mitario.walkfit.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 心率数据的显示
 */
public class HrDataFragment extends BaseLineChartFragment {

    @BindView(R.id.date_title_tv)
    TextView date_title_tv;               //时间

    @BindView(R.id.hr_max_tv)
    TextView hr_max_tv;
    @BindView(R.id.hr_avg_tv)
    TextView hr_avg_tv;
    @BindView(R.id.hr_min_tv)
    TextView hr_min_tv;
    /**
     * 0 means day and 1 means week; every other value falls through to month in each branch below.
     */
    private int dataType = 0;
    /** The system restores a page through this; the period type comes back from the arguments. */
    public HrDataFragment() {
    }

    /**
     * The type is kept both in the field and in the arguments, because only the arguments survive
     * recreation through the no-argument constructor.
     */
    public HrDataFragment(int data_type) {
        super();
        this.dataType = data_type;
        Bundle args = new Bundle();
        args.putInt("dataType", data_type);
        setArguments(args);
    }

    /**
     * 初始化
     */
    @Override
    protected void init() {
        // Arguments win over the field; with no arguments the type stays at its default of 0,
        // which is day.
        if (getArguments() != null) dataType = getArguments().getInt("dataType");
        super.init();
        // All offsets start at 0 here, so the first thing drawn is the current period.
        updateShowDataTitle();      //更新日期显示
        // Both y axes are fixed at 40 to 180 and y scaling is turned off, so only x can zoom. 40
        // is also the value that week and month days without data are drawn at, so those points
        // sit on the bottom edge.
        chart.getAxis(YAxis.AxisDependency.RIGHT).setAxisMinimum(40);
        chart.getAxis(YAxis.AxisDependency.RIGHT).setAxisMaximum(180);
        //左侧坐标
        chart.getAxis(YAxis.AxisDependency.LEFT).setAxisMinimum(40);
        chart.getAxis(YAxis.AxisDependency.LEFT).setAxisMaximum(180);
        //设置x 轴控制 只能x  值动
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_hr_data_show_common;
    }

    /**
     * 左右切换监听
     */
    @OnClick({R.id.pre_date_iv, R.id.next_date_iv})
    void dateClick(View v) {
        switch (v.getId()) {
            case R.id.next_date_iv:

               // Next cannot move past the current period. For example, dayIndex 0 becomes 1, is
               // set back to 0, and the method returns without redrawing.
               if(this.dataType == 0) {
                   dayIndex++;
                   if(dayIndex>0) {        //超过当前日期
                       dayIndex = 0;
                       return;
                   }
               }else if(this.dataType  == 1) {
                    weekIndex++;
                    if(weekIndex>0) {        //超过当前日期
                        weekIndex = 0;
                        return;
                    }
               }else {
                   monthIndex++;
                   if(monthIndex>0) {        //超过当前日期
                       monthIndex = 0;
                       return;
                   }
               }
                updateShowDataTitle();
                break;
            case R.id.pre_date_iv:
                // Previous has no lower limit; each click moves the offset one period further back
                // and redraws.
                if(this.dataType == 0) {
                    dayIndex--;
                }else if(this.dataType  == 1) {
                    weekIndex--;
                }else {
                    monthIndex--;
                }
                updateShowDataTitle();
                break;
        }
    }


    /**
     * Each type has its own offset, but a page only ever uses the one that matches its fixed
     * dataType. 0 is the current period and values are never positive.
     */
    private int dayIndex = 0;          //相对今天的天数偏移

    private int weekIndex = 0;          //相对本周的周数偏移

    private int monthIndex = 0;         //相对本月的月数偏移

    /**
     * 更新显示信息
     */
    private void updateShowDataTitle() {
        // The range is computed from new Date() on every call, so offsets count from the moment of
        // the click, not from when the page was created.
        if(this.dataType == 0) {        //日
            NpDateBean bean = NpDateBean.getDayDateBean(new Date(),dayIndex);
            String dayStr = new SimpleDateFormat("yyyy-MM-dd").format(bean.getStartDate());
            //显示部分
            date_title_tv.setText(dayStr);
            updateDayData(bean);
        }else if(this.dataType  == 1) {
            NpDateBean bean = NpDateBean.getWeekDateBean(new Date(),weekIndex);
            // The week title shows the start and end as "MM-dd / MM-dd"; the day title uses the
            // full date and the month title uses "yyyy-MM".
            String dayStr = new SimpleDateFormat("MM-dd").format(bean.getStartDate())+" / "+
                    new SimpleDateFormat("MM-dd").format(bean.getEndDate());
            //显示部分
            date_title_tv.setText(dayStr);
            updateWeekData(bean);
        }else {
            NpDateBean bean = NpDateBean.getMonthDateBean(new Date(),monthIndex);
            String dayStr = new SimpleDateFormat("yyyy-MM").format(bean.getStartDate());
            //显示部分
            date_title_tv.setText(dayStr);
            updateMonthData(bean);
        }
    }

    /**
     * 更新日数据
     */
    private void updateDayData(NpDateBean bean) {
        String dayStr = new SimpleDateFormat("yyyy-MM-dd").format(bean.getStartDate());
        // For a day the same date is passed as both start and end of the range.
        DbCountHrBean hrBean = HrServiceImpl.getInstance().getMaxAvgMin(UserUtils.getUserId(),dayStr,dayStr);
        // A null result, or a minimum of 0 or less, is treated as no data and shows "--" in all
        // three fields.
        if(hrBean!=null&&hrBean.getMin()>0) {
            hr_max_tv.setText(hrBean.getMax()+"");
            hr_avg_tv.setText(hrBean.getAvg()+"");
            hr_min_tv.setText(hrBean.getMin()+"");
        }else {
            hr_max_tv.setText("--");
            hr_avg_tv.setText("--");
            hr_min_tv.setText("--");
        }

        // The readings are filled in first and then the day chart is rebuilt from the same start
        // date.
        updateCharDay2Ver(bean);

    }
    /**
     * 更新周数数据
     */
    private void updateWeekData(NpDateBean bean) {
        // The range runs from the bean's start date to its end date, both formatted as yyyy-MM-dd.
        // It is read the same way as the day totals, with the same "--" fallback.
        String start = new SimpleDateFormat("yyyy-MM-dd").format(bean.getStartDate());
        String end = new SimpleDateFormat("yyyy-MM-dd").format(bean.getEndDate());

        DbCountHrBean hrBean = HrServiceImpl.getInstance().getMaxAvgMin(UserUtils.getUserId(),start,end);
        if(hrBean!=null&&hrBean.getMin()>0) {
            hr_max_tv.setText(hrBean.getMax()+"");
            hr_avg_tv.setText(hrBean.getAvg()+"");
            hr_min_tv.setText(hrBean.getMin()+"");
        }else {
            hr_max_tv.setText("--");
            hr_avg_tv.setText("--");
            hr_min_tv.setText("--");
        }
        updateCharWeek(bean);
    }
    /**
     * 更新月数据
     */
    private void updateMonthData(NpDateBean bean) {
        // Same range and fallback logic as the week totals, over the month's start and end dates.
        String start = new SimpleDateFormat("yyyy-MM-dd").format(bean.getStartDate());
        String end = new SimpleDateFormat("yyyy-MM-dd").format(bean.getEndDate());
        DbCountHrBean hrBean = HrServiceImpl.getInstance().getMaxAvgMin(UserUtils.getUserId(),start,end);
        if(hrBean!=null&&hrBean.getMin()>0) {
            hr_max_tv.setText(hrBean.getMax()+"");
            hr_avg_tv.setText(hrBean.getAvg()+"");
            hr_min_tv.setText(hrBean.getMin()+"");
        }else {
            hr_max_tv.setText("--");
            hr_avg_tv.setText("--");
            hr_min_tv.setText("--");
        }
        updateCharMonth(bean);
    }

    /**
     * 更新数据
     */
    private void updateCharDay2Ver(NpDateBean bean) {
        String start = new SimpleDateFormat("yyyy-MM-dd").format(bean.getStartDate());
        // Returns per-hour entries for the day; the list is logged as JSON before it is used.
        List<DayHrEntity> entityList = HrServiceImpl.getInstance().listAvgByDay(UserUtils.getUserId(),start);
        LogUtils.e("entityList"+new Gson().toJson(entityList));
        List<Entry> values = new ArrayList<Entry>();
        //默认数据填充
        for (int i = 0; i < 24; i++) {
            values.add(new Entry(i, 0));
        }
        // 24 small labels, one per hour, are requested so every hour can be labelled.
        chart.getXAxis().setTextSize(6);
        chart.getXAxis().setAxisMaxLabels(24);
        chart.getXAxis().setLabelCount(24,false);
        if(entityList!=null&&entityList.size()>0) {
            for(DayHrEntity bean1 : entityList) {
                // The entity's time is used as the hour, both as the x value and as the index into
                // the 24 slots, so it must be in 0..23. For example, a time of 13 with a count of
                // 72 replaces slot 13 with the point (13, 72).
                float v =Integer.valueOf(bean1.getTime());
                values.set((int)v, new Entry(v, bean1.getCount()));
            }
        }

        chart.getXAxis().setGranularity(1);
        chart.setExtraLeftOffset(25f);

        // Hour labels are the x value truncated to an integer, so 13.0 shows "13".
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                LogUtils.e("index===>"+value);
                return (int)value+"";
            }
        });

        // The line is drawn only when the day has entries; otherwise the chart is cleared and its
        // labels are removed.
        if(entityList!=null && entityList.size()>0) {
            chart.getXAxis().setAxisMinLabels(1);
            // create a dataset and give it a type
            ArrayList<ILineDataSet> setList = new ArrayList<ILineDataSet>();
            // A null label, unlike the "DataSet " label used for week and month.
            LineDataSet set1 = new LineDataSet(values, null);
            set1.setLineWidth(2.5f);
            set1.setDrawCircles(false);
            set1.setColor(0xFFF87346);
            setList.add(set1);

            LineData lineData = new LineData(setList);//lineData是添加到图表中的数据
            chart.setData(lineData);

            //格式化数据标签
            setFormat();

            chart.invalidate();
        }else {
            chart.setData(null);
            chart.getXAxis().setAxisMaxLabels(0);
            chart.getXAxis().setAxisMinLabels(0);
            // The zero label counts stay until the next day update sets 24 again, maximum first.
            chart.getXAxis().setLabelCount(0,true);
            chart.invalidate();
        }

    }


    /**
     * 更新折线图
     */
    private void updateCharWeek(NpDateBean bean) {

        // The labels are indexed by the x values 0 to 6, so the array must hold at least seven
        // names.
        final String[] days = getResources().getStringArray(R.array.week_array);

        chart.getXAxis().setGranularity(1);
        chart.setExtraLeftOffset(25f);

        // The formatter is replaced on every update, so the axis always matches the chart type
        // that was drawn last.
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                LogUtils.e("index===>"+value);
                int index = (int)(value);
                return days[index];
            }
        });
        chart.getXAxis().setLabelCount(7,false);
        ArrayList<ILineDataSet> setList = new ArrayList<ILineDataSet>();
        ArrayList<Entry> values = new ArrayList<Entry>();
        // Queries one day at a time, from the week's start date plus i days for i from 0 to 6.
        for (int i = 0; i < 7; i++) {
            String dayStr = new SimpleDateFormat("yyyy-MM-dd").format(DateTimeUtils.getTheDayAfterDate(bean.getStartDate(), i));
            DbCountHrBean hrBean = HrServiceImpl.getInstance().getDayCountData(UserUtils.getUserId(),dayStr);
            // A day with no average above 0 is plotted at 40, the bottom of the y axis.
            float vv = 40;
            if(hrBean !=null&& hrBean.getAvg()>0){
                vv = hrBean.getAvg();
            }
            values.add(new Entry(i, vv));
        }

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(values, "DataSet ");

        set1.setLineWidth(2.5f);
        set1.setDrawCircles(false);
        set1.setColor(0xFFF87346);


        setList.add(set1);
        LineData lineData = new LineData(setList);//lineData是添加到图表中的数据
        // Point values are not drawn for week or month, so the formatter set next only matters if
        // value drawing is turned back on.
        lineData.setDrawValues(false);
        chart.setData(lineData);

        //格式化数据标签
        setFormat();

        chart.invalidate();
    }

    private void updateCharMonth(NpDateBean bean) {
        // The number of days comes from the end date; for a 30-day month this gives 30 points and
        // 30 requested labels.
        int days = NpDateBean.getDaysOfMonth(bean.getEndDate());
        chart.getXAxis().setGranularity(1);
        chart.setExtraLeftOffset(25f);
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) (value);
                return index+"";
            }
        });
        chart.getXAxis().setTextSize(6);
        chart.getXAxis().setLabelCount(days,false);
        ArrayList<ILineDataSet> setList = new ArrayList<ILineDataSet>();
        ArrayList<Entry> values = new ArrayList<Entry>();
        // x runs from 1 to days, while the date offset is i - 1, so x = 1 is the month's start
        // date and the axis labels read as day numbers.
        for (int i = 1; i <=days; i++) {
            String dayStr = new SimpleDateFormat("yyyy-MM-dd").format(DateTimeUtils.getTheDayAfterDate(bean.getStartDate(), i-1));
            DbCountHrBean hrBean = HrServiceImpl.getInstance().getDayCountData(UserUtils.getUserId(),dayStr);
            float vv = 40;
            if(hrBean !=null&& hrBean.getAvg()>0){
                vv = hrBean.getAvg();
            }
            values.add(new Entry(i, vv));
        }

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(values, "DataSet ");
        set1.setLineWidth(2.5f);
        set1.setDrawCircles(false);
        set1.setColor(0xFFF87346);
        setList.add(set1);
        LineData lineData = new LineData(setList);//lineData是添加到图表中的数据
        lineData.setDrawValues(false);
        chart.setData(lineData);

        //格式化数据标签
        setFormat();

        chart.invalidate();
    }

    /**
     * Must run after setData with non-null data, because it formats the chart's current LineData.
     */
    private void setFormat() {
        chart.getLineData().setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Values at or below 40 get an empty label, which hides both zero-filled hours and
                // the 40 fallback. Anything higher is truncated, so 72.6 shows "72".
                if(value<=40) {
                    return "";
                }else {
                    return String.format("%d",(int)value);
                }
            }
        });
    }
}
