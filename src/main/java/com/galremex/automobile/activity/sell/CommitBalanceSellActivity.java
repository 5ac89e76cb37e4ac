/*
 * Drives the settle-and-submit screen for a sale. On each resume it loads settlement data from the
 * server: the first time through the apply call, and afterward through the identity-change call.
 * It then fills the two header views and the package, card and product lists, and asks the server
 * to recompute the amount due. Header callbacks and the results of the card picker, signature, QR
 * scan and payment-type screens update shared state (chosen project and product lists, applied
 * cards, signature picture) that feeds the recompute or the final confirm request. Confirming runs
 * the on-account permission check, then an optional authorization step, then either a direct
 * zero-amount confirm or a hand-off to the payment-type screen.
 */
package com.galremex.automobile.activity.sell;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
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
import com.galremex.automobile.activity.representative.SignActivity;
import com.galremex.automobile.adapter.sell.CommitBalanceCardAdapter;
import com.galremex.automobile.adapter.sell.CommitBalancePackageAdapter;
import com.galremex.automobile.adapter.sell.CommitBalanceSellProductAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.dao.SaleManageLogic;
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.M_BalanceReq;
import com.galremex.automobile.model.M_Card;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.M_Sale;
import com.galremex.automobile.model.apimodel.APIM_SaleInfo;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.HeaderAutoIdentityView;
import com.galremex.automobile.view.HeaderCommitBalanceView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：提交结算页面
 */
