/*
 * Shows one appointment's details. initData reads the appointment id and requests the record; when
 * it arrives, initView fills the customer, car, company, time and activity fields and attaches the
 * header click, which opens MemberInfoActivity for the appointment's car. A booked appointment
 * (state 1) shows a cancel button. Tapping it checks edit power and asks for a reason in a dialog,
 * then sends the cancellation; on success the screen broadcasts BROADCAST_CANCEL_APPOINT_SUCCESS
 * and closes.
 */
package com.galremex.automobile.activity.appoint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.MemberInfoActivity;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.AppointManageLogic;
import com.galremex.automobile.model.M_Appoint;
import com.galremex.automobile.model.apimodel.APIM_AppointInfo;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.HeaderAutoBaseView;

/**
 * @Function: 预约详情
 */
public class AppointDetailActivity extends BaseActivity {

    /**
     * Extra key for the appointment id, which is used by both the detail request and the cancel
     * request.
     */
    public static final String INTENT_APPOINTMENT_ID = "INTENT_APPOINTMENT_ID";

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;

    @BindView(R.id.tv_userName)
    TextView tvUserName;

    @BindView(R.id.tv_telephone)
    TextView tvTelephone;

    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;

    @BindView(R.id.ll_cancel_reason)
    LinearLayout llCancelReason;

    @BindView(R.id.rtv_cancel)
    RoundTextView rtvCancel;

    @BindView(R.id.tv_inTime)
    TextView tvInTime;

    @BindView(R.id.tv_componyName)
    TextView tvComponyName;

    @BindView(R.id.tv_businessName)
    TextView tvBusinessName;

    @BindView(R.id.tv_appointTime)
    TextView tvAppointTime;

    @BindView(R.id.tv_cancelReason)
    TextView tvCancelReason;

    @BindView(R.id.tv_cancelTime)
    TextView tvCancelTime;

    @BindView(R.id.tv_appoint_activity)
    TextView tvAppointActivity;

    @BindView(R.id.ll_appoint_activity)
    LinearLayout llAppointActivity;//预约活动

    @BindView(R.id.tv_car_type)
    TextView tvCarType;//车辆类型

    @BindView(R.id.tv_name)
    TextView tvName;//客户姓名

    @BindView(R.id.tv_department)
    TextView tvDepartment;//客户部门

    @BindView(R.id.ll_btn)
    LinearLayout llBtn;

    private String appointmentID;
    private HeaderAutoBaseView headerAutoBaseView;
    /**
     * Null until the detail request succeeds; while it is null, initView sets only the title and
     * initListener does nothing.
     */
    private M_Appoint appointInfo;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_appoint_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        appointmentID = getIntent().getStringExtra(INTENT_APPOINTMENT_ID);
        appointment_record_info();
    }


    @Override
    public void initView() {
        lhTvTitle.setText("客户详情");

        // A call made before the record arrives only sets the title; the success callback calls
        // initView again once data is there.
        if (appointInfo == null)
            return;
        // A new header view is built each time initView runs with data, so its click listener must
        // be set after this, which initListener does below.
        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("", llAutoBaseInfo);
        headerAutoBaseView.showRightArrow(true);
        headerAutoBaseView.setData(appointInfo);

        initListener();

        tvUserName.setText(appointInfo.getUserName());//顾客姓名
        tvTelephone.setText(appointInfo.getTelephone());//电话
        tvInTime.setText(appointInfo.getInTime());
        // A blank car kind name shows "暂无" (none) instead.
        tvCarType.setText(StringUtil.isBlank(appointInfo.getCarKindName()) ? "暂无" : appointInfo.getCarKindName());//车辆类型
        tvName.setText(appointInfo.getCustomName());
        // The division is wrapped in full-width brackets, e.g. "Sales" shows as "（Sales）".
        tvDepartment.setText("（" + appointInfo.getCustomDivision() + "）");

        tvComponyName.setText(appointInfo.getComponyName());//公司名称
        tvBusinessName.setText(appointInfo.getBusinessName());//业务员名称
        tvAppointTime.setText(appointInfo.getAppointTime());//预约时间

        if (!StringUtil.isBlank(appointInfo.getActivityName())) {
            llAppointActivity.setVisibility(View.VISIBLE);
            tvAppointActivity.setText(appointInfo.getActivityName());
        }

        // The button is hidden first so only state 1 shows it. States 3 and 4 show the cancel
        // reason and time, and any other state leaves both as the layout has them.
        rtvCancel.setVisibility(View.GONE);
        switch (appointInfo.getState()) {
            case 1:
                rtvCancel.setVisibility(View.VISIBLE);
                break;

            case 3:
            case 4:
                llCancelReason.setVisibility(View.VISIBLE);
                tvCancelReason.setText(appointInfo.getCancelReason());//取消原因
                // The cancel time is followed by "取消" (cancelled), so a time T shows as "T取消".
                tvCancelTime.setText(appointInfo.getCancelTime() + "取消");//取消时间
                break;
        }

    }


    @Override
    public void initListener() {
        // Guards the early call made before the record and the header view exist; without it
        // headerAutoBaseView would be null here.
        if (appointInfo == null)
            return;
        headerAutoBaseView.setOnClickListener(new HeaderAutoBaseView.OnClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(mContext, MemberInfoActivity.class);
                // Passes on the car id and this appointment's edit power, so the member screen
                // gets the same permission value.
                intent.putExtra("INTENT_CAR_ID", appointInfo.getCarID());
                intent.putExtra("INTENT_EDIT_POWER", appointInfo.getEditPower());
                startActivity(intent);
            }
        });
    }

    /***********************************************************************************************
     ********************************************网络请求********************************************
     **********************************************************************************************/

    private void appointment_record_info() {
        // Progress is shown on start and dismissed on finish. On success the record is stored and
        // the views are filled; on failure only a network error toast appears and the screen keeps
        // just its title.
        AppointManageLogic.appointment_record_info(appointmentID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_AppointInfo apim_appointInfo = (APIM_AppointInfo) data;
                appointInfo = apim_appointInfo.getAppointmentInfo();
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


    private void appointment_charge_back(String reason) {
        AppointManageLogic.appointment_charge_back(appointmentID, reason, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                // The broadcast lets AppointCalendarActivity switch to its cancelled tab before
                // this screen closes.
                sendBroadcast(new Intent("BROADCAST_CANCEL_APPOINT_SUCCESS"));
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
     * Returns true after showing a permission toast that names the operation when edit power is 0;
     * any other value allows the operation.
     */
    private boolean noEditPower(String operaStr) {
        if (appointInfo.getEditPower() == 0) {
            ToastUtil.showPowerErrorMessage(mContext, operaStr);
            return true;
        }
        return false;
    }

    @OnClick({R.id.ll_back, R.id.rtv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.rtv_cancel:
                if (noEditPower("取消预约")) {
                    return;
                }

                // The "no" callback does nothing, so closing the dialog leaves the appointment as
                // it is; an entered reason goes straight to the cancel request.
                CommonDialog.showCancelReasonDialog(mContext, "取消预约", true,  new CommonDialog.OnNoCallback() {
                    @Override
                    public void onNoClick() {

                    }
                }, new CommonDialog.OnInputCallback() {
                    @Override
                    public void onInput(String msg) {
                        appointment_charge_back(msg);
                    }
                });
                break;
        }
    }
}
