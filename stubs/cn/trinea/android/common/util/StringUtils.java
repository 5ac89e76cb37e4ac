// Stand-in for the trinea Android common library: string checks.
package cn.trinea.android.common.util;

public class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null, "" and text of whitespace only.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
