/*
 * Image helpers for three jobs: a full-screen swipeable viewer for one or more pictures, turning a
 * header view plus scrolled content into one Bitmap, and saving pictures to the app's image
 * folders. browserPics builds its own Dialog, ViewPager and page counter in code. It uses one
 * ImageManager to load each page from disk or from the server. createImage and saveBitmap are
 * meant to be used together: render first, then save the result as JPEG and register it with the
 * media scanner. saveSignImg decodes a web signature and writes it as PNG.
 */
package com.galremex.automobile.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galremex.automobile.R;
import com.galremex.automobile.config.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片工具：看大图、把界面生成图片、保存图片
 */
public class ImageUtil {

    /**
     * 看大图，从第一张开始。pics is one path or several joined by ",".
     */
    public static void browserPics(String pics, Context context) {
        browserPics(pics, context, 0);
    }

    /**
     * 全屏看大图，左右滑动翻页，点击关闭。pics is one path or several joined by ",", position the
     * index to show first. Server paths and local files are both accepted.
     */
    public static void browserPics(String pics, Context context, int position) {
        // Splits the text on commas, drops blank pieces and trims the rest, so "a.jpg, ,b.jpg"
        // gives two pages. When no path is left, nothing is shown.
        final List<String> paths = new ArrayList<>();
        if (pics != null) {
            for (String path : pics.split(",")) {
                if (!StringUtil.isBlank(path)) {
                    paths.add(path.trim());
                }
            }
        }
        if (paths.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // One ImageManager serves every page of this viewer.
        final ImageManager imageManager = new ImageManager(context);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(context);
        final TextView tvIndex = new TextView(context);
        tvIndex.setTextColor(Color.WHITE);
        tvIndex.setTextSize(16);
        tvIndex.setPadding(0, 40, 0, 0);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                // The ViewPager asks for pages on demand and keeps only the ones near the current
                // page. destroyItem removes the views that fall out of that range.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Tapping any page closes the whole viewer.
                imageView.setOnClickListener(v -> dialog.dismiss());
                String path = paths.get(index);
                // This follows the same local-or-server rule as GlideImageLoader: an absolute path
                // that exists is loaded from disk, and anything else goes to loadUrlBigImage.
                if (path.startsWith("/") && new File(path).exists()) {
                    imageManager.loadLocalImage(path, imageView);
                } else {
                    imageManager.loadUrlBigImage(path, imageView, R.mipmap.default_image);
                }
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                tvIndex.setText((index + 1) + "/" + paths.size());
            }
        });
        // Clamps position into the list. With 3 paths, 5 gives index 2, shown as "3/3", and -1
        // gives index 0, shown as "1/3".
        int start = Math.max(0, Math.min(position, paths.size() - 1));
        viewPager.setCurrentItem(start, false);
        // The label is also set here by hand, so it is right for the first page even if no page
        // change is reported.
        tvIndex.setText((start + 1) + "/" + paths.size());

        root.addView(viewPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FrameLayout draws later children on top, so the counter sits over the pictures at the
        // top centre.
        root.addView(tvIndex, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        dialog.setContentView(root);
        dialog.show();
    }

    /**
     * 把顶部视图和滚动视图的全部内容（不只是可见部分）上下拼成一张图；视图还没有大小时返回 null。
     */
    public static Bitmap createImage(View header, ViewGroup scrollView) {
        // The full scrolled height belongs to the scroll view's first child, so that child is
        // drawn. A scroll view with no child is drawn itself.
        View content = scrollView.getChildCount() > 0 ? scrollView.getChildAt(0) : scrollView;
        // The wider of the two views sets the width, so neither is cut off; the narrower one
        // leaves white space on its right.
        int width = Math.max(header.getWidth(), content.getWidth());
        int headerHeight = header.getHeight();
        int contentHeight = content.getHeight();
        if (width <= 0 || headerHeight + contentHeight <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, headerHeight + contentHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill goes first because a new ARGB_8888 bitmap starts transparent, and the
        // JPEG used by saveBitmap has no alpha.
        canvas.drawColor(Color.WHITE);
        header.draw(canvas);
        // Shifting down by the header height draws the content below the header. A 200 px header
        // and 3000 px of content give a 3200 px bitmap, with the content starting at y = 200.
        canvas.translate(0, headerHeight);
        content.draw(canvas);
        return bitmap;
    }

    /**
     * 保存图片到 Constants.SAVE_IMAGE_PATH_IMGS 并通知相册；返回文件路径，失败时返回空串。
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File dir = new File(Constants.SAVE_IMAGE_PATH_IMGS);
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        File file = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90. Failures are reported only by the empty return value and a stack
            // trace.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        // The media scanner broadcast makes the new file appear in the gallery.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }

    /**
     * 把网页签名的base64图片（可带 "data:image/png;base64," 前缀）保存到
     * Constants.SAVE_SIGN_IMAGE_PATH_IMGS；返回文件路径，没有签名时返回空串。
     */
    public static String saveSignImg(String base64) throws IOException {
        if (StringUtil.isBlank(base64)) {
            return "";
        }
        String data = base64;
        int comma = data.indexOf(',');
        // The prefix is cut only when the text starts with "data:"; plain base64 is decoded as it
        // is.
        if (data.startsWith("data:") && comma >= 0) {
            data = data.substring(comma + 1);
        }
        // Malformed base64 makes decode throw IllegalArgumentException, which is not turned into
        // an IOException here.
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            // Bytes that decode but are not an image are reported as an IOException. Unlike
            // saveBitmap, this method throws on failure and sends no media scan.
            throw new IOException("signature is not an image");
        }
        File dir = new File(Constants.SAVE_SIGN_IMAGE_PATH_IMGS);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "sign_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps the signature's transparency. The quality value is ignored for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        }
        return file.getAbsolutePath();
    }
}
