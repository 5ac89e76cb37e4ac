/*
 * A placeholder screen built entirely in code. A centred TextView showing the app name is its
 * whole content, and the instance is stored as the application's main activity from initData until
 * it is destroyed.
 */
package com.galremex.automobile.Receiver;

import android.view.Gravity;
import android.widget.TextView;

import com.galremex.automobile.R;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;

/**
 * 推送主界面：打开时登记为 AppApplication 的主界面，关闭时撤销
 */
public class PushDemoActivity extends BaseActivity {

    @Override
    public void setContentView() {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(R.string.app_name);
        setContentView(textView);
    }

    @Override
    public void initData() {
        AppApplication.getApp().setMainActivity(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onDestroy() {
        // The registration is cleared only while it still points here, so an instance that
        // replaced this one stays registered.
        if (AppApplication.getApp().getMainActivity() == this) {
            AppApplication.getApp().setMainActivity(null);
        }
        super.onDestroy();
    }
}
