/*
 * Connects PreProjectConfirmActivity's annotated fields to the views of its layout and sends
 * clicks on the back button to onViewClicked; unbind undoes both. Each lookup uses ButterKnife's
 * required-view helpers, which throw if an id is missing from the layout or its view has the wrong
 * type, naming the field in the message.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

import wendu.dsbridge.DWebView;

public class PreProjectConfirmActivity_ViewBinding implements Unbinder {
  private PreProjectConfirmActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back button.
   */
  private View backClickView;

  public PreProjectConfirmActivity_ViewBinding(PreProjectConfirmActivity target) {
    // Without an explicit root the activity's decor view is searched, so its content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PreProjectConfirmActivity_ViewBinding(final PreProjectConfirmActivity target, View source) {
    this.target = target;

    View view;
    // ll_back is looked up once and serves both the llBack field and the click listener, which is
    // why the description names both.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    backClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has moved on from
    // the first, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", DWebView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.listViewProject = Utils.findRequiredViewAsType(source, R.id.listView_project, "field 'listViewProject'", ListView.class);
    target.listViewProduct = Utils.findRequiredViewAsType(source, R.id.listView_goods, "field 'listViewProduct'", ListView.class);
    target.llProjectHead = Utils.findRequiredViewAsType(source, R.id.ll_project_head, "field 'llProjectHead'", LinearLayout.class);
    target.llProductHead = Utils.findRequiredViewAsType(source, R.id.ll_product_head, "field 'llProductHead'", LinearLayout.class);
    target.tvProjectTip = Utils.findRequiredViewAsType(source, R.id.tv_project_tip, "field 'tvProjectTip'", TextView.class);
    target.tvProductTip = Utils.findRequiredViewAsType(source, R.id.tv_product_tip, "field 'tvProductTip'", TextView.class);
    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    target.llProjectTip = Utils.findRequiredViewAsType(source, R.id.ll_project_tip, "field 'llProjectTip'", LinearLayout.class);
    target.llProductTip = Utils.findRequiredViewAsType(source, R.id.ll_product_tip, "field 'llProductTip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PreProjectConfirmActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the activity keeps no view references after unbinding.
    target.llBack = null;
    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.webView = null;
    target.tvMoney = null;
    target.listViewProject = null;
    target.listViewProduct = null;
    target.llProjectHead = null;
    target.llProductHead = null;
    target.tvProjectTip = null;
    target.tvProductTip = null;
    target.llProject = null;
    target.llProduct = null;
    target.llProjectTip = null;
    target.llProductTip = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
