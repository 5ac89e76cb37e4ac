/*
 * Shows a paged list of sale records for one tab position, one organization and one day, fetched
 * through SaleManageLogic.sale_record_list. lazyLoad, pull-to-refresh, load-more and seven
 * registered broadcasts all call getDataList. That method resets or advances the shared page
 * counter and passes each reply to fillAdapter, which switches between the list and the empty
 * placeholder. Some broadcasts first change the day or the organization, so the next request uses
 * the new filter. Tapping a row opens the sale detail screen for that record's ID.
 */
package com.galremex.automobile.fragment.sell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.sell.SellDetailActivity;
import com.galremex.automobile.adapter.sell.SellAdapter;
import com.galremex.automobile.app.LazyFragment;
import com.galremex.automobile.dao.SaleManageLogic;
import com.galremex.automobile.model.M_Sale;
import com.galremex.automobile.model.apimodel.APIM_SaleList;
import com.galremex.automobile.util.DateUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class MySellInnerFragment extends LazyFragment implements SmoothListView.ISmoothListViewListener {

    public static final String INTENT_APPOINT_ID = "INTENT_APPOINT_ID";

    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView; //我的销售单列表

    private SellAdapter sellAdapter; //我的销售单列表Adapter

    private List<M_Sale> saleList = new ArrayList<>();

    /**
     * Tab position from the "page_position" argument. It is given to the adapter, and plus one it
     * is sent as the request status.
     */
    private int pagePos;
    private String organizeOID; //机构ID
    /**
     * Date filter for requests. Once set it survives later lazyLoad calls. Billing resets it to
     * today, and a calendar broadcast replaces it with its "date" extra.
     */
    private String day;
    private int page = 1; //当前页码

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_sell_head_list, null);
        unbinder = ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void init() {

        initData();
        initView();
        initListener();
        // Registered after the views and listeners are set up. handleReceiver handles every one of
        // these actions.
        registerReceiver(new String[]{
                "BROADCAST_BILLING_SUCCESS", //开单成功广播
                "BROADCAST_SALE_COMMIT_BALANCE_SUCCESS", //销售单提交结算广播
                "BROADCAST_SALE_CHARGE_BACK_SUCCESS", //销售单退单广播
                "BROADCAST_SELL_CALENDAR_LOOK_DETAIL", //销售日历查看详情广播
                "BROADCAST_CHANGE_ORGANIZE", //切换机构广播
                "BROADCAST_SALE_CHANGE_SAVE_SUCCESS", //销售单变更保存成功
                "BROADCAST_SPECIAL_APPLY_SUCCESS", // 特殊申请成功广播
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {

        organizeOID = PreferencesHelper.userManager().getUserInfo().getOrganizeOID();
        pagePos = getArguments().getInt("page_position");
        sellAdapter = new SellAdapter(mContext, saleList, pagePos);
        mSmoothListView.setAdapter(sellAdapter);
    }

    /**
     * 初始化视图
     */
    private void initView() {

        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        mSmoothListView.setLoadMoreEnable(false);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {

        /* 我的销售单点击 列表监听 */
        mSmoothListView.setOnItemClickListener((AdapterView<?> adapterView, View view, int i, long l) -> {
            // The click position minus one gives the index into saleList, so position 1 opens the
            // first record.
            M_Sale sale = saleList.get(i - 1);
            Intent intent = new Intent(mContext, SellDetailActivity.class);
            intent.putExtra("INTENT_SALE_ID", sale.getSaleID());
            startActivity(intent);
        });
    }

    @Override
    protected void lazyLoad() {

        pagePos = getArguments().getInt("page_position");
        // The argument date is used only when no day is set yet. If it is also blank, today's date
        // is used, so requests always carry a day.
        if(StringUtil.isBlank(day)) {
            day = getArguments().getString("day");
        }
        if(StringUtil.isBlank(day)) {
            day = DateUtil.now_yyyy_MM_dd();
        }
        // The first page is fetched only while nothing has been loaded, so a filled list is not
        // reloaded on later lazyLoad calls.
        if (saleList.isEmpty()) {
            getNetWorkInfo();
        }
    }

    private void getNetWorkInfo() {

        getDataList(false);
    }

    /**
     * 销售单列表
     */
    private void getDataList(boolean isMore) {

        // Tab positions start at zero and statuses at one. For example, position 0 requests status
        // 1 and position 2 requests status 3.
        int state = pagePos + 1;
        if (isMore) {
            page++;
        } else {
            page = 1;
        }
        // The page size is fixed at 20. The user ID is read from preferences on each call, while
        // organizeOID and day may have been changed by broadcasts.
        SaleManageLogic.sale_record_list(mContext, PreferencesHelper.userManager().getUserID(),
                organizeOID, state, day, page, 20, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object object) {

                        // The bindings may have been cleared by onDestroyView before the reply
                        // arrives. In that case the result is ignored.
                        if (mSmoothListView == null) return;
                        APIM_SaleList apim_saleList = (APIM_SaleList) object;
                        // This local holds only the fetched page, not the saleList field.
                        List<M_Sale> saleList       = apim_saleList.getSaleList();
                        int maxPage                 = apim_saleList.getMaxpage();
                        fillAdapter(saleList, maxPage, isMore);
                    }

                    @Override
                    public void onFailed() {

                        // Rolls back the advance made for load-more, for example from 4 to 3, so a
                        // retry requests the same page.
                        if (isMore) {
                            page--;
                        }
                        ToastUtil.showNetErrorMessage();
                    }

                    @Override
                    public void onFinish() {

                        // The progress dialog is hidden even when the views are already unbound.
                        // Only the list indicators depend on the bindings.
                        dismissPd();
                        if (mSmoothListView == null) return;
                        mSmoothListView.stopRefresh();
                        mSmoothListView.stopLoadMore();
                    }
                });
    }

    /**
     * 填充我的销售单列表Adapter
     */
    private void fillAdapter(List<M_Sale> list, int maxPage, boolean isMore) {

        // An empty reply hides the list, shows the placeholder and disables load-more.
        if (ListUtils.isEmpty(list)) {
            saleList.clear();
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        } else {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            // Load-more stays enabled only while the current page is below maxPage. For example,
            // page 1 of 1 disables it.
            mSmoothListView.setLoadMoreEnable(page < maxPage);
            sellAdapter.setData(list, isMore);
        }
    }

    @Override
    public void onRefresh() {

        getDataList(false);
    }

    @Override
    public void onLoadMore() {

        getDataList(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the bound views. Callbacks that arrive later test mSmoothListView and return
        // early.
        unbinder.unbind();
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {

        if (intent != null && !StringUtils.isBlank(intent.getAction())) {
            // At most one branch runs for each intent, and each branch reloads from page one. Some
            // branches first update day or organizeOID.
            if ("BROADCAST_BILLING_SUCCESS".equals(intent.getAction())) {

                // A new billing resets the date filter to today, so the reload shows today's
                // records.
                day = DateUtil.now_yyyy_MM_dd();
                getNetWorkInfo();
            } else if ("BROADCAST_SALE_COMMIT_BALANCE_SUCCESS".equals(intent.getAction())) {

                getNetWorkInfo();
            } else if ("BROADCAST_SALE_CHARGE_BACK_SUCCESS".equals(intent.getAction())) {

                getNetWorkInfo();
            } else if ("BROADCAST_SALE_CHANGE_SAVE_SUCCESS".equals(intent.getAction())) {

                getNetWorkInfo();
            } else if ("BROADCAST_SELL_CALENDAR_LOOK_DETAIL".equals(intent.getAction())) {

                // The calendar supplies its own date in the "date" extra. The reload then lists
                // that day.
                day = intent.getStringExtra("date");
                getNetWorkInfo();
            } else if ("BROADCAST_CHANGE_ORGANIZE".equals(intent.getAction())) {

                organizeOID = intent.getStringExtra("organizeID");
                getNetWorkInfo();
            } else if ("BROADCAST_SPECIAL_APPLY_SUCCESS".equals(intent.getAction())) {

                getNetWorkInfo();
            }
        }
    }
}
