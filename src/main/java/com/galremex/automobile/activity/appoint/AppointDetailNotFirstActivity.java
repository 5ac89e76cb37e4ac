/*
 * Shows an existing customer's details and lets staff book a follow-up appointment for them.
 * initData reads the customer from the intent and registers for the car-choice broadcast, then
 * initView fills the screen, sets tomorrow as the default date and calls getList, which loads
 * store, business and activity lists in parallel requests. Each picker maps the chosen position
 * back through a model list that runs parallel to its display list, then re-runs checkIsCompleted
 * to recolor the submit button. appointNotFirst repeats those checks with messages and posts the
 * appointment; a car picked elsewhere arrives through handleReceiver.
 */
package com.galremex.automobile.activity.appoint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.HeaderAutoBaseView;

import java.util.ArrayList;
import java.util.List;

public class AppointDetailNotFirstActivity extends BaseActivity {

    /**
     * Must be non-null once initData runs: initView, setUserInfo, the listeners and the submit
     * path all dereference it without a check, and handleReceiver writes the newly chosen car's
     * fields into it.
     */
    private M_User mUser;//客户信息
    private M_Car car;// 已选车辆

    private HeaderAutoBaseView headerAutoBaseView;

    /**
     * Each ID starts empty and stays empty until its picker callback or initData sets it, so an
     * unchosen field is sent as an empty string.
     */
    private String serviceUserID = "" ;// 服务人员ID
    private String componyID = "" ;// 门店ID
    private String businessID = "" ;// 业务ID
    private String appointTime = "" ;// 预约时间
    private String activityID = "" ;// 活动ID
    private String carKindID = "" ;// 车辆类别ID
    private String vin = "";
    private String carOwner = "";

    /**
     * Each model list runs parallel to a display list below: componys.get(i) is the name of
     * componyList.get(i), and the picker callbacks rely on this to turn a position into an ID.
     */
    private List<M_AppointCompony> componyList = new ArrayList<M_AppointCompony>();
    private List<M_AppointBusiness> businessList = new ArrayList<M_AppointBusiness>();
    private List<M_Activity> activityList = new ArrayList<>();
    private List<M_Wash> carTypeList = new ArrayList<>();

    // 弹框数据
    private ArrayList<String> componys = new ArrayList<>();
    private ArrayList<String> businesses = new ArrayList<>();
    /**
     * Holds the selectable dates as yyyy-MM-dd strings, filled once in getList; index 0 is
     * tomorrow, the same value initView uses as the default appointTime.
     */
    private ArrayList<String> appointDates = new ArrayList<>();
    private ArrayList<String> activitys = new ArrayList<>();
    private ArrayList<String> carType = new ArrayList<>();

