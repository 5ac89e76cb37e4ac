/*
 * Binds a CustomerDrawBillDetailActivity to its layout. It finds each required view under a root,
 * assigns it to the activity's fields, and routes every clickable view through a debounced
 * listener to the activity's one onViewClicked(View) method. Ten clickable views are tracked in
 * private fields so unbind() can remove their listeners. It follows the same lifecycle as the
 * other binding class: build once, unbind exactly once.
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
 * target is set in the constructor and cleared by unbind(). A null target means the bindings are
 * already cleared.
 */
public class CustomerDrawBillDetailActivity_ViewBinding implements Unbinder {
  private CustomerDrawBillDetailActivity target;

  /**
   * Each of the ten View fields below exists only to reach one listened-to view again in unbind().
   * Views bound without a click listener get no such field.
   */
  private View view2131296719;

  private View view2131296838;

  private View view2131297690;

  private View view2131297367;

  private View view2131297469;

  private View view2131297339;

  private View view2131296828;

  private View view2131296478;

  private View view2131297648;

  private View view2131297142;

  /**
   * Searches the activity's decor view, so the activity's content must already be in place when
   * this runs.
   */
  public CustomerDrawBillDetailActivity_ViewBinding(CustomerDrawBillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups are required, with no optional views. A missing id, or a view of the wrong class,
   * aborts construction with an exception whose text includes the quoted field or method
   * description.
   */
  public CustomerDrawBillDetailActivity_ViewBinding(final CustomerDrawBillDetailActivity target,
      View source) {
    this.target = target;

    // Holds the current clickable view between lookup, cast, tracking and listener setup, so each
    // view is fetched only once.
    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131296719 = view;
    // All listeners call the same handler with the clicked view. Adding a new clickable id means
    // handling its id inside onViewClicked as well.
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
    // tvServiceType, tvCarType, tvIgnore and tvReceptionUser are cast to RoundTextView, so the
    // layout must use that class for those ids.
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
    // line is stored as a plain View, without a type argument.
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
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditText.class);
    // etTelephoneFirst is an EditText that also has a click listener. Taps on it reach
    // onViewClicked like the button taps do.
    view = Utils.findRequiredView(source, R.id.et_telephone_first, "field 'etTelephoneFirst' and method 'onViewClicked'");
    target.etTelephoneFirst = Utils.castView(view, R.id.et_telephone_first, "field 'etTelephoneFirst'", EditText.class);
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llBtn and llAutoMaintainProposal are bound as fields only; they get no listener and so have
    // no tracking field.
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.llAutoMaintainProposal = Utils.findRequiredViewAsType(source, R.id.ll_auto_maintain_proposal, "field 'llAutoMaintainProposal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_receptionUser, "field 'tvReceptionUser' and method 'onViewClicked'");
    target.tvReceptionUser = Utils.castView(view, R.id.tv_receptionUser, "field 'tvReceptionUser'", RoundTextView.class);
    view2131297648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rtv_proposal is bound only for its click and is not stored in any activity field. Its
    // tracking field is the only reference kept for unbind().
    view = Utils.findRequiredView(source, R.id.rtv_proposal, "method 'onViewClicked'");
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target was already set to null by the
   * first.
   */
  @Override
  public void unbind() {
    CustomerDrawBillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the 27 activity fields the constructor set, leaving the activity without references
    // to its views.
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
    target.etUserName = null;
    target.etTelephoneFirst = null;
    target.llBtn = null;
    target.llAutoMaintainProposal = null;
    target.tvReceptionUser = null;

    // Removes all ten listeners, including the one on rtv_proposal, which has no activity field.
    // The anonymous listeners capture the activity, so removing them ends that reference; each
    // tracking field is then nulled.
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
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131297648.setOnClickListener(null);
    view2131297648 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
  }
}
