/*
 * Drives the home dashboard: a progress ring for today's steps, distance and calorie text, and
 * cards for last night's sleep, the latest heart rate, blood pressure and temperature. Each value
 * is read from a local data service keyed by the current user ID, then written into the bound
 * views. init registers the fragment with six helpers (step data, data sync, BLE data, device
 * info, time change, account updates), and onDestroy removes all six. Listener callbacks switch to
 * the UI thread before touching views. The step, distance, calorie and target fields are shared
 * state: loaders write them, and the UI updaters read them.
 */
package com.mitario.walkfit.home.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys.module.dialog.LoadingDialog;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.DateUtils;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.fragment.BaseFragment;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.ble.SettingIssuedUtils;
import com.mitario.walkfit.ble.SportIssuedUtil;
import com.mitario.walkfit.ble.bean.AlarmClockBean;
import com.mitario.walkfit.ble.bean.FunctionBean;
import com.mitario.walkfit.ble.callback.BleInfoCallback;
import com.mitario.walkfit.ble.callback.DeviceInfoCallback;
import com.mitario.walkfit.ble.datatest.BleDataSportTestUtils;
import com.mitario.walkfit.ble.enums.DeviceContro;
import com.mitario.walkfit.ble.enums.SettingSuccess;
import com.mitario.walkfit.ble.infoutils.BleDataUtils;
import com.mitario.walkfit.ble.infoutils.DeviceInfoUtil;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;
import com.mitario.walkfit.databaseMoudle.blood.BloodServiceImpl;
import com.mitario.walkfit.databaseMoudle.blood.DayBloodEntity;
import com.mitario.walkfit.databaseMoudle.hr.DayHrEntity;
import com.mitario.walkfit.databaseMoudle.hr.HrServiceImpl;
import com.mitario.walkfit.databaseMoudle.sleep.DayMinuteSleepEntity;
import com.mitario.walkfit.databaseMoudle.sleep.DaySleepEntity;
import com.mitario.walkfit.databaseMoudle.sleep.SleepServiceImpl;
import com.mitario.walkfit.databaseMoudle.step.DayStepEntity;
import com.mitario.walkfit.databaseMoudle.step.StepDataHelper;
import com.mitario.walkfit.databaseMoudle.step.StepServiceImpl;
import com.mitario.walkfit.databaseMoudle.temp.DayTempEntity;
import com.mitario.walkfit.databaseMoudle.temp.TempServiceImpl;
import com.mitario.walkfit.databaseMoudle.util.DateTimeUtils;
import com.mitario.walkfit.function.user.util.AccountUpdateHelper;
import com.mitario.walkfit.function.user.util.AccountUpdateListener;
import com.mitario.walkfit.home.fragment.measure.BloodMeasureActivity;
import com.mitario.walkfit.home.fragment.measure.HrMeasureActivity;
import com.mitario.walkfit.home.fragment.measure.TempMeasureActivity;
import com.mitario.walkfit.home.history.sleep.SleepHistoryActivity;
import com.mitario.walkfit.home.history.step.StepHistoryActivity;
import com.mitario.walkfit.observerModule.DataSyncHelper;
import com.mitario.walkfit.receivers.TimeChangeReceiver;
import com.mitario.walkfit.utils.AppUtils;
import com.mitario.walkfit.utils.SPHelper;
import com.mitario.walkfit.utils.UnitUtils;
import com.mitario.walkfit.utils.UserUtils;
import com.mitario.walkfit.utils.ViewUtil;
import com.mitario.walkfit.view.MyCircleBar;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import npLog.nopointer.core.NpLog;

