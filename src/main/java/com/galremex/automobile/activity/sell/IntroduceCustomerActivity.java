/*
 * Shows a searchable, paged list of traders and hands back the one the user taps: the tap sends it
 * as an event through EventBusUtil and closes the screen. The search text lives in name. Typing,
 * clearing the box, the delete icon and the keyboard search key each restart the query at page 1,
 * while the list's load-more callback asks for the next page. introduce_trader_list sends the
 * request, and fillAdapter chooses between the list and the no-data view and decides whether more
 * pages may load. Refresh stays disabled, and load-more stays off until a result reports more
 * pages.
 */
package com.galremex.automobile.activity.sell;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.sell.IntroduceCustomerAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.SaleManageLogic;
import com.galremex.automobile.model.EventBusEvent;
import com.galremex.automobile.model.M_Trader;
import com.galremex.automobile.model.apimodel.APIM_TraderList;
import com.galremex.automobile.util.EventBusUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class IntroduceCustomerActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener{
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_iv_delete)
    ImageView searchIvDelete;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    @BindView(R.id.smoothListView)
    SmoothListView smoothListView;

    /**
     * Given the traderList field in initData; fillAdapter passes later results to it through
     * setData.
     */
    IntroduceCustomerAdapter introduceCustomerAdapter;

    /**
     * Sent with every request; it holds the empty string when nothing is typed.
     */
    String name = "";
    /**
     * 1-based page of the latest request; every request that is not a load-more resets it to 1.
     */
    int page = 1;
    List<M_Trader> traderList = new ArrayList<>();

    /**
     * You should override this method to set your own contentView
     */
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_introduce_customer);
    }

    /**
     * initialize your own data after setContentView(), avoid to call findViewById() here
     * <p>
     * 数据初始化
     */
    @Override
    public void initData() {
        // The adapter is created before the first request, so fillAdapter has one to fill when the
        // result arrives.
        introduceCustomerAdapter = new IntroduceCustomerAdapter(mContext, traderList);
        smoothListView.setAdapter(introduceCustomerAdapter);
        introduce_trader_list(false);
    }

    /**
     * find your own views by calling findViewById
     * <p>
     * 绑定控件
     */
    @Override
    public void initView() {
        lhTvTitle.setText("客户信息");

        smoothListView.setSmoothListViewListener(this);
        // Both start off; fillAdapter turns load-more on only when a result reports more pages.
        smoothListView.setRefreshEnable(false);
        smoothListView.setLoadMoreEnable(false);
    }

    /**
     * your own logic, such as setOnClickListener
     * <p>
     * 设置监听器和一些其他操作
     */
    @Override
    public void initListener() {

        smoothListView.setOnItemClickListener((adapterView, view, i, l) -> {
            // The clicked position is shifted down by one before indexing traderList, so position
            // 1 selects the first trader.
            M_Trader trader = traderList.get(i-1);
            // Sends the chosen trader as an event to whatever is subscribed, then closes this
            // screen.
            EventBusUtil.sendEvent(new EventBusEvent<>(trader));
            finish();
        });

        //监听输入框文本
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change runs a fresh page-1 search, so typing "ab" sends one request
                // for "a" and another for "ab".
                if (!"".equals(s.toString())) {

                    searchIvDelete.setVisibility(View.VISIBLE);
                    name = s.toString();
                    introduce_trader_list(false);
                } else {

                    // Hides both the list and the no-data view until the result for the empty
                    // search arrives and fillAdapter shows one of them.
                    name = "";
                    rlNoData.setVisibility(View.GONE);
                    smoothListView.setVisibility(View.GONE);
                    searchIvDelete.setVisibility(View.GONE);
                    introduce_trader_list(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Resets the box and the view state the same way an emptied text change does, then reloads
        // page 1.
        searchIvDelete.setOnClickListener(view -> {

            etSearch.setText("");
            name = "";
            rlNoData.setVisibility(View.GONE);
            smoothListView.setVisibility(View.GONE);
            searchIvDelete.setVisibility(View.GONE);
            introduce_trader_list(false);
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the search key updates name and reloads; every action is reported as
                // handled because true is always returned.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索按钮

                    name = etSearch.getText().toString();
                    introduce_trader_list(false);
                }
                return true;
            }
        });
    }

    /**
     * 介绍客户列表
     * @Param: [isLoadMore]
     **/
    private void introduce_trader_list(boolean isLoadMore) {
        // On load-more the page advances before the request is sent. Example: page 2 becomes 3,
        // and a failure steps it back to 2.
        page = isLoadMore ? page + 1 : 1;
        SaleManageLogic.introduce_trader_list(mContext, name, page, 20, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object object) {

                APIM_TraderList trader = (APIM_TraderList) object;
                // Maxpage from the response tells fillAdapter whether another page exists.
                fillAdapter(trader.getTraderList(), trader.getMaxpage(), isLoadMore);

            }

            @Override
            public void onFailed() {

                // Only a load-more request moved page forward, so only that case steps it back.
                if (isLoadMore) {
                    page--;
                }
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {

                // onFinish runs after success and failure alike, hiding the loading dialog and
                // ending any refresh or load-more animation.
                dismissPd();
                smoothListView.stopRefresh();
                smoothListView.stopLoadMore();
            }
        });
    }


    /**
     * 填充adapter
     * @Param: [traderList, totalPages, isLoadMore]
     **/
    private void fillAdapter(List<M_Trader> traderList, int totalPages, boolean isLoadMore) {
        // traderList here is the parameter, which shadows the field of the same name.
        if (traderList != null && traderList.size() != 0) {
            rlNoData.setVisibility(View.GONE);
            smoothListView.setVisibility(View.VISIBLE);

            // Load-more stays on while pages remain: page 1 of 3 enables it, page 3 of 3 disables
            // it.
            smoothListView.setLoadMoreEnable(page < totalPages ? true :false);

            introduceCustomerAdapter.setData(traderList, isLoadMore);
        } else {

            // A null or empty result, even on load-more, hides the whole list and shows the
            // no-data view.
            rlNoData.setVisibility(View.VISIBLE);
            smoothListView.setVisibility(View.GONE);
            smoothListView.setLoadMoreEnable(false);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 with the current search text.
        introduce_trader_list(false);
    }

    @Override
    public void onLoadMore() {

        introduce_trader_list(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the back-row click after the base class's onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_back:
                finish();
                break;
        }
    }
}
