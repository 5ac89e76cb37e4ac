/*
 * Runs the settlement screen for an online repair order. On first resume it loads the order's
 * online service data, the offline billing data (kept in appointInfo) and the pay info, fills both
 * header views and the service and product lists, and then asks the server for the amount to pay.
 * Picking cards, other discounts or a new vehicle identity each triggers another price request.
 * Confirming checks the customer's account and after-pay powers against that amount. It may then
 * route through a signature or QR-code authorization, and finally either opens a payment-type
 * screen or submits directly. Child screens report back through onActivityResult, keyed by the
 * request codes.
 */
package com.galremex.automobile.activity.representative;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.myuluo.zxing.CaptureActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.ChoosePayTypeActivity;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.mine.CardCouponsActivity;
import com.galremex.automobile.adapter.representative.CommitBalanceAdapter;
import com.galremex.automobile.adapter.representative.CommitBalanceProductAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Appoint;
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.M_BalanceReq;
import com.galremex.automobile.model.M_Card;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.M_Service;
import com.galremex.automobile.model.apimodel.APIM_OnlineInfo;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.RxTextTool;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.HeaderAutoIdentityView;
import com.galremex.automobile.view.HeaderCommitBalanceView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommitBalanceOnlineActivity extends BaseActivity {

    /**
     * Key for the int extra read in initData. A value of 6 stops the success broadcast that
     * otherwise follows the first load.
     */
    public static final String INTENT_STATE = "INTENT_STATE";

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.lv_service_online)
    FixedListView lvServiceOnline;
    @BindView(R.id.ll_content_money)
    LinearLayout llContentMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.ll_auto_identity)
    LinearLayout llAutoIdentity;
    @BindView(R.id.lv_service)
    FixedListView lvService;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    @BindView(R.id.lv_product)
    FixedListView lvProduct;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;

    private HeaderCommitBalanceView headerCommitBalanceView;
    private HeaderAutoIdentityView headerAutoIdentityView;
    /**
     * Order id from the launching intent. It is passed to every request, to both header views and
     * to the card screen.
     */
    private String appointID;
    /**
     * Vehicle identity sent with price, confirm and identity requests. It is null until the first
     * load or a change succeeds, and requests then send an empty string instead.
     */
    private M_AutoIdentity autoIdentity;
    /**
     * Offline-service part of the latest server response. Several handlers dereference it, so they
     * only work after a load has succeeded; the confirm click returns early while it is null.
     */
    private M_Appoint appointInfo;
    private CommitBalanceAdapter serviceAdapter;
    private CommitBalanceProductAdapter productAdapter;
    /**
     * -1 when the launching intent carries no INTENT_STATE extra.
     */
    private int state;
    /**
     * False until the first updateView. It decides whether onResume does a full load or a refresh,
     * and whether updateView builds the whole screen.
     */
    private boolean init;
    private List<M_Project> chooseProjectList = new ArrayList<>();//选择的服务
    private List<M_Product> chooseProductList = new ArrayList<>();//选择的商品
    /**
     * The HasCard lists start with the same elements as the base lists and are replaced by what
     * the card screen returns. The base lists keep what the server sent, so the card screen can be
     * restarted from scratch.
     */
    private List<M_Project> chooseProjectHasCardList = new ArrayList<>();//选择的服务，但是可能包含用次卡
    private List<M_Product> chooseProductHasCardList = new ArrayList<>();//选择的商品，但是可能包含用次卡
    private List<M_Card> applyCardList = new ArrayList<>();//申请次卡
    /**
     * Empty unless the signature screen returned a picture; it is sent with the confirm request.
     */
    private String signPic = "";
    /**
     * Request codes matched in onActivityResult; each child screen needs its own value.
     */
    private static final int REQ_CARD = 0x110;
    private static final int REQ_RED = 0x120;
    private static final int REQ_CONFIRM = 0x150;
    private static final int REQ_SIGN = 0x140;
    private static final int REQ_SCAN = 0x141;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_commit_balance_online);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        appointID = intent.getStringExtra("INTENT_APPOINT_ID");
        // Defaults to -1 when the extra is absent.
        state = intent.getIntExtra(INTENT_STATE, -1);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("提交结算");
        rtvConfirm.setText("客户确认");

        // Both header views inflate into containers of this layout and receive the same appointID.
        // The balance header is also flagged as online.
        headerCommitBalanceView = new HeaderCommitBalanceView(mActivity);
        headerCommitBalanceView.fillView("", llContentMoney);
        headerCommitBalanceView.setAppointID(appointID);
        headerCommitBalanceView.setOnline(true);

        //车辆身份
        headerAutoIdentityView = new HeaderAutoIdentityView(mActivity);
        headerAutoIdentityView.fillView("", llAutoIdentity);
        headerAutoIdentityView.setAppointID(appointID);
    }

    @Override
    public void initListener() {
        headerCommitBalanceView.setOnClickListener(new HeaderCommitBalanceView.OnClickListener() {
            @Override
            public void onCardClick() {
                //批量优惠券
                Intent intent = new Intent(mContext, CardCouponsActivity.class);
                intent.putExtra("INTENT_APPOINT_ID", appointID);

                // With no cards selected yet, the card screen gets the base lists and an empty
                // apply list, so it starts fresh. Otherwise it gets the lists carrying earlier
                // card choices. Example: first tap with 0 header cards sends chooseProjectList.
                // After returning with 2 cards, the next tap sends chooseProjectHasCardList and
                // applyCardList.
                boolean batch = headerCommitBalanceView.getCardList().size() == 0;
                intent.putExtra("INTENT_CHOOSE_PROJECT_LIST", (Serializable) (batch ? chooseProjectList : chooseProjectHasCardList));
                intent.putExtra("INTENT_CHOOSE_PRODUCT_LIST", (Serializable) (batch ? chooseProductList : chooseProductHasCardList));
                intent.putExtra("INTENT_SELECTED_CARDS", (Serializable) headerCommitBalanceView.getCardList());
                // Parses the displayed pay amount, so this relies on the text written by
                // Convert.getMoneyString being readable by Double.valueOf.
                intent.putExtra("INTENT_MONEY", Double.valueOf(tvPayMoney.getText().toString()));
                intent.putExtra("INTENT_APPLY_CARD_LIST", batch ? new ArrayList<>() : (Serializable) applyCardList);
                startActivityForResult(intent, REQ_CARD);
            }

            @Override
            public void onSpecialClick() {
                // When the header is not in special-apply mode, the special state is compared at
                // once. Otherwise comparePower runs first, and it shows a toast and blocks when
                // the customer's powers do not cover the pay amount.
                if (!headerCommitBalanceView.isSpecialApply() || comparePower()) {
                    headerCommitBalanceView.compareSpecialState(appointID, tvPayMoney.getText().toString(), autoIdentity == null ? "" : autoIdentity.getAutoIdentityDOID());
                }
            }

            @Override
            public void onChooseSignAuthorize() {
                Intent signIntent = new Intent(mContext, SignActivity.class);
                startActivityForResult(signIntent, REQ_SIGN);
            }

            @Override
            public void onChooseScanAuthorize() {
                // If camera permission is missing it is requested first, and getPermissionYes then
                // opens the scanner.
                if (AndPermission.hasPermission(mContext, Manifest.permission.CAMERA)) {
                    Intent scanIntent = new Intent(mContext, CaptureActivity.class);
                    startActivityForResult(scanIntent, REQ_SCAN);
                } else {
                    requestCameraPermission();
                }
            }

            @Override
            public void onChooseOtherDiscount() {
                // When the appointment has no web cards, the header's cards are cleared before the
                // price is recomputed with the newly chosen discounts.
                if (ListUtils.isEmpty(appointInfo.getWebCardList())) {
                    headerCommitBalanceView.clearCards(appointInfo);
                }
                repair_count_money_online();
            }

            @Override
            public void onRedClick() {

            }
        });

        headerAutoIdentityView.setOnChangeCarIdentityListener(new HeaderAutoIdentityView.OnChangeCarIdentityListener() {
            @Override
            public void onChangeCarIdentity(final M_AutoIdentity data) {
                // The chosen identity is committed to autoIdentity only in onSucceed. A failed
                // request keeps the previous identity and the current selections.
                RepairManageLogic.change_identity_repairPay_online(appointID, data.getAutoIdentityDOID(), new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object data1) {
                        autoIdentity = data;
                        headerAutoIdentityView.changeIdentitySuccess(data);

                        // The response's offline service replaces appointInfo, and the header's
                        // money is reset from it before any recomputation.
                        APIM_OnlineInfo apim_onlineInfo = (APIM_OnlineInfo) data1;
                        appointInfo = apim_onlineInfo.getOfflineService();
                        headerCommitBalanceView.resetMoney(appointInfo);

                        // The project list is wrapped in a single M_Service because
                        // CommitBalanceAdapter takes a service list; a null project list becomes
                        // an empty one.
                        List<M_Service> tmp = new ArrayList<>();
                        M_Service tmpService = new M_Service();
                        tmpService.setProjectList(appointInfo.getProjectList() == null ? new ArrayList<>() : appointInfo.getProjectList());
                        tmp.add(tmpService);

                        if (!ListUtils.isEmpty(tmp)) {
                            lvService.setVisibility(View.VISIBLE);
                            serviceAdapter = new CommitBalanceAdapter(mContext, tmp);
                            serviceAdapter.setModuleType(5);
                            lvService.setAdapter(serviceAdapter);
                        }

                        if (!ListUtils.isEmpty(appointInfo.getProductList())) {
                            llProduct.setVisibility(View.VISIBLE);
                            productAdapter = new CommitBalanceProductAdapter(mContext, appointInfo.getProductList());
                            lvProduct.setAdapter(productAdapter);
                        }

                        //保证次卡不为空
                        for (M_Project project : apim_onlineInfo.getChooseProjectList()){
                            if (project.getChooseCardList() == null){
                                project.setChooseCardList(new ArrayList<>());
                            }
                        }

                        for (M_Product product : apim_onlineInfo.getChooseProductList()){
                            if (product.getChooseCardList() == null){
                                product.setChooseCardList(new ArrayList<>());
                            }
                        }

                        // An identity change drops every earlier selection: lists, applied cards,
                        // header cards and, below, other discounts. Both base and HasCard lists
                        // are then refilled with the same server objects.
                        chooseProjectList.clear();
                        chooseProductList.clear();
                        chooseProjectHasCardList.clear();
                        chooseProductHasCardList.clear();
                        applyCardList.clear();
                        headerCommitBalanceView.clearCards(appointInfo);
                        chooseProjectList.addAll(apim_onlineInfo.getChooseProjectList());
                        chooseProductList.addAll(apim_onlineInfo.getChooseProductList());
                        chooseProjectHasCardList.addAll(apim_onlineInfo.getChooseProjectList());
                        chooseProductHasCardList.addAll(apim_onlineInfo.getChooseProductList());

                        headerCommitBalanceView.clearSelectedOtherDiscount();
                        // The price is recomputed only after all selections are reset, so the
                        // amount reflects the new identity alone.
                        repair_count_money_online();//拿到跟线下类似数据后进行算钱操作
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
        });
    }


    /**
     * The first call builds the whole screen from the response. Later calls only refresh the
     * special-discount state, so selections made on this screen survive a resume.
     */
    private void updateView(APIM_OnlineInfo apim_onlineInfo){
        M_Appoint onlineInfo = apim_onlineInfo.getOnlineService();//线上信息
        appointInfo = apim_onlineInfo.getOfflineService();//载体信息
        M_Appoint payInfo = apim_onlineInfo.getPayInfo();

        if (!init){
            //第一次
            init = true;
            tvCompanyName.setText(payInfo.getComponyName());

            //线上
            CommitBalanceAdapter commitBalanceAdapter = new CommitBalanceAdapter(mContext, onlineInfo.getOrderServiceList());
            lvServiceOnline.setAdapter(commitBalanceAdapter);
            // Header line showing the online service count and money, with a fixed freight text.
            RxTextTool.getBuilder("", mContext)
                    .append("共").append(onlineInfo.getServiceNum() + "")
                    .append("项服务，合计").append(Convert.getMoneyString3(onlineInfo.getMoney())).append("(含运费￥0.00)")
                    .into(tvOnline);

            headerCommitBalanceView.initData(appointInfo);
            // Shows the server's initial pay money until repair_count_money_online replaces it.
            tvPayMoney.setText(Convert.getMoneyString(appointInfo.getPayMoney()));

            List<M_Service> tmp = new ArrayList<>();
            M_Service tmpService = new M_Service();
            tmpService.setProjectList(appointInfo.getProjectList() == null ? new ArrayList<>() : appointInfo.getProjectList());
            tmp.add(tmpService);

            if (!ListUtils.isEmpty(tmp)) {
                lvService.setVisibility(View.VISIBLE);
                serviceAdapter = new CommitBalanceAdapter(mContext, tmp);
                serviceAdapter.setModuleType(5);
                lvService.setAdapter(serviceAdapter);
            }

            if (!ListUtils.isEmpty(appointInfo.getProductList())) {
                llProduct.setVisibility(View.VISIBLE);
                productAdapter = new CommitBalanceProductAdapter(mContext, appointInfo.getProductList());
                lvProduct.setAdapter(productAdapter);
            }

            //保证次卡不为空
            for (M_Project project : apim_onlineInfo.getChooseProjectList()){
                if (project.getChooseCardList() == null){
                    project.setChooseCardList(new ArrayList<>());
                }
            }

            for (M_Product product : apim_onlineInfo.getChooseProductList()){
                if (product.getChooseCardList() == null){
                    product.setChooseCardList(new ArrayList<>());
                }
            }

            // The lists are filled without clearing first, which is correct only because this
            // branch runs once per activity.
            chooseProjectList.addAll(apim_onlineInfo.getChooseProjectList());
            chooseProductList.addAll(apim_onlineInfo.getChooseProductList());
            chooseProjectHasCardList.addAll(apim_onlineInfo.getChooseProjectList());
            chooseProductHasCardList.addAll(apim_onlineInfo.getChooseProductList());

            // The initial identity comes from the order's pay info, not from a user choice.
            autoIdentity = new M_AutoIdentity();
            autoIdentity.setAgreementName(payInfo.getAgreementName());
            autoIdentity.setAutoIdentityDOID(payInfo.getAutoIdentityDOID());

            // Initialized with the organize OID of the logged-in user from preferences.
            headerAutoIdentityView.init(true, autoIdentity, payInfo.getCarID(), PreferencesHelper.userManager().getUserInfo().getOrganizeOID());

        }else {
            // 其余手动更新
            headerCommitBalanceView.updateSpecialState(appointInfo);
        }

        // Runs on both paths, so the identity header always follows the latest special state.
        headerAutoIdentityView.setSpecialState(appointInfo.getSpecialState());
    }

    /* 请求接口 */

    private void repair_pay_apply_online() {
        // First load, called from onResume while init is false. On success it builds the screen,
        // recomputes the price and, unless state is 6, broadcasts a commit-balance success.
        RepairManageLogic.repair_pay_apply_online(appointID, autoIdentity == null ? "" : autoIdentity.getAutoIdentityDOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_OnlineInfo onlineInfo = (APIM_OnlineInfo) data;
                updateView(onlineInfo);
                repair_count_money_online();//触发算钱操作

                if (state != 6)
                    sendBroadcast(new Intent("BROADCAST_REPAIR_COMMIT_BALANCE_SUCCESS"));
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
     * 更换车身身份
     */
    private void change_identity_repairPay_online() {
        // Refresh used by onResume after the first load, sent with the current identity.
        // updateView takes its non-first branch, so only the special state and the price are
        // refreshed.
        RepairManageLogic.change_identity_repairPay_online(appointID, autoIdentity == null ? "" : autoIdentity.getAutoIdentityDOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_OnlineInfo onlineInfo = (APIM_OnlineInfo) data;
                updateView(onlineInfo);
                repair_count_money_online();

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
     * 客户确认结算
     */
    private void repair_count_sure_online() {

        // Built from the header's red id, cards, discounts, authorization way and pay money plus
        // this screen's state. It is called from the confirm click, after a signature and after a
        // successful scan.
        M_BalanceReq balanceReq = new M_BalanceReq();
        balanceReq.setAppointID(appointID);
        balanceReq.setRedID(headerCommitBalanceView.getRedID());
        // A blank special id is sent as an empty string.
        balanceReq.setSpecialID(StringUtils.isBlank(appointInfo.getSpecialID()) ? "" : appointInfo.getSpecialID());
        balanceReq.setCardList(headerCommitBalanceView.getCardList());
        balanceReq.setAutoIdentityDOID(autoIdentity == null ? "" : autoIdentity.getAutoIdentityDOID());
        balanceReq.setSignPic(signPic);
        balanceReq.setAuthorizeWay(headerCommitBalanceView.getAuthorizeWay());
        balanceReq.setOtherDiscountList(headerCommitBalanceView.getOtherDiscountList());
        balanceReq.setSettlementUserList(appointInfo.getSettlementUserList());
        balanceReq.setPayMoney(headerCommitBalanceView.getPayMoney());
        balanceReq.setOnline(true);

        // A positive amount goes to the payment-type screen with the request; its OK result
        // finishes this screen via REQ_CONFIRM. Zero or less is submitted here with an empty
        // settlement user id.
        if (headerCommitBalanceView.getPayMoney() > 0) {
            //收费
            Intent intent = new Intent(mContext, ChoosePayTypeActivity.class);
            intent.putExtra("INTENT_REQ", balanceReq);
            startActivityForResult(intent, REQ_CONFIRM);
        } else {
            //不收费
            balanceReq.setSettlementUserID("");
            RepairManageLogic.repair_count_sure_online(balanceReq, new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object data) {
                    // After a direct submit, this screen broadcasts success and reports RESULT_OK.
                    // It then opens the order's web page and closes itself.
                    sendBroadcast(new Intent("BROADCAST_REPAIR_COMMIT_BALANCE_SUCCESS"));
                    setResult(RESULT_OK);
                    Intent intent = new Intent(mContext, H5Activity.class);
                    // The order page is the CHARGE_ORDER_ONLINE URL with appointID appended as a
                    // query parameter.
                    intent.putExtra("INTENT_URL", Urls.CHARGE_ORDER_ONLINE + "?appointID=" + appointID);
                    startActivity(intent);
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
    }

    /**
     * Asks the server for the amount to pay from the same base fields as the confirm request,
     * without signature, authorization, settlement or pay money. The result is stored both in
     * tvPayMoney and in the header; the header value is what comparePower, setCommitColor and the
     * confirm request read.
     */
    private void repair_count_money_online() {

        M_BalanceReq balanceReq = new M_BalanceReq();
        balanceReq.setAppointID(appointID);
        balanceReq.setRedID(headerCommitBalanceView.getRedID());
        balanceReq.setSpecialID(StringUtils.isBlank(appointInfo.getSpecialID()) ? "" : appointInfo.getSpecialID());
        balanceReq.setCardList(headerCommitBalanceView.getCardList());
        balanceReq.setAutoIdentityDOID(autoIdentity != null ? autoIdentity.getAutoIdentityDOID() : "");
        balanceReq.setOtherDiscountList(headerCommitBalanceView.getOtherDiscountList());

        RepairManageLogic.repair_count_money_online(balanceReq, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                CommonResult commonResult = (CommonResult) data;
                tvPayMoney.setText(Convert.getMoneyString(commonResult.getMoney()));
                headerCommitBalanceView.setPayMoney(commonResult.getMoney());

                // The button color depends on the amount, so it is refreshed only once the new
                // amount is known.
                setCommitColor();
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
     * Mirrors comparePower but only recolors the confirm button; a click still goes through
     * comparePower. When both powers are blank the color is left as it is. Example: powers "1" and
     * "1" with a limit of 200: paying 300 gives grey, paying 150 gives the theme color.
     */
    private void setCommitColor() {
        //通过权限改变颜色
        if (StringUtils.isBlank(headerAutoIdentityView.getAccountPower()) && StringUtils.isBlank(headerAutoIdentityView.getAfterPayPower()))
            return;

        if ("1".equals(headerAutoIdentityView.getAccountPower())) {//有权益
            if ("1".equals(headerAutoIdentityView.getAfterPayPower())) {//有欠款权限
                if (headerCommitBalanceView.getPayMoney() > headerAutoIdentityView.getAfterPayMoney()) {//超过可欠款额度
                    rtvConfirm.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));//灰色
                } else {
                    rtvConfirm.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));//主色调
                }
            } else { //无欠款权限
                rtvConfirm.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));//灰色
            }
        } else { //无权益
            rtvConfirm.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));//灰色
        }
    }

    private void scan_authorize_code(String auth) {
        // Sends the first segment of the scanned text for the order. Settlement is confirmed only
        // when isSuccess equals 1; any other value shows a failure toast.
        PublicManageLogic.scan_authorize_code(appointID, auth, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                CommonResult commonResult = (CommonResult) data;
                if (commonResult.getIsSuccess() == 1) {
                    ToastUtil.showMessage("扫码授权成功");
                    //授权成功后确认结算
                    repair_count_sure_online();
                } else {
                    ToastUtil.showMessage("授权失败，请核实用户授权二维码");
                }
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

    @OnClick({R.id.ll_back, R.id.rtv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.rtv_confirm:

                // Ignores the click until the first load has set appointInfo.
                if (appointInfo == null) return;

                // A special-state value of 1 blocks settlement with a toast.
                if (appointInfo.getSpecialState() == 1) {
                    ToastUtil.showMessage("特批优惠审核中,无法结算");
                    return;
                }

                if (!comparePower()) return;

                // When authorization is needed, the header offers the ways. The sign or scan
                // callbacks then launch child screens, and their OK results call
                // repair_count_sure_online.
                if (headerCommitBalanceView.needAuthorize()) {
                    headerCommitBalanceView.chooseAuthorizeWay();

                } else {
                    repair_count_sure_online();
                }

                break;

        }
    }

    /**
     * Returns true when both powers are blank. Otherwise the account power must be "1", the
     * after-pay power must be "1" and the pay amount must not exceed the after-pay money. Each
     * failing case shows its own toast. Example: limit 500 and amount 500 passes, amount 500.01
     * fails.
     */
    private boolean comparePower() {
        //通过权限判断能否结算
        if (StringUtils.isBlank(headerAutoIdentityView.getAccountPower()) && StringUtils.isBlank(headerAutoIdentityView.getAfterPayPower()))
            return true;

        if ("1".equals(headerAutoIdentityView.getAccountPower())) {//有权益
            if ("1".equals(headerAutoIdentityView.getAfterPayPower())) {//有欠款权限
                if (headerCommitBalanceView.getPayMoney() > headerAutoIdentityView.getAfterPayMoney()) {//超过可欠款额度
                    ToastUtil.showMessage("客户可挂账额度不足，请带客户至收银结算");
                    return false;
                }
            } else { //无欠款权限
                ToastUtil.showMessage("客户可挂账额度不足，请带客户至收银结算");
                return false;
            }
        } else { //无权益
            ToastUtil.showMessage("您未拥有结算挂账权限，请带客户至收银结算");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as a cancelled child screen, is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case REQ_CONFIRM:
                    // The payment screen finished the settlement, so OK is passed on and this
                    // screen closes.
                    setResult(RESULT_OK);
                    finish();
                    break;

                case REQ_SCAN:
                    String result = data.getStringExtra("result");
                    if (StringUtils.isBlank(result)) return;

                    // The split uses a literal pipe, and only the first segment is used: "abc|def"
                    // sends "abc".
                    String[] split = result.split("\\|");

                    if (split == null || split.length <= 0) return;

                    scan_authorize_code(split[0]);
                    break;

                case REQ_SIGN:
                    // The returned signature is kept for the request, then settlement is confirmed
                    // at once.
                    signPic = data.getStringExtra("RETURN_SIGN");
                    ToastUtil.showMessage("签字授权成功");
                    repair_count_sure_online();
                    break;

                case REQ_RED:
                    // Stores the red id that the header later returns to the price and confirm
                    // requests.
                    headerCommitBalanceView.setRedID(data.getStringExtra("redID"));
                    break;

                case REQ_CARD:
                    // The card screen's returned lists replace the HasCard lists and the apply
                    // list. The base lists stay untouched.
                    chooseProjectHasCardList.clear();
                    chooseProjectHasCardList.addAll((List) data.getSerializableExtra("chooseProjectList"));
                    chooseProductHasCardList.clear();
                    chooseProductHasCardList.addAll((List) data.getSerializableExtra("chooseProductList"));
                    applyCardList.clear();
                    applyCardList.addAll((List) data.getSerializableExtra("applyCardList"));

                    //汇总所选服务和商品用到的次卡
                    List<M_Card> cardList = new ArrayList<>();
                    for (M_Project project : chooseProjectHasCardList) {
                        cardList.addAll(project.getChooseCardList());
                    }
                    for (M_Product product : chooseProductHasCardList) {
                        cardList.addAll(product.getChooseCardList());
                    }

                    headerCommitBalanceView.setCards(cardList);

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!init) {
            repair_pay_apply_online();
        }else {
            change_identity_repairPay_online();
        }
    }


    //请求相机权限
    private void requestCameraPermission() {
        // Code 102 links this request to the @PermissionYes(102) and @PermissionNo(102) methods,
        // which callback(this) lets AndPermission find on this activity.
        AndPermission.with(this)
                .requestCode(102)
                .permission(Manifest.permission.CAMERA)
                .callback(this)
                .start();
    }

    @PermissionYes(102)
    private void getPermissionYes(List<String> grantedPermissions) {

        Intent scanIntent = new Intent(mContext, CaptureActivity.class);
        startActivityForResult(scanIntent, REQ_SCAN);
    }

    @PermissionNo(102)
    private void getPermissionNo(List<String> deniedPermissions) {
        ToastUtil.showMessage("无摄像头权限, 请前往设置中心开启摄像头权限");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
