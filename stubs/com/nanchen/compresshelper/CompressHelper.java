// Stand-in for the CompressHelper library: shrinks a photo into a smaller JPEG file in the cache folder.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Sizes, quality and output folder are fixed here, unlike the library, where
 * CompressHelper.Builder sets them along with the output format.
 */
public class CompressHelper {

    /**
     * The long side is brought down to at most MAX_LONG_SIDE pixels and the short side to
     * MAX_SHORT_SIDE, keeping the proportions; smaller images keep their size.
     */
    private static final int MAX_LONG_SIDE = 960;
    private static final int MAX_SHORT_SIDE = 720;
    private static final int QUALITY = 80;

    private final File destinationDirectory;

    private CompressHelper(Context context) {
        destinationDirectory = new File(context.getCacheDir(), "CompressHelper");
    }

    /**
     * A helper writing into the cache folder of context's application.
     */
    public static CompressHelper getDefault(Context context) {
        return new CompressHelper(context.getApplicationContext());
    }

    /**
     * Writes a JPEG copy of the image, turned upright per its EXIF orientation, and returns it.
     *
     * @throws IOException when the file is not an image that can be decoded or the copy cannot be
     *                     written
     */
    public File compressToFile(File file) throws IOException {
        String path = file.getAbsolutePath();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(file, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not a decodable image: " + path);
        }
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        int maxWidth = width >= height ? MAX_LONG_SIDE : MAX_SHORT_SIDE;
        int maxHeight = width >= height ? MAX_SHORT_SIDE : MAX_LONG_SIDE;

        // Decodes at the largest power-of-two reduction that still covers the target size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (width / (options.inSampleSize * 2) >= maxWidth && height / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(file, options);
        if (bitmap == null) {
            throw new IOException("Not a decodable image: " + path);
        }

        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        int degrees = rotation(file);
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        if (!matrix.isIdentity()) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }

        if (!destinationDirectory.isDirectory() && !destinationDirectory.mkdirs()) {
            throw new IOException("Cannot create " + destinationDirectory);
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File result = new File(destinationDirectory, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        OutputStream out = new FileOutputStream(result);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new IOException("Cannot encode " + path + " as JPEG");
            }
        } finally {
            out.close();
            bitmap.recycle();
        }
        return result;
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private static int rotation(File file) {
        try {
            InputStream in = new FileInputStream(file);
            int orientation;
            try {
                orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
            } finally {
                in.close();
            }
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
