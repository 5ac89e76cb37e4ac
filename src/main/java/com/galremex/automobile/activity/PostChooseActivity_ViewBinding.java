/*
 * Looks up lh_tv_title, listView and tv_no_data in PostChooseActivity's window and forwards
 * ll_back clicks to the no-argument onViewClicked, which does not need the view. A missing id or a
 * view of another class makes binding throw.
 */
package com.galremex.automobile.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class PostChooseActivity_ViewBinding implements Unbinder {
  private PostChooseActivity target;

  /**
   * The only clickable view, kept so unbind can remove its listener.
   */
  private View llBackView;

  public PostChooseActivity_ViewBinding(PostChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostChooseActivity_ViewBinding(final PostChooseActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PostChooseActivity target = this.target;
    // Unbinding twice throws. The first call clears the three view fields and the back listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.listView = null;
    target.tvNoData = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
