/*
 * Binds MyInfoActivity's annotated fields to views found under a root view, routes their clicks to
 * onViewClicked, and undoes both in unbind. The one-argument constructor uses the activity's
 * window decor view as the root. Each clickable view is kept in its own field so unbind can later
 * remove its listener. Lookups use ButterKnife's required-view helpers, which throw if an id is
 * absent from the layout or has the wrong type.
 */
package com.galremex.automobile.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.galremex.automobile.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; unbind clears it and uses null to detect a repeated call.
   */
  private MyInfoActivity target;

  /**
   * Clickable views held only so unbind can detach their listeners.
   */
  private View view2131296719;

  private View view2131297079;

  private View view2131297068;

  private View view2131297070;

  private View view2131296626;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    // ivHead is both a field and a click source, so it is found once, cast, remembered and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", AvatarImageView.class);
    view2131296626 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.rlJob = Utils.findRequiredViewAsType(source, R.id.rl_job, "field 'rlJob'", RelativeLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_introduce, "field 'rlIntroduce' and method 'onViewClicked'");
    target.rlIntroduce = Utils.castView(view, R.id.rl_introduce, "field 'rlIntroduce'", RelativeLayout.class);
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHonor = Utils.findRequiredViewAsType(source, R.id.tv_honor, "field 'tvHonor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_honor, "field 'rlHonor' and method 'onViewClicked'");
    target.rlHonor = Utils.castView(view, R.id.rl_honor, "field 'rlHonor'", RelativeLayout.class);
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back has no field on the activity, so only its click listener is attached and remembered.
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
    MyInfoActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views once bindings end.
    target.lhTvTitle = null;
    target.ivHead = null;
    target.ivAdd = null;
    target.tvName = null;
    target.rlName = null;
    target.rbFemale = null;
    target.rbMale = null;
    target.rgSex = null;
    target.tvPhone = null;
    target.tvJob = null;
    target.rlJob = null;
    target.tvNumber = null;
    target.rlNumber = null;
    target.tvIntroduce = null;
    target.rlIntroduce = null;
    target.tvHonor = null;
    target.rlHonor = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}
