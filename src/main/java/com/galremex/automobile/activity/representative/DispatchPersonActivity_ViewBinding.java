/*
 * Binds DispatchPersonActivity's six view fields and routes clicks on the choose-person text, the
 * confirm button and the back area to onViewClicked. The first two are both fields and click
 * targets, so each is found once, cast, and also kept here. ll_back is click-only and lives only
 * in llBackView. unbind undoes all of this and throws on a second call.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class DispatchPersonActivity_ViewBinding implements Unbinder {
  private DispatchPersonActivity target;

  /**
   * These three references exist so that unbind can remove the listeners they carry.
   */
  private View tvChoosePersonView;
  private View rtvConfirmView;
  private View llBackView;

  public DispatchPersonActivity_ViewBinding(DispatchPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DispatchPersonActivity_ViewBinding(final DispatchPersonActivity target, View source) {
    this.target = target;

    View view;
    // Any id missing from the layout, or holding a view of another type, makes the lookup fail
    // with the quoted description.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FixedListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_person, "field 'tvChoosePerson' and method 'onViewClicked'");
    target.tvChoosePerson = Utils.castView(view, R.id.tv_choose_person, "field 'tvChoosePerson'", TextView.class);
    tvChoosePersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
    // castView fails with the quoted description if rtv_confirm is not a RoundTextView.
    target.rtvConfirm = Utils.castView(view, R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
    rtvConfirmView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so a double tap on
    // confirm calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DispatchPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of nulling fields twice.
    this.target = null;

    target.lhTvTitle = null;
    target.listView = null;
    target.tvNoData = null;
    target.cbAll = null;
    target.tvChoosePerson = null;
    target.rtvConfirm = null;

    // Each listener holds the activity through target, so detaching them lets the activity be
    // released.
    tvChoosePersonView.setOnClickListener(null);
    tvChoosePersonView = null;
    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
