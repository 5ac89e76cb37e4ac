/*
 * Connects CommitBalanceOnlineActivity's view fields to its layout. It binds the same nine views
 * as the offline balance screen, plus the online service list and the online label, eleven in all.
 * The constructor assigns each view found under the root to its activity field, failing if a
 * required ID is missing or mistyped. It attaches debounced click listeners that route both the
 * confirm button and the back row into one onViewClicked. unbind clears every field and both
 * listeners, and throws on a repeat call.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class CommitBalanceOnlineActivity_ViewBinding implements Unbinder {
  private CommitBalanceOnlineActivity target;

  /**
   * References to the two clickable views, needed only so unbind can detach their listeners.
   */
  private View rtvConfirmView;

  private View llBackView;

  public CommitBalanceOnlineActivity_ViewBinding(CommitBalanceOnlineActivity target) {
    // Without an explicit root, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommitBalanceOnlineActivity_ViewBinding(final CommitBalanceOnlineActivity target,
      View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.lvService = Utils.findRequiredViewAsType(source, R.id.lv_service, "field 'lvService'", FixedListView.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", FixedListView.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.llContentMoney = Utils.findRequiredViewAsType(source, R.id.ll_content_money, "field 'llContentMoney'", LinearLayout.class);
    // The confirm button is looked up once, then cast for the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
    target.rtvConfirm = Utils.castView(view, R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
    rtvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAutoIdentity = Utils.findRequiredViewAsType(source, R.id.ll_auto_identity, "field 'llAutoIdentity'", LinearLayout.class);
    // These two views exist only on the online screen and are cleared in unbind like the others.
    target.lvServiceOnline = Utils.findRequiredViewAsType(source, R.id.lv_service_online, "field 'lvServiceOnline'", FixedListView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    // The back row gets only a listener; the activity holds no field for it.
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
    CommitBalanceOnlineActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.tvCompanyName = null;
    target.lvService = null;
    target.lvProduct = null;
    target.llProduct = null;
    target.tvPayMoney = null;
    target.llContentMoney = null;
    target.rtvConfirm = null;
    target.llAutoIdentity = null;
    target.lvServiceOnline = null;
    target.tvOnline = null;

    // Removing both listeners keeps taps from calling into the activity once bindings are gone.
    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
