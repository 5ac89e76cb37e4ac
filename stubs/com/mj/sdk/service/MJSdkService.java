// Stand-in for the parts catalogue SDK's entry: every call passes the licence check first, which
// always refuses, so init throws and each query reports the refusal to its callback.
package com.mj.sdk.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mj.base.App.MJBase;
import com.mj.sdk.bean.QueryPartsByKeyRequesParams;
import com.mj.sdk.bean.RelatedPartsRequesParams;
import com.mj.sdk.callback.QueryCallBack;
import com.mj.sdk.exception.LicenseNotFoundException;

public class MJSdkService {

    private static MJSdkService instance;


    private MJSdkService() {
    }

    public static synchronized MJSdkService getInstance() {
        if (instance == null) {
            instance = new MJSdkService();
        }
        return instance;
    }

    /**
     * @param environmentType "DEV", "UAT" or "RELEASE"; null keeps RELEASE
     * @throws LicenseNotFoundException always, as the licence check refuses
     */
    public void init(Context context, String licenseKey, String environmentType) throws LicenseNotFoundException {
        if (environmentType != null) {
            MJBase.setEnvironmentType(environmentType);
        }
        MJBase.checkLicense();
    }

    public void VINQuery(String vin, int queryType, QueryCallBack callBack) {
        query(callBack);
    }

    public void queryPartEPCImg(String imageName, String prefix, QueryCallBack callBack) {
        query(callBack);
    }

    public void queryRelatedParts(RelatedPartsRequesParams params, QueryCallBack callBack) {
        query(callBack);
    }

    public void queryPartsByKey(QueryPartsByKeyRequesParams params, QueryCallBack callBack) {
        query(callBack);
    }

    /**
     * Reports the licence refusal through callBack.onFail on the main thread; nothing is sent.
     */
    private void query(final QueryCallBack callBack) {
        try {
            MJBase.checkLicense();
        } catch (final LicenseNotFoundException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onFail(e);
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
