/*
 * Decodes alarm records received from the device into AlarmClockBean lists. Every variant reads
 * the same bit-packed 5-byte alarm. Year offset from 2000 is in the high 6 bits of byte 0. Month
 * is the low 2 bits of byte 0 plus the top 2 of byte 1. Day is bits 5..1 of byte 1, and hour is
 * bit 0 of byte 1 plus the high nibble of byte 2. Minute is the low nibble of byte 2 plus the top
 * 2 bits of byte 3. Serial id is bits 5..3 of byte 3, and the weekday mask is the low 7 bits of
 * byte 4. The variants differ only in where records start and how many are read.
 */
package com.mitario.walkfit.ble.utils;

import com.ys.module.log.LogUtils;
import com.mitario.walkfit.ble.bean.AlarmClockBean;

import java.util.ArrayList;
import java.util.List;

import npLog.nopointer.core.NpLog;

import almevan.nopointer.util.BleUtil;

/**
 * @desc 闹钟工具类
 */
public class AlarmClockUtils {
    /**
     * 闹钟解析，每5个字节一个闹钟
     */
    public static List<AlarmClockBean> parsingAlarmClockForZero(byte[] receiverDate) {
        List<AlarmClockBean> alarmClockBeans = new ArrayList<>();
        // No header is expected here; trailing bytes that don't fill a whole 5-byte record are
        // ignored.
        int clockCount = receiverDate.length / 5;
        for (int i = 0; i < clockCount; i++) {
            AlarmClockBean alarmClockBean = new AlarmClockBean();
            // Example: bytes 64 DE 77 88 05 decode as year 2000+25, month 3, day 15, hour 7,
            // minute 30, serial 1, report 5.
            alarmClockBean.setYear(2000 + ((receiverDate[5*i] & 0xff) >> 2));
            alarmClockBean.setMonth(((receiverDate[5*i] & 0x03) << 2) + ((receiverDate[5*i+1] & 0xff) >> 6));
            alarmClockBean.setDay((receiverDate[5*i+1] & 0x3f) >> 1);
            alarmClockBean.setHour(((receiverDate[5*i+1] & 0x01) << 4) + ((receiverDate[5*i+2] & 0xff) >> 4));
            alarmClockBean.setMinute(((receiverDate[5*i+2] & 0x0f) << 2) + ((receiverDate[5*i+3] & 0xff) >> 6));
            alarmClockBean.setSerialId((receiverDate[5*i+3] & 0x3f) >> 3);
            alarmClockBean.setReport(receiverDate[5*i+4] & 0x7f);
            alarmClockBeans.add(alarmClockBean);
        }
        return alarmClockBeans;
    }

    /**
     * 闹钟单包处理，8字节包头之后每5个字节一个闹钟
     */
    public static List<AlarmClockBean> parsingAlarmClockForFive(byte[] receiverDate) {
        List<AlarmClockBean> alarmClockBeans = new ArrayList<>();
        if (receiverDate.length >= 8) {
            int dateLength = receiverDate[6] & 0xff;
            // Bytes 6 and 7 give the payload length, big-endian; the records begin at byte 8.
            dateLength = (dateLength << 8) + (receiverDate[7] & 0xff);
            int clockCount = dateLength / 5;
            // If the buffer is shorter than the declared records, the list stays empty and no
            // error is logged; only a buffer under 8 bytes is logged.
            if (receiverDate.length >= 8 + clockCount * 5) {
                for (int i = 0; i < clockCount; i++) {
                    AlarmClockBean alarmClockBean = new AlarmClockBean();
                    alarmClockBean.setYear(2000 + ((receiverDate[8 + 5 * i] & 0xff) >> 2));
                    alarmClockBean.setMonth(((receiverDate[8 + 5 * i] & 0x03) << 2) + ((receiverDate[8 + 5 * i + 1] & 0xff) >> 6));
                    alarmClockBean.setDay((receiverDate[8 + 5 * i + 1] & 0x3f) >> 1);
                    alarmClockBean.setHour(((receiverDate[8 + 5 * i + 1] & 0x01) << 4) + ((receiverDate[8 + 5 * i + 2] & 0xff) >> 4));
                    alarmClockBean.setMinute(((receiverDate[8 + 5 * i + 2] & 0x0f) << 2) + ((receiverDate[8 + 5 * i + 3] & 0xff) >> 6));
                    alarmClockBean.setSerialId((receiverDate[8 + 5 * i + 3] & 0x3f) >> 3);
                    alarmClockBean.setReport(receiverDate[8 + 5 * i + 4] & 0x7f);
                    alarmClockBeans.add(alarmClockBean);
                }
            }
        }else {
            LogUtils.e("闹钟数据出错："+ BleUtil.byte2HexStr(receiverDate));
            NpLog.logAndSave("闹钟数据出错："+ BleUtil.byte2HexStr(receiverDate));
        }
        return alarmClockBeans;
    }

    /**
     * 解析闹钟
     */
    public static List<AlarmClockBean> parsingAlarmClock(byte[] receiverDate) {
        List<AlarmClockBean> alarmClockBeans = new ArrayList<>();
        if (receiverDate == null || receiverDate.length < 8) {
            return alarmClockBeans;
        }
        int dateLength = receiverDate[6] & 0xff;
        // Bytes 6 and 7 hold the declared length, big-endian.
        dateLength = (dateLength << 8) + (receiverDate[7] & 0xff);
        // Here each record is 8 bytes, and the alarm fields sit in its bytes 3..7. The count is
        // capped by both the declared length and the bytes actually present. Example: declared 24
        // with 20 bytes after the header gives min(3, 2) = 2 alarms.
        int clockCount = Math.min(dateLength / 8, (receiverDate.length - 8) / 8);
        for (int i = 0; i < clockCount; i++) {
            AlarmClockBean alarmClockBean = new AlarmClockBean();
            alarmClockBean.setYear(2000 + ((receiverDate[8 + 8 * i + 3] & 0xff) >> 2));
            alarmClockBean.setMonth(((receiverDate[8 + 8 * i + 3] & 0x03) << 2) + ((receiverDate[8 + 8 * i + 4] & 0xff) >> 6));
            alarmClockBean.setDay((receiverDate[8 + 8 * i + 4] & 0x3f) >> 1);
            alarmClockBean.setHour(((receiverDate[8 + 8 * i + 4] & 0x01) << 4) + ((receiverDate[8 + 8 * i + 5] & 0xff) >> 4));
            alarmClockBean.setMinute(((receiverDate[8 + 8 * i + 5] & 0x0f) << 2) + ((receiverDate[8 + 8 * i + 6] & 0xff) >> 6));
            alarmClockBean.setSerialId((receiverDate[8 + 8 * i + 6] & 0x3f) >> 3);
            alarmClockBean.setReport(receiverDate[8 + 8 * i + 7] & 0x7f);
            alarmClockBeans.add(alarmClockBean);
        }
        return alarmClockBeans;
    }
}
