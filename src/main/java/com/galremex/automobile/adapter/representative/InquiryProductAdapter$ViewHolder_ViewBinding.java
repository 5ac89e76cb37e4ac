/*
 * Links an InquiryProductAdapter row holder to the six views of its row by id, checking each
 * view's type, and releases them in unbind. A row layout missing any of these ids fails as soon as
 * the holder is created.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.PMNumView;

public class InquiryProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InquiryProductAdapter.ViewHolder target;

  public InquiryProductAdapter$ViewHolder_ViewBinding(InquiryProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIsStorage = Utils.findRequiredViewAsType(source, R.id.tv_is_storage, "field 'tvIsStorage'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // numView is looked up as a PMNumView, so the layout must use that view class for this id.
    target.numView = Utils.findRequiredViewAsType(source, R.id.numView, "field 'numView'", PMNumView.class);
  }

  @Override
  public void unbind() {
    InquiryProductAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvIsStorage = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.numView = null;
  }
}
