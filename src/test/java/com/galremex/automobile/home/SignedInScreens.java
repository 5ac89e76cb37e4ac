/*
 * Drives the app from its launcher through login to Home against the test backend, then offers
 * helpers for the screens reached from Home. signInWith registers a canned answer for every
 * request on that path, builds the launcher, fills the login form and waits until Home has asked
 * for its power and either built its module grid or been refused. started, nextStartedIntent and
 * forgetStarted all share the application's queue of started intents: forgetStarted drains it, so
 * the next started(...) sees only the screen that the following click opens. open builds a screen
 * from such an intent, so the extras the app put in reach it, and idle runs the main looper so
 * that work posted by bridge calls or lifecycle changes lands before assertions.
 */
package com.galremex.automobile.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;

import com.galremex.automobile.BackendTestBase;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.LaunchActivity;
import com.galremex.automobile.activity.LoginActivity;
import com.galremex.automobile.activity.mine.MineActivity;
import com.galremex.automobile.activity.mine.SetActivity;
import com.galremex.automobile.model.M_HomeProject;

import wendu.dsbridge.DWebView;

import androidx.test.platform.app.InstrumentationRegistry;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signs in the app's way with a user whose details the test chooses, and small helpers for the
 * screens reached from Home.
 */
public abstract class SignedInScreens extends BackendTestBase {

    /** The signed-in user: 张三, 接待 at 总店 (O1) on post P1, with phone and number. */
    protected static final String USER = "{\"userID\":\"U1\",\"userName\":\"张三\",\"postClass\":\"接待\","
            + "\"postID\":\"P1\",\"organizeOID\":\"O1\",\"organizeName\":\"总店\",\"divisionName\":\"一区\","
            + "\"stationName\":\"前台\",\"userNumber\":\"007\",\"telephone\":\"13800000000\",\"sex\":0,"
            + "\"honorNote\":\"优秀员工\",\"introductionNote\":\"十年经验\"}";

    /**
     * Power string that signIn hands to home_power; it lists the module names Home's grid can
     * show, and openReport relies on 报表 being one of them.
     */
    protected static final String ALL_MODULES = "洗车预约维修美容销售会员报表报价仓管";

    /** Launcher → login → Home as the given user with the given home power. */
    protected HomeActivity signInAs(String userInfo, String homePower) {
        // The power is always wrapped in a status-1 answer, so a test that needs a refused
        // home_power must call signInWith with its own answer.
        return signInWith(userInfo, "{\"status\":1,\"homePower\":\"" + homePower + "\"}");
    }

    /** Launcher → login → Home, the server answering home_power with the given answer. */
    protected HomeActivity signInWith(String userInfo, String homePowerAnswer) {
        // Every answer is registered before the launcher is built, so each request on the way to
        // Home finds one waiting.
        server.answer("get_bandInfo_byPhoneID", "{\"status\":1,\"interfaceUrl\":\"{{server}}/ui/\",\"imageUrl\":\"{{server}}\"}");
        // Login answers with only a userID; the full user that Home shows comes from
        // service_user_info, which carries the caller's userInfo unchanged.
        server.answer("Index_Login", "{\"status\":1,\"userInfo\":{\"userID\":\"U1\"}}");
        server.answer("service_user_info", "{\"status\":1,\"userInfo\":" + userInfo + "}");
        server.answer("complete_member_message", "{\"status\":1}");
        server.answer("home_power", homePowerAnswer);
        server.answer("homePage_service_count", "{\"status\":1}");
        // setup takes the launcher through create, start and resume; follow then picks up the
        // login screen it goes on to.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_name)).setText("zhang");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("secret");
        // Credentials are typed before the click, so the login request carries them; a later test
        // checks the user name again on a re-login.
        click(login, R.id.tv_login);
        HomeActivity home = follow(HomeActivity.class);
        // Home builds its module menu from the answer; a refused answer only leaves a toast.
        GridView menu = home.findViewById(R.id.gv_project);
        // The wait ends once home_power was asked and either the grid has an adapter or the answer
        // holds no "status":1. For example, with {"status":0} it ends as soon as the request is
        // seen, because no menu will ever come.
        until(() -> server.last("home_power") != null
                && (menu.getAdapter() != null || !homePowerAnswer.contains("\"status\":1")));
        return home;
    }

