/*
 * Shows approval records as tabs. The pager gets an ExamineHistoryFragmentAdapter, the tab bar is
 * built from that pager, and back simply closes the screen.
 */
package com.galremex.automobile.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.fragmentAdapter.ExamineHistoryFragmentAdapter;
import com.galremex.automobile.app.BaseActivity;

/**
 * 审批记录: one ExamineHistoryFragment per tab (我发起的, 待我审批, 我已审批, 抄送我的).
 */
public class ExamineRecordActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_examine_record);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        lhTvTitle.setText("审批记录");

        // The adapter must be on the pager before setupWithViewPager runs, because the tab bar
        // takes its tab titles from it.
        viewPager.setAdapter(new ExamineHistoryFragmentAdapter(getSupportFragmentManager()));
        tab.setupWithViewPager(viewPager);
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // Back only finishes and sets no result.
        finish();
    }
}
