/*
 * Binds the views of the revisit record screen to the fields of a RevisitRecordActivity and routes
 * clicks on the back row to its onViewClicked handler. The constructor finds each view by id under
 * a source view, which is the window's decor view by default, and fails if any view is missing or
 * has the wrong type. unbind clears every field and the click listener, and it may run only once
 * per binding.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class RevisitRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private RevisitRecordActivity target;

  /**
   * The back row is kept so that unbind can detach its click listener.
   */
  private View view2131296719;

  public RevisitRecordActivity_ViewBinding(RevisitRecordActivity target) {
    // Searches from the activity's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public RevisitRecordActivity_ViewBinding(final RevisitRecordActivity target, View source) {
    this.target = target;

    View view;
    // Finds the back row once and uses the same view both for the llBack field and for the click
    // listener. A missing id, or a view that is not a LinearLayout, throws an exception that
    // quotes the field description.
    target.llBack = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'"), R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131296719 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The other views are bound as fields only. A missing or wrongly typed view throws
    // IllegalStateException naming the field.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.ivAutoRight = Utils.findRequiredViewAsType(source, R.id.iv_auto_right, "field 'ivAutoRight'", ImageView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plateNumber, "field 'tvPlateNumber'", TextView.class);
    target.rtvMemberCardInfo = Utils.findRequiredViewAsType(source, R.id.rtv_memberCardInfo, "field 'rtvMemberCardInfo'", RoundTextView.class);
    target.rtvIsNearOut = Utils.findRequiredViewAsType(source, R.id.rtv_isNearOut, "field 'rtvIsNearOut'", RoundTextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvAutoModelsName = Utils.findRequiredViewAsType(source, R.id.tv_autoModelsName, "field 'tvAutoModelsName'", TextView.class);
    target.tvCarNote = Utils.findRequiredViewAsType(source, R.id.tv_carNote, "field 'tvCarNote'", TextView.class);
    target.ivCarPic = Utils.findRequiredViewAsType(source, R.id.iv_carPic, "field 'ivCarPic'", ImageView.class);
    target.listViewRevisitRecord = Utils.findRequiredViewAsType(source, R.id.listView_revisit_record, "field 'listViewRevisitRecord'", FixedListView.class);
  }

  @Override
  public void unbind() {
    RevisitRecordActivity target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.rlNoData = null;
    target.ivAutoRight = null;
    target.tvPlateNumber = null;
    target.rtvMemberCardInfo = null;
    target.rtvIsNearOut = null;
    target.tvVin = null;
    target.tvAutoModelsName = null;
    target.tvCarNote = null;
    target.ivCarPic = null;
    target.listViewRevisitRecord = null;

    // Removing the listener drops the view's reference back to the activity through the anonymous
    // listener.
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}
