/*
 * Shows short toasts from any thread, using the application context and a main-thread Handler
 * created when the class loads. Blank text or a missing context shows nothing. The other two
 * methods build a fixed network-error message or a power message and show it.
 */
package com.galremex.automobile.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.galremex.automobile.app.AppApplication;

/**
 * 提示信息
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * 显示一条短提示；空文字不显示。Calls from other threads are posted to the main thread.
     */
    public static void showMessage(final String message) {
        if (StringUtil.isBlank(message)) {
            return;
        }
        final Context context = AppApplication.getContext();
        if (context == null) {
            return;
        }
        // A toast has to be made on a thread with a Looper, so calls from other threads are posted
        // to MAIN instead of shown directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * 网络请求失败的提示
     */
    public static void showNetErrorMessage() {
        showMessage("网络连接失败，请检查网络后重试");
    }

    /**
     * 没有操作权限的提示，例如 "您没有「派工」的权限"
     */
    public static void showPowerErrorMessage(Context context, String actionName) {
        String name = actionName == null ? "" : actionName.trim();
        // A null or blank action name gives the general wording instead of "您没有「」的权限".
        String message = name.length() == 0 ? "您没有该操作的权限" : "您没有「" + name + "」的权限";
        // With a context the toast is shown directly on the calling thread. Without one it goes
        // through showMessage, which handles other threads and an absent application context.
        if (context == null) {
            showMessage(message);
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
