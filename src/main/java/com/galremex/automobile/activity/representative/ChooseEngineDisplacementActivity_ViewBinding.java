/*
 * Connects ChooseEngineDisplacementActivity to its layout by looking up each annotated view by ID
 * and assigning it to the matching field. Clicks on ll_back and rtv_complete are routed to
 * onViewClicked. unbind reverses all of it: it clears the fields, detaches both click listeners
 * and drops the activity reference. The constructor must run after the content view is set,
 * because it searches the view tree for IDs that must already exist.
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

public class ChooseEngineDisplacementActivity_ViewBinding implements Unbinder {
    /**
     * The target is held until unbind. A null value afterwards marks the bindings as cleared.
     */
    private ChooseEngineDisplacementActivity target;

    /**
     * These keep the two views that received click listeners, so that unbind can detach them.
     */
    private View view2131296719;
    private View view2131297119;

    /**
     * The window's decor view is used as the search root, so the whole activity layout is
     * searched.
     */
    public ChooseEngineDisplacementActivity_ViewBinding(ChooseEngineDisplacementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseEngineDisplacementActivity_ViewBinding(final ChooseEngineDisplacementActivity target, View source) {
        this.target = target;

        View view;
        // ll_back is both a field and a click target. It is found once as a plain View, cast for
        // the field, and kept for the listener.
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
        // rtv_complete has no field of its own. It is looked up only to attach the click handler.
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
        ChooseEngineDisplacementActivity target = this.target;
        // A second unbind call throws instead of clearing the bindings again.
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

        // Removing the listeners stops these views from holding references to the activity after
        // unbinding.
        view2131296719.setOnClickListener(null);
        view2131296719 = null;
        view2131297119.setOnClickListener(null);
        view2131297119 = null;
    }
}
