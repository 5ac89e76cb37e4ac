/*
 * Shows one day's wash work in three ViewPager pages, all built from MyWashInnerFragment and told
 * apart by a "page_position" argument. The title text is the screen's only record of the chosen
 * day. The calendar and search screens read it, and the calendar's reply comes back as a broadcast
 * that rewrites it. A store change is not applied here: it goes out as a BROADCAST_CHANGE_ORGANIZE
 * broadcast carrying organizeID. initView has to run before initListener, because it creates the
 * store switcher that initListener wires.
 */
package com.galremex.automobile.activity.wash;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.WorkCalendarActivity;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.fragment.wash.MyWashInnerFragment;
import com.galremex.automobile.model.M_Organize;
import com.galremex.automobile.util.DateUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.view.HeaderChangeOrgView;

/**
 * 洗车管理：某天的洗车接待、洗车、完成三个列表，可切换门店；标题为日期，点击打开工作日历，
 * 右上角搜索当天已完成的洗车单。
 */
public class WashManageActivity extends BaseActivity {
    @BindView(R.id.lh_tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll_org_container)
    LinearLayout llOrgContainer;

    /**
     * Created in initView and given its listener in initListener, so it is null if initListener
     * runs first.
     */
    private HeaderChangeOrgView headerChangeOrgView;// 切换店铺view

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_wash_manage);
    }

    @Override
    public void initData() {
        // The calendar's date choice comes back through this broadcast.
        registerReceiver(new String[]{"BROADCAST_WASH_CALENDAR_LOOK_DETAIL"});
    }

    @Override
    public void initView() {
        // The down-arrow drawable to the right of the date marks the title as tappable. Tapping it
        // opens the calendar in onViewClicked.
        Drawable drawableRight = getResources().getDrawable(R.mipmap.arrow_down);
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        tvTitle.setCompoundDrawablePadding(4);
        // This text doubles as data: it is later passed as the date to the calendar and to the
        // completed-wash search.
        tvTitle.setText(DateUtil.now_yyyy_MM_dd());

        //搜索已完成的洗车单
        llRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        // Uses the platform's built-in search icon. The text slot next to it is hidden so only the
        // icon shows.
        ivRight.setImageResource(android.R.drawable.ic_menu_search);
        tvRight.setVisibility(View.GONE);

        vp.setAdapter(new MyWashFragmentAdapter(getSupportFragmentManager()));
        // Keeps all three pages alive, so each keeps receiving the date and store broadcasts.
        vp.setOffscreenPageLimit(3);
        // setupWithViewPager takes the tab labels from the adapter's getPageTitle, so the tabs
        // follow the titles array.
        tab.setupWithViewPager(vp);

        headerChangeOrgView = new HeaderChangeOrgView(this);
        headerChangeOrgView.fillView(null, llOrgContainer);
    }

    @Override
    public void initListener() {
        headerChangeOrgView.setOnChangeOrgListener(new HeaderChangeOrgView.OnChangeOrgListener() {
            @Override
            public void onChangeOrg(M_Organize org) {
                // The activity sends this broadcast but does not register for it itself. It only
                // forwards the chosen store's id.
                Intent data = new Intent("BROADCAST_CHANGE_ORGANIZE");
                data.putExtra("organizeID", org.getOrganizeID());
                sendBroadcast(data);
            }
        });
    }

    @OnClick({R.id.lh_tv_title, R.id.iv_right, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.lh_tv_title:
                Intent intent = new Intent(mContext, WorkCalendarActivity.class);
                // The calendar opens on the day currently shown. Its choice returns through the
                // broadcast registered in initData, not as an activity result.
                intent.putExtra(WorkCalendarActivity.INTENT_DATE, tvTitle.getText().toString());
                startActivity(intent);
                break;
            case R.id.iv_right:
                Intent searchIntent = new Intent(mContext, WashCompleteSearchActivity.class);
                // The search is limited to the day shown in the title at the moment of the click.
                searchIntent.putExtra(WashCompleteSearchActivity.INTENT_DAY, tvTitle.getText().toString());
                startActivity(searchIntent);
                break;
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if (intent != null && !StringUtils.isBlank(intent.getAction())) {
            if ("BROADCAST_WASH_CALENDAR_LOOK_DETAIL".equals(intent.getAction())) {// 日历选择日期后更新标题
                // Overwrites the title with the calendar's "date" extra, which becomes the day
                // used by the next calendar or search tap.
                tvTitle.setText(intent.getStringExtra("date"));
            }
        }
    }

    /**
     * Three pages, one per title. The index given to each fragment is what tells it which list to
     * show: 0 for reception, 1 for washing, 2 for completed.
     */
    class MyWashFragmentAdapter extends FragmentPagerAdapter {
        private String[] titles = new String[]{"洗车接待", "洗车", "完成"};

        public MyWashFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position,
            // so the argument is set once per fragment instance.
            MyWashInnerFragment myWashInnerFragment = new MyWashInnerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("page_position", position);
            myWashInnerFragment.setArguments(bundle);
            return myWashInnerFragment;
        }

        @Override
        public int getCount() {
            // The page count comes from titles, so adding a title adds a page, and getItem will
            // hand the new index to the fragment.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
