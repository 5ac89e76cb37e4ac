/*
 * Wires the views of a customer detail screen into CustomerDetailFirstActivity fields and sends
 * taps on ten of them to its single onViewClicked(View) handler. The constructor looks up each id
 * in a source view tree, casts it to the declared widget class and stores it on the activity. It
 * also keeps its own reference to every view it gave a listener. unbind() undoes that work once:
 * it nulls the activity fields, detaches each listener and drops this object's hold on the
 * activity, so a second call fails.
 */
package com.galremex.automobile.activity.representative;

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

public class CustomerDetailFirstActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as already released.
   */
  private CustomerDetailFirstActivity target;

  /**
   * Each *View field holds a tapped view only so unbind() can remove its listener later; it is set
   * in the constructor and nulled in unbind().
   */
  private View llBackView;

  private View tvRightView;

  private View etTelephoneView;

  private View tvPlateNumberView;

  private View tvCarModelView;

  private View tvServiceTypeView;

  private View tvCarTypeView;

  private View tvIgnoreView;

  private View llReclaimView;

  /**
   * Kept even though the activity has no field for this view, because its listener still has to be
   * removed in unbind().
   */
  private View tvReceptionUserView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set;
   * otherwise the first required lookup (ll_back) finds nothing and throws.
   */
  public CustomerDetailFirstActivity_ViewBinding(CustomerDetailFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or bound to the wrong widget class, makes the lookup throw
   * IllegalStateException, with the quoted field/method text in its message. The constructor then
   * stops partway, leaving the earlier fields and listeners in place.
   */
  public CustomerDetailFirstActivity_ViewBinding(final CustomerDetailFirstActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops a second tap that arrives before it re-enables itself on the
    // next main-thread pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same handler with the tapped view, so the activity must tell
        // the sources apart, for example by v.getId() == R.id.ll_back.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType get a field but no listener, so unbind() only has to
    // null the field.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditText.class);
    // The telephone EditText also gets a click listener, so a tap on the input box is passed to
    // onViewClicked with v.getId() == R.id.et_telephone.
    view = Utils.findRequiredView(source, R.id.et_telephone, "field 'etTelephone' and method 'onViewClicked'");
    target.etTelephone = Utils.castView(view, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    etTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_inTime, "field 'tvInTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_plateNumber, "field 'tvPlateNumber' and method 'onViewClicked'");
    target.tvPlateNumber = Utils.castView(view, R.id.tv_plateNumber, "field 'tvPlateNumber'", TextView.class);
    tvPlateNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTypeName = Utils.findRequiredViewAsType(source, R.id.ll_typeName, "field 'llTypeName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_carModel, "field 'tvCarModel' and method 'onViewClicked'");
    target.tvCarModel = Utils.castView(view, R.id.tv_carModel, "field 'tvCarModel'", TextView.class);
    tvCarModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNowMileage = Utils.findRequiredViewAsType(source, R.id.et_nowMileage, "field 'etNowMileage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_serviceType, "field 'tvServiceType' and method 'onViewClicked'");
    target.tvServiceType = Utils.castView(view, R.id.tv_serviceType, "field 'tvServiceType'", RoundTextView.class);
    tvServiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tvCarType' and method 'onViewClicked'");
    target.tvCarType = Utils.castView(view, R.id.tv_carType, "field 'tvCarType'", RoundTextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ignore, "field 'tvIgnore' and method 'onViewClicked'");
    target.tvIgnore = Utils.castView(view, R.id.tv_ignore, "field 'tvIgnore'", RoundTextView.class);
    tvIgnoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReclaim = Utils.findRequiredViewAsType(source, R.id.tv_reclaim, "field 'tvReclaim'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reclaim, "field 'llReclaim' and method 'onViewClicked'");
    target.llReclaim = Utils.castView(view, R.id.ll_reclaim, "field 'llReclaim'", LinearLayout.class);
    llReclaimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_receptionUser is looked up only for its click; the activity gets no field for it, so the
    // quoted text names just the method.
    view = Utils.findRequiredView(source, R.id.tv_receptionUser, "method 'onViewClicked'");
    tvReceptionUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerDetailFirstActivity target = this.target;
    // Guards against a double unbind: the first call sets target to null below, so any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.etUserName = null;
    target.etTelephone = null;
    target.tvInTime = null;
    target.tvPlateNumber = null;
    target.llTypeName = null;
    target.tvCarModel = null;
    target.etNowMileage = null;
    target.tvServiceType = null;
    target.tvCarType = null;
    target.tvIgnore = null;
    target.tvReclaim = null;
    target.llReclaim = null;

    // Listeners are removed from the views themselves because each anonymous listener captures the
    // activity; nulling the activity fields alone would leave the views holding those references.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    etTelephoneView.setOnClickListener(null);
    etTelephoneView = null;
    tvPlateNumberView.setOnClickListener(null);
    tvPlateNumberView = null;
    tvCarModelView.setOnClickListener(null);
    tvCarModelView = null;
    tvServiceTypeView.setOnClickListener(null);
    tvServiceTypeView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    tvIgnoreView.setOnClickListener(null);
    tvIgnoreView = null;
    llReclaimView.setOnClickListener(null);
    llReclaimView = null;
    tvReceptionUserView.setOnClickListener(null);
    tvReceptionUserView = null;
  }
}
