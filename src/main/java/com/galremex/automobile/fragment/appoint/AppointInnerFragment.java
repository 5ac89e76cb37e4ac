/*
 * Shows one tab of appointment records in a pull-to-refresh list, fetched page by page from the
 * server for the current user and organization. Setup runs through init, which builds the adapter
 * over a shared list, turns on refresh and registers four broadcasts. lazyLoad then reads the tab
 * type and launch kind from the arguments and fetches the first page only while the list is empty.
 * Refresh, load-more and every handled broadcast all end in appointment_record_list, whose success
 * callback hands the page to fillAdapter. The page counter, organization ID and day are fields
 * that these paths share and overwrite.
 */
package com.galremex.automobile.fragment.appoint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.appoint.AppointDetailActivity;
import com.galremex.automobile.adapter.appoint.AppointAdapter;
import com.galremex.automobile.app.LazyFragment;
import com.galremex.automobile.dao.AppointManageLogic;
import com.galremex.automobile.model.M_Appoint;
import com.galremex.automobile.model.apimodel.APIM_AppointList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约数据
 */

public class AppointInnerFragment extends LazyFragment implements SmoothListView.ISmoothListViewListener {


    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound view fields.
     */
    Unbinder unbinder;

    /**
     * Backing list handed to the adapter at construction; fillAdapter clears it when a response
     * comes back empty.
     */
    private List<M_Appoint> appointList = new ArrayList<>();//预约单数据集合

    private AppointAdapter appointAdapter;

    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;

    private int type;// 类型（主要用来区分当前是什么页面的数据（根据用户点击相应的头部））

    /**
     * Last page requested. A refresh resets it to 1 and each load-more advances it, so the first
     * request always asks for page 1.
     */
    private int page = 1;

    private String organizeOID;// 机构ID
    private String day = "";// 具体时间（只有当从日历页面跳转进来才会有值）
    private int kind = 1;//1：正常  2：日历跳转过来

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_appoint_head_list, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void init(){
        // initData must run first: it creates and attaches the adapter, and the click listener
        // added later reads items from that adapter.
        initData();
        initView();
        initListener();

        // These broadcasts come back through handleReceiver, where each one re-reads the arguments
        // and refetches.
        registerReceiver(new String[]{"BROADCAST_APPOINT_FIRST_SUCCESS", "BROADCAST_CANCEL_APPOINT_SUCCESS",
                "BROADCAST_CHANGE_ORGANIZE", "BROADCAST_APPOINT_CALENDAR_LOOK_DETAIL"});
    }

    private void initData(){
        // Default organization; lazyLoad replaces it with the changed organization ID when the
        // fragment was opened from the calendar.
        organizeOID = PreferencesHelper.userManager().getUserInfo().getOrganizeOID();//当前用户机构ID

        appointAdapter = new AppointAdapter(mContext,appointList);
        mSmoothListView.setAdapter(appointAdapter);
    }

    private void initView(){
        //能下拉刷新
        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        // Load-more stays off until fillAdapter sees that more pages exist.
        mSmoothListView.setLoadMoreEnable(false);
    }

    private void initListener(){

        //条目点击事件
        mSmoothListView.setOnItemClickListener((parent, view, position, id) -> {

            // 预约单详情
            Intent toAPDetail = new Intent(mContext,AppointDetailActivity.class);
            // The click position is reduced by one before indexing the adapter, so the row at list
            // position 1 opens the first appointment's detail.
            toAPDetail.putExtra("INTENT_APPOINTMENT_ID",appointAdapter.getItem(position - 1).getAppointmentID());
            startActivity(toAPDetail);
        });

    }

    @Override
    protected void lazyLoad() {
        type = getArguments().getInt("type");// 类型，（主要用来区分当前是什么页面的数据（根据用户点击相应的头部））
        kind = getArguments().getInt("kind");

        // Calendar launches (kind 2) also filter by the chosen day and query the organization
        // switched to in the calendar instead of the user's own.
        if(kind == 2) {
            day = getArguments().getString("day");
            organizeOID = PreferencesHelper.userManager().getChangedOrgID();
        }

        // Skips the request when data is already loaded, so revisiting this tab does not refetch;
        // later reloads come only from pull-down or broadcasts.
        if(appointList.isEmpty())
            getNetWorkInfo();

    }

    // 与后台交互
    private void getNetWorkInfo() {
        appointment_record_list(false);
    }

