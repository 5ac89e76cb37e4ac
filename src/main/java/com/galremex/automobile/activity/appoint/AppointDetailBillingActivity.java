/*
 * Books an appointment and dispatches work for a customer, either on a first visit, where the name
 * and phone are entered and the phone comes from a lookup screen, or for a returning customer
 * passed in through the intent. initData reads the intent extras and registers for the car-type
 * and VIN broadcasts, and initView fills the screen and starts loading the store, business and
 * activity lists plus 30 selectable dates. The pickers and broadcasts write the chosen IDs into
 * fields, and after each change checkIsCompleted recolours the dispatch button. A dispatch tap
 * checks permission, re-validates the same inputs and calls appointment_add_first or
 * appointment_add_old, which on success broadcasts and finishes the screen.
 */
package com.galremex.automobile.activity.appoint;

import android.content.Context;
import android.content.Intent;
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
import com.galremex.automobile.dao.AppointManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.dao.WashManageLogic;
import com.galremex.automobile.model.M_Activity;
import com.galremex.automobile.model.M_Appoint;
import com.galremex.automobile.model.M_AppointBusiness;
import com.galremex.automobile.model.M_AppointCompony;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.M_Wash;
import com.galremex.automobile.model.apimodel.APIM_ActivityList;
import com.galremex.automobile.model.apimodel.APIM_AppointBusinessList;
import com.galremex.automobile.model.apimodel.APIM_AppointComponyList;
import com.galremex.automobile.model.apimodel.APIM_UserList;
import com.galremex.automobile.model.apimodel.APIM_WashList;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.DateTimeUtil;
import com.galremex.automobile.util.DateUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PowerUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.HeaderAutoBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户信息详情界面
 */
public class AppointDetailBillingActivity extends BaseActivity{
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Only its colours change with the form state, and it stays clickable. appointFirst and
     * appointNotFirst repeat the checks and show which input is missing.
     */
    @BindView(R.id.tv_dispatching)
    RoundTextView tvDispatching;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    /**
     * Used in first-visit mode; a tap on it is routed through onViewClicked to the phone lookup
     * screen, and onActivityResult fills it.
     */
    @BindView(R.id.et_telephone_first)
    EditText etTelephoneFirst;
    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;
    /**
     * Its label is compared with the car-kind placeholder text, so an unchanged label counts as no
     * car kind chosen.
     */
    @BindView(R.id.tv_carType)
    RoundTextView tvCarType;
    /**
     * The store, business, date and activity labels below are the views handed to the pickers; the
     * completeness checks read the store and business label text, not the ID fields.
     */
    @BindView(R.id.tv_appoint_store)
    TextView tvAppointStore;
    @BindView(R.id.tv_appoint_business)
    TextView tvAppointBusiness;
    @BindView(R.id.tv_appoint_date)
    TextView tvAppointDate;
    @BindView(R.id.tv_appoint_activity)
    TextView tvAppointActivity;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;

    /**
     * Boolean intent extra that chooses the first-visit mode; when it is absent the screen runs in
     * returning-customer mode.
     */
    public static final String INTENT_IS_FIRST = "INTENT_IS_FIRST";//是否是初次来店
    private HeaderAutoBaseView headerAutoBaseView;
    /**
     * Customer from the "INTENT_M_USER" extra, read in both modes. The car-type broadcast updates
     * its model fields, and both submit paths send it or read from it.
     */
    private M_User mUser;
    /**
     * The car from the last accepted car-type broadcast. A broadcast is ignored when its car
     * equals this one, and this car is sent only by appointment_add_first.
     */
    private M_Car car;
    private boolean isFirst;
    /**
     * First-visit customer record, kept across recreation through onSaveInstanceState and
     * onCreate.
     */
    private M_User user;
    /**
     * serviceUserID is the logged-in user from preferences. The other IDs below start empty and
     * stay empty until a picker or broadcast sets them, and they are sent as they are.
     */
    private String serviceUserID = "";
    private String componyID = "";
    private String businessID = "";
    private String appointTime = "";
    private String activityID = "";
    private String carKindID = "";
    private String vin = "";
    private String carOwner = "";

