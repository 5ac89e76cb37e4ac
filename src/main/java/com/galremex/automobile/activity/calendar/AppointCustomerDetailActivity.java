package com.galremex.automobile.activity.calendar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.representative.CustomerDetailMyCustomerActivity;
import com.galremex.automobile.activity.representative.MemberInfoActivity;
import com.galremex.automobile.activity.representative.RepairHistoryActivity;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.AppointManageLogic;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Appoint;
import com.galremex.automobile.model.M_Person;
import com.galremex.automobile.model.M_RefuseReason;
import com.galremex.automobile.model.apimodel.APIM_AppointInfo;
import com.galremex.automobile.model.apimodel.APIM_CommonParamList;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.HeaderAutoBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约客户详情
 */

public class AppointCustomerDetailActivity extends BaseActivity
{
    /**
     * Request code for the H5 picker; onActivityResult accepts a result only under this code (16 *
     * 17 = 272).
     */
    private static final int REQ_PERSON = 16 * 17;
    /**
     * Extra key for the screen mode. When it is missing, state is -1, which turns on the
     * role-based receive, assign and refuse buttons in initView.
     */
    public static final String INTENT_STATE = "INTENT_STATE";

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_nowMileage)
    TextView tvNowMileage;
    @BindView(R.id.tv_lastMileage)
    TextView tvLastMileage;
    @BindView(R.id.tv_lastTime)
    TextView tvLastTime;
    @BindView(R.id.tv_appointTime)
    TextView tvAppointTime;
    @BindView(R.id.tv_serviceName)
    TextView tvServiceName;
    @BindView(R.id.rtv_originalConditionInput)
    RoundTextView rtvOriginalConditionInput;
    @BindView(R.id.rtv_commit_balance)
    RoundTextView rtvCommitBalance;
    @BindView(R.id.ll_service_project)
    LinearLayout llServiceProject;
    @BindView(R.id.tv_vehicleState)
    TextView tvVehicleState;
    @BindView(R.id.tv_pickingState)
    TextView tvPickingState;
    @BindView(R.id.tv_repairState)
    TextView tvRepairState;
    @BindView(R.id.rtv_receive)
    RoundTextView rtvReceive;
    @BindView(R.id.tv_customName)
    TextView tvCustomName;
    @BindView(R.id.tv_personName)
    TextView tvPersonName;
    @BindView(R.id.rtv_assign)
    RoundTextView rtvAssign;
    @BindView(R.id.rtv_refuse)
    RoundTextView rtvRefuse;
    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;
    @BindView(R.id.rtv_complete)
    RoundTextView rtvComplete;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_activityName)
    TextView tvActivityName;
    @BindView(R.id.tv_activityTypeName)
    TextView tvActivityTypeName;
    @BindView(R.id.ll_activity_type)
    LinearLayout llActivityType;
    @BindView(R.id.ll_activityName)
    LinearLayout llActivityName;

    private HeaderAutoBaseView headerAutoBaseView;

    private String appointID;
    private int state;

    private M_Appoint appointInfo;
    private M_Person representativePerson;

    private List<M_RefuseReason> refuseReasonList;
    private ArrayList<String> refuseReasonStrList;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_customer_detail);
    }

    @Override
    public void initData() {
        // A null ID is passed to the detail request unchanged.
        appointID = getIntent().getStringExtra("INTENT_APPOINT_ID");
        // -1 is the "no state given" mode. Any value of 0 or more shows the history link and the
        // header arrow.
        state = getIntent().getIntExtra(INTENT_STATE, -1);

        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        // The header has to exist before initView and initListener run, because both of them touch
        // it.
        headerAutoBaseView.fillView("", llAutoBaseInfo);

        // Loads the refuse reasons while the screen opens. Until this request succeeds, tapping
        // refuse does nothing.
        common_param_list();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("客户详情");

        // initView runs twice, once before the detail loads and again after it arrives. This block
        // runs both times, so it must not depend on appointInfo.
        if(state >= 0){
            llRight.setVisibility(View.VISIBLE);
            tvRight.setText("历史记录");
            tvRight.setTextColor(ColorUtil.getColor(R.color.theme_orange));
            headerAutoBaseView.showRightArrow(true);
        }else{
            llRight.setVisibility(View.GONE);
            headerAutoBaseView.showRightArrow(false);
        }

        // On the first pass there is no data yet. The detail request calls initView again when it
        // succeeds, and the early return stops the fields below from being read while null.
        if(appointInfo == null){
            work_calendar_appoint_info();
            return;
        }

        // Role-based buttons are decided only in mode -1. In any other mode they keep their layout
        // visibility.
        if(state == -1){
            //state为-1需要判断是否是代表
            if(AppApplication.instance().StationType == Constants.STATION_NAME.REPRESENTATIVE) {//代表
                rtvReceive.setVisibility(View.VISIBLE);
                if (appointInfo.getIsAssign() == 1) {//已经指派
                    // If the appointment is assigned but getAssignPersonID() is null, this throws.
                    if (appointInfo.getAssignPersonID().equals(PreferencesHelper.userManager().getUserID())) {//指派给自己
                        rtvReceive.setText("确认接待");
                        rtvRefuse.setVisibility(View.VISIBLE);
                    } else {
                        rtvReceive.setVisibility(View.GONE);
                        rtvRefuse.setVisibility(View.GONE);
                    }
                } else {
                    rtvReceive.setText("接待用户");
                    rtvRefuse.setVisibility(View.GONE);
                }
            }else if(AppApplication.instance().StationType == Constants.STATION_NAME.CHARGE){//主管
                // The supervisor can act only on appointments that are not yet assigned (isAssign
                // 0). Once assigned, both buttons are hidden.
                if(appointInfo.getIsAssign() == 0){//没有指派
                    rtvAssign.setVisibility(View.VISIBLE);
                    rtvReceive.setVisibility(View.VISIBLE);
                }else {
                    rtvAssign.setVisibility(View.GONE);
                    rtvReceive.setVisibility(View.GONE);
                }
            }
        }

        headerAutoBaseView.setData(appointInfo);
        tvUserName.setText(appointInfo.getUserName());
        tvTelephone.setText(appointInfo.getTelephone());
        tvNowMileage.setText(appointInfo.getNowMileage() + "km");
        // A blank value or a value that parses to zero means no previous visit, for example "0" or
        // "0.0". A non-numeric value throws NumberFormatException here.
        if(StringUtil.isBlank(appointInfo.getLastMileage()) ||
                Double.parseDouble(appointInfo.getLastMileage()) == 0){
            tvLastMileage.setText("无");
            tvLastTime.setText("");
        }else {
            // The string cannot be empty in this branch, so "km" is always appended. For example,
            // "12000" shows as "12000km".
            tvLastMileage.setText(appointInfo.getLastMileage() + ("".equals(appointInfo.getLastMileage()) ? "" : "km"));
            // A blank last time leaves whatever text was there before. It is not cleared.
            if(!StringUtils.isBlank(appointInfo.getLastTime())) {
                tvLastTime.setText("(" + appointInfo.getLastTime() + ")");
            }
        }
        tvAppointTime.setText(appointInfo.getAppointTime());
        tvServiceName.setText(appointInfo.getServiceName());

        rtvOriginalConditionInput.setVisibility(View.GONE);
        llServiceProject.setVisibility(View.GONE);
        tvPersonName.setText(StringUtils.isBlank(appointInfo.getPersonName())? "无":appointInfo.getPersonName());
        tvCustomName.setText(StringUtils.isBlank(appointInfo.getCustomName())? "无":appointInfo.getCustomName());

        // The activity row is shown only when an activity ID exists. It is never hidden again
        // here, and llActivityType is not touched.
        if (!StringUtils.isBlank(appointInfo.getActivityID())) {
            llActivityName.setVisibility(View.VISIBLE);
            tvActivityName.setText(appointInfo.getActivityName());
        }
    }

    @Override
    public void initListener() {
        headerAutoBaseView.setOnClickListener(new HeaderAutoBaseView.OnClickListener() {
            @Override
            public void onClick() {
                // A tap before the detail has loaded does nothing.
                if(appointInfo == null)
                    return;
                Intent intent = new Intent(mContext, MemberInfoActivity.class);
                intent.putExtra("INTENT_CAR_ID", appointInfo.getCarID());
                startActivity(intent);
            }
        });
    }

    /**
     * 预约详情
     */
    private void work_calendar_appoint_info(){
        // On success this sets appointInfo and calls initView again, so it runs at most once per
        // screen, because the second pass no longer returns early.
        RepairManageLogic.work_calendar_appoint_info(mContext, appointID,
                new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_AppointInfo model = (APIM_AppointInfo)data;
                appointInfo = model.getAppointInfo();

                // This second initView pass fills the fields, now that appointInfo is not null.
                initView();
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
     * 代表接待
     */
    private void appoint_user_receive(){
        RepairManageLogic.appoint_user_receive(appointID, "", appointInfo.getNowMileage(), "", "",
                new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                ToastUtil.showMessage("接待成功");
                sendBroadcast(new Intent("BROADCAST_RECEIVE_SUCCESS"));
                Intent intent = new Intent(mContext, CustomerDetailMyCustomerActivity.class);
                intent.putExtra("INTENT_APPOINT_ID", appointID);
                startActivity(intent);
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
     * 指派 渠道经理调用此接口指派服务代表接待用户
     */
    private void service_appoint_assign(M_Person item){
        // item must not be null. The complete button only appears after a person has been picked
        // in onActivityResult.
        AppointManageLogic.service_appoint_assign(mContext, appointID, item.getServiceUserID(),
                new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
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
     * 拒绝 渠道代表调用此接口拒绝接待客户(渠道经理指派了预约才会有此功能)
     */
    private void service_appoint_refuse(String reason){
        // The refusal is sent as the logged-in user. The reason is the display name picked from
        // the list, not an ID.
        AppointManageLogic.service_appoint_refuse(mContext, appointID, PreferencesHelper.userManager().getUserID(),
                reason, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                // RESULT_OK lets the caller refresh after the refusal.
                setResult(Activity.RESULT_OK);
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
     * 通用参数接口
     */
    private void common_param_list(){
        PublicManageLogic.common_param_list(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_CommonParamList model = (APIM_CommonParamList)data;
                // The reason names are copied into a parallel string list, so list position
                // matches the picker position in the refuse handler.
                refuseReasonList = model.getRefuseReasonList();

                // A null list leaves refuseReasonStrList null, and the refuse button then ignores
                // taps.
                if(refuseReasonList == null){
                    return;
                }

                refuseReasonStrList = new ArrayList<>();
                for(M_RefuseReason item : refuseReasonList){
                    refuseReasonStrList.add(item.getRefuseReasonName());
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

    @OnClick({R.id.ll_back, R.id.rtv_receive, R.id.rtv_complete, R.id.rtv_assign, R.id.rtv_refuse, R.id.tv_change, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回
                finish();
                break;
            case R.id.ll_right://历史记录
                if(appointInfo == null){
                    return;
                }

                // The history link is opened only when it is shown, which requires a state of 0 or
                // more.
                if(llRight.getVisibility() == View.VISIBLE){
                    Intent intent = new Intent(mContext, RepairHistoryActivity.class);
                    intent.putExtra("INTENT_CAR_ID", appointInfo.getCarID());
                    startActivity(intent);
                }
                break;
            case R.id.rtv_receive://接待
                CommonDialog.showYesOrNoDialog(mContext, "确认接待该客户？", "取消", "确认",
                        new CommonDialog.OnYesCallback() {
                            @Override
                            public void onYesClick() {
                                // Turns the appointment into a reception and opens it.
                                appoint_user_receive();
                            }
                        }, null);
                break;
            case R.id.rtv_complete://完成
                // representativePerson is set only by a successful pick result. This relies on
                // rtvComplete staying hidden until then.
                service_appoint_assign(representativePerson);
                break;
            // Assign and change both open the same address-list page, scoped by type 4 and the
            // user's organization. The choice comes back through onActivityResult under
            // REQ_PERSON.
            case R.id.rtv_assign://指派
            case R.id.tv_change ://更换接待人员
                Intent intent = new Intent(mContext, H5Activity.class);
                intent.putExtra("INTENT_URL", Urls.ADDRESS_LIST + "?type=" + 4 + "&organizeOID=" +
                        PreferencesHelper.userManager().getUserInfo().getOrganizeOID());
                startActivityForResult(intent, REQ_PERSON);
                break;
            case R.id.rtv_refuse://拒绝
                // The reasons have not loaded yet, or the response had no list.
                if(refuseReasonStrList == null){
                    return;
                }
                CommonDialog.showPickerView(mContext, refuseReasonStrList, null, "请选择无法接待原由",
                        new CommonDialog.OnChooseCallback() {
                            @Override
                            public void onChooseCallback(int position) {
                                service_appoint_refuse(refuseReasonStrList.get(position));
                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request code leaves the screen unchanged.
        if(resultCode == Activity.RESULT_OK && requestCode == REQ_PERSON){
            // The picker must return a Serializable M_Person under this key. If it is missing, the
            // next line throws.
            representativePerson = (M_Person)data.getSerializableExtra("representativePerson");

            // The chosen representative's name goes into the customer-name field. After that, only
            // complete or change are offered.
            tvCustomName.setText(representativePerson.getServiceUserName());
            rtvAssign.setVisibility(View.GONE);
            rtvReceive.setVisibility(View.GONE);
            rtvRefuse.setVisibility(View.GONE);
            rtvComplete.setVisibility(View.VISIBLE);
            tvChange.setVisibility(View.VISIBLE);

            // The underline replaces all paint flags, including anti-alias, so anti-alias is
            // turned back on just after.
            tvChange.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvChange.getPaint().setAntiAlias(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are bound here after super.onCreate. The base class's setContentView, initData and
        // initView hooks use these fields, so binding must happen before they run.
        ButterKnife.bind(this);
    }
}
