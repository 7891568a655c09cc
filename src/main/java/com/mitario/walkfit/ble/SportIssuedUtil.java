/*
 * Builds sport-info request packets for the device. The KEY constants pick the sub-command. Each
 * of the two methods logs a status line, then passes COMMAND_ID_SPORT_INFO, a key and a one-byte
 * payload to IssuedUtil.getSendByte, and returns the packet for the caller to send.
 */
package com.mitario.walkfit.ble;

import com.ys.module.log.LogUtils;

public class SportIssuedUtil {

    public static final byte KEY_SYNC_ALL_HISTORY = 1;
    public static final byte KEY_SYNC_STEP_HISTORY = 2;
    public static final byte KEY_SYNC_SLEEP_HISTORY = 3;
    public static final byte KEY_SYNC_HEART_HISTORY = 4;
    public static final byte KEY_SYNC_BLOOD_HISTORY = 5;
    public static final byte KEY_REAL_TIME_STEP_SWITCH = 6;
    public static final byte KEY_HISTORY_START_UPDATE = 7;
    public static final byte KEY_HISTORY_END_UPDATE = 8;
    public static final byte KEY_SYNC_SLEEP_RESULT_HISTORY=9;
    public static final byte KEY_SYNC_TODAY_HISTORY=0x0a;
    public static final byte KEY_SYNC_REAL_TIME_STEP=0x0C;
    public static final byte KEY_SYNC_CURRET_STEP=0x0D;

    /**
     * The payload is fixed at the single byte 0x01, as it is in curretStep.
     */
    public static final byte[] realTimeStep() {
        LogUtils.e("状态：实时步数开关开启");
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SPORT_INFO, KEY_REAL_TIME_STEP_SWITCH, new byte[]{0x01});
    }

    public static final byte[] curretStep() {
        LogUtils.e("状态：实时步数");
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SPORT_INFO, KEY_SYNC_CURRET_STEP, new byte[]{0x01});
    }
}
