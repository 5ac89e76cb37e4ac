/*
 * Drives settlement of one repair appointment. On first resume it loads the appointment's billing
 * data, fills the two header views and the service and product lists, then asks the server for the
 * amount owed. Card picks, discounts, special approval and identity changes each recompute that
 * amount through appoint_repair_count_money. Confirming checks the customer's credit rules, then
 * an optional signature or QR-scan authorization, and then either hands the request to the
 * pay-type screen or submits it directly. appointInfo, autoIdentity, the selection lists and
 * signPic are shared across these steps, and confirmation does nothing until appointInfo has
 * loaded.
 */
package com.galremex.automobile.activity.representative;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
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
import com.galremex.automobile.model.apimodel.APIM_AppointInfo;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.HeaderAutoIdentityView;
import com.galremex.automobile.view.HeaderCommitBalanceView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 提交结算
 */
public class CommitBalanceActivity extends BaseActivity {

    /**
     * Intent extra key for the integer read into state; when the extra is absent state becomes -1,
     * and only the value 6 suppresses the success broadcast after the first load.
     */
    public static final String INTENT_STATE = "INTENT_STATE";

    /**
     * Request codes for startActivityForResult; onActivityResult dispatches on them, so each must
     * stay distinct from the others.
     */
    private static final int REQ_RED = 288;
    private static final int REQ_CARD = 272;
    private static final int REQ_SCAN = 321;
    private static final int REQ_SIGN = 320;
    private static final int REQ_CONFIRM = 336;

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;
    /**
     * Appointment id taken from the launching intent; it is handed to both header views and sent
     * with every server request.
     */
    private String appointID;
    @BindView(R.id.ll_content_money)
    LinearLayout llContentMoney;
    private HeaderCommitBalanceView headerCommitBalanceView;
    @BindView(R.id.lv_service)
    FixedListView lvService;
    private CommitBalanceAdapter serviceAdapter;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    @BindView(R.id.lv_product)
    FixedListView lvProduct;
    private CommitBalanceProductAdapter productAdapter;
    @BindView(R.id.ll_auto_identity)
    LinearLayout llAutoIdentity;
    private HeaderAutoIdentityView headerAutoIdentityView;

    /**
     * Stays false until updateView first runs; it makes onResume choose between the full info load
     * and the identity refresh, and makes updateView choose between building the page and
     * refreshing only the special state.
     */
    private boolean init;//初始化标志
    /**
     * Customer identity currently applied. It is built from the appointment info on first load and
     * replaced only after a successful identity change; requests send its DOID, or an empty string
     * while it is null.
     */
    private M_AutoIdentity autoIdentity;
    private int state;

    /**
     * Latest appointment data from the server; null until the first load succeeds, which is why
     * the confirm click returns early on null.
     */
    private M_Appoint appointInfo;

    /**
     * All four selection lists start from the same server entries. The HasCard pair and
     * applyCardList are replaced by card-picker results, while the plain pair keeps the server's
     * no-card selection for when no cards are chosen.
     */
    private List<M_Project> chooseProjectList = new ArrayList<>();//无卡选中项目
    private List<M_Product> chooseProductList = new ArrayList<>();//无卡选中备件
    private List<M_Project> chooseProjectHasCardList = new ArrayList<>();//可抵扣卡次选中项目
    private List<M_Product> chooseProductHasCardList = new ArrayList<>();//可抵扣卡次选中备件
    private List<M_Card> applyCardList = new ArrayList<>();//适用择优的卡类型

