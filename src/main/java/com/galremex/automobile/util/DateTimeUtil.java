/*
 * Formats, parses and shifts dates using SimpleDateFormat in Locale.CHINA and the device's default
 * time zone. The text helpers are built on formatDate and getDate, so blank or unparsable input
 * gives "" or null, not an exception. getDateByAddHour and getDiff use those two to work on
 * "yyyy-MM-dd HH:mm:ss" strings.
 */
package com.galremex.automobile.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间的格式化、解析与计算
 */
public class DateTimeUtil {

    public static final String PATTERN_DATE = "yyyy-MM-dd";
    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * 按给定格式格式化日期；日期为 null 时返回空文字
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // Each call builds a new SimpleDateFormat, because that class keeps parse state in its
        // fields and cannot be shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Same as formatDate; callers use this name for short patterns such as "MM-dd".
     */
    public static String getFormatDateTime(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    /**
     * 日期，例如 "2020-01-02"
     */
    public static String getFormatDate(Date date) {
        return formatDate(date, PATTERN_DATE);
    }

    /**
     * 日期时间，例如 "2020-01-02 08:30:00". The fixed widths let callers compare two results as
     * strings.
     */
    public static String getFormatTime(Date date) {
        return formatDate(date, PATTERN_DATE_TIME);
    }

    /**
     * 按给定格式解析日期文字；不合格式时返回 null。
     */
    public static Date getDate(String date, String pattern) {
        if (StringUtil.isBlank(date)) {
            return null;
        }
        try {
            // Parsing is lenient by default, so out-of-range fields roll over instead of failing.
            // parse also reads only a leading match, so any text after a valid date is ignored.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as getDate.
     */
    public static Date getDateFromString(String date, String pattern) {
        return getDate(date, pattern);
    }

    /**
     * 当前日期时间，例如 "2020-01-02 08:30:00"
     */
    public static String getCurrentTime() {
        return getFormatTime(new Date());
    }

    /**
     * 当前日期时间到分钟，例如 "2020-01-02 08:30"
     */
    public static String getCurrentTime2() {
        return formatDate(new Date(), "yyyy-MM-dd HH:mm");
    }

    /**
     * 当前日期，例如 "2020-01-02"
     */
    public static String getCurrentDate() {
        return getFormatDate(new Date());
    }

    /**
     * 今天，例如 "2020-01-02"，与日历控件给出的日期文字同格式
     */
    public static String getCurrentDay() {
        return getFormatDate(new Date());
    }

    /**
     * 当前月的天数
     */
    public static int getDaysOfCurMonth() {
        // Reads the current month in the default time zone, which gives 28 to 31 depending on the
        // month and on leap years.
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 今天加days天后的日期，按pattern格式化。For example (1, "yyyy-MM-dd") gives tomorrow.
     */
    public static String getFormatCurrentAdd(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries into the month and year, so adding 1 on the last day of a month
        // gives the first day of the next. A negative days value goes back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar.getTime(), pattern);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 文字加hours小时，返回同格式文字；文字不合格式时原样返回。
     */
    public static String getDateByAddHour(String dateTime, int hours) {
        Date date = getDate(dateTime, PATTERN_DATE_TIME);
        if (date == null) {
            return dateTime;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding 2 hours to 23:00:00 gives 01:00:00 on the next day. A negative hours value
        // subtracts.
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return getFormatTime(calendar.getTime());
    }

    /**
     * 两个 "yyyy-MM-dd HH:mm:ss" 时间之差（毫秒）：first − second，first 晚于 second 时为正。
     * Unparsable text counts as a difference of 0.
     */
    public static long getDiff(String first, String second) {
        Date d1 = getDate(first, PATTERN_DATE_TIME);
        Date d2 = getDate(second, PATTERN_DATE_TIME);
        if (d1 == null || d2 == null) {
            return 0;
        }
        // If the first time is an hour and a half after the second, the result is 5,400,000.
        // Swapping them gives −5,400,000.
        return d1.getTime() - d2.getTime();
    }
}
