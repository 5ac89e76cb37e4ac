/*
 * Binds the name and quantity text views and the nested FixedListView of an EvaluateAdapter row to
 * its holder, and nulls all three on unbind. The nested list is looked up as a FixedListView, so
 * the layout must declare that type or a subclass, or binding throws with a message naming
 * lvValuation.
 */
package com.galremex.automobile.adapter.quote;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

/**
 * Binds the 3 views of EvaluateAdapter.ViewHolder in one inflated item_evaluate_accessories row.
 * Every id is required, so a row missing one fails at bind time.
 */
public class EvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluateAdapter.ViewHolder target;

  public EvaluateAdapter$ViewHolder_ViewBinding(EvaluateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.lvValuation = Utils.findRequiredViewAsType(source, R.id.lv_valuation, "field 'lvValuation'", FixedListView.class);
  }

  @Override
  public void unbind() {
    EvaluateAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views after unbind.
    target.tvName = null;
    target.tvNum = null;
    target.lvValuation = null;
  }
}
