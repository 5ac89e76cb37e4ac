/*
 * Searches purchase orders by a typed keyword, lists them page by page and opens
 * DeliverGoodsActivity for a tapped row. A search key press, a pull-to-refresh or a
 * BROADCAST_STORAGE_IN broadcast each calls purchaseOrderList for page one, and scrolling for more
 * calls it for the next page; results reach the list through fillAdapter. Unlike the list screen,
 * supplier, VIN and plate number are always empty, the time range is fixed, and the organization
 * ID comes from getChangedOrgID.
 */
package com.galremex.automobile.activity.warehouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.warehouse.PurchaseOrderAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.InquiryLogic;
import com.galremex.automobile.model.M_PurchaseOrder;
import com.galremex.automobile.model.apimodel.APIM_PurchaseOrderList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderSearchActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;
    private PurchaseOrderAdapter purchaseOrderAdapter;
    /**
     * This list is handed to the adapter when it is created. Item clicks read rows from it, and
     * fillAdapter clears it when a search finds nothing.
     */
    private List<M_PurchaseOrder> orderList = new ArrayList<>();

    /**
     * Starts at 1; a refresh resets it to 1, and a load-more increments it before each request.
     */
    private int page = 1;
    private String organizeOID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_purchase_order_search);
    }

    @Override
    public void initData() {
        // Read once here and reused by every request.
        organizeOID = PreferencesHelper.userManager().getChangedOrgID();
        purchaseOrderAdapter = new PurchaseOrderAdapter(mContext, orderList);
        mSmoothListView.setAdapter(purchaseOrderAdapter);
        registerReceiver(new String[]{"BROADCAST_STORAGE_IN"});
    }

    @Override
    public void initView() {
        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        // Load-more stays disabled until fillAdapter finds further pages.
        mSmoothListView.setLoadMoreEnable(false);
    }

    @Override
    public void initListener() {
        // The listener returns true for every action, so other IME actions are consumed too. Only
        // the search action toggles the soft keyboard and loads page one.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                purchaseOrderList(false);

            }
            return true;
        });

        mSmoothListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is offset by one, so row 1 reads orderList index 0.
                M_PurchaseOrder order = orderList.get(position - 1);

                Intent intent = new Intent(mContext, DeliverGoodsActivity.class);
                intent.putExtra("INTENT_ORDER_ID", order.getOrderID());
                startActivity(intent);
            }
        });
    }

    private void purchaseOrderList(final boolean isLoadMore) {
        String supplier = "";
        String vin = "";
        String plateNumber = "";
        String organizeOID = this.organizeOID;
        String state = "6";
        // timeScope is fixed at "6", the value the list screen uses for its last picker entry.
        String timeScope = "6";
        String keyword = etSearch.getText().toString();

        // A blank keyword sends no request. The indicators are still stopped so that a
        // pull-to-refresh with an empty box ends, and page is left unchanged.
        if (StringUtil.isBlank(keyword)) {
            mSmoothListView.stopRefresh();
            mSmoothListView.stopLoadMore();
            return;
        }

        // For example, after page 2 a load-more sends 3, and a refresh sends 1.
        int pageIndex;
        if (isLoadMore) {
            pageIndex = ++page;
        } else {
            pageIndex = page = 1;
        }

        InquiryLogic.purchaseOrderList(supplier, vin, plateNumber, organizeOID, state, timeScope,
                keyword, pageIndex, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object o) {
                        APIM_PurchaseOrderList data = (APIM_PurchaseOrderList) o;
                        fillAdapter(data.getPurchaseOrderList(), data.getMaxpage(), isLoadMore);
                    }

                    @Override
                    public void onFailed() {
                        // Undoes the increment of a failed load-more, unless page has since been
                        // changed by another call.
                        if (isLoadMore && page == pageIndex) {
                            page--;
                        }
                        ToastUtil.showNetErrorMessage();
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and failure.
                        dismissPd();
                        mSmoothListView.stopRefresh();
                        mSmoothListView.stopLoadMore();
                    }
                });
    }

    /**
     * Null or empty results clear orderList and show the no-data view. Otherwise the list is
     * shown, and load-more stays on while page is below maxPage, as with page 2 of 5.
     */
    private void fillAdapter(final List<M_PurchaseOrder> list, final int maxPage, final boolean isLoadMore) {
        if (ListUtils.isEmpty(list)) {
            orderList.clear();
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        } else {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            mSmoothListView.setLoadMoreEnable(page < maxPage);

            purchaseOrderAdapter.setData(list, isLoadMore);
        }
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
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
    protected void handleReceiver(Context context, Intent intent) {
        // Only BROADCAST_STORAGE_IN is acted on. It repeats the current search from page one,
        // which sends nothing if the search box is blank.
        if (intent != null && !StringUtils.isBlank(intent.getAction())) {
            String action = intent.getAction();
            if ("BROADCAST_STORAGE_IN".equals(action)) {
                purchaseOrderList(false);
            }
        }
    }
}
