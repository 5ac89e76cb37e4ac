/*
 * Registers the customer passed in the intent as a member, for both first-visit and returning
 * customers, chosen by the INTENT_IS_FIRST flag. Setup fills the vehicle header from mUser and
 * loads pay ways, member kinds and the member-code mode from the server; for returning customers
 * it also loads the stored member profile into mMemberUser. Text watchers, pickers and child
 * screens write into shared fields: the profile screen and gift screen report back through
 * onActivityResult and EventBus, and the model chooser reports through a broadcast. Each of these
 * calls checkIsCompleted to recolor the dispatch button. Dispatch re-validates the form, uploads
 * each local profile image in a fixed chain, swapping each path for the returned URL, then posts
 * the first-visit or returning-customer add request and closes on success.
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
import com.galremex.automobile.activity.representative.ViewCustomerActivity;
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
 * 会员-新增会员详情
 */

public class MemberBillDetailActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)//标题
            TextView lhTvTitle;
    @BindView(R.id.tv_right)//右侧文本
            TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.et_userName)//客户姓名
            EditText etUserName;
    @BindView(R.id.et_telephone)//联系方式
            EditText etTelephone;
    @BindView(R.id.tv_carType)//车辆类别
            RoundTextView tvCarType;
    @BindView(R.id.tv_member_type)//会员类型
            TextView tvMemberType;
    @BindView(R.id.tv_member_time)//会员时间
            TextView tvMemberTime;
    @BindView(R.id.et_member_num)//会员卡号输入框
            EditText etMemberNum;
    @BindView(R.id.tv_member_num)//会员卡号显示框
            TextView tvMemberNum;
    @BindView(R.id.tv_member_date)//开始日期
            TextView tvMemberDate;
    @BindView(R.id.et_member_password)//会员密码
            EditText etMemberPassword;
    @BindView(R.id.tv_member_message)//会员资料
            TextView tvMemberMessage;
    @BindView(R.id.tv_member_gift)//赠送
            TextView tvMemberGift;
    @BindView(R.id.rl_member_gift)
    RelativeLayout rlMemberGift;
    @BindView(R.id.tv_ledger)//选择往来账
            TextView tvLedger;
    @BindView(R.id.tv_inTime)//进店时间
            TextView tvInTime;
    @BindView(R.id.tv_user_name)//登记人
            TextView tvUserName;
    @BindView(R.id.tv_department)//部门
    TextView tvDepartment;
    @BindView(R.id.et_note)//备注
            EditText etNote;
    @BindView(R.id.tv_dispatching)//派工
            RoundTextView tvDispatching;
    @BindView(R.id.ll_auto_base_info)//车辆信息主视图
            LinearLayout llAutoBaseInfo;
    /**
     * Built in initData and inflated into llAutoBaseInfo; it shows the vehicle data held in mUser
     * and is refreshed whenever handleReceiver changes the model.
     */
    private HeaderAutoBaseView headerAutoBaseView;

    /**
     * Customer record from the INTENT_M_USER extra, used without null checks throughout.
     * handleReceiver writes the chosen vehicle model into it, and its AutoModelsOID gates both the
     * button color and submission.
     */
    private M_User mUser;//客户信息
    /**
     * Last model received from the chooser broadcast; it is compared against new broadcasts to
     * skip repeats and is sent only by member_add_first, so it is null unless a model was chosen
     * here.
     */
    private M_Car car;
    /**
     * Null until setUserInfo succeeds or the profile screen returns; the name and phone watchers
     * copy edits into it only when it is non-null.
     */
    private M_User mMemberUser;//会员信息(图片上传及提交会员均使用此对象)
    /**
     * Set only by the member kind picker; the gift click reads its ID, so a kind must be picked
     * before the gift screen opens.
     */
    private M_MemberKind memberKind;//会员卡类型
    /**
     * Assigned only in handleEvent; both add requests read its gift ID.
     */
    private M_Gift mGift;//赠品
    private String serviceUserID = "";//当前登录用户
    /**
     * Preset to the pay way named "结算单立账" when the list loads; the pay way picker can overwrite
     * it.
     */
    private String payWayID = "";//往来账ID
    /**
     * Written by the date picker together with tvMemberDate; the add requests take the start day
     * from tvMemberDate's text.
     */
    private String startDay = "";//开始时间
    /**
     * Preset from mUser for returning customers and replaced by the car type picker; it is sent
     * with both add requests.
     */
    private String carKindID = "";//车辆类别

    /**
     * Each model list is paired with the display list below it. Both are filled in the same loop,
     * so index i in a picker's names maps to index i here, which the picker callbacks rely on.
     */
    private List<M_PayWay> payWayList = new ArrayList<>();//支付方式列表
    private List<M_MemberKind> memberKindList = new ArrayList<>();//会员类型列表
    private List<M_Wash> carTypeList = new ArrayList<>();;//车辆类别列表

    private ArrayList<String> payWays = new ArrayList<>();//支付方式显示列表
    private ArrayList<String> memberKinds = new ArrayList<>();//会员类型显示列表
    private ArrayList<String> carType = new ArrayList<>();//车辆类别显示列表

    /**
     * Rebuilt each time the start-date picker opens.
     */
    private TimePickerView pvTime;//日期选择控件
    /**
     * "F" shows the editable card-number field; "T" shows the read-only label that the
     * server-generated code fills. Any other value leaves both views as the layout set them.
     */
    private String memberCodeControl = "";//会员卡号生成方式（T-系统生成，F-车量输入）
    /**
     * Read from INTENT_IS_FIRST with default false. It selects how the phone field behaves, which
     * checks the profile button applies, and which add endpoint is called.
     */
    private boolean firstCustomer = false;//是否是初次到店客户
    public static final String INTENT_IS_FIRST = "INTENT_IS_FIRST";
    /**
     * True until a system card code has been fetched, so changing the member kind again reuses the
     * same code. Each add request's onFinish sets it back to true.
     */
    private boolean isFirst = true;//是否尚未生成会员卡号（系统生成会员卡号使用）
    /**
     * Request code for ViewCustomerActivity, launched by tapping the phone field of a first-visit
     * customer.
     */
    private static final int REQ_EDIT_PHONE = 0x121;
    /**
     * Holds the matched customer's ID when the phone lookup finds one, and is empty otherwise;
     * only member_add_first sends it.
     */
    private String userID = "";//选择的userID
    /**
     * Captured in setUserInfo before the profile is edited, so later profile results that come
     * back without a VIN can get it back.
     */
    private String originVin = "";//原VIN码，返回的会员资料VIN为空时恢复为原值
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_member_bill_detail);
    }

    @Override
    public void initData() {

        // Must carry an M_User; initView and the click handlers dereference mUser without checking
        // for null.
        mUser = (M_User) getIntent().getSerializableExtra("INTENT_M_USER");
        firstCustomer = getIntent().getBooleanExtra(INTENT_IS_FIRST,false);
        serviceUserID = PreferencesHelper.userManager().getUserID();
        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("",llAutoBaseInfo);

        registerReceiver(new String[]{"BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS"});
    }

    @Override
    public void initView() {

        lhTvTitle.setText("客户详情");
        if(firstCustomer){//首次到店客户
            // Without focus the keyboard never opens; the et_telephone click case then opens
            // ViewCustomerActivity, and its result is written here in onActivityResult.
            etTelephone.setFocusable(false);


        }else{//非首次到店
            llRight.setVisibility(View.VISIBLE);
            tvRight.setText("历史记录");
            tvRight.setTextColor(getResources().getColor(R.color.theme_orange));
            //恢复用户姓名联系方式
            etUserName.setText(mUser.getUserName());
            // The name comes from the existing record and cannot be edited for a returning
            // customer.
            etUserName.setEnabled(false);
            if(!StringUtils.isBlank(mUser.getTelephone())) {
                etTelephone.setText(mUser.getTelephone());
            }
            //恢复车辆可洗车型
            carKindID = mUser.getCarKindID();
            if(!StringUtils.isBlank(carKindID)){
                tvCarType.setText(mUser.getCarKindName());
            }

        }


        // Default start date is today; the entry time text is submitted as the member's in-time.
        tvMemberDate.setText(DateUtil.now_yyyy_MM_dd());
        tvInTime.setText(DateUtil.now_yyyy_MM_dd_HH_mm_ss());
        tvUserName.setText(PreferencesHelper.userManager().getUserInfo().getUserName());
        tvDepartment.setText("（"+PreferencesHelper.userManager().getUserInfo().getDivisionName()+"）");
        headerAutoBaseView.setData(mUser);
        headerAutoBaseView.showRightArrow(true);
        headerAutoBaseView.showChooseCarType(mUser.getAutoModelsName());
        // With no car ID there is nothing for MemberInfoActivity to show, so the arrow is hidden.
        if(StringUtils.isBlank(mUser.getCarID())){
            headerAutoBaseView.showRightArrow(false);
        }
        // Only returning customers have a stored profile to load; first-visit customers build
        // theirs in MemberMessageActivity.
        if(!firstCustomer) {
            setUserInfo();
        }
        // These loads run in parallel with setUserInfo, and nothing here depends on their order.
        getList();
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo(){
        MemberManageLogic.member_user_info(mUser, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                APIM_User apim_user = (APIM_User) result;
                mMemberUser = apim_user.getUserInfo();
                originVin = mMemberUser.getVin();

                String drivingLicensePic = mMemberUser.getDrivingLicensePic();
                // A non-blank image value that does not start with "http" is blanked, so only
                // remote URLs survive. Blank values are skipped by the upload chain and count as
                // missing in hasBlankStr. Only these three images are filtered; car and insurance
                // pictures keep their loaded values.
                if(!StringUtil.isBlank(drivingLicensePic)){
                    if(!drivingLicensePic.startsWith("http")){
                        mMemberUser.setDrivingLicensePic("");
                    }
                }

                String driverNumberPic = mMemberUser.getDriverNumberPic();
                if(!StringUtil.isBlank(driverNumberPic)){
                    if(!driverNumberPic.startsWith("http")){
                        mMemberUser.setDriverNumberPic("");
                    }
                }

                String drivingLicensePhoto = mMemberUser.getDrivingLicensePhoto();
                if(!StringUtil.isBlank(drivingLicensePhoto)){
                    if(!drivingLicensePhoto.startsWith("http")){
                        mMemberUser.setDrivingLicensePhoto("");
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
     * 获取列表数据
     */
    private void getList() {

        SaleManageLogic.pay_way_list(mContext, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(Object result) {
                APIM_PayWayList apim = (APIM_PayWayList) result;
                payWayList = apim.getPayWayList();
                // If several pay ways share the default name, the last one wins; if none match,
                // payWayID stays empty until the user picks one.
                for (M_PayWay model : payWayList) {
                    payWays.add(model.getPayWayName());
                    if("结算单立账".equals(model.getPayWayName())){
                        payWayID = model.getPayWayID();
                    }
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }
        });

        MemberManageLogic.member_kind_list(1, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(Object result) {
                APIM_MemberKindList apim = (APIM_MemberKindList) result;
                memberKindList = apim.getMemberKindList();
                // Names are added in list order so that picker indexes line up with
                // memberKindList.
                for (int i = 0; i < memberKindList.size(); i++) {
                    memberKinds.add(memberKindList.get(i).getMemberKindName());
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }
        });

        //获取会员卡号生成方式（系统生成/车量输入）
        MemberManageLogic.member_code_control(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(Object result) {
                CommonResult commonResult = (CommonResult) result;
                memberCodeControl = commonResult.getValue();
                // Only one card-number view is visible at a time, and member_add_first and
                // member_add_old read the number from whichever one is visible.
                if("F".equals(memberCodeControl)){
                    etMemberNum.setVisibility(View.VISIBLE);
                    tvMemberNum.setVisibility(View.GONE);
                }else if("T".equals(memberCodeControl)){
                    etMemberNum.setVisibility(View.GONE);
                    tvMemberNum.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }
        });
    }

    @Override
    public void initListener() {

        // Opens the member info screen for the current car ID.
        headerAutoBaseView.setOnClickListener(new HeaderAutoBaseView.OnClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(mContext,MemberInfoActivity.class);
                intent.putExtra("INTENT_CAR_ID",mUser.getCarID());
                startActivity(intent);
            }
        });

        // The chosen model comes back through the BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS broadcast,
        // not as an activity result.
        headerAutoBaseView.setOnChooseAutoTypeClickListener(new HeaderAutoBaseView.OnChooseAutoTypeClickListener() {
            @Override
            public void onChooseAutoTypeClick() {
                Intent intent = new Intent(mContext, ChooseAutoTypeActivity.class);
                intent.putExtra("INTENT_PLATE_NUMBER", mUser.getPlateNumber());
                startActivity(intent);
            }
        });

        //姓名输入框监听
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the name at 20 characters. Calling setText fires this watcher again, but
                // the text is then 20 long and the branch is skipped. Example: with the cursor at
                // 23 in a 23-character name, the text is cut to 20 and the cursor is clamped to
                // 20. With the cursor at 5, it stays at 5 and only the tail is lost.
                Editable editable = etUserName.getText();
                if (editable.length() > 20) {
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
                // Runs on every edit, including the truncation and the lookup result, so the
                // button color and the profile name stay in sync with the field.
                checkIsCompleted();
                if(mMemberUser != null){
                    mMemberUser.setUserName(s.toString());
                }
            }
        });

        //手机号输入框监听
        etTelephone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A first-visit phone is filled only from the lookup screen, so it is copied into
                // the profile without another server check.
                if(firstCustomer){//初次到店
                    checkIsCompleted();
                    if(mMemberUser != null){
                        mMemberUser.setTelephone(s.toString());
                    }
                }else{//非初次到店
                    // At exactly 11 characters a returning customer's number is checked on the
                    // server, and searchUserWithPhone recolors the button afterwards; any other
                    // length only recolors the button.
                    if(s.toString().length() == 11) {//有11位说明输入完毕
                        //恢复客户信息
                        searchUserWithPhone();
                    }else{
                        checkIsCompleted();
                    }
                }


            }
        });

        //会员卡号输入框监听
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

        // While a finger is down or moving on the note field, the parent may not intercept the
        // touch, so the multi-line note can scroll inside a scrolling parent. Returning false lets
        // the EditText still handle the event normally.
        etNote.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if ((event.getAction() == MotionEvent.ACTION_MOVE)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    /**
     * 非首次到店时，校验输入的手机号是否已被其他用户使用
     */
    private void searchUserWithPhone() {
        RepairManageLogic.search_phone_user_list(etTelephone.getText().toString(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                APIM_UserList userList = (APIM_UserList) result;
                if(userList.getUserList() == null || userList.getUserList().isEmpty()){
                    if(mMemberUser != null){
                        mMemberUser.setTelephone(etTelephone.getText().toString());
                    }
                }else{
                    if(!etTelephone.getText().toString().equals(mUser.getTelephone())){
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
     * 查询车辆类别，显示车辆类别选择弹窗
     */
    private void user_car_kind() {

        WashManageLogic.user_car_kind(mContext, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                // A dialog that cannot be cancelled stops a second tap from starting another load
                // while this one is running.
                showNoCancelPd();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }

            @Override
            public void onSucceed(Object result) {
                APIM_WashList apim_washList = (APIM_WashList) result;
                carTypeList = apim_washList.getCarKindList();
                for (M_Wash item : carTypeList) {
                    carType.add(item.getCarKindName());
                }
                if(ListUtils.isEmpty(carTypeList)){
                    ToastUtil.showMessage("暂无数据");
                }else{
                    showCarTypePickerView();
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }
        });
    }

    /**
     * 必填信息是否填写完整
     */
    private void checkIsCompleted(){
        boolean isCompleted = !StringUtils.isBlank(etUserName.getText().toString()) && //姓名框
                !StringUtils.isBlank(etTelephone.getText().toString()) && //电话号码
                !"请选择".equals(tvMemberType.getText().toString()) && //会员类别
                (!StringUtils.isBlank(etMemberNum.getText().toString()) || !StringUtils.isBlank(tvMemberNum.getText().toString())) && //会员卡号
                !"未填入".equals(tvMemberMessage.getText().toString()) && //会员资料
                !"未选择".equals(tvMemberGift.getText().toString()) && //赠品
                etTelephone.getText().toString().length() == 11 &&//联系方式11位
                !"请选择车辆类别".equals(tvCarType.getText().toString());//车辆类别
        // The vehicle model is also required. It is set either from the incoming customer or by
        // handleReceiver.
        if(isCompleted && !StringUtils.isBlank(mUser.getAutoModelsOID())){//车辆信息完善

            tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
            tvDispatching.setTextColor(getResources().getColor(R.color.font_black_2f));
        }else{
            tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
            tvDispatching.setTextColor(getResources().getColor(R.color.white));
        }

    }

    /**
     * 判断数据是否填写完整并新增会员
     */
    private void memberAdd(){

        if(StringUtils.isBlank(etUserName.getText().toString())){
            ToastUtil.showMessage("请填写客户姓名");
            return;
        }

        if(StringUtils.isBlank(etTelephone.getText().toString())){
            ToastUtil.showMessage("请填写联系方式");
            return;
        }

        if(etTelephone.getText().toString().length()<11){
            ToastUtil.showMessage("请输入正确的联系方式");
            return;
        }

        if(StringUtils.isBlank(mUser.getAutoModelsOID())){
            ToastUtil.showMessage("请选择车辆款型");
            return;
        }

        if("请选择车辆类别".equals(tvCarType.getText().toString())){
            ToastUtil.showMessage("请选择车辆类别");
            return;
        }
        if("请选择".equals(tvMemberType.getText().toString())){
            ToastUtil.showMessage("请选择会员类别");
            return;
        }

        if(StringUtils.isBlank(etMemberNum.getText().toString())&&StringUtils.isBlank(tvMemberNum.getText().toString())){
            ToastUtil.showMessage("请填写会员卡号");
            return;

        }

        // Passing this check means mMemberUser is set: the profile label leaves this placeholder
        // only in onActivityResult and handleEvent, and both assign mMemberUser first.
        if("未填入".equals(tvMemberMessage.getText().toString())){
            ToastUtil.showMessage("请填入会员资料");
            return;
        }

        if("未选择".equals(tvMemberGift.getText().toString())){
            ToastUtil.showMessage("请选择赠品");
            return;
        }
        // Starts the chain: driving license picture, driver number picture, driving license photo,
        // car picture, business insurance picture, force insurance picture, then the add request.
        uploadDrivingLicensePic();

    }

    /**
     * 上传行车证图片
     */
    private void uploadDrivingLicensePic(){
        String drivingLicensePic = mMemberUser.getDrivingLicensePic();
        if(!StringUtil.isBlank(drivingLicensePic)) {
            File file = new File(drivingLicensePic);
            if (file.exists()) {
                CommonLogic.uploadPic(drivingLicensePic, true, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object result) {
                        CommonResult commonResult = (CommonResult) result;

                        mMemberUser.setDrivingLicensePic(commonResult.getUrl());
                        uploadDrivingLicensePic();
                    }

                    @Override
                    public void onFailed() {
                        dismissPd();
                    }

                    // Left empty so the progress dialog stays up across the whole chain; it is
                    // dismissed on failure or when the add request finishes.
                    @Override
                    public void onFinish() {

                    }
                });
            } else {
                uploadDriverNumberPic();
            }

        } else {
            uploadDriverNumberPic();
        }
    }

    /**
     * 上传驾驶证图片
     */
    private void uploadDriverNumberPic(){
        String driverNumberPic = mMemberUser.getDriverNumberPic();
        if(!StringUtil.isBlank(driverNumberPic)) {
            File file = new File(driverNumberPic);
            if (file.exists()){
                CommonLogic.uploadPic(driverNumberPic, true, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object result) {
                        CommonResult commonResult = (CommonResult) result;
                        mMemberUser.setDriverNumberPic(commonResult.getUrl());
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
            }else {
                uploadDrivingLicensePhoto();
            }

        } else {
            uploadDrivingLicensePhoto();
        }
    }

    /**
     * 上传行车本正副本照片
     */
    private void uploadDrivingLicensePhoto(){
        String drivingLicensePhoto = mMemberUser.getDrivingLicensePhoto();
        if(!StringUtil.isBlank(drivingLicensePhoto)) {
            File file = new File(drivingLicensePhoto);
            if (file.exists()){
                CommonLogic.uploadPic(drivingLicensePhoto, true, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object result) {
                        CommonResult commonResult = (CommonResult) result;
                        mMemberUser.setDrivingLicensePhoto(commonResult.getUrl());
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

    /**
     * 上传车辆照片
     */
    private void uploadCarPic(){
        String carPic = mMemberUser.getCarPic();
        if(!StringUtil.isBlank(carPic)) {
            File file = new File(carPic);
            if (file.exists()){
                CommonLogic.uploadPic(carPic, true, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object result) {
                        CommonResult commonResult = (CommonResult) result;
                        mMemberUser.setCarPic(commonResult.getUrl());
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

        } else {
            uploadInsurancePic();
        }
    }

    /**
     * 上传商业保险照片
     */
    private void uploadInsurancePic(){
        String businessInsurancePic = mMemberUser.getBusinessInsurancePic();
        if(!StringUtil.isBlank(businessInsurancePic)) {
            File file = new File(businessInsurancePic);
            if (file.exists()){
                CommonLogic.uploadPic(businessInsurancePic, true, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object result) {
                        CommonResult commonResult = (CommonResult) result;
                        mMemberUser.setBusinessInsurancePic(commonResult.getUrl());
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

    /**
     * 上传交强险照片
     */
    private void uploadForceInsurancePic(){
        String forceInsurancePic = mMemberUser.getForceInsurancePic();
        if(!StringUtil.isBlank(forceInsurancePic)) {
            File file = new File(forceInsurancePic);
            if (file.exists()){
                CommonLogic.uploadPic(forceInsurancePic, true, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object result) {
                        CommonResult commonResult = (CommonResult) result;
                        mMemberUser.setForceInsurancePic(commonResult.getUrl());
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
                if(firstCustomer) {
                    member_add_first();
                }else{
                    member_add_old();
                }
            }

        } else {
            if(firstCustomer) {
                member_add_first();
            }else{
                member_add_old();
            }
        }
    }

    /**
     * 初次到店新增会员
     */
    private void member_add_first(){

        M_Member member = new M_Member();
        member.setPlateNumber(mUser.getPlateNumber());
        member.setInTime(tvInTime.getText().toString());
        member.setPayWayID(payWayID);
        String memberNum = "";
        // The visible field reflects memberCodeControl: a typed number in "F" mode, the
        // server-generated code in "T" mode.
        if(etMemberNum.getVisibility() == View.VISIBLE){
            memberNum = etMemberNum.getText().toString();
        }else{
            memberNum = tvMemberNum.getText().toString();
        }
        member.setMemberCode(memberNum);
        member.setStartDay(tvMemberDate.getText().toString());
        member.setPassword(etMemberPassword.getText().toString());
        member.setRemark(etNote.getText().toString());


        // Needs mGift set. memberAdd rejects a gift label that still shows the placeholder, which
        // the kind picker writes and only handleEvent replaces, after assigning mGift.
        MemberManageLogic.member_add_first(serviceUserID, userID, memberKind, car,
                member, mGift.getGiftID(),
                mMemberUser, carKindID, new HttpRequest.AutoCallback() {


                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onFinish() {
                        // Resets whether the request succeeded or failed, so after a failure the
                        // next member kind choice asks for a fresh system code.
                        isFirst = true;
                        dismissPd();
                    }

                    @Override
                    public void onSucceed(Object result) {
                        // Other screens are told that billing succeeded and that the input screen
                        // should close, before this one finishes.
                        sendBroadcast(new Intent("BROADCAST_BILLING_SUCCESS"));
                        sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));
                        finish();
                    }

                    @Override
                    public void onFailed() {
                        ToastUtil.showNetErrorMessage();
                    }
                });
    }

    /**
     * 非初次到店新增会员
     */
    private void member_add_old(){
        M_Member member = new M_Member();
        member.setPlateNumber(mUser.getPlateNumber());
        member.setInTime(tvInTime.getText().toString());
        member.setPayWayID(payWayID);
        String memberNum = "";
        if(etMemberNum.getVisibility() == View.VISIBLE){
            memberNum = etMemberNum.getText().toString();
        }else{
            memberNum = tvMemberNum.getText().toString();
        }
        member.setMemberCode(memberNum);
        member.setStartDay(tvMemberDate.getText().toString());
        member.setPassword(etMemberPassword.getText().toString());
        member.setRemark(etNote.getText().toString());

        MemberManageLogic.member_add_old(serviceUserID, memberKind,
                mUser, member, mGift.getGiftID(),
                mMemberUser, carKindID,
                new HttpRequest.AutoCallback() {


                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onFinish() {
                        isFirst = true;
                        dismissPd();
                    }

                    @Override
                    public void onSucceed(Object result) {
                        sendBroadcast(new Intent("BROADCAST_BILLING_SUCCESS"));
                        sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));
                        finish();
                    }

                    @Override
                    public void onFailed() {
                        ToastUtil.showNetErrorMessage();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before any view field is used. EventBus registration lets
        // handleEvent receive gift and profile selections.
        ButterKnife.bind(this);
        EventBusUtil.register(this);
    }

    @OnClick({R.id.ll_back, R.id.tv_ledger, R.id.tv_member_date, R.id.tv_member_gift,
            R.id.tv_member_type, R.id.tv_member_message,
            R.id.tv_dispatching, R.id.tv_carType,R.id.ll_right,R.id.et_telephone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_carType://车辆类别
                // Categories load only on first use; after that the cached list opens directly.
                if(ListUtils.isEmpty(carTypeList)){
                    user_car_kind();
                } else {
                    showCarTypePickerView();
                }

                break;
            case R.id.tv_ledger://往来账
                showPayWayPickerView();
                break;
            case R.id.tv_member_type://会员类别
                showMemberKindPickerView();
                break;
            case R.id.tv_member_date://开始日期
                showBeginDatePicker();
                break;
            case R.id.tv_member_gift://选择赠品
                // memberKind must already be chosen: the gift list is requested for that kind's
                // ID, and the kind picker is what makes this row visible.
                Intent intent1 = new Intent(mContext,MemberGiftActivity.class);
                intent1.putExtra("INTENT_USER_TYPE",1);
                intent1.putExtra("INTENT_MEMBER_KIND_ID",memberKind.getMemberKindID());
                intent1.putExtra("INTENT_GIFT",mGift);
                startActivity(intent1);
                break;
            case R.id.tv_member_message://会员资料
                // Before opening the profile screen, a first-visit customer only needs a non-blank
                // phone, which comes from the lookup screen. A returning customer's typed phone
                // must have at least 11 characters.
                if(StringUtils.isBlank(etUserName.getText().toString())){
                    ToastUtil.showMessage("请填写客户姓名");
                    return;
                }
                if(firstCustomer) {
                    if (StringUtils.isBlank(etTelephone.getText().toString())) {
                        ToastUtil.showMessage("请填写联系方式");
                        return;
                    }
                }else{
                    if(etTelephone.getText().toString().length()<11){
                        ToastUtil.showMessage("请输入正确的联系方式");
                        return;
                    }
                }
                Intent intent2 = new Intent(mContext, MemberMessageActivity.class);
                // The current profile is passed only once it has been filled, so the profile
                // screen edits it; otherwise only the name, phone and plate are sent.
                if(!"未填入".equals(tvMemberMessage.getText().toString())){
                    intent2.putExtra("INTENT_USER",mMemberUser);
                }
                intent2.putExtra("INTENT_NAME",etUserName.getText().toString());
                intent2.putExtra("INTENT_TELEPHONE",etTelephone.getText().toString());
                intent2.putExtra("INTENT_PLATE_NUMBER",mUser.getPlateNumber());
                startActivityForResult(intent2, REQ_MESSAGE);
                break;
            case R.id.tv_dispatching://派工
                memberAdd();
                break;
            case R.id.ll_right://历史记录
                Intent intent3 = new Intent(mContext,RepairHistoryActivity.class);
                intent3.putExtra("INTENT_CAR_ID",mUser.getCarID());
                startActivity(intent3);
                break;
            case R.id.et_telephone:
                // Returning customers type the phone directly, so the lookup screen opens only in
                // first-visit mode.
                if(firstCustomer){
                    startActivityForResult(new Intent(mContext, ViewCustomerActivity.class),REQ_EDIT_PHONE);
                }
                break;
        }

    }


    /**
     * 车辆类别
     */
    private void showCarTypePickerView() {
        // tvCarType is handed to the dialog and checkIsCompleted reads its text afterwards. The
        // chosen index is mapped through the parallel carTypeList.
        CommonDialog.showPickerView(mContext, carType,
                tvCarType, "请选择车辆类别", index -> {
                    carKindID = carTypeList.get(index).getCarKindID();
                    checkIsCompleted();
                });
    }

    /**
     * 往来账
     */
    private void showPayWayPickerView() {
        // Pay way is not a required field, so no recheck follows the choice.
        CommonDialog.showPickerView(mContext, payWays, tvLedger, "请选择立账方式", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int index) {
                payWayID = payWayList.get(index).getPayWayID();
            }
        });
    }

    /**
     * 会员类型
     */
    private void showMemberKindPickerView() {
        CommonDialog.showPickerView(mContext, memberKinds, tvMemberType, "请选择会员类别", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int index) {

                // The period label joins the number with a unit. Example: period 3 with unit 2
                // gives "3月". A unit outside 1 to 3 leaves just the number.
                memberKind = memberKindList.get(index);
                String time = String.valueOf(memberKind.getMemberPeriod());
                switch (memberKind.getMemberPeriodUnit()) {
                    case 1:
                        time += "年";
                        break;
                    case 2:
                        time += "月";
                        break;
                    case 3:
                        time += "日";
                        break;
                }
                // A new kind clears any typed card number, shows the gift row and resets the gift
                // label to its placeholder, so a gift must be picked again for the new kind.
                etMemberNum.setText("");
                tvMemberTime.setText(time);

                rlMemberGift.setVisibility(View.VISIBLE);
                tvMemberGift.setText("未选择");
                tvMemberGift.setTextColor(getResources().getColor(R.color.font_red_f00c1c));

                if ("F".equals(memberCodeControl)) {
                    checkIsCompleted();
                }else if("T".equals(memberCodeControl)){
                    // In "T" mode a code is requested only the first time; later kind changes keep
                    // the code already shown.
                    if(isFirst)
                        MemberManageLogic.get_member_code(new HttpRequest.AutoCallback() {
                        @Override
                        public void onStart() {
                            showNoCancelPd();
                        }

                        @Override
                        public void onFinish() {
                            dismissPd();
                        }

                        @Override
                        public void onSucceed(Object result) {
                            CommonResult commonResult = (CommonResult) result;

                            // The code fills the read-only label, which counts as the card number
                            // in checkIsCompleted and in the add requests.
                            tvMemberNum.setText(commonResult.getMemberCode());
                            isFirst = false;
                            checkIsCompleted();
                        }

                        @Override
                        public void onFailed() {
                            ToastUtil.showNetErrorMessage();
                        }
                    });
                }
            }
        });
    }

    private void showBeginDatePicker() {

        Date date = new Date();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Date.getYear counts from 1900, so adding 1900 gives the calendar year; endDate is
        // therefore today and is used as the lower bound of the range.
        endDate.set(date.getYear() + 1900, date.getMonth(), date.getDate());
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months start at 0, so month 11 is December. If today falls in year Y, the upper
        // bound is 31 December of Y+2.
        selectedDate.set(date.getYear() + 1902, 11, 31);

        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                startDay = DateTimeUtil.getFormatDate(date);
                tvMemberDate.setText(startDay);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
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
                .setDate(startDate)//默认选中当前时间
                .setRangDate(endDate, selectedDate)//起始终止年月日设定：今天至两年后年底
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Copies the model from the chooser broadcast into mUser, refreshes the header and
        // rechecks the form. Only a non-null car that M_Car equality does not consider the current
        // one is applied.
        if (intent != null && !StringUtils.isBlank(intent.getAction())) {
            if ("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(intent.getAction())) {
                M_Car car1 = (M_Car) intent.getSerializableExtra("car");
                if (car1 != null && !car1.equals(car)) {
                    car = car1;
                    car.setCarModel("");
                    Log.e("CarTypeName===","==="+car.getCarTypeName());
                    mUser.setAutoModelsOID(car.getAutoModelsOID());
                    mUser.setCarSeriesID(car.getCarSeriesID());
                    mUser.setCarTypeID(car.getCarTypeID());
                    mUser.setCarPic(car.getAutoModelsPic());
                    mUser.setAutoModelsName(car.getAutoModelsName());
                    // The car note takes the type name, except for "其他" or an empty name, which
                    // leave it blank.
                    if("其他".equals(car.getCarTypeName())||"".equals(car.getCarTypeName())){
                        mUser.setCarNote("");
                    }else{
                        mUser.setCarNote(car.getCarTypeName());
                    }
                    headerAutoBaseView.setData(mUser);
                    checkIsCompleted();
                }
            }
        }
    }

    /**
     * Request code for MemberMessageActivity, launched from the profile label.
     */
    public static final int REQ_MESSAGE = 1;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled screens change nothing; both cases below read data from a result that is
        // assumed to be present.
        if (resultCode != RESULT_OK) {
            return;

        }

        switch (requestCode) {
            case REQ_MESSAGE:
                // The returned profile replaces mMemberUser whole. A blank returned VIN is
                // restored from originVin, the VIN loaded for a returning customer.
                mMemberUser = (M_User) data.getSerializableExtra("User");
                String originMemberUserVin = mMemberUser.getVin();
                if(StringUtil.isBlank(originMemberUserVin) && !StringUtil.isBlank(originVin)){
                    mMemberUser.setVin(originVin);
                }
                //判断是否有空值
                boolean hasBlank = hasBlankStr(mMemberUser);
                // The label reads partially or fully filled. Either value is enough to pass the
                // profile check in memberAdd.
                tvMemberMessage.setText(hasBlank?"部分填入":"已填入");
                checkIsCompleted();
                break;
            case REQ_EDIT_PHONE:
                boolean isFind = data.getBooleanExtra("isFind",false);

                // A found customer fills and locks the name and stores the user ID; setting the
                // phone fires its watcher, which copies the number into the profile if one exists.
                // With no match the ID is cleared, the typed phone is kept and the name is
                // unlocked.
                if(isFind){
                    M_User m_user = (M_User) data.getSerializableExtra("M_User");
                    userID = m_user.getUserID();
                    etUserName.setText(m_user.getUserName());
                    etUserName.setFocusable(false);
                    etUserName.setFocusableInTouchMode(false);
                    etTelephone.setText(m_user.getTelephone());
                }else{
                    userID = "";
                    etTelephone.setText(data.getStringExtra("telephone"));
                    //恢复可编辑
                    etUserName.setFocusable(true);
                    etUserName.setFocusableInTouchMode(true);
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusEvent event) {
        // A gift event sets mGift and marks the gift label as chosen.
        if (event.getData() instanceof M_Gift) {
            mGift = (M_Gift) event.getData();
            tvMemberGift.setText("已选择");
            tvMemberGift.setTextColor(getResources().getColor(R.color.font_orange_ff9000));
            checkIsCompleted();
        }
        // The VIN is read from the current profile before it is replaced, so mMemberUser must
        // already be set when a profile event arrives; a blank incoming VIN keeps the old one.
        if(event.getData() instanceof M_User){
            String originMemberUserVin = mMemberUser.getVin();
            mMemberUser = (M_User)event.getData();
            if(StringUtil.isBlank(mMemberUser.getVin()) && !StringUtil.isBlank(originMemberUserVin)){
                mMemberUser.setVin(originMemberUserVin);
            }
            //判断是否有空值
            boolean hasBlank = hasBlankStr(mMemberUser);
            tvMemberMessage.setText(hasBlank?"部分填入":"已填入");
            checkIsCompleted();
        }
    }

    /**
     * 判断用户信息是否包含空值
     */
    private boolean hasBlankStr(M_User user){
        //基础资料，有一项为空说明没有填写完
        boolean base = StringUtil.hasBlankString(user.getUserName(),user.getSex(),user.getNation(),
                user.getTelephone(),user.getSpareTel(),user.getDriverNumberPic(),user.getDrivingLicensePic(),
                user.getDrivingLicensePhoto(),user.getInspectionTime(),user.getForceInsuranceCompanyID(),
                user.getForceInsuranceTime(), user.getCarPic(),user.getForceInsurancePic());
        //商业险：未选保险公司，或选了非空ID的保险公司但时间或照片为空，说明没有填写完
        boolean insurance =
                StringUtil.isBlank(user.getBusinessInsuranceCompanyID()) || !user.getBusinessInsuranceCompanyID().equals("00000000-0000-0000-0000-000000000000") &&
                        (StringUtil.isBlank(user.getBusinessInsuranceTime()) ||
                        StringUtil.isBlank(user.getBusinessInsurancePic()));


        return base || insurance;
    }
}
