/*
 * Shows purchase orders that match one search key (supplier, VIN or plate number) passed in by the
 * starting Intent, narrowed by a time range the user picks. initView keeps only the field that
 * matches the passed type, blanks the other two and loads page one. purchaseOrderList sends each
 * request through InquiryLogic, and its callback hands the results to fillAdapter. The page
 * counter is shared by refresh, load-more and failure handling. A BROADCAST_STORAGE_IN broadcast
 * and each time pick reload the list from page one.
 */
package com.galremex.automobile.activity.warehouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.warehouse.PurchaseOrderAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.InquiryLogic;
import com.galremex.automobile.fragment.warehouse.PartsFragment;
import com.galremex.automobile.model.M_PurchaseOrder;
import com.galremex.automobile.model.apimodel.APIM_PurchaseOrderList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderListActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_key)
    TextView tvKey;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.smoothListView)
    SmoothListView smoothListView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    /**
     * Says which of the three search keys is in use; it is read from the INTENT_TYPE extra and
     * initView switches on it.
     */
    private PartsFragment.TypeEnum typeEnum;

    /**
     * Extra keys a caller fills in: INTENT_TYPE must carry a PartsFragment.TypeEnum, and the other
     * three carry plain strings.
     */
    public static final String INTENT_SUPPLIER = "INTENT_SUPPLIER";
    public static final String INTENT_VIN = "INTENT_VIN";
    public static final String INTENT_PLATE_NUM = "INTENT_PLATE_NUM";
    public static final String INTENT_TYPE = "INTENT_TYPE";

    private String supplier;
    private String vin;
    private String plateNumber;

    /**
     * Labels for the time picker; the choice at index pos becomes timeScope pos + 1, so the six
     * entries map to 1 through 6.
     */
    private ArrayList<String> chooseList = new ArrayList<>();

    private PurchaseOrderAdapter purchaseOrderAdapter;
    /**
     * Last page requested. It starts at 0, but every refresh resets it to 1 before sending, and
     * every load-more increments it before sending.
     */
    private int page = 0;

    /**
     * Time range sent to the server as a string; 1 matches the first picker entry and stays in
     * effect until the user picks another.
     */
    private int timeScope = 1;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_purchase_order_list);
    }

    @Override
    public void initData() {
        supplier = getIntent().getStringExtra(INTENT_SUPPLIER);
        vin = getIntent().getStringExtra(INTENT_VIN);
        plateNumber = getIntent().getStringExtra(INTENT_PLATE_NUM);
        typeEnum = (PartsFragment.TypeEnum) getIntent().getSerializableExtra(INTENT_TYPE);
        chooseList.add("近1周");
        chooseList.add("1个月");
        chooseList.add("3个月");
        chooseList.add("6个月");
        chooseList.add("1年");
        chooseList.add("全部");

        // The adapter starts empty, and rows arrive only through fillAdapter.
        purchaseOrderAdapter = new PurchaseOrderAdapter(mContext, new ArrayList<M_PurchaseOrder>());
        smoothListView.setAdapter(purchaseOrderAdapter);
        // Storage-in broadcasts reach handleReceiver, which reloads page one.
        registerReceiver(new String[]{"BROADCAST_STORAGE_IN"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("查找结果");

        // Blanks the two keys that do not match typeEnum, so the request filters on one key only;
        // for VIN, supplier and plateNumber become empty strings. Any other value leaves all three
        // as the Intent gave them.
        switch (typeEnum) {
            case SUPPLIER:
                tvKey.setText("供应商：" + supplier);
                vin = "";
                plateNumber = "";
                break;
            case VIN:
                tvKey.setText("车辆VIN码：" + vin);
                supplier = "";
                plateNumber = "";
                break;
            case PLATE_NUM:
                tvKey.setText("车牌号：" + StringUtils.insertSeparator(plateNumber, "-", 2));
                supplier = "";
                vin = "";
                break;
            default:
                break;
        }

        // Loads the first page as soon as the header text is set.
        onRefresh();
    }

    @Override
    public void initListener() {
        smoothListView.setSmoothListViewListener(this);
        smoothListView.setRefreshEnable(true);
        // Load-more stays off until fillAdapter sees that more pages exist.
        smoothListView.setLoadMoreEnable(false);

        smoothListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is one ahead of the adapter index, so row 1 opens item 0.
                M_PurchaseOrder order = purchaseOrderAdapter.getItem(position - 1);

                Intent intent = new Intent(mContext, DeliverGoodsActivity.class);
                // Only the order ID is passed to DeliverGoodsActivity, under the key
                // INTENT_ORDER_ID.
                intent.putExtra("INTENT_ORDER_ID", order.getOrderID());
                startActivity(intent);
            }
        });
    }

    /**
     * Requests one page of orders. With isLoadMore false it resets page to 1 and asks for page 1;
     * with true it advances page first and asks for the new value.
     */
    private void purchaseOrderList(final boolean isLoadMore) {
        String supplierStr = supplier;
        String vinStr = vin;
        String plateNumberStr = plateNumber;
        String organizeOID = PreferencesHelper.userManager().getUserInfo().getOrganizeOID();
        // The state filter is always "6" and keyword is always empty here, so only the time range
        // and the single search key vary between requests.
        String state = "6";
        String timeScopeStr = timeScope + "";
        String keyword = "";//搜索

        // pageIndex is final so the callback can compare it with page later; for example, when
        // page is 2, a load-more sets both page and pageIndex to 3.
        final int pageIndex;
        if (isLoadMore) {
            pageIndex = ++page;
        } else {
            pageIndex = page = 1;
        }

        InquiryLogic.purchaseOrderList(supplierStr, vinStr, plateNumberStr, organizeOID, state, timeScopeStr,
                keyword, pageIndex, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showNoCancelPd();
                    }

                    @Override
                    public void onSucceed(Object o) {
                        APIM_PurchaseOrderList data = (APIM_PurchaseOrderList) o;
                        fillAdapter(data.getPurchaseOrderList(), data.getMaxpage(), isLoadMore);
                    }

                    @Override
                    public void onFailed() {
                        // Rolls back a failed load-more only if no later call has moved page
                        // since. For example, page 3 returns to 2, but if a refresh has already
                        // reset page to 1 it is left alone.
                        if (isLoadMore && page == pageIndex) {
                            page--;
                        }
                        ToastUtil.showNetErrorMessage();
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and failure; both list indicators are stopped
                        // because the callback does not know which gesture started the request.
                        dismissPd();
                        smoothListView.stopRefresh();
                        smoothListView.stopLoadMore();
                    }
                });
    }

    /**
     * Shows the no-data view when the page is null or empty. Otherwise it shows the list and
     * enables load-more only while page is below maxPage: page 1 of 3 enables it, and page 3 of 3
     * disables it.
     */
    private void fillAdapter(final List<M_PurchaseOrder> list, final int maxPage, final boolean isLoadMore) {
        if (ListUtils.isEmpty(list)) {
            rlNoData.setVisibility(View.VISIBLE);
            smoothListView.setVisibility(View.GONE);
            smoothListView.setLoadMoreEnable(false);
        } else {
            rlNoData.setVisibility(View.GONE);
            smoothListView.setVisibility(View.VISIBLE);
            smoothListView.setLoadMoreEnable(page < maxPage);

            purchaseOrderAdapter.setData(list, isLoadMore);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler after super.onCreate; those fields
        // are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Ignores intents that have no action or a blank one.
        if (intent != null && !StringUtils.isBlank(intent.getAction())) {
            String action = intent.getAction();
            if ("BROADCAST_STORAGE_IN".equals(action)) {
                purchaseOrderList(false);
            }
        }
    }

    @OnClick({R.id.ll_back, R.id.rll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rll_time:
                // The picker shows chooseList, and its callback turns position pos into timeScope
                // pos + 1 (position 0 gives 1) before reloading from page one.
                CommonDialog.showPickerView(mContext, chooseList, tvTime, "请选择", new CommonDialog.OnChooseCallback() {
                    @Override
                    public void onChooseCallback(int pos) {
                        timeScope = (pos + 1);
                        onRefresh();
                    }
                });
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
}
