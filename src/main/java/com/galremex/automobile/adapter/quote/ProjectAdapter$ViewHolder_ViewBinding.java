/*
 * Connects a ProjectAdapter.ViewHolder to the five text views of one project row and later
 * releases them. The constructor looks each view up by id and stores it on the holder. unbind
 * nulls the stored target first, so a second call throws, and then clears every field.
 */
package com.galremex.automobile.adapter.quote;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class ProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProjectAdapter.ViewHolder target;

    public ProjectAdapter$ViewHolder_ViewBinding(ProjectAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing or mistyped id fails here with an error naming the field, so the row layout
        // must contain all five views.
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
        target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_projectType, "field 'tvProjectType'", TextView.class);
        target.tvProjectMoney = Utils.findRequiredViewAsType(source, R.id.tv_projectMoney, "field 'tvProjectMoney'", TextView.class);
        target.tvProjectMoneyReal = Utils.findRequiredViewAsType(source, R.id.tv_projectMoney_real, "field 'tvProjectMoneyReal'", TextView.class);
        target.tvProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_projectNum, "field 'tvProjectNum'", TextView.class);

    }

    @Override
    public void unbind() {
        ProjectAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProjectName = null;
        target.tvProjectType = null;
        target.tvProjectMoney = null;
        target.tvProjectMoneyReal = null;
        target.tvProjectNum = null;

    }
}
