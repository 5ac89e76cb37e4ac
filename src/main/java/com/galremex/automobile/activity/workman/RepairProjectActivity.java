/*
 * Shows the repair projects of one appointment in three sections and lets the technician mark the
 * whole repair as finished. initData reads the appointment ID and flags from the launching Intent,
 * registers for the picking broadcast and calls appoint_repair_info, whose callback filters each
 * section's services and either binds them to a ServiceProgressAdapter or hides the section.
 * Tapping a project in the appoint or other section opens CheckRepairProjectActivity through turn.
 * The finish button first fetches the appointment's picking state in admission_user_appoint_info
 * and asks for confirmation; finishRepair then ends the repair, broadcasts the result and closes
 * the screen.
 */
package com.galremex.automobile.activity.workman;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.CheckRepairProjectActivity;
import com.galremex.automobile.adapter.representative.ServiceProgressAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Appoint;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.M_Service;
import com.galremex.automobile.model.apimodel.APIM_AppointInfo;
import com.galremex.automobile.model.apimodel.APIM_RepairProgressInfo;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.FixedListView;

import java.util.ArrayList;
import java.util.List;

public class RepairProjectActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.layout_head)
    RelativeLayout layoutHead;
    @BindView(R.id.listView_serviceList_customer)
    FixedListView listViewServiceListCustomer;
    @BindView(R.id.ll_serviceList_customer)
    LinearLayout llServiceListCustomer;
    @BindView(R.id.listView_serviceList_appoint)
    FixedListView listViewServiceListAppoint;
    @BindView(R.id.ll_serviceList_appoint)
    LinearLayout llServiceListAppoint;
    @BindView(R.id.listView_serviceList_other)
    FixedListView listViewServiceListOther;
    @BindView(R.id.ll_serviceList_other)
    LinearLayout llServiceListOther;

    /**
     * One adapter per section; each is created anew on every successful load rather than updated
     * in place.
     */
    private ServiceProgressAdapter serviceListCustomerAdapter, serviceListAppointAdapter, serviceListOtherAdapter;
    /**
     * These start empty and are replaced by the filtered copies from filterServiceList, so they
     * never hold the raw server lists.
     */
    private List<M_Service> serviceListCustomerList = new ArrayList<>(), serviceListAppointList = new ArrayList<>(),
            serviceListOtherList = new ArrayList<>();
    /**
     * Set only from the launching Intent in initData, then passed unchanged to every request and
     * to CheckRepairProjectActivity.
     */
    private String appointID;
    /**
     * -1 is the fallback when the Intent lacks the extra; repairState 1 hides the finish button in
     * initView.
     */
    private int repairState = -1, pickState = -1;
    /**
     * Checked with "2".equals, which stays false if getStringExtra returned null for a missing
     * extra.
     */
    private String canEdit = "";
    /**
     * Holds the last appointment fetched by admission_user_appoint_info, whose picking state
     * decides whether the finish dialog appears.
     */
    private M_Appoint appointInfo;

    @BindView(R.id.rtv_repair_finish)
    RoundTextView rtvRepairFinish;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_repair_project);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("维修项目");

        // Reads fields that only initData fills from the Intent, so the result depends on initData
        // having run first; with the defaults (-1 and an empty string) the button stays visible.
        if (repairState == 1 || "2".equals(canEdit)) {
            rtvRepairFinish.setVisibility(View.GONE);
        } else {
            rtvRepairFinish.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // The keys must match the extras the caller put on the Intent; missing int extras become
        // -1.
        appointID = getIntent().getStringExtra("INTENT_APPOINT_ID");
        repairState = getIntent().getIntExtra("INTENT_REPAIR_STATE", -1);
        pickState = getIntent().getIntExtra("INTENT_PICK_STATE", -1);
        canEdit = getIntent().getStringExtra("INTENT_CAN_EDIT");
        // Registering before the first load means a later picking broadcast reloads the lists
        // through handleReceiver.
        String[] actionArray = new String[1];
        actionArray[0] = "BROADCAST_PICKING";
        registerReceiver(actionArray);
        appoint_repair_info();
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Null Intents and empty actions are ignored; only BROADCAST_PICKING triggers a reload.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            Log.d(getClass().getName(), "[onReceive] action:" + intent.getAction());
            if ("BROADCAST_PICKING".equals(intent.getAction())) {
                appoint_repair_info();
            }
        }
    }

    /**
     * 加载数据
     */
    private void appoint_repair_info() {
        // The progress dialog opened in onStart is closed in onFinish.
        RepairManageLogic.appoint_repair_info(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                // Each of the three sections follows the same steps: filter, then bind a fresh
                // adapter, or hide the section's container when the server sent nothing or nothing
                // survives filtering.
                APIM_RepairProgressInfo data = (APIM_RepairProgressInfo) o;

                if (data.getServiceList_appoint() != null && data.getServiceList_appoint().size() > 0) {
                    serviceListAppointList = filterServiceList(data.getServiceList_appoint());
                    if (serviceListAppointList.size() > 0) {
                        serviceListAppointAdapter = new ServiceProgressAdapter(mContext, serviceListAppointList);
                        listViewServiceListAppoint.setAdapter(serviceListAppointAdapter);
                        // Tapping a project in this section opens its detail screen through turn.
                        serviceListAppointAdapter.setOnItemClickListener(new ServiceProgressAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(M_Project info) {
                                turn(info);
                            }
                        });
                    } else {
                        llServiceListAppoint.setVisibility(View.GONE);
                    }

                } else {
                    llServiceListAppoint.setVisibility(View.GONE);
                }

                if (data.getServiceList_customer() != null && data.getServiceList_customer().size() > 0) {
                    serviceListCustomerList = filterServiceList(data.getServiceList_customer());
                    if (serviceListCustomerList.size() > 0) {

                        serviceListCustomerAdapter = new ServiceProgressAdapter(mContext, serviceListCustomerList);
                        listViewServiceListCustomer.setAdapter(serviceListCustomerAdapter);
                        // Customer-section items get a listener with an empty body, so tapping
                        // them opens nothing.
                        serviceListCustomerAdapter.setOnItemClickListener(new ServiceProgressAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(M_Project info) {
                            }
                        });
                    } else {
                        llServiceListCustomer.setVisibility(View.GONE);
                    }

                } else {
                    llServiceListCustomer.setVisibility(View.GONE);
                }

                if (data.getServiceList_other() != null && data.getServiceList_other().size() > 0) {
                    serviceListOtherList = filterServiceList(data.getServiceList_other());
                    if (serviceListOtherList.size() > 0) {
                        serviceListOtherAdapter = new ServiceProgressAdapter(mContext, serviceListOtherList);
                        listViewServiceListOther.setAdapter(serviceListOtherAdapter);
                        serviceListOtherAdapter.setOnItemClickListener(new ServiceProgressAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(M_Project info) {
                                turn(info);
                            }
                        });
                    } else {
                        llServiceListOther.setVisibility(View.GONE);
                    }
                } else {
                    llServiceListOther.setVisibility(View.GONE);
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

    // Keeps only projects whose repair state is 1 or 7
    private List<M_Service> filterServiceList(List<M_Service> list) {
        List<M_Service> filterList = new ArrayList<>();
        for (M_Service service : list) {
            List<M_Project> itemList = new ArrayList<>();
            M_Service info = new M_Service();
            info.setServiceName(service.getServiceName());
            for (M_Project info2 : service.getProjectList()) {
                if (info2.getRepairState() == 1
                        || info2.getRepairState() == 7) {
                    itemList.add(info2);
                }
                info.setProjectList(itemList);
            }
            if (info.getProjectList().size() > 0)
                filterList.add(info);
        }
        return filterList;
    }

    private void turn(M_Project info) {
        // The appointment ID and repair state use the same extra keys that initData reads, and the
        // project is identified by its GUID.
        Intent intent = new Intent(mContext, CheckRepairProjectActivity.class);
        intent.putExtra("INTENT_APPOINT_ID", appointID);
        intent.putExtra("INTENT_PROJECT_ID", info.getProjectGuid());// 项目ID
        intent.putExtra("INTENT_REPAIR_STATE", info.getRepairState());
        startActivity(intent);
    }

    @OnClick({R.id.ll_back, R.id.rtv_repair_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rtv_repair_finish:
                // Finishing does not start at once; the appointment's picking state is fetched and
                // checked first.
                admission_user_appoint_info();
                break;
            default:
                break;
        }
    }

    private void admission_user_appoint_info() {

        RepairManageLogic.admission_user_appoint_info(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object o) {
                APIM_AppointInfo data = (APIM_AppointInfo) o;
                appointInfo = data.getAppointInfo();
                // Only picking state 2 or -1 leads to the confirmation dialog; any other state
                // shows a toast asking to pick materials first.
                if (appointInfo.getPickingState() == 2 || appointInfo.getPickingState() == -1) {
                    // One callback runs finishRepair and the other does nothing, so declining
                    // leaves the repair open.
                    CommonDialog.showYesOrNoDialog(mContext, "确定全部项目已维修完成吗?", "取消", "确定",
                            () -> finishRepair(), () -> {
                            });

                } else {
                    ToastUtil.showMessage("请先领料");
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

    private void finishRepair() {
        RepairManageLogic.technician_repair_end(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                // The button is hidden and BROADCAST_FINISH_REPAIR is sent so screens registered
                // for it can react before this one closes.
                rtvRepairFinish.setVisibility(View.GONE);
                ToastUtil.showMessage("已维修完成全部项目");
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

}
