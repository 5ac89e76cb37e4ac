/*
 * Binds QuoteRecordActivity's twelve @BindView fields to their views and routes clicks on ll_back
 * to onViewClicked. The constructor looks each view up under a root and keeps the back view in
 * view7f0901cf. unbind clears the fields and that listener, and a second unbind throws because
 * target is already null.
 */
package com.galremex.automobile.activity.quote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class QuoteRecordActivity_ViewBinding implements Unbinder {
  private QuoteRecordActivity target;

  private View view7f0901cf;

  @UiThread
  public QuoteRecordActivity_ViewBinding(QuoteRecordActivity target) {
    // Searches the whole decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuoteRecordActivity_ViewBinding(final QuoteRecordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at once, with the quoted field name in the
    // message.
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.lvRecommend = Utils.findRequiredViewAsType(source, R.id.lv_recommend, "field 'lvRecommend'", FixedListView.class);
    target.lvPart = Utils.findRequiredViewAsType(source, R.id.lv_part, "field 'lvPart'", FixedListView.class);
    target.llRecomendProduct = Utils.findRequiredViewAsType(source, R.id.ll_recomendProduct, "field 'llRecomendProduct'", LinearLayout.class);
    target.llPart = Utils.findRequiredViewAsType(source, R.id.ll_part, "field 'llPart'", LinearLayout.class);
    // ll_back has no field; it is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0901cf = view;
    // Debounced: further clicks are dropped until the pending one is handled, so a double tap on
    // back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuoteRecordActivity target = this.target;
    // target is nulled before the fields so that a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAutoBaseInfo = null;
    target.lhTvTitle = null;
    target.tvQuality = null;
    target.tvNum = null;
    target.llPic = null;
    target.tvRemark = null;
    target.recyclerView = null;
    target.tvButton = null;
    target.lvRecommend = null;
    target.lvPart = null;
    target.llRecomendProduct = null;
    target.llPart = null;

    // Detaching the listener drops its hold on the activity.
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
  }
}
