/*
 * Gives the image picker an ImageLoader backed by Glide. displayImage turns the path into a load
 * model with toModel, then loads it with a placeholder, an error image and an optional fixed size.
 * clearMemoryCache empties Glide's in-memory cache through the application context.
 */
package com.galremex.automobile.util;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galremex.automobile.R;
import com.galremex.automobile.app.AppApplication;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * 图片选择器用Glide加载图片。A path may be a local file (a photo just taken or picked) or a
 * server image path; server paths go through ImageManager.getUrl like every other image.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Glide refuses to start a load for a destroyed Activity, so nothing is loaded once the
        // screen is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .fitCenter();
        if (width > 0 && height > 0) {
            // The size is fixed only when both sizes are positive; otherwise Glide sizes the image
            // from the ImageView.
            options = options.override(width, height);
        }
        Glide.with(activity).load(toModel(path)).apply(options).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        if (AppApplication.getContext() != null) {
            Glide.get(AppApplication.getContext()).clearMemory();
        }
    }

    private static Object toModel(String path) {
        if (StringUtil.isBlank(path)) {
            // Blank paths skip every check below and go to Glide unchanged.
            return path;
        }
        if (path.startsWith("content://") || path.startsWith("file://")) {
            return Uri.parse(path);
        }
        File file = new File(path);
        // An absolute path that does not exist on this device is taken as a server path and goes
        // through ImageManager.getUrl.
        if (path.startsWith("/") && file.exists()) {
            return Uri.fromFile(file);
        }
        return ImageManager.getUrl(path);
    }
}
