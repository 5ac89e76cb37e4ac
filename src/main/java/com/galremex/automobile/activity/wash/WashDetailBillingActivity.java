/*
 * Runs the intake screen for a car that has arrived for a wash. From here staff set the price,
 * apply a payment document and coupons, and then either dispatch the car to a wash group or
 * dismiss it. The intent's user record and flags decide which case applies: a first-visit plate
 * (isFirst) or a known customer. For a known customer, a chain of requests runs in order: vehicle
 * identity, wash price, payment documents, usable coupons, and a server check of the first coupon.
 * Each step updates the shared money and payMoney fields. Field edits and picker choices call
 * checkIsCompleted, which only recolours the dispatch button, and each dispatch method checks the
 * required fields again before posting.
 */
package com.galremex.automobile.activity.wash;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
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
import com.galremex.automobile.activity.representative.ViewCustomerActivity;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.app.CommonAdapter;
import com.galremex.automobile.app.CommonViewHolder;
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
import com.galremex.automobile.util.PowerUtil;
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
 * Setup is split across the overridden setContentView, initData, initView and initListener hooks.
 * Results from other screens arrive through handleReceiver broadcasts and onActivityResult.
 */
public class WashDetailBillingActivity extends BaseActivity {
    @BindView(R.id.ll_auto_base_info) LinearLayout llAutoBaseInfo;
    @BindView(R.id.tv_department) TextView tvDepartment;
    @BindView(R.id.et_nowMileage) EditText etNowMileage;           //当前里程数
    @BindView(R.id.tv_wash_station) TextView tvWashStation;        //干车工位
    @BindView(R.id.tv_wash_group) TextView tvWashGroup;            //干车小组
    @BindView(R.id.et_userName) EditText etUserName;               //车主
    @BindView(R.id.et_telephone) EditText etTelephone;             //车主电话
    @BindView(R.id.et_telephone_first) EditText etTelephoneFirst;  //接车车主电话
    @BindView(R.id.et_note) EditText etNote;                       //接车说明
    @BindView(R.id.tv_money) TextView tvMoney;                     //金额
    @BindView(R.id.tv_dispatching) RoundTextView tvDispatching;    //派工按钮
    @BindView(R.id.tv_inTime) TextView tvInTime;                   //入厂时间
    @BindView(R.id.tv_userName) TextView tvUserName;               //车主
    @BindView(R.id.tv_carType) RoundTextView tvCarType;            //车辆类别
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_lastMileage) TextView tvLastMileage;         //上次里程数
    @BindView(R.id.rl_lastMileage) RelativeLayout rlLastMileage;
    @BindView(R.id.tv_auto_identity) TextView tvAutoIdentity;       //车辆身份
    @BindView(R.id.ll_btn) LinearLayout llBtn;

    /**
     * This row shows only when the car has at least one payment document. Tapping it opens
     * PaySourceActivity, and its result is handled under REQ_PAY_SOURCE.
     */
    @BindView(R.id.rl_wash_order_source) RelativeLayout rlWashOrderSource;
    @BindView(R.id.tv_wash_order_source) TextView tvWashOrderSource;
    @BindView(R.id.tv_wash_card) TextView tvWashCard;
    @BindView(R.id.ll_card_selected) LinearLayout llCardSelected;
    /**
     * Lists the applied coupons, each row showing the coupon name and its card money as a negative
     * amount.
     */
    @BindView(R.id.lv_card) FixedListView lvCard;
    @BindView(R.id.ll_card) LinearLayout llCard;

    /**
     * Acts as the ignore action when isEnter is true and is relabelled as a close button
     * otherwise. onViewClicked branches on isEnter, not on this label.
     */
    @BindView(R.id.tv_ignore) RoundTextView tvIgnore;
    @BindView(R.id.lh_tv_title) TextView lhTvTitle;

    private HeaderAutoBaseView headerAutoBaseView;
    /**
     * Intake record read from the INTENT_M_USER extra. initView dereferences it directly, so the
     * extra is required. handleReceiver later overwrites its vehicle-model fields.
     */
    private M_User mUser;

    /**
     * Customer ID for a first visit. It is set only when the REQ_EDIT_PHONE result reports a found
     * customer and is emptied otherwise. Known customers use mUser's own ID instead.
     */
    private String userID = "";
    /**
     * Picker labels, each filled alongside its model list so that a picker index maps to the same
     * index in that list. The fetch methods append to these labels, so each fetch runs only while
     * its model list is empty.
     */
    private ArrayList<String> ignoreReasons = new ArrayList<>();
    private ArrayList<String> carLocations = new ArrayList<>();
    private ArrayList<String> carGroups = new ArrayList<>();

    private List<M_Wash> carLocationList = new ArrayList<>();         //工位列表
    private List<M_Wash> carGroupList = new ArrayList<>();             //小组列表
    private List<M_PaySource> paySourceList = new ArrayList<>();      //支付单据列表
    private List<M_IgnoreReason> ignoreReasonList = new ArrayList<>();//忽略原因列表

    private String carLocationID = "";                                 //工位id
    private String carGroupID = "";                                    //小组id
    /**
     * ID of the signed-in staff member, read in initData and sent with both pricing and dispatch
     * requests.
     */
    private String serviceUserID = "";
    /**
     * Chosen car category. While it is blank, get_car_identity skips the price request.
     */
    private String carKindID = "";

    private List<M_Wash> carTypeList = new ArrayList<>();
    private ArrayList<String> carType = new ArrayList<>();

    /**
     * True when the plate has no customer record yet. In that case the editable name and
     * first-visit phone fields replace the read-only name and phone, the coupon row is hidden, and
     * dispatch goes through wash_admission_first_receive.
     */
    private boolean isFirst;
    private boolean isTelephone = true;                                //电话号码是否合格
    /**
     * When false, the ignore button becomes a close button, and the store match is not required
     * for permission checks.
     */
    private boolean isEnter;
    /**
     * Store of the record being handled. It is dereferenced only when isEnter is true, where it
     * must equal the signed-in user's store.
     */
    private String organizeID;

    public static final String INTENT_IS_FIRST = "INTENT_IS_FIRST";
    public static final String INTENT_ORGANIZE_ID = "INTENT_ORGANIZE_ID";   //传进来的门店id
    /**
     * Request codes that route onActivityResult. They only need to differ from each other.
     */
    private static final int REQ_EDIT_PHONE = 0x121;
    private static final int REQ_CARD = 0x120;           //请求卡券
    private static final int REQ_PAY_SOURCE = 0x130;    //接车单据

    private boolean mile = true;                                       //重新录入的行驶里程数是否不小于上次里程数
    /**
     * Full wash price from get_wash_money. payMoney starts equal to it and is reduced by the
     * payment document and by coupons; for example, a price of 30 with a document worth 10 leaves
     * 20 due.
     */
    private double money;
    private double payMoney; //除去支付单据余额后的金额
    /**
     * Coupons the server reports as usable, used only for the count label. selectedCardList holds
     * the coupons actually applied.
     */
    private List<M_Card> cardList;

    /**
     * Last vehicle model received by broadcast. New broadcasts are compared against it so a repeat
     * of the same car is ignored. It is also sent with first-visit dispatch and may be null if no
     * model was chosen here.
     */
    private M_Car car;

    /**
     * Null until get_car_identity returns a non-empty list. While null, an empty identity ID is
     * sent for pricing and dispatch.
     */
    private M_AutoIdentity autoIdentity;
    private List<M_AutoIdentity> autoIdentityList;

    private M_PaySource selectedPaySource;                              //选中的接车单据

    private List<M_Card> selectedCardList = new ArrayList<>();         //选中的卡券列表
    /**
     * Filled from the chosen car or from the BROADCAST_UPDATE_VIN broadcast, and sent with either
     * dispatch. Empty until one of these arrives.
     */
    private String vin = "";
    private String carOwner = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_wash_detail_billing);
    }

    @Override
    public void initData() {
        // Reads the launch extras. organizeID may be absent, because the permission checks read it
        // only when isEnter is true.
        mUser = (M_User) getIntent().getSerializableExtra("INTENT_M_USER");
        isFirst = getIntent().getBooleanExtra(INTENT_IS_FIRST, false);
        isEnter = getIntent().getBooleanExtra("INTENT_IS_ENTER", false);
        organizeID = getIntent().getStringExtra(INTENT_ORGANIZE_ID);
        serviceUserID = PreferencesHelper.userManager().getUserID();

        // Listens for the vehicle-model choice and for VIN updates made in other screens;
        // handleReceiver processes both.
        registerReceiver(new String[]{"BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS", "BROADCAST_UPDATE_VIN"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("客户详情");
        //是否可以忽略
        if(!isEnter)
            tvIgnore.setText("关闭");

        // First visit: the plate number prefills the editable name field, and the phone comes from
        // the lookup screen opened by et_telephone_first. The coupon row is hidden.
        if (isFirst) {
            tvUserName.setVisibility(View.GONE);
            etUserName.setVisibility(View.VISIBLE);
            etTelephoneFirst.setVisibility(View.VISIBLE);
            etTelephone.setVisibility(View.GONE);
            llCard.setVisibility(View.GONE);
            etUserName.setText(mUser.getPlateNumber());

        } else {
            tvUserName.setVisibility(View.VISIBLE);
            etUserName.setVisibility(View.GONE);
            etTelephoneFirst.setVisibility(View.GONE);
            etTelephone.setVisibility(View.VISIBLE);

            tvUserName.setText(mUser.getUserName());

            if (!StringUtils.isBlank(mUser.getTelephone())) {
                etTelephone.setText(mUser.getTelephone());
            }
            // A known customer may already have a category. If so, its name replaces the picker
            // placeholder, and that placeholder text is what checkIsCompleted and dispatch test
            // for.
            carKindID = mUser.getCarKindID();
            if (!StringUtils.isBlank(carKindID)) {
                tvCarType.setText(mUser.getCarKindName());
            }

            // Last mileage appears only when it is positive and is truncated to whole kilometres;
            // for example, 12345.6 shows as 12345km.
            if (mUser.getLastDriveMileage() > 0) {
                rlLastMileage.setVisibility(View.VISIBLE);
                tvLastMileage.setText((int) mUser.getLastDriveMileage() + "km");
            }
        }

        // When the stored in-time contains a space, only the token after the first space is shown;
        // otherwise the whole value is shown.
        tvInTime.setText(mUser.getInTime().contains(" ") ? mUser.getInTime().split(" ")[1] : mUser.getInTime());
        tvName.setText(PreferencesHelper.userManager().getUserInfo().getUserName());
        tvDepartment.setText("（" + PreferencesHelper.userManager().getUserInfo().getDivisionName() + "）");

        // Builds the vehicle header into ll_auto_base_info. Its arrow and its model chooser are
        // wired in initListener.
        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("", llAutoBaseInfo);
        headerAutoBaseView.setData(mUser);
        headerAutoBaseView.showRightArrow(true);
        headerAutoBaseView.showChooseCarType(mUser.getAutoModelsName());

        // The arrow is hidden when there is no car ID, the value the header click passes to
        // MemberInfoActivity.
        if(StringUtils.isBlank(mUser.getCarID())){
            headerAutoBaseView.showRightArrow(false);
        }

        // First visits fix the identity label to the ordinary-customer text and never request
        // identities. As a result autoIdentity stays null and pricing sends an empty identity ID.
        if(isFirst){
            tvAutoIdentity.setText("普通客户");
        }else {
            //车辆身份
            get_car_identity();
        }
    }

    @Override
    public void initListener() {
        headerAutoBaseView.setOnClickListener(new HeaderAutoBaseView.OnClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(mContext, MemberInfoActivity.class);
                intent.putExtra("INTENT_CAR_ID",mUser.getCarID());
                startActivity(intent);
            }
        });
        headerAutoBaseView.setOnChooseAutoTypeClickListener(new HeaderAutoBaseView.OnChooseAutoTypeClickListener() {
            @Override
            public void onChooseAutoTypeClick() {
                // The model choice comes back through the BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS
                // broadcast, not as an activity result.
                Intent intent = new Intent(mContext, ChooseAutoTypeActivity.class);
                intent.putExtra("INTENT_PLATE_NUMBER", mUser.getPlateNumber());
                startActivity(intent);
            }
        });
        //监听当前里程数
        if(!isFirst){
            // Only known customers have a last mileage to compare against, so for first visits
            // mile keeps its initial true.
            etNowMileage.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Blank input counts as acceptable. Otherwise the reading must not be below
                    // the last one; for example, a last mileage of 12000 and an input of 11500
                    // sets mile to false.
                    if (!StringUtil.isBlank(s.toString()))
                        if (Double.parseDouble(s.toString()) >= mUser.getLastDriveMileage())
                            mile = true;
                        else
                            mile = false;
                    else
                        mile = true;

                    checkIsCompleted();
                }
            });
        }

        //车主
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the owner name at 20 characters by cutting longer text to its first 20. The
                // cursor goes back to its old position, or to the end if that position lies past
                // the cut. setText re-enters this watcher, but the second pass sees 20 characters
                // and does nothing.
                Editable etDataEditable = etUserName.getText();
                if (etDataEditable.length() > 20) {
                    int selEndIndex = Selection.getSelectionEnd(etDataEditable);
                    String str = etDataEditable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 20);
                    etUserName.setText(newStr);
                    etDataEditable = etUserName.getText();

                    //新字符串的长度
                    int newLen = etDataEditable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = etDataEditable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(etDataEditable, selEndIndex);
                    return;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the pass caused by truncation, so the
                // dispatch button colour stays current.
                checkIsCompleted();
            }
        });

        // While a finger is down or moving in the note field, the parent is asked not to intercept
        // the touch, so drags scroll the note text instead of the container. Returning false keeps
        // the normal EditText handling.
        etNote.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        // 手机号码 监听 查重
        etTelephone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty phone is allowed and any length other than 0 or 11 is invalid. Exactly
                // 11 characters starts a server duplicate check that sets isTelephone; during that
                // lookup isTelephone keeps its previous value.
                if(s.toString().length() == 0){
                    isTelephone = true;
                    checkIsCompleted();
                }else if(s.toString().length() == 11){
                    searchUserWithPhone();
                }else{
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

    private void searchUserWithPhone(){
        // Looks up customers by the typed number, with the progress dialog shown for the duration
        // of the request.
        RepairManageLogic.search_phone_user_list(etTelephone.getText().toString(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_UserList result = (APIM_UserList) object;
                // No match means the number is free, and a match is accepted only if the number
                // equals this customer's stored phone. Otherwise the field is cleared, which
                // re-runs the phone watcher with empty text and so marks a blank phone as valid.
                if(result.getUserList() == null || result.getUserList().isEmpty()){
                    isTelephone = true;
                }else if(!etTelephone.getText().toString().equals(mUser.getTelephone())){
                    ToastUtil.showMessage("当前手机号已被使用，请填写其他手机号码");
                    etTelephone.setText("");
                }else {
                    isTelephone = true;
                }

                checkIsCompleted();
            }

            @Override
            public void onFailed() {
                // On failure, isTelephone and the button colour stay as they were.
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    private void get_car_identity () {
        // Asks for the identities this car has at the signed-in store. It is called only for known
        // customers, from initView.
        PublicManageLogic.get_car_identity(mUser.getCarID(), PreferencesHelper.userManager().getUserInfo().getOrganizeOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object object) {
                APIM_AutoIdentityList result = (APIM_AutoIdentityList) object;

                autoIdentityList = result.getAutoIdentityList(); //获取车辆身份列表

                // The first identity returned is the default selection, when the list has one.
                if (!ListUtils.isEmpty(autoIdentityList)) {
                    autoIdentity = autoIdentityList.get(0);                  //默认第一个

                    //显示车辆身份
                    tvAutoIdentity.setText(autoIdentity.getAgreementName());
                }

                // With more than one identity, the label gets an edit icon. This matches the click
                // rule in onViewClicked, which opens the chooser only when there are at least two.
                if (autoIdentityList.size() > 1) {
                    Drawable drawable= getResources().getDrawable(R.mipmap.icon_edit_orange);
                    tvAutoIdentity.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
                    tvAutoIdentity.setCompoundDrawablePadding(4);
                }

                //只有选了车辆类别，才需要去获取洗车金额
                if (!StringUtils.isBlank(carKindID)) {
                    get_wash_money();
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

    private void getOrderSource() {
        // Fetches the car's payment documents as the step after pricing. The progress dialog
        // opened here is not closed in onFinish. It stays up through getWashCard and
        // wash_card_check and is closed by whichever step ends the chain, or by a failure.
        WashManageLogic.pay_source_list("", mUser.getCarID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                List<M_PaySource> paySourceList = ((APIM_PaySourceList) object).getPaySourceList();
                // Without documents the row is hidden, and payMoney keeps the full price set by
                // get_wash_money.
                if (ListUtils.isEmpty(paySourceList)) {
                    rlWashOrderSource.setVisibility(View.GONE);
                }else {
                    rlWashOrderSource.setVisibility(View.VISIBLE);
                    // The first document is preselected. A document money of -1 sets payMoney to
                    // 0; any other value is subtracted from money and floored at 0. For example, a
                    // price of 30 gives 20 due with a document of 10, and 0 due with a document of
                    // 50.
                    selectedPaySource = paySourceList.get(0);
                    tvWashOrderSource.setText(selectedPaySource.getBillCode());
                    if(selectedPaySource.getMoney() == -1){
                        payMoney = 0;
                    }else {
                        payMoney = Math.max(0, money - selectedPaySource.getMoney());
                    }

                    setShouldPayMoney();

                }

                // Coupons are fetched whether or not documents exist.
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

        // Requests the usable coupons for this customer and car at the signed-in store, measured
        // against the full price money rather than payMoney.
        WashManageLogic.wash_card_list(PreferencesHelper.userManager().getUserInfo().getOrganizeOID(),
                mUser.getUserID(), mUser.getCarID(),(money), "1", 1, 1000, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSucceed(Object object) {
                        APIM_CardList result = (APIM_CardList)object;

                        cardList = result.getCardList();

                        // No coupons, or nothing left to pay, ends the chain here and closes the
                        // dialog. Otherwise only the first coupon is sent for a server check
                        // against payMoney, with an empty list of already-checked coupons.
                        if(ListUtils.isEmpty(cardList)){
                            dismissPd();
                            tvWashCard.setText("无可用卡券");
                        }else {
                            tvWashCard.setText(cardList.size()+"张可用");
                            if(payMoney == 0){
                                dismissPd();
                            }else {
                                List<M_Card> checkList = new ArrayList<>();
                                List<M_Card> selectedCardList = new ArrayList<>(cardList.subList(0,1));
                                wash_card_check(checkList,selectedCardList,payMoney);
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

    private void wash_card_check (List<M_Card> checkList, final List<M_Card> selectedCards, double amount) {
        // The server returns how much the checked coupon covers, and that value becomes both the
        // coupon's card money and its money. setCards then subtracts it from payMoney; for
        // example, payMoney 20 with 15 covered leaves 5. The dialog from getOrderSource closes in
        // onFinish.
        WashManageLogic.wash_card_check(checkList, selectedCards, amount, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object object) {
                CommonResult result = (CommonResult)object;
                selectedCards.get(0).setCardMoney(result.getCardMoney());
                selectedCards.get(0).setMoney(result.getCardMoney());

                setCards(result.getCardMoney(),selectedCards);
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
     * 设置卡券
     */
    public void setCards(double cardTotalPrice, List<M_Card> cardList) {
        // Replaces the applied coupons with the given list and subtracts cardTotalPrice from the
        // current payMoney. Callers must therefore first restore any earlier coupon amounts, as
        // the REQ_CARD branch does.
        selectedCardList.clear();
        selectedCardList.addAll(cardList);

        payMoney = payMoney - cardTotalPrice;
        setShouldPayMoney();

        llCardSelected.setVisibility(View.VISIBLE);
        lvCard.setAdapter(new CommonAdapter<M_Card>(mContext,R.layout.item_commit_balance_card_coupon,cardList) {
            @Override
            public void convert(CommonViewHolder holder, M_Card data, int position) {
                holder.setText(R.id.tv_money,"-" + Convert.getMoneyString3(data.getCardMoney()));
                holder.setText(R.id.tv_use_note,data.getCardName());
            }
        });
    }

    private void setShouldPayMoney(){
        // Shows the full price followed by the amount due in bold monospace. The text is built as
        // HTML and parsed by Html.fromHtml.
        tvMoney.setText(Html.fromHtml(Convert.getMoneyString3(money)+ "（应收￥<b><tt>" + Convert.getMoneyString(payMoney) + "</tt></b>）"));
    }

    private void user_car_kind() {

        // Loads car categories and then opens the picker. Labels are appended here, so
        // onViewClicked calls this only while carTypeList is empty.
        WashManageLogic.user_car_kind(mContext, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_WashList result = (APIM_WashList) object;
                carTypeList = result.getCarKindList();

                for (M_Wash wash : carTypeList) {
                    carType.add(wash.getCarKindName());
                }

                // An empty result shows a no-data message and leaves the picker closed, so the
                // next tap fetches again.
                if (ListUtils.isEmpty(carTypeList))
                    ToastUtil.showMessage("暂无数据");
                else
                    showCarTypePickerView();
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

        // Same fetch-then-pick flow as user_car_kind, for wash stations. Labels are appended to
        // carLocations, so this runs only while carLocationList is empty.
        WashManageLogic.dry_car_location(mContext, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_WashList result = (APIM_WashList) object;
                carLocationList = result.getCarLocationList();

                for (M_Wash wash : carLocationList) {
                    carLocations.add(wash.getCarLocationName());
                }

                if (ListUtils.isEmpty(carLocationList))
                    ToastUtil.showMessage("暂无数据");
                else
                    showCarLocationPickerView();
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

        // Wash groups are requested for the signed-in user's store. As with the other lists, this
        // runs only while carGroupList is empty.
        WashManageLogic.dry_car_group(mContext, PreferencesHelper.userManager().getUserInfo().getOrganizeOID(), new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_WashList result = (APIM_WashList) object;
                carGroupList = result.getCarGroupList();

                for (M_Wash wash : carGroupList) {
                    carGroups.add(wash.getCarGroupName());
                }
                if (ListUtils.isEmpty(carGroupList))
                    ToastUtil.showMessage("暂无数据");
                else
                    showCarGroupPickerView();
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

        // Loads ignore reasons and then opens the reason picker. An empty result shows a no-data
        // message instead.
        WashManageLogic.ignoreReason_list(mContext, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_IgnoreReasonList result = (APIM_IgnoreReasonList) object;
                ignoreReasonList = result.getIgnoreReasonList();

                for (M_IgnoreReason ignoreReason : ignoreReasonList) {
                    ignoreReasons.add(ignoreReason.getIgnoreReasonName());
                }
                if (ListUtils.isEmpty(ignoreReasonList))
                    ToastUtil.showMessage("暂无数据");
                else
                    showIgnoreReasonPickerView();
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

    @OnClick({R.id.ll_back, R.id.tv_wash_station, R.id.tv_wash_group, R.id.et_telephone_first,R.id.tv_carType,
            R.id.tv_dispatching, R.id.ll_card,R.id.tv_ignore,R.id.tv_auto_identity,R.id.rl_wash_order_source})
    public void onViewClicked(View view) {
        // Routes every bound click. Only the card, phone lookup and document cases open another
        // screen for a result; the others act here or through a picker.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_carType:
                // Categories, stations and groups are fetched on the first tap and cached after
                // that, so later taps open the picker from the cached lists.
                if (ListUtils.isEmpty(carTypeList))
                    user_car_kind();
                else
                    showCarTypePickerView();
                break;
            case R.id.tv_auto_identity:
                // Switching identity needs at least two identities and wash permission. When
                // isEnter is true, the record's store must also match the signed-in user's store.
                if(autoIdentityList != null && autoIdentityList.size()>1){
                    //需要判断洗车权限
                    if (PowerUtil.getInstance().washPower() &&
                            (!isEnter ||
                                    organizeID.equals(PreferencesHelper.userManager().getUserInfo().getOrganizeOID()))) {
                        showAutoIdentityDialog();
                    }else
                        ToastUtil.showPowerErrorMessage(mContext,"切换车辆身份");
                }

                break;
            case R.id.tv_wash_station:
                if (ListUtils.isEmpty(carLocationList))
                    dry_car_location();
                else
                    showCarLocationPickerView();
                break;
            case R.id.tv_wash_group:
                if (ListUtils.isEmpty(carGroupList))
                    dry_car_group();
                else
                    showCarGroupPickerView();
                break;
            case R.id.tv_ignore:
                //如果是关闭按钮
                if(!isEnter){
                    Intent intentClose = new Intent("BROADCAST_CLOSE_INPUT");
                    sendBroadcast(intentClose);
                    finish();
                }else{
                    //需要判断洗车权限
                    if (PowerUtil.getInstance().washPower() &&
                            (!isEnter ||
                                    organizeID.equals(PreferencesHelper.userManager().getUserInfo().getOrganizeOID()))) {
                        if (ListUtils.isEmpty(ignoreReasonList)) {
                            ignoreReason_list();
                        } else {
                            showIgnoreReasonPickerView();
                        }
                    } else
                        ToastUtil.showPowerErrorMessage(mContext, tvIgnore.getText().toString());
                }
                break;
            case R.id.et_telephone_first:
                // First-visit phone entry happens in ViewCustomerActivity, and its result arrives
                // under REQ_EDIT_PHONE.
                intent = new Intent(mContext, ViewCustomerActivity.class);
                startActivityForResult(intent, REQ_EDIT_PHONE);
                break;
            case R.id.tv_dispatching:
                //需要判断洗车权限
                if (PowerUtil.getInstance().washPower() &&
                        (!isEnter ||
                                organizeID.equals(PreferencesHelper.userManager().getUserInfo().getOrganizeOID()))) {
                    if(isFirst){
                        wash_admission_first_receive();
                    }else {
                        wash_admission_old_receive();
                    }
                } else
                    ToastUtil.showPowerErrorMessage(mContext, tvDispatching.getText().toString());


                break;
            case R.id.ll_card:
                // Passes the current amount due and the applied coupons. The chosen list comes
                // back under REQ_CARD.
                intent = new Intent(mContext, CardCouponsActivity.class);
                intent.putExtra("INTENT_CAR_ID", mUser.getCarID());
                intent.putExtra("INTENT_USER_ID", mUser.getUserID());
                intent.putExtra("INTENT_MONEY", payMoney);
                intent.putExtra("INTENT_SELECTED_CARDS", (Serializable) selectedCardList);
                intent.putExtra("INTENT_TYPE", CardCouponsActivity.TypeEnum.WASH_DETAIL);
                startActivityForResult(intent, REQ_CARD);
                break;
            case R.id.rl_wash_order_source:
                // Opens document selection with the current choice preselected. The new or cleared
                // choice returns under REQ_PAY_SOURCE.
                intent = new Intent(mContext, PaySourceActivity.class);
                intent.putExtra("INTENT_CAR_ID", mUser.getCarID());
                intent.putExtra("INTENT_SELECTED_DATA",selectedPaySource);
                startActivityForResult(intent, REQ_PAY_SOURCE);
                break;
            default:
                break;
        }
    }

    private void showCarTypePickerView() {
        // tvCarType is handed to the picker, and only its text tells checkIsCompleted and dispatch
        // whether a category was chosen. The index selects the matching ID, and a new category
        // reprices the wash.
        CommonDialog.showPickerView(mContext, carType, tvCarType, "请选择车辆类别", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int selectedIndex) {
                carKindID = carTypeList.get(selectedIndex).getCarKindID();
                get_wash_money();
            }
        });
    }

    private void showAutoIdentityDialog(){
        CommonDialog.showChooseAutoIdentityDialog(mContext, autoIdentityList, autoIdentity, new CommonDialog.ChooseAutoIdentityCallback() {
            @Override
            public void onChoose(M_AutoIdentity autoIdentity) {
                // Stores the choice on the activity field, which the callback parameter of the
                // same name shadows. It then reprices, because the identity ID is part of the
                // price request.
                WashDetailBillingActivity.this.autoIdentity = autoIdentity;
                tvAutoIdentity.setText(autoIdentity.getAgreementName());
                get_wash_money();

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void showCarLocationPickerView() {
        // The station is optional. Its choice does not call checkIsCompleted, unlike the group
        // choice.
        if (ListUtils.isEmpty(carLocationList))
            return;
        CommonDialog.showPickerView(mContext, carLocations, tvWashStation, "请选择干车工位", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int selectedIndex) {
                carLocationID = carLocationList.get(selectedIndex).getCarLocationID();
            }
        });
    }

    private void showCarGroupPickerView() {
        if (ListUtils.isEmpty(carGroupList))
            return;
        CommonDialog.showPickerView(mContext, carGroups, tvWashGroup, "请选择干车小组", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int selectedIndex) {
                // tvWashGroup is handed to the picker, and its text is one of the conditions
                // checkIsCompleted reads, so the button is recoloured here.
                carGroupID = carGroupList.get(selectedIndex).getCarGroupID();
                checkIsCompleted();
            }
        });
    }

    private void showIgnoreReasonPickerView() {
        // No target view is passed. A choice goes straight to admission_user_ignore with the
        // reason's name, not an ID.
        CommonDialog.showPickerView(mContext, ignoreReasons, null, "请选择忽略原由", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int selectedIndex) {
                admission_user_ignore(ignoreReasons.get(selectedIndex));
            }
        });
    }

    private void get_wash_money() {
        // First visits price with the looked-up userID, which may be empty, and with no car ID;
        // known customers use their own IDs. The identity ID stays empty until an identity exists.
        WashManageLogic.get_wash_money(mContext, serviceUserID, isFirst ? userID : mUser.getUserID(),
                isFirst ? "" :mUser.getCarID(), carKindID,autoIdentity != null ? autoIdentity.getAutoIdentityDOID() : "", new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object object) {
                CommonResult result = (CommonResult) object;
                // A new price resets payMoney to the full price and drops earlier document and
                // coupon deductions. For known customers, getOrderSource then reapplies them;
                // first visits only show the price. On failure, the old money is kept.
                money = result.getMoney();
                payMoney = money;
                checkIsCompleted();
                if(isFirst){
                    tvMoney.setText(Convert.getMoneyString3(money));
                }else {
                    setShouldPayMoney();
                    getOrderSource();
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

    private void admission_user_ignore(String ignoreReason) {
        // A blank admission ID is sent as an empty string. On success, the input flow and
        // listeners for ignored washes are both notified before the screen finishes.
        RepairManageLogic.admission_user_ignore(StringUtils.isBlank(mUser.getAdmissionID()) ? "" : mUser.getAdmissionID(), ignoreReason, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                Intent intent = new Intent("BROADCAST_CLOSE_INPUT");
                sendBroadcast(intent);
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

    private void checkIsCompleted() {
        // Only recolours the dispatch button and never disables it, which is why the dispatch
        // methods repeat these checks. A first visit needs a vehicle model, a category and a
        // group. A known customer also needs a valid phone and a mileage not below the last one.
        // Category and group count as chosen once their labels no longer show the placeholder
        // prompts.
        if (isFirst) {
            if (!StringUtils.isBlank(mUser.getAutoModelsOID()) &&
                    !"请选择车辆类别".equals(tvCarType.getText().toString()) &&
                    !"请选择".equals(tvWashGroup.getText().toString())) {
                tvDispatching.setTextColor(ColorUtil.getColor(R.color.font_black_2f));
                tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
            } else {
                tvDispatching.setTextColor(ColorUtil.getColor(R.color.white));
                tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
            }
        } else {
            if (isTelephone && mile && !"请选择".equals(tvWashGroup.getText().toString()) && !"请选择车辆类别".equals(tvCarType.getText().toString()) && !StringUtils.isBlank(mUser.getAutoModelsOID())) {
                tvDispatching.setTextColor(ColorUtil.getColor(R.color.font_black_2f));
                tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
            } else {
                tvDispatching.setTextColor(ColorUtil.getColor(R.color.white));
                tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
            }
        }
    }

    private void wash_admission_first_receive() {
        // Checks the model, then the category, then the group, and stops at the first failure with
        // a message. Station, mileage, name and phone are not checked.
        if(StringUtils.isBlank(mUser.getAutoModelsOID())){
            ToastUtil.showMessage("请选择车辆款型");
            return;
        }

        if("请选择车辆类别".equals(tvCarType.getText().toString())){
            ToastUtil.showMessage("请选择车辆类别");
            return;
        }

        if("请选择".equals(tvWashGroup.getText().toString())){
            ToastUtil.showMessage("请选择干车小组");
            return;
        }

        // Takes the phone from etTelephoneFirst and the name from the editable field. The car
        // model text is sent empty, and the full price money is recorded rather than payMoney.
        M_Wash wash = new M_Wash();
        wash.setNowMileage(etNowMileage.getText().toString());
        wash.setUserName(etUserName.getText().toString());
        wash.setPlateNumber(mUser.getPlateNumber());
        wash.setTelephone(etTelephoneFirst.getText().toString());
        wash.setCarKindID(carKindID);
        wash.setMoney(money);
        wash.setCarLocationID(carLocationID);
        wash.setCarGroupID(carGroupID);
        wash.setRemark(etNote.getText().toString());
        wash.setCarModel("");

        // Sends the looked-up userID (empty for a new customer) and the car, VIN and owner taken
        // from the model broadcast.
        WashManageLogic.wash_admission_first_receive(mContext,serviceUserID,mUser.getAdmissionID(),userID,wash,car,vin,carOwner,new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                ToastUtil.showMessage("干车派工完成");

                // On success, the input flow is told to close and dispatch listeners are notified,
                // then the screen finishes.
                Intent intent = new Intent("BROADCAST_CLOSE_INPUT");
                sendBroadcast(intent);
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

    private void wash_admission_old_receive () {
        // Checks run in this order: phone, mileage, group, category, model. Only the first failure
        // is reported.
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
        if(StringUtils.isBlank(mUser.getAutoModelsOID())) {
            ToastUtil.showMessage("请选择车辆款型");
            return;
        }

        // No name or category is set on the wash record here. The category is passed as a separate
        // argument along with mUser and the identity ID.
        M_Wash wash = new M_Wash();
        wash.setNowMileage(etNowMileage.getText().toString());
        wash.setPlateNumber(mUser.getPlateNumber());
        wash.setMoney(money);
        wash.setCarLocationID(carLocationID);
        wash.setCarGroupID(carGroupID);
        wash.setRemark(etNote.getText().toString());
        wash.setTelephone(etTelephone.getText().toString());

        WashManageLogic.wash_admission_old_receive(mContext, serviceUserID, mUser.getAdmissionID(),wash,carKindID,mUser,autoIdentity== null ? "" : autoIdentity.getAutoIdentityDOID(),vin,carOwner, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                ToastUtil.showMessage("干车派工完成");

                // On success, the same two broadcasts as a first-visit dispatch are sent before
                // finishing.
                Intent intent = new Intent("BROADCAST_CLOSE_INPUT");
                sendBroadcast(intent);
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
        // Intents that are null or have a blank action are ignored.
        if(intent == null || StringUtils.isBlank(intent.getAction()))
            return;

        if("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(intent.getAction())){
            M_Car car = (M_Car)intent.getSerializableExtra("car");

            // A null car, or one equal to the current car, is dropped, so a repeated broadcast of
            // the same choice does not redo the update.
            if(car == null || car.equals(this.car))
                return;

            this.car = car;
            // VIN and owner are replaced only by non-blank values, so earlier values survive a car
            // that lacks them.
            if(!StringUtil.isBlank(car.getVin())){
                vin = this.car.getVin();
            }
            if(!StringUtils.isBlank(this.car.getCarOwner())){
                carOwner = this.car.getCarOwner();
            }

            Log.e("CarTypeName===","==="+this.car.getCarTypeName());

            // Copies the chosen model onto mUser, so both the header and the model check in
            // checkIsCompleted see it. The car note is cleared when the type name is "其他" or
            // empty, and is set to that name otherwise.
            mUser.setAutoModelsOID(this.car.getAutoModelsOID());
            mUser.setCarSeriesID(this.car.getCarSeriesID());
            mUser.setCarTypeID(this.car.getCarTypeID());
            mUser.setCarPic(this.car.getAutoModelsPic());
            mUser.setAutoModelsName(this.car.getAutoModelsName());
            if("其他".equals(this.car.getCarTypeName()) || "".equals(this.car.getCarTypeName())){
                mUser.setCarNote("");
            }else {
                mUser.setCarNote(this.car.getCarTypeName());
            }

            headerAutoBaseView.setData(mUser);

            checkIsCompleted();
        }else if("BROADCAST_UPDATE_VIN".equals(intent.getAction())){
            // Overwrites vin with the broadcast value as sent.
            vin = intent.getStringExtra("vin");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing.
        if(resultCode != RESULT_OK)
            return;
        switch (requestCode){
            //编辑联系方式
            case REQ_EDIT_PHONE:
                // If an existing customer was found, their name is locked and their user ID is
                // used for pricing and dispatch. Otherwise only the phone is taken and the name
                // stays editable, and userID is cleared.
                if (data.getBooleanExtra("isFind", false)) {
                    M_User user = (M_User) data.getSerializableExtra("M_User");
                    etUserName.setText(user.getUserName());

                    etUserName.setFocusable(false);
                    etUserName.setFocusableInTouchMode(false);

                    // The found customer's stored phone replaces whatever was shown in the
                    // first-visit phone field.
                    etTelephoneFirst.setText(user.getTelephone());

                    userID = user.getUserID();
                } else {
                    etTelephoneFirst.setText(data.getStringExtra("telephone"));
                    userID = "";

                    etUserName.setFocusable(true);
                    etUserName.setFocusableInTouchMode(true);
                }

                break;
            case REQ_CARD:
                // payMoney first gets back the money of every previously applied coupon, then the
                // new total is subtracted. For example, payMoney 5 after a 15 coupon returns to
                // 20, and new coupons of 8 and 4 leave 8. An empty result keeps the restored
                // amount and clears the list.
                List<M_Card> resultCardList = (List<M_Card>) data.getSerializableExtra("cardList");

                for(M_Card card : selectedCardList){
                    payMoney += card.getMoney();
                }

                if(ListUtils.isEmpty(resultCardList)){
                    tvWashCard.setText("不使用卡券");

                    llCardSelected.setVisibility(View.GONE);
                    selectedCardList.clear();
                    setShouldPayMoney();
                }else {
                    // The count label reflects the coupons fetched earlier, not the size of the
                    // new selection.
                    if(ListUtils.isEmpty(cardList)){
                        tvWashCard.setText("无可用卡券");
                    }else {
                        tvWashCard.setText(cardList.size()+"张可用");
                    }
                    // The total sums each returned coupon's money field.
                    double cardTotalPrice = 0;
                    for(M_Card card : resultCardList){
                        cardTotalPrice += card.getMoney();
                    }
                    setCards(cardTotalPrice,resultCardList);
                }


                break;
            case REQ_PAY_SOURCE:
                // A new document recomputes payMoney from the full price using the same rules as
                // getOrderSource. Applied coupons are dropped without being re-added, so their
                // deductions are gone. A null choice means no document, and the full price is due.
                selectedPaySource = (M_PaySource)data.getSerializableExtra("INTENT_SELECTED_DATA");
                if(selectedPaySource == null){
                    tvWashOrderSource.setText("请选择");
                    tvMoney.setText(Convert.getMoneyString3(money));
                    payMoney = money;
                }else {
                    tvWashOrderSource.setText(selectedPaySource.getBillCode());
                    if(selectedPaySource.getMoney() == -1){
                        payMoney = 0;
                    }else {
                        payMoney = Math.max(0, money - selectedPaySource.getMoney());
                    }
                }

                setShouldPayMoney();
                if(ListUtils.isEmpty(cardList)){
                    tvWashCard.setText("无可用卡券");
                }else {
                    tvWashCard.setText(cardList.size()+"张可用");
                }

                // Clearing the list keeps selectedCardList consistent with payMoney, which now
                // includes no coupon deduction.
                llCardSelected.setVisibility(View.GONE);
                selectedCardList.clear();
                break;
        }
    }
}
