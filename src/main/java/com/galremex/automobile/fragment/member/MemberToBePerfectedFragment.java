/*
 * Shows a pull-to-refresh, paged list of members for the selected organization, with an
 * organization-picker header above it. onActivityCreated runs init, which sets up an empty adapter
 * and broadcast registration, moves an organization from the arguments into the header, attaches
 * listeners and loads page 1. need_complete_list fetches one page through MemberManageLogic and
 * hands the result to fillAdapter, which switches between the list and the no-data view and
 * decides whether loading more is allowed. Picking an organization broadcasts
 * BROADCAST_CHANGE_ORGANIZE, and handleReceiver stores the new organization and reloads from page
 * 1.
 */
package com.galremex.automobile.fragment.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.member.MemberDetailActivity;
import com.galremex.automobile.adapter.member.MemberToBePerfectedAdapter;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.dao.MemberManageLogic;
import com.galremex.automobile.model.M_Member;
import com.galremex.automobile.model.M_Organize;
import com.galremex.automobile.model.apimodel.APIM_MemberList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.HeaderChangeOrgView;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class MemberToBePerfectedFragment extends BaseFragment implements SmoothListView.ISmoothListViewListener{
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.ll_org_container)
    LinearLayout llOrgContainer;

    Unbinder unbinder;
    private MemberToBePerfectedAdapter mAdapter;
    /**
     * Holds the last page requested. It is 1 after a refresh, goes up by one for each load-more
     * request and goes back down if that request fails.
     */
    private int page = 1;
    private HeaderChangeOrgView headerChangeOrgView;

    private String organizeID = "";
    private String organizeName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_head_list, container,false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        initData();
        initView();
        initListener();
        // The first load uses the organizeID settled in initView, so it must come after initView.
        need_complete_list(false);
    }

    private void initData() {
        // The adapter starts empty and is filled only through fillAdapter.
        mAdapter = new MemberToBePerfectedAdapter(mContext,new ArrayList<M_Member>());
        mSmoothListView.setAdapter(mAdapter);

        registerReceiver(new String[]{"BROADCAST_CHANGE_ORGANIZE"});
    }

    private void initView() {
        tvTitle4.setText("会员资料");

        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getInt("item");
            organizeID = bundle.getString("organizeID");
            organizeName = bundle.getString("organizeName");
        }

        headerChangeOrgView = new HeaderChangeOrgView(mActivity);
        headerChangeOrgView.fillView(null, llOrgContainer);
        if(!StringUtil.isBlank(organizeID)){
            headerChangeOrgView.setOrganize(new M_Organize(organizeID, organizeName));
        }
        // Reading the values back from the header leaves the fields holding the header's
        // organization: the one passed in when it is not blank, otherwise the header's own.
        organizeID = headerChangeOrgView.getOrganize().getOrganizeID();
        organizeName = headerChangeOrgView.getOrganize().getOrganizeName();
    }

    private void initListener(){
        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        // Load-more starts off, and fillAdapter turns it on only while more pages remain.
        mSmoothListView.setLoadMoreEnable(false);
        mSmoothListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(mContext, MemberDetailActivity.class);
            // List positions run one ahead of adapter indexes, so tapping position 1 opens adapter
            // item 0. The member's ID and plate number go to the detail screen, with the perfect
            // flag set.
            intent.putExtra("INTENT_MEMBER_ID",mAdapter.getItem(position - 1).getMemberID());
            intent.putExtra("INTENT_MEMBER_PERFECT",true);
            intent.putExtra("INTENT_PLATE_NUMBER",mAdapter.getItem(position - 1).getPlateNumber());
            startActivity(intent);
        });

        headerChangeOrgView.setOnChangeOrgListener(new HeaderChangeOrgView.OnChangeOrgListener() {
            @Override
            public void onChangeOrg(M_Organize m_organize) {
                Intent intent = new Intent("BROADCAST_CHANGE_ORGANIZE");
                intent.putExtra("organizeID", m_organize.getOrganizeID());
                intent.putExtra("organizeName", m_organize.getOrganizeName());
                // The header is reset to the current organization before broadcasting, and the
                // picked one is applied when handleReceiver receives BROADCAST_CHANGE_ORGANIZE.
                headerChangeOrgView.setOrganize(new M_Organize(organizeID, organizeName));
                mActivity.sendBroadcast(intent);
            }
        });

    }

    /**************************     网络请求     **************************/

    //待完善会员列表，加载更多时取下一页，否则从第一页开始
    private void need_complete_list(final boolean isLoadMore){
        // A refresh resets page to 1. Loading more increments page before the request, and page
        // is stepped back if the request fails.
        page = isLoadMore ? page + 1 : 1;
        MemberManageLogic.need_complete_list(organizeID, page, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {

                // The response can arrive after onDestroyView has cleared the bound views, and a
                // null list view means there is nothing left to update.
                if(mSmoothListView == null )
                    return;

                APIM_MemberList memberListResult = (APIM_MemberList) obj;
                List<M_Member> memberList  = memberListResult.getMemberList();

                fillAdapter(memberList,memberListResult.getMaxpage(),isLoadMore);
            }

            @Override
            public void onFailed() {
                if (isLoadMore) page--;
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {

                // This is the same guard as in onSucceed: the progress, refresh and load-more
                // indicators are stopped only while the views still exist.
                if(mSmoothListView == null )
                    return;

                dismissPd();
                mSmoothListView.stopRefresh();
                mSmoothListView.stopLoadMore();
            }
        });
    }

    private void fillAdapter(List<M_Member> memberList, int maxpage, boolean flag) {
        // An empty result hides the list and shows the no-data layout, even when it answers a
        // load-more request.
        if (ListUtils.isEmpty(memberList)) {
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        }else {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            // More can be loaded while the current page is below maxpage: page 1 of 3 enables it,
            // and page 3 of 3 disables it.
            mSmoothListView.setLoadMoreEnable(page < maxpage);
            mAdapter.setData(memberList, flag);
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction())) return;
        if ("BROADCAST_CHANGE_ORGANIZE".equals(intent.getAction())) {
            organizeID = intent.getStringExtra("organizeID");
            organizeName = intent.getStringExtra("organizeName");
            headerChangeOrgView.setOrganize(new M_Organize(organizeID, organizeName));

            // Changing the organization restarts the list at page 1 for the new organizeID.
            onRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Applies the header's own organization to itself again each time the fragment becomes
            // visible.
            headerChangeOrgView.setOrganize(headerChangeOrgView.getOrganize());
        }
    }

    @Override
    public void onRefresh() {
        need_complete_list(false);
    }

    @Override
    public void onLoadMore() {
        // onRefresh and onLoadMore are the SmoothListView callbacks that drive paging through
        // need_complete_list.
        need_complete_list(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
