/*
 * Connects ChooseReplacelProductActivity's view fields to its layout. The constructor finds each
 * view by ID under the root and assigns it to the matching activity field. The required lookups
 * fail if an ID is missing or has the wrong type. The back row also gets a debounced click
 * listener that forwards to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.galremex.automobile.activity.representative;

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

public class ChooseReplacelProductActivity_ViewBinding implements Unbinder {
  private ChooseReplacelProductActivity target;

  private View llBackView;

  public ChooseReplacelProductActivity_ViewBinding(ChooseReplacelProductActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseReplacelProductActivity_ViewBinding(final ChooseReplacelProductActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The back row is both stored in a field and wired to onViewClicked, so it is looked up once
    // and cast separately.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // Kept so unbind can detach the listener after the activity's field is cleared.
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.ListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'ListView'", SmoothListView.class);
    target.searchIvDelete = Utils.findRequiredViewAsType(source, R.id.search_iv_delete, "field 'searchIvDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseReplacelProductActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.llBack = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.rlNoData = null;
    target.ListView = null;
    target.searchIvDelete = null;

    // Detaching the listener stops later taps from reaching a released activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
