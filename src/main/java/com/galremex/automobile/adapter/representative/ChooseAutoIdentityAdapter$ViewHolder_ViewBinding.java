/*
 * Looks up the three views of a ChooseAutoIdentityAdapter row and stores them in the holder's
 * fields, then clears them again on unbind. The constructor fills the fields, and unbind may run
 * only once per binding object.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class ChooseAutoIdentityAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChooseAutoIdentityAdapter.ViewHolder target;

    public ChooseAutoIdentityAdapter$ViewHolder_ViewBinding(ChooseAutoIdentityAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout without iv_cb, tv_auto_identity or ll_root fails as soon as the row is bound.
        target.ivCb = Utils.findRequiredViewAsType(source, R.id.iv_cb, "field 'ivCb'", ImageView.class);
        target.tvAutoIdentity = Utils.findRequiredViewAsType(source, R.id.tv_auto_identity, "field 'tvAutoIdentity'", TextView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChooseAutoIdentityAdapter.ViewHolder target = this.target;
        // The first unbind nulls the stored target, so a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCb = null;
        target.tvAutoIdentity = null;
        target.llRoot = null;
    }
}
