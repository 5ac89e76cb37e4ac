/*
 * Gives every test a fresh BackendServer whose address is published through the backend.url system
 * property before the app starts, and clears it afterwards. The app answers its requests on the
 * main looper, so the helpers keep running that looper: until polls a condition, settle waits for
 * traffic to stop, and click and follow drive the screens. A test must script an answer with
 * server.answer before the action that sends its request; signIn scripts the whole login chain
 * that way.
 */
package com.galremex.automobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.LaunchActivity;
import com.galremex.automobile.activity.LoginActivity;
import com.galremex.automobile.view.LoadingDialog;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.galremex.automobile.util.HttpRequest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the shop-server stand-in for each test and points the app's addresses at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        // A click whose handler threw in an earlier test leaves ButterKnife's shared debounce off.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // The field is static, hence the null receiver; setting it before every test means each
        // test starts with clicks accepted.
        debounce.setBoolean(null, true);
        server = new BackendServer(null);
        System.setProperty("backend.url", server.url());
    }

    @After
    public void stopServer() throws InterruptedException {
        // Lets requests still on their way finish here, so that no answer reaches the next test.
        settle();
        System.clearProperty("backend.url");
        server.stop();
    }

    /** Runs the main looper until no new request has reached the server for a while. */
    protected void settle() throws InterruptedException {
        int quiet = 0;
        // seen starts at -1, so the first round never counts as quiet. With counts 3, 3, 3, 3, 3,
        // 3, quiet goes from 0 to 5 and the loop ends after six rounds of 50 ms; it also stops
        // after 60 rounds at most.
        for (int seen = -1, i = 0; quiet < 5 && i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            int now = server.calls().size();
            quiet = now == seen ? quiet + 1 : 0;
            seen = now;
        }
    }

    /** Runs the main looper until the condition holds (the app's requests answer on it). */
    protected void until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                // The condition is checked after each idle, so it sees what the messages just run
                // have changed.
                if (condition.call()) return;
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // Exceptions from the condition, or an interrupted sleep, fail the test as an
            // AssertionError, so callers need no throws clause.
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /**
     * Goes the app's way from the launcher through login to Home, as a user of the given post
     * class (接待, 技师, 接待主管, 管理者) whose home power names the given modules.
     */
    protected HomeActivity signIn(String postClass, String homePower) {
        // The answer carries {{server}} addresses, which StartAndAccountTest checks come back as
        // this server's url.
        server.answer("get_bandInfo_byPhoneID", "{\"status\":1,\"interfaceUrl\":\"{{server}}/ui/\",\"imageUrl\":\"{{server}}\"}");
        server.answer("Index_Login", "{\"status\":1,\"userInfo\":{\"userID\":\"U1\"}}");
        // postClass and homePower go into the JSON unescaped, so they must not contain quotes or
        // backslashes.
        server.answer("service_user_info", "{\"status\":1,\"userInfo\":{\"userID\":\"U1\",\"userName\":\"张三\","
                + "\"postClass\":\"" + postClass + "\",\"organizeOID\":\"O1\",\"organizeName\":\"总店\"}}");
        server.answer("complete_member_message", "{\"status\":1}");
        server.answer("home_power", "{\"status\":1,\"homePower\":\"" + homePower + "\"}");
        server.answer("homePage_service_count", "{\"status\":1}");
        Robolectric.buildActivity(LaunchActivity.class).setup();
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_name)).setText("zhang");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("secret");
        click(login, R.id.tv_login);
        HomeActivity home = follow(HomeActivity.class);
        // Waits until Home's service count request reaches the server, then idles once more so
        // that its answer can be handled.
        until(() -> server.last("homePage_service_count") != null);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * The latest dialog the app showed, its loading dialog aside: that one shows again whenever a
     * request's start reaches the main looper, which may come after the dialog a click opened.
     */
    protected static Dialog latestDialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans backwards from the newest dialog shown.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!(shown.get(i) instanceof LoadingDialog)) return shown.get(i);
        }
        return null;
    }

    /** Clicks a view of the screen, then lets the main looper run (bound clicks debounce on it). */
    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Running the looper also re-enables ButterKnife's debounce, so a following click is not
        // swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app to start the next screen, checks its class and opens it. */
    protected <T extends Activity> T follow(Class<T> type) {
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so the next follow waits for a
        // later screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the started intent passes its extras to the new screen, and setup runs it
        // up to the resumed state.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Records what a dao call hands its caller. */
    public static class Recorder implements HttpRequest.AutoCallback {
        /**
         * Callbacks are kept in arrival order, for example start, succeed, finish.
         */
        public final List<String> events = new ArrayList<>();
        public Object result;

        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onSucceed(Object object) {
            events.add("succeed");
            result = object;
        }

        @Override
        public void onFailed() {
            events.add("failed");
        }

        @Override
        public void onFinish() {
            events.add("finish");
        }

        public boolean finished() {
            // finish marks the end whatever the outcome, so tests wait on it before reading
            // result.
            return events.contains("finish");
        }
    }
}
