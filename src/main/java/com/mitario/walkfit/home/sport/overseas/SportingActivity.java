/*
 * Runs one exercise session on screen. On first resume it starts and binds a step-counting
 * service, requests fused location updates and starts a one-second handler timer. Step callbacks
 * from the service set distance, pace and calories, and location callbacks add moved coordinates
 * to a route list while the session is active. loadData copies the counters and route into one
 * SportDataEntity, which is broadcast on each tick, handed to the map screen and saved on stop.
 * Pause and continue switch the timer, step service and location updates together, and stop either
 * discards or saves before tearing everything down.
 */
package com.mitario.walkfit.home.sport.overseas;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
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
import com.mitario.walkfit.home.sport.utils.SportUtil;
import com.mitario.walkfit.observerModule.DataSyncHelper;
import com.mitario.walkfit.utils.UnitUtils;
import com.mitario.walkfit.utils.UserUtils;
import com.mitario.walkfit.view.TouchLoadingView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SportingActivity extends BaseActivity {


    private static final int timeIntervalBySecond = 1;
    private static final int gpsIntervalBySecond = 5;
    /**
     * True while the session counts; handleLocation records nothing while it is false. The pause
     * press and the stop button set it false, and continue sets it true.
     */
    private boolean isSporting = false;
    private Handler handler = new Handler();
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
    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;

    /**
     * Active seconds. Only the timer runnable increments it, so paused time is not counted.
     */
    private int secondAddTime = 0;
    /**
     * Set from the step count in updateUi, not from GPS. It is replaced on each callback, not
     * summed.
     */
    private float distanceTotal;// meter
    private int calorieAdd = 0;
    /**
     * lastLatLng and currentLatLng hold the previous and newest fix. They decide whether a new
     * point goes into latLngList.
     */
    private LatLng lastLatLng = null;
    private LatLng currentLatLng = null;
    private List<LatLng> latLngList = new ArrayList<>();
    /**
     * The single record for this session. loadData refills it in place, and the same object is
     * broadcast, passed to the map screen and saved.
     */
    private SportDataEntity sportDetailEntity = null;
    private int sportType = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sporting;
    }

    @Override
    protected void init() {
        // A missing extra means 0. Only 0, 1 and 2 set a title; any other value leaves the
        // layout's title text.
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
        // Start time in seconds. loadData also uses it to build the record id.
        sportDetailEntity.setStartDate(System.currentTimeMillis() / 1000L);
        sportDetailEntity.setSportType(sportType);
        sport_speed_tv.setText("00'00\"");
        initLocation();
        // -1 shows the bad-GPS text until the first fix reports a level.
        updateGpsLevel(-1);
        // Pausing happens when a press on the TouchLoadingView completes, not on a plain click.
        sport_pause_btn.setOnPressCompletedListener(new TouchLoadingView.OnPressCompletedListener() {
            @Override
            public void onPressCompleted() {
                isSporting = false;
                pauseTimeCounter();
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void initLocation() {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        locationRequest = new LocationRequest();
        // Asks for a fix every 2 s and accepts one as often as every 1 s, at high accuracy.
        locationRequest.setInterval(2000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Log.e("location Gson", new Gson().toJson(locationResult));
                if (locationResult == null) {
                    return;
                }
                Log.e("location", locationResult.toString());
                // Only the newest location in each delivered batch is handled.
                handleLocation(locationResult.getLastLocation());
                super.onLocationResult(locationResult);
            }
        };

        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    /**
     * One handler for three buttons, wired up by SportingActivity_ViewBinding; it switches on the
     * view id.
     */
    @OnClick({R.id.sport_continue_btn, R.id.sport_stop_btn, R.id.map_mode_btn})
    void click(View v) {
        switch (v.getId()) {
            case R.id.sport_continue_btn:
                isSporting = true;
                startTimeCounter();
                continueStep();
                break;
            case R.id.sport_stop_btn:
                isSporting = false;
                // The threshold is in metres from the step count. For example, 100 m shows the
                // too-short dialog, whose choices are continue or stop without saving, while 100.5
                // m shows the save sheet.
                if (distanceTotal <= 100) {
                    showTooShortTime();
                } else {
                    showSaveDataDialog();
                }
                // Step counting stays paused while either dialog is open. In this class only
                // pauseTimeCounter makes the stop row visible, so the timer has already stopped
                // here.
                if (stepService != null) {
                    stepService.onPause();
                }
                break;
            case R.id.map_mode_btn:
                Intent intent = new Intent(SportingActivity.this, SportingWithMapActivity.class);
                // Refreshes the entity first so the map screen gets the current distance, time,
                // calories and route.
                loadData();
                intent.putExtra("sportDetailEntity", sportDetailEntity);
                startActivity(intent);
                break;
        }
    }

    private void updateGpsLevel(final int level) {
        // Called from the location callback as well as init, so the text change is posted to the
        // UI thread. Levels -1 and 0 show bad, 1 shows good, and any other value leaves the text
        // as it is.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (level) {
                    case -1:
                    case 0:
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
        // Removing any pending tick before posting keeps only one chain running. Two chains would
        // add two seconds each second.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Stops the step service and location updates as well as the timer, so a paused session gains
     * no seconds, steps or route points.
     */
    private void pauseTimeCounter() {
        handler.removeCallbacks(runnable);
        sport_pause_ll.setVisibility(View.GONE);
        sport_continue_ll.setVisibility(View.VISIBLE);
        sport_stop_ll.setVisibility(View.VISIBLE);
        if (stepService != null) {
            stepService.onPause();
        }
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }

    private void stopTimeCounter() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Undoes the service and location part of pauseTimeCounter. Callers pair it with
     * startTimeCounter.
     */
    private void continueStep() {
        if (stepService != null) {
            stepService.onContinue();
        }
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    /**
     * Each tick adds one second, refreshes the time text and entity, notifies SportDataHelper
     * listeners with the entity, and schedules the next tick 1000 ms later.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            secondAddTime++;
            updateSportTime();
            // The handler was created on the main thread, so runOnUiThread in updateSportTime runs
            // at once. loadData has therefore refreshed the entity before listeners see it.
            SportDataHelper.getInstance().notifyChange(sportDetailEntity);
            //handler自带方法实现定时器
            handler.postDelayed(this, 1000);
        }
    };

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
     * Button index 0 is "don't save" and 1 is "save". Cancel and dismiss do nothing, so the
     * session stays paused with step counting paused.
     */
    private void showSaveDataDialog() {
        ActionSheet.createBuilder(SportingActivity.this, getSupportFragmentManager())
                .setCancelButtonTitle(R.string.cancel_txt)
                .setOtherButtonTitles(getResources().getString(R.string.dont_save),
                        getResources().getString(R.string.save))
                .setCancelableOnTouchOutside(false)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Both choices stop the timer, stop and unbind the step service, remove
                        // location updates and close the screen. The save choice first persists
                        // the record.
                        if (index == 0) {
                            stopTimeCounter();
                            stopService();
                            finish();
                        } else {
                            saveData();
                            stopTimeCounter();
                            stopService();
                            finish();
                        }
                    }
                }).show();
    }

    /**
     * Built on first use and reused after that; onDestroy cancels it.
     */
    QMUIDialog tooShortTimeDialog = null;

    private void showTooShortTime() {
        if (tooShortTimeDialog == null) {
            tooShortTimeDialog = new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle(R.string.too_short_time_tip)
                    .setMessage(getString(R.string.too_short_time_message))
                    .addAction(getString(R.string.sport_contiune), new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.cancel();
                            // Same effect as the continue button: resume the timer, step counting
                            // and location updates.
                            isSporting = true;
                            startTimeCounter();
                            continueStep();
                        }
                    })
                    .addAction(0, getString(R.string.sport_stop), 0, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Ends the session without saving anything.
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

    private void handleLocation(Location location) {
        if (location == null) {
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (!isSporting) {
            return;
        }
        // On the first fix last and current are equal, so that point is not added. After that,
        // last is the previous current, and a point is added only if either coordinate changed.
        if (lastLatLng == null) {
            lastLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        } else {
            lastLatLng = currentLatLng;
        }
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        LogUtils.e("debug===坐标:" + new Gson().toJson(currentLatLng));
        if (currentLatLng.latitude != lastLatLng.latitude || currentLatLng.longitude != lastLatLng.longitude) {
            latLngList.add(currentLatLng);
        }
        // The GPS level is only refreshed while the session is active.
        updateGpsLevel(GpsUtils.getGpsLevel(location));
    }

    /**
     * Copies the live counters into the entity. The id joins start seconds and user id, so a start
     * of 1000 and user 7 gives "1000_7". The route is re-serialized to JSON on every call, which
     * includes every tick.
     */
    private void loadData() {
        sportDetailEntity.setSportDistanceM(distanceTotal);
        sportDetailEntity.setTimeLengthBySecond(secondAddTime);
        sportDetailEntity.setCalorie(calorieAdd);
        sportDetailEntity.setDataId(sportDetailEntity.getStartDate() + "_" + sportDetailEntity.getUserId());
        sportDetailEntity.setCoordinateJsonStr(new Gson().toJson(latLngList));
    }

    /**
     * Refreshes, stores the record, then tells sync listeners that sport data changed.
     */
    private void saveData() {
        loadData();
        SportServiceImpl.getInstance().save(sportDetailEntity);
        DataSyncHelper.getInstance().notifySyncSuccess(DataSyncHelper.TYPE_SPORT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the session ends only through the stop flow. Other keys
        // return false without calling super.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Registered with StepService once it connects. Distance, pace and calories are all derived
     * from the step number passed in.
     */
    private UpdateUiCallBack updateUiCallBack = new UpdateUiCallBack() {
        @Override
        public void updateUi(final int stepNum) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("steps:" + stepNum);
                    distanceTotal = SportUtil.getDistanceByStep(stepNum);
                    // Two integer digits at least, so 1.5 shows as "01.50".
                    DecimalFormat decimalFormat = new DecimalFormat("00.00");
                    float distanceCal = distanceTotal / 1000f;
                    if (!UnitUtils.isLengthKMShow()) {
                        // Converted with UnitUtils.kmCmValue when lengths are not shown in km.
                        distanceCal = UnitUtils.kmCmValue(distanceCal);
                    }
                    sport_distance_tv.setText(decimalFormat.format(distanceCal));
                    double distance = distanceTotal / 1000f;
                    double time = secondAddTime / (float) 60;
                    // This is minutes per kilometre. The fraction is printed as two digits of
                    // seconds. For example, 330 s over 1 km gives 5.5 and shows 5'30".
                    double kmTime = time / distance;
                    int minuteTime = Double.valueOf(kmTime).intValue();
                    double forNumber = minuteTime;
                    double secondValue = kmTime - forNumber;
                    // A distance of zero or less would make the division above infinite or NaN, so
                    // a fixed zero pace is shown instead.
                    if (distanceTotal <= 0) {
                        sport_speed_tv.setText("0\'00\"");
                    } else {
                        // Seconds are truncated, not rounded, so 5.99 min/km shows 5'59".
                        sport_speed_tv.setText(String.format("%d\'%02d", minuteTime, (int) (secondValue * 60)) + "\"");
                    }
                    // Calories come from the distance in km and the sport type, truncated to an
                    // int.
                    calorieAdd = Double.valueOf(SportUtil.getCalorie(distanceTotal / 1000f, sportType)).intValue();
                    sport_calorie_tv.setText(String.format("%d", calorieAdd));
                }
            });
        }
    };
    /**
     * Casts the binder to StepService.StepBinder, keeps the service and registers the step
     * callback. Disconnection leaves stepService set.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            StepService.StepBinder stepBinder = (StepService.StepBinder) service;
            stepService = stepBinder.getService();
            //设置步数监听回调
            stepService.registerCallback(updateUiCallBack);
            LogUtils.e("onServiceConnected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    /**
     * Null until onServiceConnected runs; every use checks for null first.
     */
    private StepService stepService;
    /**
     * Makes onResume start the session only once, even when the activity resumes after the map
     * screen.
     */
    private boolean hasStarted = false;

    @Override
    protected void onResume() {
        // This runs only on first display. A paused session stays paused until the user
        // continues it.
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
        // Stops the timer, drops the route, stops and unbinds the service with its location
        // updates, and closes any open dialog.
        stopTimeCounter();
        if (latLngList != null) {
            latLngList.clear();
            latLngList = null;
        }
        stopService();
        if (tooShortTimeDialog != null) {
            tooShortTimeDialog.cancel();
        }
        super.onDestroy();
    }

    private void startService() {
        LogUtils.e("计步///开始");
        // The service is both started and bound, so it runs on its own until stopStepService and
        // does not depend on the binding alone.
        startStepService();
        bindStepService();
        if (fusedLocationProviderClient != null){
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        }
    }

    private void stopService() {
        stopStepService();
        unbindStepService();
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Records whether bindService succeeded, so unbind is only tried after a successful bind.
     */
    private boolean isBind = false;

    private void bindStepService() {
        try {
            Intent intent = new Intent(SportingActivity.this, StepService.class);
            isBind = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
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
        Intent service = new Intent(this, StepService.class);
        startService(service);
    }

    private void stopStepService() {
        // Only stops the service once a connection has set stepService; before that this does
        // nothing.
        if (stepService != null) {
            try {
                Intent service = new Intent(this, StepService.class);
                stopService(service);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
