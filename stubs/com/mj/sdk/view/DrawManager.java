// Stand-in for the parts catalogue SDK: holds the car and listener for circle queries on DrawPartView.
package com.mj.sdk.view;

import android.os.Handler;
import android.os.Looper;

import com.mj.base.App.MJBase;
import com.mj.sdk.bean.CarInfo;
import com.mj.sdk.exception.LicenseNotFoundException;

public class DrawManager {

    private static DrawManager instance;

    private CarInfo carInfo;
    private OnDrawQueryListener onDrawQueryListener;

    private DrawManager() {
    }

    public static synchronized DrawManager getInstance() {
        if (instance == null) {
            instance = new DrawManager();
        }
        return instance;
    }

    public void init(CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public void setOnDrawQueryListener(OnDrawQueryListener listener) {
        onDrawQueryListener = listener;
    }

    /**
     * Called by DrawPartView when a circle is finished: the listener hears beforeQueryDraw, then
     * the licence refusal through onDrawQueryFailure.
     */
    void queryDraw() {
        final OnDrawQueryListener listener = onDrawQueryListener;
        if (listener == null) {
            return;
        }
        listener.beforeQueryDraw();
        try {
            MJBase.checkLicense();
        } catch (final LicenseNotFoundException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onDrawQueryFailure(e);
                }
            });
        }
    }

    /**
     * Runs r on the main thread; the handler is made per call so it always uses the current main
     * looper.
     */
    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
