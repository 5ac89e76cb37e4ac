/*
 * Connects AllSpecificCustomerActivity to its layout. It stores the title, year-month, kind,
 * count, empty-data and list views in the activity's fields. Clicks on the year-month view, the
 * kind view and the back view all go to the single onViewClicked handler. unbind clears the fields
 * and all three listeners and can run only once.
 */
package com.galremex.automobile.activity.remind;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class AllSpecificCustomerActivity_ViewBinding implements Unbinder {
  private AllSpecificCustomerActivity target;

  private View view2131297793;

  private View view2131297739;

  private View view2131296719;

  public AllSpecificCustomerActivity_ViewBinding(AllSpecificCustomerActivity target) {
    // Lookups search from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AllSpecificCustomerActivity_ViewBinding(final AllSpecificCustomerActivity target,
      View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    // The year-month and kind views are both fields and click targets, so each is found once,
    // cast, and kept in its own holder field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_year_month, "field 'tvYearMonth' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a TextView, with the quoted text
    // naming the field.
    target.tvYearMonth = Utils.castView(view, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
    view2131297793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view2131297739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    // Here the list is looked up under R.id.smoothListView, not R.id.listView as in the other two
    // list screens.
    target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'mSmoothListView'", SmoothListView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296719 = view;
    // Clicks that arrive in quick succession, before the previous one is processed, are ignored by
    // the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllSpecificCustomerActivity target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.tvYearMonth = null;
    target.tvType = null;
    target.tvNum = null;
    target.rlNoData = null;
    target.mSmoothListView = null;

    // Each of the three held views has its listener removed, which is the only reason they are
    // stored.
    view2131297793.setOnClickListener(null);
    view2131297793 = null;
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}
