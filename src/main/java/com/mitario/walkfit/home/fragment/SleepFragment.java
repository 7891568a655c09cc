/*
 * Shows today's sleep for the current user. It reads the day's record from SleepServiceImpl,
 * decodes the record's JSON per-minute details with Gson, and fills the totals, hour and minute
 * texts, percentages, a quality text, a line chart and two weighted bars. init() sets up the title
 * bar and the status bar strip, registers for data-sync events, then runs one query. Each
 * sleep-type sync event runs the query again on the UI thread. The stage minutes are fields shared
 * by the query and by the text, quality and percent methods, so they are set before those methods
 * run. The listener is removed in onDestroy.
 */
package com.mitario.walkfit.home.fragment;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.DateUtils;
import com.ys.module.utils.StatusBarUtil;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.fragment.BaseFragment;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.databaseMoudle.sleep.DayMinuteSleepEntity;
import com.mitario.walkfit.databaseMoudle.sleep.DaySleepEntity;
import com.mitario.walkfit.databaseMoudle.sleep.SleepServiceImpl;
import com.mitario.walkfit.home.history.sleep.SleepHistoryActivity;
import com.mitario.walkfit.observerModule.DataSyncHelper;
import com.mitario.walkfit.utils.UserUtils;
import com.mitario.walkfit.view.ChatLinearViewSleep;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import npLog.nopointer.core.NpLog;

public class SleepFragment extends BaseFragment implements DataSyncHelper.DataSyncListener {

    @BindView(R.id.sleep_qk_txt)
    TextView sleepInfoTv;
    @BindView(R.id.start_sleep_time)
    TextView sleepStartTimeTv;
    @BindView(R.id.end_sleep_time)
    TextView sleepEndTimeTv;

    //睡眠时长
    @BindView(R.id.total_sleep_dtime)
    TextView sleepTimeHourTv;
    @BindView(R.id.total_sleep_ttime)
    TextView sleepTimeMinuteTv;

    //深度睡眠
    @BindView(R.id.deep_sleep_dtime)
    TextView sleepDeepHourTv;
    @BindView(R.id.deep_sleep_ttime)
    TextView sleepDeepMinuteTv;

    //浅度睡眠
    @BindView(R.id.somnolence_sleep_dtime)
    TextView sleepLightHourTv;
    @BindView(R.id.somnolence_sleep_ttime)
    TextView sleepLIghtMinuteTv;

    //清醒睡眠
    @BindView(R.id.sober_dtime)
    TextView sleepAwakeHourTv;
    @BindView(R.id.sober_ttime)
    TextView sleepAwakeMinuteTv;


    @BindView(R.id.view_status_bar)
    View view_status_bar;


    @BindView(R.id.tb_title)
    TitleBar titleBar;

    @BindView(R.id.deep_sleep_bfb)
    TextView deepPercentTv;
    @BindView(R.id.somnolence_sleep_bfb)
    TextView lightPercentTv;
    @BindView(R.id.sosleep_bfb)
    TextView awakePercentTv;

    @BindView(R.id.clv_sleep)
    ChatLinearViewSleep clv_sleep;

    @BindView(R.id.deep_sleep_bgview)
    TextView deep_sleep_bgview;
    @BindView(R.id.somnolence_sleep_bgview)
    TextView somnolence_sleep_bgview;


    /**
     * Stage minutes persist across queries, so each path through queryLocalSleepData either copies
     * them from the record or zeroes them.
     */
    int deepTime = 0;//深睡眠
    int lightTime = 0;//浅睡眠
    int awakeTime = 0;//清醒睡眠
    /**
     * Sum of the three stages, recomputed after each query; 0 means no data.
     */
    int totalTime = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void init() {
        initTitle();

        queryLocalSleepData();
    }


