/*
 * Finds the tab bar, the pager and the organisation container by id in source and assigns them to
 * SellRecordsFragment's fields, failing if any required view is missing. unbind nulls those
 * fields, and a second call throws IllegalStateException.
 */
package com.galremex.automobile.fragment.sell;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class SellRecordsFragment_ViewBinding implements Unbinder {
  private SellRecordsFragment target;

  public SellRecordsFragment_ViewBinding(SellRecordsFragment target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.llOrgContainer = Utils.findRequiredViewAsType(source, R.id.ll_org_container, "field 'llOrgContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SellRecordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
    target.llOrgContainer = null;
  }
}
