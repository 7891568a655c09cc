/*
 * Splits counts of seconds, milliseconds or minutes into hour, minute and second parts, returned
 * as int arrays or zero-padded strings. It also counts whole days between two dates. Hours are
 * never wrapped at 24, so large inputs give hour parts above 23. The String day count parses
 * yyyy-MM-dd with the shared public formatter and corrects for zone and daylight-saving offsets,
 * while the Date overload uses raw elapsed milliseconds.
 */
package com.mitario.walkfit.databaseMoudle.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    public static SimpleDateFormat yyyyMMddHHmmssSmp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat yyyyMMddSmp = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * 获得今日 Hms000日期
     *
     * @return
     */
    public static String getTodayDateWithHms0() {
        // Digits are not pattern letters, so "00:00:00" is copied literally and the result is
        // today's date followed by 00:00:00.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        String parseDate = sdf.format(new Date());
        return parseDate;
    }

    /**
     * 秒转化int小时分钟秒数组
     *
     * @param seconds 总秒数
     * @return
     */
    public static int[] getArrIntHHMMSSBySecond(int seconds) {
        int arg[] = new int[3];
        // Example: 3725 seconds gives 1 hour, (3725 - 3600) / 60 = 2 minutes, and 3725 % 60 = 5
        // seconds.
        arg[0] = seconds / 3600;
        arg[1] = (seconds - arg[0] * 3600) / 60;
        arg[2] = seconds % 60;
        return arg;
    }

    /**
     * 毫秒转化int小时分钟秒数组
     *
     * @param sos 总毫秒数
     * @return
     */
    public static int[] getArrIntHHMMSSByMillisecond(long sos) {
        // Milliseconds are truncated to whole seconds before splitting, so 1999 ms counts as 1
        // second.
        int seconds = (int) (sos / 1000);
        int arg[] = new int[3];
        arg[0] = seconds / 3600;
        arg[1] = (seconds - arg[0] * 3600) / 60;
        arg[2] = seconds % 60;
        return arg;
    }

    /**
     * 秒转化00小时分钟秒数组
     *
     * @param seconds 总秒数
     * @return
     */
    public static String[] getArrStrHHMMSSBySecond(int seconds) {
        String arg[] = new String[3];
        arg[0] = String.format("%02d", new Object[]{seconds / 3600});
        // Minutes are computed from the formatted hour string parsed back to an int. For example,
        // 3725 gives "01", "02", "05". %02d pads to at least two digits, so 100 hours gives "100".
        arg[1] = String.format("%02d", new Object[]{(seconds - Integer.valueOf(arg[0]) * 3600) / 60});
        arg[2] = String.format("%02d", new Object[]{seconds % 60});
        return arg;
    }

    /**
     * 秒转化00小时分钟数组
     *
     * @param seconds 总秒数
     * @return
     */
    public static String[] getArrStrHHMMBySecond(int seconds) {
        String arg[] = new String[2];
        arg[0] = String.format("%02d", new Object[]{seconds / 3600});
        arg[1] = String.format("%02d", new Object[]{(seconds - Integer.valueOf(arg[0]) * 3600) / 60});
        return arg;
    }

    /**
     * 分钟转化时间 如 03:30
     *
     * @param minute 分钟
     * @return
     */
    public static String getTimeFormatHMByMinute(String minute) {
        // The text is parsed as a float and truncated toward zero, so "210.7" gives 210 minutes,
        // which is "03:30". Non-numeric text throws NumberFormatException.
        String[] arr = getArrStrHHMMByMinute((int) Float.valueOf(minute).floatValue());
        return arr[0] + ":" + arr[1];
    }

    /**
     * 分钟转化00小时分钟数组
     *
     * @param minute 分钟
     * @return
     */
    public static String[] getArrStrHHMMByMinute(int minute) {
        String arg[] = new String[2];
        arg[0] = String.format("%02d", new Object[]{minute / 60});
        arg[1] = String.format("%02d", new Object[]{minute % 60});
        return arg;
    }


    public static void main(String[] args) throws ParseException {
        String startTime = "2018-10-10";
        String endTime = "2019-10-10";
        // For these two dates the day count is 365.
        int daySpace = getDaySpace(startTime, endTime);
        System.out.println(daySpace);
    }

    /**
     * 计算天数差
     *
     * @param startTime yyyy-MM-dd
     * @param endTime   yyyy-MM-dd
     * @return
     * @throws ParseException
     */
    public static int getDaySpace(String startTime, String endTime) throws ParseException {
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(yyyyMMddSmp.parse(startTime));
        // Because the offsets are added, a span across a daylight-saving change still measures
        // whole days: a 23-hour day is not truncated to zero.
        long startTimeLong = calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);

        calendar.setTime(yyyyMMddSmp.parse(endTime));
        long endTimeLong = calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);

        // Truncating division. An end before the start gives a negative count. Zone and
        // daylight-saving offsets are added above, so both values are local wall-clock midnights.
        long daySpace = (endTimeLong - startTimeLong) / (1000 * 60 * 60 * 24);
        // Integer.parseInt throws NumberFormatException when the count does not fit in an int.
        return Integer.parseInt(String.valueOf(daySpace));
    }

    /**
     * 计算天数差
     *
     * @param startTime
     * @param endTime
     * @return
     * @throws ParseException
     */
    public static int getDaySpace(Date startTime, Date endTime) throws ParseException {
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(startTime);
        long startTimeLong = calendar.getTimeInMillis();

        calendar.setTime(endTime);
        long endTimeLong = calendar.getTimeInMillis();

        // There is no offset correction here, so the raw gap is truncated and 23 hours gives 0
        // days.
        long daySpace = (endTimeLong - startTimeLong) / (1000 * 60 * 60 * 24);
        return Integer.parseInt(String.valueOf(daySpace));
    }

}
