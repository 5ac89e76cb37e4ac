/*
 * Sends images and form parameters to a remote OCR service as NoHttp POST requests, each queued
 * through the shared CallServer instance with request id 0. The recognition methods first pass the
 * image path through getFile, which keeps small files as they are and compresses larger ones. The
 * chosen file is then attached as a multipart "File" part to a URL made of the fixed base plus one
 * of the static endpoint names. Each method builds an anonymous SimpleResponseListener that
 * forwards start, failure and finish to an AutoCallback, and turns a successful body into either a
 * String or a parsed model before calling onSucceed; the ocr_* methods only fix the flag argument
 * or delegate.
 */
package com.galremex.automobile.util;

import android.content.Context;
import android.util.Log;

import cn.trinea.android.common.util.FileUtils;

import com.nanchen.compresshelper.CompressHelper;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.galremex.automobile.model.M_DriverLicense;
import com.galremex.automobile.model.M_IDCard;
import com.galremex.automobile.model.M_Vehicle;

import java.io.File;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpRequest {

    /**
     * Endpoint names appended to the base URL to form each request path; they are public and
     * non-final, so reassigning one changes the URL used by every later call.
     */
    public static String GetCPSB = "GetCPSB";         // 车牌识别
    public static String GetJSZSB = "GetJSZSB";       // 驾驶证识别
    public static String GetXXZSB = "GetXXZSB";       // 行驶证识别
    public static String GetSFZSB = "GetSFZSB";       // 身份证识别
    public static String GetVIN = "GetVIN";           // VIN识别

    /**
     * Callback shape that mirrors NoHttp's listener, passing through the request id and the raw
     * Response; only request() uses it.
     */
    public interface HttpListener<T>{
        void onStart(int what);
        void onSucceed(int what, Response<T> response);
        void onFailed(int what, Response<T> response);
        void onFinish(int what);
    };

    /**
     * Simplified callback for the OCR methods that drops the request id and Response. onSucceed
     * receives a String from plate and VIN recognition, or an M_DriverLicense, M_Vehicle or
     * M_IDCard from the document methods, so callers must cast according to the method they
     * invoked.
     */
    public interface AutoCallback{
        void onStart();
        void onSucceed(Object object);
        void onFailed();
        void onFinish();
    };

    /**
     * POST请求
     */
    public static void request(String path, Map<String, ?> params, HttpListener<String> httpListener){
        // Every entry of params becomes a form field of the POST. The adapter below calls each
        // superclass method before forwarding to httpListener, so callbacks keep NoHttp's order:
        // start, then succeed or failed, then finish.
        StringRequest stringRequest = new StringRequest(path, RequestMethod.POST);
        stringRequest.add(params);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>(){
            @Override
            public void onStart(int what) {
                super.onStart(what);
                httpListener.onStart(what);
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                httpListener.onSucceed(what, response);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                httpListener.onFailed(what, response);
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                httpListener.onFinish(what);
            }
        };

        // Every request in this class is queued with id 0, so the what value handed to listeners
        // cannot tell concurrent requests apart.
        CallServer.getInstance().request(0, stringRequest, simpleResponseListener);
    }


    /**
     * Both entry points always send the flag as true; a caller needing false must call GetXXZSB or
     * GetJSZSB directly.
     */
    public static void ocr_vehicle(Context mContext, String path, AutoCallback autoCallback){
            GetXXZSB(mContext, path, true, autoCallback);
    }
    public static void ocr_driver_license(Context mContext, String path, AutoCallback autoCallback){
            GetJSZSB(mContext, path, true, autoCallback);
    }

    /**
     * 车牌识别
     */
    public static void ocr_vehicle_plate(Context mContext, String path, AutoCallback autoCallback){
        GetCPSB( mContext, path,  autoCallback);
    }

    /**
     * VIN手动拍照识别
     */
    public static void ocr_vin(Context mContext, String path, AutoCallback autoCallback){
        GetVIN( mContext, path,  autoCallback);
    }


    /**
     * Returns the image to upload. A file under 1024000 bytes is used as is, while a larger one is
     * replaced by the copy CompressHelper writes: a 900000-byte photo goes out unchanged, a
     * 3000000-byte photo is compressed first. Any exception shows a toast and yields null, and
     * every caller then returns without invoking any AutoCallback method, so neither onStart nor
     * onFinish is delivered.
     */
    public static File getFile(Context mContext, String path) {
        File file = null;
        try {
            if(FileUtils.getFileSize(path) < 1024000){
                file = new File(path);
            }else{
                file = CompressHelper.getDefault(mContext).compressToFile(new File(path));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showMessage("该图片格式错误，请重新选择！");
        }

        return file;
    }


    /**
     * 车牌识别
     * @param path 图片路径
     */
    public static void GetCPSB(Context mContext, String path, AutoCallback autoCallback) {
        final File file = getFile(mContext,path);

        if(file == null){
            return;
        }

        StringRequest request;
        // The URL is the fixed base plus the GetCPSB constant; the image goes in a multipart part
        // named File, and no other field is sent.
        request = new StringRequest("https://ocr.example/api/TPSB/" + GetCPSB, RequestMethod.POST);

        request.add("File", new FileBinary(file));

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                autoCallback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // The raw body is written to logcat under a fixed tag before parsing, as in each
                // of the parsing methods.
                Log.i("djy", response.get());
                try {
                    // Expects a JSON object with a plates array and takes the txt string of its
                    // first entry, so {"plates":[{"txt":"X"}]} yields onSucceed("X"). An empty
                    // array, a missing plates key, a non-object body or a missing txt ends in
                    // onFailed, through either the else branch or the JSONException catch.
                    JSONObject jsonObject = new JSONObject(response.get());
                    JSONArray jsonArray = jsonObject.getJSONArray("plates");

                    if (jsonArray != null && jsonArray.length() > 0) {
                        JSONObject object = jsonArray.getJSONObject(0);
                        String vehicle_licence = object.getString("txt");

                        autoCallback.onSucceed(vehicle_licence);
                    }else{
                        autoCallback.onFailed();
                    }

                } catch (JSONException e) {
                    autoCallback.onFailed();

                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                autoCallback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                autoCallback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }


    /**
     * OCR驾驶证识别
     */
    public static void GetJSZSB(Context mContext, String path,  boolean isZZ, AutoCallback autoCallback) {
        final File file = getFile(mContext,path);
        if(file == null){
            return;
        }

        StringRequest request;
        request = new StringRequest("https://ocr.example/api/TPSB/" + GetJSZSB, RequestMethod.POST);
        request.add("File", new FileBinary(file));
        // iszz is sent as a form field holding the boolean; the ocr_* entry points always pass
        // true.
        request.add("iszz", isZZ);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                autoCallback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                Log.i("djy", response.get());
                // The body is mapped straight onto M_DriverLicense; when the parsed object is null
                // only a retry toast is shown, onSucceed and onFailed are both skipped, and
                // onFinish still follows.
                M_DriverLicense obj = JsonUtil.jsonToObject(response.get(), M_DriverLicense.class);
                if (obj == null) {
                    ToastUtil.showMessage("未识别成功！请重试");
                } else {
                    autoCallback.onSucceed(obj);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                autoCallback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                autoCallback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }


    /**
     * OCR行驶证识别
     */
    public static void GetXXZSB(Context mContext, String path,  boolean isZZ, AutoCallback autoCallback) {
        final File file = getFile(mContext,path);
        if(file == null){
            return;
        }

        StringRequest request;
        request = new StringRequest("https://ocr.example/api/TPSB/" + GetXXZSB, RequestMethod.POST);
        request.add("File", new FileBinary(file));
        request.add("iszz", isZZ);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                autoCallback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                Log.i("djy", response.get());
                // Success needs a parsed M_Vehicle whose engine number, plate number and VIN are
                // all non-blank. A result with an empty VIN, for example, shows the retry toast
                // instead of calling onSucceed, and in neither toast case is onFailed called.
                M_Vehicle obj = JsonUtil.jsonToObject(response.get(), M_Vehicle.class);
                if (obj == null) {
                    ToastUtil.showMessage("未识别成功！请重试");
                } else if(StringUtils.isBlank(obj.getEngine_num()) || StringUtils.isBlank(obj.getPlate_num()) || StringUtils.isBlank(obj.getVin())){
                    ToastUtil.showMessage("未识别成功！请重试");
                }else {
                    autoCallback.onSucceed(obj);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                autoCallback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                autoCallback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }



    /**
     * OCR身份证识别
     */
    public static void GetSFZSB(Context mContext, String path,  boolean isZM, AutoCallback autoCallback) {
        final File file = getFile(mContext,path);
        if(file == null){
            return;
        }

        StringRequest request;
        request = new StringRequest("https://ocr.example/api/TPSB/" + GetSFZSB, RequestMethod.POST);
        request.add("File", new FileBinary(file));
        // The flag here goes out under the field name iszm rather than iszz.
        request.add("iszm", isZM);

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                autoCallback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                Log.i("djy", response.get());
                // As in GetJSZSB, a null parse only shows the toast, and no individual M_IDCard
                // field is checked.
                M_IDCard obj = JsonUtil.jsonToObject(response.get(), M_IDCard.class);
                if (obj == null) {
                    ToastUtil.showMessage("未识别成功！请重试");
                } else {
                    autoCallback.onSucceed(obj);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                autoCallback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                autoCallback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

    /**
     * VIN单独拍照识别
     */
    public static void GetVIN(Context mContext, String file, AutoCallback autoCallback) {

        // Here the parameter named file is a path string, and newFile holds the file that getFile
        // chose.
        final File newFile = getFile(mContext,file);
        if(newFile == null){
            return;
        }

        StringRequest request;
        request = new StringRequest("https://ocr.example/api/TPSB/" + GetVIN, RequestMethod.POST);
        request.add("File", new FileBinary(newFile));

        SimpleResponseListener<String> simpleResponseListener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                autoCallback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // The body is passed to onSucceed as the raw String with no parsing or blank
                // check, so any successful HTTP response is delivered as the recognised VIN.
                autoCallback.onSucceed(response.get());
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                autoCallback.onFailed();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                autoCallback.onFinish();
            }
        };

        CallServer.getInstance().request(0, request, simpleResponseListener);
    }

}
