/*
 * Application class that does app-wide startup work, but only in the main process. It swaps in a
 * bundled monospace font, sets up share and login SDKs, an activity counter, the almeVanSDK and
 * database config, logging switches, crash reporting, BLE, sound, notification listening, the
 * camera receiver, the storage root path and the keep-alive helper. These run in a fixed order
 * from onCreate. It keeps a static reference to itself and a WeChat API handle for other classes.
 * isBackRun reads a counter that lifecycle callbacks keep in step with started activities, and the
 * screen-size getters cache display metrics on first use.
 */
package com.mitario.walkfit;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.facebook.FacebookSdk;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ys.module.log.LogUtils;
import com.selviro.blue.BleConfig;
import com.selviro.blue.BleManage;
import com.selviro.blue.bean.NotifyUUIDBean;
import com.selviro.net.log.LogNetUtils;
import com.mitario.walkfit.ble.MsgPushHelper;
import com.mitario.walkfit.ble.utils.SoundPlayUtil;
import com.mitario.walkfit.databaseMoudle.DbCfgUtil;
import com.mitario.walkfit.cameraModule.CameraSateReceiver;
import com.mitario.walkfit.keepAlive.KeepHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import npLog.nopointer.core.NpLog;

import cyreVan.nopointer.core.NpNotificationUtilHelper;

import almevan.nopointer.almeVanSDK;

public class MyApp extends Application {
    public static final String PROCESS_NAME = "com.mitario.walkfit";
    /**
     * Set only in onCreate of the main process, so getApplication() returns null before that and
     * in any other process.
     */
    private static MyApp instance;
    private DisplayMetrics displayMetrics = null;
     /**
      * Number of activities between onStart and onStop, raised and lowered by the callbacks
      * registered in initActivityLifecycle.
      */
     int activityCounter =0;
    public static MyApp getApplication() {
        return instance;
    }
    public static IWXAPI api;//腾讯
    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs once in every process of the app. Only the process named PROCESS_NAME goes
        // on, so other processes skip all the setup below and never set instance.
        if (!getProcessName(this).equalsIgnoreCase(PROCESS_NAME)) {
            return;
        }
        // Assigned before the other setup calls, so any of them that reaches
        // MyApp.getApplication() gets this object.
        instance=this;
        // App  启动时进行以下操作
        setSize();
        initThreeLogin();
        initActivityLifecycle();
        NpLog.log("onCreate构造函数执行"+this);

        almeVanSDK.initSDK(this);
        DbCfgUtil.getDbCfgUtil().init(this);

