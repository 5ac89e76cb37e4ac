/*
 * Hosts a three-tab pager of customer lists and moves between the tabs when repair workflow
 * broadcasts arrive. onActivityCreated runs initData before initView, because initData reads the
 * starting tab from the activity intent and registers four broadcast actions, and initView needs
 * that tab index. The nested adapter builds one inner list fragment per tab, picking the
 * technician or the general variant from the application's station type. handleReceiver maps each
 * registered action to a tab index, while the inner fragments reload their own lists on the same
 * actions.
 */
package com.galremex.automobile.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galremex.automobile.R;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.config.Constants;

public class MyCustomerFragment extends BaseFragment{
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    Unbinder unbinder;
    private MyCustomerFragmentAdapter adapter;

    /**
     * Starting tab; the -1 is always replaced in initData, with 0 when the intent carries no
     * page_position extra.
     */
    int page_position = -1;

    /**
     * 获取视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_customer, null);
        // Fills tab and vp by id; the returned Unbinder is kept so onDestroyView can clear those
        // fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    // 初始化
    private void init() {
        initData();
        initView();
        initListener();
    }

    private void initData() {
        page_position = mActivity.getIntent().getIntExtra("page_position", 0);
        registerReceiver(new String[]{
                "BROADCAST_DISPATCH_PERSON_SUCCESS",
                "BROADCAST_RECEIVE_SUCCESS",
                "BROADCAST_REPAIR_CHANGE_END",
                "BROADCAST_FINISH_REPAIR"
        });
    }

    private void initView() {
        adapter = new MyCustomerFragmentAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
        // A limit of 3 covers more than the two neighbours a three-page pager can have, so once
        // created all three inner fragments stay attached and keep receiving their broadcasts.
        vp.setOffscreenPageLimit(3);
        // Set before the tabs are linked; setupWithViewPager then selects the tab matching the
        // pager's current item.
        vp.setCurrentItem(page_position);
        tab.setupWithViewPager(vp);
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Dispatch and repair-change-end go to tab 1, receive-success to tab 0 and finish-repair
        // to tab 2; a null intent or a blank action is ignored.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            if("BROADCAST_DISPATCH_PERSON_SUCCESS".equals(intent.getAction())
                    || "BROADCAST_REPAIR_CHANGE_END".equals(intent.getAction())){
                vp.setCurrentItem(1);
            }
            if("BROADCAST_RECEIVE_SUCCESS".equals(intent.getAction())){
                vp.setCurrentItem(0);
            }
            if("BROADCAST_FINISH_REPAIR".equals(intent.getAction())){
                vp.setCurrentItem(2);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls tab and vp; a second call throws IllegalStateException.
        unbinder.unbind();
    }

    private void initListener() {

    }

        /**
         * Gives each of the three positions a new inner fragment; FragmentPagerAdapter calls
         * getItem only when the child FragmentManager does not already hold the fragment for that
         * position.
         */
        class MyCustomerFragmentAdapter extends FragmentPagerAdapter {
            private String[] titles = {"排班", "正在维修", "维修完成"};
            private Context context;
            MyCustomerInnerFragment myCustomerInnerFragment;
            TechnicianCustomerInnerFragment technicianCustomerInnerFragment;
            public MyCustomerFragmentAdapter(FragmentManager fragmentManager) {
                super(fragmentManager);
            }

            public MyCustomerFragmentAdapter(FragmentManager fragmentManager, Context c) {
                super(fragmentManager);
                context = c;
            }

            @Override
            public Fragment getItem(int position) {
                Bundle bundle = null;
                // Only the TECHNICIAN station gets the technician variant; every other station
                // type, technician head included, gets MyCustomerInnerFragment. Either way
                // position 0, 1 or 2 is stored as page_position so the inner fragment knows its
                // tab.
                if(AppApplication.instance().StationType == Constants.STATION_NAME.TECHNICIAN){
                    technicianCustomerInnerFragment = new TechnicianCustomerInnerFragment();
                    bundle = new Bundle();
                    bundle.putInt("page_position", position);
                    technicianCustomerInnerFragment.setArguments(bundle);
                    return technicianCustomerInnerFragment;
                }else {
                    myCustomerInnerFragment = new MyCustomerInnerFragment();
                    bundle = new Bundle();
                    bundle.putInt("page_position", position);
                    myCustomerInnerFragment.setArguments(bundle);
                    return myCustomerInnerFragment;
                }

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
