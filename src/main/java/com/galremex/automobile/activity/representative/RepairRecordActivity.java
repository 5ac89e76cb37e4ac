/*
 * Shows one repair record as three sections: services, preview projects and products. The repair
 * id comes from the launching intent. One network call through RepairManageLogic fills all three.
 * initData starts the request and then binds each FixedListView to an adapter over an empty list.
 * The success callback swaps in the response lists and hides any section the server returned as
 * null or empty. A progress dialog covers the call from onStart to onFinish.
 */
package com.galremex.automobile.activity.representative;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.workman.RepairRecordProductAdapter;
import com.galremex.automobile.adapter.workman.RepairRecordProjectAdapter;
import com.galremex.automobile.adapter.workman.RepairRecordServiceAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.M_Service;
import com.galremex.automobile.model.apimodel.APIM_RepairRecordInfo;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.FixedListView;

import java.util.ArrayList;
import java.util.List;

public class RepairRecordActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.listView_service)
    FixedListView listViewService;
    @BindView(R.id.ll_service_list)
    LinearLayout llServiceList;
    @BindView(R.id.listView_project)
    FixedListView listViewProject;
    @BindView(R.id.ll_project_list)
    LinearLayout llProjectList;
    @BindView(R.id.ll_product_list)
    LinearLayout llProductList;
    @BindView(R.id.listView_product)
    FixedListView listViewProduct;
    /**
     * Start as empty lists so the adapters can be built before any data exists; onSucceed replaces
     * a list only when the response holds items.
     */
    private List<M_Service> serviceList = new ArrayList<>();
    private List<M_Project> previewProjectList = new ArrayList<>();
    private List<M_Product> productList = new ArrayList<>();
    private RepairRecordServiceAdapter repairRecordServiceAdapter;
    private RepairRecordProjectAdapter repairRecordProjectAdapter;
    private RepairRecordProductAdapter repairRecordProductAdapter;
    /**
     * Intent extra key callers must use to pass the repair id.
     */
    public static final String INTENT_REPAIR_ID = "INTENT_REPAIR_ID";
    /**
     * Stays null when the launching intent has no INTENT_REPAIR_ID extra, and is sent to the
     * request as is.
     */
    String repairID;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_repair_record);
    }

    @Override
    public void initData() {
        // The id has to be read before getNetWorkInfo, because the request takes it from this
        // field.
        repairID = getIntent().getStringExtra(INTENT_REPAIR_ID);
        // onSucceed calls setData on all three adapters, so the adapters set up on the next lines
        // must exist before the response is delivered.
        getNetWorkInfo();
        repairRecordServiceAdapter = new RepairRecordServiceAdapter(mContext,serviceList);
        listViewService.setAdapter(repairRecordServiceAdapter);
        repairRecordProjectAdapter = new RepairRecordProjectAdapter(mContext,previewProjectList);
        listViewProject.setAdapter(repairRecordProjectAdapter);
        repairRecordProductAdapter = new RepairRecordProductAdapter(mContext,productList);
        listViewProduct.setAdapter(repairRecordProductAdapter);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("维修记录");
    }

    @Override
    public void initListener() {

    }

    /**
     * Single entry point for loading; right now it issues only the repair record request.
     */
    private void getNetWorkInfo(){
        repair_record_info();
    }

    /**
     * Pairs showPd in onStart with dismissPd in onFinish, so the dialog is removed whether the
     * call succeeds or fails.
     */
    private void repair_record_info(){
        RepairManageLogic.repair_record_info(repairID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                // The callback passes Object, so the response is cast to the record model that
                // repair_record_info produces.
                APIM_RepairRecordInfo repairRecordInfo = (APIM_RepairRecordInfo) o;
                // A null list and an empty list are handled the same way: the whole service block
                // is hidden, not just left with no rows.
                if(repairRecordInfo.getServiceList() != null && repairRecordInfo.getServiceList().size() > 0){
                    serviceList = repairRecordInfo.getServiceList();
                    // The adapter gets the same list object now held in serviceList, so the field
                    // and the adapter keep pointing at the same data.
                    repairRecordServiceAdapter.setData(serviceList);
                    repairRecordServiceAdapter.setOnItemClickListener(new RepairRecordServiceAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(M_Project project) {
                        }
                    });
                }else {
                    llServiceList.setVisibility(View.GONE);
                }
                // Same rule as the services: a null or empty preview project list hides the
                // project block.
                if(repairRecordInfo.getPreviewProjectList() != null && repairRecordInfo.getPreviewProjectList().size() > 0){
                    previewProjectList = repairRecordInfo.getPreviewProjectList();
                    repairRecordProjectAdapter.setData(previewProjectList);
                    repairRecordProjectAdapter.setOnItemClickListener(new RepairRecordProjectAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(M_Project project) {
                        }
                    });
                }else {
                    // Only the container is hidden; the adapter keeps its original empty list.
                    llProjectList.setVisibility(View.GONE);
                }
                //产品
                if(repairRecordInfo.getProductList() != null && repairRecordInfo.getProductList().size() > 0){
                    // Products follow the same pattern with their own adapter and section.
                    productList = repairRecordInfo.getProductList();
                    repairRecordProductAdapter.setData(productList);
                    repairRecordProductAdapter.setOnItemClickListener(new RepairRecordProductAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(M_Product product) {
                        }
                    });
                }else {
                    // With all three lists empty, every section is hidden and only the title bar
                    // remains.
                    llProductList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed() {
                // Any failed request shows the shared network error toast, and the sections keep
                // their empty starting state.
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    /**
     * Opens CheckRepairProjectActivity for one project, passing its appoint id, project guid and
     * repair state as string-keyed extras.
     */
    private void turn(M_Project project){
        Intent intent = new Intent(mContext,CheckRepairProjectActivity.class);
        intent.putExtra("INTENT_APPOINT_ID",project.getAppointID());
        intent.putExtra("INTENT_PROJECT_ID",project.getProjectGuid());
        intent.putExtra("INTENT_REPAIR_STATE",project.getRepairState());
        startActivity(intent);
    }

    /**
     * Handles only the back button, which closes the screen; any other id falls to the empty
     * default.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }
}
