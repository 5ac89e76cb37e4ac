/*
 * Builds a styled SpannableStringBuilder one piece at a time. The Builder keeps a pending piece
 * together with its colour and size; append or create first flushes that piece into the buffer
 * with its spans, then resets the style. Setters therefore always act on the most recent piece,
 * and the text given to getBuilder is the first piece.
 */
package com.galremex.automobile.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/**
 * 拼接带样式的文字。Each append starts a new piece; the setters that follow style that piece:
 * <pre>
 * RxTextTool.getBuilder("", context)
 *         .append("合计").setForegroundColor(black)
 *         .append("￥10.00").setForegroundColor(orange).setProportion(1.5f)
 *         .into(textView);
 * </pre>
 */
public class RxTextTool {

    /**
     * text is the first piece (often ""); the context is not needed for plain colour and size
     * styles.
     */
    public static Builder getBuilder(CharSequence text, Context context) {
        return new Builder(text);
    }

    public static class Builder {

        /**
         * Accumulates the flushed pieces; create returns this same object, not a copy.
         */
        private final SpannableStringBuilder builder = new SpannableStringBuilder();

        /**
         * The pending piece. It is null after a flush, which is how applyLast knows nothing is
         * waiting.
         */
        private CharSequence text;
        private int foregroundColor;
        /**
         * A separate flag is needed because any int, 0 included, is a valid colour value.
         */
        private boolean hasForegroundColor;
        private float proportion = 1f;

        private Builder(CharSequence text) {
            this.text = text == null ? "" : text;
        }

        /**
         * 文字颜色（颜色值，不是资源ID）
         */
        public Builder setForegroundColor(int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        /**
         * 文字大小相对于TextView字号的倍数
         */
        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        /**
         * 结束当前一段，开始新的一段文字
         */
        public Builder append(CharSequence text) {
            // Flushing first makes the current style land on the old piece; the new piece starts
            // with the default style.
            applyLast();
            this.text = text == null ? "" : text;
            return this;
        }

        /**
         * 拼好的文字
         */
        public SpannableStringBuilder create() {
            // Because applyLast clears text, calling create twice returns the same content without
            // appending the last piece again.
            applyLast();
            return builder;
        }

        /**
         * 设置给TextView
         */
        public void into(TextView textView) {
            textView.setText(create());
        }

        private void applyLast() {
            if (text == null) {
                // When no piece is waiting this returns before the reset below, so styles set
                // after create carry over to the next appended piece.
                return;
            }
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            // An empty piece, such as the "" passed to getBuilder, gets no spans at all.
            if (end > start) {
                if (hasForegroundColor) {
                    builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // A proportion of exactly 1 adds no RelativeSizeSpan; 1.5f draws the piece one and
                // a half times the TextView's text size.
                if (proportion != 1f) {
                    builder.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            text = null;
            hasForegroundColor = false;
            proportion = 1f;
        }
    }
}
