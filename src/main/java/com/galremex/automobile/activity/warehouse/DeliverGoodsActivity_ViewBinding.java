/*
 * Binds DeliverGoodsActivity's thirteen view fields and sends taps on tv_storage_in and ll_back to
 * its onViewClicked, which tells them apart by view id. Neither clickable view has a field on the
 * activity, so they are held here only so their listeners can be detached on unbind. Every lookup
 * is required and type-checked, so a layout lacking an id, or holding a different view class
 * there, throws during construction.
 */
package com.galremex.automobile.activity.warehouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.R;

public class DeliverGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind then throws.
   */
  private DeliverGoodsActivity target;

  private View tvStorageInView;

  private View llBackView;

  public DeliverGoodsActivity_ViewBinding(DeliverGoodsActivity target) {
    // Searches the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DeliverGoodsActivity_ViewBinding(final DeliverGoodsActivity target, View source) {
    this.target = target;

    View view;
    // These must all be set before the activity's initData, which attaches adapters to the list
    // views.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.tvCarrierCompany = Utils.findRequiredViewAsType(source, R.id.tv_carrier_company, "field 'tvCarrierCompany'", TextView.class);
    target.tvCarrierNum = Utils.findRequiredViewAsType(source, R.id.tv_carrier_num, "field 'tvCarrierNum'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.ivSendProof = Utils.findRequiredViewAsType(source, R.id.iv_send_proof, "field 'ivSendProof'", ImageView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", FixedListView.class);
    target.llStorageIn = Utils.findRequiredViewAsType(source, R.id.ll_storage_in, "field 'llStorageIn'", LinearLayout.class);
    target.lvStorageIn = Utils.findRequiredViewAsType(source, R.id.lv_storage_in, "field 'lvStorageIn'", FixedListView.class);
    target.llStorageRecord = Utils.findRequiredViewAsType(source, R.id.ll_storage_record, "field 'llStorageRecord'", LinearLayout.class);
    target.lvStorageRecord = Utils.findRequiredViewAsType(source, R.id.lv_storage_record, "field 'lvStorageRecord'", FixedListView.class);
    view = Utils.findRequiredView(source, R.id.tv_storage_in, "method 'onViewClicked'");
    tvStorageInView = view;
    // The debounced listener keeps a quick double tap from calling storageIn twice in a row.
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
    DeliverGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields so the activity keeps no references into its old view tree.
    target.lhTvTitle = null;
    target.tvNumber = null;
    target.tvState = null;
    target.tvSupplier = null;
    target.tvCarrierCompany = null;
    target.tvCarrierNum = null;
    target.tvRemark = null;
    target.ivSendProof = null;
    target.lvGoods = null;
    target.llStorageIn = null;
    target.lvStorageIn = null;
    target.llStorageRecord = null;
    target.lvStorageRecord = null;

    // Listeners capture the activity, so each is removed before the stored view is dropped.
    tvStorageInView.setOnClickListener(null);
    tvStorageInView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
