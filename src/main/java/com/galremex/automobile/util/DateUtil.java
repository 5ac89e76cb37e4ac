/*
 * Formats the current moment in a few fixed patterns for Locale.CHINA, and parses a day string
 * back to a Date. Each call builds its own SimpleDateFormat, so calls from several threads never
 * share parse state.
 */
package com.galremex.automobile.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 当前日期时间的常用格式
 */
public class DateUtil {

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 例如 "2020-01-02"
     */
    public static String now_yyyy_MM_dd() {
        return now("yyyy-MM-dd");
    }

    /**
     * 例如 "2020-01-02 08:30:00"
     */
    public static String now_yyyy_MM_dd_HH_mm_ss() {
        return now("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 例如 "2020-01"
     */
    public static String now_yyyy_MM() {
        return now("yyyy-MM");
    }

    /**
     * 例如 "08:30:00"
     */
    public static String now_HH_mm_ss() {
        return now("HH:mm:ss");
    }

    /**
     * 把 "yyyy-MM-dd" 文字转成当天零点的日期；文字不合格式时返回 null。
     */
    public static Date strToDateCN_yyyy_MM_dd(String date) {
        try {
            // A null date makes parse throw NullPointerException, which is caught along with
            // ParseException, so null input also gives null. Lenient parsing rolls an out-of-range
            // month or day over instead of failing.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }
}
