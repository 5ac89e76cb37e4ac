/*
 * Shows one tab of online orders as a paged, pull-to-refresh list that opens the order detail when
 * an order is tapped. The tab is filtered by a numeric type and an organization id taken from the
 * fragment arguments. Fetches happen when the tab becomes visible with no rows, on refresh, on
 * load more and on broadcasts; all of them go through onlineOrder_list_all, which moves the shared
 * page counter and passes the result to fillAdapter. isChanged records that a broadcast picked the
 * organization, so later visibility changes keep that choice instead of the argument value. Views
 * are unbound in onDestroyView, so network callbacks check the list view for null before using it.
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
import com.galremex.automobile.adapter.order.OnlineAppointAdapter;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.dao.OnlineOrderManageLogic;
import com.galremex.automobile.model.M_Order;
import com.galremex.automobile.model.apimodel.APIM_OrderList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class OnlineAppointFragment extends BaseFragment implements SmoothListView.ISmoothListViewListener {
    Unbinder unbinder;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;

    /**
     * Organization used for requests; it comes from the arguments until a
     * BROADCAST_REFRESH_ORGANIZE with a non-blank organizeID replaces it.
     */
    private String organizeID;

    private OnlineAppointAdapter onlineAppointAdapter;
    private int page = 1;
    /**
     * Tab type from the arguments; it is sent as text with each request and passed to the adapter
     * and the detail screen.
     */
    private int type = 0;
    private List<M_Order> orderList = new ArrayList<>();
    /**
     * Set once a broadcast supplies an organization; after that, setUserVisibleHint no longer
     * restores the argument's organizeID.
     */
    private boolean isChanged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be set before the fragment is created, since both type and organizeID are
        // read from them here.
        type = getArguments().getInt("type");
        organizeID = getArguments().getString("organizeID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onCreateView has already bound the views by this point, so init can use the list.
        init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the tab becomes visible, it re-reads type and, unless a broadcast changed it,
        // organizeID, then fetches only when no rows are held.
        if (isVisibleToUser) {
            type = getArguments().getInt("type");
            if (!isChanged) {
                organizeID = getArguments().getString("organizeID");
            }

            if (ListUtils.isEmpty(orderList)) {
                onlineOrder_list_all(false);
            }
        }
    }

    private void init() {
        initData();
        initView();
        initListener();
    }

    private void initData() {
        onlineAppointAdapter = new OnlineAppointAdapter(mContext, orderList, type);
        mSmoothListView.setAdapter(onlineAppointAdapter);

        registerReceiver(new String[]{"BROADCAST_REFRESH_ONLINE_ORDER", "BROADCAST_REFRESH_ORGANIZE"});
    }

    private void initView() {
        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        mSmoothListView.setLoadMoreEnable(false);
    }

    private void initListener(){
        mSmoothListView.setOnItemClickListener((parent, view, position, id) -> {
            // The position is reduced by one before indexing the adapter's data, so position 1
            // opens the first order.
            M_Order order = (M_Order) onlineAppointAdapter.getData().get(position - 1);

            Intent intent = new Intent(mContext, OnlineOrderDetailActivity.class);
            intent.putExtra(OnlineOrderDetailActivity.INTENT_FROM_SEARCH, true);
            intent.putExtra(OnlineOrderDetailActivity.INTENT_ORDER, order);
            //当前第几个TAB点击过来的
            intent.putExtra(OnlineOrderDetailActivity.INTENT_FROM_TYPE, type);
            intent.putExtra("INTENT_ORGANIZE_ID", organizeID);
            startActivity(intent);
        });
    }


    private void onlineOrder_list_all(final boolean isLoadMore) {
        // Page to request: 1 on refresh, otherwise one past the current page, so 2 becomes 3.
        int page = 1;
        if (isLoadMore)
            page += this.page;

        this.page = page;

        // type is sent as a string, so 0 becomes "0".
        OnlineOrderManageLogic.onlineOrder_list_all(organizeID, "", type + "", this.page, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                // The response may arrive after onDestroyView has set the views to null; in that
                // case it is dropped.
                if (mSmoothListView == null) return;
                APIM_OrderList apimOrderList = (APIM_OrderList) result;

                fillAdapter(apimOrderList.getOrderList(), apimOrderList.getMaxpage(), isLoadMore);
            }

            @Override
            public void onFailed() {
                if (isLoadMore) {
                    // Rolls back the increment after a failed load more, so page 3 goes back to 2;
                    // every failure, including a refresh, shows a network error toast.
                    OnlineAppointFragment.this.page--;
                }
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                // The dialog is closed before the null check, so it is dismissed even when the
                // views are already gone.
                dismissPd();
                if (mSmoothListView == null) return;
                mSmoothListView.stopRefresh();
                mSmoothListView.stopLoadMore();
            }
        });
    }

    private void fillAdapter(List<M_Order> list, int maxpage, boolean isLoadMore) {
        // A null or empty list, even for a later page, shows the no-data view and turns off load
        // more.
        if (list == null || list.size() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        } else {
            // Attaches the item click handler again each time non-empty data arrives.
            initListener();
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            // Load more stays on only while page is below the server's max page: 1 of 3 keeps it
            // on, and 3 of 3 turns it off.
            mSmoothListView.setLoadMoreEnable(page < maxpage);
            onlineAppointAdapter.setData(list, isLoadMore);
        }
    }

    @Override
    public void onRefresh() {
        // Closes any open progress dialog before the refresh request opens a new one in onStart.
        dismissPd();
        onlineOrder_list_all(false);
    }

    @Override
    public void onLoadMore() {
        onlineOrder_list_all(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Sets the bound views to null, which is why the request callbacks check for a null list
        // view.
        unbinder.unbind();
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Refresh actions reload page 1. An organization refresh first adopts a non-blank
        // organizeID extra and sets isChanged; a blank extra keeps the current organization.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            if ("BROADCAST_RECEIVE_IGNORE_SUCCESS".equals(intent.getAction())) {
                onlineOrder_list_all(false);
            }
            if ("BROADCAST_REFRESH_ONLINE_ORDER".equals(intent.getAction())) {
                onlineOrder_list_all(false);
            }
            if ("BROADCAST_REFRESH_ORGANIZE".equals(intent.getAction())) {
                if (!StringUtil.isBlank(intent.getStringExtra("organizeID"))) {
                    organizeID = intent.getStringExtra("organizeID");
                    isChanged = true;
                }

                onlineOrder_list_all(false);
            }
        }
    }
}
