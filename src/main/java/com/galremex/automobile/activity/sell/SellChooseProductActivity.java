/*
 * Lets the user search a list of sale products page by page and pick one to open in
 * SellConfirmProductActivity. The intent extras (plate number, organize and identity IDs, plus the
 * lists of already selected and billed products) are read once in initData and forwarded unchanged
 * to the confirm screen. Every query goes through sale_product_list, which keeps the page counter
 * in step with the result and hands each page to fillAdapter. The screen closes itself when a
 * BROADCAST_SELL_CONFIRM_PRODUCT broadcast arrives.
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
import com.galremex.automobile.adapter.sell.ChooseSellProductAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.SaleManageLogic;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.apimodel.APIM_ProductList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SellChooseProductActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener {

    /**
     * Matches the literal key under which the item click handler puts the tapped product.
     */
    public final static String INTENT_M_PRODUCT = "INTENT_M_PRODUCT";

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView smoothListView;

    /**
     * Built in initData over productList, which the item click handler also reads from.
     */
    private ChooseSellProductAdapter chooseProductAdapter;
    @BindView(R.id.search_iv_delete)
    ImageView searchIvDelete;

    //参数
    private List<M_Product> productList = new ArrayList<>();
    /**
     * Replaced in initData by the intent extra, so it is null when the caller sent no list; it is
     * only passed on, never changed here.
     */
    private List<M_Product> selectProductList = new ArrayList<>();//上级页面，已选中的配件
    private List<M_Product> billProductList = new ArrayList<>();//上级页面，已添加的在售配件
    /**
     * One-based number of the last page requested; reset to 1 by any non-load-more query.
     */
    private int page = 1;
    /**
     * Search keyword sent with every request; it changes only on the keyboard search action or the
     * clear icon, not while typing.
     */
    private String name = "";
    private String plateNumber = "";
    private String organizeOID = "";
    private String AutoIdentityDOID = "";


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_choose_product_sell);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        // Registers for the action that handleReceiver checks, so this picker closes once that
        // broadcast arrives.
        registerReceiver(new String[]{"BROADCAST_SELL_CONFIRM_PRODUCT"});
        plateNumber = getIntent().getStringExtra("INTENT_PLATE_NUMBER");
        organizeOID = getIntent().getStringExtra("INTENT_ORGANIZEOID");
        AutoIdentityDOID = getIntent().getStringExtra("INTENT_AUTOIDENTITYDOID");
        selectProductList = (List<M_Product>) getIntent().getSerializableExtra("INTENT_SELECT_PRODUCTS");

        chooseProductAdapter = new ChooseSellProductAdapter(mContext, productList);
        smoothListView.setAdapter(chooseProductAdapter);

        billProductList = (List<M_Product>) getIntent().getSerializableExtra("INTENT_BILL_PRODUCTS");

        // The first load requests page 1 with an empty keyword.
        sale_product_list(false);
    }

    @Override
    public void initView() {
        smoothListView.setSmoothListViewListener(this);
        // Both gestures start off; fillAdapter turns load more back on when more pages remain.
        smoothListView.setRefreshEnable(false);
        smoothListView.setLoadMoreEnable(false);
        etSearch.setHint("请输入查找货品编号/名称/助记码");
    }

    @Override
    public void initListener() {
        //item点击事件
        smoothListView.setOnItemClickListener((parent, view, position, id) -> {
            // The click position is one ahead of the product index, so position 1 reads
            // productList.get(0).
            M_Product m = productList.get(position - 1);
            Intent intent = new Intent(mActivity, SellConfirmProductActivity.class);
            intent.putExtra("INTENT_ORGANIZEOID", organizeOID);
            intent.putExtra("INTENT_AUTOIDENTITYDOID", AutoIdentityDOID);
            intent.putExtra("INTENT_PLATE_NUMBER", plateNumber);
            intent.putExtra("INTENT_PRODUCT_ID", m.getProductID());
            // The lists are cast so they can go into the intent as Serializable extras.
            intent.putExtra("INTENT_SELECT_PRODUCTS", (Serializable) selectProductList);
            intent.putExtra("INTENT_BILL_PRODUCTS", (Serializable) billProductList);
            intent.putExtra("INTENT_M_PRODUCT", m);
            startActivity(intent);
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the visibility of the clear icon follows the typed text; no query is sent
                // here.
                if (!"".equals(s.toString())) {
                    searchIvDelete.setVisibility(View.VISIBLE);
                } else {
                    searchIvDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Clearing empties both the field and the keyword, then reloads from page 1.
        searchIvDelete.setOnClickListener(v -> {
            etSearch.setText("");
            name = "";
            sale_product_list(false);
            searchIvDelete.setVisibility(View.GONE);
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            //判断点击了搜索按钮
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                name = etSearch.getText().toString();
                sale_product_list(false);
            }
            // Returning true consumes every editor action, including actions other than search.
            return true;
        });
    }


    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // A null intent or one without an action is ignored.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) return;
        if ("BROADCAST_SELL_CONFIRM_PRODUCT".equals(intent.getAction())) {
            finish();
        }
    }

    /**
     * 销售接口
     * 初始化/条件查询货品
     */
    private void sale_product_list(final boolean isLoadMore) {
        // Load more advances the page before sending it, and any other query resets it to 1; with
        // page 2, load more requests page 3, 20 rows per page.
        SaleManageLogic.sale_product_list(mContext, PreferencesHelper.userManager().getUserID(), name, plateNumber, organizeOID, AutoIdentityDOID, isLoadMore ? ++page : (page = 1), 20, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object o) {
                APIM_ProductList model = (APIM_ProductList) o;
                // This local list shadows the field and is passed straight to fillAdapter.
                List<M_Product> productList = model.getProductList();
                fillAdapter(productList, model.getMaxpage(), isLoadMore);
            }

            @Override
            public void onFailed() {
                // Undoes the pre-increment so the next load more asks for the same page again,
                // e.g. 3 drops back to 2.
                if (isLoadMore) page--;
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                // Runs after success or failure, hiding the progress dialog and both list
                // indicators.
                dismissPd();
                smoothListView.stopRefresh();
                smoothListView.stopLoadMore();
            }
        });
    }

    /**
     * 填充adapter
     */
    private void fillAdapter(List<M_Product> mList, int maxPage, boolean isLoadMore) {
        // A null or empty page shows the no-data view in place of the list and turns load more
        // off.
        if (mList == null || mList.size() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
            smoothListView.setVisibility(View.GONE);
            smoothListView.setLoadMoreEnable(false);
        } else {
            rlNoData.setVisibility(View.GONE);
            smoothListView.setVisibility(View.VISIBLE);
            //最大页数,当前页
            smoothListView.setLoadMoreEnable(page < maxPage);
            chooseProductAdapter.setData(mList, isLoadMore);
        }
    }

    @Override
    public void onRefresh() {
        sale_product_list(false);
    }

    @Override
    public void onLoadMore() {
        sale_product_list(true);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
