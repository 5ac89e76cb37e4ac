/*
 * Shows the sales records as two tabs, pending settlement and completed, in a ViewPager linked to
 * a TabLayout, with an organisation switcher header above them. Arguments set by the parent before
 * it is added choose the starting tab and a day that is passed to each tab page. Choosing another
 * organisation in the header sends a BROADCAST_CHANGE_ORGANIZE broadcast with its ID, and the
 * calendar, billing and charge-back broadcasts move the pager to the matching tab.
 */
package com.galremex.automobile.fragment.sell;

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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.model.M_Organize;
import com.galremex.automobile.view.HeaderChangeOrgView;

public class SellRecordsFragment extends BaseFragment
{

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    Unbinder unbinder;
    private MySellFragmentAdapter adapter;
    @BindView(R.id.ll_org_container)
    LinearLayout llOrgContainer;
    private HeaderChangeOrgView headerChangeOrgView;

    /**
     * Day from this fragment's arguments, refreshed on each getItem call; null when none was
     * given.
     */
    private String day;


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_my_sell, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void init()
    {
        // initView must run before initListener, which uses the header view that initView creates.
        initData();
        initView();
        initListener();

        registerReceiver(new String[]{"BROADCAST_SELL_CALENDAR_LOOK_DETAIL","BROADCAST_BILLING_SUCCESS","BROADCAST_SALE_CHARGE_BACK_SUCCESS"});
    }

    private void initListener()
    {
        headerChangeOrgView.setOnChangeOrgListener(new HeaderChangeOrgView.OnChangeOrgListener()
        {
            @Override
            public void onChangeOrg(M_Organize organize)
            {
                // The organisation change is only broadcast here, so any receiver registered for
                // this action can reload for the new ID.
                Intent intent = new Intent("BROADCAST_CHANGE_ORGANIZE");
                intent.putExtra("organizeID",organize.getOrganizeID());
                mActivity.sendBroadcast(intent);
            }
        });
    }

    private void initData()
    {

    }

    private void initView()
    {
        adapter=new MySellFragmentAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both tab fragments alive, so switching tabs does not
        // rebuild them.
        vp.setOffscreenPageLimit(2);
        tab.setupWithViewPager(vp);

        Bundle bundle = getArguments();
        if(bundle!=null){
            // getInt returns 0 when item is absent, so the first tab is the default; SellFragment
            // sets 1 for a calendar pick.
            int item = bundle.getInt("item");
            vp.setCurrentItem(item);
        }

        headerChangeOrgView = new HeaderChangeOrgView(mActivity);
        headerChangeOrgView.fillView(null, llOrgContainer);
    }

    /**
     * tab之一的fragment的adapter
     */
    class MySellFragmentAdapter extends FragmentPagerAdapter
    {
        /**
         * Tab titles; their count is the page count.
         */
        private String[] titles = {"待结算", "已完成"};
        MySellInnerFragment mySellInnerFragment;
        private Context context;

        public MySellFragmentAdapter(FragmentManager fm)
        {
            super(fm);
        }

        public MySellFragmentAdapter(FragmentManager fm, Context context)
        {
            super(fm);
            this.context = context;

        }

        @Override
        public Fragment getItem(int position)
        {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for that
            // position, so each page gets its position and day once; mySellInnerFragment just
            // holds the latest one created.
            mySellInnerFragment = new MySellInnerFragment();
            Bundle bundle=new Bundle();
            bundle.putInt("page_position", position);

            // This is the enclosing SellRecordsFragment's getArguments, since the adapter is not a
            // fragment.
            Bundle bundle1 = getArguments();
            if(bundle1!=null){
                day = bundle1.getString("day");
                bundle.putString("day", day);
            }
            mySellInnerFragment.setArguments(bundle);

            return mySellInnerFragment;
        }

        @Override
        public int getCount()
        {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            return titles[position];
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent)
    {
        if(intent==null||TextUtils.isEmpty(intent.getAction()))return;
        if ("BROADCAST_SELL_CALENDAR_LOOK_DETAIL".equals(intent.getAction())){
            // A calendar pick and a charge-back show the completed tab; a new bill shows the
            // pending tab.
            vp.setCurrentItem(1);
        }else if("BROADCAST_BILLING_SUCCESS".equals(intent.getAction())){
            vp.setCurrentItem(0);
        }else if("BROADCAST_SALE_CHARGE_BACK_SUCCESS".equals(intent.getAction())){
            vp.setCurrentItem(1);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
    }

}
