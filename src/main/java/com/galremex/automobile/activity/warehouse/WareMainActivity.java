/*
 * Hosts the warehouse home screen: two bottom tabs for parts and purchase orders, each backed by a
 * fragment that CommonTabLayout shows inside frame_content, plus a header button that opens
 * purchase order search. initData builds the fragments and tab entries in matching order, so the
 * tab at index i shows mFragments.get(i).
 */
package com.galremex.automobile.activity.warehouse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.fragment.warehouse.PartsFragment;
import com.galremex.automobile.fragment.warehouse.PurchaseOrderFragment;
import com.galremex.automobile.model.TabEntity;

import java.util.ArrayList;

/**
 * 仓管主页：配件查询、采购单两个底部页签；右上角按关键字搜索采购单。
 */
public class WareMainActivity extends BaseActivity {
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.frame_content)
    FrameLayout frameContent;
    @BindView(R.id.tab)
    CommonTabLayout tab;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * mTitles, mIconSelectIds and mIconUnselectIds are read at the same index, so all three must
     * have the same length; both tabs use the same icon pair.
     */
    private String[] mTitles = {"配件", "采购单"};
    private int[] mIconUnselectIds = {R.mipmap.menu_kd_unselect, R.mipmap.menu_kd_unselect};
    private int[] mIconSelectIds = {R.mipmap.menu_kd_select, R.mipmap.menu_kd_select};

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_ware_main);
    }

    @Override
    public void initData() {
        mFragments.add(new PartsFragment());
        mFragments.add(new PurchaseOrderFragment());
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // tab is a bound view, so the views must be bound before initData runs.
        tab.setTabData(mTabEntities, mActivity, R.id.frame_content, mFragments);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("仓管");
    }

    @Override
    public void initListener() {

    }

    /**
     * Back closes the screen; ll_right opens the search screen with no extras.
     */
    @OnClick({R.id.ll_back, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                //采购单搜索（在采购单页签选的门店内）
                startActivity(new Intent(mContext, PurchaseOrderSearchActivity.class));
                break;
        }
    }
}