public class CommitBalanceSellActivity extends BaseActivity {
    /**
     * Extra key for the incoming M_Sale. Its sale ID and car ID seed the headers and the requests,
     * while the server's reply is kept separately in saleInfo.
     */
    public static final String INTENT_SALE_INFO = "INTENT_SALE_INFO";//获取结算和挂账信息的model
    /**
     * Extra key for an int state. It is -1 when absent and is only used to decide whether the
     * first load broadcasts success.
     */
    public static final String INTENT_STATE = "INTENT_STATE";//状态
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.ll_content_money)
    LinearLayout llContentMoney;
    @BindView(R.id.ll_auto_identity)
    LinearLayout llAutoIdentity;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_package)
    LinearLayout llPackage;
    @BindView(R.id.lv_package)
    FixedListView lvPackage;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.lv_card)
    FixedListView lvCard;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    @BindView(R.id.lv_product)
    FixedListView lvProduct;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;
    private HeaderCommitBalanceView headerCommitBalanceView;
    private HeaderAutoIdentityView headerAutoIdentityView;
    /**
     * Current customer identity. It is built from the first server reply and replaced after a
     * successful identity switch. Its DOID, or an empty string while null, goes into every money
     * request.
     */
    private M_AutoIdentity autoIdentity;
    private CommitBalancePackageAdapter packageAdapter;//套餐列表适配器
    private CommitBalanceCardAdapter cardAdapter;//次卡耗卡信息列表适配器
    private CommitBalanceSellProductAdapter productAdapter;//商品列表适配器
    /**
     * Projects and products chosen on the sale as returned by the server. They are sent to the
     * card picker while no card is selected yet.
     */
    private List<M_Project> chooseProjectList = new ArrayList<>();
    private List<M_Product> chooseProductList = new ArrayList<>();
    /**
     * Lists that carry the card choices. They start with the same object references as the plain
     * lists, are replaced by the card picker's result, and are sent to the picker once a card is
     * selected.
     */
    private List<M_Project> chooseProjectHasCardList = new ArrayList<>();
    private List<M_Product> chooseProductHasCardList = new ArrayList<>();
    /**
     * Filled only from the card picker's result. It is sent back to the picker only when cards are
     * already selected, and is cleared on an identity switch.
     */
    private List<M_Card> applyCardList = new ArrayList<>();//网销卡申领数组
    /**
     * Request codes that onActivityResult switches on, so each must stay distinct.
     */
    private static final int REQ_RED = 288;
    private static final int REQ_CARD = 272;
    private static final int REQ_CONFIRM = 336;
    private static final int REQ_SIGN = 320;
    private static final int REQ_SCAN = 321;
    /**
     * saleInfoParam is never reassigned after initData. saleInfo holds the latest server copy and
     * stays null until the first load succeeds.
     */
    private M_Sale saleInfoParam;//参数
    private M_Sale saleInfo;//实际对象
    private int state;
    /**
     * Signature picture from SignActivity. It stays empty unless signature authorization was used,
     * and is sent with the confirm request.
     */
    private String signPic = "";
    /**
     * False until the first updateView call. After that, onResume switches to the refresh call and
     * updateView skips its one-time setup.
     */
    private boolean init;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_commit_balance_sell);
    }

    @Override
    public void initData() {
        saleInfoParam = (M_Sale) getIntent().getSerializableExtra(INTENT_SALE_INFO);
        // Defaults to -1, which is not 6, so a missing extra makes the first load broadcast
        // success.
        state = getIntent().getIntExtra(INTENT_STATE, -1);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("提交结算");
        // Each header inflates itself into its container and receives the sale ID. Both must exist
        // before initListener, which calls them directly.
        headerCommitBalanceView = new HeaderCommitBalanceView(mActivity);
        headerCommitBalanceView.fillView("", llContentMoney);
        headerCommitBalanceView.setAppointID(saleInfoParam.getSaleID());
        headerAutoIdentityView = new HeaderAutoIdentityView(mActivity);
        headerAutoIdentityView.fillView("", llAutoIdentity);
        headerAutoIdentityView.setAppointID(saleInfoParam.getSaleID());
    }

    @Override
    public void initListener() {
        headerCommitBalanceView.setOnClickListener(new HeaderCommitBalanceView.OnClickListener() {
            @Override
            public void onRedClick() {
            }

            @Override
            public void onCardClick() {
                Intent intent = new Intent(mContext, CardCouponsActivity.class);
                intent.putExtra("INTENT_APPOINT_ID", saleInfo.getSaleID());

                // With no selected card, the picker gets the server's plain lists and an empty
                // apply list. Otherwise it gets the card-carrying lists and apply list, so earlier
                // choices can be edited.
                boolean isEmpty = headerCommitBalanceView.getCardList().size() == 0;

                intent.putExtra("INTENT_CHOOSE_PROJECT_LIST",
                        (Serializable) (isEmpty ? chooseProjectList : chooseProjectHasCardList));
                intent.putExtra("INTENT_CHOOSE_PRODUCT_LIST",
                        (Serializable) (isEmpty ? chooseProductList : chooseProductHasCardList));

                intent.putExtra("INTENT_SELECTED_CARDS",
                        (Serializable) headerCommitBalanceView.getCardList());

                // The shown amount is parsed back into a Double, so whatever is set on tvPayMoney
                // must stay parseable as a number.
                intent.putExtra("INTENT_MONEY",
                        Double.valueOf(tvPayMoney.getText().toString()));
                intent.putExtra("INTENT_APPLY_CARD_LIST",
                        isEmpty ? new ArrayList<M_Card>() : (Serializable) applyCardList);
                startActivityForResult(intent, REQ_CARD);
            }

            @Override
            public void onSpecialClick() {
                // When isSpecialApply reports true, the same permission check as the confirm
                // button runs first. On refusal comparePower has already shown its toast.
                if(headerCommitBalanceView.isSpecialApply()) {
                    if(!comparePower())
                        return;
                }
                // The header checks the special state against the currently shown amount and the
                // identity DOID, which is empty when no identity is set.
                headerCommitBalanceView.compareSpecialState(saleInfo.getSaleID(), tvPayMoney.getText().toString(),
                        autoIdentity == null ? "" : autoIdentity.getAutoIdentityDOID());
            }

            @Override
            public void onChooseSignAuthorize() {
                // The signature comes back through REQ_SIGN, which stores the picture and then
                // submits at once.
                Intent intent = new Intent(mContext, SignActivity.class);
                startActivityForResult(intent, REQ_SIGN);
            }

            @Override
            public void onChooseScanAuthorize() {
                // With camera permission the scanner opens directly. Without it, the permission
                // request runs and getPermissionYes opens the scanner once access is granted.
                if (AndPermission.hasPermission(mContext, Manifest.permission.CAMERA)) {
                    Intent intent = new Intent(mContext, CaptureActivity.class);
                    startActivityForResult(intent, REQ_SCAN);
                } else {
                    requestCameraPermission();
                }
            }

            @Override
            public void onChooseOtherDiscount() {
                //如果不是网销，取消结算卡满足的项目
                if(ListUtils.isEmpty(saleInfo.getWebCardList())) {
                    // The header's selected cards are cleared only when the web card list is
                    // empty; with web cards they stay.
                    headerCommitBalanceView.clearCards(saleInfo);
                }
                // Every change of the other-discount choice ends in a server recompute of the
                // amount due.
                sale_count_money();
            }
        });

        tvRemark.setMovementMethod(ScrollingMovementMethod.getInstance());
        //如果字数超过控件高度也可滑动
        tvRemark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the finger is down or moving, the parent is told not to intercept, so the
                // remark text scrolls instead of the page. ACTION_UP hands scrolling back to the
                // parent.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event to the TextView's own scrolling movement
                // method.
                return false;
            }
        });

        headerAutoIdentityView.setOnChangeCarIdentityListener(new HeaderAutoIdentityView.OnChangeCarIdentityListener() {
            @Override
            public void onChangeCarIdentity(final M_AutoIdentity autoIdentity) {
                // Asks the server to re-price the sale for the chosen identity, then rebuilds the
                // screen from the reply much like updateView's first pass, but without touching
                // init.
                SaleManageLogic.change_identity_salePay(mContext, saleInfoParam.getSaleID(), autoIdentity.getAutoIdentityDOID(), new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object data) {
                        CommonDialog.showYesDialog(mContext, "客户身份切换后，部分商品价格可能产生变化", "确认", null);
                        // The parameter shadows the field, so the qualified name is needed.
                        // Because the field is set only on success, a failed switch keeps the old
                        // identity for later requests.
                        CommitBalanceSellActivity.this.autoIdentity = autoIdentity;
                        headerAutoIdentityView.changeIdentitySuccess(autoIdentity);
                        APIM_SaleInfo results = (APIM_SaleInfo) data;
                        saleInfo = results.getSaleInfo();

                        // The money header is reset from the new sale data before the lists are
                        // rebuilt.
                        headerCommitBalanceView.resetMoney(saleInfo);

                        // A section is shown only when the new reply has entries for it. A section
                        // shown earlier keeps its old adapter and stays visible if the new list is
                        // empty.
                        if(!ListUtils.isEmpty(saleInfo.getPackageList())) {
                            packageAdapter = new CommitBalancePackageAdapter(mContext, saleInfo.getPackageList());
                            lvPackage.setAdapter(packageAdapter);
                            llPackage.setVisibility(View.VISIBLE);
                        }

                        if(!ListUtils.isEmpty(saleInfo.getCardList())) {
                            cardAdapter = new CommitBalanceCardAdapter(mContext, saleInfo.getCardList());
                            lvCard.setAdapter(cardAdapter);
                            llCard.setVisibility(View.VISIBLE);
                        }

                        if(!ListUtils.isEmpty(saleInfo.getProductList())) {
                            productAdapter = new CommitBalanceSellProductAdapter(mContext, saleInfo.getProductList());
                            lvProduct.setAdapter(productAdapter);
                            llProduct.setVisibility(View.VISIBLE);
                        }

                        // Null card lists become empty ones, so the REQ_CARD result loop can
                        // addAll from every item.
                        for(M_Project project : results.getChooseProjectList()) {
                            if(project.getChooseCardList() == null) {
                                project.setChooseCardList(new ArrayList<M_Card>());
                            }
                        }
                        for(M_Product product : results.getChooseProductList()) {
                            if(product.getChooseCardList() == null) {
                                product.setChooseCardList(new ArrayList<M_Card>());
                            }
                        }
                        // All choice lists and applied cards are emptied before the refill, so
                        // picks made under the old identity do not carry over.
                        chooseProjectList.clear();
                        chooseProductList.clear();
                        chooseProjectHasCardList.clear();
                        chooseProductHasCardList.clear();
                        applyCardList.clear();
                        //如果没有满足网销结算卡，删除结算卡抵扣金额
                        headerCommitBalanceView.clearCards(saleInfo);

                        // The plain and the card-carrying lists are filled with the same objects,
                        // so an edit made through one list shows in the other until the picker
                        // returns new lists.
                        chooseProjectList.addAll(results.getChooseProjectList());
                        chooseProductList.addAll(results.getChooseProductList());
                        chooseProjectHasCardList.addAll(results.getChooseProjectList());
                        chooseProductHasCardList.addAll(results.getChooseProductList());

                        // Other discounts are dropped, so the recompute below starts from the new
                        // identity's prices.
                        headerCommitBalanceView.clearSelectedOtherDiscount();

                        sale_count_money();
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
     * 绑定内容
     *
     * @param results
     */
    private void updateView(APIM_SaleInfo results) {
        // saleInfo is replaced on every call. The setup below runs only on the first call.
        saleInfo = results.getSaleInfo();
        //第一次获取结算信息，包括赠送项目、可结算次卡信息
        if (!init) {
            init = true;
            headerCommitBalanceView.initData(saleInfo);

            tvCompanyName.setText(saleInfo.getCompanyName());
            // The server's pay money is shown until sale_count_money returns a recomputed amount.
            tvPayMoney.setText(Convert.getMoneyString(saleInfo.getPayMoney()));

            // The remark section appears only for non-blank remarks.
            if (!StringUtil.isBlank(saleInfo.getRemark())) {
                llRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(saleInfo.getRemark());
            }

            if(!ListUtils.isEmpty(saleInfo.getPackageList())) {
                packageAdapter = new CommitBalancePackageAdapter(mContext, saleInfo.getPackageList());
                lvPackage.setAdapter(packageAdapter);
                llPackage.setVisibility(View.VISIBLE);
            }

            if(!ListUtils.isEmpty(saleInfo.getCardList())) {
                cardAdapter = new CommitBalanceCardAdapter(mContext, saleInfo.getCardList());
                lvCard.setAdapter(cardAdapter);
                llCard.setVisibility(View.VISIBLE);
            }

            if(!ListUtils.isEmpty(saleInfo.getProductList())) {
                productAdapter = new CommitBalanceSellProductAdapter(mContext, saleInfo.getProductList());
                lvProduct.setAdapter(productAdapter);
                llProduct.setVisibility(View.VISIBLE);
            }

            // The same null-to-empty normalization and list filling as the identity switch, but
            // the lists are not cleared first.
            for(M_Project project : results.getChooseProjectList()) {
                if(project.getChooseCardList() == null) {
                    project.setChooseCardList(new ArrayList<M_Card>());
                }
            }
            for(M_Product product : results.getChooseProductList()) {
                if(product.getChooseCardList() == null) {
                    product.setChooseCardList(new ArrayList<M_Card>());
                }
            }

            chooseProjectList.addAll(results.getChooseProjectList());
            chooseProductList.addAll(results.getChooseProductList());
            chooseProjectHasCardList.addAll(results.getChooseProjectList());
            chooseProductHasCardList.addAll(results.getChooseProductList());

            //转化成对象
            autoIdentity = new M_AutoIdentity();
            // The identity is rebuilt from the sale's agreement name and DOID, so later requests
            // send the server's current identity.
            autoIdentity.setAgreementName(saleInfo.getAgreementName());
            autoIdentity.setAutoIdentityDOID(saleInfo.getAutoIdentityDOID());

            // True means the sale has no web cards. It is passed to the identity header together
            // with the car ID and the logged-in user's organization ID.
            boolean isEmpty = ListUtils.isEmpty(saleInfo.getWebCardList());
            headerAutoIdentityView.init(isEmpty, autoIdentity, saleInfoParam.getCarID(), PreferencesHelper.userManager().getUserInfo().getOrganizeOID());
        } else {
            // Later loads only refresh the special-discount state on the money header. The lists
            // and the remark are not rebuilt.
            headerCommitBalanceView.updateSpecialState(saleInfo);
        }
        // The identity header gets the special state on every load.
        headerAutoIdentityView.setSpecialState(saleInfo.getSpecialState());
    }

    //获取结算挂账信息
    private void sale_pay_apply() {
        // Sends the incoming sale object with the current identity DOID, which is empty before one
        // is known. On success the view is filled and the amount is recomputed immediately.
        SaleManageLogic.sale_pay_apply(mContext, saleInfoParam, autoIdentity == null ? "" : autoIdentity.getAutoIdentityDOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_SaleInfo results = (APIM_SaleInfo) data;
                updateView(results);
                sale_count_money();

                // After the first load, success is broadcast unless state is 6.
                if(state != 6) {
                    sendBroadcast(new Intent("BROADCAST_SALE_COMMIT_BALANCE_SUCCESS"));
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

    // 更换客户身份
    private void change_identity_salePay() {
        // Refresh used on every resume after the first. With init already true, updateView only
        // replaces saleInfo and the special states, and the recompute then runs again.
        SaleManageLogic.change_identity_salePay(mContext, saleInfoParam.getSaleID(), autoIdentity == null ? "" : autoIdentity.getAutoIdentityDOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_SaleInfo results = (APIM_SaleInfo) data;
                updateView(results);
                sale_count_money();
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

    //结算时算钱。结算用红包/次卡/市场优惠选项或商品、项目选择有更改是调用。
    private void sale_count_money() {
        // The request carries the sale ID, red packet ID, special ID (empty when blank), selected
        // cards, identity DOID and other discounts. The server returns the amount due.
        M_BalanceReq req = new M_BalanceReq();
        req.setAppointID(saleInfo.getSaleID());
        req.setRedID(headerCommitBalanceView.getRedID());
        req.setSpecialID(StringUtils.isBlank(saleInfo.getSpecialID()) ? "" : saleInfo.getSpecialID());
        req.setCardList(headerCommitBalanceView.getCardList());
        req.setAutoIdentityDOID(autoIdentity == null ? "" : autoIdentity.getAutoIdentityDOID());
        req.setOtherDiscountList(headerCommitBalanceView.getOtherDiscountList());
        SaleManageLogic.sale_count_money(req, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                CommonResult results = (CommonResult) data;
                // The amount goes to both the label and the header, because comparePower,
                // setCommitColor and sale_count_sure read it from the header.
                tvPayMoney.setText(Convert.getMoneyString(results.getMoney()));

                headerCommitBalanceView.setPayMoney(results.getMoney());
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
     * Mirrors comparePower without toasts. Example: account and after-pay powers both "1", amount
     * 500, limit 300 gives grey; with amount 200 it gives the theme color. Grey also appears
     * whenever either power is not "1". With both powers blank the color is left unchanged.
     */
    private void setCommitColor(){
        if (StringUtils.isBlank(headerAutoIdentityView.getAccountPower())
                && StringUtils.isBlank(headerAutoIdentityView.getAfterPayPower())) {
            return;
        }
        if ("1".equals(headerAutoIdentityView.getAccountPower())) {//有挂账额度
            if ("1".equals(headerAutoIdentityView.getAfterPayPower())) {//有结算后带账权限
                if (headerCommitBalanceView.getPayMoney() > headerAutoIdentityView.getAfterPayMoney()) {
                    //合计应付金额>可输入的带账金额，置灰
                    rtvConfirm.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
                } else {
                    //合计应付金额<可输入的带账金额或等于，正常
                    rtvConfirm.getDelegate().
                            setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
                }
            } else {
                rtvConfirm.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
            }
        } else {
            rtvConfirm.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
        }
    }

    //确认结算
    private void sale_count_sure() {
        // Builds the full confirm request: the money fields plus the signature, authorization way,
        // settlement users and the header's amount.
        M_BalanceReq req = new M_BalanceReq();

        req.setAppointID(saleInfo.getSaleID());
        req.setRedID(headerCommitBalanceView.getRedID());
        req.setSpecialID(StringUtils.isBlank(saleInfo.getSpecialID()) ? "" : saleInfo.getSpecialID());
        req.setCardList(headerCommitBalanceView.getCardList());
        req.setAutoIdentityDOID(autoIdentity == null ? "" : autoIdentity.getAutoIdentityDOID());
        req.setSignPic(signPic);
        req.setAuthorizeWay(headerCommitBalanceView.getAuthorizeWay());
        req.setOtherDiscountList(headerCommitBalanceView.getOtherDiscountList());
        req.setSettlementUserList(saleInfo.getSettlementUserList());
        req.setPayMoney(headerCommitBalanceView.getPayMoney());

        // A positive amount opens the payment-type screen with the request, and its RESULT_OK
        // comes back as REQ_CONFIRM. Zero or less is confirmed directly here.
        if(headerCommitBalanceView.getPayMoney() > 0) {
            //跳转到确认收款页面
            Intent intent = new Intent(mContext, ChoosePayTypeActivity.class);
            intent.putExtra("INTENT_REQ", req);
            startActivityForResult(intent, REQ_CONFIRM);
        } else {
            req.setSettlementUserID("");    // 0金额结算，结算人ID传空（可能页面传过来）
            SaleManageLogic.sale_count_sure(req, new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object data) {
                    // 确认结算
                    sendBroadcast(new Intent("BROADCAST_SALE_COMMIT_BALANCE_SUCCESS"));
                    // RESULT_OK tells the caller the sale was settled. This screen then opens the
                    // order page and finishes.
                    setResult(RESULT_OK);

                    // 跳转到支付订单页面
                    Intent intent = new Intent(mContext, H5Activity.class);
                    // The order page gets the sale ID as a query parameter.
                    intent.putExtra("INTENT_URL", Urls.CHARGE_ORDER + "?saleID=" + saleInfo.getSaleID());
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
     * 扫码授权
     * @param autoAuthorCode  授权码，与客户端一致
     */
    private void scan_authorize_code(String autoAuthorCode){
        // Asks the server to check the scanned code for this sale. Only isSuccess of 1 goes on to
        // the confirm request; any other value only shows a toast.
        PublicManageLogic.scan_authorize_code(saleInfo.getSaleID(), autoAuthorCode, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                CommonResult results = (CommonResult) data;

                if (results.getIsSuccess() == 1) {
                    ToastUtil.showMessage("扫码授权成功");
                    sale_count_sure();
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back, R.id.rtv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rtv_confirm:
                // Confirm is ignored until the first load has set saleInfo.
                if(saleInfo == null) return;
                // Special state 1 blocks settlement with a toast.
                if(saleInfo.getSpecialState() == 1) {
                    ToastUtil.showMessage("特批优惠审核中,无法结算");
                    return;
                }
                // The on-account check runs before authorization, so a refused customer is never
                // asked to sign or scan.
                if(!comparePower()) {
                    return;
                }
                //判断授权方式
                if(headerCommitBalanceView.needAuthorize()) {
                    // The header lets the user pick an authorization way. The sign or scan result
                    // then calls sale_count_sure itself, so this click stops here.
                    headerCommitBalanceView.chooseAuthorizeWay();
                    return;
                }
                sale_count_sure();
                break;
        }
    }
    /**
     * Returns true when both power values are blank. Otherwise it returns true only when both
     * powers are "1" and the amount due does not exceed the after-pay money: amount 800 with limit
     * 1000 passes, 1200 fails with the insufficient-limit toast. Account power other than "1"
     * gives the no-permission toast.
     */
    private boolean comparePower() {
        if (StringUtils.isBlank(headerAutoIdentityView.getAccountPower())
                && StringUtils.isBlank(headerAutoIdentityView.getAfterPayPower())) {
            return true;
        }
        if ("1".equals(headerAutoIdentityView.getAccountPower())) {//有挂账额度
            if ("1".equals(headerAutoIdentityView.getAfterPayPower())) {//有结算后带账权限
                if (headerCommitBalanceView.getPayMoney() > headerAutoIdentityView.getAfterPayMoney()) {
                    //合计应付金额>可输入的带账金额
                    ToastUtil.showMessage("客户可挂账额度不足，请带客户至收银结算");
                    return false;
                } else {
                    //合计应付金额<可输入的带账金额或等于，正常
                    return true;
                }
            } else {
                ToastUtil.showMessage("客户可挂账额度不足，请带客户至收银结算");
                return false;
            }
        } else {
            ToastUtil.showMessage("您未拥有结算挂账权限，请带客户至收银结算");
            return false;
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // The first resume loads through the apply call. Every later resume, including returns
        // from the pickers, refreshes through the identity-change call.
        if (!init) {
            sale_pay_apply();
        } else {
            change_identity_salePay();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled screen leaves all state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_RED:
                    // Stores the red packet ID for the next money request.
                    headerCommitBalanceView.setRedID(data.getStringExtra("redID"));
                    break;
                case REQ_CARD:
                    // The picker returns whole replacement lists. The selected cards are gathered
                    // from every item's chooseCardList, so each of those lists must be non-null.
                    chooseProjectHasCardList.clear();
                    chooseProjectHasCardList.addAll((List<M_Project>) data.getSerializableExtra("chooseProjectList"));
                    chooseProductHasCardList.clear();
                    chooseProductHasCardList.addAll((List<M_Product>) data.getSerializableExtra("chooseProductList"));
                    applyCardList.clear();
                    applyCardList.addAll((List<M_Card>) data.getSerializableExtra("applyCardList"));

                    List<M_Card> cards = new ArrayList<>();
                    for (M_Project model : chooseProjectHasCardList) {
                        cards.addAll(model.getChooseCardList());
                    }
                    for (M_Product model : chooseProductHasCardList) {
                        cards.addAll(model.getChooseCardList());
                    }

                    // No recompute is called here. Android runs onResume after onActivityResult,
                    // and that refresh runs the recompute.
                    headerCommitBalanceView.setCards(cards);
                    break;
                case REQ_CONFIRM:
                    // The payment-type screen completed the settlement, so its result is passed up
                    // and this screen closes.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case REQ_SIGN:
                    // The stored signature goes out with the confirm request that follows
                    // immediately.
                    signPic = data.getStringExtra("RETURN_SIGN");
                    ToastUtil.showMessage("签字授权成功");
                    sale_count_sure();
                    break;
                case REQ_SCAN:
                    String autoAuthorCode = data.getStringExtra("result");
                    if (!StringUtils.isBlank(autoAuthorCode)) {
                        // The scanned text is split on '|' and only the first part is sent as the
                        // code. For example "A|B" sends "A", and text without '|' is sent whole.
                        String[] split = autoAuthorCode.split("\\|");
                        if(split != null && split.length > 0) {
                            //如果是客户端的授权二维码，开始授权
                            scan_authorize_code(split[0]);
                        }
                    }
                    break;
            }
        }
    }

    private void requestCameraPermission() {
        // Request code 102 ties the result to the annotated handlers below, and callback(this)
        // routes it to this activity.
        AndPermission.with(this)
                .requestCode(102)
                .permission(Manifest.permission.CAMERA)
                .callback(this)
                .start();
    }

    @PermissionYes(102)
    private void getPermissionYes(List<String> grantedPermissions) {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        startActivityForResult(intent, REQ_SCAN);
    }

    @PermissionNo(102)
    private void getPermissionNo(List<String> deniedPermissions) {
        // On denial only a toast is shown and the scanner is not opened.
        ToastUtil.showMessage("无摄像头权限, 请前往设置中心开启摄像头权限");
    }
}
