/*
 * Glide transformation that centre-crops an image to the target size, paints it into a rounded
 * rectangle through a BitmapShader, and optionally strokes a border with the same corner radius.
 * Radius and border width are converted from dp to pixels in the constructor. Equality, hash and
 * the disk cache key all use the pixel values and the colour, so two instances with equal values
 * share cached results.
 */
package com.galremex.automobile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide圆角变换：先居中裁剪到目标大小，再切出圆角，可选描边
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.galremex.automobile.view.GlideRoundTransform";

    private final float radius;       // 圆角半径，px
    private final float borderWidth;  // 描边宽度，px
    private final int borderColor;

    /**
     * @param radius 圆角半径，单位dp
     */
    public GlideRoundTransform(Context context, float radius) {
        // No border: a width of 0, which transform skips.
        this(context, radius, 0, 0);
    }

    /**
     * @param radius      圆角半径，单位dp
     * @param borderWidth 描边宽度，单位dp；0为不描边
     * @param borderColor 描边颜色
     */
    public GlideRoundTransform(Context context, float radius, int borderWidth, int borderColor) {
        float density = context.getResources().getDisplayMetrics().density;
        // Example: 4dp at density 2.75 becomes 11px.
        this.radius = radius * density;
        this.borderWidth = borderWidth * density;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();

        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is kept so the cut-off corners are transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, width, height);
        // The shader paints the source pixel under each point, so the crop appears unscaled inside
        // the rounded shape.
        canvas.drawRoundRect(rect, radius, radius, paint);

        if (borderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            // The stroke is centred on its path, so the path is moved in by half its width to
            // keep the whole border inside the bitmap.
            float half = borderWidth / 2f;
            // Example: a 3px border on a 100 by 60 image draws its path from 1.5 to 98.5 across
            // and from 1.5 to 58.5 down.
            RectF borderRect = new RectF(half, half, width - half, height - half);
            canvas.drawRoundRect(borderRect, radius, radius, borderPaint);
        }
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundTransform)) {
            return false;
        }
        GlideRoundTransform other = (GlideRoundTransform) o;
        // Floats are compared exactly, so values from the same dp input and density are equal.
        return radius == other.radius && borderWidth == other.borderWidth
                && borderColor == other.borderColor;
    }

    @Override
    public int hashCode() {
        int result = ID.hashCode();
        result = 31 * result + Float.floatToIntBits(radius);
        result = 31 * result + Float.floatToIntBits(borderWidth);
        result = 31 * result + borderColor;
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Twelve bytes: two floats and one int, four bytes each, in the same order as hashCode.
        messageDigest.update(ByteBuffer.allocate(12)
                .putFloat(radius).putFloat(borderWidth).putInt(borderColor).array());
    }
}
