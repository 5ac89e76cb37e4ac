/*
 * Shows one status tab of the store's purchase orders as a pull-to-refresh list. lazyLoad fetches
 * page 1 the first time the tab is shown with no rows. A refresh, a store change or a stock-in
 * broadcast reloads page 1, and load-more asks for the next page. These paths share the page
 * counter, the store ID and orderList, and fillAdapter decides from each reply whether the empty
 * view shows and whether load-more stays on.
 */
package com.galremex.automobile.fragment.warehouse;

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
import com.galremex.automobile.activity.warehouse.DeliverGoodsActivity;
import com.galremex.automobile.adapter.warehouse.PurchaseOrderAdapter;
import com.galremex.automobile.app.LazyFragment;
import com.galremex.automobile.dao.InquiryLogic;
import com.galremex.automobile.model.M_PurchaseOrder;
import com.galremex.automobile.model.apimodel.APIM_PurchaseOrderList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购单列表内页：按 "page_position" 取一种状态的采购单（0 未发货、1 已发货、2 已完成、3 退货/退款，
 * 对应状态码 1～4），点击进入发货/入库。
 */
public class PurchaseOrderInnerFragment extends LazyFragment implements SmoothListView.ISmoothListViewListener {

    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;

    Unbinder unbinder;

    /**
     * Built in initData over orderList, the same list that fillAdapter clears when a first page
     * comes back empty.
     */
    private PurchaseOrderAdapter purchaseOrderAdapter;
    private List<M_PurchaseOrder> orderList = new ArrayList<>();
    /**
     * Last page requested; raised before a load-more call and lowered again if that call fails.
     */
    private int page = 1;
    private String state;
    private String organizeOID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_order_inner, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void init() {
        initData();
        initView();
        initListener();
    }

    @Override
    protected void lazyLoad() {
        // Fetches only when nothing is shown, so coming back to a filled tab keeps its rows.
        if (ListUtils.isEmpty(orderList)) {
            purchaseOrderList(false);
        }
    }

    private void initData() {
        // getInt gives 0 when the key is missing, which maps to state "1".
        state = String.valueOf(getArguments().getInt("page_position") + 1);
        // The store picked in the page header, else the user's own store.
        organizeOID = PreferencesHelper.userManager().getChangedOrgID();
        if (StringUtil.isBlank(organizeOID)) {
            organizeOID = PreferencesHelper.userManager().getUserInfo().getOrganizeOID();
        }
        purchaseOrderAdapter = new PurchaseOrderAdapter(mContext, orderList);
        mSmoothListView.setAdapter(purchaseOrderAdapter);

        registerReceiver(new String[]{"BROADCAST_CHANGE_ORGANIZE", "BROADCAST_STORAGE_IN"});
    }

    private void initView() {
        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        // Load-more stays off until fillAdapter sees a reply with more pages.
        mSmoothListView.setLoadMoreEnable(false);
    }

    private void initListener() {
        mSmoothListView.setOnItemClickListener((parent, view, position, id) -> {
            // Position - 1 skips the list's refresh header row.
            M_PurchaseOrder order = orderList.get(position - 1);
            Intent intent = new Intent(mContext, DeliverGoodsActivity.class);
            intent.putExtra("INTENT_ORDER_ID", order.getOrderID());
            startActivity(intent);
        });
    }

    /**
     * 采购单列表（全部时间范围）
     */
    private void purchaseOrderList(final boolean isLoadMore) {
        // For example, page 2 becomes 3 for a load-more, while any refresh resets it to 1.
        page = isLoadMore ? page + 1 : 1;
        InquiryLogic.purchaseOrderList("", "", "", organizeOID, state, "6", "", page, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                // Replies that arrive after the view was destroyed are dropped, since unbinding
                // has nulled the bound views.
                if (mSmoothListView == null) return;
                APIM_PurchaseOrderList data = (APIM_PurchaseOrderList) o;
                fillAdapter(data.getPurchaseOrderList(), data.getMaxpage(), isLoadMore);
            }

            @Override
            public void onFailed() {
                if (isLoadMore) {
                    // Undoes the increment, so the next load-more asks for the same page again.
                    page--;
                }
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                dismissPd();
                if (mSmoothListView != null) {
                    mSmoothListView.stopRefresh();
                    mSmoothListView.stopLoadMore();
                }
            }
        });
    }

    private void fillAdapter(List<M_PurchaseOrder> list, int maxPage, boolean isLoadMore) {
        if (ListUtils.isEmpty(list)) {
            // A load-more that brings nothing keeps the rows already shown.
            if (!isLoadMore) {
                orderList.clear();
                purchaseOrderAdapter.notifyDataSetChanged();
                rlNoData.setVisibility(View.VISIBLE);
                mSmoothListView.setVisibility(View.GONE);
            }
            // An empty reply turns load-more off, whatever maxPage says.
            mSmoothListView.setLoadMoreEnable(false);
        } else {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            // For example, page 1 of maxPage 3 keeps load-more on, while page 3 of 3 turns it off.
            mSmoothListView.setLoadMoreEnable(page < maxPage);
            purchaseOrderAdapter.setData(list, isLoadMore);
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction()))
            return;

        if ("BROADCAST_CHANGE_ORGANIZE".equals(intent.getAction())) {//切换门店
            // The new store replaces the old one for all later loads, refreshes included.
            organizeOID = intent.getStringExtra("organizeID");
            purchaseOrderList(false);
        }
        if ("BROADCAST_STORAGE_IN".equals(intent.getAction())) {//入库后刷新
            purchaseOrderList(false);
        }
    }

    @Override
    public void onRefresh() {
        purchaseOrderList(false);
    }

    @Override
    public void onLoadMore() {
        purchaseOrderList(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
