/*
 * Shows one page-by-page member list, 20 rows per request, filtered by the `"type"` argument, the
 * current organization and a day. Loading starts lazily: `lazyLoad` settles the day and fetches
 * the first page only while the list is still empty. Pull-to-refresh resets to page 1, and
 * load-more asks for the next page and steps back if the request fails. Broadcasts update the day
 * or organization and reload page 1. Tapping a row opens that member's detail.
 */
package com.galremex.automobile.fragment.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.member.MemberDetailActivity;
import com.galremex.automobile.adapter.member.MemberAdapter;
import com.galremex.automobile.app.LazyFragment;
import com.galremex.automobile.dao.MemberManageLogic;
import com.galremex.automobile.model.M_Member;
import com.galremex.automobile.model.apimodel.APIM_MemberList;
import com.galremex.automobile.util.DateUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class MemberInnerFragment extends LazyFragment implements SmoothListView.ISmoothListViewListener {

    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;
    Unbinder unbinder;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    /**
     * The list the adapter is built on in `initData`; `fillAdapter` clears it when a page comes
     * back empty.
     */
    private List<M_Member> memberList = new ArrayList<>();

    private int type;
    /**
     * One-based number of the last page requested.
     */
    private int page = 1;
    private String day;
    private MemberAdapter memberAdapter;
    private String organizeOID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_head_list, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void init() {
        initData();
        initView();
        initListener();
        //注册广播
        registerReceiver(new String[]{"BROADCAST_BILLING_SUCCESS",//交费成功
                "BROADCAST_MEMBER_CALENDAR_LOOK_DETAIL",//看某天的详情
                "BROADCAST_MEMBER_COMMIT_BALANCE_SUCCESS",//提交结算
                "BROADCAST_CHANGE_ORGANIZE",//切换组织结构
                "BROADCAST_SPECIAL_APPLY_SUCCESS"
                });
    }

    private void initListener(){
        mSmoothListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(mContext, MemberDetailActivity.class);
            // List positions are offset by one from adapter items: row position 1 maps to
            // `getItem(0)`.
            intent.putExtra("INTENT_MEMBER_ID", memberAdapter.getItem(position-1).getMemberID());
            startActivity(intent);
        });
    }

    private void initData(){
        // Starts from the saved user's organization; `BROADCAST_CHANGE_ORGANIZE` replaces it
        // later.
        organizeOID = PreferencesHelper.userManager().getUserInfo().getOrganizeOID();
        // Read here, not in lazyLoad: a tab not yet shown already reloads on the broadcasts below.
        // getArguments() must carry "type"; a missing key yields 0.
        type = getArguments().getInt("type");

        memberAdapter = new MemberAdapter(mContext, memberList);
        mSmoothListView.setAdapter(memberAdapter);
    }

    private void initView(){
        // 设置刷新监听器
        mSmoothListView.setSmoothListViewListener(this);
        // 设置允许刷新
        mSmoothListView.setRefreshEnable(true);
        // 先关闭加载更多，即不显示底部栏
        mSmoothListView.setLoadMoreEnable(false);
    }

    @Override
    protected void lazyLoad() {
        // A day already set by a broadcast before first display is kept. Only when it is blank do
        // the `"day"` argument and then today's date apply, in that order.
        if (StringUtil.isBlank(day)) {
            day = getArguments().getString("day");
        }
        if (StringUtil.isBlank(day)) {
            day = DateUtil.now_yyyy_MM_dd();
        }
        // Returning to an already loaded tab does not fetch again; refresh and broadcasts handle
        // reloads.
        if(memberList.isEmpty()){
            getNetWorkInfo();
        }
    }

    private void getNetWorkInfo(){
        getDataList(false);
    }

    // 获取会员列表数据
    private void getDataList(final boolean isLoadMore) {

        MemberManageLogic.member_record_list(type, PreferencesHelper.userManager().getUserID(), organizeOID, day
                , isLoadMore ? ++page : (page = 1), 20, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object object) {
                        APIM_MemberList list = (APIM_MemberList) object;
                        fillAdapter(list.getMemberList(), list.getMaxpage(), isLoadMore);
                    }

                    @Override
                    public void onFailed() {
                        if (isLoadMore) {
                            // Undoes the pre-increment, so the next load-more asks for the same
                            // page again.
                            page--;
                        }
                        ToastUtil.showNetErrorMessage();
                    }

                    @Override
                    public void onFinish() {
                        dismissPd();
                        // Both indicators stop whichever request ran, on success or failure.
                        mSmoothListView.stopRefresh();
                        mSmoothListView.stopLoadMore();
                    }
                });
    }

    // 填装数据集
    private void fillAdapter(List<M_Member> products, int maxPage, boolean isLoadMore) {
        // An empty page, including one reached by load-more, clears the list and swaps in the
        // no-data view.
        if (ListUtils.isEmpty(products)) {
            memberList.clear();
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        } else {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            // Load-more stays on only while pages remain. With `maxPage` 3, page 1 enables it and
            // page 3 disables it.
            mSmoothListView.setLoadMoreEnable(page < maxPage);
            memberAdapter.setData(products, isLoadMore);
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
        unbinder.unbind();
    }

    /**
     * 广播处理
     *
     * @param receiver  接收器
     * @param intent    意图
     */
    @Override
    protected void handleReceiver(Context receiver, Intent intent) {
        if (intent == null || StringUtils.isBlank(intent.getAction())) {
            return;
        }

        if ("BROADCAST_MEMBER_CALENDAR_LOOK_DETAIL".equals(intent.getAction())) {//会员交费记录日历
            // The calendar date replaces `day`, and page 1 reloads even if this tab has not been
            // shown yet.
            day = intent.getStringExtra("date");
            getNetWorkInfo();
        } else if ("BROADCAST_BILLING_SUCCESS".equals(intent.getAction())) {
            // After a payment the list goes back to today's date.
            day = DateUtil.now_yyyy_MM_dd();
            getNetWorkInfo();
        } else if ("BROADCAST_MEMBER_COMMIT_BALANCE_SUCCESS".equals(intent.getAction())) {
            getNetWorkInfo();
        } else if ("BROADCAST_CHANGE_ORGANIZE".equals(intent.getAction())) {
            // Later requests, including refresh and load-more, use the new organization.
            organizeOID = intent.getStringExtra("organizeID");
            getNetWorkInfo();
        } else if ("BROADCAST_SPECIAL_APPLY_SUCCESS".equals(intent.getAction())) {
            getNetWorkInfo();
        }
    }
}
