/*
 * Binds AutoBrandFragment's views. The constructor finds each annotated view in the inflated
 * source, casts it to the field's type, assigns it, and hooks the complete button to onViewClicked
 * through a debouncing listener. unbind nulls those fields and the click listener and may run only
 * once; a second call throws IllegalStateException.
 */
package com.galremex.automobile.fragment;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.SearchView;
import com.galremex.automobile.view.Sidebar;
import com.galremex.automobile.view.swipelistview.SwipeListView;

public class AutoBrandFragment_ViewBinding implements Unbinder {
  private AutoBrandFragment target;

  private View rtvCompleteView;

  public AutoBrandFragment_ViewBinding(final AutoBrandFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an ID is missing from the layout or has the wrong view
    // type, and the quoted text names the field in that error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeListView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", Sidebar.class);
    target.floatingHeader = Utils.findRequiredViewAsType(source, R.id.floating_header, "field 'floatingHeader'", RoundTextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.lvSeries = Utils.findRequiredViewAsType(source, R.id.lv_series, "field 'lvSeries'", ListView.class);
    target.tvAutoName = Utils.findRequiredViewAsType(source, R.id.tv_auto_name, "field 'tvAutoName'", TextView.class);
    target.ivAutoPic = Utils.findRequiredViewAsType(source, R.id.iv_auto_pic, "field 'ivAutoPic'", ImageView.class);
    // The button is kept in rtvCompleteView so that unbind can remove its listener. The debouncing
    // wrapper drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.rtv_complete, "method 'onViewClicked'");
    rtvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AutoBrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that a repeated unbind hits the check above.
    this.target = null;

    target.listview = null;
    target.sidebar = null;
    target.floatingHeader = null;
    target.searchView = null;
    target.drawer = null;
    target.lvSeries = null;
    target.tvAutoName = null;
    target.ivAutoPic = null;

    rtvCompleteView.setOnClickListener(null);
    rtvCompleteView = null;
  }
}
