/*
 * Shows a searchable, paged list of products for the appointment ID taken from the intent, and
 * sends the tapped product to ConfirmProductActivity along with the selection lists it was given.
 * Every load goes through getDataList, which calls RepairManageLogic and then fillAdapter. The
 * page and name fields are shared between these calls, so a search, a reset and a load-more all
 * work from the same state. Nothing loads while the appointment ID is blank. The screen finishes
 * itself when the confirm-complete broadcast arrives.
 */
package com.galremex.automobile.activity.representative;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.representative.ChooseProductAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.apimodel.APIM_ProductList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 代表 选择商品
 */
public class ChooseProductActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener {
    /**
     * These intent extra keys are shared with the screens this one opens. INTENT_M_PRODUCT and
     * INTENT_PRODUCT_ID carry the tapped product and its ID, and INTENT_FROM is passed on
     * unchanged.
     */
    public static final String INTENT_M_PRODUCT = "INTENT_M_PRODUCT";  //商品
    public static final String INTENT_TYPE = "INTENT_TYPE";
    public static final String INTENT_FROM = "INTENT_FROM";
    public static final String INTENT_PRODUCT_ID = "INTENT_PRODUCT_ID"; //商品id
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;
    @BindView(R.id.search_iv_delete)
    ImageView searchIvDelete;

