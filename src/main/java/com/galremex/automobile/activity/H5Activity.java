/*
 * Hosts a web page in a bridged WebView and lets the page drive native screens. initData builds
 * the page URL from the launching intent and app-wide base URLs. initWebView then installs the
 * JsApi bridge object, turns off caching and loads the page. The WebViewClient takes over every
 * navigation: it sends tel links to the dialer, loads other links in place, and forces landscape
 * for a fixed set of report pages. Bridge methods open another activity, hand a picked person back
 * to the caller through setResult and finish, or send a broadcast; the back key is passed to the
 * page while history exists.
 */
package com.galremex.automobile.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.mine.AddressDetailActivity;
import com.galremex.automobile.activity.mine.CardCouponsActivity;
import com.galremex.automobile.activity.representative.RepairRecordActivity;
import com.galremex.automobile.activity.sell.BackOrderActivity;
import com.galremex.automobile.activity.wash.PaySourceActivity;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.IMLogic;
import com.galremex.automobile.model.M_Person;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.MyWebView;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.OnReturnValue;

public class H5Activity extends BaseActivity {

    /**
     * Set by H5Activity_ViewBinding from R.id.webView and set back to null on unbind.
     */
    @BindView(R.id.webView)
    MyWebView webView;

    /**
     * Built once in initData and loaded by initWebView, so any parameter must be appended before
     * initWebView runs.
     */
    private String url;
    /**
     * Read from the INTENT_GROUP_ID extra and used only by getIMPersonsFromJs as the group to add
     * people to; it is null when the extra is absent.
     */
    private String GroupId;

    /**
     * Extra key under which callers pass the page URL; initData reads it without a null check, so
     * the extra is required.
     */
    public static final String INTENT_URL = "INTENT_URL";

