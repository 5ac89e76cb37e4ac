/*
 * Connects MemberInfoActivity's Butter Knife fields and click handlers to the views in its layout,
 * and disconnects them again. The one-argument constructor searches the activity's window decor
 * view. The two-argument constructor looks up each id in the given root and throws if a required
 * view is missing or has the wrong type. The back, card and revisit-record rows all send clicks to
 * onViewClicked, and their views are kept so that unbind can remove the listeners. unbind may be
 * called only once.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which relies on that to reject a second call.
   */
  private MemberInfoActivity target;

  /**
   * Kept only so that unbind can detach the listener from this view.
   */
  private View llBackView;

  private View llCardView;

  private View llRevisitRecordView;

  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The description names both the field and the method, so the error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Debouncing drops a click that arrives while an earlier click is still being handled, so a
    // double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvMemberCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_memberCardNumber, "field 'tvMemberCardNumber'", TextView.class);
    target.tvMemberCardType = Utils.findRequiredViewAsType(source, R.id.tv_memberCardType, "field 'tvMemberCardType'", TextView.class);
    target.tvMemberCardTime = Utils.findRequiredViewAsType(source, R.id.tv_memberCardTime, "field 'tvMemberCardTime'", TextView.class);
    target.tvUnUseNum = Utils.findRequiredViewAsType(source, R.id.tv_unUseNum, "field 'tvUnUseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'llCard' and method 'onViewClicked'");
    target.llCard = Utils.castView(view, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_revisit_record, "field 'llRevisitRecord' and method 'onViewClicked'");
    target.llRevisitRecord = Utils.castView(view, R.id.ll_revisit_record, "field 'llRevisitRecord'", LinearLayout.class);
    llRevisitRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call fails at once instead of clearing them
    // again.
    this.target = null;

    target.tvLeft = null;
    target.llBack = null;
    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.tvMemberCardNumber = null;
    target.tvMemberCardType = null;
    target.tvMemberCardTime = null;
    target.tvUnUseNum = null;
    target.llCard = null;
    target.llRevisitRecord = null;
    target.llAutoBaseInfo = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
    llRevisitRecordView.setOnClickListener(null);
    llRevisitRecordView = null;
  }
}
