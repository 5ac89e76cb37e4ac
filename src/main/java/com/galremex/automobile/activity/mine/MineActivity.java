/*
 * Hosts MineFragment in the R.id.fragment container and adds nothing of its own.
 */
package com.galremex.automobile.activity.mine;

import android.support.v4.app.FragmentTransaction;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.fragment.MineFragment;

/**
 * 我的: holds MineFragment, which draws its own title bar (back closes everything but home).
 */
public class MineActivity extends BaseActivity {

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mine);
    }

    @Override
    public void initData() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the container. commit only schedules the
        // change, so the fragment is not yet attached when initData returns.
        transaction.replace(R.id.fragment, new MineFragment());
        transaction.commit();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }
}
