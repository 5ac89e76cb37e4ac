/*
 * Binds HeaderChangeOrgView's name label and clickable row by looking each one up by id in the
 * inflated header view, and nulls both fields on unbind; a second unbind finds target already null
 * and throws IllegalStateException.
 */
package com.galremex.automobile.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class HeaderChangeOrgView_ViewBinding implements Unbinder {
  private HeaderChangeOrgView target;

  public HeaderChangeOrgView_ViewBinding(HeaderChangeOrgView target, View source) {
    this.target = target;

    target.tvOrganizeName = Utils.findRequiredViewAsType(source, R.id.tv_organizeName, "field 'tvOrganizeName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeaderChangeOrgView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrganizeName = null;
    target.llName = null;
  }
}
