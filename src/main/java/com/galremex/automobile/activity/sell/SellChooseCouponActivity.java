/*
 * Shows a searchable, pageable list of coupon cards for one sale and opens the confirm screen for
 * the card the user taps. initData reads the plate number, organization id, identity id and
 * already-selected cards from the intent, attaches the adapter and loads page 1. sale_card_list
 * fetches 20 rows per page through SaleManageLogic with a non-cancellable progress dialog, and
 * fillAdapter chooses between the list and the no-data view. Search and clear restart at page 1
 * with the stored name, and load-more advances the page and rolls it back on failure. A
 * BROADCAST_SELL_CONFIRM_COUPON broadcast finishes the screen.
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
import com.galremex.automobile.adapter.sell.ChooseCouponAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.SaleManageLogic;
import com.galremex.automobile.model.M_Card;
import com.galremex.automobile.model.apimodel.APIM_CardList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 开单优惠券列表
 */

public class SellChooseCouponActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.smoothListView)
    SmoothListView smoothListView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.search_iv_delete)
    ImageView searchIvDelete;
    @BindView(R.id.layout_head)
    RelativeLayout layoutHead;

    /**
     * The adapter wraps cardList, which the click handler also reads by position, so the two must
     * stay the same list.
     */
    private ChooseCouponAdapter chooseCouponAdapter;
    private List<M_Card> cardList = new ArrayList<>();
    /**
     * Replaced in initData by the intent's INTENT_SELECT_CARD extra and passed on unchanged when a
     * card is tapped.
     */
    private List<M_Card> selectCardList = new ArrayList<>();

    /**
     * One-based page last requested: 1 for a fresh query, one higher for each load-more.
     */
    private int page = 1;
    /**
     * Filter text sent to the server. It changes only on the search action or the clear button.
     */
    private String name = "";
    private String plateNumber = "";
    private String organizeOID = "";
    /**
     * Read from the launching intent and included in every card query.
     */
    private String AutoIdentityDOID = "";

    /**
     * Extra key for the tapped M_Card when starting SellConfirmCouponActivity.
     */
    public static final String INTENT_M_COUPON = "INTENT_M_COUPON";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_sell_choose_coupon);
    }

    @Override
    public void initData() {
        // Subscribes to the confirm screen's broadcast so that handleReceiver can finish this
        // list.
        String[] actions = new String[]{"BROADCAST_SELL_CONFIRM_COUPON"};
        registerReceiver(actions);
        plateNumber = getIntent().getStringExtra("INTENT_PLATE_NUMBER");
        organizeOID = getIntent().getStringExtra("INTENT_ORGANIZEOID");
        AutoIdentityDOID = getIntent().getStringExtra("INTENT_AUTOIDENTITYDOID");
        // Unchecked cast: the caller must supply a serializable List<M_Card> under this key.
        selectCardList = (List<M_Card>) getIntent().getSerializableExtra("INTENT_SELECT_CARD");

        chooseCouponAdapter = new ChooseCouponAdapter(mContext, cardList);
        smoothListView.setAdapter(chooseCouponAdapter);

        // The initial load is always page 1 with no name filter.
        sale_card_list(false);
    }

    @Override
    public void initView() {
        smoothListView.setSmoothListViewListener(this);
        // Refresh is off, and load-more stays off until fillAdapter finds more pages.
        smoothListView.setRefreshEnable(false);
        smoothListView.setLoadMoreEnable(false);
        etSearch.setHint("请输入卡券名称/助记码");
    }

    @Override
    public void initListener() {
        //item点击事件
        smoothListView.setOnItemClickListener((parent, view, position, id) -> {
            // Subtracts one because row positions start one above the list index, so position 1
            // maps to cardList element 0.
            M_Card card = cardList.get(position - 1);

            Intent intent = new Intent(mActivity, SellConfirmCouponActivity.class);
            intent.putExtra(INTENT_M_COUPON, card);
            // Forwards the selection under the key it arrived with.
            intent.putExtra("INTENT_SELECT_CARD", (Serializable) selectCardList);
            startActivity(intent);
        });
        //输入框变化事件
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only toggles the clear icon and starts no query.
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
        //清除
        searchIvDelete.setOnClickListener((v) -> {
            // Resets the text box and the stored filter together, then requests page 1 unfiltered.
            etSearch.setText("");
            name = "";
            sale_card_list(false);
            searchIvDelete.setVisibility(View.GONE);
        });
        //搜索
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索按键后的操作
                // Takes the box's text as the new filter only when the search key is pressed.
                name = etSearch.getText().toString();
                sale_card_list(false);
            }
            // Every editor action is reported as handled, not just search.
            return true;
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Only the coupon-confirm broadcast finishes the screen. A null intent or an empty action
        // does nothing.
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if ("BROADCAST_SELL_CONFIRM_COUPON".equals(intent.getAction())) {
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
     * For example, load-more from page 1 asks for page 2, while any fresh query asks for page 1.
     */
    private void sale_card_list(final boolean isLoadMore) {
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }

        // Arguments are passed in a different order from the package query (name and plate before
        // the identity id), so keep this order matched to SaleManageLogic.sale_card_list.
        SaleManageLogic.sale_card_list(mContext, organizeOID, name, plateNumber, AutoIdentityDOID, page, 20,
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        // The user cannot dismiss this dialog, and onFinish closes it.
                        showNoCancelPd();
                    }

                    @Override
                    public void onSucceed(Object o) {
                        APIM_CardList result = (APIM_CardList) o;
                        fillAdapter(result.getCardList(), result.getMaxpage(), isLoadMore);
                    }

                    @Override
                    public void onFailed() {
                        ToastUtil.showNetErrorMessage();
                        // Rolls back a failed load-more so the same page is requested on the next
                        // attempt, for example 2 back to 1 so a retry asks for 2.
                        if (isLoadMore) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Clears the dialog and both list indicators for the request.
                        dismissPd();
                        smoothListView.stopRefresh();
                        smoothListView.stopLoadMore();
                    }
                });
    }

    /**
     * Null or empty coupons show the no-data view with load-more off. Otherwise load-more is on
     * while page < maxPage, for example on at page 1 of 2 and off at page 2 of 2.
     */
    private void fillAdapter(List<M_Card> coupons, int maxPage, boolean isLoadMore) {
        if (coupons != null && coupons.size() != 0) {
            rlNoData.setVisibility(View.GONE);
            smoothListView.setVisibility(View.VISIBLE);
            smoothListView.setLoadMoreEnable(page < maxPage);

            chooseCouponAdapter.setData(coupons, isLoadMore);
        } else {
            rlNoData.setVisibility(View.VISIBLE);
            smoothListView.setVisibility(View.GONE);
            smoothListView.setLoadMoreEnable(false);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh starts from page 1, and load-more asks for the next page.
        sale_card_list(false);
    }

    @Override
    public void onLoadMore() {
        sale_card_list(true);
    }
}
