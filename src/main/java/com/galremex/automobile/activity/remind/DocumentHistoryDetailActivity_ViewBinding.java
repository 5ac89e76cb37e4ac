/*
 * Connects DocumentHistoryDetailActivity to its layout. The constructor looks up the six text
 * views and stores them in the activity's fields. It also looks up the back and root views and
 * routes their clicks to onViewClicked. unbind reverses all of this and can succeed only once per
 * binding.
 */
package com.galremex.automobile.activity.remind;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class DocumentHistoryDetailActivity_ViewBinding implements Unbinder {
  private DocumentHistoryDetailActivity target;

  private View view7f0901cf;

  private View view7f090248;

  /**
   * Searches from the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public DocumentHistoryDetailActivity_ViewBinding(DocumentHistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DocumentHistoryDetailActivity_ViewBinding(final DocumentHistoryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_billCode, "field 'tvBillCode'", TextView.class);
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_billType, "field 'tvBillType'", TextView.class);
    target.tvBillMoney = Utils.findRequiredViewAsType(source, R.id.tv_billMoney, "field 'tvBillMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tvPayMoney'", TextView.class);
    // The description string names the handler, and findRequiredView includes it in its error when
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // Kept so that unbind can detach this listener later.
    view7f0901cf = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onViewClicked'");
    view7f090248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DocumentHistoryDetailActivity target = this.target;
    // Clearing target first makes a second unbind call fail here, before it can touch fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.tvDate = null;
    target.tvBillCode = null;
    target.tvBillType = null;
    target.tvBillMoney = null;
    target.tvPayMoney = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity.
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
    view7f090248.setOnClickListener(null);
    view7f090248 = null;
  }
}
