/*
 * Shows one day's sleep summary, starting at today and stepping back through earlier days with the
 * date arrows. updateShowDataTitle formats the date for the current dayIndex offset, queries that
 * day's record and hands it to updateSleepData. updateSleepData parses the per-minute detail JSON
 * into the chart and copies the deep, light and awake minute totals into shared fields. When the
 * record is missing or has fewer than eight entries, it zeroes those fields instead. The hour and
 * minute texts, the quality label, the percentages and the bar weights are all derived from those
 * fields.
 */
package com.mitario.walkfit.home.history.sleep;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys.module.log.LogUtils;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.fragment.BaseFragment;
import com.mitario.walkfit.databaseMoudle.sleep.DayMinuteSleepEntity;
import com.mitario.walkfit.databaseMoudle.sleep.DaySleepEntity;
import com.mitario.walkfit.databaseMoudle.sleep.SleepServiceImpl;
import com.mitario.walkfit.databaseMoudle.util.DateTimeUtils;
import com.mitario.walkfit.utils.UserUtils;
import com.mitario.walkfit.view.ChatLinearViewSleep;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SleepDayDataFragment extends BaseFragment {

    @BindView(R.id.date_title_tv)
    TextView date_title_tv;

    @BindView(R.id.deep_sleep_bgview)
    TextView deep_sleep_bgview;

    @BindView(R.id.somnolence_sleep_bgview)
    TextView somnolence_sleep_bgview;

    @BindView(R.id.start_sleep_time)
    TextView sleepStartTimeTv;// 入睡时间

    @BindView(R.id.end_sleep_time)
    TextView sleepEndTimeTv;// 起床时间

    @BindView(R.id.total_sleep_dtime)
    TextView sleepTimeHourTv; // 睡眠时间小时

    @BindView(R.id.total_sleep_ttime)
    TextView sleepTimeMinuteTv;// 睡眠时间分钟

    @BindView(R.id.deep_sleep_dtime)
    TextView sleepDeepHourTv; // 深度睡眠时间小时

    @BindView(R.id.deep_sleep_ttime)
    TextView sleepDeepMinuteTv;// 深度睡眠时间分钟

    @BindView(R.id.somnolence_sleep_dtime)
    TextView sleepLightHourTv;// 浅度睡眠时间小时

    @BindView(R.id.somnolence_sleep_ttime)
    TextView sleepLIghtMinuteTv;// 浅度睡眠时间分钟

    @BindView(R.id.sober_dtime)
    TextView sleepAwakeHourTv;// 清醒时间小时

    @BindView(R.id.sober_ttime)
    TextView sleepAwakeMinuteTv;// 清醒时间分钟

    @BindView(R.id.clv_sleep)
    ChatLinearViewSleep clv_sleep;

    @BindView(R.id.sleep_qk_txt)
    TextView sleepInfoTv;// 睡眠质量

    @BindView(R.id.deep_sleep_bfb)
    TextView deepPercentTv;// 深度睡眠 x%

    @BindView(R.id.somnolence_sleep_bfb)
    TextView lightPercentTv;// 浅度睡眠 x%

    @BindView(R.id.sosleep_bfb)
    TextView awakePercentTv;// 清醒 x%

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_sleep_data_day_show;
    }

    /**
     * Day offset from today: 0 is today and -1 is yesterday. The next arrow never lets it rise
     * above 0.
     */
    private int dayIndex = 0;

    @Override
    protected void init() {
        // 显示当前日期
        DaySleepEntity daySleepEntity = SleepServiceImpl.getInstance().getLastSleep(UserUtils.getUserId());
        LogUtils.e("睡眠数据" + new Gson().toJson(daySleepEntity));
        // The title and today's data are set first, then the latest record goes through
        // updateSleepData. Because that record is applied last, its values are what the summary
        // shows after init.
        updateShowDataTitle();
        updateSleepData(daySleepEntity);
    }

    @OnClick({R.id.pre_date_iv, R.id.next_date_iv})
    void dateClick(View view) {
        switch (view.getId()) {
            case R.id.pre_date_iv:
                // Going back has no lower bound, and each tap re-queries the day at the new
                // offset.
                dayIndex -= 1;
                updateShowDataTitle();
                break;

            case R.id.next_date_iv:
                dayIndex += 1;
                // A step forward past today is undone and ignored, which keeps dayIndex at zero or
                // below.
                if (dayIndex > 0) {
                    dayIndex = 0;
                    return;

                } else {
                    updateShowDataTitle();
                }
                break;

            default:
                break;
        }
    }

    private void updateShowDataTitle() {
        // The formatted yyyy-MM-dd string serves both as the title and as the key passed to
        // getDaySleepData.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(DateTimeUtils.getTheDayAfterDate(new Date(), dayIndex));
        date_title_tv.setText(date);

        DaySleepEntity daySleepEntity = SleepServiceImpl.getInstance().getDaySleepData(UserUtils.getUserId(), date);
        updateSleepData(daySleepEntity);
    }

    /**
     * Minute totals shared by updateSleepData, the text setters and the quality and percentage
     * methods. Each run of the Runnable below overwrites or zeroes them.
     */
    int deepTime = 0;
    int lightTime = 0;
    int awakeTime = 0;
    int totalTime = 0;

    /**
     * 填充睡眠详情
     */
    public void updateSleepData(DaySleepEntity sleepEntity) {
        // Returns early when the fragment has no activity or its views are not bound yet.
        if (getActivity() == null || clv_sleep == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sleepEntity != null) {
                    sleepStartTimeTv.setVisibility(View.VISIBLE);
                    sleepEndTimeTv.setVisibility(View.VISIBLE);

                    Type type = new TypeToken<List<DayMinuteSleepEntity>>() {
                    }.getType();
                    List<DayMinuteSleepEntity> dayMinuteSleepEntityList = new Gson().fromJson(sleepEntity.getJsonDetails(), type);

                    // Fewer than eight minute entries count as no data: the chart is left
                    // unchanged and all totals are zeroed.
                    if (dayMinuteSleepEntityList != null && dayMinuteSleepEntityList.size() > 0 && dayMinuteSleepEntityList.size() >= 8) {
                        List<DayMinuteSleepEntity> entityList = new ArrayList<>();
                        entityList.addAll(dayMinuteSleepEntityList);
                        clv_sleep.initValue(entityList);
                        clv_sleep.setVisibility(View.VISIBLE);

                        deepTime = sleepEntity.getDeep();
                        lightTime = sleepEntity.getLight();
                        awakeTime = sleepEntity.getAwake();

                    } else {
                        LogUtils.e("debug===睡眠数据不足");
                        notSleepData();
                    }

                } else {
                    notSleepData();
                }

                // The total is the sum of the three stages; for example, 90 deep + 300 light + 30
                // awake gives 420 minutes.
                totalTime = deepTime + lightTime + awakeTime;

                // The total's number uses font size 34 and the stage rows use 22.
                setHourMinuteText(sleepTimeHourTv, sleepTimeMinuteTv, totalTime, 34);
                setHourMinuteText(sleepDeepHourTv, sleepDeepMinuteTv, deepTime, 22);
                setHourMinuteText(sleepLightHourTv, sleepLIghtMinuteTv, lightTime, 22);
                setHourMinuteText(sleepAwakeHourTv, sleepAwakeMinuteTv, awakeTime, 22);

                setSleepQuality();
                setSleepPrecent();
            }
        });

        // These fields are read after runOnUiThread returns. On the UI thread the Runnable has
        // already updated them; from another thread the previous values may be used. A zero total
        // leaves that bar's old weight in place.
        if (deepTime > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The weights split the row's leftover space by minutes; for example, 90 deep and 300
            // light share it 90 to 300.
            layoutParams.weight = deepTime;
            deep_sleep_bgview.setLayoutParams(layoutParams);
        }

        if (lightTime > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = lightTime;
            somnolence_sleep_bgview.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置小时和分钟
     */
    private void setHourMinuteText(TextView hourTv, TextView minuteTv, int min, int smallFont) {
        setHourText(hourTv, min, smallFont);
        setMinuteText(minuteTv, min, smallFont);
    }

    /**
     * 设置小时
     */
    private void setHourText(TextView textView, int min, int smallFont) {
        String hStr = getContext().getResources().getString(R.string.hours_txt);
        // Whole hours padded to at least two digits: 420 minutes gives 07. The spans style only
        // the first two characters, so from 100 hours up only two of the digits are styled.
        String str = String.format("%02d", min / 60);
        Spannable span = new SpannableString(str + hStr);
        //字体大小
        span.setSpan(new AbsoluteSizeSpan(smallFont, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 前景色
        span.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 粗体
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textView != null) {
            textView.setText(span);
        }
    }

    /**
     * 设置分钟
     */
    private void setMinuteText(TextView textView, int min, int smallFont) {
        String mStr = getContext().getResources().getString(R.string.minute_txt);
        // Leftover minutes padded to two digits: 425 minutes gives 05.
        String str = String.format("%02d", min % 60);
        Spannable span = new SpannableString(str + mStr);
        //字体大小
        span.setSpan(new AbsoluteSizeSpan(smallFont, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 前景色
        span.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 粗体
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textView != null) {
            textView.setText(span);
        }
    }

    /**
     * 初始化数据
     */
    private void resetData() {
        deepTime = 0;
        lightTime = 0;
        awakeTime = 0;
        totalTime = 0;
    }

    /**
     * 设置睡眠质量
     */
    private void setSleepQuality() {
        // A total of zero or less means no data and shows the none string.
        if (totalTime <= 0) {
            sleepInfoTv.setText(R.string.none);
            return;
        }

        String sleepQuality = getResources().getString(R.string.history_sleep_quality);

        // Above 480 minutes, deep sleep decides the label: over 120 gives excellent, over 60 gives
        // good, and otherwise commonly. From 420 to 480 the label is excellent whatever the deep
        // sleep, so a total of 450 with 30 deep is excellent. Below 420 the label is commonly.
        if (totalTime > 480) {
            if (deepTime > 120) {
                sleepInfoTv.setText(sleepQuality + getContext().getResources().getString(R.string.excellent_txt));
            } else if (deepTime > 60) {
                sleepInfoTv.setText(sleepQuality + getContext().getResources().getString(R.string.good_txt));
            } else {
                sleepInfoTv.setText(sleepQuality + getContext().getResources().getString(R.string.commonly_txt));
            }

        } else if (totalTime >= 420) {
            sleepInfoTv.setText(sleepQuality + getContext().getResources().getString(R.string.excellent_txt));
        } else if (totalTime >= 240) {
            sleepInfoTv.setText(sleepQuality + getContext().getResources().getString(R.string.commonly_txt));
        } else {
            sleepInfoTv.setText(sleepQuality + getContext().getResources().getString(R.string.commonly_txt));
        }
    }

    /**
     * 设置深度睡眠、浅度睡眠、清醒百分比
     */
    private void setSleepPrecent() {
        // Each share is its minutes divided by one percent of the total, then rounded. With 90,
        // 300 and 30 of 420, the results are 21, 71 and 7 percent, so the rounded shares can miss
        // 100. When there is no data, all values are 0, 0/0.0f is NaN and Math.round turns it into
        // 0%.
        deepPercentTv.setText(getString(R.string.deep_sleep_txt) + " " + Math.round(deepTime / (totalTime * 0.01f)) + "%");
        lightPercentTv.setText(getString(R.string.somnolence_sleep_txt) + " " + Math.round(lightTime / (totalTime * 0.01f)) + "%");
        awakePercentTv.setText(getString(R.string.sober_txt) + " " + Math.round(awakeTime / (totalTime * 0.01f)) + "%");
    }

    /**
     * INVISIBLE hides the start and end time texts but keeps their layout space. Zeroing the
     * totals makes the summary show 00 values and the none label.
     */
    private void notSleepData() {
        // 没有睡眠数据
        sleepStartTimeTv.setVisibility(View.INVISIBLE);
        sleepEndTimeTv.setVisibility(View.INVISIBLE);
        resetData();
    }
}
