/*
 * Turns an online order into repair and beauty work assignments and submits them. initData reads
 * the order from the intent and splits its services by type. It then chains two requests: first
 * the user's assignment permissions, then the old-part disposal ways; only after both does it
 * build the assignment list, its adapter and the picker callbacks. A separate request checks
 * whether the car still lacks a VIN. The submit button keeps only the assignments the user may
 * make, asks for a VIN first when a repair assignment is included, and on success broadcasts
 * refresh events and closes.
 */
package com.galremex.automobile.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.galremex.automobile.adapter.order.OnlineOrderAssignAdapter;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.dao.OnlineOrderManageLogic;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Assign;
import com.galremex.automobile.model.M_OldPartWay;
import com.galremex.automobile.model.M_Order;
import com.galremex.automobile.model.M_Service;
import com.galremex.automobile.model.M_ServiceType;
import com.galremex.automobile.model.M_Vehicle;
import com.galremex.automobile.model.apimodel.APIM_CommonParamList;
import com.galremex.automobile.model.apimodel.APIM_OldPartWayList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.FixedListView;

import java.util.ArrayList;
import java.util.List;

public class OnlineOrderServiceActivity extends BaseActivity {
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.listView)
    FixedListView listView;

    private M_Order mOrder;


    /**
     * All assignments shown in the list: at most one repair entry and one beauty entry, added once
     * the old-part-way request succeeds.
     */
    private List<M_Assign> assignList = new ArrayList<>();
    /**
     * Rebuilt on each submit with only the assignments the user has permission for; this is the
     * list sent to the server.
     */
    private List<M_Assign> assignRealList = new ArrayList<>();
    /**
     * Single repair entry; the old-part-way picker writes to this object directly, and it is the
     * same object placed in assignList.
     */
    private M_Assign assignRepair = new M_Assign();
    private M_Assign assignBeauty = new M_Assign();
    private OnlineOrderAssignAdapter onlineOrderAssignAdapter;

    /**
     * The order's services split by serviceTypeID: "3" goes to the beauty list, any other value to
     * the repair list.
     */
    private List<M_Service> serviceRepairList = new ArrayList<>();
    private List<M_Service> serviceBeautyList = new ArrayList<>();
    /**
     * Filled when a service-type picker is first opened; name i in repairTypeList (or
     * beautyTypeList) belongs to element i here, so one picker position indexes both lists.
     */
    private List<M_ServiceType> repairServiceTypeList = new ArrayList<>();
    private List<M_ServiceType> beautyServiceTypeList = new ArrayList<>();
    private ArrayList<String> repairTypeList = new ArrayList<>();
    private ArrayList<String> beautyTypeList = new ArrayList<>();
    /**
     * Set from the permission request; 1 means the current user may assign that kind of work, and
     * any other value means they may not.
     */
    private int repairPower, beautyPower;
    /**
     * True while the car has no VIN on record; a submit that includes a repair entry is held back
     * until update_vin succeeds.
     */
    private boolean needAddVin = false;
    private Dialog addVinDialog;
    private ArrayList<ImageItem> images = null;

    /**
     * Parallel to oldPartWay: name i there belongs to element i here, which lets the picker map a
     * chosen position back to an ID.
     */
    private List<M_OldPartWay> oldPartWayList = new ArrayList<>();
    private ArrayList<String> oldPartWay = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_online_order_service);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("服务单");
    }



    @Override
    public void initData() {
        // Every later method reads mOrder, so the starter must pass an M_Order under this key.
        mOrder = (M_Order) getIntent().getSerializableExtra(OnlineOrderDetailActivity.INTENT_ORDER);
        initAssignList();
        initImagePickerSingle(false);
        // The VIN check runs apart from the permission chain, so needAddVin stays false until its
        // answer arrives.
        get_vin_isExists();
    }



    @Override
    public void initListener() {
    }

    private void initAssignList() {
        // Each service is collapsed before grouping. Example: services with type IDs "1", "3" and
        // "2" give two repair services and one beauty service.
        for (M_Service service : mOrder.getServiceList()) {
            service.setExpand(false);
            if ("3".equals(service.getServiceTypeID())) {
                serviceBeautyList.add(service);
            } else {
                serviceRepairList.add(service);
            }
        }
        // Starts the request chain; the list stays empty until both requests succeed.
        repairPower();
    }

    private void repairPower() {
        // Maps the current module to the code the permission request takes: REPAIR gives 1, BEAUTY
        // 2, ORDER 3, and any other module 0.
        int fromType = 0;
        if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR) {
            fromType = 1;
        } else if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.BEAUTY) {
            fromType = 2;
        } else if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.ORDER) {
            fromType = 3;
        }
        OnlineOrderManageLogic.serviceUser_repair_power(mOrder.getOrderID(), fromType, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                // This request's onFinish does nothing, so the progress dialog stays open through
                // the chained request. It closes either on failure here or in get_oldPartWay's
                // onFinish.
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                //返回结果处理
                CommonResult apim = (CommonResult) result;
                repairPower = apim.getRepairPower();
                beautyPower = apim.getBeautyPower();
                // The result is passed on so its default repair and decorate assignees can be
                // applied once the old-part ways are known.
                get_oldPartWay(apim);
            }

            @Override
            public void onFailed() {
                dismissPd();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void get_oldPartWay(CommonResult commonResult) {
        PublicManageLogic.get_oldPartWay(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object result) {
                APIM_OldPartWayList apiParam = (APIM_OldPartWayList) result;
                oldPartWayList = apiParam.getOldPartWayList();
                // Both stay empty if no way named "托修放弃" is returned; the repair entry then starts
                // without an old-part way.
                String oldPartWayID = "";
                String oldPartWayName = "";
                for (M_OldPartWay oldPartWay : oldPartWayList) {
                    // Names are appended in response order, which keeps them aligned with
                    // oldPartWayList as long as this runs once, as it does from initData.
                    OnlineOrderServiceActivity.this.oldPartWay.add(oldPartWay.getOldPartWayName());
                    if ("托修放弃".equals(oldPartWay.getOldPartWayName())) {
                        oldPartWayID = oldPartWay.getOldPartWayID();
                        oldPartWayName = oldPartWay.getOldPartWayName();
                    }
                }
                // The repair entry is built only when the order has repair services. With
                // permission, the current user becomes its assignee; without it, the server's
                // default repairer and service type are used when a name is present.
                if (!ListUtils.isEmpty(serviceRepairList)) {  //维修服务单
                    assignRepair.setAssignType(1);
                    assignRepair.setOldPartWayID(oldPartWayID); //托修放弃id
                    assignRepair.setOldPartWayName(oldPartWayName);
                    if (repairPower == 1) { //当前人员具有维修施工分配权限
                        assignRepair.setServiceUserID(PreferencesHelper.userManager().getUserID());
                        assignRepair.setServiceUserName(PreferencesHelper.userManager().getUserInfo().getUserName());
                    } else {   //不具备维修施工分配权限  //初始通过网络请求获取可以直接指定的维修分配人员和维修类别
                        if (!StringUtil.isBlank(commonResult.getRepairMan())) {
                            // The assignee is set by name with an empty ID. The old-part way name
                            // from the server replaces the one found in the loop, while the ID
                            // from the loop is kept.
                            assignRepair.setServiceUserID("");
                            assignRepair.setServiceUserName(commonResult.getRepairMan());
                            assignRepair.setServiceType(commonResult.getRepairServiceType());
                            assignRepair.setOldPartWayName(commonResult.getOldPartWayName());
                        }
                    }
                    assignRepair.setServiceList(serviceRepairList);
                    assignList.add(assignRepair);
                }
                // The beauty entry follows the same permission rule as the repair entry but gets
                // no old-part way.
                if (!ListUtils.isEmpty(serviceBeautyList)) {  //美容服务单
                    assignBeauty.setAssignType(2);
                    if (beautyPower == 1) {  //当前人员具有美容施工分配权限
                        assignBeauty.setServiceUserID(PreferencesHelper.userManager().getUserID());
                        assignBeauty.setServiceUserName(PreferencesHelper.userManager().getUserInfo().getUserName());
                    } else { //不具备美容施工分配权限
                        if (!StringUtil.isBlank(commonResult.getDecorateMan())) {
                            assignBeauty.setServiceUserID("");
                            assignBeauty.setServiceUserName(commonResult.getDecorateMan());
                            assignBeauty.setServiceType(commonResult.getDecorateServiceType());
                        }
                    }
                    assignBeauty.setServiceList(serviceBeautyList);
                    assignList.add(assignBeauty);
                }
                // The adapter exists only from here on, so serviceChoose must run after it is
                // created.
                onlineOrderAssignAdapter = new OnlineOrderAssignAdapter(mContext, assignList);
                listView.setAdapter(onlineOrderAssignAdapter);
                serviceChoose();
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

    private void serviceChoose() {
        onlineOrderAssignAdapter.setOnServiceTypeChoose((assign, position, textView) -> {
            // assignType 1 is repair and 2 is beauty. The first tap for a type fetches its list
            // from the server; later taps reuse the cached names.
            if (assign.getAssignType() == 1) {
                if (!ListUtils.isEmpty(repairTypeList)) {
                    showPickerView(assign, repairTypeList, repairServiceTypeList, textView);
                } else {
                    service_type_list(1, assign, textView);
                }
            } else if (assign.getAssignType() == 2) {
                if (!ListUtils.isEmpty(beautyTypeList)) {
                    showPickerView(assign, beautyTypeList, beautyServiceTypeList, textView);
                } else {
                    service_type_list(2, assign, textView);
                }
            }
        });
        onlineOrderAssignAdapter.setOnOldPartWayChoose(new OnlineOrderAssignAdapter.OnOldPartWayChoose() {
            @Override
            public void onOldPartWayChoose(M_Assign assign, int position, TextView textView) {
                showOldPartWayPickerView(assign, textView);
            }
        });
    }



    private void showPickerView(M_Assign assign, ArrayList<String> typeList, List<M_ServiceType> typeIDList, RoundTextView textView) {
        CommonDialog.showPickerView(mContext, typeList, textView, "请选择服务类别", (int position) -> {
            // The position indexes both lists because service_type_list fills them in the same
            // loop order.
            assign.setServiceType(typeIDList.get(position).getServiceTypeID());
            assign.setServiceTypeName(typeList.get(position));
        });
    }

    private void showOldPartWayPickerView(M_Assign assign,TextView textView) {
        CommonDialog.showPickerView(mContext, oldPartWay, textView,"请选择旧件回收", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                // The ID is set on the tapped assignment, and the ID and name are also written to
                // assignRepair.
                assign.setOldPartWayID(oldPartWayList.get(position).getOldPartWayID());
                assignRepair.setOldPartWayID(oldPartWayList.get(position).getOldPartWayID());
                assignRepair.setOldPartWayName(oldPartWayList.get(position).getOldPartWayName());
            }
        });
    }

    /**
     * 服务类别
     */
    private void service_type_list(int type, M_Assign assign, RoundTextView textView) {
        // The cached lists are filled only while still empty, so a second response for the same
        // type cannot duplicate names. The picker opens either way.
        RepairManageLogic.service_type_list(type, new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object result) {
                APIM_CommonParamList apim = (APIM_CommonParamList) result;
                if (type == 1) {
                    if (ListUtils.isEmpty(repairTypeList)) {
                        repairServiceTypeList = apim.getServiceTypeList();
                        for (M_ServiceType serviceType : repairServiceTypeList) {
                            repairTypeList.add(serviceType.getServiceTypeName());
                        }
                    }
                    showPickerView(assign, repairTypeList, repairServiceTypeList, textView);
                } else if (type == 2) {
                    if (ListUtils.isEmpty(beautyTypeList)) {
                        beautyServiceTypeList = apim.getServiceTypeList();
                        for (M_ServiceType serviceType : beautyServiceTypeList) {
                            beautyTypeList.add(serviceType.getServiceTypeName());
                        }
                    }
                    showPickerView(assign, beautyTypeList, beautyServiceTypeList, textView);
                }
            }

            @Override
            public void onStart() {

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
     * 开单
     */
    private void billOrder() {
        for (M_Assign assign : assignList) {
            if (assign.getAssignType() == 1) {
                // First pass: each assignment the user may make must have a service type, or
                // submission stops with a toast. Entries without permission are not checked.
                if (repairPower == 1 && StringUtil.isBlank(assign.getServiceType())) { //具备维修施工指定权限
                    ToastUtil.showMessage("请选择服务类别");
                    return;
                }
            } else if (assign.getAssignType() == 2) {
                if (beautyPower == 1 && StringUtil.isBlank(assign.getServiceType())) { //具备美容施工指定权限
                    ToastUtil.showMessage("请选择服务类别");
                    return;
                }
            }
        }
        // Second pass keeps only permitted entries. Example: with repairPower 1, beautyPower 0 and
        // both entries present, only the repair entry is sent.
        assignRealList.clear();
        for (M_Assign assign : assignList) {
            if (assign.getAssignType() == 1) {
                if (repairPower == 1) {
                    assignRealList.add(assign);
                }
            } else if (assign.getAssignType() == 2) {
                if (beautyPower == 1) {
                    assignRealList.add(assign);
                }
            }
        }
        // If no entry is permitted, the tap does nothing and shows no message.
        if (ListUtils.isEmpty(assignRealList)) {
            return;
        }
        boolean hasRepair = false;
        for (M_Assign assign : assignRealList) {
            if (assign.getAssignType() == 1) {
                hasRepair = true;
                break;
            }
        }
        // A VIN is demanded only when a repair entry is sent. The submit is abandoned here, and
        // the user must tap again after update_vin succeeds.
        if (needAddVin && hasRepair) {
            showAddVinDialog("");
            return;
        }

        OnlineOrderManageLogic.bill_onlineOrder(mOrder, assignRealList, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                CommonResult commonResult = (CommonResult) result;
                ToastUtil.showMessage("开单成功");
                // These broadcasts notify other screens. The group intent carries the server's
                // appointment ID and the order's plate number.
                sendBroadcast(new Intent("BROADCAST_RECEIVE_SUCCESS"));
                sendBroadcast(new Intent("BROADCAST_ONLINE_ORDER_SUCCESS"));
                sendBroadcast(new Intent("BROADCAST_REFRESH_ONLINE_ORDER"));//刷新在线预约订单界面
                Intent intent = new Intent("BROADCAST_CREATE_GROUP");
                intent.putExtra("appointID", commonResult.getAppointID());
                intent.putExtra("plateNo", mOrder.getPlateNumber());
                sendBroadcast(intent);
                // Only the REPAIR and BEAUTY modules go on to the customer detail screen; every
                // module closes this screen.
                if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR || AppApplication.instance().moduleType == Constants.MODULE_TYPE.BEAUTY) {
                    Intent intent2 = new Intent(mContext, CustomerDetailMyCustomerActivity.class);
                    intent2.putExtra("INTENT_APPOINT_ID", commonResult.getAppointID());
                    startActivity(intent2);
                }
                finish();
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
     * 查询车辆是否已有vin码
     */
    private void get_vin_isExists() {
        RepairManageLogic.get_vin_isExists(mOrder.getCarID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object result) {
                CommonResult commonResult = (CommonResult) result;
                // An isExists of 2 means there is no VIN; any other value counts as present.
                if (commonResult.getIsExists() == 2) { //没有，需要新增
                    needAddVin = true;
                } else { //有了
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
     * ocr识别行驶证
     */
    private void ocr_vehicle(String path) {
        HttpRequest.ocr_vehicle(mContext, path, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                M_Vehicle vehicle = (M_Vehicle) result;
                // The OCR plate is compared with the order plate after removing hyphens, so
                // "AB-123" becomes "AB123". A mismatch stops here without reopening the dialog.
                if (!vehicle.getPlate_num().equals(mOrder.getPlateNumber().replace("-", ""))) {
                    ToastUtil.showMessage("行驶证信息与当前车辆信息不符");
                    return;
                }
                // Reopens the VIN dialog prefilled with the recognized VIN.
                showAddVinDialog(vehicle.getVin());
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
     * 新增vin码
     */
    private void update_vin(String vin) {
        RepairManageLogic.update_vin(mOrder.getCarID(), vin, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                CommonResult commonResult = (CommonResult) result;
                // Only status 1 closes the dialog and clears needAddVin; any other status leaves
                // the dialog open for another try.
                if (commonResult.getStatus() == 1) {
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

    private void showAddVinDialog(String vin) {
        // Any dialog still showing is dropped so only one VIN dialog exists at a time, which the
        // single dismiss in update_vin relies on.
        if (addVinDialog != null) {
            addVinDialog.dismiss();
            addVinDialog = null;
        }
        // The dialog offers a scan button and manual entry; an entered VIN goes straight to
        // update_vin.
        addVinDialog = CommonDialog.showAddVinDialog(mContext, vin, new CommonDialog.OnSacnCallback() {
            @Override
            public void onScanClick() {
                picOneWithViewFinder();
            }
        }, new CommonDialog.OnInputCallback() {
            @Override
            public void onInput(String vin) {
                update_vin(vin);
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.rtv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rtv_button:
                billOrder();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS and REQUEST_CODE_SELECT are the result code and request code this
        // screen expects back from the single-image picker. Only the first selected image is sent
        // to OCR.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ocr_vehicle(images.get(0).path);
            }
        }
    }
}
