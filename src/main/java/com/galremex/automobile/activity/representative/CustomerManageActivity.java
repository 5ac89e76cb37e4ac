/*
 * Repair-management screen built on a three-tab ViewPager of MyCustomerInnerFragment pages. Each
 * page receives its position and a working date. The optional date extra decides the mode. Without
 * it, the title shows today and a store switcher is shown, which broadcasts the chosen organize
 * ID. With it, the title shows that date and the third tab opens. Registered broadcasts can later
 * change the title date and select the third tab. Tapping the title opens the work calendar for
 * managers and closes the screen for other station types.
 */
package com.galremex.automobile.activity.representative;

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
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.fragment.MyCustomerInnerFragment;
import com.galremex.automobile.model.M_Organize;
import com.galremex.automobile.util.DateUtil;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.view.HeaderChangeOrgView;

/**
 * 客户维修管理
 */
public class CustomerManageActivity extends BaseActivity {
    /**
     * This key is used both to read the incoming date and to pass the current title date on to
     * WorkCalendarActivity.
     */
    public static final String INTENT_DATE = "INTENT_DATE";
    @BindView(R.id.lh_tv_title)
    TextView tvTitle;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.ll_org_container)
    LinearLayout llOrgContainer;

    //切换门店选择组件
    private HeaderChangeOrgView headerChangeOrgView;
    /**
     * Holds the date extra, which may be blank. When it is blank, pages use today's date and the
     * store switcher is shown.
     */
    private String date;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_wash_manage);
    }

    @Override
    public void initData() {
        date = getIntent().getStringExtra(INTENT_DATE);
        // Subscribes to the two actions that handleReceiver reacts to.
        registerReceiver(new String[]{"BROADCAST_REPAIR_CALENDAR_LOOK_DETAIL",
                "BROADCAST_FINISH_REPAIR"});
    }

    @Override
    public void initView() {
        // Puts a down-arrow icon to the right of the title text, 4 pixels from it, to show the
        // title can be tapped.
        Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down);
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tvTitle.setCompoundDrawablePadding(4);
        tvTitle.setText(DateUtil.now_yyyy_MM_dd());

        MyCustomerFragmentAdapter fragmentAdapter = new MyCustomerFragmentAdapter(getSupportFragmentManager());
        vp.setAdapter(fragmentAdapter);
        // With three pages, a limit of 3 keeps every tab's fragment alive while the user switches
        // between tabs.
        vp.setOffscreenPageLimit(3);
        tab.setupWithViewPager(vp);

        // A blank date selects store-switching mode; otherwise the screen is pinned to the given
        // date.
        if (StringUtil.isBlank(date)) {
            //门店选择
            headerChangeOrgView = new HeaderChangeOrgView(this);
            headerChangeOrgView.fillView(null, llOrgContainer);

            headerChangeOrgView.setOnChangeOrgListener(new HeaderChangeOrgView.OnChangeOrgListener() {
                @Override
                public void onChangeOrg(M_Organize organize) {
                    //发送切换门店广播
                    Intent intent = new Intent("BROADCAST_CHANGE_ORGANIZE");
                    // Other screens listening for this action receive only the new organize ID,
                    // not the whole M_Organize.
                    intent.putExtra("organizeID", organize.getOrganizeID());
                    sendBroadcast(intent);
                }
            });
        } else {
            tvTitle.setText(date);
            // Index 2 is the third title, so a given date opens on the finished-repair tab.
            vp.setCurrentItem(2);
        }
    }

    @OnClick({R.id.ll_back, R.id.lh_tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.lh_tv_title:
                // Only the MANAGER station type opens the calendar; any other type just closes the
                // screen.
                if (AppApplication.instance().StationType == Constants.STATION_NAME.MANAGER) {
                    Intent intent = new Intent(mContext, WorkCalendarActivity.class);
                    // Sends whatever the title currently shows: today, the date extra, or a date
                    // received from a broadcast.
                    intent.putExtra(INTENT_DATE, tvTitle.getText().toString());
                    startActivity(intent);
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Ignores null intents and intents whose action is blank.
        if (intent != null && !StringUtils.isBlank(intent.getAction())) {
            if ("BROADCAST_REPAIR_CALENDAR_LOOK_DETAIL".equals(intent.getAction())) {
                tvTitle.setText(intent.getStringExtra("date"));
                vp.setCurrentItem(2);
            }

            if ("BROADCAST_FINISH_REPAIR".equals(intent.getAction())) {
                vp.setCurrentItem(2);
            }
        }
    }


    class MyCustomerFragmentAdapter extends FragmentPagerAdapter {

        /**
         * The length of titles sets the page count, so each position from 0 to 2 maps to one
         * title.
         */
        private String[] titles = {"排班", "正在维修", "维修完成"};
        private Context context;
        /**
         * Refers only to the fragment most recently created by getItem.
         */
        MyCustomerInnerFragment myCustomerInnerFragment;

        public MyCustomerFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public MyCustomerFragmentAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Creates a new fragment for each call. FragmentPagerAdapter calls getItem only when
            // no fragment exists yet for that position.
            myCustomerInnerFragment = new MyCustomerInnerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("page_position", position);
            // Falls back to today's date when the date extra is blank, so each page always gets a
            // date string.
            bundle.putString("date", StringUtil.isBlank(date) ? DateUtil.now_yyyy_MM_dd() : date);
            myCustomerInnerFragment.setArguments(bundle);
            return myCustomerInnerFragment;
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
