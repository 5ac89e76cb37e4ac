/*
 * Shows a vehicle's online orders for reception and lets staff either receive one order or ignore
 * or close the visit. Startup reads the customer, order type, store ID and entry flag from the
 * intent, then fires requests for the orders, the VIN status, the vehicle identities and, in the
 * repair module, the old-part reclaim ways. Each callback fills shared fields such as lastMileage,
 * needAddVin, autoIdentity, serviceID and oldPartWayID. The receive click handler reads all of
 * these, validates them in a fixed order and, after confirmation, sends the receive request. On
 * success it broadcasts events, switches the global module type and opens the customer detail
 * screen.
 */
package com.galremex.automobile.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.CustomerDetailMyCustomerActivity;
import com.galremex.automobile.activity.representative.CustomerDrawBillDetailActivity;
import com.galremex.automobile.adapter.order.OnlineOrderAdapter;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.dao.WashManageLogic;
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.M_IgnoreReason;
import com.galremex.automobile.model.M_OldPartWay;
import com.galremex.automobile.model.M_Order;
import com.galremex.automobile.model.M_ServiceType;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.M_Vehicle;
import com.galremex.automobile.model.apimodel.APIM_AutoIdentityList;
import com.galremex.automobile.model.apimodel.APIM_CommonParamList;
import com.galremex.automobile.model.apimodel.APIM_IgnoreReasonList;
import com.galremex.automobile.model.apimodel.APIM_OldPartWayList;
import com.galremex.automobile.model.apimodel.APIM_OrderList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PowerUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆在线订单
 */
