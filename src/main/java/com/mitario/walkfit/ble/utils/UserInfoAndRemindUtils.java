/*
 * Decodes a settings report from the band into bean objects and flags that are stored as static
 * fields on BleDataUtils. Byte 5 of the packet selects the kind of setting. Each handled kind
 * first checks a minimum length, then reads fields from fixed offsets starting at byte 8,
 * publishes the result on BleDataUtils, and logs it both to logcat and through NpLog.logAndSave. A
 * packet that is too short is logged as an error and leaves the previously stored value untouched.
 * After the switch, the type byte is always passed to BleDataUtils.setType, even for a kind that
 * no case handles.
 */
package com.mitario.walkfit.ble.utils;

import com.ys.module.log.LogUtils;
import com.mitario.walkfit.ble.bean.HeartAutoTestBean;
import com.mitario.walkfit.ble.bean.NotifyBean;
import com.mitario.walkfit.ble.bean.PowerLowerBean;
import com.mitario.walkfit.ble.bean.SedentaryRemindBean;
import com.mitario.walkfit.ble.infoutils.BleDataUtils;
import com.mitario.walkfit.utils.BleUtil;

import npLog.nopointer.core.NpLog;

/**
 * Holds no state of its own; every parsed result is written to static fields on BleDataUtils.
 */
public class UserInfoAndRemindUtils {


