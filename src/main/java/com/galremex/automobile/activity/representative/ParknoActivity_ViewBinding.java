/*
 * Connects ParknoActivity to its layout. Each required view is looked up under the source view and
 * cast into the activity's field. The back and right containers also get a debouncing click
 * listener that forwards to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.XKeyboardView;
import com.galremex.automobile.view.gridpasswordview.GridPasswordView;

public class ParknoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private ParknoActivity target;

    /**
     * Keep the two clickable views so unbind can detach their listeners after the activity fields
     * have been cleared.
     */
    private View view2131296719;
    private View view2131296838;

    public ParknoActivity_ViewBinding(ParknoActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public ParknoActivity_ViewBinding(final ParknoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, so a layout lacking ll_back breaks binding at once.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        view2131296719 = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap on back calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views have no listener and only need to exist and be of the stated class.
        target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
        target.gpvPlateNumber = Utils.findRequiredViewAsType(source, R.id.gpvPlateNumber, "field 'gpvPlateNumber'", GridPasswordView.class);
        target.viewKeyboard = Utils.findRequiredViewAsType(source, R.id.view_keyboard, "field 'viewKeyboard'", XKeyboardView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
        target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        view2131296838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ParknoActivity target = this.target;
        // Throws when called again, because target was already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.lhTvTitle = null;
        target.gpvPlateNumber = null;
        target.viewKeyboard = null;
        target.tvRight = null;
        target.llRight = null;

        // Listeners are cleared through the saved views, not the activity fields nulled just
        // above.
        view2131296719.setOnClickListener(null);
        view2131296719 = null;
        view2131296838.setOnClickListener(null);
        view2131296838 = null;
    }
}
