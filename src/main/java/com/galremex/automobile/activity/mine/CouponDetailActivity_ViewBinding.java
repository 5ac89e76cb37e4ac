/*
 * Wires CouponDetailActivity to its layout. Ten views are looked up by id and cast to each field's
 * type. The back row gets a debounced click listener that calls the no-argument onViewClicked and
 * drops the clicked view. unbind clears the fields and the listener, and a second call throws.
 */
package com.galremex.automobile.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class CouponDetailActivity_ViewBinding implements Unbinder {
  private CouponDetailActivity target;

  private View llBackView;

  /**
   * Uses the activity's decor view as the root, so setContentView must already have run. A missing
   * or wrongly typed view throws during binding.
   */
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_expiration_date, "field 'tvExpirationDate'", TextView.class);
    target.tvUseNote = Utils.findRequiredViewAsType(source, R.id.tv_use_note, "field 'tvUseNote'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The back row has no field of its own; it is kept in llBackView only so unbind can remove its
    // listener.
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
    CouponDetailActivity target = this.target;
    // Reading and then nulling target marks the binding as spent before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.tvCardName = null;
    target.tvTypeName = null;
    target.tvMoney = null;
    target.tvExpirationDate = null;
    target.tvUseNote = null;
    target.tvRule = null;
    target.ivState = null;
    target.listView = null;
    target.tvNoData = null;

    // The listener holds the target captured by the constructor, so removing it is what stops the
    // view from reaching the activity after unbind.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
