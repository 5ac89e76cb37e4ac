/*
 * Provides a blank test and a helper that inserts a separator once at a fixed index, for example
 * when formatting a plate number.
 */
package com.galremex.automobile.util;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null、空串或只有空白时为 true
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 在position位置插入分隔符，例如 ("京A12345", "-", 2) 得到 "京A-12345"。
     * Blank text, text no longer than position, or text that already has the separator there is
     * returned unchanged.
     */
    public static String insertSeparator(String str, String separator, int position) {
        // "京A" with position 2 comes back unchanged because its length is not greater than 2, so
        // the separator is never added at the end.
        if (isBlank(str) || separator == null || position <= 0 || str.length() <= position) {
            return str;
        }
        // This makes the call repeatable: "京A-12345" with ("-", 2) already has the separator and
        // is returned as is, not as "京A--12345". An empty separator also matches here and leaves
        // the text unchanged.
        if (str.startsWith(separator, position)) {
            return str;
        }
        return str.substring(0, position) + separator + str.substring(position);
    }
}
