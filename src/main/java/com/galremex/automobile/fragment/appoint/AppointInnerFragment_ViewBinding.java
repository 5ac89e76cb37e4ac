/*
 * Connects an AppointInnerFragment to its layout: the constructor looks up the no-data container
 * and the SmoothListView in the given view and stores them in the fragment's fields, and unbind
 * clears them again.
 */
package com.galremex.automobile.fragment.appoint;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class AppointInnerFragment_ViewBinding implements Unbinder {
    private AppointInnerFragment target;

    public AppointInnerFragment_ViewBinding(AppointInnerFragment target, View source) {
        this.target = target;

        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'mSmoothListView'", SmoothListView.class);
    }

    @Override
    public void unbind() {
        AppointInnerFragment target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlNoData = null;
        target.mSmoothListView = null;
    }
}
