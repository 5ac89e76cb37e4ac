/*
 * Loads a repair order's services and shows them in three sections (customer, appointed, other),
 * keeping only projects whose repair state is 1 or 7. The user picks one project, then either
 * cancels it after giving a reason, or opens the product-change screen for it. Loading starts in
 * initData from the order id passed in the intent, and reloads when a dispatch-success broadcast
 * arrives. Three success or wait broadcasts close the screen. The three adapters share one
 * selection: picking in any of them passes that section's type to every adapter that exists and
 * stores the project in projectSelect, which both buttons read.
 */
package com.galremex.automobile.activity.representative;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.representative.ChangeRepairProjectAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.M_Service;
import com.galremex.automobile.model.apimodel.APIM_RepairProgressInfo;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.FixedListView;

import java.util.ArrayList;
import java.util.List;

public class ChangeRepairProjectActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;

    @BindView(R.id.ll_serviceList_customer)
    LinearLayout llServiceListCustomer;
    @BindView(R.id.listView_serviceList_customer)
    FixedListView listViewServiceListCustomer;
    @BindView(R.id.ll_serviceList_appoint)
    LinearLayout llServiceListAppoint;
    @BindView(R.id.listView_serviceList_appoint)
    FixedListView listViewServiceListAppoint;
    @BindView(R.id.ll_serviceList_other)
    LinearLayout llServiceListOther;
    @BindView(R.id.listView_serviceList_other)
    FixedListView listViewServiceListOther;
    @BindView(R.id.rtv_cancel_repair)
    RoundTextView rtvCancelRepair;
    @BindView(R.id.rtv_change_repair)
    RoundTextView rtvChangeRepair;

    /**
     * An adapter stays null when its section has no matching projects, and every use below checks
     * for null first.
     */
    ChangeRepairProjectAdapter serviceListCustomerAdapter, serviceListAppointAdapter, serviceListOtherAdapter;
    //定义所需数据
    List<M_Service> serviceListCustomerList = new ArrayList<>(),serviceListCustomerListTemp = new ArrayList<>();
    /**
     * The Temp lists hold the server's raw lists; the others hold the filtered copies given to the
     * adapters.
     */
    List<M_Service> serviceListAppointList = new ArrayList<>(),serviceListAppointListTemp = new ArrayList<>();
    List<M_Service> serviceListOtherList = new ArrayList<>(),serviceListOtherListTemp = new ArrayList<>();
    /**
     * Read from the intent in initData, sent with every request, and forwarded to the next
     * screens.
     */
    String appointID;
    /**
     * Null until the user picks a project in one of the adapters.
     */
    M_Project projectSelect;//选中的项目

    @Override
    public void setContentView(){
        setContentView(R.layout.activity_change_repair_project);
    }

    @Override
    public void initData(){
        appointID = getIntent().getStringExtra("INTENT_APPOINT_ID");
        getDataList();
        // Registered through the base class; the actions are handled in handleReceiver.
        registerReceiver(new String[]{"BROADCAST_DISPATCH_PERSON_SUCCESS", "BROADCAST_CANCEL_PROJECT_SUCCESS",
                "BROADCAST_CHANGE_PRODUCT_SUCCESS", "BROADCAST_CHANGE_PRODUCT_WAIT"});
    }

    @Override
    public void initView(){
        lhTvTitle.setText("变更维修项目");
    }

    @Override
    public void initListener(){}

    /**
     * 获取数据列表
     */
    private void getDataList(){
        RepairManageLogic.appoint_repair_info(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object returnedData) {
                APIM_RepairProgressInfo repairProgressInfo = (APIM_RepairProgressInfo) returnedData;
                // The adapters are reset before each load, so after a reload a section with no
                // matches has a null adapter and takes no part in selection or in the "nothing
                // selected" checks.
                serviceListAppointAdapter = serviceListCustomerAdapter = serviceListOtherAdapter = null;
                // All three sections are shown first, then each is hidden individually if it has
                // no matching projects after filtering.
                llServiceListAppoint.setVisibility(View.VISIBLE);
                llServiceListCustomer.setVisibility(View.VISIBLE);
                llServiceListOther.setVisibility(View.VISIBLE);
                //如果维修单中指定的数据不为空
                if (repairProgressInfo.getServiceList_appoint() != null && repairProgressInfo.getServiceList_appoint().size() > 0) {
                    serviceListAppointListTemp = repairProgressInfo.getServiceList_appoint();
                    List<M_Service> serviceListTurn = filterServiceList(serviceListAppointListTemp);
                    // For example, if the server sends two appointed services but none has a
                    // project in state 1 or 7, the filtered list is empty and the appointed
                    // section is hidden.
                    if (serviceListTurn.size() > 0) {
                        serviceListAppointList = serviceListTurn;
                        serviceListAppointAdapter = new ChangeRepairProjectAdapter(mContext, serviceListAppointList);
                        // The type codes are appointed 1, customer 0 and other 2; the adapter
                        // reports its code back as type in onSelect.
                        serviceListAppointAdapter.setType(1);
                        listViewServiceListAppoint.setAdapter(serviceListAppointAdapter);
                        // Whichever section the user picks in, the listener passes that section's
                        // type to every existing adapter and records the project for the two
                        // buttons.
                        serviceListAppointAdapter.setOnSelectListener(new ChangeRepairProjectAdapter.OnSelectListener() {
                            @Override
                            public void onSelect(int type, M_Project projectSelect) {
                                if (serviceListOtherAdapter != null)
                                    serviceListOtherAdapter.setSelectedType(type);
                                if (serviceListAppointAdapter != null)
                                    serviceListAppointAdapter.setSelectedType(type);
                                if (serviceListCustomerAdapter != null)
                                    serviceListCustomerAdapter.setSelectedType(type);
                                // Qualified with the class name because the parameter shadows the
                                // field.
                                ChangeRepairProjectActivity.this.projectSelect = projectSelect;
                            }
                        });
                    } else llServiceListAppoint.setVisibility(View.GONE);
                } else llServiceListAppoint.setVisibility(View.GONE);
                //如果客户的数据不为空
                if (repairProgressInfo.getServiceList_customer() != null && repairProgressInfo.getServiceList_customer().size() > 0) {
                    serviceListCustomerListTemp = repairProgressInfo.getServiceList_customer();
                    List<M_Service> serviceListTurn = filterServiceList(serviceListCustomerListTemp);
                    if (serviceListTurn.size() > 0) {
                        serviceListCustomerList = serviceListTurn;
                        serviceListCustomerAdapter = new ChangeRepairProjectAdapter(mContext, serviceListCustomerList);
                        serviceListCustomerAdapter.setType(0);
                        listViewServiceListCustomer.setAdapter(serviceListCustomerAdapter);
                        serviceListCustomerAdapter.setOnSelectListener(new ChangeRepairProjectAdapter.OnSelectListener() {
                            @Override
                            public void onSelect(int type, M_Project projectSelect) {
                                if (serviceListOtherAdapter != null)
                                    serviceListOtherAdapter.setSelectedType(type);
                                if (serviceListAppointAdapter != null)
                                    serviceListAppointAdapter.setSelectedType(type);
                                if (serviceListCustomerAdapter != null)
                                    serviceListCustomerAdapter.setSelectedType(type);
                                ChangeRepairProjectActivity.this.projectSelect = projectSelect;
                            }
                        });
                    } else llServiceListCustomer.setVisibility(View.GONE);
                } else llServiceListCustomer.setVisibility(View.GONE);
                //如果其他数据不为空
                if (repairProgressInfo.getServiceList_other() != null && repairProgressInfo.getServiceList_other().size() > 0) {
                    serviceListOtherListTemp = repairProgressInfo.getServiceList_other();
                    List<M_Service> serviceListTurn = filterServiceList(serviceListOtherListTemp);
                    if (serviceListTurn.size() > 0) {
                        serviceListOtherList = serviceListTurn;
                        serviceListOtherAdapter = new ChangeRepairProjectAdapter(mContext, serviceListOtherList);
                        serviceListOtherAdapter.setType(2);
                        listViewServiceListOther.setAdapter(serviceListOtherAdapter);
                        serviceListOtherAdapter.setOnSelectListener(new ChangeRepairProjectAdapter.OnSelectListener() {
                            @Override
                            public void onSelect(int type, M_Project projectSelect) {
                                if (serviceListOtherAdapter != null)
                                    serviceListOtherAdapter.setSelectedType(type);
                                if (serviceListAppointAdapter != null)
                                    serviceListAppointAdapter.setSelectedType(type);
                                if (serviceListCustomerAdapter != null)
                                    serviceListCustomerAdapter.setSelectedType(type);
                                ChangeRepairProjectActivity.this.projectSelect = projectSelect;
                            }
                        });
                    } else llServiceListOther.setVisibility(View.GONE);
                } else llServiceListOther.setVisibility(View.GONE);
            }

            @Override
            public void onFailed() {
                // On failure the sections keep whatever the previous load put in them.
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                // onFinish closes the progress dialog whether the request succeeded or failed.
                dismissPd();
            }
        });
    }

    /**
     * 返回维修状态为1或7的项目列表
     */
    private List<M_Service> filterServiceList(List<M_Service> serviceList){
        // Builds new M_Service objects that carry only the name and the matching projects; the
        // project objects themselves are shared with the input. For example, a service with
        // projects in states 1, 3 and 7 becomes a copy holding the state 1 and 7 projects, and a
        // service with only state 3 is dropped.
        List<M_Service> serviceListTurn = new ArrayList<>();
        for (M_Service service : serviceList) {
            List<M_Project> projectListTurn = new ArrayList<>();
            M_Service serviceTurn = new M_Service();
            serviceTurn.setServiceName(service.getServiceName());
            // Each service's project list must be non-null, or this loop throws.
            for (M_Project project : service.getProjectList()) {
                if (project.getRepairState() == 1 || project.getRepairState() == 7)
                    projectListTurn.add(project);
                // The same list object is set on every pass, so after the loop it holds all the
                // matches.
                serviceTurn.setProjectList(projectListTurn);
            }
            if (serviceTurn.getProjectList().size() > 0)
                serviceListTurn.add(serviceTurn);
        }
        return serviceListTurn;
    }

    /**
     * Each typeN is 0 when its adapter exists and has a selection, and 1 otherwise. For example,
     * if only the customer adapter exists and a project is selected in it, type3 is 0 and the
     * method goes on.
     */
    private void turn(M_Project projectSelect){
        int type1 = serviceListOtherAdapter != null ? (serviceListOtherAdapter.getSelectedData() != null ? 0 : 1) : 1;
        int type2 = serviceListAppointAdapter != null ? (serviceListAppointAdapter.getSelectedData() != null ? 0 : 1) : 1;
        int type3 = serviceListCustomerAdapter != null ? (serviceListCustomerAdapter.getSelectedData() != null ? 0 : 1) : 1;
        if (type1 != 0 && type2 != 0 && type3 != 0) {
            ToastUtil.showMessage("请选择需要变更的项目");
            return;
        }
        // State 7 projects are refused here, so only state 1 projects reach the product screen.
        if (projectSelect.getRepairState() == 7) {
            ToastUtil.showMessage("该项目不可再次变更");
        } else {
            //判断项目是否有商品, 如果没有, 不能进行变更操作
            if(projectSelect.getProductNum() == 0){
                ToastUtil.showMessage("该项目没有商品, 无法变更");
            }else{
                // Passes the project's own repair state on, so the product screen receives either
                // 1 or 7 here, and in practice only 1.
                Intent intent = new Intent(mContext, ChangeRepairProductActivity.class);
                intent.putExtra("INTENT_APPOINT_ID", appointID);
                intent.putExtra("INTENT_PROJECT_ID", projectSelect.getProjectGuid());
                intent.putExtra("INTENT_REPAIR_STATE", projectSelect.getRepairState());
                startActivity(intent);
            }
        }
    }

    @OnClick({R.id.ll_back, R.id.rtv_cancel_repair, R.id.rtv_change_repair})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ll_back:
                finish();
                break;
            //取消维修
            case R.id.rtv_cancel_repair:
                // This is the same "anything selected" test used in turn(); a 0 means that adapter
                // has a selection.
                int type1 = serviceListOtherAdapter != null ? (serviceListOtherAdapter.getSelectedData() != null ? 0 : 1) : 1;
                int type2 = serviceListAppointAdapter != null ? (serviceListAppointAdapter.getSelectedData() != null ? 0 : 1) : 1;
                int type3 = serviceListCustomerAdapter != null ? (serviceListCustomerAdapter.getSelectedData() != null ? 0 : 1) : 1;
                if (type1 != 0 && type2 != 0 && type3 != 0) {
                    ToastUtil.showMessage("请选择需要取消的项目");
                } else {
                    // The dialog returns the typed reason through onInput, and only then does the
                    // cancel request start.
                    CommonDialog.showCancelReasonDialog(mContext, null, false, null, new CommonDialog.OnInputCallback() {
                        @Override
                        public void onInput(String content) {
                            cancelRepairProject(content);
                        }
                    });
                }
                break;
            //变更维修
            case R.id.rtv_change_repair:
                turn(projectSelect);
                break;
            default:
                break;
        }
    }

    /**
     * 取消项目
     */
    private void cancelRepairProject(String reasonText){
        // Sends the project from the projectSelect field, so a selection must already exist, which
        // the caller checks.
        RepairManageLogic.appoint_repair_project_cancel(appointID, projectSelect.getProjectGuid(), reasonText,
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showNoCancelPd();
                    }

                    @Override
                    public void onSucceed(Object returnedData) {
                        // Sent before moving on, so listeners learn that the cancellation is
                        // pending.
                        sendBroadcast(new Intent("BROADCAST_CANCEL_PROJECT_WAIT"));
                        Intent intent = new Intent(mContext, CheckRepairProjectActivity.class);
                        intent.putExtra("INTENT_APPOINT_ID", appointID);
                        intent.putExtra("INTENT_PROJECT_ID", projectSelect.getProjectGuid());
                        // Passes a fixed repair state of 5 to the check screen, unlike the change
                        // path, which forwards the project's own state.
                        intent.putExtra("INTENT_REPAIR_STATE", 5);
                        startActivity(intent);
                        // This screen is closed so Back does not return to a list that still shows
                        // the cancelled project.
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
    protected void handleReceiver(Context context, Intent intent) {
        // Broadcasts with no action are ignored.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            // The two checks are independent: a dispatch success reloads the lists, while a cancel
            // success, a change success or a change wait closes the screen.
            if ("BROADCAST_DISPATCH_PERSON_SUCCESS".equals(intent.getAction()))
                getDataList();
            if ("BROADCAST_CANCEL_PROJECT_SUCCESS".equals(intent.getAction()) || "BROADCAST_CHANGE_PRODUCT_SUCCESS".equals(intent.getAction())
                    || "BROADCAST_CHANGE_PRODUCT_WAIT".equals(intent.getAction()))
                finish();
        }
    }

}
