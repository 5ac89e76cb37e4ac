/*
 * Fills the five text fields of a ChooseProjectAdapter row holder (code, name, type, group and
 * money) from the row view, and nulls them on unbind so the holder no longer keeps those views.
 * Binding happens once in the constructor, and unbind may run once.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class ChooseProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChooseProjectAdapter.ViewHolder target;

    public ChooseProjectAdapter$ViewHolder_ViewBinding(ChooseProjectAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws as soon as the row is bound if the id is not in the layout or the view is not a
        // TextView.
        target.tvProjectCode = Utils.findRequiredViewAsType(source, R.id.tv_project_code, "field 'tvProjectCode'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
        target.tvProjectGroup = Utils.findRequiredViewAsType(source, R.id.tv_project_group, "field 'tvProjectGroup'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseProjectAdapter.ViewHolder target = this.target;
        // A cleared target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProjectCode = null;
        target.tvProjectName = null;
        target.tvProjectType = null;
        target.tvProjectGroup = null;
        target.tvMoney = null;
    }
}
