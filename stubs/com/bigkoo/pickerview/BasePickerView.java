// Stand-in for the Android-PickerView library: the dialog frame (cancel, title, submit over a row of wheels).
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Builds the picker dialog; subclasses add their wheels to {@link #wheels} and get
 * {@link #onSubmit(View)} when the submit text is tapped. Without isDialog(true) it sits at the
 * bottom of the screen at full width.
 */
public abstract class BasePickerView {

    /** Frame settings a Builder fills in. */
    static class Style {
        String title = "";
        String cancelText = "取消";
        String submitText = "确定";
        int titleSize = 18;
        int contentSize = 18;
        int titleColor = Color.BLACK;
        int cancelColor = 0xFF057DFF;
        int submitColor = 0xFF057DFF;
        int titleBgColor = 0xFFF5F5F5;
        int bgColor = Color.WHITE;
        int textColorCenter = 0xFF2A2A2A;
        boolean outSideCancelable = true;
        boolean isDialog = false;
    }

    protected final Context context;
    protected final LinearLayout wheels;
    private final Style style;
    private final Dialog dialog;

    BasePickerView(Context context, Style style) {
        this.context = context;
        this.style = style;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(style.bgColor);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(style.titleBgColor);
        TextView cancel = barText(style.cancelText, style.cancelColor, 16);
        TextView title = barText(style.title, style.titleColor, style.titleSize);
        title.setGravity(Gravity.CENTER);
        final TextView submit = barText(style.submitText, style.submitColor, 16);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(200)));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(style.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null && !style.isDialog) {
            window.setBackgroundDrawable(new ColorDrawable(style.bgColor));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    protected abstract void onSubmit(View v);

    /** A wheel of min..max, added at the end of the row with an equal share of the width. */
    protected NumberPicker addWheel(int min, int max, int value, boolean cyclic) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(cyclic);
        // Text colour and size reach the wheels only on API 29 and up, where NumberPicker first
        // allows them; the library draws its own wheel views and applies these settings on every
        // version.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(style.textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, style.contentSize,
                    context.getResources().getDisplayMetrics()));
        }
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setPadding(dp(16), 0, dp(16), 0);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return tv;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
