/*
 * Connects MemberMainActivity's three view fields to views found by id and clears them on unbind;
 * the one-argument constructor searches the activity's window decor view.
 */
package com.galremex.automobile.activity.member;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.galremex.automobile.R;

public class MemberMainActivity_ViewBinding implements Unbinder {
  private MemberMainActivity target;

  public MemberMainActivity_ViewBinding(MemberMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberMainActivity_ViewBinding(MemberMainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into the message.
    target.frameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frameContent'", FrameLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MemberMainActivity target = this.target;
    // Because target is nulled right after this check, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameContent = null;
    target.llTab = null;
    target.tab = null;
  }
}
