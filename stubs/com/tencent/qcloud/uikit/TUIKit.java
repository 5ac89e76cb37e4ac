// Stand-in for the IM UI kit: keeps the app context and the configs given at init.
package com.tencent.qcloud.uikit;

import android.content.Context;

public class TUIKit {

    private static Context appContext;
    private static BaseUIKitConfigs baseConfigs;

    public static void init(Context context, int sdkAppId, BaseUIKitConfigs configs) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        baseConfigs = configs;
    }

    /**
     * @return init 时的配置，未初始化或 unInit 之后为 null
     */
    public static BaseUIKitConfigs getBaseConfigs() {
        return baseConfigs;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void unInit() {
        baseConfigs = null;
    }
}
