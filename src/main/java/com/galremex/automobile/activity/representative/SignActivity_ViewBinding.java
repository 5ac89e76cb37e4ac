/*
 * Binds SignActivity's WebView by id from a source view, which is the decor view by default, and
 * clears the field on unbind. A second unbind throws IllegalStateException.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.MyWebView;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a MyWebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
