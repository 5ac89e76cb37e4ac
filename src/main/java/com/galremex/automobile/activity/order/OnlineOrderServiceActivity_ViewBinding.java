/*
 * Connects the activity's view fields and its click handler to views found under a root view, and
 * releases them again. Construction looks up the title text and the list, and routes taps on the
 * back area and the submit button to onViewClicked. unbind clears those references and listeners.
 */
package com.galremex.automobile.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class OnlineOrderServiceActivity_ViewBinding implements Unbinder {
    private OnlineOrderServiceActivity target;

    private View view2131296719;
    private View view2131297111;

    public OnlineOrderServiceActivity_ViewBinding(OnlineOrderServiceActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public OnlineOrderServiceActivity_ViewBinding(final OnlineOrderServiceActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or of another type; the quoted string names the field in
        // that error.
        target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FixedListView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131296719 = view;
        // The debouncing listener ignores rapid repeat taps, so one double tap does not submit
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_button, "method 'onViewClicked'");
        view2131297111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OnlineOrderServiceActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lhTvTitle = null;
        target.listView = null;

        // Removing the listeners stops the views from calling back into the activity.
        view2131296719.setOnClickListener(null);
        view2131296719 = null;
        view2131297111.setOnClickListener(null);
        view2131297111 = null;
    }
}
