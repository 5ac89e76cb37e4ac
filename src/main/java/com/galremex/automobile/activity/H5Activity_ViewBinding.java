/*
 * Binds H5Activity's WebView. The constructor looks up R.id.webView under the given view, or under
 * the window's decor view, and stores it in the activity's field. unbind clears the field and
 * throws if called a second time.
 */
package com.galremex.automobile.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.MyWebView;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  public H5Activity_ViewBinding(H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public H5Activity_ViewBinding(H5Activity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
  }

  @Override
  public void unbind() {
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
