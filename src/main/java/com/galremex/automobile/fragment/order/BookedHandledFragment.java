/*
 * Shows a paged, pull-to-refresh list of handled appointment orders for the user's current
 * organization, and opens an order's detail screen when one is tapped. init creates the adapter,
 * sets up the list and attaches the click handler. lazyLoad starts the first fetch. Refresh, load
 * more and three broadcast actions all call appointOrder_haveManage_list, which moves the shared
 * page counter and passes the response to fillAdapter. fillAdapter switches between the list and
 * the no-data view and decides whether more pages can be loaded.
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
import com.galremex.automobile.adapter.order.AppointHandedAdapter;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.LazyFragment;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.dao.OnlineOrderManageLogic;
import com.galremex.automobile.model.M_Order;
import com.galremex.automobile.model.apimodel.APIM_OrderList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PowerUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class BookedHandledFragment extends LazyFragment implements SmoothListView.ISmoothListViewListener{
    Unbinder unbinder;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;

    /**
     * Organization whose orders are fetched; it starts from the stored user info and is replaced
     * when an organization-change broadcast arrives.
     */
    private String organizeOID;

    private AppointHandedAdapter appointAdapter;
    /**
     * Replaced by the list from each successful response, so lazyLoad's emptiness check reflects
     * the most recent page fetched rather than every row shown.
     */
    private List<M_Order> appointList = new ArrayList<>();
    /**
     * Last page requested, starting at 1; fillAdapter compares it with the server's max page.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booked_handled_list, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void init() {
        // initData runs first so the adapter exists before listeners are attached to the list.
        initData();
        initView();
        initListener();
    }

    private void initData() {
        // handleReceiver reacts to these actions, and each one reloads the first page.
        registerReceiver(new String[]{"BROADCAST_CHANGE_ORGANIZE",
                "BROADCAST_REFRESH_ONLINE_ORDER",
                "BROADCAST_SPECIAL_APPLY_SUCCESS"});

        organizeOID = PreferencesHelper.userManager().getUserInfo().getOrganizeOID();

        appointAdapter = new AppointHandedAdapter(mContext, appointList);
        mSmoothListView.setAdapter(appointAdapter);
    }

    private void initView(){
        mSmoothListView.setRefreshEnable(true);
        // Load more stays off until fillAdapter learns from a response that more pages exist.
        mSmoothListView.setLoadMoreEnable(false);
        mSmoothListView.setSmoothListViewListener(this);
    }

    private void initListener(){
        mSmoothListView.setOnItemClickListener((parent, view, position, id) -> {
            // Sets the app-wide module type to the order module before the detail screen opens.
            AppApplication.instance().moduleType= Constants.MODULE_TYPE.ORDER;

            // The click position is reduced by one before indexing the adapter, so position 1
            // opens the first order.
            M_Order order= appointAdapter.getItem(position - 1);

            Intent intent= new Intent(mContext, OnlineOrderDetailActivity.class);
            intent.putExtra(OnlineOrderDetailActivity.INTENT_ORDER, order);
            intent.putExtra("INTENT_ORGANIZE_ID", organizeOID);
            // When appointConfirmPower returns true the detail intent carries the search flag;
            // otherwise it carries the appoint flag.
            if (PowerUtil.getInstance().appointConfirmPower())
                intent.putExtra(OnlineOrderDetailActivity.INTENT_FROM_SEARCH, true);
            else
                intent.putExtra(OnlineOrderDetailActivity.INTENT_FROM_APPOINT, true);
            startActivity(intent);
        });
    }

    @Override
    protected void lazyLoad() {
        // Fetches only when no rows are held, so coming back to the fragment does not refetch a
        // non-empty list.
        if(appointList.isEmpty()) {
            appointOrder_haveManage_list(false);
        }
    }

    private void appointOrder_haveManage_list(final boolean isLoadMore) {
        // Page to request: 1 for a refresh, or one past the current page for load more, so a
        // current page of 2 gives 3.
        int page = 1;
        if (isLoadMore)
            page += this.page;
        // Keeps the previous page so a failed load more can roll back: a failed request for page 3
        // restores 2, and the next load more asks for 3 again.
        final int lastPage = this.page;
        this.page = page;

        OnlineOrderManageLogic.appointOrder_haveManage_list(organizeOID, this.page, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object result) {
                APIM_OrderList apim_orderList = (APIM_OrderList) result;

                appointList = apim_orderList.getAppointOrderList();
                // A missing order list is treated as empty, so fillAdapter shows the no-data view
                // instead of failing.
                if (appointList == null)
                    appointList = new ArrayList<>();

                fillAdapter(appointList, apim_orderList.getMaxpage(), isLoadMore);
            }

            @Override
            public void onFailed() {
                if (isLoadMore)
                    BookedHandledFragment.this.page = lastPage;
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, closing the progress dialog and ending both
                // the refresh and load-more indicators.
                dismissPd();
                mSmoothListView.stopLoadMore();
                mSmoothListView.stopRefresh();
            }
        });
    }

    /**
     * 预约已处理
     */
    private void fillAdapter(List<M_Order> appointList, int maxPage, boolean isLoadMore) {
        // An empty response clears the held rows, hides the list, shows the no-data view and turns
        // off load more. This also happens when a later page comes back empty.
        if(ListUtils.isEmpty(appointList)) {
            this.appointList.clear();

            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);

            mSmoothListView.setLoadMoreEnable(false);
        }
        else {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);

            // Load more stays on only while pages remain: page 2 of 3 enables it, and page 3 of 3
            // disables it.
            mSmoothListView.setLoadMoreEnable(page < maxPage);
            appointAdapter.setData(appointList, isLoadMore);
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Each recognized action reloads from page 1; an organization change first switches
        // organizeOID to the broadcast's organizeID extra.
        if(intent!= null && !TextUtils.isEmpty(intent.getAction())) {
            if("BROADCAST_CHANGE_ORGANIZE".equals(intent.getAction())) {
                organizeOID= intent.getStringExtra("organizeID");

                appointOrder_haveManage_list(false);
            }
            if("BROADCAST_REFRESH_ONLINE_ORDER".equals(intent.getAction())) {
                appointOrder_haveManage_list(false);
            }
            if("BROADCAST_SPECIAL_APPLY_SUCCESS".equals(intent.getAction())) {
                appointOrder_haveManage_list(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        appointOrder_haveManage_list(false);
    }

    @Override
    public void onLoadMore() {
        appointOrder_haveManage_list(true);
    }
}
