/*
 * Binds the title and text box of InfoEditActivity and routes debounced clicks on ll_back and
 * tv_right to onViewClicked(View), which tells them apart by the id of the view passed in. unbind
 * clears the fields and listeners and throws on a second call.
 */
package com.galremex.automobile.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class InfoEditActivity_ViewBinding implements Unbinder {
  private InfoEditActivity target;

  private View llBackView;
  private View tvRightView;

  /**
   * Searches the decor view, so the content view must be set first; a missing id or a wrong type
   * throws.
   */
  public InfoEditActivity_ViewBinding(InfoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfoEditActivity_ViewBinding(final InfoEditActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_right has no field here; tvRightView exists only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfoEditActivity target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.etContent = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
