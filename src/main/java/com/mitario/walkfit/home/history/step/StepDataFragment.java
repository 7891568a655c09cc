/*
 * Shows the user's step history for one day, one week or one month, picked by dataType 0, 1 or 2.
 * init reads the period type back from the arguments, sets up the chart axis and unit label, and
 * calls updateShowDataTitle. That method works out the period from today plus an offset, writes
 * the title, and hands off to the day, week or month updater. Each updater fills the totals
 * through updateCountData and rebuilds the bar chart from StepServiceImpl queries. The day view
 * also redraws the goal progress bar. dateClick moves the offset for the current type and
 * refreshes the same way.
 */
package com.mitario.walkfit.home.history.step;

import android.graphics.Color;
import android.os.Bundle;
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
import com.ys.module.log.LogUtils;
import com.mitario.walkfit.R;
import com.mitario.walkfit.databaseMoudle.step.DayMinuteStepEntity;
import com.mitario.walkfit.databaseMoudle.step.DayStepEntity;
import com.mitario.walkfit.databaseMoudle.step.DbCountStepBean;
import com.mitario.walkfit.databaseMoudle.step.StepServiceImpl;
import com.mitario.walkfit.databaseMoudle.util.DateTimeUtils;
import com.mitario.walkfit.home.history.BaseBarChartFragment;
import com.mitario.walkfit.home.history.utils.NpDateBean;
import com.mitario.walkfit.utils.UnitUtils;
import com.mitario.walkfit.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StepDataFragment extends BaseBarChartFragment {

    @BindView(R.id.data_type_tv)
    TextView data_type_tv;
    @BindView(R.id.step_data_tv)
    TextView step_data_tv;
    @BindView(R.id.distance_data_tv)
    TextView distance_data_tv;
    @BindView(R.id.calorie_data_tv)
    TextView calorie_data_tv;
    @BindView(R.id.date_title_tv)
    TextView date_title_tv;
    @BindView(R.id.target_tv)
    TextView target_tv;
    @BindView(R.id.progress_v1)
    View progress_v1;
    @BindView(R.id.progress_v2)
    View progress_v2;
    @BindView(R.id.labDanwei)
    TextView labDanwei;
    @BindView(R.id.day_layout)
    View day_layout;
    @BindView(R.id.week_month_layout)
    View week_month_layout;
    @BindView(R.id.set_target_btn)
    View set_target_btn;
    //当前数据类型，日-周-月
    private int dataType = 0;

    /**
     * Offsets count whole periods back from the current one: 0 is today, this week or this month,
     * and -1 is the one before. dateClick never lets them go above 0, and each period type keeps
     * its own offset.
     */
    private int dayIndex = 0;
    private int weekIndex = 0;
    private int monthIndex = 0;


    /** The system restores a page through this; the period type comes back from the arguments. */
    public StepDataFragment() {
    }

    /**
     * The type is written into the arguments as well as the field, so a page rebuilt through the
     * no-argument constructor gets it back in init.
     */
    public StepDataFragment(int baseData){
        dataType = baseData;
        Bundle args = new Bundle();
        args.putInt("dataType", baseData);
        setArguments(args);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_step_data;
    }

    @Override
    protected void init() {
        // Bundle.getInt returns 0 when the key is missing, so a page with arguments but no stored
        // type falls back to the day view.
        if (getArguments() != null) dataType = getArguments().getInt("dataType");
        super.init();

        // Each chart update sets its own axis maximum, so the 10000 top is replaced as soon as
        // updateShowDataTitle runs below.
        YAxis axisLeft = chart.getAxis(YAxis.AxisDependency.LEFT);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisMaximum(10000f);
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        axisLeft.setEnabled(true);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(true);

        if(UnitUtils.isLengthKMShow()){
            labDanwei.setText(R.string.km_txt);
        }else{
            labDanwei.setText(R.string.mile_txt);
        }

        updateShowDataTitle();


        // Values other than 0, 1 or 2 match no case here and leave the label and layouts as
        // inflated, while updateShowDataTitle treats them as the month view.
        switch (dataType){
            case 0:
                data_type_tv.setText(R.string.this_day_step_data);
                day_layout.setVisibility(View.VISIBLE);
                week_month_layout.setVisibility(View.GONE);
                break;
            case 1:
                data_type_tv.setText(R.string.this_week_step_data);
                day_layout.setVisibility(View.GONE);
                week_month_layout.setVisibility(View.VISIBLE);
                break;
            case 2:
                data_type_tv.setText(R.string.this_month_step_data);
                day_layout.setVisibility(View.GONE);
                week_month_layout.setVisibility(View.VISIBLE);
                break;
        }

    }


    @OnClick({R.id.pre_date_iv, R.id.next_date_iv, R.id.set_target_btn})
    void dateClick(View view){
        switch (view.getId()){
            case R.id.pre_date_iv:{
                //当前日期前一天数据
                if(dataType == 0){
                    // The set-target button is shown only while the day view is on today, so it is
                    // hidden as soon as the user steps back one day.
                    dayIndex--;
                    set_target_btn.setVisibility(View.GONE);
                }else if(dataType == 1){
                    weekIndex--;
                }else{
                    monthIndex--;
                }

                updateShowDataTitle();
            }break;

            case R.id.next_date_iv:{
                //当前日期后一天数据
                //看今天 、本周、本月的数据时。右侧index指针不能向右滑动
                if(dataType == 0){
                    // The offset is increased first and then checked: going from -1 to 0 shows the
                    // button again and redraws, while going from 0 to 1 is reset to 0.
                    dayIndex++;
                    if(dayIndex==0){
                        set_target_btn.setVisibility(View.VISIBLE);
                    }

                    if(dayIndex > 0){
                        dayIndex = 0;
                        // Returning skips updateShowDataTitle, so a tap past the current period
                        // neither reloads nor redraws anything.
                        return;
                    }
                }else if(dataType == 1){
                    weekIndex++;
                    if(weekIndex > 0){
                        weekIndex = 0;
                        return;
                    }
                }else{
                    monthIndex++;
                    if(monthIndex >0){
                        monthIndex= 0;
                        return;
                    }
                }

                updateShowDataTitle();
            }break;

            case R.id.set_target_btn:
                // The goal is edited on another screen; this page does not redraw when that screen
                // closes.
                showActivity(com.mitario.walkfit.function.user.StepTargetActivity.class);
                break;
        }
    }

    /**
     * Each call takes new Date() as its anchor, so the offsets are always measured from the
     * current time. Titles are formatted as yyyy-MM-dd for a day, "MM-dd / MM-dd" from start to
     * end for a week, and yyyy-MM for a month.
     */
    private void updateShowDataTitle() {

        if(dataType == 0){
            NpDateBean npDateBean = NpDateBean.getDayDateBean(new Date(), dayIndex);
            String dayStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
            date_title_tv.setText(dayStr);
            updateDayData(npDateBean);
        }else if(dataType == 1){
            NpDateBean npDateBean = NpDateBean.getWeekDateBean(new Date(), weekIndex);
            String dateStr = new SimpleDateFormat("MM-dd").format(npDateBean.getStartDate()) + " / " + new SimpleDateFormat("MM-dd").format(npDateBean.getEndDate());
            date_title_tv.setText(dateStr);
            updateWeekData(npDateBean);
        }else{
            NpDateBean npDateBean = NpDateBean.getMonthDateBean(new Date(), monthIndex);
            String dateStr = new SimpleDateFormat("yyyy-MM").format(npDateBean.getStartDate());
            date_title_tv.setText(dateStr);
            updateMonthData(npDateBean);
        }
    }

    /**
     * Totals come from one store query over the period's start and end days. Distance is divided
     * by 1000 and shown as kilometres, so a stored 1500 shows as "1.50". It is converted through
     * kmCmValue when miles are selected. A null result puts "--" in all three fields.
     */
    private void updateCountData(NpDateBean npDateBean){
        String startDay =  new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDay =  new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());

        String userId = UserUtils.getUserId();
        DbCountStepBean countStepBean = StepServiceImpl.getInstance().getCountData(userId, startDay, endDay);
        if(countStepBean!=null){
            step_data_tv.setText(String.format("%d", countStepBean.getStep()));
            float countKM = countStepBean.getDistance()/1000f;
            if(!UnitUtils.isLengthKMShow()){
                countKM = UnitUtils.kmCmValue(countKM);
            }

            distance_data_tv.setText(String.format("%.2f", countKM));
            // Calories are shown exactly as stored, with no unit conversion or rounding.
            calorie_data_tv.setText(countStepBean.getCalorie()+"");

        }else{
            step_data_tv.setText("--");
            distance_data_tv.setText("--");
            calorie_data_tv.setText("--");
        }
    }

    /**
     * 更新日数据
     * @param npDateBean
     */
    private void updateDayData(NpDateBean npDateBean) {
        // The day is formatted here because updateDayTarget needs the date string rather than the
        // date bean.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        updateCountData(npDateBean);
        updateCharDay(npDateBean);
        updateDayTarget(day);
    }

    /**
     * 更新周的数据
     * @param npDateBean
     */
    private void updateWeekData(NpDateBean npDateBean) {
        updateCountData(npDateBean);
        updateCharWeek(npDateBean);
    }

    /**
     * 更新月数据
     * @param npDateBean
     */
    private void updateMonthData(NpDateBean npDateBean) {
        updateCountData(npDateBean);
        updateCharMonth(npDateBean);
    }

    /**
     * 更新日图表数据
     * @param npDateBean
     */
    private void updateCharDay(NpDateBean npDateBean){
        // Builds 24 hourly bars from the day's minute records, which are stored in 15-minute
        // slots. Each slot is added to the hour found by offset*15/60 with integer division;
        // offset 37 gives 555/60 = 9, so slots 36 to 39 all go into hour 9.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        List<BarEntry> entryList = new ArrayList<>();
        String userId = UserUtils.getUserId();
        List<DayMinuteStepEntity> dayMinuteListAsc = StepServiceImpl.getInstance().queryDayMinuteDataListAsc(userId, day);

        //分钟数据按照每小时累计汇总显示 0-23小时。 将默认0补齐
        Map<String, Integer> dayMap = new HashMap<>();
        //设置x轴显示到小时
        chart.getXAxis().setGranularity(1f);
        // Smaller labels and a count of 24 give the x axis room for every hour from 0 to 23.
        chart.getXAxis().setTextSize(8);
        chart.getXAxis().setLabelCount(24, false);

        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                LogUtils.e("getFormattedValue:" + value );
                // Labels show the bar position truncated to a whole number, which for this chart
                // is the hour.
                return Float.valueOf(value).intValue()+"";
            }
        });
        // Every hour is set to 0 in advance, so an hour with no records still gets a bar and
        // dayMap.get below never returns null.
        for(int i=0; i<=23; i++ ){
            String timeKey = ""+i;
            dayMap.put(timeKey, 0);
        }

        // max follows the hourly sums that the bars show.
        float max = 0;
        if(dayMinuteListAsc!=null && dayMinuteListAsc.size()>0){
            for(DayMinuteStepEntity entity : dayMinuteListAsc){
                // 每个偏移量为15分钟，换算为小时
                String timeKey = ""+ entity.getTimeOffset()* 15/60;
                int valueInt = entity.getSteps();

                int total = 0;
                // The key is missing only for slots that map outside hours 0 to 23; those sums are
                // stored but never drawn, because the loop below reads only keys 0 to 23.
                if(dayMap.containsKey(timeKey)){
                    total = dayMap.get(timeKey);
                }
                total+=valueInt;
                if (total > max){
                    max = total;
                }
                dayMap.put(timeKey, total);
            }
        }



        for(int i=0; i<=23; i++ ){
            String timeKey = ""+i;
            int valueInt = dayMap.get(timeKey);
            // The x value is the hour itself, which is what the formatter above prints.
            entryList.add(new BarEntry(i, valueInt));
        }


        BarDataSet set1 = new BarDataSet(entryList, "");
        int color = isAdded() ? getResources().getColor(R.color.theme_color) : R.color.theme_color;
        set1.setColors(new int[]{color});
        set1.setDrawValues(false);
        set1.setFormLineWidth(1f);
        set1.setFormSize(15.f);


        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        // The y axis gets a floor of 500 steps, and above that it adds 20% headroom over the
        // tallest bar: a peak of 200 draws to 500, and a peak of 3000 draws to 3600. The week and
        // month charts use the same rule.
        int targetInt = 500;
        if(max<= targetInt){
            max = targetInt;
        }else{
            max = max * 1.2f;
        }

        YAxis axisLeft = chart.getAxis(YAxis.AxisDependency.LEFT);
        axisLeft.setAxisMinimum(0);
        axisLeft.setAxisMaximum(max);

        BarData data = new BarData(dataSets);
        chart.setData(data);
        // Only the hourly chart asks the chart to fit the bars inside the axis range.
        chart.setFitBars(true);
        chart.invalidate();
    }

    /**
     * 更新周图表数据
     * @param npDateBean
     */
    private void updateCharWeek(NpDateBean npDateBean){
        //显示 一周的数据7，

        final String weekArr[] = getResources().getStringArray(R.array.week_array);
        // Week bars sit at x values 0 to 6 and are labelled from week_array by that index, so the
        // array needs at least seven entries, and an x value outside it would throw in the
        // formatter.
        chart.getXAxis().setGranularity(1f);

        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return weekArr[Float.valueOf(value).intValue()];
            }
        });

        List<BarEntry> values1 = new ArrayList<BarEntry>();
        float max = 0;

        // Each day from the week start (offset 0) to six days after it makes its own store query;
        // a day with no record is drawn as a zero bar so the week always has seven bars.
        for (int i=0; i<7; i++){
            String day = new SimpleDateFormat("yyyy-MM-dd").format(DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i));
            String userId = UserUtils.getUserId();
            DayStepEntity dayStepEntity = StepServiceImpl.getInstance().getDayData(userId, day);
            if(dayStepEntity!=null){
                float valueInt = Float.valueOf(dayStepEntity.getSteps());
                values1.add(new BarEntry(i, new float[]{valueInt}));
                if (valueInt > max){
                    max = valueInt;
                }
            }else{
                values1.add(new BarEntry(i, new float[]{0f}));
            }
        }

        List<IBarDataSet> dataSets = new ArrayList<>();
        BarDataSet set1 = new BarDataSet(values1, null);
        int color = isAdded() ? getResources().getColor(R.color.theme_color) : R.color.theme_color;
        set1.setColors(new int[]{color});
        dataSets.add(set1);


        int targetInt = 500;
        if(max<= targetInt){
            max = targetInt;
        }else{
            max = max * 1.2f;
        }

        YAxis axisLeft = chart.getAxis(YAxis.AxisDependency.LEFT);
        axisLeft.setAxisMinimum(0);
        axisLeft.setAxisMaximum(max);

        BarData data = new BarData(dataSets);
        // Making the value text transparent hides the number that would otherwise be drawn above
        // each bar.
        data.setValueTextColor(Color.TRANSPARENT);
        chart.setData(data);
        chart.invalidate();
    }

    /**
     * 更新月图表数据
     * @param npDateBean
     */
    private void updateCharMonth(NpDateBean npDateBean){
        // The bar count comes from the month of the period's end date, so a 30-day month gives
        // bars at x values 1 to 30.
        int dayCount =NpDateBean.getDaysOfMonth(npDateBean.getEndDate());
        LogUtils.e("fucking:dayCount" + dayCount );
        List<BarEntry> values1 = new ArrayList<BarEntry>();
        chart.getXAxis().setGranularity(1f);
        chart.getXAxis().setTextSize(6);
        // One label per day with small text keeps every day number on the axis.
        chart.getXAxis().setLabelCount(dayCount, false);

        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                LogUtils.e("getFormattedValue:" + value );
                return Float.valueOf(value).intValue()+"";
            }
        });

        float max = 0;
        // Unlike the week chart, x starts at 1, so the printed label is the day of the month, and
        // bar i shows the start date plus i-1 days.
        for(int i=1; i<=dayCount; i++){

            String day = new SimpleDateFormat("yyyy-MM-dd").format(DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i-1));
            String userId = UserUtils.getUserId();

            DayStepEntity dayStepEntity = StepServiceImpl.getInstance().getDayData(userId, day);
            if(dayStepEntity!=null){
                float valueInt = Float.valueOf(dayStepEntity.getSteps());
                values1.add(new BarEntry(i, new float[]{valueInt}));
                if (valueInt > max){
                    max = valueInt;
                }
            }else{
                values1.add(new BarEntry(i, new float[]{0f}));
            }

        }

        List<IBarDataSet> dataSets = new ArrayList<>();
        BarDataSet set1 = new BarDataSet(values1, null);
        int color = isAdded() ? getResources().getColor(R.color.theme_color) : R.color.theme_color;
        set1.setColors(new int[]{color});
        dataSets.add(set1);

        int targetInt = 500;
        if(max<= targetInt){
            max = targetInt;
        }else{
            max = max * 1.2f;
        }

        YAxis axisLeft = chart.getAxis(YAxis.AxisDependency.LEFT);
        axisLeft.setAxisMinimum(0);
        axisLeft.setAxisMaximum(max);

        BarData data = new BarData(dataSets);
        data.setValueTextColor(Color.TRANSPARENT);
        chart.setData(data);
        chart.invalidate();

    }


    /**
     * Today's goal progress is drawn as two weighted views in a LinearLayout. The filled share is
     * steps divided by aim, capped at 1: 4500 steps against an aim of 6000 gives 0.75, which sets
     * weights 0.25 and 0.75 and shows "(75%)".
     */
    private void updateDayTarget(String day) {
        String userId = UserUtils.getUserId();

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) progress_v1.getLayoutParams();
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) progress_v2.getLayoutParams();

        DayStepEntity stepBean = StepServiceImpl.getInstance().getDayData(userId, day);

        if(stepBean != null){
            // A zero aim with a positive step count divides to infinity as a float, and the cap
            // below turns that into a full bar.
            float per = Integer.valueOf(stepBean.getSteps())*1f / Integer.valueOf(stepBean.getAim());
            if(per >= 1){
                per = 1;
            }

            params1.weight = 1f-per;
            params2.weight = per;
            // The percent is truncated rather than rounded, so 0.756 shows as 75%.
            target_tv.setText(String.format("(%d%%)", Float.valueOf(per*100f).intValue()));
        }else{
            // With no record for the day, the filled part gets weight 0 and the text shows
            // "(00%)".
            target_tv.setText("(00%)");
            params1.weight = 1;
            params2.weight = 0;
        }

        // Setting the params again asks the views to lay out with the new weights; changing the
        // weight fields alone would not update the screen.
        progress_v1.setLayoutParams(params1);
        progress_v2.setLayoutParams(params2);
    }


}
