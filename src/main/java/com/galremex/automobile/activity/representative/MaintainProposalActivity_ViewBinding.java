/*
 * Binds the thirteen views MaintainProposalActivity reads: the header texts, the oil panel and its
 * fields, the proposal list and the two empty-state texts. It routes debounced back clicks to
 * onViewClicked(View). unbind nulls them all and detaches the back listener, after which the
 * activity's view fields must not be used.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class MaintainProposalActivity_ViewBinding implements Unbinder {
  private MaintainProposalActivity target;

  /**
   * Only the back row gets a listener, so it is the only view kept for unbind.
   */
  private View llBackView;

  public MaintainProposalActivity_ViewBinding(MaintainProposalActivity target) {
    // The decor view is the root of the window, so every id in the activity's layout is reachable
    // from it once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MaintainProposalActivity_ViewBinding(final MaintainProposalActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required. If the layout lacks an id such as tv_fillAmoutReal, or the view is
    // not the named class, binding stops with an exception naming the field.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.llOil = Utils.findRequiredViewAsType(source, R.id.ll_oil, "field 'llOil'", LinearLayout.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvFillAmoutReal = Utils.findRequiredViewAsType(source, R.id.tv_fillAmoutReal, "field 'tvFillAmoutReal'", TextView.class);
    target.tvFillAmoutRef = Utils.findRequiredViewAsType(source, R.id.tv_fillAmoutRef, "field 'tvFillAmoutRef'", TextView.class);
    target.tvNoOil = Utils.findRequiredViewAsType(source, R.id.tv_no_oil, "field 'tvNoOil'", TextView.class);
    target.flvProposal = Utils.findRequiredViewAsType(source, R.id.flv_proposal, "field 'flvProposal'", FixedListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // ll_back has no field in the activity, so it is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaintainProposalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated call fails at the check above.
    this.target = null;

    target.lhTvTitle = null;
    target.tvPlateNumber = null;
    target.tvVin = null;
    target.tvMileage = null;
    target.llOil = null;
    target.tvSpec = null;
    target.tvType = null;
    target.tvGrade = null;
    target.tvFillAmoutReal = null;
    target.tvFillAmoutRef = null;
    target.tvNoOil = null;
    target.flvProposal = null;
    target.tvNoData = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
