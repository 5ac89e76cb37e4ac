/*
 * Shows one online appointment order and lets staff accept or refuse it or open it for service.
 * initData reads the intent, then a fixed chain runs: getOrderInfo loads the order by ID,
 * repairPower loads the user's repair and beauty permissions, and setOrderInfo fills the views.
 * The order state and the entry flags (appointment list, search or scan) decide which rows and
 * buttons appear and what the right button says, and onViewClicked acts on that text. Opening an
 * order checks mileage, vehicle identity and car kind, asks for confirmation, then goes to the
 * service screen directly or through plate OCR and a plate match. A success broadcast closes the
 * screen.
 */
package com.galremex.automobile.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.ScanPlateNumActivity;
import com.galremex.automobile.adapter.order.OnlineOrderServiceAdapter;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.dao.OnlineOrderManageLogic;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.dao.WashManageLogic;
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.M_Order;
import com.galremex.automobile.model.M_Service;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.M_Wash;
import com.galremex.automobile.model.apimodel.APIM_AutoIdentityList;
import com.galremex.automobile.model.apimodel.APIM_OrderInfo;
import com.galremex.automobile.model.apimodel.APIM_WashList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.DateTimeUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PowerUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.HeaderAutoBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field below except the bound views and constants is filled by initData or the request
 * chain; mOrder stays null until the first order request succeeds.
 */
public class OnlineOrderDetailActivity extends BaseActivity {

