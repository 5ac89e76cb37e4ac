/*
 * Finds the three views in the activity's layout and assigns them to its fields, then clears those
 * fields again when unbinding. Each lookup is required, so a missing id or a wrong view type fails
 * at bind time rather than later.
 */
package com.galremex.automobile.activity.appoint;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.galremex.automobile.R;

public class AppointMainActivity_ViewBinding implements Unbinder {
  private AppointMainActivity target;

  public AppointMainActivity_ViewBinding(AppointMainActivity target) {
    // Without an explicit root, the views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AppointMainActivity_ViewBinding(AppointMainActivity target, View source) {
    this.target = target;

    target.frameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frameContent'", FrameLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    AppointMainActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameContent = null;
    target.llTab = null;
    target.tab = null;
  }
}
