/*
 * Runs the screen where a staff user enrolls an already-known customer's vehicle into a membership
 * and submits it. initData and initView fill the header and customer fields from the M_User in the
 * intent, load the member's stored profile, and fetch pay ways, member kinds and the card-number
 * mode. Pickers, MemberMessageActivity results, EventBus events and a car-model broadcast then
 * update shared fields such as memberKind, mGift, mMemberUser and carKindID, and each change
 * re-runs checkIsCompleted to recolor the submit button. Submitting validates the form, then
 * uploads each local photo path in mMemberUser one after another, swapping in the returned URLs.
 * Only at the end of that chain does it send member_add_old, which on success broadcasts two
 * actions and closes the screen.
 */
package com.galremex.automobile.activity.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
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

import com.bigkoo.pickerview.TimePickerView;
import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.ChooseAutoTypeActivity;
import com.galremex.automobile.activity.representative.MemberInfoActivity;
import com.galremex.automobile.activity.representative.RepairHistoryActivity;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.CommonLogic;
import com.galremex.automobile.dao.MemberManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.dao.SaleManageLogic;
import com.galremex.automobile.dao.WashManageLogic;
import com.galremex.automobile.model.EventBusEvent;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_Gift;
import com.galremex.automobile.model.M_Member;
import com.galremex.automobile.model.M_MemberKind;
import com.galremex.automobile.model.M_PayWay;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.M_Wash;
import com.galremex.automobile.model.apimodel.APIM_MemberKindList;
import com.galremex.automobile.model.apimodel.APIM_PayWayList;
import com.galremex.automobile.model.apimodel.APIM_User;
import com.galremex.automobile.model.apimodel.APIM_UserList;
import com.galremex.automobile.model.apimodel.APIM_WashList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.DateTimeUtil;
import com.galremex.automobile.util.DateUtil;
import com.galremex.automobile.util.EventBusUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.HeaderAutoBaseView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员管理--会员详情--非首次
 *
 */
