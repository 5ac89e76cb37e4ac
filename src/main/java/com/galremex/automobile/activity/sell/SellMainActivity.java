/*
 * Hosts a bottom tab bar whose tabs swap fragments inside frame_content. initData builds the
 * fragment list and the tab list in matching order, hands both to the CommonTabLayout, and
 * registers for a tab-change broadcast. handleReceiver later applies that broadcast by selecting
 * the requested tab.
 */
package com.galremex.automobile.activity.sell;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.fragment.IMMsgFragment;
import com.galremex.automobile.fragment.MineFragment;
import com.galremex.automobile.fragment.WorkFragment;
import com.galremex.automobile.fragment.sell.SellFragment;
import com.galremex.automobile.model.TabEntity;
import com.galremex.automobile.util.StringUtil;

import java.util.ArrayList;

/**
 * 销售主页：消息、销售、工作日历、我的四个底部页签；页签从销售页开始。
 */
public class SellMainActivity extends BaseActivity {
    @BindView(R.id.frame_content)
    FrameLayout frameContent;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tab)
    CommonTabLayout tab;

    /**
     * initPages fills both lists in the same order, so position i in mFragments is the page shown
     * for tab i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * The titles and the two icon arrays are read at the same index, so all three must keep four
     * entries in the same order. A shorter icon array would throw ArrayIndexOutOfBoundsException
     * in initPages.
     */
    private String[] mTitles = {"消息", "销售", "工作日历", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.menu_msg_unselect, R.mipmap.menu_kd_unselect,
            R.mipmap.menu_calendar_unselect, R.mipmap.menu_mine_unselect};
    private int[] mIconSelectIds = {
            R.mipmap.menu_msg_select, R.mipmap.menu_kd_select,
            R.mipmap.menu_calendar_select, R.mipmap.menu_mine_select};

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initData() {
        initPages();
        // Another screen can switch tabs by sending this action with an int "page" extra.
        registerReceiver(new String[]{"BROADCAST_CHANGE_TAB"});
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Appends rather than replaces, so calling it a second time would add another four fragments
     * and tabs.
     */
    private void initPages() {
        mFragments.add(new IMMsgFragment());
        mFragments.add(new SellFragment());
        mFragments.add(new WorkFragment());
        mFragments.add(new MineFragment());
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // The tab layout takes the fragment list and the frame_content container together and
        // switches the visible fragment when a tab is selected.
        tab.setTabData(mTabEntities, mActivity, R.id.frame_content, mFragments);
        // Index 1 opens the module page first.
        tab.setCurrentTab(1);
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Null intents and blank actions are ignored before the action is compared.
        if (intent != null && !StringUtil.isBlank(intent.getAction())) {
            if ("BROADCAST_CHANGE_TAB".equals(intent.getAction())) {
                // A broadcast without a "page" extra falls back to 1, the same tab initPages
                // selects. For example, page 3 moves to the last tab.
                tab.setCurrentTab(intent.getIntExtra("page", 1));
            }
        }
    }
}
