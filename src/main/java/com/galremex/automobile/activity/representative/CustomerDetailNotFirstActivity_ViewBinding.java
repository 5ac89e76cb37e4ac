/*
 * Binds a CustomerDetailNotFirstActivity to its layout. The constructor looks up each required
 * view under a root view, stores it in the activity's fields, and attaches debounced click
 * listeners that all forward to the activity's single onViewClicked(View) handler. Every view that
 * gets a listener is also kept in a private field here, so unbind() can detach that listener
 * later. The instance is meant to be constructed once and unbound once; a second unbind throws.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

/**
 * The target field also serves as the "still bound" flag: it is non-null from construction until
 * the first unbind().
 */
public class CustomerDetailNotFirstActivity_ViewBinding implements Unbinder {
  private CustomerDetailNotFirstActivity target;

  /**
   * Each of the eight View fields below holds one view that received a click listener. It is kept
   * only so unbind() can clear that listener; views bound without a listener are not tracked here.
   */
  private View view2131296719;

  private View view2131296838;

  private View view2131297690;

  private View view2131297367;

  private View view2131297469;

  private View view2131297339;

  private View view2131296828;

  private View view2131297648;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or the required lookups will fail.
   */
  public CustomerDetailNotFirstActivity_ViewBinding(CustomerDetailNotFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A layout that lacks any listed id, or holds a view of a different
   * type, makes construction fail with an exception; the quoted description names the field or
   * method involved.
   */
  public CustomerDetailNotFirstActivity_ViewBinding(final CustomerDetailNotFirstActivity target,
      View source) {
    this.target = target;

    // This scratch variable is reused for each clickable view: fetch it once, cast it into the
    // activity field, remember it in its tracking field, then attach the listener.
    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131296719 = view;
    // The debounced listener passes the clicked view itself, so the activity tells its buttons
    // apart by v.getId() inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_inTime, "field 'tvInTime'", TextView.class);
    target.tvLastMileage = Utils.findRequiredViewAsType(source, R.id.tv_lastMileage, "field 'tvLastMileage'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_lastTime, "field 'tvLastTime'", TextView.class);
    target.etNowMileage = Utils.findRequiredViewAsType(source, R.id.et_nowMileage, "field 'etNowMileage'", EditText.class);
    // tvServiceType and tvCarType are RoundTextView; a plain TextView under those ids would fail
    // the cast check.
    view = Utils.findRequiredView(source, R.id.tv_serviceType, "field 'tvServiceType' and method 'onViewClicked'");
    target.tvServiceType = Utils.castView(view, R.id.tv_serviceType, "field 'tvServiceType'", RoundTextView.class);
    view2131297690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tvCarType' and method 'onViewClicked'");
    target.tvCarType = Utils.castView(view, R.id.tv_carType, "field 'tvCarType'", RoundTextView.class);
    view2131297367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ignore, "field 'tvIgnore' and method 'onViewClicked'");
    target.tvIgnore = Utils.castView(view, R.id.tv_ignore, "field 'tvIgnore'", RoundTextView.class);
    view2131297469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // line is bound as a plain View, with no type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llLastMileage = Utils.findRequiredViewAsType(source, R.id.ll_lastMileage, "field 'llLastMileage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_identity, "field 'tvAutoIdentity' and method 'onViewClicked'");
    target.tvAutoIdentity = Utils.castView(view, R.id.tv_auto_identity, "field 'tvAutoIdentity'", TextView.class);
    view2131297339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReclaim = Utils.findRequiredViewAsType(source, R.id.tv_reclaim, "field 'tvReclaim'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reclaim, "field 'llReclaim' and method 'onViewClicked'");
    target.llReclaim = Utils.castView(view, R.id.ll_reclaim, "field 'llReclaim'", LinearLayout.class);
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_receptionUser is looked up only to attach its click listener. No activity field receives
    // it, so unbind() clears no field for it but still detaches its listener.
    view = Utils.findRequiredView(source, R.id.tv_receptionUser, "method 'onViewClicked'");
    view2131297648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clearing target before anything else means a repeat call throws IllegalStateException instead
   * of working on views that were already released.
   */
  @Override
  public void unbind() {
    CustomerDetailNotFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor assigned, so the activity no longer holds these
    // views after unbinding.
    target.tvLeft = null;
    target.llBack = null;
    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.tvUserName = null;
    target.tvInTime = null;
    target.tvLastMileage = null;
    target.tvLastTime = null;
    target.etNowMileage = null;
    target.tvServiceType = null;
    target.tvCarType = null;
    target.tvDate = null;
    target.llDate = null;
    target.llAutoBaseInfo = null;
    target.etTelephone = null;
    target.tvIgnore = null;
    target.line = null;
    target.llLastMileage = null;
    target.tvAutoIdentity = null;
    target.tvReclaim = null;
    target.llReclaim = null;

    // Detaching each listener drops the anonymous listener's reference to the activity; the
    // tracking field is then nulled as well.
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131297690.setOnClickListener(null);
    view2131297690 = null;
    view2131297367.setOnClickListener(null);
    view2131297367 = null;
    view2131297469.setOnClickListener(null);
    view2131297469 = null;
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131297648.setOnClickListener(null);
    view2131297648 = null;
  }
}
