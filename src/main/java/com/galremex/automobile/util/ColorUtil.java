/*
 * Turns a colour resource ID into its colour value through the application context, so callers
 * need no Context of their own.
 */
package com.galremex.automobile.util;

import android.support.v4.content.ContextCompat;

import com.galremex.automobile.app.AppApplication;

/**
 * 颜色工具：按资源ID取颜色值
 */
public class ColorUtil {

    /**
     * Returns the colour value of a colour resource, e.g. getColor(R.color.theme_orange).
     */
    public static int getColor(int colorResId) {
        return ContextCompat.getColor(AppApplication.getContext(), colorResId);
    }
}
