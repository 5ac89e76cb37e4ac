/*
 * Shows two fragment pages in a ViewPager, AutoBrandFragment at index 0 and ScanTypeFragment at
 * index 1, with a SegmentControl kept in step in both directions. The type extra picks the
 * starting page, with 1 as the default, and both fragments receive the plate number as an
 * argument. Two broadcasts are handled: one closes the screen after a successful choice, and the
 * other switches both controls to page 0.
 */
package com.galremex.automobile.activity.representative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sevenheaven.segmentcontrol.SegmentControl;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.fragment.AutoBrandFragment;
import com.galremex.automobile.fragment.ScanTypeFragment;
import com.galremex.automobile.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车品牌型号
 */

public class ChooseAutoTypeActivity extends BaseActivity {
    /**
     * Extra keys for the starting page index and the plate number passed to both fragments.
     */
    public static final String INTENT_TYPE = "INTENT_TYPE";
    public static final String INTENT_PLATE_NUMBER = "INTENT_PLATE_NUMBER";
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.segment_control)
    SegmentControl segmentControl;

    private MyPagerAdapter myPagerAdapter;
    /**
     * Both fragments are created in MyPagerAdapter's constructor, not in initData.
     */
    private ScanTypeFragment licenseFragment;
    private AutoBrandFragment autoBrandFragment;
    /**
     * Index of the page to open; with the default 1, the ScanTypeFragment page is opened.
     */
    private int type = 1;
    private String plateNum = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_choose_auto_type);
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra(INTENT_TYPE, 1);//默认使用行驶证
        // Must be read before the adapter is built, because the adapter constructor copies
        // plateNum into the fragments' argument Bundle.
        plateNum = getIntent().getStringExtra(INTENT_PLATE_NUMBER);
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(myPagerAdapter);
        // A limit of 2 keeps both fragments attached while the user switches between the two
        // pages.
        vp.setOffscreenPageLimit(2);
        // The pager and the segment control are given the same index so they agree before any
        // listener is registered.
        vp.setCurrentItem(type);
        segmentControl.setSelectedIndex(type);

        // Registered through BaseActivity; matching broadcasts arrive in handleReceiver.
        registerReceiver(new String[]{"BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS", "BROADCAST_CHOOSE_AUTO_TYPE_SELF"});
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager updates the segment control, and a segment tap below moves the
                // pager; together they keep the two controls in step.
                segmentControl.setSelectedIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        segmentControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                vp.setCurrentItem(index);
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Intents that are null or have a blank action are ignored.
        if (intent != null && !StringUtils.isBlank(intent.getAction())) {
            if ("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(intent.getAction())) {//选择车辆类型成功
                finish();
            } else if ("BROADCAST_CHOOSE_AUTO_TYPE_SELF".equals(intent.getAction())) {//使用自作车辆
                // Selects index 0 on both controls, which shows the AutoBrandFragment page.
                segmentControl.setSelectedIndex(0);
                vp.setCurrentItem(0);
            }
        }
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }


    class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Read by position in getPageTitle, so its length must match fragmentList.
         */
        private String titles[] = {"私有车位", "租赁车位"};
        private List<Fragment> fragmentList;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            autoBrandFragment = new AutoBrandFragment();
            licenseFragment = new ScanTypeFragment();
            // A single Bundle holding the plate number is passed as the arguments of both
            // fragments.
            Bundle bundle = new Bundle();
            bundle.putString("plateNum", plateNum);
            autoBrandFragment.setArguments(bundle);
            licenseFragment.setArguments(bundle);

            fragmentList = new ArrayList<>();
            // The order in which the fragments are added sets the page indices that type and the
            // segment control use.
            fragmentList.add(autoBrandFragment);
            fragmentList.add(licenseFragment);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
