/*
 * Covers the app-update flow: the version check on home and in settings, the dialog it opens, and
 * NewVersionUpdateService, which downloads the package, reports progress in a notification and
 * hands the file to the installer. Service tests set up storage and package signatures and start
 * the service through startDownload(). They then poll with until() on the notification, the app's
 * isUpdating flag and started activities. Each download is a request the test server counts under
 * the package's file name.
 */
package com.galremex.automobile.home;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.mine.SetActivity;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.service.NewVersionUpdateService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewVersionTest extends SignedInScreens {

    /**
     * Version answer with appCode 2, a note and a path; the tests expect the download intent to
     * carry the test server's address followed by /app/automobile.apk.
     */
    private static final String NEWER = "{\"status\":1,\"appVersionInfo\":{\"appCode\":2,\"appVersion\":\"2.0\","
            + "\"note\":\"修复结算问题\",\"path\":\"{{server}}/app/automobile.apk\"}}";

    /**
     * Given to both the installed package and the downloaded archive so their signatures match; a
     * package without it is the foreign case.
     */
    private static final Signature SHOP_KEY = new Signature("0102030405");

    @Test
    public void homeOffersANewerVersionAndOpensItsDownload() {
        server.answer("common_app_new_version", NEWER);
        signIn();
        until(() -> latestDialog() != null && latestDialog().findViewById(R.id.tv_version) != null);
        assertEquals("1", server.last("common_app_new_version").get("systemKind"));

        Dialog dialog = latestDialog();
        assertEquals("最新版本：2.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("修复结算问题", ((TextView) dialog.findViewById(R.id.tv_note)).getText().toString());
        // Clears earlier started intents so nextStartedIntent() returns the one the update button
        // fires.
        forgetStarted();
        dialog.findViewById(R.id.rtv_update).performClick();
        Intent download = nextStartedIntent();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse(server.url() + "/app/automobile.apk"), download.getData());
    }

    @Test
    public void settingsChecksTheVersionOnRequest() {
        // An answer with appCode 1 and version 1.0, matching the version the settings screen
        // shows, yields the already-latest toast instead of a dialog.
        server.answer("common_app_new_version", "{\"status\":1,\"appVersionInfo\":{\"appCode\":1,\"appVersion\":\"1.0\"}}");
        HomeActivity home = signIn();
        SetActivity settings = openSettings(home);
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.tv_version_name)).getText().toString());

        // Taking the count before tapping lets the wait tell this check apart from the one made at
        // sign-in.
        int asked = count("common_app_new_version");
        click(settings, R.id.ll_update);
        until(() -> count("common_app_new_version") > asked && "当前已是最新版本！".equals(ShadowToast.getTextOfLatestToast()));

        server.answer("common_app_new_version", NEWER);
        click(settings, R.id.ll_update);
        until(() -> latestDialog() != null && latestDialog().findViewById(R.id.tv_version) != null);
        latestDialog().findViewById(R.id.rtv_update).performClick();
        assertEquals(Uri.parse(server.url() + "/app/automobile.apk"), nextStartedIntent().getData());

        server.forget("common_app_new_version");
        click(settings, R.id.ll_update);
        until(() -> "网络连接失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Starts the update service the way its extras say: the app name and the package address. */
    private ServiceController<NewVersionUpdateService> startDownload() {
        // The storage root the paths in Constants were worked out from stays the phone's; the
        // file provider forgets roots an earlier test's storage gave it.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.APP_FILE_DIR).getParentFile().toPath());
        try {
            // FileProvider keeps a static cache of path roots per authority; clearing it makes the
            // next lookup rebuild them from the storage directory set above. A missing field fails
            // the test.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewVersionUpdateService.class)
                .putExtra("appName", "automobile")
                .putExtra("updateUrl", server.url() + "/app/automobile.apk");
        // create() then startCommand() with flags 0 and start ID 1 runs the service's start-up at
        // once; the tests then poll for its progress.
        return Robolectric.buildService(NewVersionUpdateService.class, intent).create().startCommand(0, 1);
    }

    private static Notification notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(0);
    }

    private static String percentText(Notification progress) {
        Context context = RuntimeEnvironment.getApplication();
        // The progress notification uses custom RemoteViews, so they are inflated into a throwaway
        // FrameLayout to read the percent label.
        return ((TextView) progress.contentView.apply(context, new FrameLayout(context))
                .findViewById(R.id.notificationPercent)).getText().toString();
    }

    @Test
    public void updateServiceDownloadsThePackageWithProgressAndOpensTheInstaller() {
        File apk = new File(Constants.APK_CACHE_DIR, "automobile.apk");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The installed package and the archive at the cache path get the same signature, so the
        // downloaded file passes the check.
        shadowOf(pm).getInternalMutablePackageInfo("com.galremex.automobile").signatures = new Signature[]{SHOP_KEY};
        PackageInfo archive = new PackageInfo();
        archive.signatures = new Signature[]{SHOP_KEY};
        shadowOf(pm).setPackageArchiveInfo(apk.getPath(), archive);
        // 2048 zero bytes serve as the package body.
        server.answer("automobile.apk", new byte[2048]);

        ServiceController<NewVersionUpdateService> service = startDownload();
        Notification progress = notification();
        assertEquals("开始下载", progress.tickerText.toString());
        assertEquals("0%", percentText(progress));

        // The download counts as done only once the flag is cleared and the installer activity has
        // been started; both must hold before the file is read.
        until(() -> !AppApplication.instance().isUpdating && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(2048, apk.length());
        // 2048 bytes divided by 1024 gives 2.00KB, shown after the full percentage.
        assertEquals("100%，共2.00KB", percentText(progress));

        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.galremex.park.fileprovider", install.getData().getAuthority());
        assertEquals("下载成功，点击安装", notification().extras.getString(Notification.EXTRA_TEXT));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void updateServiceReportsAFailedDownloadAndRefusesAForeignPackage() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The download error is only seen on standard output here, so that output is captured, and
        // the original stream is restored in finally for later tests.
        System.setOut(new PrintStream(printed, true));
        try {
            // No answer is queued for the package yet, and the download ends with the server-error
            // message.
            ServiceController<NewVersionUpdateService> service = startDownload();
            until(() -> printed.toString().contains("下载出错"));
            idle();
            assertTrue(printed.toString().contains("下载出错：服务器出错了"));
            assertEquals("下载失败", notification().extras.getString(Notification.EXTRA_TEXT));
            assertTrue(shadowOf(service.get()).isStoppedBySelf());
        } finally {
            System.setOut(out);
        }

        // A package not signed like the installed app is thrown away, not installed.
        server.answer("automobile.apk", new byte[512]);
        File apk = new File(Constants.APK_CACHE_DIR, "automobile.apk");
        forgetStarted();
        startDownload();
        // No archive info is set for this file, so the signature check fails: the file is deleted
        // and the notification reads failure.
        until(() -> "下载失败".equals(notification().extras.getString(Notification.EXTRA_TEXT)) && !apk.exists());
        // Two package requests in all: the failed one and this one.
        assertEquals(2, count("automobile.apk"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(AppApplication.instance().isUpdating);
    }
}