    /**
     * The packet must hold at least six bytes, because byte 5 is read before any length check.
     * Each branch replaces its BleDataUtils field with a new object, so readers of that field see
     * either the old value or a fully filled one.
     */
    public static void parsingUseInfoAndRemindTwo(byte[] value){
        LogUtils.e("设置信息：" + BleUtil.byte2HexStr(value).toUpperCase());
        // Selects the branch below. There is no default case, so an unknown type parses nothing
        // but still reaches setType.
        byte type = value[5];

        switch (type){
            case (byte) 0x3://久坐
                // The highest index read in this branch is 15, so 16 bytes is the smallest packet
                // that can be parsed.
                if(value.length>=16){
                    SedentaryRemindBean sedentaryRemindBean = new SedentaryRemindBean();
                    sedentaryRemindBean.setLunchBreak(value[8] & 0xFF);
                    sedentaryRemindBean.setSwitchCtr(value[9] & 0xFF);
                    // The raw byte counts 15-unit steps, so a raw 4 is stored as 60.
                    sedentaryRemindBean.setTime((value[12] & 0xFF) * 15);
                    sedentaryRemindBean.setStartTime(value[13] & 0xFF);
                    sedentaryRemindBean.setEndTime(value[14] & 0xFF);
                    // The mask keeps only the low seven bits and drops the top bit, so 0xFF is
                    // stored as 127.
                    sedentaryRemindBean.setRepeat(value[15] & 0x7F);
                    BleDataUtils.remindBean = sedentaryRemindBean;
                    LogUtils.e("久坐信息" + BleDataUtils.remindBean.toString());
                    NpLog.logAndSave("久坐信息" + BleDataUtils.remindBean.toString());
                }else {
                    LogUtils.e("久坐信息数据出错："+ BleUtil.byte2HexStr(value));
                    NpLog.logAndSave("久坐信息数据出错："+ BleUtil.byte2HexStr(value));
                }
                break;

            case (byte) 0x4://消息提醒
                // Reads indices 8 through 18, one flag per byte, so at least 19 bytes are needed.
                if(value.length>=19){
                    NotifyBean notifyBean=new NotifyBean();
                    // Only the low bit of each byte counts, so both 0x03 and 0x01 become 1, and
                    // 0x02 becomes 0.
                    notifyBean.setTelNotify(value[8] & 0x1);
                    notifyBean.setSmsNotify(value[9] & 0x1);
                    notifyBean.setWechatNotify(value[10] & 0x1);
                    notifyBean.setQqNotify(value[11] & 0x1);
                    notifyBean.setFacebookNotify(value[12] & 0x1);
                    notifyBean.setTwitterNotify(value[13] & 0x1);
                    notifyBean.setSkypeNotify(value[14] & 0x1);
                    notifyBean.setLineNotify(value[15] & 0x1);
                    notifyBean.setWhatsappNotify(value[16] & 0x1);
                    notifyBean.setKakaoTalkNotify(value[17] & 0x1);
                    notifyBean.setInstagramNotify(value[18] & 0x1);
                    BleDataUtils.notifyBean=notifyBean;
                    LogUtils.e("消息提醒" + BleDataUtils.notifyBean.toString());
                    NpLog.logAndSave("消息提醒" + BleDataUtils.notifyBean.toString());
                }else {
                    LogUtils.e("消息提醒数据出错："+ BleUtil.byte2HexStr(value));
                    NpLog.logAndSave("消息提醒数据出错："+ BleUtil.byte2HexStr(value));
                }
                break;
            case (byte) 0x6://左右手  是否睡眠相关 语言 是否开启关闭震动
                // Four single-bit flags at indices 8 to 11, so at least 12 bytes are needed.
                if(value.length>=12){
                    // The test is inverted compared with the three lines below: isLeft is true
                    // when the low bit is 0, while the others are true when it is 1.
                    BleDataUtils.isLeft=  (value[8] & 0x1)==0?true:false;
                    BleDataUtils.isSleep=  (value[9] & 0x1)==1?true:false;
                    BleDataUtils.isEnglish=(value[10] & 0x1)==1?true:false;
                    BleDataUtils.isVibration=(value[11] & 0x1)==1?true:false;
                    LogUtils.e("左右手："+BleDataUtils.isLeft+"是否睡眠："+BleDataUtils.isSleep+"是否英文："+BleDataUtils.isEnglish+"是否震动："+BleDataUtils.isVibration);
                    NpLog.logAndSave("左右手："+BleDataUtils.isLeft+"是否睡眠："+BleDataUtils.isSleep+"是否英文："+BleDataUtils.isEnglish+"是否震动："+BleDataUtils.isVibration);

                }else {
                    LogUtils.e("左右手，配对状态，语言类型，震动数据出错："+ BleUtil.byte2HexStr(value));
                    NpLog.logAndSave("左右手，配对状态，语言类型，震动数据出错："+ BleUtil.byte2HexStr(value));
                }
                break;
            case (byte) 0x7://翻腕亮屏
                // The highest index read is 12, so at least 13 bytes are needed.
                if(value.length>=13){
                    PowerLowerBean powerLowerBean = new PowerLowerBean();
                    powerLowerBean.setPowerSwitch(value[8] & 0xFF);
                    // Bytes 9 and 10 form a big-endian 16-bit minute count, which is split into
                    // hour and minute. For example, 0x01 0x2C gives 300, which is stored as 5 h 0
                    // min.
                    int starTime = ((value[9] & 0xFF) << 8) + (value[10] & 0xFF);
                    int startHour = starTime / 60;
                    powerLowerBean.setStartHour(startHour);
                    int startMinute = starTime % 60;
                    powerLowerBean.setStartMinute(startMinute);
                    // The end time uses the same big-endian minute encoding, taken from bytes 11
                    // and 12.
                    int endtTime = ((value[11] & 0xFF) << 8) + (value[12] & 0xFF);
                    int endHour = endtTime / 60;
                    powerLowerBean.setEndHour(endHour);
                    int endMinute = endtTime % 60;
                    powerLowerBean.setEndMinute(endMinute);
                    BleDataUtils.handBrightBean= powerLowerBean;
                    LogUtils.e("翻腕亮屏" + BleDataUtils.handBrightBean.toString());
                    NpLog.logAndSave("翻腕亮屏" + BleDataUtils.handBrightBean.toString());
                }else {
                    LogUtils.e("翻腕亮屏数据出错："+ BleUtil.byte2HexStr(value));
                    NpLog.logAndSave("翻腕亮屏数据出错："+ BleUtil.byte2HexStr(value));
                }
                break;
            case (byte) 0x9://勿扰模式

                // Uses the same byte layout and arithmetic as the 0x7 branch, but the result goes
                // to DisturbModeBean instead of handBrightBean.
                if(value.length>=13){
                    PowerLowerBean powerLowerBean = new PowerLowerBean();
                    powerLowerBean.setPowerSwitch(value[8] & 0xFF);
                    int starTime2 = ((value[9] & 0xFF) << 8) + (value[10] & 0xFF);
                    int startHour2 = starTime2 / 60;
                    powerLowerBean.setStartHour(startHour2);
                    int startMinute = starTime2 % 60;
                    powerLowerBean.setStartMinute(startMinute);
                    int endtTime = ((value[11] & 0xFF) << 8) + (value[12] & 0xFF);
                    int endHour = endtTime / 60;
                    powerLowerBean.setEndHour(endHour);
                    int endMinute = endtTime % 60;
                    powerLowerBean.setEndMinute(endMinute);

                    BleDataUtils.DisturbModeBean=powerLowerBean;
                    LogUtils.e("勿扰模式" + BleDataUtils.DisturbModeBean.toString());
                    NpLog.logAndSave("勿扰模式" + BleDataUtils.DisturbModeBean.toString());
                }else {
                    LogUtils.e("勿扰模式数据出错："+ BleUtil.byte2HexStr(value));
                    NpLog.logAndSave("勿扰模式数据出错："+ BleUtil.byte2HexStr(value));
                }
                break;
            case (byte) 0xB://体温自动测量
                // Reads up to index 15, so at least 16 bytes are needed.
                if(value.length>=16){
                    HeartAutoTestBean huulanBean = new HeartAutoTestBean();
                    huulanBean.setPowerSwitch(value[8] & 0xFF);
                    huulanBean.setHeartSleep(value[9] & 0xFF);
                    // Bytes 10 and 11 form a big-endian value that is stored as the cycle without
                    // conversion. For example, 0x00 0x1E is stored as 30.
                    int abletime = ((value[10] & 0xFF) << 8) + (value[11] & 0xFF);
                    huulanBean.setCycle(abletime);
                    // Bytes 12 and 13 hold the start as a big-endian minute count. For example,
                    // 0x03 0x84 gives 900, which is stored as 15 h 0 min.
                    int starTime = ((value[12] & 0xFF) << 8) + (value[13] & 0xFF);
                    int startHour = starTime / 60;
                    huulanBean.setStartHour(startHour);
                    int startMinute = starTime % 60;
                    huulanBean.setStartMinute(startMinute);
                    // The end time comes from bytes 14 and 15 and is split into hour and minute
                    // the same way as the start.
                    int endtTime = ((value[14] & 0xFF) << 8) + (value[15] & 0xFF);
                    int endHour = endtTime / 60;
                    huulanBean.setEndHour(endHour);
                    int endMinute = endtTime % 60;
                    huulanBean.setEndMinute(endMinute);
                    BleDataUtils.tempBean=huulanBean;
                    LogUtils.e("体温自动测量" + BleDataUtils.tempBean.toString());
                    NpLog.logAndSave("体温自动测量" + BleDataUtils.tempBean.toString());
                }else {
                    LogUtils.e("体温自动测量数据出错："+ BleUtil.byte2HexStr(value));
                    NpLog.logAndSave("体温自动测量数据出错："+ BleUtil.byte2HexStr(value));
                }

                break;
            case (byte) 0x8://心率自动测量
                // Has the same layout and arithmetic as the 0xB branch. The only differences are
                // that the result is stored in autoBean instead of tempBean, and the log text.
                if(value.length>=16){
                    HeartAutoTestBean huulanBean = new HeartAutoTestBean();
                    huulanBean.setPowerSwitch(value[8] & 0xFF);
                    huulanBean.setHeartSleep(value[9] & 0xFF);
                    int abletime = ((value[10] & 0xFF) << 8) + (value[11] & 0xFF);
                    huulanBean.setCycle(abletime);
                    int starTime = ((value[12] & 0xFF) << 8) + (value[13] & 0xFF);
                    int startHour = starTime / 60;
                    huulanBean.setStartHour(startHour);
                    int startMinute = starTime % 60;
                    huulanBean.setStartMinute(startMinute);
                    int endtTime = ((value[14] & 0xFF) << 8) + (value[15] & 0xFF);
                    int endHour = endtTime / 60;
                    huulanBean.setEndHour(endHour);
                    int endMinute = endtTime % 60;
                    huulanBean.setEndMinute(endMinute);
                    BleDataUtils.autoBean=huulanBean;
                    LogUtils.e("心率自动测量" + BleDataUtils.autoBean.toString());
                    NpLog.logAndSave("心率自动测量" + BleDataUtils.autoBean.toString());
                }else {
                    LogUtils.e("心率自动测量数据出错："+ BleUtil.byte2HexStr(value));
                    NpLog.logAndSave("心率自动测量数据出错："+ BleUtil.byte2HexStr(value));
                }
                break;
        }

        // Runs after every branch, including the short-packet error paths and unmatched types, so
        // the recorded type changes even when no data was parsed.
        BleDataUtils.setType(type);


    }
}
