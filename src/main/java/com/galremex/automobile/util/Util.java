/*
 * Static helpers over platform services: whether an intent's screen is on top, reading and opening
 * this app's notification settings, and checking for a connected network. Each one takes the
 * caller's Context. isTop falls back to AppApplication's current activity when the task list
 * cannot answer. The only state is the brand constant, read from Build when the class loads.
 */
package com.galremex.automobile.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.galremex.automobile.app.AppApplication;

import java.util.List;

/**
 * 设备、通知、网络与界面的常用判断
 */
public class Util {

    /**
     * 手机品牌，例如 "HUAWEI"
     */
    public static final String brand = Build.BRAND;

    /**
     * intent指向的界面是否在最前面。
     */
    public static boolean isTop(Context context, Intent intent) {
        ComponentName target = intent.getComponent();
        // An intent that names only an action has no component to compare, so it never counts as
        // on top.
        if (target == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // Since Android 5.0 getRunningTasks is limited to the caller's own tasks, so the
            // answer covers only this app's screens.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null) {
                // The comparison is by class name only, so the intent's extras and flags play no
                // part.
                return target.getClassName().equals(tasks.get(0).topActivity.getClassName());
            }
        }
        // Without task information the last resumed screen of this app stands in for the top.
        Activity resumed = AppApplication.getActivity();
        // A finishing activity is excluded, so a screen on its way out does not count as on top.
        return resumed != null && !resumed.isFinishing()
                && target.getClassName().equals(resumed.getClass().getName());
    }

    /**
     * 通知栏权限是否打开
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开本应用的通知设置页面
     */
    public static void goToNotificationSetting(Context context) {
        Intent intent = new Intent();
        // Android 8.0 and later have a public action and a package extra for the per-app
        // notification page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From 5.0 through 7.1 the same action string is used, with "app_package" and
            // "app_uid" extras instead.
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            // Older versions fall back to the general app details page, addressed by a package:
            // URI.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK or the platform throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null and the result is false; a network that exists
        // but is still connecting also gives false.
        return info != null && info.isConnected();
    }
}
