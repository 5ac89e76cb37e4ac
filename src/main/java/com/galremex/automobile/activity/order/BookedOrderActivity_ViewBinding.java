/*
 * Connects BookedOrderActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's field and routes clicks on the button and the back control to
 * onViewClicked, and unbind undoes all of this. The one-argument form searches the window's decor
 * view, so it must run after the content view is set. A view that is missing or of the wrong type
 * makes the lookup throw rather than leaving a field null.
 */
package com.galremex.automobile.activity.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class BookedOrderActivity_ViewBinding implements Unbinder {
  private BookedOrderActivity target;

  /**
   * Held so unbind can remove the click listeners that the constructor sets.
   */
  private View view2131297356;

  private View view2131296719;

  public BookedOrderActivity_ViewBinding(BookedOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookedOrderActivity_ViewBinding(final BookedOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'tvTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // tv_button is both a field and a click target, so a single lookup serves the field assignment
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", RoundTextView.class);
    view2131297356 = view;
    // The debouncing listener ignores a second click that arrives before the next frame, so a
    // double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOrgContainer = Utils.findRequiredViewAsType(source, R.id.ll_org_container, "field 'llOrgContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookedOrderActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tab = null;
    target.vp = null;
    target.tvButton = null;
    target.llOrgContainer = null;

    // Clears the listeners before dropping the references, so the views no longer call back into
    // the activity.
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}
