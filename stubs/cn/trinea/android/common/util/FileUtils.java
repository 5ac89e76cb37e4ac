// Stand-in for the trinea Android common library: file facts.
package cn.trinea.android.common.util;

import java.io.File;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * The size in bytes of the file at path, -1 when there is no such file.
     */
    public static long getFileSize(String path) {
        if (StringUtils.isBlank(path)) {
            return -1;
        }
        File file = new File(path);
        return file.exists() && file.isFile() ? file.length() : -1;
    }
}