public class MemberDetailNotFirstActivity extends BaseActivity {
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Its text doubles as state: 未填入 blocks submission, while 部分填入 and 已填入 are set from
     * hasBlankStr after profile data comes back.
     */
    @BindView(R.id.tv_member_message)
    TextView tvMemberMessage;
    @BindView(R.id.tv_member_date)
    TextView tvMemberDate;
    @BindView(R.id.tv_member_type)
    TextView tvMemberType;
    @BindView(R.id.tv_member_time)
    TextView tvMemberTime;
    @BindView(R.id.tv_member_gift)
    TextView tvMemberGift;
    @BindView(R.id.tv_ledger)
    TextView tvLedger;
    @BindView(R.id.tv_inTime)
    TextView tvInTime;
    /**
     * Its text doubles as state: while it reads 请选择车辆类别, both checkIsCompleted and
     * memberAddNotFirst treat the car kind as unchosen.
     */
    @BindView(R.id.tv_carType)
    RoundTextView tvCarType;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    /**
     * Shows the server-assigned card number when memberCodeControl is "T"; etMemberNum below is
     * the editable field used when it is "F".
     */
    @BindView(R.id.tv_member_num)
    TextView tvMemberNum;
    /**
     * Submit button; checkIsCompleted only recolors it, and the real gate is the validation in
     * memberAddNotFirst.
     */
    @BindView(R.id.tv_dispatching)
    RoundTextView tvDispatching;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.rl_member_gift)
    RelativeLayout rlMemberGift;
    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;
    @BindView(R.id.et_member_num)
    EditText etMemberNum;
    @BindView(R.id.et_member_password)
    EditText etMemberPassword;
    @BindView(R.id.et_telephone)
    EditText etTelephone;

    /**
     * Customer and vehicle passed in through INTENT_M_USER; handleReceiver overwrites its
     * car-model fields, and it is sent with the submission.
     */
    private M_User mUser;
    /**
     * Member profile loaded by member_user_info, then replaced by MemberMessageActivity results or
     * M_User events; the upload chain rewrites its picture fields, so it must be non-null before
     * submitting.
     */
    private M_User mMemberUser;
    /**
     * Logged-in user's ID from preferences, sent as the first argument of member_add_old.
     */
    private String serviceUserID = "";
    /**
     * Preset while pay ways load to the entry named 结算单立账, then replaced by whatever the pay way
     * picker selects.
     */
    private String payWayID = "";
    /**
     * Written by the date picker, but the submission reads the start date from tvMemberDate
     * instead.
     */
    private String startDay = "";
    /**
     * Starts as mUser's car kind and is replaced by the car type picker.
     */
    private String carKindID = "";

    private TimePickerView pvTime;
    /**
     * Each model list pairs with the name list below it by index; the pickers show names and map
     * the chosen index back to the model list.
     */
    private List<M_PayWay> payWayList = new ArrayList<>();
    private List<M_MemberKind> memberKindList = new ArrayList<>();
    private List<M_Wash> carTypeList = new ArrayList<>();
    private ArrayList<String> payWays = new ArrayList<>();
    private ArrayList<String> memberKinds = new ArrayList<>();
    private ArrayList<String> carType = new ArrayList<>();
    /**
     * Null until a member kind is picked.
     */
    private M_MemberKind memberKind;
    /**
     * Set only by handleEvent when the gift screen posts an M_Gift.
     */
    private M_Gift mGift;
    private HeaderAutoBaseView headerAutoBaseView;
    /**
     * Last car applied from the model broadcast, kept so a repeated broadcast of an equal car is
     * ignored.
     */
    private M_Car car;
    /**
     * Card-number mode from member_code_control: "F" means the user types the number, "T" means
     * the server supplies it; empty until the request answers.
     */
    private String memberCodeControl = "";
    /**
     * Allows get_member_code to run once; it is cleared after a code arrives and set again when a
     * submission finishes.
     */
    private boolean isFirst = true;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_member_detail_not_first);
    }

    @Override
    public void initData() {
        // Reads the intent user and the logged-in user ID, and builds the header view before
        // initView calls setData on it.
        mUser = (M_User) getIntent().getSerializableExtra("INTENT_M_USER");
        serviceUserID = PreferencesHelper.userManager().getUserID();

        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("", llAutoBaseInfo);

        // Broadcasts with this action are handled in handleReceiver.
        registerReceiver(new String[]{"BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("客户详情");
        llRight.setVisibility(View.VISIBLE);
        tvRight.setText("历史记录");
        tvRight.setTextColor(ColorUtil.getColor(R.color.theme_orange));

        // The membership start date defaults to today until the date picker changes it.
        tvMemberDate.setText(DateUtil.now_yyyy_MM_dd());
        tvUserName.setText(PreferencesHelper.userManager().getUserInfo().getUserName());
        tvDepartment.setText("（" + PreferencesHelper.userManager().getUserInfo().getDivisionName() + "）");

        headerAutoBaseView.setData(mUser);
        headerAutoBaseView.showRightArrow(true);
        headerAutoBaseView.showChooseCarType(mUser.getAutoModelsName());

        // Customer fields are filled first; getList then starts the lookups the pickers need.
        setUserInfo();

        getList();
    }

    /**
     * 设置客户信息
     */
    private void setUserInfo() {
        // The telephone field is only prefilled when one is known, and the in-time is the current
        // moment; the network call fills mMemberUser.
        tvName.setText(mUser.getUserName());

        if (!StringUtils.isBlank(mUser.getTelephone())) {
            etTelephone.setText(mUser.getTelephone());
        }

        tvInTime.setText(DateUtil.now_yyyy_MM_dd_HH_mm_ss());

        carKindID = mUser.getCarKindID();
        if (!StringUtils.isBlank(carKindID)) {
            tvCarType.setText(mUser.getCarKindName());
        }

        MemberManageLogic.member_user_info(mUser, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_User apim_user = (APIM_User) object;
                mMemberUser = apim_user.getUserInfo();

                // Kept so that later profile edits returning a blank VIN can have it restored.
                originVin = mMemberUser.getVin();

                // Only picture values starting with http survive; anything else is cleared, so the
                // upload chain treats only paths added later on this device as files to send.
                String drivingLicensePic = mMemberUser.getDrivingLicensePic();
                if (!StringUtil.isBlank(drivingLicensePic) && !drivingLicensePic.startsWith("http")) {
                    mMemberUser.setDrivingLicensePic("");
                }
                String driverNumberPic = mMemberUser.getDriverNumberPic();
                if (!StringUtil.isBlank(driverNumberPic) && !driverNumberPic.startsWith("http")) {
                    mMemberUser.setDriverNumberPic("");
                }
                String drivingLicensePhoto = mMemberUser.getDrivingLicensePhoto();
                if (!StringUtil.isBlank(drivingLicensePhoto) && !drivingLicensePhoto.startsWith("http")) {
                    mMemberUser.setDrivingLicensePhoto("");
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
     * 请求列表
     */
    private void getList() {
        // Starts three independent requests without a progress dialog; each fills its own list,
        // and their replies may arrive in any order.
        SaleManageLogic.pay_way_list(mContext, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object object) {
                APIM_PayWayList mAPIM_payList = (APIM_PayWayList) object;
                payWayList = mAPIM_payList.getPayWayList();
                // Names are appended in payWayList order, keeping picker indexes aligned with
                // payWayList.
                for (M_PayWay payWay : payWayList) {
                    payWays.add(payWay.getPayWayName());

                    if ("结算单立账".equals(payWay.getPayWayName())) {
                        payWayID = payWay.getPayWayID();
                    }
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

        MemberManageLogic.member_kind_list(1, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object object) {
                APIM_MemberKindList memberKindList = (APIM_MemberKindList) object;
                MemberDetailNotFirstActivity.this.memberKindList = memberKindList.getMemberKindList();
                // Appends kind names in list order so the picker index matches memberKindList.
                for (int i = 0; i < MemberDetailNotFirstActivity.this.memberKindList.size(); i++) {
                    memberKinds.add(MemberDetailNotFirstActivity.this.memberKindList.get(i).getMemberKindName());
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

        MemberManageLogic.member_code_control(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object object) {
                CommonResult result = (CommonResult) object;
                memberCodeControl = result.getValue();
                // "F" shows the editable card field and hides the read-only one, "T" does the
                // reverse; any other value leaves both as the layout set them.
                if ("F".equals(memberCodeControl)) {
                    etMemberNum.setVisibility(View.VISIBLE);
                    tvMemberNum.setVisibility(View.GONE);
                } else if ("T".equals(memberCodeControl)) {
                    etMemberNum.setVisibility(View.GONE);
                    tvMemberNum.setVisibility(View.VISIBLE);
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

    @Override
    public void initListener() {
        headerAutoBaseView.setOnClickListener(new HeaderAutoBaseView.OnClickListener() {
            @Override
            public void onClick() {
                // Tapping the header opens MemberInfoActivity for the customer's car.
                Intent intent = new Intent(mContext, MemberInfoActivity.class);
                intent.putExtra("INTENT_CAR_ID", mUser.getCarID());
                startActivity(intent);
            }
        });

        headerAutoBaseView.setOnChooseAutoTypeClickListener(new HeaderAutoBaseView.OnChooseAutoTypeClickListener() {
            @Override
            public void onChooseAutoTypeClick() {
                //START ACTIVITY
                Intent intent = new Intent(mContext, ChooseAutoTypeActivity.class);
                // Opens the model chooser keyed by the plate number.
                intent.putExtra("INTENT_PLATE_NUMBER", mUser.getPlateNumber());
                startActivity(intent);
            }
        });

        etMemberNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any card-number edit re-evaluates the submit button color.
                checkIsCompleted();
            }
        });
        // While a finger is down or moving on the note field the parent is asked not to intercept
        // touches, so the note can scroll inside a scrolling parent; returning false lets the
        // EditText still handle the event.
        etNote.setOnTouchListener((view, motionEvent) -> {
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
                // Exactly 11 characters triggers the duplicate-phone check, which recolors the
                // button itself; any other length only recolors.
                if (s.toString().length() == 11) {
                    //查询是否还有其他客户已使用过该手机号
                    searchUserWithPhone();
                } else {
                    checkIsCompleted();
                }
            }
        });
    }

    /**
     * 查询手机号
     */
    private void searchUserWithPhone() {
        // Looks up customers who already use the entered phone and keeps or rejects the number
        // based on the reply.
        RepairManageLogic.search_phone_user_list(etTelephone.getText().toString(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_UserList apim_userList = (APIM_UserList) object;
                // No match copies the phone into the loaded profile. A match is accepted only when
                // the number equals mUser's own phone; otherwise the field is cleared, which fires
                // the watcher again with length 0.
                if (apim_userList.getUserList() == null
                        || apim_userList.getUserList().isEmpty()) {
                    //无其他人使用手机号
                    if (mMemberUser != null) {
                        mMemberUser.setTelephone(etTelephone.getText().toString());
                    }
                } else {
                    //已有客户使用当前手机号
                    if (!etTelephone.getText().toString().equals(mUser.getTelephone())) {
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

    /**
     * 车辆类别
     */
    private void user_car_kind() {
        // Fetched on the first car type tap; names are appended in list order, and the picker
        // opens only when at least one kind came back.
        WashManageLogic.user_car_kind(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_WashList apim_washList = (APIM_WashList) object;
                carTypeList = apim_washList.getCarKindList();
                for (M_Wash carKind : carTypeList) {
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

    /**
     * 判断是否已填写完成
     */
    private void checkIsCompleted() {
        // Only changes colors: the button turns gray if any required part is missing and
        // theme-colored otherwise. The card number counts as present if either card field has
        // text. Example: a 10-digit phone keeps it gray even when everything else is filled.
        if ("请选择".equals(tvMemberType.getText().toString())
                || (StringUtils.isBlank(etMemberNum.getText().toString())
                && StringUtils.isBlank(tvMemberNum.getText().toString()))
                || "未填入".equals(tvMemberMessage.getText().toString())
                || "未选择".equals(tvMemberGift.getText().toString())
                || etTelephone.getText().toString().length() != 11
                || "请选择车辆类别".equals(tvCarType.getText().toString())
                || StringUtils.isBlank(mUser.getAutoModelsOID())) {
            tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
            tvDispatching.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
            tvDispatching.setTextColor(getResources().getColor(R.color.font_black_2f));
        }
    }

    /**
     * 办理新卡提交
     */
    private void memberAddNotFirst() {
        // Checks run in this order and stop at the first failure with a toast; only a form passing
        // all of them starts the upload chain.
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
        if ("请选择".equals(tvMemberType.getText().toString())) {
            ToastUtil.showMessage("请选择会员类别");
            return;
        }
        if (StringUtils.isBlank(etMemberNum.getText().toString())
                && StringUtils.isBlank(tvMemberNum.getText().toString())) {
            ToastUtil.showMessage("请填写会员卡号");
            return;
        }
        if ("未填入".equals(tvMemberMessage.getText().toString())) {
            ToastUtil.showMessage("请填入会员资料");
            return;
        }
        if ("未选择".equals(tvMemberGift.getText().toString())) {
            ToastUtil.showMessage("请选择赠品");
            return;
        }

        // Submission goes through the photo upload chain, whose last step calls member_add_old.
        uploadDrivingLicensePic();
    }

    //照片上传
    private void uploadDrivingLicensePic() {
        // First link of the chain: driving license picture, driver number picture, license photo,
        // car picture, business insurance picture, force insurance picture, then submission. Each
        // step uploads its value only when it names an existing file, and otherwise moves to the
        // next step.
        String drivingLicensePic = mMemberUser.getDrivingLicensePic();
        if (!StringUtil.isBlank(drivingLicensePic)) {
            File file = new File(drivingLicensePic);
            if (file.exists()) {

                // On success the returned URL replaces the local path and the step runs again; it
                // moves on once the value no longer names an existing file.
                CommonLogic.uploadPic(drivingLicensePic, true, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object object) {
                        CommonResult result = (CommonResult) object;
                        mMemberUser.setDrivingLicensePic(result.getUrl());
                        uploadDrivingLicensePic();
                    }

                    @Override
                    public void onFailed() {
                        // A failed upload ends the chain here, so nothing is submitted.
                        dismissPd();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            } else {
                // A value that is not an existing file, such as a URL already on the server, is
                // skipped.
                uploadDriverNumberPic();
            }
        } else {
            uploadDriverNumberPic();
        }
    }

    private void uploadDriverNumberPic() {
        String driverNumberPic = mMemberUser.getDriverNumberPic();
        if (!StringUtil.isBlank(driverNumberPic)) {
            File file = new File(driverNumberPic);
            if (file.exists()) {

                CommonLogic.uploadPic(driverNumberPic, true, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object object) {
                        CommonResult result = (CommonResult) object;
                        mMemberUser.setDriverNumberPic(result.getUrl());
                        uploadDriverNumberPic();
                    }

                    @Override
                    public void onFailed() {
                        dismissPd();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            } else {
                uploadDrivingLicensePhoto();
            }
        } else {
            uploadDrivingLicensePhoto();
        }
    }

    private void uploadDrivingLicensePhoto() {
        String drivingLicensePhoto = mMemberUser.getDrivingLicensePhoto();
        if (!StringUtil.isBlank(drivingLicensePhoto)) {
            File file = new File(drivingLicensePhoto);
            if (file.exists()) {

                CommonLogic.uploadPic(drivingLicensePhoto, true, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object object) {
                        CommonResult result = (CommonResult) object;
                        mMemberUser.setDrivingLicensePhoto(result.getUrl());
                        uploadDrivingLicensePhoto();
                    }

                    @Override
                    public void onFailed() {
                        dismissPd();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            } else {
                uploadCarPic();
            }
        } else {
            uploadCarPic();
        }
    }

    private void uploadCarPic() {
        String carPic = mMemberUser.getCarPic();
        if (!StringUtil.isBlank(carPic)) {
            File file = new File(carPic);
            if (file.exists()) {

                CommonLogic.uploadPic(carPic, true, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object object) {
                        CommonResult result = (CommonResult) object;
                        mMemberUser.setCarPic(result.getUrl());
                        uploadCarPic();
                    }

                    @Override
                    public void onFailed() {
                        // From this step on, a failed upload also shows the network error toast
                        // before the chain stops.
                        ToastUtil.showNetErrorMessage();
                        dismissPd();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            } else {
                uploadInsurancePic();
            }
        } else {
            uploadInsurancePic();
        }
    }

    private void uploadInsurancePic() {
        String businessInsurancePic = mMemberUser.getBusinessInsurancePic();
        if (!StringUtil.isBlank(businessInsurancePic)) {
            File file = new File(businessInsurancePic);
            if (file.exists()) {

                CommonLogic.uploadPic(businessInsurancePic, true, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object object) {
                        CommonResult result = (CommonResult) object;
                        mMemberUser.setBusinessInsurancePic(result.getUrl());
                        uploadInsurancePic();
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
            } else {
                uploadForceInsurancePic();
            }
        } else {
            uploadForceInsurancePic();
        }
    }

    private void uploadForceInsurancePic() {
        String forceInsurancePic = mMemberUser.getForceInsurancePic();
        if (!StringUtil.isBlank(forceInsurancePic)) {
            File file = new File(forceInsurancePic);
            if (file.exists()) {

                CommonLogic.uploadPic(forceInsurancePic, true, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object object) {
                        CommonResult result = (CommonResult) object;
                        mMemberUser.setForceInsurancePic(result.getUrl());
                        uploadForceInsurancePic();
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
            } else {
                // Last picture step done; the member record is submitted.
                member_add_old();
            }
        } else {
            member_add_old();
        }
    }

    private void member_add_old() {
        // Builds the submission from the form. The card number comes from whichever card field is
        // visible, so in "T" mode it is the server-assigned code in tvMemberNum.
        M_Member member = new M_Member();
        member.setPlateNumber(mUser.getPlateNumber());
        member.setInTime(tvInTime.getText().toString());
        member.setPayWayID(payWayID);
        member.setMemberCode(etMemberNum.getVisibility() == View.VISIBLE ? etMemberNum.getText().toString() : tvMemberNum.getText().toString());
        member.setStartDay(tvMemberDate.getText().toString());
        member.setPassword(etMemberPassword.getText().toString());
        member.setRemark(etNote.getText().toString());

        // Sends the chosen member kind, customer, form data, selected gift ID, uploaded profile
        // and car kind together.
        MemberManageLogic.member_add_old(serviceUserID, memberKind, mUser, member, mGift.getGiftID(), mMemberUser, carKindID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                // Two broadcasts notify other screens before this one closes.
                sendBroadcast(new Intent("BROADCAST_BILLING_SUCCESS"));
                sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));
                finish();
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the next member kind pick fetches a card code
                // again.
                isFirst = true;
                dismissPd();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and registers for handleEvent.
        ButterKnife.bind(this);
        EventBusUtil.register(this);
    }

    @OnClick({R.id.ll_back, R.id.ll_right, R.id.tv_member_message, R.id.tv_member_type,
            R.id.tv_carType, R.id.tv_member_date, R.id.tv_member_gift, R.id.tv_ledger, R.id.tv_dispatching})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回
                finish();
                break;
            case R.id.ll_right://历史记录
                Intent historyIntent = new Intent(mContext, RepairHistoryActivity.class);
                historyIntent.putExtra("INTENT_CAR_ID", mUser.getCarID());
                startActivity(historyIntent);
                break;
            case R.id.tv_member_message://添加资料
                // A full 11-digit phone is needed before opening the profile screen. The existing
                // profile is passed only once data has been filled, and the result returns through
                // onActivityResult with REQ_MESSAGE.
                if (etTelephone.getText().toString().length() < 11) {
                    ToastUtil.showMessage("请输入正确的联系方式");
                    return;
                }
                Intent intent = new Intent(mContext, MemberMessageActivity.class);

                if (!"未填入".equals(tvMemberMessage.getText().toString())) {
                    intent.putExtra("INTENT_USER", mMemberUser);
                }
                intent.putExtra("INTENT_NAME", tvName.getText().toString());
                intent.putExtra("INTENT_TELEPHONE", etTelephone.getText().toString());
                intent.putExtra("INTENT_PLATE_NUMBER", mUser.getPlateNumber());
                startActivityForResult(intent, REQ_MESSAGE);
                break;
            case R.id.tv_member_type://会员类别
                showMemberKindPickerView();
                break;
            case R.id.tv_carType://请选择车辆类别
                // Car kinds are fetched only on the first tap; later taps reuse the loaded list.
                if (ListUtils.isEmpty(carTypeList)) {
                    user_car_kind();
                } else {
                    showCarTypePickerView();
                }
                break;
            case R.id.tv_member_date://开始日期
                showBeginDatePicker();
                break;
            case R.id.tv_ledger://立账方式
                showPayWayPickerView();
                break;
            case R.id.tv_member_gift://选择赠品
                // The gift screen receives user type 1, the chosen kind's ID and the current gift;
                // a selection comes back through handleEvent as an M_Gift.
                Intent giftIntent = new Intent(mContext, MemberGiftActivity.class);
                giftIntent.putExtra("INTENT_USER_TYPE", 1);
                giftIntent.putExtra("INTENT_MEMBER_KIND_ID", memberKind.getMemberKindID());
                giftIntent.putExtra("INTENT_GIFT", mGift);
                startActivity(giftIntent);
                break;
            case R.id.tv_dispatching://办理新卡提交
                memberAddNotFirst();
                break;
        }
    }

    private void showCarTypePickerView() {
        CommonDialog.showPickerView(mContext, carType, tvCarType, "请选择车辆类别", i -> {
            // The picked index maps into carTypeList because carType was filled in the same order.
            carKindID = carTypeList.get(i).getCarKindID();
            checkIsCompleted();
        });
    }

    private void showPayWayPickerView() {
        CommonDialog.showPickerView(mContext, payWays, tvLedger, "请选择立账方式", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int option) {
                // Replaces the preset 结算单立账 default with the chosen pay way.
                payWayID = payWayList.get(option).getPayWayID();
            }
        });
    }

    private void showMemberKindPickerView() {
        CommonDialog.showPickerView(mContext, memberKinds, tvMemberType, "请选择会员类别", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int options) {
                // Builds the period label from the number and unit: 1 is 年, 2 is 月, 3 is 日, so a
                // period of 3 with unit 2 shows 3月. Any other unit shows the bare number.
                memberKind = memberKindList.get(options);
                String time = String.valueOf(memberKind.getMemberPeriod());
                switch (memberKind.getMemberPeriodUnit()) {
                    case 1:
                        time = time + "年";
                        break;
                    case 2:
                        time = time + "月";
                        break;
                    case 3:
                        time = time + "日";
                        break;
                }

                // A new kind clears the typed card number and resets the gift label to 未选择, so a
                // gift must be chosen again for this kind.
                etMemberNum.setText("");
                tvMemberTime.setText(time);
                rlMemberGift.setVisibility(View.VISIBLE);
                tvMemberGift.setText("未选择");
                tvMemberGift.setTextColor(getResources().getColor(R.color.font_red_f00c1c));

                // In "F" mode the user types the number, so only the button is recolored. In "T"
                // mode a code is fetched only while isFirst is set; later picks keep the code
                // already shown.
                if ("F".equals(memberCodeControl)) {
                    checkIsCompleted();
                } else if ("T".equals(memberCodeControl) && isFirst) {
                    MemberManageLogic.get_member_code(new HttpRequest.AutoCallback() {
                        @Override
                        public void onStart() {
                            showNoCancelPd();
                        }

                        @Override
                        public void onSucceed(Object object) {
                            CommonResult result = (CommonResult) object;
                            tvMemberNum.setText(result.getMemberCode());

                            isFirst = false;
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
            }
        });
    }

    /**
     * 选择开始日期
     */
    private void showBeginDatePicker() {
        // Date.getYear returns the year minus 1900, so the range runs from today to 31 December of
        // the year two years ahead; month 11 is December because Calendar months count from 0.
        // Example: in year Y the last selectable day is 31 December of Y+2.
        Date date = new Date();
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(date.getYear() + 1900, date.getMonth(), date.getDate());
        Calendar endDate = Calendar.getInstance();
        endDate.set(date.getYear() + 1902, 11, 31);

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only year, month and day are shown, and the chosen date becomes the start date
                // text used at submission.
                startDay = DateTimeUtil.getFormatDate(date);
                tvMemberDate.setText(startDay);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("选择开始日期")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isDialog(false)
                .build();

        pvTime.show();

    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Handles the registered car-model broadcast: copies the chosen car's model, series, type
        // and picture into mUser and refreshes the header.
        if (intent != null && !StringUtils.isBlank(intent.getAction())) {
            if ("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(intent.getAction())) {
                M_Car car = (M_Car) intent.getSerializableExtra("car");
                // A missing car, or one equal to the car already applied, changes nothing.
                if (car == null || car.equals(this.car)) {
                    return;
                }

                this.car = car;
                Log.e("CarTypeName===", "===" + this.car.getCarTypeName());
                mUser.setAutoModelsOID(this.car.getAutoModelsOID());
                mUser.setCarSeriesID(this.car.getCarSeriesID());
                mUser.setCarTypeID(this.car.getCarTypeID());
                mUser.setCarPic(this.car.getAutoModelsPic());
                mUser.setAutoModelsName(this.car.getAutoModelsName());
                // The car note takes the type name, except when that name is 其他 or empty, when the
                // note is left empty.
                if ("其他".equals(this.car.getCarTypeName()) || "".equals(this.car.getCarTypeName())) {
                    mUser.setCarNote("");
                } else {
                    mUser.setCarNote(this.car.getCarTypeName());
                }

                headerAutoBaseView.setData(mUser);
                checkIsCompleted();
            }
        }
    }

    /**
     * Request code for MemberMessageActivity, matched in onActivityResult.
     */
    public static final int REQ_MESSAGE = 1;
    /**
     * VIN from the loaded profile, used to fill a blank VIN in profiles returned later.
     */
    private String originVin = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled profile screen leaves the current profile untouched.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQ_MESSAGE:
                mMemberUser = (M_User) data.getSerializableExtra("User");

                // A returned profile with a blank VIN gets the originally loaded VIN back.
                if (StringUtil.isBlank(mMemberUser.getVin()) && !StringUtil.isBlank(originVin)) {
                    mMemberUser.setVin(originVin);
                }
                // Marks the profile as partly or fully filled, which also clears the 未填入 block on
                // submission.
                tvMemberMessage.setText(hasBlankStr(mMemberUser) ? "部分填入" : "已填入");
                checkIsCompleted();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusEvent event) {
        // Gift and profile events are checked separately; a gift marks the gift part complete.
        if (event.getData() instanceof M_Gift) {
            mGift = (M_Gift) event.getData();
            tvMemberGift.setText("已选择");
            tvMemberGift.setTextColor(getResources().getColor(R.color.font_orange_ff9000));
            checkIsCompleted();
        }

        if (event.getData() instanceof M_User) {
            // Here the VIN to restore comes from the profile being replaced rather than from
            // originVin.
            String tempOriginVin = mMemberUser.getVin();
            mMemberUser = (M_User) event.getData();

            if (StringUtil.isBlank(mMemberUser.getVin()) && !StringUtil.isBlank(tempOriginVin)) {
                mMemberUser.setVin(tempOriginVin);
            }
            tvMemberMessage.setText(hasBlankStr(mMemberUser) ? "部分填入" : "已填入");
            checkIsCompleted();
        }
    }

    /**
     * 存在任意必填项为空
     */
    private boolean hasBlankStr(M_User user) {
        // Returns true when any of the listed required profile values is blank.
        boolean result = StringUtil.hasBlankString(
                user.getUserName(),
                user.getSex(),
                user.getNation(),
                user.getTelephone(),
                user.getSpareTel(),
                user.getDriverNumberPic(),
                user.getDrivingLicensePic(),
                user.getDrivingLicensePhoto(),
                user.getInspectionTime(),
                user.getForceInsuranceCompanyID(),
                user.getForceInsuranceTime(),
                user.getCarPic(),
                user.getForceInsurancePic()
        );

        //商业险：未选公司，或选了公司但缺时间或照片
        boolean businessInsurance = StringUtil.isBlank(user.getBusinessInsuranceCompanyID())
                || (!user.getBusinessInsuranceCompanyID().equals("00000000-0000-0000-0000-000000000000")
                && (StringUtil.isBlank(user.getBusinessInsuranceTime()) || StringUtil.isBlank(user.getBusinessInsurancePic())));

        return result || businessInsurance;
    }
}
