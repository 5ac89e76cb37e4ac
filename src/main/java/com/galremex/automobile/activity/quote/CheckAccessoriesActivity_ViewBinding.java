/*
 * Connects CheckAccessoriesActivity's annotated fields and click handler to its layout. The
 * constructor finds each required view under a root view, casts it and stores it in the activity's
 * field. It also routes taps on the two channel tabs and the back row to onViewClicked through
 * debouncing listeners. unbind undoes all of this exactly once: it nulls the fields and detaches
 * the listeners, using the view references kept for that purpose.
 */
package com.galremex.automobile.activity.quote;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.mj.sdk.view.DrawPartView;
import com.galremex.automobile.R;

public class CheckAccessoriesActivity_ViewBinding implements Unbinder {
  private CheckAccessoriesActivity target;

  private View viewTvChannel1;

  private View viewTvChannel2;

  private View viewLlBack;

  public CheckAccessoriesActivity_ViewBinding(CheckAccessoriesActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CheckAccessoriesActivity_ViewBinding(final CheckAccessoriesActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from the layout or has the wrong type, so
    // a missing view fails at bind time rather than later.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.picWord = Utils.findRequiredViewAsType(source, R.id.pic_word, "field 'picWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_channel1, "field 'tvChannel1' and method 'onViewClicked'");
    target.tvChannel1 = Utils.castView(view, R.id.tv_channel1, "field 'tvChannel1'", RoundTextView.class);
    // Kept so unbind can remove the click listener after the activity's field has been cleared.
    viewTvChannel1 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap toggles the chassis view
    // at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_channel2, "field 'tvChannel2' and method 'onViewClicked'");
    target.tvChannel2 = Utils.castView(view, R.id.tv_channel2, "field 'tvChannel2'", RoundTextView.class);
    viewTvChannel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawPartView = Utils.findRequiredViewAsType(source, R.id.draw_drawview, "field 'drawPartView'", DrawPartView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.rllSelect = Utils.findRequiredViewAsType(source, R.id.rll_select, "field 'rllSelect'", RoundLinearLayout.class);
    // The back row has no field in the activity, only the click route, so only the listener
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckAccessoriesActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binding holds no reference to the activity
    // afterwards.
    this.target = null;

    target.lhTvTitle = null;
    target.picWord = null;
    target.tvChannel1 = null;
    target.tvChannel2 = null;
    target.drawPartView = null;
    target.tvName = null;
    target.tvRemind = null;
    target.rllSelect = null;

    viewTvChannel1.setOnClickListener(null);
    viewTvChannel1 = null;
    viewTvChannel2.setOnClickListener(null);
    viewTvChannel2 = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
