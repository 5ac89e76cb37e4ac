/*
 * Small file helpers: one turns a path into a Uri, and one deletes a file or a whole directory
 * tree by recursion.
 */
package com.galremex.automobile.util;

import android.net.Uri;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 本地文件路径转 Uri（file://）；已经是 content:// 或 file:// 等 Uri 文字时直接解析
     */
    public static Uri getUriFromPath(String path) {
        // path must not be null. Strings already in Uri form are parsed as they are, and anything
        // else is treated as a filesystem path.
        if (path.startsWith("content://") || path.startsWith("file://")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }

    /**
     * 删除文件；是目录时连同其中所有文件和子目录一起删除
     */
    public static void deleteAllFiles(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children are deleted first because File.delete removes a directory only when
                    // it is empty. listFiles returns null when the directory cannot be read, and
                    // then nothing inside it is visited.
                    deleteAllFiles(child);
                }
            }
        }
        file.delete();
    }
}
