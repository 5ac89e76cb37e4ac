/*
 * Connects MemberToBePerfectedFragment's five view fields to views in the inflated layout and
 * clears them again. The fragment reaches unbind in onDestroyView through the Unbinder that
 * ButterKnife.bind returned.
 */
package com.galremex.automobile.fragment.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class MemberToBePerfectedFragment_ViewBinding implements Unbinder {
    private MemberToBePerfectedFragment target;

    public MemberToBePerfectedFragment_ViewBinding(MemberToBePerfectedFragment target,
            View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type. If the view is
        // missing or of another type, it throws an error that names the field.
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'mSmoothListView'", SmoothListView.class);
        target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
        target.llOrgContainer = Utils.findRequiredViewAsType(source, R.id.ll_org_container, "field 'llOrgContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MemberToBePerfectedFragment target = this.target;
        // unbind works only once, and a second call throws because target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNodata = null;
        target.rlNoData = null;
        target.mSmoothListView = null;
        target.tvTitle4 = null;
        target.llOrgContainer = null;
    }
}
