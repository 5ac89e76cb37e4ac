/*
 * Calls the store-management web service for app setup: checking for a newer app version, looking
 * up a store name by id, reading the store bound to a phone, and binding or unbinding a store.
 * Each method posts form fields to a fixed absolute address, parses the reply into a result model,
 * and queues the request through the CallServer singleton with what id 0. Start, failure and
 * finish are relayed to the caller's AutoCallback. Success is forwarded only for accepted status
 * codes, which here centre on 1 rather than the 100 used by IMLogic. Rejected statuses show the
 * server's info text as a toast, except in the version check.
 */
package com.galremex.automobile.dao;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.galremex.automobile.model.apimodel.APIM_CommonAppVersion;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.CallServer;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.ToastUtil;

/**
 * Holds no fields, so the static methods share no state other than the CallServer queue they
 * submit to.
 */
public class InitializeManageLogic {

    /**
     *
     * 最新版是否需升级
     * @param callback 回调
     */
    public static void common_app_new_version(final HttpRequest.AutoCallback callback){
        StringRequest request = new StringRequest("https://service.example/app/BusinessUnit/UserInterface/BPO_InitializeManage.asmx/common_app_new_version", RequestMethod.POST);
        // systemKind and businessKind are fixed at 1 for every version check, so the server always
        // compares against the same app line.
        request.add("systemKind", 1);
        request.add("businessKind", 1);

        SimpleResponseListener listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);

                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // The reply is parsed into APIM_CommonAppVersion, while every other method here
                // uses CommonResult.
                APIM_CommonAppVersion result = JsonUtil.jsonToObject(response.get(), APIM_CommonAppVersion.class);

                if (null == result){
                    return;
                }

                // Only status 1 reaches the caller. Any other status produces neither a callback
                // nor a toast, so the caller sees just onStart and onFinish.
                if(result.getStatus() == 1)
                    callback.onSucceed(result);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);

                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);

                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    /**
     *
     * 门店名
     * @param callback 回调
     */

    public static void get_buseineeName_byID(String businessID,final HttpRequest.AutoCallback callback){
        StringRequest request = new StringRequest("https://service.example/app/BusinessUnit/UserInterface/BPO_InitializeManage.asmx/get_buseineeName_byID", RequestMethod.POST);

        // The store id is the only parameter, and no stored user info is added to this lookup.
        request.add("businessID",businessID);

        SimpleResponseListener listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);

                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);

                if (null == result){
                    return;
                }

                // Status 1 hands the CommonResult holding the name to the caller. Any other status
                // shows getInfo as a toast and gives no success callback.
                if(result.getStatus() == 1)
                    callback.onSucceed(result);
                else
                    ToastUtil.showMessage(result.getInfo());
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);

                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);

                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    /**
     *
     * 门店信息
     * @param callback 回调
     */

    public static void get_bandInfo_byPhoneID(String phoneID,final HttpRequest.AutoCallback callback){
        StringRequest request = new StringRequest("https://service.example/app/BusinessUnit/UserInterface/BPO_InitializeManage.asmx/get_bandInfo_byPhoneID", RequestMethod.POST);

        // The phone id identifies the device or user whose bound store is requested.
        request.add("phoneID",phoneID);

        SimpleResponseListener listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);

                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);

                if (null == result){
                    return;
                }

                // Both status 0 and status 1 are forwarded to onSucceed, so callers must check
                // getStatus to tell them apart. Only other codes show the info toast.
                if(result.getStatus() == 1 || result.getStatus() == 0)
                    callback.onSucceed(result);
                else
                    ToastUtil.showMessage(result.getInfo());
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);

                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);

                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    /**
     *
     * 绑定门店
     * @param callback 回调
     */
    public static void band_business(String businessID,String businessPassWord,String phoneID,final HttpRequest.AutoCallback callback){
        StringRequest request = new StringRequest("https://service.example/app/BusinessUnit/UserInterface/BPO_InitializeManage.asmx/band_business", RequestMethod.POST);

        request.add("businessID",businessID);
        // The store password is sent as a form field together with the store id and the phone id.
        request.add("businessPassWord",businessPassWord);
        request.add("phoneID",phoneID);

        SimpleResponseListener listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);

                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);

                if (null == result){
                    return;
                }

                // Only status 1 counts as a successful bind. Any other status, such as a rejected
                // password, reaches the user only as the server's info toast.
                if(result.getStatus() == 1)
                    callback.onSucceed(result);
                else
                    ToastUtil.showMessage(result.getInfo());
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);

                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);

                callback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, listener);
    }

    /**
     *
     * 解除门店绑定
     * @param callback 回调
     */
    public static void remove_band_business(String phoneID,final HttpRequest.AutoCallback callback){
        StringRequest request = new StringRequest("https://service.example/app/BusinessUnit/UserInterface/BPO_InitializeManage.asmx/remove_band_business", RequestMethod.POST);

        // Unbinding is keyed only by phone id, and no store id or password is sent.
        request.add("phoneID",phoneID);

        SimpleResponseListener listener = new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);

                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);

                if (null == result){
                    return;
                }

                // Status 1 confirms the unbind to the caller. Any other status shows the info text
                // and leaves the caller with just onStart and onFinish.
                if(result.getStatus() == 1)
                    callback.onSucceed(result);
                else
                    ToastUtil.showMessage(result.getInfo());
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);

                callback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);

                callback.onFinish();
            }
        };

        // Queued with what id 0 like every other request here; the listener ignores that id.
        CallServer.getInstance().request(0, request, listener);
    }

}
