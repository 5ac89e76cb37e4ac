/*
 * Binds the ten views of one assignment row to the fields of an
 * OnlineOrderAssignAdapter.ViewHolder by resource id, and clears them again. The constructor looks
 * up and stores every view. unbind first drops the stored holder, then nulls each field, and
 * throws if called a second time.
 */
package com.galremex.automobile.adapter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class OnlineOrderAssignAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnlineOrderAssignAdapter.ViewHolder target;

  public OnlineOrderAssignAdapter$ViewHolder_ViewBinding(OnlineOrderAssignAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type than the one requested, ends in an error naming the
    // field. The row layout must therefore define all ten ids with matching types. tv_user_name
    // and sp_service_type must be RoundTextView because the adapter styles them through
    // getDelegate.
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", RoundTextView.class);
    target.spServiceType = Utils.findRequiredViewAsType(source, R.id.sp_service_type, "field 'spServiceType'", RoundTextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FixedListView.class);
    target.ivPeople = Utils.findRequiredViewAsType(source, R.id.iv_people, "field 'ivPeople'", ImageView.class);
    target.ivArrowOrange = Utils.findRequiredViewAsType(source, R.id.iv_arrow_orange, "field 'ivArrowOrange'", ImageView.class);
    target.ivArrowGray = Utils.findRequiredViewAsType(source, R.id.iv_arrow_gray, "field 'ivArrowGray'", ImageView.class);
    target.tvReclaim = Utils.findRequiredViewAsType(source, R.id.tv_reclaim, "field 'tvReclaim'", TextView.class);
    target.llReclaim = Utils.findRequiredViewAsType(source, R.id.ll_reclaim, "field 'llReclaim'", LinearLayout.class);
    target.tvReclaimBlack = Utils.findRequiredViewAsType(source, R.id.tv_reclaim_black, "field 'tvReclaimBlack'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineOrderAssignAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means the null check above rejects any repeat call.
    this.target = null;

    target.tvServiceType = null;
    target.tvUserName = null;
    target.spServiceType = null;
    target.listView = null;
    target.ivPeople = null;
    target.ivArrowOrange = null;
    target.ivArrowGray = null;
    target.tvReclaim = null;
    target.llReclaim = null;
    target.tvReclaimBlack = null;
  }
}
