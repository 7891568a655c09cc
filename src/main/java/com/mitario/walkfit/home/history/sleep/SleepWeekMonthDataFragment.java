/*
 * Shows sleep for one week or one calendar month: a stacked bar chart with one bar per day, plus
 * the period's average total, deep, light and awake times with percentages and a proportional
 * strip of three views. dataType picks week (0) or month (1), and weekIndex or monthIndex picks
 * which period, 0 being the current one and negative values earlier ones. init reads dataType,
 * sets up the left axis and calls updateShowDataTitle, which sets the date title and then redraws
 * the chart for that period. Each chart redraw ends with updateAvgData, which fills the shared
 * time fields that setSleepPrecent then reads. The date arrows change the index and repeat the
 * same path.
 */
package com.mitario.walkfit.home.history.sleep;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import com.ys.module.log.LogUtils;
import com.mitario.walkfit.R;
import com.mitario.walkfit.databaseMoudle.sleep.DaySleepEntity;
import com.mitario.walkfit.databaseMoudle.sleep.DbCountSleepBean;
import com.mitario.walkfit.databaseMoudle.sleep.SleepServiceImpl;
import com.mitario.walkfit.databaseMoudle.util.DateTimeUtils;
import com.mitario.walkfit.home.history.BaseBarChartFragment;
import com.mitario.walkfit.home.history.utils.NpDateBean;
import com.mitario.walkfit.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SleepWeekMonthDataFragment extends BaseBarChartFragment {
    /**
     * Filled from the layout by ButterKnife; every text update below writes into these views.
     */
    @BindView(R.id.total_sleep_dtime)
    TextView sleepTimeHourTv;
    @BindView(R.id.total_sleep_ttime)
    TextView sleepTimeMinuteTv;
    @BindView(R.id.deep_sleep_dtime)
    TextView sleepDeepHourTv;
    @BindView(R.id.deep_sleep_ttime)
    TextView sleepDeepMinuteTv;
    @BindView(R.id.somnolence_sleep_dtime)
    TextView sleepLightHourTv;
    @BindView(R.id.somnolence_sleep_ttime)
    TextView sleepLIghtMinuteTv;
    @BindView(R.id.sober_dtime)
    TextView sleepAwakeHourTv;
    @BindView(R.id.sober_ttime)
    TextView sleepAwakeMinuteTv;
    @BindView(R.id.deep_sleep_bfb)
    TextView deepPercentTv;
    @BindView(R.id.somnolence_sleep_bfb)
    TextView lightPercentTv;
    @BindView(R.id.sosleep_bfb)
    TextView awakePercentTv;

    /**
     * Three views whose layout weights updateAvgData sets from the averages, so their widths share
     * the row in proportion to deep, light and awake time.
     */
    @BindView(R.id.deep_sleep_bgview)
    TextView deep_sleep_bgview;
    @BindView(R.id.somnolence_sleep_bgview)
    TextView somnolence_sleep_bgview;
    @BindView(R.id.sober_sleep_bgview)
    TextView sober_sleep_bgview;

    @BindView(R.id.date_title_tv)
    TextView date_title_tv;


    /**
     * Only read when dataType is 0; monthIndex is only read when it is 1.
     */
    private int weekIndex =0 ;
    private int monthIndex =0 ;//0 为本周期 -1前一周期 取值范围小于0
    /**
     * Order matches the stack values built below, awake then light then deep, so each segment
     * takes the colour at the same position.
     */
    private int[] colors = {Color.rgb(239, 162, 72),Color.rgb(166, 87, 238),Color.rgb(142, 18, 255)};//清醒，浅睡眠，深睡眠 从下到上

    @BindView(R.id.sleep_duration_tip_tv)
    TextView sleep_duration_tip_tv;

    /**
     * Set by the one-argument constructor and, on every init, read again from the arguments.
     */
    private int dataType ;//0 周数据    1月数据

    /**
     * Averages for the shown period, written by updateAvgData and read by setSleepPrecent, so they
     * must be set before the percentages are drawn.
     */
    int deepTime = 0;
    int lightTime = 0;
    int awakeTime = 0;
    int totalTime = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_sleep_data_week_month_show;
    }
    /** The system restores a page through this; the period type comes back from the arguments. */
    public SleepWeekMonthDataFragment() {
    }

    /**
     * Putting dataType into the arguments lets a page re-created through the no-argument
     * constructor recover it in init.
     */
    public SleepWeekMonthDataFragment(int dataType) {
        this.dataType = dataType;
        Bundle args = new Bundle();
        args.putInt("dataType", dataType);
        setArguments(args);
    }
    @Override
    protected void init() {
        // Runs first so that every later step of init, including the tip text and the first chart
        // load, sees the right period type.
        if (getArguments() != null) dataType = getArguments().getInt("dataType");
        super.init();
        // The left axis is fixed at 0 to 10; day values are divided by 60 before charting, so 600
        // becomes 10 and reaches the top line.
        YAxis leftAxis = chart.getAxis(YAxis.AxisDependency.LEFT);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(10f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setEnabled(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        // Draws the current period as soon as the page is set up.
        updateShowDataTitle();
        if(dataType ==0){
            sleep_duration_tip_tv.setText(R.string.this_week_avg_sleep);
        }else {
            sleep_duration_tip_tv.setText(R.string.this_month_avg_sleep);
        }
      }

    /**
     * The previous arrow lowers the index with no lower limit; the next arrow raises it but never
     * past 0, the current period.
     */
    @OnClick({R.id.pre_date_iv, R.id.next_date_iv})
    void dateClick(View view) {
        switch (view.getId()) {
            case R.id.pre_date_iv:
                if(dataType ==0){
                    weekIndex--;
                }else {
                    monthIndex--;
                }
                updateShowDataTitle();
                break;
            case R.id.next_date_iv:
                if(dataType ==0){
                    weekIndex++;
                    // At the current week the index goes from 0 to 1, is reset to 0 and the method
                    // returns without redrawing, so the tap does nothing visible.
                    if(weekIndex >0){
                        weekIndex=0;
                        return;
                    }
                }else {
                    monthIndex++;
                    if(monthIndex >0){
                        monthIndex=0;
                        return;
                    }
                }
                updateShowDataTitle();
                break;
        }
    }

    /**
     * The period is worked out from the current time on every call, so an index of 0 always means
     * the week or month containing now.
     */
    private void updateShowDataTitle(){
        if(dataType ==0){
            NpDateBean dateBean =  NpDateBean.getWeekDateBean(new Date(),weekIndex);
            // The week title is the start and end dates as month-day joined by " / "; the month
            // title below is year and month from the start date only.
            String s = new SimpleDateFormat("MM-dd").format(dateBean.getStartDate())+" / "+new SimpleDateFormat("MM-dd").format(dateBean.getEndDate());
            date_title_tv.setText(s);
            updateChartWeek(dateBean);

        }else {
            NpDateBean dateBean =NpDateBean.getMonthDateBean(new Date(),monthIndex);
            String s = new SimpleDateFormat("yyyy-MM").format(dateBean.getStartDate());
            date_title_tv.setText(s);
            updateChartMonth(dateBean);
        }
    }



    /**
     * Draws seven stacked bars, one per day from the period's start date, and then refreshes the
     * averages.
     */
    private void updateChartWeek(NpDateBean bean){
        final String[] week_array = getResources().getStringArray(R.array.week_array);

        chart.getXAxis().setGranularity(1);
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                // The x value is truncated to an int and used as an index into week_array, so bar
                // 0 takes the first name in that array.
                int index = Float.valueOf(v).intValue();
                return week_array[index];
            }
        });
        ArrayList<BarEntry> values = new ArrayList<>();
        // Day i is the start date plus i days, looked up as a "yyyy-MM-dd" string for the current
        // user.
        for (int i = 0; i < 7; i++) {
            String startDate = new SimpleDateFormat("yyyy-MM-dd").format(DateTimeUtils.getTheDayAfterDate(bean.getStartDate(), i));
            DaySleepEntity sleepData = SleepServiceImpl.getInstance().getDaySleepData(UserUtils.getUserId(), startDate);
            // A day with no record or with empty JSON details gets a zero-height bar, so all seven
            // positions are still drawn.
            if (sleepData == null || TextUtils.isEmpty(sleepData.getJsonDetails())) {
                values.add(new BarEntry(i, new float[]{0, 0, 0}));
            } else {
                // Each stored value is divided by 60 before charting; for example 90 becomes 1.5
                // on the axis.
                values.add(new BarEntry(i, new float[]{sleepData.getAwake() / 60.0f, sleepData.getLight() / 60.0f, sleepData.getDeep() / 60.0f}));
            }
        }
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        BarDataSet set1;
        set1 = new BarDataSet(values, null);
        set1.setColors(colors );
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        // Transparent value text keeps per-bar value labels from being seen.
        data.setValueTextColor(Color.TRANSPARENT);
        chart.setData(data);
        chart.invalidate();

        updateAvgData(bean);
    }
    /**
     * Draws one stacked bar per day of the month and then refreshes the averages.
     */
    private void updateChartMonth(NpDateBean bean){
        // The day count comes from the month of the period's end date.
        int dayCount = NpDateBean.getDaysOfMonth(bean.getEndDate());

        LogUtils.e("fucking:dayCount"+dayCount);
        chart.getXAxis().setGranularity(1);
        chart.getXAxis().setTextSize(6);
        // Asks for one label per day, with small text so they fit; passing false lets the chart
        // place labels without forcing that exact count.
        chart.getXAxis().setLabelCount(dayCount,false);
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                LogUtils.e("getFormattedValue:"+v);
                // Labels show the x value as a whole number, which is the day of the month because
                // bars start at x = 1.
                return Float.valueOf(v).intValue()+"";
            }
        });

        String startDate = "";
        ArrayList<BarEntry> values = new ArrayList<>();
        // Bars run from x = 1 to dayCount, while the date for bar i is the start date plus i - 1
        // days, so bar 1 is the first day of the month.
        for (int i = 1; i <= dayCount; i++) {
             startDate = new SimpleDateFormat("yyyy-MM-dd").format(DateTimeUtils.getTheDayAfterDate(bean.getStartDate(), i-1));
            LogUtils.e("startDate:"+startDate);
            DaySleepEntity sleepData = SleepServiceImpl.getInstance().getDaySleepData(UserUtils.getUserId(), startDate);
            if (sleepData == null || TextUtils.isEmpty(sleepData.getJsonDetails())) {
                values.add(new BarEntry(i, new float[]{0, 0, 0}));
            } else {
                values.add(new BarEntry(i, new float[]{sleepData.getAwake() / 60.0f, sleepData.getLight() / 60.0f, sleepData.getDeep() / 60.0f}));
            }
        }
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        BarDataSet set1;
        set1 = new BarDataSet(values, null);

        set1.setColors(colors );
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextColor(Color.TRANSPARENT);
        chart.setData(data);
        chart.invalidate();

        updateAvgData(bean);
    }

    /**
     * Each percentage is part divided by a hundredth of the total and rounded; deep 120 of 480
     * gives 25%. With a zero total the division yields NaN and Math.round returns 0, so every
     * label reads 0%. The three rounded values need not add up to 100.
     */
    private void setSleepPrecent(){
        deepPercentTv.setText(getString(R.string.deep_sleep_txt)+" "+ Math.round(deepTime / (0.01f * totalTime)) + "%");
        lightPercentTv.setText(getString(R.string.somnolence_sleep_txt) +" " +Math.round(lightTime / (0.01f * totalTime)) + "%");
        awakePercentTv.setText(getString(R.string.sober_txt)+" "+ Math.round(awakeTime / (0.01f * totalTime)) + "%");
    }
    /**
     * Splits a minute count into an hour view and a minute view, both styled with the given size.
     */
    private void setHourMinuteText(TextView hourTv,TextView minuteTv,int minuteNum,int bigTextSize){
        setHourText(hourTv, minuteNum,bigTextSize);
        setMinuteText(minuteTv, minuteNum,bigTextSize);
    }

    private void setHourText(TextView tv, int min,int bigTextSize) {
        String doanLiu = getContext().getResources().getString(R.string.hours_txt);
        // Whole hours padded to two digits; 125 minutes gives "02" here and "05" in setMinuteText.
        String hour =String.format("%02d", min / 60);
        Spannable spannableString = new SpannableString(hour + doanLiu);
        //改变文字大小
        AbsoluteSizeSpan bigSize = new AbsoluteSizeSpan(bigTextSize,true);
        // The spans cover the first two characters, the padded number, leaving the unit text
        // unstyled; the size is in dp because the span's dip flag is true.
        spannableString.setSpan(bigSize, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.BLACK);
        //改变文字颜色
        spannableString.setSpan(fcs, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        //字体加粗
        StyleSpan style = new StyleSpan(Typeface.BOLD); //粗体
        spannableString.setSpan(style, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A null view is skipped after the text has been built.
        if(tv!=null){
            tv.setText(spannableString);
        }

    }

    /**
     * Same styling as setHourText, but on the minutes left over after whole hours.
     */
    private void setMinuteText(TextView tv, int min,int bigTextSize) {
        String doanLiu = getContext().getResources().getString(R.string.minute_txt);
        String hour =String.format("%02d", min % 60);


        Spannable spannableString = new SpannableString(hour +doanLiu);
        //改变文字大小
        AbsoluteSizeSpan bigSize = new AbsoluteSizeSpan(bigTextSize,true);
        spannableString.setSpan(bigSize, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.BLACK);
        //改变文字颜色
        spannableString.setSpan(fcs, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        //字体加粗
        StyleSpan style = new StyleSpan(Typeface.BOLD); //粗体
        spannableString.setSpan(style, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if(tv!=null){
            tv.setText(spannableString);
        }

    }

    /**
     * Asks the sleep service for averages between the period's start and end dates, shows them as
     * hours and minutes, sets the percentages and sizes the three proportion views.
     */
    private void updateAvgData(NpDateBean bean){
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(bean.getStartDate());
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(bean.getEndDate());
        DbCountSleepBean dbCountSleepBean = SleepServiceImpl.getInstance().avgData(UserUtils.getUserId(), startDate, endDate);
        LogUtils.e("睡眠统计:"+new Gson().toJson(dbCountSleepBean));
        // No result, or all three averages at 0, resets every time to 0 so the labels read 00 and
        // 0%.
        if(dbCountSleepBean==null || (dbCountSleepBean.getAvgAwake()==0 &&dbCountSleepBean.getAvgDeep()==0 &&dbCountSleepBean.getAvgLight()==0)){
            deepTime = 0;
            lightTime = 0;
            awakeTime = 0;
            totalTime = 0;
        }else {
            deepTime =  dbCountSleepBean.getAvgDeep();
            lightTime =  dbCountSleepBean.getAvgLight();
            awakeTime =  dbCountSleepBean.getAvgAwake();
            // The total is the sum of the three averages, so each percentage is its share of that
            // sum.
            totalTime = deepTime+lightTime+awakeTime;
        }
        // The total uses a larger number size, 34 against 22 for the three parts.
        setHourMinuteText(sleepTimeHourTv,sleepTimeMinuteTv,totalTime,34);
        setHourMinuteText(sleepDeepHourTv,sleepDeepMinuteTv,deepTime,22);
        setHourMinuteText(sleepLightHourTv,sleepLIghtMinuteTv,lightTime,22);
        setHourMinuteText(sleepAwakeHourTv,sleepAwakeMinuteTv,awakeTime,22);

        setSleepPrecent();

        // Weights are only set for parts above 0; a zero part leaves that view's current layout
        // params in place.
        if(deepTime >0){
            LinearLayout.LayoutParams linearParams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
            linearParams.weight = deepTime;
            deep_sleep_bgview.setLayoutParams(linearParams);

        }

        if(lightTime >0){
            LinearLayout.LayoutParams linearParams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
            linearParams.weight = lightTime;
            somnolence_sleep_bgview.setLayoutParams(linearParams);

        }

        if(awakeTime >0){
            LinearLayout.LayoutParams linearParams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
            linearParams.weight = awakeTime;

            sober_sleep_bgview.setLayoutParams(linearParams);

        }
    }

}
