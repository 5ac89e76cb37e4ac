/*
 * Shows the all-customers screen: a titled page whose ViewPager holds the pages supplied by
 * AllCustomerFragmentAdapter, with the TabLayout mirroring that pager. The tab to open comes from
 * the launching intent's "page_position" extra. initData reads it and initView applies it, so
 * initData has to run first for the chosen tab to open.
 */
package com.galremex.automobile.activity.representative;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.fragmentAdapter.AllCustomerFragmentAdapter;
import com.galremex.automobile.app.BaseActivity;

/**
 * 全部客户列表
 */
public class AllCustomerActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Holds -1 until initData reads the intent; a missing extra gives page 0.
     */
    private int page_position = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_all_customer);
    }

    @Override
    public void initData() {
        lhTvTitle.setText("全部客户");
        page_position = getIntent().getIntExtra("page_position",0);
    }

    @Override
    public void initView() {

        AllCustomerFragmentAdapter allCustomerFragmentAdapter = new AllCustomerFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(allCustomerFragmentAdapter);
        // Keeps two pages on each side of the visible one alive instead of destroying them as the
        // user swipes.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(page_position);
        // From here on, tab titles and selection follow the pager and its adapter.
        tab.setupWithViewPager(viewPager);
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

}
