/*
 * The constructor resolves every view against the given root in declaration order and stops at the
 * first id that is missing or has the wrong type. Eight views carry a debouncing listener that
 * hands the clicked view to onViewClicked, so one handler has to tell them apart by id. Seven of
 * those views are also activity fields, while ll_back is reached only through this class. unbind
 * clears the fourteen fields, then detaches and forgets the eight listener views, and throws if
 * run twice.
 */
package com.galremex.automobile.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

/**
 * Binds the 14 views of OnlineOrderListActivity that its fields name and sends clicks on ll_back,
 * ll_right, tv_offline, tv_receptionUser, tv_auto_identity, tv_serviceType, ll_reclaim and
 * tv_reclaim to onViewClicked. Every id is required: a layout without one makes binding throw.
 */
public class OnlineOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private OnlineOrderListActivity target;

  /**
   * One reference per click target, including ll_back, which has no activity field; unbind needs
   * these references to remove the listeners.
   */
  private View llRightView;
  private View tvServiceTypeView;
  private View tvReceptionUserView;
  private View tvAutoIdentityView;
  private View llReclaimView;
  private View tvOfflineView;
  private View tvReclaimView;
  private View llBackView;

  public OnlineOrderListActivity_ViewBinding(OnlineOrderListActivity target) {
    // The search root is the decor view, so call this only after setContentView has filled the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineOrderListActivity_ViewBinding(final OnlineOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    // tv_right is bound only as a field and gets no listener, while ll_right gets both a field and
    // a click handler.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The untyped View from findRequiredView feeds the listener and the stored reference, and
    // castView produces the typed activity field; both steps throw with the quoted description on
    // failure.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    // Each forwarded click passes the view itself, so the shared handler switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.lvOnlineOrder = Utils.findRequiredViewAsType(source, R.id.lv_online_order, "field 'lvOnlineOrder'", ListView.class);
    target.etNowMileage = Utils.findRequiredViewAsType(source, R.id.et_now_mileage, "field 'etNowMileage'", EditText.class);
    // tv_carType is a RoundTextView field here but takes no click on this screen, unlike on the
    // detail screen.
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_carType, "field 'tvCarType'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_serviceType, "field 'tvServiceType' and method 'onViewClicked'");
    target.tvServiceType = Utils.castView(view, R.id.tv_serviceType, "field 'tvServiceType'", RoundTextView.class);
    tvServiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receptionUser, "field 'tvReceptionUser' and method 'onViewClicked'");
    target.tvReceptionUser = Utils.castView(view, R.id.tv_receptionUser, "field 'tvReceptionUser'", RoundTextView.class);
    tvReceptionUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auto_identity, "field 'tvAutoIdentity' and method 'onViewClicked'");
    target.tvAutoIdentity = Utils.castView(view, R.id.tv_auto_identity, "field 'tvAutoIdentity'", TextView.class);
    tvAutoIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    // Both ll_reclaim and tv_reclaim get a listener, so onViewClicked receives whichever of the
    // two views was clicked.
    view = Utils.findRequiredView(source, R.id.ll_reclaim, "field 'llReclaim' and method 'onViewClicked'");
    target.llReclaim = Utils.castView(view, R.id.ll_reclaim, "field 'llReclaim'", LinearLayout.class);
    llReclaimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offline, "field 'tvOffline' and method 'onViewClicked'");
    target.tvOffline = Utils.castView(view, R.id.tv_offline, "field 'tvOffline'", RoundTextView.class);
    tvOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reclaim, "field 'tvReclaim' and method 'onViewClicked'");
    target.tvReclaim = Utils.castView(view, R.id.tv_reclaim, "field 'tvReclaim'", TextView.class);
    tvReclaimView = view;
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
    OnlineOrderListActivity target = this.target;
    // Throws on a second call instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvPlateNumber = null;
    target.lvOnlineOrder = null;
    target.etNowMileage = null;
    target.tvCarType = null;
    target.tvServiceType = null;
    target.tvReceptionUser = null;
    target.tvAutoIdentity = null;
    target.llBtn = null;
    target.llReclaim = null;
    target.tvOffline = null;
    target.tvReclaim = null;

    // Listeners come off before the references are dropped, so no view keeps forwarding clicks to
    // the unbound activity.
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvServiceTypeView.setOnClickListener(null);
    tvServiceTypeView = null;
    tvReceptionUserView.setOnClickListener(null);
    tvReceptionUserView = null;
    tvAutoIdentityView.setOnClickListener(null);
    tvAutoIdentityView = null;
    llReclaimView.setOnClickListener(null);
    llReclaimView = null;
    tvOfflineView.setOnClickListener(null);
    tvOfflineView = null;
    tvReclaimView.setOnClickListener(null);
    tvReclaimView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
