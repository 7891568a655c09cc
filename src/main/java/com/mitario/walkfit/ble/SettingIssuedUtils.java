/*
 * Builds the byte commands the app sends to the wristband to change its settings, one public
 * static method per setting. Each method packs its arguments into a payload and passes it to
 * IssuedUtil.getSendByte with CommandID.COMMAND_ID_SETTING_ORDER and one of the key constants,
 * then returns the framed bytes. Payloads use several layouts: bit-packed date and time fields,
 * big-endian 16- and 32-bit numbers, one-byte flags and UTF-8 text. Most methods log their input
 * through both LogUtils and NpLog first. The methods share no mutable state, so they can be called
 * in any order.
 */
package com.mitario.walkfit.ble;

import com.ys.module.log.LogUtils;
import com.ys.module.utils.DateUtils;
import com.mitario.walkfit.ble.bean.AddressContact;
import com.mitario.walkfit.ble.bean.AlarmClockBean;
import com.mitario.walkfit.ble.bean.HeartAutoTestBean;
import com.mitario.walkfit.ble.bean.NotifyBean;
import com.mitario.walkfit.ble.bean.PowerLowerBean;
import com.mitario.walkfit.ble.bean.SedentaryRemindBean;
import com.mitario.walkfit.ble.utils.AddressContactUtil;
import com.mitario.walkfit.ble.utils.AlarmClockUtils;
import com.mitario.walkfit.user.dto.Info;

import java.util.Calendar;
import java.util.List;

import npLog.nopointer.core.NpLog;

/**
 * 设置类命令（APP-->手环）
 */
public class SettingIssuedUtils {


    /**
     * 状态：设置系统时钟
     */
    public static final byte KEY_SETTING_SYS_TIME = 0x01;
    /**
     * 状态：设置闹钟
     */
    public static final byte KEY_SETTING_SET_ALARM_CLOCK = 0x02;
    /**
     * 状态：设置用户每日计步完成目标
     */
    public static final byte KEY_SETTING_SPORT_TARGET = 0x03;
    /**
     * 状态：设置用户基本信息及监测参数
     */
    public static final byte KEY_SETTING_PROFILE = 0x04;
    /**
     * 状态：久坐提醒
     */
    public static final byte KEY_SETTING_SEDENTARY_REMIND = 0x05;
    /**
     * 状态：左右手设置
     */
    public static final byte KEY_SETTING_WEARING_WAY = 0x06;
    /**
     * 状态：提醒通知开关等设置
     */
    public static final byte KEY_SETTING_NOTIFY_REMIND = 0x07;
    /**
     * 状态：设置节电
     */
    public static final byte KEY_SETTING_DEVICE_BASIS = 0x08;
    /**
     * 状态：抬腕亮屏
     */
    public static final byte KEY_SETTING_BASIC_HAND_BRIGHT = 0x09;
    /**
     * 状态：启动和关闭配对
     */
    public static final byte KEY_SETTING_SWITCH_MATCHING = 0x0A;
    /**
     * 状态：查找手环
     */
    public static final byte KEY_SETTING_FIND_BRACELET = 0x0B;
    /**
     * 状态：手机 APP 启动手环拍照功能
     */
    public static final byte KEY_SETTING_SWITCH_PHOTO = 0x0C;
    /**
     * 状态：心率开启与关闭控制命令
     */
    public static final byte KEY_SETTING_SWITCH_HEART = 0x0D;
    /**
     * 状态：血压开启与关闭控制命令
     */
    public static final byte KEY_SETTING_SWITCH_BLOOD_PRESSURE = 0x0E;
    /**
     * 状态：睡眠监测开关
     */
    public static final byte KEY_SETTING_BASIC_SLEEP_MONITORING = 0x0F;
    /**
     * 状态：安卓手机来电推送
     */
    public static final byte KEY_SETTING_SWITCH_ANDROD_CALL = 0x11;
    /**
     * 安卓手机消息推送
     */
    public static final byte KEY_SETTING_SWITCH_ANDROID_CONTENT = 0x12;
    /**
     * 状态：天气推送
     */
    public static final byte KEY_SETTING_SET_WEATHER = 0x13;
    /**
     * 状态：勿扰模式设置
     */
    public static final byte KEY_SETTING_BASIC_DISTURB_MODE = 0x14;
    /**
     * 状态：运动模式
     */
    public static final byte KEY_SETTING_SET_SPORT_MODEL = 0x14;
    /**
     * 状态：设置语言
     */
    public static final byte KEY_SETTING_SET_LANGUAGE = 0x15;

