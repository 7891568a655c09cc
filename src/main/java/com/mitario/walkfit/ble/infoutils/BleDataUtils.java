/*
 * Keeps the app-wide copy of band settings in static fields and passes BLE events to every
 * registered BleInfoCallback. Key presses and setting acknowledgements from the band arrive here.
 * setSettingSuccess also drives the initial sync: while NotifyOrWriteUtils.dataType is
 * SYNCHRONOUS, each acknowledged command writes the next one, in the order pairing → time →
 * profile → step target → language → 24-hour format, and acknowledgement 26 moves dataType to
 * SYNCHRONOUS_SPORT. init resets every setting field except tempBean to its default, then tells
 * listeners.
 */
package com.mitario.walkfit.ble.infoutils;

import com.ys.module.log.LogUtils;
import com.mitario.walkfit.ble.SettingIssuedUtils;
import com.mitario.walkfit.ble.SportIssuedUtil;
import com.mitario.walkfit.ble.bean.AlarmClockBean;
import com.mitario.walkfit.ble.bean.HeartAutoTestBean;
import com.mitario.walkfit.ble.bean.NotifyBean;
import com.mitario.walkfit.ble.bean.PowerLowerBean;
import com.mitario.walkfit.ble.bean.SedentaryRemindBean;
import com.mitario.walkfit.ble.callback.BleInfoCallback;
import com.mitario.walkfit.ble.enums.DataType;
import com.mitario.walkfit.ble.enums.DeviceContro;
import com.mitario.walkfit.ble.enums.SettingSuccess;
import com.mitario.walkfit.ble.utils.FindPhoneHeper;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;
import com.mitario.walkfit.databaseMoudle.sleep.SleepUtils;
import com.mitario.walkfit.user.dto.Info;
import com.mitario.walkfit.utils.LanguageUtil;
import com.mitario.walkfit.utils.SPHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import npLog.nopointer.core.NpLog;

public class BleDataUtils {

    /**
     * Every notify loop in this class walks this set, so duplicate registrations (by equals) fire
     * only once. Callbacks must not add or remove listeners while being notified, because the
     * HashSet iterator would throw ConcurrentModificationException.
     */
    public static Set<BleInfoCallback> bleInfoSet = new HashSet<>();

    public static void addCallBack(BleInfoCallback infoCallback) {
        bleInfoSet.add(infoCallback);
    }

    public static void removeCallBack(BleInfoCallback infoCallback) {
        bleInfoSet.remove(infoCallback);
    }

    public static void setUserUpdate(){
        for (BleInfoCallback bleInfoCallback : bleInfoSet) {
            bleInfoCallback.callUserUpdate();
        }
    }

    //保存闹钟数据
    public static List<AlarmClockBean> alarmClockBeanList = new ArrayList<>();

    /**
     * The reference is stored as-is, not copied, so this field and every listener share the
     * caller's list instance.
     */
    public static void setAlarmClock(List<AlarmClockBean> alarmClockBeanList) {
        BleDataUtils.alarmClockBeanList = alarmClockBeanList;
        for (BleInfoCallback bleInfoCallback : bleInfoSet) {
            bleInfoCallback.callAlarmclock(alarmClockBeanList);
        }
    }
    //保存长坐提醒数据
    public static SedentaryRemindBean remindBean = new SedentaryRemindBean();

    //保存消息推送通知数据
    public static NotifyBean notifyBean = new NotifyBean();
    //保存横屏设置是否开启震动
    public static boolean isVibration = true;
    //保存手环佩戴规则
    public static boolean isLeft = true;
    //保存夜间模式跟日常模式是否开启
    public static boolean isSleep = true;
    //保存中英文切换模式
    public static boolean isEnglish = false;

    /**
     * These default values are repeated in init(), so a change here must be mirrored there or a
     * reset will give different values than a fresh start.
     */
    public static PowerLowerBean handBrightBean = new PowerLowerBean(0,8,0,22,0);

    public static PowerLowerBean sleepNonitringBean = new PowerLowerBean(1,22,0,12,0);

    //勿扰模式
    public static PowerLowerBean DisturbModeBean = new PowerLowerBean(0,22,0,8,0);

    //保存先自动心率数据
    public static HeartAutoTestBean autoBean = new HeartAutoTestBean();
    //保存现临时心率数据
    public static HeartAutoTestBean tempBean = new HeartAutoTestBean();

