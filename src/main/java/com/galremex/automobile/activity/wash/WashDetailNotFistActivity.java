/*
 * Receives a returning car for washing: it shows the owner and car, lets staff edit the phone,
 * current mileage, car kind, drying station and group, note, order source and cards, then either
 * dispatches the job or ignores or closes the admission. Pricing runs as one chain: initView calls
 * get_car_identity, then get_wash_money sets money and resets payMoney, then getOrderSource, then
 * getWashCard, then wash_card_check, and finally setCards. Each step lowers the shared payMoney.
 * The two activity results for cards and pay source adjust that same amount. checkIsCompleted only
 * recolours the dispatch button, while washAdmissionFirstReceive repeats the same checks before
 * submitting.
 */
package com.galremex.automobile.activity.wash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.mine.CardCouponsActivity;
import com.galremex.automobile.activity.representative.ChooseAutoTypeActivity;
import com.galremex.automobile.activity.representative.MemberInfoActivity;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.app.CommonAdapter;
import com.galremex.automobile.app.CommonViewHolder;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.dao.WashManageLogic;
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_Card;
import com.galremex.automobile.model.M_IgnoreReason;
import com.galremex.automobile.model.M_PaySource;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.M_Wash;
import com.galremex.automobile.model.apimodel.APIM_AutoIdentityList;
import com.galremex.automobile.model.apimodel.APIM_CardList;
import com.galremex.automobile.model.apimodel.APIM_IgnoreReasonList;
import com.galremex.automobile.model.apimodel.APIM_PaySourceList;
import com.galremex.automobile.model.apimodel.APIM_UserList;
import com.galremex.automobile.model.apimodel.APIM_WashList;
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
import com.galremex.automobile.view.HeaderAutoBaseView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 洗车接车信息界面（非首接）
 */
