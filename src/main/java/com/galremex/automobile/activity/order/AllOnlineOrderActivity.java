/*
 * Lists online orders in three tabs for one store. initData takes an optional store from the
 * intent. initView settles on that store or the header's store and builds the pages. initListener
 * turns each store pick in the header into a broadcast. organizeID is the shared state: the pages
 * read it when they are created, the search button passes it on, and each pick overwrites it.
 */
package com.galremex.automobile.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.fragment.order.OnlineAppointFragment;
import com.galremex.automobile.model.M_Organize;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.view.HeaderChangeOrgView;

/**
 * 全部线上订单：未开始、服务中、已完成三个列表（OnlineAppointFragment），可切换门店、按车牌搜索。
 * Optional extras "organizeID" and "organizeName" open it on that store; a store picked here goes
 * out as BROADCAST_REFRESH_ORGANIZE, which the lists and the booked-order screen follow.
 */
public class AllOnlineOrderActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.ll_org_container)
    LinearLayout llOrgContainer;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Store picker shown in llOrgContainer; it also supplies the default store.
     */
    private HeaderChangeOrgView headerChangeOrgView;
    private String organizeID;
    private String organizeName;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_all_online_order);
    }

    @Override
    public void initData() {
        // Either extra may be absent and so null; a blank ID is replaced in initView.
        organizeID = getIntent().getStringExtra("organizeID");
        organizeName = getIntent().getStringExtra("organizeName");
    }

    @Override
    public void initView() {
        lhTvTitle.setText("全部订单");

        headerChangeOrgView = new HeaderChangeOrgView(this);
        headerChangeOrgView.fillView(null, llOrgContainer);
        // The header starts on the user's own store; a store passed in replaces it.
        if (StringUtil.isBlank(organizeID)) {
            // With no ID passed, the header's current store is taken, so organizeID is filled
            // before the pages are built.
            organizeID = headerChangeOrgView.getOrganize().getOrganizeID();
            organizeName = headerChangeOrgView.getOrganize().getOrganizeName();
        } else {
            // A store passed in overrides the header's display.
            headerChangeOrgView.setOrganize(new M_Organize(organizeID, organizeName));
        }

        // The pages read organizeID only when getItem creates them, so they start on the store
        // settled just above.
        vp.setAdapter(new OnlineOrderFragmentAdapter(getSupportFragmentManager()));
        // All three lists stay alive, so each keeps receiving the refresh broadcasts.
        vp.setOffscreenPageLimit(3);
        tab.setupWithViewPager(vp);
    }

    @Override
    public void initListener() {
        // A pick updates organizeID and organizeName for the search button, then broadcasts the
        // new store. Pages already created keep their original argument and follow only the
        // broadcast.
        headerChangeOrgView.setOnChangeOrgListener(organize -> {
            organizeID = organize.getOrganizeID();
            organizeName = organize.getOrganizeName();
            Intent intent = new Intent("BROADCAST_REFRESH_ORGANIZE");
            intent.putExtra("organizeID", organizeID);
            intent.putExtra("organizeName", organizeName);
            sendBroadcast(intent);
        });
    }

    @OnClick({R.id.ll_back, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                //按车牌搜索全部订单
                Intent intent = new Intent(mContext, AllOnlineOrderSearchActivity.class);
                intent.putExtra(AllOnlineOrderSearchActivity.INTENT_ORGANIZE_ID, organizeID);
                startActivity(intent);
                break;
        }
    }

    /**
     * Inner rather than static, so getItem can read the activity's organizeID.
     */
    class OnlineOrderFragmentAdapter extends FragmentPagerAdapter {
        private String[] titles = {"未开始", "服务中", "已完成"};
        /**
         * Order type of each tab, sent to the server and used by OnlineAppointAdapter for the row
         * layout: 1 未开始的预约, 4 服务中订单, 10 已完成.
         */
        private int[] types = {1, 4, 10};

        public OnlineOrderFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            OnlineAppointFragment fragment = new OnlineAppointFragment();
            Bundle bundle = new Bundle();
            // The position picks the order type: tab 0 sends 1, tab 1 sends 4 and tab 2 sends 10.
            bundle.putInt("type", types[position]);
            bundle.putString("organizeID", organizeID);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // Three titles make three pages. types must have at least as many entries, or getItem
            // runs off its end.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
