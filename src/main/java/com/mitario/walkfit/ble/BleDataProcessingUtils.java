/*
 * Dispatches BLE characteristic data by UUID and drives a read chain through AlmeVanManager: the
 * version value leads to readVersion, the firmware revision to readFunction, and the function
 * bytes to readBattery. Once the function read sets NotifyOrWriteUtils.dataType to SYNCHRONOUS,
 * the next battery value starts a sync that sends a bind or a matching command. Results go into
 * static fields in other classes (battery level, protocol version, firmware revision) that other
 * code reads. Data on the data-notify characteristic bypasses the chain and goes to
 * NotifyOrWriteUtils.notify.
 */
package com.mitario.walkfit.ble;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.collection.SimpleArrayMap;

import com.ys.module.log.LogUtils;
import com.mitario.walkfit.BleConstans;
import com.mitario.walkfit.BleMyApp;
import com.mitario.walkfit.ble.enums.DataType;
import com.mitario.walkfit.ble.infoutils.DeviceInfoUtil;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;
import com.mitario.walkfit.sharedpreferences.DeviceBean;
import com.mitario.walkfit.sharedpreferences.SharePreferenceDevice;
import com.mitario.walkfit.utils.BleUtil;

import java.util.UUID;

import almevan.nopointer.ble.conn.NpTimeOutUtilHelper;

public class BleDataProcessingUtils implements BleSomeCfg {

    private AlmeVanManager almeVanManager = null;

    private NpTimeOutUtilHelper npTimeOutUtilHelper = null;

    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, and that
     * thread must have one.
     */
    private Handler handler = new Handler();
    private int currentRetryCount = 0;
    private boolean isSleepDataReRequest = false;

    private final int sleepReRequestCount = 3;
    private int currentSleepReRequest = 0;

    private SimpleArrayMap<String, Integer> retryMap=null;

    public BleDataProcessingUtils(AlmeVanManager almeVanManager) {
        this.almeVanManager = almeVanManager;
        retryMap=new SimpleArrayMap<>();
    }

    /**
     * Each branch assumes a non-empty array where it indexes data; an empty battery value throws
     * ArrayIndexOutOfBoundsException at data[0].
     */
    public void onDataReceive(UUID cha, byte[] data) {
        // Logs whether the callback runs on the main thread.
        LogUtils.e(cha + "当前线程：" + (Looper.myLooper() == Looper.getMainLooper()));
        if (cha.equals(CHA_BATTERY_NOTIFY)) {
            Log.e("电量", "电量：：" + (data[0] & 0xFF));
            // Masking with 0xFF reads the byte as unsigned, so 0xFF gives 255 rather than -1.
            BleConstans.battery = data[0] & 0xFF;
            DeviceInfoUtil.setBattery(BleConstans.battery);
            // Battery values that arrive before the function read has set SYNCHRONOUS only update
            // the level and start nothing.
            if (NotifyOrWriteUtils.dataType == DataType.SYNCHRONOUS) {
                startSys();
            }
        } else if (cha.equals(CHA_VISION_READ)) {

            String rawVersion = new String(data);
            String str = new String(rawVersion);
            LogUtils.e("vesion:" + "PROTOCOL_VERSION原始数据：" + rawVersion);

            // Only a single leading V or v is dropped; other prefixes leave no leading digits, so
            // the version is kept.
            if (str.startsWith("V") || str.startsWith("v")) {
                str = str.substring(1);
            }
            str = str.replace(".", "");
            // For example "V1.2" becomes "12" and then 12. Only the leading digits count; without
            // any, or above 0xFF, the version stays as it was.
            int end = 0;
            while (end < str.length() && Character.isDigit(str.charAt(end))) {
                end++;
            }
            try {
                int value = Integer.parseInt(str.substring(0, end));
                if (value <= 0xFF) {
                    // Values from 128 to 255 wrap when cast, for example 200 is stored as the byte
                    // -56.
                    IssuedUtil.PROTOCOL_VERSION = (byte) value;
                }
            } catch (NumberFormatException e) {
                LogUtils.e("vesion:PROTOCOL_VERSION解析失败：" + rawVersion);
            }

            // Runs whether or not parsing succeeded, so the chain goes on with the previous
            // PROTOCOL_VERSION.
            almeVanManager.readVersion();
            LogUtils.e("vesion:" + "PROTOCOL_VERSION：" + IssuedUtil.PROTOCOL_VERSION);
        } else if (cha.equals(CHA_FIRMWARE_VISION_READ)) {
            // Decodes with the platform default charset, and the string is read again in the
            // function branch.
            SettingIssuedUtils.FRIMWARE_REVISION = new String(data);
            LogUtils.e("vesion:" + "版本号：" + SettingIssuedUtils.FRIMWARE_REVISION);
            almeVanManager.readFunction();
        } else if (cha.equals(CHA_FUNCTION_READ)) {
            Log.e("function", "支持的功能：" + BleUtil.byte2HexStr(data));
            // Relies on the firmware-revision step having filled FRIMWARE_REVISION first;
            // otherwise the earlier value is passed.
            DeviceInfoUtil.frimareRevision(SettingIssuedUtils.FRIMWARE_REVISION);
            // Set before readBattery so that the battery reply triggers startSys.
            NotifyOrWriteUtils.dataType = DataType.SYNCHRONOUS;
            DeviceInfoUtil.function(data);
            almeVanManager.readBattery();
        } else if (cha.equals(dataNotifyUUID)) {
            NotifyOrWriteUtils.notify("", data);
        }
    }

    private void resetTimeOutFlag() {
        // A null token removes every pending callback and message on this handler, not only the
        // timeout ones.
        handler.removeCallbacksAndMessages(null);
        currentRetryCount = 0;
    }

    private void finishSyncHistory() {
    }

    public void syncHistoryData() {
    }

    private void syncDataWithFunction() {
    }

    public void onBeforeWriteData(UUID cha, byte[] data) {

    }

    public void handWriteCallback(UUID uuid, byte[] data) {

    }

    private void handData(int code, byte[] data) {

    }

    /**
     * 开始同步
     */
    private void startSys() {
        // Clears leftover state and queued commands so that only the bind or matching command goes
        // out.
        NotifyOrWriteUtils.clearState();
        NotifyOrWriteUtils.sendList.clear();
        // When not connected, nothing is sent, but the queue has still been cleared.
        if (almeVanManager.isConnected()) {
            DeviceBean deviceBean = SharePreferenceDevice.readShareDevice(BleMyApp.getApplication());
            //是否已经有绑定过的设备了
            if (deviceBean == null || !deviceBean.isBandle()) {
                NotifyOrWriteUtils.writeData(null, GeneralUtils.bandleDevice());
            } else {
                NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.setMatching(true));
            }
        }
    }

    private void handFlag(boolean isStart, int code, byte[] data) {

    }
}
