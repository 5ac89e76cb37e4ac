/*
 * Starts the system camera once, waits for its result and turns the captured JPEG into the single
 * ImageItem result that image picker callers already read. takePhoto picks a file in the cache and
 * hands the camera a file Uri, a content Uri or no output at all. onActivityResult then asks
 * savePhoto whether the file holds a picture, falling back to the thumbnail. photoFile is the
 * shared state: it is set before the camera opens and survives recreation through the saved state,
 * which keeps a second camera from opening.
 */
package com.galremex.automobile.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 取景拍照: takes one photo of a licence or VIN plate with the system camera into the app's cache
 * and returns it the way the image picker does: ImagePicker.RESULT_CODE_ITEMS with a one-item
 * list under ImagePicker.EXTRA_RESULT_ITEMS. Cancelling returns RESULT_CANCELED.
 */
public class CameraActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult; results for any other code are ignored.
     */
    private static final int REQ_CAMERA = 1001;
    // The authority the app's FileProvider is registered under (res/xml/file_paths: images/).
    private static final String FILE_PROVIDER = "com.galremex.park.fileprovider";

    /**
     * Target of the capture. It is non-null from the moment takePhoto runs, and initData uses it
     * as the sign that the camera was already started.
     */
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Recreated while the camera was open: keep waiting for its result.
        if (savedInstanceState != null) {
            // Read before super.onCreate, so it is already set for anything the base class runs
            // during creation.
            photoFile = (File) savedInstanceState.getSerializable("photoFile");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photoFile", photoFile);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_camera);
    }

    @Override
    public void initData() {
        if (photoFile == null) {
            takePhoto();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    private void takePhoto() {
        // Uses the external cache when it is available and the internal cache otherwise. The
        // images folder is created if missing, and the millisecond timestamp keeps names distinct,
        // as in IMG_<millis>.jpg.
        File base = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File dir = new File(base, "images");
        dir.mkdirs();
        photoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = null;
        // Below Android N a file Uri can be handed to the camera. From N on, a file Uri leaving
        // the app throws, so a FileProvider content Uri is used, and only when that authority is
        // installed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            output = Uri.fromFile(photoFile);
        } else if (getPackageManager().resolveContentProvider(FILE_PROVIDER, 0) != null) {
            try {
                output = FileProvider.getUriForFile(this, FILE_PROVIDER, photoFile);
            } catch (IllegalArgumentException e) {
                // The provider's paths do not cover this folder.
            }
        }
        if (output != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            // Lets the camera app write the picture through a content Uri it could not open
            // otherwise.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Without an output file the camera app returns a small bitmap under "data" instead.
        try {
            // ActivityNotFoundException means no app handles image capture, so the caller gets
            // RESULT_CANCELED at once.
            startActivityForResult(intent, REQ_CAMERA);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showMessage("没有可用的相机");
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_CAMERA) {
            return;
        }
        // Anything other than RESULT_OK, or a file that could not be filled, ends as
        // RESULT_CANCELED. This screen always finishes once the camera returns.
        if (resultCode == RESULT_OK && savePhoto(data)) {
            ImageItem item = new ImageItem();
            item.path = photoFile.getAbsolutePath();
            item.name = photoFile.getName();
            // The size is read after savePhoto, so it includes a thumbnail that was just written.
            item.size = photoFile.length();
            item.mimeType = "image/jpeg";
            item.addTime = System.currentTimeMillis();
            ArrayList<ImageItem> images = new ArrayList<>();
            images.add(item);

            Intent result = new Intent();
            result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, images);
            setResult(ImagePicker.RESULT_CODE_ITEMS, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * True when the photo file holds the picture, writing the camera's thumbnail into it when the
     * camera app ignored the output file.
     */
    private boolean savePhoto(Intent data) {
        if (photoFile == null) {
            return false;
        }
        if (photoFile.exists() && photoFile.length() > 0) {
            return true;
        }
        Object thumbnail = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
        if (!(thumbnail instanceof Bitmap)) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(photoFile)) {
            return ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
