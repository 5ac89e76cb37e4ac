/*
 * Holds shared network calls used across modules: an image upload that shrinks large files before
 * sending, and a customer-list request whose endpoint and fields depend on the app's current
 * module type. Both calls build a POST request, queue it on CallServer, and report to an
 * HttpRequest.AutoCallback. That callback receives onSucceed only when the parsed status is 1, and
 * a toast shows the server's info text otherwise.
 */
package com.galremex.automobile.dao;

import android.util.Log;

import com.nanchen.compresshelper.CompressHelper;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.model.apimodel.APIM_UserList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.CallServer;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.ToastUtil;

import java.io.File;

/**
 * Function:公共接口   (包含：上传图片)
 */
public class CommonLogic {
    /**
     * 上传图片
     *
     * @param path 图片的路径
     */
    public static void uploadPic(String path, boolean isNeedCompress, final HttpRequest.AutoCallback callback) {
        // file ends up holding either the compressed copy or the original, and it is the only file
        // that gets uploaded.
        File file = null;
        if (isNeedCompress) {
            File imageFile = new File(path);
            // The threshold is 500 * 1024 = 512000 bytes. A 600 KB image (614400 bytes) is
            // compressed, while a 400 KB image is sent as is. File.length() returns 0 for a
            // missing path, so such a path skips compression.
            if (imageFile.length() > (500 * 1024)) {      //bigger than 500k
                try {
                    file = CompressHelper.getDefault(AppApplication.getContext()).compressToFile(new File(path));
                } catch (Exception e) {
                    e.printStackTrace();
                    // After a compression error the method returns before any request is built, so
                    // the callback receives no onStart or onFinish at all.
                    ToastUtil.showMessage("该图片格式错误，请重新选择！");
                    return;
                }
            } else {
                file = new File(path);
            }
        } else {
            file = new File(path);
        }

        // The upload goes to a fixed upload-service path joined with Urls.Do_upload_pic, not to
        // one of the module base URLs.
        String url = "http://upload.example/ZK/jkgl/BusinessUnit/UserInterface/BPO_InitializeManage.asmx/" + Urls.Do_upload_pic;
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        // The file is wrapped in a FileBinary, which makes the request a multipart upload with the
        // image under the form field filename.
        request.add("filename", new FileBinary(file));

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                // On success the CommonResult is passed on, and any uploaded-file reference in it
                // is for the caller to read.
                CommonResult indexData = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                if (indexData == null) {
                    return;
                }
                if (indexData.getStatus() == 1) {
                    callback.onSucceed(indexData);
                } else {
                    ToastUtil.showMessage(indexData.getInfo());
                }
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
     * 各模块旗下客户列表请求
     *
     * @param type        类型
     * @param pageIndex   当前选择的页码
     * @param searchField 搜索内容
     */
    public static void all_customer_list(int type, int pageIndex, String searchField, final HttpRequest.AutoCallback callback) {
        String url = "";
        int serviceType = -1;
        // The module type picks both the endpoint and, for REPAIR and BEAUTY, a serviceType code.
        // Those two modules share the RepairManage endpoint and are told apart only by that code,
        // 1 or 2.
        switch (AppApplication.getApp().moduleType) {
            //维修保养
            case REPAIR:
                serviceType = 1;
                url = Urls.RepairManage + "service_customer_list";
                break;
            //美容
            case BEAUTY:
                serviceType = 2;
                url = Urls.RepairManage + "service_customer_list";
                break;
            case SELL:
                url = Urls.SaleManage + "customer_list_sale";
                break;
            case WASH:
                url = Urls.WashManage + "customer_list_wash";
                break;
            case MEMBER:
                url = Urls.MemberManage + "customer_list_member";
                break;
            case APPOINT:
                url = Urls.AppointManage + "customer_list_appointment";
                break;
        }
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        request.add("serviceUserID", PreferencesHelper.userManager().getUserID());
        request.add("organizeID", PreferencesHelper.userManager().getUserInfo().getOrganizeOID());
        request.add("type", type);
        // serviceType is added only for REPAIR and BEAUTY, so the -1 starting value is never sent
        // for the other modules.
        if (AppApplication.getApp().moduleType == Constants.MODULE_TYPE.REPAIR || AppApplication.getApp().moduleType == Constants.MODULE_TYPE.BEAUTY) {
            request.add("serviceType", serviceType);
        }
        request.add("page", pageIndex);
        // The page size is fixed at 20 rows, so pageIndex 3 asks for the third block of 20
        // customers.
        request.add("rows", 20);
        request.add("searchFiled", searchField);

        SimpleResponseListener<String> listener = new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                APIM_UserList result = JsonUtil.jsonToObject(response.get(), APIM_UserList.class);
                if (result == null) {
                    // When the body cannot be parsed it is logged under the tag JsonData, and the
                    // caller gets only onFinish.
                    Log.e("JsonData", response.get());
                    return;
                }
                if (result.getStatus() == 1) {
                    callback.onSucceed(result);
                } else {
                    ToastUtil.showMessage(result.getInfo());
                }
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
}
