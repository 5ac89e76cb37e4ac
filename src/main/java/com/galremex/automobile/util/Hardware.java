/*
 * Gives a device identifier that stays the same across starts. It is ANDROID_ID when that value
 * can be used. Otherwise it is a random id, made once and kept in this app's private
 * SharedPreferences.
 */
package com.galremex.automobile.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * 设备信息
 */
public class Hardware {

    private static final String PREFS_NAME = "automobile_device";
    private static final String KEY_DEVICE_ID = "DEVICE_ID";

    /**
     * 设备唯一标识：ANDROID_ID；取不到时生成一个并保存，之后一直用它。
     * The server binds the merchant to this value, so it must not change between starts.
     */
    public static String getUniqueId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // "9774d56d682e549c" is the one ANDROID_ID many old devices share, so it is no use here.
        if (!StringUtil.isBlank(androidId) && !"9774d56d682e549c".equals(androidId)) {
            return androidId;
        }
        // The application context is used so the same prefs file is read whatever context the
        // caller passes in.
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, "");
        if (StringUtil.isBlank(id)) {
            // A random UUID without dashes, which is 32 hex characters. apply writes in the
            // background, and the new value is returned at once. It is kept in app data, so
            // clearing the data or reinstalling the app gives a new id.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}
