/*
 * Searches online orders by plate number for one organization and lists the results a page at a
 * time. initData reads the organization, plate number and scan flag from the launching intent and
 * attaches an empty adapter to the list. initView then either locks the search box to the scanned
 * plate and queries at once, or leaves the box editable so the keyboard's search key starts a
 * query. Each query goes through onlineOrder_list_all, whose callback hands the page to
 * fillAdapter, which shows or hides the list and turns load-more on only while pages remain.
 * Tapping a row opens the order detail, and an order-success broadcast closes the screen.
 */
package com.galremex.automobile.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.order.OnlineOrderSearchAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.OnlineOrderManageLogic;
import com.galremex.automobile.model.M_Order;
import com.galremex.automobile.model.apimodel.APIM_OrderList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the list's refresh and load-more callbacks; only load-more does work, because refresh
 * is switched off in initData.
 */
public class AllOnlineOrderSearchActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_iv_delete)
    ImageView ivDelete;
    @BindView(R.id.list_view)
    SmoothListView mSmoothListView;

    private OnlineOrderSearchAdapter onlineOrderSearchAdapter;

    /**
     * Current page, counted from 1: a new search resets it to 1, each load-more adds one, and a
     * failed load-more takes that step back.
     */
    private int page = 1;
    /**
     * Intent extra keys read in initData; the organization key is also reused to pass the
     * organization on to the detail screen.
     */
    public final static String INTENT_ORGANIZE_ID = "INTENT_ORGANIZE_ID";
    public final static String INTENT_PLATE_NUMBER = "INTENT_PLATE_NUMBER";
    /**
     * Plate number sent with each query; it comes from the intent and is replaced by the box's
     * text on every keyboard search.
     */
    private String plateNumber = "";
    private String organizeID = "";
    /**
     * True when launched from a scan; it locks the search box and picks which origin flag goes to
     * the detail screen.
     */
    private boolean fromScan;

    /**
     * Backing list handed to the adapter; it is cleared whenever the box is emptied or the delete
     * icon is tapped.
     */
    private List<M_Order> orderList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields and hooks up the @OnClick handler for this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_all_online_order_search);
    }

    @Override
    public void initData() {
        // Subscribes to the order-success action so handleReceiver can close this screen once an
        // order is placed.
        registerReceiver(new String[]{"BROADCAST_ONLINE_ORDER_SUCCESS"});
        organizeID = getIntent().getStringExtra(INTENT_ORGANIZE_ID);
        plateNumber = getIntent().getStringExtra(INTENT_PLATE_NUMBER);
        // The scan flag's key belongs to OnlineOrderDetailActivity, so both screens read the same
        // extra.
        fromScan = getIntent().getBooleanExtra(OnlineOrderDetailActivity.INTENT_FROM_SCAN, false);
        onlineOrderSearchAdapter = new OnlineOrderSearchAdapter(mContext, orderList);
        mSmoothListView.setAdapter(onlineOrderSearchAdapter);
        mSmoothListView.setSmoothListViewListener(this);
        // Pull-to-refresh stays off; load-more also starts off and is turned on by fillAdapter
        // only when more pages exist.
        mSmoothListView.setRefreshEnable(false);
        mSmoothListView.setLoadMoreEnable(false);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("全部订单");
        // Scan mode: the plate is fixed, so the box is disabled, the clear icon is hidden and the
        // search runs without any user input.
        if (fromScan) {
            etSearch.setEnabled(false);
            ivDelete.setVisibility(View.GONE);
            etSearch.setText(plateNumber);
            // Falls back to the signed-in user's organization when the intent carried none.
            if (StringUtil.isBlank(organizeID))
                organizeID = PreferencesHelper.userManager().getUserInfo().getOrganizeOID();
            onlineOrder_list_all(false);
        } else {
            etSearch.setEnabled(true);
        }
    }

    @Override
    public void initListener() {

        // The search key copies the box into plateNumber and starts a fresh search from page 1;
        // returning true consumes every editor action, not only search.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ((InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE))
                        .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                plateNumber = etSearch.getText().toString();
                onlineOrder_list_all(false);
            }
            return true;
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text only shows the clear icon and does not search; emptying the box
                // hides the icon and wipes the shown results.
                if (!"".equals(s.toString())) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                    orderList.clear();
                    onlineOrderSearchAdapter.setData(orderList, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSmoothListView.setOnItemClickListener((parent,view,position,id)->{
            // List positions run one ahead of the data rows, so list position 1 maps to the first
            // order.
            M_Order order = (M_Order) onlineOrderSearchAdapter.getData().get(position-1);
            Intent intent = new Intent(mContext, OnlineOrderDetailActivity.class);
            intent.putExtra(OnlineOrderDetailActivity.INTENT_ORDER, order);
            intent.putExtra(INTENT_ORGANIZE_ID, organizeID);
            // Exactly one origin flag is set: the scan flag when launched from a scan, the search
            // flag otherwise.
            if (fromScan) {
                intent.putExtra(OnlineOrderDetailActivity.INTENT_FROM_SCAN, true);
            } else {
                intent.putExtra(OnlineOrderDetailActivity.INTENT_FROM_SEARCH, true);
            }
            startActivity(intent);
        });

    }

    @OnClick({R.id.ll_back, R.id.search_iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.search_iv_delete:
                // Resets the box and the shown results; plateNumber keeps its old value until the
                // next keyboard search.
                etSearch.setText("");
                orderList.clear();
                onlineOrderSearchAdapter.setData(orderList, false);
                break;

        }
    }

    /**
     * 全部订单查询
     */
    private void onlineOrder_list_all(final boolean isLoadMore) {
        // A new search restarts at page 1, while load-more asks for the next page, so page 2
        // becomes 3.
        page = isLoadMore ? page + 1 : 1;
        // The query uses the current organizeID and plateNumber fields, so both must be set before
        // this call.
        OnlineOrderManageLogic.onlineOrder_list_all(organizeID, plateNumber, "1", page, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object result) {
                APIM_OrderList orderResult = (APIM_OrderList) result;
                fillAdapter(orderResult.getOrderList(), orderResult.getMaxpage(), isLoadMore);
            }

            @Override
            public void onFailed() {
                // Undoes the page advance so a retried load-more asks for the same page; a failed
                // request for page 3 leaves page at 2.
                if (isLoadMore && page > 1)
                    page--;
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure: it closes the progress dialog and ends any
                // refresh or load-more animation.
                dismissPd();
                mSmoothListView.stopRefresh();
                mSmoothListView.stopLoadMore();
            }
        });
    }

    private void fillAdapter(List<M_Order> insuranceList, int maxPage, boolean isLoadMore) {
        // A null or empty page hides the whole list and stops load-more, on a first search and on
        // a load-more call alike.
        if (insuranceList == null || insuranceList.size() == 0) {
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
            return;
        }
        initListener();
        mSmoothListView.setVisibility(View.VISIBLE);
        // Load-more stays on only while the current page is below the server's last page; at page
        // 2 with maxPage 2 it turns off.
        mSmoothListView.setLoadMoreEnable(page < maxPage);
        onlineOrderSearchAdapter.setData(insuranceList, isLoadMore);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Reached only after fillAdapter has enabled load-more; it requests the page after the
        // current one.
        onlineOrder_list_all(true);
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Ignores a null intent or a blank action before switching on the action string.
        if (intent == null || StringUtils.isBlank(intent.getAction()))
            return;

        switch (intent.getAction()) {
            case "BROADCAST_ONLINE_ORDER_SUCCESS"://下单成功
                // A placed order closes this search screen.
                finish();
                break;

        }
    }
}
