// Stand-in for the IM UI kit: file helpers.
package com.tencent.qcloud.uikit.common.utils;

import android.net.Uri;

import java.io.File;

public class FileUtil {

    public static Uri getUriFromPath(String path) {
        return Uri.fromFile(new File(path));
    }
}
