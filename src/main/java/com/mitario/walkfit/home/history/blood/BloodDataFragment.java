/*
 * Shows blood-pressure history for one period, whose kind comes from dataType: 0 is a day, 1 a
 * week and anything else a month. Each kind keeps its own offset from the current period; the
 * arrows change it, and updateShowDataTitle then works out the period through NpDateBean, writes
 * the title and calls the matching update method. That method fills the max, average and min
 * labels as high/low pairs from BloodServiceImpl and redraws the line chart with a high series and
 * a low series. Both y axes are fixed to 40–180, and 40 doubles as the value drawn for days
 * without readings.
 */
package com.mitario.walkfit.home.history.blood;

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
import com.mitario.walkfit.databaseMoudle.blood.BloodServiceImpl;
import com.mitario.walkfit.databaseMoudle.blood.DayBloodEntity;
import com.mitario.walkfit.databaseMoudle.blood.DbCountBloodBean;
import com.mitario.walkfit.databaseMoudle.util.DateTimeUtils;
import com.mitario.walkfit.home.history.BaseLineChartFragment;
import com.mitario.walkfit.home.history.utils.NpDateBean;
import com.mitario.walkfit.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BloodDataFragment extends BaseLineChartFragment {

    @BindView(R.id.date_title_tv)
    TextView date_title_tv;

    /**
     * Each of these shows a pair as high/low, or --/-- when the period has no data.
     */
    @BindView(R.id.bp_max_tv)
    TextView bp_max_tv;
    @BindView(R.id.bp_avg_tv)
    TextView bp_avg_tv;
    @BindView(R.id.bp_min_tv)
    TextView bp_min_tv;

    /**
     * Chooses the period kind; it is set by the one-argument constructor and read back from the
     * arguments in init.
     */
    private int dataType = 0;
    // 这个记录显示的是哪天的数据
    private int dayIndex = 0;
    /**
     * Like dayIndex, these count periods back from the current one, 0 being the current week or
     * month and -1 the one before; dateClick never lets them go above 0.
     */
    private int weekIndex = 0;
    private int monthIndex = 0;

    /** The system restores a page through this; the period type comes back from the arguments. */
    public BloodDataFragment() {
    }

    /**
     * Stores the type in the arguments as well as the field, because only the arguments survive
     * when the fragment is rebuilt through the empty constructor.
     */
    public BloodDataFragment(int dataType) {
        this.dataType = dataType;
        Bundle args = new Bundle();
        args.putInt("dataType", dataType);
        setArguments(args);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_blood_data_show_common;
    }

    @Override
    protected void init() {
        // The type is restored before anything is drawn, so the first title and data load use the
        // right period kind.
        if (getArguments() != null) dataType = getArguments().getInt("dataType");
        super.init();
        updateShowDataTitle();
        // Both axes are pinned to 40–180 so the scale stays the same between periods; the 40
        // placeholder for empty days lands on the floor.
        chart.getAxis(YAxis.AxisDependency.RIGHT).setAxisMinimum(40f);
        chart.getAxis(YAxis.AxisDependency.RIGHT).setAxisMaximum(180f);
        chart.getAxis(YAxis.AxisDependency.LEFT).setAxisMinimum(40f);
        chart.getAxis(YAxis.AxisDependency.LEFT).setAxisMaximum(180f);
        // Zooming is horizontal only, which keeps the fixed y range.
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
    }

    /**
     * Moving forward past the current period is undone: at dayIndex 0, next makes it 1, it is set
     * back to 0 and the method returns without reloading. At -2 it becomes -1 and the day before
     * today loads. Moving back has no lower limit.
     */
    @OnClick({R.id.pre_date_iv, R.id.next_date_iv})
    void dateClick(View view) {
        switch (view.getId()) {
            case R.id.next_date_iv:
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
            default:
                break;
        }
    }


    /**
     * Builds the period from the current time plus the active offset, so the same offset can mean
     * a different period once the date changes. The title shows a day as yyyy-MM-dd, a week as its
     * start and end in MM-dd joined by a slash, and a month as yyyy-MM.
     */
    private void updateShowDataTitle() {
        if (dataType == 0) {
            NpDateBean npDateBean = NpDateBean.getDayDateBean(new Date(), dayIndex);
            String dateShow = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
            date_title_tv.setText(dateShow);
            updateDayData(npDateBean);
        } else if (dataType == 1) {
            NpDateBean npDateBean = NpDateBean.getWeekDateBean(new Date(), weekIndex);
            String dateShow = new SimpleDateFormat("MM-dd").format(
                    npDateBean.getStartDate()) + " / " + new SimpleDateFormat("MM-dd").format(npDateBean.getEndDate());
            date_title_tv.setText(dateShow);
            updateWeekData(npDateBean);
        } else {
            NpDateBean npDateBean = NpDateBean.getMonthDateBean(new Date(), monthIndex);
            String dateShow = new SimpleDateFormat("yyyy-MM").format(npDateBean.getStartDate());
            date_title_tv.setText(dateShow);
            updateMonthData(npDateBean);
        }
    }

    /**
     * Start and end are the same date, so the totals cover that day only. A null result or a
     * getMinL of 0 or less counts as no data. Otherwise each label shows high/low; for example,
     * maxH 142 and maxL 91 give 142/91.
     */
    private void updateDayData(NpDateBean npDateBean) {
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        DbCountBloodBean dbCountBloodBean = BloodServiceImpl.getInstance().getDayCountData(UserUtils.getUserId(),
                startDate, startDate);
        if (dbCountBloodBean == null || dbCountBloodBean.getMinL() <= 0) {
            bp_max_tv.setText("--/--");
            bp_avg_tv.setText("--/--");
            bp_min_tv.setText("--/--");
        } else {
            bp_max_tv.setText(dbCountBloodBean.getMaxH() + "/" + dbCountBloodBean.getMaxL());
            bp_avg_tv.setText(dbCountBloodBean.getAvgH() + "/" +  dbCountBloodBean.getAvgL());
            bp_min_tv.setText(dbCountBloodBean.getMinH() + "/" + dbCountBloodBean.getMinL());
        }

        updateCharDay2Ver(npDateBean);
    }

    /**
     * Same as the day case but over the whole week from start to end date; the chart then gets one
     * point per weekday.
     */
    private void updateWeekData(NpDateBean npDateBean) {
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        DbCountBloodBean dbCountBloodBean = BloodServiceImpl.getInstance().getDayCountData(UserUtils.getUserId(),
                startDate, endDate);
        if (dbCountBloodBean == null || dbCountBloodBean.getMinL() <= 0) {
            bp_max_tv.setText("--/--");
            bp_avg_tv.setText("--/--");
            bp_min_tv.setText("--/--");
        } else {
            bp_max_tv.setText(dbCountBloodBean.getMaxH() + "/" + dbCountBloodBean.getMaxL());
            bp_avg_tv.setText(dbCountBloodBean.getAvgH() + "/" +  dbCountBloodBean.getAvgL());
            bp_min_tv.setText(dbCountBloodBean.getMinH() + "/" + dbCountBloodBean.getMinL());
        }

        updateCharWeek(npDateBean);
    }

    /**
     * Queries the whole month from start to end date for the labels; the chart then gets one point
     * per day of the month.
     */
    private void updateMonthData(NpDateBean npDateBean) {
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        DbCountBloodBean dbCountBloodBean = BloodServiceImpl.getInstance().getDayCountData(UserUtils.getUserId(),
                startDate, endDate);
        if (dbCountBloodBean == null || dbCountBloodBean.getMinL() <= 0) {
            bp_max_tv.setText("--/--");
            bp_avg_tv.setText("--/--");
            bp_min_tv.setText("--/--");
        } else {
            bp_max_tv.setText(dbCountBloodBean.getMaxH() + "/" + dbCountBloodBean.getMaxL());
            bp_avg_tv.setText(dbCountBloodBean.getAvgH() + "/" +  dbCountBloodBean.getAvgL());
            bp_min_tv.setText(dbCountBloodBean.getMinH() + "/" + dbCountBloodBean.getMinL());
        }
        updateCharMonth(npDateBean);
    }



    /**
     * Draws hourly values for the day. There are 24 slots for hours 0–23, and both series start at
     * 0 in every slot. Each entity's getDateTimeStr is read as an hour, and that slot is replaced:
     * a reading with "8", bpH 130 and bpL 85 sets slot 8 to 130 and 85. A string that is not a
     * whole number throws NumberFormatException, and an hour outside 0–23 throws
     * IndexOutOfBoundsException.
     */
    private void updateCharDay2Ver(NpDateBean npDateBean) {
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        List<DayBloodEntity> bloodDataList = BloodServiceImpl.getInstance().listAvgByDay(UserUtils.getUserId(), dateStr);
        LogUtils.e("今天的血压数据:" + new Gson().toJson(bloodDataList));
        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            values.add(new Entry(i, 0));
            values2.add(new Entry(i, 0));
        }
        // The label count is set on each draw because the week chart sets it to 7 on this same
        // axis.
        chart.getXAxis().setTextSize(6);
        chart.getXAxis().setLabelCount(24, false);
        if (bloodDataList != null && bloodDataList.size() > 0) {
            for (DayBloodEntity dayBloodEntity : bloodDataList) {
                int indexH = Integer.valueOf(dayBloodEntity.getDateTimeStr());
                values.set(indexH, new Entry(indexH, dayBloodEntity.getBpH()));
                values2.set(indexH, new Entry(indexH, dayBloodEntity.getBpL()));
            }
        }

        chart.getXAxis().setGranularity(1f);
        chart.setExtraLeftOffset(25);
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (Float.valueOf(value).intValue()) + "";
            }
        });
        // With no readings, the chart data is set to null, so lines from the period shown before
        // are cleared instead of staying on screen.
        if (bloodDataList != null && bloodDataList.size() > 0) {
            // create a dataset and give it a type
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            // The first series is bpH and the second is bpL. Values are not switched off here,
            // unlike in week and month, so setFormat's blank text for values at or under 40 hides
            // the zero-filled hours.
            LineDataSet lineDataSet = new LineDataSet(values, "DataSet ");
            lineDataSet.setLineWidth(2.5f);
            lineDataSet.setColor(0xfff26e33);
            dataSets.add(lineDataSet);
            lineDataSet.setDrawCircles(false);
            lineDataSet = new LineDataSet(values2, "DataSet ");
            lineDataSet.setLineWidth(2.5f);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setColor(0xffa32d00);
            dataSets.add(lineDataSet);
            LineData data = new LineData(dataSets);
            chart.setData(data);
            setFormat();

            chart.invalidate();
        } else {
            chart.setData(null);
            chart.invalidate();
        }
    }

    private void updateCharWeek(NpDateBean npDateBean) {
        // The x label is weekArr at the point's index, so the array needs at least seven items and
        // x must stay within 0–6.
        final String[] weekArr = getResources().getStringArray(R.array.week_array);

        chart.getXAxis().setGranularity(1f);
        chart.setExtraLeftOffset(25);
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = Float.valueOf(value).intValue();
                return weekArr[index];
            }
        });
        chart.getXAxis().setLabelCount(7, false);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        // One query per day: x = i is the start date plus i days. A day with no result, or with an
        // average high of 0 or less, gets 40 in both series, the axis floor; otherwise it plots
        // the day's average high and low.
        for (int i = 0; i < 7; i++) {
            Date nextDate = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i);
            String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(nextDate);
            DbCountBloodBean dbCountBloodBean = BloodServiceImpl.getInstance().getDayCountData(UserUtils.getUserId(),
                    dateStr, dateStr);
            float max = 40f;
            float min = 40f;
            if (dbCountBloodBean != null && dbCountBloodBean.getAvgH() > 0) {
                max = dbCountBloodBean.getAvgH();
                min = dbCountBloodBean.getAvgL();
            }
            values.add(new Entry(i, max));
            values2.add(new Entry(i, min));
        }
        LineDataSet lineDataSet = new LineDataSet(values, "DataSet ");
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(0xfff26e33);
        dataSets.add(lineDataSet);

        lineDataSet = new LineDataSet(values2, "DataSet ");
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(0xffa32d00);
        dataSets.add(lineDataSet);

        LineData data = new LineData(dataSets);
        data.setDrawValues(false);
        chart.setData(data);
        setFormat();
        chart.invalidate();
    }

    private void updateCharMonth(NpDateBean npDateBean) {
        // The number of points comes from NpDateBean.getDaysOfMonth on the end date. x runs from 1
        // to that number, with x = i being the start date plus i - 1 days; with 30, x 1 is the
        // start date and x 30 is 29 days later.
        int days = NpDateBean.getDaysOfMonth(npDateBean.getEndDate());
        chart.getXAxis().setGranularity(1f);
        chart.setExtraLeftOffset(25);
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (Float.valueOf(value).intValue()) + "";
            }
        });
        chart.getXAxis().setTextSize(6);
        chart.getXAxis().setLabelCount(days, false);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();

        for (int i = 1; i <= days; i++) {
            Date nextDate = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i - 1);
            String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(nextDate);
            DbCountBloodBean dbCountBloodBean = BloodServiceImpl.getInstance().getDayCountData(UserUtils.getUserId(),
                    dateStr, dateStr);
            float max = 40f;
            float min = 40f;
            // Empty days use 40 in both series, as in the week chart.
            if (dbCountBloodBean != null && dbCountBloodBean.getAvgH() > 0) {
                max = dbCountBloodBean.getAvgH();
                min = dbCountBloodBean.getAvgL();
            }
            values.add(new Entry(i, max));
            values2.add(new Entry(i, min));
        }
        LineDataSet lineDataSet = new LineDataSet(values, "DataSet ");
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(0xfff26e33);
        dataSets.add(lineDataSet);

        lineDataSet = new LineDataSet(values2, "DataSet ");
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(0xffa32d00);
        dataSets.add(lineDataSet);

        LineData data = new LineData(dataSets);
        data.setDrawValues(false);
        chart.setData(data);
        setFormat();
        chart.invalidate();
    }

    /**
     * Reads the data set on the chart at call time, so it must run after setData; before that,
     * getLineData has no data to format.
     */
    private void setFormat() {
        chart.getLineData().setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Values at or under 40, which covers the placeholders and the day chart's empty
                // hours, are blanked. Others are cut to whole numbers, so 128.7 shows as 128.
                if (value <= 40f) {
                    return "";
                } else {
                    return String.format("%d", (java.lang.Float.valueOf(value).intValue()));
                }
            }
        });
    }

}
