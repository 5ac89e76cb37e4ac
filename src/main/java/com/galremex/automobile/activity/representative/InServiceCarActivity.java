/*
 * Shows cars in service in three tabbed lists: all, repair and beauty. Each list is a
 * ServiceCarFragment that receives its tab index as its type. The store picker in the header
 * reports the chosen store, and the activity broadcasts its ID so every list can reload for that
 * store. The picker is created in initView and its listener is attached in initListener, so
 * initView must run before initListener or the listener call meets a null field.
 */
package com.galremex.automobile.activity.representative;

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
import com.galremex.automobile.fragment.repairBeauty.ServiceCarFragment;
import com.galremex.automobile.model.M_Organize;
import com.galremex.automobile.view.HeaderChangeOrgView;

/**
 * 在修车辆（主页快捷入口）：全部、维修、美容三个在修车辆列表，可切换门店。
 */
public class InServiceCarActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.ll_org_container)
    LinearLayout llOrgContainer;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    private HeaderChangeOrgView headerChangeOrgView;//切换门店

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_in_service_car);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        lhTvTitle.setText("在修车辆");

        vp.setAdapter(new ServiceCarFragmentAdapter(getSupportFragmentManager()));
        // All three lists stay alive, so each keeps receiving the store-change broadcast.
        vp.setOffscreenPageLimit(3);
        // Tab labels come from the adapter's getPageTitle, so the titles array drives both the tab
        // text and the number of pages.
        tab.setupWithViewPager(vp);

        headerChangeOrgView = new HeaderChangeOrgView(this);
        headerChangeOrgView.fillView(null, llOrgContainer);
    }

    @Override
    public void initListener() {
        headerChangeOrgView.setOnChangeOrgListener(new HeaderChangeOrgView.OnChangeOrgListener() {
            @Override
            public void onChangeOrg(M_Organize organize) {
                //发送切换门店广播，列表按新门店重新加载
                Intent intent = new Intent("BROADCAST_CHANGE_ORGANIZE");
                // The action string is the only link to the lists: a receiver registered for a
                // different action never sees the change. organizeID carries the newly chosen
                // store's ID.
                intent.putExtra("organizeID", organize.getOrganizeID());
                sendBroadcast(intent);
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    class ServiceCarFragmentAdapter extends FragmentPagerAdapter {

        /**
         * The tab index is the list type the server filters by: 0 全部, 1 维修, 2 美容.
         */
        private String[] titles = {"全部", "维修", "美容"};

        public ServiceCarFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for that
            // position, so each list is built once with its type. For example, the 美容 tab at
            // position 2 gets type 2.
            ServiceCarFragment fragment = new ServiceCarFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // Counting from titles keeps pages and tab labels in step: adding a title adds a page
            // and its tab together.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
