/*
 * Downloads an update package in the background and shows progress in a notification. It then
 * checks that the package is signed with the same certificates as the running app before opening
 * the system installer. onStartCommand reads the name and URL extras, resets the cache folder,
 * builds the notification and starts the request. After that, the download listener drives
 * updateProgress, downloadFinish or downloadError. All of them post under one notification id and
 * share the same RemoteViews, so each post replaces the previous entry. The service stops itself
 * after success or failure.
 */
package com.galremex.automobile.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.widget.RemoteViews;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.ServerError;
import com.yanzhenjie.nohttp.error.StorageReadWriteError;
import com.yanzhenjie.nohttp.error.StorageSpaceNotEnoughError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.RepairBeautyMainActivity;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.util.CallServer;
import com.galremex.automobile.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Locale;

/**
 * 新版本更新service
 */
public class NewVersionUpdateService extends Service {

    private NotificationManager notificationManager;
    private Notification notification;
    private Intent updateIntent;
    private PendingIntent pendingIntent;
    private static final int DOWN_OK = 1;

    private static final int DOWN_ERROR = 0;

    /* notification抬头 */
    private String appName;

    /* 下载包下载地址 */
    private String downUrl = "";

    /* 通知栏标识 */
    private int notification_id = 0;

    /**
     * Stays null on the first start when external storage is not mounted; downloadFinish then
     * rejects the result, because the signature check fails for a null file.
     */
    File apkDownLoadFile = null;

    private static final int TIMEOUT = 20 * 1000;// 超时

