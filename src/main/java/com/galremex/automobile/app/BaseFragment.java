/*
 * Base fragment that prepares a loading dialog, an ImageManager and the image picker once the host
 * activity exists. It gives subclasses progress-dialog helpers, broadcast registration and photo
 * capture or selection flows. Each photo flow shows an add-photo dialog. Taking a picture checks
 * the camera permission first; if it is missing, the pending request is kept in maxCount,
 * selectImageList and isViewFinder, which the permission-granted callback reads later. Pickers
 * report back under REQUEST_CODE_SELECT or REQUEST_CODE_PREVIEW, so subclasses handle those in
 * onActivityResult. mContext, mActivity, imagePicker and ori are set in onActivityCreated, so the
 * helpers must not run before it.
 */
package com.galremex.automobile.app;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.galremex.automobile.activity.CameraActivity;
import com.galremex.automobile.util.GlideImageLoader;
import com.galremex.automobile.util.ImageManager;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.util.imagePicker.ImagePickerAdapter;
import com.galremex.automobile.util.imagePicker.NewImageGridActivity;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment extends Fragment {

    /**
     * Both hold the host activity from onActivityCreated onward and are null before it.
     */
    public Context mContext;
    public FragmentActivity mActivity;

    /**
     * 广播接收
     */
    private InternalReceiver internalReceiver;

    public LoadingDialog loadingDialog;
    // ImageManager_类
    public ImageManager imageManager;
    /**
     * Obtained from AppApplication; the init methods, takePic and choosePic change its settings,
     * and those settings stay in effect for later picks.
     */
    public ImagePicker imagePicker;

    /** 请求CODE */
    public static final int REQUEST_CODE_SELECT = 9000;
    public static final int REQUEST_CODE_PREVIEW = 9001;
    public static final int REQUEST_CODE_CAMERA = 9002;

    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * 屏幕配置及方向
     */
    private Configuration mConfiguration;
    /**
     * Read once in onActivityCreated; picOneWithViewFinder and getPermissionYes compare it with
     * ORIENTATION_PORTRAIT to decide whether to open CameraActivity.
     */
    private int ori;

    /**
     * Pending pick state. picOne and picMulti store it so that getPermissionYes can resume takePic
     * with the same limit and existing list after the permission is granted.
     */
    private int maxCount = 1;

    private ArrayList<ImageItem> selectImageList = null;

    /**
     * Set just before the camera permission is requested. True means the request came from
     * picOneWithViewFinder, so the grant callback may open CameraActivity instead of the picker.
     */
    boolean isViewFinder = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog and ImageManager need an activity, so they are built here rather than in
        // onCreate.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setMessageText("数据加载...");
        imageManager = new ImageManager(getActivity());
        mContext = getActivity();
        mActivity = getActivity();

        imagePicker = AppApplication.getImagePicker();

        mConfiguration = mContext.getResources().getConfiguration(); //获取设置的配置信息
        ori = mConfiguration.orientation; //获取屏幕方向
    }

    /**
     * 显示加载进度框
     */
    public void showPd(){
        // The isShowing check means a second call while the dialog is visible does nothing.
        if(loadingDialog != null && !loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    protected void showNoCancelPd() {
        if(loadingDialog != null && !loadingDialog.isShowing()){
            // These flags stay on the same loadingDialog, so any later showPd also shows a dialog
            // that cannot be dismissed by touch or back.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }


    /**
     * 取消加载进度框
     */
    public void dismissPd(){
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    /**
     * Builds one IntentFilter from all the actions and registers the single InternalReceiver with
     * the host activity. A null array registers nothing. Broadcasts reach handleReceiver, and
     * onDestroyView unregisters the receiver.
     */
    protected final void registerReceiver(String[] actions) {
        if (actions == null) {
            return;
        }

        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }

        if (internalReceiver == null) {
            internalReceiver = new InternalReceiver();
        }

        getActivity().registerReceiver(internalReceiver, filter);
    }

    /**
     * Drops intents that have no action and forwards the rest to handleReceiver.
     */
    private class InternalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            handleReceiver(context, intent);
        }
    }

    @Override
    public void onDestroyView() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; any exception here is caught and ignored so view teardown still reaches
        // super.
        try {
            if (internalReceiver != null) {
                getActivity().unregisterReceiver(internalReceiver);
            }
        } catch (Exception e) {

        }
        super.onDestroyView();
    }

    /**
     * Empty hook, called for each broadcast that has a non-null action; subclasses override it to
     * react.
     */
    protected void handleReceiver(Context context, Intent intent) {

    }

    /**
     * 单选上传照片
     */
    protected void initImagePickerSingle(boolean isCrop) {
        // Sets up single-image picking. When isCrop is true, cropping uses an 800x800 rectangular
        // frame and saves a 1000x1000 output.
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setMultiMode(false); //设置为单选模式
        imagePicker.setShowCamera(false);  //是否显示拍照按钮
        imagePicker.setCrop(isCrop);        //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    /**
     * 多选上传照片
     */
    protected void initImagePickerMulti(int selectLimit) {
        // Fetches the picker again before switching to multi-select. selectLimit caps the images
        // per pick, and cropping is off because it applies only in single mode.
        imagePicker = AppApplication.getImagePicker();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setMultiMode(true); //设置为多选模式
        imagePicker.setShowCamera(false);  //是否显示拍照按钮
        imagePicker.setCrop(false);        //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(selectLimit);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    /**
     * 单选照片
     */
    protected void picOne() {

        // Resets the pending state, so a later permission grant calls takePic with limit 1 and no
        // list, which skips the maxCount > 1 branch.
        maxCount = 1;
        selectImageList = null;

        // Taking a picture needs the camera permission; without it, requestCameraPermission hands
        // the flow to getPermissionYes. Choosing from the gallery skips the permission check.
        CommonDialog.addPhotoDialog(mContext, new CommonDialog.AddPhotoCallback() {
            @Override
            public void onTakePic() {
                boolean permission = AndPermission.hasPermission(mContext, Manifest.permission.CAMERA);
                if(permission) {
                    takePic(maxCount, selectImageList);
                } else {
                    isViewFinder = false;
                    requestCameraPermission();
                }
            }
            @Override
            public void onChoosePoc() {
                choosePic(1, null);
            }
        });
    }

    /**
     * 多选照片
     */
    protected void picMulti(int maxCount, ArrayList<ImageItem> list) {

        // Kept in fields so that getPermissionYes can resume with them. list must be non-null when
        // maxCount is above 1, because its size is subtracted. Example: maxCount 9 with 3 images
        // already in list gives a picker limit of 6.
        this.maxCount = maxCount;
        this.selectImageList = list;

        CommonDialog.addPhotoDialog(mContext, new CommonDialog.AddPhotoCallback() {
            @Override
            public void onTakePic() {
                boolean permission = AndPermission.hasPermission(mContext, Manifest.permission.CAMERA);
                if(permission) {
                    // BaseFragment.this reaches the field, which the parameter of the same name
                    // shadows; both hold the same value here.
                    takePic(BaseFragment.this.maxCount, selectImageList);
                } else {
                    isViewFinder = false;
                    requestCameraPermission();
                }
            }
            @Override
            public void onChoosePoc() {
                choosePic(BaseFragment.this.maxCount, selectImageList);
            }
        });
    }


    /**
     * 单选照片（拍照的话有取景框）
     */
    protected void picOneWithViewFinder() {

        // Uses maxCount and selectImageList as last set by picOne or picMulti, or 1 and null if
        // neither has run.
        CommonDialog.addPhotoDialog(mContext, new CommonDialog.AddPhotoCallback() {
            @Override
            public void onTakePic() {
                boolean permission = AndPermission.hasPermission(mContext, Manifest.permission.CAMERA);
                if(permission) {
                    //判断当前屏幕方向
                    if (ori == Configuration.ORIENTATION_PORTRAIT) {
                        // Portrait opens CameraActivity, whose result returns under the same
                        // REQUEST_CODE_SELECT as the picker, so the result handler must accept
                        // both.
                        Intent intent = new Intent(mContext, CameraActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                    } else {
                        takePic(maxCount, selectImageList);
                    }
                } else {
                    // Records that the viewfinder path was requested, so getPermissionYes repeats
                    // the same orientation test.
                    isViewFinder = true;
                    requestCameraPermission();
                }
            }
            @Override
            public void onChoosePoc() {
                choosePic(1, null);
            }
        });
    }

    /**
     * 拍照
     */
    protected void takePic(int maxCount, ArrayList<ImageItem> list) {

        // With maxCount above 1, the limit becomes the remaining slots: maxCount 5 with 2 items in
        // list gives 3. With maxCount 1, the limit set earlier stays.
        if(maxCount > 1){
            imagePicker.setSelectLimit(maxCount - list.size());
        }

        Intent intent = new Intent(mContext, NewImageGridActivity.class);
        // The TAKE extra is what separates this from choosePic, which starts the same activity
        // without it.
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * 选择图片
     */
    private void choosePic(int maxCount, ArrayList<ImageItem> list) {
        // Same remaining-slot limit as takePic; list must be non-null whenever maxCount is above
        // 1.
        if(maxCount > 1){
            imagePicker.setSelectLimit(maxCount - list.size());
        }
        Intent intent = new Intent(mContext, NewImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * 预览图片
     */
    protected void previewPic(ImagePickerAdapter adapter, int position) {
        Intent intent = new Intent(mActivity, ImagePreviewDelActivity.class);
        // The cast requires adapter.getImages() to return an ArrayList; any other List type throws
        // ClassCastException here.
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }


    /**
     * 请求摄像头权限
     */
    private void requestCameraPermission() {
        // callback(this) sends the outcome to this fragment's methods annotated with
        // REQUEST_CODE_CAMERA.
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_CAMERA)
                .permission(Manifest.permission.CAMERA)
                .callback(this)
                .start();
    }

    /**
     * Resumes the pending capture. It opens the viewfinder camera only for a picOneWithViewFinder
     * request in portrait; otherwise it calls takePic with the stored limit and list.
     */
    @PermissionYes(REQUEST_CODE_CAMERA)
    private void getPermissionYes(List<String> grantedPermissions) {

        if(isViewFinder && ori == Configuration.ORIENTATION_PORTRAIT){
            Intent intent = new Intent(mContext, CameraActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            takePic(maxCount, selectImageList);
        }
    }

    @PermissionNo(REQUEST_CODE_CAMERA)
    private void getPermissionNo(List<String> grantedPermissions) {
        // A denial ends the flow, and the user is told to enable the camera permission in
        // settings.
        ToastUtil.showMessage("无摄像头权限, 请前往设置中心开启摄像头权限");
    }

    protected void hideInput() {
        // peekDecorView returns null when the window has no decor yet; in that case there is no
        // token, and the keyboard is left alone.
        InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v =mActivity.getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
