/*
 * Runs the screen that settles a car-wash order. On each resume it loads the wash's billing data
 * from the server, or reloads it with the current car identity. It then runs a chain of server
 * calls: pay source, amount, customer cards, a check on the first card, and the amount again.
 * Activity fields hold the state this chain shares: washInfo, autoIdentity, billID, cardList,
 * payMoney and the init flag. Confirming first checks the special-approval state and the
 * customer's credit rights, then may ask for signature or QR authorization. It either opens a
 * payment-type screen, when money is owed, or submits directly and opens the charge-order web
 * page.
 */
package com.galremex.automobile.activity.wash;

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
import com.galremex.automobile.adapter.representative.CommitBalanceAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.dao.WashManageLogic;
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.M_BalanceReq;
import com.galremex.automobile.model.M_Card;
import com.galremex.automobile.model.M_PaySource;
import com.galremex.automobile.model.M_Wash;
import com.galremex.automobile.model.apimodel.APIM_CardList;
import com.galremex.automobile.model.apimodel.APIM_PaySourceList;
import com.galremex.automobile.model.apimodel.APIM_WashInfo;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.HeaderAutoIdentityView;
import com.galremex.automobile.view.HeaderCommitBalanceView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Two header views handle part of the work: one for amounts, cards and discounts, one for the car
 * identity and credit rights. The activity keeps them in step with the server results.
 */
