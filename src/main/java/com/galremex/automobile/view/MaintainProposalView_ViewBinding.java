/*
 * Connects the eight fields of a MaintainProposalView to views found in an inflated root view, and
 * clears them on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which throws when
 * the id is missing or the view has another type, so the layout must contain all eight. The first
 * unbind() nulls every field. Any later call throws IllegalStateException, because the stored
 * target is already null.
 */
package com.galremex.automobile.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class MaintainProposalView_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can find the bound object; null after the first unbind.
   */
  private MaintainProposalView target;

  public MaintainProposalView_ViewBinding(MaintainProposalView target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is missing or of a
    // different type.
    target.tvNoVin = Utils.findRequiredViewAsType(source, R.id.tv_no_vin, "field 'tvNoVin'", TextView.class);
    target.tvFillAmoutReal = Utils.findRequiredViewAsType(source, R.id.tv_fillAmoutReal, "field 'tvFillAmoutReal'", TextView.class);
    target.tvFillAmoutRef = Utils.findRequiredViewAsType(source, R.id.tv_fillAmoutRef, "field 'tvFillAmoutRef'", TextView.class);
    target.llFill = Utils.findRequiredViewAsType(source, R.id.ll_fill, "field 'llFill'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llMaintainProposal = Utils.findRequiredViewAsType(source, R.id.ll_maintain_proposal, "field 'llMaintainProposal'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MaintainProposalView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, which also marks this binding as used.
    this.target = null;

    target.tvNoVin = null;
    target.tvFillAmoutReal = null;
    target.tvFillAmoutRef = null;
    target.llFill = null;
    target.tvType = null;
    target.llType = null;
    target.ivArrow = null;
    target.llMaintainProposal = null;
  }
}
