/*
 * Shows the appointments for one work-calendar date, passed in through INTENT_DATE, loading them
 * page by page from RepairManageLogic.work_calendar_appoint_list with the search box text as a
 * filter. initData reads the date, attaches an empty adapter, registers for
 * BROADCAST_RECEIVE_SUCCESS and makes the first request. Pull-to-refresh, search and that
 * broadcast all reload from page 1, and load-more asks for the next page. The shared page field
 * moves forward before each request and steps back when a load-more fails. Tapping a row opens an
 * online order detail or an offline appointment detail, depending on the row's online flag.
 */
package com.galremex.automobile.activity.calendar;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.order.OnlineOrderDetailActivity;
import com.galremex.automobile.adapter.calendar.LookAppointAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Appoint;
import com.galremex.automobile.model.M_Order;
import com.galremex.automobile.model.apimodel.APIM_AppointList;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SearchView;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作日历-查看预约
 */
public class LookAppointActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener {
    /**
     * Intent extra key for the date string; initData reads it and every list request sends it.
     */
    public static final String INTENT_DATE = "INTENT_DATE";

    @BindView(R.id.lh_tv_title) TextView lhTvTitle;
    @BindView(R.id.searchView) SearchView searchView;
    @BindView(R.id.tv_num) TextView tvNum;
    @BindView(R.id.smoothListView) SmoothListView smoothListView;
    @BindView(R.id.tv_nodata) TextView tvNodata;
    @BindView(R.id.rl_no_data) RelativeLayout rlNoData;

    /**
     * Sent unchanged with each list request as the date filter.
     */
    private String day;//查看的工作日历日期

    private LookAppointAdapter mAdapter;
    /**
     * Page last requested. A fresh load sets it to 1, a load-more adds one, and a failed load-more
     * takes that one back.
     */
    private int page = 1;//当前页（从第一页开始）

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_work_calendar);
    }

    @Override
    public void initView() {
        lhTvTitle.setText(day);//标题显示日期
        searchView.setBgColor(ColorUtil.getColor(R.color.font_black_1D1D26_trans30));
        searchView.setTvCancelVisible(View.GONE);
    }

    @Override
    public void initData() {
        day = getIntent().getStringExtra(INTENT_DATE);
        // The adapter starts empty; fillAdapter later replaces or appends rows through setData.
        mAdapter = new LookAppointAdapter(mContext, new ArrayList<M_Appoint>());
        smoothListView.setAdapter(mAdapter);
        // Registering this action sends matching broadcasts to handleReceiver, which refreshes the
        // list.
        registerReceiver(new String[]{"BROADCAST_RECEIVE_SUCCESS"});

        // The progress dialog shown here is dismissed in the request's onFinish callback.
        showPd();
        work_calendar_appoint_list(false);
    }

    @Override
    public void initListener() {
        //下拉刷新
        smoothListView.setSmoothListViewListener(this);
        smoothListView.setRefreshEnable(true);
        // Load-more starts off; only fillAdapter turns it on, once a page has arrived and more
        // pages remain.
        smoothListView.setLoadMoreEnable(false);
        //条目点击事件
        smoothListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                i = i - 1;//列表有一个header导致序号偏移
                // After the shift, a tap on list position 1 reads adapter item 0.
                M_Appoint appoint = mAdapter.getItem(i);//显示的数据
                // An online flag of 1 opens the order detail; any other value is treated as an
                // offline appointment.
                if (appoint.getIsOnline() == 1) {//线上预约
                    // Only the order ID is filled in, so the detail screen gets an otherwise empty
                    // M_Order as its order extra.
                    M_Order order = new M_Order();
                    order.setOrderID(appoint.getOrderID());
                    Intent intent = new Intent(mContext, OnlineOrderDetailActivity.class);
                    intent.putExtra(OnlineOrderDetailActivity.INTENT_FROM_SEARCH, true);
                    intent.putExtra(OnlineOrderDetailActivity.INTENT_ORDER, order);
                    intent.putExtra("INTENT_ORGANIZE_ID", PreferencesHelper.userManager().getChangedOrgID());//切换组织后的组织ID
                    startActivity(intent);
                } else {//线下预约
                    Intent intent = new Intent(mContext, OfflineAppointDetailActivity.class);
                    // The offline detail screen is keyed by appointment ID and also receives the
                    // current order state.
                    intent.putExtra("INTENT_APPOINT_ID", appoint.getAppointID());
                    intent.putExtra("INTENT_ORDER_STATE", appoint.getOrderState());
                    intent.putExtra("INTENT_ORGANIZE_ID", PreferencesHelper.userManager().getChangedOrgID());//切换组织后的组织ID
                    startActivity(intent);
                }
            }
        });

        //搜索框点击事件
        searchView.setOnThinkingClickListener(new SearchView.OnThinkingClickListener() {
            @Override
            public void onThinkingClick(String string) {
                // Any search restarts from page 1 with the current search text.
                work_calendar_appoint_list(false);
            }
        });
    }

    /**
     * Both the title and the back area close the screen.
     */
    @OnClick({R.id.lh_tv_title, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lh_tv_title:
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * 工作日历中预约列表
     */
    private void work_calendar_appoint_list(final boolean isLoadMore) {
        // Example: with page at 2, a load-more requests page 3, while a refresh or search requests
        // page 1.
        page = isLoadMore ? page + 1 : 1;// 加载更多时页码加一，否则从第一页开始
        RepairManageLogic.work_calendar_appoint_list(mContext, day, searchView.getStrSearch(), page, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object data) {
                APIM_AppointList list = (APIM_AppointList) data;
                // The count label shows the server's total, not the number of rows loaded so far.
                tvNum.setText(list.getTotalCount() + "");//总共条数
                fillAdapter(list.getAppointOrderList(), list.getMaxpage(), isLoadMore);
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
                if (isLoadMore) {
                    // Example: a failed request for page 3 sets page back to 2, so the next
                    // load-more asks for page 3 again.
                    page--;//加载更多失败时页码恢复
                }
            }

            @Override
            public void onFinish() {
                //停止加载
                smoothListView.stopRefresh();
                smoothListView.stopLoadMore();
                dismissPd();
            }
        });
    }

    /**
     * Switches between the list and the no-data panel, decides whether more pages can load, and
     * hands rows to the adapter to replace or append according to isLoadMore.
     */
    private void fillAdapter(List<M_Appoint> list, int maxpage, boolean isLoadMore) {
        // An empty result hides the list and turns off load-more without touching the rows the
        // adapter already holds.
        if (ListUtils.isEmpty(list)) {//没有数据
            rlNoData.setVisibility(View.VISIBLE);
            smoothListView.setVisibility(View.GONE);
            smoothListView.setLoadMoreEnable(false);
        } else {//有数据
            rlNoData.setVisibility(View.GONE);
            smoothListView.setVisibility(View.VISIBLE);
            // Load-more stays on only while page is below maxpage: page 2 of 3 turns it on, page 3
            // of 3 turns it off.
            smoothListView.setLoadMoreEnable(page >= maxpage ? false : true);
            mAdapter.setData(list, isLoadMore);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1.
        work_calendar_appoint_list(false);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the one last loaded.
        work_calendar_appoint_list(true);
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Broadcasts with no action are ignored; only BROADCAST_RECEIVE_SUCCESS causes a refresh.
        if (intent != null && !StringUtils.isBlank(intent.getAction())) {
            String action = intent.getAction();
            switch (action){
                case "BROADCAST_RECEIVE_SUCCESS":
                    onRefresh();
                    break;
            }
        }
    }
}
