/*
 * Shows one wash order's customer, car and payment details in one of two modes, chosen by the
 * TypeEnum extra: DRY offers dispatch and a dry-finish action with editable mileage, and COMPLETE
 * shows read-only mileage plus a settlement entry that depends on the order state. initData loads
 * the order through wash_user_info, whose success runs updateView. For state 1, or state 6 without
 * cards, it then chains getOrderSource, getWashCard and wash_card_check, each adjusting the shared
 * payMoney that setShouldPayMoney and setCommitColor display. Results from child screens return
 * through onActivityResult and recompute the same fields.
 */
package com.galremex.automobile.activity.wash;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.mine.CardCouponsActivity;
import com.galremex.automobile.activity.representative.MemberInfoActivity;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.app.CommonAdapter;
import com.galremex.automobile.app.CommonViewHolder;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.dao.WashManageLogic;
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.M_Card;
import com.galremex.automobile.model.M_PaySource;
import com.galremex.automobile.model.M_Wash;
import com.galremex.automobile.model.apimodel.APIM_AutoIdentityList;
import com.galremex.automobile.model.apimodel.APIM_CardList;
import com.galremex.automobile.model.apimodel.APIM_PaySourceList;
import com.galremex.automobile.model.apimodel.APIM_WashInfo;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.model.dbmodel.DBM_CurrentMileage;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.HeaderAutoBaseView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 洗美模块--客户详情（干车和完成干车）
 */

public class WashDetailActivity extends BaseActivity {

