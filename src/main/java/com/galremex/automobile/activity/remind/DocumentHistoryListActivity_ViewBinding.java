/*
 * Connects DocumentHistoryListActivity to its layout. The constructor finds the title, header
 * container, list and no-data views, stores them in the activity's fields, and routes debounced
 * clicks on the back view to onViewClicked. unbind clears those fields and the listener, and a
 * second call fails.
 */
package com.galremex.automobile.activity.remind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class DocumentHistoryListActivity_ViewBinding implements Unbinder {
  private DocumentHistoryListActivity target;

  private View view7f0901cf;

  public DocumentHistoryListActivity_ViewBinding(DocumentHistoryListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DocumentHistoryListActivity_ViewBinding(final DocumentHistoryListActivity target,
      View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
    target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mSmoothListView'", SmoothListView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // Kept only so that unbind can detach the click listener.
    view7f0901cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DocumentHistoryListActivity target = this.target;
    // Nulling target first turns a repeated unbind into an IllegalStateException instead of a
    // second cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.llAutoBaseInfo = null;
    target.mSmoothListView = null;
    target.rlNoData = null;

    // Detaching the listener releases the listener's reference to the activity.
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
  }
}