    /**
     * 状态：自动心率设置
     */
    public static final byte KEY_SETTING_SET_HEART_AUTO = 0x16;
    /**
     * 状态：公英制设置
     */
    public static final byte KEY_SETTING_SET_UNIT_SET = 0x19;
    /**
     * 状态：是否为24小时制
     */
    public static final byte KEY_SETTING_SET_SYSTEM_24 = 0x1A;
    /**
     * 状态：体温开启与关闭
     */
    public static final byte KEY_SETTING_SWITCH_TEMP = 0x1B;
    /**
     * 状态：体温自动测量设置
     */
    public static final byte KEY_SETTING_SET_TEMP_AUTO = 0x1C;

    /**
     * 状态：同步通讯录
     */
    public static final byte KEY_SETTING_SYNC_CONTACT = 0x20;
    /**
     * 删除联系人
     */
    public static final byte KEY_SETTING_DELETE_CONTACT = 0x21;
    /**
     * 固件版本
     */
    public static String FRIMWARE_REVISION;


    /**
     * 状态：设置系统时钟
     */
    public static final byte[] settingSysTime() {
        LogUtils.e("状态：设置系统时钟");
        NpLog.logAndSave("状态：设置系统时钟");
        // Calendar.getInstance uses the phone's default time zone, so the band receives local
        // wall-clock time. Calendar.MONTH counts from zero, which is why one is added to it.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int secode = calendar.get(Calendar.SECOND);
        // The four bytes hold 32 bits in this order: year minus 2000 in 6 bits, then month in 4,
        // day in 5, hour in 5, minute in 6 and second in 6. Fields cross byte boundaries: b[0]
        // gets the year offset shifted left by two and the top two month bits.
        byte[] b = new byte[4];
        //注意是无符号数
        b[0] = (byte) ((((year - 2000) << 2) & 0xff) + (((month & 0xff) >> 2) & 0xff));
        // For month 11 (1011), b[0] takes the top bits 10 and this byte takes 11 in bits 7-6. The
        // day fills bits 5-1 and the top bit of the hour goes in bit 0. Hour 13 (01101) puts 0
        // here.
        b[1] = (byte) (((month & 3) << 6) + (day << 1) + (hour >> 4));
        // The low four hour bits go in the high nibble. The top four of the six minute bits go in
        // the low nibble. For 13:45, the nibbles are 1101 and 1011, giving 0xDB.
        b[2] = (byte) (((hour & 0x0f) << 4) + (minute >> 2));
        // The last two minute bits go in bits 7-6 and the second fills bits 5-0. Minute 45
        // contributes 01 and second 30 adds 0x1E, giving 0x5E.
        b[3] = (byte) (((minute & 0x03) << 6) + secode);
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SYS_TIME, b);
    }


    /**
     * 状态：设置闹钟
     */
    public static final byte[] settingAlarmClock(List<AlarmClockBean> alarmClockBeans) {
        // A null or empty list sends the alarm key with no payload at all. It does not send a
        // zero-length block of alarm entries.
        if (alarmClockBeans == null || alarmClockBeans.size() == 0) {
            return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SET_ALARM_CLOCK);
        }
        // Each alarm takes five bytes. Entries are laid out back to back in list order, so alarm i
        // starts at i * 5.
        int length = 5;
        byte[] datas = new byte[alarmClockBeans.size() * length];
        for (int i = 0; i < alarmClockBeans.size(); i++) {
            AlarmClockBean alarmClockBean = alarmClockBeans.get(i);
            int index = i * length;
            // Same date bit layout as settingSysTime. Here the month is masked to four bits before
            // its top two bits are taken.
            datas[index] = (byte) (((alarmClockBean.getYear() - 2000) << 2) + (((alarmClockBean.getMonth() & 0x0f) >> 2) & 0xff));
            datas[index + 1] = (byte) (((alarmClockBean.getMonth() & 3) << 6) + (alarmClockBean.getDay() << 1) + (alarmClockBean.getHour() >> 4));
            datas[index + 2] = (byte) (((alarmClockBean.getHour() & 0x0f) << 4) + (alarmClockBean.getMinute() >> 2));
            // Where the system time carries seconds, this byte carries the alarm's serial id
            // shifted into bits 5-3. Only ids 0-7 stay inside those three bits, and bits 2-0 are
            // left zero.
            datas[index + 3] = (byte) (((alarmClockBean.getMinute() & 0x03) << 6) + (alarmClockBean.getSerialId() << 3));
            // The fifth byte is the report value cast straight to a byte. Only its low eight bits
            // are kept.
            datas[index + 4] = (byte) alarmClockBean.getReport();
        }

        /**
         * 日志打印
         */
        for (AlarmClockBean myAlarmClockBean : AlarmClockUtils.parsingAlarmClockForZero(datas)) {
            // The packed bytes are decoded back into beans by AlarmClockUtils only so they can be
            // logged. The payload sent is still the datas array built above.
            LogUtils.e("状态：下发的闹钟数据:" + myAlarmClockBean.toString());
        }
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SET_ALARM_CLOCK, datas);
    }

    /**
     * 状态：设置用户每日计步完成目标
     */
    public static final byte[] setSportTarget(int sportTarget) {
        LogUtils.e("状态：设置用户每日计步完成目标" + sportTarget);
        NpLog.logAndSave("状态：设置用户每日计步完成目标" + sportTarget);

        // The target is split big-endian across four bytes. For example, 10000 (0x00002710)
        // becomes 00 00 27 10. The sign extension from >> 24 is harmless because the byte cast
        // keeps only the low eight bits.
        byte[] sportTargetBytes = new byte[4];
        sportTargetBytes[0] = (byte) ((sportTarget & 0xff000000) >> 24);
        sportTargetBytes[1] = (byte) ((sportTarget & 0x00ff0000) >> 16);
        sportTargetBytes[2] = (byte) ((sportTarget & 0x0000ff00) >> 8);
        sportTargetBytes[3] = (byte) (sportTarget & 0x000000ff);


        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SPORT_TARGET, sportTargetBytes);
    }


    /**
     * 状态：设置用户基本信息及监测参数
     */
    public static final byte[] setProfile(Info info) {

        // A null Info is replaced by a default instance, so the profile is still sent and built
        // from that instance's values.
        if (info == null) {
            info = new Info();
        }

        LogUtils.e("状态：设置用户基本信息" + info.toString());
        NpLog.logAndSave("状态：设置用户基本信息" + info.toString());
        // A gender value of 0 is sent as 1 and any other value as 0. Age comes from
        // DateUtils.getAge on the birthday. Height and weight are rounded to the nearest whole
        // number before packing.
        return setProfile(info.getGender() == 0 ? 1 : 0,
                Integer.valueOf(DateUtils.getAge(info.getBirthday())),
                Math.round(info.getHeight().floatValue()),
                Math.round(info.getWeight().floatValue()));
    }

    /**
     * 第一字节：性别(bit7) | 年龄(bit6-0)，其后按位拼接身高和体重
     */
    public static final byte[] setProfile(int gender, int age, int height, int weight) {

        // Layout: gender in bit 7 and age in bits 6-0 of byte 0, then height in the next 9 bits,
        // then weight in the next 10 bits. The low five bits of byte 3 stay zero.
        byte[] datas = new byte[4];
        // Age has seven bits, so only ages 0-127 stay out of the gender bit.
        datas[0] = (byte) ((gender << 7) + age);
        // The top eight of height's nine bits go here. For example, height 175 (10101111) gives
        // 175 >> 1 = 87 (0x57).
        datas[1] = (byte) (height >> 1);
        // The last height bit goes in bit 7, and the top seven weight bits follow. For height 175
        // and weight 70 (1000110): 0x80 + (70 >> 3 = 8) gives 0x88.
        datas[2] = (byte) (((height & 0x01) << 7) + (weight >> 3));
        // The low three weight bits go in bits 7-5. Weight 70 leaves 6 (110), so this byte is
        // 0xC0.
        datas[3] = (byte) ((weight & 0x07) << 5);

        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_PROFILE, datas);
    }

    /**
     * 状态：久坐提醒
     */
    public static final byte[] settingSedentaryRemind(SedentaryRemindBean sedentaryRemindBean) {
        LogUtils.e("状态：：久坐提醒" + sedentaryRemindBean.toString());
        NpLog.logAndSave("状态：：久坐提醒" + sedentaryRemindBean.toString());
        // Eight single-byte fields: lunch-break flag, switch, a big-endian 16-bit threshold, the
        // interval, start, end and repeat. Start and end are sent as raw bytes, not as minutes
        // since midnight.
        byte[] data = new byte[8];
        data[0] = (byte) sedentaryRemindBean.getLunchBreak();
        data[1] = (byte) sedentaryRemindBean.getSwitchCtr();
        // The threshold is split high byte first. For example, 300 (0x012C) becomes 01 2C.
        data[2] = (byte) (sedentaryRemindBean.getThreshold() >> 8);
        data[3] = (byte) (sedentaryRemindBean.getThreshold() & 0xff);
        // The time is sent in units of 15 and integer division drops any remainder. For example,
        // 50 is sent as 3, and any value below 15 is sent as 0.
        data[4] = (byte) (sedentaryRemindBean.getTime() / 15);
        data[5] = (byte) (sedentaryRemindBean.getStartTime());
        data[6] = (byte) sedentaryRemindBean.getEndTime();
        data[7] = (byte) sedentaryRemindBean.getRepeat();
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SEDENTARY_REMIND, data);
    }


    /**
     * 状态：左右手设置
     */
    public static final byte[] setWearingWay(boolean isLeft) {
        LogUtils.e("状态：设置左右手佩戴");
        NpLog.logAndSave("状态：设置左右手佩戴");
        byte[] datas = new byte[1];
        // Left wrist is sent as 1 and right wrist as 2. Zero is never produced here.
        datas[0] = (byte) (isLeft ? 0x01 : 0x02);

        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_WEARING_WAY, datas);
    }

    /**
     * 是否是24小时显示
     */
    public static final byte[] setSystem24(boolean systemTime) {
        LogUtils.e("状态：是否为24小时进制" + systemTime);
        NpLog.logAndSave("状态：是否为24小时进制" + systemTime);
        byte[] datas = new byte[1];
        // True (24-hour display) is sent as 1 and false as 0.
        datas[0] = (byte) (systemTime ? 0x01 : 0x00);

        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SET_SYSTEM_24, datas);
    }

    /**
     * 状态：提醒通知开关等设置
     */
    public static final byte[] settingNotify(NotifyBean notifyBean) {
        LogUtils.e("状态：提醒通知开关等设置" + notifyBean.toString());
        NpLog.logAndSave("状态：提醒通知开关等设置" + notifyBean.toString());
        // One byte per app switch, in a fixed order matching the getters. Each value is cast, so
        // only its low eight bits reach the band.
        byte[] datas = new byte[11];
        datas[0] = (byte) notifyBean.getTelNotify();
        datas[1] = (byte) notifyBean.getSmsNotify();
        datas[2] = (byte) notifyBean.getWechatNotify();
        datas[3] = (byte) notifyBean.getQqNotify();
        datas[4] = (byte) notifyBean.getFacebookNotify();
        datas[5] = (byte) notifyBean.getTwitterNotify();
        datas[6] = (byte) notifyBean.getSkypeNotify();
        datas[7] = (byte) notifyBean.getLineNotify();
        datas[8] = (byte) notifyBean.getWhatsappNotify();
        datas[9] = (byte) notifyBean.getKakaoTalkNotify();
        datas[10] = (byte) notifyBean.getInstagramNotify();
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_NOTIFY_REMIND, datas);
    }

    /**
     * 状态：设置节电
     */
    public static final byte[] settingDeviceBasis(boolean isSaveMode, boolean isCloseHeart) {
        LogUtils.e("状态：设置节电" + isSaveMode);
        NpLog.logAndSave("状态：设置节电" + isSaveMode);
        // The payload is ten bytes, but only index 0 (power save) and index 2 (heart off) are set.
        // Index 1 and indexes 3-9 stay at Java's default zero.
        byte[] result = new byte[10];
        result[0] = (byte) (isSaveMode ? 0x01 : 0x00);
        result[2] = (byte) (isCloseHeart ? 0x01 : 0x00);
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_DEVICE_BASIS, result);
    }

    /**
     * 状态：抬腕亮屏
     */
    public static final byte[] settingDeviceBasisHandBriht(PowerLowerBean powerLowerBean) {
        LogUtils.e("状态：抬腕亮屏" + powerLowerBean.toString());
        NpLog.logAndSave("状态：抬腕亮屏" + powerLowerBean.toString());
        byte[] result = new byte[5];
        // Start and end are converted to minutes since midnight. For example, 22:30 becomes 1350
        // (0x0546) and 07:00 becomes 420 (0x01A4).
        int start_s = powerLowerBean.getStartHour() * 60 + powerLowerBean.getStartMinute();
        int end_s = powerLowerBean.getEndHour() * 60 + powerLowerBean.getEndMinute();
        result[0] = (byte) powerLowerBean.getPowerSwitch();
        // Each minute count is sent big-endian in two bytes, so 1350 goes out as 05 46.
        result[1] = (byte) (start_s >> 8);
        result[2] = (byte) (start_s & 0xff);

        result[3] = (byte) (end_s >> 8);
        result[4] = (byte) (end_s & 0xff);
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_BASIC_HAND_BRIGHT, result);
    }

    /**
     * 状态：启动和关闭配对
     */
    public static final byte[] setMatching(boolean isMacth) {
        LogUtils.e("状态：启动和关闭配对" + isMacth);
        NpLog.logAndSave("状态：启动和关闭配对" + isMacth);
        byte[] data = new byte[1];
        // This flag is the reverse of the other switches: true is sent as 2 and false as 1.
        data[0] = (byte) (isMacth ? 0x02 : 0x01);
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SWITCH_MATCHING, data);
    }

    /**
     * 状态：查找手环
     */
    public static final byte[] findBracelet(boolean isFind) {
        LogUtils.e("状态：手机找手环命令" + isFind);
        NpLog.logAndSave("状态：手机找手环命令" + isFind);
        byte[] data = new byte[1];
        data[0] = (byte) (isFind == true ? 0x01 : 0x00);
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_FIND_BRACELET, data);
    }

    /**
     * 状态：手机 APP 启动手环拍照功能
     */
    public static final byte[] switchPhoto(boolean status) {
        LogUtils.e("状态：手机启动手环拍照功能" + status);
        NpLog.logAndSave("状态：手机启动手环拍照功能" + status);
        byte[] data = new byte[1];
        // Like the other on/off commands, true is sent as 1 and false as 0 in a single byte.
        data[0] = (byte) (status == true ? 0x01 : 0x00);

        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SWITCH_PHOTO, data);
    }

    /**
     * 状态：心率开启与关闭控制命令
     */
    public static final byte[] switchHeart(boolean status) {
        LogUtils.e("状态：心率开启与关闭控制命令" + status);
        NpLog.logAndSave("状态：心率开启与关闭控制命令" + status);
        byte[] data = new byte[1];
        data[0] = (byte) (status == true ? 0x01 : 0x00);
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SWITCH_HEART, data);
    }

    /**
     * 状态：血压开启与关闭控制命令
     */
    public static final byte[] switchBloodPressure(boolean status) {
        LogUtils.e("状态：血压开启与关闭控制命令" + status);
        NpLog.logAndSave("状态：血压开启与关闭控制命令" + status);
        byte[] data = new byte[1];
        data[0] = (byte) (status == true ? 0x01 : 0x00);
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SWITCH_BLOOD_PRESSURE, data);
    }

    /**
     * 状态：睡眠检测开关
     */
    public static final byte[] settingSleepNonitring(PowerLowerBean powerLowerBean) {
        LogUtils.e("状态：睡眠开关" + powerLowerBean.toString());
        NpLog.logAndSave("状态：睡眠开关" + powerLowerBean.toString());
        byte[] result = new byte[5];
        // Same five-byte layout as the wrist-raise command: switch byte, then start and end as
        // big-endian minutes since midnight. Only the key differs.
        int start_s = powerLowerBean.getStartHour() * 60 + powerLowerBean.getStartMinute();
        int end_s = powerLowerBean.getEndHour() * 60 + powerLowerBean.getEndMinute();
        result[0] = (byte) powerLowerBean.getPowerSwitch();
        result[1] = (byte) (start_s >> 8);
        result[2] = (byte) (start_s & 0xff);

        result[3] = (byte) (end_s >> 8);
        result[4] = (byte) (end_s & 0xff);
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_BASIC_SLEEP_MONITORING, result);
    }


    /**
     * 状态：安卓手机来电推送
     */
    public static final byte[] androidCall(int type, String content) {
        LogUtils.e("状态：安卓手机来电推送:" + content);
        NpLog.logAndSave("状态：安卓手机来电推送:" + content);
        try {
            // A null content string throws here, after the logging above. The catch then returns
            // the call key with no payload.
            byte[] utf8Bytes = content.getBytes("UTF-8");
            // Layout: call type, one zero byte, then the UTF-8 text. A non-ASCII character takes
            // several bytes, so the payload length depends on the encoding, not on
            // content.length().
            byte[] data = new byte[2 + utf8Bytes.length];
            data[0] = (byte) type;
            data[1] = 0x00;
            for (int i = 0; i < utf8Bytes.length; i++) {
                data[2 + i] = utf8Bytes[i];
            }
            return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SWITCH_ANDROD_CALL, data);
        } catch (Exception e) {
            // Any failure while building the payload results in the bare command with no data,
            // rather than an exception for the caller.
            return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SWITCH_ANDROD_CALL);
        }

    }

    /**
     * 状态：安卓手机消息推送
     */
    public static final byte[] messagePush(int type, String content) {
        LogUtils.e("状态：安卓手机消息推销" + type + ":" + content);
        NpLog.logAndSave("状态：安卓手机消息推销" + type + ":" + content);
        try {
            byte[] utf8Bytes = content.getBytes("UTF-8");
            // The type byte is followed by two bytes left at zero. The text starts at index 3, one
            // byte later than in androidCall.
            byte[] data = new byte[3 + utf8Bytes.length];
            data[0] = (byte) type;
            for (int i = 0; i < utf8Bytes.length; i++) {
                data[3 + i] = utf8Bytes[i];
            }
            return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SWITCH_ANDROID_CONTENT, data);
        } catch (Exception e) {
            // As in androidCall, a null content or encoding failure yields the message-push key
            // with no payload.
            return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SWITCH_ANDROID_CONTENT);
        }

    }


    /**
     * 状态：勿扰模式设置
     */
    public static final byte[] settingDisturbMode(PowerLowerBean powerLowerBean) {
        LogUtils.e("状态：勿扰开关" + powerLowerBean.toString());
        NpLog.logAndSave("状态：勿扰开关" + powerLowerBean.toString());
        byte[] result = new byte[5];
        // Same switch-plus-two-time-windows layout as the sleep monitoring and wrist-raise
        // commands, sent under the do-not-disturb key.
        int start_s = powerLowerBean.getStartHour() * 60 + powerLowerBean.getStartMinute();
        int end_s = powerLowerBean.getEndHour() * 60 + powerLowerBean.getEndMinute();
        result[0] = (byte) powerLowerBean.getPowerSwitch();
        result[1] = (byte) (start_s >> 8);
        result[2] = (byte) (start_s & 0xff);

        result[3] = (byte) (end_s >> 8);
        result[4] = (byte) (end_s & 0xff);
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_BASIC_DISTURB_MODE, result);
    }


    /**
     * 状态：语言设置
     */
    public static final byte[] setLanguage(int language) {

        // Any language code above 10 is replaced by 1 before sending. Codes of 10 or below,
        // including negative ones, are sent unchanged as a single byte.
        if (language > 10) {
            language = 1;
        }
        LogUtils.e("状态：语言设置" + language);
        NpLog.logAndSave("状态：语言设置" + language);
        byte[] result = new byte[1];
        result[0] = (byte) (language);
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SET_LANGUAGE, result);
    }



    /**
     * 状态：设置心率自动测量
     */
    public static final byte[] setHeartAuto(HeartAutoTestBean heartAutoTestBean) {
        LogUtils.e("状态：心率自动测量" + heartAutoTestBean.toString());
        NpLog.logAndSave("状态：心率自动测量" + heartAutoTestBean.toString());
        // Layout: switch, sleep flag, a big-endian 16-bit cycle, then start and end as big-endian
        // minutes since midnight.
        byte[] result = new byte[8];
        result[0] = (byte) (heartAutoTestBean.getPowerSwitch());
        result[1] = (byte) (heartAutoTestBean.getHeartSleep());
        // The cycle is split high byte first. For example, 60 goes out as 00 3C.
        result[2] = (byte) (heartAutoTestBean.getCycle() >> 8);
        result[3] = (byte) (heartAutoTestBean.getCycle() & 0xff);

        // 08:00 to 22:00 becomes 480 (0x01E0) and 1320 (0x0528). This fills bytes 4-7 with 01 E0
        // 05 28.
        int startS = heartAutoTestBean.getStartHour() * 60 + heartAutoTestBean.getStartMinute();
        int endS = heartAutoTestBean.getEndHour() * 60 + heartAutoTestBean.getEndMinute();

        result[4] = (byte) (startS >> 8);
        result[5] = (byte) (startS & 0xff);
        result[6] = (byte) (endS >> 8);
        result[7] = (byte) (endS & 0xff);
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SET_HEART_AUTO, result);
    }



    /**
     * 状态：公英制设置
     */
    public static final byte[] unitSet(boolean isM, boolean isC, boolean isTemp) {
        LogUtils.e("状态：公制英制单位设置：" + isM + "体温单位设置:" + isC);
        NpLog.logAndSave("状态：公制英制单位设置：" + isM + "体温单位设置:" + isC);
        byte[] result = new byte[3];
        // The three unit flags are inverted: true is sent as 0 and false as 1. The log line shows
        // only the first two flags.
        result[0] = (byte) (isM ? 0x00 : 0x01);
        result[1] = (byte) (isC ? 0x00 : 0x01);
        result[2] = (byte) (isTemp ? 0x00 : 0x01);

        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SET_UNIT_SET, result);
    }



    /**
     * 状态：体温开启与关闭控制命令
     */
    public static final byte[] switchTemp(boolean status) {
        LogUtils.e("状态：体温开启与关闭控制命令" + status);
        NpLog.logAndSave("状态：体温开启与关闭控制命令" + status);
        byte[] data = new byte[1];
        data[0] = (byte) (status == true ? 0x01 : 0x00);
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SWITCH_TEMP, data);
    }


    /**
     * 状态：体温自动设置
     */
    public static final byte[] tempAutoSet(HeartAutoTestBean heartAutoTestBean) {
        LogUtils.e("状态：温度自动测量" + heartAutoTestBean.toString());
        NpLog.logAndSave("状态：温度自动测量" + heartAutoTestBean.toString());
        // Reuses HeartAutoTestBean with the same eight-byte layout as setHeartAuto, including the
        // sleep flag and cycle. It is sent under the temperature auto-measure key instead.
        byte[] result = new byte[8];
        result[0] = (byte) (heartAutoTestBean.getPowerSwitch());
        result[1] = (byte) (heartAutoTestBean.getHeartSleep());
        result[2] = (byte) (heartAutoTestBean.getCycle() >> 8);
        result[3] = (byte) (heartAutoTestBean.getCycle() & 0xff);

        int startS = heartAutoTestBean.getStartHour() * 60 + heartAutoTestBean.getStartMinute();
        int endS = heartAutoTestBean.getEndHour() * 60 + heartAutoTestBean.getEndMinute();

        result[4] = (byte) (startS >> 8);
        result[5] = (byte) (startS & 0xff);
        result[6] = (byte) (endS >> 8);
        result[7] = (byte) (endS & 0xff);
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SET_TEMP_AUTO, result);
    }




    /**
     * 状态：同步通讯录
     */
    public static final byte[] sysnContact(List<AddressContact> addressContactList) {
        // The whole payload comes from AddressContactUtil.contactTrans. Nothing is logged here,
        // and what a null or empty list produces is decided by that helper.
        return IssuedUtil.getSendByte(CommandID.COMMAND_ID_SETTING_ORDER, KEY_SETTING_SYNC_CONTACT, AddressContactUtil.contactTrans(addressContactList));
    }

}
