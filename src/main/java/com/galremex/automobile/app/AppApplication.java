/*
 * Process-wide application object that, once in onCreate, sets up push, the shared image picker,
 * the HTTP layer, instant messaging, the MJSdkService SDK and crash reporting, then hands the
 * shared pieces out through static accessors. The statics are filled at two moments: _instance in
 * the constructor, and mContext, mAppApplication and imagePicker in onCreate. Until onCreate has
 * run, getContext, getApp and getImagePicker therefore return null. A lifecycle callback keeps the
 * most recently resumed activity for getActivity. An IM force-offline event becomes a toast plus
 * an app-wide broadcast that screens can listen for.
 */
package com.galremex.automobile.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.lzy.imagepicker.ImagePicker;
import com.mj.sdk.exception.LicenseNotFoundException;
import com.mj.sdk.service.MJSdkService;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.qcloud.uikit.BaseUIKitConfigs;
import com.tencent.qcloud.uikit.IMEventListener;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.utils.UIUtils;
import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;
import com.galremex.automobile.Receiver.PushDemoActivity;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.util.GlideImageLoader;
import com.galremex.automobile.util.Util;

import org.litepal.LitePalApplication;

public class AppApplication extends LitePalApplication {

    private static final String TAG = AppApplication.class.getSimpleName();
    private static AppApplication mAppApplication;
    /**
     * Static holder filled only by setMainActivity; getMainActivity returns null until some caller
     * registers an activity.
     */
    private static PushDemoActivity mPustTestActivity = null;
    private static ImagePicker imagePicker;
    private static AppApplication instance;
    private static AppApplication _instance;
    /**
     * Written only from onActivityResumed, so it always points at the last activity to reach the
     * resumed state.
     */
    private static Activity mActivity;
    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    public boolean isUpdating = false;

    public boolean isHomeMessage = false;

    public Constants.STATION_NAME StationType = Constants.STATION_NAME.REPRESENTATIVE;
    public Constants.MODULE_TYPE moduleType = Constants.MODULE_TYPE.REPAIR;

    public void setMainActivity(PushDemoActivity activity) {
        mPustTestActivity = activity;
    }

    public PushDemoActivity getMainActivity() {
        return mPustTestActivity;
    }

    /**
     * The constructor runs before onCreate, so instance() already works at that point while
     * getApp() would still return null.
     */
    public AppApplication() {
        _instance = this;
    }

    public static ImagePicker getImagePicker() {
        return imagePicker;
    }

    public static Activity getActivity() {
        return mActivity;
    }

    //获取本类的唯一实例
    public synchronized static AppApplication getApp() {
        return mAppApplication;
    }

    /**
     * Unlike getApp, this never returns null: if the constructor has not run yet, it throws
     * IllegalStateException instead.
     */
    public static AppApplication instance() {
        if (_instance == null) {
            throw new IllegalStateException("Application not init!!!");
        }
        return _instance;
    }

    @Override
    public void onCreate() {
        // The LitePalApplication base setup runs first, before any of the SDK initializers below
        // use this context.
        super.onCreate();
        mContext = this;
        mAppApplication = this;
        // Each init call runs in this order on the main thread; only initPush and initMJ catch
        // their own failures, so an exception from the others aborts startup.
        initPush();
        initImagePicker();
        initNoHttp();
        initTencentIm();
        initMJ();
        // Bug report
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        // Only onActivityResumed does any work; every other lifecycle event is ignored.
        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                mActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Any exception from JPush setup is logged and swallowed so that the remaining initializers
     * still run.
     */
    private void initPush() {
        try {
            //极光推送
            Log.e(TAG, "===" + Util.brand);
            JPushInterface.setDebugMode(true);    // 设置开启日志
            JPushInterface.init(this);            // 初始化 JPush


        } catch (Exception e) {
            Log.e(TAG, e + "===" + e.getMessage());
        }
    }

    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
    }

    /**
     * Both timeouts are 20 * 1000 = 20000 ms, i.e. 20 seconds, for every NoHttp request, which is
     * carried out through OkHttp.
     */
    private void initNoHttp() {
        //初始化网路请求
        InitializationConfig config = InitializationConfig.newBuilder(this)
                .connectionTimeout(20 * 1000)
                .readTimeout(20 * 1000)
                .networkExecutor(new OkHttpNetworkExecutor())
                .build();
        NoHttp.initialize(config);
        Logger.setDebug(true); // 开启NoHttp的调试模式, 配置后可看到请求过程、日志和错误信息。
        Logger.setTag("NoHttpSample"); // 设置NoHttp打印Log的TAG。
    }

    // 初始化腾讯云Im
    public void initTencentIm() {
        // 只能主进程初始化
        if (SessionWrapper.isMainProcess(getApplicationContext())) {
            long start = System.currentTimeMillis();
            TUIKit.init(this, 0, BaseUIKitConfigs.getDefaultConfigs());
            // Both printouts measure from the same start, so the second figure is the total time
            // for TUIKit.init plus customConfig, not customConfig alone.
            System.out.println(">>>>>>>>>>>>>>>>>>" + (System.currentTimeMillis() - start));

            // Must come after TUIKit.init, because customConfig reads TUIKit.getBaseConfigs().
            customConfig();
            System.out.println(">>>>>>>>>>>>>>>>>>" + (System.currentTimeMillis() - start));
        }
        Log.d("tencentim", "初始化腾讯云Im");
    }

    private void initMJ() {
        try {
            // A LicenseNotFoundException is only printed, so the app keeps starting even when the
            // SDK has no license.
            MJSdkService.getInstance().init(this, "YOUR_MJ_SDK_LICENSE_KEY", null);
        } catch (LicenseNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when TUIKit has no base configs. Otherwise it installs a listener whose
     * onForceOffline shows a toast and sends the BROADCAST_IM_FORCE_OFFLINE broadcast from the
     * application context.
     */
    private void customConfig() {
        if (TUIKit.getBaseConfigs() != null) {
            TUIKit.getBaseConfigs().setIMEventListener(new IMEventListener() {
                @Override
                public void onForceOffline() {
                    UIUtils.toastLongMessage("好享服提示：您的账号已在其它终端登录");
                    sendBroadcast(new Intent("BROADCAST_IM_FORCE_OFFLINE"));
                }
            });
        }
    }

}
