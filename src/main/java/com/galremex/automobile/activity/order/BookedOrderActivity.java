/*
 * Shows booked orders in two tabs, to-handle and handled, under a header that lets the user pick
 * an organization. initData takes the signed-in user's organization and wires the pager to the
 * tabs, then initView builds the header and takes the organization from it instead. Whenever the
 * organization changes, through a header pick or an organize-refresh broadcast, the new ID is sent
 * on as a change-organize broadcast. The button, shown only on the first tab, opens the all-orders
 * screen with the current organization.
 */
package com.galremex.automobile.activity.order;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.fragment.order.BookedHandledFragment;
import com.galremex.automobile.fragment.order.BookedToHandleFragment;
import com.galremex.automobile.model.M_Organize;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.view.HeaderChangeOrgView;

public class BookedOrderActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.tv_button)
    RoundTextView tvButton;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll_org_container)
    LinearLayout llOrgContainer;
    @BindView(R.id.lh_tv_title)
    TextView tvTitle;

    /**
     * Built in initView and used by initListener and handleReceiver, so both of those must run
     * after initView.
     */
    private HeaderChangeOrgView headerChangeOrgView;
    private String organizeID;
    private String organizeName;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_booked_order);
    }

    @Override
    public void initData() {
        // Replaced in initView by the header's organization, so this value only holds until then.
        organizeID = PreferencesHelper.userManager().getUserInfo().getOrganizeOID();
        registerReceiver(new String[]{"BROADCAST_REFRESH_ORGANIZE"});
        BookedFragmentAdapter fragmentAdapter = new BookedFragmentAdapter(getSupportFragmentManager());
        vp.setAdapter(fragmentAdapter);
        // A limit of 2 keeps both tabs alive while the user swipes, since there are only two
        // pages.
        vp.setOffscreenPageLimit(2);
        tab.setupWithViewPager(vp);
    }

    @Override
    public void initView() {
        tvTitle.setText("预约订单");
        headerChangeOrgView = new HeaderChangeOrgView(this);
        // The ID and name are read from the header after it fills llOrgContainer, so they match
        // the organization it shows.
        headerChangeOrgView.fillView(null, llOrgContainer);
        organizeID = headerChangeOrgView.getOrganize().getOrganizeID();
        organizeName = headerChangeOrgView.getOrganize().getOrganizeName();
    }

    @Override
    public void initListener() {
        // A header pick updates both fields but broadcasts only the ID under the change action.
        headerChangeOrgView.setOnChangeOrgListener(organize -> {
            organizeID = organize.getOrganizeID();
            organizeName = organize.getOrganizeName();
            Intent intent = new Intent("BROADCAST_CHANGE_ORGANIZE");
            intent.putExtra("organizeID", organizeID);
            sendBroadcast(intent);
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The button shows only on page 0, the to-handle tab, and is hidden on the handled
                // tab.
                tvButton.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction()))
            return;
        switch (intent.getAction()) {
            case "BROADCAST_REFRESH_ORGANIZE":
                // Takes the ID and name from the broadcast's extras, shows them in the header,
                // then sends the ID on under the same change action that a header pick uses.
                organizeID = intent.getStringExtra("organizeID");
                organizeName = intent.getStringExtra("organizeName");
                headerChangeOrgView.setOrganize(new M_Organize(organizeID, organizeName));
                Intent intentRefresh = new Intent("BROADCAST_CHANGE_ORGANIZE");
                intentRefresh.putExtra("organizeID", organizeID);
                sendBroadcast(intentRefresh);
                break;
        }
    }

    /**
     * Pager adapter with one page per title; the titles array sets both the page count and the tab
     * labels.
     */
    class BookedFragmentAdapter extends FragmentPagerAdapter {
        private String[] titles = new String[]{"待处理", "已处理"};
        BookedToHandleFragment bookedToHandleFragment;
        BookedHandledFragment bookedHandledFragment;

        public BookedFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds both fragments but returns only one; the fields hold whichever were
            // built last.
            bookedToHandleFragment = new BookedToHandleFragment();
            bookedHandledFragment = new BookedHandledFragment();
            if (position == 0) {
                return bookedToHandleFragment;
            } else {
                return bookedHandledFragment;
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The pager only asks for positions below getCount, which is 0 or 1 here and matches
            // titles.
            return titles[position];
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_button:
                // Hands the current organization over under the plain keys "organizeID" and
                // "organizeName".
                Intent intent = new Intent(mContext, AllOnlineOrderActivity.class);
                intent.putExtra("organizeID", organizeID);
                intent.putExtra("organizeName", organizeName);
                startActivity(intent);
                break;
        }
    }

}
