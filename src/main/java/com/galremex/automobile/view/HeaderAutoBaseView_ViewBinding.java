/*
 * Assigns HeaderAutoBaseView's fourteen annotated view fields by looking each id up in the
 * inflated source view, and sets the same fields back to null in unbind. It reads and writes the
 * package-private fields directly, so it must stay in the same package as its target, and each
 * field name and type here must match the declaration there.
 */
package com.galremex.automobile.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class HeaderAutoBaseView_ViewBinding implements Unbinder {
  private HeaderAutoBaseView target;

  /**
   * Each findRequiredViewAsType call throws if the id is absent from the source view or the view
   * is not of the given type. The quoted field description is used to name the field in that
   * error.
   */
  public HeaderAutoBaseView_ViewBinding(HeaderAutoBaseView target, View source) {
    this.target = target;

    target.ivCarPic = Utils.findRequiredViewAsType(source, R.id.iv_carPic, "field 'ivCarPic'", ImageView.class);
    target.tvAutoModelsName = Utils.findRequiredViewAsType(source, R.id.tv_autoModelsName, "field 'tvAutoModelsName'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plateNumber, "field 'tvPlateNumber'", TextView.class);
    target.rtvMemberCardInfo = Utils.findRequiredViewAsType(source, R.id.rtv_memberCardInfo, "field 'rtvMemberCardInfo'", RoundTextView.class);
    target.rtvIsNearOut = Utils.findRequiredViewAsType(source, R.id.rtv_isNearOut, "field 'rtvIsNearOut'", RoundTextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvCarNote = Utils.findRequiredViewAsType(source, R.id.tv_carNote, "field 'tvCarNote'", TextView.class);
    target.ivAutoRight = Utils.findRequiredViewAsType(source, R.id.iv_auto_right, "field 'ivAutoRight'", ImageView.class);
    target.llAutoInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_info, "field 'llAutoInfo'", LinearLayout.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.tvMaintain = Utils.findRequiredViewAsType(source, R.id.tv_maintain, "field 'tvMaintain'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    HeaderAutoBaseView target = this.target;
    // A second unbind throws instead of silently passing, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, any HeaderAutoBaseView method that touches these fields throws
    // NullPointerException, so unbind must come after the last use of the header.
    target.ivCarPic = null;
    target.tvAutoModelsName = null;
    target.tvPlateNumber = null;
    target.rtvMemberCardInfo = null;
    target.rtvIsNearOut = null;
    target.tvVin = null;
    target.tvCarNote = null;
    target.ivAutoRight = null;
    target.llAutoInfo = null;
    target.llLeft = null;
    target.llRight = null;
    target.ivEdit = null;
    target.llEdit = null;
    target.tvMaintain = null;
  }
}
