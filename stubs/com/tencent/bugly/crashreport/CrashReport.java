// Stand-in for the crash report service: init is kept, nothing is collected or sent.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    private static final String TAG = "CrashReport";

    private static String appId;
    private static boolean debug;

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appID, boolean isDebug) {
        appId = appID;
        debug = isDebug;
        Log.i(TAG, "crash reporting initialised for " + appId + " (debug " + debug + "); reports stay on this device");
    }
}