        // Passing false turns off the two module loggers; NpLog saving is turned off whatever the
        // argument is.
        closeLog(false);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        initBle();
        SoundPlayUtil.init(this);
        initMsg();
        // The band's camera keys and the camera screen's enter and exit go through this receiver.
        CameraSateReceiver cameraSateReceiver = new CameraSateReceiver();
        cameraSateReceiver.initSelf();
        registerReceiver(cameraSateReceiver, CameraSateReceiver.createIntentFilter());
        // When external storage is mounted the root is the external storage directory plus
        // "/Bracelet"; otherwise it falls back to the app's private files dir, giving
        // "<filesDir>/Bracelet".
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Constans.RootPath= Environment.getExternalStorageDirectory()+"/Bracelet";
        } else {
            Constans.RootPath =getFilesDir().getAbsolutePath()+File.separator+"Bracelet";
        }

        // Started last, after BLE, notifications and the camera receiver are set up.
        KeepHelper.getInstance().startKeep(instance);
    }

    private void initThreeLogin(){
        // 微信分享
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        //facebook
        FacebookSdk.sdkInitialize(getApplicationContext());
    }

    private void initActivityLifecycle(){
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Start and stop calls pair up, so when one activity opens another the count goes
                // 1 → 2 as the new one starts, then back to 1 as the old one stops; pressing Home
                // brings it to 0.
                activityCounter++;
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                activityCounter--;
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {


            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });

    }

    /**
     * True when no activity sits between start and stop, that is, when the count is zero or below.
     */
    public  boolean isBackRun(){
        return activityCounter<=0;
    }


    /**
     * 初始化消息推送
     */
    private void initMsg(){
        // The callback is set before the listener service starts, so anything the service delivers
        // has a receiver. The service is started only when notification access is already enabled.
        NpNotificationUtilHelper.getInstance().setMsgReceiveCallback(MsgPushHelper.getMsgPushHelper());
        if (NpNotificationUtilHelper.isNotifyEnable(this))
            NpNotificationUtilHelper.startNotifyListenService(this);
        // Phone and SMS receivers are registered with both flags on, whether or not notification
        // access was enabled.
        NpNotificationUtilHelper.getInstance().registerPhoneOrSmsReceiver(this,true,true);

    }

    private void initBle() {
        // The service UUID and the write and notify characteristics the BLE manager is configured
        // to use.
        BleConfig bleConfig = new BleConfig();
        bleConfig.SERVICE_UUID1 = "6E400001-B5A3-F393-E0A9-E50E24DCCA9F";
        bleConfig.CHA_NOTIFY = "6E400003-B5A3-F393-E0A9-E50E24DCCA9F";
        bleConfig.CHA_WRITE = "6E400002-B5A3-F393-E0A9-E50E24DCCA9F";

        // Each entry is a service/characteristic pair to subscribe to for notifications; the
        // second entry repeats the service and notify UUIDs set above.
        List<NotifyUUIDBean> list = new ArrayList<>();
        list.add(new NotifyUUIDBean("0000180F-0000-1000-8000-00805F9B34FB", "00002A19-0000-1000-8000-00805F9B34FB"));
        list.add(new NotifyUUIDBean("6E400001-B5A3-F393-E0A9-E50E24DCCA9F", "6E400003-B5A3-F393-E0A9-E50E24DCCA9F"));
        bleConfig.setNotifyList(list);
        bleConfig.setFileInfo(true, "yykj", "yykj_walkfit");
        bleConfig.setBleLog(false, "yykj_walkfit");
        // Scan logging and the UUID filter flag are both off, and BLE logging is off on the line
        // above.
        bleConfig.setScanBleLog(false);
        bleConfig.setIs_UUID_Filter(false);


        BleManage.getInstance().init(this, bleConfig);
    }

    private void closeLog(boolean isLog) {
        LogUtils.setLog(isLog);
        LogNetUtils.setLog(isLog);
        NpLog.allowSave = false;
    }


    public String getFilesDirPath() {
        return getFilesDir().getAbsolutePath();
    }

    public String getCacheDirPath() {
        return getCacheDir().getAbsolutePath();
    }

    /**
     * Metrics are fetched on the first call from either getter and then kept. setDisplayMetrics
     * replaces the cached object, and both getters read that object from then on.
     */
    public int getScreenHeight() {
        if (displayMetrics == null) {
            setDisplayMetrics(getResources().getDisplayMetrics());
        }
        return displayMetrics.heightPixels;

    }

    public int getScreenWidth() {
        if (displayMetrics == null) {
            setDisplayMetrics(getResources().getDisplayMetrics());
        }
        return displayMetrics.widthPixels;
    }

    public void setDisplayMetrics(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached, so classes in secondary dex files
        // can load before onCreate runs.
        MultiDex.install(this);
    }

    /**
     * Finds this process's name by matching its pid among the running app processes. Returns null
     * if that list is null or no entry with a name matches.
     */
    private String getProcessName(Context cxt) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) cxt.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                if (procInfo.processName != null) {
                    return procInfo.processName;
                }
            }
        }
        return null;
    }

    /**
     * Uses reflection to replace the static Typeface.MONOSPACE with fonts/black.TTF from assets,
     * so views that ask for the monospace family get this font. If the field can't be found or
     * set, the stack trace is printed and the system font stays.
     */
    private void setSize() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/black.TTF");
        try {
            Field field = Typeface.class.getDeclaredField("MONOSPACE");
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }



}
