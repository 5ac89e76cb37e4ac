/*
 * Shows general inspection requests in two tabs. Both tabs are the same
 * GeneralInspectionApplicationFragment, told apart by the page index passed as an argument. The
 * tab bar takes its labels from the adapter.
 */
package com.galremex.automobile.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.fragment.GeneralInspectionApplicationFragment;

/**
 * 普通报检申请: two tabs of GeneralInspectionApplicationFragment, told apart by "page_position".
 */
public class GeneralInspectionApplicationActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_general_inspection_application);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        lhTvTitle.setText("普通报检申请");

        viewPager.setAdapter(new InspectionPagerAdapter(getSupportFragmentManager()));
        tab.setupWithViewPager(viewPager);
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * A state pager adapter may destroy pages that leave the screen and keep only their saved
     * state, so getItem builds a fresh fragment on each call instead of caching one.
     */
    static class InspectionPagerAdapter extends FragmentStatePagerAdapter {
        private String[] titles = {"待处理", "已处理"};

        InspectionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            GeneralInspectionApplicationFragment fragment = new GeneralInspectionApplicationFragment();
            Bundle bundle = new Bundle();
            // The index is the tab: 0 for 待处理 and 1 for 已处理. The fragment gets it under
            // "page_position".
            bundle.putInt("page_position", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // The count comes from the titles, so adding a title adds a tab, and getItem serves
            // that tab with the next index.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