    /**
     * Each model list pairs by index with the label list below it that is shown in the picker. A
     * picker position therefore indexes straight back into the model list to fetch the ID.
     */
    private List<M_AppointCompony> componyList = new ArrayList<>();
    private List<M_AppointBusiness> businessList = new ArrayList<>();
    private List<M_Activity> activityList = new ArrayList<>();
    private List<M_Wash> carTypeList = new ArrayList<>();
    private ArrayList<String> componys = new ArrayList<>();
    private ArrayList<String> businesses = new ArrayList<>();
    private ArrayList<String> appointDates = new ArrayList<>();
    private ArrayList<String> activitys = new ArrayList<>();
    /**
     * Car-kind labels and carTypeList are filled lazily on the first tap of tvCarType, not in
     * getList.
     */
    private ArrayList<String> carType = new ArrayList<>();


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_appoint_detail_billing);
    }

    @Override
    public void initData() {
        // Read without a null check, because initView and the listeners call it in both modes.
        mUser = (M_User) getIntent().getSerializableExtra("INTENT_M_USER"); //客户信息
        isFirst = getIntent().getBooleanExtra(INTENT_IS_FIRST, false);
        serviceUserID = PreferencesHelper.userManager().getUserID();

        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("", llAutoBaseInfo);

        // Both actions are handled in handleReceiver.
        registerReceiver(new String[]{"BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS", "BROADCAST_UPDATE_VIN"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("客户详情");
        // First visit shows the editable name and the lookup phone field. A returning customer
        // gets a fixed name, an editable phone and the history button on the right.
        if (isFirst){
            tvName.setVisibility(View.GONE);
            etUserName.setVisibility(View.VISIBLE);
            etTelephoneFirst.setVisibility(View.VISIBLE);
            etTelephone.setVisibility(View.GONE);
        }else{
            llRight.setVisibility(View.VISIBLE);
            tvRight.setText("历史记录");
            tvRight.setTextColor(getResources().getColor(R.color.theme_orange));
            tvName.setVisibility(View.VISIBLE);
            etUserName.setVisibility(View.GONE);
            etTelephoneFirst.setVisibility(View.GONE);
            etTelephone.setVisibility(View.VISIBLE);

            tvName.setText(mUser.getUserName());
            if (!StringUtils.isBlank(mUser.getTelephone())){
                etTelephone.setText(mUser.getTelephone());
            }
            // Seeding carKindID and the label from the stored customer lets a returning customer
            // pass the car-kind checks without opening the picker.
            carKindID = mUser.getCarKindID();
            if (!StringUtils.isBlank(carKindID)){
                tvCarType.setText(mUser.getCarKindName());
            }
        }
        tvTime.setText(DateUtil.now_yyyy_MM_dd_HH_mm_ss());
        // The default date is one day ahead, which equals appointDates.get(0), built with i = 1 in
        // getList.
        appointTime = DateTimeUtil.getFormatCurrentAdd(1, "yyyy-MM-dd");
        tvAppointDate.setText(appointTime);
        // The service user's name and division come from the stored login info and are shown as
        // the dispatcher.
        tvUserName.setText(PreferencesHelper.userManager().getUserInfo().getUserName());
        tvDepartment.setText("（" + PreferencesHelper.userManager().getUserInfo().getDivisionName() + "）");

        // The header arrow is shown first and then hidden when the customer has no car ID, since
        // its click opens MemberInfoActivity by car ID.
        headerAutoBaseView.setData(mUser);
        headerAutoBaseView.showRightArrow(true);
        headerAutoBaseView.showChooseCarType(mUser.getAutoModelsName());
        //没有车辆ID时隐藏右箭头
        if (StringUtils.isBlank(mUser.getCarID())) {
            headerAutoBaseView.showRightArrow(false);
        }

        getList();
    }

    @Override
    public void initListener() {
        headerAutoBaseView.setOnClickListener(new HeaderAutoBaseView.OnClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(mContext, MemberInfoActivity.class);
                // The header click looks the member up by the customer's car ID.
                intent.putExtra("INTENT_CAR_ID", mUser.getCarID()); //获取会员客户信息
                startActivity(intent);
            }
        });
        headerAutoBaseView.setOnChooseAutoTypeClickListener(new HeaderAutoBaseView.OnChooseAutoTypeClickListener() {
            @Override
            public void onChooseAutoTypeClick() {
                //选择车型
                Intent intent1 = new Intent(mContext, ChooseAutoTypeActivity.class);
                // ChooseAutoTypeActivity reports back through the
                // BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS broadcast, not through an activity result.
                intent1.putExtra("INTENT_PLATE_NUMBER", mUser.getPlateNumber());
                startActivity(intent1);
            }
        });
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the name at 20 characters. Example: pasting to 25 characters with the
                // cursor at 25 cuts the text to 20 and clamps the cursor to 20. The setText inside
                // this callback fires the watcher again, but the length is then 20 and the branch
                // is skipped, so it does not loop.
                Editable editable = etUserName.getText();
                int len = editable.length();

                if(len > 20)
                {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0,20);
                    etUserName.setText(newStr);
                    editable = etUserName.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if(selEndIndex > newLen)
                    {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkIsCompleted();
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
            public void afterTextChanged(Editable editable) {
                //判断手机号是否已被使用
                if (editable.toString().length() == 11) {
                    searchUserWithPhone();
                } else {
                    checkIsCompleted();
                }
            }
        });
    }

    /**
     * Starts three independent requests with no ordering between them. Each label list stays empty
     * until its own response arrives, so a picker opened earlier has nothing to show. A failed
     * request leaves its list empty and shows the network error toast.
     */
    private void getList(){
        AppointManageLogic.appointment_compony_list(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object o) {
                APIM_AppointComponyList result = (APIM_AppointComponyList) o;
                // Labels are appended in the same order as the model list, so label i names
                // componyList element i.
                componyList = result.getComponyList();
                for (M_AppointCompony appointCompony : componyList) {
                    componys.add(appointCompony.getComponyName());
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {}
        });
        AppointManageLogic.appointment_business_list(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object o) {
                APIM_AppointBusinessList result = (APIM_AppointBusinessList) o;
                businessList = result.getBusinessList();
                for (M_AppointBusiness appointBusiness : businessList) {
                    businesses.add(appointBusiness.getBusinessName());
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {}
        });
        AppointManageLogic.appointment_activity_list(PreferencesHelper.userManager().getUserInfo().getOrganizeOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object o) {
                APIM_ActivityList result = (APIM_ActivityList) o;
                // An entry with an empty ID goes in front of the server's activities. Picking
                // position 0 therefore sets activityID to "", and the real activities start at
                // index 1.
                activityList.add(new M_Activity("", "不参与活动")); //假数据，不参与活动
                activityList.addAll(result.getActivityList());
                for (M_Activity activity : activityList) {
                    activitys.add(activity.getActivityName());
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {}
        });
        // Dates run from 1 to 30 days ahead. For example, i = 1 gives tomorrow, which is also the
        // default set in initView.
        for (int i = 1; i <= 30; i++) {
            appointDates.add(DateTimeUtil.getFormatCurrentAdd(i, "yyyy-MM-dd"));
        }
    }

    /**
     * 搜索手机号
     */
    private void searchUserWithPhone() {
        // Queries by the phone text at the time the request starts.
        RepairManageLogic.search_phone_user_list(etTelephone.getText().toString(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                APIM_UserList result = (APIM_UserList) o;
                // A non-empty result means the number is already registered. It is rejected only
                // when it differs from mUser's own phone, so a returning customer can keep their
                // number.
                if (result.getUserList() != null && !result.getUserList().isEmpty()) {
                    if (!etTelephone.getText().toString().equals(mUser.getTelephone())) {
                        ToastUtil.showMessage("当前手机号已被使用，请填写其他手机号码");
                        // Clearing the field fires the telephone watcher again with length 0,
                        // which also refreshes the button.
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
    //车辆类别
    private void user_car_kind(){
        // Fetches car kinds on demand. It opens the picker only when the list is non-empty, and
        // otherwise shows a no-data message.
        WashManageLogic.user_car_kind(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object o) {
                APIM_WashList carKindList = (APIM_WashList) o;
                carTypeList = carKindList.getCarKindList();
                // Labels are built before the emptiness check, in the same order as carTypeList.
                for (M_Wash carKind:carTypeList){
                    carType.add(carKind.getCarKindName());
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restores the first-visit customer after recreation, so a lookup result that has already
        // arrived is not lost.
        if (savedInstanceState != null) {
            user = (M_User) savedInstanceState.getSerializable("STATE_USER");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when set; on restore a missing key leaves user null, and appointFirst then
        // builds it from the typed phone.
        if (user != null) {
            outState.putSerializable("STATE_USER", user);
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_right, R.id.tv_appoint_store, R.id.tv_appoint_business,
            R.id.tv_appoint_date, R.id.tv_appoint_activity, R.id.tv_carType,
            R.id.tv_dispatching,R.id.et_telephone_first})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                //客户的历史记录
                Intent intent = new Intent(mContext, RepairHistoryActivity.class);
                intent.putExtra("INTENT_CAR_ID", mUser.getCarID());
                startActivity(intent);
                break;
            case R.id.et_telephone_first:
                Intent intentTel = new Intent(mContext, ViewCustomerActivity.class);
                // The result arrives in onActivityResult under REQ_EDIT_PHONE.
                startActivityForResult(intentTel, REQ_EDIT_PHONE);
                break;
            case R.id.tv_carType:
                //车辆类别
                if (ListUtils.isEmpty(carTypeList)) {
                    user_car_kind();
                } else {
                    showCarTypePickerView();
                }
                break;
            case R.id.tv_appoint_store:
                showComponyPickerView();
                break;
            case R.id.tv_appoint_business:
                showBusinessPickerView();
                break;
            case R.id.tv_appoint_date:
                showDatePickerView();
                break;
            case R.id.tv_appoint_activity:
                showActivityPickerView();
                break;
            case R.id.tv_dispatching:
                //派工
                if (!PowerUtil.getInstance().appointPower()){
                    ToastUtil.showPowerErrorMessage(mContext, tvDispatching.getText().toString());
                    return;
                }
                if (isFirst){
                    appointFirst();
                }else{
                    appointNotFirst();
                }
                break;
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Intents without an action are ignored.
        if (intent == null || StringUtils.isBlank(intent.getAction())) {
            return;
        }
        if ("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(intent.getAction())) { //选择车型成功
            M_Car car_ = (M_Car) intent.getSerializableExtra("car");
            // car_ becomes the stored car itself, so clearing its model below also changes the car
            // later sent by appointment_add_first.
            if (car_ != null && !car_.equals(car)) {
                car = car_;
                car_.setCarModel("");
                // vin and carOwner are replaced only by non-blank values, so an earlier VIN from
                // BROADCAST_UPDATE_VIN survives a car without one.
                if (!StringUtil.isBlank(car.getVin())){
                    vin = car.getVin();
                }
                if (!StringUtils.isBlank(car.getCarOwner())){
                    carOwner = car.getCarOwner();
                }
                Log.e("CarTypeName===", "===" + car.getCarTypeName());
                // Copies the chosen model into mUser, which both submit paths send. A non-blank
                // AutoModelsOID is what satisfies the model checks.
                mUser.setAutoModelsOID(car.getAutoModelsOID());
                mUser.setCarSeriesID(car.getCarSeriesID());
                mUser.setCarTypeID(car.getCarTypeID());   // 车辆款型id
                mUser.setCarPic(car.getAutoModelsPic());
                mUser.setAutoModelsName(car.getAutoModelsName());
                // The type name becomes the car note unless it is empty or the "其他" entry, in
                // which case the note is cleared.
                if (!"其他".equals(car.getCarTypeName())&&!"".equals(car.getCarTypeName())) {
                    mUser.setCarNote(car.getCarTypeName());
                }else{
                    mUser.setCarNote("");
                }
                // Refreshes the header and the button so the new model shows and counts toward
                // completeness right away.
                headerAutoBaseView.setData(mUser);
                checkIsCompleted();
            }
        } else if ("BROADCAST_UPDATE_VIN".equals(intent.getAction())){
            // Replaced unconditionally; getStringExtra gives null when the extra is absent.
            vin = intent.getStringExtra("vin");
        }
    }
    /**
     * 判断是否已填完必填项
     */
    private void checkIsCompleted() {
        // Only recolours the dispatch button: grey when something required is missing, theme
        // colour when ready. Date and activity are never checked because both already have
        // defaults.
        if (isFirst) {
            if (StringUtils.isBlank(etUserName.getText().toString()) ||
                    StringUtils.isBlank(etTelephoneFirst.getText().toString()) ||
                    StringUtils.isBlank(mUser.getAutoModelsOID()) ||
                    "请选择".equals(tvAppointStore.getText().toString()) ||
                    "请选择".equals(tvAppointBusiness.getText().toString()) ||
                    "请选择车辆类别".equals(tvCarType.getText().toString())) {
                tvDispatching.setTextColor(ColorUtil.getColor(R.color.white));
                tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
            } else {
                tvDispatching.setTextColor(ColorUtil.getColor(R.color.font_black_2f));
                tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
            }
        } else {
            // In returning mode the phone must be exactly 11 characters. For example, 10 or 12
            // characters keep the button grey.
            if ("请选择".equals(tvAppointStore.getText().toString()) ||
                    "请选择".equals(tvAppointBusiness.getText().toString()) ||
                    etTelephone.getText().toString().length() != 11 ||
                    "请选择车辆类别".equals(tvCarType.getText().toString()) ||//车辆类别为必填
                    StringUtils.isBlank(mUser.getAutoModelsOID())) {
                tvDispatching.setTextColor(ColorUtil.getColor(R.color.white));
                tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
            } else {
                tvDispatching.setTextColor(ColorUtil.getColor(R.color.font_black_2f));
                tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
            }
        }
    }

    /**
     * 初次来店的派工
     * 首次预约
     */
    private void appointFirst() {
        // Checks run in a fixed order and stop at the first failure with a message naming it:
        // name, phone, model, car kind, store, then business.
        if (StringUtils.isBlank(etUserName.getText().toString())) {
            ToastUtil.showMessage("请填写客户姓名");
            return;
        }
        if (StringUtils.isBlank(etTelephoneFirst.getText().toString())) {
            ToastUtil.showMessage("请填写联系方式");
            return;
        }
        if (StringUtils.isBlank(mUser.getAutoModelsOID())) {
            ToastUtil.showMessage("请选择车辆款型");
            return;
        }
        if ("请选择车辆类别".equals(tvCarType.getText().toString())) {
            ToastUtil.showMessage("请选择车辆类别");
            return;
        }
        if ("请选择".equals(tvAppointStore.getText().toString())) {
            ToastUtil.showMessage("请选择预约门店");
            return;
        }
        if ("请选择".equals(tvAppointBusiness.getText().toString())) {
            ToastUtil.showMessage("请选择预约业务");
            return;
        }
        // user is set by onActivityResult from the phone lookup and kept across recreation; a
        // phone typed in without the lookup builds it here. A name that is already stored takes
        // priority over the typed one.
        if (user == null) {
            user = new M_User();
            user.setUserID("");
            user.setTelephone(etTelephoneFirst.getText().toString());
        }
        if (StringUtils.isBlank(user.getUserName())) {
            user.setUserName(etUserName.getText().toString());
        }
        // The in-time is the page-open timestamp that initView wrote into tvTime.
        user.setInTime(tvTime.getText().toString());
        M_Appoint appoint = new M_Appoint();
        // Only the first-visit appointment carries the plate number, taken from mUser.
        appoint.setPlateNumber(mUser.getPlateNumber());
        appoint.setComponyID(componyID);
        appoint.setBusinessID(businessID);
        appoint.setAppointTime(appointTime);
        appoint.setActivityID(activityID);
        // Sends the first-visit customer, the appointment, the chosen car, the car kind, the VIN
        // and the owner together.
        AppointManageLogic.appointment_add_first(serviceUserID, user, appoint, car, carKindID,vin,carOwner,new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                // Both broadcasts go out before finish, so the screens listening for them can
                // update or close as well.
                sendBroadcast(new Intent("BROADCAST_APPOINT_FIRST_SUCCESS"));//发送预约成功的广播
                sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));//发送关闭输入页面的广播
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
     * 非初次来店的派工
     * 新增的老用户预约
     */
    private void appointNotFirst() {
        // Rejects phones shorter than 11 characters, then checks model, car kind, store and
        // business in order.
        if (etTelephone.getText().toString().length() < 11) {
            ToastUtil.showMessage("请输入正确的联系方式");
            return;
        }
        if (StringUtils.isBlank(mUser.getAutoModelsOID())) {
            ToastUtil.showMessage("请选择车辆款型");
            return;
        }
        if ("请选择车辆类别".equals(tvCarType.getText().toString())) {
            ToastUtil.showMessage("请选择车辆类别");
            return;
        }
        if ("请选择".equals(tvAppointStore.getText().toString())) {
            ToastUtil.showMessage("请选择预约门店");
            return;
        }
        if ("请选择".equals(tvAppointBusiness.getText().toString())) {
            ToastUtil.showMessage("请选择预约业务");
            return;
        }

        // The edited phone is written into mUser just before sending.
        mUser.setTelephone(etTelephone.getText().toString());
        M_Appoint appoint = new M_Appoint();
        appoint.setComponyID(componyID);
        appoint.setBusinessID(businessID);
        appoint.setAppointTime(appointTime);
        appoint.setActivityID(activityID);
        // The returning path passes the in-time as a separate argument and uses mUser in place of
        // a separate user record.
        AppointManageLogic.appointment_add_old(serviceUserID, mUser, tvTime.getText().toString(), appoint,carKindID,vin,carOwner, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                sendBroadcast(new Intent("BROADCAST_APPOINT_FIRST_SUCCESS"));//发送预约成功的广播
                sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));//发送关闭输入页面的广播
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

    private void showCarTypePickerView() {
        CommonDialog.showPickerView(mContext, carType, tvCarType, "请选择车辆类别", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                // The position indexes carTypeList, which matches the carType labels index for
                // index.
                carKindID = carTypeList.get(position).getCarKindID();
                checkIsCompleted();
            }
        });
    }

    //选择预约门店
    private void showComponyPickerView() {
        CommonDialog.showPickerView(mContext, componys, tvAppointStore, "请选择预约门店", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                // The position maps through componyList, which matches the componys labels.
                componyID = componyList.get(position).getComponyID();
                checkIsCompleted();
            }
        });
    }

    //选择预约业务
    private void showBusinessPickerView() {
        CommonDialog.showPickerView(mContext, businesses, tvAppointBusiness, "请选择预约业务", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                // The position maps through businessList, which matches the businesses labels.
                businessID = businessList.get(position).getBusinessID();
                checkIsCompleted();
            }
        });
    }

    //选择预约时间
    private void showDatePickerView() {
        CommonDialog.showPickerView(mContext, appointDates, tvAppointDate, "请选择预约日期", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                // The labels are the dates themselves, so the chosen string is stored directly.
                // The button is not refreshed because the date is not required.
                appointTime = appointDates.get(position);
            }
        });
    }

    //选择活动名称
    private void showActivityPickerView() {
        CommonDialog.showPickerView(mContext, activitys, tvAppointActivity, "请选择活动名称", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                // Position 0 is the entry with the empty ID, so choosing it sends a blank
                // activityID.
                activityID = activityList.get(position).getActivityID();
            }
        });
    }

    private static final int REQ_EDIT_PHONE = 0x121;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code are ignored, which leaves user and both fields unchanged.
        if (resultCode == RESULT_OK && requestCode == REQ_EDIT_PHONE) {
            // For a known customer the name is locked against edits, matching appointFirst's rule
            // that a stored name overrides the typed one.
            if (data.getBooleanExtra("isFind", false)) { //查到已有客户
                user = (M_User) data.getSerializableExtra("M_User");
                etUserName.setText(user.getUserName()); //显示姓名
                etUserName.setFocusable(false);
                etUserName.setFocusableInTouchMode(false);
                etTelephoneFirst.setText(user.getTelephone()); //显示电话
            } else { //新电话
                // For a new number, user is rebuilt with an empty ID and the name becomes editable
                // again.
                user = new M_User();
                user.setUserID("");
                user.setTelephone(data.getStringExtra("telephone"));
                etTelephoneFirst.setText(data.getStringExtra("telephone")); //显示电话
                etUserName.setFocusable(true);
                etUserName.setFocusableInTouchMode(true);
            }
        }
    }
}
