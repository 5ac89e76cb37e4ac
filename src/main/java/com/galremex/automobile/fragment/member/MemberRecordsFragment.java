/*
 * Hosts a two-tab pager of MemberInnerFragment pages under an organization-picker header, and
 * keeps the selected tab and organization in step with app-wide broadcasts. onActivityCreated runs
 * init, which builds the pager, reads the starting tab and organization from the fragment
 * arguments, attaches the header listener and then registers three broadcast actions. Picking an
 * organization sends BROADCAST_CHANGE_ORGANIZE, and handleReceiver applies the organization it
 * carries to the fields and the header. Two other actions switch tabs. The inner adapter gives
 * each page a type number and the host's "day" argument.
 */
package com.galremex.automobile.fragment.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.model.M_Organize;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.view.HeaderChangeOrgView;

public class MemberRecordsFragment extends BaseFragment{
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll_org_container)
    LinearLayout llOrgContainer;

    private MyMemberFragmentAdapter adapter;
    Unbinder unbinder;
    private HeaderChangeOrgView headerChangeOrgView;
    private String organizeID = "";
    private String organizeName = "";
    /**
     * Written by the adapter's getItem from the host arguments, and stays null until a page is
     * created while arguments exist.
     */
    private String day;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_sell, container,false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * initView must run before initListener because the listener is attached to the header view
     * that initView creates. Receivers are registered last, once vp and the header exist for
     * handleReceiver.
     */
    private void init() {
        initData();
        initView();
        initListener();
        registerReceiver(new String[]{"BROADCAST_MEMBER_CALENDAR_LOOK_DETAIL", "BROADCAST_BILLING_SUCCESS",
                "BROADCAST_CHANGE_ORGANIZE"});
    }

    private void initData() {
    }

    private void initView() {
        adapter = new MyMemberFragmentAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
        // There are only two pages, so a limit of 2 keeps both pages alive whichever one is shown.
        vp.setOffscreenPageLimit(2);
        tab.setupWithViewPager(vp);

        // Arguments are optional: "item" picks the starting tab (0 or 1), and the organize values
        // preselect the header's organization.
        Bundle bundle = getArguments();
        if (bundle != null) {
            int item = bundle.getInt("item");
            organizeID = bundle.getString("organizeID");
            organizeName = bundle.getString("organizeName");
            vp.setCurrentItem(item);
        }

        headerChangeOrgView = new HeaderChangeOrgView(mActivity);
        headerChangeOrgView.fillView(null, llOrgContainer);
        if(!StringUtil.isBlank(organizeID)){
            headerChangeOrgView.setOrganize(new M_Organize(organizeID, organizeName));
        }
        // Reading the values back from the header leaves the fields holding the header's
        // organization, which is the one passed in or the header's own when none was given.
        organizeID = headerChangeOrgView.getOrganize().getOrganizeID();
        organizeName = headerChangeOrgView.getOrganize().getOrganizeName();
    }

    private void initListener(){
        headerChangeOrgView.setOnChangeOrgListener(new HeaderChangeOrgView.OnChangeOrgListener() {
            @Override
            public void onChangeOrg(M_Organize m_organize) {
                Intent intent = new Intent("BROADCAST_CHANGE_ORGANIZE");
                intent.putExtra("organizeID", m_organize.getOrganizeID());
                intent.putExtra("organizeName", m_organize.getOrganizeName());
                // The header is reset to the fields' current organization before broadcasting, and
                // the picked one only takes effect once handleReceiver processes
                // BROADCAST_CHANGE_ORGANIZE.
                headerChangeOrgView.setOrganize(new M_Organize(organizeID, organizeName));
                mActivity.sendBroadcast(intent);
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // A calendar-detail broadcast jumps to the second tab and a billing-success broadcast to
        // the first. An organization change updates the header but does not recreate the pages.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) return;
        if ("BROADCAST_MEMBER_CALENDAR_LOOK_DETAIL".equals(intent.getAction())) {
            vp.setCurrentItem(1);
        }else if ("BROADCAST_BILLING_SUCCESS".equals(intent.getAction())) {
            vp.setCurrentItem(0);
        }else if ("BROADCAST_CHANGE_ORGANIZE".equals(intent.getAction())) {
            organizeID = intent.getStringExtra("organizeID");
            organizeName = intent.getStringExtra("organizeName");
            headerChangeOrgView.setOrganize(new M_Organize(organizeID, organizeName));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    class MyMemberFragmentAdapter extends FragmentPagerAdapter {
        MemberInnerFragment pendingFragment;

        private Context context;

        private String[] titles = new String[]{"待结算", "已完成"};

        public MyMemberFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public MyMemberFragmentAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets type position + 1, so tab 0 is type 1 and tab 1 is type 2. It also
            // gets the host's "day" argument when the host has arguments.
            pendingFragment = new MemberInnerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type",position + 1);
            Bundle args = getArguments();
            if (args != null) {
                day = args.getString("day");
                bundle.putString("day",day);
            }
            pendingFragment.setArguments(bundle);
            return pendingFragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
