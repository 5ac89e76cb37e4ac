/*
 * The constructor performs every lookup against the given root and fails fast on a missing or
 * mistyped id, so the layout must contain all of them. Click targets are stored in private View
 * fields because the listeners outlive the constructor and must be removed by unbind. rtv_add and
 * ll_back exist only here and have no activity field. unbind nulls the twelve activity fields,
 * then detaches the six listeners, and a second call throws.
 */
package com.galremex.automobile.activity.quote;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

/**
 * Binds the 12 views of InitiateInquiryActivity that its fields name and sends clicks on
 * rtv_release, ll_back, tv_old, tv_original, tv_brand and rtv_add to onViewClicked. Every id is
 * required: a layout without one makes binding throw.
 */
public class InitiateInquiryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private InitiateInquiryActivity target;

  private View tvOriginalView;
  private View tvBrandView;
  private View tvOldView;
  private View rtvReleaseView;
  private View llBackView;
  private View rtvAddView;

  public InitiateInquiryActivity_ViewBinding(InitiateInquiryActivity target) {
    // Works only once the activity's content view is set, since the lookup starts at the window's
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InitiateInquiryActivity_ViewBinding(final InitiateInquiryActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
    // lv_part, lv_custom and lv_product must be FixedListView and recyclerView a RecyclerView; a
    // view of another class under these ids makes the cast throw.
    target.lvPart = Utils.findRequiredViewAsType(source, R.id.lv_part, "field 'lvPart'", FixedListView.class);
    target.lvCustom = Utils.findRequiredViewAsType(source, R.id.lv_custom, "field 'lvCustom'", FixedListView.class);
    // Fields that also take clicks are found once as a plain View and then cast for the field, so
    // the same object is stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_original, "field 'tvOriginal' and method 'onViewClicked'");
    target.tvOriginal = Utils.castView(view, R.id.tv_original, "field 'tvOriginal'", TextView.class);
    tvOriginalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onViewClicked'");
    target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    tvBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_old, "field 'tvOld' and method 'onViewClicked'");
    target.tvOld = Utils.castView(view, R.id.tv_old, "field 'tvOld'", TextView.class);
    tvOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rtv_release, "field 'rtvRelease' and method 'onViewClicked'");
    target.rtvRelease = Utils.castView(view, R.id.rtv_release, "field 'rtvRelease'", RoundTextView.class);
    rtvReleaseView = view;
    // rtv_release forwards to the same onViewClicked as the other five targets; the handler
    // distinguishes them by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMaintain = Utils.findRequiredViewAsType(source, R.id.ll_maintain, "field 'llMaintain'", LinearLayout.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", FixedListView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rtv_add is bound for its click only; the activity keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.rtv_add, "method 'onViewClicked'");
    rtvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InitiateInquiryActivity target = this.target;
    // Copying target to a local first lets unbind clear the field early and still null the
    // activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.llAutoBaseInfo = null;
    target.lvPart = null;
    target.lvCustom = null;
    target.tvOriginal = null;
    target.tvBrand = null;
    target.tvOld = null;
    target.recyclerView = null;
    target.etRemark = null;
    target.rtvRelease = null;
    target.llMaintain = null;
    target.lvProduct = null;

    // Detaching before nulling stops the views from calling into an activity whose fields are
    // already null.
    tvOriginalView.setOnClickListener(null);
    tvOriginalView = null;
    tvBrandView.setOnClickListener(null);
    tvBrandView = null;
    tvOldView.setOnClickListener(null);
    tvOldView = null;
    rtvReleaseView.setOnClickListener(null);
    rtvReleaseView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    rtvAddView.setOnClickListener(null);
    rtvAddView = null;
  }
}
