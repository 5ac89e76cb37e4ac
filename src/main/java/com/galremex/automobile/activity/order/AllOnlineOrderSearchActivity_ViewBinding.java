/*
 * Connects AllOnlineOrderSearchActivity to its layout. The constructor looks up each annotated
 * view by id, stores it in the activity's field and routes clicks on the delete icon and the back
 * control to onViewClicked, and unbind undoes all of this. The one-argument constructor searches
 * the window's decor view, so the activity's content must already be set. A required view that is
 * missing, or of the wrong type, makes the lookup throw instead of leaving a field null.
 */
package com.galremex.automobile.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class AllOnlineOrderSearchActivity_ViewBinding implements Unbinder {
  private AllOnlineOrderSearchActivity target;

  /**
   * Kept so unbind can detach the click listeners that the constructor sets.
   */
  private View view2131297177;

  private View view2131296719;

  public AllOnlineOrderSearchActivity_ViewBinding(AllOnlineOrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllOnlineOrderSearchActivity_ViewBinding(final AllOnlineOrderSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The delete icon is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.search_iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.search_iv_delete, "field 'ivDelete'", ImageView.class);
    view2131297177 = view;
    // The debouncing listener ignores a click that arrives before the next frame, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mSmoothListView'", SmoothListView.class);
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
    AllOnlineOrderSearchActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.etSearch = null;
    target.ivDelete = null;
    target.mSmoothListView = null;

    // Removes the listeners before dropping the view references, so the views stop calling into
    // the activity.
    view2131297177.setOnClickListener(null);
    view2131297177 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}
