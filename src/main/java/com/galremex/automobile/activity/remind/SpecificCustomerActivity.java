/*
 * Shows a title bar, a link to the full customer list and a three-page ViewPager whose pages are
 * the reminder, abnormal-information and history fragments, with a TabLayout mirroring the pager.
 * initData wires the pager, adapter and tabs, and initView fills the title bar. Clicks on back and
 * on the right link arrive in onViewClicked through the bindings.
 */
package com.galremex.automobile.activity.remind;

import android.content.Intent;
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
import com.galremex.automobile.fragment.remind.AdoptAbnormalFragment;
import com.galremex.automobile.fragment.remind.AdoptHistoryFragment;
import com.galremex.automobile.fragment.remind.AdoptRemindFragment;
import com.galremex.automobile.util.ColorUtil;

/**
 * 特定客户
 * Holds the adopt lists in three tabs (to remind, abnormal information, history); the right-hand
 * link opens all specific customers.
 */
public class SpecificCustomerActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_specific_customer);
    }

    @Override
    public void initData() {
        vp.setAdapter(new SpecificCustomerFragmentAdapter(getSupportFragmentManager()));
        // All three pages stay alive, so switching tabs does not reload them.
        vp.setOffscreenPageLimit(3);
        // Tabs take their labels from the adapter's getPageTitle and follow page swipes, and
        // tapping a tab moves the pager.
        tab.setupWithViewPager(vp);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("特定客户");
        // The right-hand container is shown and its text coloured here; its click opens
        // AllSpecificCustomerActivity in onViewClicked.
        llRight.setVisibility(View.VISIBLE);
        tvRight.setText("全部客户");
        tvRight.setTextColor(ColorUtil.getColor(R.color.theme_orange));
    }

    @Override
    public void initListener() {

    }

    /**
     * Pages are created by position: 0 is reminders, 1 is abnormal information, and any other
     * position is history. The count comes from titles, so a new page needs both a title and a
     * branch in getItem.
     */
    class SpecificCustomerFragmentAdapter extends FragmentPagerAdapter {
        private String[] titles = new String[]{"待提醒", "信息异常", "历史记录"};

        SpecificCustomerFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new AdoptRemindFragment();
            } else if (position == 1) {
                return new AdoptAbnormalFragment();
            } else {
                return new AdoptHistoryFragment();
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside 0 to 2 throw ArrayIndexOutOfBoundsException; the pager only asks
            // for positions below getCount.
            return titles[position];
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                // No extras are passed, so the list screen opens without any filter from here.
                startActivity(new Intent(mContext, AllSpecificCustomerActivity.class));
                break;
        }
    }
}
