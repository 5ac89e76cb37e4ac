/*
 * Loads one appointment by id when the screen starts and fills the header and fields from the
 * result. The choices made on this screen are kept in carKindID, autoIdentity and oldPartWayID.
 * When the appointment can still be received, two follow-up requests load the vehicle identities
 * and the old-part ways; car kinds are loaded only the first time their picker is tapped. The
 * receive button checks the organization, the mileage and the car kind, asks for confirmation, and
 * then appoint_user_receive sends these values. On success a broadcast is sent and the screen is
 * replaced by the customer detail.
 */
package com.galremex.automobile.activity.calendar;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.CustomerDetailMyCustomerActivity;
import com.galremex.automobile.activity.representative.MemberInfoActivity;
import com.galremex.automobile.activity.representative.RepairHistoryActivity;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.dao.WashManageLogic;
import com.galremex.automobile.model.M_Appoint;
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.M_OldPartWay;
import com.galremex.automobile.model.M_Wash;
import com.galremex.automobile.model.apimodel.APIM_AppointInfo;
import com.galremex.automobile.model.apimodel.APIM_AutoIdentityList;
import com.galremex.automobile.model.apimodel.APIM_OldPartWayList;
import com.galremex.automobile.model.apimodel.APIM_WashList;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.HeaderAutoBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 线下预约详情
 * Opened from a day's appointments in the calendar. An appointment waiting for confirmation or
 * confirmed (order state 1 or 2) can be turned into a reception here: mileage, car kind, vehicle
 * identity and old-part handling are sent with appoint_user_receive. Other states are read-only.
 */
public class OfflineAppointDetailActivity extends BaseActivity {

