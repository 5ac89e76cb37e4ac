/*
 * Shows purchase orders as four tabs backed by a ViewPager of PurchaseOrderInnerFragment pages,
 * and each page learns its index through the page_position argument. An optional item argument
 * picks the starting tab. An organisation switcher placed in ll_org_container sends a
 * BROADCAST_CHANGE_ORGANIZE broadcast carrying the chosen organizeID.
 */
package com.galremex.automobile.fragment.warehouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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

/**
 * 采购单Fragment
 */
public class PurchaseOrderFragment extends BaseFragment {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    private PurchaseOrderFragmentAdapter adapter;

    Unbinder unbinder;
    @BindView(R.id.ll_org_container)
    LinearLayout llOrgContainer;
    private HeaderChangeOrgView headerChangeOrgView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_order, null);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();
    }

    private void init() {
        // initView must run before initListener, which dereferences the headerChangeOrgView that
        // initView creates.
        initData();
        initView();
        initListener();
    }

    private void initView() {
        adapter = new PurchaseOrderFragmentAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);

        // With four pages, a limit of 4 keeps every page alive; from page 0, pages 1 to 3 stay in
        // memory, so switching tabs does not recreate them.
        vp.setOffscreenPageLimit(4);

        // Tab labels come from the adapter's getPageTitle, so the adapter has to be set first.
        tab.setupWithViewPager(vp);

        // 判断是否有传值
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is absent, which selects the first tab.
            int item = arguments.getInt("item");
            vp.setCurrentItem(item);
        }

        headerChangeOrgView = new HeaderChangeOrgView(mActivity);
        headerChangeOrgView.fillView(null, llOrgContainer);
    }

    private void initListener() {
        // 切换机构
        headerChangeOrgView.setOnChangeOrgListener(new HeaderChangeOrgView.OnChangeOrgListener() {
            @Override
            public void onChangeOrg(M_Organize organize) {
                // Receivers registered for this action get the new organisation's id under
                // organizeID.
                Intent intent = new Intent("BROADCAST_CHANGE_ORGANIZE");
                intent.putExtra("organizeID", organize.getOrganizeID());
                mActivity.sendBroadcast(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initData() {

    }

    /**
     * Page count and titles both come from titles, so adding a tab means adding a title.
     */
    class PurchaseOrderFragmentAdapter extends FragmentPagerAdapter {

        private Context context;
        private String[] titles = new String[]{"未发货", "已发货", "已完成", "退货/退款"};

        /**
         * Holds only the page most recently created by getItem.
         */
        PurchaseOrderInnerFragment innerFragment;

        public PurchaseOrderFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public PurchaseOrderFragmentAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the child manager has no fragment for
            // that position yet, so the position bundle is set once per created page.
            innerFragment = new PurchaseOrderInnerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("page_position", position);
            innerFragment.setArguments(bundle);

            return innerFragment;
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
