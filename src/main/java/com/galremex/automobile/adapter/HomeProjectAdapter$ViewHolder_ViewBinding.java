/*
 * Fills a HomeProjectAdapter row holder's icon and name fields from the row view, and nulls them
 * again on unbind. ButterKnife.bind in the holder's constructor is what creates this binding.
 */
package com.galremex.automobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

/**
 * Binds the 2 views of HomeProjectAdapter.ViewHolder in one inflated item_home_project row. Every
 * id is required, so a row missing one fails at bind time.
 */
public class HomeProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeProjectAdapter.ViewHolder target;

  public HomeProjectAdapter$ViewHolder_ViewBinding(HomeProjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeProjectAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the target reference is dropped before the fields are
    // cleared and a repeat finds it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
  }
}
