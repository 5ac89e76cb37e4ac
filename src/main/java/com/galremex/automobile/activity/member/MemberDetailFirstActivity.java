/*
 * Runs the first step of opening a membership for the customer whose plate number arrives in the
 * intent. It loads pay ways, member plans and the card-number mode from the server, then collects
 * name, phone, car model, car category, plan, card number, member profile and gift. Input reaches
 * the screen four ways: HTTP callbacks fill the picker lists, a broadcast brings the chosen car,
 * EventBus events bring the gift and profile, and an activity result brings a looked-up customer.
 * checkIsCompleted recolors the dispatch button after each change, and memberAddFirst repeats the
 * same checks with messages. It then runs a chain of picture uploads that ends in the submit
 * request.
 */
package com.galremex.automobile.activity.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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
import com.galremex.automobile.activity.representative.ViewCustomerActivity;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.CommonLogic;
import com.galremex.automobile.dao.MemberManageLogic;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员开通第一步（客户详情）
 */
public class MemberDetailFirstActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_ledger)
    TextView tvLedger;
    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.tv_carModel)
    TextView tvCarModel;
    @BindView(R.id.tv_carType)
    RoundTextView tvCarType;
    @BindView(R.id.tv_plateNumber)
    TextView tvPlateNumber;
    @BindView(R.id.tv_member_date)
    TextView tvMemberDate;
    @BindView(R.id.tv_member_type)
    TextView tvMemberType;
    @BindView(R.id.tv_member_time)
    TextView tvMemberTime;
    @BindView(R.id.tv_member_num)
    TextView tvMemberNum;
    @BindView(R.id.et_member_num)
    EditText etMemberNum;
    @BindView(R.id.et_member_password)
    EditText etMemberPassword;
    @BindView(R.id.tv_member_message)
    TextView tvMemberMessage;
    @BindView(R.id.rl_member_gift)
    RelativeLayout rlMemberGift;
    @BindView(R.id.tv_member_gift)
    TextView tvMemberGift;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_dispatching)
    RoundTextView tvDispatching;
    /**
     * Operator ID, read from the stored login in initData and sent as the service user on
     * submission.
     */
    private String serviceUserID = "";//客服人员
    /**
     * Set to a default by the pay way response to the entry with the matching settlement name, and
     * overwritten by the pay way picker.
     */
    private String payWayID = "";//支付方式
    private M_Car car;//车辆型号
    private String startDay = "";//开始日期
    private M_User mUser;//会员客户
    /**
     * Profile built on the member profile screen and delivered through handleEvent; it stays null
     * until then. The text watchers copy name and phone edits into it. The upload chain reads it,
     * and submission can only reach that chain after handleEvent has changed the profile label.
     */
    private M_User mMemberUser;
    /**
     * Empty for a new customer; set to the found customer's ID in onActivityResult and sent as the
     * buyer on submission.
     */
    private String userID = "";//会员服务计划购买人
    /**
     * Plan chosen in the member kind picker; its ID is passed to the gift screen and the object is
     * sent on submission.
     */
    private M_MemberKind memberKind;//所选会员服务计划
    private M_Gift mGift;//赠送服务
    /**
     * ID of the car category chosen in the car type picker, sent on submission.
     */
    private String carKindID = "";//车辆类别

    /**
     * The model lists and the name lists below are filled in the same loop order, so a picker
     * position in a name list indexes the matching model list.
     */
    private List<M_PayWay> payWayList = new ArrayList<>();//支付方式列表
    private List<M_MemberKind> memberKindList = new ArrayList<>();//会员服务计划列表

    private List<M_Wash> carTypeList = new ArrayList<>();//车辆类别列表

    private ArrayList<String> payWays = new ArrayList<>();//支付方式名称
    private ArrayList<String> memberKinds = new ArrayList<>();//会员服务计划
    private ArrayList<String> carType = new ArrayList<>();//车辆类别

    TimePickerView pvTime;

    /**
     * Any value other than T or F, including the empty value before the response arrives, leaves
     * the layout's own visibility of the two card-number views in place.
     */
    private String memberCodeControl = "";//会员卡号控制(T自动生成，F手动输入)

    /**
     * Used to start the customer search and to recognise its result in onActivityResult.
     */
    private static final int REQ_EDIT_PHONE = 0x121;//搜索会员请求码

    private boolean isFirst = true;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_member_detail_first);
    }

    @Override
    public void initData() {
        // Customer passed in by the caller; its plate number fills the plate label, the car model
        // screen, the profile screen and the submitted member.
        mUser = (M_User) getIntent().getSerializableExtra("INTENT_M_USER");
        serviceUserID = PreferencesHelper.userManager().getUserID();
        // Subscribes to the car-choice broadcast that handleReceiver processes after
        // ChooseAutoTypeActivity reports a selection.
        registerReceiver(new String[]{"BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("客户详情");
        tvName.setText(PreferencesHelper.userManager().getUserInfo().getUserName());
        tvDepartment.setText("（" + PreferencesHelper.userManager().getUserInfo().getDivisionName() + "）");
        // The timestamp shown here is read back as the member's in-time on submission, so it is
        // the moment the screen opened.
        tvTime.setText(DateUtil.now_yyyy_MM_dd_HH_mm_ss());
        tvPlateNumber.setText(mUser.getPlateNumber());
        // Default start date is today; member_add_first reads this label, so it is used unless the
        // date picker replaces it.
        tvMemberDate.setText(DateUtil.now_yyyy_MM_dd());

        // Starts three independent requests whose responses fill the pay way and plan pickers and
        // set the card-number mode.
        getList();
    }

    @Override
    public void initListener() {
        // Caps the customer name at 20 characters.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = etUserName.getText();
                int len = editable.length();

                // For example, pasting into a name so it becomes 25 characters with the cursor at
                // 25 truncates it to 20 and clamps the cursor to 20. The setText call fires this
                // watcher again with length 20, which passes without further change.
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
                checkIsCompleted();

                // Keeps an already received profile in step with edits, so the submitted profile
                // carries the name shown on screen.
                if (mMemberUser != null) {
                    mMemberUser.setUserName(s.toString());
                }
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
                checkIsCompleted();

                if (mMemberUser != null) {
                    // Same syncing for the phone number as for the name.
                    mMemberUser.setTelephone(s.toString());
                }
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
                // The card number has no length rule; it only feeds the completion state.
                checkIsCompleted();
            }

        });
        // While a finger is on the note field, the scrolling parent is told not to intercept, so
        // drags scroll the note text instead of the page. Release hands control back to the
        // parent. Returning false lets the EditText handle the event as usual.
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
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration is what lets handleEvent receive the gift and profile objects sent from the
        // gift and profile screens.
        EventBusUtil.register(this);
    }

    //查询支付方式、会员服务计划列表及会员卡号控制
    private void getList(){
        SaleManageLogic.pay_way_list(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object data) {
                APIM_PayWayList result = (APIM_PayWayList) data;

                // If several entries carry the settlement name, the loop leaves the last one as
                // the default pay way.
                payWayList = result.getPayWayList();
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
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });

        // The response fills the plan names used by showMemberKindPickerView; until it arrives
        // that picker has nothing to show.
        MemberManageLogic.member_kind_list(0, new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object data) {
                APIM_MemberKindList result = (APIM_MemberKindList) data;

                memberKindList = result.getMemberKindList();
                for (int i = 0; i < memberKindList.size(); i++) {
                    memberKinds.add(memberKindList.get(i).getMemberKindName());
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

        MemberManageLogic.member_code_control(new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object data) {
                CommonResult result = (CommonResult) data;
                memberCodeControl = result.getValue();
                // Only one of the two card-number views is shown, and member_add_first reads
                // whichever one is visible.
                if("F".equals(memberCodeControl)){//手动输入
                    etMemberNum.setVisibility(View.VISIBLE);
                    tvMemberNum.setVisibility(View.GONE);
                }else if("T".equals(memberCodeControl)){//自动生成
                    etMemberNum.setVisibility(View.GONE);
                    tvMemberNum.setVisibility(View.VISIBLE);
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

    @OnClick({R.id.ll_back, R.id.et_telephone, R.id.tv_ledger, R.id.tv_carModel, R.id.tv_carType,
            R.id.tv_member_type, R.id.tv_member_date, R.id.tv_member_message, R.id.tv_member_gift,
            R.id.tv_dispatching})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_back://返回
                finish();
                break;
            case R.id.tv_ledger://结算方式
                showPayWayPickerView();
                break;
            // The phone field acts as a button that opens the customer search; its outcome returns
            // through onActivityResult.
            case R.id.et_telephone://搜索会员
                intent=new Intent(mContext,ViewCustomerActivity.class);
                startActivityForResult(intent,REQ_EDIT_PHONE);
                break;
            case R.id.tv_carModel://车辆型号
                // The chosen car does not come back as an activity result but through the
                // broadcast registered in initData.
                intent=new Intent(mContext,ChooseAutoTypeActivity.class);
                intent.putExtra("INTENT_PLATE_NUMBER",mUser.getPlateNumber());
                startActivity(intent);
                break;
            case R.id.tv_carType://车辆类别
                // Car categories load lazily on first tap, and the picker opens from the response.
                // Later taps reuse the list unless it came back empty, in which case the next tap
                // requests it again.
                if (ListUtils.isEmpty(carTypeList)) {
                    user_car_kind();
                } else {
                    showCarTypePickerView();
                }
                break;
            case R.id.tv_member_date://开通日期
                showBeginDatePicker();
                break;
            case R.id.tv_member_type://会员类别
                showMemberKindPickerView();
                break;
            case R.id.tv_member_message://会员资料
                // The profile screen needs a name and phone first, because it receives them
                // together with the current profile and plate number.
                if (StringUtils.isBlank(etUserName.getText().toString())) {
                    ToastUtil.showMessage("请填写客户姓名");
                    return;
                } else if (StringUtils.isBlank(etTelephone.getText().toString())) {
                    ToastUtil.showMessage("请填写联系方式");
                    return;
                }
                intent = new Intent(mContext, MemberMessageActivity.class);
                intent.putExtra("INTENT_USER", mMemberUser);
                intent.putExtra("INTENT_NAME", etUserName.getText().toString());
                intent.putExtra("INTENT_TELEPHONE", etTelephone.getText().toString());
                intent.putExtra("INTENT_PLATE_NUMBER", mUser.getPlateNumber());
                startActivity(intent);
                break;
            case R.id.tv_member_gift://赠送服务
                intent = new Intent(mContext, MemberGiftActivity.class);
                // Passes the current gift and the chosen plan ID; the selected gift comes back
                // through handleEvent.
                intent.putExtra("INTENT_USER_TYPE", 0);
                intent.putExtra("INTENT_GIFT", mGift);
                intent.putExtra("INTENT_MEMBER_KIND_ID", memberKind.getMemberKindID());
                startActivity(intent);
                break;
            case R.id.tv_dispatching://派单
                memberAddFirst();
                break;
        }
    }

    // 完成状态切换
    private void checkIsCompleted() {
        // Compares label texts with their placeholder strings, so any change to those placeholders
        // in the layout or in the pickers must be mirrored here and in memberAddFirst. The card
        // number counts as present if either the input or the generated label is non-blank. Pay
        // way and start date are not part of the check. The button is only recolored, never
        // disabled; memberAddFirst does the real gating.
        if (!StringUtils.isBlank(etUserName.getText().toString())
                && !StringUtils.isBlank(etTelephone.getText().toString())
                && !"点击选择".equals(tvCarModel.getText().toString())
                && !"请选择".equals(tvMemberType.getText().toString())
                && (!StringUtils.isBlank(etMemberNum.getText().toString())||!StringUtils.isBlank(tvMemberNum.getText().toString()))
                && !"未填入".equals(tvMemberMessage.getText().toString())
                && !"未选择".equals(tvMemberGift.getText().toString())
                && !"请选择车辆类别".equals(tvCarType.getText().toString())
                ) {
            tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
            tvDispatching.setTextColor(getResources().getColor(R.color.font_black_2f));
        }else{
            tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
            tvDispatching.setTextColor(getResources().getColor(R.color.white));
        }
    }

    // 派单
    private void memberAddFirst(){
        // Checks the same conditions as checkIsCompleted, in a fixed order, and shows only the
        // first failure. For example, with the name filled but the car model still on its
        // placeholder, the car model message appears and the car category is not checked yet.
        if (StringUtils.isBlank(etUserName.getText().toString())) {
            ToastUtil.showMessage("请填写客户姓名");
            return;
        } else if (StringUtils.isBlank(etTelephone.getText().toString())) {
            ToastUtil.showMessage("请填写联系方式");
            return;
        } else if ("点击选择".equals(tvCarModel.getText().toString())) {
            ToastUtil.showMessage("请选择车辆款型");
            return;
        } else if ("请选择车辆类别".equals(tvCarType.getText().toString())) {
            ToastUtil.showMessage("请选择车辆类别");
            return;
        } else if ("请选择".equals(tvMemberType.getText().toString())) {
            ToastUtil.showMessage("请选择会员类别");
            return;
        } else if (StringUtils.isBlank(etMemberNum.getText().toString())&&StringUtils.isBlank(tvMemberNum.getText().toString())) {
            ToastUtil.showMessage("请填写会员卡号");
            return;
        } else if ("未填入".equals(tvMemberMessage.getText().toString())) {
            ToastUtil.showMessage("请填入会员资料");
            return;
        } else if ("未选择".equals(tvMemberGift.getText().toString())) {
            ToastUtil.showMessage("请选择赠品");
            return;
        }

        // All checks passed, so the picture uploads start; the last one leads to the submit
        // request.
        uploadDrivingLicensePic();
    }
    //上传行驶证照片
    private void uploadDrivingLicensePic() {
        // A non-blank path that does not start with http is treated as a local file and uploaded.
        // On success the returned URL replaces the path and the method calls itself. That second
        // call sees an http URL and moves on to the next picture, so each picture is uploaded at
        // most once per attempt.
        String drivingLicensePicUrl = mMemberUser.getDrivingLicensePic();
        if (!StringUtil.isBlank(drivingLicensePicUrl) && !drivingLicensePicUrl.startsWith("http")) {
            // The progress dialog opened in onStart stays up across the whole chain, because
            // onFinish is empty. It closes on an upload failure or in the final submit's onFinish.
            CommonLogic.uploadPic(drivingLicensePicUrl, true, new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object data) {
                    CommonResult result = (CommonResult) data;
                    mMemberUser.setDrivingLicensePic(result.getUrl());

                    uploadDrivingLicensePic();
                }

                @Override
                public void onFailed() {
                    // A failure ends the chain here, so nothing is submitted and the operator must
                    // tap dispatch again. URLs stored from earlier successful uploads are kept, so
                    // those pictures are skipped on the retry.
                    dismissPd();
                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            uploadDriverNumberPic();
        }
    }

    //上传身份证照片
    private void uploadDriverNumberPic() {
        // Second link of the chain; it follows the same local-path-or-URL rule as the driving
        // licence picture.
        String driverNumberPicUrl = mMemberUser.getDriverNumberPic();
        if (!StringUtil.isBlank(driverNumberPicUrl) && !driverNumberPicUrl.startsWith("http")) {
            CommonLogic.uploadPic(driverNumberPicUrl, true, new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object data) {
                    CommonResult result = (CommonResult) data;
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
    }

    private void uploadDrivingLicensePhoto(){
        // Third link; it uploads the driving licence photo before the car picture.
        String drivingLicensePhotoUrl = mMemberUser.getDrivingLicensePhoto();
        if (!StringUtil.isBlank(drivingLicensePhotoUrl) && !drivingLicensePhotoUrl.startsWith("http")) {
            CommonLogic.uploadPic(drivingLicensePhotoUrl, true, new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object data) {
                    CommonResult result = (CommonResult) data;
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
        }else{
            uploadCarPic();
        }
    }

    //上传车辆照片
    private void uploadCarPic() {
        // Fourth link; from here on a failed upload also shows the network error message.
        String carPicUrl = mMemberUser.getCarPic();
        if (!StringUtil.isBlank(carPicUrl) && !carPicUrl.startsWith("http")) {
            CommonLogic.uploadPic(carPicUrl, true, new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object data) {
                    CommonResult result = (CommonResult) data;
                    mMemberUser.setCarPic(result.getUrl());

                    uploadCarPic();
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
            uploadInsurancePic();
        }
    }
    //上传商业保险照片
    private void uploadInsurancePic() {
        // Fifth link, for the business insurance picture; a blank path skips straight to the next
        // upload.
        String insurancePicUrl = mMemberUser.getBusinessInsurancePic();
        if (!StringUtil.isBlank(insurancePicUrl) && !insurancePicUrl.startsWith("http")) {
            CommonLogic.uploadPic(insurancePicUrl, true, new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object data) {
                    CommonResult result = (CommonResult) data;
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

    }

    //上传强制保险照片
    private void uploadForceInsurancePic() {
        // Last upload; once this picture is a URL or blank, the submit request runs.
        String forceInsurancePicUrl = mMemberUser.getForceInsurancePic();
        if (!StringUtil.isBlank(forceInsurancePicUrl) && !forceInsurancePicUrl.startsWith("http")) {
            CommonLogic.uploadPic(forceInsurancePicUrl, true, new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object data) {
                    CommonResult result = (CommonResult) data;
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
            member_add_first();
        }
    }

    //会员开通第一步
    private void member_add_first(){
        // Builds the member record from what the screen shows rather than from separate state:
        // in-time from the opening timestamp, start day from the date label, card number from
        // whichever card-number view is visible.
        M_Member member=new M_Member();
        member.setPlateNumber(mUser.getPlateNumber());
        member.setInTime(tvTime.getText().toString());
        member.setPayWayID(payWayID);
        member.setMemberCode(etMemberNum.getVisibility() == View.VISIBLE?etMemberNum.getText().toString():tvMemberNum.getText().toString());
        member.setStartDay(tvMemberDate.getText().toString());
        member.setPassword(etMemberPassword.getText().toString());
        member.setRemark(etNote.getText().toString());
        // The memberAddFirst checks ensure the gift label changed, which in this class only
        // happens in handleEvent after mGift is set.
        MemberManageLogic.member_add_first(serviceUserID, userID, memberKind, car, member, mGift.getGiftID(), mMemberUser, carKindID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                // Announces success to listeners of these two broadcasts before closing, so they
                // can react to the new membership.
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
                // Lets the next plan selection in auto mode request a fresh card number, whether
                // submission succeeded or failed.
                isFirst = true;
                dismissPd();
            }
        });
    }

    //车辆类别
    private void user_car_kind() {
        // Uses a non-cancelable progress dialog, so the operator waits for the category list
        // before the picker opens.
        WashManageLogic.user_car_kind(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_WashList result = (APIM_WashList) data;

                // Names are appended without clearing, which relies on this request running only
                // while carTypeList is empty.
                carTypeList = result.getCarKindList();
                for (M_Wash wash : carTypeList) {
                    carType.add(wash.getCarKindName());
                }
                // An empty result shows a no-data message instead of an empty picker.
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

    //车辆类别选择器
    private void showCarTypePickerView() {
        CommonDialog.showPickerView(mContext, carType, tvCarType, "请选择车辆类别", position -> {
            // The position indexes carTypeList, which lines up with the carType names shown in the
            // picker.
            carKindID = carTypeList.get(position).getCarKindID();
            checkIsCompleted();
        });
    }

    //结算方式选择器
    private void showPayWayPickerView() {
        CommonDialog.showPickerView(mContext, payWays, tvLedger, "请选择立账方式", position -> {
            // The pay way is not part of the completion check, so no recolor follows this choice.
            payWayID = payWayList.get(position).getPayWayID();
        });
    }

    //会员服务计划选择器
    private void showMemberKindPickerView() {
        CommonDialog.showPickerView(mContext, memberKinds, tvMemberType, "请选择会员类别", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                // The position maps to memberKindList through the parallel memberKinds names.
                memberKind = memberKindList.get(position);
                String time = String.valueOf(memberKind.getMemberPeriod());
                // The label joins the period and a unit: unit 1 is years, 2 months, 3 days. For
                // example, period 12 with unit 2 shows 12 followed by the month character. Any
                // other unit shows only the number.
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
                // A new plan clears any manually typed card number and resets the gift to
                // unselected in red. The gift screen is opened per plan ID, so an earlier gift
                // must be chosen again.
                etMemberNum.setText("");
                tvMemberTime.setText(time);
                rlMemberGift.setVisibility(View.VISIBLE);

                tvMemberGift.setText("未选择");
                tvMemberGift.setTextColor(getResources().getColor(R.color.font_red_f00c1c));
                if("F".equals(memberCodeControl)){//手动输入
                    checkIsCompleted();
                }else if("T".equals(memberCodeControl)){//自动生成
                    // In auto mode the code is fetched only while isFirst is true. Later plan
                    // changes keep the previously generated number shown.
                    if(isFirst){
                        MemberManageLogic.get_member_code(new HttpRequest.AutoCallback() {
                            @Override
                            public void onStart() {
                                showNoCancelPd();
                            }

                            @Override
                            public void onSucceed(Object data) {
                                CommonResult result = (CommonResult) data;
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
            }
        });
    }

    //开始时间选择器
    private void showBeginDatePicker() {
        Date date = new Date();
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Date.getYear counts from 1900, hence the addition. set changes only year, month and day,
        // so the calendar keeps the current time of day.
        startDate.set(date.getYear() + 1900, date.getMonth(), date.getDate());
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at zero, so 11 is December. The range runs from today to the last
        // day of the year two years ahead, for example from a day in year Y to December 31 of year
        // Y+2.
        endDate.set(date.getYear() + 1902, 11, 31);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the label feeds submission; member_add_first reads tvMemberDate, not this
                // field.
                startDay = DateTimeUtil.getFormatDate(date);
                tvMemberDate.setText(startDay);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择开始日期")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isDialog(false)//是否显示为对话框样式
                .build();

        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode==REQ_EDIT_PHONE) {
                // The search screen reports whether the customer exists. A found customer supplies
                // the buyer ID, name and phone, and the name field is locked so it matches that
                // record.
                boolean isFind = data.getBooleanExtra("isFind",false);//是否找到此客户
                if(isFind){
                    M_User mFindUser = (M_User) data.getSerializableExtra("M_User");//后台返回的客户信息
                    userID=mFindUser.getUserID();
                    etUserName.setText(mFindUser.getUserName());
                    etUserName.setFocusable(false);
                    etUserName.setFocusableInTouchMode(false);
                    etTelephone.setText(mFindUser.getTelephone());
                }else{
                    // A new customer clears any earlier buyer ID, takes the phone typed in the
                    // search and unlocks the name field so it can be entered.
                    userID = "";
                    String telephone = data.getStringExtra("telephone");
                    etTelephone.setText(telephone);
                    etUserName.setFocusable(true);
                    etUserName.setFocusableInTouchMode(true);
                }
            }
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Ignores null intents and blank actions before matching the car-choice action.
        if (intent == null || StringUtils.isBlank(intent.getAction())) return;
        if ("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(intent.getAction())) {
            M_Car m_car = (M_Car) intent.getSerializableExtra("car");
            // Uses M_Car.equals to skip re-selection of the same car, so the label and model are
            // not rewritten needlessly.
            if (m_car != null && !m_car.equals(car)) {
                car = m_car;
                // The received car has its carModel cleared before it is stored and later
                // submitted.
                car.setCarModel("");
                Log.e("CarTypeName===", "===" + car.getCarTypeName());
                // The type name is left off when it is the catch-all label or empty; otherwise the
                // label shows the model name, a space, and the type name.
                if ("其他".equals(car.getCarTypeName()) || "".equals(car.getCarTypeName())) {
                    tvCarModel.setText(car.getAutoModelsName());
                } else {
                    tvCarModel.setText(car.getAutoModelsName() + " " + car.getCarTypeName());
                }
                checkIsCompleted();
            }
        }
    }

    /**
     * EventBus delivers on the main thread, so the label updates here are made on the UI thread.
     * The payload type decides the handling, and the two branches are independent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusEvent event) {
        if (event.getData() instanceof M_Gift) {
            mGift = (M_Gift) event.getData();
            tvMemberGift.setText("已选择");
            tvMemberGift.setTextColor(getResources().getColor(R.color.font_orange_ff9000));
            checkIsCompleted();
        }
        if (event.getData() instanceof M_User) {
            mMemberUser = (M_User) event.getData();
            // The label shows a partial state when hasBlankStr finds a gap; either non-placeholder
            // text lets the completion checks pass.
            tvMemberMessage.setText(hasBlankStr(mMemberUser) ? "部分填入" : "已填入");
            checkIsCompleted();
        }
    }

    /**
     * Treats the profile as fully filled only when every listed field is non-blank and the
     * business insurance data is complete.
     */
    private boolean hasBlankStr(M_User mMemberUser) {
        boolean hasBlank = StringUtil.hasBlankString(new String[]{
                mMemberUser.getUserName(),
                mMemberUser.getSex(),
                mMemberUser.getNation(),
                mMemberUser.getTelephone(),
                mMemberUser.getSpareTel(),
                mMemberUser.getDriverNumberPic(),
                mMemberUser.getDrivingLicensePic(),
                mMemberUser.getDrivingLicensePhoto(),
                mMemberUser.getInspectionTime(),
                mMemberUser.getForceInsuranceCompanyID(),
                mMemberUser.getForceInsuranceTime(),
                mMemberUser.getCarPic(),
                mMemberUser.getForceInsurancePic()
        });
        // A blank business insurer ID counts as incomplete. An ID equal to the fixed constant
        // needs nothing more. Any other ID also needs the business insurance time and picture. For
        // example, a non-blank ID other than the constant with a blank picture makes the profile
        // partial.
        boolean businessInsuranceNoComplate = StringUtil.isBlank(mMemberUser.getBusinessInsuranceCompanyID())
                || (!mMemberUser.getBusinessInsuranceCompanyID().equals("00000000-0000-0000-0000-000000000000") &&
                (StringUtil.isBlank(mMemberUser.getBusinessInsuranceTime())
                        || StringUtil.isBlank(mMemberUser.getBusinessInsurancePic())
                )
        );
        return hasBlank || businessInsuranceNoComplate;
    }
}
