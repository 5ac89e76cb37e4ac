/*
 * Shows the appointment lists as three swipeable tabs, each page an AppointInnerFragment whose
 * arguments are derived from its tab position. The start page comes from the host activity's
 * intent extra "page_position", or from the fragment argument "item" when arguments exist. Views
 * must be bound in onCreateView before onActivityCreated runs init, which uses them. A header
 * organization picker rebroadcasts each change as BROADCAST_CHANGE_ORGANIZE. The appoint and
 * cancel success broadcasts move the pager to the first or third tab.
 */
package com.galremex.automobile.fragment.appoint;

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
import com.galremex.automobile.view.HeaderChangeOrgView;

public class AllAppointFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll_org_container)
    LinearLayout llOrgContainer;

    private AppointFragmentAdapter adapter;
    private HeaderChangeOrgView headerChangeOrgView;

    /**
     * Stays -1 until initData reads the intent; getIntExtra falls back to 0 when the extra is
     * absent.
     */
    private int page_position = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tab_common, null);
        // Binding fills tab, vp and llOrgContainer; the returned Unbinder is kept so onDestroyView
        // can clear those fields.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because init reads mActivity's intent and needs
        // the bound views.
        init();
    }

    private void init() {
        // Order matters: initView reads page_position set by initData, and initListener uses
        // headerChangeOrgView created in initView.
        initData();
        initView();
        initListener();
        // Only these two actions reach handleReceiver through the BaseFragment receiver.
        registerReceiver(new String[]{"BROADCAST_APPOINT_FIRST_SUCCESS", "BROADCAST_CANCEL_APPOINT_SUCCESS"});
    }

    private void initData() {
        page_position = mActivity.getIntent().getIntExtra("page_position", 0);
    }

    private void initView() {
        // The child fragment manager nests the pages under this fragment.
        adapter = new AppointFragmentAdapter(getChildFragmentManager());

        vp.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps every page alive once it has been created.
        vp.setOffscreenPageLimit(3);
        vp.setCurrentItem(page_position);

        // Called after setAdapter so the tabs take their labels from getPageTitle.
        tab.setupWithViewPager(vp);

        //根据参数进入指定的页面
        Bundle bundle = getArguments();
        if(bundle != null) {
            int item = bundle.getInt("item");
            // This replaces the page chosen from the intent; a bundle without "item" yields 0, the
            // first tab.
            vp.setCurrentItem(item);
        }

        headerChangeOrgView = new HeaderChangeOrgView(mActivity);
        headerChangeOrgView.fillView(null, llOrgContainer);
    }

    private void initListener() {
        headerChangeOrgView.setOnChangeOrgListener(new HeaderChangeOrgView.OnChangeOrgListener() {
            @Override
            public void onChangeOrg(M_Organize organize) {
                //发送选择机构改变广播
                Intent intent = new Intent("BROADCAST_CHANGE_ORGANIZE");
                // The broadcast goes out app-wide, so any receiver registered for this action gets
                // the new organizeID.
                intent.putExtra("organizeID", organize.getOrganizeID());
                mActivity.sendBroadcast(intent);
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            //预约成功后切换到已预约页面
            if ("BROADCAST_APPOINT_FIRST_SUCCESS".equals(intent.getAction())) {
                // Index 0 is the first title, "已预约".
                vp.setCurrentItem(0);
            }
            //取消预约成功后切换到已取消页面
            if ("BROADCAST_CANCEL_APPOINT_SUCCESS".equals(intent.getAction())) {
                // Index 2 is the third title, "已取消".
                vp.setCurrentItem(2);
            }
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only when the manager holds no fragment for a position,
     * so each page's arguments are fixed when it is first created.
     */
    class AppointFragmentAdapter extends FragmentPagerAdapter {

        AppointInnerFragment appointInnerFragment;
        private String[] titles = new String[]{"已预约", "已完成", "已取消"};


        public AppointFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // This field holds only the most recently created page.
            appointInnerFragment = new AppointInnerFragment();
            Bundle b = new Bundle();
            b.putInt("page_position", position);
            // The type is one-based, so position 1 ("已完成") gives page_position 1, type 2 and kind
            // 1.
            b.putInt("type", position + 1);
            b.putInt("kind", 1);
            appointInnerFragment.setArguments(b);
            return appointInnerFragment;
        }

        @Override
        public int getCount() {
            // The page count follows the titles array, so it is 3.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound view fields, so nothing may touch tab, vp or llOrgContainer after
        // this point.
        unbinder.unbind();
    }
}
