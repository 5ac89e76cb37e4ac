/*
 * Abstract base screen that runs a fixed startup sequence and supplies shared helpers for the
 * loading dialog, broadcast receiving, photo taking and choosing, version lookup and logout. In
 * onCreate, the layout is set and ButterKnife binds views before the subclass hooks initData,
 * initView and initListener run, in that order. The photo helpers share maxCount, selectImageList
 * and isViewFinder with the camera-permission callbacks. This shared state lets a request that was
 * interrupted by the permission prompt resume with the same limits. Every created activity is
 * registered in ActivityCollector and removed again in onDestroy, which lets logOut finish all
 * screens except login.
 */
package com.galremex.automobile.app;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.TUIKit;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.galremex.automobile.activity.CameraActivity;
import com.galremex.automobile.activity.LoginActivity;
import com.galremex.automobile.util.ActivityCollector;
import com.galremex.automobile.util.GlideImageLoader;
import com.galremex.automobile.util.ImageManager;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.util.imagePicker.ImagePickerAdapter;
import com.galremex.automobile.util.imagePicker.NewImageGridActivity;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must implement setContentView, initData, initView and initListener; the base class
 * calls them only from onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context mContext;
    public FragmentActivity mActivity;
    public LoadingDialog loadingDialog;
    public ImagePicker imagePicker;
    public ImageManager imageManager;

    /**
     * ori and mConfiguration are captured only once, at the end of onCreate, and are never
     * refreshed afterwards.
     */
    private int ori;
    private Configuration mConfiguration;
    public int getOri(){
        return ori;
    }
    public Configuration getmConfiguration(){
        return mConfiguration;
    }

    /**
     * Created lazily, and the same instance is reused by every registerReceiver(String[]) call on
     * this activity.
     */
    private InternalReceiver internalReceiver;

    private class InternalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null)
                return;
            handleReceiver(context, intent);
        }

    }

    //ImagePicker params
    public static final int REQUEST_CODE_PREVIEW = 9001;
    public static final int REQUEST_CODE_CAMERA = 9002;
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 9000;


    /**
     * Set by picOne, takePicOne and picMulti and read later by getPermissionYes. This lets a
     * take-photo request resume with its limits after the permission prompt returns.
     */
    private int maxCount = 1;
    private ArrayList<ImageItem> selectImageList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because binding looks up views in the
        // inflated layout.
        super.onCreate(savedInstanceState);
        //设置布局 子类必须实现
        setContentView();
        //View注解框架绑定
        ButterKnife.bind(this);
        // The same dialog serves showPd, showNoCancelPd and dismissPd for the whole lifetime of
        // the activity.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessageText("加载中...");

        imageManager = new ImageManager(this);

        // mContext, mActivity and imagePicker are assigned before the subclass hooks, so initData
        // and the other hooks can use them.
        mContext = this;
        mActivity = this;

        // ImagePicker
        imagePicker = AppApplication.getImagePicker();

        //子类必须实现
        initData();
        initView();
        initListener();

        //activity集合
        ActivityCollector.addActivity(this);
        // Runs after the subclass hooks, so getOri() returns 0 and getmConfiguration() returns
        // null while initData, initView and initListener are executing.
        mConfiguration =this. mContext. getResources().getConfiguration(); //获取设置的配置信息
        ori = mConfiguration.orientation; //获取屏幕方向
    }

    /**
     * 设置布局
     * 子类必须实现该方法
     */
    public abstract void setContentView();

    /**
     * 初始化数据
     * 子类必须实现该方法
     */
    public abstract void initData();

    /**
     * 初始化View
     * 子类必须实现该方法
     */
    public abstract void initView();

    /**
     * 添加监听器
     * 子类必须实现该方法
     */
    public abstract void initListener();

    /**
     * Shows the dialog only if it is not already visible; any exception thrown by show() is
     * printed and swallowed.
     */
    public void showPd() {
        try {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The non-cancelable flags stay set on the shared dialog, so a later showPd call also shows it
     * as non-cancelable.
     */
    protected void showNoCancelPd() {
        if(loadingDialog != null && !loadingDialog.isShowing()){
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    public void dismissPd() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * handle Received broadcast message
     *
     * @param context
     * @param intent
     */
    protected void handleReceiver(Context context, Intent intent) {
        // The default handler ignores every broadcast; subclasses override it to react to the
        // actions they registered.
        if (intent == null || StringUtils.isBlank(intent.getAction())) {
            return;
        }

    }

    /**
     * register Receiver
     *
     * @param actions
     */
    protected final void registerReceiver(String[] actions) {
        // A null array registers nothing, while an empty array registers the receiver with a
        // filter that has no actions.
        if (actions == null)
            return;
        IntentFilter intentFilter = new IntentFilter();
        for (String action : actions) {
            intentFilter.addAction(action);
        }
        if (internalReceiver == null) {
            internalReceiver = new InternalReceiver();
        }
        this.registerReceiver(internalReceiver, intentFilter);
    }


    @Override
    protected void onDestroy() {
        // Errors from unregistering are ignored, so that ActivityCollector removal and
        // super.onDestroy always run.
        try {
            if (internalReceiver != null) {
                this.unregisterReceiver(internalReceiver);
            }
        } catch (Exception e) {
        }
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Configures the app-wide ImagePicker singleton for single selection: an 800×800 px
     * rectangular crop frame and 1000×1000 px output. These settings remain in effect for every
     * later user of the picker. This relies on imagePicker having been set in onCreate.
     */
    protected void initImagePickerSingle(boolean crop) {
        //ImagePicker初始化
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(false);  //是否显示拍照按钮
        imagePicker.setCrop(crop);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素

    }
    /**
     * Fetches the picker from the application again before switching it to multi-select with the
     * given limit and turning cropping off.
     */
    protected void initImagePickerMulti(int SelectLimit) {
        //ImagePicker初始化
        imagePicker = AppApplication.getImagePicker();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(true);
        imagePicker.setShowCamera(false);  //是否显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(SelectLimit);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    /**
     * Resetting to maxCount 1 and a null list makes takePic skip the limit adjustment, so the null
     * list is never read.
     */
    protected void picOne() {
        maxCount = 1;
        selectImageList = null;
        CommonDialog.addPhotoDialog(mContext, new CommonDialog.AddPhotoCallback() {

            @Override
            public void onTakePic() {
                if (AndPermission.hasPermission(mContext, Manifest.permission.CAMERA)) {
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

    protected void takePicOne() {
        maxCount = 1;
        selectImageList = null;
        if (AndPermission.hasPermission(mContext, Manifest.permission.CAMERA)) {
            takePic(maxCount, selectImageList);
        } else {
            isViewFinder = false;
            requestCameraPermission();
        }
    }

    /**
     * Unlike picOne, this does not reset maxCount or selectImageList, so taking a photo in
     * landscape reuses whatever values the previous photo request left behind. In portrait it
     * opens CameraActivity instead. Both paths return their result under REQUEST_CODE_SELECT.
     */
    protected void picOneWithViewFinder() {
        CommonDialog.addPhotoDialog(mContext, new CommonDialog.AddPhotoCallback() {

            @Override
            public void onTakePic() {
                if (AndPermission.hasPermission(mContext, Manifest.permission.CAMERA)) {
                    if (ori == Configuration.ORIENTATION_PORTRAIT) {
                        Intent intent = new Intent(mContext, CameraActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                    } else {
                        takePic(maxCount, selectImageList);
                    }
                } else {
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
     * When picCount > 1, selected must be non-null because its size is read. For example, picCount
     * 9 with 3 images already selected gives a selection limit of 9 - 3 = 6.
     */
    protected void picMulti(int picCount, ArrayList<ImageItem> selected) {
        maxCount = picCount;
        selectImageList = selected;
        CommonDialog.addPhotoDialog(mContext, new CommonDialog.AddPhotoCallback() {

            @Override
            public void onTakePic() {
                if (AndPermission.hasPermission(mContext, Manifest.permission.CAMERA)) {
                    takePic(maxCount, selectImageList);
                } else {
                    isViewFinder = false;
                    requestCameraPermission();
                }
            }

            @Override
            public void onChoosePoc() {
                choosePic(maxCount, selectImageList);
            }
        });
    }

    /**
     * The same grid screen as choosePic, with the TAKE extra set to true. The selection limit is
     * changed only for multi-picks, so single picks keep the limit of 1 set by the init methods.
     */
    private void takePic(int maxCount, ArrayList<ImageItem> selectImageList_) {
        if (maxCount > 1) {
            imagePicker.setSelectLimit(maxCount - selectImageList_.size()); //改变选中图片最大数
        }
        Intent intent = new Intent(mContext, NewImageGridActivity.class);
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    private void choosePic(int maxCount, ArrayList<ImageItem> selectImageList_) {
        if (maxCount > 1) {
            imagePicker.setSelectLimit(maxCount - selectImageList_.size()); //改变选中图片最大数
        }
        Intent intent = new Intent(mContext, NewImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * Sends the adapter's current images, the tapped position and EXTRA_FROM_ITEMS to the preview
     * screen; its result comes back under REQUEST_CODE_PREVIEW.
     */
    protected void previewPic(ImagePickerAdapter imagePickerAdapter, int position) {
        Intent intentPreview = new Intent(mActivity, ImagePreviewDelActivity.class);
        intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) imagePickerAdapter.getImages());
        intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
        intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
    }

    /**
     * Records which flow asked for the camera permission, so that getPermissionYes knows whether
     * to reopen CameraActivity or the picker grid.
     */
    boolean isViewFinder = false;

    // 请求相机权限
    private void requestCameraPermission() {
        // callback(this) lets AndPermission call the methods annotated with REQUEST_CODE_CAMERA on
        // this activity once the user answers.
        AndPermission.with(this).requestCode(REQUEST_CODE_CAMERA).permission(Manifest.permission.CAMERA).callback(this).start();
    }

    /**
     * Replays the interrupted request. CameraActivity opens only for the viewfinder flow in
     * portrait; every other case goes through takePic with the stored maxCount and
     * selectImageList.
     */
    @PermissionYes(REQUEST_CODE_CAMERA)
    private void getPermissionYes(List<String> permissions) {

        if (isViewFinder && ori == Configuration.ORIENTATION_PORTRAIT) {
            Intent intent = new Intent(mContext, CameraActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            takePic(maxCount, selectImageList);
        }
    }

    @PermissionNo(REQUEST_CODE_CAMERA)
    private void getPermissionNo(List<String> permissions) {
        ToastUtil.showMessage("无摄像头权限, 请前往设置中心开启摄像头权限");
    }

    /**
     * 获取版本号
     */
    public int getVersionCode(Context context) {
        // Returns -1 if the package lookup fails.
        PackageManager packageManager = context.getPackageManager();
        int versionCode = -1;
        try {
            versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取版本名称
     */
    public String getVersionName(Context context) {
        // If the lookup fails, versionName keeps its initial value.
        PackageManager packageManager = context.getPackageManager();
        String versionName = "";
        try {
            versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * Clears the stored user, the alias flag and the JPush alias, then starts the IM logout. The
     * dialog is dismissed immediately and the login screen opened without waiting for the IM
     * callback. Finally, every other activity in ActivityCollector except login is finished.
     */
    protected void logOut(){
        showNoCancelPd();
        PreferencesHelper.userManager().saveUserInfo(null);
        PreferencesHelper.userManager().saveUserID("");
        PreferencesHelper.setSettingBoolean("USER_ALIAS", false);
        JPushInterface.deleteAlias(mContext, 0); // 清除极光别名

        imLogOut();
        dismissPd();
        startActivity(new Intent(mContext, LoginActivity.class));
        ActivityCollector.finishAllExceptLogin();

    }

    // im logout
    protected void imLogOut() {
        // The IM logout is asynchronous: TUIKit is uninitialized only on success, while on failure
        // the error code and message are just logged.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e("im", "logout fail: " + i + "=" + s);
            }

            @Override
            public void onSuccess() {
                TUIKit.unInit();
            }
        });
    }

}
