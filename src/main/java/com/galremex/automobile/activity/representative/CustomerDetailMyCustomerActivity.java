/*
 * Shows one repair work order, loaded by the appointment ID passed in the intent, and switches its
 * sections and buttons by the order's numeric state. onResume reloads the order through
 * admission_user_appoint_info. Its success runs updateView, which fills one-time fields and then
 * refreshes the status rows, and then compareState, which rebuilds the state-driven layout only
 * when the state has changed. In state 2 the car identities load first, then the account power;
 * those power fields colour the settlement button and gate clicks on it. Broadcasts either reload
 * the order or replace the stored VIN, which the oil and maintenance-suggestion lookups use.
 */
package com.galremex.automobile.activity.representative;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.workman.PickingActivity;
import com.galremex.automobile.adapter.order.OnlineOrderServiceAdapter;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.AppointManageLogic;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.dao.WashManageLogic;
import com.galremex.automobile.model.M_Activity;
import com.galremex.automobile.model.M_Appoint;
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.M_Oil;
import com.galremex.automobile.model.M_OilInfo;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.M_Vehicle;
import com.galremex.automobile.model.M_Wash;
import com.galremex.automobile.model.apimodel.APIM_ActivityList;
import com.galremex.automobile.model.apimodel.APIM_AppointInfo;
import com.galremex.automobile.model.apimodel.APIM_AutoIdentityList;
import com.galremex.automobile.model.apimodel.APIM_MaintainList;
import com.galremex.automobile.model.apimodel.APIM_OilAttr;
import com.galremex.automobile.model.apimodel.APIM_WashList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.HeaderAutoBaseView;
import com.galremex.automobile.view.MaintainProposalView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerDetailMyCustomerActivity extends BaseActivity {

    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;
    @BindView(R.id.tv_carKindName)
    TextView  tvCarKindName;
    @BindView(R.id.tv_carType)
    RoundTextView  tvCarType;
    @BindView(R.id.tv_auto_identity)
    TextView tvAutoIdentity;
    @BindView(R.id.tv_nowMileage)
    TextView tvNowMileage;
    @BindView(R.id.tv_lastMileage)
    TextView tvLastMileage;
    @BindView(R.id.tv_lastTime)
    TextView tvLastTime;
    @BindView(R.id.tv_inTime)
    TextView tvInTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_appointTime)
    TextView tvAppointTime;
    @BindView(R.id.tv_serviceName)
    TextView tvServiceName;
    @BindView(R.id.tv_activityName)
    TextView tvActivityName;
    @BindView(R.id.tv_activityTypeName)
    TextView tvActivityTypeName;
    @BindView(R.id.ll_activityName)
    LinearLayout llActivityName;
    @BindView(R.id.ll_activity_type)
    LinearLayout llActivityType;
    @BindView(R.id.tv_personName)
    TextView tvPersonName;
    @BindView(R.id.tv_department)
    TextView  tvDepartment;
    @BindView(R.id.tv_customName)
    TextView  tvCustomName;
    @BindView(R.id.tv_reclaim)
    TextView  tvReclaim;
    @BindView(R.id.ll_reclaim)
    LinearLayout llReclaim;
    @BindView(R.id.ll_service_project)
    LinearLayout llServiceProject;
    @BindView(R.id.flv_service_project)
    FixedListView flvServiceProject;
    @BindView(R.id.ll_online_project)
    LinearLayout llOnlineProject;
    @BindView(R.id.tv_pickingState)
    TextView tvPickingState;
    @BindView(R.id.ll_pick)
    LinearLayout llPick;
    @BindView(R.id.tv_repairState)
    TextView tvRepairState;
    @BindView(R.id.tv_vehicleState)
    TextView  tvVehicleState;
    @BindView(R.id.ll_auto_maintain_proposal)
    LinearLayout llAutoMaintainProposal;
    @BindView(R.id.ll_wait_balance)
    LinearLayout llWaitBalance;
    @BindView(R.id.tv_right)
    TextView  tvRight;
    @BindView(R.id.rtv_commit_balance)
    RoundTextView  rtvCommitBalance;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.rtv_proposal)
    RoundTextView  rtvProposal;
    @BindView(R.id.rtv_originalConditionInput)
    RoundTextView  rtvOriginalConditionInput;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    Unbinder unbinder;

    /**
     * Identities returned by get_car_identity, empty until state 2 loads them. Its size decides
     * whether tapping the identity text does anything and whether the edit icon is drawn.
     */
    private List<M_AutoIdentity> autoIdentityList = new ArrayList<>();
    /**
     * Identity currently applied to the order. It is set from the matching list entry, from a
     * placeholder when no entry matches, or from a successful switch in change_identity_repairAdd;
     * serviceUser_account_power reads its DOID.
     */
    private M_AutoIdentity autoIdentity;
    /**
     * Car kind for the original-condition input. It is pre-filled in state 0 only when the order
     * already has a kind name, otherwise set by the car type picker; both input entry points
     * refuse to continue while it is blank.
     */
    private String carKindID;
    /**
     * Account power and after-pay power are compared with "1" only. afterPayMoney is the limit
     * that orderAmount must not exceed, checked both in setCommitColor and in the settlement
     * click.
     */
    private String accountPower;
    private String afterPayPower;
    private double afterPayMoney;
    /**
     * Starts as the order's amount on each reload and is replaced by the amount returned after an
     * identity switch.
     */
    private double orderAmount;
    /**
     * Chosen through the activity type picker. Original-condition input from the button requires
     * it whenever the activity type row is visible.
     */
    private String activityTypeID;
    private String appointID;
    /**
     * Starts at -1 so that the first compareState applies the layout for whatever state the server
     * reports, unless that state is itself -1.
     */
    private int state = -1;
    /**
     * Makes the top block of updateView run once per activity instance, so later reloads do not
     * overwrite those fields or rebuild the activity rows.
     */
    private boolean hasUpdateView = false;
    private M_Appoint appointInfo;
    private MaintainProposalView maintainProposalView;
    private HeaderAutoBaseView headerAutoBaseView;
    /**
     * carTypeList and carType are filled in the same loop, so a picker position indexes both;
     * carType holds the names shown, carTypeList the IDs.
     */
    private List<M_Wash> carTypeList = new ArrayList<>();
    private ArrayList<String> carType = new ArrayList<>();
    /**
     * Stays null until appointment_activityType_list succeeds. activityTypeStrList is its parallel
     * list of names, and the picker position maps back through it.
     */
    private List<M_Activity> activityTypeList;
    private ArrayList<String> activityTypeStrList = new ArrayList<>();
    /**
     * Request code for both commit-balance screens; a RESULT_OK for it closes this screen.
     */
    private static final int REQ_COMMIT = 0X120;
    /**
     * True when the order's identity is missing from the available list. It lets a single-entry
     * list still be opened for switching, behind a warning dialog, and is cleared after a
     * successful switch.
     */
    private boolean isOver = false;
    /**
     * VIN used for the oil and maintenance lookups. It is set from the order on each reload, from
     * the BROADCAST_UPDATE_VIN extra, or after update_vin succeeds.
     */
    private String mVin = "";
    /**
     * The VIN/mileage dialog currently open. showAddVinMileageDialog dismisses it before creating
     * a new one, so only one is shown at a time.
     */
    private Dialog dialog;
    private ArrayList<ImageItem> images = null;
    /**
     * Limits the automatic oil lookup in state 0 to the first time the state-0 layout is applied
     * with a non-blank VIN.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_customer_detail);
    }

    /**
     * Reads the appointment ID that every server call here uses, and builds the header view into
     * its container. It registers the four broadcast actions handled in handleReceiver and starts
     * loading the activity types early, so the picker usually has data before it is tapped.
     */
    @Override
    public void initData() {
        appointID = getIntent().getStringExtra("INTENT_APPOINT_ID");
        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("", llAutoBaseInfo);
        registerReceiver(new String[]{"BROADCAST_DISPATCH_PERSON_SUCCESS",
                "BROADCAST_REPAIR_CHANGE_END", "BROADCAST_UPDATE_AUTO_MODEL_SUCCESS",
                "BROADCAST_UPDATE_VIN"});
        appointment_activityType_list();

    }


    /**
     * Sets the repair-detail title, which compareState replaces with the customer-detail title in
     * state 0. It also shows the right-hand history link that onViewClicked handles as ll_right.
     */
    @Override
    public void initView() {
        lhTvTitle.setText("维修详情");
        llRight.setVisibility(View.VISIBLE);
        tvRight.setText("历史记录");
        tvRight.setTextColor(ColorUtil.getColor(R.color.theme_orange));
    }

    /**
     * 更新界面
     */
    private void updateView() {
        // Fills name, phone, mileage, times, service and staff once. Everything below this block
        // is refreshed on every reload because those values change while the order progresses.
        if (!hasUpdateView) {
            hasUpdateView = true;

            tvUserName.setText(appointInfo.getUserName());
            tvTelephone.setText(appointInfo.getTelephone());
            tvCarKindName.setText(StringUtil.isBlank(appointInfo.getCarKindName()) ? "暂无":appointInfo.getCarKindName());
            tvAutoIdentity.setText(appointInfo.getAgreementName());

            tvNowMileage.setText(appointInfo.getNowMileage() + "km");

            // A blank or zero last mileage shows the "none" text with no date. Otherwise the value
            // is parsed as a double, formatted by Convert.getNoDigitDistance and suffixed with km.
            // A non-numeric, non-blank value makes parseDouble throw NumberFormatException.
            if (StringUtil.isBlank(appointInfo.getLastMileage()) || Double.parseDouble(appointInfo.getLastMileage()) == 0) {
                tvLastMileage.setText("无");
                tvLastTime.setText("");
            } else {
                tvLastMileage.setText(Convert.getNoDigitDistance(Double.parseDouble(appointInfo.getLastMileage())) + "km");
                if (!StringUtils.isBlank(appointInfo.getLastTime())) {
                    tvLastTime.setText("(" + appointInfo.getLastTime() + ")");
                }
            }

            tvInTime.setText(appointInfo.getInTime());

            // The appointment time is shown only for bill type 1 with a non-blank time; in every
            // other case tvTime keeps the visibility it has in the layout.
            if (appointInfo.getBillType() == 1 && !StringUtil.isBlank(appointInfo.getAppointTime())) {
                tvTime.setVisibility(View.VISIBLE);
                tvAppointTime.setText("（" + appointInfo.getAppointTime() + "）");
            }
            tvServiceName.setText(appointInfo.getServiceName());
            tvPersonName.setText(StringUtils.isBlank(appointInfo.getPersonName())?"无":appointInfo.getPersonName());
            tvCustomName.setText(appointInfo.getCustomName());
            tvDepartment.setText("（" + appointInfo.getCustomDivision() + "）");
            // The old-part reclaim row appears only when the application runs in the repair
            // module.
            if (AppApplication.instance().moduleType==Constants.MODULE_TYPE.REPAIR){
                llReclaim.setVisibility(View.VISIBLE);
                tvReclaim.setText(appointInfo.getOldPartWayName());
            }
            // initActivity runs inside the one-time block, so the activity name and type rows are
            // built only from the first loaded order.
            initActivity();
        }

        // The header is refreshed on every call so that changes to the car model made elsewhere
        // show up after a reload.
        headerAutoBaseView.setData(appointInfo);
        headerAutoBaseView.showRightArrow(true);

        // Any non-zero repair state shows the completed label; zero clears the text.
        tvRepairState.setText((appointInfo.getRepairState() != 0) ? "维修完成" : "");
        tvVehicleState.setText((appointInfo.getVehicleState() == 0) ? "未录入" : "已录入");
        // Picking states run from -1 (nothing to pick) to 2 (all picked). Any other value leaves
        // the text from the previous refresh unchanged.
        switch (appointInfo.getPickingState()) {
            case -1:
                tvPickingState.setText("无需领取");
                break;
            case 0:
                tvPickingState.setText("未领取");
                break;
            case 1:
                tvPickingState.setText("部分领取");
                break;
            case 2:
                tvPickingState.setText("全部领取");
                break;
        }

        // Only state 0 (nothing picked yet) is drawn black; -1, 1 and 2 use the theme orange.
        if (appointInfo.getPickingState() == 0){
            tvPickingState.setTextColor(ColorUtil.getColor(R.color.font_black_2f));
        }else {
            tvPickingState.setTextColor(ColorUtil.getColor(R.color.theme_orange));
        }

        // With nothing to pick the arrow is removed, matching the ll_pickingState click that only
        // shows a toast for -1. Every other state shows the arrow to the picking screen.
        if (appointInfo.getPickingState() == -1) {
            tvPickingState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvPickingState.setCompoundDrawablePadding(4);
        } else {
            Drawable rightDrawable = getResources().getDrawable(R.mipmap.yjt);
            tvPickingState.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            tvPickingState.setCompoundDrawablePadding(8);
        }

    }


    /**
     * Does nothing when the state equals the last one applied, so a reload in an unchanged state
     * does not refetch identities or rebuild views. For example, going from state 1 to 2 hides the
     * picking section, shows the settlement section and calls get_car_identity once. Four sections
     * are hidden first so that each case only has to show its own.
     */
    private void compareState() {
        if (state != appointInfo.getState()) {
            state = appointInfo.getState();
            this.rtvOriginalConditionInput.setVisibility(View.GONE);
            this.llWaitBalance.setVisibility(View.GONE);
            this.llPick.setVisibility(View.GONE);
            this.llServiceProject.setVisibility(View.GONE);
            switch (appointInfo.getState()) {
                // State 0 (not yet admitted). This is the only place maintainProposalView is
                // assigned, and both the oil and maintenance lookups write into it. The car kind
                // text is replaced by the tappable picker view tvCarType.
                case 0:
                    lhTvTitle.setText("客户详情");
                    maintainProposalView = new MaintainProposalView(mActivity);
                    maintainProposalView.fillView("", llAutoMaintainProposal);
                    rtvOriginalConditionInput.setVisibility(View.VISIBLE);
                    if (appointInfo.getBillType() == 1 && !ListUtils.isEmpty(appointInfo.getServiceList())) {
                        llOnlineProject.setVisibility(View.VISIBLE);
                        OnlineOrderServiceAdapter adapter = new OnlineOrderServiceAdapter(mContext, appointInfo.getServiceList());
                        flvServiceProject.setAdapter(adapter);
                    }
                    tvCarKindName.setVisibility(View.GONE);
                    tvCarType.setVisibility(View.VISIBLE);
                    if (!StringUtil.isBlank(appointInfo.getCarKindName())) {
                        carKindID = appointInfo.getCarKindID();
                        tvCarType.setText(appointInfo.getCarKindName());
                    }

                    rtvProposal.setVisibility(View.VISIBLE);

                    // mVin was set from the order before compareState ran, so the oil suggestion
                    // can be fetched here, at most once per instance.
                    if (!StringUtils.isBlank(mVin) && isFirst){
                        isFirst = false;
                        fnSvr_GetOilInfo();
                    }

                    break;
                // State 1 shows the service list and the picking section.
                case 1:
                    this.llServiceProject.setVisibility(View.VISIBLE);
                    this.llPick.setVisibility(View.VISIBLE);
                    break;
                // State 2 shows the submit-settlement button and starts the identity → account
                // power chain that ends in setCommitColor.
                case 2:
                    this.llServiceProject.setVisibility(View.VISIBLE);
                    this.llWaitBalance.setVisibility(View.VISIBLE);

                    rtvCommitBalance.setText("提交结算");
                    get_car_identity();
                    break;
                // States 3 to 5 label the button as the settlement bill; the click opens it as a
                // web page.
                case 3:
                case 4:
                case 5:
                    this.llServiceProject.setVisibility(View.VISIBLE);
                    this.llWaitBalance.setVisibility(View.VISIBLE);
                    rtvCommitBalance.setText("结算单");
                    break;
                // State 6 is settlement in progress; the click reopens the commit screen.
                case 6:
                    this.llServiceProject.setVisibility(View.VISIBLE);
                    this.llWaitBalance.setVisibility(View.VISIBLE);
                    rtvCommitBalance.setText("结算中");
                    break;
            }
        }
    }

    /**
     * 加载活动信息
     */
    private void initActivity() {
        // Both activity rows start hidden and stay hidden when the order has no activity ID.
        this.llActivityName.setVisibility(View.GONE);
        this.llActivityType.setVisibility(View.GONE);

        if (!StringUtils.isBlank(appointInfo.getActivityID())) {
            this.llActivityName.setVisibility(View.VISIBLE);
            this.tvActivityName.setText(appointInfo.getActivityName());
            // In state 0 the server decides whether a type must be chosen. In later states the
            // saved type name is shown read-only, with no arrow and the row disabled, so the
            // picker cannot open.
            if (appointInfo.getState() == 0){
                isShow_activityType_list(appointInfo.getActivityID());
            }else {
                if (StringUtils.isBlank(appointInfo.getActivityTypeName())){
                    llActivityType.setVisibility(View.GONE);
                } else {
                    llActivityType.setVisibility(View.VISIBLE);
                    tvActivityTypeName.setText(appointInfo.getActivityTypeName());
                    tvActivityTypeName.setTextColor(ColorUtil.getColor(R.color.theme_orange));
                    tvActivityTypeName.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                    llActivityType.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void initListener() {
        // Opens the member screen for the order's car, passing its edit power. It reads
        // appointInfo, so it needs the order to have loaded.
        headerAutoBaseView.setOnClickListener(new HeaderAutoBaseView.OnClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(mContext, MemberInfoActivity.class);
                intent.putExtra("INTENT_CAR_ID", appointInfo.getCarID());
                intent.putExtra("INTENT_EDIT_POWER", appointInfo.getEditPower());
                startActivity(intent);
            }
        });
    }

    /**
     * 获取客户登记工单信息
     */
    private void admission_user_appoint_info() {
        // mVin is assigned before updateView and compareState, because compareState's state-0
        // branch needs the VIN for the automatic oil lookup. The progress dialog is dismissed here
        // in onFinish but never shown in onStart.
        RepairManageLogic.admission_user_appoint_info(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object dataObj) {
                APIM_AppointInfo info = (APIM_AppointInfo) dataObj;
                appointInfo = info.getAppointInfo();
                orderAmount = appointInfo.getOrderAmount();
                mVin = appointInfo.getVin();
                updateView();
                compareState();
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onStart() {}

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    /**
     * 获取机油信息
     */
    private void fnSvr_GetOilInfo() {
        // Passes the current VIN with an empty first argument and false. It shows the returned oil
        // attributes in the maintenance view, or a no-match message on failure; either way the
        // view must already exist from the state-0 branch.
        RepairManageLogic.fnSvr_GetOilInfo("", mVin, false, new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object dataObj) {
                APIM_OilAttr info = (APIM_OilAttr) dataObj;
                maintainProposalView.setData(info.getOilInfo().getOilAttr());
            }

            @Override
            public void onFailed() {
                maintainProposalView.setContent("未查到匹配养护建议", getResources().getColor(R.color.font_black_999));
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
     * 获取车辆身份
     */
    private void get_car_identity() {
        // Loads the identities for the car within the logged-in user's organisation. It keeps the
        // entry whose DOID equals the order's. When no entry matches, it builds a placeholder from
        // the order's DOID and agreement name and marks it as expired (isOver).
        PublicManageLogic.get_car_identity(appointInfo.getCarID(),
                PreferencesHelper.userManager().getUserInfo().getOrganizeOID(), new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSucceed(Object dataObj) {
                        APIM_AutoIdentityList autoIdentityListObj = (APIM_AutoIdentityList) dataObj;
                        autoIdentityList = autoIdentityListObj.getAutoIdentityList();
                        for (M_AutoIdentity autoIdentityObj : autoIdentityList) {
                            if (autoIdentityObj.getAutoIdentityDOID().equals(appointInfo.getAutoIdentityDOID())) {
                                autoIdentity = autoIdentityObj;
                                break;
                            }
                        }
                        if (autoIdentity == null) {
                            // 当前身份不在可用列表中，视为已过期
                            isOver = true;
                            autoIdentity = new M_AutoIdentity();
                            autoIdentity.setAutoIdentityDOID(appointInfo.getAutoIdentityDOID());
                            autoIdentity.setAgreementName(appointInfo.getAgreementName());
                        }
                        tvAutoIdentity.setText(autoIdentity.getAgreementName());
                        // At this point autoIdentity is non-null in every path, which
                        // serviceUser_account_power needs for its DOID.
                        serviceUser_account_power();
                        // The edit icon appears only when there is a real choice, matching the
                        // click guard on tv_auto_identity.
                        if (autoIdentityList.size() > 1) {
                            Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_edit_orange);
                            tvAutoIdentity.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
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
     * 获取客户挂账权限
     */
    private void serviceUser_account_power() {
        // Power is per identity and order, so it is fetched again after every identity switch. The
        // three values are stored before setCommitColor reads them.
        PublicManageLogic.serviceUser_account_power(autoIdentity.getAutoIdentityDOID(), appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object dataObj) {
                CommonResult resultObj = (CommonResult) dataObj;
                accountPower = resultObj.getAccountPower();
                afterPayPower = resultObj.getAfterPayPower();
                afterPayMoney = resultObj.getAfterPayMoney();
                setCommitColor();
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
     * 判断是否可以挂账
     */
    private void setCommitColor() {
        // Red only when both powers are "1" and the order fits the limit. For example, with
        // orderAmount 800 and afterPayMoney 500 the button is grey; at 500 against 500 it is red.
        // The rtv_commit_balance click repeats the same checks in the same order and shows a
        // matching toast.
        if ("1".equals(accountPower)) {
            if ("1".equals(afterPayPower)) {
                if (orderAmount > afterPayMoney) {
                    rtvCommitBalance.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
                } else {
                    rtvCommitBalance.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_red));
                }
            } else {
                rtvCommitBalance.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
            }
        } else {
            rtvCommitBalance.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
        }
    }

    /**
     * 活动类型（全部）
     */
    private void appointment_activityType_list() {
        // Appends one name per type to activityTypeStrList without clearing it. It runs only from
        // initData, so the names and activityTypeList stay index-aligned for the picker.
        AppointManageLogic.appointment_activityType_list(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object dataObj) {
                APIM_ActivityList list = (APIM_ActivityList) dataObj;
                activityTypeList = list.getActivityTypeList();
                for (M_Activity activityObj : activityTypeList) {
                    activityTypeStrList.add(activityObj.getActivityTypeName());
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

    /**
     * 判断是否需要显示活动类型
     */
    private void isShow_activityType_list(String activityID) {
        // Any successful response makes the type row visible with a placeholder and enables it;
        // dataObj is not inspected here. Once the row is visible, the condition-input button
        // requires activityTypeID.
        AppointManageLogic.isShow_activityType_list(activityID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object dataObj) {
                llActivityType.setVisibility(View.VISIBLE);
                tvActivityTypeName.setText("请选择");
                tvActivityTypeName.setTextColor(ColorUtil.getColor(R.color.font_black_54));
                llActivityType.setEnabled(true);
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

    /**
     * 使用车辆身份（增加维修记录）
     *
     * @param autoIdentity
     */
    private void change_identity_repairAdd(final M_AutoIdentity autoIdentity) {
        // The parameter shadows the field, so the field is written through the qualified this. The
        // local state (isOver, orderAmount, autoIdentity, label) changes only after the server
        // accepts the switch, and the account power is then fetched again for the new identity.
        RepairManageLogic.change_identity_repairAdd(appointID, autoIdentity.getAutoIdentityDOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object dataObj) {
                isOver = false;
                CommonResult result = (CommonResult) dataObj;
                orderAmount = result.getOrderAmount();
                CustomerDetailMyCustomerActivity.this.autoIdentity = autoIdentity;
                tvAutoIdentity.setText(autoIdentity.getAgreementName());
                serviceUser_account_power();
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
     * 获取车辆类别
     */
    private void user_car_kind() {
        // Fills carTypeList and carType in one loop so picker positions line up. It is only
        // reached while carTypeList is empty, and an empty result shows a toast instead of the
        // picker.
        WashManageLogic.user_car_kind(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object dataObj) {
                APIM_WashList list = (APIM_WashList) dataObj;
                carTypeList = list.getCarKindList();
                for (M_Wash m : carTypeList) {
                    carType.add(m.getCarKindName());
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
     * 选择车辆类别
     */
    private void showCarTypePickerView() {
        // The picker writes the chosen name into tvCarType, and the callback stores the ID found
        // at the same position in carTypeList.
        CommonDialog.showPickerView(mContext, carType, tvCarType, "请选择车辆类别", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                carKindID = carTypeList.get(position).getCarKindID();
            }
        });
    }

    /**
     * 切换车辆身份
     */
    private void showAutoIdentityDialog() {
        // Passes the list and the current identity to the chooser. A choice only triggers the
        // server switch; cancelling leaves everything unchanged.
        CommonDialog.showChooseAutoIdentityDialog(mContext, autoIdentityList, autoIdentity, new CommonDialog.ChooseAutoIdentityCallback() {
            @Override
            public void onChoose(M_AutoIdentity autoIdentityObj) {
                change_identity_repairAdd(autoIdentityObj);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 维修中页面维修完成
     */
    private void finishRepair() {
        // On success, broadcasts BROADCAST_FINISH_REPAIR so that listening screens can react, then
        // closes this screen.
        RepairManageLogic.technician_repair_end(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object dataObj) {
                Intent intent = new Intent("BROADCAST_FINISH_REPAIR");
                sendBroadcast(intent);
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
     * The order is reloaded every time the screen returns to the foreground. For example, coming
     * back from the picking screen refreshes the picking and repair states.
     */
    @Override
    protected void onResume() {
        super.onResume();
        admission_user_appoint_info();
    }

    @OnClick({R.id.rtv_repair_order, R.id.rtv_originalConditionInput, R.id.rtv_proposal, R.id.ll_back,
            R.id.rtv_repair, R.id.ll_activity_type, R.id.rtv_picking, R.id.ll_right,
            R.id.tv_telephone, R.id.rtv_commit_balance, R.id.tv_auto_identity,
            R.id.tv_carType, R.id.ll_pickingState, R.id.ll_repairState, R.id.ll_vehicleState})
    public void onViewClicked(View view) {
        // Most branches read appointInfo, so they rely on admission_user_appoint_info having
        // succeeded at least once.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rtv_repair_order:
                // Opens the repair progress screen with INTENT_TYPE fixed at 2. The ll_repairState
                // branch below instead passes the repair state as the type and the order state as
                // the pay type.
                Intent repairIntent = new Intent(mContext, RepairProgressActivity.class); // 进入维修进度页面
                repairIntent.putExtra("INTENT_APPOINT_ID", appointID);
                repairIntent.putExtra("INTENT_CAR_ID", appointInfo.getCarID());
                repairIntent.putExtra("INTENT_TYPE", 2);
                repairIntent.putExtra("plate_no", appointInfo.getPlateNumber());
                repairIntent.putExtra("INTENT_AGREEMENT_NAME", tvAutoIdentity.getText().toString());
                repairIntent.putExtra("INTENT_BILL_TYPE", appointInfo.getBillType());
                repairIntent.putExtra("INTENT_EDIT_POWER", appointInfo.getEditPower());
                startActivity(repairIntent);
                break;
            case R.id.ll_repairState:
                Intent repair_Intent = new Intent(mContext, RepairProgressActivity.class); // 进入维修进度页面
                repair_Intent.putExtra("INTENT_APPOINT_ID", appointID);
                repair_Intent.putExtra("INTENT_PAY_TYPE", appointInfo.getState());
                repair_Intent.putExtra("INTENT_TYPE", appointInfo.getRepairState());
                repair_Intent.putExtra("INTENT_CAR_ID", appointInfo.getCarID());
                repair_Intent.putExtra("INTENT_AGREEMENT_NAME", tvAutoIdentity.getText().toString());
                repair_Intent.putExtra("INTENT_BILL_TYPE", appointInfo.getBillType());
                repair_Intent.putExtra("INTENT_EDIT_POWER", appointInfo.getEditPower());
                startActivity(repair_Intent);
                break;
            case R.id.ll_right:
                Intent i = new Intent(mContext, RepairHistoryActivity.class); // 进入维修历史页面
                i.putExtra("INTENT_CAR_ID", appointInfo.getCarID());
                startActivity(i);
                break;
            // Ignored when the list is empty, or when it has one entry and the identity is not
            // expired. For example, one entry plus isOver still opens the chooser, but only after
            // a confirmation that the expired identity cannot be used again.
            case R.id.tv_auto_identity:
                if (ListUtils.isEmpty(autoIdentityList) || (autoIdentityList.size() <= 1 && !isOver)) {
                    return;
                }

                if (noEditPower("切换车辆身份")) return;

                if (isOver){
                    CommonDialog.showYesOrNoDialog(mContext, "当前身份已过期，切换后将无法继续使用", null, null, new CommonDialog.OnYesCallback() {
                        @Override
                        public void onYesClick() {
                            showAutoIdentityDialog();
                        }
                    },null);
                }else {
                    showAutoIdentityDialog();
                }
                break;
            // Same destination and extras as rtv_picking, but with no all-picked or picking-power
            // check; only the "nothing to pick" case is blocked.
            case R.id.ll_pickingState:
                if (appointInfo.getPickingState() == -1) {
                    ToastUtil.showMessage("无需领取");
                    return;
                }
                Intent intent = new Intent(mContext, PickingActivity.class);
                intent.putExtra("INTENT_PICK_STATE", appointInfo.getPickingState());
                intent.putExtra("INTENT_REPAIR_STATE", appointInfo.getRepairState());
                intent.putExtra("INTENT_APPOINT_ID", appointID);
                intent.putExtra("INTENT_PICKING_POWER",appointInfo.getPickingPower());
                startActivity(intent);
                break;
            case R.id.ll_activity_type:
                // The chosen name is written into tvActivityTypeName by the picker; the ID is
                // looked up at the same position in activityTypeList.
                CommonDialog.showPickerView(mContext, activityTypeStrList, tvActivityTypeName, "请选择活动类型", new CommonDialog.OnChooseCallback() {
                    @Override
                    public void onChooseCallback(int position) {
                        activityTypeID = activityTypeList.get(position).getActivityTypeID();
                    }
                });
                break;
            case R.id.rtv_commit_balance:
                // State 2 checks edit power, account power, after-pay power and then the limit, in
                // that order. For example, orderAmount 800 with afterPayMoney 500 stops with the
                // insufficient-limit toast; 500 with 500 asks for confirmation and opens the
                // online or offline commit screen by bill type, with REQ_COMMIT.
                switch (appointInfo.getState()) {
                    case 2:
                        if (noEditPower("提交结算")) return;
                        if ("1".equals(accountPower)) {
                            if ("1".equals(afterPayPower)) {
                                if (orderAmount > afterPayMoney) {
                                    ToastUtil.showMessage("客户可挂账额度不足，请带客户至收银结算");
                                    return;
                                }
                                CommonDialog.showYesOrNoDialog(mContext, "确认已完成全部服务，并提交结算？", "取消", "确认", new CommonDialog.OnYesCallback() {
                                    @Override
                                    public void onYesClick() {
                                        Intent intent;
                                        if (appointInfo.getBillType() == 1) {
                                            intent = new Intent(mContext, CommitBalanceOnlineActivity.class);
                                        } else {
                                            intent = new Intent(mContext, CommitBalanceActivity.class);
                                        }
                                        intent.putExtra("INTENT_APPOINT_ID", appointID);
                                        intent.putExtra("INTENT_STATE", appointInfo.getState());
                                        startActivityForResult(intent, REQ_COMMIT);
                                    }
                                }, null);
                            } else {
                                ToastUtil.showMessage("客户可挂账额度不足，请带客户至收银结算");
                            }
                        } else {
                            ToastUtil.showMessage("您未拥有结算挂账权限，请带客户至收银结算");
                        }
                        break;
                    case 3:
                    case 4:
                    case 5:
                        // Bill type 1 uses the online charge-order URL with only the appointment
                        // ID; other bill types add the current state as a query parameter.
                        if (appointInfo.getBillType() == 1) {
                            Intent h5Intent = new Intent(mContext, H5Activity.class);
                            h5Intent.putExtra("INTENT_URL", Urls.CHARGE_ORDER_ONLINE + "?appointID=" + appointID);
                            startActivity(h5Intent);
                        } else {
                            Intent h5Intent = new Intent(mContext, H5Activity.class);
                            h5Intent.putExtra("INTENT_URL", Urls.CHARGE_ORDER + "?appointID=" + appointID + "&state=" + appointInfo.getState());
                            startActivity(h5Intent);
                        }
                        break;
                    case 6:
                        // Reopens the commit screen for an order already in settlement, with no
                        // power or limit checks beyond edit power.
                        if (noEditPower("结算中")) return;

                        Intent commitIntent;
                        if (appointInfo.getBillType() == 1) {
                            commitIntent = new Intent(mContext, CommitBalanceOnlineActivity.class);
                        } else {
                            commitIntent = new Intent(mContext, CommitBalanceActivity.class);
                        }
                        commitIntent.putExtra("INTENT_APPOINT_ID", appointID);
                        commitIntent.putExtra("INTENT_STATE", appointInfo.getState());
                        startActivityForResult(commitIntent, REQ_COMMIT);
                        break;
                }
                break;
            case R.id.rtv_originalConditionInput:
                // Checks edit power, then the car kind, then the activity type only while its row
                // is visible; the first failing check shows a toast and stops.
                if (noEditPower("原始车况录入")) return;

                if (StringUtils.isBlank(carKindID)) {
                    ToastUtil.showMessage("请选择车辆类别");
                    return;
                }
                if (llActivityType.getVisibility() == View.VISIBLE && StringUtils.isBlank(activityTypeID)) {
                    ToastUtil.showMessage("请选择活动类型");
                    return;
                }
                Intent originalIntent = new Intent(mContext, OriginalConditionInputActivity.class);
                originalIntent.putExtra("INTENT_APPOINT_ID", appointID);
                originalIntent.putExtra("INTENT_ACTIVITY_ID", appointInfo.getActivityID());
                originalIntent.putExtra("INTENT_ACTIVITY_TYPE_ID", activityTypeID);
                originalIntent.putExtra("INTENT_AGREEMENT_NAME", tvAutoIdentity.getText().toString());
                originalIntent.putExtra("INTENT_CAR_ID", appointInfo.getCarID());
                originalIntent.putExtra("INTENT_CAR_KIND_ID", carKindID);
                originalIntent.putExtra("INTENT_CAR_NUM", appointInfo.getPlateNumber());
                originalIntent.putExtra("INTENT_MILEAGE", appointInfo.getNowMileage());
                originalIntent.putExtra("INTENT_VIN", appointInfo.getVin());
                startActivity(originalIntent);
                break;
            case R.id.rtv_picking:
                // Blocks nothing-to-pick and all-picked before checking picking power, so those
                // two toasts appear even for users without that power.
                if (appointInfo.getPickingState() == -1) {
                    ToastUtil.showMessage("无需领取");
                    return;
                }
                if (appointInfo.getPickingState() == 2) {
                    ToastUtil.showMessage("已全部领取");
                    return;
                }
                if (noPickingPower("领料")) return;

                Intent intent2 = new Intent(mContext, PickingActivity.class);
                intent2.putExtra("INTENT_PICK_STATE", appointInfo.getPickingState());
                intent2.putExtra("INTENT_REPAIR_STATE", appointInfo.getRepairState());
                intent2.putExtra("INTENT_APPOINT_ID", appointID);
                intent2.putExtra("INTENT_PICKING_POWER",appointInfo.getPickingPower());
                startActivity(intent2);
                break;
            case R.id.ll_vehicleState:
                // Unentered vehicle state opens the input screen. Unlike
                // rtv_originalConditionInput, it does not require an activity type. An entered
                // state opens the read-only condition screen with just the appointment ID.
                if (appointInfo.getVehicleState() == 0) {
                    if (noEditPower("原始车况录入")) return;

                    if (StringUtils.isBlank(carKindID)) {
                        ToastUtil.showMessage("请选择车辆类别");
                        return;
                    }
                    Intent vehicleStateIntent = new Intent(mContext, OriginalConditionInputActivity.class);
                    vehicleStateIntent.putExtra("INTENT_APPOINT_ID", appointID);
                    vehicleStateIntent.putExtra("INTENT_ACTIVITY_ID", appointInfo.getActivityID());
                    vehicleStateIntent.putExtra("INTENT_ACTIVITY_TYPE_ID", activityTypeID);
                    vehicleStateIntent.putExtra("INTENT_AGREEMENT_NAME", tvAutoIdentity.getText().toString());
                    vehicleStateIntent.putExtra("INTENT_CAR_ID", appointInfo.getCarID());
                    vehicleStateIntent.putExtra("INTENT_CAR_KIND_ID", carKindID);
                    vehicleStateIntent.putExtra("INTENT_CAR_NUM", appointInfo.getPlateNumber());
                    vehicleStateIntent.putExtra("INTENT_MILEAGE", appointInfo.getNowMileage());
                    vehicleStateIntent.putExtra("INTENT_VIN", appointInfo.getVin());
                    startActivity(vehicleStateIntent);
                } else {
                    Intent vehicleStateIntent = new Intent(mContext, OriginalConditionActivity.class);
                    vehicleStateIntent.putExtra("INTENT_APPOINT_ID", appointID);
                    startActivity(vehicleStateIntent);
                }
                break;
            case R.id.rtv_repair:
                if (noFinishPower("维修完成")) return;

                // Repair can finish only when everything has been picked (2) or nothing needed
                // picking (-1). The confirmation runs finishRepair on yes and does nothing on no.
                if(appointInfo.getPickingState()==2||appointInfo.getPickingState()==-1) {
                    CommonDialog.showYesOrNoDialog(mContext, "确定全部项目已维修完成吗?", "取消", "确定", this::finishRepair, ()->{});
                }
                else {
                    ToastUtil.showMessage("请先领料");
                }
                break;
            case R.id.tv_carType:
                // Car kinds are fetched lazily on the first tap; later taps reuse the loaded list.
                if (ListUtils.isEmpty(carTypeList)) {
                    user_car_kind();
                } else {
                    showCarTypePickerView();
                }
                break;
            case R.id.rtv_proposal:
                // Without a VIN the user enters or scans one first, and update_vin then continues
                // into fnSvr_GetMaintenance. With a VIN the progress dialog is shown here and
                // dismissed in fnSvr_GetMaintenance's onFinish.
                if(StringUtils.isBlank(mVin)){
                    showAddVinMileageDialog(mVin,1);
                }
                else {
                    showNoCancelPd();
                    fnSvr_GetMaintenance();
                }
                break;
            case R.id.tv_telephone:
                // ACTION_DIAL opens the dialer prefilled with the displayed number and does not
                // place the call.
                Intent intent3 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvTelephone.getText().toString()));
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    /**
     * vin码和里程数弹框
     *
     * @param vin
     */
    private void showAddVinMileageDialog(String vin, int type) {
        // A dialog left over from an earlier call is dismissed first, for example when the OCR
        // result reopens the dialog with a recognised VIN.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        // Scanning starts the image picker, whose result arrives in onActivityResult and goes
        // through OCR. Confirming closes the dialog and sends only the VIN; the mileage argument
        // is not used.
        dialog = com.galremex.automobile.view.CommonDialog.showAddVinMileageDialog(mContext, type, vin,-1, 0, new com.galremex.automobile.view.CommonDialog.OnSacnMaintainCallback() {
            @Override
            public void onScanClick(String vin) {
                picOneWithViewFinder();
            }
        }, new CommonDialog.OnMaintainCallback() {
            @Override
            public void onInput(String mileage, String vin) {
                dialog.dismiss();
                update_vin(vin);
            }
        });
    }

    /**
     * 修改vin码
     *
     * @param vin
     */
    private void  update_vin(String vin){
        // The progress dialog is shown here and kept open on success, because fnSvr_GetMaintenance
        // dismisses it in its own onFinish. Failure paths and a status other than 1 dismiss it
        // directly, which is why onFinish stays empty. The new VIN is kept locally only when the
        // status is 1.
        RepairManageLogic.update_vin(appointInfo.getCarID(), vin, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object dataObj) {
                CommonResult result = (CommonResult) dataObj;
                if (result.getStatus() == 1){
                    mVin = vin;
                    fnSvr_GetMaintenance();
                }else {
                    dismissPd();
                }
            }

            @Override
            public void onFailed() {
                dismissPd();
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取养护建议
     */
    private void fnSvr_GetMaintenance() {
        // Queries suggestions by VIN, current mileage, plate and the three model IDs. The progress
        // dialog is always closed in onFinish, both when it was opened by the rtv_proposal click
        // and when it came from update_vin.
        RepairManageLogic.fnSvr_GetMaintenance("", mVin, appointInfo.getNowMileage(),
                appointInfo.getPlateNumber(), appointInfo.getAutoModelsOID(), appointInfo.getCarSeriesID(), appointInfo.getCarTypeID(), new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSucceed(Object dataObj) {
                        APIM_MaintainList info = (APIM_MaintainList) dataObj;

                        // When the server flags it, the remaining number of queries for this car
                        // is shown.
                        if (info.isPromptings()) {
                            ToastUtil.showMessage("当前车辆剩余" + info.getLeftCount() + "次查询次数");
                        }

                        if(info.getInterFaceResult()!=null&&!ListUtils.isEmpty(info.getInterFaceResult().getMaintainList())){
                            List<M_OilInfo> maintainList = info.getInterFaceResult().getMaintainList();
                            List<M_Oil> oilList = new ArrayList<M_Oil>();

                            // A single "no maintenance needed" entry means no extra suggestions,
                            // so the filter screen is not opened.
                            if(maintainList.size()==1&&"无需保养".equals(maintainList.get(0).getComment())){
                                maintainProposalView.setContent("当前里程无额外养护建议",getResources().getColor(R.color.font_black_999));
                                ToastUtil.showMessage("当前里程无额外养护建议");
                                return;
                            }

                            // Takes the oil attributes of the first item named 机油. For example,
                            // items [A, 机油, B] use index 1. When no item matches, an empty list is
                            // shown.
                            for (int i=0;i<maintainList.size();i++){
                                if("机油".equals(maintainList.get(i).getItem())){
                                    oilList = maintainList.get(i).getOilAttr();
                                    break;
                                }
                            }

                            maintainProposalView.setData(oilList);

                            // The user object carries only the plate and the three model IDs the
                            // filter screen receives.
                            M_User user = new M_User();
                            user.setPlateNumber(appointInfo.getPlateNumber());
                            user.setAutoModelsOID(appointInfo.getAutoModelsOID());
                            user.setCarSeriesID(appointInfo.getCarSeriesID());
                            user.setCarTypeID(appointInfo.getCarTypeID());

                            Intent intent = new Intent(mContext, MaintainProposalFilterActivity.class);
                            intent.putExtra("INTENT_MILEAGE",appointInfo.getNowMileage());
                            intent.putExtra("INTENT_VIN", mVin);
                            // The cast selects the Serializable putExtra overload; the list object
                            // returned by the response must be serializable at runtime.
                            intent.putExtra("INTENT_MAINTAIN", (java.io.Serializable) maintainList);
                            intent.putExtra("INTENT_USER_INFO",user);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                        else {
                            maintainProposalView.setContent("未查到匹配养护建议",getResources().getColor(R.color.font_black_999));
                            ToastUtil.showMessage("未查到匹配养护建议");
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
     * Shows the standard no-permission message for the named action and returns true when edit
     * power is 0, so callers can return in one line. noPickingPower and noFinishPower do the same
     * with their own power fields.
     */
    private boolean noEditPower(String name) {
        if (appointInfo.getEditPower() == 0) {
            ToastUtil.showPowerErrorMessage(mContext, name);
            return true;
        } else {
            return false;
        }
    }

    private boolean noPickingPower(String name) {
        if (appointInfo.getPickingPower() == 0) {
            ToastUtil.showPowerErrorMessage(mContext, name);
            return true;
        } else {
            return false;
        }
    }

    private boolean noFinishPower(String name) {
        if (appointInfo.getFinishPower() == 0) {
            ToastUtil.showPowerErrorMessage(mContext, name);
            return true;
        } else {
            return false;
        }
    }

    /**
     * A successful commit from either balance screen closes this screen. An image-picker result
     * with data for REQUEST_CODE_SELECT sends the first image's path to OCR.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_COMMIT:
                    finish();
                    break;
            }
        }else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // 拍照识别行驶证返回的图片
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ocr_vehicle(images.get(0).path);
            }
        }
    }

    /**
     * 通过图片获取行驶证信息
     */
    private void ocr_vehicle(String photoUrl){
        // The recognised plate must equal the order's plate with hyphens removed; for example, an
        // order plate "AB-123" matches OCR "AB123". On a match the VIN dialog reopens prefilled
        // with the recognised VIN, and otherwise a mismatch toast is shown.
        HttpRequest.ocr_vehicle(mContext, photoUrl, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object dataObj) {
                M_Vehicle vehicle = (M_Vehicle) dataObj;
                if (!vehicle.getPlate_num().equals(appointInfo.getPlateNumber().replace("-",""))){
                    ToastUtil.showMessage("行驶证信息与当前车辆信息不符");
                    return;
                }
                showAddVinMileageDialog(vehicle.getVin(),1);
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
    protected void handleReceiver(Context context, Intent intent) {
        // Broadcasts with a null intent or an empty action are ignored.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) return;
        // Dispatch, repair-change and model-update broadcasts all reload the order; the VIN
        // broadcast only replaces mVin without a reload.
        if ("BROADCAST_DISPATCH_PERSON_SUCCESS".equals(intent.getAction())) {
            admission_user_appoint_info();
        }
        if ("BROADCAST_REPAIR_CHANGE_END".equals(intent.getAction())) {
            admission_user_appoint_info();
        }
        if ("BROADCAST_UPDATE_AUTO_MODEL_SUCCESS".equals(intent.getAction())) {
            admission_user_appoint_info();
        }

        if ("BROADCAST_UPDATE_VIN".equals(intent.getAction())){
            mVin = intent.getStringExtra("vin");
        }
    }


}
