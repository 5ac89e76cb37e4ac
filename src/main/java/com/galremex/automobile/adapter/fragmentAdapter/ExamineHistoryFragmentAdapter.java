/*
 * Supplies a four-tab pager for approval history. Each page is a new ExamineHistoryFragment whose
 * "page_position" argument carries its tab index, 0 to 3, in the same order as the titles.
 */
package com.galremex.automobile.adapter.fragmentAdapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galremex.automobile.fragment.ExamineHistoryFragment;

/**
 * @desc 审批历史FragmentAdapter
 */
public class ExamineHistoryFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * The array length sets the page count, so adding a tab means adding a title here.
     */
    private String[] titles = {"我发起的", "待我审批", "我已审批", "抄送我的"};
    ExamineHistoryFragment examineHistoryFragment;

    public ExamineHistoryFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Reassigned on every getItem call, so it holds only the latest page made.
        examineHistoryFragment = new ExamineHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_position", position);
        examineHistoryFragment.setArguments(bundle);
        return examineHistoryFragment;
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
