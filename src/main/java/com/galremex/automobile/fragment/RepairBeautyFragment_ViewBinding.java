/*
 * Binds the six view fields of RepairBeautyFragment from the inflated layout and wires the title,
 * the right header area and the back button to its Onclick through debouncing click listeners.
 * Each of those three views is also kept in a field here, so unbind can remove its listener.
 * unbind clears every field and listener and may be called only once.
 */
package com.galremex.automobile.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class RepairBeautyFragment_ViewBinding implements Unbinder {
  private RepairBeautyFragment target;

  private View view2131297727;

  private View view2131296838;

  private View view2131296719;

  public RepairBeautyFragment_ViewBinding(final RepairBeautyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is missing, and the description string appears in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'Onclick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131297727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'Onclick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.llOrgContainer = Utils.findRequiredViewAsType(source, R.id.ll_org_container, "field 'llOrgContainer'", LinearLayout.class);
    // The back button has only a click handler and no field in the fragment, so it is stored only
    // here.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'Onclick'");
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepairBeautyFragment target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tab = null;
    target.vp = null;
    target.llOrgContainer = null;

    // Removing the listeners breaks the link from the views back to the fragment.
    view2131297727.setOnClickListener(null);
    view2131297727 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}
