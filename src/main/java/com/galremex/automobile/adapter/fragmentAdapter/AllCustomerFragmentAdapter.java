/*
 * Supplies a tab pager with customer-list pages whose titles depend on the app's module type,
 * which is read once in the constructor. Each handled module type yields two titles, and the title
 * array sets both the page count and the tab labels. Every page is a new AllCustomerFragment that
 * gets its tab index through the "page_position" argument.
 */
package com.galremex.automobile.adapter.fragmentAdapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.fragment.repairBeauty.AllCustomerFragment;

/**
 * @desc 全部客户列表FragmentAdapter
 */
public class AllCustomerFragmentAdapter extends FragmentStatePagerAdapter {
    private String[] titles;
    private AllCustomerFragment allCustomerFragment;

    public AllCustomerFragmentAdapter(FragmentManager fm) {
        super(fm);
        // The module type is read only here, so changing it later does not retitle an adapter that
        // already exists.
        switch (AppApplication.getApp().moduleType) {
            case SELL:
            case WASH:
            case MEMBER:
                titles = new String[] {"待结算", "已完成"};
                break;
            case REPAIR:
            case BEAUTY:
                titles = new String[] {"未开始", "服务完成"};
                break;
            case APPOINT:
                titles = new String[] {"未到时", "已完成"};
                break;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // The field is overwritten on every call, so it refers only to the page created most
        // recently.
        allCustomerFragment = new AllCustomerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_position", position);
        allCustomerFragment.setArguments(bundle);
        return allCustomerFragment;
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
