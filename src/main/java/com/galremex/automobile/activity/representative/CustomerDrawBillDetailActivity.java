/*
 * Shows one arriving customer's vehicle record to a service representative, who can either receive
 * the customer or ignore or close the record. Receiving needs a service type, the current mileage,
 * a vehicle category, an optional old-part recovery choice and sometimes a VIN. initData reads the
 * customer record and flags from the intent and registers three broadcasts, and initView, which
 * depends on those fields, fills the form. For returning customers initView also loads the owner
 * identity and the VIN status. Clicks load picker lists only when first needed, then validate the
 * form and send one of two receive requests. mVin, needAddVin, MJSID, type and addType are shared
 * by the maintenance-advice, OCR and receive paths.
 */
package com.galremex.automobile.activity.representative;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.yanzhenjie.nohttp.rest.Response;
import com.galremex.automobile.R;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.dao.WashManageLogic;
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_IgnoreReason;
import com.galremex.automobile.model.M_Oil;
import com.galremex.automobile.model.M_OilInfo;
import com.galremex.automobile.model.M_OldPartWay;
import com.galremex.automobile.model.M_ServiceType;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.M_Vehicle;
import com.galremex.automobile.model.M_Wash;
import com.galremex.automobile.model.apimodel.APIM_AutoIdentityList;
import com.galremex.automobile.model.apimodel.APIM_CommonParamList;
import com.galremex.automobile.model.apimodel.APIM_IgnoreReasonList;
import com.galremex.automobile.model.apimodel.APIM_MaintainList;
import com.galremex.automobile.model.apimodel.APIM_OilAttr;
import com.galremex.automobile.model.apimodel.APIM_OldPartWayList;
import com.galremex.automobile.model.apimodel.APIM_User;
import com.galremex.automobile.model.apimodel.APIM_UserList;
import com.galremex.automobile.model.apimodel.APIM_WashList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.PowerUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.HeaderAutoBaseView;
import com.galremex.automobile.view.MaintainProposalView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户详情
 */
public class CustomerDrawBillDetailActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;

    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;
    @BindView(R.id.tv_reclaim)
    TextView tvReclaim;
    @BindView(R.id.tv_ignore)
    RoundTextView tvIgnore;
    @BindView(R.id.tv_receptionUser)
    RoundTextView tvReceptionUser;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.tv_inTime)
    TextView tvInTime;
    @BindView(R.id.tv_lastMileage)
    TextView tvLastMileage;
    @BindView(R.id.tv_lastTime)
    TextView tvLastTime;
    @BindView(R.id.tv_auto_identity)
    TextView tvAutoIdentity;
    @BindView(R.id.tv_carType)
    RoundTextView tvCarType;
    @BindView(R.id.ll_auto_maintain_proposal)
    LinearLayout llAutoMaintainProposal;
    @BindView(R.id.tv_serviceType)
    RoundTextView tvServiceType;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_reclaim)
    LinearLayout llReclaim;
    @BindView(R.id.ll_lastMileage)
    LinearLayout llLastMileage;
    @BindView(R.id.et_telephone_first)
    EditText etTelephoneFirst;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.et_nowMileage)
    EditText etNowMileage;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;

    /**
     * Read from INTENT_IS_ENTER. When false, the ignore button is relabelled and only closes the
     * screen. When true, ignoring and switching identity also require the same organization as the
     * logged-in user.
     */
    private boolean isEnter;
    /**
     * Compared with the logged-in user's organization OID in the permission checks, and only when
     * isEnter is true.
     */
    private String organizeID;
    /**
     * Selects the editable name and phone fields, the first-customer receive request, and skips
     * the numeric and last-mileage checks in the advice flow.
     */
    private boolean isFirst;//是否是首次到店客户

    /**
     * The customer record taken from the intent. admission_user_info replaces it with the server
     * copy, and the choose-car-type broadcast changes its model fields. Plate, car ID, admission
     * ID and model IDs are read from it for every request.
     */
    private M_User m;
    /**
     * Defaults to the first entry of autoIdentityList. It stays null when that list is empty, and
     * the returning-customer receive then sends an empty AutoIdentityDOID.
     */
    private M_AutoIdentity autoIdentity;
    /**
     * Last car delivered by BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS, and null until one arrives. The
     * first-customer receive prefers its model fields over those in m.
     */
    private M_Car car;

    /**
     * The name lists are index-aligned with their model lists, so a picker position maps straight
     * to an ID. The name lists are only appended to, and only while the model list is empty.
     */
    private ArrayList<String> ignoreReasons = new ArrayList<>();//忽略原因
    private ArrayList<String> serviceTypes = new ArrayList<>();//服务类别
    private List<M_AutoIdentity> autoIdentityList = new ArrayList<>();//车主身份
    List<M_ServiceType> serviceTypeList = new ArrayList<>();
    private List<M_IgnoreReason> ignoreReasonList = new ArrayList<>();//忽略原因

    private ArrayList<String> carType = new ArrayList<>();//车辆类别名称
    private List<M_Wash> carTypeList = new ArrayList<>();//车辆类别

    /**
     * Starts from the customer's car kind and is replaced by the vehicle-category picker. It is
     * sent with both receive requests.
     */
    private String carKindID = "";//车辆类别
    /**
     * Stays empty until a service type is picked. The receive checks test the label text, not this
     * field.
     */
    private String serviceID = "";//服务类型

    private HeaderAutoBaseView headerAutoBaseView;
    private MaintainProposalView maintainProposalView;

    /**
     * Request code for ViewCustomerActivity, which returns the customer looked up by phone number.
     */
    private static final int REQ_EDIT_PHONE=289;

    /**
     * Filled by the image picker. Only the path of the first item is sent to OCR.
     */
    private ArrayList<ImageItem> images = null;//照片
    /**
     * The current VIN. It is set by get_vin_isExists, by the car and VIN broadcasts, by both VIN
     * dialogs and by OCR through those dialogs. It is cleared when a receive fails with a
     * duplicate-VIN message.
     */
    private String mVin = "";
    /**
     * True means a receive that involves repair must first show the VIN dialog. It starts true, so
     * a first-time customer needs a VIN unless a chosen car or a dialog supplies one.
     */
    private boolean needAddVin = true;

    /**
     * Preselected by get_oldPartWay with the entry named 托修放弃, and replaced by the old-part
     * picker.
     */
    private String oldPartWayID = "";//旧件回收Id
    private List<M_OldPartWay> oldPartWayList = new ArrayList<>();
    private ArrayList<String> oldPartWay = new ArrayList<>();//旧件回收

    public final static String INTENT_M_USER = "INTENT_M_USER";
    public final static String INTENT_IS_ENTER = "INTENT_IS_ENTER";
    public final static String INTENT_IS_FIRST = "INTENT_IS_FIRST";
    public final static String INTENT_ORGANIZE_ID = "INTENT_ORGANIZE_ID";

    /**
     * Empty means a new user is created on receive. It is set only when ViewCustomerActivity
     * reports that an existing user was found.
     */
    private String userID = "";
    /**
     * Taken from the chosen car when that car has an owner name, and otherwise sent empty.
     */
    private String carOwner = "";//车主姓名

    /**
     * Type code of the chosen service type, with 0 until one is chosen. 1 shows the old-part row
     * and switches the module to REPAIR after receiving. 2 hides the row and switches the module
     * to BEAUTY.
     */
    private int type=0;

    /**
     * Set from the chosen car in handleReceiver. Together with mVin, it decides whether advice
     * queries can run without asking for a VIN.
     */
    private String MJSID = "";
    /**
     * Kept after each advice attempt and starts at -1. For example, a blank mileage with a VIN
     * already known sets 0, and the remaining-count check then runs before the dialog opens.
     */
    private int addType = -1;//录入vin+里程弹窗类型 (0：已有MJSID或VIN、未填里程，1：已填里程、无MJSID及VIN，2：都没有)

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_customer_draw_bill_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

        // Sets up the single-image picker with a viewfinder crop, which is used for scanning the
        // driving licence.
        initImagePickerSingle(false);

        // m must be present in the intent, because initView and every request dereference it
        // without a null check.
        m = (M_User) getIntent().getSerializableExtra(INTENT_M_USER);
        isEnter = getIntent().getBooleanExtra(INTENT_IS_ENTER, false);
        isFirst = getIntent().getBooleanExtra(INTENT_IS_FIRST, false);
        organizeID = getIntent().getStringExtra(INTENT_ORGANIZE_ID);

        // Both helper views inflate their content into the placeholder layouts before initView
        // sets their data.
        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("", llAutoBaseInfo);
        maintainProposalView = new MaintainProposalView(mActivity);
        maintainProposalView.fillView("", llAutoMaintainProposal);

        // These three actions are routed to handleReceiver: a chosen car model, a VIN edited
        // elsewhere, and a VIN updated directly.
        registerReceiver(new String[]{"BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS",
                "BROADCAST_EDIT_VIN_SUCCESS",
                "BROADCAST_UPDATE_VIN"});

    }

    @Override
    public void initView() {
        lhTvTitle.setText("客户详情");
        // A screen not opened from enter-registration shows 关闭, and its ignore click only closes.
        if (!isEnter) {
            tvIgnore.setText("关闭");
        }
        maintainProposalView.setContent("完善车型及里程数获取养护建议",getResources().getColor(R.color.font_black_999));
        // First-time customers type a name and pick a phone by tapping. Returning customers see
        // the stored name, an editable phone and a history link.
        if (isFirst) {//到店登记里 首次到店客户
            tvUserName.setVisibility(View.GONE);
            etUserName.setVisibility(View.VISIBLE);
            etTelephoneFirst.setVisibility(View.VISIBLE);
            etTelephone.setVisibility(View.GONE);

            tvAutoIdentity.setText("普通客户");

        } else {
            llRight.setVisibility(View.VISIBLE);
            tvRight.setText("历史记录");
            tvRight.setTextColor(getResources().getColor(R.color.theme_orange));
            tvUserName.setVisibility(View.VISIBLE);
            etUserName.setVisibility(View.GONE);
            etTelephoneFirst.setVisibility(View.GONE);
            etTelephone.setVisibility(View.VISIBLE);

            //查询默认车主身份
            getCarIdentity();

            // Only returning customers query their VIN status. For first-time customers needAddVin
            // stays true until a VIN is supplied.
            get_vin_isExists();
        }
        tvUserName.setText(m.getUserName());

        // Setting the text here can trigger the phone watcher. An 11-digit stored number then
        // causes a lookup that returns early, because the number matches m's own phone.
        if (!StringUtil.isBlank(m.getTelephone()))
            etTelephone.setText(m.getTelephone());//电话

        // Only the part after the first space is shown. For example, a value of "A 09:30" shows
        // "09:30", and a value without a space is shown whole.
        if (!StringUtils.isBlank(m.getInTime()) && m.getInTime().contains(" ")) {
            tvInTime.setText(m.getInTime().split(" ")[1]);
        } else
            tvInTime.setText(m.getInTime());

        // The assignment inside the condition always copies the car kind into carKindID, even when
        // it is blank. Only the label update depends on it being non-blank.
        if (!StringUtils.isBlank(carKindID = m.getCarKindID())) {
            tvCarType.setText(m.getCarKindName());
        }

        // With an admission ID, the header and last mileage are filled later from the server
        // reply. Without one, they are filled now from the intent record.
        if (!StringUtil.isBlank(m.getAdmissionID())) {//查询登记接口，初始化车辆详情
            this.admission_user_info();
        } else {//查询车辆详情 初始化车辆信息
            headerAutoBaseView.setData(m);//车型及车牌
            headerAutoBaseView.showRightArrow(true);
            headerAutoBaseView.showChooseCarType(m.getAutoModelsName());//车型名称

            //上次进场里程
            if (!StringUtil.isBlank(m.getLastMileage()) && Double.parseDouble(m.getLastMileage()) != 0) {
                tvLastMileage.setText(Convert.getNoDigitDistance(Double.parseDouble(m.getLastMileage())) + "km");
                if (!StringUtils.isBlank(m.getLastTime())) {
                    tvLastTime.setText("(" + m.getLastTime() + ")");
                }
            } else {
                tvLastMileage.setText("无");
                tvLastTime.setText("");
            }
        }
        // Without a car ID there is no member page to open, so the header arrow is hidden.
        if (StringUtils.isBlank(m.getCarID()))
            headerAutoBaseView.showRightArrow(false);

        // In the REPAIR module the old-part row is visible from the start. Elsewhere it appears
        // only after a service type with type 1 is picked.
        if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR) {//有钣喷才显示旧件回收
            llReclaim.setVisibility(View.VISIBLE);
            get_oldPartWay();
        }
    }

    @Override
    public void initListener() {
        // The header opens the member page for this car.
        headerAutoBaseView.setOnClickListener(new HeaderAutoBaseView.OnClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(mContext, MemberInfoActivity.class);
                intent.putExtra("INTENT_CAR_ID", m.getCarID());
                startActivity(intent);
            }
        });

        // The chosen model comes back as a BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS broadcast, not as an
        // activity result.
        headerAutoBaseView.setOnChooseAutoTypeClickListener(new HeaderAutoBaseView.OnChooseAutoTypeClickListener() {
            @Override
            public void onChooseAutoTypeClick() {
                Intent intent = new Intent(mContext, ChooseAutoTypeActivity.class);
                intent.putExtra("INTENT_PLATE_NUMBER", m.getPlateNumber());
                startActivity(intent);
            }
        });

        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = etUserName.getText();
                int len = editable.length();

                // Caps the name at 20 characters. For example, pasting up to 23 characters with
                // the cursor at 23 cuts the text to 20 and moves the cursor to 20. The setText
                // call fires this watcher again, but at length 20, so it does not loop.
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
            public void afterTextChanged(Editable s) {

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
                // A lookup runs only when the text is exactly 11 characters. Shorter or longer
                // input never queries.
                if (s.toString().length() == 11) {
                    searchUserWithPhone();
                }
            }
        });

    }

    /**
     * 手机号变化时 查询客户信息
     */
    private void searchUserWithPhone() {
        // Checks whether another user already owns the typed number.
        RepairManageLogic.search_phone_user_list(etTelephone.getText().toString(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                APIM_UserList response = (APIM_UserList) o;
                // Returns without action when no user has the number or when it is the customer's
                // own number. Otherwise the field is cleared so it cannot be submitted.
                if (response.getUserList() == null || response.getUserList().isEmpty() || etTelephone.getText().toString().equals(m.getTelephone()))
                    return;
                else {
                    ToastUtil.showMessage("当前手机号已被使用，请填写其他手机号码");
                    etTelephone.setText("");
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
     * 获取车主身份数据
     */
    private void getCarIdentity() {
        // Loads the owner identities that apply to this car within the logged-in user's
        // organization.
        PublicManageLogic.get_car_identity(m.getCarID(), PreferencesHelper.userManager().getUserInfo().getOrganizeOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object o) {
                APIM_AutoIdentityList response = (APIM_AutoIdentityList) o;
                //车主身份数据
                autoIdentityList = response.getAutoIdentityList();
                //默认选中的车主身份
                if (autoIdentityList.isEmpty()) return;
                autoIdentity = autoIdentityList.get(0);
                tvAutoIdentity.setText(autoIdentity.getAgreementName());
                // The edit icon appears only when there is a choice. The tv_auto_identity click
                // likewise acts only when more than one identity exists.
                if (autoIdentityList.size() > 1) {
                    Drawable right = getResources().getDrawable(R.mipmap.icon_edit_orange);
                    tvAutoIdentity.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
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
     * 获取服务类型数据
     */
    private void getServiceTypeList() {
        // The SCAN and ENTER modules load the home-page service list, and all other modules load
        // the general list. Both fill the same parallel lists and then open the picker.
        if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.SCAN || AppApplication.instance().moduleType == Constants.MODULE_TYPE.ENTER) {
            RepairManageLogic.homePage_service_type_list(new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object o) {
                    APIM_CommonParamList response = (APIM_CommonParamList) o;

                    serviceTypeList = response.getServiceTypeList();
                    // Inside this loop m is the service type, not the customer field.
                    for (M_ServiceType m : serviceTypeList) {
                        serviceTypes.add(m.getServiceTypeName());
                    }

                    ShowServiceTypePickerView();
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
        } else {
            RepairManageLogic.service_type_list(new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object o) {
                    APIM_CommonParamList response = (APIM_CommonParamList) o;

                    serviceTypeList = response.getServiceTypeList();
                    for (M_ServiceType m : serviceTypeList) {
                        serviceTypes.add(m.getServiceTypeName());
                    }

                    ShowServiceTypePickerView();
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
     * 获取忽略原因数据
     */
    private void getIgnoreReasonList() {
        // Loaded once, when the ignore button is first used. Later clicks reuse the list.
        WashManageLogic.ignoreReason_list(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                APIM_IgnoreReasonList response = (APIM_IgnoreReasonList) o;

                ignoreReasonList = response.getIgnoreReasonList();

                // Each name is appended to ignoreReasons index-aligned with ignoreReasonList. This
                // loop's m shadows the customer field.
                for (M_IgnoreReason m : ignoreReasonList)
                    ignoreReasons.add(m.getIgnoreReasonName());

                ShowIgnoreReasonPickerView();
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
     * 旧件回收方式
     */
    private void get_oldPartWay() {
        // onStart shows no progress. When reached from the service-type picker, the showPd call
        // made there is closed by this onFinish.
        PublicManageLogic.get_oldPartWay(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object o) {
                APIM_OldPartWayList response = (APIM_OldPartWayList) o;

                oldPartWayList = response.getOldPartWayList();
                for (M_OldPartWay m : oldPartWayList) {
                    oldPartWay.add(m.getOldPartWayName());
                    // Preselects the entry named 托修放弃 as the default recovery method, both as the
                    // ID and as the label.
                    if ("托修放弃".equals(m.getOldPartWayName())) {
                        oldPartWayID = m.getOldPartWayID();
                        tvReclaim.setText(m.getOldPartWayName());
                    }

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
     * 获取登记信息
     */
    private void admission_user_info() {
        // Fetches the full registration record. It replaces m but copies the admission ID onto the
        // new record, so that the ignore and receive requests still send it.
        RepairManageLogic.admission_user_info(m.getAdmissionID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                APIM_User response = (APIM_User) o;

                M_User user = response.getUserInfo();
                user.setAdmissionID(m.getAdmissionID());

                m = user;

                // carKindID is overwritten even when the server value is blank. Only the label
                // update depends on it being non-blank.
                carKindID = m.getCarKindID();
                if (!StringUtils.isBlank(carKindID)) {
                    tvCarType.setText(m.getCarKindName());
                }

                headerAutoBaseView.setData(m);//车型及车牌
                // Unlike initView, this reply can also show the arrow again when a car ID is
                // present.
                if (StringUtils.isBlank(m.getCarID()))
                    headerAutoBaseView.showRightArrow(false);
                else
                    headerAutoBaseView.showRightArrow(true);
                headerAutoBaseView.showChooseCarType(m.getAutoModelsName());//车型名称

                //上次进场里程
                if (!StringUtil.isBlank(m.getLastMileage()) && Double.parseDouble(m.getLastMileage()) != 0) {
                    tvLastMileage.setText(Convert.getNoDigitDistance(Double.parseDouble(m.getLastMileage())) + "km");
                    if (!StringUtils.isBlank(m.getLastTime())) {
                        tvLastTime.setText("(" + m.getLastTime() + ")");
                    }
                } else {
                    tvLastMileage.setText("无");
                    tvLastTime.setText("");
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
     * 获取车辆类别数据
     */
    private void user_car_kind() {
        // Uses a progress dialog that cannot be cancelled. An empty list shows 暂无数据 instead of a
        // picker.
        WashManageLogic.user_car_kind(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object o) {
                APIM_WashList response = (APIM_WashList) o;

                carTypeList = response.getCarKindList();

                for (M_Wash m : carTypeList) {
                    carType.add(m.getCarKindName());
                }

                if (ListUtils.isEmpty(carTypeList)) {
                    ToastUtil.showMessage("暂无数据");
                } else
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

    /**
     * 查询车辆VIN是否已登记
     */
    private void get_vin_isExists() {
        RepairManageLogic.get_vin_isExists(m.getCarID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object o) {
                CommonResult response = (CommonResult) o;

                // An isExists value of 2 means no VIN is on file. Any other value stores the
                // returned VIN and fetches the oil advice with it.
                if (response.getIsExists() == 2) {//该车辆VIN未登记需提交VIN
                    needAddVin = true;
                } else {
                    needAddVin = false;
                    mVin = response.getVin();
                    fnSvr_GetOilInfo();
                    // A null VIN becomes empty, so that later requests and dialogs receive a
                    // string.
                    if (mVin == null)
                        mVin = "";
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
     * 获取匹配保养建议
     */
    private void fnSvr_GetOilInfo() {
        // Shows the oil advice matched by MJSID or VIN. On failure it shows a grey "no match"
        // placeholder instead.
        RepairManageLogic.fnSvr_GetOilInfo(MJSID,mVin, true, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object o) {
                APIM_OilAttr response = (APIM_OilAttr) o;

                maintainProposalView.setData(response.getOilInfo().getOilAttr());
            }

            @Override
            public void onFailed() {
                maintainProposalView.setContent("未查到匹配养护建议",getResources().getColor(R.color.font_black_999));
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取保养建议列表
     */
    private void fnSvr_GetMaintenance() {
        // Sends the vehicle identity (MJSID, VIN), the mileage typed in the field, the plate and
        // m's model IDs. m's model IDs reflect any car chosen by broadcast.
        RepairManageLogic.fnSvr_GetMaintenance(MJSID,mVin,etNowMileage.getText().toString(),m.getPlateNumber(), m.getAutoModelsOID(), m.getCarSeriesID(), m.getCarTypeID(),new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object o) {
                APIM_MaintainList response = (APIM_MaintainList) o;

                // The remaining-query toast is skipped when addType is 0, because in that flow
                // fnSvr_GetCurrentCount already passed the count to the dialog.
                if (response.isPromptings() && addType != 0) {
                    ToastUtil.showMessage("当前车辆剩余" + response.getLeftCount() + "次查询次数");
                }

                if (response.getInterFaceResult() == null || ListUtils.isEmpty(response.getInterFaceResult().getMaintainList())) {
                    maintainProposalView.setContent("未查到匹配养护建议",getResources().getColor(R.color.font_black_999));
                    ToastUtil.showMessage("未查到匹配养护建议");
                } else {
                    //取“机油”项目的建议
                    List<M_OilInfo> maintainList = response.getInterFaceResult().getMaintainList();
                    // A single entry commented 无需保养 means nothing is due. A message is shown and
                    // the filter screen is not opened.
                    if (maintainList.size() == 1 && "无需保养".equals(maintainList.get(0).getComment())) {//无需保养
                        maintainProposalView.setContent("当前里程无额外养护建议",getResources().getColor(R.color.font_black_999));
                        ToastUtil.showMessage("当前里程无额外养护建议");
                        return;
                    }
                    List<M_Oil> list = new ArrayList<>();
                    // Takes the oil attributes of the first item whose name is 机油. If there is
                    // none, an empty list is shown, but the full maintenance list is still passed
                    // to the filter screen.
                    for (int i = 0; i < maintainList.size(); i++) {
                        if ("机油".equals(maintainList.get(i).getItem())) {
                            list = maintainList.get(i).getOilAttr();
                            break;
                        }
                    }
                    maintainProposalView.setData(list);
                    Intent intent = new Intent(mContext, MaintainProposalFilterActivity.class);
                    intent.putExtra("INTENT_MILEAGE", etNowMileage.getText().toString());
                    intent.putExtra("INTENT_VIN", mVin);
                    intent.putExtra("INTENT_MAINTAIN", (Serializable) maintainList);
                    intent.putExtra("INTENT_USER_INFO", m);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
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
     * 获取查询里程查询次数
     */
    private void fnSvr_GetCurrentCount() {
        // Used before opening the VIN+mileage dialog when a VIN or MJSID is known but the mileage
        // is blank.
        RepairManageLogic.fnSvr_GetCurrentCount(MJSID, mVin, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object o) {
                APIM_MaintainList response = (APIM_MaintainList) o;
                // -1 is passed to the dialog when the server sends no count. A count of exactly 0
                // stops here with a toast, and the dialog does not open.
                int leftCount = -1;
                if (response.isPromptings()) {//还有剩余次数
                    leftCount = response.getLeftCount();
                    if (leftCount == 0) {//剩余次数0
                        ToastUtil.showMessage("当前车辆剩余0次查询次数");
                        return;
                    }
                }
                // The dialog is prefilled with the current VIN and shows leftCount.
                showAddVinMileageDialog(mVin,addType, leftCount);
            }

            @Override
            public void onFinish() {
                dismissPd();
            }

            // A failed count request shows no message and does not open the dialog.
            @Override
            public void onFailed() {

            }
        });
    }

    //车辆类别
    private void showCarTypePickerView() {
        // The picker writes the chosen name into tvCarType. The callback maps the position back
        // through carTypeList to the ID.
        CommonDialog.showPickerView(mContext,
                carType,
                tvCarType,
                "请选择车辆类别",
                new CommonDialog.OnChooseCallback() {
                    @Override
                    public void onChooseCallback(int pos) {
                        carKindID = carTypeList.get(pos).getCarKindID();
                    }
                });
    }


    //选择服务类型
    private void ShowServiceTypePickerView() {
        CommonDialog.showPickerView(mContext,
                serviceTypes,
                tvServiceType,
                "请选择服务类别",
                new CommonDialog.OnChooseCallback() {
                    @Override
                    public void onChooseCallback(int pos) {
                        serviceID = serviceTypeList.get(pos).getServiceTypeID();

                        type=serviceTypeList.get(pos).getType();

                        // Type 1 shows the old-part row and loads its options if they are not
                        // loaded yet. Type 2 hides the row, and other types leave its visibility
                        // unchanged.
                        if(type ==1){
                            llReclaim.setVisibility(View.VISIBLE);
                            if(ListUtils.isEmpty(oldPartWayList)){
                                showPd();
                                get_oldPartWay();
                            }

                        }else if(type == 2)
                            llReclaim.setVisibility(View.GONE);

                    }
                });
    }

    //选择忽略原因
    private void ShowIgnoreReasonPickerView() {
        // No target view is given, so choosing a reason immediately sends the ignore request
        // without showing the choice.
        CommonDialog.showPickerView(mContext,
                ignoreReasons,
                null,
                "请选择忽略原因",
                new CommonDialog.OnChooseCallback() {
                    @Override
                    public void onChooseCallback(int pos) {
                        // The reason name, not an ID, is sent to the server.
                        admission_user_ignore(ignoreReasons.get(pos));
                    }
                });
    }

    //切换车主身份弹窗
    private void showAutoIdentityDialog() {
        // The dialog opens with the current identity selected. Cancelling keeps the previous
        // choice.
        CommonDialog.showChooseAutoIdentityDialog(mContext,
                autoIdentityList,
                autoIdentity,
                new CommonDialog.ChooseAutoIdentityCallback() {
                    @Override
                    public void onChoose(M_AutoIdentity m) {
                        autoIdentity = m;
                        tvAutoIdentity.setText(autoIdentity.getAgreementName());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    //旧件回收
    private void showOldPartWayPickerView() {
        CommonDialog.showPickerView(mContext,
                oldPartWay,
                tvReclaim,
                "请选择旧件回收",
                new CommonDialog.OnChooseCallback() {
                    @Override
                    public void onChooseCallback(int pos) {
                        // The picker fills tvReclaim, and the position maps back to the ID in
                        // oldPartWayList.
                        oldPartWayID = oldPartWayList.get(pos).getOldPartWayID();
                    }
                });
    }

    /**
     * 登记忽略接口
     *
     * @param reason 忽略原因
     */
    private void admission_user_ignore(String reason) {
        // On success, input screens are told to close and the ignore is announced before this
        // screen finishes.
        RepairManageLogic.admission_user_ignore(m.getAdmissionID(), reason, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));
                sendBroadcast(new Intent("BROADCAST_RECEIVE_IGNORE_SUCCESS"));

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
     * 首次到店接待
     */
    private void admission_first_user_receive() {
        // Request for a customer visiting for the first time. It can create the user and sends the
        // typed name and the phone chosen through ViewCustomerActivity.
        Map<String, String> params = new HashMap<>();
        params.put("serviceUserID", PreferencesHelper.userManager().getUserID());//代表人ID
        params.put("admissionID", m.getAdmissionID());//登记编码
        params.put("serviceType", serviceID);//服务类型
        params.put("nowMileage", etNowMileage.getText().toString());//当前里程

        // Empty when ViewCustomerActivity found no existing user, so the server treats the
        // customer as new.
        params.put("userID", userID);//用户编码 新增用户传空
        params.put("userName", etUserName.getText().toString());//用户姓名
        params.put("plateNumber", m.getPlateNumber());//车牌编号
        params.put("telephone", etTelephoneFirst.getText().toString());//手机号码

        // car is set only by the choose-car-type broadcast. When no car type was chosen there,
        // the car model already held in m is sent instead.
        params.put("carModel", car != null ? car.getAutoModelsName() : m.getAutoModelsName());//车型名称
        params.put("autoModelsOID", car != null ? car.getAutoModelsOID() : m.getAutoModelsOID());//车型OID
        params.put("carSeriesID", car != null ? car.getCarSeriesID() : m.getCarSeriesID());
        // When a car was chosen, a car type named 其他 sends an empty carTypeID. Without a chosen
        // car, m's own carTypeID is sent.
        params.put("carTypeID", car == null ? m.getCarTypeID() : ("其他".equals(car.getCarTypeName()) ? "" : car.getCarTypeID()));
        params.put("carKindID", carKindID);

        params.put("vin", mVin);//VIN号码
        params.put("oldPartWayID", oldPartWayID);//旧件回收方式

        params.put("carOwner", carOwner);


        HttpRequest.request(Urls.RepairManage + "admission_first_user_receive", params,
                new HttpRequest.HttpListener<String>() {
                    @Override
                    public void onStart(int what) {
                        showPd();
                    }

                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        // An unparsable reply returns quietly. onFinish still dismisses the
                        // progress dialog.
                        CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                        if (result == null) {
                            return;
                        }

                        // On status 1, the module is switched to match the service type, the group
                        // creation and input closing are broadcast, the customer detail for the
                        // new appointment opens, success is broadcast, and this screen finishes.
                        if (result.getStatus() == 1) {

                            setModuleType();

                            //建群
                            Intent intent1 = new Intent("BROADCAST_CREATE_GROUP");
                            intent1.putExtra("appointID", result.getAppointID());
                            intent1.putExtra("plateNo", m.getPlateNumber());
                            sendBroadcast(intent1);

                            sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));

                            //跳转客户详情
                            Intent intent = new Intent(mContext, CustomerDetailMyCustomerActivity.class);
                            intent.putExtra("INTENT_APPOINT_ID", result.getAppointID());
                            startActivity(intent);

                            sendBroadcast(new Intent("BROADCAST_RECEIVE_SUCCESS"));

                            finish();

                        } else {
                            ToastUtil.showMessage(result.getInfo());
                            // A duplicate-VIN message clears the VIN and sets needAddVin. The next
                            // receive that involves repair then asks for a new VIN.
                            if (result.getInfo().contains("VIN重复")) {
                                needAddVin = true;
                                mVin = "";
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        ToastUtil.showNetErrorMessage();
                    }

                    @Override
                    public void onFinish(int what) {
                        dismissPd();
                    }
                });
    }

    /**
     * 老用户接待
     */
    private void admission_old_user_receive() {
        // Request for a returning customer. It sends the editable phone, m's model IDs, the chosen
        // owner identity and the shared VIN and category state.
        Map<String, String> params = new HashMap<>();
        params.put("serviceUserID", PreferencesHelper.userManager().getUserID());//代表人ID
        params.put("admissionID", m.getAdmissionID());//登记编码
        params.put("plateNumber", m.getPlateNumber());
        params.put("serviceType", serviceID);//服务类型
        params.put("nowMileage", etNowMileage.getText().toString());//当前里程
        params.put("telephone", etTelephone.getText().toString());//手机号码

        // m's model IDs may have been replaced by the choose-car-type broadcast. Here there is no
        // separate 其他 handling of carTypeID as in the first-customer request.
        params.put("autoModelsOID", m.getAutoModelsOID());//车型OID
        params.put("carSeriesID", m.getCarSeriesID());
        params.put("carTypeID", m.getCarTypeID());
        params.put("carKindID", carKindID);//车辆类型

        params.put("vin", mVin);//VIN号码
        params.put("AutoIdentityDOID", autoIdentity == null ? "" : autoIdentity.getAutoIdentityDOID());//车主身份
        params.put("oldPartWayID", oldPartWayID);//旧件回收方式

        params.put("carOwner", carOwner);


        HttpRequest.request(Urls.RepairManage + "admission_old_user_receive", params,
                new HttpRequest.HttpListener<String>() {
                    @Override
                    public void onStart(int what) {
                        showPd();
                    }

                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                        if (result == null) {
                            return;
                        }

                        // Follows the same success sequence as the first-customer request, except
                        // that success is broadcast before the detail screen starts.
                        if (result.getStatus() == 1) {

                            setModuleType();

                            //建群
                            Intent intent1 = new Intent("BROADCAST_CREATE_GROUP");
                            intent1.putExtra("appointID", result.getAppointID());
                            intent1.putExtra("plateNo", m.getPlateNumber());
                            sendBroadcast(intent1);

                            sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));

                            //跳转客户详情
                            Intent intent = new Intent(mContext, CustomerDetailMyCustomerActivity.class);
                            intent.putExtra("INTENT_APPOINT_ID", result.getAppointID());
                            sendBroadcast(new Intent("BROADCAST_RECEIVE_SUCCESS"));
                            startActivity(intent);

                            finish();

                        } else {
                            ToastUtil.showMessage(result.getInfo());
                            // As in the first-customer request, a duplicate VIN resets the VIN
                            // state, and the VIN dialog is shown on the next receive.
                            if (result.getInfo().contains("VIN重复")) {
                                needAddVin = true;
                                mVin = "";
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        ToastUtil.showNetErrorMessage();
                    }

                    @Override
                    public void onFinish(int what) {
                        dismissPd();
                    }
                });

    }

    /**
     * 根据接待的服务类型，判断当前服务为 钣喷或美容
     */
    private void setModuleType() {
        // A type of 0 (no service chosen) leaves the current module unchanged.
        if(type == 1)
            AppApplication.instance().moduleType=Constants.MODULE_TYPE.REPAIR;
        else if(type == 2)
            AppApplication.instance().moduleType=Constants.MODULE_TYPE.BEAUTY;
    }

    /**
     * OCR智能识别接口（行驶证）
     */
    private void ocr_vehicle(String imgPath) {
        // Reads a driving-licence photo and reopens the VIN dialog, prefilled with the recognised
        // VIN.
        HttpRequest.ocr_vehicle(mContext, imgPath, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                M_Vehicle response = (M_Vehicle) o;
                String plate = response.getPlate_num();
                // The stored plate is compared with its dashes removed. For example, "A-123" is
                // compared as "A123", and any mismatch rejects the scan.
                if (!plate.equals(m.getPlateNumber().replace("-", ""))) {
                    ToastUtil.showMessage("行驶证信息与当前车辆信息不符");
                    return;
                }

                // isVin records which dialog started the scan. The VIN-only dialog is reopened for
                // it, and otherwise the VIN+mileage dialog is reopened with the last addType.
                if (isVin) {
                    showAddVinDialog(response.getVin());
                } else
                    showAddVinMileageDialog(response.getVin(),addType, -1);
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
        // Broadcasts without an action are ignored.
        if (intent == null || StringUtils.isBlank(intent.getAction())) return;
        if ("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(intent.getAction())) {//选择车型成功
            M_Car car = (M_Car) intent.getSerializableExtra("car");
            if (car == null) return;
            // A car equal to the one already held is ignored, so a repeated broadcast does not
            // reapply its fields.
            if (car.equals(this.car)) return;

            this.car = car;

            // The chosen car's VIN replaces mVin only when it is non-blank. MJSID is always
            // replaced, even with a blank value.
            if (!StringUtil.isBlank(car.getVin())) {
                mVin = this.car.getVin();
                needAddVin = false;
            }
            if(!StringUtils.isBlank(car.getCarOwner())){
                carOwner=car.getCarOwner();
            }
            MJSID = this.car.getMJSID();
            Log.e("CarTypeName===", "===" + car.getCarTypeName());
            // Copies the chosen model into m, which both the header and the returning-customer
            // receive read.
            m.setAutoModelsOID(car.getAutoModelsOID());
            m.setCarSeriesID(car.getCarSeriesID());
            m.setCarTypeID(car.getCarTypeID());
            m.setCarPic(car.getAutoModelsPic());
            m.setAutoModelsName(car.getAutoModelsName());
            // A car type named 其他 or empty clears the car note. Otherwise the type name becomes
            // the note shown in the header.
            if ("其他".equals(car.getCarTypeName()) || "".equals(car.getCarTypeName()))
                m.setCarNote("");
            else
                m.setCarNote(car.getCarTypeName());

            headerAutoBaseView.setData(m);
        } else if ("BROADCAST_EDIT_VIN_SUCCESS".equals(intent.getAction())) {
            // Re-queries the VIN status, which also refreshes the oil advice when a VIN exists.
            get_vin_isExists();
        } else if ("BROADCAST_UPDATE_VIN".equals(intent.getAction())) {//VIN码修改
            // The new VIN arrives in the vin extra and is accepted without a server check.
            mVin = intent.getStringExtra("vin");
            needAddVin = false;
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_right, R.id.tv_carType, R.id.rtv_proposal, R.id.ll_reclaim, R.id.tv_ignore,
            R.id.tv_receptionUser, R.id.tv_auto_identity, R.id.tv_serviceType,R.id.et_telephone_first})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The first-visit phone field works as a button. The lookup screen's result is handled
            // in onActivityResult.
            case R.id.et_telephone_first://客户联系方式
                startActivityForResult(new Intent(mContext, ViewCustomerActivity.class), REQ_EDIT_PHONE);
                break;
            // 返回
            case R.id.ll_back:
                finish();
                break;
            //历史记录
            case R.id.ll_right:
                Intent intent = new Intent(mContext, RepairHistoryActivity.class);
                intent.putExtra("INTENT_CAR_ID", m.getCarID());

                startActivity(intent);

                break;
            // 养护建议
            case R.id.rtv_proposal:
                // With a blank mileage and no MJSID or VIN, addType is 2 and the dialog asks for
                // both. With a VIN or MJSID known, addType is 0 and the remaining count is checked
                // first.
                if (StringUtils.isBlank(etNowMileage.getText().toString())) {
                    if (StringUtils.isBlank(MJSID) && StringUtils.isBlank(mVin)) {
                        addType =2;
                        showAddVinMileageDialog(mVin,addType, -1);
                    } else {
                        addType =0;
                        fnSvr_GetCurrentCount();
                    }

                } else {
                    // Returning customers must enter a number that is not below the last recorded
                    // mileage. For example, 900 after 1000 opens a dialog that clears the field.
                    // First-time customers skip both checks.
                    if (!isFirst && !StringUtil.isNumber(etNowMileage.getText().toString())) {
                        ToastUtil.showMessage("请输入正确的当前里程");
                        return;
                    }
                    if (!isFirst && Double.parseDouble(etNowMileage.getText().toString()) < m.getLastDriveMileage()) {
                        CommonDialog.showYesDialog(mContext, "当前里程数小于上次里程（" + Convert.getNoDigitDistance(m.getLastDriveMileage()) + "km）请重新输入", "确认",
                                new CommonDialog.OnYesCallback() {
                                    @Override
                                    public void onYesClick() {
                                        etNowMileage.setText("");
                                    }
                                });
                        return;
                    }
                    // A mileage with no MJSID or VIN opens the dialog with addType 1 to collect
                    // the VIN. Otherwise advice is fetched directly.
                    if (StringUtils.isBlank(MJSID) && StringUtils.isBlank(mVin)) {
                        addType=1;
                        showAddVinMileageDialog(mVin,addType, -1);
                    } else
                        fnSvr_GetMaintenance();
                }
                break;
            // 选择车辆类别
            case R.id.tv_carType:
                // Vehicle categories are loaded on the first click and reused afterwards.
                if (ListUtils.isEmpty(carTypeList))
                    user_car_kind();
                else
                    showCarTypePickerView();
                break;
            // 忽略、取消车辆
            case R.id.tv_ignore:
                // When the screen was not opened from enter-registration, the button only closes
                // the input screens and this one.
                if (!isEnter) {
                    sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));
                    finish();
                } else {
                    // Ignoring needs repair or beauty permission and, because isEnter is true
                    // here, the same organization as the logged-in user.
                    if (!(PowerUtil.getInstance().repairPower() || PowerUtil.getInstance().beautyPower()) || (isEnter && !organizeID.equals(PreferencesHelper.userManager().getUserInfo().getOrganizeOID()))) {
                        ToastUtil.showPowerErrorMessage(mContext, tvIgnore.getText().toString());
                        return;
                    }

                    // Ignore reasons are loaded on the first use and reused afterwards.
                    if (ListUtils.isEmpty(ignoreReasonList))
                        getIgnoreReasonList();
                    else
                        ShowIgnoreReasonPickerView();
                }

                break;
            // 接待车辆
            case R.id.tv_receptionUser:
                //判断 接待车辆的接待权限
                if (!hasPoPower()) {
                    ToastUtil.showPowerErrorMessage(mContext, tvReceptionUser.getText().toString());
                    return;
                }

                // Checks run in this order: name, phone, car model, category label, mileage,
                // service label. The first one that fails shows its message and stops.
                if (isFirst) {//首次到店
                    if (StringUtil.isBlank(etUserName.getText().toString())) {
                        ToastUtil.showMessage("请填写客户姓名");
                        return;
                    }
                    if (StringUtil.isBlank(etTelephoneFirst.getText().toString())) {
                        ToastUtil.showMessage("请填写客户联系方式");
                        return;
                    }
                    if (StringUtils.isBlank(m.getAutoModelsOID())) {//车型
                        ToastUtil.showMessage("请选择车辆款型");
                        return;
                    }

                    // The label still showing its placeholder text means no category was picked,
                    // even if carKindID came from the customer record.
                    if ("请选择车辆类别".equals(tvCarType.getText().toString())) {
                        ToastUtil.showMessage("请选择车辆类别");
                        return;
                    }
                    if (StringUtil.isBlank(etNowMileage.getText().toString())) {
                        ToastUtil.showMessage("请输入当前里程");
                        return;
                    }
                    if ("请选择服务类别".equals(tvServiceType.getText().toString())) {
                        ToastUtil.showMessage("请选择服务类别");
                        return;
                    }

                    // Evaluated as (type != 1 and module not REPAIR) or VIN already known. For
                    // example, a type 2 service outside REPAIR goes to confirmation even without a
                    // VIN, while type 1 with needAddVin true opens the VIN dialog.
                    if(type !=1 && AppApplication.instance().moduleType !=Constants.MODULE_TYPE.REPAIR || !needAddVin)
                        CommonDialog.showYesOrNoDialog(mContext, "确认接待该客户？", "取消", "确认",
                            new CommonDialog.OnYesCallback() {
                                @Override
                                public void onYesClick() {
                                    admission_first_user_receive();
                                }
                            }, null);
                    else{
                        showAddVinDialog("");
                        return;
                    }
                } else {
                    // The returning-customer phone needs at least 11 characters. Its format is not
                    // otherwise checked here.
                    if (etTelephone.getText().toString().length() < 11) {
                        ToastUtil.showMessage("请输入正确的联系方式");
                        return;
                    }
                    if (StringUtil.isBlank(etNowMileage.getText().toString())) {
                        ToastUtil.showMessage("请输入当前里程");
                        return;
                    }
                    if (!StringUtil.isNumber(etNowMileage.getText().toString())) {
                        ToastUtil.showMessage("请输入正确的当前里程");
                        return;
                    }
                    // For example, 900 after a last mileage of 1000 opens a dialog whose confirm
                    // button clears the field.
                    if (Double.parseDouble(etNowMileage.getText().toString()) < m.getLastDriveMileage()) {
                        CommonDialog.showYesDialog(mContext, "当前里程数小于上次里程（" + Convert.getNoDigitDistance(m.getLastDriveMileage()) + "km）请重新输入", "确认",
                                new CommonDialog.OnYesCallback() {
                                    @Override
                                    public void onYesClick() {
                                        etNowMileage.setText("");
                                    }
                                });
                        return;
                    }

                    if (StringUtils.isBlank(m.getAutoModelsOID())) {//车型
                        ToastUtil.showMessage("请选择车辆款型");
                        return;
                    }

                    // The category is required only while its label is visible.
                    if ("请选择车辆类别".equals(tvCarType.getText().toString()) && tvCarType.getVisibility() == View.VISIBLE) {
                        ToastUtil.showMessage("请选择车辆类别");
                        return;
                    }

                    if ("请选择服务类别".equals(tvServiceType.getText().toString())) {
                        ToastUtil.showMessage("请选择服务类别");
                        return;
                    }

                    // Uses the same VIN gate as the first-customer branch, with the same operator
                    // grouping.
                    if(type !=1 && AppApplication.instance().moduleType !=Constants.MODULE_TYPE.REPAIR || !needAddVin)
                        CommonDialog.showYesOrNoDialog(mContext, "确认接待该客户？", "取消", "确认",
                            new CommonDialog.OnYesCallback() {
                                @Override
                                public void onYesClick() {
                                    admission_old_user_receive();
                                }
                            }, null);
                    else{
                        showAddVinDialog("");
                        return;
                    }
                }

                break;
            // 切换车主身份
            case R.id.tv_auto_identity:
                // Switching is possible only with more than one identity, and needs the same
                // permission and organization rules as ignoring.
                if (autoIdentityList.size() > 1) {
                    if (!(PowerUtil.getInstance().repairPower() || PowerUtil.getInstance().beautyPower()) || (isEnter && !organizeID.equals(PreferencesHelper.userManager().getUserInfo().getOrganizeOID()))) {
                        ToastUtil.showPowerErrorMessage(mContext, "切换车辆身份");
                        return;
                    }

                    showAutoIdentityDialog();
                }
                break;
            //服务类型
            case R.id.tv_serviceType:
                // Service types are loaded on the first click, and the loader opens the picker
                // itself.
                if (ListUtils.isEmpty(serviceTypeList)) {
                    getServiceTypeList();
                } else
                    ShowServiceTypePickerView();
                break;
            //旧件回收
            case R.id.ll_reclaim:
                // The picker lists whatever recovery methods get_oldPartWay has loaded so far.
                showOldPartWayPickerView();
                break;
            default:
                break;
        }
    }

    /**
     * 判断当前用户是否有接待权限
     */
    private boolean hasPoPower() {
        // The REPAIR and BEAUTY modules check only their own permission, and the organization is
        // not compared.
        if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR) {//钣喷

            if (!PowerUtil.getInstance().repairPower()) {
                return false;
            }
        } else if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.BEAUTY) {//美容
            if (!PowerUtil.getInstance().beautyPower()) {
                return false;
            }
        } else {//其他入口，按所选服务类型判断
            // Outside those modules, a screen opened from enter-registration must belong to the
            // user's own organization.
            if (isEnter && !organizeID.equals(PreferencesHelper.userManager().getUserInfo().getOrganizeOID())) {
                return false;
            }

            // With no service chosen (type 0), either permission is enough. Type 1 needs repair
            // permission, and any other type needs beauty permission.
            if (type == 0) {// 钣喷 或 美容
                if (!PowerUtil.getInstance().beautyPower() && !PowerUtil.getInstance().repairPower()) {
                    return false;
                }
            } else if (type == 1) {//钣喷
                if (!PowerUtil.getInstance().repairPower()) {
                    return false;
                }
            } else {//美容
                if (!PowerUtil.getInstance().beautyPower()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Kept so that reopening, for example after an OCR scan, dismisses the previous dialog first.
     */
    private Dialog addVinDialog;

    private void showAddVinDialog(String vinCode) {//录入vin弹窗

        if (addVinDialog != null) {
            addVinDialog.dismiss();
            addVinDialog = null;
        }
        addVinDialog = CommonDialog.showAddVinDialog(mContext, vinCode, new CommonDialog.OnSacnCallback() {
            @Override
            public void onScanClick() {
                // Marks the scan as started from this dialog, so that ocr_vehicle reopens this
                // dialog with the recognised VIN.
                isVin = true;
                picOneWithViewFinder();

            }
        }, new CommonDialog.OnInputCallback() {
            @Override
            public void onInput(String vin) {
                // Unlike the VIN+mileage dialog, a VIN typed here is stored without calling
                // vinExists. The server can still reject it as a duplicate at receive.
                addVinDialog.dismiss();
                mVin = vin;
                needAddVin = false;
            }
        });
    }

    private Dialog dialog;
    private boolean isVin;
    /**
     * Mileage typed in the dialog before a scan, so that the reopened dialog can show it again.
     */
    private String newMileage;

    private void showAddVinMileageDialog(String vinCode,int addType,int
             leftCount) {//录入vin+里程弹窗

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // A blank saved mileage is passed as 0, and otherwise the saved text is parsed as an
        // integer.
        dialog = CommonDialog.showAddVinMileageDialog(mContext, addType,vinCode,leftCount,StringUtils.isBlank(newMileage) ? 0 : Integer.parseInt(newMileage), new CommonDialog.OnSacnMaintainCallback() {
            @Override
            public void onScanClick(String mileage) {
                // Saves the typed mileage and marks the scan as started from this dialog before
                // the camera opens.
                newMileage = mileage;
                isVin = false;
                picOneWithViewFinder();

            }
        }, new CommonDialog.OnMaintainCallback() {
            @Override
            public void onInput(String mileage,
                                String vin) {
                // A blank dialog mileage keeps whatever is already in the mileage field.
                if (!StringUtils.isBlank(mileage)) {
                    etNowMileage.setText(mileage);
                }

                if (!isFirst && !StringUtil.isNumber(etNowMileage.getText().toString())) {
                    ToastUtil.showMessage("请输入正确的当前里程");
                    return;
                }
                // For returning customers, a mileage below the last one, for example 900 after
                // 1000, clears the field. The dialog stays open.
                if (!isFirst && Double.parseDouble(etNowMileage.getText().toString()) < m.getLastDriveMileage()) {
                    ToastUtil.showMessage("当前里程数小于上次里程（" + Convert.getNoDigitDistance(m.getLastDriveMileage()) + "km）请重新输入");
                    etNowMileage.setText("");
                    return;
                }

                // A typed VIN is first checked for duplicates. Without one, the dialog closes and
                // advice is fetched with the existing identity.
                if (!StringUtils.isBlank(vin)) {
                    vinExists(vin);
                } else {
                    dialog.dismiss();
                    fnSvr_GetMaintenance();
                }
            }
        });
    }

    /**
     * An isExists value of 1 means another vehicle already has this VIN, and the dialog stays
     * open. Otherwise the VIN is stored and advice is fetched.
     */
    private void vinExists(final String vin) {
        PublicManageLogic.judge_vin_isExists(vin, m.getPlateNumber(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object o) {
                CommonResult response = (CommonResult) o;
                if (1 == response.getIsExists()) {
                    ToastUtil.showMessage("VIN重复！");
                } else {
                    mVin = vin;
                    needAddVin = false;
                    dialog.dismiss();
                    fnSvr_GetMaintenance();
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

    @Override
    protected  void onActivityResult(int requestCode, int resultCode, Intent intent){
        super.onActivityResult(requestCode,resultCode,intent);
        // With RESULT_OK from the phone lookup, a found user fills the name and phone, locks the
        // name field and keeps the user ID. A user not found clears userID, takes the typed phone
        // and unlocks the name field.
        if (resultCode==RESULT_OK){
            if (requestCode==REQ_EDIT_PHONE){
                boolean isFind = intent.getBooleanExtra("isFind",false);
                if(isFind) {
                    M_User user = (M_User) intent.getSerializableExtra("M_User");
                    etUserName.setText(user.getUserName());
                    etUserName.setFocusable(false);
                    etUserName.setFocusableInTouchMode(false);
                    etTelephoneFirst.setText(user.getTelephone());
                    userID = user.getUserID();
                }else {//未找到该客户
                    userID = "";
                    etTelephoneFirst.setText(intent.getStringExtra("telephone"));//设置手机号
                    etUserName.setFocusable(true);
                    etUserName.setFocusableInTouchMode(true);
                }
            }

        }
        // The image picker returns its own result code instead of RESULT_OK. Only the first
        // selected image is sent to OCR.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//图片选择返回
            if (intent != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_result_items");
                ocr_vehicle(images.get(0).path);
            }
        }
    }
}
