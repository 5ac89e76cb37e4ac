/*
 * Binds IntroduceCustomerActivity's views. The constructor finds the title, search icon, search
 * box, delete icon, no-data text and container, and the list under a root, and stores them in the
 * activity. It then routes clicks on the back row to onViewClicked. unbind clears those fields and
 * the listener, and throws if it is called twice.
 */
package com.galremex.automobile.activity.sell;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class IntroduceCustomerActivity_ViewBinding implements Unbinder {
  private IntroduceCustomerActivity target;

  /**
   * The back row has no activity field; it is held here only so unbind can remove its listener.
   */
  private View llBackView;

  public IntroduceCustomerActivity_ViewBinding(IntroduceCustomerActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public IntroduceCustomerActivity_ViewBinding(final IntroduceCustomerActivity target, View source
  ) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, so a layout mismatch
    // fails at bind time.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.searchIvDelete = Utils.findRequiredViewAsType(source, R.id.search_iv_delete, "field 'searchIvDelete'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);

    target.smoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'smoothListView'", SmoothListView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // The debouncing listener filters rapid repeat taps before passing the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntroduceCustomerActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.searchIvDelete = null;
    target.tvNodata = null;
    target.rlNoData = null;

    target.smoothListView = null;
    // Removing the listener stops the back row from calling into an activity whose bindings are
    // gone.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