    @BindView(R.id.ll_right) LinearLayout llRight;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.lh_tv_title) TextView lhTvTitle;
    @BindView(R.id.ll_auto_base_info) LinearLayout llAutoBaseInfo;
    @BindView(R.id.tv_user_name) TextView tvUserName;
    @BindView(R.id.tv_department) TextView tvDepartment;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.et_telephone) EditText etTelephone;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_carType) RoundTextView tvCarType;
    @BindView(R.id.tv_appoint_date) TextView tvAppointDate;
    @BindView(R.id.tv_appoint_store) TextView tvAppointStore;
    @BindView(R.id.tv_appoint_business) TextView tvAppointBusiness;
    @BindView(R.id.tv_appoint_activity) TextView tvAppointActivity;
    @BindView(R.id.tv_dispatching) RoundTextView tvDispatching;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_appoint_detail_not_first);
    }

    @Override
    public void initData() {
        // The customer object arrives serialized under this key; the service user ID comes from
        // the stored login rather than the intent.
        mUser = (M_User) getIntent().getSerializableExtra("INTENT_M_USER");
        serviceUserID = PreferencesHelper.userManager().getUserID();

        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("", llAutoBaseInfo);

        // Lets handleReceiver pick up the car chosen in ChooseAutoTypeActivity, which is opened
        // from the header's choose-type click.
        registerReceiver(new String[]{"BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("客户详情");
        llRight.setVisibility(View.VISIBLE);
        tvRight.setText("历史记录");
        tvRight.setTextColor(getResources().getColor(R.color.theme_orange));


        // Defaults to tomorrow, so an appointment submitted without opening the date picker is
        // booked for tomorrow.
        appointTime = DateTimeUtil.getFormatCurrentAdd(1, "yyyy-MM-dd");
        tvAppointDate.setText(appointTime);

        tvUserName.setText(PreferencesHelper.userManager().getUserInfo().getUserName());
        tvDepartment.setText("（" + PreferencesHelper.userManager().getUserInfo().getDivisionName() + "）");
        headerAutoBaseView.setData(mUser);
        headerAutoBaseView.showRightArrow(true);
        headerAutoBaseView.showChooseCarType(mUser.getAutoModelsName());
        setUserInfo();
        getList();
    }

    /**
     * Copies the customer's phone and car kind into the form; the record time shown in tvTime is
     * the current moment and is sent with the appointment.
     */
    private void setUserInfo(){
        tvName.setText(mUser.getUserName());
        if (!StringUtils.isBlank(mUser.getTelephone()))
            etTelephone.setText(mUser.getTelephone());
        tvTime.setText(DateUtil.now_yyyy_MM_dd_HH_mm_ss());
        // Keeping the existing kind ID means a customer who already has a car kind can be
        // submitted without reopening the picker; if it is blank the label keeps its layout text,
        // which the completeness checks compare with the car-kind placeholder.
        carKindID = mUser.getCarKindID();
        if (!StringUtils.isBlank(carKindID))
            tvCarType.setText(mUser.getCarKindName());
    }

    @Override
    public void initListener() {
        headerAutoBaseView.setOnClickListener(new HeaderAutoBaseView.OnClickListener() {
            @Override
            public void onClick() {
                Intent intent2 = new Intent(mContext, MemberInfoActivity.class);
                intent2.putExtra("INTENT_CAR_ID", mUser.getCarID());
                startActivity(intent2);
            }
        });

        headerAutoBaseView.setOnChooseAutoTypeClickListener(new HeaderAutoBaseView.OnChooseAutoTypeClickListener() {
            @Override
            public void onChooseAutoTypeClick() {
                Intent intent = new Intent(mContext, ChooseAutoTypeActivity.class);
                startActivity(intent);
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
                // Only a full 11-character number triggers the server lookup, which calls
                // checkIsCompleted itself when it succeeds; any other length just re-evaluates the
                // button. Typing the 11th digit searches, deleting one digit (10 left) grays the
                // button.
                if (s.toString().length() == 11){
                    searchUserWithPhone();
                } else
                    checkIsCompleted();
            }
        });
    }

    private void getList(){
        // The three list requests run independently with no ordering between them; opening a
        // picker before its response arrives shows an empty list, and a failed request leaves that
        // list empty for the screen's lifetime.
        AppointManageLogic.appointment_compony_list(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object result) {
                APIM_AppointComponyList apim_appointComponyList = (APIM_AppointComponyList) result;
                componyList = apim_appointComponyList.getComponyList();
                for (M_AppointCompony item :
                        componyList) {
                    componys.add(item.getComponyName());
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

        AppointManageLogic.appointment_business_list(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object result) {
                APIM_AppointBusinessList apim_appointBusinessList = (APIM_AppointBusinessList) result;
                businessList = apim_appointBusinessList.getBusinessList();
                for (M_AppointBusiness item :
                        businessList) {
                    businesses.add(item.getBusinessName());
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

        AppointManageLogic.appointment_activity_list(PreferencesHelper.userManager().getUserInfo().getOrganizeOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object result) {
                APIM_ActivityList apim_activityList = (APIM_ActivityList) result;
                // The "not participating" entry goes first with an empty ID, so activity index 0
                // always maps to activityID "" and the server items start at index 1.
                activityList.add(new M_Activity("","不参与活动"));
                activityList.addAll(apim_activityList.getActivityList());
                for (M_Activity item :
                        activityList) {
                    activitys.add(item.getActivityName());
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

        // 可选预约日期：从明天起的 30 天
        for (int i = 1; i <= 30; i++) {
            appointDates.add(DateTimeUtil.getFormatCurrentAdd(i,"yyyy-MM-dd"));
        }
    }

    /** 根据手机号搜索用户是否存在 **/
    private void searchUserWithPhone() {
        // Looks up users registered with the typed number to keep two customers from sharing a
        // phone.
        RepairManageLogic.search_phone_user_list(etTelephone.getText().toString(), new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                APIM_UserList apim_UserList = (APIM_UserList) result;
                // A match is rejected only when the number differs from this customer's own stored
                // phone, so re-entering the customer's current number is accepted. Clearing the
                // field fires afterTextChanged again with length 0, which grays the button.
                if (!ListUtils.isEmpty(apim_UserList.getUserList()) ) {
                    if (!etTelephone.getText().toString().equals(mUser.getTelephone())){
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

    /** 获取车辆类别列表 **/
    private void user_car_kind() {
        // Loaded lazily on the first tap of the car-kind label rather than in getList; the dialog
        // stays non-cancelable while it loads.
        WashManageLogic.user_car_kind(mContext, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object result) {
                APIM_WashList apimWashList = (APIM_WashList) result;
                carTypeList = apimWashList.getCarKindList();
                // Names are appended before the empty check, so an empty result adds nothing and
                // the next tap fetches again because carTypeList is still empty.
                for (M_Wash item : carTypeList){
                    carType.add(item.getCarKindName());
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
        // Binds the annotated views and the click handler below to this activity's layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back, R.id.tv_dispatching, R.id.tv_carType, R.id.tv_appoint_date, R.id.tv_appoint_store, R.id.tv_appoint_business, R.id.tv_appoint_activity, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right: //历史记录
                Intent intent = new Intent(mContext, RepairHistoryActivity.class);
                // History is looked up by the customer's car ID, the same key the header click
                // sends to MemberInfoActivity.
                intent.putExtra("INTENT_CAR_ID",mUser.getCarID());
                startActivity(intent);
                break;
            case R.id.tv_carType:
                // Reuses the cached kind list once loaded; only an empty list triggers a new
                // request.
                if (ListUtils.isEmpty(carTypeList))
                    user_car_kind();
                else
                    showCarTypePickerView();
                break;
            case R.id.tv_appoint_store: // 选择门店
                showComponyPickerView();
                break;
            case R.id.tv_appoint_business: // 选择业务
                showBusinessPickerView();
                break;
            case R.id.tv_appoint_date: // 选择日期
                showDatePickerView();
                break;
            case R.id.tv_appoint_activity: // 选择活动
                showActivityPickerView();
                break;
            case R.id.tv_dispatching:  // 提交预约
                appointNotFirst();
                break;

        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if (intent != null && !StringUtils.isBlank(intent.getAction())){
            if ("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(intent.getAction())){
                M_Car extraCar = (M_Car) intent.getSerializableExtra("car");
                // A car equal to the one already applied is ignored, so a repeated broadcast does
                // not redo the update.
                if (extraCar != null && !extraCar.equals(car)) {
                    car = extraCar;
                    // VIN and owner are overwritten only when the new car supplies them, so a car
                    // lacking them keeps the previous values.
                    if (!StringUtil.isBlank(car.getVin()))
                        vin = car.getVin();
                    if (!StringUtils.isBlank(car.getCarOwner()))
                        carOwner = car.getCarOwner();
                    Log.e("CarTypeName===","==="+car.getCarTypeName());
                    mUser.setAutoModelsOID(car.getAutoModelsOID());
                    mUser.setCarSeriesID(car.getCarSeriesID());
                    mUser.setCarTypeID(car.getCarTypeID());
                    mUser.setCarPic(car.getAutoModelsPic());
                    mUser.setAutoModelsName(car.getAutoModelsName());
                    // A type name of "其他" or an empty name clears the car note; any other name is
                    // stored as the note.
                    if ("其他".equals(car.getCarTypeName()) || "".equals(car.getCarTypeName()))
                        mUser.setCarNote("");
                    else
                        mUser.setCarNote(car.getCarTypeName());
                    // The header is refreshed from mUser and the button re-evaluated because
                    // choosing a car can make autoModelsOID non-blank, one of the required
                    // conditions.
                    headerAutoBaseView.setData(mUser);
                    checkIsCompleted();
                }
            }
        }
    }

    /** 判断是否已填写足够信息 **/
    private void checkIsCompleted() {
        // The button is grayed if any one of five conditions fails: store or business still shows
        // the "请选择" placeholder, the phone is not exactly 11 characters, the car kind shows its
        // placeholder, or no car model is set. Date and activity are not checked since both have
        // defaults. This only changes colors; the button stays clickable.
        if ("请选择".equals(tvAppointStore.getText().toString()) || "请选择".equals(tvAppointBusiness.getText().toString())
            || etTelephone.getText().toString().length() != 11 || "请选择车辆类别".equals(tvCarType.getText().toString())
            || StringUtils.isBlank(mUser.getAutoModelsOID()) ){
            tvDispatching.setTextColor(ColorUtil.getColor(R.color.white));
            tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
        }else{
            tvDispatching.setTextColor(ColorUtil.getColor(R.color.font_black_2f));
            tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
        }
    }

    /** 校验填写信息并提交非首次预约 **/
    private void appointNotFirst(){
        // Checks run in a fixed order and stop at the first failure, so only one message appears
        // per tap; for example, with a short phone and no store, only the phone message shows.
        if (etTelephone.getText().toString().length() < 11) {
            ToastUtil.showMessage("请输入正确的联系方式");
            return;
        } else if (StringUtils.isBlank(mUser.getAutoModelsOID())) {
            ToastUtil.showMessage("请选择车辆款型");
            return;
        } else if ("请选择车辆类别".equals(tvCarType.getText().toString()) ) {
            ToastUtil.showMessage("请选择车辆类别");
            return;
        } else if ("请选择".equals(tvAppointStore.getText().toString())) {
            ToastUtil.showMessage("请选择预约门店");
            return;
        } else if ("请选择".equals(tvAppointBusiness.getText().toString())) {
            ToastUtil.showMessage("请选择预约业务");
            return;
        }
        // The edited number is written back into mUser so the request carries it rather than the
        // originally loaded phone.
        mUser.setTelephone(etTelephone.getText().toString());
        M_Appoint appoint = new M_Appoint();
        appoint.setComponyID(componyID);
        appoint.setBusinessID(businessID);
        appoint.setAppointTime(appointTime);
        appoint.setActivityID(activityID);
        // The request combines the current staff member's ID, the customer, the record time from
        // tvTime, the picked store, business, date and activity, and the car kind, VIN and owner
        // gathered on this screen.
        AppointManageLogic.appointment_add_old(serviceUserID, mUser, tvTime.getText().toString(), appoint, carKindID, vin, carOwner, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                // On success, two broadcasts notify other screens listening for them before this
                // one closes; on failure the screen stays open with its inputs intact.
                sendBroadcast(new Intent("BROADCAST_APPOINT_FIRST_SUCCESS"));
                sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));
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

    // 选择车辆类别
    private void showCarTypePickerView(){
        // The label passed in is the one the completeness checks read when comparing against the
        // "请选择车辆类别" placeholder.
        CommonDialog.showPickerView(mContext, carType, tvCarType, "请选择车辆类别", new CommonDialog.OnChooseCallback(){
            @Override
            public void onChooseCallback(int position) {
                // position indexes carTypeList, which runs parallel to the carType names shown in
                // the picker.
                carKindID = carTypeList.get(position).getCarKindID();
                checkIsCompleted();
            }
        });
    }

    // 选择门店
    private void showComponyPickerView(){
        CommonDialog.showPickerView(mContext, componys, tvAppointStore, "请选择预约门店", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                // Relies on componys and componyList being filled together in getList, so a
                // position in the displayed names is valid in the model list.
                componyID = componyList.get(position).getComponyID();
                checkIsCompleted();
            }
        });
    }

    // 选择业务
    private void showBusinessPickerView() {
        CommonDialog.showPickerView(mContext, businesses, tvAppointBusiness, "请选择预约业务", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                // Same parallel-list rule: businesses.get(i) names businessList.get(i).
                businessID = businessList.get(position).getBusinessID();
                checkIsCompleted();
            }
        });
    }

    // 选择日期
    private void showDatePickerView(){
        CommonDialog.showPickerView(mContext, appointDates, tvAppointDate ,"请选择预约日期", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                // Date and activity choices skip checkIsCompleted because neither is one of its
                // conditions.
                appointTime = appointDates.get(position);
            }
        });
    }

    // 选择活动
    private void showActivityPickerView(){
        CommonDialog.showPickerView(mContext, activitys, tvAppointActivity ,"请选择活动名称", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                // Position 0 is the placeholder entry added in getList, giving an empty activity
                // ID.
                activityID = activityList.get(position).getActivityID();
            }
        });
    }

}
