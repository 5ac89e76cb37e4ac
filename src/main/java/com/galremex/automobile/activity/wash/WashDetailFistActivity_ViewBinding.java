/*
 * Looks up WashDetailFistActivity's views under one root view and stores them in the activity's
 * fields. It routes eight clickable views through debounced listeners to the activity's
 * onViewClicked. It remembers those eight views so that unbind can take the listeners off, and
 * unbind can run only once.
 */
package com.galremex.automobile.activity.wash;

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

/**
 * Binds the 18 views of WashDetailFistActivity that its fields name and sends clicks on
 * et_telephone, ll_back, tv_carModel, tv_carType, tv_wash_station, tv_wash_group, tv_dispatching
 * and tv_ignore to onViewClicked. Every id is required: a layout without one makes binding throw.
 */
public class WashDetailFistActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this as its already-cleared check.
   */
  private WashDetailFistActivity target;

  private View tvWashStationView;
  private View tvWashGroupView;
  private View tvDispatchingView;
  private View tvCarModelView;
  private View tvCarTypeView;
  private View tvIgnoreView;
  private View etTelephoneView;
  /**
   * Holds ll_back, which gets a listener but has no activity field, so this is the only reference
   * that unbind can reach.
   */
  private View llBackView;

  /**
   * Uses the window's decor view as the root, so it must run after the layout is in place;
   * otherwise the first required id fails.
   */
  public WashDetailFistActivity_ViewBinding(WashDetailFistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order shown and each throws on a missing id or a wrong class, so a failure
   * leaves the fields set up to that point.
   */
  public WashDetailFistActivity_ViewBinding(final WashDetailFistActivity target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditText.class);
    // Found as a plain View first so that one object serves as the field value, the stored
    // reference and the listener host.
    view = Utils.findRequiredView(source, R.id.tv_wash_station, "field 'tvWashStation' and method 'onViewClicked'");
    target.tvWashStation = Utils.castView(view, R.id.tv_wash_station, "field 'tvWashStation'", TextView.class);
    tvWashStationView = view;
    // Debouncing drops a second click that comes before the first one's re-enable is posted back,
    // so double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wash_group, "field 'tvWashGroup' and method 'onViewClicked'");
    target.tvWashGroup = Utils.castView(view, R.id.tv_wash_group, "field 'tvWashGroup'", TextView.class);
    tvWashGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dispatching, "field 'tvDispatching' and method 'onViewClicked'");
    target.tvDispatching = Utils.castView(view, R.id.tv_dispatching, "field 'tvDispatching'", RoundTextView.class);
    tvDispatchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_carModel is clickable here; its TextView field and listener are both required.
    view = Utils.findRequiredView(source, R.id.tv_carModel, "field 'tvCarModel' and method 'onViewClicked'");
    target.tvCarModel = Utils.castView(view, R.id.tv_carModel, "field 'tvCarModel'", TextView.class);
    tvCarModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNowMileage = Utils.findRequiredViewAsType(source, R.id.et_nowMileage, "field 'etNowMileage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tvCarType' and method 'onViewClicked'");
    target.tvCarType = Utils.castView(view, R.id.tv_carType, "field 'tvCarType'", RoundTextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ignore, "field 'tvIgnore' and method 'onViewClicked'");
    target.tvIgnore = Utils.castView(view, R.id.tv_ignore, "field 'tvIgnore'", RoundTextView.class);
    tvIgnoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plateNumber, "field 'tvPlateNumber'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_inTime, "field 'tvInTime'", TextView.class);
    // et_telephone is an EditText that also forwards clicks, so onViewClicked receives taps on the
    // phone field as well.
    view = Utils.findRequiredView(source, R.id.et_telephone, "field 'etTelephone' and method 'onViewClicked'");
    target.etTelephone = Utils.castView(view, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    etTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    // Only the click is bound for ll_back; its description names the method alone.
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
    // Copying and nulling the field up front makes any repeat call throw IllegalStateException.
    WashDetailFistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is nulled, leaving the activity with no view
    // references after unbind.
    target.etUserName = null;
    target.tvWashStation = null;
    target.tvWashGroup = null;
    target.rlMoney = null;
    target.tvDispatching = null;
    target.tvCarModel = null;
    target.etNowMileage = null;
    target.tvCarType = null;
    target.tvMoney = null;
    target.tvIgnore = null;
    target.lhTvTitle = null;
    target.tvName = null;
    target.tvPlateNumber = null;
    target.tvDepartment = null;
    target.tvInTime = null;
    target.etTelephone = null;
    target.etNote = null;
    target.llBtn = null;

    // Each stored view loses its listener before its reference is cleared, so no listener keeps
    // calling into the activity.
    tvWashStationView.setOnClickListener(null);
    tvWashStationView = null;
    tvWashGroupView.setOnClickListener(null);
    tvWashGroupView = null;
    tvDispatchingView.setOnClickListener(null);
    tvDispatchingView = null;
    tvCarModelView.setOnClickListener(null);
    tvCarModelView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    tvIgnoreView.setOnClickListener(null);
    tvIgnoreView = null;
    etTelephoneView.setOnClickListener(null);
    etTelephoneView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