public class OnlineOrderListActivity extends BaseActivity {
    /**
     * These keys are read once in initData; the M_User extra must be present because initData
     * dereferences it directly.
     */
    public static final String INTENT_ORGANIZE_ID = "INTENT_ORGANIZE_ID";   // 参数：门店ID 字符串类型
    public static final String INTENT_IS_ENTER = "INTENT_IS_ENTER";         // 参数：是否是进店模块 Boolean类型
    public static final String INTENT_M_USER = "INTENT_M_USER";             // 参数：车辆用户实体 M_User类型
    public static final String INTENT_TYPE = "INTENT_TYPE";                 // 参数：所选订单类型 1：维修保养单 2：美容美饰单 int类型

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.lv_online_order)
    ListView lvOnlineOrder;
    @BindView(R.id.et_now_mileage)
    EditText etNowMileage;
    @BindView(R.id.tv_carType)
    RoundTextView tvCarType;
    @BindView(R.id.tv_serviceType)
    RoundTextView tvServiceType;
    @BindView(R.id.tv_receptionUser)
    RoundTextView tvReceptionUser;
    @BindView(R.id.tv_auto_identity)
    TextView tvAutoIdentity;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.ll_reclaim)
    LinearLayout llReclaim;
    @BindView(R.id.tv_offline)
    RoundTextView tvOffline;
    @BindView(R.id.tv_reclaim)
    TextView tvReclaim;

    /**
     * Customer record from the intent; its plate number, car ID and admission ID feed every
     * request and decide what the right-hand button does.
     */
    private M_User m;

    /**
     * Filled by either order-list callback; when blank, the receive handler skips the lower-bound
     * mileage check.
     */
    private String lastMileage; // 上次车辆的里程数
    private String organizeID;
    private boolean isEnter; // 是否是进店模块
    /**
     * Defaults to 0 when the extra is missing, which hasPoPower treats as "either power is
     * enough"; in the SCAN and ENTER modules the service-type picker overwrites it.
     */
    private int type; // 所选订单类型 1：维修保养单 2：美容美饰单
    private OnlineOrderAdapter adapter;

    /**
     * Stays null until get_car_identity succeeds, which is why the identity tap checks for null
     * before checking the size.
     */
    private List<M_AutoIdentity> autoIdentityList; // 车辆身份列表
    /**
     * Defaults to the first returned identity; stays null if the list is empty or the request
     * fails, and a null value blocks receiving.
     */
    private M_AutoIdentity autoIdentity; // 当前选择的车辆身份
    /**
     * Set only by the service-type picker; a blank value blocks receiving.
     */
    private String serviceID; // 当前选中的服务类型ID
    /**
     * Read from the adapter only when the receive button is pressed.
     */
    private M_Order mOrder; // 当前选中的线上订单数据

    /**
     * Model list and name list are parallel: a picker position indexes both, which holds because
     * the names are appended only on the single fetch made while the model list is empty.
     */
    private List<M_IgnoreReason> ignoreReasonList = new ArrayList<M_IgnoreReason>();
    private ArrayList<String> ignoreReasons = new ArrayList<>();

    /**
     * Same parallel-list scheme as the ignore reasons: picker positions from serviceTypes index
     * serviceTypeList.
     */
    private List<M_ServiceType> serviceTypeList = new ArrayList<M_ServiceType>();
    private ArrayList<String> serviceTypes = new ArrayList<>();  // 服务类型List

    /**
     * At most one VIN dialog is kept; showAddVinDialog dismisses any previous one, and update_vin
     * dismisses it on success.
     */
    private Dialog addVinDialog;
    /**
     * Starts true, so a repair receive asks for a VIN until get_vin_isExists reports that one
     * exists; a failed check leaves it true.
     */
    private boolean needAddVin = true;  // 是否需要添加VIN
    private ArrayList<ImageItem> images = null;

    /**
     * Sent as an empty string when no reclaim way was loaded or chosen, as in the beauty flow.
     */
    private String oldPartWayID = ""; // 当前选择的旧件回收方式
    private List<M_OldPartWay> oldPartWayList = new ArrayList<M_OldPartWay>();
    private ArrayList<String> oldPartWay = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_online_order);
    }

    @Override
    public void initData() {
        // Missing extras fall back to type 0 and isEnter false; organizeID can be null.
        m = (M_User) getIntent().getSerializableExtra(INTENT_M_USER);
        type = getIntent().getIntExtra(INTENT_TYPE, 0);
        organizeID = getIntent().getStringExtra(INTENT_ORGANIZE_ID);
        isEnter = getIntent().getBooleanExtra(INTENT_IS_ENTER, false);

        lhTvTitle.setText("线上订单");

        llRight.setVisibility(View.VISIBLE);
        // A blank admission ID labels the button "close", otherwise "ignore"; the click handler
        // repeats the same test to choose between the two actions.
        if (StringUtils.isBlank(m.getAdmissionID())) {
            tvRight.setText("关闭");
        } else {
            tvRight.setText("忽略");
        }
        tvRight.setTextColor(getResources().getColor(R.color.font_orange_ff9000));

        tvPlateNumber.setText(m.getPlateNumber());

        // The adapter starts empty and is filled by getOrderList from initView; the type given
        // here is later replaced through setType by the service-type picker.
        adapter = new OnlineOrderAdapter(mContext, type, new ArrayList<M_Order>());
        lvOnlineOrder.setAdapter(adapter);

        // Listens for reception success, including the broadcast this screen sends itself, so that
        // handleReceiver can finish the page.
        registerReceiver(new String[]{"BROADCAST_RECEIVE_SUCCESS"});

        // Single-image picking is used for scanning the vehicle licence; the result comes back
        // through onActivityResult.
        initImagePickerSingle(false);
        // These two requests run without a progress dialog because their onStart and onFinish are
        // empty.
        get_vin_isExists();
        get_car_identity();

        // The reclaim row starts visible only in the repair module; the service-type picker can
        // show or hide it later depending on type.
        if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR) {
            llReclaim.setVisibility(View.VISIBLE);
            get_oldPartWay();
        }
    }

    @Override
    public void initView() {
        getOrderList();
    }

    @Override
    public void initListener() {

    }

    /**
     * 获取线上订单列表
     */
    private void getOrderList() {
        // SCAN and ENTER use the home-page endpoint without a type, because in those modules the
        // type is chosen later from the service type; other modules pass the intent type.
        if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.SCAN || AppApplication.instance().moduleType == Constants.MODULE_TYPE.ENTER) { // 扫码或进店模块
            RepairManageLogic.homePage_OrderList_byPlateNumber(m.getPlateNumber(), organizeID, new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object o) {
                    // Both branches store the last mileage for validation and replace the
                    // adapter's rows with the returned orders.
                    APIM_OrderList apim = (APIM_OrderList) o;
                    lastMileage = apim.getLastMileage();
                    adapter.setData(apim.getOrderList());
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
        } else { // 其他模块
            RepairManageLogic.get_OrderList_byPlateNumber(m.getPlateNumber(), type, organizeID, new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object o) {
                    APIM_OrderList apim = (APIM_OrderList) o;
                    lastMileage = apim.getLastMileage();
                    adapter.setData(apim.getOrderList());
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

    /**
     * 获取服务类型列表
     */
    private void getServiceTypeList() {
        // The list is fetched only when serviceTypeList is empty, and the picker opens as soon as
        // the names are built.
        if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.SCAN || AppApplication.instance().moduleType == Constants.MODULE_TYPE.ENTER) { // 扫码或进店模块
            RepairManageLogic.homePage_service_type_list( new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object o) {
                    APIM_CommonParamList list = (APIM_CommonParamList) o;
                    serviceTypeList = list.getServiceTypeList();
                    // Names are appended in the same order as serviceTypeList, so a picker
                    // position maps back to the matching model.
                    for (M_ServiceType serviceType : serviceTypeList) {
                        serviceTypes.add(serviceType.getServiceTypeName());
                    }
                    ShowServiceTypePickerView();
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
        } else { // 其他模块
            RepairManageLogic.service_type_list(new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object o) {
                    APIM_CommonParamList list = (APIM_CommonParamList) o;
                    serviceTypeList = list.getServiceTypeList();
                    for (M_ServiceType serviceType : serviceTypeList) {
                        serviceTypes.add(serviceType.getServiceTypeName());
                    }
                    ShowServiceTypePickerView();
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

    /**
     * 获取忽略原因列表
     */
    private void getIgnoreReasonList() {
        // Fetched lazily on the first ignore tap; the picker opens as soon as the reason names are
        // collected.
        WashManageLogic.ignoreReason_list(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                APIM_IgnoreReasonList list = (APIM_IgnoreReasonList) o;
                ignoreReasonList = list.getIgnoreReasonList();
                for (M_IgnoreReason reason : ignoreReasonList) {
                    ignoreReasons.add(reason.getIgnoreReasonName());
                }
                ShowIgnoreReasonPickerView();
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
     * 获取旧件回收方式列表
     */
    private void get_oldPartWay() {
        // onStart shows nothing; when this runs from the service-type picker, the caller shows the
        // progress dialog first, and onFinish always dismisses it.
        PublicManageLogic.get_oldPartWay(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object o) {
                APIM_OldPartWayList list = (APIM_OldPartWayList) o;
                oldPartWayList = list.getOldPartWayList();
                // Builds the picker names in list order so that showOldPartWayPickerView can index
                // oldPartWayList by position.
                for (M_OldPartWay way : oldPartWayList) {
                    oldPartWay.add(way.getOldPartWayName());
                    // Preselects the way whose name equals this literal, storing its ID and
                    // showing its name; if no way matches, oldPartWayID stays empty.
                    if ("托修放弃".equals(way.getOldPartWayName())) {
                        oldPartWayID = way.getOldPartWayID();
                        tvReclaim.setText(way.getOldPartWayName());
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
     * 获取车辆身份列表
     */
    private void get_car_identity() {
        // Identities are queried for the car and the logged-in user's organisation, not the store
        // ID passed in the intent.
        PublicManageLogic.get_car_identity(m.getCarID(), PreferencesHelper.userManager().getUserInfo().getOrganizeOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object o) {
                APIM_AutoIdentityList list = (APIM_AutoIdentityList) o;
                autoIdentityList = list.getAutoIdentityList();
                // An empty list leaves autoIdentity null, so the receive handler later stops with
                // a "no vehicle identity" message.
                if (autoIdentityList.isEmpty()) return;
                autoIdentity = autoIdentityList.get(0);
                tvAutoIdentity.setText(autoIdentity.getAgreementName());
                // The edit icon appears only when there is a choice to make, matching the click
                // handler, which opens the chooser only when the size is greater than 1.
                if (autoIdentityList.size() > 1) {
                    Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_edit_orange);
                    tvAutoIdentity.setCompoundDrawablesWithIntrinsicBounds(null,null, rightDrawable,null);
                    tvAutoIdentity.setCompoundDrawablePadding(4);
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
     * 接待销控的 忽略接口
     */
    private void admission_user_ignore(String ignoreReasonName) {
        // Sends the admission ID with the chosen reason's display name rather than an ID.
        RepairManageLogic.admission_user_ignore(m.getAdmissionID(), ignoreReasonName, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                // Tells other screens to close the input step and refresh after the ignore, then
                // closes this page.
                sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));
                sendBroadcast(new Intent("BROADCAST_RECEIVE_IGNORE_SUCCESS"));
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
     * 接待销控的 接待线上订单
     */
    private void admission_online_user_receive() {
        // The mileage is read again from the field when the request is sent; autoIdentity is
        // non-null here because the click handler checks it before showing the confirmation.
        RepairManageLogic.admission_online_user_receive(m, mOrder, serviceID, etNowMileage.getText().toString(), type, autoIdentity.getAutoIdentityDOID(), oldPartWayID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                CommonResult result = (CommonResult) o;
                // This screen also receives its own success broadcast, so handleReceiver finishes
                // it as well as the explicit finish below.
                sendBroadcast(new Intent("BROADCAST_RECEIVE_SUCCESS"));
                sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));
                sendBroadcast(new Intent("BROADCAST_RECEIVE_IGNORE_SUCCESS"));
                // Switches the global module to match the received order type before the group is
                // created and the detail screen opens.
                setModuleType();

                // The returned appointment ID and the plate number go into a group-creation
                // broadcast and into the customer detail screen.
                Intent intent = new Intent("BROADCAST_CREATE_GROUP");
                intent.putExtra("appointID", result.getAppointID());
                intent.putExtra("plateNo", m.getPlateNumber());
                sendBroadcast(intent);

                Intent intent1 = new Intent(mContext, CustomerDetailMyCustomerActivity.class);
                intent1.putExtra("INTENT_APPOINT_ID", result.getAppointID());
                startActivity(intent1);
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
     * Maps type 1 to REPAIR and type 2 to BEAUTY; any other type leaves the module unchanged.
     */
    private void setModuleType() {
        if (type == 1) {
            AppApplication.instance().moduleType = Constants.MODULE_TYPE.REPAIR;
        } else if (type == 2) {
            AppApplication.instance().moduleType = Constants.MODULE_TYPE.BEAUTY;
        }
    }

    /**
     * 接待销控的 判断车辆是否存在VIN码
     */
    private void get_vin_isExists() {
        RepairManageLogic.get_vin_isExists(m.getCarID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object o) {
                CommonResult result = (CommonResult) o;
                // An isExists value of 2 means the car has no VIN yet; any other value clears the
                // need to add one.
                if (result.getIsExists() == 2) {
                    needAddVin = true;
                } else {
                    needAddVin = false;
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
     * OCR识别行驶证
     */
    private void ocr_vehicle(String path) {
        HttpRequest.ocr_vehicle(mContext, path, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                M_Vehicle vehicle = (M_Vehicle) o;
                // The recognised plate is compared with the customer's plate after hyphens are
                // removed, e.g. "A-12345" becomes "A12345"; on a match the VIN dialog opens
                // prefilled with the recognised VIN.
                if (vehicle.getPlate_num().equals(m.getPlateNumber().replace("-", ""))) {
                    showAddVinDialog(vehicle.getVin());
                } else {
                    ToastUtil.showMessage("行驶证信息与当前车辆信息不符");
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
     * 接待销控的 更新车辆VIN码
     */
    private void update_vin(String vin) {
        RepairManageLogic.update_vin(m.getCarID(), vin, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                CommonResult result = (CommonResult) o;
                // Only status 1 closes the dialog and clears needAddVin; any other status leaves
                // the dialog open and shows no message.
                if (result.getStatus() == 1) {
                    addVinDialog.dismiss();
                    needAddVin = false;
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
     * 展示服务类型列表
     */
    private void ShowServiceTypePickerView() {
        CommonDialog.showPickerView(mContext, serviceTypes, tvServiceType, "请选择服务类别", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                // The picker position indexes serviceTypeList because serviceTypes was built from
                // it in the same order.
                serviceID = serviceTypeList.get(position).getServiceTypeID();
                // In SCAN and ENTER the order type comes from the chosen service type, and the
                // adapter is refreshed to show it; other modules keep the intent type.
                if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.SCAN || AppApplication.instance().moduleType == Constants.MODULE_TYPE.ENTER) { // 扫码或进店模块
                    type = serviceTypeList.get(position).getType();
                    adapter.setType(type);
                    adapter.notifyDataSetChanged();
                }

                // Type 1 shows the reclaim row and loads the ways if they were never loaded,
                // showing progress here because get_oldPartWay's onStart does not; type 2 hides
                // the row without clearing oldPartWayID.
                if (type == 1) {
                    llReclaim.setVisibility(View.VISIBLE);
                    if (ListUtils.isEmpty(oldPartWayList)) {
                        showPd();
                        get_oldPartWay();
                    }
                } else if (type == 2) {
                    llReclaim.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 展示忽略原因列表
     */
    private void ShowIgnoreReasonPickerView() {
        // No target view is given, and choosing a reason sends the ignore request at once using
        // the reason's name.
        CommonDialog.showPickerView(mContext, ignoreReasons, null, "请选择忽略原由", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                admission_user_ignore(ignoreReasons.get(position));
            }
        });
    }

    /**
     * 展示选择车辆身份的弹窗
     */
    private void showAutoIdentityDialog() {
        // The current identity is passed as the preselection; cancelling keeps it unchanged.
        CommonDialog.showChooseAutoIdentityDialog(mContext, autoIdentityList, autoIdentity, new CommonDialog.ChooseAutoIdentityCallback() {
            @Override
            public void onChoose(M_AutoIdentity mAutoIdentity) {
                autoIdentity = mAutoIdentity;
                tvAutoIdentity.setText(mAutoIdentity.getAgreementName());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 展示旧件回收方式列表
     */
    private void showOldPartWayPickerView() {
        CommonDialog.showPickerView(mContext, oldPartWay, tvReclaim, "请选择旧件回收", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                // The position maps into oldPartWayList because oldPartWay holds the names in the
                // same order.
                oldPartWayID = oldPartWayList.get(position).getOldPartWayID();
            }
        });
    }

    /**
     * 添加VIN码的弹窗
     */
    private void showAddVinDialog(String vin) {
        // Scanning from inside the dialog leads back here through onActivityResult and
        // ocr_vehicle, so any open dialog is dismissed first to keep only one.
        if (addVinDialog != null) {
            addVinDialog.dismiss();
            addVinDialog = null;
        }
        // An empty VIN opens the dialog for manual entry from the receive button; the OCR path
        // passes the recognised VIN.
        addVinDialog = CommonDialog.showAddVinDialog(mContext, vin,
                new CommonDialog.OnSacnCallback() {
                    @Override
                    public void onScanClick() {
                        picOneWithViewFinder();
                    }
                },
                new CommonDialog.OnInputCallback() {
                    @Override
                    public void onInput(String vin) {
                        // The dialog stays open until update_vin gets status 1 from the server.
                        update_vin(vin);
                    }
                });
    }

    @OnClick({R.id.ll_back, R.id.ll_right, R.id.tv_offline, R.id.tv_receptionUser,
            R.id.tv_auto_identity, R.id.tv_serviceType, R.id.ll_reclaim, R.id.tv_reclaim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                // With no admission record there is nothing to ignore, so the input step is closed
                // and this page finishes.
                if (StringUtil.isBlank(m.getAdmissionID())) { // 无接待记录，关闭页面
                    sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));
                    finish();
                } else { // 忽略当前接待的用户
                    // The same permission rule guards ignore, identity switching and offline
                    // billing: deny when the user has neither repair nor beauty power, or when in
                    // the entry module the store differs from the user's organisation.
                    if ((!PowerUtil.getInstance().repairPower() && !PowerUtil.getInstance().beautyPower()) || (isEnter && !organizeID.equals(PreferencesHelper.userManager().getUserInfo().getOrganizeOID()))) {
                        ToastUtil.showPowerErrorMessage(mContext, tvRight.getText().toString());
                        return;
                    }

                    // Reasons are fetched once and then reused from the cache.
                    if (ListUtils.isEmpty(ignoreReasonList)) {
                        getIgnoreReasonList();
                    } else {
                        ShowIgnoreReasonPickerView();
                    }
                }
                break;
            case R.id.tv_auto_identity:
                // Switching is allowed only when there is more than one identity, matching the
                // edit icon set in get_car_identity.
                if (autoIdentityList != null && autoIdentityList.size() > 1) {
                    if ((!PowerUtil.getInstance().repairPower() && !PowerUtil.getInstance().beautyPower()) || (isEnter && !organizeID.equals(PreferencesHelper.userManager().getUserInfo().getOrganizeOID()))) {
                        ToastUtil.showPowerErrorMessage(mContext, "切换车辆身份");
                        return;
                    }

                    showAutoIdentityDialog();
                }
                break;
            case R.id.ll_reclaim:
                showOldPartWayPickerView();
                break;
            case R.id.tv_offline:
                if ((!PowerUtil.getInstance().repairPower() && !PowerUtil.getInstance().beautyPower()) || (isEnter && !organizeID.equals(PreferencesHelper.userManager().getUserInfo().getOrganizeOID()))) {
                    ToastUtil.showPowerErrorMessage(mContext, tvOffline.getText().toString());
                    return;
                }

                // Opens the offline draw-bill screen for the same customer with the first-time
                // flag set to false.
                Intent intent = new Intent(mActivity, CustomerDrawBillDetailActivity.class);
                intent.putExtra("INTENT_M_USER", m);
                intent.putExtra("INTENT_IS_FIRST", false);
                startActivity(intent);
                break;
            case R.id.tv_receptionUser:
                // Receiving runs its checks in a fixed order: permission, mileage present,
                // numeric, not below last, non-zero, service type, order, identity, VIN. The first
                // failing check shows a message and stops.
                if (!hasPoPower()) {
                    ToastUtil.showPowerErrorMessage(mContext, tvReceptionUser.getText().toString());
                    return;
                }

                // The selected order is captured before validation, so mOrder is updated even when
                // a later check fails.
                mOrder = adapter.getOrderInfo();
                if (StringUtil.isBlank(etNowMileage.getText().toString())) {
                    ToastUtil.showMessage("请输入当前里程数");
                    return;
                }
                if (!StringUtil.isNumber(etNowMileage.getText().toString())) {
                    ToastUtil.showMessage("请输入正确的当前里程");
                    return;
                }
                // For example, with a last mileage of 15000 an entry of 14999 opens a dialog whose
                // confirm button clears the field; a blank lastMileage skips this check.
                if (!StringUtil.isBlank(lastMileage) && Double.parseDouble(etNowMileage.getText().toString()) < Double.parseDouble(lastMileage)) {
                    CommonDialog.showYesDialog(mContext, "当前里程数小于上次里程（" + lastMileage + "km）请重新输入", "确认", new CommonDialog.OnYesCallback() {
                        @Override
                        public void onYesClick() {
                            etNowMileage.setText("");
                        }
                    });
                    return;
                }
                // Only an exact zero is rejected here; the lower-bound check above has already
                // run.
                if (Double.parseDouble(etNowMileage.getText().toString()) == 0) {
                    ToastUtil.showMessage("当前里程数必须大于0");
                    return;
                }
                if (StringUtil.isBlank(serviceID)) {
                    ToastUtil.showMessage("请选择服务类别");
                    return;
                }
                if (mOrder == null) {
                    ToastUtil.showMessage("请选择一笔订单");
                    return;
                }
                if (autoIdentity == null) {
                    ToastUtil.showMessage("未获取到车辆身份");
                    return;
                }
                // A VIN is required only when the server said none exists and the order is a
                // repair order or the module is REPAIR; beauty orders in other modules skip this
                // step.
                if ((needAddVin && (type == 1 || AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR))) {
                    showAddVinDialog("");
                    return;
                }

                // Receiving happens only after this confirmation; the cancel button takes no
                // action.
                CommonDialog.showYesOrNoDialog(mContext, "确认接待该客户？", "取消", "确认", new CommonDialog.OnYesCallback() {
                    @Override
                    public void onYesClick() {
                        admission_online_user_receive();
                    }
                }, null);
                break;
            case R.id.tv_serviceType:
                // Service types are fetched once; later taps reuse the cached list.
                if (ListUtils.isEmpty(serviceTypeList)) {
                    getServiceTypeList();
                } else {
                    ShowServiceTypePickerView();
                }
                break;
        }
    }

    /**
     * In the repair or beauty module the matching power alone decides. Otherwise a cross-store
     * entry is denied first, then type 0 accepts either power, type 1 needs repair power and any
     * other type needs beauty power. For example, in SCAN with type 2, a user with only repair
     * power gets false.
     */
    private boolean hasPoPower() {
        if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR) {
            if (!PowerUtil.getInstance().repairPower()) {
                return false;
            }
        } else if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.BEAUTY) {
            if (!PowerUtil.getInstance().beautyPower()) {
                return false;
            }
        } else {
            if (isEnter && !organizeID.equals(PreferencesHelper.userManager().getUserInfo().getOrganizeOID())) {
                return false;
            } else {
                if (type == 0) {
                    if (!PowerUtil.getInstance().beautyPower() && !PowerUtil.getInstance().repairPower()) {
                        return false;
                    }
                } else if (type == 1) {
                    if (!PowerUtil.getInstance().repairPower()) {
                        return false;
                    }
                } else {
                    if (!PowerUtil.getInstance().beautyPower()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Only the reception-success action is handled; it was registered in initData.
        if (intent != null && !StringUtils.isBlank(intent.getAction())) {
            if ("BROADCAST_RECEIVE_SUCCESS".equals(intent.getAction())) { // 接待成功，关闭页面
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only image-picker results for REQUEST_CODE_SELECT are handled, and the first picked
        // image's path is sent to OCR.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ocr_vehicle(images.get(0).path);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler to this activity's layout.
        ButterKnife.bind(this);
    }
}