    /**
     * Request code for BackOrderActivity; onActivityResult compares against it to decide whether
     * to reload the page.
     */
    private static final int REQ_BACK_ORDER = 0x110;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_h5);
    }

    @Override
    public void initView() {

    }

    /**
     * When the system font scale is not 1, calling getResources applies the reset below before the
     * base class handles the change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if(newConfig.fontScale != 1){
            this.getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Whenever the current font scale differs from 1, a default Configuration is applied, which
     * sets fontScale back to 1. For example, a system scale of 1.3 is reset to 1 on the next call,
     * so text size ignores the user's font setting.
     */
    @Override
    public Resources getResources() {

        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1) //非默认值
        {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            //设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void initData() {
        // Query parameters are added with '&', so the incoming URL must already carry a query
        // string. For example, '.../chargeOrder.html?id=5' on a manager station becomes
        // '...?id=5&isManager=1&url=<BASIC_URL>&imgUrl=<IMG_URL>'.
        url = getIntent().getStringExtra(INTENT_URL);
        if(url.contains("chargeOrder.html")){
            // isManager is 1 only when the app's StationType equals the MANAGER constant; every
            // other station type sends 0.
            boolean isManager = AppApplication.getApp().StationType == Constants.STATION_NAME.MANAGER;
            url += "&isManager=" + (isManager? 1:0);
        }
        // Every page receives the API base and image base URLs, so it can build its own requests
        // and image paths.
        url += "&url=" + Urls.BASIC_URL + "&imgUrl=" + Urls.IMG_URL;

        Log.i("djy",url);
        GroupId = getIntent().getStringExtra("INTENT_GROUP_ID");
        // Runs last because initWebView loads url at once, so url must already be complete.
        initWebView();
    }

    @Override
    public void initListener() {

    }

    private void initWebView() {
        //设置js接口
        webView.setJavascriptInterface(new JsApi());
        // Clearing the cache and using LOAD_NO_CACHE makes every load fetch fresh content instead
        // of a stored copy.
        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            // Called for every resource, not just pages; the '.html' check keeps images and
            // scripts from changing orientation. When getOri returns 1, the five report pages
            // force landscape and any other .html page forces portrait.
            @Override
            public void onLoadResource(WebView view, String url) {
                int ori = getOri();
                getmConfiguration();
                //报表页面横屏，其他页面竖屏
                if (ori == 1) {
                    if (url.contains("saleAchieveBrandReport.html") || url.contains("repairBandReport.html")
                            || url.contains("saleAchieveSaeProjReport.html") || url.contains("memberBandReport.html")
                            || url.contains("saleAchieveCarReport.html")){
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else if(url.contains(".html")) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            }

            // Returning true means the WebView never navigates on its own. Each URL either goes to
            // the dialer or is loaded into this same view, so links never leave the app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //电话格式的解析
                if (url != null && url.startsWith("tel")) {
                    String strTel = url.replace("tel://", "");
                    Intent intentCall = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + strTel));
                    intentCall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentCall);
                }else {
                    view.loadUrl(url);
                }

                // Same orientation rule as in onLoadResource, applied to the navigated URL; a tel
                // URL has no '.html', so it leaves orientation unchanged.
                int ori = getOri();
                getmConfiguration();
                if (ori == 1) {
                    if (url.contains("saleAchieveBrandReport.html") || url.contains("repairBandReport.html")
                            || url.contains("saleAchieveSaeProjReport.html") || url.contains("memberBandReport.html")
                            || url.contains("saleAchieveCarReport.html")){
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else if(url.contains(".html")) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
                return true;
            }
        });

        webView.loadUrl(url);
    }

    /**
     * With no earlier history entry the activity closes. Otherwise the page's
     * ANDROID_BACK_FROM_NATIVE handler decides what back means, so native code never calls goBack;
     * its return value is only logged.
     */
    @Override
    public void onBackPressed() {
        if(!webView.canGoBackOrForward(-1)){
            finish();
        } else {
            webView.callHandler("ANDROID_BACK_FROM_NATIVE", new Object[]{}, new OnReturnValue() {
                @Override
                public void onValue(String retValue) {
                    Log.e("jsbridge===","call succeed,return value is "+retValue);
                }
            });
        }
    }

    /**
     * Methods that page scripts call through DSBridge. Each takes the page's JSON argument; a
     * missing key makes getString or getInt throw JSONException, and the method stops before doing
     * anything.
     */
    class JsApi{

        /**
         * Shared by the methods that start activities and reassigned on each call, so it keeps no
         * state between calls.
         */
        Intent intent;

        @JavascriptInterface
        public void closePageFromJs(JSONObject param, CompletionHandler handler) throws JSONException {
            finish();
        }
        @JavascriptInterface
        public void screenPortrait(JSONObject param, CompletionHandler handler) throws JSONException {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        @JavascriptInterface
        public void lookRepairRecordsFromJs(JSONObject param, CompletionHandler handler) throws JSONException {
            String REPAIRID = param.getString("repairID");
            intent = new Intent(mContext,RepairRecordActivity.class);
            intent.putExtra("INTENT_REPAIR_ID",REPAIRID);
            startActivity(intent);
        }

        @JavascriptInterface
        public void lookAddressDetailFromJs(JSONObject param, CompletionHandler handler) throws JSONException {
            // serviceUserInfo arrives as a JSON string nested in the argument and is parsed into
            // M_User before being put in the intent.
            String USERINFO = param.getString("serviceUserInfo");
            M_User user = JsonUtil.jsonToObject(USERINFO,M_User.class);
            intent = new Intent(mContext,AddressDetailActivity.class);
            intent.putExtra("INTENT_USERINFO",user);
            startActivity(intent);
        }

        @JavascriptInterface
        public void getDispatchPersonsFromJs(JSONObject param, CompletionHandler handler) throws JSONException {
            String DISPATCHPERSON = param.getString("dispatchPersons");
            List<M_Person> personList = JsonUtil.jsonToObjectList(DISPATCHPERSON,M_Person.class);
            Intent intent = new Intent();
            // The cast relies on the list from jsonToObjectList being Serializable; the caller
            // reads it back from the personList extra.
            intent.putExtra("personList", (Serializable) personList);
            setResult(RESULT_OK,intent);
            finish();
        }

        @JavascriptInterface
        public void getPickPersonFromJs(JSONObject param, CompletionHandler handler) throws JSONException {
            String PICKPERSON = param.getString("pickPerson");
            M_Person pickPerson = JsonUtil.jsonToObject(PICKPERSON,M_Person.class);
            Intent intent = new Intent();
            intent.putExtra("pickPerson", pickPerson);
            setResult(RESULT_OK,intent);
            finish();
        }

        @JavascriptInterface
        public void getRepresentativePersonFromJs(JSONObject param, CompletionHandler handler) throws JSONException {
            String PERSON = param.getString("representativePerson");
            M_Person person = JsonUtil.jsonToObject(PERSON,M_Person.class);
            Intent intent = new Intent();
            intent.putExtra("representativePerson", person);
            setResult(RESULT_OK,intent);
            finish();
        }

        @JavascriptInterface
        public void getIntroducePersonFromJs(JSONObject param, CompletionHandler handler) throws JSONException {
            String PERSON = param.getString("introducePerson");
            M_Person person = JsonUtil.jsonToObject(PERSON,M_Person.class);
            Intent intent = new Intent();
            intent.putExtra("introducePerson", person);
            setResult(RESULT_OK,intent);
            finish();
        }

        @JavascriptInterface
        public void callFromJs(JSONObject param, CompletionHandler handler) throws JSONException {
            String telephone = param.getString("telephone");
            Intent intentCall = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + telephone));
            intentCall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intentCall);
        }

        @JavascriptInterface
        public void shortMsgFromJs(JSONObject param, CompletionHandler handler) throws JSONException {

            String telephone = param.getString("telephone");
            // An smsto: URI opens a messaging app addressed to the number.
            Uri uri = Uri.parse("smsto:" + telephone);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(it);
        }

        @JavascriptInterface
        public void lookCardFromJs(JSONObject param, CompletionHandler handler) throws JSONException {
            String appointID = param.getString("appointID");
            intent = new Intent(mContext, CardCouponsActivity.class);
            intent.putExtra("INTENT_APPOINT_ID",appointID);
            // The TypeEnum value tells CardCouponsActivity that it was opened from the repair
            // detail page.
            intent.putExtra("INTENT_TYPE", CardCouponsActivity.TypeEnum.H5_REPAIR_DETAIL);
            startActivity(intent);
        }

        @JavascriptInterface
        public void lookPaySourceFromJs(JSONObject param, CompletionHandler handler) throws JSONException {
            String billID = param.getString("billID");
            Intent intent = new Intent(mContext, PaySourceActivity.class);
            intent.putExtra("INTENT_BILL_ID",billID);
            startActivity(intent);
        }

        @JavascriptInterface
        public void showSaleBackOrderDialogFromJs(JSONObject param, CompletionHandler handler) throws JSONException {
            String SALEID = param.getString("saleID");
            int IS_PRODUCT = param.getInt("isProduct");
            Intent intent = new Intent(mContext,BackOrderActivity.class);
            intent.putExtra("INTENT_SALEID",SALEID);
            intent.putExtra("INTENT_IS_PRODUCT",IS_PRODUCT);
            startActivityForResult(intent,REQ_BACK_ORDER);
        }

        @JavascriptInterface
        public void getIMPersonsFromJs(JSONObject param, CompletionHandler handler) throws JSONException {
            String IMPERSON = param.getString("imPersons");
            List<M_Person> personList = JsonUtil.jsonToObjectList(IMPERSON,M_Person.class);
            IMLogic.AddGroupUsers(GroupId,personList,new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {
                    showNoCancelPd();
                }

                @Override
                public void onSucceed(Object netMark) {
                    ToastUtil.showMessage("加人成功");
                    sendBroadcast(new Intent("BROADCAST_IM_ADD_PERSON_SUCCESS"));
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

        @JavascriptInterface
        public void specialApplySuccess(JSONObject param, CompletionHandler handler) throws JSONException {
            sendBroadcast(new Intent("BROADCAST_SPECIAL_APPLY_SUCCESS"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the back order screen reloads the page so its data shows the change;
        // cancelled or other results are ignored.
        if(resultCode == RESULT_OK && requestCode == REQ_BACK_ORDER){
            webView.reload();
        }
    }
}
