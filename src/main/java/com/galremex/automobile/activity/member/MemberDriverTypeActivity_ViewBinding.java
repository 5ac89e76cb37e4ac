/*
 * Binds the driver-type screen's title, confirm container, its label and the list, and sends
 * clicks on the confirm and back containers to the activity's onViewClicked. The constructor
 * performs the lookups and attaches the listeners; unbind reverses both once and throws if it is
 * called again.
 */
package com.galremex.automobile.activity.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class MemberDriverTypeActivity_ViewBinding implements Unbinder {
  private MemberDriverTypeActivity target;

  /**
   * Kept so unbind can detach the listeners; back has no activity field, so backView is its only
   * handle.
   */
  private View llRightView;
  private View backView;

  public MemberDriverTypeActivity_ViewBinding(MemberDriverTypeActivity target) {
    // Searches the window's decor view, so each required id must be in the activity's layout or
    // the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public MemberDriverTypeActivity_ViewBinding(final MemberDriverTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    // Untyped lookup first, so the same instance both fills llRight and receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberDriverTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any repeated unbind fail at the check above.
    this.target = null;

    target.lhTvTitle = null;
    target.llRight = null;
    target.tvRight = null;
    target.listView = null;

    // Detaching the listeners drops their captured reference to the activity.
    llRightView.setOnClickListener(null);
    llRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
