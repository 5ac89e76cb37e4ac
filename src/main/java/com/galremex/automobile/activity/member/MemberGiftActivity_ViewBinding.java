/*
 * Binds the gift screen's title, label, two list views, product panel and button, and sends clicks
 * on the button and the back container to MemberGiftActivity.onViewClicked. The constructor must
 * run once the layout is present, since every lookup is required and throws when an id is missing
 * or has the wrong class. unbind clears the fields, detaches both listeners, and throws if it is
 * repeated.
 */
package com.galremex.automobile.activity.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class MemberGiftActivity_ViewBinding implements Unbinder {
  private MemberGiftActivity target;

  /**
   * Kept so unbind can remove the listeners; the back container has no activity field, so backView
   * is its only reference.
   */
  private View tvButtonView;
  private View backView;

  public MemberGiftActivity_ViewBinding(MemberGiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberGiftActivity_ViewBinding(final MemberGiftActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvVirtual = Utils.findRequiredViewAsType(source, R.id.tv_virtual, "field 'tvVirtual'", TextView.class);
    // lvGiftVirtual and lvGift must be FixedListView instances in the layout, because the typed
    // lookup checks the class.
    target.lvGiftVirtual = Utils.findRequiredViewAsType(source, R.id.lv_gift_virtual, "field 'lvGiftVirtual'", FixedListView.class);
    target.lvGift = Utils.findRequiredViewAsType(source, R.id.lv_gift, "field 'lvGift'", FixedListView.class);
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    // tvButton is both a field and a click target, so one lookup feeds the cast, the saved
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", RoundTextView.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.lhTvTitle = null;
    target.tvVirtual = null;
    target.lvGiftVirtual = null;
    target.lvGift = null;
    target.llGift = null;
    target.tvButton = null;

    // Removing the listeners drops their captured reference to the activity.
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
