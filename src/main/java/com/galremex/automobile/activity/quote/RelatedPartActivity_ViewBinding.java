/*
 * Binds RelatedPartActivity's view fields and its three click targets to views found under a
 * source view, and undoes that on unbind. Ten fields are set by typed lookup. ll_back, tv_inquiry
 * and rtv_shopping get only debounced listeners that forward to onViewClicked, and those views are
 * held here so unbind can detach them. unbind nulls the target first, so a second call throws.
 */
package com.galremex.automobile.activity.quote;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.PMNumView;
import com.galremex.automobile.view.ZoomImageView;

public class RelatedPartActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private RelatedPartActivity target;

  /**
   * These click-only views have no activity field, so these holders are unbind's only references
   * to them.
   */
  private View llBackView;
  private View tvInquiryView;
  private View rtvShoppingView;

  public RelatedPartActivity_ViewBinding(RelatedPartActivity target) {
    // Searches from the window's decor view, so every id must exist in the activity's layout or
    // the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public RelatedPartActivity_ViewBinding(final RelatedPartActivity target, View source) {
    this.target = target;

    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    // The id img_detail is bound to the field zoomImageView; the field and id names differ.
    target.zoomImageView = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'zoomImageView'", ZoomImageView.class);
    target.lvPart = Utils.findRequiredViewAsType(source, R.id.lv_part, "field 'lvPart'", FixedListView.class);
    target.tvStandardPartName = Utils.findRequiredViewAsType(source, R.id.tv_standardPartName, "field 'tvStandardPartName'", TextView.class);
    target.tvPartNumber = Utils.findRequiredViewAsType(source, R.id.tv_partNumber, "field 'tvPartNumber'", TextView.class);
    target.tvPartPrice = Utils.findRequiredViewAsType(source, R.id.tv_partPrice, "field 'tvPartPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.pmnvNum = Utils.findRequiredViewAsType(source, R.id.pmnv_num, "field 'pmnvNum'", PMNumView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.rtvNumber = Utils.findRequiredViewAsType(source, R.id.rtv_number, "field 'rtvNumber'", RoundTextView.class);
    View view;
    // No field is bound for this id, so only its click listener is installed.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inquiry, "method 'onViewClicked'");
    tvInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_shopping, "method 'onViewClicked'");
    rtvShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RelatedPartActivity target = this.target;
    // A repeated unbind fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.zoomImageView = null;
    target.lvPart = null;
    target.tvStandardPartName = null;
    target.tvPartNumber = null;
    target.tvPartPrice = null;
    target.tvNumber = null;
    target.pmnvNum = null;
    target.tvQuantity = null;
    target.rtvNumber = null;

    // Detaching the listeners drops the views' references to the listeners, each of which holds
    // the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvInquiryView.setOnClickListener(null);
    tvInquiryView = null;
    rtvShoppingView.setOnClickListener(null);
    rtvShoppingView = null;
  }
}
