/*
 * Connects a QuoteCustomerDetailsActivity to its layout. The constructor looks up each view by id
 * and assigns it to the activity's field. Clickable views also get a debounced listener that
 * forwards to the activity's single onViewClicked, which tells the views apart by id. A view that
 * both fills a field and takes clicks is found once and then cast, so the field and the listener
 * share one view object. The clickable views are also kept here so that unbind, which may run only
 * once, can remove their listeners.
 */
package com.galremex.automobile.activity.quote;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.XKeyboardView;

/**
 * Binds the 11 views of QuoteCustomerDetailsActivity that its fields name and sends clicks on
 * ll_back, rrl_shopping, et_telephone_first, rtv_confirm, iv_scan and tv_carType to onViewClicked.
 * Every id is required: a layout without one makes binding throw.
 */
public class QuoteCustomerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared.
   */
  private QuoteCustomerDetailsActivity target;

  /**
   * These six references exist only so unbind can detach the listeners. For ll_back, rrl_shopping,
   * rtv_confirm and iv_scan the activity has no field, so these are the only references to those
   * views here.
   */
  private View etTelephoneFirstView;
  private View tvCarTypeView;
  private View llBackView;
  private View rrlShoppingView;
  private View rtvConfirmView;
  private View ivScanView;

  public QuoteCustomerDetailsActivity_ViewBinding(QuoteCustomerDetailsActivity target) {
    // Binds against the whole window's decor view, so the activity's content view must already be
    // set when this constructor runs. Otherwise the ids are not found and binding throws.
    this(target, target.getWindow().getDecorView());
  }

  public QuoteCustomerDetailsActivity_ViewBinding(final QuoteCustomerDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Looked up untyped first because the view serves two roles: the cast gives the typed field
    // and the raw view gets the listener. A widget that is not an EditText makes castView throw.
    view = Utils.findRequiredView(source, R.id.et_telephone_first, "field 'etTelephoneFirst' and method 'onViewClicked'");
    target.etTelephoneFirst = Utils.castView(view, R.id.et_telephone_first, "field 'etTelephoneFirst'", EditText.class);
    etTelephoneFirstView = view;
    // Taps on this input field are passed on to onViewClicked as well, on top of the EditText's
    // own handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tvCarType' and method 'onViewClicked'");
    // Cast to RoundTextView, so the layout must use that class for tv_carType.
    target.tvCarType = Utils.castView(view, R.id.tv_carType, "field 'tvCarType'", RoundTextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'etVin'", EditText.class);
    target.etMileage = Utils.findRequiredViewAsType(source, R.id.et_mileage, "field 'etMileage'", EditText.class);
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.rtvNumber = Utils.findRequiredViewAsType(source, R.id.rtv_number, "field 'rtvNumber'", RoundTextView.class);
    target.viewKeyboard = Utils.findRequiredViewAsType(source, R.id.view_keyboard, "field 'viewKeyboard'", XKeyboardView.class);
    // From here on the ids only take clicks, so findRequiredView is used without a cast and no
    // activity field is set.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rrl_shopping, "method 'onViewClicked'");
    rrlShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_confirm, "method 'onViewClicked'");
    rtvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so a second call fails fast with the
    // exception below instead of dereferencing cleared views.
    QuoteCustomerDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the views. Any code still using them after
    // unbind sees null.
    target.llAutoBaseInfo = null;
    target.etUserName = null;
    target.tvName = null;
    target.etTelephoneFirst = null;
    target.etTelephone = null;
    target.tvCarType = null;
    target.etVin = null;
    target.etMileage = null;
    target.lhTvTitle = null;
    target.rtvNumber = null;
    target.viewKeyboard = null;

    // Each listener captures target, so it is removed before the reference is dropped. A view that
    // outlived the activity would otherwise keep the activity reachable.
    etTelephoneFirstView.setOnClickListener(null);
    etTelephoneFirstView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    rrlShoppingView.setOnClickListener(null);
    rrlShoppingView = null;
    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
