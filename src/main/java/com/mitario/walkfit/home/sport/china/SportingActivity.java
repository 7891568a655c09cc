/*
 * Runs a live workout screen in which a once-a-second Handler tick counts elapsed time, a bound
 * step service reports steps that become distance, pace and calories, and a location client adds
 * coordinates to a track while the session is active. These paths share distanceTotal,
 * secondAddTime, calorieAdd and latLngList, which loadData copies into one SportDataEntity that is
 * broadcast through SportDataHelper and saved if the user chooses to on stop. onResume starts the
 * service and timer once, and pause, continue and stop switch the timer, step service and location
 * client together. The back key is consumed, so leaving goes through the stop dialogs.
 */
package com.mitario.walkfit.home.sport.china;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.ys.module.log.LogUtils;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.databaseMoudle.sport.SportDataEntity;
import com.mitario.walkfit.databaseMoudle.sport.SportServiceImpl;
import com.mitario.walkfit.home.sport.SportDataHelper;
import com.mitario.walkfit.home.sport.stepCount.StepService;
import com.mitario.walkfit.home.sport.stepCount.UpdateUiCallBack;
import com.mitario.walkfit.home.sport.overseas.GpsUtils;
import com.mitario.walkfit.home.sport.utils.SportUtil;
import com.mitario.walkfit.observerModule.DataSyncHelper;
import com.mitario.walkfit.utils.UnitUtils;
import com.mitario.walkfit.utils.UserUtils;
import com.mitario.walkfit.view.TouchLoadingView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SportingActivity extends BaseActivity implements AMapLocationListener {

    @BindView(R.id.sport_title_tv)
    TextView sport_title_tv;
    @BindView(R.id.sport_distance_tv)
    TextView sport_distance_tv;
    @BindView(R.id.sport_time_tv)
    TextView sport_time_tv;
    @BindView(R.id.sport_calorie_tv)
    TextView sport_calorie_tv;
    @BindView(R.id.sport_speed_tv)
    TextView sport_speed_tv;
    @BindView(R.id.gps_state_tv)
    TextView gps_state_tv;
    @BindView(R.id.sport_pause_ll)
    View sport_pause_ll;
    @BindView(R.id.sport_pause_btn)
    TouchLoadingView sport_pause_btn;
    @BindView(R.id.sport_continue_ll)
    View sport_continue_ll;
    @BindView(R.id.sport_stop_ll)
    View sport_stop_ll;
    @BindView(R.id.distance_unit_tv)
    TextView distance_unit_tv;

    // 运动状态
    private boolean isSporting = false;
    /**
     * Created while the activity is constructed, so the tick runnable runs on the main thread's
     * looper.
     */
    private Handler handler = new Handler();
    // 累计总时长
    private int secondAddTime = 0;
    // 累计总路程
    private float distanceTotal = 0;
    // 累计总卡路里
    private int calorieAdd = 0;

    // 上一个记录点
    private LatLng lastLatLng = null;
    // 当前记录点
    private LatLng currentLatLng = null;
    // 坐标列表
    private List<LatLng> latLngList = new ArrayList<>();
    //运动 0散步 1跑步 2登山
    private int sportType = 0;
    //运动记录对象
    private SportDataEntity sportDetailEntity = null;
    /**
     * True only when bindService reported success; unbindStepService checks it so unbindService is
     * not called without a live binding, which would throw.
     */
    private boolean isBind = false;
    private AMapLocationClient aMapLocationClient;
    private AMapLocationClientOption aMapLocationClientOption;
    /**
     * Stays null until onServiceConnected, so every use is null-checked.
     */
    private StepService stepService;


    /**
     * Reposts itself every 1000 ms, forming a single tick chain that only removeCallbacks ends.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // updateSportTime runs its body at once because this handler is already on the UI
            // thread, so loadData refreshes the entity before notifyChange below sends it.
            secondAddTime++;
            updateSportTime();
            // 通知运动数据
            SportDataHelper.getInstance().notifyChange(sportDetailEntity);
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Used only for the first delay in startTimeCounter; later ticks use the literal 1000 in the
     * runnable.
     */
    private static final int timeIntervalBySecond = 1;
    /**
     * Becomes a 2000 ms location request interval in initLocation.
     */
    private static final int gpsIntervalBySecond = 2;

    /**
     * Built lazily on the first too-short stop and reused after that.
     */
    QMUIDialog tooShortTimeDialog = null;
    /**
     * Distance is replaced, not added to, on each call, so steps is treated as the session's
     * running total.
     */
    private UpdateUiCallBack updateUiCallBack = new UpdateUiCallBack() {
        @Override
        public void updateUi(final int steps) {
            // Every view update is posted through runOnUiThread, which runs at once when the
            // caller is already on the UI thread.
            SportingActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("steps:" + steps);
                    distanceTotal = SportUtil.getDistanceByStep(steps);
                    // Pads to two integer digits, e.g. 1.5 shows as "01.50".
                    DecimalFormat df = new DecimalFormat("00.00");
                    float dis = distanceTotal / 1000;
                    float distance;
                    if (UnitUtils.isLengthKMShow()) {
                        distance = dis;
                    } else {
                        // The unit label set in init matches whichever branch is taken here.
                        distance = UnitUtils.kmCmValue(dis);
                    }
                    sport_distance_tv.setText(df.format(distance));
                    // Pace in minutes per km. For example, 600 s over 1500 m gives 10 / 1.5 =
                    // 6.667, so leg = 6 and the remainder is 0.667. The remainder is converted to
                    // seconds, so this shows 06'40". With zero distance the
                    // division yields Infinity or NaN, which the check below keeps off screen.
                    double minPerKm = (double) (Float.valueOf(secondAddTime) / 60.0f) / (distanceTotal / 1000);
                    int leg = Double.valueOf(minPerKm).intValue();
                    double speed = minPerKm - leg;
                    if (distanceTotal <= 0) {
                        sport_speed_tv.setText("00'00\"");
                    } else {
                        sport_speed_tv.setText(String.format("%02d'%02d", leg, Double.valueOf(speed * 60).intValue()) + "\"");
                    }
                    // Calories come from kilometres and sport type and are truncated toward zero,
                    // e.g. 12.9 becomes 12.
                    calorieAdd = Double.valueOf(SportUtil.getCalorie(distanceTotal / 1000, sportType)).intValue();
                    sport_calorie_tv.setText(String.format("%d", calorieAdd));
                }
            });

        }
    };
    /**
     * Step updates start only after the connection delivers the binder and the callback is
     * registered; before that distance, pace and calories stay at their initial text.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            StepService.StepBinder stepBinder = (StepService.StepBinder) service;
            stepService = stepBinder.getService();
            stepService.registerCallback(updateUiCallBack);
            LogUtils.e("onServiceConnected");
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sporting;
    }

    @Override
    protected void init() {
        // Defaults to 0 (walk); a value outside 0 to 2 leaves the title as the layout sets it.
        sportType = getIntent().getIntExtra("sportType", 0);
        switch (sportType) {
            case 0:
                sport_title_tv.setText(R.string.sport_walk);
                break;
            case 1:
                sport_title_tv.setText(R.string.sport_run);
                break;
            case 2:
                sport_title_tv.setText(R.string.sport_mountaineering);
                break;
        }
        if (UnitUtils.isLengthKMShow()) {
            distance_unit_tv.setText(R.string.km_txt);
        } else {
            distance_unit_tv.setText(R.string.mile_txt);
        }
        sportDetailEntity = new SportDataEntity();
        sportDetailEntity.setUserId(UserUtils.getUserId());
        // The start time is stored in epoch seconds and later forms part of dataId in loadData.
        sportDetailEntity.setStartDate(System.currentTimeMillis() / 1000L);
        sportDetailEntity.setSportType(sportType);
        sport_speed_tv.setText("00'00\"");
        // Location starts before the session does, so the GPS label updates even while nothing is
        // recorded.
        initLocation();
        // Shows the bad-signal text until the first successful fix arrives.
        updateGpsLevel(-1);
        // Pausing happens only when the press-and-hold on the pause button completes, not on a
        // plain tap.
        sport_pause_btn.setOnPressCompletedListener(new TouchLoadingView.OnPressCompletedListener() {
            @Override
            public void onPressCompleted() {
                isSporting = false;
                pauseTimeCounter();
            }
        });
    }

    private void initLocation() {
        aMapLocationClient = new AMapLocationClient(this);
        aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClient.setLocationListener(this);
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        aMapLocationClientOption.setInterval(gpsIntervalBySecond * 1000);
        aMapLocationClient.setLocationOption(aMapLocationClientOption);
        aMapLocationClient.startLocation();
    }

    @OnClick({R.id.map_mode_btn, R.id.sport_continue_btn, R.id.sport_stop_btn})
    void click(View view) {
        switch (view.getId()) {
            case R.id.map_mode_btn: {
                Intent intent = new Intent(this, SportingWithMapActivity.class);
                // Refreshes the entity first so the map screen receives the current totals and
                // track.
                loadData();
                intent.putExtra("sportDetailEntity", sportDetailEntity);
                startActivity(intent);
            }
            break;
            case R.id.sport_continue_btn: {
                isSporting = true;
                startTimeCounter();
                continueStep();
            }
            break;
            case R.id.sport_stop_btn: {
                isSporting = false;
                // The cut-off uses step-based distance in metres, e.g. 80 m leads to the too-short
                // dialog and 150 m to the save sheet.
                if (distanceTotal <= 100) {
                    showTooShortTime();
                } else {
                    showSaveDataDialog();
                }
                // The step service and location are paused before the user answers, so cancelling
                // the sheet leaves a paused session that continue can resume.
                if (stepService != null) {
                    stepService.onPause();
                }
                if (aMapLocationClient != null) {
                    aMapLocationClient.stopLocation();
                }
            }
            break;
        }

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        LogUtils.e("地图定位Code:" + aMapLocation.getErrorCode());
        // A non-zero error code skips the fix entirely, leaving the GPS label and the track
        // unchanged.
        if (aMapLocation.getErrorCode() == 0) {
            updateGpsLevel(GpsUtils.getGpsLevel(aMapLocation));
            if (!isSporting) {
                return; // 如果没有在运动，则不用计算运动相关的数据
            }
            // On the first fix both points are the same spot, so nothing is added; later,
            // lastLatLng takes the previous fix, which after a pause is the last one before it.
            if (lastLatLng == null) {
                lastLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            } else {
                lastLatLng = currentLatLng;
            }
            currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            LogUtils.e("debug===坐标:" + new Gson().toJson(currentLatLng));
            if (currentLatLng.latitude != lastLatLng.latitude || currentLatLng.longitude != lastLatLng.longitude) {
                float lineDis = AMapUtils.calculateLineDistance(lastLatLng, currentLatLng);
                // A point is kept only if it lies more than 1 m from the previous fix (not the
                // last kept point); the track is stored for display, and distance still comes from
                // steps.
                if (lineDis > 1) {
                    latLngList.add(currentLatLng);
                }
            }
            loadData();
            // 通知运动数据
            SportDataHelper.getInstance().notifyChange(sportDetailEntity);
        }
    }

    private void updateGpsLevel(final int level) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Levels 0 and -1 show bad and 1 shows good; any other value leaves the label
                // unchanged.
                switch (level) {
                    case 0:
                    case -1:
                        gps_state_tv.setText(R.string.gps_state_level_bad);
                        break;
                    case 1:
                        gps_state_tv.setText(R.string.gps_state_level_good);
                        break;
                }
            }
        });
    }

    private void startTimeCounter() {
        sport_pause_ll.setVisibility(View.VISIBLE);
        sport_continue_ll.setVisibility(View.GONE);
        sport_stop_ll.setVisibility(View.GONE);
        // Removing first keeps a repeated start from running two tick chains at double speed.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, timeIntervalBySecond * 1000);
    }

    private void stopTimeCounter() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Resumes what pauseTimeCounter stopped; both calls to it also call startTimeCounter to
     * restart the clock.
     */
    private void continueStep() {
        if (stepService != null) {
            stepService.onContinue();
        }
        if (aMapLocationClient != null) {
            aMapLocationClient.startLocation();
        }
    }

    private void pauseTimeCounter() {
        handler.removeCallbacks(runnable);
        sport_pause_ll.setVisibility(View.GONE);
        sport_continue_ll.setVisibility(View.VISIBLE);
        sport_stop_ll.setVisibility(View.VISIBLE);
        if (stepService != null) {
            stepService.onPause();
        }
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
        }
    }

    private void updateSportTime() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sport_time_tv.setText(SportUtil.getTimeFormatHourMinuteSecond(secondAddTime));
                loadData();
            }
        });
    }

    /**
     * Index 0 exits without saving and index 1 saves first; both stop the timer, stop and unbind
     * the service and finish.
     */
    private void showSaveDataDialog() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle(R.string.cancel_txt)
                .setOtherButtonTitles(getResources().getString(R.string.dont_save), getResources().getString(R.string.save))
                .setCancelableOnTouchOutside(false).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                if (index == 0) { // 不保存 直接退出
                    stopTimeCounter();
                    stopService();
                    finish();
                } else { // 保存并退出
                    saveData();
                    stopTimeCounter();
                    stopService();
                    finish();
                }
            }
        }).show();
    }

    private void showTooShortTime() {
        // Continue resumes the session; stop exits without saving anything.
        if (tooShortTimeDialog == null) {
            tooShortTimeDialog = new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle(R.string.too_short_time_tip)
                    .setMessage(getString(R.string.too_short_time_message))
                    .addAction(getString(R.string.sport_contiune), new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.cancel();
                            isSporting = true;
                            startTimeCounter();
                            continueStep();
                        }
                    })
                    .addAction(0, getString(R.string.sport_stop), 0, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.cancel();
                            stopTimeCounter();
                            stopService();
                            finish();
                        }
                    })
                    .create(R.style.QMUI_Dialog);
        }
        tooShortTimeDialog.show();
    }

    private void loadData() {
        sportDetailEntity.setSportDistanceM(distanceTotal);
        sportDetailEntity.setTimeLengthBySecond(secondAddTime);
        sportDetailEntity.setCalorie(calorieAdd);
        // Keys the record by start time and user, e.g. start 1000 and user "u1" give "1000_u1", so
        // repeated saves of one session share an id.
        sportDetailEntity.setDataId(sportDetailEntity.getStartDate() + "_" + sportDetailEntity.getUserId());
        // The whole track is serialized again on every call, including once per tick.
        sportDetailEntity.setCoordinateJsonStr(new Gson().toJson(latLngList));
    }

    private void saveData() {
        loadData();
        // Fills the entity from the current totals before persisting, then signals that sport data
        // changed.
        SportServiceImpl.getInstance().save(sportDetailEntity);
        //同步数据
        DataSyncHelper.getInstance().notifySyncSuccess(DataSyncHelper.TYPE_SPORT);
    }

    /**
     * Keeps onResume from restarting the session after the first start, e.g. on returning from the
     * map screen.
     */
    private boolean hasStarted = false;

    /**
     * Starts the step service and the timer on first display only. A paused session stays paused
     * until the user continues it.
     */
    @Override
    protected void onResume() {
        if (!isSporting && !hasStarted) {
            hasStarted = true;
            isSporting = true;
            startService();
            startTimeCounter();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimeCounter();
        // Cleared and nulled after super.onDestroy, so this runs after the bindings are released.
        if (latLngList != null) {
            latLngList.clear();
            latLngList = null;
        }
        stopService();
        if (tooShortTimeDialog != null) {
            tooShortTimeDialog.cancel();
        }
    }

    /**
     * Starts the service so it outlives the binding, then binds for the callback; location starts
     * again although initLocation already started it.
     */
    private void startService() {
        LogUtils.e("计步///开始");
        startStepService();
        bindStepService();
        if (aMapLocationClient != null) {
            aMapLocationClient.startLocation();
        }
    }

    private void stopService() {
        stopStepService();
        unbindStepService();
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
        }
    }

    private void bindStepService() {
        try {
            // BIND_AUTO_CREATE creates the service if it is not already running; a thrown
            // exception leaves isBind false.
            isBind = bindService(new Intent(this, StepService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void unbindStepService() {
        try {
            if (isBind) {
                unbindService(serviceConnection);
                isBind = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startStepService() {
        Intent intent = new Intent(this, StepService.class);
        startService(intent);
    }

    /**
     * Stops the service only once a connection has delivered stepService; before that the stop is
     * skipped.
     */
    private void stopStepService() {
        if (null != stepService) {
            try {
                Intent intent = new Intent(this, StepService.class);
                this.stopService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 拦截返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for back so the press is consumed and the activity stays; other keys return
        // false.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
