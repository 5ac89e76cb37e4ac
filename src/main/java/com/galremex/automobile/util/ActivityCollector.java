/*
 * Keeps one shared list of open Activity instances so the app can close screens in bulk. finishAll
 * closes every screen, and the finishAllExcept variants keep every HomeActivity or LoginActivity
 * alive. All members are static, so every caller works on the same list.
 */
package com.galremex.automobile.util;

import android.app.Activity;

import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.LoginActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 管理所有打开的Activity。BaseActivity adds itself in onCreate and removes itself in onDestroy,
 * so the list holds the open screens in the order they were created.
 */
public class ActivityCollector {

    /**
     * Callers walk this list and finish entries while walking, so it is a copy-on-write list:
     * removing an entry from onDestroy never breaks a running loop.
     */
    public static List<Activity> activities = new CopyOnWriteArrayList<>();

    public static void addActivity(Activity activity) {
        // The contains check keeps one entry per instance even when addActivity runs twice for the
        // same screen.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有Activity
     */
    public static void finishAll() {
        for (Activity activity : activities) {
            // Screens that are already finishing are skipped, so finish is never asked for twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing here empties the list at once, without waiting for each screen's onDestroy.
        activities.clear();
    }

    /**
     * 关闭除首页以外的所有Activity
     */
    public static void finishAllExceptHome() {
        finishAllExcept(HomeActivity.class);
    }

    /**
     * 关闭除登录页以外的所有Activity
     */
    public static void finishAllExceptLogin() {
        finishAllExcept(LoginActivity.class);
    }

    private static void finishAllExcept(Class<? extends Activity> keep) {
        // Unlike finishAll, this does not clear the list, so finished entries stay until
        // removeActivity is called for them. Every instance of the kept class survives, not just
        // the first one.
        for (Activity activity : activities) {
            if (!keep.isInstance(activity) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