    // 网络请求获取数据
    // isLoadMore  是下拉还是上啦
    private void appointment_record_list(final boolean isLoadMore) {
        // For the page argument, a refresh resets page to 1 and sends 1, while a load-more
        // pre-increments, so from page 2 it sends 3. Page size is fixed at 20.
        AppointManageLogic.appointment_record_list(mContext,//context
                PreferencesHelper.userManager().getUserID(),//当前用户ID
                organizeOID,//当前用户机构ID，或者 不一定是当前登陆用户的ID（用户从日历页面点击进来的时候，机构更改了，人没有更换，所以需要注意这个问题）
                type,//类型，主要用来区分当前是什么页面的数据（根据用户点击相应的头部）
                day,//具体时间
                kind,//1：正常  2：日历跳转过来
                isLoadMore ? ++page : (page = 1),//页码
                20,//页尺寸
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object obj) {
                        APIM_AppointList appointListResult = (APIM_AppointList) obj;

                        // The isLoadMore flag is passed through with the rows so the adapter knows
                        // which kind of request produced them.
                        fillAdapter(appointListResult.getAppointmentList(),
                                appointListResult.getMaxpage(), isLoadMore);
                    }

                    @Override
                    public void onFailed() {
                        // Rolls back the pre-increment so a failed load-more retries the same
                        // page: a request for page 3 fails, page returns to 2, and the next
                        // load-more asks for 3 again.
                        if (isLoadMore) page--;
                        ToastUtil.showNetErrorMessage();
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or failure and ends the progress dialog and both the
                        // refresh and load-more indicators.
                        dismissPd();
                        mSmoothListView.stopRefresh();
                        mSmoothListView.stopLoadMore();
                    }
                });
    }

    /**
     * 填充 Adapter
     */
    private void fillAdapter(List<M_Appoint> appointList, int maxPage, boolean isLoadMore) {

        // 数组为空的时候，显示无数据视图
        if (ListUtils.isEmpty(appointList)) {

            // An empty or null page, even one from a load-more, clears the field list (the
            // parameter shadows it, hence this.) and swaps the list for the no-data view.
            this.appointList.clear();

            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);

            mSmoothListView.setLoadMoreEnable(false);

        } else {

            // 显示列表
            rlNoData.setVisibility(View.GONE);
            // Load-more stays enabled only while the current page is below maxPage: page 3 of
            // maxPage 3 turns it off, page 2 of 3 keeps it on.
            mSmoothListView.setVisibility(View.VISIBLE);

            // 判断是否是加载完毕了
            mSmoothListView.setLoadMoreEnable(page < maxPage);

            appointAdapter.setData(appointList, isLoadMore);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-down refresh always restarts from page 1.
        appointment_record_list(false);
    }

    @Override
    public void onLoadMore() {
        appointment_record_list(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Each branch re-reads type from the arguments before refetching page 1. Only the cancel
        // branch also restores the calendar day and organization.
        if (intent != null && !StringUtils.isBlank(intent.getAction())) {
            if ("BROADCAST_APPOINT_FIRST_SUCCESS".equals(intent.getAction())) {//置单成功
                type = getArguments().getInt("type");
                kind = getArguments().getInt("kind");
                getNetWorkInfo();
            } else if ("BROADCAST_CANCEL_APPOINT_SUCCESS".equals(intent.getAction())) {//作废预约单
                type = getArguments().getInt("type");
                kind = getArguments().getInt("kind");

                if(kind == 2) {
                    day = getArguments().getString("day");
                    organizeOID = PreferencesHelper.userManager().getChangedOrgID();
                }

                getNetWorkInfo();
            } else if ("BROADCAST_CHANGE_ORGANIZE".equals(intent.getAction())) {//更改机构
                // Switching organization takes the new ID from the broadcast extra and overrides
                // whichever organization was in use.
                organizeOID = intent.getStringExtra("organizeID");
                type = getArguments().getInt("type");
                kind = getArguments().getInt("kind");

                getNetWorkInfo();
            } else if ("BROADCAST_APPOINT_CALENDAR_LOOK_DETAIL".equals(intent.getAction())) {//从日历跳转过
                // The day comes from the broadcast's date extra, while kind keeps its current
                // value.
                day = intent.getStringExtra("date");
                type = getArguments().getInt("type");

                getNetWorkInfo();
            }
        }
    }

}
