/*
 * Shows a web page in a ProgressWebView with JavaScript enabled and the app cache off. The URL and
 * title come from intent extras. initData calls init, which does the loading and stops early when
 * no network is available. Tapping the back area runs the normal back handling.
 */
package com.galremex.automobile.app;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.util.Util;
import com.galremex.automobile.view.ProgressWebView;

/**
 * web页面加载
 * WebViewActivity
 *
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    ProgressWebView webView;

    String url, titlename;

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;

    public static final String INTENT_URL = "INTENT_URL";
    public static final String INTENT_URL2 = "INTENT_URL2";
    public static final String INTENT_TITLE = "INTENT_TITLE";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_web_view);
    }

    @Override
    public void initData() {

        init();
    }

    @Override
    public void initView() {

        tvLeft.setVisibility(View.VISIBLE);
    }

    public void init() {

        url = getIntent().getStringExtra(INTENT_URL);
        // Offline, the method returns after a toast: nothing loads, and the title and back button
        // are left as the layout sets them.
        if (!Util.isNetworkAvailable(this)) {
            ToastUtil.showNetErrorMessage();
            return;
        }
        // A missing title extra becomes an empty string, so setText never gets null.
        titlename = getIntent().getStringExtra(INTENT_TITLE) == null ? "" : getIntent().getStringExtra(INTENT_TITLE);
        webView.getSettings().setJavaScriptEnabled(true);
        //不使用应用缓存
        webView.getSettings().setAppCacheEnabled(false);
        webView.loadUrl(url);
        llBack.setVisibility(View.VISIBLE);
        lhTvTitle.setText(titlename);
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {

        // A tap on the back area behaves exactly like the system back key.
        this.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires the click handler; they are null
        // before this call returns.
        ButterKnife.bind(this);
    }
}
