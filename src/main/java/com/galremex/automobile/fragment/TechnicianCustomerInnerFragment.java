/*
 * Shows a pull-to-refresh list of today's repair records for one tab of a technician's customer
 * screen, the tab chosen by the "page_position" argument. initData builds the adapter over
 * repairList and subscribes to BROADCAST_FINISH_REPAIR. getDataList requests one page of 20
 * records for today's date and that tab, and fillAdapter switches between the list and the empty
 * view and decides whether load-more stays on. Becoming visible with an empty list, being
 * unhidden, pulling to refresh and the broadcast each reload page 1, while reaching the end loads
 * the next page. `page` is shared across requests and rolled back when a load-more fails.
 */
package com.galremex.automobile.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.CustomerDetailMyCustomerActivity;
import com.galremex.automobile.adapter.workman.CustomerRepairAdapter;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Repair;
import com.galremex.automobile.model.apimodel.APIM_RepairList;
import com.galremex.automobile.util.DateUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class TechnicianCustomerInnerFragment extends BaseFragment implements SmoothListView.ISmoothListViewListener {

    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_plate_no)
    TextView tvPlateNo;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_in_time)
    TextView tvInTime;

    CustomerRepairAdapter customerRepairAdapter;
    /**
     * The same list instance goes to the adapter and is indexed by the item click handler.
     */
    List<M_Repair> repairList = new ArrayList<>();

    Unbinder unbinder;
    /**
     * One-based number of the page last requested.
     */
    int page = 1;
    /**
     * Tab index: 0 shows an arrival-time column with no status, other values show technician and
     * status, and only 1 and 2 open details on click.
     */
    private int pagePos;

    public TechnicianCustomerInnerFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_repair_head_list, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        initData();
        initView();
        initListener();
    }

    private void initData() {
        // getInt gives 0 when the key is absent, which selects the first tab's layout.
        pagePos = getArguments().getInt("page_position");
        customerRepairAdapter = new CustomerRepairAdapter(mContext, repairList, pagePos);
        mSmoothListView.setAdapter(customerRepairAdapter);
        registerReceiver(new String[]{"BROADCAST_FINISH_REPAIR"});
    }

    private void initView() {
        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        // Load-more starts off and is enabled only after a page shows more remain.
        mSmoothListView.setLoadMoreEnable(false);

        if (pagePos == 0) {
            tvInTime.setText("到店时间");
            tvState.setText("订单状态");
            tvState.setVisibility(View.GONE);
        } else {
            tvInTime.setText("维修技师");
            tvState.setText("维修状态");
            tvState.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        mSmoothListView.setOnItemClickListener((parent, view, position, id) -> {
            if (pagePos == 1 || pagePos == 2) {
                Intent intent = new Intent(mActivity, CustomerDetailMyCustomerActivity.class);
                // Click positions are shifted by one, so position 1 maps to repairList index 0.
                intent.putExtra("INTENT_APPOINT_ID", repairList.get(position - 1).getAppointID());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            if ("BROADCAST_FINISH_REPAIR".equals(intent.getAction())) {
                // Reloads page 1 without showing the progress dialog.
                getDataList(false);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Fetches only when the list is still empty, so switching back to a filled tab does
            // not reload it.
            if (repairList.size() < 1) {
                getNetWorkInfo();
            }
        }
    }

    private void getNetWorkInfo() {
        showPd();
        getDataList(false);
    }

    private void getDataList(boolean isLoadMore) {
        // With no user ID no request is sent, and any open dialog is closed.
        if (StringUtil.isBlank(PreferencesHelper.userManager().getUserID())) {
            dismissPd();
            return;
        }

        // Example: page 3 with isLoadMore becomes 4; a refresh resets it to 1.
        page = isLoadMore ? ++page : 1;

        String date = DateUtil.now_yyyy_MM_dd();
        RepairManageLogic.technician_repair_list(date, pagePos, page, 20, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object result) {
                APIM_RepairList object = (APIM_RepairList) result;
                // The result is cast to APIM_RepairList; its max page count drives load-more.
                fillAdapter(object.getRepairList(), object.getMaxpage(), isLoadMore);

            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
                // Undoes the increment, so after page 4 fails the next load-more asks for 4 again.
                if (isLoadMore) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                // Success or failure, both the refresh and load-more indicators are stopped here.
                dismissPd();
                mSmoothListView.stopRefresh();
                mSmoothListView.stopLoadMore();
            }
        });
    }

    private void fillAdapter(List<M_Repair> tmpList, int maxpage, boolean isLoadMore) {
        // A null or empty page shows the no-data view and turns load-more off.
        if (tmpList == null || tmpList.size() == 0) {

            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);

        } else {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            // Example: page 2 of maxpage 3 keeps load-more on; page 3 of 3 turns it off.
            mSmoothListView.setLoadMoreEnable(page < maxpage);
            // setData receives isLoadMore together with the new page.
            customerRepairAdapter.setData(tmpList, isLoadMore);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showPd();
            getNetWorkInfo();
        }
    }

    @Override
    public void onRefresh() {
        getDataList(false);
    }

    @Override
    public void onLoadMore() {
        getDataList(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a second unbind throws from the binding class.
        unbinder.unbind();
    }

}
