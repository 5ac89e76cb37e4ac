/*
 * Connects a CommitBalanceAdapter row holder to its views: the constructor, reached through
 * ButterKnife.bind in the holder, finds each required child by id and stores it in the holder, and
 * unbind releases those references.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class CommitBalanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommitBalanceAdapter.ViewHolder target;

  /**
   * The quoted field names appear in the error thrown when an id is missing from the row layout.
   */
  public CommitBalanceAdapter$ViewHolder_ViewBinding(CommitBalanceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Untyped lookup, since tvColorBlock is declared as a plain View and needs no cast.
    target.tvColorBlock = Utils.findRequiredView(source, R.id.tv_color_block, "field 'tvColorBlock'");
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.lvProject = Utils.findRequiredViewAsType(source, R.id.lv_project, "field 'lvProject'", FixedListView.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", FixedListView.class);
  }

  @Override
  public void unbind() {
    CommitBalanceAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColorBlock = null;
    target.tvServiceName = null;
    target.llService = null;
    target.lvProject = null;
    target.lvProduct = null;
  }
}
