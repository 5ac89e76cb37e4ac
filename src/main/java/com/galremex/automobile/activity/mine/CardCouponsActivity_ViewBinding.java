/*
 * The constructor fills the activity's fields from source and wires the clickable views, and
 * unbind clears them again; between the two calls, the fields point at live views.
 * rl_no_use_coupon, ll_right and rtv_confirm are both fields and click targets, so each is looked
 * up once and then cast. ll_back is looked up without a cast because it is only clicked. The four
 * clicked views are also held here because unbind still needs them to detach listeners after the
 * activity's fields are nulled.
 */
package com.galremex.automobile.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

/**
 * Binds the 8 views of CardCouponsActivity that its fields name and sends clicks on ll_back,
 * ll_right, rl_no_use_coupon and rtv_confirm to onViewClicked. Every id is required: a layout
 * without one makes binding throw.
 */
public class CardCouponsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, so it also serves as the guard against
   * unbinding twice.
   */
  private CardCouponsActivity target;

  private View rlNoUseCouponView;
  private View llRightView;
  private View rtvConfirmView;
  private View llBackView;

  public CardCouponsActivity_ViewBinding(CardCouponsActivity target) {
    // Uses the decor view as the search root, so the lookups see the whole window, including the
    // layout the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public CardCouponsActivity_ViewBinding(final CardCouponsActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.smoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'smoothListView'", SmoothListView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    // The quoted string is used only for the error text: a missing id or a view of the wrong class
    // throws and names the field.
    view = Utils.findRequiredView(source, R.id.rl_no_use_coupon, "field 'rlNoUseCoupon' and method 'onViewClicked'");
    target.rlNoUseCoupon = Utils.castView(view, R.id.rl_no_use_coupon, "field 'rlNoUseCoupon'", RoundRelativeLayout.class);
    rlNoUseCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRight and ivChoose are plain fields with no listener of their own.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
    target.rtvConfirm = Utils.castView(view, R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
    rtvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // Every listener forwards to the same onViewClicked, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardCouponsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a second call hits the throw above rather than working on a
    // null target.
    this.target = null;

    target.lhTvTitle = null;
    target.smoothListView = null;
    target.rlNoData = null;
    target.rlNoUseCoupon = null;
    target.llRight = null;
    target.tvRight = null;
    target.ivChoose = null;
    target.rtvConfirm = null;

    // Dropping the listeners breaks the chain from view to listener to target, so these views no
    // longer keep the activity reachable.
    rlNoUseCouponView.setOnClickListener(null);
    rlNoUseCouponView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
