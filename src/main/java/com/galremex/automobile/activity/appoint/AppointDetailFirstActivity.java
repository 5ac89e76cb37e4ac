/*
 * Collects and submits a first appointment for the vehicle whose plate arrives in the launching
 * intent, gathering customer name and phone, car model, car kind, store, business, date and an
 * optional activity. initView fills defaults and getList starts three independent requests that
 * fill model lists alongside display-name lists, so a picker index selects the same entry in both.
 * Each picker callback copies the chosen ID into a field, while car data arrives through a
 * broadcast handled in handleReceiver and the customer can come back from the lookup screen
 * through onActivityResult. checkIsCompleted recolours the submit button whenever a required field
 * changes, and appointFirst repeats those checks in order before sending everything in one
 * request.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.ChooseAutoTypeActivity;
import com.galremex.automobile.activity.representative.ViewCustomerActivity;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.AppointManageLogic;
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

import java.util.ArrayList;
import java.util.List;

public class AppointDetailFirstActivity extends BaseActivity {
    @BindView(R.id.tv_plateNumber)
    TextView tvPlateNumber;
    @BindView(R.id.tv_carModel)
    TextView tvCarModel;
    @BindView(R.id.tv_appoint_store)
    TextView tvAppointStore;
    @BindView(R.id.tv_appoint_business)
    TextView tvAppointBusiness;
    @BindView(R.id.tv_appoint_date)
    TextView tvAppointDate;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_dispatching)
    RoundTextView tvDispatching;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.tv_carType)
    RoundTextView tvCarType;
    @BindView(R.id.tv_appoint_activity)
    TextView tvAppointActivity;

    /**
     * Request code for the customer lookup screen; onActivityResult reacts only when this code
     * comes back with RESULT_OK.
     */
    private static final int REQ_EDIT_PHONE = 289;
    /**
     * Each model list here is filled in the same order as its name list below (componys,
     * businesses, activitys, carType), so position pos in a picker maps to the matching model in
     * these lists.
     */
    private List<M_AppointCompony> componyList = new ArrayList<>();
    private List<M_AppointBusiness> businessList = new ArrayList<>();
    private List<M_Activity> activityList = new ArrayList<>();
    private List<M_Wash> carTypeList = new ArrayList<>();
    /**
     * Null until a car-choice broadcast arrives in handleReceiver; it is then passed unchanged to
     * appointment_add_first.
     */
    private M_Car car;
    /**
     * Customer being booked: set in onActivityResult, or built from the typed fields in
     * appointFirst if still null.
     */
    private M_User user;
    /**
     * Vehicle passed in the intent; initView reads its plate number straight away, so the intent
     * must carry INTENT_M_USER.
     */
    private M_User mUser;
    private ArrayList<String> componys = new ArrayList<>();
    private ArrayList<String> businesses = new ArrayList<>();
    /**
     * Filled in getList with the 30 days after today; the date picker indexes into it.
     */
    private ArrayList<String> appointDates = new ArrayList<>();
    private ArrayList<String> activitys = new ArrayList<>();
    private ArrayList<String> carType = new ArrayList<>();
    /**
     * These IDs stay empty strings until the matching picker sets them, and are sent as they are
     * on submit.
     */
    private String serviceUserID = "";
    private String componyID = "";
    private String businessID ="";
    private String appointTime = "";
    private String activityID = "";
    private String carKindID = "";
    private String vin = "";
    private String carOwner = "";



    @Override
    public void setContentView() {
        setContentView(R.layout.activity_appoint_detail_first);
    }

    @Override
    public void initData() {
        // Must be read here because initView dereferences mUser without a null check.
        mUser = (M_User) getIntent().getSerializableExtra("INTENT_M_USER");
        serviceUserID = PreferencesHelper.userManager().getUserID();
        // Subscribes to the car-model result that ChooseAutoTypeActivity reports by broadcast;
        // handleReceiver processes it.
        registerReceiver(new String[]{"BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("客户详情");
        // Shown entry time; appointFirst copies this text into the customer's in-time on submit.
        tvTime.setText(DateUtil.now_yyyy_MM_dd_HH_mm_ss());
        tvPlateNumber.setText(mUser.getPlateNumber());
        // Offset 1 gives tomorrow, the same value getList puts at index 0 of appointDates (k
        // starts at 1), so the default date agrees with the picker's first entry.
        appointTime = DateTimeUtil.getFormatCurrentAdd(1,"yyyy-MM-dd");
        tvAppointDate.setText(appointTime);
        tvUserName.setText(PreferencesHelper.userManager().getUserInfo().getUserName());
        tvDepartment.setText("（" + PreferencesHelper.userManager().getUserInfo().getDivisionName() + "）");
        getList();
    }

    @Override
    public void initListener() {
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the name at 20 characters: a 23-character paste is cut to its first 20, and
                // a cursor that was at 23 is clamped to 20. The setText call fires this watcher
                // again, but the length is then 20, so the branch does not repeat.
                Editable editable = etUserName.getText();
                int len = editable.length();
                if (len > 20) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 20);
                    etUserName.setText(newStr);
                    editable = etUserName.getText();
                    int newLen = editable.length();
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-evaluates whether the submit button looks enabled.
                checkIsCompleted();
            }
        });
        // The phone field gets no length cap; it only refreshes the button state.
        etTelephone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkIsCompleted();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Starts three requests with no ordering between them; each success appends to a name list, so
     * a picker opened before its response arrives shows an empty list. The date list is built
     * locally at the end and is ready at once.
     */
    private void getList() {
        AppointManageLogic.appointment_compony_list(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object object) {
                APIM_AppointComponyList apim_appointComponyList = (APIM_AppointComponyList) object;
                // The response list replaces componyList, and its names are appended in the same
                // order so picker positions line up.
                componyList = apim_appointComponyList.getComponyList();
                for (M_AppointCompony m_appointCompony : componyList) {
                    componys.add(m_appointCompony.getComponyName());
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
            public void onSucceed(Object object) {
                APIM_AppointBusinessList apim_businessList = (APIM_AppointBusinessList) object;
                businessList = apim_businessList.getBusinessList();
                for (M_AppointBusiness m_appointBusiness : businessList) {
                    businesses.add(m_appointBusiness.getBusinessName());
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
            public void onSucceed(Object object) {
                APIM_ActivityList apim_activityList = (APIM_ActivityList) object;
                // A first entry with an empty ID lets index 0 mean no activity: with 2 activities
                // from the server the list holds 3, and choosing index 0 leaves activityID as an
                // empty string.
                activityList.add(new M_Activity("", "不参与活动"));
                activityList.addAll(apim_activityList.getActivityList());
                for (M_Activity m_activity : activityList) {
                    activitys.add(m_activity.getActivityName());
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

        // k runs 1 to 30, giving 30 dates that start tomorrow; today cannot be picked.
        for (int k = 1; k <= 30; k++) {
            appointDates.add(DateTimeUtil.getFormatCurrentAdd(k, "yyyy-MM-dd"));
        }
    }

    @OnClick({ R.id.et_telephone, R.id.ll_back, R.id.tv_appoint_activity,
            R.id.tv_appoint_business, R.id.tv_appoint_date, R.id.tv_appoint_store, R.id.tv_carModel, R.id.tv_carType, R.id.tv_dispatching})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_telephone:
                // Tapping the phone field opens the customer lookup instead of editing in place;
                // the result returns through onActivityResult. The intent variable declared here
                // is reused by the car-model case, since all cases share the switch scope.
                Intent intent = new Intent(mContext, ViewCustomerActivity.class);
                startActivityForResult(intent, REQ_EDIT_PHONE);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_appoint_activity:
                showActivityPickerView();
                break;
            case R.id.tv_appoint_business:
                showBusinessPickerView();
                break;
            case R.id.tv_appoint_date:
                showDatePickerView();
                break;
            case R.id.tv_appoint_store:
                showComponyPickerView();
                break;
            case R.id.tv_carModel:
                 // Plain startActivity because the chosen car comes back as a broadcast, not as an
                 // activity result.
                 intent = new Intent(mContext, ChooseAutoTypeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_carType:
                // Car kinds load on first tap; once carTypeList is non-empty the cached list is
                // reused without another request.
                if (ListUtils.isEmpty(carTypeList)) {
                    user_car_kind();
                } else {
                    showCarTypePickerView();
                }
                break;
            case R.id.tv_dispatching:
                appointFirst();
                break;
        }
    }

    /**
     * Uses the same required fields as appointFirst, spotting unset choices by their placeholder
     * label text; date and activity are optional. Grey on white means incomplete and theme colour
     * means ready, but this only changes the look: taps still reach appointFirst, which does the
     * real checks.
     */
    private void checkIsCompleted() {
        if (StringUtils.isBlank(etUserName.getText().toString())
                || StringUtils.isBlank(etTelephone.getText().toString())
                || "点击选择".equals(tvCarModel.getText().toString())
                || "请选择".equals(tvAppointStore.getText().toString())
                || "请选择".equals(tvAppointBusiness.getText().toString())
                || "请选择车辆类别".equals(tvCarType.getText().toString())) {
            tvDispatching.setTextColor(ColorUtil.getColor(R.color.white));
            tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
        } else {
            tvDispatching.setTextColor(ColorUtil.getColor(R.color.font_black_2f));
            tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
        }
    }


    /**
     * 一次预约调度
     */
    private void appointFirst() {
        // Checks run in a fixed order and stop at the first failure, so the user sees one toast
        // naming the earliest missing field.
        if (StringUtils.isBlank(etUserName.getText().toString())) {
            ToastUtil.showMessage("请填写客户姓名");
            return;
        }
        if (StringUtils.isBlank(etTelephone.getText().toString())) {
            ToastUtil.showMessage("请填写联系方式");
            return;
        }
        if ("点击选择".equals(tvCarModel.getText().toString())) {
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
        // Runs only after every visible-field check above has passed. user is assigned in
        // onActivityResult; if the phone screen never returned RESULT_OK, it is built here from the
        // typed fields.
        if (user == null) {
            user = new M_User();
            user.setUserID("");
            user.setTelephone(etTelephone.getText().toString());
        }
        // A customer found by lookup may come without a name; the typed name fills the gap, while
        // an existing name is kept.
        if (StringUtil.isBlank(user.getUserName())) {
            user.setUserName(etUserName.getText().toString());
        }
        user.setInTime(tvTime.getText().toString());
        M_Appoint m_appoint = new M_Appoint();
        // The plate comes from the intent's vehicle, not from the car chosen on this screen.
        m_appoint.setPlateNumber(mUser.getPlateNumber());
        m_appoint.setComponyID(componyID);
        m_appoint.setBusinessID(businessID);
        m_appoint.setAppointTime(appointTime);
        m_appoint.setActivityID(activityID);
        // In this code tvCarModel's text changes only in handleReceiver, which also sets car, so
        // passing the car-model check above means car is non-null here.
        AppointManageLogic.appointment_add_first(serviceUserID, user, m_appoint, car,carKindID,vin,carOwner, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                // Tells listening screens the appointment was created and the input screen should
                // close, then closes this one.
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
                // Runs after success or failure, so the progress dialog from onStart is always
                // dismissed.
                dismissPd();
            }
        });
    }

    /**
     * Fetches car kinds behind a non-cancelable progress dialog, appends their names to carType
     * and opens the picker only when at least one kind came back; an empty result just shows a
     * toast.
     */
    private void user_car_kind() {
        WashManageLogic.user_car_kind(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_WashList carKindList = (APIM_WashList) object;
                carTypeList = carKindList.getCarKindList();
                for (M_Wash m_car : carTypeList) {
                    carType.add(m_car.getCarKindName());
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

    private void showCarTypePickerView() {
        CommonDialog.showPickerView(mContext, carType, tvCarType, "请选择车辆类别", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int pos) {
                // pos indexes carTypeList and carType alike, since both were filled in the same
                // loop.
                carKindID = carTypeList.get(pos).getCarKindID();
                checkIsCompleted();
            }
        });
    }

    private void showComponyPickerView() {
        CommonDialog.showPickerView(mContext, componys, tvAppointStore, "请选择预约门店", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int pos) {
                // Works only once the store list has loaded; pos maps to componyList in the order
                // the names were added.
                componyID = componyList.get(pos).getComponyID();
                checkIsCompleted();
            }
        });
    }

    private void showBusinessPickerView() {
        CommonDialog.showPickerView(mContext, businesses, tvAppointBusiness, "请选择预约业务", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int pos) {
                // Same position mapping as the store picker, using businessList.
                businessID = businessList.get(pos).getBusinessID();
                checkIsCompleted();
            }
        });
    }

    private void showDatePickerView() {
        CommonDialog.showPickerView(mContext, appointDates, tvAppointDate, "请选择预约日期", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int pos) {
                // Date and activity are optional, so these two callbacks skip checkIsCompleted.
                appointTime = appointDates.get(pos);
            }
        });
    }

    private void showActivityPickerView() {
        CommonDialog.showPickerView(mContext, activitys, tvAppointActivity, "请选择活动名称", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int pos) {
                activityID = activityList.get(pos).getActivityID();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and other request codes; data is read without a null check on
        // this path.
        if (resultCode == RESULT_OK && requestCode == REQ_EDIT_PHONE) {
            boolean isFind = data.getBooleanExtra("isFind", false);
            if (isFind) {
                // An existing customer was found: the name is filled and locked so the looked-up
                // name is what gets sent, and both setText calls trigger the watchers and so
                // refresh the button.
                user = (M_User) data.getSerializableExtra("M_User");
                etUserName.setText(user.getUserName());
                etUserName.setFocusable(false);
                etUserName.setFocusableInTouchMode(false);
                etTelephone.setText(user.getTelephone());
            } else {
                // No match: a new customer with an empty ID and the returned phone is prepared,
                // and the name field is unlocked for typing.
                user = new M_User();
                user.setUserID("");
                user.setTelephone(data.getStringExtra("telephone"));
                etTelephone.setText(data.getStringExtra("telephone"));
                etUserName.setFocusable(true);
                etUserName.setFocusableInTouchMode(true);
            }
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if (intent != null && !StringUtils.isBlank(intent.getAction())) {
            if ("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(intent.getAction())) {
                M_Car car2 = (M_Car) intent.getSerializableExtra("car");
                // Skips null and a car equal to the current one, so a repeated broadcast does not
                // redo the update.
                if (car2 != null && !car2.equals(car)) {
                    car = car2;
                    // The car model text on the stored car is cleared before it is sent with the
                    // appointment.
                    car.setCarModel("");
                    // vin and carOwner are replaced only by non-blank values, so a blank field on
                    // a newer car leaves the previous car's value in place.
                    if (!StringUtil.isBlank(car2.getVin())) {
                        vin = car.getVin();
                    }
                    if (!StringUtils.isBlank(car.getCarOwner())) {
                        carOwner = car.getCarOwner();
                    }
                    Log.e("CarTypeName===","==="+car.getCarTypeName());

                    // The type name is shown after the model name unless it is empty or the
                    // literal 其他, in which case only the model name is shown.
                    if ("其他".equals(car.getCarTypeName()) || "".equals(car.getCarTypeName())) {
                        tvCarModel.setText(car.getAutoModelsName());
                    } else {
                        tvCarModel.setText(car.getAutoModelsName() + " " + car.getCarTypeName());
                    }
                    // Setting tvCarModel does not pass through a text watcher, so the button state
                    // is refreshed explicitly.
                    checkIsCompleted();
                }
            }
        }
    }
}
