/*
 * Binds the three view fields of AllAppointFragment from the inflated layout and clears them again
 * on unbind. The fragment creates it through ButterKnife.bind and calls unbind in onDestroyView.
 */
package com.galremex.automobile.fragment.appoint;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class AllAppointFragment_ViewBinding implements Unbinder {
  private AllAppointFragment target;

  public AllAppointFragment_ViewBinding(AllAppointFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout mismatch fails at bind time.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.llOrgContainer = Utils.findRequiredViewAsType(source, R.id.ll_org_container, "field 'llOrgContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllAppointFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
    target.llOrgContainer = null;
  }
}
