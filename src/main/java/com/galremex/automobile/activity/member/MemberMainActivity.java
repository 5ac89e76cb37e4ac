/*
 * Builds the member home screen: four bottom tabs backed by the message, member, work and mine
 * fragments, which are swapped into the frame_content container. initData reads whether the screen
 * was opened from a message, passes that flag to the member fragment as an argument, builds the
 * tabs and selects the member tab. It then listens for BROADCAST_CHANGE_TAB so other screens can
 * switch tabs by index. The tab view must already be bound when initData runs, because initPages
 * uses it.
 */
package com.galremex.automobile.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.galremex.automobile.fragment.member.MemberFragment;
import com.galremex.automobile.model.TabEntity;
import com.galremex.automobile.util.StringUtil;

import java.util.ArrayList;

public class MemberMainActivity extends BaseActivity {
    /**
     * Key for a boolean intent extra, reused as the argument key handed to the member fragment.
     */
    public static final String INTENT_FROM_MSG = "INTENT_FROM_MSG";
    @BindView(R.id.frame_content)
    FrameLayout frameContent;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tab)
    CommonTabLayout tab;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private IMMsgFragment msgFragment;
    private MemberFragment memberFragment;
    private WorkFragment workFragment;
    private MineFragment mineFragment;

    private boolean bFromMsg = false;

    /**
     * Titles and both icon arrays line up by tab position and must follow the order of mFragments;
     * the loop walks mTitles.length, so each icon array needs at least that many entries.
     */
    private String[] mTitles = {"消息", "开单", "工作日历", "我的"};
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
        // An absent extra reads as false; it is read before initPages, which copies it into the
        // member fragment.
        bFromMsg = getIntent().getBooleanExtra(INTENT_FROM_MSG, false);
        initPages();
        registerReceiver(new String[]{"BROADCAST_CHANGE_TAB"});
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    private void initPages() {
        // 消息界面
        msgFragment = new IMMsgFragment();
        // 开单界面
        memberFragment = new MemberFragment();
        Bundle args = new Bundle();
        args.putBoolean(INTENT_FROM_MSG, bFromMsg);
        memberFragment.setArguments(args);
        // 工作界面
        workFragment = new WorkFragment();
        // 我的界面
        mineFragment = new MineFragment();
        mFragments.add(msgFragment);
        mFragments.add(memberFragment);
        mFragments.add(workFragment);
        mFragments.add(mineFragment);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // Entry i of mTabEntities pairs with fragment i, which the tab layout shows in
        // frame_content when tab i is selected.
        tab.setTabData(mTabEntities, mActivity, R.id.frame_content, mFragments);
        // Index 1 is the member fragment, so the screen opens there rather than on messages.
        tab.setCurrentTab(1);
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if (intent != null && !StringUtil.isBlank(intent.getAction())) {
            if ("BROADCAST_CHANGE_TAB".equals(intent.getAction())) {
                // Without a page extra this falls back to 1, the member tab; page 3 would select
                // the mine fragment.
                tab.setCurrentTab(intent.getIntExtra("page", 1));
            }
        }
    }
}