    @Override
    public IBinder onBind(Intent intent) {
        // Started rather than bound; returning null refuses binding.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A restarted service can receive a null intent, and returning early avoids reading
            // extras from it.
            if(intent == null){
                return super.onStartCommand(intent,flags,startId);
            }

            // appName names both the file and the notification titles, and downUrl is the request
            // URL. A missing name extra gives null, so the file becomes "null.apk".
            appName = intent.getStringExtra("appName");
            downUrl = intent.getStringExtra("updateUrl");

            // The folder is cleared and the target file created only when storage is mounted;
            // otherwise apkDownLoadFile keeps its earlier value.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File file = new File(Constants.APK_CACHE_DIR);
                // Clears files left by earlier runs; the exists check after it recreates the
                // folder in case the helper removed the folder as well.
                FileUtil.deleteAllFiles(file);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Built from the same folder constant and apkFileName() that downloadAPK passes to
                // the request; downloadFinish checks this file, not the filePath the listener
                // receives.
                apkDownLoadFile = new File(file.getPath() + File.separatorChar + apkFileName());
                if (!apkDownLoadFile.exists()) {
                    try {
                        apkDownLoadFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The notification must exist before the download starts, because the listener writes
            // into contentView and posts through notificationManager.
            createNotification();
            downloadAPK();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    RemoteViews contentView;

    /**
     * 创建通知
     */
    public void createNotification() {
        notificationManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        /* 创建一个新的通知 */
        notification = new Notification();
        notification.icon = android.R.drawable.stat_sys_download;
        notification.tickerText = "开始下载";
        notification.when = System.currentTimeMillis();
        notification.defaults = Notification.DEFAULT_LIGHTS;
        // Auto-cancel removes the entry when the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // 设置通知显示的参数
        contentView = new RemoteViews(getPackageName(), R.layout.notification_item);
        contentView.setTextViewText(R.id.notificationTitle, "正在下载");
        contentView.setTextViewText(R.id.notificationPercent, 0 + "%");
        // The maximum is 100, so updateProgress passes percentages from 0 to 100.
        contentView.setProgressBar(R.id.notificationProgress, 100, 0, false);
        notification.contentView = contentView;

        // 点击通知打开主页面
        updateIntent = new Intent(this, RepairBeautyMainActivity.class);
        updateIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // pendingIntent opens the main page for now; installApk later replaces it with the
        // installer intent.
        pendingIntent = PendingIntent.getActivity(this, 0, updateIntent, 0);
        notification.contentIntent = pendingIntent;
        // 把Notification传递给NotificationManager
        notificationManager.notify(notification_id, notification);
    }

    /**
     * 下载APK文件
     */
    DownloadRequest mDownloadRequest;
    private void downloadAPK() {
        // A request that is still running is only cancelled, and no new one starts in that call. A
        // new request is made only when none exists or the last one has finished. A request that
        // exists but has not started matches neither branch, so nothing happens.
        if(mDownloadRequest != null && mDownloadRequest.isStarted() && !mDownloadRequest.isFinished()){
            mDownloadRequest.cancel();
        }else if(mDownloadRequest == null || mDownloadRequest.isFinished()){
            mDownloadRequest = new DownloadRequest(downUrl, RequestMethod.GET, Constants.APK_CACHE_DIR, apkFileName(), true, true);
            // The what value 0 comes back in every callback, but the listener ignores it.
            CallServer.getInstance().download(0, mDownloadRequest, downloadListener);
        }
    }

    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadError(int what, Exception exception) {//下载出错
            // Switches to the failure notification and stops the service first; the message built
            // below goes only to standard output.
            downloadError();
            // The first matching error type wins in this order, e.g. a TimeoutError gives the
            // timeout text; any other exception falls through to the generic text.
            String message = String.format(Locale.getDefault(), getString(R.string.download_error), exception instanceof ServerError ? getString(R.string.download_error_server) //
                    : exception instanceof NetworkError ? getString(R.string.download_error_network) //
                    : exception instanceof StorageReadWriteError ? getString(R.string.download_error_storage) //
                    : exception instanceof StorageSpaceNotEnoughError ? getString(R.string.download_error_space) //
                    : exception instanceof TimeoutError ? getString(R.string.download_error_timeout) //
                    : exception instanceof UnKnownHostError ? getString(R.string.download_error_un_know_host) //
                    : exception instanceof URLError ? getString(R.string.download_error_url) //
                    : getString(R.string.download_error_un));
            System.out.println(message);
        }

        @Override
        public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {//开始下载
            // The starting percentage is bytes already present over the total, e.g. 512000 of
            // 2048000 gives 25; the allCount check avoids dividing by zero, and the size shown is
            // 0.
            updateProgress(allCount == 0 ?  0 : (int) (rangeSize * 100 / allCount),0);
        }

        @Override
        public void onProgress(int what, int progress, long downCount, long allCount) {//下载进度
            // Sets the shared flag on every progress tick; downloadFinish clears it.
            AppApplication.instance().isUpdating = true;
            updateProgress(progress,allCount);
        }

        @Override
        public void onFinish(int what, String filePath) {//下载完成
            downloadFinish();
        }

        @Override
        public void onCancel(int what) {//取消下载

        }

        private void updateProgress(int progress,long allCount){
            // Converts the byte total to kilobytes with two decimals, e.g. 2048000 bytes shows as
            // 2000.00.
            double counts = allCount;
            DecimalFormat df = new DecimalFormat("###0.00");
            String message = String.format(Locale.getDefault(), getString(R.string.download_progress), progress, df.format(counts / 1024));
            contentView.setTextViewText(R.id.notificationPercent, message);
            contentView.setProgressBar(R.id.notificationProgress, 100, progress, false);
            // Posting the same Notification under the same id redraws the existing entry with the
            // changed views.
            notificationManager.notify(notification_id, notification);
        }
    };

    /**
     * 下载完成
     */
    private void downloadFinish(){
        // Cleared before the signature check, so the flag is false whether the package is accepted
        // or rejected.
        AppApplication.instance().isUpdating = false;
        // A missing file or a package with different signatures is deleted and reported as a
        // failure instead of being installed.
        if (!isSignedLikeThisApp(apkDownLoadFile)) {
            if (apkDownLoadFile != null) {
                apkDownLoadFile.delete();
            }
            downloadError();
            return;
        }
        // 下载完毕后变换通知形式
        installApk(this, apkDownLoadFile);
        // installApk has just replaced pendingIntent, so tapping this entry reopens the installer
        // rather than the main page.
        notification = new Notification.Builder(this)
                .setAutoCancel(true)
                .setContentTitle(appName)
                .setContentText("下载成功，点击安装")
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.icon_launcher)
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .getNotification();
        notificationManager.notify(notification_id, notification);
        // The entry stays after the service stops, since it is ongoing; it clears only when
        // tapped, because auto-cancel is set.
        stopSelf();
    }

    /**
     * 安装包文件名（仅取名称部分）
     */
    private String apkFileName() {
        // Taking getName() drops any directory part of appName, e.g. "a/b/App" gives "App.apk",
        // which keeps the file directly inside the cache folder.
        return new File(appName + ".apk").getName();
    }

    /**
     * 校验安装包签名与当前应用一致
     */
    private boolean isSignedLikeThisApp(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        try {
            PackageManager pm = getPackageManager();
            // Reads signatures both from the archive on disk and from the installed app.
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // An archive the system cannot parse gives null and fails, and so does an empty
            // signature array. Arrays.equals needs the same certificates in the same order and
            // count.
            return archive != null && archive.signatures != null && archive.signatures.length > 0
                    && installed.signatures != null
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 下载错误
     */
    private void downloadError(){
        // On this path installApk has not run, so tapping the entry opens the main page from
        // createNotification.
        notification = new Notification.Builder(this)
                .setAutoCancel(true)
                .setContentTitle(appName)
                .setContentText("下载失败")
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.icon_launcher)
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .getNotification();
        notificationManager.notify(notification_id, notification);
        stopSelf();
    }

    /**
     * 安装APK文件
     */
    public void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android 7.0 a file URI handed to another app is rejected, so the file is shared
        // through a FileProvider with read access granted. The authority string must match the
        // provider the app declares; older versions use the plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0用内容提供者方式
            uri = FileProvider.getUriForFile(context, "com.galremex.park.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
        // Kept so the success notification can reopen the installer; it uses request code 0 and no
        // flags.
        pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
    }
}