    /**
     * Default sign-in: the full test user with every module.
     */
    protected HomeActivity signIn() {
        return signInAs(USER, ALL_MODULES);
    }

    /** The next screen the app started (waiting for it), without opening it. */
    protected Intent started(Class<? extends Activity> type) {
        // peek leaves the intent queued and get on the next line removes it, so each started
        // intent is consumed exactly once.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails if the next queued screen is a different one, for example one started on the way
        // in that was never dropped.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next screen the app started (waiting for it), e.g. one named by its action. */
    protected Intent nextStartedIntent() {
        // Same wait as started(type) but checks no class, for intents named only by an action,
        // such as a dial.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Home → 我的 → 设置. */
    protected SetActivity openSettings(HomeActivity home) {
        // Settings is reached through Mine's ll_right view, and the intent the app built is used
        // so its extras arrive.
        return open(SetActivity.class, started(SetActivity.class, openMine(home), R.id.ll_right));
    }

    /** Home → 我的. */
    protected MineActivity openMine(HomeActivity home) {
        // Drops screens started while signing in, so follow and later started(...) calls see only
        // Mine and what comes after it.
        forgetStarted();
        click(home, R.id.rl_mine);
        return follow(MineActivity.class);
    }

    /** Clicks a view of the screen and returns the intent of the screen that opens. */
    protected Intent started(Class<? extends Activity> type, Activity screen, int id) {
        // Draining first means started(type) checks the screen this click opened rather than one
        // left over from earlier.
        forgetStarted();
        click(screen, id);
        return started(type);
    }

    /** Opens a screen with the intent the app built for it. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Builds and sets up a new screen; it does not touch the started-intent queue.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Drops the screens started so far (e.g. those started on the way in). */
    protected static void forgetStarted() {
        // The empty body is deliberate: each getNextStartedActivity call removes one intent, so
        // the loop stops once the queue is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** The screen goes to the back and comes to the front again (e.g. after a screen it opened closed). */
    protected static void comeBackTo(Activity screen) {
        // Pause followed by resume runs the screen's onResume code without building it again; idle
        // then lets any reload it posts finish.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        idle();
    }

    /** Home → 报表: the report menu page. */
    protected H5Activity openReport(HomeActivity home) {
        // Needs a built menu, which signIn waits for; items are matched by name, not by position.
        GridView grid = home.findViewById(R.id.gv_project);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("报表".equals(((M_HomeProject) grid.getAdapter().getItem(i)).getName())) {
                forgetStarted();
                // A fresh item view is inflated for the click, and both position and id are i.
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return open(H5Activity.class, started(H5Activity.class));
            }
        }
        // Reached when the signed-in power holds no 报表 module.
        throw new AssertionError("no 报表 in the menu");
    }

    /** The page calls a native method through the bridge, as dsBridge.call(method, args) does. */
    protected static void callFromPage(Activity screen, String method, String args) {
        // The bridge object is the interface DWebView registers under _dsbridge.
        WebView webView = screen.findViewById(R.id.webView);
        DWebView.Bridge bridge = (DWebView.Bridge) shadowOf(webView).getJavascriptInterface("_dsbridge");
        // Arguments are wrapped as data with callback 0, the way the page script sends them; any
        // reply other than {"code":0} fails the test at once.
        assertEquals("{\"code\":0}", bridge.call(method, "{\"data\":" + args + ",\"cb\":0}"));
        idle();
    }

    /** How many requests the app made to this server method. */
    protected int count(String method) {
        // Counts every recorded request; comparing a count taken before and after an action shows
        // how many requests that action made.
        int n = 0;
        for (BackendServer.Call call : server.calls()) {
            if (call.method.equals(method)) n++;
        }
        return n;
    }

    protected static void idle() {
        // Runs the tasks queued on the main looper, so results posted from background work reach
        // the views.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
