/*
 * Connects DriverLicenseDetailActivity to its layout. The constructor looks up each annotated view
 * in the given root, casts it into the activity's field, and gives the clickable ones a listener
 * that forwards to onViewClicked. Each clickable view is also kept in a private field so that
 * unbind can detach its listener, after first clearing the activity's view fields. The binding
 * holds the activity until unbind, and unbind may run only once.
 */
package com.galremex.automobile.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class DriverLicenseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; once null, it marks the bindings as released.
   */
  private DriverLicenseDetailActivity target;

  /**
   * Each view field from here down holds one clickable view between binding and unbind so its
   * listener can be detached later; view2131296623 is the only reference to ll_back, since the
   * activity has no field for it.
   */
  private View view2131296643;

  private View view2131297495;

  private View view2131297382;

  private View view2131297612;

  private View view2131297513;

  private View view2131297453;

  private View view2131297533;

  private View view2131296623;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set before
   * binding or the required lookups fail.
   */
  public DriverLicenseDetailActivity_ViewBinding(DriverLicenseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverLicenseDetailActivity_ViewBinding(final DriverLicenseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has another type; the
    // quoted string only names the field in that error.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    // A view that is both a field and a click target is found once, then cast, stored for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClicked'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    view2131296643 = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset runs, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast.
    target.tvDriverLicense = Utils.findRequiredViewAsType(source, R.id.tv_driver_license, "field 'tvDriverLicense'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view2131297495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_issue_date, "field 'tvIssueDate' and method 'onViewClicked'");
    target.tvIssueDate = Utils.castView(view, R.id.tv_issue_date, "field 'tvIssueDate'", TextView.class);
    view2131297382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drive_type, "field 'tvDriveType' and method 'onViewClicked'");
    target.tvDriveType = Utils.castView(view, R.id.tv_drive_type, "field 'tvDriveType'", TextView.class);
    view2131297612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expiry_begin, "field 'tvExpiryBegin' and method 'onViewClicked'");
    target.tvExpiryBegin = Utils.castView(view, R.id.tv_expiry_begin, "field 'tvExpiryBegin'", TextView.class);
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expiry_end, "field 'tvExpiryEnd' and method 'onViewClicked'");
    target.tvExpiryEnd = Utils.castView(view, R.id.tv_expiry_end, "field 'tvExpiryEnd'", TextView.class);
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", RoundTextView.class);
    view2131297533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back is looked up only for its click; there is no target field to assign.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before anything else, so a second call hits the
    // exception.
    DriverLicenseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so they are not held after unbinding.
    target.lhTvTitle = null;
    target.ivLicense = null;
    target.tvDriverLicense = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAddress = null;
    target.tvIssueDate = null;
    target.tvDriveType = null;
    target.tvExpiryBegin = null;
    target.tvExpiryEnd = null;
    target.tvButton = null;

    // Removing each listener also releases that anonymous listener's reference to the activity.
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131297495.setOnClickListener(null);
    view2131297495 = null;
    view2131297382.setOnClickListener(null);
    view2131297382 = null;
    view2131297612.setOnClickListener(null);
    view2131297612 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131297533.setOnClickListener(null);
    view2131297533 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
  }
}
