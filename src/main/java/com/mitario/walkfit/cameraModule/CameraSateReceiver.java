/*
 * Relays camera mode between the phone and the connected band in both directions. Broadcasts from
 * the camera screen about entering or leaving it become BLE commands that switch the device's
 * photo mode, sent only while connected. Device control events arriving through BleInfoCallback
 * become broadcasts to the camera screen or a launch of CameraActivity. The receiver must be
 * registered with the filter from createIntentFilter, and initSelf must be called for device
 * events to reach callDeviceContro.
 */
package com.mitario.walkfit.cameraModule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.base.activity.CameraActivity;
import com.mitario.walkfit.ble.AlmeVanManager;
import com.mitario.walkfit.ble.SettingIssuedUtils;
import com.mitario.walkfit.ble.bean.AlarmClockBean;
import com.mitario.walkfit.ble.callback.BleInfoCallback;
import com.mitario.walkfit.ble.enums.DeviceContro;
import com.mitario.walkfit.ble.enums.SettingSuccess;
import com.mitario.walkfit.ble.infoutils.BleDataUtils;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;

import java.util.List;

import npLog.nopointer.core.NpLog;

public class CameraSateReceiver extends BroadcastReceiver implements BleInfoCallback {
    /**
     * Matches exactly the two actions handled in onReceive, so a new action needs both a filter
     * entry and a case there.
     */
    public static IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("HryFine.com.simpleCamera.exitCamera_for_dev");
        intentFilter.addAction("HryFine.com.simpleCamera.enterCamera_for_dev");
        return intentFilter;
    }

    /**
     * Adds this instance to the BLE data callbacks; until then callDeviceContro receives nothing
     * through BleDataUtils.
     */
    public void initSelf() {
        BleDataUtils.addCallBack(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A string switch throws NullPointerException on a null action; actions with no matching
        // case are ignored.
        switch (action) {
            case "HryFine.com.simpleCamera.exitCamera_for_dev":
                NpLog.e("退出设备上的相机模式");
                // When the band is disconnected the command is dropped, not queued for later.
                if (isConnect()) {
                    NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.switchPhoto(false));
                }

                break;
            case "HryFine.com.simpleCamera.enterCamera_for_dev":
                NpLog.e("启动设备上的相机模式");

                if (isConnect()) {
                    NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.switchPhoto(true));
                }
                break;
        }
    }

    @Override
    public void callDeviceContro(DeviceContro deviceControl) {
        switch (deviceControl) {
            case DEVICE_CLOSE_PHOTO:
                //关闭拍照
                MyApp.getApplication().sendBroadcast(new Intent("HryFine.com.simpleCamera.exitCamera_for_app"));
                break;
            case DEVICE_OPEN_PHOTO:
                //打开拍照
                if (!MyApp.getApplication().isBackRun()) {
                    // Reached only when isBackRun() is false; Android needs the new-task flag
                    // because the launch comes from the Application context, not from an Activity.
                    Intent intent = new Intent(MyApp.getApplication(), CameraActivity.class);
                    //这里要手动设置FLAG_ACTIVITY_NEW_TASK
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.getApplication().startActivity(intent);

                }

                break;

            // A shutter press on the device is forwarded to the camera screen as a broadcast;
            // DeviceContro values without a case do nothing.
            case DEVICE_TAKE_PHOTO:
                //拍照
                MyApp.getApplication().sendBroadcast(new Intent("HryFine.com.simpleCamera.takePhoto"));
                break;


        }
    }

    /**
     * The remaining callback methods ignore their events, so only device control is handled here.
     */
    @Override
    public void callUserUpdate() {

    }

    @Override
    public void settingInfo(int state) {

    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> list) {

    }

    @Override
    public void callSettingSuccess(SettingSuccess settingSuccess, boolean b) {

    }

    public boolean isConnect() {
        return AlmeVanManager.getInstance().isConnected();
    }
}