    private void initTitle() {
        titleBar.gone();
        titleBar.setTitle(DateUtils.getDate());
        titleBar.setRightImage(R.mipmap.right_menus);
        titleBar.setTitleBg(R.color.sleep_background);
        titleBar.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightClick(View view) {
                //历史睡眠跳转
                showActivity(SleepHistoryActivity.class);
            }
        });

        ViewGroup.LayoutParams params = view_status_bar.getLayoutParams();
        // Sizes the placeholder strip to the system status bar height. The new params are applied
        // after the background colour is set.
        params.height = StatusBarUtil.getStatusBarHeight(mActivity);

        view_status_bar.setBackgroundColor(getResources().getColor(R.color.sleep_background));

        view_status_bar.setLayoutParams(params);

        //注册睡眠数据同步刷新
        DataSyncHelper.getInstance().registerListener(this);


    }


    /**
     * 数据库查询睡眠
     */
    private void queryLocalSleepData() {

        // A null record, meaning nothing stored for today, takes the else branch and resets
        // everything to zero.
        DaySleepEntity daySleepBean = SleepServiceImpl.getInstance().findToday(UserUtils.getUserId());
        if (daySleepBean != null) {

            sleepStartTimeTv.setVisibility(View.VISIBLE);
            sleepEndTimeTv.setVisibility(View.VISIBLE);

            Gson gson = new Gson();
            Type listType = new TypeToken<List<DayMinuteSleepEntity>>() {
            }.getType();
            // Gson returns null for null or empty JSON, and the null check below covers that case.
            List<DayMinuteSleepEntity> list = gson.fromJson(daySleepBean.getJsonDetails(), listType);

            // Fewer than 8 detail entries are treated as no data: the chart is hidden and the
            // stage minutes are zeroed, even if the record holds totals.
            if (list != null && list.size() > 0 &&  list.size() >= 8) {//详情数据不少于8条时线性图正常展示
                // The chart receives its own copy of the decoded list.
                List<DayMinuteSleepEntity> list1=new ArrayList();
                list1.addAll(list);
                clv_sleep.initValue(list1);
                clv_sleep.setVisibility(View.VISIBLE);
                deepTime = daySleepBean.getDeep();
                lightTime = daySleepBean.getLight();
                awakeTime = daySleepBean.getAwake();

            }else {
                LogUtils.e("debug===睡眠数据不足");
                clv_sleep.setVisibility(View.GONE);
                notSleepData();
            }
        } else {//无数据时 睡眠部分的时间 进度和描述需要重置刷新
            notSleepData();


        }

        // For example, 90 deep, 300 light and 30 awake give a total of 420, shown as 07 and 00 at
        // size 34, while the stage texts use size 22.
        totalTime = deepTime + lightTime + awakeTime;
        setHourMinuteText(sleepTimeHourTv, sleepTimeMinuteTv, totalTime, 34);
        setHourMinuteText(sleepDeepHourTv, sleepDeepMinuteTv, deepTime, 22);
        setHourMinuteText(sleepLightHourTv, sleepLIghtMinuteTv, lightTime, 22);
        setHourMinuteText(sleepAwakeHourTv, sleepAwakeMinuteTv, awakeTime, 22);
        //设置质量
        setSleepQuality();
        setSleepPrecent();

        //设置深睡 浅睡的weight
        if (deepTime >= 0) {
            // Weights are set from the current times, so a zero time gives the bar zero weight.
            LinearLayout.LayoutParams deep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            deep.weight = deepTime;//根据时间占比来分
            deep_sleep_bgview.setLayoutParams(deep);
        }


        if (lightTime >= 0) {
            LinearLayout.LayoutParams light = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            light.weight = lightTime;//根据时间占比来分
            somnolence_sleep_bgview.setLayoutParams(light);

        }


    }

    /**
     * Splits minutes into whole hours for one view and leftover minutes for the other; for
     * example, 125 gives 02 and 05.
     */
    private void setHourMinuteText(TextView hour, TextView minute, int value, int size) {
        setHourText(hour, value, size);
        setMinuteText(minute, value, size);
    }

    private void setHourText(TextView textView, int value, int size) {
        String time = getContext().getResources().getString(R.string.hours_txt);
        // %02d pads to two digits, and the spans style characters 0 to 2, which is the whole
        // number while it has two digits.
        String text = String.format("%02d", (value / 60));

        Spannable builder = new SpannableString(text + time);
        //字号
        builder.setSpan(new AbsoluteSizeSpan(size, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //颜色
        builder.setSpan(new ForegroundColorSpan(0xFF000000), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //加粗
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (textView != null) {
            textView.setText(builder);
        }
    }

    private void setMinuteText(TextView textView, int value, int size) {
        String time = getContext().getResources().getString(R.string.minute_txt);

        // For non-negative input, value % 60 stays within 0 to 59, so the number always fills the
        // two styled characters.
        String text = String.format("%02d", (value % 60));

        Spannable builder = new SpannableString(text + time);
        //字号
        builder.setSpan(new AbsoluteSizeSpan(size, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //颜色
        builder.setSpan(new ForegroundColorSpan(0xFF000000), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //加粗
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textView != null) {
            textView.setText(builder);
        }
    }

    /**
     * 无睡眠数据的缺省状态
     */
    private void notSleepData() {
        // INVISIBLE rather than GONE keeps the space these views take in the layout.
        sleepStartTimeTv.setVisibility(View.INVISIBLE);
        sleepEndTimeTv.setVisibility(View.INVISIBLE);
        resetData();
    }

    private void resetData() {
        deepTime = 0;
        lightTime = 0;//浅睡眠
        awakeTime = 0;//清醒睡眠
        totalTime = 0;
    }


    /**
     * 根据睡眠时间来判断睡眠质量
     * <p>
     * <p>
     * 8 * 60分钟 = 480分钟
     * 7 * 60分钟 = 420分钟
     * 4 * 60分钟 = 240分钟
     */
    private void setSleepQuality() {
        //没有数据.睡眠质量为无
        if (totalTime <= 0) {
            // This also covers the no-data path, since the zeroed stages sum to 0.
            sleepInfoTv.setText(R.string.none);
            return;
        }
        // Thresholds are in minutes. Above 480 the text depends on deep sleep: over 120, over 60,
        // or less. From 420 to 480, and under 420, fixed texts are used. A total of 500 with 90
        // deep gives good_txt.
        String sleep_qk_txt = getResources().getString(R.string.your_yesterday_sleep);
        if (totalTime > 480) {
            if (deepTime > 120) {
                sleepInfoTv.setText(sleep_qk_txt + getContext().getResources().getString(R.string.excellent_txt));
            } else if (deepTime > 60) {
                sleepInfoTv.setText(sleep_qk_txt + getContext().getResources().getString(R.string.good_txt));
            } else {
                sleepInfoTv.setText(sleep_qk_txt + getContext().getResources().getString(R.string.commonly_txt));
            }
        } else if (totalTime >= 420) {
            sleepInfoTv.setText(sleep_qk_txt + getContext().getResources().getString(R.string.excellent_txt));
        } else if (totalTime >= 240) {
            sleepInfoTv.setText(sleep_qk_txt + getContext().getResources().getString(R.string.commonly_txt));//合格
        } else {
            sleepInfoTv.setText(sleep_qk_txt + getContext().getResources().getString(R.string.commonly_txt));//合格
        }

    }


    private void setSleepPrecent() {
        // Each stage is rounded on its own, so the three may not add up to 100. With a total of 0
        // the divisor is 0f, 0/0f is NaN, and Math.round(NaN) gives 0, so each shows 0%. With 90
        // of 420, 90/4.2 is about 21.4, which rounds to 21%.
        deepPercentTv.setText(getString(R.string.deep_sleep_txt) + " " + Math.round(deepTime / (totalTime * 0.01f)) + "%");
        lightPercentTv.setText(getString(R.string.somnolence_sleep_txt) + " " + Math.round(lightTime / (totalTime * 0.01f)) + "%");
        awakePercentTv.setText(getString(R.string.sober_txt) + " " + Math.round(awakeTime / (totalTime * 0.01f)) + "%");
    }


    @Override
    public void onDataSyncSuccess(int dataType) {
        // The attach and view checks run once before posting and again inside run, since the
        // fragment can lose its activity or views between the two.
        if (getActivity() != null && awakePercentTv != null) {
            //2 为睡眠数据
            if (dataType == DataSyncHelper.TYPE_SLEEP) {
                // queryLocalSleepData updates views, so it is posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null || awakePercentTv == null) {
                            return;
                        }
                        NpLog.eAndSave("睡眠数据刷新" + toString());
                        queryLocalSleepData();
                    }
                });
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in initTitle, so sync events stop reaching this fragment
        // once it is destroyed.
        DataSyncHelper.getInstance().unRegisterListener(this);
    }

}
