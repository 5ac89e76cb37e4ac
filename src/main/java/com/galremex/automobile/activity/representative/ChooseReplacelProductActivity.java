/*
 * Lets the user pick a replacement for a given product within an appointment, and returns the pick
 * to the calling screen. initData reads the appointment ID and the original product from the
 * intent and loads page 1. get_replace_productList then sends these, with the current search name
 * and page, to RepairManageLogic, and fillAdapter puts the result into the SmoothListView. The
 * fields name and page are shared by the search box, pull-to-refresh and load-more, so each new
 * request reuses the last submitted search term. Tapping a row sends that product back under the
 * key replaceProduct with RESULT_OK and closes the screen.
 */
package com.galremex.automobile.activity.representative;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.representative.ChooseProductAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.apimodel.APIM_ProductList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class ChooseReplacelProductActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_iv_delete)
    ImageView searchIvDelete;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView ListView;

    private ChooseProductAdapter mAdapter;

    /**
     * Intent extra keys a caller uses to pass the product being replaced and the appointment ID.
     */
    public final static String INTENT_M_PRODUCT = "INTENT_M_PRODUCT";
    public final static String INTENT_APPOINT_ID = "INTENT_APPOINT_ID";
    /**
     * Read once in initData and sent with every request; product must be non-null before any
     * fetch, because its IDs are read in get_replace_productList.
     */
    private String appointID;
    private M_Product product;
    /**
     * Search term last submitted through the keyboard search action; empty means no filter.
     */
    private String name = "";
    /**
     * 1-based page of the most recent request; reset to 1 on every non-load-more fetch.
     */
    private int page = 1;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_choose_product);
    }

    @Override
    public void initData() {
        appointID = getIntent().getStringExtra(INTENT_APPOINT_ID);
        product = (M_Product) getIntent().getSerializableExtra(INTENT_M_PRODUCT);

        mAdapter = new ChooseProductAdapter(mContext, new ArrayList<M_Product>());
        ListView.setAdapter(mAdapter);

        get_replace_productList(false);
    }

    @Override
    public void initView() {
        etSearch.setHint("请输入查找货品编号/名称/助记码");
    }

    @Override
    public void initListener() {
        ListView.setSmoothListViewListener(this);
        ListView.setRefreshEnable(true);
        // Load-more stays off until fillAdapter learns from a response whether more pages exist.
        ListView.setLoadMoreEnable(false);

        ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list has a header row, so positions are offset by one
                M_Product product = mAdapter.getItem(position - 1);

                Intent intent = new Intent();
                // The caller reads the chosen product under this exact key.
                intent.putExtra("replaceProduct", product);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear icon is shown only while the box holds text.
                if (!"".equals(s.toString())) {
                    searchIvDelete.setVisibility(View.VISIBLE);
                } else {
                    searchIvDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchIvDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                etSearch.setText("");
                name = "";
                get_replace_productList(false);
                searchIvDelete.setVisibility(View.GONE);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The term is stored only when the search action fires, so typing alone does
                    // not filter the list.
                    name = etSearch.getText().toString();
                    get_replace_productList(false);
                }
                // Returning true consumes every editor action, not only search.
                return true;
            }
        });
    }

    /**
     * 获取替换货品列表
     *
     * @param isLoadMore 是否加载更多
     */
    private void get_replace_productList(final boolean isLoadMore) {

        // The page argument either advances or resets the shared counter before the call. For
        // example, with page at 2, load-more requests page 3 and leaves page at 3, while a refresh
        // or search sets page to 1 and requests page 1.
        RepairManageLogic.get_replace_productList(appointID, product.getVirtualProductGuid(), product.getVirtualProductID(), product.getVirtualProductKindID(), name, isLoadMore ? ++page : (page = 1), new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object result) {

                APIM_ProductList pro = (APIM_ProductList) result;

                // Each product's user price starts as its product money before the list is shown.
                for (M_Product product : pro.getProductList()) {
                    product.setUserPrice(product.getProductMoney());
                }

                fillAdapter(pro.getProductList(), pro.getMaxpage(), isLoadMore);
            }

            @Override
            public void onFailed() {
                // Undoes the increment made for a failed load-more. With page at 3 after a failed
                // request, it drops back to 2, so the next load-more asks for page 3 again.
                if (isLoadMore) {
                    page--;
                }
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                // Both indicators are stopped whichever action started the request, on success and
                // on failure alike.
                dismissPd();
                ListView.stopRefresh();
                ListView.stopLoadMore();
            }
        });
    }

    /**
     * An empty result shows the no-data view, empties the adapter and turns load-more off.
     * Otherwise load-more stays on only while pages remain: with maxPage 3, page 1 or 2 keeps it
     * on and page 3 turns it off. The isLoadMore flag is passed on to the adapter with the new
     * rows.
     */
    private void fillAdapter(List<M_Product> productList, int maxPage, boolean isLoadMore) {

        if (ListUtils.isEmpty(productList)) {
            rlNoData.setVisibility(View.VISIBLE);
            ListView.setVisibility(View.GONE);
            mAdapter.setData(new ArrayList<M_Product>());
            ListView.setLoadMoreEnable(false);
        } else {
            rlNoData.setVisibility(View.GONE);
            ListView.setVisibility(View.VISIBLE);
            ListView.setLoadMoreEnable(page < maxPage);
            mAdapter.setData(productList, isLoadMore);
        }
    }

    /**
     * Finishing here sets no result, so the caller gets Android's default RESULT_CANCELED.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        get_replace_productList(false);
    }

    @Override
    public void onLoadMore() {
        get_replace_productList(true);
    }
}