    /**
     * clear() runs before the reassignment, so it empties the old list instance too, including one
     * handed in through setAlarmClock and still held elsewhere. tempBean is not reset and keeps
     * its value. Listeners get callUserUpdate first and then settingInfo(0).
     */
    public static void init() {
        alarmClockBeanList.clear();
        alarmClockBeanList = new ArrayList<>();
        remindBean = new SedentaryRemindBean();
        notifyBean = new NotifyBean();
        isVibration = true;
        isLeft = true;
        isSleep = true;
        isEnglish = false;
        handBrightBean = new PowerLowerBean(0,8,0,22,0);
        sleepNonitringBean = new PowerLowerBean(1,22,0,12,0);
        DisturbModeBean = new PowerLowerBean(0,22,0,8,0);
        autoBean = new HeartAutoTestBean();
        setUserUpdate();
        setType(0);
    }

    /**
     * 通知所有界面当前的设置类型
     */
    public static void setType(int calorieType){
        for (BleInfoCallback bleInfoCallback : bleInfoSet) {
            bleInfoCallback.settingInfo(calorieType);
        }
    }

    //设置按键控制，0x01为寻找手机，其余交给界面处理
    public static void setDeviceContro(byte cId) {
        // The mask gives the unsigned value used for logging and the DeviceContro lookup, e.g.
        // byte 0xF0 is -16 as a signed byte but 240 here. The switch uses the signed byte, which
        // still matches case 0x01 because 1 is the same either way.
        int cid = cId & 0xff;
        LogUtils.e("BleDataUtils,key:" + cid);
        switch (cId) {
            case 0x01:
                LogUtils.e("寻找手机");
                FindPhoneHeper.getInstance().findPhone();
                break;
            default:
                for (BleInfoCallback bleInfoCallback : bleInfoSet) {
                    bleInfoCallback.callDeviceContro(DeviceContro.getDeviceContro(cid));
                }
                break;
        }
    }

