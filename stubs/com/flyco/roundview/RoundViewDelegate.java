// Stand-in for the FlycoRoundView library: the delegate that paints a rounded, stroked background.
package com.flyco.roundview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Keeps fill colour, stroke and corner radius of one view and applies them as a GradientDrawable
 * background whenever one of them changes. Sizes are in dp. A layout may set the starting values
 * with the res-auto attributes rv_backgroundColor, rv_strokeColor, rv_strokeWidth and
 * rv_cornerRadius.
 */
public class RoundViewDelegate {
    private static final String NS = "http://schemas.android.com/apk/res-auto";

    private final View view;
    private final Context context;
    private int backgroundColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;
    private int cornerRadius;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        // A plain colour from android:background stays the fill until a setter changes it.
        if (view.getBackground() instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) view.getBackground()).getColor();
        }
        if (attrs != null) {
            backgroundColor = readColor(attrs, "rv_backgroundColor", backgroundColor);
            strokeColor = readColor(attrs, "rv_strokeColor", strokeColor);
            strokeWidth = readDp(attrs, "rv_strokeWidth", strokeWidth);
            cornerRadius = readDp(attrs, "rv_cornerRadius", cornerRadius);
            // Only an rv_backgroundColor or rv_strokeWidth attribute makes the stub paint here, so
            // a layout that gives just rv_cornerRadius or rv_strokeColor keeps its old background
            // until a setter runs, whereas the library repaints from its attributes on layout; the
            // library's pressed-colour, half-height and per-corner radius attributes are not read
            // at all.
            if (attrs.getAttributeValue(NS, "rv_backgroundColor") != null
                    || attrs.getAttributeValue(NS, "rv_strokeWidth") != null) {
                apply();
            }
        }
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        apply();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        apply();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        apply();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        apply();
    }

    private void apply() {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(backgroundColor);
        bg.setCornerRadius(cornerRadius * density);
        bg.setStroke(Math.round(strokeWidth * density), strokeColor);
        view.setBackground(bg);
    }

    private int readColor(AttributeSet attrs, String name, int def) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res != 0) {
            return context.getResources().getColor(res);
        }
        String value = attrs.getAttributeValue(NS, name);
        try {
            return value == null ? def : Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return def;
        }
    }

    private int readDp(AttributeSet attrs, String name, int def) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        float density = context.getResources().getDisplayMetrics().density;
        if (res != 0) {
            return Math.round(context.getResources().getDimension(res) / density);
        }
        String value = attrs.getAttributeValue(NS, name);
        if (value == null) {
            return def;
        }
        // Compiled layouts give e.g. "14.0dip" or "2.0px".
        String number = value.replaceAll("[^0-9.\\-]", "");
        try {
            float f = Float.parseFloat(number);
            return Math.round(value.endsWith("px") ? f / density : f);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
