// Stand-in for the trinea Android common library: list checks and joining.
package cn.trinea.android.common.util;

import java.util.List;

public class ListUtils {

    public static final String DEFAULT_JOIN_SEPARATOR = ",";

    private ListUtils() {
    }

    public static <V> boolean isEmpty(List<V> sourceList) {
        return sourceList == null || sourceList.size() == 0;
    }

    /**
     * The items joined with commas; "" for a null or empty list.
     */
    public static String join(List<String> list) {
        return join(list, DEFAULT_JOIN_SEPARATOR);
    }

    /**
     * The items joined with separator; "" for a null or empty list, and a null separator counts as "".
     */
    public static String join(List<String> list, String separator) {
        if (isEmpty(list)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0 && separator != null) {
                builder.append(separator);
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }
}