    /**
     * Extra keys read in initData; INTENT_ORDER also carries mOrder on to
     * OnlineOrderServiceActivity.
     */
    public static String INTENT_ORDER = "INTENT_ORDER";
    public static String INTENT_FROM_APPOINT = "INTENT_FROM_APPOINT";
    public static String INTENT_FROM_SCAN = "INTENT_FROM_SCAN";
    public static String INTENT_FROM_SEARCH = "INTENT_FROM_SEARCH";
    public static String INTENT_FROM_TYPE = "INTENT_FROM_TYPE";

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.ll_reclaim)
    LinearLayout llReclaim;
    @BindView(R.id.tv_reclaim)
    TextView tvReclaim;
    @BindView(R.id.listView)
    FixedListView listView;
    @BindView(R.id.tv_carKindName)
    TextView tvCarKindName;
    @BindView(R.id.tv_appoint_time)
    TextView tvAppointTime;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_representative)
    TextView tvRepresentative;
    @BindView(R.id.tv_technician)
    TextView tvTechnician;
    @BindView(R.id.tv_auto_identity)
    TextView tvAutoIdentity;
    @BindView(R.id.tv_carType)
    RoundTextView tvCarType;
    @BindView(R.id.rtv_left)
    RoundTextView rtvLeft;
    @BindView(R.id.rtv_right)
    RoundTextView rtvRight;
    @BindView(R.id.et_now_mileage)
    EditText etNowMileage;
    @BindView(R.id.ll_now_mileage)
    LinearLayout llNowMileage;
    @BindView(R.id.tv_text_time)
    TextView tvTextTime;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;

    /**
     * Request code for ScanPlateNumActivity, matched in onActivityResult alongside the image
     * picker's own request code.
     */
    private static final int REQ_SCAN = 0x110;

    /**
     * mIntentOrder only supplies the order ID for fetching, accepting and refusing; mOrder is the
     * server copy that is shown, edited with identity, car kind and mileage, and passed on.
     */
    private M_Order mIntentOrder;
    private List<M_Service> serviceList = new ArrayList<>();
    private M_Order mOrder;
    private OnlineOrderServiceAdapter serviceAdapter;
    private ArrayList<ImageItem> images = null;
    /**
     * Plate returned by the scan screen, compared to the order's plate before service can start.
     */
    private String plateNumber = "";
    /**
     * Server identities for the car; the first becomes the default, and switching is offered only
     * when there are more than one.
     */
    private List<M_AutoIdentity> autoIdentityList = new ArrayList<>();
    private M_AutoIdentity autoIdentity;
    /**
     * carTypeList and carType are parallel: carType holds the names in the same order, so a picker
     * position indexes carTypeList.
     */
    private List<M_Wash> carTypeList = new ArrayList<>();
    private ArrayList<String> carType = new ArrayList<>();
    /**
     * Starts as the order's car kind and changes with the picker; a blank value blocks opening the
     * order.
     */
    private String carKindID;
    private boolean fromAppoint; // 从预约进来
    private boolean fromScan; // 从扫一扫进来
    private boolean fromSearch; // 从搜索进来
    private HeaderAutoBaseView headerAutoBaseView;
    /**
     * Set by each get_car_identity call, so the last call decides whether the identity can be
     * switched.
     */
    private boolean bEdit; // 是否可编辑

    /**
     * Set in repairPower from the module type; it stays -1 when no module matches, and
     * hasEditPower then accepts either power.
     */
    private int type = -1; // 按模块类型：1 维修，2 美容，3 预约订单
    /**
     * A value of 1 grants the permission, as hasEditPower reads it.
     */
    private int repairPower;
    private int beautyPower;

    /**
     * Compared with the logged-in user's organization in both power checks; when the extra is
     * missing or blank it defaults to that organization, so the check passes.
     */
    private String organizeID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_online_order_detail);
    }

    @Override
    public void initData() {
        initImagePickerSingle(false); // 拍照识别车牌号

        // Registers for the broadcast that handleReceiver answers by finishing this screen.
        registerReceiver(new String[]{"BROADCAST_ONLINE_ORDER_SUCCESS"});

        mIntentOrder = (M_Order) getIntent().getSerializableExtra(INTENT_ORDER);
        fromAppoint = getIntent().getBooleanExtra(INTENT_FROM_APPOINT, false);
        fromSearch = getIntent().getBooleanExtra(INTENT_FROM_SEARCH, false);
        fromScan = getIntent().getBooleanExtra(INTENT_FROM_SCAN, false);
        organizeID = getIntent().getStringExtra("INTENT_ORGANIZE_ID");
        if (StringUtil.isBlank(organizeID)) {
            organizeID = PreferencesHelper.userManager().getUserInfo().getOrganizeOID();
        }

        // Starts the load chain; nothing is shown until order info and permissions have both
        // arrived.
        getOrderInfo();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("客户详情");

        // Filled with an empty value here, then given the order in setOrderInfo once it loads.
        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("", llAutoBaseInfo);
        headerAutoBaseView.showRightArrow(false);
    }

    /**
     * 获取订单信息
     */
    private void getOrderInfo() {
        // Fetches by the intent order's ID. On success mOrder is replaced by the server copy and
        // the permission request follows; on failure nothing else runs, so the views stay empty.
        OnlineOrderManageLogic.onlineOrder_appoint_info(mIntentOrder.getOrderID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                APIM_OrderInfo apim = (APIM_OrderInfo) obj;
                mOrder = apim.getOrderInfo();

                serviceList = mOrder.getServiceList();
                // The adapter is created only for a non-empty service list; otherwise the list
                // view gets no adapter.
                if (!ListUtils.isEmpty(serviceList)) {
                    serviceAdapter = new OnlineOrderServiceAdapter(mContext, serviceList);
                    listView.setAdapter(serviceAdapter);
                }

                // Called here and not from initData because it needs mOrder's ID.
                repairPower(); // 获取权限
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
     * 获取权限
     */
    private void repairPower() {
        // Maps the module to the type sent to the server and used by hasEditPower; for example the
        // repair module gives 1, so only repairPower is checked later.
        if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR) {
            type = 1;
        } else if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.BEAUTY) {
            type = 2;
        } else if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.ORDER) {
            type = 3;
        }

        // setOrderInfo runs only once both permission values are stored; if this request fails the
        // order is never displayed.
        OnlineOrderManageLogic.serviceUser_repair_power(mOrder.getOrderID(), type, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                CommonResult result = (CommonResult) obj;
                repairPower = result.getRepairPower();
                beautyPower = result.getBeautyPower();

                setOrderInfo();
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
     * Branches on order state (1 or 5, 2, any other) and on how the screen was opened. It sets the
     * mileage row, the bottom bar and the right button text that onViewClicked dispatches on, and
     * whether get_car_identity allows switching. For example, state 1 opened from search shows the
     * mileage field, a car kind picker and a right button reading "扫一扫开单", and makes the identity
     * switchable.
     */
    private void setOrderInfo() {
        tvUserName.setText(mOrder.getUserName());
        tvTelephone.setText(mOrder.getTelephone());

        // strTime is the car kind placeholder; strNo is the fallback shown for any blank text
        // field.
        String strTime = "请选择车辆类别";
        String strNo = "无";

        if (mOrder.getOrderState() == 1 || mOrder.getOrderState() == 5) {
            // Opened from the appointment list: no mileage entry, and the accept/refuse bar
            // appears only with appointment-confirm power. The buttons keep their layout text, and
            // onViewClicked acts only on "拒绝预约" and "接受预约".
            if (fromAppoint) {
                llNowMileage.setVisibility(View.GONE);
                if (PowerUtil.getInstance().appointConfirmPower()) { // 有接收权限
                    llBottom.setVisibility(View.VISIBLE);
                    rtvLeft.setVisibility(View.VISIBLE);
                    rtvRight.setVisibility(View.VISIBLE);
                } else {
                    llBottom.setVisibility(View.GONE);
                }

                tvAppointTime.setText(StringUtil.isBlank(mOrder.getAppointTime()) ? strNo : mOrder.getAppointTime());
                tvCarKindName.setText(StringUtils.isBlank(mOrder.getCarKindName()) ? strNo : mOrder.getCarKindName());

                // Identity is shown read-only here.
                get_car_identity(false);
            } else {
                llNowMileage.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                rtvLeft.setVisibility(View.GONE);
                rtvRight.setVisibility(View.VISIBLE);

                // fromSearch and fromScan are tested separately; if both are set, the scan block
                // runs second and its "确认" text wins.
                if (fromSearch) {
                    rtvRight.setText("扫一扫开单");
                    tvAppointTime.setText(StringUtil.isBlank(mOrder.getAppointTime()) ? strNo : mOrder.getAppointTime());
                    tvCarKindName.setVisibility(View.GONE);
                    tvCarType.setVisibility(View.VISIBLE);
                    tvCarType.setText(StringUtils.isBlank(mOrder.getCarKindName()) ? "请选择车辆类别" : mOrder.getCarKindName());
                    get_car_identity(true);
                }

                if (fromScan) {
                    // Arrival state 2 swaps the label to arrival time and shows the current time
                    // instead of the booked one.
                    if (mOrder.getAppointState() == 2) { // 到店
                        tvTextTime.setText("到店时间");
                        tvAppointTime.setText(DateTimeUtil.getCurrentTime2());
                    } else {
                        tvAppointTime.setText(StringUtil.isBlank(mOrder.getAppointTime()) ? strNo : mOrder.getAppointTime());
                    }
                    tvCarKindName.setVisibility(View.GONE);
                    tvCarType.setVisibility(View.VISIBLE);
                    tvCarType.setText(StringUtils.isBlank(mOrder.getCarKindName()) ? strTime : mOrder.getCarKindName());

                    get_car_identity(true);
                    rtvRight.setText("确认");
                }
            }
        } else if (mOrder.getOrderState() == 2) {
            // From the appointment list a state 2 order gets no buttons, and get_car_identity is
            // not called, so the identity stays as the agreement name set further down.
            if (fromAppoint) {
                llNowMileage.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                tvAppointTime.setText(StringUtil.isBlank(mOrder.getAppointTime()) ? strNo : mOrder.getAppointTime());
                tvCarKindName.setText(StringUtils.isBlank(mOrder.getCarKindName()) ? strNo : mOrder.getCarKindName());
            } else {
                llNowMileage.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                rtvLeft.setVisibility(View.GONE);
                rtvRight.setVisibility(View.VISIBLE);

                if (fromSearch) {
                    rtvRight.setText("扫一扫开单");
                    get_car_identity(true);
                    tvAppointTime.setText(StringUtil.isBlank(mOrder.getAppointTime()) ? strNo : mOrder.getAppointTime());
                    tvCarKindName.setVisibility(View.GONE);
                    tvCarType.setVisibility(View.VISIBLE);
                    tvCarType.setText(StringUtils.isBlank(mOrder.getCarKindName()) ? "请选择车辆类别" : mOrder.getCarKindName());
                }

                if (fromScan) {
                    rtvRight.setText("确认");
                    get_car_identity(true);
                    tvCarKindName.setVisibility(View.GONE);
                    tvCarType.setVisibility(View.VISIBLE);
                    tvCarType.setText(StringUtils.isBlank(mOrder.getCarKindName()) ? strTime : mOrder.getCarKindName());

                    if (mOrder.getAppointState() == 2) { // 到店
                        tvTextTime.setText("到店时间");
                        tvAppointTime.setText(DateTimeUtil.getCurrentTime2());
                    } else {
                        tvAppointTime.setText(StringUtil.isBlank(mOrder.getAppointTime()) ? strNo : mOrder.getAppointTime());
                    }
                }
            }
        } else {
            // Any other state is read-only: last mileage shown without decimals, input disabled,
            // no buttons, identity not switchable.
            llNowMileage.setVisibility(View.VISIBLE);
            etNowMileage.setText(Convert.getNoDigitDistance(mOrder.getLastMileage())); // 去掉小数点
            etNowMileage.setEnabled(false);
            llBottom.setVisibility(View.GONE);

            get_car_identity(false);

            tvAppointTime.setText(StringUtil.isBlank(mOrder.getAppointTime()) ? strNo : mOrder.getAppointTime());
            tvCarKindName.setText(StringUtils.isBlank(mOrder.getCarKindName()) ? strNo : mOrder.getCarKindName());
        }

        headerAutoBaseView.setData(mOrder);

        tvServiceType.setText(mOrder.getServiceType());

        tvRepresentative.setText(StringUtil.isBlank(mOrder.getCustomName()) ? strNo : mOrder.getCustomName());

        String technicianName = mOrder.getTechnicianName();
        tvTechnician.setText(StringUtil.isBlank(technicianName) ? strNo : technicianName);

        // Seeded from the order so an order that already has a car kind passes the check in
        // hasSetMileage without using the picker.
        carKindID = mOrder.getCarKindID();

        // Initial identity text from the order; the get_car_identity callback replaces it with the
        // first identity when the server returns any.
        tvAutoIdentity.setText(mOrder.getAgreementName());

        // The reclaim row appears only in the repair module and only when a reclaim method name is
        // present.
        if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR) {
            if (!StringUtil.isBlank(mOrder.getOldPartWayName())) { // 回收配件
                llReclaim.setVisibility(View.VISIBLE);
                tvReclaim.setText(mOrder.getOldPartWayName());
            }
        }
    }

    /**
     * The parameter is copied to the field because the callback reads the field. It looks up
     * identities with the logged-in user's organization, not organizeID. An empty result returns
     * early and leaves autoIdentity null, which hasSetMileage rejects.
     */
    private void get_car_identity(boolean bEdit) {
        this.bEdit = bEdit;
        PublicManageLogic.get_car_identity(mOrder.getCarID(), PreferencesHelper.userManager().getUserInfo().getOrganizeOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object obj) {
                APIM_AutoIdentityList apim = (APIM_AutoIdentityList) obj;
                autoIdentityList = apim.getAutoIdentityList();
                if (ListUtils.isEmpty(autoIdentityList)) {
                    return;
                }

                // The first identity is the default and its ID is written into mOrder at once, so
                // an order can be opened without opening the dialog.
                autoIdentity = autoIdentityList.get(0);
                tvAutoIdentity.setText(autoIdentity.getAgreementName());
                mOrder.setAutoIdentityDOID(autoIdentity.getAutoIdentityDOID());
                // The edit icon marks the label as clickable; onViewClicked uses the same
                // size-and-bEdit test. The padding is in pixels.
                if (autoIdentityList.size() > 1 && OnlineOrderDetailActivity.this.bEdit) {
                    Drawable right = getResources().getDrawable(R.mipmap.icon_edit_orange);
                    tvAutoIdentity.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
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
     * 点击车辆类别
     */
    private void user_car_kind() {
        // Loads car kinds on first click with a progress dialog that cannot be cancelled. Names
        // are appended in list order to keep positions aligned. An empty list shows a toast and no
        // picker; a failure shows the network error toast.
        WashManageLogic.user_car_kind(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object obj) {
                APIM_WashList apim = (APIM_WashList) obj;
                carTypeList = apim.getCarKindList();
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
     * 车辆身份选择对话框
     */
    private void showAutoIdentityDialog() {
        // The dialog gets the current identity as its selection; choosing updates both the label
        // and the ID stored in mOrder, and cancelling keeps the previous choice.
        CommonDialog.showChooseAutoIdentityDialog(mContext, autoIdentityList, autoIdentity, new CommonDialog.ChooseAutoIdentityCallback() {
            @Override
            public void onChoose(M_AutoIdentity selectIdentity) {
                autoIdentity = selectIdentity;
                tvAutoIdentity.setText(autoIdentity.getAgreementName());
                mOrder.setAutoIdentityDOID(autoIdentity.getAutoIdentityDOID());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 车辆类别选择
     */
    private void showCarTypePickerView() {
        // pos indexes carTypeList because carType was built from it in the same order; the chosen
        // kind ID goes to both the field and mOrder.
        CommonDialog.showPickerView(mContext, carType, tvCarType, "请选择车辆类别", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int pos) {
                M_Wash m = carTypeList.get(pos);
                carKindID = m.getCarKindID();
                mOrder.setCarKindID(carKindID);
            }
        });
    }

    /**
     * Dispatches by view ID, and for the two bottom buttons by the current text set in
     * setOrderInfo.
     */
    @OnClick({R.id.ll_back, R.id.rtv_left, R.id.rtv_right, R.id.tv_auto_identity, R.id.tv_carType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rtv_left:
                // The power check runs before the text check, so a refusal without permission is
                // stopped even if the button text differs.
                if (!hasConfirmPower("拒绝预约")) {
                    return;
                }
                if ("拒绝预约".equals(rtvLeft.getText().toString())) {
                    CommonDialog.showYesOrNoDialog(mContext, "确认拒绝该预约吗", "取消", "确认", () -> {
                        refuseAppoint(); // 拒绝预约
                    }, () -> {
                    });
                }
                break;
            case R.id.rtv_right:
                // The text is matched first; both "扫一扫开单" and "确认" need edit power under the name
                // "开单", then go through the same mileage and selection checks.
                if ("接受预约".equals(rtvRight.getText().toString())) {
                    if (!hasConfirmPower("接受预约")) {
                        return;
                    }
                    CommonDialog.showYesOrNoDialog(mContext, "确认接受该预约吗", "取消", "确认", () -> {
                        acceptAppoint(); // 接受预约
                    }, () -> {

                    });
                } else if ("扫一扫开单".equals(rtvRight.getText().toString())) {
                    if (!hasEditPower("开单")) {
                        return;
                    }
                    hasSetMileage();
                } else if ("确认".equals(rtvRight.getText().toString())) {
                    if (!hasEditPower("开单")) {
                        return;
                    }
                    hasSetMileage();
                }
                break;
            case R.id.tv_auto_identity: // 车辆身份切换
                // Clicks are ignored without a message unless there is more than one identity and
                // editing was allowed.
                if (autoIdentityList.size() > 1 && bEdit) {
                    if (!hasEditPower("切换车辆身份")) {
                        return;
                    }
                    showAutoIdentityDialog();
                }
                break;
            case R.id.tv_carType:
                // Kinds are fetched only while the cached list is empty; later clicks reuse it.
                if (ListUtils.isEmpty(carTypeList)) {
                    user_car_kind(); // 点击车辆类别
                } else {
                    showCarTypePickerView();
                }
                break;
        }
    }

    /**
     * 开单确认：确认后从扫一扫进来的直接进入服务页，否则拍照识别车牌号
     */
    private void showConfirmDialog() {
        // Only appointment states 1 and 2 show a dialog; any other state does nothing. In state 1
        // the booked slot is rebuilt from the first five characters of the time plus ":00", for
        // example a time of "09:30-10:00" gives the day followed by " 09:30:00". The time must
        // have at least five characters or substring throws.
        if (mOrder.getAppointState() == 1) {
            String time = DateTimeUtil.getCurrentTime(); // 当前时间
            String appointTime = mOrder.getAppointDay() + " " + mOrder.getAppointTime().substring(0, 5) + ":00";

            // A positive difference picks the dialog that also shows the booked day and time;
            // otherwise a plain confirmation is shown. Every confirm action behaves the same way.
            if (DateTimeUtil.getDiff(appointTime, time) > 0) {
                CommonDialog.showOnlineOrderConfirmDialog(mContext, "确认服务开单",
                        mOrder.getAppointDay() + " " + mOrder.getAppointTime(), "取消", "确认", () -> {
                            // A scan entry goes straight to the service screen with mOrder; other
                            // entries first take a plate photo, whose result returns through
                            // onActivityResult.
                            if (fromScan) {
                                Intent intent = new Intent(mContext, OnlineOrderServiceActivity.class);
                                intent.putExtra(INTENT_ORDER, mOrder);
                                startActivity(intent);
                            } else {
                                takePicOne();
                            }
                        }, () -> {

                        });
            } else {
                CommonDialog.showYesOrNoWithTitleDialog(mContext, "确认服务开单", "确认开始服务并选择客户接待？",
                        "取消", "确认", () -> {
                            if (fromScan) {
                                Intent intent = new Intent(mContext, OnlineOrderServiceActivity.class);
                                intent.putExtra(INTENT_ORDER, mOrder);
                                startActivity(intent);
                            } else {
                                takePicOne();
                            }
                        }, () -> {

                        });
            }
        } else if (mOrder.getAppointState() == 2) {
            CommonDialog.showYesOrNoWithTitleDialog(mContext, "确认服务开单", "确认开始服务并选择客户接待？",
                    "取消", "确认", () -> {
                        if (fromScan) {
                            Intent intent = new Intent(mContext, OnlineOrderServiceActivity.class);
                            intent.putExtra(INTENT_ORDER, mOrder);
                            startActivity(intent);
                        } else {
                            takePicOne();
                        }
                    }, () -> {

                    });
        }
    }

    /**
     * 填写当前里程数
     */
    private void hasSetMileage() {
        // Checks run in a fixed order: blank, numeric, below last mileage, zero, identity chosen,
        // car kind chosen. Only when all pass is the mileage stored and the confirmation shown.
        // For example, with a last mileage of 1200, entering 1100 opens the dialog and 1250
        // passes.
        if (StringUtil.isBlank(etNowMileage.getText().toString())) {
            ToastUtil.showMessage("请输入当前里程数");
            return;
        }
        // The mileage is parsed three times from the same text, so a value that is not numeric
        // is refused with a message here. The smaller-than-last check runs before the zero check,
        // so 0 with a last mileage above 0 gets the dialog, not the toast.
        if (!StringUtil.isNumber(etNowMileage.getText().toString())) {
            ToastUtil.showMessage("请输入正确的当前里程");
            return;
        }
        if (Double.parseDouble(etNowMileage.getText().toString()) < mOrder.getLastMileage()) {
            CommonDialog.showYesDialog(mContext, "当前里程数小于上次里程（" + mOrder.getLastMileage() + "km）请重新输入",
                    "确认", new CommonDialog.OnYesCallback() {
                        @Override
                        public void onYesClick() {
                            // Clearing the field forces a new entry before the next attempt.
                            etNowMileage.setText("");
                        }
                    });
            return;
        }
        if (Double.parseDouble(etNowMileage.getText().toString()) == 0) {
            ToastUtil.showMessage("当前里程数必须大于0");
            return;
        }
        if (autoIdentity == null) {
            ToastUtil.showMessage("请选择车辆身份");
            return;
        }
        if (StringUtil.isBlank(carKindID)) {
            ToastUtil.showMessage("请选择车辆类别");
            return;
        }

        // Stored only after every check, so mOrder never carries a rejected mileage.
        mOrder.setNowMileage(Double.parseDouble(etNowMileage.getText().toString()));

        showConfirmDialog();
    }

    /**
     * 接受预约
     */
    private void acceptAppoint() {
        // Uses the intent order's ID. On success it tells list screens to refresh and hides the
        // bar but keeps this screen open; a failure changes nothing.
        OnlineOrderManageLogic.accept_onlineOrder_appoint(mIntentOrder.getOrderID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object obj) {
                sendBroadcast(new Intent("BROADCAST_REFRESH_ONLINE_ORDER"));
                llBottom.setVisibility(View.GONE);
                ToastUtil.showMessage("接受预约成功");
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
     * 拒绝预约
     */
    private void refuseAppoint() {
        // On success it broadcasts the refresh and closes the screen, unlike accepting.
        OnlineOrderManageLogic.refuse_onlineOrder_appoint(mIntentOrder.getOrderID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object obj) {
                sendBroadcast(new Intent("BROADCAST_REFRESH_ONLINE_ORDER"));

                ToastUtil.showMessage("拒绝预约成功");
                finish();
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two flows return here: the picker returns its own result code with the image list, and
        // the scan screen returns RESULT_OK under REQ_SCAN.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // The picker is set up for one image, so only the first path is sent to OCR.
                String path = images.get(0).path;
                ocr_vehicle_plate(path);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_SCAN) {
                M_User userInfo = (M_User) data.getSerializableExtra("userInfo");
                plateNumber = userInfo.getPlateNumber();
                // An exact, case-sensitive match against the order's plate is required before
                // service starts; a mismatch only shows a toast and the user must scan again.
                if (plateNumber.equals(mOrder.getPlateNumber())) {
                    // For arrivals the time row is updated before leaving, so it shows the current
                    // time on return.
                    if (mOrder.getAppointState() == 2) {
                        tvTextTime.setText("到店时间");
                        tvAppointTime.setText(DateTimeUtil.getCurrentTime2());
                    }

                    Intent intent = new Intent(mContext, OnlineOrderServiceActivity.class);
                    intent.putExtra(INTENT_ORDER, mOrder);
                    startActivity(intent);
                } else {
                    ToastUtil.showMessage("车牌号与订单不一致，请重新扫描");
                }
            }
        }
    }

    /**
     * 识别车牌号
     */
    private void ocr_vehicle_plate(String path) {
        // The OCR result is accepted only when it is non-blank and at least seven characters; a
        // six-character result gets the same error toast as a failed request. Accepted plates go
        // with the image path to ScanPlateNumActivity, whose result arrives under REQ_SCAN.
        HttpRequest.ocr_vehicle_plate(mContext, path, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                String plateNum = (String) obj;
                if (!StringUtils.isBlank(plateNum) && plateNum.length() >= 7) {
                    Intent intent = new Intent(mContext, ScanPlateNumActivity.class);
                    intent.putExtra("INTENT_PLATE_NUM", plateNum);
                    intent.putExtra("INTENT_IMG_PATH", path);
                    startActivityForResult(intent, REQ_SCAN);
                } else {
                    ToastUtil.showMessage("识别出的车牌号有误");
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.showMessage("识别出的车牌号有误");
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Null intents and empty actions are ignored; only the order-success broadcast registered
        // in initData closes the screen.
        if (intent == null) {
            return;
        }

        if (TextUtils.isEmpty(intent.getAction())) {
            return;
        }

        if ("BROADCAST_ONLINE_ORDER_SUCCESS".equals(intent.getAction())) {
            finish();
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * 是否具有确认预约权限
     */
    private boolean hasConfirmPower(String name) {
        // An organization mismatch shows a permission toast, while missing appointment-confirm
        // power returns false with no message.
        if (!organizeID.equals(PreferencesHelper.userManager().getUserInfo().getOrganizeOID())) {
            ToastUtil.showPowerErrorMessage(mContext, name);
            return false;
        }
        if (!PowerUtil.getInstance().appointConfirmPower()) {
            return false;
        }
        return true;
    }

    /**
     * 具有编辑权限
     */
    private boolean hasEditPower(String name) {
        // The organization check runs first, then the module type decides which power counts; a
        // blank name suppresses every toast. For example, type 2 with beautyPower 0 shows the
        // toast and returns false, while type 3 or -1 passes if either power is 1.
        if (!organizeID.equals(PreferencesHelper.userManager().getUserInfo().getOrganizeOID())) {
            if (!StringUtil.isBlank(name)) {
                ToastUtil.showPowerErrorMessage(mContext, name);
            }
            return false;
        }

        if (type == 1) { // 维修
            if (repairPower == 1) { // 有权限
                return true;
            } else {
                if (!StringUtil.isBlank(name)) {
                    ToastUtil.showPowerErrorMessage(mContext, name);
                }
                return false;
            }
        } else if (type == 2) { // 美容
            if (beautyPower == 1) { // 有权限
                return true;
            } else {
                if (!StringUtil.isBlank(name)) {
                    ToastUtil.showPowerErrorMessage(mContext, name);
                }
                return false;
            }
        } else {
            if (repairPower == 1 || beautyPower == 1) { // 有权限
                return true;
            } else {
                if (!StringUtil.isBlank(name)) {
                    ToastUtil.showPowerErrorMessage(mContext, name);
                }
                return false;
            }
        }
    }
}
