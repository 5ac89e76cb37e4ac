/*
 * Binds the views of the EvaluateOrderActivity layout to that activity's fields and sends clicks
 * on three views to its onViewClicked; unbind undoes both. Each lookup fails with an exception if
 * its id is missing from the layout, and the description string names the field in the error. The
 * click views are kept in fields so that unbind can detach their listeners. The listeners are
 * DebouncingOnClickListener, so a burst of rapid taps triggers one call.
 */
package com.galremex.automobile.activity.quote;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.BounceScrollView;
import com.galremex.automobile.view.FixedListView;

public class EvaluateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as "already cleared".
   */
  private EvaluateOrderActivity target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View view2131296719;

  private View view2131297120;

  private View view2131297121;

  public EvaluateOrderActivity_ViewBinding(EvaluateOrderActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateOrderActivity_ViewBinding(final EvaluateOrderActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.lvAccessories = Utils.findRequiredViewAsType(source, R.id.lv_accessories, "field 'lvAccessories'", FixedListView.class);
    target.lvWorkHour = Utils.findRequiredViewAsType(source, R.id.lv_work_hour, "field 'lvWorkHour'", FixedListView.class);
    target.llWorkHour = Utils.findRequiredViewAsType(source, R.id.ll_work_hour, "field 'llWorkHour'", LinearLayout.class);
    target.tvTotalProjectAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalProjectAmount, "field 'tvTotalProjectAmount'", TextView.class);
    // rtv_confirm is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
    target.rtvConfirm = Utils.castView(view, R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
    view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_billCode, "field 'tvBillCode'", TextView.class);
    target.tvCreatedTime = Utils.findRequiredViewAsType(source, R.id.tv_createdTime, "field 'tvCreatedTime'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", BounceScrollView.class);
    // ll_back is only a click target and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_create_img, "method 'onViewClicked'");
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateOrderActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.llCar = null;
    target.llContent = null;
    target.lvAccessories = null;
    target.lvWorkHour = null;
    target.llWorkHour = null;
    target.tvTotalProjectAmount = null;
    target.rtvConfirm = null;
    target.tvBillCode = null;
    target.tvCreatedTime = null;
    target.scrollView = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so it is no
    // longer reachable through these views.
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
  }
}