    /**
     * Signature returned by SignActivity; it stays empty unless signature authorization was used
     * and is sent with the final submit.
     */
    private String signPic = "";


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_commit_balance);
    }

    @Override
    public void initData() {
        // The appointment id key is a literal, while the state key uses the public constant.
        appointID = getIntent().getStringExtra("INTENT_APPOINT_ID");
        state = getIntent().getIntExtra(INTENT_STATE, -1);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("提交结算");
        rtvConfirm.setText("客户确认");

        // Both header views are built here rather than bound; initListener registers listeners on
        // them, so they must exist before it runs.
        headerCommitBalanceView = new HeaderCommitBalanceView(mActivity);
        headerCommitBalanceView.fillView("", llContentMoney);
        headerCommitBalanceView.setAppointID(appointID);

        headerAutoIdentityView = new HeaderAutoIdentityView(mActivity);
        headerAutoIdentityView.fillView("", llAutoIdentity);
        headerAutoIdentityView.setAppointID(appointID);

    }

    @Override
    public void initListener() {
        headerCommitBalanceView.setOnClickListener(new HeaderCommitBalanceView.OnClickListener() {
            @Override
            public void onCardClick() {
                Intent intent = new Intent(mContext, CardCouponsActivity.class);
                intent.putExtra("INTENT_APPOINT_ID", appointID);

                //服务无卡可抵扣时走无卡的逻辑
                boolean noCard = headerCommitBalanceView.getCardList().size() == 0;
                intent.putExtra("INTENT_CHOOSE_PROJECT_LIST", (Serializable) (noCard ? chooseProjectList : chooseProjectHasCardList));
                intent.putExtra("INTENT_CHOOSE_PRODUCT_LIST", (Serializable) (noCard ? chooseProductList : chooseProductHasCardList));
                intent.putExtra("INTENT_SELECTED_CARDS", (Serializable) headerCommitBalanceView.getCardList());
                // The displayed pay text is parsed back into a Double, so it must stay in a form
                // Double.valueOf accepts; it is only ever set through Convert.getMoneyString.
                intent.putExtra("INTENT_MONEY", Double.valueOf(tvPayMoney.getText().toString()));
                intent.putExtra("INTENT_APPLY_CARD_LIST", noCard ? new ArrayList<M_Card>() : (Serializable) applyCardList);
                startActivityForResult(intent, REQ_CARD);
            }

            @Override
            public void onSpecialClick() {

                //申请特批的时候需要比较权限
                if (headerCommitBalanceView.isSpecialApply() && !comparePower()) {
                    return;
                }

                // The header gets the current amount text and the identity DOID, or an empty
                // string when no identity is set.
                headerCommitBalanceView.compareSpecialState(appointID, tvPayMoney.getText().toString(), autoIdentity==null? "":autoIdentity.getAutoIdentityDOID());
            }

            @Override
            public void onRedClick() {
            }

            @Override
            public void onChooseSignAuthorize() {
                Intent intent = new Intent(mContext, SignActivity.class);
                startActivityForResult(intent, REQ_SIGN);
            }

            @Override
            public void onChooseScanAuthorize() {
                // The scanner needs camera permission. Without it a request is made, and
                // getPermissionYes opens the scanner once permission is granted.
                if(AndPermission.hasPermission(mContext, Manifest.permission.CAMERA)){
                    Intent intent = new Intent(mContext, CaptureActivity.class);
                    startActivityForResult(intent, REQ_SCAN);
                }else {
                    requestCameraPermission();
                }
            }

            @Override
            public void onChooseOtherDiscount() {
                //当无卡信息可用时需要清空选中的卡券信息
                if (ListUtils.isEmpty(appointInfo.getWebCardList())) {
                    headerCommitBalanceView.clearCards(appointInfo);
                }
                appoint_repair_count_money();
            }
        });

        headerAutoIdentityView.setOnChangeCarIdentityListener(new HeaderAutoIdentityView.OnChangeCarIdentityListener() {
            @Override
            public void onChangeCarIdentity(final M_AutoIdentity identity) {
                // The server switches the identity first; the local identity and all selections
                // change only on success, so a failed request leaves the previous identity in
                // force.
                RepairManageLogic.change_identity_repairPay(appointID, identity.getAutoIdentityDOID(), new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object resultObj) {
                        autoIdentity = identity;
                        headerAutoIdentityView.changeIdentitySuccess(identity);

                        APIM_AppointInfo newData = (APIM_AppointInfo) resultObj;
                        appointInfo = newData.getAppointInfo();

                        // Unlike updateView after init, this path rebuilds the money header and
                        // both lists from the new data. Each list is shown only when the server
                        // returns entries for it.
                        headerCommitBalanceView.resetMoney(appointInfo);
                        if (!ListUtils.isEmpty(appointInfo.getServiceList())) {
                            lvService.setVisibility(View.VISIBLE);
                            serviceAdapter = new CommitBalanceAdapter(mContext, appointInfo.getServiceList());
                            serviceAdapter.setModuleType(0);
                            lvService.setAdapter(serviceAdapter);
                        }
                        if (!ListUtils.isEmpty(appointInfo.getProductList())) {
                            llProduct.setVisibility(View.VISIBLE);
                            productAdapter = new CommitBalanceProductAdapter(mContext, appointInfo.getProductList());
                            lvProduct.setAdapter(productAdapter);
                        }
                        // A null chooseCardList becomes an empty list so that flattening card
                        // lists after a card pick never calls addAll with null.
                        for (M_Project project : newData.getChooseProjectList()) {
                            if (project.getChooseCardList() == null) {
                                project.setChooseCardList(new ArrayList<M_Card>());
                            }
                        }
                        for (M_Product product : newData.getChooseProductList()) {
                            if (product.getChooseCardList() == null) {
                                product.setChooseCardList(new ArrayList<M_Card>());
                            }
                        }
                        // A new identity starts from the server's fresh selection, with no
                        // applicable cards, header cards or other discounts chosen. Clearing
                        // before addAll keeps the entries from the previous identity out of the
                        // lists.
                        chooseProjectList.clear();
                        chooseProductList.clear();
                        chooseProjectHasCardList.clear();
                        chooseProductHasCardList.clear();
                        applyCardList.clear();
                        headerCommitBalanceView.clearCards(appointInfo);
                        chooseProjectList.addAll(newData.getChooseProjectList());
                        chooseProductList.addAll(newData.getChooseProductList());
                        chooseProjectHasCardList.addAll(newData.getChooseProjectList());
                        chooseProductHasCardList.addAll(newData.getChooseProductList());
                        headerCommitBalanceView.clearSelectedOtherDiscount();

                        // Recomputes only after the resets, so the amount matches the cleared card
                        // and discount state.
                        appoint_repair_count_money();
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

    @OnClick({R.id.ll_back, R.id.rtv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rtv_confirm:
                // Confirmation is ignored until the first load has set appointInfo, and a special
                // state of 1 blocks it with a message.
                if (appointInfo == null) return;
                if(appointInfo.getSpecialState() == 1){
                    ToastUtil.showMessage("特批优惠审核中,无法结算");
                    return;
                }

                if (!comparePower()) return;

                // When authorization is required, the header lets the user pick signature or scan;
                // those paths reach appoint_repair_count_sure after their own success. Otherwise
                // the request is submitted at once.
                if (headerCommitBalanceView.needAuthorize()) {//需要授权的情况下
                    headerCommitBalanceView.chooseAuthorizeWay();
                } else {
                    appoint_repair_count_sure();
                }
                break;
        }
    }

    /**
     * Blank account and after-pay powers mean no credit restriction, so it returns true. Otherwise
     * both must equal "1" and the pay amount must not exceed the after-pay limit. With limit 300:
     * amount 500 shows a message and returns false, while 300 passes because the test is a strict
     * greater-than. setCommitColor applies the same rules.
     */
    private boolean comparePower() {
        if (StringUtils.isBlank(headerAutoIdentityView.getAccountPower())
                && StringUtils.isBlank(headerAutoIdentityView.getAfterPayPower())) {
            return true;
        }

        if ("1".equals(headerAutoIdentityView.getAccountPower())) {
            if ("1".equals(headerAutoIdentityView.getAfterPayPower())) {
                if (headerCommitBalanceView.getPayMoney() > headerAutoIdentityView.getAfterPayMoney()) {
                    ToastUtil.showMessage("客户可挂账额度不足，请带客户至收银结算");
                    return false;
                }
            } else {
                ToastUtil.showMessage("客户可挂账额度不足，请带客户至收银结算");
                return false;
            }
        } else {
            ToastUtil.showMessage("您未拥有结算挂账权限，请带客户至收银结算");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQ_CARD:
                // The picker's lists replace the HasCard lists, and the header's cards are rebuilt
                // by flattening each item's chooseCardList. For example, two projects holding one
                // and two cards plus a product with none give the header three cards. The amount
                // is recomputed in onResume, which Android runs after this callback.
                chooseProjectHasCardList.clear();
                chooseProjectHasCardList.addAll((List<M_Project>) data.getSerializableExtra("chooseProjectList"));
                chooseProductHasCardList.clear();
                chooseProductHasCardList.addAll((List<M_Product>) data.getSerializableExtra("chooseProductList"));
                applyCardList.clear();
                applyCardList.addAll((List<M_Card>) data.getSerializableExtra("applyCardList"));
                List<M_Card> list = new ArrayList<>();
                for (M_Project mProjectRepair : chooseProjectHasCardList) {
                    list.addAll(mProjectRepair.getChooseCardList());
                }
                for (M_Product mProductRepair : chooseProductHasCardList) {
                    list.addAll(mProductRepair.getChooseCardList());
                }
                headerCommitBalanceView.setCards(list);
                break;
            case REQ_RED:
                headerCommitBalanceView.setRedID(data.getStringExtra("redID"));
                break;
            case REQ_SIGN:
                // A returned signature counts as authorization, so the settlement is submitted
                // immediately.
                signPic = data.getStringExtra("RETURN_SIGN");
                ToastUtil.showMessage("签字授权成功");
                appoint_repair_count_sure();
                break;
            case REQ_SCAN:
                // The scanned text is split on "|" and the first part is used as the key:
                // "abc|xyz" yields "abc", and text without "|" is used whole.
                String result = data.getStringExtra("result");
                if (!StringUtils.isBlank(result)) {
                    String[] strs = result.split("\\|");
                    if (strs != null && strs.length > 0) {
                        scan_authorize_code(strs[0]);
                    }
                }
                break;
            // Once the pay-type screen completes, this screen reports success to its caller and
            // closes.
            case REQ_CONFIRM:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume does the full load. Later resumes, including returns from the picker,
        // signature or scanner screens, refresh through the identity endpoint with the current
        // identity, which also recomputes the amount.
        if (!init) {
            appoint_repair_count_info();
        } else {
            change_identity_repairPay();
        }
    }

    /**
     * On success it fills the page, recomputes the amount and broadcasts success unless state is
     * 6. The identity DOID is empty on this first call because autoIdentity is still null.
     */
    private void appoint_repair_count_info() {
        RepairManageLogic.appoint_repair_count_info(appointID, autoIdentity==null? "":autoIdentity.getAutoIdentityDOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object resultObj) {
                updateView((APIM_AppointInfo) resultObj);
                appoint_repair_count_money();

                if (state != 6) {
                    sendBroadcast(new Intent("BROADCAST_REPAIR_COMMIT_BALANCE_SUCCESS"));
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

    /**
     * The first call builds the whole page and fills the selection lists; later calls only refresh
     * the header's special state, so they never change selections. Both cases pass the special
     * state to the identity view.
     */
    private void updateView(APIM_AppointInfo newData) {
        appointInfo = newData.getAppointInfo();

        if (!init) {
            init = true;

            headerCommitBalanceView.initData(appointInfo);

            tvCompanyName.setText(appointInfo.getCompanyName());
            tvPayMoney.setText(Convert.getMoneyString(appointInfo.getPayMoney()));

            if (!ListUtils.isEmpty(appointInfo.getServiceList())) {
                lvService.setVisibility(View.VISIBLE);
                serviceAdapter = new CommitBalanceAdapter(mContext, appointInfo.getServiceList());
                serviceAdapter.setModuleType(0);
                lvService.setAdapter(serviceAdapter);
            }
            if (!ListUtils.isEmpty(appointInfo.getProductList())) {
                llProduct.setVisibility(View.VISIBLE);
                productAdapter = new CommitBalanceProductAdapter(mContext, appointInfo.getProductList());
                lvProduct.setAdapter(productAdapter);
            }

            // A null chooseCardList becomes an empty list so that flattening card lists after a
            // card pick never calls addAll with null.
            for (M_Project mProjectRepair : newData.getChooseProjectList()) {
                if (mProjectRepair.getChooseCardList() == null) {
                    mProjectRepair.setChooseCardList(new ArrayList<M_Card>());
                }
            }
            for (M_Product mProductRepair : newData.getChooseProductList()) {
                if (mProductRepair.getChooseCardList() == null) {
                    mProductRepair.setChooseCardList(new ArrayList<M_Card>());
                }
            }

            chooseProjectList.addAll(newData.getChooseProjectList());
            chooseProductList.addAll(newData.getChooseProductList());
            chooseProjectHasCardList.addAll(newData.getChooseProjectList());
            chooseProductHasCardList.addAll(newData.getChooseProductList());

            // Only the agreement name and DOID are copied from the appointment; later requests
            // read the DOID from here.
            autoIdentity = new M_AutoIdentity();
            autoIdentity.setAgreementName(appointInfo.getAgreementName());
            autoIdentity.setAutoIdentityDOID(appointInfo.getAutoIdentityDOID());

            boolean noCard = ListUtils.isEmpty(appointInfo.getWebCardList());
            // The identity view gets whether the appointment offers any cards, the car id, and the
            // logged-in user's organize id from stored preferences.
            headerAutoIdentityView.init(noCard, autoIdentity, appointInfo.getCarID(), PreferencesHelper.userManager().getUserInfo().getOrganizeOID());
        } else {
            headerCommitBalanceView.updateSpecialState(appointInfo);
        }

        headerAutoIdentityView.setSpecialState(appointInfo.getSpecialState());
    }

    //账户信息或接口特殊耗材红包信息改变需要重新获取金额
    private void appoint_repair_count_money() {
        // Sends the header's red id, cards and other discounts, the special id (blank becomes ""),
        // and the identity DOID. It reads appointInfo, so it must run only after a load has
        // succeeded.
        M_BalanceReq mBalanceReq = new M_BalanceReq();
        mBalanceReq.setAppointID(appointID);
        mBalanceReq.setRedID(headerCommitBalanceView.getRedID());
        mBalanceReq.setSpecialID(StringUtils.isBlank(appointInfo.getSpecialID())?"":appointInfo.getSpecialID());
        mBalanceReq.setCardList(headerCommitBalanceView.getCardList());
        mBalanceReq.setAutoIdentityDOID(autoIdentity==null? "":autoIdentity.getAutoIdentityDOID());
        mBalanceReq.setOtherDiscountList(headerCommitBalanceView.getOtherDiscountList());

        RepairManageLogic.appoint_repair_count_money(mBalanceReq, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object resultObj) {
                CommonResult commonResult = (CommonResult) resultObj;
                // The text and the header's payMoney are updated together because comparePower,
                // setCommitColor and the submit read the header value, while the card picker
                // parses the text.
                tvPayMoney.setText(Convert.getMoneyString(commonResult.getMoney()));
                headerCommitBalanceView.setPayMoney(commonResult.getMoney());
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
     * Refreshes with the current identity. Unlike the identity-change listener it goes through
     * updateView, so existing card and discount selections are kept.
     */
    private void change_identity_repairPay() {
        RepairManageLogic.change_identity_repairPay(appointID, autoIdentity==null? "":autoIdentity.getAutoIdentityDOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object resultObj) {
                APIM_AppointInfo newData = (APIM_AppointInfo) resultObj;
                updateView(newData);
                appoint_repair_count_money();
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

    private void appoint_repair_count_sure() {
        // Builds the full request, including the signature, the authorization way, the settlement
        // users and the pay amount.
        final M_BalanceReq mBalanceReq = new M_BalanceReq();
        mBalanceReq.setAppointID(appointID);
        mBalanceReq.setRedID(headerCommitBalanceView.getRedID());
        mBalanceReq.setSpecialID(StringUtils.isBlank(appointInfo.getSpecialID())?"":appointInfo.getSpecialID());
        mBalanceReq.setCardList(headerCommitBalanceView.getCardList());
        mBalanceReq.setAutoIdentityDOID(autoIdentity==null? "":autoIdentity.getAutoIdentityDOID());
        mBalanceReq.setSignPic(signPic);
        mBalanceReq.setAuthorizeWay(headerCommitBalanceView.getAuthorizeWay());
        mBalanceReq.setOtherDiscountList(headerCommitBalanceView.getOtherDiscountList());
        mBalanceReq.setSettlementUserList(appointInfo.getSettlementUserList());
        mBalanceReq.setPayMoney(headerCommitBalanceView.getPayMoney());

        // A positive amount goes to ChoosePayTypeActivity with the request, and the REQ_CONFIRM
        // result closes this screen. An amount of 0 or less clears the settlement user id and
        // submits here; for example an amount of 0.0 goes straight to the server.
        if(headerCommitBalanceView.getPayMoney() > 0){
            Intent intent = new Intent(mContext, ChoosePayTypeActivity.class);
            intent.putExtra("INTENT_REQ", mBalanceReq);
            startActivityForResult(intent, REQ_CONFIRM);
            return;
        }else {
            mBalanceReq.setSettlementUserID("");
        }

        RepairManageLogic.appoint_repair_count_sure(mBalanceReq, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object resultObj) {
                // On success it broadcasts, returns RESULT_OK to the caller, opens the
                // charge-order page with the appointment id as a query parameter, and closes.
                sendBroadcast(new Intent("BROADCAST_REPAIR_COMMIT_BALANCE_SUCCESS"));
                setResult(RESULT_OK);

                //跳到H5
                Intent intent = new Intent(mContext, H5Activity.class);
                intent.putExtra("INTENT_URL", Urls.CHARGE_ORDER + "?appointID=" + appointID);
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

    /**
     * Checks the scanned key against the appointment. Only an isSuccess of 1 submits the
     * settlement; any other value shows a failure message and nothing is submitted.
     */
    private void scan_authorize_code(String keyID) {
        PublicManageLogic.scan_authorize_code(appointID, keyID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object resultObj) {
                CommonResult commonResult = (CommonResult) resultObj;

                //授权成功后提交结算接口
                if (commonResult.getIsSuccess() == 1) {
                    ToastUtil.showMessage("扫码授权成功");
                    appoint_repair_count_sure();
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

    /**
     * Uses the same rules as comparePower: grey when confirmation would be refused, the theme
     * color when it would pass. With both powers blank it returns without changing the color, so
     * the layout's color stays.
     */
    private void setCommitColor() {

        if (StringUtils.isBlank(headerAutoIdentityView.getAccountPower()) && StringUtils.isBlank(headerAutoIdentityView.getAfterPayPower())) {
            return;
        }

        if ("1".equals(headerAutoIdentityView.getAccountPower())) {
            if ("1".equals(headerAutoIdentityView.getAfterPayPower())) {
                if (headerCommitBalanceView.getPayMoney() > headerAutoIdentityView.getAfterPayMoney()) {
                    rtvConfirm.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
                } else {
                    rtvConfirm.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
                }
            } else {
                rtvConfirm.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
            }
        } else {
            rtvConfirm.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
        }
    }

    /**************   申请摄像头权限   ****************/
    private void requestCameraPermission(){
        // Request code 102 must match the annotations on getPermissionYes and getPermissionNo,
        // because callback(this) sends the result to those annotated methods.
        AndPermission.with(this)
                .requestCode(102)
                .permission(Manifest.permission.CAMERA)
                .callback(this)//监听会回调到该Activity
                .start();
    }

    /**
     * On grant it opens the scanner exactly as the direct path does, and its result arrives under
     * REQ_SCAN.
     */
    @PermissionYes(102)
    private void getPermissionYes(List<String> grantedPermissions){
        //获取权限成功
        Intent intent = new Intent(mContext, CaptureActivity.class);
        startActivityForResult(intent, REQ_SCAN);
    }

    /**
     * A denial only shows a message; scanning is not retried until the user taps scan again.
     */
    @PermissionNo(102)
    private void getPermissionNo(List<String> grantedPermissions){
        //权限获取失败回调
        ToastUtil.showMessage("无摄像头权限, 请前往设置中心开启"+"摄像头"+"权限");
    }
}
