/*
 * Shows temperature history for one day, week or month: a date title, max, average and minimum
 * figures, and a line chart. The period type comes from the constructor or, after recreation, from
 * the fragment arguments. dayIndex, weekIndex and monthIndex count periods back from the current
 * one. The arrow buttons change the offset for the active type, and updateShowDataTitle then
 * rebuilds the title and queries TempServiceImpl for the figures. Finally it redraws the chart
 * through the per-period chart method. Values at or below 0 in Celsius or 32 in Fahrenheit count
 * as no data.
 */
package com.mitario.walkfit.home.history.temp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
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
import com.mitario.walkfit.databaseMoudle.temp.DayTempEntity;
import com.mitario.walkfit.databaseMoudle.temp.DbCountTempBean;
import com.mitario.walkfit.databaseMoudle.temp.TempServiceImpl;
import com.mitario.walkfit.databaseMoudle.util.DateTimeUtils;
import com.mitario.walkfit.home.history.BaseLineChartFragment;
import com.mitario.walkfit.home.history.utils.NpDateBean;
import com.mitario.walkfit.utils.UnitUtils;
import com.mitario.walkfit.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TempDataFragment extends BaseLineChartFragment {
    // 0 = day, 1 = week, otherwise month
    private int dataType = 0;
    /**
     * Offsets from the current period: 0 is the current one and negatives are earlier. dateClick
     * keeps them from going above 0.
     */
    private int dayIndex = 0;
    private int weekIndex = 0;
    private int monthIndex = 0;

    @BindView(R.id.date_title_tv)
    TextView date_title_tv;
    @BindView(R.id.temp_max_tv)
    TextView temp_max_tv;
    @BindView(R.id.temp_avg_tv)
    TextView temp_avg_tv;
    @BindView(R.id.temp_min_tv)
    TextView temp_min_tv;
    @BindViews({R.id.max_unit_tv, R.id.avg_unit_tv, R.id.min_unit_tv})
    TextView[] unitTvs;


    /** The system restores a page through this; the period type comes back from the arguments. */
    public TempDataFragment() {
    }

    /**
     * Stores the type in the arguments too, so a page the system recreates through the empty
     * constructor gets the same type back in init.
     */
    public TempDataFragment(int type) {
        this.dataType = type;
        Bundle args = new Bundle();
        args.putInt("dataType", type);
        setArguments(args);
    }

    @Override
    protected void init() {
        // dataType has to be settled before updateShowDataTitle, which branches on it.
        if (getArguments() != null) dataType = getArguments().getInt("dataType");
        super.init();
        updateShowDataTitle();

        // Both y axes span 0 to 80 in Celsius. In Fahrenheit the bounds are the converted Celsius
        // values and the right axis labels get one decimal.
        if (UnitUtils.isTempCShow()){
            chart.getAxis(YAxis.AxisDependency.LEFT).setAxisMinimum(0);
            chart.getAxis(YAxis.AxisDependency.LEFT).setAxisMaximum(80);

            chart.getAxis(YAxis.AxisDependency.RIGHT).setAxisMinimum(0);
            chart.getAxis(YAxis.AxisDependency.RIGHT).setAxisMaximum(80);

            for (TextView tempView: unitTvs) {
                tempView.setText(R.string.temp_c);
            }
        }else {
            chart.getAxis(YAxis.AxisDependency.LEFT).setAxisMinimum(UnitUtils.tmpC2FValue(-10));
            chart.getAxis(YAxis.AxisDependency.LEFT).setAxisMaximum(UnitUtils.tmpC2FValue(80));

            chart.getAxis(YAxis.AxisDependency.RIGHT).setAxisMinimum(UnitUtils.tmpC2FValue(-10));
            chart.getAxis(YAxis.AxisDependency.RIGHT).setAxisMaximum(UnitUtils.tmpC2FValue(80));

            for (TextView tempView: unitTvs) {
                tempView.setText(R.string.temp_f);
            }

            chart.getAxisRight().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {

                    return String.format("%.1f", value);
                }
            });
        }

        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
    }

    /**
     * Earlier always moves back one period. Later moves forward but stops at the current period:
     * with dayIndex 0 it becomes 1, is reset to 0 and returns without reloading. With -2 it
     * becomes -1 and the view reloads.
     */
    @OnClick({R.id.pre_date_iv, R.id.next_date_iv})
    void dateClick(View view) {
        switch (view.getId()) {
            case R.id.pre_date_iv:
                if (dataType == 0) {
                    dayIndex--;
                } else if (dataType == 1) {
                    weekIndex--;
                } else {
                    monthIndex--;
                }
                updateShowDataTitle();

                break;

            case R.id.next_date_iv:

                // Never move past the current period
                if (dataType == 0) {
                    dayIndex++;
                    if (dayIndex > 0) {
                        dayIndex = 0;
                        return;
                    }
                } else if (dataType == 1) {
                    weekIndex++;
                    if (weekIndex > 0) {
                        weekIndex = 0;
                        return;
                    }
                } else {
                    monthIndex++;
                    if (monthIndex > 0) {
                        monthIndex = 0;
                        return;
                    }
                }
                updateShowDataTitle();
                break;
        }
    }

    /**
     * The period is built from the current date and the active offset. The title reads
     * "yyyy-MM-dd" for a day, "MM-dd / MM-dd" for the week's start and end, and "yyyy-MM" for a
     * month.
     */
    private void updateShowDataTitle(){
        if (dataType == 0) {
            NpDateBean npDateBean = NpDateBean.getDayDateBean(new Date(), dayIndex);
            String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
            date_title_tv.setText(dateStr);
            updateDayData(npDateBean);
        } else if (dataType == 1) {
            NpDateBean npDateBean = NpDateBean.getWeekDateBean(new Date(), weekIndex);
            String dateStr = new SimpleDateFormat("MM-dd").format(npDateBean.getStartDate()) + " / " + new SimpleDateFormat("MM-dd").format(npDateBean.getEndDate());
            date_title_tv.setText(dateStr);
            updateWeekData(npDateBean);
        } else {
            NpDateBean npDateBean = NpDateBean.getMonthDateBean(new Date(), monthIndex);
            String dateStr = new SimpleDateFormat("yyyy-MM").format(npDateBean.getStartDate());
            date_title_tv.setText(dateStr);
            updateMonthData(npDateBean);
        }
    }

    /**
     * Passes the same date as start and end to get one day's figures. Null data or a minimum at or
     * below the unit's empty cutoff shows "--" in all three fields. Otherwise each is shown with
     * two decimals in the default locale, so 36.5 becomes "36.50".
     */
    private void updateDayData(NpDateBean npDateBean){
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        DbCountTempBean countTempBean = TempServiceImpl.getInstance().getDayCountData(UserUtils.getUserId(), dateStr, dateStr);
        if (countTempBean == null || (UnitUtils.isTempCShow() && countTempBean.getMin() <= 0) || (!UnitUtils.isTempCShow() && countTempBean.getMin() <= 32) ){
            temp_max_tv.setText("--");
            temp_avg_tv.setText("--");
            temp_min_tv.setText("--");
        }else {
            temp_max_tv.setText(String.format("%.2f", countTempBean.getMax()));
            temp_avg_tv.setText(String.format("%.2f", countTempBean.getAvg()));
            temp_min_tv.setText(String.format("%.2f", countTempBean.getMin()));
        }

        updateCharDay2Ver(npDateBean);
    }

    /**
     * Same display rule as the day view, over the range from the week's start date to its end
     * date.
     */
    private void updateWeekData(NpDateBean npDateBean){
        String startStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());

        DbCountTempBean countTempBean = TempServiceImpl.getInstance().getDayCountData(UserUtils.getUserId(), startStr, endStr);
        if (countTempBean == null || (UnitUtils.isTempCShow() && countTempBean.getMin() <= 0) || (!UnitUtils.isTempCShow() && countTempBean.getMin() <= 32) ){
            temp_max_tv.setText("--");
            temp_avg_tv.setText("--");
            temp_min_tv.setText("--");
        }else {
            temp_max_tv.setText(String.format("%.2f", countTempBean.getMax()));
            temp_avg_tv.setText(String.format("%.2f", countTempBean.getAvg()));
            temp_min_tv.setText(String.format("%.2f", countTempBean.getMin()));
        }

        updateCharWeek(npDateBean);
    }

    /**
     * Same display rule as the day view, over the range from the month's start date to its end
     * date.
     */
    private void updateMonthData(NpDateBean npDateBean){
        String startStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());

        DbCountTempBean countTempBean = TempServiceImpl.getInstance().getDayCountData(UserUtils.getUserId(), startStr, endStr);
        if (countTempBean == null || (UnitUtils.isTempCShow() && countTempBean.getMin() <= 0) || (!UnitUtils.isTempCShow() && countTempBean.getMin() <= 32) ){
            temp_max_tv.setText("--");
            temp_avg_tv.setText("--");
            temp_min_tv.setText("--");
        }else {
            temp_max_tv.setText(String.format("%.2f", countTempBean.getMax()));
            temp_avg_tv.setText(String.format("%.2f", countTempBean.getAvg()));
            temp_min_tv.setText(String.format("%.2f", countTempBean.getMin()));
        }

        updateCharMonth(npDateBean);
    }

    /**
     * Builds 24 hourly points preset to 0, then overwrites each hour that has data. An entity
     * whose time is "7" becomes Entry(7, count). Each time must parse to an integer from 0 to 23,
     * or values.set throws.
     */
    private void updateCharDay2Ver(NpDateBean npDateBean){
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        List<DayTempEntity> entityList = TempServiceImpl.getInstance().listAvgByDay(UserUtils.getUserId(), dateStr);

        LogUtils.e("entityList" + new Gson().toJson(entityList));
        // One entry per hour, zero where there is no data
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            values.add(new Entry(i, 0));
        }
        if (entityList != null && entityList.size() > 0){
            for (DayTempEntity entity: entityList
            ) {
                int indexHour = Integer.valueOf(entity.getTime());
                values.set(indexHour, new Entry(indexHour, entity.getCount()));
            }
        }

        // Axis settings are applied on every reload because the week and month views change the
        // same chart.
        chart.getXAxis().setGranularity(1);
        chart.setExtraLeftOffset(25);
        chart.getXAxis().setTextSize(6);
        chart.getXAxis().setLabelCount(24, false);
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                LogUtils.e("index===>" + value);
                return "" + Float.valueOf(value).intValue();
            }
        });

        // Unlike the week and month charts, value labels stay on here; setFormat blanks the
        // zero-filled hours.
        if (entityList != null && entityList.size() > 0){


            chart.getXAxis().setAxisMinLabels(1);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            LineDataSet lineDataSet = new LineDataSet(values, "DataSet ");

            lineDataSet.setLineWidth(2.5f);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setColor(0xFFF87346);
            dataSets.add(lineDataSet);
            LineData data = new LineData(dataSets);

            chart.setData(data);

            setFormat();
            chart.invalidate();
        }else {
            // With no data, the chart is cleared and all x labels are dropped instead of drawing a
            // flat line at 0.
            chart.setData(null);
            chart.getXAxis().setAxisMaxLabels(0);
            chart.getXAxis().setAxisMinLabels(0);
            chart.getXAxis().setLabelCount(0, true);
            chart.invalidate();
        }
    }

    /**
     * One point per weekday, x from 0 to 6, labelled from week_array by index, so that array needs
     * at least seven entries.
     */
    private void updateCharWeek(NpDateBean npDateBean){
        String[] weekStr = getResources().getStringArray(R.array.week_array);
        chart.getXAxis().setGranularity(1f);
        chart.setExtraLeftOffset(25);

        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = Float.valueOf(value).intValue();
                return weekStr[index];
            }
        });

        chart.getXAxis().setLabelCount(7, false);


        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        ArrayList<Entry> values = new ArrayList<>();
        // Queries each of the seven days separately from the week's start date. A day with no data
        // or a non-positive average is plotted as 0.
        for (int i = 0; i < 7; i++){
            String date_str = new SimpleDateFormat("yyyy-MM-dd").format(DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i));

            DbCountTempBean countTempBean = TempServiceImpl.getInstance().getDayCountData(UserUtils.getUserId(), date_str, date_str);
            float step = 0;
            if (countTempBean != null && countTempBean.getAvg() > 0){
                step = countTempBean.getAvg();
            }
            values.add(new Entry(i, step));
        }
        LineDataSet lineDataSet = new LineDataSet(values, "DataSet ");

        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(0xFFF87346);

        dataSets.add(lineDataSet);
        LineData data = new LineData(dataSets);
        data.setDrawValues(false);
        chart.setData(data);

        setFormat();
        chart.invalidate();
    }

    /**
     * One point per day of the month, x from 1 to dayCount. Point i is the start date plus i - 1
     * days, so in a 30-day month x=1 is the first day and x=30 the last.
     */
    private void updateCharMonth(NpDateBean npDateBean){
        int dayCount = NpDateBean.getDaysOfMonth(npDateBean.getEndDate());

        chart.getXAxis().setGranularity(1f);
        chart.setExtraLeftOffset(25);

        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "" + Float.valueOf(value).intValue();
            }
        });
        chart.getXAxis().setTextSize(6);
        chart.getXAxis().setLabelCount(dayCount, false);


        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 1; i <= dayCount; i++){
            String date_str = new SimpleDateFormat("yyyy-MM-dd").format(DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i - 1));

            DbCountTempBean countTempBean = TempServiceImpl.getInstance().getDayCountData(UserUtils.getUserId(), date_str, date_str);
            // Days without data, or with a non-positive average, are plotted at 0.
            float avg = 0;
            if (countTempBean != null && countTempBean.getAvg() > 0){
                avg = countTempBean.getAvg();
            }
            values.add(new Entry(i, avg));
        }
        LineDataSet lineDataSet = new LineDataSet(values, "DataSet ");

        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(0xFFF87346);

        dataSets.add(lineDataSet);
        LineData data = new LineData(dataSets);
        data.setDrawValues(false);
        chart.setData(data);

        setFormat();
        chart.invalidate();
    }

    /**
     * Formats point values with two decimals but leaves them blank at or below 0 Celsius or 32
     * Fahrenheit. Zero-filled gaps therefore show no number.
     */
    private void setFormat(){
        chart.getLineData().setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                if (UnitUtils.isTempCShow()){
                    if (value > 0){
                        return String.format("%.2f", value);
                    }else {
                        return "";
                    }
                }else {
                    if (value > 32){
                        return String.format("%.2f", value);
                    }else {
                        return "";
                    }
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_temp_data_show_common;
    }
}
