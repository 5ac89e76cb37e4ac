/*
 * Extends DWebView with a thin horizontal progress bar that tracks page loading. The constructor
 * adds the bar as a child and installs its own chrome client, whose progress callback updates the
 * bar and hides it at 100. onScrollChanged moves the bar to the current scroll offset so it stays
 * at the top of the visible area. onTouchEvent stops parent views from intercepting touches, so
 * nested scrolling stays with the web view.
 */
package com.galremex.automobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.galremex.automobile.R;

import wendu.dsbridge.DWebView;

public class MyWebView extends DWebView {
    private ProgressBar progressbar;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(
                context, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar));
        // Full width, 10 pixels tall, placed at x 0 and y 0 in the web view's content coordinates.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 10, 0, 0));
        addView(progressbar); // 给WebView 增加waitProgressBar
        // Replaces the chrome client. Setting another client later would stop the progress bar
        // updates.
        setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The bar is positioned in content coordinates, so without this it would scroll out of
        // view. After scrolling to (0, 300), it is moved to y 300.
        AbsoluteLayout.LayoutParams lp =
                (AbsoluteLayout.LayoutParams) progressbar.getLayoutParams();
        lp.x = l; // 跟随WebView一起滚动
        lp.y = t; // 跟随WebView一起滚动
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    // 禁止父布局拦截触摸事件，处理滑动冲突
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs on every touch event, including the first down event, so ancestors never take over
        // the gesture.
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value shows it again, which covers a new page
            // load after a hidden bar.
            if (newProgress == 100) {
                progressbar.setVisibility(GONE); // 更新进度为100时，隐藏WaitProgressBar
            } else {
                if (progressbar.getVisibility() == GONE)
                    progressbar.setVisibility(VISIBLE);
                progressbar.setProgress(newProgress); // 更新进度
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
