/*
 * Shows the list of customers who have arrived and are waiting for their car to be received. It
 * sets the title, places one EnterCustomerFragment in the content frame, and closes the screen
 * when the back row is tapped.
 */
package com.galremex.automobile.activity.representative;

import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.fragment.EnterCustomerFragment;

/**
 * 入场客户（主页快捷入口）：已入场待接车的客户列表，点击进入开单。
 */
public class EnterCustomerActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_enter_customer);
    }

    @Override
    public void initData() {
        // The fragment loads its first page itself once it is attached.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment the container already holds before adding the new one,
        // so the frame never shows two lists. commit only schedules the change, so the fragment
        // attaches after initData returns.
        transaction.replace(R.id.fragment_content, new EnterCustomerFragment());
        transaction.commit();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("入场客户");
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
