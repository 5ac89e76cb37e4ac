/*
 * Binds QuoteResultActivity's view fields and click handlers to views found under a source view,
 * and undoes that on unbind. The constructor looks up each required id and assigns it to the
 * activity's field. Four clickable ids also get a debounced listener that forwards to the
 * activity's single onViewClicked, and those views are held here so unbind can detach them. unbind
 * nulls the target first, so a second call throws instead of clearing again.
 */
package com.galremex.automobile.activity.quote;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class QuoteResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private QuoteResultActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View llRightView;
  private View tvQuoteRecordView;
  private View tvButtonView;
  /**
   * ll_back has no activity field, so this holder is the binding's only reference to that view.
   */
  private View llBackView;

  /**
   * Searches from the window's decor view, so every bound id must exist somewhere in the
   * activity's view tree or the lookup throws.
   */
  public QuoteResultActivity_ViewBinding(QuoteResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuoteResultActivity_ViewBinding(final QuoteResultActivity target, View source) {
    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    View view;
    // The same view is both a field and a click source, so it is found untyped, then cast for the
    // field, then kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_quote_record, "field 'tvQuoteRecord' and method 'onViewClicked'");
    target.tvQuoteRecord = Utils.castView(view, R.id.tv_quote_record, "field 'tvQuoteRecord'", TextView.class);
    tvQuoteRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerLeft = Utils.findRequiredViewAsType(source, R.id.recycler_left, "field 'recyclerLeft'", ListView.class);
    target.recyclerRight = Utils.findRequiredViewAsType(source, R.id.recycler_right, "field 'recyclerRight'", ListView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvFreightMoney = Utils.findRequiredViewAsType(source, R.id.tv_freight_money, "field 'tvFreightMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_back is wired only for clicks; the description names only the method because no field
    // receives it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuoteResultActivity target = this.target;
    // A repeated unbind fails here rather than running the nulling steps a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.llAutoBaseInfo = null;
    target.tvQuoteRecord = null;
    target.recyclerLeft = null;
    target.recyclerRight = null;
    target.tvMoney = null;
    target.tvFreightMoney = null;
    target.tvButton = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, each of which
    // references the activity.
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvQuoteRecordView.setOnClickListener(null);
    tvQuoteRecordView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
