/*
 * Connects InputPlatNoActivity's fields to the plate-number screen: the title, bottom bar, plate
 * grid, keyboard, result list, and the panels for unrecognized and automatic input. Four views are
 * both fields and click targets. All four clicks reach the same onViewClicked(View), which must
 * branch on the clicked view's id to tell them apart. unbind clears every field and listener so
 * the activity can be released.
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
import com.galremex.automobile.view.SmoothListView.SmoothListView;
import com.galremex.automobile.view.XKeyboardView;
import com.galremex.automobile.view.gridpasswordview.GridPasswordView;

/**
 * Binds the 17 views of InputPlatNoActivity that its fields name and sends clicks on ll_back,
 * rtv_add, tv_add and tv_scan to onViewClicked. Every id is required: a layout without one makes
 * binding throw.
 */
public class InputPlatNoActivity_ViewBinding implements Unbinder {
  private InputPlatNoActivity target;

  /**
   * The four click views are kept here, apart from the target's fields, because unbind still needs
   * them after the target reference has been cleared.
   */
  private View llBackView;
  private View rtvAddView;
  private View tvAddView;
  private View tvScanView;

  public InputPlatNoActivity_ViewBinding(InputPlatNoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputPlatNoActivity_ViewBinding(final InputPlatNoActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast. A wrong type therefore fails with the field's name in the message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap runs onViewClicked once. p0 is the clicked view, which is how
    // the activity tells the four buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.gpvPlateNumber = Utils.findRequiredViewAsType(source, R.id.gpvPlateNumber, "field 'gpvPlateNumber'", GridPasswordView.class);
    target.viewKeyboard = Utils.findRequiredViewAsType(source, R.id.view_keyboard, "field 'viewKeyboard'", XKeyboardView.class);
    // rtv_add, tv_add and tv_scan follow the same pattern as ll_back: a cast field plus a click
    // routed to the shared handler.
    view = Utils.findRequiredView(source, R.id.rtv_add, "field 'rtvAdd' and method 'onViewClicked'");
    target.rtvAdd = Utils.castView(view, R.id.rtv_add, "field 'rtvAdd'", RoundTextView.class);
    rtvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'smoothListView'", SmoothListView.class);
    target.llUnrecognized = Utils.findRequiredViewAsType(source, R.id.ll_unrecognized, "field 'llUnrecognized'", LinearLayout.class);
    target.llAutoInput = Utils.findRequiredViewAsType(source, R.id.ll_auto_input, "field 'llAutoInput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    tvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputPlatNoActivity target = this.target;
    // The first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.llBack = null;
    target.llBottom = null;
    target.gpvPlateNumber = null;
    target.viewKeyboard = null;
    target.rtvAdd = null;
    target.llResult = null;
    target.tvAdd = null;
    target.smoothListView = null;
    target.llUnrecognized = null;
    target.llAutoInput = null;
    target.tvScan = null;

    // Detaching each listener removes the last reference these four views hold to the activity
    // through the anonymous listeners.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rtvAddView.setOnClickListener(null);
    rtvAddView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvScanView.setOnClickListener(null);
    tvScanView = null;
  }
}
