/*
 * Runs the returning-customer reception screen: it shows the customer and car record passed in the
 * launching intent, and lets staff either receive the customer into service or ignore or close the
 * entry. Several asynchronous server calls fill shared fields: the car identity options, car
 * kinds, service types, old-part handling ways and VIN state. Picker callbacks write the chosen
 * IDs back into fields such as carKindID, serviceID and oldPartWayID. The receive tap checks the
 * form and, while needAddVin is set, first asks for a VIN, typed in or read by OCR from a licence
 * photo; admission_old_user_receive then posts everything. Broadcasts in both directions keep the
 * chosen car model and the VIN in step with other screens.
 */
package com.galremex.automobile.activity.representative;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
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
import com.galremex.automobile.model.M_OldPartWay;
import com.galremex.automobile.model.M_ServiceType;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.M_Vehicle;
import com.galremex.automobile.model.M_Wash;
import com.galremex.automobile.model.apimodel.APIM_AutoIdentityList;
import com.galremex.automobile.model.apimodel.APIM_CommonParamList;
import com.galremex.automobile.model.apimodel.APIM_IgnoreReasonList;
import com.galremex.automobile.model.apimodel.APIM_OldPartWayList;
import com.galremex.automobile.model.apimodel.APIM_User;
import com.galremex.automobile.model.apimodel.APIM_UserList;
import com.galremex.automobile.model.apimodel.APIM_WashList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.HeaderAutoBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户详情非首次进店
 */
public class CustomerDetailNotFirstActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.tv_lastMileage)
    TextView tvLastMileage;
    @BindView(R.id.tv_lastTime)
    TextView tvLastTime;
    @BindView(R.id.tv_carType)
    RoundTextView tvCarType;
    @BindView(R.id.tv_auto_identity)
    TextView tvAutoIdentity;
    @BindView(R.id.tv_inTime)
    TextView tvInTime;
    @BindView(R.id.et_nowMileage)
    EditText etNowMileage;
    @BindView(R.id.tv_serviceType)
    RoundTextView tvServiceType;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_ignore)
    RoundTextView tvIgnore;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_lastMileage)
    LinearLayout llLastMileage;
    @BindView(R.id.ll_reclaim)
    LinearLayout llReclaim;
    @BindView(R.id.tv_reclaim)
    TextView tvReclaim;

    /**
     * Built in initData and filled from m; its tap listeners open member info and the car model
     * chooser.
     */
    private HeaderAutoBaseView headerAutoBaseView;
    /**
     * Customer record that is shown and submitted: first the intent extra, then replaced by the
     * server copy in admission_user_info, and updated in place by car-choice broadcasts.
     */
    private M_User m;
    /**
     * Service type ID from the picker; null until a choice is made, while the receive check only
     * tests the label text.
     */
    private String serviceID;
    /**
     * Read from INTENT_IS_ENTER with a default of false; when false, the ignore button acts as a
     * plain close.
     */
    private boolean isEnter;

    /**
     * Labels kept in the same order as ignoreReasonList, so a picker position picks the matching
     * reason.
     */
    private ArrayList<String> ignoreReasons = new ArrayList<>();
    /**
     * Labels kept in the same order as serviceTypeList, so the picker position also indexes the
     * matching ID.
     */
    private ArrayList<String> serviceTypes = new ArrayList<>();
    /**
     * Options returned by getCarIdentity; the choice dialog is offered only when this list holds
     * more than one entry.
     */
    private List<M_AutoIdentity> autoIdentityList = new ArrayList<>();
    /**
     * Selected identity, set to the first returned entry; while it is null, receive sends an empty
     * AutoIdentityDOID.
     */
    private M_AutoIdentity autoIdentity;

    List<M_ServiceType> serviceTypeList = new ArrayList<M_ServiceType>();
    private List<M_IgnoreReason> ignoreReasonList = new ArrayList<M_IgnoreReason>();

    /**
     * Car kind names in the same order as carTypeList; both are loaded on the first tap on the car
     * kind label.
     */
    private ArrayList<String> carType = new ArrayList<>();
    private List<M_Wash> carTypeList = new ArrayList<M_Wash>();
    /**
     * Empty until it is set from m or by the picker; sent as carKindID on receive.
     */
    private String carKindID = "";

    /**
     * Holds the one open VIN dialog so showAddVinDialog can dismiss it before opening another.
     */
    private Dialog addVinDialog;
    private ArrayList<ImageItem> images = null;
    /**
     * VIN sent on receive; set by the VIN check, by a car chosen with a VIN, or by dialog input.
     */
    private String mVin = "";
    /**
     * Last car handled from the choose-type broadcast, kept so an equal car arriving again is
     * skipped.
     */
    private M_Car car;
    /**
     * While true, the receive tap opens the VIN dialog instead of the confirmation; set by the VIN
     * check or by a duplicate-VIN reply, and cleared by VIN input or by a chosen car that carries
     * a VIN.
     */
    private boolean needAddVin = false;

    /**
     * Old-part handling selection, used only in the REPAIR module; stays empty unless a default
     * name matches or the user picks one.
     */
    private String oldPartWayID = "";
    private List<M_OldPartWay> oldPartWayList = new ArrayList<>();
    private ArrayList<String> oldPartWay = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_customer_detail_not_first);
    }

    @Override
    public void initData() {
        initImagePickerSingle(false);
        // initView and get_vin_isExists read m directly, so the launching intent has to carry
        // INTENT_M_USER.
        m = (M_User) getIntent().getSerializableExtra("INTENT_M_USER");
        isEnter = getIntent().getBooleanExtra("INTENT_IS_ENTER",false);

        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        // initView and initListener use this header, so it has to exist before they run.
        headerAutoBaseView.fillView("", llAutoBaseInfo);

        // Registers the two actions that handleReceiver reacts to.
        registerReceiver(new String[]{
                "BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS",
                "BROADCAST_EDIT_VIN_SUCCESS"});

        // The VIN check is asynchronous; needAddVin stays false until its reply arrives.
        get_vin_isExists();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("客户详情");
        // Relabels the ignore button to close, matching the tv_ignore branch of onViewClicked.
        if (!isEnter) tvIgnore.setText("关闭");
        llRight.setVisibility(View.VISIBLE);
        tvRight.setText("历史维修");
        tvRight.setTextColor(getResources().getColor(R.color.theme_orange));
        tvUserName.setText(m.getUserName());
        if(!StringUtil.isBlank(m.getTelephone())){
            etTelephone.setText(m.getTelephone());
        }
        // These fields come from the intent copy; with an admission ID, admission_user_info later
        // refreshes car kind, header and mileage from the server copy.
        tvInTime.setText(m.getInTime());

        carKindID = m.getCarKindID();
        if (!StringUtils.isBlank(carKindID)) {
            tvCarType.setText(m.getCarKindName());
        }

        // With an admission ID, the header and mileage are filled only after admission_user_info
        // replies; otherwise they come straight from the intent record, using the same mileage
        // rule.
        if(!StringUtil.isBlank(m.getAdmissionID())){
            admission_user_info();
        }else{
            headerAutoBaseView.setData(m);
            headerAutoBaseView.showRightArrow(true);
            headerAutoBaseView.showChooseCarType(m.getAutoModelsName());
            // Mileage is shown only when it is present and non-zero; for example "0" or a blank
            // value shows the placeholder and clears the time.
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

        // The BEAUTY module hides the last-mileage row and its divider.
        if(AppApplication.instance().moduleType == Constants.MODULE_TYPE.BEAUTY){
            line.setVisibility(View.GONE);
            llLastMileage.setVisibility(View.GONE);
        }

        // Identity options load in every module; the old-part row is shown and loaded only for
        // REPAIR.
        getCarIdentity();

        if(AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR){
            llReclaim.setVisibility(View.VISIBLE);
            get_oldPartWay();
        }
    }

    @Override
    public void initListener() {
        headerAutoBaseView.setOnClickListener(new HeaderAutoBaseView.OnClickListener() {
            @Override
            public void onClick() {
                // A tap on the header opens the member info for this customer's car.
                Intent intent = new Intent(mContext, MemberInfoActivity.class);
                intent.putExtra("INTENT_CAR_ID", m.getCarID());
                startActivity(intent);
            }
        });

        headerAutoBaseView.setOnChooseAutoTypeClickListener(new HeaderAutoBaseView.OnChooseAutoTypeClickListener() {
            @Override
            public void onChooseAutoTypeClick() {
                // The chosen model comes back through the BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS
                // broadcast, not through an activity result.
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
                // The search fires each time the text reaches exactly 11 characters, for example
                // on typing the 11th digit or pasting a full number; other lengths are not checked
                // here.
                if (s.toString().length() == 11) {
                    searchUserWithPhone();
                }
            }
        });
    }

    private void searchUserWithPhone() {
        // Looks up users by the typed phone; any hit clears the field unless the number equals the
        // customer's own phone, so keeping the current number passes.
        RepairManageLogic.search_phone_user_list(etTelephone.getText().toString(), new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(final Object responeBean) {
                APIM_UserList resulte = (APIM_UserList) responeBean;
                if (resulte.getUserList() != null
                        && !resulte.getUserList().isEmpty()
                        && !etTelephone.getText().toString().equals(m.getTelephone())) {
                    ToastUtil.showMessage("当前手机号已被使用，请填写其他手机号码");
                    // Clearing the text runs afterTextChanged again with length 0, which starts no
                    // new search.
                    etTelephone.setText("");
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    private void getCarIdentity() {
        // Loads identity options for the car within the logged-in user's organisation; the first
        // entry becomes the default.
        PublicManageLogic.get_car_identity(m.getCarID(),
                PreferencesHelper.userManager().getUserInfo().getOrganizeOID(),
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onSucceed(Object responeBean) {
                        APIM_AutoIdentityList apim = (APIM_AutoIdentityList) responeBean;
                        autoIdentityList = apim.getAutoIdentityList();
                        // An empty list leaves autoIdentity as it was, null on a first load.
                        if (autoIdentityList.isEmpty()) return;
                        autoIdentity = autoIdentityList.get(0);
                        tvAutoIdentity.setText(autoIdentity.getAgreementName());
                        // With more than one option, an edit icon is shown and a tap opens the
                        // choice dialog; a single option stays fixed.
                        if (autoIdentityList.size() > 1){
                            Drawable ritghtDrawable = getResources().getDrawable(R.mipmap.icon_edit_orange);
                            tvAutoIdentity.setCompoundDrawablesWithIntrinsicBounds(null,null,ritghtDrawable,null);
                            tvAutoIdentity.setCompoundDrawablePadding(4);
                        }
                    }

                    @Override
                    public void onFailed() {
                        ToastUtil.showNetErrorMessage();
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 获取服务类别列表
     */
    private void getServiceTypeList() {
        // Runs only while serviceTypeList is empty, on the first tap; on success the labels are
        // appended in list order and the picker opens at once.
        RepairManageLogic.service_type_list(new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object responeBean) {
                APIM_CommonParamList resulte = (APIM_CommonParamList) responeBean;
                serviceTypeList = resulte.getServiceTypeList();
                for (M_ServiceType serviceType : serviceTypeList) {
                    serviceTypes.add(serviceType.getServiceTypeName());

                }
                //服务类别选择器
                ShowServiceTypePickerView();
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    /**
     * 获取忽略原因列表
     */
    private void getIgnoreReasonList() {
        // Runs while ignoreReasonList is empty; on success the reason names are appended and the
        // picker opens at once, so one tap can lead straight to the ignore request.
        WashManageLogic.ignoreReason_list(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object responeBean) {
                APIM_IgnoreReasonList resulte = (APIM_IgnoreReasonList) responeBean;
                ignoreReasonList = resulte.getIgnoreReasonList();
                for (M_IgnoreReason ignoreReason : ignoreReasonList) {
                    ignoreReasons.add(ignoreReason.getIgnoreReasonName());
                }
                //忽略原因选择器
                ShowIgnoreReasonPickerView();
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    /**
     * 获取旧件方式列表
     */
    private void get_oldPartWay() {
        // Fills names and IDs in the same order so picker positions match oldPartWayList.
        PublicManageLogic.get_oldPartWay(new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object responeBean) {
                APIM_OldPartWayList apim = (APIM_OldPartWayList) responeBean;
                oldPartWayList = apim.getOldPartWayList();
                for (M_OldPartWay oldPartWay: oldPartWayList){
                    CustomerDetailNotFirstActivity.this.oldPartWay.add(oldPartWay.getOldPartWayName());

                    // 默认托修放弃
                    if ("托修放弃".equals(oldPartWay.getOldPartWayName())){
                        oldPartWayID = oldPartWay.getOldPartWayID();
                        tvReclaim.setText(oldPartWay.getOldPartWayName());
                    }
                }
            }

            // No toast on failure; oldPartWayID stays empty and the row keeps its current text.
            @Override
            public void onFailed() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取用户最新在店信息
     */
    private void admission_user_info(){
        // Fetches the customer's latest in-store record and uses it in place of m.
        RepairManageLogic.admission_user_info(m.getAdmissionID(), new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object responeBean) {
                APIM_User apimUser = (APIM_User) responeBean;
                M_User userInfo = apimUser.getUserInfo();
                // The admission ID is copied from the old record because the ignore and receive
                // calls send m.getAdmissionID().
                userInfo.setAdmissionID(m.getAdmissionID());
                // Only the admission ID is carried over from the old m; every other field now
                // comes from the server reply.
                m = userInfo;
                carKindID = m.getCarKindID();
                if (!StringUtils.isBlank(carKindID)) {
                    tvCarType.setText(m.getCarKindName());
                }
                headerAutoBaseView.setData(m);
                headerAutoBaseView.showRightArrow(true);
                headerAutoBaseView.showChooseCarType(m.getAutoModelsName());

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
            public void onStart() {
                showPd();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }
        });
    }

    /**
     * 获取车辆类别数据列表
     */
    private void user_car_kind() {
        // Uses a progress dialog that cannot be cancelled while the car kinds load.
        WashManageLogic.user_car_kind(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object responeBean) {
                APIM_WashList resulte = (APIM_WashList) responeBean;
                carTypeList = resulte.getCarKindList();
                for (M_Wash carKind : carTypeList) {
                    carType.add(carKind.getCarKindName());

                }
                // An empty reply shows a toast and no picker; carTypeList stays empty, so the next
                // tap tries the load again.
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
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    /**
     * 是否需要添加VIN
     */
    private void get_vin_isExists() {
        // Asks the server whether this car already has a VIN; it runs from initData and again
        // after BROADCAST_EDIT_VIN_SUCCESS.
        RepairManageLogic.get_vin_isExists(m.getCarID(), new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object responeBean) {
                CommonResult resulte = (CommonResult) responeBean;
                // needAddVin is set only when the check returns 2 and the module is REPAIR; any
                // other reply keeps the returned VIN as mVin, with null turned into an empty
                // string.
                if (resulte.getIsExists() == 2 && AppApplication.getApp().moduleType == Constants.MODULE_TYPE.REPAIR) {
                    needAddVin = true;
                } else {
                    needAddVin = false;
                    mVin = resulte.getVin();
                    if(mVin == null)mVin = "";
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 车辆类别选择器
     */
    private void showCarTypePickerView() {
        // The picker writes the chosen label into tvCarType itself; the callback only records the
        // ID at the same position.
        CommonDialog.showPickerView(mContext, carType, tvCarType, "请选择车辆类别", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                carKindID = carTypeList.get(position).getCarKindID();
            }
        });
    }

    /**
     * 服务类别选择器
     */
    private void ShowServiceTypePickerView() {
        // The picker sets tvServiceType's label, which is what the receive check compares against
        // the prompt text.
        CommonDialog.showPickerView(mContext, serviceTypes, tvServiceType, "请选择服务类别", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                serviceID = serviceTypeList.get(position).getServiceTypeID();
            }
        });
    }

    /**
     * 忽略原因选择器
     */
    private void ShowIgnoreReasonPickerView() {
        // No target view is passed; a choice sends the ignore request at once with the reason
        // name, without a confirmation step.
        CommonDialog.showPickerView(mContext, ignoreReasons, null, "请选择忽略原由",
                new CommonDialog.OnChooseCallback() {
                    @Override
                    public void onChooseCallback(int position) {
                        admission_user_ignore(ignoreReasons.get(position));
                    }
                });
    }

    /**
     * 选择车辆身份
     */
    private void showAutoIdentityDialog() {
        // The current autoIdentity is passed in as the selected entry; cancelling keeps the
        // earlier choice.
        CommonDialog.showChooseAutoIdentityDialog(mContext, autoIdentityList, autoIdentity, new CommonDialog.ChooseAutoIdentityCallback() {
            @Override
            public void onChoose(M_AutoIdentity bean) {
                autoIdentity = bean;
                tvAutoIdentity.setText(bean.getAgreementName());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void showOldPartWayPickerView(){
        // The label goes to tvReclaim and the matching ID, by position, goes to oldPartWayID.
        CommonDialog.showPickerView(mContext, oldPartWay, tvReclaim, "请选择旧件回收",
                new CommonDialog.OnChooseCallback() {
                    @Override
                    public void onChooseCallback(int position) {
                        oldPartWayID = oldPartWayList.get(position).getOldPartWayID();
                    }
                });
    }

    /**
     * 忽略客户
     *
     * @param ignoreReason 忽略原由
     */
    private void admission_user_ignore(String ignoreReason) {
        // On success it broadcasts close-input and ignore-success, then finishes; on failure it
        // shows a toast and the screen stays open.
        RepairManageLogic.admission_user_ignore(m.getAdmissionID(),
                ignoreReason, new HttpRequest.AutoCallback() {
                    @Override
                    public void onSucceed(Object responeBean) {
                        sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));
                        sendBroadcast(new Intent("BROADCAST_RECEIVE_IGNORE_SUCCESS"));
                        finish();
                    }

                    @Override
                    public void onFailed() {
                        ToastUtil.showNetErrorMessage();
                    }

                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onFinish() {
                        dismissPd();
                    }
                });
    }

    /**
     * 接待老客户
     */
    private void admission_old_user_receive() {
        // Car model IDs come from m, which the choose-type broadcast updates, while phone and
        // mileage are read from the inputs at send time.
        Map<String, String> params = new HashMap<>();
        params.put("serviceUserID", PreferencesHelper.userManager().getUserID());
        params.put("admissionID", m.getAdmissionID());
        params.put("plateNumber", m.getPlateNumber());
        params.put("serviceType", serviceID);
        params.put("nowMileage", etNowMileage.getText().toString());
        params.put("telephone", etTelephone.getText().toString());
        params.put("autoModelsOID", m.getAutoModelsOID());
        params.put("carSeriesID", m.getCarSeriesID());
        params.put("carTypeID", m.getCarTypeID());
        params.put("carKindID", carKindID);
        params.put("vin", mVin);
        // Sends an empty string when no identity was loaded.
        params.put("AutoIdentityDOID", autoIdentity == null ? "" : autoIdentity.getAutoIdentityDOID());
        params.put("oldPartWayID", oldPartWayID);
        HttpRequest.request(Urls.RepairManage + "admission_old_user_receive",
                params,
                new HttpRequest.HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        // The response body is parsed here; a body that does not parse leaves the
                        // screen unchanged with no message.
                        CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                        if (result == null) return;
                        // Status 1 means received: it broadcasts group creation with the
                        // appointment ID and plate, then close-input and receive-success, opens
                        // the customer detail for the new appointment and finishes.
                        if (result.getStatus() == 1) {
                            Intent intent = new Intent("BROADCAST_CREATE_GROUP");
                            intent.putExtra("appointID", result.getAppointID());
                            intent.putExtra("plateNo", CustomerDetailNotFirstActivity.this.m.getPlateNumber());
                            sendBroadcast(intent);
                            sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));
                            Intent detailIntent = new Intent(mContext, CustomerDetailMyCustomerActivity.class);
                            detailIntent.putExtra("INTENT_APPOINT_ID", result.getAppointID());
                            sendBroadcast(new Intent("BROADCAST_RECEIVE_SUCCESS"));
                            startActivity(detailIntent);
                            finish();
                        } else {
                            ToastUtil.showMessage(result.getInfo());

                            // A reply whose info contains "VIN重复" clears mVin and sets needAddVin,
                            // so the next receive tap opens an empty VIN dialog.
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
                    public void onStart(int what) {
                        showPd();
                    }

                    @Override
                    public void onFinish(int what) {
                        dismissPd();
                    }
                });
    }

    /**
     * OCR识别行驶证
     * @param imagePath 图片路径
     */
    private void ocr_vehicle(String imagePath) {
        // Sends the licence photo for OCR and passes the VIN it reads to the VIN dialog.
        HttpRequest.ocr_vehicle(mContext, imagePath, new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object responeBean) {
                M_Vehicle vehicle = (M_Vehicle) responeBean;
                // The plate read from the licence must equal the customer's plate with hyphens
                // removed; for example "A-12345" is compared as "A12345", and a mismatch shows a
                // toast and opens no dialog.
                if (!vehicle.getPlate_num().equals(m.getPlateNumber().replace("-", ""))) {
                    ToastUtil.showMessage("行驶证信息与当前车辆信息不符");
                    return;
                }
                showAddVinDialog(vehicle.getVin());
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    //接收广播
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Broadcasts with no action are dropped before the action checks.
        if (intent == null || StringUtils.isBlank(intent.getAction())) return;
        if ("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(intent.getAction())) {
            M_Car car = (M_Car) intent.getSerializableExtra("car");
            // A car equal to the last one handled returns early, so a repeated broadcast makes no
            // change.
            if (car == null || car.equals(this.car)) return;
            this.car = car;
            // A VIN that comes with the chosen car (read from the licence) replaces the current one
            // and no VIN is asked for any more; a car picked by hand has none and leaves mVin as
            // the VIN check or manual entry set it.
            if (!StringUtil.isBlank(this.car.getVin())) {
                mVin = this.car.getVin();
                needAddVin = false;
            }
            Log.e("CarTypeName===","==="+car.getCarTypeName());
            // Model IDs, picture and name go into m so that the header and the receive request
            // both use the new choice.
            m.setAutoModelsOID(this.car.getAutoModelsOID());
            m.setCarSeriesID(this.car.getCarSeriesID());
            m.setCarTypeID(this.car.getCarTypeID());
            m.setCarPic(this.car.getAutoModelsPic());
            m.setAutoModelsName(this.car.getAutoModelsName());
            // A type name of "其他" or an empty name clears the car note; any other name becomes the
            // note.
            if ("其他".equals(car.getCarTypeName()) || "".equals(car.getCarTypeName())){
                m.setCarNote("");
            }else{
                m.setCarNote(car.getCarTypeName());
            }
            headerAutoBaseView.setData(m);
        }

        if("BROADCAST_EDIT_VIN_SUCCESS".equals(intent.getAction())){
            // The VIN was changed elsewhere, so the server check runs again to refresh needAddVin
            // and mVin.
            get_vin_isExists();
        }
    }

    @OnClick({R.id.ll_back,
            R.id.tv_auto_identity,
            R.id.tv_carType,
            R.id.tv_ignore,
            R.id.tv_receptionUser,
            R.id.ll_right,
            R.id.tv_serviceType,
            R.id.ll_reclaim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.tv_auto_identity:
                // With one identity or none, the tap does nothing.
                if (autoIdentityList.size() > 1)
                    showAutoIdentityDialog();
                break;

            case R.id.tv_carType:
                // Car kinds load on the first tap; once they are loaded, later taps open the
                // picker directly.
                if (ListUtils.isEmpty(carTypeList)) {
                    user_car_kind();
                } else {
                    showCarTypePickerView();
                }
                break;
            case R.id.tv_ignore:
                // In close mode it broadcasts close-input and finishes without sending any ignore
                // request.
                if (!isEnter){
                    sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));
                    finish();
                    return;
                }
                if (ListUtils.isEmpty(ignoreReasonList)) {
                    getIgnoreReasonList();
                } else {
                    //忽略原因选择器
                    ShowIgnoreReasonPickerView();
                }
                break;
            case R.id.tv_receptionUser:
                // Checks run in order and the first failure shows a toast and returns: phone
                // length, mileage present and numeric, mileage not below the last one, model
                // chosen, car kind chosen when its row is visible, service type chosen.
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
                // Only a strictly smaller entry is rejected: with a last mileage of 12000, an
                // entry of 11500 opens a dialog that clears the field, while 12000 passes.
                if (Double.parseDouble(etNowMileage.getText().toString()) < m.getLastDriveMileage()) {
                    CommonDialog.showYesDialog(mContext, "当前里程数小于上次里程（"
                            + Convert.getNoDigitDistance(m.getLastDriveMileage())
                            + "km）请重新输入", "确认", new CommonDialog.OnYesCallback() {
                        @Override
                        public void onYesClick() {
                            etNowMileage.setText("");

                        }
                    });
                    return;
                }
                if (StringUtils.isBlank(m.getAutoModelsOID())) {
                    ToastUtil.showMessage("请选择车辆款型");
                    return;
                }
                // A car kind counts as chosen once the label no longer shows the prompt text; a
                // hidden label skips the check.
                if ("请选择车辆类别".equals(tvCarType.getText().toString())&&tvCarType.getVisibility() == View.VISIBLE) {
                    ToastUtil.showMessage("请选择车辆类别");
                    return;
                }
                if ("请选择服务类别".equals(tvServiceType.getText().toString())) {
                    ToastUtil.showMessage("请选择服务类别");
                    return;
                }

                // While a VIN is needed, this tap opens only the VIN dialog; the input handler
                // does not submit, so a second tap is needed to receive.
                if (needAddVin) {
                    showAddVinDialog("");
                } else {
                    CommonDialog.showYesOrNoDialog(mContext, "确认接待该客户？", "取消", "确认", new CommonDialog.OnYesCallback() {
                        @Override
                        public void onYesClick() {
                            admission_old_user_receive();
                        }
                    }, null);
                }
                break;
            case R.id.tv_serviceType:
                if (ListUtils.isEmpty(serviceTypeList)) {
                    getServiceTypeList();
                } else {
                    ShowServiceTypePickerView();
                }
                break;
            case R.id.ll_right:
                Intent intent = new Intent(mContext, RepairHistoryActivity.class);
                // Opens the repair history for this customer's car.
                intent.putExtra("INTENT_CAR_ID", m.getCarID());
                startActivity(intent);
                break;

            case R.id.ll_reclaim:
                showOldPartWayPickerView();
                break;
        }
    }

    /**
     * Keeps at most one VIN dialog; for example, when OCR returns while the manual dialog is open,
     * the old dialog is dismissed and the new one shows the scanned VIN.
     */
    private void showAddVinDialog(String vin) {
        if (addVinDialog != null) {
            addVinDialog.dismiss();
            addVinDialog = null;
        }

        addVinDialog = CommonDialog.showAddVinDialog(mContext, vin, new CommonDialog.OnSacnCallback() {
            @Override
            public void onScanClick() {
                // The scan path goes through the image picker, then onActivityResult, then
                // ocr_vehicle, and comes back here with the VIN it read.
                picOneWithViewFinder();
            }
        }, new CommonDialog.OnInputCallback() {
            @Override
            public void onInput(String vin) {
                // Saves the VIN and clears needAddVin but does not submit; reception still needs
                // another confirm tap.
                addVinDialog.dismiss();
                mVin = vin;
                needAddVin = false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only image picker results with REQUEST_CODE_SELECT are handled, and only the first
        // selected image is sent to OCR.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                String imgPath = images.get(0).path;
                ocr_vehicle(imgPath);
            }
        }
    }
}