    /**
     * Intent keys read in initData; the caller supplies the id, the order state and optionally the
     * organization.
     */
    public static final String INTENT_APPOINT_ID = "INTENT_APPOINT_ID";
    public static final String INTENT_ORDER_STATE = "INTENT_ORDER_STATE";
    public static final String INTENT_ORGANIZE_ID = "INTENT_ORGANIZE_ID";

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_activityName)
    TextView tvActivityName;
    @BindView(R.id.ll_activityName)
    LinearLayout llActivityName;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.ll_auto_info)
    LinearLayout llAutoInfo;
    @BindView(R.id.et_now_mileage)
    EditText etNowMileage;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_appoint_time)
    TextView tvAppointTime;
    @BindView(R.id.tv_representative)
    TextView tvRepresentative;
    @BindView(R.id.tv_technician)
    TextView tvTechnician;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_carKindName)
    TextView tvCarKindName;
    @BindView(R.id.tv_auto_identity)
    TextView tvAutoIdentity;
    @BindView(R.id.tv_carType)
    RoundTextView tvCarType;
    @BindView(R.id.tv_reclaim)
    TextView tvReclaim;
    @BindView(R.id.ll_reclaim)
    LinearLayout llReclaim;
    @BindView(R.id.tv_reclaim_black)
    TextView tvReclaimBlack;

    private HeaderAutoBaseView headerAutoBaseView;

    private String appointID;
    private int orderState;
    private String organizeID;
    private M_Appoint appointInfo;
    /**
     * Set once in initData from orderState; initView and every edit path in onViewClicked read it.
     */
    private boolean canReceive;

    /**
     * An empty string means no car kind is chosen, and the receive button rejects that.
     */
    private String carKindID = "";
    /**
     * carTypeList and carType are parallel: a picker position in carType indexes the same row in
     * carTypeList.
     */
    private List<M_Wash> carTypeList = new ArrayList<>();
    private ArrayList<String> carType = new ArrayList<>();

    /**
     * Stays an empty list when nothing is loaded, so the size checks never see null.
     */
    private List<M_AutoIdentity> autoIdentityList = new ArrayList<>();
    /**
     * Null until identities load; appoint_user_receive then sends "" in its place.
     */
    private M_AutoIdentity autoIdentity;

    /**
     * oldPartWayList and oldPartWays are parallel in the same way as the car-kind pair.
     */
    private String oldPartWayID = "";
    private List<M_OldPartWay> oldPartWayList = new ArrayList<>();
    private ArrayList<String> oldPartWays = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_offline_appoint_detail);
    }

    @Override
    public void initData() {
        appointID = getIntent().getStringExtra(INTENT_APPOINT_ID);
        // A missing extra gives -1, which makes canReceive false and leaves the screen read-only.
        orderState = getIntent().getIntExtra(INTENT_ORDER_STATE, -1);
        organizeID = getIntent().getStringExtra(INTENT_ORGANIZE_ID);
        // With no organization passed in, the user's own organization is used.
        if (StringUtil.isBlank(organizeID)) {
            // When the organization comes from the user, the organization check on the receive
            // button always passes.
            organizeID = PreferencesHelper.userManager().getUserInfo().getOrganizeOID();
        }
        // 1 等待确认 2 已确认: the appointment has not been received yet.
        canReceive = orderState == 1 || orderState == 2;

        // The vehicle header is created empty and inserted into llAutoInfo; setAppointInfo fills
        // it later.
        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("", llAutoInfo);
        work_calendar_appoint_info();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("预约详情");
        llRight.setVisibility(View.VISIBLE);
        tvRight.setText("历史记录");
        tvRight.setTextColor(ColorUtil.getColor(R.color.theme_orange));

        // Each editable orange view is paired with a read-only black view, and exactly one of each
        // pair is shown, depending on canReceive.
        llBottom.setVisibility(canReceive ? View.VISIBLE : View.GONE);
        etNowMileage.setEnabled(canReceive);
        tvCarType.setVisibility(canReceive ? View.VISIBLE : View.GONE);
        tvCarKindName.setVisibility(canReceive ? View.GONE : View.VISIBLE);
        tvReclaim.setVisibility(canReceive ? View.VISIBLE : View.GONE);
        tvReclaimBlack.setVisibility(canReceive ? View.GONE : View.VISIBLE);
        // Old-part handling belongs to the repair module only.
        llReclaim.setVisibility(AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListener() {
        // Taps made before the details have loaded are ignored.
        headerAutoBaseView.setOnClickListener(() -> {
            if (appointInfo == null) return;
            Intent intent = new Intent(mContext, MemberInfoActivity.class);
            intent.putExtra("INTENT_CAR_ID", appointInfo.getCarID());
            startActivity(intent);
        });
    }

    private void setAppointInfo() {
        headerAutoBaseView.setData(appointInfo);
        headerAutoBaseView.showRightArrow(true);
        tvUserName.setText(appointInfo.getUserName());
        tvTelephone.setText(appointInfo.getTelephone());
        tvServiceType.setText(appointInfo.getServiceName());
        tvAppointTime.setText(appointInfo.getAppointTime());
        // Blank names are shown as "无" so the row is never left empty.
        tvRepresentative.setText(StringUtil.isBlank(appointInfo.getPersonName()) ? "无" : appointInfo.getPersonName());
        tvTechnician.setText(StringUtil.isBlank(appointInfo.getTechnicianName()) ? "无" : appointInfo.getTechnicianName());
        if (!StringUtil.isBlank(appointInfo.getActivityID())) {
            llActivityName.setVisibility(View.VISIBLE);
            tvActivityName.setText(appointInfo.getActivityName());
        } else {
            llActivityName.setVisibility(View.GONE);
        }
        if (!StringUtil.isBlank(appointInfo.getNowMileage())) {
            etNowMileage.setText(appointInfo.getNowMileage());
        }

        // A null id is turned into "" so the isBlank check and the request both get a non-null
        // value.
        carKindID = appointInfo.getCarKindID() == null ? "" : appointInfo.getCarKindID();
        tvCarKindName.setText(StringUtil.isBlank(appointInfo.getCarKindName()) ? "无" : appointInfo.getCarKindName());
        // Without a car kind id, tvCarType keeps its layout text, which acts as the prompt for the
        // picker.
        if (!StringUtil.isBlank(carKindID)) {
            tvCarType.setText(appointInfo.getCarKindName());
        }

        tvAutoIdentity.setText(StringUtil.isBlank(appointInfo.getAgreementName()) ? "无" : appointInfo.getAgreementName());
        oldPartWayID = appointInfo.getOldPartWayID() == null ? "" : appointInfo.getOldPartWayID();
        // The editable view prompts with "请选择", while the read-only view shows "无" for the same
        // missing name.
        tvReclaim.setText(StringUtil.isBlank(appointInfo.getOldPartWayName()) ? "请选择" : appointInfo.getOldPartWayName());
        tvReclaimBlack.setText(StringUtil.isBlank(appointInfo.getOldPartWayName()) ? "无" : appointInfo.getOldPartWayName());

        // The follow-up lists are only needed for editing. The old-part list is loaded only when
        // initView made its row visible, which happens in the repair module.
        if (canReceive) {
            get_car_identity();
            if (llReclaim.getVisibility() == View.VISIBLE) {
                get_oldPartWay();
            }
        }
    }

    /**
     * 预约详情
     */
    private void work_calendar_appoint_info() {
        RepairManageLogic.work_calendar_appoint_info(mContext, appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_AppointInfo model = (APIM_AppointInfo) data;
                // A null appointment leaves the screen unfilled, and every handler that checks
                // appointInfo then does nothing.
                appointInfo = model.getAppointInfo();
                if (appointInfo != null) {
                    setAppointInfo();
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
     * 车辆身份列表；预约单已有的身份优先，否则默认第一个
     */
    private void get_car_identity() {
        // The identities are looked up for the user's own organization, not for organizeID.
        PublicManageLogic.get_car_identity(appointInfo.getCarID(), PreferencesHelper.userManager().getUserInfo().getOrganizeOID(),
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSucceed(Object data) {
                        APIM_AutoIdentityList apim = (APIM_AutoIdentityList) data;
                        autoIdentityList = apim.getAutoIdentityList();
                        // With no identities, tvAutoIdentity keeps the agreement name set from the
                        // appointment, and autoIdentity stays null.
                        if (ListUtils.isEmpty(autoIdentityList)) {
                            autoIdentityList = new ArrayList<>();
                            return;
                        }
                        // Example: for identities [A, B] where the appointment holds B's DOID, B
                        // is chosen; if neither matches, A is kept.
                        autoIdentity = autoIdentityList.get(0);
                        for (M_AutoIdentity identity : autoIdentityList) {
                            if (identity.getAutoIdentityDOID() != null && identity.getAutoIdentityDOID().equals(appointInfo.getAutoIdentityDOID())) {
                                autoIdentity = identity;
                                break;
                            }
                        }
                        tvAutoIdentity.setText(autoIdentity.getAgreementName());
                        // The edit icon appears under the same rule the click handler uses: more
                        // than one identity to choose from.
                        if (autoIdentityList.size() > 1) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_edit_orange);
                            tvAutoIdentity.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                            tvAutoIdentity.setCompoundDrawablePadding(4);
                        }
                    }

                    @Override
                    public void onFailed() {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 旧件处理方式；预约单没有时默认托修放弃
     */
    private void get_oldPartWay() {
        PublicManageLogic.get_oldPartWay(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object data) {
                APIM_OldPartWayList apim = (APIM_OldPartWayList) data;
                oldPartWayList = apim.getOldPartWayList();
                if (oldPartWayList == null) {
                    oldPartWayList = new ArrayList<>();
                }
                // The names are rebuilt from scratch so they stay aligned by index with
                // oldPartWayList.
                oldPartWays.clear();
                for (M_OldPartWay oldPartWay : oldPartWayList) {
                    oldPartWays.add(oldPartWay.getOldPartWayName());
                    // The default applies only while no way is set. The first item named "托修放弃"
                    // sets the id, which makes the check false, so later matches cannot override
                    // it.
                    if (StringUtil.isBlank(oldPartWayID) && "托修放弃".equals(oldPartWay.getOldPartWayName())) {
                        oldPartWayID = oldPartWay.getOldPartWayID();
                        tvReclaim.setText(oldPartWay.getOldPartWayName());
                    }
                }
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 车辆类别列表
     */
    private void user_car_kind() {
        WashManageLogic.user_car_kind(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                // This progress dialog cannot be cancelled, so the picker opens only after the
                // request finishes.
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_WashList result = (APIM_WashList) data;
                carTypeList = result.getCarKindList();
                // An empty result shows no picker and leaves carTypeList empty, so the next tap
                // sends the request again.
                if (ListUtils.isEmpty(carTypeList)) {
                    carTypeList = new ArrayList<>();
                    ToastUtil.showMessage("暂无数据");
                    return;
                }
                carType.clear();
                for (M_Wash carKind : carTypeList) {
                    carType.add(carKind.getCarKindName());
                }
                showCarTypePickerView();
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
        // The picker writes the chosen name into tvCarType; the callback maps the position back to
        // the id.
        CommonDialog.showPickerView(mContext, carType, tvCarType, "请选择车辆类别", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                carKindID = carTypeList.get(position).getCarKindID();
            }
        });
    }

    /**
     * 预约单转接待
     */
    private void appoint_user_receive() {
        // The mileage is sent exactly as typed, and the click handler only checks that it is not
        // blank.
        RepairManageLogic.appoint_user_receive(appointID, oldPartWayID, etNowMileage.getText().toString(), carKindID,
                autoIdentity == null ? "" : autoIdentity.getAutoIdentityDOID(), new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object data) {
                        ToastUtil.showMessage("接待成功");
                        // The calendar day list reloads on this action.
                        sendBroadcast(new Intent("BROADCAST_RECEIVE_SUCCESS"));
                        // The customer detail opens with the same appointment id, and finish()
                        // stops the back button from returning to this screen after it was
                        // received.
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

    @OnClick({R.id.ll_right, R.id.tv_auto_identity, R.id.tv_carType, R.id.tv_reclaim, R.id.ll_back, R.id.rtv_receive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right: //历史记录
                // The history needs the car id, so nothing happens before the details load.
                if (appointInfo == null) return;
                Intent intent = new Intent(mContext, RepairHistoryActivity.class);
                intent.putExtra("INTENT_CAR_ID", appointInfo.getCarID());
                startActivity(intent);
                break;
            case R.id.tv_auto_identity:
                // The dialog opens only when editing is allowed and there is a real choice,
                // meaning two or more identities.
                if (!canReceive || autoIdentityList.size() <= 1) return;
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
                break;
            case R.id.tv_carType:
                if (!canReceive) return;
                // The car kinds are loaded on first use; after that the cached list opens the
                // picker right away.
                if (ListUtils.isEmpty(carTypeList)) {
                    user_car_kind();
                } else {
                    showCarTypePickerView();
                }
                break;
            case R.id.tv_reclaim:
                // The picker is skipped until get_oldPartWay has filled the names.
                if (!canReceive || oldPartWays.isEmpty()) return;
                CommonDialog.showPickerView(mContext, oldPartWays, tvReclaim, "请选择旧件回收", new CommonDialog.OnChooseCallback() {
                    @Override
                    public void onChooseCallback(int position) {
                        oldPartWayID = oldPartWayList.get(position).getOldPartWayID();
                    }
                });
                break;
            case R.id.rtv_receive: //接待
                if (appointInfo == null) return;
                // An appointment of another organization cannot be received here.
                if (!organizeID.equals(PreferencesHelper.userManager().getUserInfo().getOrganizeOID())) {
                    ToastUtil.showPowerErrorMessage(mContext, "接待");
                    return;
                }
                // The mileage is checked first, then the car kind. The identity and the old-part
                // way are not required, and an empty value is sent for each when missing.
                if (StringUtil.isBlank(etNowMileage.getText().toString())) {
                    ToastUtil.showMessage("请输入当前里程");
                    return;
                }
                if (StringUtil.isBlank(carKindID)) {
                    ToastUtil.showMessage("请选择车辆类别");
                    return;
                }
                // The request is sent only after the user presses "确认" in the dialog.
                CommonDialog.showYesOrNoDialog(mContext, "确认接待该客户？", "取消", "确认", new CommonDialog.OnYesCallback() {
                    @Override
                    public void onYesClick() {
                        appoint_user_receive();
                    }
                }, null);
                break;
        }
    }
}
