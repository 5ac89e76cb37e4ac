/*
 * Connects AllActivityListActivity to its layout. It looks up the title, list and empty-data views
 * by id, stores them in the activity's fields, and routes back-view clicks to onViewClicked.
 * unbind undoes both steps and may run only once.
 */
package com.galremex.automobile.activity.remind;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class AllActivityListActivity_ViewBinding implements Unbinder {
  private AllActivityListActivity target;

  private View view2131296719;

  /**
   * Uses the window's decor view as the root in which every id is looked up.
   */
  public AllActivityListActivity_ViewBinding(AllActivityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllActivityListActivity_ViewBinding(final AllActivityListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type; the quoted text
    // names the field in that error.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296719 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, before the previous
    // one has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllActivityListActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.listView = null;
    target.rlNoData = null;

    // view2131296719 is held only so its listener can be removed here.
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}