public class HomeFragment extends BaseFragment implements StepDataHelper.StepDataCallback,
        SwipeRefreshLayout.OnRefreshListener
        , DataSyncHelper.DataSyncListener, BleInfoCallback, DeviceInfoCallback, AccountUpdateListener {

    @BindView(R.id.id_swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tb_title)
    TitleBar titleBar;

    @BindView(R.id.show_progress)
    MyCircleBar myCircleBar;

    @BindView(R.id.mileage_txt)
    TextView sportDistanceTv;

    @BindView(R.id.heat_txt)
    TextView sportCalorieTv;

    @BindView(R.id.last_sleep_tv)
    TextView last_sleep_tv;

    @BindView(R.id.hide_title_tv)
    protected TextView hide_title_tv;

    @BindView(R.id.cut_image_ll)
    NestedScrollView cut_image_ll;

    @BindView(R.id.view_top)
    View view_top;

    @BindView(R.id.last_hr_tv)
    TextView last_hr_tv;

    @BindView(R.id.hr_last_date_tv)
    TextView hr_last_date_tv;
    @BindView(R.id.temp_item)
    View temp_item;

    @BindView(R.id.last_bp_tv)
    TextView last_bp_tv;

    @BindView(R.id.bp_last_date_tv)
    TextView bp_last_date_tv;

    @BindView(R.id.last_ox_tv)
    TextView last_ox_tv;

    @BindView(R.id.last_temp_tv)
    TextView last_temp_tv;
    @BindView(R.id.temp_last_date_tv)
    TextView temp_last_date_tv;

    //当前步数
    private int currentStep = 0;

    //当前距离
    private int currentDistance = 0;

    //当前热量
    private int currentKcal = 0;

    //当前目标
    private int currentTargetStep = 5000;
    /**
     * Today's date as yyyy-MM-dd, set in init. The time-change callback compares against it so
     * that the step totals reload only when the calendar day actually changes.
     */
    private String lastDate = null;

    /**
     * Bound to the looper of the thread that constructs the fragment. It is used only to hide the
     * refresh spinner after a delay.
     */
    private Handler handler = new Handler();
    private LoadingDialog loadingDialog;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
        // initTitle must run before the share callback below is set. Its empty right-click handler
        // is then replaced by the share handler, so the title's right button shares a bitmap of
        // the scroll content.
        initTitle();
        initView();
        loadingDialog = new LoadingDialog(getActivity());

        hide_title_tv.setText(DateUtils.getDate());

        titleBar.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightClick(View view) {
                BaseActivity.share(mActivity, ViewUtil.getBitmapByView(cut_image_ll));
            }
        });

        StepDataHelper.getInstance().registerCallback(this);
        DataSyncHelper.getInstance().registerListener(this);

        lastDate = DateTimeUtils.formatDate("yyyy-MM-dd", new Date());
        // Fires on time changes. A check against lastDate reloads steps only across a date
        // rollover. The device clock is resynced on every change while connected, even within the
        // same day.
        TimeChangeReceiver.getInstance().register(getContext(), new TimeChangeReceiver.OnTimeChangeCallback() {
            @Override
            public void onTimeChange() {
                // The receiver can outlive the view, so a missing activity or unbound titleBar
                // means the fragment is gone and nothing is touched.
                if (getActivity() == null || titleBar == null) return;
                // 日期变化时刷新界面等更新数据源
                String currentDate = DateTimeUtils.formatDate("yyyy-MM-dd", new Date());
                if (!lastDate.equalsIgnoreCase(currentDate)) {
                    lastDate = currentDate;
                    queryStepData();
                }
                if (mActivity.isConnectForNull()) {
                    NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.settingSysTime());
                }

            }
        });
        DeviceInfoUtil.addCallback(this);

        // Loads each card once at startup. After that, the cards refresh only through the sync,
        // account, and device callbacks below.
        queryStepData();

        getLastSleep();

        getLastHr();

        getLastBp();

        getLastOx();

        getLastTemp();

        // Uses the stored feature flags if present, otherwise a default FunctionBean, so the
        // temperature card has a visibility before the device reports its features.
        FunctionBean bean = SPHelper.getBean("YYKJ_SPHELPER_FUNCTION", FunctionBean.class);
        if (bean == null) {
            bean = new FunctionBean();
        }
        function(bean);
        AccountUpdateHelper.addListener(HomeFragment.this);
    }

    /**
     * Sets up the title bar. Left opens step history. The right handler is a placeholder that init
     * overwrites. Also registers for BLE data callbacks, which onDestroy removes.
     */
    private void initTitle() {
        titleBar.setLeftImage(R.mipmap.ico_history);
        titleBar.setTitle(DateUtils.getDate());
        titleBar.setRightImage(R.mipmap.ico_share_white);
        titleBar.setTitleBackgroundRes(R.color.trans);
        mActivity.setTopStateBar(view_top);
        titleBar.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightClick(View view) {

            }
        });
        titleBar.setCallback(new TitleBar.LeftCallback() {
            @Override
            public void leftClick(View view) {
                showActivity(StepHistoryActivity.class);
            }
        });
        BleDataUtils.addCallBack(this);
    }


    @OnClick({R.id.temp_item, R.id.hr_item, R.id.bp_item, R.id.sleep_item, 2131297149})
    void click(View view) {
        switch (view.getId()) {
            case R.id.temp_item:
                showActivity(TempMeasureActivity.class);
                break;
            case R.id.hr_item:
                showActivity(HrMeasureActivity.class);
                break;
            case R.id.bp_item:
                showActivity(BloodMeasureActivity.class);
                break;
            case R.id.sleep_item:
                showActivity(SleepHistoryActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StepDataHelper.getInstance().unRegisterCallback(this);
        DataSyncHelper.getInstance().unRegisterListener(this);
        BleDataUtils.removeCallBack(this);
        TimeChangeReceiver.getInstance().unRegister(getContext());
        DeviceInfoUtil.removeCallback(this);
        AccountUpdateHelper.removeListener(HomeFragment.this);
    }

    /**
     * Only configures the pull-to-refresh widget. The refresh work itself happens in onRefresh.
     */
    private void initView() {
        swipeRefreshLayout.setColorSchemeColors(Color.BLUE//设置刷新labels动画的颜色，有多少种颜色就会执行多少次，不足时会重复执行
                , Color.GREEN,
                Color.YELLOW,
                Color.RED);
        swipeRefreshLayout.setDistanceToTriggerSync(300);// 设置手指在屏幕下拉多少距离（像素）会触发下拉刷新
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        swipeRefreshLayout.setOnRefreshListener(this);


    }

    /**
     * Redraws target, ring, calories and distance from the current fields. The guard skips the
     * work once views are unbound. Nested runOnUiThread calls inside the helpers run immediately,
     * because this runnable is already on the UI thread.
     */
    private void updateUIAllData() {
        if (getActivity() == null || sportCalorieTv == null) return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                airTargetUpdate();

                //热量以及距离
                String ary_txt = getString(R.string.kcary_txt);

                // Html big/small tags render the number large and the unit small within a single
                // TextView.
                sportCalorieTv.setText(Html.fromHtml("<big>" + currentKcal + "</big><small>" + ary_txt + "</small>"));

                updateDistanceWithUnit();

            }
        });
    }

    /**
     * Shows the distance with one decimal in km or miles, depending on the unit setting. The
     * decimal is cut, not rounded: currentDistance 3456 gives "3.456", which is split at the dot
     * into "3" and "456", and shows as 3.4.
     */
    private void updateDistanceWithUnit() {


        if (getActivity() == null || sportCalorieTv == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (UnitUtils.isLengthKMShow()) {
                        String km = getString(R.string.km_txt);
                        // Dividing as float keeps the fractional part. Integer division would turn
                        // 3456 into 3.
                        String stringDis = "" + (float) currentDistance / 1000;
                        String[] dispStr = stringDis.split("\\.");
                        String showKm = dispStr[0];
                        // Keeps only the first digit after the dot, which gives one decimal place
                        // without rounding.
                        String showKmChild = dispStr[1].substring(0, 1);
                        sportDistanceTv.setText(Html.fromHtml("<big>" + String.format("%s.%s", showKm, showKmChild) +
                                "</big><small>" + km + "</small>"));

                    } else {
                        String mile = getString(R.string.mile_txt);
                        // Converts the kilometre value with UnitUtils.kmCm, then applies the same
                        // one-decimal truncation as the km branch.
                        String stringDis = "" + UnitUtils.kmCm(currentDistance / (float) 1000);
                        String[] dispStr = stringDis.split("\\.");
                        String showKm = dispStr[0];
                        String showKmChild = dispStr[1].substring(0, 1);
                        sportDistanceTv.setText(Html.fromHtml("<big>" + String.format("%s.%s", showKm, showKmChild) +
                                "</big><small>" + mile + "</small>"));

                    }
                } catch (Exception e) {
                    ToastTool.showNormalLong(getActivity(), "数据异常，请处理");
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 目标步数刷新
     */
    private void airTargetUpdate() {
        // Re-reads the step goal from the user profile every time, so a changed goal shows up on
        // the next redraw.
        currentTargetStep = mActivity.initUserInfo().getStepAim();
        updateStepTarget();
    }

    /**
     * 主界面数据刷新
     */
    private void updateStepTarget() {
        if (getActivity() == null || sportCalorieTv == null) return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                myCircleBar.setMaxProgress(currentTargetStep);
                if (currentStep > myCircleBar.getProgress()) {
                    ValueAnimator animator = ObjectAnimator.ofFloat((float) myCircleBar.getProgress(),
                            (float) currentStep);
                    animator.setDuration(1000);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // ofFloat produces Float values, so the cast is valid. The value is
                            // truncated to whole steps for the ring.
                            float lastStep = (float) animation.getAnimatedValue();
                            myCircleBar.updateProgress((int) lastStep);
                        }
                    });
                    animator.start();
                } else {
                    myCircleBar.updateProgress(currentStep);
                }
            }
        });

    }

    /**
     * Reads today's step row for the current user. A missing row zeroes the totals through
     * resetData, and an empty string field counts as 0. For example, steps "", distance "1200",
     * calorie "45" gives 0, 1200 and 45. Either way the view is redrawn.
     */
    private void queryStepData() {
        // The day key uses the same yyyy-MM-dd pattern as lastDate, so a rollover detected there
        // queries the new day's row.
        String queryDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        DayStepEntity dayStepEntity = StepServiceImpl.getInstance().getDayData(UserUtils.getUserId(), queryDate);
        if (dayStepEntity == null) {
            resetData();
        } else {
            currentStep = TextUtils.isEmpty(dayStepEntity.getSteps()) ? 0 : Integer.valueOf(dayStepEntity.getSteps());
            currentDistance = TextUtils.isEmpty(dayStepEntity.getDistance()) ? 0 : Integer.valueOf(dayStepEntity.getDistance());
            currentKcal = TextUtils.isEmpty(dayStepEntity.getCalorie()) ? 0 : Integer.valueOf(dayStepEntity.getCalorie());
            currentTargetStep = mActivity.initUserInfo().getStepAim();
        }

        updateUIAllData();
    }

    /**
     * Zeroes the three totals but keeps the goal from the profile, so an empty day still shows the
     * ring with the correct maximum.
     */
    private void resetData() {
        currentStep = 0;
        currentDistance = 0;
        currentKcal = 0;
        currentTargetStep = mActivity.initUserInfo().getStepAim();
    }

    @Override
    public void onCurrentTotalData(DayStepEntity entity) {
        currentStep = Integer.valueOf(entity.getSteps());
        currentDistance = Integer.valueOf(entity.getDistance());
        currentKcal = Integer.valueOf(entity.getCalorie());
        updateUIAllData();
    }

    @Override
    public void onRefresh() {
        BleDataSportTestUtils.debugStepData();
        if (mActivity.isConnectForNull()) {
            NotifyOrWriteUtils.writeData(null, SportIssuedUtil.curretStep());
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 400);
    }


    @Override
    public void onDataSyncSuccess(final int dataType) {
        NpLog.logAndSave("实时计步数据刷新" + toString());
        if (getActivity() == null || swipeRefreshLayout == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the types listed here do anything. Any other type, such as TYPE_SPORT, is
                // ignored. TYPE_TEMP and TYPE_UNIT both reload the temperature, and TYPE_UNIT also
                // redraws the step totals and target.
                switch (dataType) {
                    case DataSyncHelper.TYPE_STEP:
                        queryStepData();
                        break;
                    case DataSyncHelper.TYPE_SLEEP:
                        getLastSleep();
                        break;
                    case DataSyncHelper.TYPE_HR:
                        getLastHr();
                        break;
                    case DataSyncHelper.TYPE_BLOOD:
                        getLastBp();
                        break;
                    case DataSyncHelper.TYPE_TEMP:
                        getLastTemp();
                        break;
                    case DataSyncHelper.TYPE_UNIT:
                        getLastTemp();
                        updateUIAllData();
                        break;
                    case DataSyncHelper.TYPE_OX:
                        getLastOx();
                        break;
                }
            }
        });

    }

    @Override
    public void callUserUpdate() {
        LogUtils.e("我尼玛" + mActivity.toString());
        if (getActivity() == null || titleBar == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                airTargetUpdate();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mActivity.isConnectForNull()) {
            NotifyOrWriteUtils.writeData(null, SportIssuedUtil.curretStep());
        }

    }

    @Override
    public void settingInfo(int type) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Type 0 reloads the target, then deletes today's step row and fires sync type TYPE_STEP.
                // That comes back into onDataSyncSuccess, where queryStepData finds no row and
                // resetData zeroes the totals. Keep these three steps in this order.
                if (type == 0x00) {
                    airTargetUpdate();
                    StepServiceImpl.getInstance().deleteTodayData(UserUtils.getUserId());
                    DataSyncHelper.getInstance().notifySyncSuccess(DataSyncHelper.TYPE_STEP);
                }
            }
        });

    }

    /**
     * Shows last night's sleep as deep plus light minutes, formatted as hours and minutes: 455
     * minutes gives "07" hours and "35" minutes. The per-minute detail JSON must parse into at
     * least 8 entries. A missing, empty or shorter list shows the no-sleep text instead.
     */
    private void getLastSleep() {
        if (last_sleep_tv == null) {
            return;
        }
        DaySleepEntity daySleepEntity = SleepServiceImpl.getInstance().findToday(UserUtils.getUserId());
        if (daySleepEntity == null || TextUtils.isEmpty(daySleepEntity.getJsonDetails())) {
            last_sleep_tv.setText(R.string.not_last_night_sleep);
        } else {
            // A TypeToken is needed so Gson keeps the element type of the list when it parses.
            Type type = new TypeToken<List<DayMinuteSleepEntity>>() {
            }.getType();
            List<DayMinuteSleepEntity> list = new Gson().fromJson(daySleepEntity.getJsonDetails(), type);
            if (list == null || list.size() <= 0) {
                last_sleep_tv.setText(R.string.not_last_night_sleep);
            } else if (list.size() >= 8) {
                int lastSleep = daySleepEntity.getDeep() + daySleepEntity.getLight();
                String hours = String.format("%02d", lastSleep / 60);
                String hours_txt = getContext().getResources().getString(R.string.hours_txt);
                String minute = String.format("%02d", lastSleep % 60);
                String minute_txt = getContext().getResources().getString(R.string.minute_txt);
                last_sleep_tv.setText(hours + hours_txt + minute + minute_txt);
            } else {
                last_sleep_tv.setText(R.string.not_last_night_sleep);
            }
        }
    }

    /**
     * Shows the most recent heart rate with its date. A count of 0 is treated as no reading, which
     * shows "--" and clears the date.
     */
    private void getLastHr() {
        if (last_hr_tv == null) {
            return;
        }
        DayHrEntity entity = HrServiceImpl.getInstance().findLast(UserUtils.getUserId());
        if (entity == null || entity.getCount() == 0) {
            last_hr_tv.setText("--");
            hr_last_date_tv.setText("");
        } else {
            last_hr_tv.setText(entity.getCount() + "BPM");
            hr_last_date_tv.setText(entity.getDateStr());
        }
    }

    /**
     * Shows the most recent systolic/diastolic pair. If either value is 0, the card shows "--".
     * The date label is the first 10 characters of the stored date-time string.
     */
    private void getLastBp() {
        if (last_bp_tv == null) {
            return;
        }
        DayBloodEntity entity = BloodServiceImpl.getInstance().findLast(UserUtils.getUserId());
        if (entity == null || entity.getBpH() == 0 || entity.getBpL() == 0) {
            last_bp_tv.setText("--");
            bp_last_date_tv.setText("");
        } else {
            last_bp_tv.setText(entity.getBpH() + "/" + entity.getBpL() + "mmHg");
            bp_last_date_tv.setText(entity.getDateTimeStr().substring(0, 10));
        }
    }

    private void getLastOx() {
    }

    /**
     * Shows the most recent temperature. In Celsius mode the stored count is shown as is.
     * Otherwise UnitUtils.getTemp converts it before the Fahrenheit suffix is added. A count of 0
     * is treated as no reading.
     */
    private void getLastTemp() {
        if (last_temp_tv == null) {
            return;
        }
        DayTempEntity entity = TempServiceImpl.getInstance().findLast(UserUtils.getUserId());
        if (entity == null || entity.getCount() == 0) {
            last_temp_tv.setText("--");
            temp_last_date_tv.setText("");
        } else {
            if (UnitUtils.isTempCShow()) {
                last_temp_tv.setText(entity.getCount() + AppUtils.getText(R.string.temp_c));
            } else {
                last_temp_tv.setText(UnitUtils.getTemp(entity.getCount()) + AppUtils.getText(R.string.temp_f));
            }
            temp_last_date_tv.setText(entity.getDateStr());
        }
    }


    @Override
    public void frimareRevision(String version) {

    }

    @Override
    public void battery(int battery) {

    }

    @Override
    public void callDeviceContro(DeviceContro deviceContro) {

    }

    @Override
    public void callSettingSuccess(SettingSuccess success, boolean isSuccess) {

    }

    @Override
    public void onGet15MinuteDataList() {

    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> list) {

    }

    @Override
    public void function(FunctionBean bean) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateTemp(bean);
            }
        });
    }

    /**
     * The temperature card is shown only when the device reports temperature support, and removed
     * from layout (GONE) otherwise.
     */
    private void updateTemp(FunctionBean bean) {
        if (bean.isTemp()) {
            temp_item.setVisibility(View.VISIBLE);
        } else {
            temp_item.setVisibility(View.GONE);
        }
    }


    public void refreshFragment() {
    }

    @Override
    public void update(int type, String topicStr) {
        if (getActivity() == null || temp_last_date_tv == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                queryStepData();
                getLastSleep();
                getLastHr();
                getLastBp();
                getLastOx();
                getLastTemp();
            }
        });
    }

    @Override
    public void userLogout() {

        if (getActivity() == null || temp_last_date_tv == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                queryStepData();
                getLastSleep();
                getLastHr();
                getLastBp();
                getLastOx();
                getLastTemp();
            }
        });
    }


    private void requestBleTotalStepData() {

    }

}
