/*
 * Shows all messages by hosting a MsgFragment that is told to hide its own header. The fragment
 * sits under this screen's title bar, which has a back link that closes the activity.
 */
package com.galremex.automobile.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.fragment.MsgFragment;

/**
 * 查看全部消息
 */
public class MessageActivity extends BaseActivity {
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_message);
    }

    @Override
    public void initData() {
            // The INTENT_HIDE_HEAD argument is set before the fragment is attached so that it can
            // be read, and replace leaves this fragment as the only one in the container.
            MsgFragment msgFragment = new MsgFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("INTENT_HIDE_HEAD", true);
            msgFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment, msgFragment);
            transaction.commit();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("消息");
    }

    @Override
    public void initListener() {

    }


    /**
     * Back only finishes this activity; no result is returned.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