    /**
     * @param commentId 是命令ID
     * @param result    是结果(1:表示成功)
     */
    public static void setSettingSuccess(byte commentId, int result) {
        // The unsigned id is only for the log text. Only result 1 counts as success; any other
        // value logs false.
        LogUtils.e("设置的commentId:" + (commentId & 0xff) + "设置状态" + (result == 1));
        NpLog.logAndSave("设置的commentId:" + (commentId & 0xff) + "设置状态" + (result == 1));
        // Every case constant is below 128, so switching on the signed byte matches them; an id of
        // 128 or more reaches only the default branch.
        switch (commentId) {
            case 0x0001:
                LogUtils.e("状态：响应设置系统时钟");
                NpLog.logAndSave("状态：响应设置系统时钟");
                // When the time is acknowledged during sync, the user profile saved under
                // "sphelper_info" is written next.
                if (NotifyOrWriteUtils.dataType == DataType.SYNCHRONOUS) {
                    //设置用户信息
                    NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.setProfile(SPHelper.getBean("sphelper_info", Info.class)));
                }
                break;
            case 0x0002:
                LogUtils.e("状态：响应设置闹钟");
                NpLog.logAndSave("状态：响应设置闹钟");
                break;
            case 0x0003:
                LogUtils.e("状态：响应设置用户每日计步完成目标");
                NpLog.logAndSave("状态：响应设置用户每日计步完成目标");
                // An acknowledgement of 0x03 during sync moves the chain on to the language
                // command.
                if (NotifyOrWriteUtils.dataType == DataType.SYNCHRONOUS) {
                    //设置当前语言
                    NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.setLanguage(LanguageUtil.getLanguage()));
                }
                break;
            case 0x0004:
                LogUtils.e("状态：响应设置用户profile");
                NpLog.logAndSave("状态：响应设置用户profile");
                // The profile acknowledgement sends the saved step goal and clears the sleep
                // buffer. Its 0x03 acknowledgement then continues the chain above.
                if (NotifyOrWriteUtils.dataType == DataType.SYNCHRONOUS) {
                    //设置运动目标
                    Info info = SPHelper.getBean("sphelper_info", Info.class);
                    NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.setSportTarget(Integer.valueOf(info.getStepAim())));
                    //清除夜间心率中的所有心率数据
                    SleepUtils.clearBuffer();
                }
                break;
            case 0x0005:
                LogUtils.e("状态：响应设置久坐提醒");
                NpLog.logAndSave("状态：响应设置久坐提醒");
                break;
            case 0x0006:
                LogUtils.e("状态：响应设置左右手佩戴");
                NpLog.logAndSave("状态：响应设置左右手佩戴");
                break;
            case 0x0007:
                LogUtils.e("状态：响应设置通知提醒");
                NpLog.logAndSave("状态：响应设置通知提醒");
                break;
            case 0x0008:
                LogUtils.e("状态：响应设置设置节电");
                NpLog.logAndSave("状态：响应设置设置节电");
                break;
            case 0x0009:
                LogUtils.e("状态：响应设置抬手亮屏");
                NpLog.logAndSave("状态：响应设置抬手亮屏");
                break;
            case 0x000A:
                LogUtils.e("状态：响应设置是否开启配对");
                NpLog.logAndSave("状态：响应设置是否开启配对");
                // The pairing acknowledgement writes the system time whatever dataType is, so it
                // is what starts the chain at 0x0001.
                NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.settingSysTime());
                break;
            case 0x000B:
                LogUtils.e("状态：响应设置手机找手环命令");
                NpLog.logAndSave("状态：响应设置手机找手环命令");
                break;
            case 0x000C:
                LogUtils.e("状态：响应设置手机启动手环拍照功能");
                NpLog.logAndSave("状态：响应设置手机启动手环拍照功能");
                break;
            case 0x000D:
                LogUtils.e("状态：响应设置心率开启与关闭控制命令");
                NpLog.logAndSave("状态：响应设置心率开启与关闭控制命令");
                break;
            case 0x000E:
                LogUtils.e("状态：响应设置血压开启与关闭命令");
                NpLog.logAndSave("状态：响应设置血压开启与关闭命令");
                break;
            case 0x000F:
                LogUtils.e("状态：响应设置睡眠开关设置");
                NpLog.logAndSave("状态：响应设置睡眠开关设置");
                break;
            case 0x0011:
                LogUtils.e("状态：响应设置安卓手机来电推送");
                NpLog.logAndSave("状态：响应设置安卓手机来电推送");
                break;
            case 0x0012:
                LogUtils.e("状态：响应设置安卓手机消息推销（来电、短信、微信、QQ）");
                NpLog.logAndSave("状态：响应设置安卓手机消息推销（来电、短信、微信、QQ）");
                break;
            case 0x0014:
                LogUtils.e("状态：响应设置勿扰模式");
                NpLog.logAndSave("状态：响应设置勿扰模式");
                break;
            case 0x0015:
                LogUtils.e("状态：响应设置语言设置");
                NpLog.logAndSave("状态：响应设置语言设置");
                // The language acknowledgement sends the 12/24-hour setting, which is the last
                // settings write in the chain.
                if (NotifyOrWriteUtils.dataType == DataType.SYNCHRONOUS) {
                    //设置24小时制
                    NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.setSystem24(LanguageUtil.is24()));
                }
                break;
            case 0x0016:
                LogUtils.e("状态：响应设置心率自动测量");
                NpLog.logAndSave("状态：响应设置心率自动测量");
                break;
            case 26://实时步数
                // Requests real-time steps and leaves SYNCHRONOUS. After this, later
                // acknowledgements of 0x01, 0x03, 0x04 and 0x15 no longer send follow-up writes.
                if (NotifyOrWriteUtils.dataType == DataType.SYNCHRONOUS) {
                    NotifyOrWriteUtils.writeData(null, SportIssuedUtil.realTimeStep());
                    NotifyOrWriteUtils.dataType = DataType.SYNCHRONOUS_SPORT;
                }
                break;
            case 27:
                LogUtils.e("状态：响应设置体温开启与关闭命令");
                NpLog.logAndSave("状态：响应设置体温开启与关闭命令");
                break;
            default:
                break;
        }
        // Listeners are told about every acknowledgement, including ids that fell to default, and
        // only after any chained write above has been sent.
        for (BleInfoCallback bleInfoCallback : bleInfoSet) {
            LogUtils.e("保存的界面有" + bleInfoCallback.toString());
            bleInfoCallback.callSettingSuccess(SettingSuccess.getSettingSuccess(commentId & 0xff), result == 1);
        }
    }
}
