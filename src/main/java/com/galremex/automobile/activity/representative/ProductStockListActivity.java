/*
 * Lists how many units of one product each organization holds in stock, for the appointment and
 * product passed in the intent. initData reads both extras and starts the query. The search button
 * repeats it with the current text of the search box, and each successful reply replaces the
 * list's adapter. The product extra is required, since its id and name are read without a null
 * check.
 */
package com.galremex.automobile.activity.representative;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.app.CommonAdapter;
import com.galremex.automobile.app.CommonViewHolder;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.apimodel.APIM_OtherStockList;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public class ProductStockListActivity extends BaseActivity {
    
    public static final String INTENT_PRODUCT = "INTENT_PRODUCT";
    
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    
    private List<M_Product> productList;
    private M_Product mProduct;
    /**
     * Both start as empty strings; appointID is then replaced by the intent extra, which is null
     * if the caller did not set it.
     */
    private String searchKey = "";
    private String appointID = "";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_product_stock_list);
    }
    
    @Override
    public void initData() {
        // The key is a literal whose text matches PreProjectConfirmActivity.INTENT_APPOINT_ID.
        appointID = getIntent().getStringExtra("INTENT_APPOINT_ID");
        mProduct = (M_Product) getIntent().getSerializableExtra(INTENT_PRODUCT);
        other_productNum_list();
    }
    
    @Override
    public void initView() {
        tvProductName.setText("商品名称：" + mProduct.getProductName());
    }
    
    @Override
    public void initListener() {
        
    }
    
    private void other_productNum_list() {
        // The search text is read at request time, so the first request, made from initData, sends
        // whatever the box holds then.
        searchKey = etSearch.getText().toString();
        RepairManageLogic.other_productNum_list(appointID, mProduct.getProductID(), searchKey, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }
            
            @Override
            public void onSucceed(Object obj) {
                APIM_OtherStockList response = (APIM_OtherStockList) obj;
                productList = response.getOtherList();
                fillAdapter();
            }
            
            // On failure nothing changes, so the list keeps what it showed before.
            @Override
            public void onFailed() {
                
            }
            
            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }
    
    private void fillAdapter() {
        // A null list from the reply is replaced with an empty one before the adapter is built.
        if (productList == null) productList = new ArrayList<>();
        listView.setAdapter(
                new CommonAdapter<M_Product>(mContext, R.layout.item_product_stock, productList) {
                    @Override
                    public void convert(CommonViewHolder holder, M_Product mProduct, int position) {
                        holder.setText(R.id.tv_stock_name, mProduct.getOrganizeName());
                        // The stock quantity is formatted with Convert.getMoneyString, the same
                        // helper used for money amounts.
                        holder.setText(R.id.tv_stock_num, Convert.getMoneyString(mProduct.getProductNum()));
                    }
                }
        );
    }
    
    @OnClick({R.id.ll_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_search:
                other_productNum_list();
                break;
        }
    }
}
