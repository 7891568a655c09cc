/*
 * Decodes raw device payloads into packed dates, clock strings, sleep beans and blood-pressure
 * entities. getSleepBean and getBloodBean both read the same header: bytes 0-1 hold a date that
 * getDateBean unpacks, and byte 3 holds the record count. Their fixed-size records start at offset
 * 4. A record that would run past the end of the array is skipped, not partly read.
 */
package com.mitario.walkfit.ble.bean;

import com.ys.module.log.LogUtils;
import com.mitario.walkfit.databaseMoudle.blood.DayBloodEntity;
import com.mitario.walkfit.utils.BleUtil;
import com.mitario.walkfit.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class DevBaseDataUtils {

    private DevBaseDataUtils() {
    }

    /**
     * Bit layout: the year is in bits 6-1 of byte 0, with bit 7 masked off. The month's high bit
     * is bit 0 of byte 0, and its low three bits are bits 7-5 of byte 1. The day is in bits 4-0 of
     * byte 1. Example: 0x0B, 0x45 give year 11>>1=5, month (1<<3)+(0x40>>5)=10 and day
     * 0x45&0x1f=5. The array needs at least two bytes, and no range is checked, so the month can
     * be 0-15 and the day 0-31.
     */
    public static DevDateBean getDateBean(byte[] date) {
        DevDateBean dateBean = new DevDateBean();
        int yearL = date[0] & 0xff;
        int datL = date[1] & 0xff;

        //时间编码
        dateBean.setYear((yearL & 0x7f) >> 1);

        //月份
        int hMonth = ((yearL & 0x1) << 3);
        int lMonth = datL & 0xe0;
        lMonth >>= 5;
        int month = hMonth + lMonth;
        dateBean.setMonth(month);

        //天
        int day = datL & 0x1f;
        dateBean.setDay(day);

        return dateBean;
    }

    /*
     *根据时间编码转化成时间字符串
     */
    public static final String getTimeByOffset15Minute(int offset) {
        LogUtils.e("计步offset===>" + offset);
        int totalMinute = offset * 15;
        int hour = totalMinute / 60;
        int minute = totalMinute - hour * 60;
        minute %= 60;
        return String.format("%02d:%02d:00", hour, minute);
    }

    /**
     * Each 4-byte record holds a minute count in bytes 0-1 and a stage in the low nibble of byte
     * 3: 1 deep, 2 light, 3 wake. Each record kept yields one bean dated yyyy-MM-dd with at most
     * one of those minute fields set. Any other stage still adds a bean that carries only the
     * date.
     */
    @Deprecated
    public static List<DevSleepBean> getSleepBean(byte[] data) {
        List<DevSleepBean> list = new ArrayList<>();
        byte[] s = new byte[]{data[0], data[1]};
        DevDateBean dateBean = getDateBean(s);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(dateBean.getYear() + 2000);
        stringBuilder.append("-");
        stringBuilder.append(String.format("%02d", dateBean.getMonth()));
        stringBuilder.append("-");
        stringBuilder.append(String.format("%02d", dateBean.getDay()));
        stringBuilder.append("");

        int count = BleUtil.byte2IntLR(data[3]);
        for (int i = 0; i < count; i++) {
            DevSleepBean devSleepBean = new DevSleepBean();
            devSleepBean.setDateTimeStr(stringBuilder.toString());
            byte body[] = new byte[4];
            int len = i * 4 + 4;
            // The check keeps a whole record inside the array. Because it uses continue, every
            // later index is tested and skipped as well. Example: 12 bytes with count 3 read the
            // records at offsets 4 and 8 and skip the one at 12.
            if (len > data.length - body.length) {
                continue;
            }
            System.arraycopy(data, len, body, 0, body.length);
            int minute1 = BleUtil.byte2IntLR(body[0], body[1]);
            int wakeState = BleUtil.byte2IntLR(body[3]) & 0x0f;
            if (wakeState == 1 || wakeState == 2 || wakeState == 3) {
                if (wakeState == 1) {
                    devSleepBean.setDeepMinute(minute1);
                } else if (wakeState == 2) {
                    devSleepBean.setLightMinute(minute1);
                } else if (wakeState == 3) {
                    devSleepBean.setWakeMinute(minute1);
                }
                LogUtils.e("debug===睡眠数据==>" + devSleepBean.toString());
            }
            list.add(devSleepBean);

        }
        return list;
    }

    /**
     * Each 8-byte record holds seconds since midnight in bytes 0-3, high pressure in byte 6 and
     * low pressure in byte 7; bytes 4-5 are not read. All records share the header date.
     */
    public static List<DayBloodEntity> getBloodBean(byte[] data) {
        List<DayBloodEntity> list = new ArrayList<>();

        int count = BleUtil.byte2IntLR(data[3]);
        for (int i = 0; i < count; i++) {
            byte[] s = new byte[]{data[0], data[1]};
            DevDateBean dateBean = getDateBean(s);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(dateBean.getYear() + 2000);
            stringBuilder.append("-");
            stringBuilder.append(String.format("%02d", dateBean.getMonth()));
            stringBuilder.append("-");
            stringBuilder.append(String.format("%02d", dateBean.getDay()));
            stringBuilder.append(" ");

            byte body[] = new byte[8];
            int len = i * 8 + 4;
            if (len > data.length - body.length) {
                continue;
            }
            System.arraycopy(data, len, body, 0, data.length >= body.length ? body.length : data.length);
            // The value is a count of seconds: /3600 gives the hour, /60%60 the minute and %60 the
            // second. So 3725 becomes 01:02:05.
            int hour = BleUtil.byte2IntLR(body[0], body[1], body[2], body[3]);
            stringBuilder.append(String.format("%02d", hour / 3600));
            stringBuilder.append(":");
            stringBuilder.append(String.format("%02d", (hour / 60 % 60)));
            stringBuilder.append(":");
            stringBuilder.append(String.format("%02d", hour % 60));

            DayBloodEntity bloodBean = new DayBloodEntity();
            bloodBean.setDateTimeStr(stringBuilder.toString());
            bloodBean.setUserId(UserUtils.getUserId());

            bloodBean.setBpH(BleUtil.byte2IntLR(body[6]));
            bloodBean.setBpL(BleUtil.byte2IntLR(body[7]));

            bloodBean.setDataId(bloodBean.getDateTimeStr() + "_" + bloodBean.getUserId());
            list.add(bloodBean);
            // When a user is logged in, each record is added twice with the same readings, once
            // under the current user id and once under "-1". Because dataId ends in the user id,
            // the two copies get different ids.
            if (UserUtils.isLogin()) {
                bloodBean = new DayBloodEntity();
                bloodBean.setDateTimeStr(stringBuilder.toString());
                bloodBean.setUserId("-1");

                bloodBean.setBpH(BleUtil.byte2IntLR(body[6]));
                bloodBean.setBpL(BleUtil.byte2IntLR(body[7]));

                bloodBean.setDataId(bloodBean.getDateTimeStr() + "_" + bloodBean.getUserId());
                list.add(bloodBean);
            }
        }
        return list;
    }
}
