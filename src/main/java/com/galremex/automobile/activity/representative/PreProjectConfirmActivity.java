/*
 * Shows the services and goods of an appointment as checkable lists, totals the checked ones, and
 * submits the customer's handwritten signature together with that selection. A signing page in the
 * DWebView hands the signature back as base64 through JsApi. It is saved to a file, after a
 * storage permission request if needed, and posted to mainHandler. The file is then uploaded, and
 * the returned image URL goes to one of two apply requests, chosen by the screen that opened this
 * one. tagBase64 is shared by every step of that chain: it blocks a repeated signature and is
 * cleared where the chain stops, so the customer can sign again. The adapters built in initData
 * must exist before initView, initListener or countMoney use them.
 */
package com.galremex.automobile.activity.representative;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.representative.GoodsAdapter;
import com.galremex.automobile.adapter.representative.ProjectAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.CommonLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_AppointProject;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ImageUtil;
import com.galremex.automobile.util.RxTextTool;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class PreProjectConfirmActivity extends BaseActivity {
    
    //项目小计与商品小计
    private double projectMoney, productMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.webView)
    DWebView webView;
    
    /**
     * Latest signature received from the page, kept in a field so getPermissionYes can save it
     * after the permission dialog returns.
     */
    private String signBase64;
    /**
     * Holds the last signature handled. It starts as "" so the first non-empty signature is always
     * processed, and a repeated callback with the same data is ignored until an attempt that did
     * not succeed resets it.
     */
    private String tagBase64 = "";
    
    /**
     * Intent extra keys read in initData; the value under INTENT_FROM is compared with
     * RepairProgressActivity's simple class name to pick both the title and the apply request.
     */
    public final static String INTENT_APPOINT_PROJECT = "INTENT_APPOINT_PROJECT";
    public final static String INTENT_APPOINT_ID = "INTENT_APPOINT_ID";
    public final static String INTENT_FROM = "INTENT_FROM";
    public final static String INTENT_OFFLINE_NO_CONFIRMED_PROJECT = "INTENT_OFFLINE_NO_CONFIRMED_PROJECT";//线下无预检确认服务
    
    @BindView(R.id.listView_project)
    ListView listViewProject;
    @BindView(R.id.listView_goods)
    ListView listViewProduct;
    
    @BindView(R.id.ll_project_head)
    LinearLayout llProjectHead;
    @BindView(R.id.ll_product_head)
    LinearLayout llProductHead;
    @BindView(R.id.tv_project_tip)
    TextView tvProjectTip;
    @BindView(R.id.tv_product_tip)
    TextView tvProductTip;
    
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    @BindView(R.id.ll_project_tip)
    LinearLayout llProjectTip;
    @BindView(R.id.ll_product_tip)
    LinearLayout llProductTip;
    
    private ProjectAdapter projectAdapter;
    private GoodsAdapter goodsAdapter;
    
    private String appointID;
    private M_AppointProject appointProject;
    private String from;
    private boolean offlineNoConfirmedProject;//线下无预检确认服务项目
    private double totalMoney; //合计
    
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_preproject_confirm);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    
    @Override
    public void initData() {
        appointID = getIntent().getStringExtra(INTENT_APPOINT_ID);
        // The appointment object is required: its project and product lists are dereferenced just
        // below, so a missing extra fails here.
        appointProject = (M_AppointProject) getIntent().getSerializableExtra(INTENT_APPOINT_PROJECT);
        from = getIntent().getStringExtra(INTENT_FROM);
        offlineNoConfirmedProject = getIntent().getBooleanExtra(INTENT_OFFLINE_NO_CONFIRMED_PROJECT, false);
        
        // Every item starts checked, so the first totals cover the whole appointment, and
        // unticking a row removes it from both the totals and the submitted selection.
        for (M_Project mProject : appointProject.getProjectList()) {
            mProject.setCheckedForDel(true);
        }
        //服务项目适配
        projectAdapter = new ProjectAdapter(mContext, appointProject.getProjectList());
        projectAdapter.setEdit(true);
        listViewProject.setAdapter(projectAdapter);
        
        for (M_Product mProduct : appointProject.getProductList()) {
            mProduct.setCheckedForDel(true);
        }
        //商品适配
        goodsAdapter = new GoodsAdapter(mContext, appointProject.getProductList());
        goodsAdapter.setEdit(true);
        listViewProduct.setAdapter(goodsAdapter);
        
        initWebView();
        
    }
    
    @Override
    public void initView() {
        // From RepairProgressActivity the screen adds service items; any other caller, including
        // one that set no INTENT_FROM, gets the pre-inspection title.
        if (RepairProgressActivity.class.getSimpleName().equals(from)) {
            lhTvTitle.setText("新增服务项目");
        } else
            lhTvTitle.setText("新增预检项目");
        
        // Section visibility is judged on all items, not just checked ones, so a section stays
        // visible after all its rows are unticked; this runs only once, not on check changes.
        hideOrShow();
        countMoney();
    }
    
    /**
     * Recomputes both subtotals from zero over the checked items only, so it can run after any
     * toggle. A checked project of quantity 2 at 50 carrying one part of 1 at 30 adds 2*50 + 1*30
     * = 130; a checked product of quantity 3 at 10 adds 30 to the goods subtotal and 3 to the
     * count, giving a total of 160.
     */
    private void countMoney() {
        projectMoney = 0.00d;
        for (M_Project mProject : projectAdapter.getCheckedForDelData()) {
            projectMoney += mProject.getProjectNum() * mProject.getProjectMoney_new();
            // Parts attached to a project are charged inside the project subtotal; a null or empty
            // part list adds nothing.
            if (!ListUtils.isEmpty(mProject.getProductList())) {
                for (M_Product mProduct : mProject.getProductList()) {
                    projectMoney += mProduct.getProductNum() * mProduct.getProductMoney_new();
                }
            }
        }
        RxTextTool.getBuilder("", mContext)
                .append("共" + projectAdapter.getCheckedForDelData().size() + "项服务，项目小计")
                .setForegroundColor(ColorUtil.getColor(R.color.font_black_222))
                .append(Convert.getMoneyString3(projectMoney))
                .setForegroundColor(ColorUtil.getColor(R.color.theme_orange))
                .setProportion(1.5f)
                .into(tvProjectTip);
        
        productMoney = 0.00d;
        // The service line counts checked projects, while the goods line counts units, summing
        // quantities rather than rows.
        int productCount = 0;
        for (M_Product mProduct : goodsAdapter.getCheckedForDelData()) {
            productMoney += mProduct.getProductNum() * mProduct.getProductMoney_new();
            productCount += mProduct.getProductNum();//计算商品总数量
        }
        
        RxTextTool.getBuilder("", mContext)
                .append("共" + productCount + "件商品，商品小计")
                .setForegroundColor(ColorUtil.getColor(R.color.font_black_222))
                .append(Convert.getMoneyString3(productMoney))
                .setForegroundColor(ColorUtil.getColor(R.color.theme_orange))
                .setProportion(1.5f)
                .into(tvProductTip);
        
        //将共计金额更新
        totalMoney = projectMoney + productMoney;
        tvMoney.setText(Convert.getMoneyString3(totalMoney));
    }
    
    @Override
    public void initListener() {
        
        // Both adapters report every tick change here so the three amounts stay in step with the
        // checked rows; goodsAdapter takes ProjectAdapter's callback type.
        projectAdapter.setOnCheckChanged(new ProjectAdapter.OnCheckChanged() {
            @Override
            public void checkChanged() {
                countMoney();
            }
        });
        goodsAdapter.setOnCheckChanged(new ProjectAdapter.OnCheckChanged() {
            @Override
            public void checkChanged() {
                countMoney();
            }
        });
    }
    
    /**
     * 是否显示项目和商品
     */
    private void hideOrShow() {
        if (projectAdapter.getData().isEmpty()) {
            llProjectHead.setVisibility(View.GONE);
            tvProjectTip.setVisibility(View.GONE);
            llProjectTip.setVisibility(View.GONE);
        } else {
            llProjectHead.setVisibility(View.VISIBLE);
            tvProjectTip.setVisibility(View.VISIBLE);
            llProjectTip.setVisibility(View.VISIBLE);
        }
        if (goodsAdapter.getData().isEmpty()) {
            llProductHead.setVisibility(View.GONE);
            tvProductTip.setVisibility(View.GONE);
            llProductTip.setVisibility(View.GONE);
        } else {
            llProductHead.setVisibility(View.VISIBLE);
            tvProductTip.setVisibility(View.VISIBLE);
            llProductTip.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * 加载webView
     */
    private void initWebView() {
        // The bridge object is registered before the page is requested, so the page's script can
        // reach getSignBase64FromJs.
        webView.setJavascriptInterface(new JsApi());
        // Cache is cleared and disabled so the signing page is fetched from Urls.SIGN each time
        // rather than reused from an earlier visit.
        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(Urls.SIGN);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }
    
    /**
     * 图片上传
     *
     * @param filePath 签字图片路径
     */
    private void uploadImage(String filePath) {
        // Uploads the saved signature file; on success the returned URL goes straight to
        // customerConfirm, whose own request shows the progress dialog again.
        CommonLogic.uploadPic(filePath, true, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }
            
            @Override
            public void onSucceed(Object obj) {
                CommonResult result = (CommonResult) obj;
                customerConfirm(result.getUrl());
            }
            
            @Override
            public void onFailed() {
                // Cleared so the same signature, sent again by the page, is accepted for another
                // try.
                tagBase64 = "";
                ToastUtil.showNetErrorMessage();
            }
            
            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }
    
    /**
     * 客户确认
     *
     * @param confirmUrl 客户签字图片
     */
    private void customerConfirm(String confirmUrl) {
        // Two submit paths: from RepairProgressActivity the server gets the checked and the
        // unchecked guids as four separate strings; from any other caller it gets the checked
        // items as an M_AppointProject.
        if (RepairProgressActivity.class.getSimpleName().equals(from)) {
            //选中的服务项目guid
            String isChargedProjectGuids = "";
            // Each guid is followed by ';' and the trailing one is cut below, so checked projects
            // a and b become "a;b", and an empty selection stays "".
            for (M_Project mProject : projectAdapter.getCheckedForDelData()) {
                String projectGuid = mProject.getProjectGuid();
                isChargedProjectGuids += projectGuid + ";";
            }
            //选中的商品guid
            String isChargedProductGuids = "";
            for (M_Product mProduct : goodsAdapter.getCheckedForDelData()) {
                String isChargedProductGuid = mProduct.getProductGuid();
                isChargedProductGuids += isChargedProductGuid + ";";
            }
            //未选中的服务项目guid
            String notChargedProjectGuids = "";
            for (M_Project mProject : projectAdapter.getNoCheckedData()) {
                String projectGuid = mProject.getProjectGuid();
                notChargedProjectGuids += projectGuid + ";";
            }
            //未选中的商品guid
            String notChargedProductGuids = "";
            for (M_Product mProduct : goodsAdapter.getNoCheckedData()) {
                String isChargedProductGuid = mProduct.getProductGuid();
                notChargedProductGuids += isChargedProductGuid + ";";
            }
            //不为空就去除最后";"
            if (isChargedProjectGuids.endsWith(";")) {
                isChargedProjectGuids = isChargedProjectGuids.substring(0, isChargedProjectGuids.length() - 1);
            }
            if (isChargedProductGuids.endsWith(";")) {
                isChargedProductGuids = isChargedProductGuids.substring(0, isChargedProductGuids.length() - 1);
            }
            if (notChargedProjectGuids.endsWith(";")) {
                notChargedProjectGuids = notChargedProjectGuids.substring(0, notChargedProjectGuids.length() - 1);
            }
            if (notChargedProductGuids.endsWith(";")) {
                notChargedProductGuids = notChargedProductGuids.substring(0, notChargedProductGuids.length() - 1);
            }
            
            // No minimum selection applies on this path; empty groups go up as empty strings.
            RepairManageLogic.other_project_apply(
                    appointID, confirmUrl,
                    isChargedProjectGuids, isChargedProductGuids,
                    notChargedProjectGuids, notChargedProductGuids,
                    new HttpRequest.AutoCallback() {
                        @Override
                        public void onStart() {
                            showPd();
                        }
                        
                        @Override
                        public void onSucceed(Object obj) {
                            // The caller gets RESULT_OK and other screens are told through the
                            // BROADCAST_CUSTOMER_CONFIRM_SUCCESS broadcast before this screen
                            // closes.
                            setResult(Activity.RESULT_OK);
                            sendBroadcast(new Intent("BROADCAST_CUSTOMER_CONFIRM_SUCCESS"));
                            finish();
                        }
                        
                        @Override
                        public void onFailed() {
                            ToastUtil.showNetErrorMessage();
                        }
                        
                        @Override
                        public void onFinish() {
                            // tagBase64 is cleared whether the request succeeded or failed, so a
                            // later signature from the page is processed.
                            tagBase64 = "";
                            dismissPd();
                        }
                    });
        } else {
            //线下无预检确认服务状态下,至少得有一个确认服务才能进行后续流程
            if (offlineNoConfirmedProject) {
                // Offline with no confirmed service, at least one project must stay checked;
                // products alone are not enough. Each early return clears tagBase64 so the
                // customer can change the ticks and sign again.
                if (ListUtils.isEmpty(projectAdapter.getCheckedForDelData())) {
                    ToastUtil.showMessage("当前项目不能取消，至少需要一个项目进行派工");
                    tagBase64 = "";
                    return;
                }
            } else {
                // Otherwise a single checked project or product is enough.
                if (ListUtils.isEmpty(projectAdapter.getCheckedForDelData()) && ListUtils.isEmpty(goodsAdapter.getCheckedForDelData())) {
                    ToastUtil.showMessage("请勾选待确认项目或商品");
                    tagBase64 = "";
                    return;
                }
            }
            
            // Only the checked items are sent, along with the guid strings of the original
            // appointment, taken unchanged from the intent object.
            M_AppointProject mAppointProject = new M_AppointProject();
            mAppointProject.setProjectList(projectAdapter.getCheckedForDelData());
            mAppointProject.setProductList(goodsAdapter.getCheckedForDelData());
            //预约时的guid
            mAppointProject.setProductGuids(appointProject.getProductGuids());
            mAppointProject.setProjectGuids(appointProject.getProjectGuids());
            
            RepairManageLogic.appoint_project_apply(appointID, confirmUrl, mAppointProject, new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {
                    showPd();
                }
                
                @Override
                public void onSucceed(Object obj) {
                    setResult(Activity.RESULT_OK);
                    sendBroadcast(new Intent("BROADCAST_CUSTOMER_CONFIRM_SUCCESS"));
                    finish();
                }
                
                @Override
                public void onFailed() {
                    ToastUtil.showNetErrorMessage();
                }
                
                @Override
                public void onFinish() {
                    tagBase64 = "";
                    dismissPd();
                }
            });
        }
    }
    
    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ll_back:
                finish();
                break;
        }
    }
    
    //获得网页签字base64
    class JsApi {
        @JavascriptInterface
        public void getSignBase64FromJs(JSONObject object, CompletionHandler handler) throws JSONException {
            signBase64 = object.getString("signBase64");
            // Same data as the last handled signature: dropped so one signing does not upload
            // twice.
            if (tagBase64.equals(signBase64)) {
                return;
            }
            tagBase64 = signBase64;
            // With storage permission the image is saved here; without it the request dialog runs,
            // and getPermissionYes repeats the save from the stored signBase64.
            if (AndPermission.hasPermission(mContext, Permission.STORAGE)) {
                try {
                    //保存图片
                    String filePath = ImageUtil.saveSignImg(signBase64);
                    if (!StringUtil.isBlank(filePath)) {
                        // The upload is handed to mainHandler instead of being started here, so
                        // uploadImage and its dialogs run on the main thread that owns
                        // mainHandler.
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = filePath;
                        mainHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                requestWriteSdkPermission();
            }
        }
    }
    
    private void requestWriteSdkPermission() {
        AndPermission.with(this)
                .requestCode(1111)
                .permission(Permission.STORAGE)
                .callback(this)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(mContext, rationale).show();
                    }
                })
                .start();
    }
    
    /**
     * Runs after storage is granted and repeats JsApi's save-and-post step on the signature kept
     * in signBase64.
     */
    @PermissionYes(1111)
    private void getPermissionYes(List<String> grantedPermissions) {
        // 权限申请成功回调。
        try {
            //保存图片
            String filePath = ImageUtil.saveSignImg(signBase64);
            if (!StringUtil.isBlank(filePath)) {
                Message message = Message.obtain();
                message.what = 1;
                message.obj = filePath;
                mainHandler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Without storage the signature cannot be saved, so tagBase64 is cleared to let the page send
     * the same signature again.
     */
    @PermissionNo(1111)
    private void getPermissionNo(List<String> deniedPermissions) {
        ToastUtil.showMessage("无存储权限, 请前往设置中心开启权限");
        tagBase64 = "";
    }
    
    /**
     * Created with the activity and bound to the looper of that thread; message 1 carries the
     * saved file path and starts the upload, and other codes are ignored.
     */
    private Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //上传图片
                uploadImage((String) msg.obj);
            }
        }
    };
}
