/*
 * Binds ScanPlateNumActivity's title, photo and plate field from its window and sends clicks on
 * ll_back and tv_confirm to onViewClicked(View), which switches on the view id. Both click views
 * are kept in fields only so unbind can detach them. A missing id or a wrong view class makes
 * binding throw.
 */
package com.galremex.automobile.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class ScanPlateNumActivity_ViewBinding implements Unbinder {
  private ScanPlateNumActivity target;

  private View llBackView;
  private View tvConfirmView;

  public ScanPlateNumActivity_ViewBinding(ScanPlateNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanPlateNumActivity_ViewBinding(final ScanPlateNumActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.ivPlate = Utils.findRequiredViewAsType(source, R.id.iv_plate, "field 'ivPlate'", ImageView.class);
    target.etPlateNumber = Utils.findRequiredViewAsType(source, R.id.et_plate_number, "field 'etPlateNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    // Debounced like the back button, so a quick double tap on confirm is not delivered as two
    // lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanPlateNumActivity target = this.target;
    // A second unbind throws. The first nulls the three view fields and removes both listeners, so
    // the binding no longer refers to the activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.ivPlate = null;
    target.etPlateNumber = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