    private ChooseProductAdapter chooseProductAdapter;
    /**
     * This list is given to ChooseProductAdapter when the adapter is built, and item clicks read
     * products from it by position.
     */
    private List<M_Product> productList = new ArrayList<>();
    /**
     * The three selection lists are overwritten in initData from intent extras. They are only
     * forwarded to ConfirmProductActivity and are never edited here.
     */
    private List<M_Product> selectProductList = new ArrayList<>();
    private List<M_Product> selectOfflineProductList = new ArrayList<>();
    private List<M_Product> selectOnlineProductList = new ArrayList<>();
    /**
     * Holds the last requested page. getDataList sets it to 1 for a fresh query and increments it
     * for load-more, and fillAdapter compares it with maxpage.
     */
    private int page = 1;
    /**
     * The search term sent with every request. It is set on the keyboard search action and cleared
     * by the delete icon.
     */
    String name = "";
    String from;
    String appointID;
    /**
     * When true, mProject is read from the intent and forwarded with the tapped product attached.
     */
    boolean fromProject = false;
    M_Project mProject;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_choose_product);
    }

    @Override
    public void initData() {
        appointID = getIntent().getStringExtra("INTENT_APPOINT_ID");

        // Subscribes to the confirm-complete action that handleReceiver acts on.
        registerReceiver(new String[]{"BROADCAST_CONFIRM_PRODUCT_COMPLETE"});

        from = getIntent().getStringExtra(INTENT_FROM);

        fromProject = getIntent().getBooleanExtra("INTENT_PROJECT_ADD",false);
        if(fromProject){
            mProject = (M_Project) getIntent().getSerializableExtra("INTENT_M_PROJECT");
        }
        // These extras replace the empty initial lists, so a list is null if the caller did not
        // supply that extra.
        selectProductList = (List<M_Product>) getIntent().getSerializableExtra("INTENT_SELECT_PRODUCTS");
        selectOfflineProductList = (List<M_Product>) getIntent().getSerializableExtra("INTENT_SELECT_OFFLINE_PRODUCTS");
        selectOnlineProductList = (List<M_Product>) getIntent().getSerializableExtra("INTENT_SELECT_ONLINE_PRODUCTS");

        chooseProductAdapter = new ChooseProductAdapter(mContext, productList);
        mSmoothListView.setAdapter(chooseProductAdapter);

        // Every request is scoped to the appointment ID, so with a blank ID no load starts and the
        // list stays empty.
        if(!StringUtil.isBlank(appointID)){
            getDataList(false);
        }
    }

    @Override
    public void initView() {
        mSmoothListView.setSmoothListViewListener(this);
        // Pull-to-refresh stays off. Load-more also starts off until fillAdapter sees that more
        // pages remain.
        mSmoothListView.setRefreshEnable(false);
        mSmoothListView.setLoadMoreEnable(false);
        etSearch.setHint("请输入查找货品编号/名称/助记码");
    }

    @Override
    public void initListener() {
        mSmoothListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // position is offset by the list header
                M_Product mProduct = productList.get(i - 1);

                Intent intentConfirm = new Intent(mActivity, ConfirmProductActivity.class);
                intentConfirm.putExtra("INTENT_SELECT_PRODUCTS", (Serializable) selectProductList);
                intentConfirm.putExtra("INTENT_SELECT_OFFLINE_PRODUCTS", (Serializable) selectOfflineProductList);
                intentConfirm.putExtra("INTENT_SELECT_ONLINE_PRODUCTS", (Serializable) selectOnlineProductList);
                intentConfirm.putExtra(INTENT_M_PRODUCT, mProduct);
                intentConfirm.putExtra(INTENT_FROM, from);
                intentConfirm.putExtra("INTENT_APPOINT_ID", appointID);
                intentConfirm.putExtra(INTENT_PRODUCT_ID, mProduct.getProductID());
                if(fromProject){
                    // This local list shadows the productList field, so attaching the tapped
                    // product to the project leaves the displayed rows untouched.
                    List<M_Product> productList = new ArrayList<>();
                    productList.add(mProduct);
                    mProject.setProductList(productList);

                    intentConfirm.putExtra("INTENT_M_PROJECT", mProject);
                    intentConfirm.putExtra("INTENT_PROJECT_ADD",true);
                }
                intentConfirm.putExtra("INTENT_APPOINT_ID", appointID);
                startActivity(intentConfirm);
            }
        });

        // Tapping a row's stock element opens that product's stock list instead of the confirm
        // screen.
        chooseProductAdapter.setOnItemStockClickListener(new ChooseProductAdapter.OnItemStockClickListener() {
            @Override
            public void onItemStockClick(M_Product mProduct) {

                Intent intent = new Intent(mContext, ProductStockListActivity.class);
                intent.putExtra("INTENT_PRODUCT", mProduct);
                intent.putExtra("INTENT_APPOINT_ID", appointID);
                startActivity(intent);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing only shows or hides the delete icon. The query itself runs on the
                // keyboard search action.
                if (!"".equals(charSequence.toString())) {
                    searchIvDelete.setVisibility(View.VISIBLE);
                } else {
                    searchIvDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        searchIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The term is reset before reloading so that the request returns the unfiltered
                // first page.
                etSearch.setText("");
                name = "";
                getDataList(false);
                searchIvDelete.setVisibility(View.GONE);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    name = etSearch.getText().toString();
                    getDataList(false);
                }
                // Returning true consumes every editor action, not only search.
                return true;
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Checks for a missing intent or empty action before matching. Only the confirm-complete
        // action closes this screen.
        if(intent!=null && !TextUtils.isEmpty(intent.getAction())) {
            Log.d(getClass().getName(), "[onReceive] action:" + intent.getAction());
            if("BROADCAST_CONFIRM_PRODUCT_COMPLETE".equals(intent.getAction())){
                finish();
            }
        }
    }

    private void getDataList(boolean isLoadMore) {
        // A new query resets page to 1. A load-more pre-increments it, so page already holds the
        // requested page when fillAdapter compares it with maxpage. A failed load-more steps
        // page back.
        RepairManageLogic.choose_product_list(appointID, name, isLoadMore ? ++page : (page = 1), 20,
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showNoCancelPd();
                    }

                    @Override
                    public void onSucceed(Object result) {
                        APIM_ProductList productList = (APIM_ProductList) result;
                        fillAdapter(productList.getProductList(), productList.getMaxpage(), isLoadMore);
                    }

                    @Override
                    public void onFailed() {
                        if (isLoadMore) {
                            page--;
                        }
                        ToastUtil.showNetErrorMessage();
                    }

                    @Override
                    public void onFinish() {
                        // Stops the list's refresh and load-more indicators and dismisses the
                        // progress dialog opened in onStart.
                        mSmoothListView.stopRefresh();
                        mSmoothListView.stopLoadMore();
                        dismissPd();
                    }
                });
    }

    /**
     * When the page has products, shows the list and hands the rows to the adapter with the
     * isLoadMore flag. Load-more stays on only while page < maxpage. For example, with maxpage 3,
     * pages 1 and 2 enable it, and the load-more that sets page to 3 turns it off.
     */
    private void fillAdapter(List<M_Product> productList, int maxpage, boolean isLoadMore) {
        if (productList != null && productList.size() != 0) {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            mSmoothListView.setLoadMoreEnable(page < maxpage);
            chooseProductAdapter.setData(productList, isLoadMore);
        } else {
            // A null or empty result, including one from a load-more, shows the no-data panel and
            // disables load-more.
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads from page 1 with the current search term.
        getDataList(false);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page; getDataList increments page before sending.
        getDataList(true);
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        // Only the back row is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
