/*
 * ButterKnife binding for WorkFragment. The constructor copies three views into the fragment's
 * fields and routes ll_back clicks to onViewClicked through a debouncing listener. unbind undoes
 * both and may run only once.
 */
package com.galremex.automobile.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.MyWebView;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  private View llBackView;

  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WorkFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHead = null;
    target.tvTitle = null;
    target.webView = null;

    // Removing the listener drops the view's hold on the fragment, which the listener captured as
    // target.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
