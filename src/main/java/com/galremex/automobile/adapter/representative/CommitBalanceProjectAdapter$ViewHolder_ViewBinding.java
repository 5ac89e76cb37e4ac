/*
 * Connects a CommitBalanceProjectAdapter row holder to its four text views and nested product
 * list: the constructor, reached through ButterKnife.bind in the holder, finds each view by id and
 * stores it in the holder, and unbind releases those references.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class CommitBalanceProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommitBalanceProjectAdapter.ViewHolder target;

  /**
   * The quoted field names appear in the error thrown when an id is missing from the project row
   * layout.
   */
  public CommitBalanceProjectAdapter$ViewHolder_ViewBinding(CommitBalanceProjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectP1 = Utils.findRequiredViewAsType(source, R.id.tv_project_p1, "field 'tvProjectP1'", TextView.class);
    target.tvProjectP2 = Utils.findRequiredViewAsType(source, R.id.tv_project_p2, "field 'tvProjectP2'", TextView.class);
    target.tvProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_project_num, "field 'tvProjectNum'", TextView.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", FixedListView.class);
  }

  @Override
  public void unbind() {
    CommitBalanceProjectAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvProjectP1 = null;
    target.tvProjectP2 = null;
    target.tvProjectNum = null;
    target.lvProduct = null;
  }
}
