/*
 * Shows a paged, pull-to-refresh list of appointment orders still waiting to be handled for the
 * user's current organization, and opens the detail screen when one is tapped. init sets up the
 * adapter, the list and the click handler. lazyLoad starts the first fetch. Refresh, load more and
 * two broadcast actions all call appointOrder_needManage_list. That method moves the shared page
 * counter, shows a progress dialog the user cannot cancel while the request runs, and passes the
 * response to fillAdapter. fillAdapter switches between the list and the no-data view and turns on
 * load more only while pages remain.
 */
package com.galremex.automobile.fragment.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.order.OnlineOrderDetailActivity;
import com.galremex.automobile.adapter.order.AppointToHandleAdapter;
import com.galremex.automobile.app.LazyFragment;
import com.galremex.automobile.dao.OnlineOrderManageLogic;
import com.galremex.automobile.model.M_Order;
import com.galremex.automobile.model.apimodel.APIM_OrderList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class BookedToHandleFragment extends LazyFragment implements SmoothListView.ISmoothListViewListener{
    Unbinder unbinder;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;

    /**
     * Organization used for requests; it comes from stored user info and is replaced by
     * BROADCAST_CHANGE_ORGANIZE.
     */
    private String organizeOID;

    private AppointToHandleAdapter appointAdapter;
    /**
     * Overwritten by each successful response's list; lazyLoad tests it to decide whether a first
     * fetch is still needed.
     */
    private List<M_Order> appointList = new ArrayList<>();
    /**
     * Last page requested, starting at 1; fillAdapter compares it with the server's max page.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booked_unhandle_head_list, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void init() {
        initData();
        initView();
        initListener();
    }

    private void initData() {
        // Only these two actions are registered, and both make handleReceiver reload page 1.
        registerReceiver(new String[]{"BROADCAST_CHANGE_ORGANIZE",
                "BROADCAST_REFRESH_ONLINE_ORDER"});

        organizeOID = PreferencesHelper.userManager().getUserInfo().getOrganizeOID();

        appointAdapter = new AppointToHandleAdapter(mContext, appointList);
        mSmoothListView.setAdapter(appointAdapter);
    }

    private void initView(){
        mSmoothListView.setRefreshEnable(true);
        mSmoothListView.setLoadMoreEnable(false);
        mSmoothListView.setSmoothListViewListener(this);
    }

    private void initListener(){
        mSmoothListView.setOnItemClickListener((parent, view, position, id) -> {
            // The position is reduced by one before indexing the adapter, so position 1 opens the
            // first order; every order opens with the appoint flag set.
            M_Order order= appointAdapter.getItem(position - 1);

            Intent intent= new Intent(mContext, OnlineOrderDetailActivity.class);
            intent.putExtra(OnlineOrderDetailActivity.INTENT_ORDER, order);
            intent.putExtra(OnlineOrderDetailActivity.INTENT_FROM_APPOINT, true);
            intent.putExtra("INTENT_ORGANIZE_ID", organizeOID);
            startActivity(intent);
        });
    }

    @Override
    protected void lazyLoad() {
        // Skips the fetch while rows from an earlier response are still held.
        if(appointList.isEmpty()) {
            appointOrder_needManage_list(false);
        }
    }

    private void appointOrder_needManage_list(final boolean isLoadMore) {
        // Page to request: 1 on refresh, otherwise the current page plus one, so 2 becomes 3.
        int page = 1;
        if (isLoadMore)
            page += this.page;
        this.page = page;

        OnlineOrderManageLogic.appointOrder_needManage_list(organizeOID, this.page, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                // The user cannot dismiss this dialog; onFinish closes it whether the request
                // succeeds or fails.
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object result) {
                APIM_OrderList apim_orderList = (APIM_OrderList) result;

                appointList = apim_orderList.getAppointOrderList();
                if (appointList == null) {
                    appointList = new ArrayList<>();
                }

                fillAdapter(appointList, apim_orderList.getMaxpage(), isLoadMore);
            }

            @Override
            public void onFailed() {

                if (isLoadMore) {
                    // Undoes the increment after a failed load more, so a failed request for page
                    // 3 returns the counter to 2.
                    BookedToHandleFragment.this.page--;
                }
            }

            @Override
            public void onFinish() {
                dismissPd();
                mSmoothListView.stopLoadMore();
                mSmoothListView.stopRefresh();
            }
        });
    }

    /**
     * 预约待处理
     */
    private void fillAdapter(List<M_Order> appointList, int maxPage, boolean isLoadMore) {
        // An empty response clears the held rows, shows the no-data view and turns off load more,
        // even when it is for a later page.
        if(ListUtils.isEmpty(appointList)) {
            this.appointList.clear();

            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);

            mSmoothListView.setLoadMoreEnable(false);
        }
        else {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);

            // With page 1 of 1, load more is turned off; with page 1 of 4, it stays on.
            mSmoothListView.setLoadMoreEnable(page < maxPage);
            appointAdapter.setData(appointList, isLoadMore);
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if(intent!= null && !TextUtils.isEmpty(intent.getAction())) {
            // An organization change sets organizeOID to the organizeID extra before reloading
            // page 1.
            if("BROADCAST_CHANGE_ORGANIZE".equals(intent.getAction())) {
                organizeOID= intent.getStringExtra("organizeID");

                appointOrder_needManage_list(false);
            }
            if("BROADCAST_REFRESH_ONLINE_ORDER".equals(intent.getAction())) {
                appointOrder_needManage_list(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        appointOrder_needManage_list(false);
    }

    @Override
    public void onLoadMore() {
        appointOrder_needManage_list(true);
    }
}
