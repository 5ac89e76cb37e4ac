/*
 * Shows a searchable, pageable list of service packages for one sale and opens the confirm screen
 * for the package the user taps. initData reads the plate number, organization id, identity id and
 * already-selected packages from the launching intent, builds the adapter and requests page 1.
 * sale_package_list fetches 20 rows per page through SaleManageLogic, and fillAdapter switches
 * between the list and the empty view. Searching or clearing goes back to page 1 with the current
 * name filter, while load-more moves to the next page and steps back if the request fails. A
 * BROADCAST_SELL_CONFIRM_COMBO broadcast closes the screen.
 */
package com.galremex.automobile.activity.sell;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.sell.ChooseComboAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.SaleManageLogic;
import com.galremex.automobile.model.M_Package;
import com.galremex.automobile.model.apimodel.APIM_PackageList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 套餐列表
 */
public class SellChooseComboActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.smoothListView)
    SmoothListView smoothListView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.search_iv_delete)
    ImageView searchIvDelete;

    /**
     * The adapter is built on packageList in initData, and the item-click handler indexes into
     * packageList, so both must keep referring to the same list.
     */
    private ChooseComboAdapter chooseComboAdapter;
    private List<M_Package> packageList = new ArrayList<>();
    /**
     * Replaced in initData by the launching intent's INTENT_SELECT_COMBO extra, then forwarded
     * unchanged to the confirm screen.
     */
    private List<M_Package> selectPackageList = new ArrayList<>();

    /**
     * One-based page of the latest request: a fresh query sets it to 1 and load-more increments
     * it.
     */
    private int page = 1;
    /**
     * Name filter sent with every query. Only the search key and the clear button change it, so
     * typing alone does not change the results.
     */
    private String name = "";
    private String plateNumber = "";
    private String organizeOID = "";
    /**
     * These three are taken from the intent in initData and sent with every package query.
     */
    private String AutoIdentityDOID = "";

    /**
     * Extra key under which the tapped M_Package goes to SellConfirmComboActivity.
     */
    public static final String INTENT_M_COMBO = "INTENT_M_COMBO";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_sell_choose_combo);
    }

    @Override
    public void initData() {
        // Listens for the confirm screen's broadcast so that handleReceiver can close this list.
        String[] actions = new String[]{"BROADCAST_SELL_CONFIRM_COMBO"};
        registerReceiver(actions);
        plateNumber = getIntent().getStringExtra("INTENT_PLATE_NUMBER");
        organizeOID = getIntent().getStringExtra("INTENT_ORGANIZEOID");
        AutoIdentityDOID = getIntent().getStringExtra("INTENT_AUTOIDENTITYDOID");
        // Unchecked cast: the caller must put a serializable List<M_Package> under this key.
        selectPackageList = (List<M_Package>)getIntent().getSerializableExtra("INTENT_SELECT_COMBO");

        chooseComboAdapter = new ChooseComboAdapter(mContext, packageList);
        smoothListView.setAdapter(chooseComboAdapter);

        // The first load always asks for page 1 with an empty name filter.
        sale_package_list(false);
    }

    @Override
    public void initView() {
        smoothListView.setSmoothListViewListener(this);
        // Pull-to-refresh stays off. Load-more starts off, and fillAdapter turns it on only when
        // more pages remain.
        smoothListView.setRefreshEnable(false);
        smoothListView.setLoadMoreEnable(false);
        etSearch.setHint("请输入套餐名称");
    }

    @Override
    public void initListener() {
        // item点击事件
        smoothListView.setOnItemClickListener((parent, view, position, id) -> {
            // position is one ahead of the list index, so the first data row (position 1) reads
            // packageList element 0.
            M_Package m_package = packageList.get(position - 1);

            Intent intent = new Intent(mActivity, SellConfirmComboActivity.class);
            intent.putExtra(INTENT_M_COMBO, m_package);
            // Forwards the current selection under the same key it arrived with.
            intent.putExtra("INTENT_SELECT_COMBO", (Serializable) selectPackageList);
            startActivity(intent);
        });
        // 输入框变化事件
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while the box holds text. Typing itself starts no
                // query.
                if(!"".equals(s.toString())){
                    searchIvDelete.setVisibility(View.VISIBLE);
                }else {
                    searchIvDelete.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
        // 清除
        searchIvDelete.setOnClickListener((v) -> {
            // Clears both the visible text and the stored filter, then reloads page 1 with no
            // filter.
            etSearch.setText("");
            name = "";
            sale_package_list(false);
            searchIvDelete.setVisibility(View.GONE);
        });
        // 搜索
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Copies the typed text into name at the moment of the search action, then reloads
            // from page 1.
            if(actionId == EditorInfo.IME_ACTION_SEARCH){//点击搜索按键后的操作
                name = etSearch.getText().toString();
                sale_package_list(false);
            }
            // Returns true for every editor action, not only search, so each action counts as
            // handled here.
            return true;
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Only the confirm broadcast finishes the screen. A null intent or an empty action is
        // ignored.
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if("BROADCAST_SELL_CONFIRM_COMBO".equals(intent.getAction())) {
                    finish();
                }
            }
        }
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * A fresh query resets page to 1. Load-more increments it first, for example from 2 to 3, so
     * the request asks for the next 20 rows.
     */
    private void sale_package_list(final boolean isLoadMore) {
        if (isLoadMore) {
            page++;
        }else {
            page = 1;
        }
        SaleManageLogic.sale_package_list(mContext, organizeOID, AutoIdentityDOID,
                name, plateNumber, page, 20,
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSucceed(Object o) {
                        APIM_PackageList result = (APIM_PackageList)o;
                        // Hands the returned rows, the server's page count and the load mode to
                        // fillAdapter.
                        fillAdapter(result.getPackageList(), result.getMaxpage(), isLoadMore);
                    }

                    @Override
                    public void onFailed() {
                        // Undoes the load-more increment, for example 3 back to 2, so the next
                        // load-more asks for page 3 again.
                        if (isLoadMore) {
                            page--;
                        }
                        ToastUtil.showNetErrorMessage();
                    }

                    @Override
                    public void onFinish() {
                        // Ends any progress dialog along with the list's refresh and load-more
                        // indicators.
                        dismissPd();
                        smoothListView.stopRefresh();
                        smoothListView.stopLoadMore();
                    }
                });
    }

    /**
     * A null or empty result shows the no-data view and turns load-more off. Otherwise load-more
     * stays on while page < maxPage: page 2 of 3 leaves it on, and page 3 of 3 turns it off.
     */
    private void fillAdapter(List<M_Package> packages, int maxPage, boolean isLoadMore) {
        if (packages != null && packages.size() != 0) {
            rlNoData.setVisibility(View.GONE);
            smoothListView.setVisibility(View.VISIBLE);
            smoothListView.setLoadMoreEnable(page < maxPage);

            chooseComboAdapter.setData(packages, isLoadMore);
        } else {
            rlNoData.setVisibility(View.VISIBLE);
            smoothListView.setVisibility(View.GONE);
            smoothListView.setLoadMoreEnable(false);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh reloads from page 1, and load-more requests the page after the current one.
        sale_package_list(false);
    }

    @Override
    public void onLoadMore() {
        sale_package_list(true);
    }
}
