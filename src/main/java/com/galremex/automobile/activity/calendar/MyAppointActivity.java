/*
 * Shows two tabs, online appointments and assigned appointments, each a MyAppointFragment inside a
 * ViewPager that is linked to a TabLayout. MyFragmentAdapter builds a new fragment for each page
 * and passes the page index as the page_position argument. initView sets the title, attaches the
 * adapter and links the tabs, and the back area closes the screen.
 */
package com.galremex.automobile.activity.calendar;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.fragment.MyAppointFragment;

/**
 * 我的预约
 */

public class MyAppointActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_appoint);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the back click handler to this activity.
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        //标题
        lhTvTitle.setText("我的预约");

        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages loaded, since there are only two tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        // Linking after the adapter is set lets the tabs take their labels from getPageTitle.
        tab.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    class MyFragmentAdapter extends FragmentStatePagerAdapter {
        /**
         * The array length sets the page count, and its order maps index 0 to online and index 1
         * to assigned.
         */
        private String[] titles = new String[]{"线上预约", "指派预约"};
        MyAppointFragment myAppointFragment;

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public MyFragmentAdapter(FragmentManager fm, Context mContext) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new instance is built on every call; the field keeps only the most recent one.
            myAppointFragment = new MyAppointFragment();
            Bundle args = new Bundle();
            // The fragment receives page 0 or 1 under page_position.
            args.putInt("page_position", position);
            myAppointFragment.setArguments(args);
            return myAppointFragment;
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
