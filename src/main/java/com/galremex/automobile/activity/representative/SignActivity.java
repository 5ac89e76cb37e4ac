/*
 * Collects a handwritten signature from a web page shown in a WebView, uploads it, and returns the
 * uploaded URL to the caller under RETURN_SIGN. The page calls JsApi.getSignBase64FromJs with the
 * image as base64. The string is stored in signBase64, passed to ImageUtil.saveSignImg when
 * storage permission is held, and the resulting path is posted to mainHandler, which starts the
 * upload. Without the permission, a request is made first, and the granted callback repeats the
 * save from the stored signBase64.
 */
package com.galremex.automobile.activity.representative;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.galremex.automobile.R;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.CommonLogic;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ImageUtil;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.LoadingDialog;
import com.galremex.automobile.view.MyWebView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * @desc 签名
 */
public class SignActivity extends Activity {

    /**
     * Result-intent key that carries the uploaded signature URL.
     */
    public static final String RETURN_SIGN = "RETURN_SIGN";

    @BindView(R.id.webView)
    MyWebView webView;

    private Context mContext;
    private LoadingDialog loadingDialog;

    /**
     * Kept between the JavaScript call and the permission callback, because the callback has no
     * other way to reach the signature.
     */
    private String signBase64;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes the activity when the user touches outside its window bounds.
        setFinishOnTouchOutside(true);

        setContentView(R.layout.alert_dialog_sign);
        //View界面绑定
        ButterKnife.bind(this);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessageText("加载中...");

        init();
    }

    private void init() {
        mContext = this;

        initWebView();
    }

    private void initWebView() {
        //WebView的操作
        webView.setJavascriptInterface(new JsApi());
        // The cache is cleared and disabled so the signature page is loaded fresh each time it
        // opens.
        webView.clearCache(true);
        //不使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(Urls.SIGN);//H5地址
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    // 继承自Object的类
    class JsApi {
        /**
         * Called from the page through the dsbridge interface on a non-main thread. That is why
         * the path is posted to mainHandler instead of starting the upload here. getString throws
         * JSONException if msg has no signBase64 key.
         */
        @JavascriptInterface
        void getSignBase64FromJs(JSONObject msg, CompletionHandler<JSONObject> handler) throws JSONException {
            signBase64 = msg.getString("signBase64");
            // 判断是否获得了存储权限
            if (AndPermission.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                try {
                    String imagePath = ImageUtil.saveSignImg(signBase64);
                    // A blank path means nothing was saved, so no upload starts.
                    if (!StringUtil.isBlank(imagePath)) {
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = imagePath;
                        mainHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    // A failure while saving is only printed, and the screen stays open.
                    e.printStackTrace();
                }
            } else {
                // After permission is granted, getPermissionYes repeats the save.
                requestWriteSdkPermission();
            }
        }
    }

    private void uploadImage(String imagePath) {
        // The URL from the upload result is what the caller receives.
        CommonLogic.uploadPic(imagePath, true, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                // The cast relies on uploadPic delivering a CommonResult on success.
                CommonResult result = (CommonResult) o;

                Intent intent = new Intent();
                intent.putExtra(RETURN_SIGN, result.getUrl());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    /**
     * Exceptions from showing the dialog are caught and printed so they do not break the upload
     * flow.
     */
    private void showPd() {
        try {
            // The isShowing check keeps repeated starts from showing the dialog again.
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissPd() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The no-argument Handler is tied to the thread that builds the activity, which is the main
     * thread, so uploadImage and its dialog run there.
     */
    private Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message code 1, which carries a saved image path, is handled.
            if (msg.what == 1) {
                uploadImage((String) msg.obj);
            }
        }
    };

    // 请求读取内存存储SD卡权限
    private void requestWriteSdkPermission() {
        // Request code 1111 links this request to the @PermissionYes and @PermissionNo methods
        // below. callback(this) makes AndPermission look for them on this activity.
        AndPermission.with(this).requestCode(1111)
                .permission(Permission.STORAGE)
                .callback(this)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框；这样避免用户勾选不再提示。
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(mContext, rationale).show();
                    }
                })
                .start();
    }

    @PermissionYes(1111)
    private void getPermissionYes(List<String> grantedPermissions) {
        try {
            String imagePath = ImageUtil.saveSignImg(signBase64);
            if (!StringUtil.isBlank(imagePath)) {
                Message message = Message.obtain();
                message.what = 1;
                message.obj = imagePath;
                mainHandler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 申请权限失败。
    @PermissionNo(1111)
    private void getPermissionNo(List<String> deniedPermissions) {
        // A denial only shows a toast asking the user to enable storage in settings. Nothing is
        // saved or uploaded.
        ToastUtil.showMessage("无存储权限, 请前往设置中心开启权限");
    }

}
