/*
 * Renews an existing member's card. The screen starts from the M_User passed in the intent,
 * fetches that member's detail record, and loads the pay ways, member kinds and car kinds used by
 * its pickers. Choices come back from other screens by two routes: a broadcast brings the chosen
 * car model into handleReceiver, and the event bus brings a chosen gift or an edited M_User into
 * handleEvent. checkIsCompleted only recolours the dispatch button; the blocking checks run in
 * memberAddNotFirst. Those checks start a fixed chain of photo uploads that ends in memberRenew,
 * which submits the renewal and closes the screen.
 */
package com.galremex.automobile.activity.member;

import android.content.Context;
import android.content.Intent;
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
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员续费
 */

public class MemberDetailRenewActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    /**
     * The read-only tvMemberNum and the editable etMemberNum are a pair, and getList shows one of
     * them based on the server's card-number mode. Validation accepts text in either one, and
     * memberRenew reads whichever is visible.
     */
    @BindView(R.id.tv_member_num)
    TextView tvMemberNum;
    @BindView(R.id.et_member_num)
    EditText etMemberNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_member_date)
    TextView tvMemberDate;
    @BindView(R.id.tv_member_time)
    TextView tvMemberTime;
    @BindView(R.id.tv_carType)
    RoundTextView tvCarType;
    @BindView(R.id.tv_ledger)
    TextView tvLedger;
    @BindView(R.id.tv_member_type)
    TextView tvMemberType;
    @BindView(R.id.tv_member_gift)
    TextView tvMemberGift;
    @BindView(R.id.tv_dispatching)
    RoundTextView tvDispatching;
    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;
    @BindView(R.id.tv_inTime)
    TextView tvInTime;
    @BindView(R.id.tv_member_message)
    TextView tvMemberMessage;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.et_member_password)
    EditText etMemberPassword;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.rl_member_gift)
    RelativeLayout rlMemberGift;

    /**
     * Header block that shows mUser's vehicle. Tapping it opens the member info screen, and its
     * arrow opens the car-model chooser.
     */
    private HeaderAutoBaseView headerAutoBaseView;

    /**
     * mUser comes from the intent and holds the plate, car and model fields that handleReceiver
     * updates. mMemberUser is the server's detail record (or the version edited on the member
     * message screen), and its photo paths drive the upload chain. It stays null until
     * member_user_info succeeds.
     */
    private M_User mUser, mMemberUser; // 车辆信息
    /**
     * Last car model taken from a broadcast, kept so that a repeat broadcast of an equal car is
     * ignored.
     */
    private M_Car car; // 当前所选的车型
    /**
     * payWayID starts empty and is preset by getList to the pay way named "结算单立账" if the server
     * returns one. carKindID starts from mUser and is replaced when the car-kind picker is used.
     */
    private String serviceUserID = "", payWayID = "", startDay = "", carKindID = "";
    private List<M_PayWay> payWayList = new ArrayList<>();
    /**
     * memberKindList is filled from the server, and memberKinds holds its names in the same order,
     * so a picker index chosen in memberKinds maps directly onto memberKindList.
     */
    private List<M_MemberKind> memberKindList = new ArrayList<>();
    /**
     * carTypeList stays empty until the car-kind field is first tapped, which is what makes
     * onViewClicked load it lazily. carType holds its names in the same order.
     */
    private List<M_Wash> carTypeList = new ArrayList<>();
    private ArrayList<String> payWays = new ArrayList<>(), memberKinds = new ArrayList<>();
    private ArrayList<String> carType = new ArrayList<>();
    /**
     * Stays null until a kind is picked. The gift row is only made visible once this is set, which
     * is why the gift click can read its ID.
     */
    private M_MemberKind memberKind; // 当前所选的会员类别
    /**
     * Set only from an event-bus M_Gift. memberRenew reads its ID, so submission relies on the
     * "未选择" gift check having passed first.
     */
    private M_Gift mGift; // 当前选择的赠品

    /**
     * Request codes passed to startActivityForResult for the gift and member-message screens.
     */
    private final static int REQ_EDIT_GIFT = 288; // 修改赠品
    private final static int REQ_EDIT_MESSAGE = 304; // 修改会员资料
    /**
     * Stays "F" until member_info_control returns, and also if that request fails. Only "T" turns
     * on the licence photo checks in memberAddNotFirst.
     */
    private String valueControl = "F"; //常规会员续费交车时是否填写完整用户信息
    /**
     * Empty until member_code_control answers. With a value other than "F" or "T", getList leaves
     * both number views as the layout set them.
     */
    private String memberCodeControl = "";  //会员卡号是否手动输入(F手动；T自动)

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_member_detail_renew);
    }

    @Override
    public void initData() {
        // The intent must carry INTENT_M_USER, because startDay and most later steps read mUser
        // without a null check.
        mUser = (M_User) getIntent().getSerializableExtra("INTENT_M_USER"); // 车辆信息
        startDay = mUser.getStartDay(); // 会员卡开始时间
        serviceUserID = PreferencesHelper.userManager().getUserID();

        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("", llAutoBaseInfo);

        // Fetches valueControl early, so the photo rule is known before the user can reach the
        // dispatch button.
        member_info_control();

        // Registers for the broadcast sent back after a car model is chosen; handleReceiver
        // consumes it.
        registerReceiver(new String[]{"BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("客户详情");
        llRight.setVisibility(View.VISIBLE);
        tvRight.setText("历史记录");
        tvRight.setTextColor(ColorUtil.getColor(R.color.theme_orange));

        tvMemberDate.setText(startDay);
        // The service person shown is the logged-in user from preferences, matching serviceUserID
        // sent with the renewal.
        tvUserName.setText(PreferencesHelper.userManager().getUserInfo().getUserName());
        tvDepartment.setText("（" + PreferencesHelper.userManager().getUserInfo().getDivisionName() + "）");

        headerAutoBaseView.setData(mUser);
        headerAutoBaseView.showRightArrow(true);
        // Shows mUser's current model name in the header's chooser.
        headerAutoBaseView.showChooseCarType(mUser.getAutoModelsName());

        setUserInfo();
        getList(); // 请求立账方式、会员类别及会员卡号输入方式
    }

    private void setUserInfo() {
        tvName.setText(mUser.getUserName());
        if (!StringUtils.isBlank(mUser.getTelephone()))
            etTelephone.setText(mUser.getTelephone());

        // In-time is stamped once when the screen opens, and memberRenew sends this displayed text
        // unchanged.
        tvInTime.setText(DateUtil.now_yyyy_MM_dd_HH_mm_ss());

        carKindID = mUser.getCarKindID();
        // A blank car kind leaves tvCarType on its layout text. checkIsCompleted and
        // memberAddNotFirst treat the text "请选择车辆类别" as not chosen.
        if (!StringUtils.isBlank(carKindID)) // 车辆类别名称不为空就赋值
            tvCarType.setText(mUser.getCarKindName());

        // Loads the member's full detail record, which later feeds the member message screen and
        // the upload chain.
        MemberManageLogic.member_user_info(mUser, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_User apiM_user = (APIM_User) data;

                mMemberUser = apiM_user.getUserInfo();
                String drivingLicensePic = mMemberUser.getDrivingLicensePic();
                // Each of these three photo fields that is neither blank nor an http address is
                // cleared. Afterwards each one is blank or a URL, so the upload chain only sends
                // files the user picks later on this device.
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

    private void getList() {
        // The three requests below are sent without waiting for one another. Each fills its own
        // lists or views independently when it succeeds.
        SaleManageLogic.pay_way_list(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object data) {
                APIM_PayWayList result = (APIM_PayWayList) data;
                payWayList = result.getPayWayList();
                // Names are appended to payWays in list order, keeping picker indexes aligned with
                // payWayList. If several entries share the settlement name, the last one's ID is
                // kept.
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
        // Requests member kinds with the argument 2, the same value this screen passes as
        // INTENT_USER_TYPE to the gift screen.
        MemberManageLogic.member_kind_list(2, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object data) {
                APIM_MemberKindList result = (APIM_MemberKindList) data;
                memberKindList = result.getMemberKindList();
                for (int i = 0; i < memberKindList.size(); i++) {
                    M_MemberKind model = memberKindList.get(i);
                    memberKinds.add(model.getMemberKindName());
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
        // 获取会员卡号是否手动输入
        MemberManageLogic.member_code_control(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object data) {
                CommonResult result = (CommonResult) data;

                memberCodeControl = result.getValue();
                // "F" means the operator types the card number, and "T" means the existing code is
                // shown read-only (it is filled in when a member kind is picked).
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
                // Opens the member info screen for this car; nothing is read back from it here.
                Intent intent = new Intent(mContext, MemberInfoActivity.class);
                intent.putExtra("INTENT_CAR_ID", mUser.getCarID());
                startActivity(intent);
            }
        });
        headerAutoBaseView.setOnChooseAutoTypeClickListener(new HeaderAutoBaseView.OnChooseAutoTypeClickListener() {
            @Override
            public void onChooseAutoTypeClick() {//选择车型
                // The chosen model does not come back as an activity result. It arrives as the
                // BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS broadcast handled in handleReceiver.
                Intent intent = new Intent(mContext, ChooseAutoTypeActivity.class);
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
                checkIsCompleted();
            }
        });
        //解决ScrollView 嵌套 EditText 无法滑动问题
        etNote.setOnTouchListener((v, event) -> {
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
                // At exactly 11 characters the number is checked on the server first, and
                // searchUserWithPhone recolours the button once it succeeds. For any other length
                // the button is recoloured at once, which with this rule shows as incomplete.
                if (s.toString().length() == 11) {
                    searchUserWithPhone();
                } else {
                    checkIsCompleted();
                }
            }
        });
    }

    /**
     * Only sets the dispatch button's colours to show readiness; it never blocks a tap. Each
     * condition reads the displayed placeholder texts rather than the backing fields. For example,
     * picking a member kind resets the gift text to "未选择", so the button turns grey until a new
     * gift arrives through handleEvent.
     */
    private void checkIsCompleted() {
        // 会员类别 不为空且请选择
        // (会员卡号 不为空或手机卡号不为空)
        // 会员赠品 不为空且未选择
        // 手机号码 长度为11
        // 所属车型名称不为空
        // 所属车辆车型编号不为空也即选择车型后才变蓝,调派按钮显示蓝色
        if (!"请选择".equals(tvMemberType.getText().toString())
                && (!StringUtils.isBlank(etMemberNum.getText().toString())
                || !StringUtils.isBlank(tvMemberNum.getText().toString()))
                && !"未选择".equals(tvMemberGift.getText().toString())
                && etTelephone.getText().toString().length() == 11
                && !"请选择车辆类别".equals(tvCarType.getText().toString())
                && !StringUtils.isBlank(mUser.getAutoModelsOID())) {
            tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
            tvDispatching.setTextColor(getResources().getColor(R.color.font_black_2f));
        } else {
            tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
            tvDispatching.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 点击调派按钮续费
     */
    private void memberAddNotFirst() {
        // These checks repeat the readiness rules and add the photo rule; the first one that fails
        // shows its message and stops. The phone check here rejects fewer than 11 characters,
        // while checkIsCompleted wants exactly 11.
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

        if (StringUtils.isBlank(etMemberNum.getText().toString()) && StringUtils.isBlank(tvMemberNum.getText().toString())) {
            ToastUtil.showMessage("请填写会员卡号");
            return;
        }
        if ("未选择".equals(tvMemberGift.getText().toString())) {
            ToastUtil.showMessage("请选择赠品");
            return;
        }
        // The photo rule applies only when valueControl is "T". A blank or http path then blocks
        // submission, so the record must hold a newly chosen local file. For example, a server URL
        // with the flag false shows "请重新上传行驶证正页". The flag is set once that photo has uploaded, or
        // when handleEvent received a non-http path, and it skips this check.
        if (!hasUploadDrivingLicensePic) { // 之前上传过照片就不再上传
            String drivingLicensePic = mMemberUser.getDrivingLicensePic(); // 行驶证正页照片地址
            if ((StringUtil.isBlank(drivingLicensePic) || drivingLicensePic.startsWith("http")) && "T".equals(valueControl)) {
                ToastUtil.showMessage("请重新上传行驶证正页");
                return;
            }
        }
        if (!hasUploadDrivingLicensePhoto) { // 之前上传过照片就不再上传
            String drivingLicensePhoto = mMemberUser.getDrivingLicensePhoto(); // 行驶证副页照片地址
            if ((StringUtil.isBlank(drivingLicensePhoto) || drivingLicensePhoto.startsWith("http")) && "T".equals(valueControl)) {
                ToastUtil.showMessage("请重新上传行驶证副页");
                return;
            }
        }

        // Carries the previous card ID from mUser into the record sent with the renewal.
        mMemberUser.setMemberCardID(mUser.getMemberCardID()); // 要赋上次的会员id
        // Starts the upload chain; the renewal is only posted from its final step.
        uploadDrivingLicensePic(); // 上传行驶证
    }
    /**
     * Set true by a successful upload or by handleEvent, and never reset on this screen. A retry
     * after a later step fails therefore skips the front-page check.
     */
    private boolean hasUploadDrivingLicensePic; // 是否已经上传行驶证照片
    private boolean hasUploadDrivingLicensePhoto; // 是否已经上传行驶证照片

    /**
     * 上传行驶证正页图片
     */
    private void uploadDrivingLicensePic() { // 用于循环上传照片
        String drivingLicensePic = mMemberUser.getDrivingLicensePic(); // 行驶证正页照片地址
        if (!StringUtil.isBlank(drivingLicensePic)) { // 地址不为空
            File file = new File(drivingLicensePic);
            if (file.exists()) {
                CommonLogic.uploadPic(drivingLicensePic, true, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object data) {
                        CommonResult result = (CommonResult) data;
                        hasUploadDrivingLicensePic = true;
                        mMemberUser.setDrivingLicensePic(result.getUrl());
                        uploadDrivingLicensePic(); // 递归上传照片
                    }

                    @Override
                    public void onFailed() {
                        // On failure the dialog is dismissed and the chain stops here without a
                        // message. Photos already uploaded keep their URLs, so a later tap skips
                        // them.
                        dismissPd();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
            } else { // 文件不存在，进行下一步
                // A path that names no local file, such as a URL from the server, is left
                // unchanged and sent as it is.
                uploadDriverNumberPic();
            }
        } else { // 图片地址为空，进行下一步
            uploadDriverNumberPic();
        }
    }

    private void uploadDriverNumberPic() {
        String driverNumberPic = mMemberUser.getDriverNumberPic(); // 身份证或驾驶证照片地址
        if (!StringUtil.isBlank(driverNumberPic)) { // 地址不为空
            File file = new File(driverNumberPic);
            if (file.exists()) {
                // onStart shows the dialog again for every upload, and the empty onFinish leaves
                // it up between steps. memberRenew's onFinish is the one that dismisses it after a
                // full run.
                CommonLogic.uploadPic(driverNumberPic, true, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object data) {
                        CommonResult result = (CommonResult) data;
                        mMemberUser.setDriverNumberPic(result.getUrl());
                        uploadDriverNumberPic(); // 递归上传照片
                    }

                    @Override
                    public void onFailed() {
                        dismissPd();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
            } else { // 文件不存在，进行下一步
                uploadDrivingLicensePhoto();
            }
        } else { // 图片地址为空，进行下一步
            uploadDrivingLicensePhoto();
        }
    }

    private void uploadDrivingLicensePhoto() {
        String drivingLicensePhoto = mMemberUser.getDrivingLicensePhoto(); // 行驶证副页照片地址
        if (!StringUtil.isBlank(drivingLicensePhoto)) { // 地址不为空
            File file = new File(drivingLicensePhoto);
            if (file.exists()) {
                CommonLogic.uploadPic(drivingLicensePhoto, true, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object data) {
                        CommonResult result = (CommonResult) data;
                        hasUploadDrivingLicensePhoto = true;
                        mMemberUser.setDrivingLicensePhoto(result.getUrl());
                        uploadDrivingLicensePhoto(); // 递归上传照片
                    }

                    @Override
                    public void onFailed() {
                        dismissPd();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
            } else { // 文件不存在，进行下一步
                // The remaining three steps follow the same pattern, and their failure handlers
                // also show the network error toast.
                uploadCarPic();
            }
        } else { // 图片地址为空，进行下一步
            uploadCarPic();
        }
    }

    // 车辆照片
    private void uploadCarPic() {
        String carPic = mMemberUser.getCarPic(); // 车辆照片地址
        if (!StringUtil.isBlank(carPic)) { // 地址不为空
            File file = new File(carPic);
            if (file.exists()) {
                CommonLogic.uploadPic(carPic, true, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object data) {
                        CommonResult result = (CommonResult) data;
                        mMemberUser.setCarPic(result.getUrl());
                        uploadCarPic(); // 递归上传照片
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
            } else { // 文件不存在，进行下一步
                uploadInsurancePic();
            }
        } else { // 图片地址为空，进行下一步
            uploadInsurancePic();
        }
    }

    private void uploadInsurancePic() {
        String businessInsurancePic = mMemberUser.getBusinessInsurancePic(); // 商业险保单照片地址
        if (!StringUtil.isBlank(businessInsurancePic)) { // 地址不为空
            File file = new File(businessInsurancePic);
            if (file.exists()) {
                CommonLogic.uploadPic(businessInsurancePic, true, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object data) {
                        CommonResult result = (CommonResult) data;
                        mMemberUser.setBusinessInsurancePic(result.getUrl());
                        uploadInsurancePic(); // 递归上传照片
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
            } else { // 文件不存在，进行下一步
                uploadForceInsurancePic();
            }
        } else { // 图片地址为空，进行下一步
            uploadForceInsurancePic();
        }
    }

    private void uploadForceInsurancePic() {
        String forceInsurancePic = mMemberUser.getForceInsurancePic(); // 交强险保单照片地址
        if (!StringUtil.isBlank(forceInsurancePic)) { // 地址不为空
            File file = new File(forceInsurancePic);
            if (file.exists()) {
                CommonLogic.uploadPic(forceInsurancePic, true, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object data) {
                        CommonResult result = (CommonResult) data;
                        mMemberUser.setForceInsurancePic(result.getUrl());
                        uploadForceInsurancePic(); // 递归上传照片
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
            } else { // 文件不存在，进行下一步
                // Last step: with every local photo replaced by its URL, the renewal request is
                // sent.
                memberRenew();
            }
        } else { // 图片地址为空，进行下一步
            memberRenew();
        }
    }

    /**
     * 获取常规会员续费交车时是否填写完整用户信息
     */
    private void member_info_control() {
        // Uses a dialog that cannot be cancelled while the rule is fetched. On failure
        // valueControl keeps its default "F".
        MemberManageLogic.member_info_control(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object data) {
                CommonResult result = (CommonResult) data;

                valueControl = result.getValue();
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }


    /**
     * 调派
     */
    private void memberRenew() {
        M_Member member = new M_Member();
        member.setPlateNumber(mUser.getPlateNumber());
        member.setInTime(tvInTime.getText().toString());
        member.setPayWayID(payWayID);
        // Uses the card number from whichever of the two number views getList made visible.
        member.setMemberCode(etMemberNum.getVisibility() == View.VISIBLE
                ? etMemberNum.getText().toString() : tvMemberNum.getText().toString());
        member.setStartDay(startDay);
        member.setPassword(etMemberPassword.getText().toString());
        member.setRemark(etNote.getText().toString());

        // Sends the chosen kind, the intent's user, the form values, the gift ID, the member
        // record with uploaded photo URLs, and the car kind. memberKind and mGift must be non-null
        // here; the placeholder checks in memberAddNotFirst ensure that.
        MemberManageLogic.member_add_renew(serviceUserID, memberKind, mUser, member, mGift.getGiftID(), mMemberUser, carKindID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                // On success, two broadcasts go out before the screen finishes: one for billing
                // success and one to close the input screen.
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
                dismissPd();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, after super.onCreate. The event bus is registered so that
        // handleEvent receives gift and member updates from other screens.
        ButterKnife.bind(this);
        EventBusUtil.register(this);
    }

    @OnClick({R.id.ll_back, R.id.ll_right, R.id.tv_member_gift, R.id.tv_member_message, R.id.tv_ledger, R.id.tv_member_type, R.id.tv_carType, R.id.tv_dispatching})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right: // 历史记录
                Intent intent = new Intent(mContext, RepairHistoryActivity.class);
                intent.putExtra("INTENT_CAR_ID", mUser.getCarID());
                startActivity(intent);
                break;
            case R.id.tv_member_gift:// 会员赠品
                intent = new Intent(mContext, MemberGiftActivity.class);
                // The gift list depends on the member kind. memberKind is non-null here because
                // the gift row only becomes visible after a kind is picked. The result is taken up
                // in handleEvent from an event-bus M_Gift.
                intent.putExtra("INTENT_USER_TYPE", 2);
                intent.putExtra("INTENT_MEMBER_KIND_ID", memberKind.getMemberKindID());
                intent.putExtra("INTENT_GIFT", mGift);
                startActivityForResult(intent, REQ_EDIT_GIFT);
                break;
            case R.id.tv_member_message: // 完善资料
                // The member message screen needs a full-length phone and receives mMemberUser.
                // Its edited M_User comes back through handleEvent.
                if (etTelephone.getText().toString().length() < 11) {
                    ToastUtil.showMessage("请输入正确的联系方式");
                    return;
                }
                intent = new Intent(mContext, MemberMessageActivity.class);
                intent.putExtra("INTENT_USER", mMemberUser);
                intent.putExtra("INTENT_EXTEND", true);
                intent.putExtra("INTENT_PLATE_NUMBER", mUser.getPlateNumber());
                startActivityForResult(intent, REQ_EDIT_MESSAGE);
                break;
            case R.id.tv_member_type: // 会员类别
                showMemberKindPickerView();
                break;
            case R.id.tv_ledger: // 立账
                showPayWayPickerView();
                break;
            case R.id.tv_carType: // 车辆类型
                // The car-kind list is fetched on the first tap, and user_car_kind opens the
                // picker itself once it loads. Later taps reuse the loaded list.
                if (ListUtils.isEmpty(carTypeList))
                    user_car_kind();
                else
                    showCarTypePickerView();
                break;
            case R.id.tv_dispatching: // 调派
                memberAddNotFirst();
                break;
            default:
        }
    }

    /**
     * 通过手机号码查询车主信息
     */
    private void searchUserWithPhone() {
        RepairManageLogic.search_phone_user_list(etTelephone.getText().toString(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) { // 若返回为空，则该手机号码未被使用，若不为空，则正在使用
                APIM_UserList result = (APIM_UserList) data;
                if (result.getUserList() == null || result.getUserList().isEmpty()) { // 无数据返回
                    if (mMemberUser != null)
                        mMemberUser.setTelephone(etTelephone.getText().toString());
                } else {
                    // 手机号不是原来的号码时，提示已被使用并清空
                    if (!etTelephone.getText().toString().equals(mUser.getTelephone())) {
                        ToastUtil.showMessage("当前手机号已被使用，请填写其他手机号码");
                        etTelephone.setText("");
                    }
                }

                // Recolours the button after the check, because the watcher skipped doing so at 11
                // characters.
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
     * 请求车辆类别列表
     */
    private void user_car_kind() {
        WashManageLogic.user_car_kind(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_WashList result = (APIM_WashList) data;
                carTypeList = result.getCarKindList();
                // Names are added in list order, so picker indexes line up with carTypeList. Only
                // the first load fills them, since later taps skip this request.
                for (M_Wash wash : carTypeList) {
                    carType.add(wash.getCarKindName());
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
     * 展示车辆类别列表选择框
     */
    private void showCarTypePickerView() {
        // tvCarType is passed to the picker along with the prompt text. The chosen index selects
        // the matching carTypeList entry, whose ID replaces carKindID.
        CommonDialog.showPickerView(mContext, carType, tvCarType, "请选择车辆类别", index -> {
            carKindID = carTypeList.get(index).getCarKindID();
            checkIsCompleted();
        });
    }

    private void showPayWayPickerView() {
        // Overrides the pay way preset in getList with the chosen entry, matched by the same
        // index.
        CommonDialog.showPickerView(mContext, payWays, tvLedger, "请选择立账方式", index -> payWayID = payWayList.get(index).getPayWayID());
    }

    private void showMemberKindPickerView() {
        CommonDialog.showPickerView(mContext, memberKinds, tvMemberType, "请选择会员类别", index -> {
            memberKind = memberKindList.get(index);
            // Builds the period text from the number and unit code: 1 is years, 2 months, 3 days,
            // and any other code leaves just the number. For example, period 6 with unit 2 shows
            // "6月".
            String memberTime = String.valueOf(memberKind.getMemberPeriod());
            switch (memberKind.getMemberPeriodUnit()) {
                case 1:
                    memberTime += "年";
                    break;
                case 2:
                    memberTime += "月";
                    break;
                case 3:
                    memberTime += "日";
                    break;
                default:
            }
            // Changing the kind clears the typed card number and resets the gift to "未选择" in red.
            // mGift is kept but no longer counts, because the checks read this text. The gift must
            // be chosen again for the new kind.
            etMemberNum.setText("");
            tvMemberTime.setText(memberTime);
            rlMemberGift.setVisibility(View.VISIBLE);
            tvMemberGift.setText("未选择");
            tvMemberGift.setTextColor(getResources().getColor(R.color.font_red_f00c1c));

            // In automatic mode, the member's existing code is shown as the card number.
            if ("T".equals(memberCodeControl)) {
                tvMemberNum.setText(mUser.getMemberCode());
            }
            checkIsCompleted();
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Ignores a null intent or one with no action; only the car-model broadcast is handled.
        if (intent == null || StringUtils.isBlank(intent.getAction())) return;
        switch (intent.getAction()) {
            case "BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS":
                M_Car receivedCar = (M_Car) intent.getSerializableExtra("car");
                // A null car, or one equal to the current car, is ignored. Otherwise the model,
                // series, type, picture and name are copied into mUser. Setting the model OID is
                // what lets the model check in checkIsCompleted and memberAddNotFirst pass.
                if (receivedCar != null && !receivedCar.equals(car)) {
                    car = receivedCar;
                    Log.e("CarTypeName===", "===" + car.getCarTypeName());

                    mUser.setAutoModelsOID(car.getAutoModelsOID());
                    mUser.setCarSeriesID(car.getCarSeriesID());
                    mUser.setCarTypeID(car.getCarTypeID());
                    mUser.setCarPic(car.getAutoModelsPic());
                    mUser.setAutoModelsName(car.getAutoModelsName());
                    // The car note is cleared when the type name is "其他" or empty; otherwise it
                    // takes the type name.
                    if ("其他".equals(car.getCarTypeName()) || "".equals(car.getCarTypeName()))
                        mUser.setCarNote("");
                    else
                        mUser.setCarNote(car.getCarTypeName()); // 车型名称
                    headerAutoBaseView.setData(mUser);

                    checkIsCompleted();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusEvent event) {
        // A gift posted on the event bus becomes the current gift and marks the gift text as
        // chosen in orange, which passes the "未选择" checks.
        if (event.getData() instanceof M_Gift) {
            mGift = (M_Gift) event.getData();
            tvMemberGift.setText("已选择");
            tvMemberGift.setTextColor(getResources().getColor(R.color.font_orange_ff9000));
            checkIsCompleted();
        }
        if (event.getData() instanceof M_User) {
            // Replaces the member record with the edited one. Each flag is true when its path does
            // not start with http, meaning a new photo from this device is waiting to upload; a
            // blank path also sets it. The getters must not return null here, because startsWith
            // is called on them directly.
            mMemberUser = (M_User) event.getData();
            hasUploadDrivingLicensePic = !mMemberUser.getDrivingLicensePic().startsWith("http");
            hasUploadDrivingLicensePhoto = !mMemberUser.getDrivingLicensePhoto().startsWith("http");
            // Labels the member info as partly or fully filled, based on hasBlankStr.
            tvMemberMessage.setText(hasBlankStr(mMemberUser) ? "部分填入" : "已填入");
            checkIsCompleted();
        }
    }

    // 是否有填写不完整信息
    private boolean hasBlankStr(M_User m_user) {
        // 用户信息不完整
        boolean hasBlankString = StringUtil.hasBlankString(
                m_user.getUserName(), // 名称
                m_user.getSex(), // 性别
                m_user.getNation(), // 国籍
                m_user.getTelephone(), // 联系方式
                m_user.getSpareTel(), // 备用联系方式
                m_user.getDriverNumberPic(), // 身份证或驾驶证照片
                m_user.getDrivingLicensePic(), // 行驶证主页照片
                m_user.getDrivingLicensePhoto(), // 行驶证副页照片
                m_user.getInspectionTime(), // 年检日期
                m_user.getForceInsuranceCompanyID(), // 交强险保险公司编号
                m_user.getForceInsuranceTime() // 交强险保险终止日期
        );
        // 没有上传照片 0无  1有
        int a;
        // a is 0 only when all five photo paths are http URLs and the commercial insurance company
        // ID differs from the fixed ID string compared here; otherwise it is 1. Any local path
        // therefore makes a equal 1.
        a = m_user.getDrivingLicensePic().startsWith("http") && m_user.getDrivingLicensePhoto().startsWith("http")
                && m_user.getCarPic().startsWith("http") && m_user.getBusinessInsurancePic().startsWith("http")
                && m_user.getForceInsurancePic().startsWith("http") && !"00000000-0000-0000-0000-000000000000".equals(m_user.getBusinessInsuranceCompanyID()) ? 0 : 1;

        // 商业险是否不完整
        //不为空  不为NULL
        int b = StringUtil.isBlank(m_user.getBusinessInsuranceCompanyID()) || (!m_user.getBusinessInsuranceCompanyID().equals("00000000-0000-0000-0000-000000000000") &&
                (StringUtil.isBlank(m_user.getBusinessInsuranceTime()) || StringUtil.isBlank(m_user.getBusinessInsurancePic()))) ? 1 : 0;

        // The result is true when b is 1, or when some listed field is blank and a is 1. For
        // example, a blank backup phone with every photo already an http URL and a company ID
        // other than the fixed string gives a 0, so the result is false unless b is 1.
        return (hasBlankString && a == 1) || b == 1 ? true : false;
    }
}
