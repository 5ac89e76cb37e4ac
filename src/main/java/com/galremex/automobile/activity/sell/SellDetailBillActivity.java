/*
 * Builds and submits a sales bill for a customer in one of two modes, chosen by the
 * INTENT_IS_FIRST extra: a first-time customer, whose name and phone are typed in or found through
 * a lookup screen, or a returning customer passed in as INTENT_M_USER, whose vehicle identities
 * are fetched from the server. Pickers, activity results and a vehicle-choice broadcast fill the
 * fields that hold the store, sale kind, pay way, relation IDs, chosen packages, cards and
 * products, and the running total. After most changes checkIsCompleted recolours the submit
 * button. Choices cascade: store before sale kind, sale kind before products, and changing an
 * earlier choice clears the later ones. On submit, the fields are validated in a fixed order, an
 * M_Sale is built and sent, and on success two broadcasts go out, the sale detail screen opens
 * with the new sale ID, and this screen finishes.
 */
package com.galremex.automobile.activity.sell;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.ChooseAutoTypeActivity;
import com.galremex.automobile.activity.representative.MemberInfoActivity;
import com.galremex.automobile.activity.representative.RepairHistoryActivity;
import com.galremex.automobile.activity.representative.ViewCustomerActivity;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.dao.SaleManageLogic;
import com.galremex.automobile.dao.WashManageLogic;
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_Card;
import com.galremex.automobile.model.M_Depart;
import com.galremex.automobile.model.M_Organize;
import com.galremex.automobile.model.M_Package;
import com.galremex.automobile.model.M_PayWay;
import com.galremex.automobile.model.M_Person;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Sale;
import com.galremex.automobile.model.M_SaleKind;
import com.galremex.automobile.model.M_Trader;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.M_Wash;
import com.galremex.automobile.model.apimodel.APIM_AutoIdentityList;
import com.galremex.automobile.model.apimodel.APIM_Change_identity;
import com.galremex.automobile.model.apimodel.APIM_OrganizeList;
import com.galremex.automobile.model.apimodel.APIM_PayWayList;
import com.galremex.automobile.model.apimodel.APIM_SaleKindList;
import com.galremex.automobile.model.apimodel.APIM_UserList;
import com.galremex.automobile.model.apimodel.APIM_WashList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.DateUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PowerUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.HeaderAutoBaseView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SellDetailBillActivity extends BaseActivity {

    /**
     * Boolean extra that selects first-time mode; when it is absent, getBooleanExtra falls back to
     * false, which means returning-customer mode.
     */
    public static final String INTENT_IS_FIRST = "INTENT_IS_FIRST";

    /**
     * Assigned only in onActivityResult for REQ_EDIT_PHONE, either as the customer found by the
     * phone lookup or as a new M_User with an empty ID; sellFirstReceive sends it as the customer.
     */
    private M_User user;//首次开单客户基础信息

    /**
     * Request codes that onActivityResult uses to tell apart results from the customer lookup,
     * product selection and sales-relation screens.
     */
    private static final int REQ_EDIT_PHONE = 289;
    private static final int REQ_CHOOSE_PRODUCT = 304;
    private static final int REQ_CHOOSE_RELATION = 320;

    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_button)
    RoundTextView tvButton;
    @BindView(R.id.tv_inTime)
    TextView tvInTime;
    @BindView(R.id.tv_commit_type)
    TextView tvCommitType;
    @BindView(R.id.tv_sell_relation)
    TextView tvSellRelation;
    @BindView(R.id.tv_sell_store)
    TextView tvSellStore;
    @BindView(R.id.tv_sell_type)
    TextView tvSellType;
    @BindView(R.id.tv_sell_good)
    TextView tvSellGood;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.et_telephone_first)
    EditText etTelephoneFirst;
    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;
    @BindView(R.id.tv_carType)
    RoundTextView tvCarType;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_auto_identity)
    TextView tvAutoIdentity;

    /**
     * Read from the INTENT_M_USER extra and used in both modes for plate number, car ID and model;
     * handleReceiver writes the chosen vehicle's model data into it, and billingNotFirst writes
     * the edited phone into it.
     */
    private M_User mUser;//客户信息
    /**
     * Relation objects returned by IntroduceRelationActivity, which are passed back to it the next
     * time it opens so it can start from the previous choices.
     */
    M_Organize mOrganize;
    M_Depart mDepart;
    M_Person mPerson;
    M_Trader mTrader;

    /**
     * serviceUserID is the logged-in user's ID. The other IDs start as empty strings, and each
     * sale is built from whatever value they hold, so a choice that was never made is sent as an
     * empty string.
     */
    private String serviceUserID = "";
    private String payWayID = "";//结算方式 ID
    private String organizeID = "";
    private String departID = "";
    private String personID = "";
    private String traderID = "";
    private String saleKindID = "";
    private String carKindID = "";
    /**
     * Gates the sale-kind picker and is passed to product selection; for non-centre users it is
     * fixed in initData, otherwise the store picker sets it.
     */
    private String organizeOID = "";//销售门店ID

    /**
     * Each model list is index-aligned with the name list below it, which is shown in a picker, so
     * the picked position indexes the model list. The name lists are only appended to, during a
     * fetch that runs while the model list is empty.
     */
    private List<M_PayWay> payWayList = new ArrayList<>();
    private List<M_SaleKind> saleKindList = new ArrayList<>();
    private List<M_Wash> carTypeList = new ArrayList<>();
    private List<M_Organize> organizeList = new ArrayList<>();

    private ArrayList<String> payWays = new ArrayList<>();
    private ArrayList<String> saleKinds = new ArrayList<>();
    private ArrayList<String> carType = new ArrayList<>();
    private ArrayList<String> organizes = new ArrayList<>();
    /**
     * The same list objects are handed to SellProductAddActivity, refilled from its result and
     * sent with the sale. Changing the store or sale kind clears them, and a successful identity
     * switch may replace them with the lists the server returns.
     */
    List<M_Package> packageList = new ArrayList<>();//套餐列表
    List<M_Card> cardList = new ArrayList<>();//卡项列表
    List<M_Product> productList = new ArrayList<>();//商品列表
    private M_Car car;//车辆信息
    private HeaderAutoBaseView headerAutoBaseView;//车辆基本信息收缩view
    private boolean isFirst;

    /**
     * Sum of package money times count, card money times count and product amounts; it is
     * recomputed whenever the lists are refilled and reset to 0 when an earlier choice changes.
     */
    private double saleMoney = 0;//销售金额

    /**
     * Filled by get_car_identity; its first entry becomes autoIdentity, and switching identity is
     * offered only when it holds more than one entry.
     */
    private List<M_AutoIdentity> autoIdentityList = new ArrayList<>();
    /**
     * Null until a fetch returns at least one identity. While it is null, a returning customer
     * cannot open product selection or submit; both paths toast and request the identity again.
     */
    private M_AutoIdentity autoIdentity;

    /**
     * Set from the vehicle chosen through the broadcast, and only when that vehicle's value is not
     * blank; otherwise they stay empty and are sent as they are.
     */
    private String vin = "";
    private String carOwner = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_sell_detail_bill);
    }

    @Override
    public void initData() {
        // Both extras are read here, before initView branches on isFirst and reads mUser.
        mUser = (M_User) getIntent().getSerializableExtra("INTENT_M_USER");
        isFirst = getIntent().getBooleanExtra(INTENT_IS_FIRST, false);
        serviceUserID = PreferencesHelper.userManager().getUserID();

        // Clearing the compound drawables removes the picker icon, and the store click handler
        // also ignores taps unless isCenter is 1.
        if (PreferencesHelper.userManager().getUserInfo().getIsCenter() == 0) {
            //表示只属于一家门店,不能选择门店,默认就是自己门店
            organizeOID = PreferencesHelper.userManager().getUserInfo().getOrganizeOID();
            tvSellStore.setText(PreferencesHelper.userManager().getUserInfo().getOrganizeName());
            tvSellStore.setCompoundDrawables(null, null, null, null);
        }

        // Header view that shows the vehicle summary inside llAutoBaseInfo; initView fills it from
        // mUser, and handleReceiver refreshes it.
        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("", llAutoBaseInfo);
        // Only the vehicle-choice action is acted on in handleReceiver; the VIN action is
        // registered but no branch handles it.
        registerReceiver(new String[]{"BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS", "BROADCAST_UPDATE_VIN"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("客户详情");
        // First-time mode shows the editable name field and the tap-to-look-up phone field, and
        // labels the identity with the same default text that is sent to product selection for
        // first-time customers.
        if (isFirst) {//客户为首次来卖货
            tvName.setVisibility(View.GONE);
            etUserName.setVisibility(View.VISIBLE);
            etTelephoneFirst.setVisibility(View.VISIBLE);
            etTelephone.setVisibility(View.GONE);
            tvAutoIdentity.setText("普通客户");
        } else {
            // Returning mode shows the history link, shows the name read-only and keeps the phone
            // editable, with duplicate checking done in the phone watcher.
            llRight.setVisibility(View.VISIBLE);
            tvRight.setText("历史记录");
            tvRight.setTextColor(getResources().getColor(R.color.theme_orange));

            tvName.setVisibility(View.VISIBLE);
            etUserName.setVisibility(View.GONE);
            etTelephoneFirst.setVisibility(View.GONE);
            etTelephone.setVisibility(View.VISIBLE);

            tvName.setText(mUser.getUserName());
            if (!StringUtils.isBlank(mUser.getTelephone()))
                etTelephone.setText(mUser.getTelephone());

            // Pre-filling carKindID and the car-type label from the customer means
            // checkIsCompleted counts the car type as chosen without the picker.
            carKindID = mUser.getCarKindID();
            if (!StringUtils.isBlank(carKindID))
                tvCarType.setText(mUser.getCarKindName());

            // Identities are fetched only in returning mode; first-time mode never sets
            // autoIdentity and sends empty identity values to product selection.
            get_car_identity();
        }

        // This timestamp text is sent later as the sale's add time, so it records when the screen
        // was opened rather than when the bill was submitted.
        tvInTime.setText(DateUtil.now_yyyy_MM_dd_HH_mm_ss());
        tvUserName.setText(PreferencesHelper.userManager().getUserInfo().getUserName());
        tvDepartment.setText("（" + PreferencesHelper.userManager().getUserInfo().getDivisionName() + "）");

        // The arrow is shown first and then hidden when the customer has no car ID, because
        // tapping the header opens member info by car ID.
        headerAutoBaseView.setData(mUser);
        headerAutoBaseView.showRightArrow(true);
        headerAutoBaseView.showChooseCarType(mUser.getAutoModelsName());
        if (StringUtils.isBlank(mUser.getCarID()))
            headerAutoBaseView.showRightArrow(false);
        // Pay ways load at start-up in both modes so that a default payWayID exists even if the
        // pay-way picker is never opened.
        pay_way_list();
    }

    @Override
    public void initListener() {
        headerAutoBaseView.setOnClickListener(new HeaderAutoBaseView.OnClickListener() {
            @Override
            public void onClick() {
                Intent memberIntent = new Intent(mContext, MemberInfoActivity.class);
                memberIntent.putExtra("INTENT_CAR_ID", mUser.getCarID());
                startActivity(memberIntent);
            }
        });
        // The chosen model does not come back through onActivityResult; it arrives as the
        // BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS broadcast handled in handleReceiver.
        headerAutoBaseView.setOnChooseAutoTypeClickListener(new HeaderAutoBaseView.OnChooseAutoTypeClickListener() {
            @Override
            public void onChooseAutoTypeClick() {
                Intent intent = new Intent(mContext, ChooseAutoTypeActivity.class);
                intent.putExtra("INTENT_PLATE_NUMBER", mUser.getPlateNumber());
                startActivity(intent);
            }
        });
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Caps the name at 20 characters. For example, pasting text that makes 25
                // characters with the cursor at 25 keeps the first 20 and moves the cursor to 20.
                // The setText call runs this callback again, but the length is then 20, so it does
                // nothing.
                Editable editable = etUserName.getText();
                int len = editable.length();

                if (len > 20) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 20);
                    etUserName.setText(newStr);
                    editable = etUserName.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // While a finger is down or moving on the note field, the parent is asked not to intercept
        // touches so the multi-line note can scroll itself; on release, interception is allowed
        // again. Returning false lets the EditText still handle the event.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At exactly 11 characters the duplicate lookup runs, and it refreshes the button
                // itself on success; any other length only refreshes the button.
                if (s.toString().length() == 11) {
                    searchUserWithPhone();
                } else {
                    checkIsCompleted();
                }
            }
        });
    }

    //检查手机号是否重复
    private void searchUserWithPhone() {
        // If any user is registered under the entered number and it differs from this customer's
        // stored phone, the field is cleared with a toast; clearing fires the watcher again with
        // length 0. If the number equals the customer's own phone, it is accepted. On failure the
        // button is not refreshed.
        RepairManageLogic.search_phone_user_list(etTelephone.getText().toString(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_UserList apim = (APIM_UserList) data;
                if (apim.getUserList() != null && !apim.getUserList().isEmpty()) {
                    if (!etTelephone.getText().toString().equals(mUser.getTelephone())) {
                        //表示填入的手机号存在其他车，且已和用户绑定
                        ToastUtil.showMessage("当前手机号已被使用，请填写其他手机号码");
                        etTelephone.setText("");
                    }
                }
                checkIsCompleted();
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
        // Binds the @BindView fields and @OnClick handler to this activity after the superclass
        // onCreate.
        ButterKnife.bind(this);
    }

    private void get_car_identity() {
        // Queries by the customer's car ID and the logged-in user's organize OID, not the
        // organizeOID chosen in the store picker.
        PublicManageLogic.get_car_identity(mUser.getCarID(), PreferencesHelper.userManager().getUserInfo().getOrganizeOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object data) {
                APIM_AutoIdentityList apim = (APIM_AutoIdentityList) data;
                autoIdentityList = apim.getAutoIdentityList();
                // A null or empty result is replaced by an empty list so the size checks in the
                // click handler stay valid; autoIdentity is left unchanged.
                if (ListUtils.isEmpty(autoIdentityList)) {
                    autoIdentityList = new ArrayList<>();
                    ToastUtil.showMessage("暂无车辆身份");
                    return;
                }
                autoIdentity = autoIdentityList.get(0);
                tvAutoIdentity.setText(autoIdentity.getAgreementName());

                // The edit icon appears only with more than one identity, which matches the click
                // handler that opens the switch dialog only in that case.
                if (autoIdentityList.size() > 1) {
                    Drawable r = getResources().getDrawable(R.mipmap.icon_edit_orange);
                    tvAutoIdentity.setCompoundDrawablesWithIntrinsicBounds(null, null, r, null);//只设置TextView右边的图标
                    tvAutoIdentity.setCompoundDrawablePadding(4);//设置图片和TextView控件之间的间距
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

    private void pay_way_list() {
        SaleManageLogic.pay_way_list(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object data) {
                APIM_PayWayList apim = (APIM_PayWayList) data;

                // Each name is appended to payWays in server order. The default payWayID is the ID
                // of the entry whose name equals the fixed label; if several match, the last one
                // wins, and if none match, it stays empty.
                payWayList = apim.getPayWayList();
                for (M_PayWay model : payWayList) {
                    payWays.add(model.getPayWayName());
                    if ("结算单立账".equals(model.getPayWayName()))
                        payWayID = model.getPayWayID();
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

    private void user_car_kind() {
        WashManageLogic.user_car_kind(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_WashList apim = (APIM_WashList) data;
                // Runs only while carTypeList is empty, so the names are appended once. An empty
                // result toasts; otherwise the picker opens straight away.
                carTypeList = apim.getCarKindList();
                for (M_Wash model : carTypeList) {
                    carType.add(model.getCarKindName());
                }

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

    private void sale_organize_list() {

        SaleManageLogic.sale_organize_list(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_OrganizeList apim = (APIM_OrganizeList) data;
                // Loaded the same way as car kinds: on the first tap from a centre user, with the
                // picker opening at once when the list is not empty.
                organizeList = apim.getOrganizeList();
                for (M_Organize model : organizeList) {
                    organizes.add(model.getOrganizeName());
                }

                if (ListUtils.isEmpty(organizeList)) {
                    ToastUtil.showMessage("暂无数据");
                } else {
                    showOrganizePickerView();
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

    private void sale_kind_list() {

        SaleManageLogic.sale_kind_list(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_SaleKindList apim = (APIM_SaleKindList) data;
                // There is no emptiness check, so the picker opens even with no entries. The
                // request does not take the chosen store, and the cached list is reused after a
                // store change.
                saleKindList = apim.getSaleKindList();
                for (M_SaleKind model : saleKindList) {
                    saleKinds.add(model.getSaleKindName());
                }

                showSaleKindPickerView();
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
     * Only recolours the button; it never disables it. Tapping a grey button still runs full
     * validation, which toasts the first missing item. Neither branch checks the store, which only
     * the submit validation checks. First-time mode requires a non-blank name and phone; returning
     * mode requires a phone of exactly 11 characters. For example, a 10-digit phone keeps the
     * button grey in returning mode.
     */
    private void checkIsCompleted() {
        if (isFirst) {
            if (StringUtils.isBlank(etUserName.getText().toString())
                    || StringUtils.isBlank(etTelephoneFirst.getText().toString())
                    || StringUtils.isBlank(mUser.getAutoModelsOID())
                    || "请选择".equals(tvSellType.getText().toString())
                    || "请选择".equals(tvSellGood.getText().toString())
                    || "请选择车辆类别".equals(tvCarType.getText().toString())) {
                tvButton.setTextColor(ColorUtil.getColor(R.color.white));
                tvButton.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
            } else {
                tvButton.setTextColor(ColorUtil.getColor(R.color.font_black_2f));
                tvButton.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
            }
        } else {
            if ("请选择".equals(tvSellGood.getText().toString())
                    || "请选择".equals(tvSellType.getText().toString())  //销售类别
                    || (etTelephone.getText().toString().length() != 11)
                    || "请选择车辆类别".equals(tvCarType.getText().toString())
                    || StringUtils.isBlank(mUser.getAutoModelsOID())) {
                tvButton.setTextColor(ColorUtil.getColor(R.color.white));
                tvButton.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
            } else {
                tvButton.setTextColor(ColorUtil.getColor(R.color.font_black_2f));
                tvButton.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
            }
        }
    }

    /**
     * Checks run in order and only the first failure is reported. The store check compares against
     * the placeholder text, so a non-centre user, whose store text is set in initData, always
     * passes it.
     */
    private void sellFirstReceive() {
        if (StringUtils.isBlank(etUserName.getText().toString())) {
            ToastUtil.showMessage("请填写客户姓名");
        } else if (StringUtils.isBlank(etTelephoneFirst.getText().toString())) {
            ToastUtil.showMessage("请填写联系方式");
        } else if (StringUtils.isBlank(mUser.getAutoModelsOID())) {
            ToastUtil.showMessage("请选择车辆款型");
        } else if ("请选择车辆类别".equals(tvCarType.getText().toString())) {
            ToastUtil.showMessage("请选择车辆类别");
        } else if ("请选择".equals(tvSellStore.getText().toString())) {
            ToastUtil.showMessage("请选择销售门店");
        } else if ("请选择".equals(tvSellType.getText().toString())) {
            ToastUtil.showMessage("请选择销售类别");
        } else if ("请选择".equals(tvSellGood.getText().toString())) {
            ToastUtil.showMessage("请添加销售产品");
        } else {
            // A name from a found customer is kept; only a new customer, whose name is blank,
            // takes the typed name.
            if (StringUtil.isBlank(user.getUserName()))
                user.setUserName(etUserName.getText().toString());//客户姓名
            M_Sale sale = new M_Sale();
            // The plate number comes from the passed-in mUser, while the customer record sent is
            // user.
            sale.setPlateNumber(mUser.getPlateNumber());
            sale.setAddTime(tvInTime.getText().toString());
            sale.setPayWayID(payWayID);
            sale.setOrganizeID(organizeID);
            sale.setDepartID(departID);
            sale.setPersonID(personID);

            sale.setTraderID(traderID);
            sale.setSaleMoney(saleMoney);
            sale.setOrganizeOID(organizeOID);
            sale.setSaleKindID(saleKindID);
            sale.setPackageList(packageList);
            sale.setCardList(cardList);
            sale.setProductList(productList);
            sale.setRemark(etNote.getText().toString());
            SaleManageLogic.sale_add_first(mContext, serviceUserID, user, sale, car, carKindID, vin, carOwner, new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object data) {
                    // The broadcasts go out before the detail screen opens, and finish removes
                    // this screen so Back does not return to a submitted bill.
                    sendBroadcast(new Intent("BROADCAST_BILLING_SUCCESS"));
                    sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));

                    CommonResult model = (CommonResult) data;

                    Intent sellIntent = new Intent(mContext, SellDetailActivity.class);
                    sellIntent.putExtra("INTENT_SALE_ID", model.getSaleID());
                    startActivity(sellIntent);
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
     * Phones longer than 11 characters pass this length check, although checkIsCompleted greys the
     * button for any length other than 11.
     */
    private void billingNotFirst() {
        if (etTelephone.getText().toString().length() < 11) {
            ToastUtil.showMessage("请输入正确的联系方式");
        } else if (StringUtils.isBlank(mUser.getAutoModelsOID())) {
            ToastUtil.showMessage("请选择车辆款型");
        } else if ("请选择车辆类别".equals(tvCarType.getText().toString())) {
            ToastUtil.showMessage("请选择车辆类别");
        } else if ("请选择".equals(tvSellStore.getText().toString())) {
            ToastUtil.showMessage("请选择销售门店");
        } else if ("请选择".equals(tvSellType.getText().toString())) {
            ToastUtil.showMessage("请选择销售类别");
        } else if ("请选择".equals(tvSellGood.getText().toString())) {
            ToastUtil.showMessage("请添加销售产品");
        } else if (autoIdentity == null) {
            ToastUtil.showMessage("车辆身份未获取，请稍后再试");
            get_car_identity();
        } else {
            // The edited phone is written into mUser, which is sent whole in place of a plate
            // number on the sale, unlike the first-time path.
            mUser.setTelephone(etTelephone.getText().toString());
            M_Sale sale = new M_Sale();
            sale.setAddTime(tvInTime.getText().toString());
            sale.setPayWayID(payWayID);
            sale.setOrganizeID(organizeID);
            sale.setDepartID(departID);
            sale.setPersonID(personID);

            sale.setTraderID(traderID);
            sale.setSaleMoney(saleMoney);
            sale.setOrganizeOID(organizeOID);
            sale.setSaleKindID(saleKindID);
            sale.setPackageList(packageList);
            sale.setCardList(cardList);
            sale.setProductList(productList);
            sale.setRemark(etNote.getText().toString());
            SaleManageLogic.sale_add_old(mContext, serviceUserID, sale, mUser, carKindID, autoIdentity.getAutoIdentityDOID(), vin, carOwner, new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object data) {
                    sendBroadcast(new Intent("BROADCAST_BILLING_SUCCESS"));
                    sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));

                    CommonResult model = (CommonResult) data;

                    Intent sellIntent = new Intent(mContext, SellDetailActivity.class);
                    sellIntent.putExtra("INTENT_SALE_ID", model.getSaleID());
                    startActivity(sellIntent);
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
     * Reacts to a vehicle chosen in ChooseAutoTypeActivity by copying its model data into mUser
     * and refreshing the header and button.
     */
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if (intent != null && !StringUtils.isBlank(intent.getAction())) {
            if ("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(intent.getAction())) {
                M_Car chosenCar = (M_Car) intent.getSerializableExtra("car");
                // A vehicle equal to the current car is skipped, so choosing the same vehicle
                // again leaves vin, carOwner and mUser unchanged.
                if (chosenCar != null && !chosenCar.equals(car)) {
                    car = chosenCar;
                    // chosenCar and car are the same object at this point, so clearing the model
                    // here also clears it in the car sent by sellFirstReceive.
                    if (isFirst) {
                        chosenCar.setCarModel("");
                    }
                    // vin and carOwner are only overwritten with non-blank values, so a vehicle
                    // without them keeps the previous ones.
                    if (!StringUtil.isBlank(chosenCar.getVin()))
                        vin = car.getVin();
                    if (!StringUtils.isBlank(car.getCarOwner()))
                        carOwner = car.getCarOwner();
                    Log.e("CarTypeName===","==="+car.getCarTypeName());
                    mUser.setAutoModelsOID(car.getAutoModelsOID());
                    mUser.setCarSeriesID(car.getCarSeriesID());
                    mUser.setCarTypeID(car.getCarTypeID());
                    mUser.setCarPic(car.getAutoModelsPic());
                    mUser.setAutoModelsName(car.getAutoModelsName());
                    // The car type name becomes the car note unless it is the fixed "other" label
                    // or empty, in which case the note is cleared.
                    if (!"其他".equals(car.getCarTypeName()) && !"".equals(car.getCarTypeName())) {
                        mUser.setCarNote(car.getCarTypeName());
                    }else {
                        mUser.setCarNote("");
                    }
                    headerAutoBaseView.setData(mUser);
                    // The button is refreshed because AutoModelsOID, which both completeness
                    // checks require, may have just been set.
                    checkIsCompleted();
                }
            }
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_button, R.id.ll_right, R.id.tv_carType,
            R.id.tv_commit_type, R.id.tv_sell_relation, R.id.tv_sell_store,
            R.id.tv_sell_type, R.id.tv_sell_good, R.id.et_telephone_first,
            R.id.tv_auto_identity})
    public void onViewClicked(View view) {
        // Dispatches every bound click; the id list in the annotation must include a view for its
        // case here to be reached.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                Intent intent = new Intent(mContext, RepairHistoryActivity.class);
                intent.putExtra("INTENT_CAR_ID", mUser.getCarID());
                startActivity(intent);
                break;
            case R.id.tv_auto_identity:
                // With zero or one identity the tap does nothing; switching requires sell
                // permission.
                if (autoIdentityList.size() > 1) {
                    if (!PowerUtil.getInstance().sellPower()) {
                        ToastUtil.showPowerErrorMessage(mContext, "切换车辆身份");
                        return;
                    }
                    showAutoIdentityDialog();

                }
                break;
            case R.id.tv_button:
                // Permission is checked before the mode-specific validation, whatever colour the
                // button currently shows.
                if (!PowerUtil.getInstance().sellPower()) {
                    ToastUtil.showPowerErrorMessage(mContext, tvButton.getText().toString());
                    return;
                }

                if (isFirst) {
                    sellFirstReceive();
                } else {
                    billingNotFirst();
                }

                break;
            case R.id.tv_carType:
                // Car kinds are fetched on the first tap and cached for later taps.
                if (ListUtils.isEmpty(carTypeList)) {
                    user_car_kind();
                } else {
                    showCarTypePickerView();
                }
                break;
            case R.id.et_telephone_first:
                // The first-time phone field acts as a button that opens the customer lookup; its
                // result arrives as REQ_EDIT_PHONE.
                startActivityForResult(new Intent(mContext, ViewCustomerActivity.class), REQ_EDIT_PHONE);
                break;
            case R.id.tv_commit_type:
                // Uses the list loaded at start-up; until that request returns, the picker has no
                // entries.
                showPayWayPickerView();
                break;
            case R.id.tv_sell_relation:
                Intent intent1 = new Intent(mContext, IntroduceRelationActivity.class);
                intent1.putExtra("organize", mOrganize);
                intent1.putExtra("depart", mDepart);
                intent1.putExtra("serviceUser", mPerson);
                intent1.putExtra("trader", mTrader);
                startActivityForResult(intent1, REQ_CHOOSE_RELATION);
                break;
            case R.id.tv_sell_store:
                //判断登录人是否属于总公司的权限可以点
                if (PreferencesHelper.userManager().getUserInfo().getIsCenter() == 1) {//是中心的才有资格点选组织,否则自己就是自己的组织
                    if (ListUtils.isEmpty(organizeList)) {
                        sale_organize_list();
                    } else {
                        showOrganizePickerView();
                    }
                }
                break;
            case R.id.tv_sell_type:
                //判断是否有选择组织(销售门店)
                if (StringUtil.isBlank(organizeOID)) {
                    ToastUtil.showMessage("请选择销售门店");
                } else {
                    if (ListUtils.isEmpty(saleKindList)) {
                        sale_kind_list();
                    } else {
                        showSaleKindPickerView();
                    }
                }
                break;
            case R.id.tv_sell_good:
                // Product selection needs a sale kind and, for a returning customer, an identity.
                if (StringUtil.isBlank(saleKindID)) {
                    ToastUtil.showMessage("请选择销售类别");
                } else if (!isFirst && autoIdentity == null) {
                    ToastUtil.showMessage("车辆身份未获取，请稍后再试");
                    get_car_identity();
                } else {
                    Intent intent2 = new Intent(mContext, SellProductAddActivity.class);
                    intent2.putExtra("INTENT_ORGANIZEOID", organizeOID);
                    // A sale kind label containing the product word opens product mode; any other
                    // label opens package mode.
                    intent2.putExtra("INTENT_TYPE", tvSellType.getText().toString().contains("商品") ? SellProductAddActivity.TypeEnum.PRODUCT : SellProductAddActivity.TypeEnum.PACKAGE);
                    intent2.putExtra("INTENT_PLATE_NUMBER", mUser.getPlateNumber());
                    // The current lists are passed so the selection screen starts from what is
                    // already chosen; its result replaces them in onActivityResult.
                    intent2.putExtra("INTENT_PACKAGE_LIST", (Serializable) packageList);
                    intent2.putExtra("INTENT_CARD_LIST", (Serializable) cardList);
                    intent2.putExtra("INTENT_PRODUCT_LIST", (Serializable) productList);
                    intent2.putExtra("INTENT_AUTOIDENTITYDOID", isFirst ? "" : autoIdentity.getAutoIdentityDOID());//车辆身份ID
                    intent2.putExtra("INTENT_AGREEMENT_NAME", isFirst ? "普通客户" : autoIdentity.getAgreementName());//车辆身份名
                    startActivityForResult(intent2, REQ_CHOOSE_PRODUCT);

                }
                break;
            default:
                break;
        }
    }

    private void showPayWayPickerView() {
        CommonDialog.showPickerView(mContext, payWays, tvCommitType, "请选择立账方式", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int pos) {
                // pos indexes payWayList because payWays was built from it in the same order.
                payWayID = payWayList.get(pos).getPayWayID();
            }
        });
    }

    private void showCarTypePickerView() {
        CommonDialog.showPickerView(mContext, carType, tvCarType, "请选择车辆类别", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int pos) {
                // The picked position maps to carTypeList, which is aligned with the carType
                // names.
                carKindID = carTypeList.get(pos).getCarKindID();
                checkIsCompleted();
            }
        });
    }

    private void showSaleKindPickerView() {
        CommonDialog.showPickerView(mContext, saleKinds, tvSellType, "请选择销售类别", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int pos) {
                // Re-picking the same sale kind keeps the chosen goods. A different one resets the
                // total to 0, empties all three lists and puts the goods label back to the
                // placeholder, so products must be chosen again.
                if (!saleKindList.get(pos).getSaleKindID().equals(saleKindID)) {
                    saleKindID = saleKindList.get(pos).getSaleKindID();
                    saleMoney = 0;
                    tvMoney.setText(Convert.getMoneyString3(saleMoney));
                    cardList.clear();
                    packageList.clear();
                    productList.clear();
                    tvSellGood.setText("请选择");
                    checkIsCompleted();
                }
            }
        });
    }

    private void showOrganizePickerView() {
        CommonDialog.showPickerView(mContext, organizes, tvSellStore, "请选择销售门店", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int pos) {
                // A different store resets the sale kind as well as everything below it. For
                // example, switching from store A to store B with products chosen leaves the sale
                // type, goods and total back at placeholder and 0, and the button grey.
                if (!organizeList.get(pos).getOrganizeOID().equals(organizeOID)) {
                    organizeOID = organizeList.get(pos).getOrganizeOID();
                    tvSellType.setText("请选择");
                    saleKindID = "";
                    saleMoney = 0;
                    tvMoney.setText(Convert.getMoneyString3(saleMoney));
                    cardList.clear();
                    packageList.clear();
                    productList.clear();
                    tvSellGood.setText("请选择");
                    checkIsCompleted();
                }
            }
        });
    }

    private void showAutoIdentityDialog() {
        // The current identity is passed with the list so the dialog can show it; picking another
        // starts the repricing request.
        CommonDialog.showChooseAutoIdentityDialog(mContext, autoIdentityList, autoIdentity, new CommonDialog.ChooseAutoIdentityCallback() {
            @Override
            public void onChoose(M_AutoIdentity chosenIdentity) {
                Change_identity_saleAdd(chosenIdentity);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Asks the server to reprice the chosen items under the picked identity. autoIdentity changes
     * only on success, so a failure keeps the old identity and prices. Each returned list replaces
     * the local one only when it is not empty, and only the replaced lists add to the new total.
     * For example, returned packages worth 120 times 1 plus products worth 45 give 165.
     */
    private void Change_identity_saleAdd(final M_AutoIdentity chosenIdentity) {
        M_Sale sale = new M_Sale();
        sale.setPackageList(packageList);
        sale.setCardList(cardList);
        sale.setProductList(productList);
        SaleManageLogic.Change_identity_saleAdd(mContext, chosenIdentity.getAutoIdentityDOID(), "", sale, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object data) {
                autoIdentity = chosenIdentity;
                tvAutoIdentity.setText(autoIdentity.getAgreementName());
                CommonDialog.showYesDialog(mContext, "客户身份切换后，部分商品价格可能产生变化", "确认", null);
                APIM_Change_identity apim = (APIM_Change_identity) data;
                saleMoney = 0;
                if (!ListUtils.isEmpty(apim.getPackageList())) {
                    packageList = apim.getPackageList();
                    for (M_Package mp : packageList) {
                        saleMoney += mp.getPackageMoney_new() * mp.getPackageNum();
                    }
                }
                if (!ListUtils.isEmpty(apim.getCardList())) {
                    cardList = apim.getCardList();
                    for (M_Card mc : cardList) {
                        saleMoney += mc.getCardMoney_new() * mc.getCardNum();
                    }
                }
                if (!ListUtils.isEmpty(apim.getProductList())) {
                    productList = apim.getProductList();
                    for (M_Product pl : productList)
                        saleMoney += pl.getProductAmount();
                }

                tvMoney.setText(Convert.getMoneyString3(saleMoney));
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
        // Results other than RESULT_OK, such as Back, leave every field unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_EDIT_PHONE) {
                // A found customer fills the name and locks the field against editing. Otherwise a
                // new customer with an empty ID and the returned phone is created, and the name
                // field is unlocked for typing.
                if (data.getBooleanExtra("isFind", false)) {
                    user = (M_User) data.getSerializableExtra("M_User");
                    etUserName.setText(user.getUserName());
                    etUserName.setFocusable(false);
                    etUserName.setFocusableInTouchMode(false);
                    etTelephoneFirst.setText(user.getTelephone());
                } else {
                    user = new M_User();
                    user.setUserID("");
                    user.setTelephone(data.getStringExtra("telephone"));
                    etTelephoneFirst.setText(data.getStringExtra("telephone"));
                    etUserName.setFocusable(true);
                    etUserName.setFocusableInTouchMode(true);
                }
                checkIsCompleted();
            } else if (requestCode == REQ_CHOOSE_PRODUCT) {
                // The total is rebuilt from the returned lists. For example, one package at 100
                // with count 2, one card at 50 with count 1 and a product amount of 30 give 280. A
                // list whose extra is null keeps its old contents but adds nothing to the total.
                saleMoney = 0;
                if (data.getSerializableExtra("INTENT_PACKAGE_LIST") != null) {
                    packageList.clear();
                    packageList.addAll((List<M_Package>) data.getSerializableExtra("INTENT_PACKAGE_LIST"));
                    for (M_Package mp : packageList) {
                        saleMoney += mp.getPackageMoney_new() * mp.getPackageNum();
                    }
                }

                if (data.getSerializableExtra("INTENT_CARD_LIST") != null) {
                    cardList.clear();
                    cardList.addAll((List<M_Card>) data.getSerializableExtra("INTENT_CARD_LIST"));
                    for (M_Card mc : cardList) {
                        saleMoney += mc.getCardMoney_new() * mc.getCardNum();
                    }
                }

                if (data.getSerializableExtra("INTENT_PRODUCT_LIST") != null) {
                    productList.clear();
                    productList.addAll((List<M_Product>) data.getSerializableExtra("INTENT_PRODUCT_LIST"));
                    for (M_Product pl : productList)
                        saleMoney += pl.getProductAmount();
                }
                // The placeholder is restored only when all three returned lists are null or
                // empty, so the completeness check and the submit validation treat the goods as
                // not chosen.
                if (ListUtils.isEmpty((List<M_Package>) data.getSerializableExtra("INTENT_PACKAGE_LIST"))
                        && ListUtils.isEmpty((List<M_Card>) data.getSerializableExtra("INTENT_CARD_LIST"))
                        && ListUtils.isEmpty((List<M_Product>) data.getSerializableExtra("INTENT_PRODUCT_LIST")))
                    tvSellGood.setText("请选择");
                else
                    tvSellGood.setText("已完成");

                tvMoney.setText(Convert.getMoneyString3(saleMoney));
                checkIsCompleted();

            } else if (requestCode == REQ_CHOOSE_RELATION) {
                organizeID = data.getStringExtra("organizeID");
                departID = data.getStringExtra("departID");
                // personID is read from the serviceUserID extra; it is separate from the
                // serviceUserID field, which holds the logged-in user's ID.
                personID = data.getStringExtra("serviceUserID");
                traderID = data.getStringExtra("traderID");
                mOrganize = (M_Organize) data.getSerializableExtra("organize");
                mDepart = (M_Depart) data.getSerializableExtra("depart");
                mPerson = (M_Person) data.getSerializableExtra("serviceUser");
                mTrader = (M_Trader) data.getSerializableExtra("trader");
                // The label changes so that tapping it again reopens the relation screen with the
                // objects stored just above.
                tvSellRelation.setText("查看详情");
            }
        }
    }

}
