/*
 * Connects a ProposalAdapter row holder to its inflated row: the constructor finds the keep-mode
 * and item TextViews by resource id and fails if either one is absent or of another type, and
 * unbind clears both fields again.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class ProposalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProposalAdapter.ViewHolder target;

  public ProposalAdapter$ViewHolder_ViewBinding(ProposalAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvKeepMode = Utils.findRequiredViewAsType(source, R.id.tv_keepMode, "field 'tvKeepMode'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
  }

  @Override
  public void unbind() {
    ProposalAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKeepMode = null;
    target.tvItem = null;
  }
}
