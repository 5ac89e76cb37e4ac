/*
 * Attaches the outer service row's holder to its views: the quote header, the service name, and
 * the two nested lists for projects and products with their wrapping containers. The constructor
 * resolves all eight ids under source. unbind detaches and nulls them, and throws if called twice.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class ServiceProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceProgressAdapter.ViewHolder target;

  public ServiceProgressAdapter$ViewHolder_ViewBinding(ServiceProgressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.llQuote = Utils.findRequiredViewAsType(source, R.id.ll_quote, "field 'llQuote'", LinearLayout.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_serviceName, "field 'tvServiceName'", TextView.class);
    target.llServiceName = Utils.findRequiredViewAsType(source, R.id.ll_service_name, "field 'llServiceName'", LinearLayout.class);
    // Both nested lists are requested as FixedListView, so these ids must refer to that class in
    // the service row layout or the lookup throws IllegalStateException.
    target.listViewProject = Utils.findRequiredViewAsType(source, R.id.listView_project, "field 'listViewProject'", FixedListView.class);
    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", FixedListView.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceProgressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes every later unbind call fail fast.
    this.target = null;

    target.tvNo = null;
    target.llQuote = null;
    target.tvServiceName = null;
    target.llServiceName = null;
    target.listViewProject = null;
    target.llProject = null;
    target.lvProduct = null;
    target.llProduct = null;
  }
}
