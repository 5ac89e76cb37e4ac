/*
 * Shows the repair progress of one appointment and lets the user act on it. initData reads the
 * appointment, car, view type, bill type, pay state and edit permission from the launching Intent,
 * starts the first load and registers for broadcasts; initView then sets button visibility from
 * type and pay state. appoint_repair_info fills up to four service groups (appointment,
 * customer-confirmed, other and inquiry), each with its own ServiceProgressAdapter, and rebuilds
 * the selected project and product lists that the add-project screen receives. Item taps open
 * detail screens, the buttons open dispatch, change or add screens or call the server, and any
 * RESULT_OK return or listed broadcast reloads the progress.
 */
package com.galremex.automobile.activity.representative;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;
import cn.trinea.android.common.util.StringUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.representative.ServiceProgressAdapter;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.M_Service;
import com.galremex.automobile.model.apimodel.APIM_RepairProgressInfo;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.FixedListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 维修进度
 */
public class RepairProgressActivity extends BaseActivity {


    @BindView(R.id.tv_plate_no)
    TextView tvPlateNo; //车牌号
    @BindView(R.id.ll_plate_no)
    LinearLayout llPlateNo; //车牌号布局
    /**
     * Label of the change-project button; only type 0 sets its text, and onViewClicked opens the
     * change screen from it.
     */
    @BindView(R.id.tv_right)
    TextView tvRight; //变更项目
    @BindView(R.id.ll_back)
    LinearLayout llBack;//返回
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.listView_serviceList_customer)
    ListView listViewServiceListCustomer;
    @BindView(R.id.listView_serviceList_appoint)
    ListView listViewServiceListAppoint;
    @BindView(R.id.listView_serviceList_other)
    ListView listViewServiceListOther;
    @BindView(R.id.ll_serviceList_customer)
    LinearLayout llServiceListCustomer;
    @BindView(R.id.ll_serviceList_appoint)
    LinearLayout llServiceListAppoint;
    @BindView(R.id.ll_serviceList_other)
    LinearLayout llServiceListOther;
    /**
     * Add-project button, which initView relabels as the reverse-completion button when payState
     * is 2; onViewClicked picks the action from payState, not from the label.
     */
    @BindView(R.id.rtv_repair_add)
    RoundTextView rtvRepairAdd;
    @BindView(R.id.lv_quote)
    FixedListView lvQuote;
    /**
     * Dispatch button for the inquiry group; the next field is the one for the other-service
     * group, and each is shown only when its group holds a project that still needs workers.
     */
    @BindView(R.id.tv_dispatch_quote)
    RoundTextView tvDispatchQuote;
    @BindView(R.id.tv_dispatch)
    RoundTextView tvDispatch;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_quote)
    LinearLayout llQuote;

    /**
     * Extra keys other screens use to start this one; turn and the add flow also pass
     * INTENT_BILL_TYPE, INTENT_EDIT_POWER and INTENT_CAR_ID onward under the same names.
     */
    public static final String INTENT_EDIT_POWER = "INTENT_EDIT_POWER";
    public static final String INTENT_CAR_ID = "INTENT_CAR_ID";
    public static final String INTENT_TYPE = "INTENT_TYPE";
    public static final String INTENT_BILL_TYPE = "INTENT_BILL_TYPE";
    public static final String INTENT_PAY_TYPE = "INTENT_PAY_TYPE";

    /**
     * Request codes for startActivityForResult; they only need to differ from each other, and
     * onActivityResult reloads the progress for all four when the result is RESULT_OK.
     */
    private static final int REQ_CHANGE = 0x110; // 变更项目
    private static final int REQ_ADD = 0x120; // 添加项目
    private static final int REQ_DISPATCH_PERSON = 0x130; // 分配施工人员
    private static final int REQ_CHECK = 0x140; // 查看项目或配件

    /**
     * 预约id
     */
    private String appointID;

    /**
     * 车辆id
     */
    private String carID;
    /**
     * Plate number, mileage and VIN are copied from each successful progress response and
     * forwarded to the add-project screen; they are null until the first response arrives.
     */
    private String carNum;
    private String nowMileage;
    private String vin;
    private String plateNo;
    /**
     * type chooses the layout variant in initView (0, 1 or 2; other values keep the layout
     * defaults), while billType is never read here and is only forwarded to the screens this one
     * opens.
     */
    private int type;
    private int billType;

    /**
     * 预约单 车主确认的服务列表
     */
    private List<M_Service> serviceListCustomerList = new ArrayList<>();

    /**
     * 预约单 服务列表
     */
    private List<M_Service> serviceListAppointList = new ArrayList<>();
    /**
     * These adapters are created anew on every successful load whose group is non-empty, replacing
     * the previous one on the same ListView.
     */
    private ServiceProgressAdapter serviceListCustomerAdapter, serviceListAppointAdapter;

    /**
     * 其他服务列表
     */
    private List<M_Service> serviceListOtherList = new ArrayList<>();
    /**
     * Unlike the other three groups, this list is not emptied when a response has no inquiry
     * entries, and it does not feed the selected project or product lists.
     */
    private List<M_Service> serviceListInquiryList = new ArrayList<>(); //询价列表
    private ServiceProgressAdapter serviceListOtherAdapter, serviceListQuoteAdapter;

    /**
     * 支付状态，为2时可反竣工
     */
    private int payState = -1;

    /**
     * 已选项目
     */
    private List<M_Project> selectedProject = new ArrayList<>();

    // 线下配件
    private List<M_Product> selectedOfflineProduct = new ArrayList<>();
    // 线上配件
    private List<M_Product> selectedOnlineProduct = new ArrayList<>();

    /**
     * 0 means no edit permission and is also the default when the extra is missing; any other
     * value lets hasEditPower pass.
     */
    private int editPower = 0; //编辑权限


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        // The layout supplied here must contain every id bound by the @BindView and @OnClick
        // annotations.
        setContentView(R.layout.activity_repair_progress);
    }

    @Override
    public void initData() {
        // The appointment id and plate are read under literal keys rather than the constants;
        // payState defaults to -1, so the reverse-completion mode is off unless the caller passes
        // 2.
        appointID = getIntent().getStringExtra("INTENT_APPOINT_ID");
        plateNo = getIntent().getStringExtra("plate_no");
        carID = getIntent().getStringExtra(INTENT_CAR_ID);
        type = getIntent().getIntExtra(INTENT_TYPE, 0);
        billType = getIntent().getIntExtra(INTENT_BILL_TYPE, 0);
        payState = getIntent().getIntExtra(INTENT_PAY_TYPE, -1);
        editPower = getIntent().getIntExtra(INTENT_EDIT_POWER, 0);

        // The first load starts before the receivers are registered, so a broadcast sent before
        // registerReceiver runs is not handled by this screen.
        appoint_repair_info();

        // Every action except BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS only triggers a reload in
        // handleReceiver; that one carries a chosen car model to save.
        String[] actions = new String[]{
                "BROADCAST_CUSTOMER_CONFIRM_SUCCESS",
                "BROADCAST_CANCEL_PROJECT_SUCCESS",
                "BROADCAST_CANCEL_PROJECT_WAIT",
                "BROADCAST_CHANGE_PRODUCT_SUCCESS",
                "BROADCAST_CHANGE_PRODUCT_WAIT",
                "BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS",
                "BROADCAST_INQUIRY_PICK_SUCCESS"
        };
        registerReceiver(actions);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("维修进度");

        // Type 0 hides the right-hand area that holds the change button, type 1 hides the add
        // button, and type 2 switches the title, shows the plate row and hides both buttons; any
        // other type keeps the layout as inflated.
        switch (type) {
            case 0:
                llRight.setVisibility(View.GONE);
                tvRight.setText("变更项目");
                break;
            case 1:
                rtvRepairAdd.setVisibility(View.GONE);
                break;
            case 2:
                lhTvTitle.setText("维修单");
                llPlateNo.setVisibility(View.VISIBLE);
                tvPlateNo.setText(plateNo);
                rtvRepairAdd.setVisibility(View.GONE);
                llRight.setVisibility(View.GONE);
                break;
        }

        // Runs after the type switch on purpose: with payState 2 the add button is shown again
        // even for types 1 and 2, and relabelled for reverse completion.
        if (payState == 2) {
            rtvRepairAdd.setVisibility(View.VISIBLE);
            rtvRepairAdd.setText("反竣工");
        }

    }

    @Override
    public void initListener() {

    }

    /**
     * 获取维修进度
     */
    private void appoint_repair_info() {
        // Reloads the whole screen from the server; it is called from initData, handleReceiver and
        // onActivityResult, and the progress dialog opened in onStart is closed in onFinish
        // whether the call succeeds or fails.
        RepairManageLogic.appoint_repair_info(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {

                // The cast relies on RepairManageLogic delivering an APIM_RepairProgressInfo for
                // this call; a different type would throw here.
                APIM_RepairProgressInfo appointRepairInfo = (APIM_RepairProgressInfo) data;

                carNum = appointRepairInfo.getPlateNumber();
                nowMileage = appointRepairInfo.getNowMileage();
                vin = appointRepairInfo.getVin();

                //预约单 服务列表
                if (appointRepairInfo.getServiceList_appoint() != null && appointRepairInfo.getServiceList_appoint().size() > 0) {
                    // The response list replaces the field, so adapter, selection lists and later
                    // taps all work on the same list instance.
                    serviceListAppointList = appointRepairInfo.getServiceList_appoint();
                    serviceListAppointAdapter = new ServiceProgressAdapter(mContext,
                            serviceListAppointList, true);
                    listViewServiceListAppoint.setAdapter(serviceListAppointAdapter);

                    serviceListAppointAdapter.setOnItemClickListener(new ServiceProgressAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(M_Project project) {
                            // Both tap handlers go to the overloaded turn methods, which open the
                            // project or product detail screen for result.
                            turn(project);
                        }
                    });

                    serviceListAppointAdapter.setOnProductItemClickListener(new ServiceProgressAdapter.OnProductItemClickListener() {
                        @Override
                        public void onItemClick(M_Product product) {
                            turn(product);
                        }
                    });

                    llServiceListAppoint.setVisibility(View.VISIBLE);
                } else {
                    serviceListAppointList = new ArrayList<>();
                    llServiceListAppoint.setVisibility(View.GONE);
                }


                //预约单 车主确认的服务列表
                if (appointRepairInfo.getServiceList_customer() != null && appointRepairInfo.getServiceList_customer().size() > 0) {
                    serviceListCustomerList = appointRepairInfo.getServiceList_customer();
                    serviceListCustomerAdapter = new ServiceProgressAdapter(mContext,
                            serviceListCustomerList, true);
                    listViewServiceListCustomer.setAdapter(serviceListCustomerAdapter);

                    // Taps on customer-confirmed rows are given empty handlers, so these rows open
                    // no detail screen, unlike the other three groups.
                    serviceListCustomerAdapter.setOnItemClickListener(new ServiceProgressAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(M_Project project) {

                        }
                    });

                    serviceListCustomerAdapter.setOnProductItemClickListener(new ServiceProgressAdapter.OnProductItemClickListener() {
                        @Override
                        public void onItemClick(M_Product product) {

                        }
                    });

                    llServiceListCustomer.setVisibility(View.VISIBLE);
                } else {
                    serviceListCustomerList = new ArrayList<>();
                    llServiceListCustomer.setVisibility(View.GONE);
                }

                //其他服务列表
                if (appointRepairInfo.getServiceList_other() != null && appointRepairInfo.getServiceList_other().size() > 0) {
                    serviceListOtherList = appointRepairInfo.getServiceList_other();
                    serviceListOtherAdapter = new ServiceProgressAdapter(mContext,
                            serviceListOtherList, true);
                    listViewServiceListOther.setAdapter(serviceListOtherAdapter);
                    // 有未分配施工人员的项目时显示分配按钮
                    boolean show = false;
                    // Looks for a project with no assigned service user whose repair state is 1 or
                    // 7; the first match shows tvDispatch and ends both loops. For example, with
                    // projects (users 2, state 1) then (users 0, state 7), the first sets the
                    // button GONE and the second sets show, so it ends VISIBLE.
                    for (M_Service service : serviceListOtherList) {
                        for (M_Project project : service.getProjectList()) {
                            if (project.getServiceUserNum() == 0 && (project.getRepairState() == 1 || project.getRepairState() == 7)) {
                                show = true;
                                break;
                            }
                            tvDispatch.setVisibility(View.GONE);
                        }

                        if (show) {
                            tvDispatch.setVisibility(View.VISIBLE);
                            break;
                        }
                    }

                    serviceListOtherAdapter.setOnItemClickListener(new ServiceProgressAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(M_Project project) {
                            turn(project);
                        }
                    });
                    serviceListOtherAdapter.setOnProductItemClickListener(new ServiceProgressAdapter.OnProductItemClickListener() {
                        @Override
                        public void onItemClick(M_Product product) {
                            turn(product);
                        }
                    });

                    llServiceListOther.setVisibility(View.VISIBLE);
                } else {
                    serviceListOtherList = new ArrayList<>();
                    llServiceListOther.setVisibility(View.GONE);
                }

                //询价列表
                if (!ListUtils.isEmpty(appointRepairInfo.getServiceList_inquiry())) {
                    serviceListInquiryList = appointRepairInfo.getServiceList_inquiry();
                    serviceListQuoteAdapter = new ServiceProgressAdapter(mContext, serviceListInquiryList, true);
                    // Only the inquiry adapter is put into quote mode; the other three groups keep
                    // the adapter's default.
                    serviceListQuoteAdapter.setQuote(true);
                    lvQuote.setAdapter(serviceListQuoteAdapter);
                    serviceListQuoteAdapter.setOnItemClickListener(new ServiceProgressAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(M_Project project) {
                            turn(project);
                        }
                    });
                    serviceListQuoteAdapter.setOnProductItemClickListener(new ServiceProgressAdapter.OnProductItemClickListener() {
                        @Override
                        public void onItemClick(M_Product product) {
                            turn(product);
                        }
                    });
                    // Same test as for the other-service group, but it decides tvDispatchQuote,
                    // which is set explicitly visible or gone after the loops.
                    boolean show = false;
                    for (M_Service service : serviceListInquiryList) {
                        for (M_Project project : service.getProjectList()) {
                            if (project.getServiceUserNum() == 0 && (project.getRepairState() == 1 || project.getRepairState() == 7)) {
                                show = true;
                                break;
                            }
                        }
                    }

                    if (!show) {
                        tvDispatchQuote.setVisibility(View.GONE);
                    } else {
                        tvDispatchQuote.setVisibility(View.VISIBLE);
                    }

                    llQuote.setVisibility(View.VISIBLE);
                } else {
                    llQuote.setVisibility(View.GONE);
                }

                //已选项目
                if (!ListUtils.isEmpty(selectedProject))
                    selectedProject.clear();
                // These three fields are reset to empty lists above when the server returns an
                // empty group, so only the current projects are selected.
                if (!ListUtils.isEmpty(serviceListCustomerList)) {
                    // Projects are gathered from the customer-confirmed, appointment and other
                    // groups in that order; the inquiry group is left out. The result is sent to
                    // the add-project screen as INTENT_SELECTED_PROJECT_LIST.
                    for (M_Service service : serviceListCustomerList) {
                        if (!ListUtils.isEmpty(service.getProjectList()))
                            selectedProject.addAll(service.getProjectList());
                    }
                }

                if (!ListUtils.isEmpty(serviceListAppointList)) {
                    for (M_Service service : serviceListAppointList) {
                        if (!ListUtils.isEmpty(service.getProjectList()))
                            selectedProject.addAll(service.getProjectList());
                    }
                }

                if (!ListUtils.isEmpty(serviceListOtherList)) {
                    for (M_Service service : serviceListOtherList) {
                        if (!ListUtils.isEmpty(service.getProjectList()))
                            selectedProject.addAll(service.getProjectList());
                    }
                }

                // 线上配件
                if (!ListUtils.isEmpty(selectedOnlineProduct))
                    selectedOnlineProduct.clear();
                // Online products come only from the customer-confirmed group.
                if (!ListUtils.isEmpty(serviceListCustomerList)) {
                    for (M_Service service : serviceListCustomerList) {
                        if (!ListUtils.isEmpty(service.getProductList()))
                            selectedOnlineProduct.addAll(service.getProductList());
                    }
                }

                // 线下配件
                if (!ListUtils.isEmpty(selectedOfflineProduct))
                    selectedOfflineProduct.clear();
                // Offline products come from the appointment and other-service groups, in that
                // order.
                if (!ListUtils.isEmpty(serviceListAppointList)) {
                    for (M_Service service : serviceListAppointList) {
                        if (!ListUtils.isEmpty(service.getProductList()))
                            selectedOfflineProduct.addAll(service.getProductList());
                    }
                }

                if (!ListUtils.isEmpty(serviceListOtherList)) {
                    for (M_Service service : serviceListOtherList) {
                        if (!ListUtils.isEmpty(service.getProductList()))
                            selectedOfflineProduct.addAll(service.getProductList());
                    }
                }
            }

            @Override
            public void onFailed() {
                // On failure only a network error is shown; the lists and selections from the
                // previous load stay on screen.
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    /**
     * Opens the project detail screen with the appointment, project guid, repair state, bill type
     * and edit permission; REQ_CHECK makes a RESULT_OK return reload this screen.
     */
    private void turn(M_Project project) {
        Intent intent = new Intent(mContext, CheckRepairProjectActivity.class);
        intent.putExtra("INTENT_APPOINT_ID", appointID);
        intent.putExtra("INTENT_PROJECT_ID", project.getProjectGuid());
        intent.putExtra("INTENT_REPAIR_STATE", project.getRepairState());
        intent.putExtra(INTENT_BILL_TYPE, billType);
        intent.putExtra(INTENT_EDIT_POWER, editPower);
        startActivityForResult(intent, REQ_CHECK);
    }

    /**
     * Product counterpart of the method above, sending the product id instead of a project guid to
     * CheckRepairProductActivity under the same request code.
     */
    private void turn(M_Product product) {
        Intent intent = new Intent(mContext, CheckRepairProductActivity.class);
        intent.putExtra("INTENT_APPOINT_ID", appointID);
        intent.putExtra("INTENT_PRODUCT_ID", product.getProductID());
        intent.putExtra("INTENT_REPAIR_STATE", product.getRepairState());
        intent.putExtra(INTENT_BILL_TYPE, billType);
        intent.putExtra(INTENT_EDIT_POWER, editPower);
        startActivityForResult(intent, REQ_CHECK);
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Broadcasts without an action are ignored; the rest are matched against the actions
        // registered in initData.
        if (intent == null || StringUtils.isBlank(intent.getAction()))
            return;

        if ("BROADCAST_CUSTOMER_CONFIRM_SUCCESS".equals(intent.getAction())) {
            appoint_repair_info();
        } else if ("BROADCAST_CANCEL_PROJECT_SUCCESS".equals(intent.getAction())) {
            appoint_repair_info();
        } else if ("BROADCAST_CANCEL_PROJECT_WAIT".equals(intent.getAction())) {
            appoint_repair_info();
        } else if ("BROADCAST_CHANGE_PRODUCT_SUCCESS".equals(intent.getAction())) {
            appoint_repair_info();
        } else if ("BROADCAST_CHANGE_PRODUCT_WAIT".equals(intent.getAction())) {
            appoint_repair_info();
        } else if ("BROADCAST_INQUIRY_PICK_SUCCESS".equals(intent.getAction())) {
            appoint_repair_info();
        } else if ("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(intent.getAction())) {
            // Expects the chosen car as a Serializable M_Car under "car"; a missing car is
            // ignored, and a car missing any of its three model ids only shows a message instead
            // of calling the server.
            M_Car car = (M_Car) intent.getSerializableExtra("car");
            if (car != null) {
                if (StringUtil.isBlank(car.getAutoModelsOID()) ||
                        StringUtil.isBlank(car.getCarSeriesID()) ||
                        StringUtil.isBlank(car.getCarTypeID())) {
                    ToastUtil.showMessage("车辆款型数据不完整");
                } else {
                    update_auto_model(car);
                }
            }
        }
    }

    /**
     * 更新车辆款型
     */
    private void update_auto_model(M_Car car) {
        // Saves the model for this screen's carID, not for an id taken from the car; the progress
        // is not reloaded, and success is announced by broadcast so other screens can react.
        RepairManageLogic.update_auto_model(carID, car.getAutoModelsOID(),
                car.getCarSeriesID(), car.getCarTypeID(), new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        // Uses the non-cancellable progress dialog, so the user cannot dismiss it
                        // while the update runs; onFinish closes it.
                        showNoCancelPd();
                    }

                    @Override
                    public void onSucceed(Object data) {
                        sendBroadcast(new Intent("BROADCAST_UPDATE_AUTO_MODEL_SUCCESS"));
                        ToastUtil.showMessage("车辆款型数据更新成功");
                    }

                    // A failed update shows nothing to the user.
                    @Override
                    public void onFailed() {
                    }

                    @Override
                    public void onFinish() {
                        dismissPd();
                    }
                });
    }

    @OnClick({R.id.tv_dispatch_quote, R.id.tv_dispatch, R.id.tv_right, R.id.ll_back, R.id.rtv_repair_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dispatch:
            case R.id.tv_dispatch_quote:
                // Both dispatch buttons share this branch, and the permission message uses
                // tvDispatch's label in either case.
                if (!hasEditPower(tvDispatch.getText().toString())) {
                    return;
                }

                // The flag tells the dispatch screen it was opened from repair progress; a
                // RESULT_OK return reloads this screen.
                Intent intent = new Intent(mContext, DispatchPersonActivity.class);
                intent.putExtra("INTENT_APPOINT_ID", appointID);
                intent.putExtra("INTENT_FROM_REPAIR_PROGRESS", true);
                startActivityForResult(intent, REQ_DISPATCH_PERSON);
                break;

            case R.id.tv_right:
                // The change screen is opened without an edit-permission check.
                Intent intentChangeProject = new Intent(mContext, ChangeRepairProjectActivity.class);
                intentChangeProject.putExtra("INTENT_APPOINT_ID", appointID);
                startActivityForResult(intentChangeProject, REQ_CHANGE);
                break;

            case R.id.ll_back:
                finish();
                break;

            case R.id.rtv_repair_add:
                // The permission check covers both the reverse-completion and the add-project
                // paths.
                if (!hasEditPower(rtvRepairAdd.getText().toString())) {
                    return;
                }
                
                // Only the confirm action of the dialog calls repair_change_end; the return keeps
                // a payState 2 click from falling into the add-project flow.
                if (payState == 2) { //反竣工
                    CommonDialog.showYesOrNoDialog(mContext, "确定要反竣工吗?", "取消", "确定", () -> {
                        repair_change_end();
                    }, () -> {
                    });
                    return;
                }

                // In the beauty module the car-model check is skipped and the add screen opens at
                // once; otherwise get_carModel_isExists asks the server first and opens the same
                // screen with the same extras.
                if (AppApplication.getApp().moduleType == Constants.MODULE_TYPE.BEAUTY) {
                    Intent intentAdd;
                    intentAdd = new Intent(mContext, PreProjectAddActivity.class);
                    intentAdd.putExtra("INTENT_APPOINT_ID", appointID);
                    intentAdd.putExtra("INTENT_FROM", RepairProgressActivity.class.getSimpleName());
                    intentAdd.putExtra("INTENT_AGREEMENT_NAME",
                            getIntent().getStringExtra("INTENT_AGREEMENT_NAME"));
                    // selectedProject and both product lists are never reassigned, only cleared
                    // and refilled, so they stay ArrayList instances and these Serializable casts
                    // hold.
                    intentAdd.putExtra("INTENT_SELECTED_PROJECT_LIST", (Serializable) selectedProject);
                    intentAdd.putExtra("INTENT_SELECT_OFFLINE_PRODUCTS", (Serializable) selectedOfflineProduct);
                    intentAdd.putExtra("INTENT_SELECT_ONLINE_PRODUCTS", (Serializable) selectedOnlineProduct);
                    intentAdd.putExtra(INTENT_BILL_TYPE, billType);
                    intentAdd.putExtra(INTENT_CAR_ID, carID);
                    intentAdd.putExtra("INTENT_CAR_NUM", carNum);
                    intentAdd.putExtra("INTENT_MILEAGE", nowMileage);
                    intentAdd.putExtra("INTENT_VIN", vin);
                    startActivityForResult(intentAdd, REQ_ADD);
                } else {
                    get_carModel_isExists();
                }

                break;
        }
    }

    /**
     * 判断车辆款型数据是否存在
     */
    private void get_carModel_isExists() {
        // Runs without a progress dialog; an isExists value of 1 opens the add screen, any other
        // value asks the user to complete the car model first.
        RepairManageLogic.get_carModel_isExists(carID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object data) {
                CommonResult commonResult = (CommonResult) data;
                if (commonResult.getIsExists() == 1) {
                    Intent intentAdd;
                    intentAdd = new Intent(mContext, PreProjectAddActivity.class);
                    intentAdd.putExtra("INTENT_APPOINT_ID", appointID);
                    intentAdd.putExtra("INTENT_FROM", RepairProgressActivity.class.getSimpleName());
                    intentAdd.putExtra("INTENT_AGREEMENT_NAME",
                            getIntent().getStringExtra("INTENT_AGREEMENT_NAME"));
                    intentAdd.putExtra("INTENT_SELECTED_PROJECT_LIST", (Serializable) selectedProject);
                    intentAdd.putExtra("INTENT_SELECT_OFFLINE_PRODUCTS", (Serializable) selectedOfflineProduct);
                    intentAdd.putExtra("INTENT_SELECT_ONLINE_PRODUCTS", (Serializable) selectedOnlineProduct);
                    intentAdd.putExtra(INTENT_BILL_TYPE, billType);
                    intentAdd.putExtra(INTENT_CAR_ID, carID);
                    intentAdd.putExtra("INTENT_CAR_NUM", carNum);
                    intentAdd.putExtra("INTENT_MILEAGE", nowMileage);
                    intentAdd.putExtra("INTENT_VIN", vin);
                    startActivityForResult(intentAdd, REQ_ADD);
                } else {
                    CommonDialog.showYesOrNoDialog(mContext, "请先完善车辆款型数据后再添加项目", "取消", "确定", () -> {
                        // Started without a result code; a model chosen there can only reach this
                        // screen through the BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS receiver, which
                        // saves it.
                        Intent intent = new Intent(mContext, ChooseAutoTypeActivity.class);
                        intent.putExtra("INTENT_PLATE_NUMBER", carNum);
                        startActivity(intent);
                    }, () -> {
                    });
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
     * 反竣工 api
     */
    private void repair_change_end() {
        // On success the screen announces the change by broadcast and closes itself, so no reload
        // is needed here.
        RepairManageLogic.repair_change_end(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                ToastUtil.showMessage("反竣工成功");
                sendBroadcast(new Intent("BROADCAST_REPAIR_CHANGE_END"));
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored, so a cancelled child screen causes no reload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Change, add and check returns all reload the progress; dispatch does the same in
                // its own case.
                case REQ_CHANGE:
                case REQ_ADD:
                case REQ_CHECK:
                    appoint_repair_info();
                    break;

                case REQ_DISPATCH_PERSON:
                    appoint_repair_info();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 判断权限  true有   false无
     */
    private boolean hasEditPower(String message) {
        // With permission 0 the user sees the permission message built from the given button label
        // and the action is stopped; any non-zero value returns true.
        if (editPower == 0) {
            ToastUtil.showPowerErrorMessage(mContext, message);
            return false;
        }

        return true;
    }

}
