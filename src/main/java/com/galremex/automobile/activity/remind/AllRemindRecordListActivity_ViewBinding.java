/*
 * Connects AllRemindRecordListActivity to its layout. It finds the title view, the SmoothListView
 * under R.id.listView and the empty-data view, stores them in the activity's fields, and routes
 * back-view clicks to onViewClicked. unbind reverses this and can run only once.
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

public class AllRemindRecordListActivity_ViewBinding implements Unbinder {
  private AllRemindRecordListActivity target;

  private View view2131296719;

  public AllRemindRecordListActivity_ViewBinding(AllRemindRecordListActivity target) {
    // The window's decor view serves as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AllRemindRecordListActivity_ViewBinding(final AllRemindRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in the error.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mSmoothListView'", SmoothListView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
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
    AllRemindRecordListActivity target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.mSmoothListView = null;
    target.rlNoData = null;

    // The back view is held only so its listener can be detached here.
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}
