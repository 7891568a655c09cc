/*
 * Static date helpers built on Calendar and SimpleDateFormat. They parse and format with a
 * caller-given pattern, shift dates by days or months, and count days between dates. They also
 * find the first day of a week or a month. Methods that take a month number treat it as 1-based
 * and subtract one for Calendar's 0-based months. Apart from the shared yyyy-MM-dd formatter that
 * dayForWeek reads, each method builds its own formatter and Calendar per call, so calls keep no
 * state and need no order.
 */
package com.mitario.walkfit.databaseMoudle.util;

import com.google.gson.Gson;
import com.ys.module.log.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang.time.DateFormatUtils;

/**
 * 日期时间工具类
 */
public class DateTimeUtils {

    static final SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd");
    static final SimpleDateFormat yyyyMMddHHmmss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    //一个星期的第一天
    private static final int FIRST_DAY = Calendar.MONDAY;

    /**
     * 私有构造函数，不允许外部实例化
     */
    private DateTimeUtils() {
    }

    /**
     * 将字符串转化为日期
     *
     * @param format 特定的格式
     * @param str    待匹配的日期字符串
     * @return 返回一个日期对象
     */
    public static Date parserFromStr(String format, String str) {
        // Returns null when str does not match format. The ParseException is only printed, so
        // callers must check for null. DateFormat.parse ignores any text after the matched part.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = simpleDateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 将字符串转化为日期
     *
     * @param simpleDateFormat 特定的格式
     * @param str              待匹配的日期字符串
     * @return 返回一个日期对象
     */
    public static Date parserFromStr(SimpleDateFormat simpleDateFormat, String str) {
        // Same as the overload above, but it uses the caller's formatter, so that formatter's time
        // zone and leniency settings apply.
        Date date = null;
        try {
            date = simpleDateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 将日期类型格式化为特定的字符串输出
     *
     * @param format   目的格式
     * @param datetime 日期
     * @return 特定格式的字符串
     */
    public static String formatDate(String format, Date datetime) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(datetime);
    }

    /**
     * 格式化时间为特定的字符串输出
     *
     * @param format   目的格式
     * @param datetime 日期的Long值
     * @return 特定格式的字符串
     */
    public static String formatDate(String format, long datetime) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // DateFormat.format(Object) accepts the boxed long as epoch milliseconds. For example, 0
        // formats the epoch instant in the default time zone.
        return sdf.format(datetime);
    }

    /**
     * 获取特定日期的前n天或后n天日期
     *
     * @param pattern      日期格式<br>
     * @param dateStr      特定日期字符串<br>
     * @param daysAfterDay 后n天
     * @return
     */
    public static Date getTheDayAfterDate(String pattern, String dateStr, int daysAfterDay) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date resultDate = null;
        try {
            // If parsing fails, the shift is skipped and null is returned. The shift goes through
            // Calendar, so month and year roll over: "2019-06-30" plus 1 gives July 1, and a
            // negative count moves backwards.
            resultDate = simpleDateFormat.parse(dateStr);
            Calendar c = Calendar.getInstance();
            c.setTime(resultDate);
            c.add(Calendar.DATE, daysAfterDay);
            resultDate = c.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return resultDate;
    }

    /**
     * 获取特定日期的前n天或后n天日期
     *
     * @param date         特定日期<br>
     * @param daysAfterDay 后n天
     * @return
     */
    public static Date getTheDayAfterDate(Date date, int daysAfterDay) {
        Date resultDate = null;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Shifts by calendar days and keeps the time of day. date must not be null.
        c.add(Calendar.DATE, daysAfterDay);
        resultDate = c.getTime();
        return resultDate;
    }

    /**
     * 获取两个日期时间之间的间隔天数
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @return 返回间隔的天数
     */
    public static int daysBetween(Date startDate, Date endDate) {
        // Subtracts end from start, so an end before the start gives a positive count. The float
        // quotient is truncated toward zero: 36 hours gives 1, and minus 36 hours gives -1.
        float count = (float) (startDate.getTime() - endDate.getTime()) / (1000 * 60 * 60 * 24);
        return (int) count;
    }

    /**
     * 获取周一~周日的日期
     *
     * @return
     */
    public static long[] getWeekdays(int week) {
        long days[] = new long[7];
        Calendar date = Calendar.getInstance();
        // Moves week*7 days from now (0 is the current week, -1 the previous one) before stepping
        // back to Monday. Each entry keeps the current clock time, so the array holds Monday
        // through Sunday at now's time of day, not at midnight.
        date.add(Calendar.DATE, week * 7);
        setToFirstDay(date);
        for (int i = 0; i < 7; ++i) {
            days[i] = getDayNumber(date);
            date.add(Calendar.DATE, 1);
        }
        return days;
    }

    /**
     * 输入日期返回当天是周几,周日为7 ，周一为1
     *
     * @param time 日期
     * @return 返回当天是周几
     */
    public static int dayForWeek(String time) throws Exception {
        Calendar c = Calendar.getInstance();
        // Throws ParseException when time is not in yyyy-MM-dd form.
        c.setTime(yyyyMMdd.parse(time));
        int dayForWeek = 0;
        // Calendar numbers Sunday 1 through Saturday 7. Subtracting one maps Monday 2 to 1 and
        // Saturday 7 to 6, and Sunday is mapped to 7 separately.
        if (c.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        } else {
            dayForWeek = 7;
        }
        return dayForWeek;
    }

    /**
     * 获取距离当前monthsAfter个月的日期
     *
     * @param monthsAfter 请求几个月
     * @return 返回请求后的日期
     */
    public static Date afterMonthDate(int monthsAfter) {
        Calendar c = Calendar.getInstance();
        // Calendar clamps the day when the target month is shorter: January 31 plus one month
        // gives the last day of February. The time of day is kept.
        c.add(Calendar.MONTH, monthsAfter);
        return c.getTime();
    }

    public static void main(String[] args) {
        // Prints the resolved first day of weeks 25 and 26 of 2019 to standard output.
        getWeekFirstDay(2019, 25);
        getWeekFirstDay(2019, 26);
    }

    /**
     * 获取指定年月的天数
     *
     * @param yearInfo  年分
     * @param monthInfo 月份
     * @return
     */
    public static int getYearMonthAndDayCount(int yearInfo, int monthInfo) {
        Calendar a = Calendar.getInstance();
        // Converts the 1-based month to Calendar's 0-based month and keeps 0 at January, so
        // monthInfo 0 and 1 give the same count. For example, (2020, 2) sets 2020-02-01, and
        // getActualMaximum returns 29.
        if (monthInfo - 1 == -1)
            monthInfo = 0;
        else
            monthInfo = monthInfo - 1;
        a.set(yearInfo, monthInfo, 1);
        int maximum = a.getActualMaximum(Calendar.DAY_OF_MONTH);
        return maximum;
    }

    /**
     * 将当前时间调整至该周的第一天
     *
     * @param date 当前日期
     */
    private static void setToFirstDay(Calendar date) {
        // Steps back one day at a time until Monday, which takes at most six steps. A Monday is
        // left unchanged.
        while (date.get(Calendar.DAY_OF_WEEK) != FIRST_DAY) {
            date.add(Calendar.DATE, -1);
        }
    }

    /**
     * 获取当前时间的毫秒数
     *
     * @param date 当前日期
     * @return 毫秒数
     */
    private static long getDayNumber(Calendar date) {
        return date.getTimeInMillis();
    }

    /**
     * 获取当前月的时间
     *
     * @param year  年
     * @param month 月
     * @return 当前月的天数
     */
    public static int getLastDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Day 0 of the 0-based month resolves, through lenient Calendar, to the last day of the
        // month before it, so a 1-based month gives that month's length. For example, (2021, 2)
        // sets March 0, which is February 28, and returns 28.
        calendar.set(year, month, 0);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取当前月的第一天
     *
     * @param year  年
     * @param month 月
     * @return 返回时间
     */
    public static String getFirstDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // 年
        cal.set(Calendar.YEAR, year);
        // 月，因为Calendar里的月是从0开始，所以要-1
        cal.set(Calendar.MONTH, month - 1);
        // 日，设为一号
        cal.set(Calendar.DAY_OF_MONTH, cal.getMinimum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(cal.getTime());
    }

    /**
     * 获取当前年份和月份
     *
     * @return 返回int数组年，月时间
     */
    public static int[] currentYearMonth() {
        int[] ymd = new int[2];
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        ymd[0] = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so one is added and January returns 1.
        ymd[1] = calendar.get(Calendar.MONTH) + 1;
        return ymd;
    }

    /*** 时间戳转指定类型的时间
     @param mill   1528098664
     @param format 例如(yyyy-MM-dd)
     @return
     */
    public static String getDateBySecond(long mill, String format, Locale locale) {
        // mill is in seconds and is multiplied by 1000 to get milliseconds. For example,
        // 1528098664 becomes 1528098664000 before formatting in the given locale.
        return DateFormatUtils.format(mill * 1000, format, locale);
    }


    /**
     * 返回某年、某周的第一天
     *
     * @param year
     * @param week
     * @return
     */
    public static Date getWeekFirstDay(int year, int week) {
        // Logs the arguments as a JSON array at error level. The result is also printed to
        // standard output.
        LogUtils.e(new Gson().toJson(new int[]{year, week}));
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        // DAY_OF_WEEK and WEEK_OF_YEAR are resolved together on getTime, giving the Sunday of that
        // week under the default locale's week numbering. The current time of day is kept.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.WEEK_OF_YEAR, week);
        date = calendar.getTime();
        System.out.println(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
        return date;
    }

    /**
     * 返回某年、月的第一天
     *
     * @param year
     * @param month
     * @return
     */
    public static Date getMonthFirstDay(int year, int month) {
        LogUtils.e(new Gson().toJson(new int[]{year, month}));
        // As in getYearMonthAndDayCount, month is 1-based and 0 is treated as January. Hour,
        // minute and second come from the current time, not from midnight.
        if (month - 1 == -1)
            month = 0;
        else
            month = month - 1;
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        calendar.set(year, month, 1);
        date = calendar.getTime();
        System.out.println(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
        return date;
    }

}
