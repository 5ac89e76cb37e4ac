/*
 * Connects ChooseMobileTypeActivity to its layout by looking up each annotated view by ID,
 * including the displacement label. Clicks on ll_back and rtv_complete are routed to
 * onViewClicked. unbind clears every field, detaches both click listeners and drops the activity
 * reference. The constructor must run after the content view is set, since every looked-up ID has
 * to be present in the view tree.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class ChooseMobileTypeActivity_ViewBinding implements Unbinder {
    /**
     * The target is held until unbind. Null afterwards means the bindings have been cleared.
     */
    private ChooseMobileTypeActivity target;

    /**
     * These keep the two clickable views so that unbind can remove their listeners.
     */
    private View view2131296719;
    private View view2131297119;

    /**
     * This constructor searches from the window's decor view, covering the whole activity layout.
     */
    public ChooseMobileTypeActivity_ViewBinding(ChooseMobileTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseMobileTypeActivity_ViewBinding(final ChooseMobileTypeActivity target, View source) {
        this.target = target;

        View view;
        // ll_back serves as both a field and a click target, so one lookup supplies the cast field
        // and the view that gets the listener.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        view2131296719 = view;
        // The debouncing listener suppresses rapid repeated clicks before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
        target.ivCarPic = Utils.findRequiredViewAsType(source, R.id.iv_carPic, "field 'ivCarPic'", ImageView.class);
        target.tvAutoModelsName = Utils.findRequiredViewAsType(source, R.id.tv_autoModelsName, "field 'tvAutoModelsName'", TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvDisplacement = Utils.findRequiredViewAsType(source, R.id.tv_displacement, "field 'tvDisplacement'", TextView.class);
        // rtv_complete is not stored in a field. It is looked up only so its click reaches
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.rtv_complete, "method 'onViewClicked'");
        view2131297119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseMobileTypeActivity target = this.target;
        // Calling unbind twice throws rather than clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.llRight = null;
        target.lhTvTitle = null;
        target.mListView = null;
        target.ivCarPic = null;
        target.tvAutoModelsName = null;
        target.tvYear = null;
        target.tvDisplacement = null;

        // Detaching the listeners means the views no longer reference the activity once unbound.
        view2131296719.setOnClickListener(null);
        view2131296719 = null;
        view2131297119.setOnClickListener(null);
        view2131297119 = null;
    }
}