    /**
     * ButterKnife assigns every bound view when onCreate calls ButterKnife.bind, so none of them
     * may be touched before that call.
     */
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.rtv_dispatch)
    RoundTextView rtvDispatch;
    @BindView(R.id.rtv_complete)
    RoundTextView rtvComplete;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_inTime)
    TextView tvInTime;
    @BindView(R.id.tv_nowMileage)
    TextView tvNowMileage;
    @BindView(R.id.tv_lastMileage)
    TextView tvLastMileage;
    @BindView(R.id.tv_carLocationName)
    TextView tvCarLocationName;
    @BindView(R.id.tv_carGroupName)
    TextView tvCarGroupName;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_wash_order_source)
    RelativeLayout rlWashOrderSource;
    @BindView(R.id.rtv_check_order)
    RoundTextView rtvCheckOrder;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_auto_identity)
    TextView tvAutoIdentity;
    @BindView(R.id.ll_card_selected)
    LinearLayout llCardSelected;
    @BindView(R.id.lv_card)
    FixedListView lvCard;
    @BindView(R.id.tv_wash_card)
    TextView tvWashCard;
    @BindView(R.id.iv_rignt_card)
    ImageView ivRigntCard;
    @BindView(R.id.et_nowMileage)
    EditText etNowMileage;
    @BindView(R.id.tv_carKindName)
    TextView tvCarKindName;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.tv_wash_order_source)
    TextView tvWashOrderSource;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.ll_et_nowMileage)
    LinearLayout llEtNowMileage;
    @BindView(R.id.ll_lastMileage)
    LinearLayout llLastMileage;

    /**
     * Extra keys read in initData. Callers must supply a washID string and a TypeEnum value,
     * because initView switches on the type and a null enum in a switch throws.
     */
    public static final String INTENT_WASH_ID = "INTENT_WASH_ID";
    public static final String INTENT_TYPE = "INTENT_TYPE";

    /**
     * Request codes that onActivityResult matches to tell which child screen returned.
     * REQ_COMMIT_BALANCE is used only for the state-6 settlement screen.
     */
    private static final int REQ_DISPATCH = 0x100;
    private static final int REQ_COMMIT_BALANCE = 0x110;
    private static final int REQ_PAY_SOURCE = 0x130;
    private static final int REQ_CARD = 0x120;

    private HeaderAutoBaseView headerAutoBaseView;

    /**
     * washID keys every request and the local mileage draft. typeEnum fixes which buttons and
     * mileage views initView shows.
     */
    private String washID;
    private TypeEnum typeEnum;

    /**
     * Order loaded by wash_user_info. It stays null until the first response arrives, which is why
     * the header click checks it before use.
     */
    private M_Wash washInfo;

    /**
     * Settlement permissions filled by serviceUser_account_power. The two power strings count as
     * granted only when equal to "1". accountPower stays null until that response arrives, and the
     * ll_right handler relies on that to spot a pending check.
     */
    private String accountPower;
    private String afterPayPower;
    private double afterPayMoney;

    /**
     * Amount still owed. updateView resets it to the full order money, the pay source and selected
     * cards lower it, and swapping cards first adds the old deduction back.
     */
    private double payMoney;

    /**
     * selectedCardList holds the cards currently applied to payMoney. cardList is the server's
     * list of usable cards, used only for the "N available" label.
     */
    private List<M_Card> selectedCardList = new ArrayList<M_Card>();
    private M_PaySource selectedPaySource;
    private List<M_Card> cardList;
    /**
     * Whether dry-finish enforces a mileage entry. It stays false until wash_mile_control returns
     * "T".
     */
    private boolean washMile=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_customer_detail_dry_and_complete);
    }

    @Override
    public void initData() {
        // Both requests start independently, so their responses can arrive in either order.
        washID = getIntent().getStringExtra(INTENT_WASH_ID);
        typeEnum = (TypeEnum) getIntent().getSerializableExtra(INTENT_TYPE);

        // Passing true makes the success path run the full updateView and payment chain, not only
        // the name refresh used after dispatch.
        wash_user_info(true);
        wash_mile_control();
    }

    @Override
    public void initView() {

        lhTvTitle.setText("客户详情");

        // The header view is created here, so initListener must run after initView to have a view
        // to attach its click handler to.
        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("", llAutoBaseInfo);

        // initView reads typeEnum, which initData sets, so initData must run first. In COMPLETE
        // mode the check-order button keeps its layout visibility until updateView shows it for
        // states other than 1 and 6.
        switch (typeEnum) {
            case DRY:

                rtvDispatch.setVisibility(View.VISIBLE);
                rtvComplete.setVisibility(View.VISIBLE);

                rtvCheckOrder.setVisibility(View.GONE);
                tvNowMileage.setVisibility(View.GONE);
                llEtNowMileage.setVisibility(View.VISIBLE);

                break;
            case COMPLETE:

                rtvDispatch.setVisibility(View.GONE);
                rtvComplete.setVisibility(View.GONE);

                tvNowMileage.setVisibility(View.VISIBLE);
                llEtNowMileage.setVisibility(View.GONE);

                llLastMileage.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initListener() {

        // Opens the member screen for this car and passes the order's edit power along. Taps are
        // ignored while the order is still loading.
        headerAutoBaseView.setOnClickListener(new HeaderAutoBaseView.OnClickListener() {
            @Override
            public void onClick() {
                if (washInfo == null)
                    return;
                Intent intent = new Intent(mContext, MemberInfoActivity.class);
                intent.putExtra("INTENT_CAR_ID", washInfo.getCarID());
                intent.putExtra("INTENT_EDIT_POWER", washInfo.getEditPower());
                startActivity(intent);
            }
        });
    }

    /**
     * 更新界面
     */
    private void updateView() {

        // Each reload starts payMoney over from the full order money, so earlier pay-source and
        // card deductions are dropped and must be reapplied by the chain that follows.
        payMoney = washInfo.getMoney();

        tvUserName.setText(washInfo.getUserName());
        tvTelephone.setText(washInfo.getTelephone());
        tvInTime.setText(washInfo.getInTime());
        tvCarKindName.setText(washInfo.getCarKindName());

        tvName.setText(washInfo.getCustomName());
        tvDepartment.setText("（" + washInfo.getCustomDivision() + "）");
        // The mileage is parsed as a double and truncated, so "12345.8" displays as "12345km" and
        // fills the edit box with "12345".
        int nowMileage = (int)Double.parseDouble(washInfo.getNowMileage());
        tvNowMileage.setText(nowMileage + "km");
        etNowMileage.setText(String.valueOf(nowMileage));
        etNowMileage.setSelection(String.valueOf(nowMileage).length());
        // A draft saved by onBackPressed for this washID overrides the server mileage in the edit
        // box. Only the first matching row is used.
        List<DBM_CurrentMileage> currentMileageList = DataSupport.findAll(DBM_CurrentMileage.class);
        for (DBM_CurrentMileage currentMileage : currentMileageList) {
            if (washID.equals(currentMileage.getWashID())) {
                etNowMileage.setText(currentMileage.getNowMileage());
                etNowMileage.setSelection(currentMileage.getNowMileage().length());
                break;
            }
        }
        // The last-mileage row appears only when the value is nonzero and the mode is not
        // COMPLETE. For example, 12000.7 displays as "12000km".
        if (washInfo.getLastDriveMileage() != 0 && typeEnum != TypeEnum.COMPLETE) {
            llLastMileage.setVisibility(View.VISIBLE);
            tvLastMileage.setText((int)washInfo.getLastDriveMileage() + "km");
        } else {
            llLastMileage.setVisibility(View.GONE);
        }
        // Blank location or group names are replaced by fixed placeholder text, so the rows never
        // show empty.
        tvCarLocationName.setText(StringUtil.isBlank(washInfo.getCarLocationName()) ? "无" : washInfo.getCarLocationName());
        tvCarGroupName.setText(StringUtil.isBlank(washInfo.getCarGroupName()) ? "无需干车" : washInfo.getCarGroupName());
        tvUserName.setText(washInfo.getUserName());

        if (StringUtil.isBlank(washInfo.getRemark())) {
            llRemark.setVisibility(View.GONE);
        } else {
            llRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(washInfo.getRemark());
        }

        // States 1 and 6 show the order money together with the amount due. Every other state
        // shows only the order money.
        if (washInfo.getState() == 1 || washInfo.getState() == 6) {
            setShouldPayMoney();
        } else {
            tvMoney.setText(Convert.getMoneyString3(washInfo.getMoney()));
        }

        // In COMPLETE mode, state 1 shows a gray submit title and starts the permission and
        // identity requests, whose replies may turn it red and add an edit icon. State 6 shows a
        // red in-progress title. Any other state shows the check-order button.
        if (typeEnum == TypeEnum.COMPLETE) {
            if (washInfo.getState() == 1) {
                llRight.setVisibility(View.VISIBLE);
                tvRight.setText("提交结算");
                tvRight.setTextColor(ColorUtil.getColor(R.color.gray));
                serviceUser_account_power();
                get_car_identity();
            } else if (washInfo.getState() == 6) {
                llRight.setVisibility(View.VISIBLE);
                tvRight.setText("结算中");
                tvRight.setTextColor(ColorUtil.getColor(R.color.theme_red));
            } else {
                rtvCheckOrder.setVisibility(View.VISIBLE);
            }
        }

        headerAutoBaseView.setData(washInfo);
        headerAutoBaseView.showRightArrow(true);
        tvAutoIdentity.setText(washInfo.getAgreementName());
    }

    private void serviceUser_account_power() {

        // On success, stores all three permission values and recolors the title. A failure leaves
        // accountPower null, so the ll_right handler keeps ignoring taps while the title is gray.
        PublicManageLogic.serviceUser_account_power(washInfo.getAutoIdentityDOID(), washID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object response) {

                CommonResult commonResult = (CommonResult) response;

                accountPower = commonResult.getAccountPower();
                afterPayPower = commonResult.getAfterPayPower();
                afterPayMoney = commonResult.getAfterPayMoney();

                setCommitColor();
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * autoIdentityList holds the car's identities. autoIdentity is the order's current one. isOver
     * becomes true when the order's agreement name matches no entry in the list.
     */
    private List<M_AutoIdentity> autoIdentityList = new ArrayList<>();
    private M_AutoIdentity autoIdentity;

    private boolean isOver = false;
    private void get_car_identity() {

        PublicManageLogic.get_car_identity(washInfo.getCarID(),
                PreferencesHelper.userManager().getUserInfo().getOrganizeOID(),
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSucceed(Object response) {

                        APIM_AutoIdentityList apim_autoIdentityList = (APIM_AutoIdentityList) response;
                        // The list is replaced on every reply. The current identity is found by
                        // comparing agreement names.
                        autoIdentityList = apim_autoIdentityList.getAutoIdentityList();

                        for (M_AutoIdentity item : autoIdentityList) {
                            if (item.getAgreementName().equals(washInfo.getAgreementName())) {
                                autoIdentity = item;
                                break;
                            }
                        }
                        // When nothing matches, a placeholder is built from the order so the
                        // choose dialog still has a current selection to show.
                        if (autoIdentity == null) {
                            isOver = true;
                            autoIdentity = new M_AutoIdentity();
                            autoIdentity.setAutoIdentityDOID(washInfo.getAutoIdentityDOID());
                            autoIdentity.setAgreementName(washInfo.getAgreementName());
                        }

                        // The edit icon is added only when switching is possible: the list is not
                        // empty and either holds more than one entry or lacks the current
                        // identity. The same test gates the click on tv_auto_identity.
                        if (!cn.trinea.android.common.util.ListUtils.isEmpty(autoIdentityList)
                                && (autoIdentityList.size() > 1 || isOver)) {
                            Drawable drawableRight = getResources().getDrawable(R.mipmap.icon_edit_orange);
                            tvAutoIdentity.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                            tvAutoIdentity.setCompoundDrawablePadding(4);
                        }
                    }

                    @Override
                    public void onFailed() {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Red means a submit tap would pass the ll_right checks, gray means it would not. Example:
     * with payMoney 120, both powers "1" and afterPayMoney 100, the title is gray; with
     * afterPayMoney 150 it is red; with payMoney 0 it is red whatever the powers are.
     */
    private void setCommitColor() {
        if (payMoney > 0) {
            if ("1".equals(accountPower)) {
                if ("1".equals(afterPayPower)) {
                    if (payMoney > afterPayMoney) {
                        tvRight.setTextColor(getResources().getColor(R.color.gray));
                    } else {
                        tvRight.setTextColor(ColorUtil.getColor(R.color.theme_red));
                    }
                } else {
                    tvRight.setTextColor(getResources().getColor(R.color.gray));
                }
            } else {
                tvRight.setTextColor(getResources().getColor(R.color.gray));
            }
        } else {
            tvRight.setTextColor(ColorUtil.getColor(R.color.theme_red));
        }
    }

    /**
     * getOrderSource picks full reload (true) or a refresh of only the location and group names
     * (false).
     */
    private void wash_user_info(final boolean getOrderSource) {
        WashManageLogic.wash_user_info(mContext, washID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object response) {
                dismissPd();
                APIM_WashInfo apim_washInfo = (APIM_WashInfo) response;
                washInfo = apim_washInfo.getWashInfo();
                if (getOrderSource) {
                    updateView();
                    // In state 6 with cards already recorded on the order, the list is shown
                    // read-only: the arrow is hidden and the click is removed. The card amount is
                    // subtracted once, so an order of 200 with 50 in cards shows 150 due.
                    if (washInfo.getState() == 6) {
                        if (!cn.trinea.android.common.util.ListUtils.isEmpty(washInfo.getWebCardList())) {
                            llCard.setVisibility(View.VISIBLE);
                            ivRigntCard.setVisibility(View.GONE);
                            llCardSelected.setVisibility(View.VISIBLE);
                            tvWashCard.setText("-" + Convert.getMoneyString3(washInfo.getCardAmount()));
                            lvCard.setAdapter(new CommonAdapter<M_Card>(mContext,
                                    R.layout.item_commit_balance_card_coupon,
                                    washInfo.getWebCardList()) {
                                @Override
                                public void convert(CommonViewHolder helper, M_Card item, int position) {
                                    helper.setText(R.id.tv_money, "-" + Convert.getMoneyString3(item.getCardMoney()));
                                    helper.setText(R.id.tv_use_note, item.getCardName());
                                }
                            });
                            llCard.setOnClickListener(null);

                            payMoney -= washInfo.getCardAmount();

                            setShouldPayMoney();
                        }
                    }
                    // Only state 1, or state 6 with no recorded cards, fetches pay sources and
                    // cards the user can still change.
                    if (washInfo.getState() == 1
                            || (washInfo.getState() == 6 && cn.trinea.android.common.util.ListUtils.isEmpty(washInfo.getWebCardList()))) {
                        getOrderSource();
                        llCard.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The refresh after dispatch updates only the location and group names and
                    // leaves payMoney and the chosen cards untouched.
                    tvCarLocationName.setText(StringUtil.isBlank(washInfo.getCarLocationName()) ? "无" : washInfo.getCarLocationName());
                    tvCarGroupName.setText(StringUtil.isBlank(washInfo.getCarGroupName()) ? "无需干车" : washInfo.getCarGroupName());
                }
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

    private void dry_car_complete() {
        // The mileage text is sent exactly as typed. The washMile check in onViewClicked runs
        // before this only when the server enables it.
        WashManageLogic.dry_car_complete(mContext, washID, etNowMileage.getText().toString(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object response) {
                // The draft is deleted before finishing so a later visit shows the server mileage.
                // The broadcast lets listening screens refresh.
                clearLocalMileageData();
                //发送广播
                sendBroadcast(new Intent("BROADCAST_WASH_DRY_COMPLETE_SUCCESS"));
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

    private void wash_mile_control(){
        WashManageLogic.wash_mile_control(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object response) {
                CommonResult commonResult=(CommonResult)response;

                // Any value other than "T" or "F" leaves washMile unchanged.
                if("T".equals(commonResult.getValue())) {
                    washMile=true;
                }else if("F".equals(commonResult.getValue())) {
                    washMile=false;
                }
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
     * The progress dialog opened here stays up into getWashCard. This request closes it only on
     * failure.
     */
    private void getOrderSource() {
        WashManageLogic.pay_source_list(washID, washInfo.getCarID(),
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object response) {

                        APIM_PaySourceList result = (APIM_PaySourceList) response;
                        List<M_PaySource> paySourceList = result.getPaySourceList();
                        if (cn.trinea.android.common.util.ListUtils.isEmpty(paySourceList)) {
                            rlWashOrderSource.setVisibility(View.GONE);
                        } else {
                            rlWashOrderSource.setVisibility(View.VISIBLE);

                            // The first pay source is picked by default. Example with an order of
                            // 200: a source of 150 leaves 50 due, a source of 300 is clamped to 0,
                            // and -1 also gives 0.
                            selectedPaySource = paySourceList.get(0);

                            tvWashOrderSource.setText(selectedPaySource.getBillCode());
                            if (selectedPaySource.getMoney() == -1)//不限最大使用金额
                                payMoney = 0;
                            else
                                payMoney = Math.max(0, washInfo.getMoney() - selectedPaySource.getMoney());
                            setShouldPayMoney();
                        }

                        // Cards are fetched whether or not any source exists, so the card step
                        // sees payMoney after the source deduction.
                        getWashCard();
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

    private void getWashCard() {
        // The card query sends the full order money, not payMoney, and asks for page 1 with a page
        // size of 1000.
        WashManageLogic.wash_card_list(PreferencesHelper.userManager().getUserInfo().getOrganizeOID(),
                washInfo.getUserID(), washInfo.getCarID(), washInfo.getMoney(), "1", 1, 1000,
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object response) {
                        APIM_CardList result = (APIM_CardList) response;

                        cardList = result.getCardList();

                        if (cn.trinea.android.common.util.ListUtils.isEmpty(cardList)) {
                            dismissPd();
                            tvWashCard.setText("无可用卡券");
                        } else {
                            tvWashCard.setText(cardList.size() + "张可用");

                            // When nothing is owed, no card is auto-applied. Otherwise only the
                            // first card is checked against payMoney, and the dialog is then
                            // closed by wash_card_check's onFinish.
                            if (payMoney == 0) {
                                dismissPd();
                            } else {
                                wash_card_check(new ArrayList<M_Card>(), new ArrayList<M_Card>(cardList.subList(0, 1)), payMoney);
                            }
                        }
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
     * 勾选优惠券后进行优惠券检查
     *
     * @param usedCardList
     * @param cardList_new
     */
    private void wash_card_check(List<M_Card> usedCardList, final List<M_Card> cardList_new, double money) {
        // The server replies with the amount the card covers. It is written into both cardMoney
        // and money of the card, so the later add-back in REQ_CARD restores exactly what setCards
        // subtracts now.
        WashManageLogic.wash_card_check(usedCardList, cardList_new, money,
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object response) {
                        CommonResult result = (CommonResult) response;

                        // Only the first entry is updated, matching the one-card list that
                        // getWashCard passes in.
                        cardList_new.get(0).setCardMoney(result.getCardMoney());
                        cardList_new.get(0).setMoney(result.getCardMoney());

                        setCards(result.getCardMoney(), cardList_new);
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
     * Replaces the selection and subtracts money from payMoney. Callers must already have added
     * back the previous cards' deduction, as REQ_CARD does, or the deductions stack.
     */
    public void setCards(double money, List<M_Card> cardList) {
        selectedCardList.clear();
        selectedCardList.addAll(cardList);

        payMoney -= money;
        setShouldPayMoney();

        llCardSelected.setVisibility(View.VISIBLE);
        lvCard.setAdapter(new CommonAdapter<M_Card>(mContext, R.layout.item_commit_balance_card_coupon,
                cardList) {
            @Override
            public void convert(CommonViewHolder helper, M_Card item, int position) {
                helper.setText(R.id.tv_money, "-" + Convert.getMoneyString3(item.getCardMoney()));
                helper.setText(R.id.tv_use_note, item.getCardName());
            }
        });
    }

    /**
     * 更新应付金额
     */
    private void setShouldPayMoney() {
        // Shows the order money followed by the due amount in bold monospace, then recolors the
        // submit title, since any change to payMoney can flip whether submission is allowed.
        tvMoney.setText(Html.fromHtml(Convert.getMoneyString3(washInfo.getMoney())
                + "（应收￥<b><tt>" + Convert.getMoneyString(payMoney) + "</tt></b>）"));
        setCommitColor();
    }

    @Override
    public void onBackPressed() {
        // Only DRY mode keeps a draft. The old row is cleared before saving, so a washID keeps at
        // most one saved mileage.
        if (typeEnum == TypeEnum.DRY) {
            clearLocalMileageData();
            //如果是执行干车，保存里程数
            DBM_CurrentMileage currentMileage = new DBM_CurrentMileage();
            currentMileage.setWashID(washID);
            currentMileage.setNowMileage(etNowMileage.getText().toString());
            currentMileage.save();
        }
        finish();
    }

    /**
     * 清除本地里程数量数据
     */
    private void clearLocalMileageData() {
        // Deletes only the first row whose washID matches. The save in onBackPressed is always
        // preceded by this call, so one row is all there is to remove.
        List<DBM_CurrentMileage> currentMileageList = DataSupport.findAll(DBM_CurrentMileage.class);
        for (DBM_CurrentMileage currentMileage : currentMileageList) {
            if (washID.equals(currentMileage.getWashID())) {
                currentMileage.delete();
                break;
            }
        }
    }

    /**
     * 判断是否没有编辑权限（没有则提示）
     *
     * @return 没有编辑权限时返回true
     */
    private boolean noEditPower(String actionName) {
        // An edit power of 0 shows a permission message naming the action and blocks it. Any other
        // value allows the action.
        if (washInfo.getEditPower() == 0) {
            ToastUtil.showPowerErrorMessage(mContext, actionName);
            return true;
        } else {
            return false;
        }
    }

    @OnClick({R.id.ll_back, R.id.rtv_dispatch, R.id.rtv_complete, R.id.ll_right, R.id.tv_auto_identity,
            R.id.rl_wash_order_source, R.id.tv_telephone, R.id.ll_card, R.id.rtv_check_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:

                onBackPressed();

                break;
            case R.id.rtv_dispatch:
                // Mileage rule inputs are passed along so the dispatch screen can run the same
                // check. The result returns as REQ_DISPATCH.
                if (noEditPower("重新派工"))
                    return;
                Intent intent = new Intent(mContext, WashDispatchActivity.class);

                intent.putExtra("INTENT_WASH_ID", washID);
                intent.putExtra("INTENT_M_LOCATION_NAME", washInfo.getCarLocationName());
                intent.putExtra("INTENT_M_GROUP_NAME", washInfo.getCarGroupName());
                intent.putExtra("washMile",washMile);
                intent.putExtra("nowMileage",etNowMileage.getText().toString());
                intent.putExtra("lastDriveMileage",washInfo.getLastDriveMileage());

                startActivityForResult(intent, REQ_DISPATCH);
                break;
            case R.id.rtv_complete:
                if (noEditPower("完成干车"))
                    return;
                // The mileage check applies only when the server enables it. A non-numeric entry
                // is refused with a message.
                if(washMile){
                    if(StringUtils.isBlank(etNowMileage.getText().toString())){
                        ToastUtil.showMessage("请输入当前里程");
                        return;
                    }else {
                        if (!StringUtil.isNumber(etNowMileage.getText().toString())) {
                            ToastUtil.showMessage("请输入正确的当前里程");
                            return;
                        }
                        // The entry must be at least the last mileage. With a last mileage of
                        // 12000, "11950" is refused and "12000" is accepted.
                        if(Double.valueOf(etNowMileage.getText().toString())<washInfo.getLastDriveMileage()){
                            ToastUtil.showMessage("当前里程不能小于上次里程");
                            return;
                        }
                    }
                }
                // The finish request is sent only after the user confirms in the dialog.
                CommonDialog.showYesOrNoDialog(mContext, "确认干车已完成?", "取消", "完成", new CommonDialog.OnYesCallback() {
                    @Override
                    public void onYesClick() {
                        dry_car_complete();
                    }
                }, null);
                break;
            case R.id.ll_right:
                // State 1 submits for settlement. State 6 reopens the settlement screen. Other
                // states do nothing.
                if (washInfo.getState() == 1) {
                    if (noEditPower("提交结算"))
                        return;
                    // While the permission reply is still pending and the title is gray, the tap
                    // is ignored without a message.
                    if (accountPower == null && tvRight.getCurrentTextColor() == ColorUtil.getColor(R.color.gray)) {
                        return;
                    }
                    // A positive amount due needs account power, after-pay power and enough limit.
                    // Example: 120 due against a limit of 100 is refused. Nothing due skips all
                    // three checks.
                    if (payMoney > 0) {
                        if (!"1".equals(accountPower)) {
                            ToastUtil.showMessage("您未拥有结算挂账权限，请带客户至收银结算");
                            return;
                        } else if (!"1".equals(afterPayPower)) {
                            ToastUtil.showMessage("客户可挂账额度不足，请带客户至收银结算");
                            return;
                        } else if (payMoney > afterPayMoney) {
                            ToastUtil.showMessage("客户可挂账额度不足，请带客户至收银结算");
                            return;
                        }
                    }
                    CommonDialog.showYesOrNoDialog(mContext, "确认已完成全部服务，并提交结算？", "取消", "确认", new CommonDialog.OnYesCallback() {
                        @Override
                        public void onYesClick() {
                            // This screen closes right after launching settlement, so it returns
                            // no result.
                            Intent intent = new Intent(mContext, CommitBalanceWashActivity.class);
                            intent.putExtra("INTENT_WASHID", washID);
                            intent.putExtra("INTENT_STATE", washInfo.getState());
                            startActivity(intent);
                            finish();
                        }
                    }, null);
                } else if (washInfo.getState() == 6) {
                    if (noEditPower("结算中"))
                        return;
                    // Started for a result: an OK return from settlement closes this screen as
                    // well.
                    Intent intent_check = new Intent(mContext, CommitBalanceWashActivity.class);
                    intent_check.putExtra("INTENT_WASHID", washID);
                    intent_check.putExtra("INTENT_STATE", washInfo.getState());
                    startActivityForResult(intent_check, REQ_COMMIT_BALANCE);
                }
                break;
            case R.id.tv_auto_identity:
                if (!cn.trinea.android.common.util.ListUtils.isEmpty(autoIdentityList)
                        && (autoIdentityList.size() > 1 || isOver)) {
                    if (noEditPower("切换车辆身份"))
                        return;

                    // An expired current identity (isOver) first shows a warning, and the picker
                    // opens only if the user confirms.
                    if (isOver) {
                        CommonDialog.showYesOrNoDialog(mContext, "当前身份已过期，切换后将无法继续使用", null, null, new CommonDialog.OnYesCallback() {
                            @Override
                            public void onYesClick() {
                                showAutoIdentityDialog();
                            }
                        }, null);
                    } else {
                        showAutoIdentityDialog();
                    }
                }
                break;
            case R.id.rl_wash_order_source:
                // The current source is passed so the picker can mark it. The choice returns as
                // REQ_PAY_SOURCE.
                Intent sourceIntent = new Intent(mContext, PaySourceActivity.class);
                sourceIntent.putExtra("INTENT_WASH_ID", washID);
                sourceIntent.putExtra("INTENT_CAR_ID", washInfo.getCarID());
                sourceIntent.putExtra("INTENT_SELECTED_DATA", selectedPaySource);
                startActivityForResult(sourceIntent, REQ_PAY_SOURCE);
                break;
            case R.id.tv_telephone:
                // ACTION_DIAL opens the dialer with the number filled in without placing the call.
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvTelephone.getText().toString()));
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;
            case R.id.ll_card:
                // Passes the current payMoney, after the existing card deduction, and the current
                // selection so the picker can show both.
                Intent intentCard = new Intent(mContext, CardCouponsActivity.class);
                intentCard.putExtra("INTENT_CAR_ID", washInfo.getCarID());
                intentCard.putExtra("INTENT_USER_ID", washInfo.getUserID());
                intentCard.putExtra("INTENT_MONEY", payMoney);
                intentCard.putExtra("INTENT_SELECTED_CARDS", (Serializable) selectedCardList);
                intentCard.putExtra("INTENT_TYPE", CardCouponsActivity.TypeEnum.WASH_DETAIL);
                startActivityForResult(intentCard, REQ_CARD);
                break;
            case R.id.rtv_check_order:
                Intent intentCheckOrder = new Intent(mContext, H5Activity.class);
                // The washID is added as a query parameter of the charge-order page.
                intentCheckOrder.putExtra("INTENT_URL", Urls.CHARGE_ORDER + "?washID=" + washID);
                startActivity(intentCheckOrder);
                break;
        }
    }

    /**
     * 弹出切换车辆身份弹窗
     */
    private void showAutoIdentityDialog() {
        // The dialog gets the car's identity list and the current or placeholder identity, and the
        // chosen one is sent to the server.
        CommonDialog.showChooseAutoIdentityDialog(mContext, autoIdentityList, autoIdentity,
                new CommonDialog.ChooseAutoIdentityCallback() {
                    @Override
                    public void onChoose(M_AutoIdentity item) {
                        change_identity_washAdd(item);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 更换车辆身份
     *
     * @param item
     */
    private void change_identity_washAdd(final M_AutoIdentity item) {
        WashManageLogic.change_identity_washAdd(washID, item.getAutoIdentityDOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object response) {

                // After a switch, the pay source and cards are reset, then a full reload
                // recomputes payMoney from the order money and reruns the source and card chain.
                autoIdentity = item;

                rlWashOrderSource.setVisibility(View.GONE);
                selectedPaySource = null;
                if (cn.trinea.android.common.util.ListUtils.isEmpty(cardList)) {
                    tvWashCard.setText("无可用卡券");
                } else {
                    tvWashCard.setText(cardList.size() + "张可用");
                }
                llCardSelected.setVisibility(View.GONE);
                selectedCardList.clear();
                wash_user_info(true);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling a child screen leaves every
        // field as it was.
        if (resultCode == RESULT_OK) {
            double cardMoney = 0;
            switch (requestCode) {
                case REQ_DISPATCH:
                    // When the dispatch screen reports that no drying is needed, this order
                    // reopens in COMPLETE mode with its draft cleared, and this screen closes.
                    // Otherwise only the names are refreshed.
                    boolean noDryCar=data.getBooleanExtra("noDryCar",false);
                    if(noDryCar){
                        clearLocalMileageData();
                        Intent intent=new Intent(mActivity,WashDetailActivity.class);
                        intent.putExtra(INTENT_WASH_ID, washID);
                        intent.putExtra(INTENT_TYPE, TypeEnum.COMPLETE);
                        startActivity(intent);

                        //发送广播
                        sendBroadcast(new Intent("BROADCAST_WASH_DRY_COMPLETE_SUCCESS"));

                        finish();
                    }else {
                        sendBroadcast(new Intent("BROADCAST_WASH_DISPATCHING_SUCCESS"));
                        wash_user_info(false);
                    }
                    break;
                case REQ_COMMIT_BALANCE:
                    finish();
                    break;
                case REQ_CARD:
                    List<M_Card> mCards = (List<M_Card>) data.getSerializableExtra("cardList");

                    // The old cards' deduction is added back first. Example: with 150 due after a
                    // 30 card, it returns to 180; choosing a 20 card then leaves 160.
                    for (M_Card card : selectedCardList) {
                        payMoney += card.getMoney();
                    }

                    // An empty choice clears the selection and shows the restored amount.
                    if (cn.trinea.android.common.util.ListUtils.isEmpty(mCards)) {
                        tvWashCard.setText("不使用卡券");
                        llCardSelected.setVisibility(View.GONE);
                        selectedCardList.clear();
                        setShouldPayMoney();
                    } else {
                        if (cn.trinea.android.common.util.ListUtils.isEmpty(cardList)) {
                            tvWashCard.setText("无可用卡券");
                        } else {
                            tvWashCard.setText(cardList.size() + "张可用");
                        }

                        for (M_Card card : mCards) {
                            cardMoney += card.getMoney();
                        }
                        setCards(cardMoney, mCards);
                    }
                    break;
                case REQ_PAY_SOURCE:
                    // A new source recomputes payMoney from the full order money with the same
                    // rules as getOrderSource. A null source leaves the whole order money due.
                    selectedPaySource = (M_PaySource) data.getSerializableExtra("INTENT_SELECTED_DATA");

                    if (selectedPaySource == null) {
                        tvWashOrderSource.setText("请选择");
                        tvMoney.setText(Convert.getMoneyString3(washInfo.getMoney()));
                        payMoney = washInfo.getMoney();
                    } else {
                        tvWashOrderSource.setText(selectedPaySource.getBillCode());
                        if (selectedPaySource.getMoney() == -1)//不限最大使用金额
                            payMoney = 0;
                        else
                            payMoney = Math.max(0, washInfo.getMoney() - selectedPaySource.getMoney());
                    }
                    setShouldPayMoney();

                    // Cards are cleared because their deduction was based on the old amount, and
                    // the user must pick them again.
                    if (cn.trinea.android.common.util.ListUtils.isEmpty(cardList)) {
                        tvWashCard.setText("无可用卡券");
                    } else {
                        tvWashCard.setText(cardList.size() + "张可用");
                    }
                    llCardSelected.setVisibility(View.GONE);
                    selectedCardList.clear();
                    break;
            }
        }
    }

    /**
     * Set by the launching intent. DRY shows dispatch and mileage editing, and COMPLETE shows
     * settlement actions.
     */
    public enum TypeEnum {
        DRY,
        COMPLETE
    }
}
