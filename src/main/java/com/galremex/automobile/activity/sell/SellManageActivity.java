/*
 * Shows the sales work screen: a two-tab pager of MySellInnerFragment pages, a date title and a
 * store switcher. The title starts as today's date. Tapping it opens WorkCalendarActivity with the
 * shown date, and a BROADCAST_SELL_CALENDAR_LOOK_DETAIL broadcast carrying a "date" extra writes a
 * new date back into it. Picking a store does not reload anything here; the choice is sent out as
 * a BROADCAST_CHANGE_ORGANIZE broadcast. initView creates headerChangeOrgView and initListener
 * dereferences it, so initView has to run first.
 */
package com.galremex.automobile.activity.sell;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.galremex.automobile.activity.WorkCalendarActivity;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.fragment.sell.MySellInnerFragment;
import com.galremex.automobile.model.M_Organize;
import com.galremex.automobile.util.DateUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.view.HeaderChangeOrgView;

public class SellManageActivity extends BaseActivity {
    @BindView(R.id.lh_tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll_org_container)
    LinearLayout llOrgContainer;
    private HeaderChangeOrgView headerChangeOrgView;// 切换店铺view

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_wash_manage);
    }

    @Override
    public void initData() {
        // handleReceiver reacts to this one action, so it is the only broadcast registered here.
        registerReceiver(new String[]{"BROADCAST_SELL_CALENDAR_LOOK_DETAIL"});
    }

    @Override
    public void initView() {
        Drawable drawableRight = getResources().getDrawable(R.mipmap.arrow_down);
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        tvTitle.setCompoundDrawablePadding(4);
        // The title text also serves as the date state: onViewClicked reads it back and sends it
        // to the calendar.
        tvTitle.setText(DateUtil.now_yyyy_MM_dd());

        MySellFragmentAdapter fpa = new MySellFragmentAdapter(getSupportFragmentManager());
        vp.setAdapter(fpa);
        // There are only two pages, so a limit of 2 keeps both fragments alive while the user
        // swipes between tabs.
        vp.setOffscreenPageLimit(2);
        // The tab labels come from MySellFragmentAdapter.getPageTitle.
        tab.setupWithViewPager(vp);

        // 切换店铺view
        headerChangeOrgView = new HeaderChangeOrgView(this);
        headerChangeOrgView.fillView(null, llOrgContainer);
    }

    @Override
    public void initListener() {
        /**
         * 切换店铺监听
         */
        headerChangeOrgView.setOnChangeOrgListener(new HeaderChangeOrgView.OnChangeOrgListener() {
            @Override
            public void onChangeOrg(M_Organize org) {
                // The new organize ID goes out under the key "organizeID". A null org would throw
                // here, because getOrganizeID is called without a check.
                Intent data = new Intent("BROADCAST_CHANGE_ORGANIZE");
                data.putExtra("organizeID", org.getOrganizeID());
                sendBroadcast(data);
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.lh_tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.lh_tv_title:
                Intent intent = new Intent(mContext, WorkCalendarActivity.class);
                // This sends whatever date the title holds now, which is today or the last date
                // received from the calendar broadcast.
                intent.putExtra("INTENT_DATE", tvTitle.getText().toString());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Broadcasts with no intent or a blank action are ignored.
        if (intent != null && !StringUtils.isBlank(intent.getAction())) {

            if ("BROADCAST_SELL_CALENDAR_LOOK_DETAIL".equals(intent.getAction())) {// 日历选择日期后更新标题
                // The date chosen in the calendar becomes the title and is passed along on the
                // next tap.
                tvTitle.setText(intent.getStringExtra("date"));
            }
        }
    }

    /**
     * The titles array sets both the page count and the labels: position 0 is "待结算" and position 1
     * is "已完成".
     */
    class MySellFragmentAdapter extends FragmentPagerAdapter {
        private String[] titles = new String[]{"待结算", "已完成"};
        private Context context;
        MySellInnerFragment mySellInnerFragment;

        public MySellFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public MySellFragmentAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment, which learns its tab only from the "page_position"
            // argument. The field keeps whichever fragment was built most recently.
            mySellInnerFragment = new MySellInnerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("page_position", position);
            mySellInnerFragment.setArguments(bundle);
            return mySellInnerFragment;
        }

        @Override
        public int getCount() {
            // Returns 2; adding a title to the array adds a page.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position must be 0 or 1, otherwise indexing the array throws.
            return titles[position];
        }
    }
}
