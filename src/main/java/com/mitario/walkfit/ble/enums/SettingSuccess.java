/*
 * Names the settings whose outcome can be reported, and getSettingSuccess turns an integer setting
 * code into the matching constant. BleInfoCallback.callSettingSuccess takes one of these constants
 * together with a success flag. The code-to-constant table here therefore decides which setting a
 * reported result is attributed to.
 */
package com.mitario.walkfit.ble.enums;

public enum SettingSuccess {

    SUCCESS_KEY_SETTING_SYS_TIME,
    //设置闹钟
    SUCCESS_KEY_SETTING_SET_ALARM_CLOCK,
    //运动目标
    SUCCESS_KEY_SETTING_SPORT_TARGET,
    //个人信息设置
    SUCCESS_KEY_SETTING_PROFILE,
    //久坐提醒设置
    SUCCESS_KEY_SETTING_SEDENTARY_REMIND,
    //佩戴方式
    SUCCESS_KEY_SETTING_WEARING_WAY,
    //通知提醒
    SUCCESS_KEY_SETTING_NOTIFY_REMIND,
    //手环基础设置
    SUCCESS_KEY_SETTING_DEVICE_BASIS,
    //手势亮屏
    SUCCESS_KEY_SETTING_BASIC_HAND_BRIGHT,
    //开关匹配
    SUCCESS_KEY_SETTING_SWITCH_MATCHING,
    //找手环
    SUCCESS_KEY_SETTING_FIND_BRACELET,
    //开启关闭拍照功能
    SUCCESS_KEY_SETTING_SWITCH_PHOTO,
    //开启关闭心率测试
    SUCCESS_KEY_SETTING_SWITCH_HEART,
    //开启关闭血压测试
    SUCCESS_KEY_SETTING_SWITCH_BLOOD_PRESSURE,
    //睡眠监测
    SUCCESS_KEY_SETTING_BASIC_SLEEP_MONITORING,
    //是否开启接电话功能
    SUCCESS_KEY_SETTING_SWITCH_ANDROD_CALL,
    //开始关闭通知内容
    SUCCESS_KEY_SETTING_SWITCH_ANDROID_CONTENT,
    //勿扰模式
    SUCCESS_KEY_SETTING_BASIC_DISTURB_MODE,
    //设置语言
    SUCCESS_KEY_SETTING_SET_LANGUAGE,
    //自动心率监测
    SUCCESS_KEY_SETTING_SET_HEART_AUTO,
    //开始关闭体温监测功能
    SUCCESS_KEY_SETTING_SWITCH_TEMP,
    //自动体温监测
    SUCCESS_KEY_SETTING_SET_TEMP_AUTO,
    //同步手机联系人
    SUCCESS_KEY_SETTING_SYNC_CONTACT,
    //删除联系人
    SUCCESS_KEY_SETTING_DELETE_CONTACT,

    SUCCESS_UNKONW;

    /**
     * The code table is sparse. Codes 16, 19, 23 to 26 and 29 to 31 have no case, so like any
     * value below 1 or above 33 they fall through to SUCCESS_UNKONW. Declaration order matches the
     * codes only through 15: for example SUCCESS_KEY_SETTING_BASIC_SLEEP_MONITORING has ordinal 14
     * and code 15, but the next constant has ordinal 15 and code 17. Ordinal plus one is therefore
     * no substitute for the code.
     */
    public static SettingSuccess getSettingSuccess(int value) {
        switch (value) {
            // Labels 01 to 07 are octal int literals in Java. They equal decimal 1 to 7 only
            // because every digit is below 8, which is why 8 and 9 are written without a leading
            // zero: 08 would not compile.
            case 01:
                return SUCCESS_KEY_SETTING_SYS_TIME;
            case 02:
                return SUCCESS_KEY_SETTING_SET_ALARM_CLOCK;
            case 03:
                return SUCCESS_KEY_SETTING_SPORT_TARGET;
            case 04:
                return SUCCESS_KEY_SETTING_PROFILE;
            case 05:
                return SUCCESS_KEY_SETTING_SEDENTARY_REMIND;
            case 06:
                return SUCCESS_KEY_SETTING_WEARING_WAY;
            case 07:
                return SUCCESS_KEY_SETTING_NOTIFY_REMIND;
            case 8:
                return SUCCESS_KEY_SETTING_DEVICE_BASIS;
            case 9:
                return SUCCESS_KEY_SETTING_BASIC_HAND_BRIGHT;
            case 10:
                return SUCCESS_KEY_SETTING_SWITCH_MATCHING;
            case 11:
                return SUCCESS_KEY_SETTING_FIND_BRACELET;
            case 12:
                return SUCCESS_KEY_SETTING_SWITCH_PHOTO;
            case 13:
                return SUCCESS_KEY_SETTING_SWITCH_HEART;
            case 14:
                return SUCCESS_KEY_SETTING_SWITCH_BLOOD_PRESSURE;
            case 15:
                return SUCCESS_KEY_SETTING_BASIC_SLEEP_MONITORING;
            case 17:
                return SUCCESS_KEY_SETTING_SWITCH_ANDROD_CALL;
            case 18:
                return SUCCESS_KEY_SETTING_SWITCH_ANDROID_CONTENT;
            case 20:
                return SUCCESS_KEY_SETTING_BASIC_DISTURB_MODE;
            case 21:
                return SUCCESS_KEY_SETTING_SET_LANGUAGE;
            case 22:
                return SUCCESS_KEY_SETTING_SET_HEART_AUTO;
            case 27:
                return SUCCESS_KEY_SETTING_SWITCH_TEMP;
            case 28:
                return SUCCESS_KEY_SETTING_SET_TEMP_AUTO;
            // The contact codes sit well above the rest of the table. Adding a new code between 23
            // and 31 needs its own case, or it silently becomes SUCCESS_UNKONW.
            case 32:
                return SUCCESS_KEY_SETTING_SYNC_CONTACT;
            case 33:
                return SUCCESS_KEY_SETTING_DELETE_CONTACT;
            // This method never returns null, so an unrecognised code still yields a constant that
            // callers can compare against.
            default:
                return SUCCESS_UNKONW;
        }
    }
}