public class CommitBalanceWashActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.ll_content_money)
    LinearLayout llContentMoney;
    @BindView(R.id.lv_service)
    FixedListView lvService;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;
    @BindView(R.id.ll_auto_identity)
    LinearLayout llAutoIdentity;
    @BindView(R.id.ll_pay_source)
    LinearLayout llPaySource;
    @BindView(R.id.tv_pay_source)
    TextView tvPaySource;

    private HeaderCommitBalanceView headerCommitBalanceView;
    private M_Wash washInfo;
    private String washID;
    private CommitBalanceAdapter serviceAdapter;

    private HeaderAutoIdentityView headerAutoIdentityView;
    private M_AutoIdentity autoIdentity;
    private double payMoney;

    /**
     * Stays false until the first updateView call. It decides whether onResume does the first load
     * or a reload, and whether updateView fills every view or only refreshes the special-approval
     * state.
     */
    private boolean init;

    /**
     * Customer cards from getWashCard, null until that call succeeds. Only its size is used, for
     * the "N available" card label shown after the card selection is cleared.
     */
    private List<M_Card> cardList;

    /**
     * Request codes for startActivityForResult. REQ_SCAN and REQ_SIGN are declared near the end of
     * the class.
     */
    private static final int REQ_CARD = 0x110;
    private static final int REQ_RED = 0x120;
    private static final int REQ_PAY_SOURCE = 0x130;
    private static final int REQ_CONFIRM = 0x150;

    /**
     * Bill of the chosen pay source. It stays empty when there is no pay source, and it is sent in
     * both the amount request and the final settlement request.
     */
    private String billID = "";
    /**
     * Pay source shown in the row. It is passed to PaySourceActivity so the current choice can be
     * marked there.
     */
    private M_PaySource selectedPaySource;

    public static final String INTENT_WASHID = "INTENT_WASHID";
    public static final String INTENT_STATE = "INTENT_STATE";

    /**
     * It is -1 when the intent has no state extra. It is only read in wash_pay_apply, where the
     * value 6 stops the success broadcast.
     */
    private int state; //订单状态
    /**
     * Signature image returned by SignActivity. It stays empty unless signature authorization was
     * used, and it is sent with the settlement.
     */
    private String signPic = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_commit_balance);
    }

    @Override
    public void initData() {
        washID = getIntent().getStringExtra(INTENT_WASHID);
        // -1 is the fallback when the caller passes no state.
        state = getIntent().getIntExtra(INTENT_STATE, -1);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("提交结算");


        // The pay-source row starts visible. Later it is hidden when the wash has web cards or the
        // server returns no pay sources.
        llPaySource.setVisibility(View.VISIBLE);
        //提交结算内容
        headerCommitBalanceView = new HeaderCommitBalanceView(mActivity);
        // Both headers are filled into their containers and given the wash ID here, before any
        // server data arrives. Their click and change listeners can therefore be attached in
        // initListener.
        headerCommitBalanceView.fillView("", llContentMoney);
        headerCommitBalanceView.setAppointID(washID);
        headerCommitBalanceView.setWash(true);

        //车款车牌
        headerAutoIdentityView = new HeaderAutoIdentityView(mActivity);
        headerAutoIdentityView.fillView("", llAutoIdentity);
        headerAutoIdentityView.setAppointID(washID);

    }

    /**
     * The first call fills every view from the response and sets init. Later calls, from
     * change_identity_washPay, only refresh the settlement header's special-approval state. The
     * identity header gets the special state on every call.
     */
    private void updateView(APIM_WashInfo apim) {

        washInfo = apim.getWashInfo();
        if (!init) {
            init = true;
            //提交结算内容
            headerCommitBalanceView.initData(washInfo);

            tvCompanyName.setText(washInfo.getCompanyName());
            tvPayMoney.setText(Convert.getMoneyString(washInfo.getPayMoney()));

            if(!StringUtil.isBlank(washInfo.getRemark())){
                llRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(washInfo.getRemark());
            }

            if (!ListUtils.isEmpty(washInfo.getServiceList())) {
                lvService.setVisibility(View.VISIBLE);
                serviceAdapter = new CommitBalanceAdapter(mContext, washInfo.getServiceList());
                serviceAdapter.setModuleType(1);
                lvService.setAdapter(serviceAdapter);
            }

            // The starting identity comes from the wash data on the first load only. Later changes
            // replace autoIdentity through the identity-change listener.
            autoIdentity = new M_AutoIdentity();
            autoIdentity.setAgreementName(washInfo.getAgreementName());
            autoIdentity.setAutoIdentityDOID(washInfo.getAutoIdentityDOID());
            // When the wash has no web card list, the identity header also loads the car identity and
            // account power.
            boolean noWebCard = ListUtils.isEmpty(washInfo.getWebCardList());
            // The organize OID of the logged-in user is passed along with the car ID.
            headerAutoIdentityView.init(noWebCard, autoIdentity, washInfo.getCarID()
                    , PreferencesHelper.userManager().getUserInfo().getOrganizeOID());
        } else {
            headerCommitBalanceView.updateSpecialState(washInfo);
        }

        headerAutoIdentityView.setSpecialState(washInfo.getSpecialState());



    }

    @Override
    public void initListener() {

        headerCommitBalanceView.setOnClickListener(new HeaderCommitBalanceView.OnClickListener() {
            @Override
            public void onCardClick() {

                Intent intent = new Intent(mContext, CardCouponsActivity.class);
                intent.putExtra("INTENT_APPOINT_ID", washID);
                // The amount shown on screen is parsed from the text view and handed to the card
                // screen. The chosen cards come back through REQ_CARD.
                intent.putExtra("INTENT_MONEY", Double.valueOf(tvPayMoney.getText().toString()));
                // Cast to Serializable so the list can go into the intent extra.
                intent.putExtra("INTENT_SELECTED_CARDS", (Serializable) headerCommitBalanceView.getCardList());
                startActivityForResult(intent, REQ_CARD);
            }

            @Override
            public void onSpecialClick() {

                // Only an application for a special approval has to pass the credit check first.
                // If the check fails, comparePower has already shown its toast and nothing is
                // sent.
                if (headerCommitBalanceView.isSpecialApply()) {
                    if(!comparePower()){
                        return;
                    }
                }

                headerCommitBalanceView.compareSpecialState(washID
                        , tvPayMoney.getText().toString()
                        , autoIdentity == null ? "" : autoIdentity.getAutoIdentityDOID());

            }

            @Override
            public void onRedClick() {

            }

            @Override
            public void onChooseSignAuthorize() {
                Intent intent = new Intent(mContext, SignActivity.class);
                // The signature comes back in onActivityResult under REQ_SIGN. There it is stored
                // and the settlement is submitted.
                startActivityForResult(intent, REQ_SIGN);
            }

            @Override
            public void onChooseScanAuthorize() {

                // With camera permission the scanner opens at once. Without it the permission
                // request runs, and getPermissionYes opens the scanner once permission is granted.
                if (AndPermission.hasPermission(mContext, android.Manifest.permission.CAMERA)) {
                    Intent intent = new Intent(mContext, CaptureActivity.class);
                    startActivityForResult(intent, REQ_SCAN);
                } else {
                    requestCameraPermission();
                }

            }

            @Override
            public void onChooseOtherDiscount() {

                // Picking another discount drops the selected cards and shows the card count
                // again. getOrderSource then restarts the amount chain, which may reselect the
                // first card through wash_card_check.
                headerCommitBalanceView.setCards(new ArrayList<M_Card>());
                if (ListUtils.isEmpty(cardList)) {
                    headerCommitBalanceView.setTvCard("无可用卡券", ColorUtil.getColor(R.color.font_black_999));
                } else {
                    headerCommitBalanceView.setTvCard(cardList.size() + "张可用", ColorUtil.getColor(R.color.theme_orange));
                }
                getOrderSource();
            }
        });

        tvRemark.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The parent may not intercept touches from DOWN through MOVE, and may again on UP. This
        // lets the remark text scroll inside the scrolling page. Returning false leaves the
        // TextView's own scrolling in place.
        tvRemark.setOnTouchListener(new View.OnTouchListener() {
            //防止与listView滑动冲突
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        // Switching the car identity is confirmed by the server before anything local changes. The
        // progress dialog opened in onStart stays up on success, because the restarted chain
        // dismisses it at its end.
        headerAutoIdentityView.setOnChangeCarIdentityListener(new HeaderAutoIdentityView.OnChangeCarIdentityListener() {
            @Override
            public void onChangeCarIdentity(final M_AutoIdentity autoIdentity) {
                WashManageLogic.change_identity_washPay(washID, autoIdentity.getAutoIdentityDOID(), new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object obj) {
                        // The parameter shadows the field, so the activity's field is named
                        // explicitly here.
                        CommitBalanceWashActivity.this.autoIdentity = autoIdentity;
                        headerAutoIdentityView.changeIdentitySuccess(autoIdentity);

                        APIM_WashInfo apiModel = (APIM_WashInfo) obj;
                        washInfo = apiModel.getWashInfo();

                        // The new identity can change the prices, so amounts and the service list
                        // are rebuilt from the returned wash data. Cards and other discounts are
                        // cleared before the amount chain runs again.
                        headerCommitBalanceView.resetMoney(washInfo);
                        if (!ListUtils.isEmpty(washInfo.getServiceList())) {
                            lvService.setVisibility(View.VISIBLE);
                            serviceAdapter = new CommitBalanceAdapter(mContext, washInfo.getServiceList());
                            serviceAdapter.setModuleType(1);
                            lvService.setAdapter(serviceAdapter);
                        }

                        headerCommitBalanceView.setCards(new ArrayList<M_Card>());
                        if (ListUtils.isEmpty(cardList)) {
                            headerCommitBalanceView.setTvCard("无可用卡券", ColorUtil.getColor(R.color.font_black_999));
                        } else {
                            headerCommitBalanceView.setTvCard(cardList.size() + "张可用", ColorUtil.getColor(R.color.theme_orange));
                        }
                        headerCommitBalanceView.clearSelectedOtherDiscount();

                        getOrderSource();
                    }

                    @Override
                    public void onFailed() {
                        dismissPd();
                        ToastUtil.showNetErrorMessage();
                    }

                    @Override
                    public void onFinish() {
                    }


                });
            }
        });
    }

    /**
     * First load of the wash billing data. autoIdentity is still null at this point, so an empty
     * identity ID is sent. On success the amount is counted at once. When the wash has no web
     * cards, the pay-source chain also runs; otherwise the pay-source row is hidden.
     */
    private void wash_pay_apply() {
        WashManageLogic.wash_pay_apply(mContext
                , PreferencesHelper.userManager().getUserID()
                , washID, autoIdentity == null ? "" : autoIdentity.getAutoIdentityDOID(), new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object obj) {
                        APIM_WashInfo apiModel = (APIM_WashInfo) obj;

                        updateView(apiModel);
                        wash_count_money(false);

                        if (ListUtils.isEmpty(washInfo.getWebCardList())) {
                            getOrderSource();
                        } else {
                            llPaySource.setVisibility(View.GONE);
                        }

                        // Other screens are told the wash was submitted for settlement, except
                        // when the order state is 6.
                        if (state != 6) {
                            sendBroadcast(new Intent("BROADCAST_WASH_COMMIT_BALANCE_SUCCESS"));
                        }
                    }

                    @Override
                    public void onFailed() {
                        ToastUtil.showNetErrorMessage();
                    }

                    @Override
                    public void onFinish() {
                        // This dismisses only this call's dialog. The calls started in onSucceed
                        // show and dismiss their own.
                        dismissPd();
                    }


                });
    }

    /**
     * Reload used on every resume after the first. It sends the current identity and recounts the
     * amount. It returns here after the card, pay-source and other screens, so choices stored in
     * onActivityResult are sent to the server. It shows no progress dialog of its own.
     */
    private void change_identity_washPay() {
        WashManageLogic.change_identity_washPay(washID
                , autoIdentity == null ? "" : autoIdentity.getAutoIdentityDOID(), new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSucceed(Object obj) {
                        APIM_WashInfo apiModel = (APIM_WashInfo) obj;

                        updateView(apiModel);
                        wash_count_money(false);

                    }

                    @Override
                    public void onFailed() {
                        ToastUtil.showNetErrorMessage();
                    }

                    @Override
                    public void onFinish() {
                    }


                });
    }

    /**
     * Sends the current selections (cards, red ID, special ID, bill, identity, other discounts) to
     * get the payable and discount amounts. With isGetCard true the progress dialog stays up and
     * the chain goes on to getWashCard. With false it ends here.
     */
    private void wash_count_money(final boolean isGetCard) {
        M_BalanceReq req = new M_BalanceReq();
        req.setAppointID(washID);
        req.setRedID(headerCommitBalanceView.getRedID());
        // A blank special ID is sent as an empty string.
        req.setSpecialID(StringUtils.isBlank(washInfo.getSpecialID()) ? "" : washInfo.getSpecialID());
        req.setCardList(headerCommitBalanceView.getCardList());
        req.setBillID(billID);
        req.setAutoIdentityDOID(autoIdentity != null ? autoIdentity.getAutoIdentityDOID() : "");
        req.setOtherDiscountList(headerCommitBalanceView.getOtherDiscountList());

        WashManageLogic.wash_count_money(req, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                CommonResult apiModel = (CommonResult) obj;
                // payMoney keeps the last amount from the server. wash_count_sure and getWashCard
                // read it, and it stays 0 until this call has succeeded at least once.
                payMoney = apiModel.getMoney();
                headerCommitBalanceView.setPayMoney(payMoney);
                tvPayMoney.setText(Convert.getMoneyString(apiModel.getMoney()));
                headerCommitBalanceView.setDiscountMoney(apiModel.getDiscountMoney());

                if (isGetCard) {
                    getWashCard();
                } else {
                    dismissPd();
                }

                // The button color is reset after every recount, because the amount decides
                // whether the customer's credit covers it.
                setCommitColor();
            }

            @Override
            public void onFailed() {
                dismissPd();
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Colors the confirm button with the same rules comparePower uses to allow settlement: theme
     * color when allowed, grey when not. When both rights are blank, the color is left unchanged.
     * Example: account right "1", after-pay right "1", amount 120 and limit 100 give grey; an
     * amount of 100 gives the theme color.
     */
    private void setCommitColor(){
        if(headerCommitBalanceView.getPayMoney() == 0){
            rtvConfirm.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
            return;
        }
        // 两个都为空，说明是连车款车牌都获取不到，则无法判断字段，不进行提交结算的颜色设置
        if(StringUtils.isBlank(headerAutoIdentityView.getAccountPower()) && StringUtils.isBlank(headerAutoIdentityView.getAfterPayPower())){
            return;
        }
        // 判断权限
        if("1".equals(headerAutoIdentityView.getAccountPower())){
            if("1".equals(headerAutoIdentityView.getAfterPayPower())){
                if(headerCommitBalanceView.getPayMoney()>headerAutoIdentityView.getAfterPayMoney()){
                    rtvConfirm.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
                }else{
                    rtvConfirm.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
                }
            }else{
                rtvConfirm.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
            }
        }else{
            rtvConfirm.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
        }
    }

    /**
     * Builds the full settlement request, adding the signature, the authorization way, the
     * settlement users and the counted payMoney. If money is owed, ChoosePayTypeActivity gets the
     * request and reports back under REQ_CONFIRM. If nothing is owed, the request is submitted
     * here with an empty settlement user.
     */
    private void wash_count_sure() {
        M_BalanceReq req = new M_BalanceReq();
        req.setAppointID(washID);
        req.setRedID(headerCommitBalanceView.getRedID());
        req.setSpecialID(StringUtils.isBlank(washInfo.getSpecialID()) ? "" : washInfo.getSpecialID());
        req.setCardList(headerCommitBalanceView.getCardList());
        req.setBillID(billID);
        req.setAutoIdentityDOID(autoIdentity == null ? "" : autoIdentity.getAutoIdentityDOID());
        req.setSignPic(signPic);
        req.setAuthorizeWay(headerCommitBalanceView.getAuthorizeWay());
        req.setOtherDiscountList(headerCommitBalanceView.getOtherDiscountList());
        req.setSettlementUserList(washInfo.getSettlementUserList());
        req.setPayMoney(payMoney);

        if(payMoney > 0){
            Intent intent = new Intent(mContext, ChoosePayTypeActivity.class);
            intent.putExtra("INTENT_REQ", req);
            startActivityForResult(intent, REQ_CONFIRM);
        }else{
            req.setSettlementUserID("");
            WashManageLogic.wash_count_sure(req, new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object obj) {
                    // After a direct submit the activity broadcasts, returns RESULT_OK, opens the
                    // charge-order page for this wash and closes itself.
                    sendBroadcast(new Intent("BROADCAST_WASH_COMMIT_BALANCE_SUCCESS"));

                    setResult(RESULT_OK);
                    Intent intent = new Intent(mContext, H5Activity.class);
                    intent.putExtra("INTENT_URL", Urls.CHARGE_ORDER + "?washID=" + washID);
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
     * Fetches the pay sources for this wash and selects the first one by default. An empty list
     * hides the row and clears billID. Every successful fetch continues with
     * wash_count_money(true), so the cards are loaded after the amount.
     */
    private void getOrderSource() {

        WashManageLogic.pay_source_list(washID, "", new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                
            }

            @Override
            public void onSucceed(Object obj) {
                APIM_PaySourceList result = (APIM_PaySourceList) obj;
                List<M_PaySource> list = result.getPaySourceList();
                if (ListUtils.isEmpty(list)) {
                    llPaySource.setVisibility(View.GONE);
                    billID = "";
                } else {
                    llPaySource.setVisibility(View.VISIBLE);
                    selectedPaySource = list.get(0);
                    billID = selectedPaySource.getBillID();
                    tvPaySource.setText(selectedPaySource.getBillCode());
                }
                wash_count_money(true);
            }

            @Override
            public void onFailed() {
                // The dialog is dismissed here because onFailed may be the end of a chain whose
                // dialog another call opened.
                ToastUtil.showNetErrorMessage();
                dismissPd();
            }

            @Override
            public void onFinish() {
                
            }
        });
    }

    /**
     * Loads the customer's cards in a single page of up to 1000 items and updates the label. If
     * there are cards and money is still owed, only the first card is sent for checking so it can
     * be preselected. With no cards, or nothing owed, the chain ends and the dialog closes.
     */
    private void getWashCard() {
        RepairManageLogic.customer_card_list(washID, "1", 1, 1000, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                APIM_CardList apiModel = (APIM_CardList) obj;
                cardList = apiModel.getCardList();
                if(ListUtils.isEmpty(cardList)){
                    headerCommitBalanceView.setTvCard("无可用卡券", ColorUtil.getColor(R.color.font_black_999));
                    dismissPd();
                }else{
                    headerCommitBalanceView.setTvCard(cardList.size() + "张可用", ColorUtil.getColor(R.color.theme_orange));
                    if (payMoney == 0) {
                        dismissPd();
                    } else {
                        // The first card is copied into a new list, so the checked list is
                        // separate from cardList.
                        wash_card_check(new ArrayList<M_Card>(), new ArrayList<M_Card>(cardList.subList(0, 1)), payMoney);
                    }
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
                dismissPd();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Asks the server how much the new cards would cover, given the cards already chosen and the
     * amount owed. Here the old list is always empty and the new one holds one card. The payMoney
     * parameter shadows the field.
     */
    private void wash_card_check(final List<M_Card> cardList_old
            , final List<M_Card> cardList_new, double payMoney) {
        WashManageLogic.wash_card_check(cardList_old, cardList_new, payMoney, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {

                CommonResult apiModel = (CommonResult) obj;
                // The amount from the server is written into both money fields of the single new
                // card. The card is then selected and the amount counted again without loading
                // cards, which ends the chain.
                cardList_new.get(0).setCardMoney(apiModel.getCardMoney());
                cardList_new.get(0).setMoney(apiModel.getCardMoney());
                headerCommitBalanceView.setCards(cardList_new);
                wash_count_money(false);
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
     * Sends the scanned code to the server for authorization. An isSuccess of 1 submits the
     * settlement; any other value shows a toast that the customer's QR code failed.
     */
    private void scan_authorize_code(String qrCode) {

        PublicManageLogic.scan_authorize_code(washID, qrCode, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                CommonResult apiModel = (CommonResult) obj;

                if (apiModel.getIsSuccess() == 1) {
                    ToastUtil.showMessage("扫码授权成功");
                    wash_count_sure();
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
        // ButterKnife binds the @BindView fields and the @OnClick method to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back, R.id.rtv_confirm, R.id.ll_pay_source})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_source:
                Intent intent = new Intent(mContext, PaySourceActivity.class);
                intent.putExtra("INTENT_WASH_ID", washID);
                intent.putExtra("INTENT_SELECTED_DATA", selectedPaySource);
                startActivityForResult(intent, REQ_PAY_SOURCE);
                break;

            case R.id.ll_back:
                finish();
                break;

            case R.id.rtv_confirm:
                // washInfo is null until the first load succeeds, so confirming is refused until
                // then.
                if (washInfo == null) {
                    ToastUtil.showNetErrorMessage();
                    return;
                }
                // State 1 means a special approval is under review, and settlement is refused
                // while it is.
                if (washInfo.getSpecialState() == 1) {
                    ToastUtil.showMessage("特批优惠审核中,无法结算");
                    return;
                }

                if(!comparePower()){
                    return;
                }

                // When authorization is needed, the header lets the user choose signature or scan.
                // Each choice ends in wash_count_sure, through REQ_SIGN or scan_authorize_code.
                if (headerCommitBalanceView.needAuthorize()) {
                    headerCommitBalanceView.chooseAuthorizeWay();
                } else {
                    wash_count_sure();
                }

                break;
        }
    }

    /**
     * Allows settlement when nothing is owed, or when both credit rights are blank. Otherwise it
     * needs an account right of "1", an after-pay right of "1" and an amount no larger than the
     * after-pay limit. Example: with a limit of 100, an amount of 100 passes and 120 fails with a
     * toast. Any failure shows its reason.
     */
    private boolean comparePower(){
        if(headerCommitBalanceView.getPayMoney() == 0){
            return true;
        }
        // 两个都为空，说明是连车款车牌都获取不到，则无法判断字段，直接允许结算
        if(StringUtils.isBlank(headerAutoIdentityView.getAccountPower()) && StringUtils.isBlank(headerAutoIdentityView.getAfterPayPower())){
            return true;
        }
        // 判断权限
        if("1".equals(headerAutoIdentityView.getAccountPower())){
            if("1".equals(headerAutoIdentityView.getAfterPayPower())){
                if(headerCommitBalanceView.getPayMoney()>headerAutoIdentityView.getAfterPayMoney()){
                    ToastUtil.showMessage("客户可挂账额度不足，请带客户至收银结算");
                    return false;
                }else{
                    return true;
                }
            }else{
                ToastUtil.showMessage("客户可挂账额度不足，请带客户至收银结算");
                return false;
            }
        }else{
            ToastUtil.showMessage("您未拥有结算挂账权限，请带客户至收银结算");
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume runs the full load. Later resumes reload with the current identity and
        // recount.
        if (!init) {
            wash_pay_apply();
        } else {
            change_identity_washPay();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Android calls onResume after this method, and onResume recounts through
        // change_identity_washPay. Most cases here therefore only store the choice.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQ_CARD:
                    // The card screen returns the chosen list under "cardList". The cast is
                    // unchecked.
                    List<M_Card> selectedCards = (List<M_Card>) data.getSerializableExtra("cardList");
                    headerCommitBalanceView.setCards(selectedCards);
                    break;

                case REQ_RED:
                    headerCommitBalanceView.setRedID(data.getStringExtra("redID"));
                    break;

                case REQ_SCAN:
                    //取二维码内容中第一个"|"之前的部分
                    String result = data.getStringExtra("result");
                    if (!StringUtils.isBlank(result)) {
                        // split takes a regex, so the pipe is escaped. Example: "abc|def" gives
                        // "abc", and a string with no pipe is used whole.
                        String[] results = result.split("\\|");
                        if (results != null && results.length > 0) {
                            scan_authorize_code(results[0]);
                        }
                    }
                    break;

                case REQ_PAY_SOURCE:
                    selectedPaySource = (M_PaySource) data.getSerializableExtra("INTENT_SELECTED_DATA");
                    // A null result means the user picked no pay source. The bill is cleared and
                    // the row shows the prompt text again.
                    if(selectedPaySource == null){
                        billID = "";
                        tvPaySource.setText("请选择");
                    }else{
                        billID = selectedPaySource.getBillID();
                        tvPaySource.setText(selectedPaySource.getBillCode());
                    }

                    // The card selection is dropped after a new pay source is picked, and the
                    // label shows the card count again.
                    headerCommitBalanceView.setCards(new ArrayList<M_Card>());
                    if (ListUtils.isEmpty(cardList)) {
                        headerCommitBalanceView.setTvCard("无可用卡券", ColorUtil.getColor(R.color.font_black_999));
                    } else {
                        headerCommitBalanceView.setTvCard(cardList.size() + "张可用", ColorUtil.getColor(R.color.theme_orange));
                    }

                    break;

                case REQ_CONFIRM:
                    // 提交结算
                    setResult(RESULT_OK);
                    finish();
                    break;

                case REQ_SIGN:
                    // Signature authorization ends in a settlement submit, just as a successful
                    // scan does.
                    signPic = data.getStringExtra("RETURN_SIGN");
                    ToastUtil.showMessage("签字授权成功");
                    wash_count_sure();
                    break;
            }
        }


    }

    /**
     * These request codes are declared late in the class but are compile-time constants, so the
     * switch cases above can use them.
     */
    private static final int REQ_SCAN = 0x141;
    private static final int REQ_SIGN = 0x140;

    private void requestCameraPermission() {
        // The code 102 has to match the @PermissionYes and @PermissionNo annotations.
        // callback(this) sends the result to those annotated methods of this activity.
        AndPermission.with(this)
                .requestCode(102)
                .permission(android.Manifest.permission.CAMERA)
                .callback(this)
                .start();
    }

    // 成功回调的方法，用注解即可，里面的数字是请求时的requestCode。
    @PermissionYes(102)
    private void getPermissionYes(List<String> grantedPermissions) {
        // Once permission is granted, the scanner opens just as it does in onChooseScanAuthorize
        // when permission is already held.
        Intent intent = new Intent(mContext, CaptureActivity.class);
        startActivityForResult(intent, REQ_SCAN);
    }

    // 失败回调的方法，用注解即可，里面的数字是请求时的requestCode。
    @PermissionNo(102)
    private void getPermissionNo(List<String> deniedPermissions) {
        // On denial only a toast is shown, asking the user to allow the camera in settings.
        ToastUtil.showMessage("无摄像头权限, 请前往设置中心开启摄像头权限");
    }
}
