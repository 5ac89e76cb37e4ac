/*
 * Binds `MemberInnerFragment`'s no-data text, no-data container and list by id, failing if any is
 * missing. `unbind` nulls those fields once and throws on a second call.
 */
package com.galremex.automobile.fragment.member;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class MemberInnerFragment_ViewBinding implements Unbinder {
  private MemberInnerFragment target;

  public MemberInnerFragment_ViewBinding(MemberInnerFragment target, View source) {
    this.target = target;

    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'mSmoothListView'", SmoothListView.class);
  }

  @Override
  public void unbind() {
    MemberInnerFragment target = this.target;
    // `target` is null only after an earlier `unbind`, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.rlNoData = null;
    target.mSmoothListView = null;
  }
}
