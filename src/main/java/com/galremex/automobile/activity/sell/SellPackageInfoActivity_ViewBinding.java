/*
 * Binds nine views of SellPackageInfoActivity from a root view and attaches a click listener to
 * ll_back only, which calls onViewClicked. unbind nulls every bound field and that listener.
 * Bindings can be cleared only once, and a second unbind throws.
 */
package com.galremex.automobile.activity.sell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.flyco.roundview.RoundLinearLayout;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class SellPackageInfoActivity_ViewBinding implements Unbinder {
  private SellPackageInfoActivity target;

  private View llBackView;

  @UiThread
  public SellPackageInfoActivity_ViewBinding(SellPackageInfoActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellPackageInfoActivity_ViewBinding(final SellPackageInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // class, naming the field in the message.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.aivHead = Utils.findRequiredViewAsType(source, R.id.aiv_head, "field 'aivHead'", AvatarImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValidityDate = Utils.findRequiredViewAsType(source, R.id.tv_validity_date, "field 'tvValidityDate'", TextView.class);
    target.rllCard = Utils.findRequiredViewAsType(source, R.id.rll_card, "field 'rllCard'", RoundLinearLayout.class);
    target.tvPackageCardNum = Utils.findRequiredViewAsType(source, R.id.tv_package_card_num, "field 'tvPackageCardNum'", TextView.class);
    target.lvPackage = Utils.findRequiredViewAsType(source, R.id.lv_package, "field 'lvPackage'", FixedListView.class);
    target.lvGift = Utils.findRequiredViewAsType(source, R.id.lv_gift, "field 'lvGift'", FixedListView.class);
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    // The back view is looked up without a type because it is used only for its click listener,
    // not stored on the target.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellPackageInfoActivity target = this.target;
    // A repeated unbind is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.aivHead = null;
    target.tvName = null;
    target.tvValidityDate = null;
    target.rllCard = null;
    target.tvPackageCardNum = null;
    target.lvPackage = null;
    target.lvGift = null;
    target.llGift = null;

    // Clearing the listener releases the anonymous class that holds the target activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
