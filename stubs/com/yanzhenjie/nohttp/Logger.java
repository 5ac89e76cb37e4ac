// Stand-in for the NoHttp library: switchable request logging through android.util.Log.
package com.yanzhenjie.nohttp;

import android.util.Log;

public class Logger {

    private static boolean debug = false;
    private static String tag = "NoHttp";

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static void setTag(String tag) {
        Logger.tag = tag;
    }

    public static void d(String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }

    public static void w(String message, Throwable throwable) {
        if (debug) {
            Log.w(tag, message, throwable);
        }
    }
}
