/*
 * Glide transformation that centre-crops an image to a square, paints it as a circle through a
 * BitmapShader, and optionally strokes a coloured ring on its edge. The border width is converted
 * to pixels once in the constructor. equals, hashCode and updateDiskCacheKey all use that pixel
 * width and the colour, so instances with the same pixel values count as the same transformation
 * in Glide's caches.
 */
package com.galremex.automobile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide圆形带边框变换
 */
public class GlideCircleBorderTransform extends BitmapTransformation {

    /**
     * Identifies this transformation in the hash and in the disk cache key.
     */
    private static final String ID = "com.galremex.automobile.view.GlideCircleBorderTransform";

    private final float borderWidth;  // 边框宽度，px
    private final int borderColor;

    /**
     * @param borderWidth 边框宽度，单位dp
     * @param borderColor 边框颜色
     */
    public GlideCircleBorderTransform(Context context, int borderWidth, int borderColor) {
        this.borderWidth = borderWidth * context.getResources().getDisplayMetrics().density;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The square crop of the centre becomes the circle; its side is the smaller target side.
        int size = Math.min(outWidth, outHeight);
        Bitmap square = TransformationUtils.centerCrop(pool, toTransform, size, size);
        // Read back from the cropped bitmap so the circle matches the bitmap the shader actually
        // paints.
        size = Math.min(square.getWidth(), square.getHeight());

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // Marks the result as having alpha so the corners outside the circle stay transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);

        // Example: a 200 by 120 target gives a 120px square and r = 60.
        float r = size / 2f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawCircle(r, r, r, paint);

        if (borderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            // Drawn half a stroke inside the edge so the whole ring is visible.
            canvas.drawCircle(r, r, r - borderWidth / 2f, borderPaint);
        }
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideCircleBorderTransform)) {
            return false;
        }
        GlideCircleBorderTransform other = (GlideCircleBorderTransform) o;
        return borderWidth == other.borderWidth && borderColor == other.borderColor;
    }

    @Override
    public int hashCode() {
        int result = ID.hashCode();
        result = 31 * result + Float.floatToIntBits(borderWidth);
        result = 31 * result + borderColor;
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Eight bytes: the four bytes of the float width followed by the four bytes of the colour.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidth).putInt(borderColor).array());
    }
}
