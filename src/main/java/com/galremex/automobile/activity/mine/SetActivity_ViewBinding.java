/*
 * Holds the SetActivity it bound and the seven click views, so unbind can null the activity's
 * fields and remove every listener. A view that has both a field and a click handler is looked up
 * once and then cast, so the field and the listener share one view. All listeners are debounced
 * and pass the clicked view through, so onViewClicked must tell the seven apart by id.
 */
package com.galremex.automobile.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

/**
 * Binds the 18 views of SetActivity that its fields name and sends clicks on ll_back, ll_about,
 * ll_change_pwd, ll_contact, ll_update, ll_secret and tv_quit to onViewClicked. Every id is
 * required: a layout without one makes binding throw.
 */
public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this is how a second unbind is detected.
   */
  private SetActivity target;

  /**
   * The seven views that carry click listeners, kept only so unbind can detach them. ll_change_pwd
   * and ll_secret appear only here, with no field on the activity.
   */
  private View llBackView;
  private View llAboutView;
  private View llUpdateView;
  private View llContactView;
  private View tvQuitView;
  private View llChangePwdView;
  private View llSecretView;

  /**
   * Binds from the activity's decor view, so setContentView must have run first.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the exception for a missing ll_back
    // reports both uses. castView then throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header views are fields only and get no listener here.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    // ll_about is cast to RelativeLayout while ll_back above is a LinearLayout. Each cast must
    // match the class the layout declares for that id.
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", RelativeLayout.class);
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "field 'llUpdate' and method 'onViewClicked'");
    target.llUpdate = Utils.castView(view, R.id.ll_update, "field 'llUpdate'", RelativeLayout.class);
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvVersionName is only looked up and gets no listener here.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_contact, "field 'llContact' and method 'onViewClicked'");
    target.llContact = Utils.castView(view, R.id.ll_contact, "field 'llContact'", RelativeLayout.class);
    llContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_suggest is bound as a field, but unlike the other rows it has no click listener in this
    // binding.
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.llSuggest = Utils.findRequiredViewAsType(source, R.id.ll_suggest, "field 'llSuggest'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_quit, "field 'tvQuit' and method 'onViewClicked'");
    target.tvQuit = Utils.castView(view, R.id.tv_quit, "field 'tvQuit'", RoundTextView.class);
    tvQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The help and sound rows and the switch are fields only. This binding attaches no listener to
    // any of them, so a change of the switch never reaches onViewClicked.
    target.llHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'llHelp'", RelativeLayout.class);
    target.llSound = Utils.findRequiredViewAsType(source, R.id.ll_sound, "field 'llSound'", RelativeLayout.class);
    target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", Switch.class);
    // These two rows only have listeners: they are found without a cast and are not written to the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_change_pwd, "method 'onViewClicked'");
    llChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_secret, "method 'onViewClicked'");
    llSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // Throws on a second call before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, all of the activity's bound fields are null, so any code that touches them after
    // unbind fails with a NullPointerException.
    target.llBack = null;
    target.tvLeft = null;
    target.ivLeft = null;
    target.lhTvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.llRight = null;
    target.layoutHead = null;
    target.llAbout = null;
    target.llUpdate = null;
    target.tvVersionName = null;
    target.llContact = null;
    target.tvUpdate = null;
    target.llSuggest = null;
    target.tvQuit = null;
    target.llHelp = null;
    target.llSound = null;
    target.switcher = null;

    // Each listener captured the constructor's target, so detaching it is what stops a late click
    // from reaching the finished activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    llContactView.setOnClickListener(null);
    llContactView = null;
    tvQuitView.setOnClickListener(null);
    tvQuitView = null;
    llChangePwdView.setOnClickListener(null);
    llChangePwdView = null;
    llSecretView.setOnClickListener(null);
    llSecretView = null;
  }
}
