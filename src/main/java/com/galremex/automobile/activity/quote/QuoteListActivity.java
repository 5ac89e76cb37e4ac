/*
 * Shows the quote list as tabs of QuoteFragment pages, one per inquiry state, beneath a store
 * switcher. Tapping the right-hand header button swaps the whole list area for an
 * InputPlateNoFragment. initListener uses headerChangeOrgView, so it must run after initView has
 * created it. A store switch is not applied here; it is broadcast as BROADCAST_CHANGE_ORGANIZE. A
 * BROADCAST_INITIATE_INQUIRY_SUCCESS broadcast arriving in handleReceiver brings the list back.
 */
package com.galremex.automobile.activity.quote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.fragment.InputPlateNoFragment;
import com.galremex.automobile.fragment.quote.QuoteFragment;
import com.galremex.automobile.model.M_Organize;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.view.HeaderChangeOrgView;

/**
 * 报价：按询价状态分页签的询价单列表（QuoteFragment），可切换门店；右上角“询价”切到车牌输入
 * （InputPlateNoFragment，报价模块进入客户详情发起询价），发起成功后回到列表。
 */
public class QuoteListActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.ll_org_container)
    LinearLayout llOrgContainer;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;

    private HeaderChangeOrgView headerChangeOrgView;
    private InputPlateNoFragment inputPlateNoFragment;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_quote_list);
    }

    @Override
    public void initData() {
        // Only this action is listened for, and handleReceiver below reacts to it.
        registerReceiver(new String[]{"BROADCAST_INITIATE_INQUIRY_SUCCESS"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("报价");

        // FragmentPagerAdapter creates each QuoteFragment once per position through getItem and
        // reuses it afterwards, so a page's state argument is fixed at creation.
        vp.setAdapter(new QuoteFragmentAdapter(getSupportFragmentManager()));
        // Every state page stays alive, so each keeps receiving the refresh broadcasts.
        vp.setOffscreenPageLimit(4);
        // Tab labels come from the adapter's getPageTitle, which keeps tabs and pages in the same
        // order.
        tab.setupWithViewPager(vp);

        headerChangeOrgView = new HeaderChangeOrgView(this);
        headerChangeOrgView.fillView(null, llOrgContainer);
        // Sets the title again and labels the right button 询价, since list mode owns both texts.
        showList(true);
    }

    @Override
    public void initListener() {
        headerChangeOrgView.setOnChangeOrgListener(new HeaderChangeOrgView.OnChangeOrgListener() {
            @Override
            public void onChangeOrg(M_Organize organize) {
                // Receivers of this action reload for the chosen store. Only the organize id is
                // passed, under the key organizeID.
                Intent intent = new Intent("BROADCAST_CHANGE_ORGANIZE");
                intent.putExtra("organizeID", organize.getOrganizeID());
                sendBroadcast(intent);
            }
        });
    }

    /**
     * 列表与车牌输入切换；车牌输入页第一次显示时才添加
     */
    private void showList(boolean list) {
        // The null check makes repeated switches reuse one fragment instead of stacking copies in
        // fragment_content. commitAllowingStateLoss lets the add go through even after state has
        // been saved.
        if (!list && inputPlateNoFragment == null) {
            inputPlateNoFragment = new InputPlateNoFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_content, inputPlateNoFragment)
                    .commitAllowingStateLoss();
        }
        // The two containers are always opposite, so exactly one of llList and fragmentContent is
        // visible.
        llList.setVisibility(list ? View.VISIBLE : View.GONE);
        fragmentContent.setVisibility(list ? View.GONE : View.VISIBLE);
        lhTvTitle.setText(list ? "报价" : "询价");
        tvRight.setText(list ? "询价" : "列表");
    }

    @OnClick({R.id.ll_back, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                // Toggles between the two. If the plate input is showing, passing true returns to
                // the list. From the list, fragmentContent is GONE, so showList(false) opens the
                // input.
                showList(fragmentContent.getVisibility() == View.VISIBLE);
                break;
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Broadcasts whose action is null or blank are ignored.
        if (intent != null && !StringUtils.isBlank(intent.getAction())) {
            //发起询价成功后回到列表
            if ("BROADCAST_INITIATE_INQUIRY_SUCCESS".equals(intent.getAction())) {
                showList(true);
            }
        }
    }

    /**
     * Four fixed pages. titles and states are matched by index, so both arrays must keep the same
     * length and order.
     */
    class QuoteFragmentAdapter extends FragmentPagerAdapter {
        private String[] titles = {"全部", "询价中", "报价中", "核价中"};
        /**
         * Inquiry state sent with each list request: empty for all, 0 询价中, 1 报价中, 2 核价中.
         */
        private String[] states = {"", "0", "1", "2"};

        public QuoteFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            QuoteFragment fragment = new QuoteFragment();
            Bundle bundle = new Bundle();
            // Each page gets its state under the key state. For example, position 2 gets "1" and
            // shows under the title 报价中.
            bundle.putString("state", states[position]);
            fragment.setArguments(bundle);
            return fragment;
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
