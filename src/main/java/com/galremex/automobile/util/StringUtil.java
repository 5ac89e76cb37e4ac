/*
 * Static string checks: blankness, whether text reads as a number, and whether it has the shape of
 * a mobile number. None of them change their input.
 */
package com.galremex.automobile.util;

import java.util.regex.Pattern;

/**
 * 字符串判断
 */
public class StringUtil {

    /**
     * 中国大陆手机号：1开头的11位数字，第二位3-9
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * null、空串或只有空白时为 true
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 有任意一个为空（见 isBlank）时为 true；不传参数时为 false
     */
    public static boolean hasBlankString(String... strs) {
        // A null array, which only an explicit null argument produces, counts as blank. A call
        // with no arguments passes a zero-length array and falls through to false.
        if (strs == null) {
            return true;
        }
        for (String str : strs) {
            if (isBlank(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 能否按小数读出，例如 "12.5" 可以，"." 或空串不行
     */
    public static boolean isNumber(String str) {
        try {
            // Double.parseDouble trims surrounding whitespace and accepts forms such as "1e3",
            // "NaN" or "12d", so all of these count as numbers here.
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 是否手机号
     */
    public static boolean isMobileNum(String mobile) {
        // Surrounding spaces are trimmed before matching. The anchors still reject anything other
        // than exactly 11 digits, and any number whose second digit is 0 to 2.
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }
}
