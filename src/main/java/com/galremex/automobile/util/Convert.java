/*
 * Turns numbers into the text shown in lists and forms: money with or without ￥, whole distances
 * and member periods. It also has two TextView helpers. Every number format goes through the
 * private round, which rounds half up on the decimal text of the double. The output therefore
 * matches what the user typed, not the binary value.
 */
package com.galremex.automobile.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字与显示文字之间的转换
 */
public class Convert {

    /**
     * 金额/数量的可编辑格式：最多两位小数，去掉末尾的0，没有￥。
     * For example 30 gives "30", 12.5 gives "12.5", 12.345 gives "12.35". The text parses back
     * with Double.valueOf.
     */
    public static String getMoneyString(double money) {
        // Rounding to two places turns 30 into 30.00, and stripTrailingZeros makes that 3E+1.
        // toPlainString then gives "30" instead of the exponent form.
        return round(money, 2).stripTrailingZeros().toPlainString();
    }

    /**
     * 把数字文字保留两位小数，没有￥。For example "12.5" gives "12.50". Text that is not a number
     * is returned unchanged.
     */
    public static String getMoneyString2(String money) {
        if (StringUtil.isBlank(money)) {
            return "0.00";
        }
        try {
            // trim lets " 12.5 " parse. Blank input has already returned "0.00" above, and any
            // text BigDecimal rejects falls to the catch.
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return money;
        }
    }

    /**
     * 金额的展示格式：￥加两位小数。For example 30 gives "￥30.00" and -5 gives "-￥5.00".
     */
    public static String getMoneyString3(double money) {
        BigDecimal value = round(money, 2);
        // The sign is taken off before ￥ is added, so a negative reads "-￥5.00" and not "￥-5.00".
        return (value.signum() < 0 ? "-￥" : "￥") + value.abs().toPlainString();
    }

    /**
     * 四舍五入到两位小数，去掉浮点误差。For example 3 - 2.9 gives 0.1 rather than
     * 0.10000000000000009.
     */
    public static double getRoundMoney(double money) {
        return round(money, 2).doubleValue();
    }

    /**
     * 去掉小数点的里程/数量，四舍五入到整数。For example 12345.6 gives "12346".
     */
    public static String getNoDigitDistance(double distance) {
        return round(distance, 0).toPlainString();
    }

    /**
     * Rounds half up on the decimal text of the value, so 12.345 gives 12.35 (the binary double
     * is a little below 12.345). NaN and infinity count as 0.
     */
    private static BigDecimal round(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            value = 0;
        }
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP);
    }

    /**
     * 会员期限：数字加单位，1-年，2-月，3-日；其他单位只显示数字。For example (3, 2) gives "3月".
     */
    public static String memberPeriodString(int period, int unit) {
        String time = String.valueOf(period);
        // Any unit outside 1 to 3, including 0, falls to the default and shows only the number.
        switch (unit) {
            case 1:
                return time + "年";
            case 2:
                return time + "月";
            case 3:
                return time + "日";
            default:
                return time;
        }
    }

    /**
     * 文字后面加一个图片标签（推荐、备选、质检等），图片与文字底部对齐。
     */
    public static void tvBottomAddImg(Context context, TextView textView, String text, int drawableResId) {
        String content = text == null ? "" : text;
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        // When the drawable cannot be loaded, the text is still shown, just without the tag.
        if (drawable == null) {
            textView.setText(content);
            return;
        }
        // The tag is scaled to the text height so it sits on the same line as the name.
        int height = (int) textView.getTextSize();
        // The width keeps the drawable's aspect ratio: a 60×30 tag on text of size 40 px becomes
        // 80×40. A drawable with no intrinsic height, such as a plain colour, gets a square as
        // tall as the text.
        int width = drawable.getIntrinsicHeight() > 0
                ? drawable.getIntrinsicWidth() * height / drawable.getIntrinsicHeight() : height;
        drawable.setBounds(0, 0, width, height);
        // Two spaces are added and the span covers only the last one. The image replaces that
        // space, and the first space stays as a gap after the text.
        SpannableString spannable = new SpannableString(content + "  ");
        spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), spannable.length() - 1,
                spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * 文字加粗
     */
    public static void boldTv(TextView textView) {
        // Fake bold thickens the strokes on the TextView's own Paint, so no bold font is needed.
        // invalidate redraws the view with the change.
        textView.getPaint().setFakeBoldText(true);
        textView.invalidate();
    }
}
