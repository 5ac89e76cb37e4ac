/*
 * Connects OriginalConditionInputActivity's view fields to the views in its layout and sends
 * clicks on four of them (back, right text, pre-project row, dispatch) to onViewClicked. The
 * constructor looks up and casts each view, and fails if a required one is missing. It also keeps
 * the clickable views so unbind can drop their listeners and null out every field.
 */
package com.galremex.automobile.activity.representative;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class OriginalConditionInputActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here means the bindings were already cleared.
   */
  private OriginalConditionInputActivity target;

  /**
   * Holds the ll_back view so unbind can remove its click listener; the next three fields do the
   * same for tv_right, rl_pre_project and tv_dispatch.
   */
  private View view2131296719;

  private View view2131297672;

  private View view2131297083;

  private View view2131297420;

  public OriginalConditionInputActivity_ViewBinding(OriginalConditionInputActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OriginalConditionInputActivity_ViewBinding(final OriginalConditionInputActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view so it can be cast, stored and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131296719 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the main thread
    // re-enables clicks, so a double tap does not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in one call.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.etCustomerNote = Utils.findRequiredViewAsType(source, R.id.et_customerNote, "field 'etCustomerNote'", EditText.class);
    target.tvCheckState = Utils.findRequiredViewAsType(source, R.id.tv_check_state, "field 'tvCheckState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pre_project, "field 'rlPreProject' and method 'onViewClicked'");
    target.rlPreProject = Utils.castView(view, R.id.rl_pre_project, "field 'rlPreProject'", RelativeLayout.class);
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dispatch, "field 'tvDispatch' and method 'onViewClicked'");
    target.tvDispatch = Utils.castView(view, R.id.tv_dispatch, "field 'tvDispatch'", RoundTextView.class);
    view2131297420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OriginalConditionInputActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields so the activity keeps no references to views after unbinding.
    target.llBack = null;
    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.recyclerView = null;
    target.etNote = null;
    target.etCustomerNote = null;
    target.tvCheckState = null;
    target.rlPreProject = null;
    target.tvDispatch = null;
    target.llBtn = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131297420.setOnClickListener(null);
    view2131297420 = null;
  }
}
