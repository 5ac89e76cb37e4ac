/*
 * Connects MemberRecordsFragment's tab, vp and llOrgContainer fields to views in the inflated
 * layout and clears them again. The constructor performs the lookups, and unbind undoes them once.
 */
package com.galremex.automobile.fragment.member;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class MemberRecordsFragment_ViewBinding implements Unbinder {
    private MemberRecordsFragment target;

    public MemberRecordsFragment_ViewBinding(MemberRecordsFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it, throwing an error that names the field if
        // the view is absent or of another type.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.llOrgContainer = Utils.findRequiredViewAsType(source, R.id.ll_org_container, "field 'llOrgContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MemberRecordsFragment target = this.target;
        // A second unbind call fails instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.vp = null;
        target.llOrgContainer = null;
    }
}
