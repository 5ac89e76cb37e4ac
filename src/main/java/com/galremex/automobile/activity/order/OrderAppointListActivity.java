/*
 * Shows one day's appointment orders for the signed-in user's organization in a pull-to-refresh
 * list, optionally filtered by plate number. initData sets the day to today and the organization
 * from stored user info, attaches the adapter and makes the first request. Every reload goes
 * through getOrderListData, which sends day, plate filter, organization and page to
 * OnlineOrderManageLogic; on success it rewrites the total line and hands the rows to fillAdapter.
 * Searching, clearing the search, refresh and two broadcasts all reload page 1, and only
 * onLoadMore asks for the next page. The fields day, plateNumber, organizeID and page are shared
 * state read by every request.
 */
package com.galremex.automobile.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.WorkCalendarActivity;
import com.galremex.automobile.adapter.order.OrderAppointAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.OnlineOrderManageLogic;
import com.galremex.automobile.model.M_Order;
import com.galremex.automobile.model.apimodel.APIM_OrderList;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.DateTimeUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.RxTextTool;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.view.HeaderChangeOrgView;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约单列表
 */
public class OrderAppointListActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener{

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.ll_org_container)
    LinearLayout llOrgContainer;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_iv_delete)
    ImageView ivDelete;
    @BindView(R.id.list_view)
    SmoothListView mSmoothListView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_num)
    TextView tvNum;

    private OrderAppointAdapter orderAppointAdapter;

    /**
     * Empty means no plate filter; it is kept so that refresh, load-more and broadcasts repeat the
     * last search.
     */
    private String plateNumber   = "";//查询
    /**
     * Set to today in initData and replaced by the "date" extra of a calendar broadcast; initView
     * shows it as the title, so it must be set before initView runs.
     */
    private String day;//日期
    private String organizeID;

    private List<M_Order> orderList = new ArrayList<>();

    private HeaderChangeOrgView headerChangeOrgView; // 组织机构筛选条件头布局

    /**
     * Last page requested: reset to 1 by every reload, raised by load-more and compared with
     * maxPage in fillAdapter.
     */
    private int page = 1;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_appoint_order_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

        day = DateTimeUtil.getCurrentDate();
        organizeID = PreferencesHelper.userManager().getUserInfo().getOrganizeOID();

        orderAppointAdapter = new OrderAppointAdapter(mContext, orderList);
        mSmoothListView.setAdapter(orderAppointAdapter);

        getOrderListData(plateNumber, false);

        // 注册本地广播
        registerReceiver(new String[]{
                "BROADCAST_ORDER_CALENDAR_LOOK_DETAIL",
                "BROADCAST_REFRESH_ONLINE_ORDER"});

    }

    @Override
    public void initView() {

        lhTvTitle.setText(day);
        Drawable drawableRight = getResources().getDrawable(R.mipmap.arrow_down);
        lhTvTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableRight,null);
        lhTvTitle.setCompoundDrawablePadding(6);

        // The total starts at 0 and is rewritten by each successful response.
        RxTextTool.getBuilder("", mContext)
                .append("总计")
                .setForegroundColor(ColorUtil.getColor(R.color.font_black_222))
                .append(" "+0)
                .setForegroundColor(ColorUtil.getColor(R.color.theme_orange))
                .append(" 人")
                .setForegroundColor(ColorUtil.getColor(R.color.font_black_222))
                .into(tvNum);

        // 设置下拉监听，上提监听
        mSmoothListView.setSmoothListViewListener(this);
        // 设置是否在下拉刷新
        mSmoothListView.setRefreshEnable(true);
        // 设置是否在加载更多
        mSmoothListView.setLoadMoreEnable(false);
    }

    @Override
    public void initListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action runs a query, but returning true consumes every
                // editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    plateNumber = etSearch.getText().toString();
                    getOrderListData(plateNumber, false);
                }
                return true;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing only reveals the delete icon without querying; emptying the field resets
                // the filter and reloads the unfiltered list.
                if(!"".equals(s.toString())){
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                    plateNumber = "";
                    getOrderListData(plateNumber, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSmoothListView.setOnItemClickListener((parent, view, position, id) -> {
            // 列表带有下拉刷新头部，位置需减一
            M_Order order = (M_Order) orderAppointAdapter.getData().get(position - 1);
            // The order itself is passed, plus a flag marking that the detail screen was opened
            // from this list.
            Intent intent = new Intent(mContext, OnlineOrderDetailActivity.class);
            intent.putExtra(OnlineOrderDetailActivity.INTENT_ORDER, order);
            intent.putExtra(OnlineOrderDetailActivity.INTENT_FROM_APPOINT, true);
            startActivity(intent);
        });
    }

    /**
     * 预约单列表
     * @param plateNumber 车牌号
     * @param isLoadMore 是否加载更多
     */
    private void getOrderListData(String plateNumber, boolean isLoadMore){
        // A load-more request asks for the page after the current one; anything else restarts at
        // page 1. The page counter moves forward before the request; a failed load-more steps it
        // back.
        int pageNo = isLoadMore ? page + 1 : 1 ;
        // Example: with page at 2, load-more requests and stores 3; if that request fails,
        // onFailed steps page back to 2.
        page = pageNo;

        OnlineOrderManageLogic.onlineOrder_appoint_list(day, plateNumber, organizeID, pageNo, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the progress dialog and both list spinners are
                // always cleared.
                dismissPd();
                mSmoothListView.stopLoadMore();
                mSmoothListView.stopRefresh();
            }

            @Override
            public void onSucceed(Object result) {
                APIM_OrderList apim_orderList = (APIM_OrderList) result;
                // The field then holds only this response's rows, not the accumulated list;
                // isLoadMore is passed to the adapter alongside them.
                orderList = apim_orderList.getAppointOrderList();

                // The server's total count is shown as the number of people, independent of which
                // page arrived.
                int personCount = apim_orderList.getTotalCount();

                RxTextTool.getBuilder("", OrderAppointListActivity.this.mContext)
                        .append("总计")
                        .setForegroundColor(ColorUtil.getColor(R.color.font_black_222))
                        .append(" "+personCount)
                        .setForegroundColor(ColorUtil.getColor(R.color.theme_orange))
                        .append(" 人")
                        .setForegroundColor(ColorUtil.getColor(R.color.font_black_222))
                        .into(tvNum);

                fillAdapter(orderList, apim_orderList.getMaxpage(), isLoadMore);
            }

            @Override
            public void onFailed() {

                // A failed reload leaves page at 1 and the earlier rows on screen.
                if (isLoadMore) {
                    page--;
                }
            }
        });
    }

    private void fillAdapter(List<M_Order> list, int maxPage, boolean isLoadMore){
        // A null or empty response, including one for a load-more page, hides the list and shows
        // the no-data view.
        if(list != null && list.size() != 0){
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            // Example: page 2 with maxPage 3 enables load-more; page 3 with maxPage 3 disables it.
            mSmoothListView.setLoadMoreEnable(page < maxPage);
            orderAppointAdapter.setData(list, isLoadMore);
        } else {
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Broadcasts without an action are ignored.
        if (intent == null || StringUtils.isBlank(intent.getAction()))
            return;
        if("BROADCAST_ORDER_CALENDAR_LOOK_DETAIL".equals(intent.getAction())){
            // The new day is shown in the title, and the progress dialog opened here is closed in
            // onFinish.
            day = intent.getStringExtra("date");
            lhTvTitle.setText(day);
            showPd();

            getOrderListData(plateNumber, false);
        }
        // A separate check, not else-if, so each action is matched on its own.
        if("BROADCAST_REFRESH_ONLINE_ORDER".equals(intent.getAction())){
            getOrderListData(plateNumber, false);
        }

    }

    @OnClick({R.id.ll_back, R.id.tv_button, R.id.search_iv_delete, R.id.lh_tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_button:
                Intent intent = new Intent(mContext, AllOnlineOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.search_iv_delete:
                etSearch.setText("");
                // Reads back the now-empty text; setText("") has also fired the text watcher,
                // which reloads with an empty filter too.
                plateNumber = etSearch.getText().toString();
                getOrderListData(plateNumber, false);
                break;
            case R.id.lh_tv_title:
                Intent intent1 = new Intent(mContext, WorkCalendarActivity.class);
                // The date currently in the title is sent as INTENT_DATE.
                intent1.putExtra("INTENT_DATE", lhTvTitle.getText().toString());
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-down always restarts at page 1 with the current day and filter.
        getOrderListData(plateNumber, false);
    }

    @Override
    public void onLoadMore() {
        getOrderListData(plateNumber, true);
    }
}
