/*
 * Builds the packet that asks the device for one group of settings. The KEY constants number the
 * groups, and requsetSettingInfo logs the request to two loggers before handing the key to
 * IssuedUtil.getSendByte under COMMAND_ID_DEVICE_SETTING_NEW. It returns the resulting bytes for
 * the caller to send.
 */
package com.mitario.walkfit.ble;

import com.ys.module.log.LogUtils;

import npLog.nopointer.core.NpLog;

public class SettingReadUtils {
    //读取设置信息
    public static final byte KEY_SETTING_INFO_READ_PROFILE = 1;
    public static final byte KEY_SETTING_INFO_READ_SPORT_TARGET = 2;
    public static final byte KEY_SETTING_INFO_READ_SEDENTARY_REMIND = 3;
    public static final byte KEY_SETTING_INFO_READ_NOTIFY_REMIND = 4;
    public static final byte KEY_SETTING_INFO_READ_BASIC_SLEEP_MONITORING = 5;
    public static final byte KEY_SETTING_INFO_READ_OTHER = 6;
    public static final byte KEY_SETTING_INFO_READ_BASIC_HAND_BRIGHT = 7;
    public static final byte KEY_SETTING_INFO_READ_HEART = 8;
    public static final byte KEY_SETTING_INFO_READ_BASIC_DISTURB_MODE = 9;
    public static final byte KEY_SETTING_INFO_UNIT_SET = 10;
    public static final byte KEY_SETTING_INFO_READ_TEMP = 0x0b;

    /**
     * The key is passed through unchecked, so any byte value reaches getSendByte, not only the
     * constants above.
     */
    public static byte[] requsetSettingInfo(byte key) {
        LogUtils.e("状态：请求设置信息新API");
        NpLog.logAndSave("状态：请求设置信息新API");
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_DEVICE_SETTING_NEW, key);
    }
}
