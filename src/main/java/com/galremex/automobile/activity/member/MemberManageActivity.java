/*
 * Shows a two-page member list under a date title and an organization header, with the pages
 * passed to MemberInnerFragment as type 1 and type 2. The title starts at today's date. Tapping it
 * opens WorkCalendarActivity on that date, and the BROADCAST_MEMBER_CALENDAR_LOOK_DETAIL broadcast
 * carries a chosen date back into the title. Picking another organization in the header sends
 * BROADCAST_CHANGE_ORGANIZE with its id to other listeners. initView must run before initListener,
 * because the listener is attached to the header view that initView creates.
 */
package com.galremex.automobile.activity.member;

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
import com.galremex.automobile.fragment.member.MemberInnerFragment;
import com.galremex.automobile.model.M_Organize;
import com.galremex.automobile.util.DateUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.view.HeaderChangeOrgView;

public class MemberManageActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll_org_container)
    LinearLayout llOrgContainer;

    private HeaderChangeOrgView headerChangeOrgView;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_wash_manage);
    }

    @Override
    public void initData() {
        registerReceiver(new String[]{"BROADCAST_MEMBER_CALENDAR_LOOK_DETAIL"});
    }

    @Override
    public void initView() {
        Drawable rightDrawable = getResources().getDrawable(R.mipmap.arrow_down);
        // The arrow is drawn to the right of the text to mark the title as tappable; the padding
        // is 4 pixels.
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        tvTitle.setCompoundDrawablePadding(4);
        tvTitle.setText(DateUtil.now_yyyy_MM_dd());
        MyMemberFragmentAdapter adapter = new MyMemberFragmentAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive while swiping instead of
        // recreating them.
        vp.setOffscreenPageLimit(2);
        // The tab labels come from the adapter's getPageTitle.
        tab.setupWithViewPager(vp);
        headerChangeOrgView = new HeaderChangeOrgView(this);
        headerChangeOrgView.fillView(null, llOrgContainer);
    }

    @Override
    public void initListener() {
        headerChangeOrgView.setOnChangeOrgListener(new HeaderChangeOrgView.OnChangeOrgListener() {
            @Override
            public void onChangeOrg(M_Organize org) {
                // 切换机构后发送广播
                Intent intent = new Intent("BROADCAST_CHANGE_ORGANIZE");
                intent.putExtra("organizeID", org.getOrganizeID());
                sendBroadcast(intent);
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if (intent != null && !StringUtils.isBlank(intent.getAction())) {
            if ("BROADCAST_MEMBER_CALENDAR_LOOK_DETAIL".equals(intent.getAction())) {
                // Only this action is registered in initData, so no other action reaches this
                // branch. The date set here is what the title later hands to the calendar screen.
                tvTitle.setText(intent.getStringExtra("date"));
            }
        }
    }

    class MyMemberFragmentAdapter extends FragmentPagerAdapter {
        private String[] titles = {"待结算", "已完成"};
        private Context context;
        MemberInnerFragment memberInnerFragment;

        public MyMemberFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public MyMemberFragmentAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment for that position,
            // so creating a new instance on each call is expected. Position 0 gives type 1 and
            // position 1 gives type 2.
            memberInnerFragment = new MemberInnerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", position + 1);
            memberInnerFragment.setArguments(bundle);
            return memberInnerFragment;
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

    @OnClick({R.id.ll_back, R.id.lh_tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.lh_tv_title:
                Intent intent = new Intent(mContext, WorkCalendarActivity.class);
                // The calendar opens on the current title text, which is today's date or the last
                // date received by broadcast.
                intent.putExtra("INTENT_DATE", tvTitle.getText().toString());
                startActivity(intent);
                break;
        }
    }
}
