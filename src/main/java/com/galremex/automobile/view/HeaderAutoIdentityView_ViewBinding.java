/*
 * Fills HeaderAutoIdentityView's text, edit icon and root layout fields by finding each view by id
 * in the source view and casting it to that field's type, and nulls the same fields again on
 * unbind.
 */
package com.galremex.automobile.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class HeaderAutoIdentityView_ViewBinding implements Unbinder {
  private HeaderAutoIdentityView target;

  public HeaderAutoIdentityView_ViewBinding(HeaderAutoIdentityView target, View source) {
    this.target = target;

    target.tvAutoIdentity = Utils.findRequiredViewAsType(source, R.id.tv_auto_identity, "field 'tvAutoIdentity'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeaderAutoIdentityView target = this.target;
    // Because target is cleared just after this check, a second unbind throws here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAutoIdentity = null;
    target.ivEdit = null;
    target.llRoot = null;
  }
}
