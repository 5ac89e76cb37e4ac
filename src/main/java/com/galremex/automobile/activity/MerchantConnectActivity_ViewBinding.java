/*
 * Links MerchantConnectActivity's fields to the ID, password, merchant-name and button views in
 * its layout, and sends button clicks to onViewClicked through a DebouncingOnClickListener. unbind
 * clears every field, detaches the button's listener and throws if called a second time.
 */
package com.galremex.automobile.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class MerchantConnectActivity_ViewBinding implements Unbinder {
  private MerchantConnectActivity target;

  private View tvLoginView;

  public MerchantConnectActivity_ViewBinding(MerchantConnectActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantConnectActivity_ViewBinding(final MerchantConnectActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", RoundTextView.class);
    // Only the clicked view keeps its own reference, because unbind must remove its listener after
    // the target's fields are gone.
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantConnectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPwd = null;
    target.etMerchantName = null;
    target.tvLogin = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
