/*
 * Shows a list of products for one project so one can be swapped for another. The product list,
 * project id and a view-only flag arrive as intent extras. initData checks whether any product is
 * already selected and gives that result, the project id and the view-only flag to the adapter
 * before attaching it.
 */
package com.galremex.automobile.activity.representative;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.ReplaceProductAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.model.M_Product;

import java.util.ArrayList;
import java.util.List;

public class ReplaceProductActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.listView)
    ListView listView;

    private ReplaceProductAdapter replaceProductAdapter;
    /**
     * Replaced in initData by the list from the intent, so the empty starting list is never shown.
     */
    public List<M_Product> productList = new ArrayList<>();
    public String projectID;
    private boolean justLook;
    /**
     * Intent extra key for the view-only flag; a missing extra means false.
     */
    public static final String INTENT_JUST_LOOK = "INTENT_JUST_LOOK";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_replace_product);
    }

    @Override
    public void initData() {
        // The caller must supply a serializable list under "productList"; size() is called on it
        // right below, so a missing extra means a null list there.
        productList = (List<M_Product>) getIntent().getSerializableExtra("productList");
        projectID = getIntent().getStringExtra("projectID");
        justLook = getIntent().getBooleanExtra(INTENT_JUST_LOOK,false);

        // The scan stops at the first selected item; for example, with products [unselected,
        // selected, unselected] it sets the flag at i = 1 and stops.
        boolean isFlag = false;
        for(int i = 0;i < productList.size();i++){
            if(productList.get(i).isSelect()){
                isFlag = true;
                break;
            }
        }

        replaceProductAdapter = new ReplaceProductAdapter(mContext,productList);
        // The project id and both flags must be set before setAdapter, so the first rows drawn
        // already use them.
        replaceProductAdapter.setProjectID(projectID);
        // 是否已有选中的货品
        replaceProductAdapter.setFlag(isFlag);
        //是否仅查看
        replaceProductAdapter.setJustLook(justLook);
        listView.setAdapter(replaceProductAdapter);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("更换货品");
    }

    @Override
    public void initListener() {

    }

    /**
     * The binding calls this with no view argument, since ll_back is its only click target.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
