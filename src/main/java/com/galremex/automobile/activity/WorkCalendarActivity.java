/*
 * Shows the work calendar by hosting a WorkFragment in this screen's frame container. The
 * fragment's header is turned off and the date from the launching intent is passed through to it.
 * initData builds and commits the fragment, initView sets the title, and the back row closes the
 * screen.
 */
package com.galremex.automobile.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.fragment.WorkFragment;

/**
 * @Function: 工作日历
 */
public class WorkCalendarActivity extends BaseActivity {

    /**
     * Extra key callers use for the date string; it is copied unchanged into the fragment's "date"
     * argument, so a missing extra arrives there as null.
     */
    public static final String INTENT_DATE = "INTENT_DATE";

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;

    @BindView(R.id.fragment)
    FrameLayout fragment;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_work_calendar2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window for the annotated views, so the layout must already be in
        // place here; a missing view makes the lookup throw.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        WorkFragment workFragment = new WorkFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("INTENT_HIDE_HEAD", true);
        bundle.putString("date", getIntent().getStringExtra(INTENT_DATE));
        workFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, so running initData again leaves
        // one WorkFragment rather than stacking them.
        transaction.replace(R.id.fragment, workFragment);
        transaction.commit();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("工作日历");
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
