/*
 * Sets no content view. On first creation it launches either the camera or the system picker, then
 * waits in onActivityResult and answers with a list of ImageItem pointing at readable files.
 * Camera shots are written to a timestamped file in the cache "images" folder, and that path is
 * saved in the instance state so it survives recreation. Gallery picks arrive as one URI or a
 * ClipData list; they are cut to ImagePicker's select limit and copied into the same folder unless
 * they are already file URIs. Any path that yields no image ends as RESULT_CANCELED, and every
 * path finishes the activity.
 */
package com.galremex.automobile.util.imagePicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片: started with "TAKE" true it opens the camera, otherwise the system gallery (several
 * images in multi mode, at most the picker's select limit). Every image ends up as a file in the
 * app's cache so callers can upload it by path. The list goes back with
 * ImagePicker.RESULT_CODE_ITEMS under ImagePicker.EXTRA_RESULT_ITEMS; cancelling returns
 * RESULT_CANCELED.
 */
public class NewImageGridActivity extends Activity {
    public static final String EXTRA_TAKE = "TAKE";
    /**
     * Request codes only need to differ from each other; onActivityResult uses them to choose the
     * camera or gallery branch.
     */
    private static final int REQ_CAMERA = 1001;
    private static final int REQ_GALLERY = 1002;
    // The authority the app's FileProvider is registered under (see NewVersionUpdateService).
    private static final String FILE_PROVIDER = "com.galremex.park.fileprovider";

    /**
     * The file the camera was asked to write. It is null until takePicture runs, and is restored
     * from the saved state after recreation.
     */
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the camera or gallery was open: wait for its result.
            cameraFile = (File) savedInstanceState.getSerializable("cameraFile");
            // Returning here keeps a second camera or picker from being launched over the one
            // still open.
            return;
        }
        if (getIntent().getBooleanExtra(EXTRA_TAKE, false)) {
            takePicture();
        } else {
            pickFromGallery();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // File is Serializable, so the path survives the process being killed while the camera is
        // in front; a null field is saved as null.
        outState.putSerializable("cameraFile", cameraFile);
    }

    private void takePicture() {
        // A millisecond timestamp keeps each shot's name apart from earlier ones in the same
        // folder.
        cameraFile = new File(imageDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = null;
        // Before Android 7.0 a plain file URI can be passed. From 7.0 on, file URIs in intents
        // throw FileUriExposedException, so a FileProvider content URI is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            output = Uri.fromFile(cameraFile);
        } else if (getPackageManager().resolveContentProvider(FILE_PROVIDER, 0) != null) {
            try {
                output = FileProvider.getUriForFile(this, FILE_PROVIDER, cameraFile);
            } catch (IllegalArgumentException e) {
                // The provider's paths do not cover the cache folder.
            }
        }
        if (output != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            // The grant flags let the camera app write into the content URI that this app owns.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Without an output file the camera app returns a small bitmap under "data" instead.
        start(intent, REQ_CAMERA, "没有可用的相机");
    }

    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        ImagePicker picker = ImagePicker.getInstance();
        // Multiple selection is offered only in multi mode with a limit above one; fromGallery
        // trims to the limit again, whatever the picker returns.
        if (picker.isMultiMode() && picker.getSelectLimit() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        start(intent, REQ_GALLERY, "没有可用的相册");
    }

    private void start(Intent intent, int requestCode, String noAppMessage) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, noAppMessage, Toast.LENGTH_SHORT).show();
            // With no app to handle the intent, the caller gets a cancel at once rather than being
            // left on an empty screen.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<ImageItem> items = new ArrayList<>();
        // Any other result code, including the user backing out, leaves items empty.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_CAMERA) {
                ImageItem item = fromCamera(data);
                if (item != null) {
                    items.add(item);
                }
            } else if (requestCode == REQ_GALLERY && data != null) {
                items.addAll(fromGallery(data));
            }
        }
        // An empty list, whether from a cancel, failed copies or an unknown request code, is
        // reported as RESULT_CANCELED, so RESULT_CODE_ITEMS always comes with at least one image.
        if (items.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
            // The success code is ImagePicker.RESULT_CODE_ITEMS, not RESULT_OK, and callers must
            // check for that code.
            setResult(ImagePicker.RESULT_CODE_ITEMS, result);
        }
        finish();
    }

    private ImageItem fromCamera(Intent data) {
        // cameraFile is null only when no camera launch happened in this instance or in its
        // restored state, so there is nothing to read.
        if (cameraFile == null) {
            return null;
        }
        // A missing or empty file means the camera did not use an output URI, for instance when
        // output was left null. The small "data" bitmap is then the only picture.
        if (!cameraFile.exists() || cameraFile.length() == 0) {
            // When the file was written, data may be null, which is why it is read only on this
            // branch and checked first.
            Object thumbnail = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
            if (!(thumbnail instanceof Bitmap)) {
                return null;
            }
            // The thumbnail is saved as JPEG at quality 90 into cameraFile, so it reaches callers
            // as a path like a full shot; a write failure drops the picture.
            try (OutputStream out = new FileOutputStream(cameraFile)) {
                ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                return null;
            }
        }
        // The type is always given as image/jpeg, whichever route filled the file.
        return toItem(cameraFile, "image/jpeg");
    }

    private List<ImageItem> fromGallery(Intent data) {
        List<Uri> uris = new ArrayList<>();
        // ClipData is checked first; when it is present, getData is ignored.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // In single mode only one image is kept, whatever the picker's limit is.
        int limit = ImagePicker.getInstance().isMultiMode() ? ImagePicker.getInstance().getSelectLimit() : 1;
        if (uris.size() > limit) {
            Toast.makeText(this, "最多选择" + limit + "张图片", Toast.LENGTH_SHORT).show();
            // For example, a limit of 3 with 5 picks shows "最多选择3张图片" and keeps the first 3.
            // Math.max keeps subList from getting a negative end if the limit is below 0.
            uris = uris.subList(0, Math.max(limit, 0));
        }
        List<ImageItem> items = new ArrayList<>();
        for (Uri uri : uris) {
            File file = copyToFile(uri);
            // Picks that fail to copy are skipped, so the list can be shorter than the selection.
            if (file != null) {
                // getType may return null when the provider reports no type; the item then has a
                // null mimeType.
                items.add(toItem(file, getContentResolver().getType(uri)));
            }
        }
        return items;
    }

    /**
     * A file URI is used as it is; anything else is copied into the cache folder.
     */
    private File copyToFile(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            // A file URI is used in place, not copied, so the item points at the original path.
            return new File(uri.getPath());
        }
        String name = displayName(uri);
        // The timestamp prefix keeps copies of same-named pictures from separate picks from
        // overwriting each other.
        File file = new File(imageDir(), System.currentTimeMillis() + "_" + name);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException | SecurityException e) {
            // A failed copy removes the partial file, so no broken image stays in the folder.
            file.delete();
            return null;
        }
    }

    private String displayName(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                // Slashes become underscores so the name cannot point into another folder when it
                // is used as a file name.
                return cursor.getString(0).replace('/', '_');
            }
        } catch (RuntimeException e) {
            // The provider has no name column: fall back to a generated name.
        }
        // Used when there is no cursor, no row, a null name or a query error.
        return "IMG.jpg";
    }

    private ImageItem toItem(File file, String mimeType) {
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        item.name = file.getName();
        item.size = file.length();
        item.mimeType = mimeType;
        // addTime is the moment the item was made, in milliseconds, not the picture's own date.
        item.addTime = System.currentTimeMillis();
        return item;
    }

    private File imageDir() {
        // The external cache is preferred; when it is unavailable, such as with no mounted
        // storage, the internal cache is used.
        File base = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File dir = new File(base, "images");
        // mkdirs runs on every use and its result is ignored; it does nothing when the folder
        // already exists.
        dir.mkdirs();
        return dir;
    }
}
