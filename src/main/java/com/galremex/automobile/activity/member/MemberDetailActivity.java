/*
 * Shows one customer's vehicle and membership record, fetched by member id, and lets the user open
 * the repair history, membership info, gift details or settlement. initData reads the id and the
 * complete-details flag from the intent and starts member_record_info. On success that call stores
 * the member, user and gift records and calls updateView, which fills the text fields, attaches
 * the vehicle header click through initListener and sets the action button's label from the member
 * state. For state 1 it also calls serviceUser_account_power for the credit permissions, which
 * setCommitColor and the click handler both use to decide whether settlement may go ahead. Results
 * from child screens either close this screen or reload the record.
 */
package com.galremex.automobile.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.representative.MemberInfoActivity;
import com.galremex.automobile.activity.representative.RepairHistoryActivity;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.MemberManageLogic;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.model.M_Gift;
import com.galremex.automobile.model.M_Member;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.apimodel.APIM_MemberInfo;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.HeaderAutoBaseView;

/**
 * 客户详情
 */

public class MemberDetailActivity extends BaseActivity {

    public static final String INTENT_MEMBER_ID = "INTENT_MEMBER_ID"; // 客户id
    public static final String INTENT_MEMBER_PERFECT = "INTENT_MEMBER_PERFECT"; // 是否是填入客户信息进入

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_name) // 客户名称
    TextView tvName;
    @BindView(R.id.tv_department) // 分部
    TextView tvDepartment;
    @BindView(R.id.tv_memberKindName) // 会员类型
    TextView tvMemberKindName;
    @BindView(R.id.tv_memberCode) // 会员编号
    TextView tvMemberCode;
    @BindView(R.id.tv_startDay) // 办卡日期
    TextView tvStartDay;
    @BindView(R.id.tv_member_message) // 会员信息
    TextView tvMemberMessage;
    @BindView(R.id.tv_payWayName) // 合作方式
    TextView tvPayWayName;

    @BindView(R.id.tv_userName) // 车主名称
    TextView tvUserName;
    @BindView(R.id.tv_telephone) // 联系电话
    TextView tvTelephone;
    @BindView(R.id.tv_inTime) // 建档时间
    TextView tvInTime;
    @BindView(R.id.tv_carKindName) // 车辆类型
    TextView tvCarKindName;

    @BindView(R.id.ll_btn) // 按钮
    LinearLayout llBtn;

    @BindView(R.id.tv_memberPeriod) // 服务期限
    TextView tvMemberPeriod;
    @BindView(R.id.tv_password) // 服务密码
    TextView tvPassword;
    @BindView(R.id.ll_remark) // 备注
    LinearLayout llRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_right) // 历史记录
    LinearLayout llRight;
    @BindView(R.id.rtv_commit_balance)
    RoundTextView rtvCommitBalance;
    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;

    private HeaderAutoBaseView headerAutoBaseView;


    /**
     * Request codes only need to differ from each other. onActivityResult closes the screen for
     * the first and reloads the record for the second.
     */
    private static final int REQ_COMMIT_BALANCE = 0x110;
    private static final int REQ_PERFECT = 0x111;

    /**
     * memberID comes from the intent. The three records stay null until member_record_info
     * succeeds, which is why several handlers check memberInfo first.
     */
    private String memberID;
    private M_Member memberInfo;
    private M_User userInfo;
    private M_Gift giftInfo;

    private boolean bPerfect = false;
    /**
     * Taken from the loaded member record and compared with afterPayMoney to decide whether the
     * order fits within the customer's remaining credit.
     */
    private double orderAmount = 0.00; //订单金额
    /**
     * Both power fields hold strings from the server and count as granted only when equal to "1".
     * They stay null until serviceUser_account_power succeeds, and null counts as not granted.
     */
    private String accountPower; //挂账权限
    private String afterPayPower; //可用欠款额度>0
    private double afterPayMoney; //可用欠款额度

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_member_detail);
    }

    @Override
    public void initData() {
        memberID = getIntent().getStringExtra(INTENT_MEMBER_ID);
        // A missing extra means false, so by default the screen opens in view mode with the
        // settlement button shown.
        bPerfect = getIntent().getBooleanExtra(INTENT_MEMBER_PERFECT, false);
        member_record_info();
    }

    @Override
    public void initView() {

        lhTvTitle.setText("客户详情");
        llRight.setVisibility(View.VISIBLE);
        tvRight.setText("历史记录");
        tvRight.setTextColor(ColorUtil.getColor(R.color.theme_orange));

        // The vehicle header is filled into llAutoBaseInfo with an empty first argument and shows
        // an arrow. Its click handler is attached later by initListener, once data exists.
        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("", llAutoBaseInfo);
        headerAutoBaseView.showRightArrow(true);

        tvRemark.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Lets the remark text scroll inside a scrolling parent. On press and drag it asks the
        // parent not to take the gesture, and on release it gives control back. Returning false
        // lets the TextView still handle the event, so ScrollingMovementMethod performs the
        // scroll.
        tvRemark.setOnTouchListener((view, motionEvent) -> {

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

        // Reads bPerfect, so the button is hidden correctly only if initData has already read the
        // flag from the intent.
        rtvCommitBalance.setVisibility(bPerfect ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initListener() {

        // Returns early before the record has loaded. updateView calls this again after each
        // successful load, which is when the header click gets attached.
        if (memberInfo == null) {
            return;
        }

        headerAutoBaseView.setOnClickListener(new HeaderAutoBaseView.OnClickListener() {
            @Override
            public void onClick() {
                // The listener reads the memberInfo field at tap time, so after a reload it uses
                // the newest record.
                Intent intent = new Intent(mContext, MemberInfoActivity.class);
                intent.putExtra("INTENT_CAR_ID", memberInfo.getCarID());
                intent.putExtra("INTENT_EDIT_POWER", memberInfo.getEditPower());
                startActivity(intent);
            }
        });
    }

    /**
     * Assumes memberInfo and userInfo are both set; it is called only from the load's success
     * callback.
     */
    private void updateView() {
        // 车牌信息
        headerAutoBaseView.setData(memberInfo);

        initListener();

        tvUserName.setText(memberInfo.getUserName());
        tvTelephone.setText(memberInfo.getTelephone());
        tvInTime.setText(memberInfo.getInTime());
        // A blank car kind, and likewise a blank password below, is shown as placeholder text
        // instead of an empty field.
        tvCarKindName.setText(StringUtils.isBlank(memberInfo.getCarKindName()) ? "暂无" : memberInfo.getCarKindName());
        tvName.setText(memberInfo.getCustomName());
        tvDepartment.setText("（" + memberInfo.getCustomDivision() + "）");
        tvPayWayName.setText(memberInfo.getPayWayName());
        tvMemberKindName.setText(memberInfo.getMemberKindName());
        tvMemberCode.setText(memberInfo.getMemberCode());
        tvStartDay.setText(memberInfo.getStartDay());
        // A user state of 2 is shown as partly filled in; any other value is shown as filled in.
        tvMemberMessage.setText(userInfo.getState() == 2 ? "部分填入" : "已填入"); //会员信息状态
        tvMemberPeriod.setText(Convert.memberPeriodString(memberInfo.getMemberPeriod(), memberInfo.getMemberPeriodUnit()));
        tvPassword.setText(StringUtils.isBlank(memberInfo.getPassword()) ? "无" : memberInfo.getPassword());

        // A blank remark hides the row. The text is set only when a remark exists, so a hidden row
        // keeps whatever text it had before.
        if (StringUtils.isBlank(memberInfo.getRemark())) {
            llRemark.setVisibility(View.GONE);
        } else {
            llRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(memberInfo.getRemark());
        }

        // State 1 labels the button for submitting settlement and fetches credit permissions to
        // colour it. State 6 means settlement is under way, and any other state offers the order
        // view. Only state 1 makes the permission request, so other states keep the button's
        // default colour.
        if (Integer.valueOf(memberInfo.getState()) == 1) {
            rtvCommitBalance.setText("提交结算");
            serviceUser_account_power();
        } else if (Integer.valueOf(memberInfo.getState()) == 6) {
            rtvCommitBalance.setText("结算中");
        } else {
            rtvCommitBalance.setText("查看订单");
        }

    }

    private void serviceUser_account_power() {
        // Failures are ignored, which leaves the power fields and the button colour as they were.
        PublicManageLogic.serviceUser_account_power("",memberID, new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object result) {
                CommonResult commonResult = (CommonResult) result;
                accountPower = commonResult.getAccountPower();
                afterPayPower = commonResult.getAfterPayPower();
                afterPayMoney = commonResult.getAfterPayMoney();
                setCommitColor();
            }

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
     * The button turns red only when the user has account power, the customer has credit (both
     * "1") and the order fits. For example, orderAmount 500 with afterPayMoney 300 gives grey,
     * while 300 with 500 gives red. An equal amount also gives red, because the test is strictly
     * greater than. Every other case gives grey. The same three tests decide what a tap does in
     * onViewClicked.
     */
    private void setCommitColor() {
        if ("1".equals(accountPower)){
            if ("1".equals(afterPayPower)) {
                if (orderAmount > afterPayMoney) {
                    rtvCommitBalance.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
                }else {
                    rtvCommitBalance.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_red));
                }
            }else {
                rtvCommitBalance.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
            }
        }else {
            rtvCommitBalance.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
        }
    }

    /**
     * 客户详情
     */
    private void member_record_info() {
        // showPd in onStart is paired with dismissPd in onFinish, so the progress dialog closes on
        // both success and failure.
        MemberManageLogic.member_record_info(memberID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {

                // This local memberInfo shadows the field, so the qualified
                // MemberDetailActivity.this names are needed to store into the activity.
                APIM_MemberInfo memberInfo = (APIM_MemberInfo) result;

                MemberDetailActivity.this.memberInfo = memberInfo.getMemberInfo();
                MemberDetailActivity.this.userInfo = memberInfo.getUserInfo();
                MemberDetailActivity.this.giftInfo = memberInfo.getGiftInfo();
                // orderAmount is set before updateView because setCommitColor compares it once the
                // permission request returns.
                orderAmount = MemberDetailActivity.this.memberInfo.getOrderAmount();
                updateView();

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
        // Binds the @BindView fields and the @OnClick method after the superclass setup has run.
        ButterKnife.bind(this);
    }

    /**
     * 判断是否有编辑权限
     */
    private boolean noEditPower(String hint) {
        // An editPower of 0 shows a toast naming the blocked action and returns true; any other
        // value allows the action.
        if (memberInfo.getEditPower() == 0) {// 没有权限
            ToastUtil.showPowerErrorMessage(mContext, hint);
            return true;
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as the user backing out, leave this screen unchanged.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                case REQ_COMMIT_BALANCE:
                    finish();
                    break;
                case REQ_PERFECT: // 完善客户资料
                    member_record_info();
                    break;
            }
        }
    }

    /**
     * Taps on items that read memberInfo are ignored until loading completes.
     */
    @OnClick({R.id.ll_back, R.id.ll_right, R.id.ll_member_message, R.id.ll_gift, R.id.rtv_commit_balance})
    public void onViewClicked(View view) {
        // Back and gift still work before loading; in that case the gift screen receives giftInfo
        // as it is, which is null.
        if (memberInfo == null && view.getId() != R.id.ll_back && view.getId() != R.id.ll_gift) {
            return;
        }
        switch (view.getId()) {

            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right: // 历史记录
                Intent intent = new Intent(mContext, RepairHistoryActivity.class); // 维修历史
                intent.putExtra("INTENT_CAR_ID", memberInfo.getCarID());
                startActivity(intent);
                break;
            // 会员信息
            case R.id.ll_member_message:
                intent = new Intent(mContext, MemberMessageActivity.class);
                intent.putExtra("INTENT_USER", userInfo);
                intent.putExtra("INTENT_MEMBER", memberInfo);
                // INTENT_LOOK is the opposite of bPerfect, so the info screen is read-only unless
                // this screen was opened to complete customer details. An OK result comes back
                // through REQ_PERFECT and reloads the record.
                intent.putExtra("INTENT_LOOK", !bPerfect);
                intent.putExtra("INTENT_PLATE_NUMBER", memberInfo.getPlateNumber());
                intent.putExtra("INTENT_MEMBER_PERFECT", bPerfect); // 是否在完善资料
                intent.putExtra(INTENT_EDIT_POWER, memberInfo.getEditPower());// 是否有编辑权限
                startActivityForResult(intent, REQ_PERFECT);
                break;
            // 会员礼品
            case R.id.ll_gift:
                intent = new Intent(mContext, MemberGiftActivity.class);
                intent.putExtra("INTENT_GIFT", giftInfo);
                intent.putExtra("INTENT_LOOK", true);
                startActivity(intent);
                break;
            // 提交结算
            case R.id.rtv_commit_balance:
                // In state 1, submitting also needs edit power and passes the same credit checks
                // as setCommitColor. On confirmation the settlement screen starts without asking
                // for a result, and this screen closes itself.
                if (Integer.valueOf(memberInfo.getState()) == 1) {//已建档，提交结算
                    if (noEditPower("提交结算")) {
                        return;
                    }
                    if ("1".equals(accountPower)){
                        if ("1".equals(afterPayPower)) {
                            if (orderAmount > afterPayMoney) {
                                ToastUtil.showMessage("客户可挂账额度不足，请带客户至收银结算");
                            }else {
                                CommonDialog.showYesOrNoWithTitleDialog(mContext, "确认结算", "单据信息无误，确认提交结算？", "取消", "确认", new CommonDialog.OnYesCallback() {
                                    @Override
                                    public void onYesClick() {
                                        Intent intent = new Intent(mContext, CommitBalanceMemberActivity.class);
                                        intent.putExtra("INTENT_MEMBER_ID", memberInfo.getMemberID());
                                        intent.putExtra("INTENT_STATE", Integer.valueOf(memberInfo.getState()));
                                        startActivity(intent);
                                        finish();
                                    }
                                }, null);
                            }
                        }else {
                            ToastUtil.showMessage("客户可挂账额度不足，请带客户至收银结算");
                        }
                    }else {
                        ToastUtil.showMessage("您未拥有结算挂账权限，请带客户至收银结算");
                    }
                } else if (Integer.valueOf(memberInfo.getState()) == 6) {
                    if (noEditPower("结算中")) {
                        return;
                    }
                    intent = new Intent(mContext, CommitBalanceMemberActivity.class);
                    intent.putExtra("INTENT_MEMBER_ID", memberInfo.getMemberID());
                    intent.putExtra("INTENT_STATE", Integer.valueOf(memberInfo.getState()));
                    startActivityForResult(intent, REQ_COMMIT_BALANCE);
                } else {// 查看订单
                    // Any other state opens the order page in H5Activity, passing the member id as
                    // the memberID query parameter.
                    intent = new Intent(mContext, H5Activity.class);
                    intent.putExtra("INTENT_URL",
                            Urls.CHARGE_ORDER
                                    + "?memberID="
                                    + memberInfo.getMemberID());
                    startActivity(intent);
                }
                break;


        }
    }

    /**
     * 编辑权限
     */
    public static final String INTENT_EDIT_POWER = "INTENT_EDIT_POWER";

}
