/*
 * Lists one day's appointments in three swipeable tabs: booked, completed and cancelled. Each tab
 * is an AppointInnerFragment built for the date passed in the launching intent, and that date is
 * also the title. The screen listens for two broadcasts and moves the pager when they arrive. A
 * first successful booking jumps to the booked tab, and a cancelled appointment, which
 * AppointDetailActivity announces after a successful cancel, jumps to the cancelled tab.
 */
package com.galremex.automobile.activity.appoint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.fragment.appoint.AppointInnerFragment;

/**
 * @Function: 预约日历
 */
public class AppointCalendarActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;

    @BindView(R.id.tab)
    TabLayout tab;

    @BindView(R.id.vp)
    ViewPager viewPager;

    int page_position = -1;

    /**
     * Stays empty until initData reads the "INTENT_DATE" extra; it is then shown as the title and
     * handed to every tab's fragment.
     */
    String date = "";


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_appoint_calendar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        date = getIntent().getStringExtra("INTENT_DATE");
        // The registered actions are the same two strings handleReceiver compares, so a new action
        // must be added in both places.
        registerReceiver(new String[]{"BROADCAST_APPOINT_FIRST_SUCCESS", "BROADCAST_CANCEL_APPOINT_SUCCESS"});
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        lhTvTitle.setText(date);

        AppointFragmentAdapter adapter = new AppointFragmentAdapter(getSupportFragmentManager(), date);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 covers both neighbours of any page, so all three
        // fragments stay alive once created and switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(page_position);
        tab.setupWithViewPager(viewPager);
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            // Index 0 is the "已预约" (booked) tab and index 2 below is the "已取消" (cancelled) tab.
            if ("BROADCAST_APPOINT_FIRST_SUCCESS".equals(intent.getAction())) {
                viewPager.setCurrentItem(0);
            }
            if ("BROADCAST_CANCEL_APPOINT_SUCCESS".equals(intent.getAction())) {
                viewPager.setCurrentItem(2);
            }
        }
    }

    class AppointFragmentAdapter extends FragmentPagerAdapter {
        AppointInnerFragment appointInnerFragment;
        private String[] titles = {"已预约", "已完成", "已取消"};

        String day;

        public AppointFragmentAdapter(FragmentManager fm, String date) {
            super(fm);
            this.day = date;
        }

        @Override
        public Fragment getItem(int position) {
            // A fresh fragment is made for each position, and the field keeps only the latest one.
            // type is position plus one, so tab 0 asks for type 1 and tab 2 for type 3.
            appointInnerFragment = new AppointInnerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("page_position", position);
            bundle.putInt("type", position + 1);
            bundle.putString("day", day);
            bundle.putInt("kind", 2);
            appointInnerFragment.setArguments(bundle);
            return appointInnerFragment;
        }

        @Override
        public int getCount() {
            // The page count follows the titles array, so adding a title adds a tab.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
