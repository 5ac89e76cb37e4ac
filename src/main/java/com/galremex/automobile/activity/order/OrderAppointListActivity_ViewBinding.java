/*
 * Butter Knife binding that fills the activity's view fields from its layout and sends four views'
 * clicks to onViewClicked. The constructor looks up each view by id with required lookups that
 * throw if a view is missing or of the wrong type, and it keeps the four clickable views so that
 * unbind can detach their listeners. Unbind clears the target's fields and listeners, and calling
 * it twice throws.
 */
package com.galremex.automobile.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class OrderAppointListActivity_ViewBinding implements Unbinder {
  private OrderAppointListActivity target;

  private View lhTvTitleView;
  private View ivDeleteView;
  private View llBackView;
  private View tvButtonView;

  public OrderAppointListActivity_ViewBinding(OrderAppointListActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set when
    // binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public OrderAppointListActivity_ViewBinding(final OrderAppointListActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.lh_tv_title, "field 'lhTvTitle' and method 'onViewClicked'");
    target.lhTvTitle = Utils.castView(view, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    lhTvTitleView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOrgContainer = Utils.findRequiredViewAsType(source, R.id.ll_org_container, "field 'llOrgContainer'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.search_iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mSmoothListView'", SmoothListView.class);
    // ll_back and tv_button have no field; only their view is kept so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button, "method 'onViewClicked'");
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderAppointListActivity target = this.target;
    // The target is nulled first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.llOrgContainer = null;
    target.etSearch = null;
    target.ivDelete = null;
    target.tvNum = null;
    target.rlNoData = null;
    target.mSmoothListView = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    lhTvTitleView.setOnClickListener(null);
    lhTvTitleView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