public class WashDetailNotFistActivity extends BaseActivity {
    @BindView(R.id.tv_auto_identity)
    TextView tvAutoIdentity;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_inTime)
    TextView tvInTime;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.tv_lastMileage)
    TextView tvLastMileage;
    @BindView(R.id.rl_lastMileage)
    RelativeLayout rlLastMileage;
    @BindView(R.id.et_nowMileage)
    EditText etNowMileage;
    @BindView(R.id.tv_carType)
    RoundTextView tvCarType;
    @BindView(R.id.tv_wash_station)
    TextView tvWashStation;
    @BindView(R.id.tv_wash_group)
    TextView tvWashGroup;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_wash_order_source)
    TextView tvWashOrderSource;
    @BindView(R.id.tv_wash_card)
    TextView tvWashCard;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ignore)
    RoundTextView tvIgnore;
    @BindView(R.id.tv_dispatching)
    RoundTextView tvDispatching;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.lv_card)
    FixedListView lvCard;
    @BindView(R.id.ll_card_selected)
    LinearLayout llCardSelected;
    @BindView(R.id.rl_wash_order_source)
    RelativeLayout rlWashOrderSource;

    /**
     * Request code for the card chooser. Its result is read in the REQ_CARD branch of
     * onActivityResult.
     */
    private static final int REQ_CARD = 0x120;
    /**
     * Request code for PaySourceActivity. Its result is read in the REQ_PAY_SOURCE branch of
     * onActivityResult.
     */
    private static final int REQ_PAY_SOURCE = 0x130;
    private HeaderAutoBaseView headerAutoBaseView;
    /**
     * Picker labels for ignoreReasonList, index-aligned with it, so a picked position maps
     * straight back into either list.
     */
    private ArrayList<String> ignoreReasons = new ArrayList<>();
    private ArrayList<String> carLocations = new ArrayList<>();
    private ArrayList<String> carGroups = new ArrayList<>();
    private List<M_Wash> carLocationList = new ArrayList<>();
    private List<M_Wash> carGroupList = new ArrayList<>();
    private List<M_PaySource> paySourceList = new ArrayList<>();
    private List<M_IgnoreReason> ignoreReasonList = new ArrayList<>();
    /**
     * Stays empty until a drying station is picked, and is then sent unchanged with the dispatch;
     * a station is not required to dispatch.
     */
    private String carLocationID = "";
    private String carGroupID = "";
    /**
     * Logged-in staff ID read once in initData, sent with pricing and dispatch requests.
     */
    private String serviceUserID = "";
    /**
     * Seeded from mUser in setUserInfo and replaced whenever a car kind is picked; pricing only
     * starts on its own when this is non-blank.
     */
    private String carKindID = "";
    private List<M_Wash> carTypeList = new ArrayList<>();
    private ArrayList<String> carType = new ArrayList<>();
    /**
     * True when the phone field is empty, or holds 11 characters not used by another user; false
     * for any other length. While an 11-character number is being searched, it keeps its previous
     * value.
     */
    private boolean isTelephone = true;
    /**
     * True when the mileage field is blank or not below the last recorded mileage.
     */
    private boolean mile = true;
    private M_User mUser;
    /**
     * Full wash price from the last successful get_wash_money call.
     */
    private double money;
    /**
     * Amount still due. It starts at money, the order source is subtracted (floored at 0), then
     * card amounts are subtracted. For example, money 50 with a source worth 30 gives 20, and a 15
     * card then leaves 5.
     */
    private double payMoney;
    private M_PaySource selectedPaySource;
    /**
     * Cards currently applied to payMoney. onActivityResult adds their money back before applying
     * a new selection.
     */
    private List<M_Card> selectedCardList = new ArrayList<>();
    /**
     * From the launching intent; when false, the ignore button becomes a close button that skips
     * the ignore request.
     */
    private boolean isEnter;
    /**
     * Filled only by a chosen-car broadcast carrying a non-blank value, and passed with the
     * dispatch.
     */
    private String vin = "";
    private String carOwner = "";
    /**
     * Last car received from the auto type broadcast, kept so a repeated broadcast of an equal car
     * is skipped.
     */
    private M_Car car;
    /**
     * Cards the server reported as usable, kept for the "N张可用" label after later selections.
     */
    private List<M_Card> cardList;
    /**
     * Chosen identity. Its DOID goes to pricing and dispatch, or an empty string while it is null.
     */
    private M_AutoIdentity autoIdentity;
    private List<M_AutoIdentity> autoIdentityList;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_wash_detail_not_first);
    }

    @Override
    public void initData() {
        // Required extra, because initView and most requests dereference mUser without a null
        // check.
        mUser = (M_User) getIntent().getSerializableExtra("INTENT_M_USER");
        isEnter = getIntent().getBooleanExtra("INTENT_IS_ENTER", false);
        serviceUserID = PreferencesHelper.userManager().getUserID();
        // Subscribes to the car-model choice that handleReceiver applies to mUser.
        registerReceiver(new String[]{"BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("客户详情");

        // When not entering, the ignore button is relabelled, and onViewClicked then just closes
        // instead of asking for a reason.
        if (!isEnter) {
            tvIgnore.setText("关闭");
        }

        tvName.setText(PreferencesHelper.userManager().getUserInfo().getUserName());
        tvDepartment.setText("（" + PreferencesHelper.userManager().getUserInfo().getDivisionName() + "）");

        // Builds the car header inside llAutoBaseInfo; its two click listeners are attached in
        // initListener.
        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("", llAutoBaseInfo);
        headerAutoBaseView.setData(mUser);
        headerAutoBaseView.showRightArrow(true);
        headerAutoBaseView.showChooseCarType(mUser.getAutoModelsName());

        setUserInfo();

        // 充电站不显示操作按钮
        if (AppApplication.getApp().StationType == Constants.STATION_NAME.CHARGE) {
            llBtn.setVisibility(View.GONE);
        }

        // Starts the pricing chain; everything down to the card discount follows from this call.
        get_car_identity();
    }

    @Override
    public void initListener() {
        // 车辆信息点击事件
        headerAutoBaseView.setOnClickListener(new HeaderAutoBaseView.OnClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(mContext, MemberInfoActivity.class);
                intent.putExtra("INTENT_CAR_ID", mUser.getCarID());
                startActivity(intent);
            }
        });

        // 选择车品牌型号
        headerAutoBaseView.setOnChooseAutoTypeClickListener(new HeaderAutoBaseView.OnChooseAutoTypeClickListener() {
            @Override
            public void onChooseAutoTypeClick() {
                Intent intent = new Intent(mContext, ChooseAutoTypeActivity.class);
                startActivity(intent);
            }
        });

        // 输入框文本改变事件
        etNowMileage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // 验证输入信息是否符合规定
            @Override
            public void afterTextChanged(Editable edi) {

                // Compares the typed value with the last mileage. With a last mileage of 12000,
                // typing 11999 makes mile false and 12000 makes it true; clearing the field counts
                // as valid.
                if (!StringUtil.isBlank(edi.toString())) {
                    if (Double.parseDouble(edi.toString()) >= mUser.getLastDriveMileage()) {
                        mile = true;
                    } else {
                        mile = false;
                    }
                } else {
                    mile = true;
                }
                checkIsCompleted();
            }
        });

        // While the note box is touched, the parent is told not to intercept, so dragging scrolls
        // the note instead of the page. Lifting the finger hands control back, and returning false
        // keeps normal EditText handling.
        etNote.setOnTouchListener(new View.OnTouchListener() {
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

        etTelephone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field is accepted and an 11-character entry is checked on the server.
                // Any other length, such as 10 characters, marks the phone invalid immediately.
                if (editable.toString().length() == 0) {
                    isTelephone = true;
                    checkIsCompleted();
                } else if (editable.toString().length() == 11) {
                    searchUserWithPhone();
                } else {
                    isTelephone = false;
                    checkIsCompleted();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    // 按手机号查询用户
    private void searchUserWithPhone() {
        RepairManageLogic.search_phone_user_list(etTelephone.getText().toString(),
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object object) {
                        APIM_UserList apiM_userList = (APIM_UserList) object;
                        // A match means the number is registered. It is rejected only when it
                        // differs from the car owner's own number. Clearing the field re-enters
                        // the text watcher with length 0, which sets isTelephone back to true.
                        if (apiM_userList.getUserList() != null && !apiM_userList.getUserList().isEmpty()) {
                            if (!etTelephone.getText().toString().equals(mUser.getTelephone())) {
                                ToastUtil.showMessage("当前手机号已被使用，请填写其他手机号码");
                                etTelephone.setText("");
                            } else {
                                isTelephone = true;
                            }
                        } else {
                            isTelephone = true;
                        }
                        checkIsCompleted();
                    }

                    @Override
                    public void onFailed() {
                        // On failure, isTelephone and the button colour are left as they were.
                        ToastUtil.showNetErrorMessage();
                    }

                    @Override
                    public void onFinish() {
                        dismissPd();
                    }
                });
    }

    private void setUserInfo() {
        // 上次里程
        if (mUser.getLastDriveMileage() > 0) {
            rlLastMileage.setVisibility(View.VISIBLE);
            tvLastMileage.setText((int) mUser.getLastDriveMileage() + "km");
        }

        // 车主
        tvUserName.setText(mUser.getUserName());

        // 电话
        if (!StringUtil.isBlank(mUser.getTelephone())) {
            etTelephone.setText(mUser.getTelephone());
        }

        // 进场时间
        tvInTime.setText(mUser.getInTime().contains(" ") ? mUser.getInTime().split(" ")[1] : mUser.getInTime());
        carKindID = mUser.getCarKindID();
        // The car kind label is filled only when a kind is already known, so the placeholder text
        // stays for checkIsCompleted to detect otherwise.
        if (!StringUtils.isBlank(carKindID)) {
            tvCarType.setText(mUser.getCarKindName());
        }
    }

    // 获取车辆身份
    private void get_car_identity() {
        PublicManageLogic.get_car_identity(
                mUser.getCarID(),
                PreferencesHelper.userManager().getUserInfo().getOrganizeOID(),
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSucceed(Object object) {
                        APIM_AutoIdentityList apiM_autoIdentityList = (APIM_AutoIdentityList) object;
                        autoIdentityList = apiM_autoIdentityList.getAutoIdentityList();
                        // The first identity is the default choice, when the list has one.
                        if (!ListUtils.isEmpty(autoIdentityList)) {
                            autoIdentity = autoIdentityList.get(0);
                            tvAutoIdentity.setText(autoIdentity.getAgreementName());
                        }

                        // The edit icon appears only when there is more than one identity to
                        // choose from, matching the guard on the identity click in onViewClicked.
                        if(autoIdentityList != null && autoIdentityList.size() > 1){
                            Drawable drawable= getResources().getDrawable(R.mipmap.icon_edit_orange);
                            tvAutoIdentity.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                            tvAutoIdentity.setCompoundDrawablePadding(4);
                        }

                        // Pricing continues whether this call succeeds or fails, but only once a
                        // car kind is known; otherwise it waits for the car type picker.
                        if (!StringUtils.isBlank(carKindID)) {
                            get_wash_money();
                        }
                    }

                    @Override
                    public void onFailed() {
                        ToastUtil.showNetErrorMessage();
                        if (!StringUtils.isBlank(carKindID)) {
                            get_wash_money();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    // 洗车订单来源
    private void getOrderSource() {
        // The progress dialog opened here is closed later in the chain, by getWashCard or
        // wash_card_check, or by onFailed below, since onFinish does nothing.
        WashManageLogic.pay_source_list("", mUser.getCarID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_PaySourceList apiPaySourceList = (APIM_PaySourceList) object;
                List<M_PaySource> paySourceList = apiPaySourceList.getPaySourceList();
                
                // With no order source, the row is hidden and payMoney keeps the full price set by
                // get_wash_money.
                if (ListUtils.isEmpty(paySourceList)) {
                    rlWashOrderSource.setVisibility(View.GONE);
                } else {
                    rlWashOrderSource.setVisibility(View.VISIBLE);
                    selectedPaySource = paySourceList.get(0);
                    tvWashOrderSource.setText(selectedPaySource.getBillCode());
                    // A source money of -1 makes the wash fully covered. Otherwise the source
                    // amount is subtracted and floored at 0, so money 50 with source 80 gives 0.
                    if (selectedPaySource.getMoney() == -1) {
                        payMoney = 0;
                    } else {
                        payMoney = Math.max(0, money - selectedPaySource.getMoney());
                    }
                    setShouldPayMoney();
                }
                // Cards are loaded whether or not an order source was found.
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
        // Cards are queried against the full price in money, not the reduced payMoney.
        WashManageLogic.wash_card_list(PreferencesHelper.userManager().getUserInfo().getOrganizeOID(),
                mUser.getUserID(), mUser.getCarID(), money,
                "1",
                1, 1000,
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSucceed(Object object) {
                        APIM_CardList apiM_cardList = (APIM_CardList) object;
                        cardList = apiM_cardList.getCardList();
                        if (ListUtils.isEmpty(cardList)) {
                            dismissPd();
                            tvWashCard.setText("无可用卡券");
                        } else {
                            tvWashCard.setText(cardList.size() + "张可用");
                            // When nothing is left to pay, no card is applied and the dialog
                            // closes here. Otherwise only the first card is checked against
                            // payMoney.
                            if(payMoney == 0){
                                dismissPd();
                            } else {
                                // Sends an empty used-card list and a new list holding just the
                                // first card, so cardList itself is not modified by setCards.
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

    private void wash_card_check(List<M_Card> usedCardList, List<M_Card> cardList_new, double money) {
        WashManageLogic.wash_card_check(usedCardList, cardList_new, money, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object object) {
                CommonResult result = (CommonResult)object;
                // The server's covered amount is written into both fields of the card. The card is
                // later refunded in onActivityResult by its money, so the same amount is added
                // back as setCards subtracted.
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
                // Closes the dialog opened in getOrderSource on both success and failure.
                dismissPd();
            }
        });
    }

    /**
     * Replaces the selected cards and subtracts cardSum from payMoney without a floor. The caller
     * must have restored the amounts of any earlier cards first, or they are subtracted twice;
     * payMoney 20 with cardSum 15 leaves 5.
     */
    public void setCards(double cardSum, List<M_Card> list) {
        selectedCardList.clear();
        selectedCardList.addAll(list);
        payMoney -= cardSum;

        setShouldPayMoney();

        llCardSelected.setVisibility(View.VISIBLE);
        lvCard.setAdapter(new CommonAdapter<M_Card>(mContext, R.layout.item_commit_balance_card_coupon, list) {
            @Override
            public void convert(CommonViewHolder holder, M_Card o, int position) {
                holder.setText(R.id.tv_money, "-" + Convert.getMoneyString3(o.getCardMoney()));
                holder.setText(R.id.tv_use_note, o.getCardName());
            }
        });
    }

    private void setShouldPayMoney() {
        // Shows the full price with the amount still due in bold monospace, using two different
        // money formatters.
        tvMoney.setText(Html.fromHtml(Convert.getMoneyString3(money) + "（应收￥<b><tt>"
                + Convert.getMoneyString(payMoney) + "</tt></b>）"));
    }

    private void user_car_kind() {
        WashManageLogic.user_car_kind(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_WashList washList = (APIM_WashList) object;
                carTypeList = washList.getCarKindList();
                // Labels are appended without clearing. The loader only runs while carTypeList is
                // empty, which keeps the labels aligned with the list indexes.
                for (M_Wash wash : carTypeList) {
                    carType.add(wash.getCarKindName());
                }
                // An empty reply shows a notice, and the next click on the field asks the server
                // again.
                if (ListUtils.isEmpty(carTypeList)) {
                    ToastUtil.showMessage("暂无数据");
                } else {
                    showCarTypePickerView();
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

    private void dry_car_location() {
        WashManageLogic.dry_car_location(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_WashList washList = (APIM_WashList) object;
                // Same pattern as the car kind loader: replace the list, append its labels, and
                // open the picker only when there is something to pick.
                carLocationList = washList.getCarLocationList();
                for (M_Wash wash : carLocationList) {
                    carLocations.add(wash.getCarLocationName());
                }
                if (ListUtils.isEmpty(carLocationList)) {
                    ToastUtil.showMessage("暂无数据");
                } else {
                    showCarLocationPickerView();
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

    private void dry_car_group() {
        WashManageLogic.dry_car_group(mContext, PreferencesHelper.userManager().getUserInfo().getOrganizeOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_WashList washList = (APIM_WashList) object;
                // Groups are requested for the user's organisation; this is the one loader here
                // that passes an organisation ID.
                carGroupList = washList.getCarGroupList();
                for (M_Wash wash : carGroupList) {
                    carGroups.add(wash.getCarGroupName());
                }
                if (ListUtils.isEmpty(carGroupList)) {
                    ToastUtil.showMessage("暂无数据");
                } else {
                    showCarGroupPickerView();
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

    private void ignoreReason_list() {
        WashManageLogic.ignoreReason_list(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_IgnoreReasonList apiIgnoreReasonList = (APIM_IgnoreReasonList) object;
                // Reasons feed the ignore picker, and the chosen label is sent as the reason text.
                ignoreReasonList = apiIgnoreReasonList.getIgnoreReasonList();
                for (M_IgnoreReason ignoreReason : ignoreReasonList) {
                    ignoreReasons.add(ignoreReason.getIgnoreReasonName());
                }
                if (ListUtils.isEmpty(ignoreReasonList)) {
                    ToastUtil.showMessage("暂无数据");
                } else {
                    showIgnoreReasonPickerView();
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

    @OnClick({R.id.ll_back, R.id.tv_wash_station, R.id.tv_wash_group, R.id.tv_carType,
            R.id.tv_ignore, R.id.tv_dispatching, R.id.ll_card, R.id.rl_wash_order_source, R.id.tv_auto_identity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_wash_station:
                // Each picker list is fetched once, on the first click, and the cached list is
                // reused on later clicks.
                if (ListUtils.isEmpty(carLocationList)) {
                    dry_car_location();
                } else {
                    showCarLocationPickerView();
                }
                break;
            case R.id.tv_wash_group:
                if (ListUtils.isEmpty(carGroupList)) {
                    dry_car_group();
                } else {
                    showCarGroupPickerView();
                }
                break;
            case R.id.tv_carType:
                if (ListUtils.isEmpty(carTypeList)) {
                    user_car_kind();
                } else {
                    showCarTypePickerView();
                }
                break;
            case R.id.tv_ignore:
                // When not entering, closing only broadcasts BROADCAST_CLOSE_INPUT and finishes,
                // without sending an ignore request.
                if (!isEnter) {
                    sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));
                    finish();
                } else {
                    if (ListUtils.isEmpty(ignoreReasonList)) {
                        ignoreReason_list();
                    } else {
                        showIgnoreReasonPickerView();
                    }
                }
                break;
            case R.id.tv_dispatching:
                washAdmissionFirstReceive();
                break;
            case R.id.ll_card:
                // The chooser receives the current payMoney and the cards already applied; its
                // reply is handled under REQ_CARD.
                Intent intent = new Intent(mContext, CardCouponsActivity.class);
                intent.putExtra("INTENT_CAR_ID", mUser.getCarID());
                intent.putExtra("INTENT_USER_ID", mUser.getUserID());
                intent.putExtra("INTENT_MONEY", payMoney);
                intent.putExtra("INTENT_SELECTED_CARDS", (Serializable) selectedCardList);
                intent.putExtra("INTENT_TYPE", CardCouponsActivity.TypeEnum.WASH_DETAIL);
                startActivityForResult(intent, REQ_CARD);
                break;
            case R.id.rl_wash_order_source:
                // The current source is passed so the chooser can show it; its reply, possibly a
                // null source, is handled under REQ_PAY_SOURCE.
                Intent it = new Intent(mContext, PaySourceActivity.class);
                it.putExtra("INTENT_CAR_ID", mUser.getCarID());
                it.putExtra("INTENT_SELECTED_DATA", selectedPaySource);
                startActivityForResult(it, REQ_PAY_SOURCE);
                break;
            case R.id.tv_auto_identity:
                // A single identity cannot be changed, which matches the edit icon set in
                // get_car_identity.
                if (autoIdentityList != null && autoIdentityList.size() > 1) {
                    showAutoIdentityDialog();
                }
                break;
        }
    }

    private void showCarTypePickerView() {
        // tvCarType is handed to the picker. checkIsCompleted and the dispatch check compare its
        // text with the "请选择车辆类别" placeholder.
        CommonDialog.showPickerView(mContext, carType, tvCarType, "请选择车辆类别", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                carKindID = carTypeList.get(position).getCarKindID();
                // Picking a kind reprices from scratch. get_wash_money resets payMoney to the full
                // price before the source and first card are applied again.
                get_wash_money();
            }
        });
    }

    private void showAutoIdentityDialog() {
        CommonDialog.showChooseAutoIdentityDialog(mContext, autoIdentityList, autoIdentity, new CommonDialog.ChooseAutoIdentityCallback() {
            @Override
            public void onChoose(M_AutoIdentity item) {
                // A new identity can change the price, so the whole pricing chain is rerun.
                autoIdentity = item;
                tvAutoIdentity.setText(item.getAgreementName());
                get_wash_money();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void showCarLocationPickerView() {
        // Guards against a direct call before the station list has loaded.
        if (ListUtils.isEmpty(carLocationList)) {
            return;
        }
        CommonDialog.showPickerView(mContext, carLocations, tvWashStation, "请选择干车工位", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                // The button colour is not refreshed here, because the station is not one of the
                // dispatch conditions.
                carLocationID = carLocationList.get(position).getCarLocationID();
            }
        });
    }

    private void showCarGroupPickerView() {
        if (ListUtils.isEmpty(carGroupList)) {
            return;
        }
        CommonDialog.showPickerView(mContext, carGroups, tvWashGroup, "请选择干车小组", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                carGroupID = carGroupList.get(position).getCarGroupID();
                // The group is a dispatch condition, so the button colour is refreshed right after
                // picking.
                checkIsCompleted();
            }
        });
    }

    private void showIgnoreReasonPickerView() {
        // No target view is passed, since the choice submits the ignore request at once instead of
        // filling a field.
        CommonDialog.showPickerView(mContext, ignoreReasons, null, "请选择忽略原由", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                admission_user_ignore(ignoreReasons.get(position));
            }
        });
    }

    // 计算洗车费用
    private void get_wash_money() {
        // The identity DOID is sent as an empty string when no identity has been chosen.
        WashManageLogic.get_wash_money(mContext, serviceUserID, mUser.getUserID(), mUser.getCarID(), carKindID,
                autoIdentity == null ? "" : autoIdentity.getAutoIdentityDOID(),
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSucceed(Object object) {
                        CommonResult result = (CommonResult)object;
                        money = result.getMoney();
                        // payMoney is reset to the full price here, so any earlier source or card
                        // discount is dropped until getOrderSource applies them again.
                        payMoney = money;
                        setShouldPayMoney();
                        checkIsCompleted();
                        getOrderSource();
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

    // 忽略
    private void admission_user_ignore(String ignoreReasonName) {
        RepairManageLogic.admission_user_ignore(
                StringUtils.isBlank(mUser.getAdmissionID()) ? "" : mUser.getAdmissionID(), ignoreReasonName, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                // Closes the input screen through a broadcast and announces the ignore before this
                // screen finishes.
                sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));
                sendBroadcast(new Intent("BROADCAST_WASH_IGNORE_SUCCESS"));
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

    // 检查输入是否完整，更新派工按钮样式
    private void checkIsCompleted() {
        // Uses the same five conditions as washAdmissionFirstReceive: valid phone, valid mileage,
        // a group chosen, a car kind chosen, and a car model present. It only changes colours and
        // never disables the button.
        if (isTelephone && mile
                && !"请选择".equals(tvWashGroup.getText().toString())
                && !"请选择车辆类别".equals(tvCarType.getText().toString())
                && !StringUtils.isBlank(mUser.getAutoModelsOID())) {
            tvDispatching.setTextColor(ColorUtil.getColor(R.color.font_black_2f));
            tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
        } else {
            tvDispatching.setTextColor(ColorUtil.getColor(R.color.white));
            tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
        }
    }

    // 洗车非首接，老客户再次洗车
    private void washAdmissionFirstReceive() {
        // The checks run in the same order as in checkIsCompleted, and only the first failing
        // check is reported.
        if (!isTelephone) {
            ToastUtil.showMessage("请输入正确的联系方式");
            return;
        }
        if (!mile) {
            ToastUtil.showMessage("当前里程不能低于上次里程数");
            return;
        }
        if ("请选择".equals(tvWashGroup.getText().toString())) {
            ToastUtil.showMessage("请选择干车小组");
            return;
        }
        if ("请选择车辆类别".equals(tvCarType.getText().toString())) {
            ToastUtil.showMessage("请选择车辆类别");
            return;
        }
        if (StringUtils.isBlank(mUser.getAutoModelsOID())) {
            ToastUtil.showMessage("请选择车辆款型");
            return;
        }

        M_Wash wash = new M_Wash();
        wash.setNowMileage(etNowMileage.getText().toString());
        wash.setPlateNumber(mUser.getPlateNumber());
        // The request carries the full price in money. payMoney, the pay source and the selected
        // cards are not passed in this call.
        wash.setMoney(money);
        wash.setCarLocationID(carLocationID);
        wash.setCarGroupID(carGroupID);
        wash.setRemark(etNote.getText().toString());
        wash.setTelephone(etTelephone.getText().toString());
        WashManageLogic.wash_admission_old_receive(mContext, serviceUserID, mUser.getAdmissionID(), wash, carKindID, mUser,
                autoIdentity == null ? "" : autoIdentity.getAutoIdentityDOID(),
                vin, carOwner, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object object) {
                        // On success, the input screen is closed, the dispatch is announced
                        // through a broadcast, and this screen finishes.
                        ToastUtil.showMessage("干车派工完成");
                        sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));
                        sendBroadcast(new Intent("BROADCAST_WASH_DISPATCHING_SUCCESS"));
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

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Ignores broadcasts that have no action.
        if (intent == null || StringUtils.isBlank(intent.getAction())) {
            return;
        }

        if ("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(intent.getAction())) {  //选择车辆类型
            M_Car car = (M_Car) intent.getSerializableExtra("car");
            // A null car, or one equal to the car already applied, is skipped, so a repeated
            // broadcast causes no update.
            if (car != null && !car.equals(this.car)) {
                this.car = car;
                // A blank VIN or owner keeps the earlier value instead of overwriting it.
                if (!StringUtil.isBlank(car.getVin())) {
                    vin = this.car.getVin();
                }
                if (!StringUtils.isBlank(car.getCarOwner())) {
                    carOwner = this.car.getCarOwner();
                }

                Log.e("CarTypeName===", "===" + this.car.getCarTypeName());
                // Copies the chosen model into mUser. This is what makes getAutoModelsOID
                // non-blank for the dispatch checks.
                mUser.setAutoModelsOID(this.car.getAutoModelsOID());
                mUser.setCarSeriesID(this.car.getCarSeriesID());
                mUser.setCarTypeID(this.car.getCarTypeID());
                mUser.setCarPic(this.car.getAutoModelsPic());
                mUser.setAutoModelsName(this.car.getAutoModelsName());
                // A car type name of "其他" or an empty name clears the car note; any other name
                // becomes the note.
                if ("其他".equals(this.car.getCarTypeName()) || "".equals(this.car.getCarTypeName())) {
                    mUser.setCarNote("");
                } else {
                    mUser.setCarNote(this.car.getCarTypeName());
                }

                headerAutoBaseView.setData(mUser);
                // The model may have been the last missing condition, so the button colour is
                // recomputed.
                checkIsCompleted();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case REQ_CARD:
                    List<M_Card> cardList = (List<M_Card>) data.getSerializableExtra("cardList");
                    double sum = 0;

                    // Adds back every previously applied card before applying the new selection.
                    // For example, payMoney 5 after a 15 card returns to 20, and a new 10 card
                    // then leaves 10.
                    for (M_Card c :
                            selectedCardList) {
                        payMoney += c.getMoney();
                    }
                    // An empty selection keeps the restored payMoney and clears the card rows.
                    if(ListUtils.isEmpty(cardList)) {
                        tvWashCard.setText("不使用卡券");
                        llCardSelected.setVisibility(View.GONE);
                        selectedCardList.clear();
                        setShouldPayMoney();
                    } else {
                        // Restores the availability label from the server's card list, using the
                        // same text as getWashCard.
                        if (ListUtils.isEmpty(this.cardList)) {
                            tvWashCard.setText("无可用卡券");
                        } else {
                            tvWashCard.setText(this.cardList.size() + "张可用");
                        }

                        for (M_Card c : cardList) {
                            sum += c.getMoney();
                        }
                        // setCards subtracts the new sum from the restored payMoney.
                        setCards(sum, cardList);
                    }
                    break;
                case REQ_PAY_SOURCE:
                    selectedPaySource = (M_PaySource) data.getSerializableExtra("INTENT_SELECTED_DATA");
                    // With no source chosen, the price returns to the full amount. The plain text
                    // written here is replaced by setShouldPayMoney just below.
                    if(selectedPaySource == null) {
                        tvWashOrderSource.setText("请选择");
                        tvMoney.setText(Convert.getMoneyString3(money));
                        payMoney = money;
                    } else {
                        tvWashOrderSource.setText(selectedPaySource.getBillCode());
                        // Same rule as getOrderSource: -1 means fully covered, and any other
                        // amount is subtracted and floored at 0.
                        if(selectedPaySource.getMoney() == -1) {
                            payMoney = 0;
                        } else {
                            payMoney = Math.max(0, money - selectedPaySource.getMoney());
                        }
                    }
                    setShouldPayMoney();

                    // 订单来源变更后清空已选卡券
                    if (ListUtils.isEmpty(this.cardList)) {
                        tvWashCard.setText("无可用卡券");
                    } else {
                        tvWashCard.setText(this.cardList.size() + "张可用");
                    }
                    // payMoney was rebuilt from money above without any card amounts, so the card
                    // selection is emptied to keep it consistent with the amount shown.
                    llCardSelected.setVisibility(View.GONE);
                    selectedCardList.clear();

                    break;
            }
        }
    }
}
