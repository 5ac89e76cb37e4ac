/*
 * Wraps Glide so screens can load network, resource and local images into ImageViews with a shared
 * default placeholder and error image. Network paths go through getUrl first, which turns a
 * relative path into a full address under Urls.IMG_URL. Each method then picks one RequestOptions
 * combination: fit-centre, original size at reduced colour depth, circle crop, circle with border,
 * or rounded corners.
 */
package com.galremex.automobile.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.galremex.automobile.R;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.view.GlideCircleBorderTransform;
import com.galremex.automobile.view.GlideRoundTransform;

import java.io.File;

/**
 * 加载图片统一调用
 */
public class ImageManager {

    /**
     * Context passed to Glide.with for every load, so Glide ties these requests to that context's
     * lifecycle; it also supplies the package name in resource URIs.
     */
    private Context mContext;
    private static ImageManager instance = null;
    public static final String ANDROID_RESOURCE = "android.resource://";
    public static final String FOREWARD_SLASH = "/";

    public ImageManager(Context mContext) {
        this.mContext = mContext;
    }

    /** 清除硬盘中缓存 */
    public void clearDiskImageCash() {
        // Glide requires disk cache clearing to run off the main thread and throws otherwise, so
        // callers must invoke this from a background thread.
        Glide.get(mContext).clearDiskCache();
    }


    /**
     * 获取图片完整路径
     */
    public static String getUrl(final String path) {
        // A non-blank path that does not start with http gets the image base prefixed, so a
        // relative "a/b.jpg" becomes Urls.IMG_URL + "a/b.jpg". Blank paths and anything beginning
        // with http, including https, come back unchanged.
        if (!cn.trinea.android.common.util.StringUtils.isBlank(path) && !path.startsWith("http")) {
            return Urls.IMG_URL + path;
        }
        return path;
    }

    public Uri resourceIdToUri(int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + mContext.getPackageName() + FOREWARD_SLASH + resourceId);
    }

    /**
     * 加载普通网络图片
     */
    public void loadUrlImage(String path, ImageView imageView) {
        path = getUrl(path);
        Glide.with(mContext).load(path).apply(
                new RequestOptions()
                        .placeholder(R.mipmap.default_image)
                        .error(R.mipmap.default_image)
                        .fitCenter()
        ).into(imageView);
    }

    public void loadUrlImage(String path, ImageView imageView, int errorImageId) {
        path = getUrl(path);
        Glide.with(mContext).load(path).apply(
                new RequestOptions()
                        .placeholder(errorImageId)
                        .error(errorImageId)
                        .fitCenter()
        ).into(imageView);
    }

    /**
     * 加载大图(规格比较大的图)
     */
    public void loadUrlBigImage(String path, ImageView imageView, int errorImageId) {
        path = getUrl(path);
        // SIZE_ORIGINAL decodes at the source's full pixel size, and RGB_565 stores 2 bytes per
        // pixel instead of 4, so a 4000 by 3000 photo takes about 24 MB instead of 48 MB;
        // transparency is lost.
        Glide.with(mContext).load(path).apply(
                new RequestOptions()
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .placeholder(errorImageId)
                        .error(errorImageId)
                        .fitCenter()
        ).into(imageView);
    }


    /**
     * 显示本地资源图片
     */
    public void loadResImage(int id, ImageView imageView) {
        Uri imgUri = resourceIdToUri(id);
        Glide.with(mContext).load(imgUri).apply(
                new RequestOptions()
                        .placeholder(R.mipmap.default_image)
                        .error(R.mipmap.default_image)

        ).into(imageView);
    }


    /**
     * 显示本地图片
     */
    public void loadLocalImage(String path, ImageView imageView) {
        // The path is a local filesystem path and is not passed through getUrl, so a relative
        // server path will not resolve here.
        Glide.with(mContext).load(Uri.fromFile(new File(path))).apply(
                new RequestOptions()
                        .placeholder(R.mipmap.default_image)
                        .error(R.mipmap.default_image)

        ).into(imageView);
    }


    /**
     * 加载普通圆形网络图片
     */
    public void loadCircleImage(final String path, ImageView imageView) {
        final String url = getUrl(path);
        Glide.with(mContext).load(url).apply(
                new RequestOptions()
                        .placeholder(R.mipmap.default_image)
                        .error(R.mipmap.default_image)
                .circleCrop()
        ).into(imageView);
    }

    /**
     * 加载带边框圆形图片
     */
    public void loadCircleHasBorderImage(final String path, ImageView imageView
            , final int borderWidth, final int borderColor) {
        final String url = getUrl(path);
        Glide.with(mContext).load(url)
                .apply(
                new RequestOptions()
                        .placeholder(R.mipmap.default_image)
                        .error(R.mipmap.default_image)
                .transform(new GlideCircleBorderTransform(mContext, borderWidth, borderColor))
        ).into(imageView);
    }

    /**
     * 加载圆形本地图片（从资源文件中加载）
     */
    public void loadCircleResImage(int id, ImageView imageView) {
        Uri imgUri = resourceIdToUri(id);
        Glide.with(mContext).load(imgUri)
                .apply(
                new RequestOptions()
                        .placeholder(R.mipmap.default_image)
                        .error(R.mipmap.default_image)
                        .circleCrop()
        ).into(imageView);
    }


    /**
     * 加载圆形头像
     */
    public void loadCircleHead(String path, AvatarImageView imageView) {
        path = getUrl(path);
        // There are three outcomes: a blank path shows the default head resource, a path
        // containing an http or https scheme is loaded as a circle, and anything else is drawn as
        // its first character in the avatar view. Because getUrl runs first, a relative path
        // already carries the IMG_URL prefix when these checks run.
        if(cn.trinea.android.common.util.StringUtils.isBlank(path)){
            imageView.setImageResource(R.mipmap.head);
        }else if(path.contains("http://") || path.contains("https://")){
            Glide.with(mContext).load(path)
                    .apply(
                    new RequestOptions()
                            .placeholder(R.drawable.bg_circle_grey)
                            .error(R.mipmap.broken_circle_icon)
                            .circleCrop()
            ).into(imageView);
        }else{
            imageView.setTextColor(0xff2f2f2f);
            // substring(0,1) cannot throw here, because the blank check above guarantees at least
            // one character.
            imageView.setTextAndColor(path.substring(0,1),0xffffd100);
        }

    }


    /**
     * 加载圆角网络图片
     * @param roundRadius 圆角半径
     */
    public void loadRoundImage(String path, ImageView imageView, float roundRadius){
        String url = getUrl(path);

        RequestBuilder<Drawable> builder = Glide.with(mContext).load(url);
        new RequestOptions().placeholder(R.mipmap.default_image).error(R.mipmap.default_image);
        // Only the rounded-corner bitmap transform is applied to this request, with the corner
        // radius passed to GlideRoundTransform as given.
        builder.apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, roundRadius)))
                .into(imageView);

    }

    /**
     * 加载圆角网络图片
     * @param roundRadius 圆角半径
     */
    public void loadRoundImage(String path, ImageView imageView
            , float roundRadius, int borderWidth, int borderColor){
        String url = getUrl(path);

        RequestBuilder<Drawable> builder = Glide.with(mContext).load(url);
        new RequestOptions().placeholder(R.mipmap.default_image).error(R.mipmap.default_image);
        // This works like the three-argument overload, with the border width and colour also
        // handed to GlideRoundTransform.
        builder.apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, roundRadius,borderWidth,borderColor)))
                .into(imageView);

    }


}
