/*
 * Drives the app through its screens under Robolectric against the stubbed backend that
 * BackendTestBase provides. Sign-in stubs every request on the launch, login and home path, then
 * walks the real screens to Home. After that, tests open a module from Home's grid and follow,
 * open or inspect the screens it starts. The helpers lean on settle, which idles the main looper
 * until CallServer's queue has no request in flight. Lists, picker dialogs, yes/no dialogs and the
 * web page's dsBridge calls each get a helper that acts and then idles.
 */
package com.galremex.automobile.sell;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galremex.automobile.BackendTestBase;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.LaunchActivity;
import com.galremex.automobile.activity.LoginActivity;
import com.galremex.automobile.model.M_HomeProject;
import com.galremex.automobile.util.CallServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the sales, order and warehouse tests share: signing in the app's way as 张三 of store O1
 * (总店), opening a module from Home's menu, following started screens, lists and pickers.
 */
public abstract class ShopTestBase extends BackendTestBase {

    /** Launcher → login → Home as 张三 of store O1 whose home power names the given modules. */
    protected HomeActivity signInWith(String homePower) {
        // One canned answer per request name the launch, login and home path sends; the home power
        // string decides which modules Home's grid lists.
        server.answer("get_bandInfo_byPhoneID", "{\"status\":1,\"interfaceUrl\":\"{{server}}/ui/\",\"imageUrl\":\"{{server}}\"}");
        server.answer("Index_Login", "{\"status\":1,\"userInfo\":{\"userID\":\"U1\"}}");
        server.answer("service_user_info", "{\"status\":1,\"userInfo\":{\"userID\":\"U1\",\"userName\":\"张三\","
                + "\"postClass\":\"管理者\",\"organizeOID\":\"O1\",\"organizeName\":\"总店\"}}");
        server.answer("complete_member_message", "{\"status\":1}");
        server.answer("home_power", "{\"status\":1,\"homePower\":\"" + homePower + "\"}");
        server.answer("homePage_service_count", "{\"status\":1}");
        // The launcher starts the login screen, which follow then opens and lets load.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_name)).setText("zhang");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("secret");
        click(login, R.id.tv_login);
        HomeActivity home = follow(HomeActivity.class);
        // Home asks for its power only after it opens, so wait for that request before settling
        // and reading the grid.
        until(() -> server.last("home_power") != null);
        settle();
        return home;
    }

    /** Taps the named module in Home's menu. */
    protected static void openModule(HomeActivity home, String name) {
        AdapterView<?> menu = home.findViewById(R.id.gv_project);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (name.equals(((M_HomeProject) menu.getAdapter().getItem(i)).getName())) {
                // Item clicks need no row view here, so null is passed, with the row index as both
                // position and id.
                menu.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        // Also reached when the grid is empty.
        fail("no module " + name);
    }

    /** Waits for the app to start the next screen and checks its class, without opening it. */
    protected Intent started(Class<? extends Activity> type) {
        // Peeking leaves the intent queued, so the wait does not consume it; the get that follows
        // removes it, and the next call sees the screen after it.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the screen a screen starts for a result, checked by class. */
    protected Intent startedForResult(Activity screen, Class<? extends Activity> type) {
        // Starts for a result are recorded on the starting activity's shadow, not the
        // application's.
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens a screen with the given intent and lets it load. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // Sets the component to type even when the intent came from started, so the screen built
        // is always the one asked for.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    /** Opens the next started screen (see BackendTestBase) and lets it load. */
    @Override
    protected <T extends Activity> T follow(Class<T> type) {
        // The parent's follow only opens the screen; settling lets its first requests come back.
        T screen = super.follow(type);
        settle();
        return screen;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets every request the app has sent come back and its answer be handled, including the
     * requests those answers send in turn.
     */
    protected void settle() {
        // The block is retried until it returns true. The second idle after the pause handles the
        // answers, and the final check sees any request those answers sent, which forces another
        // round.
        until(() -> {
            idle();
            if (!pending().isEmpty()) return false;
            // An answer is posted to the main looper just after its request leaves the set.
            Thread.sleep(30);
            idle();
            return pending().isEmpty();
        });
    }

    /**
     * Reads CallServer's private request queue through reflection and copies its pending set while
     * holding the set's lock, so the caller gets a snapshot that does not change as requests
     * finish.
     */
    private static java.util.Set<?> pending() throws Exception {
        java.lang.reflect.Field queueField = CallServer.class.getDeclaredField("requestQueue");
        queueField.setAccessible(true);
        Object queue = queueField.get(CallServer.getInstance());
        java.lang.reflect.Field pendingField = queue.getClass().getDeclaredField("pending");
        pendingField.setAccessible(true);
        java.util.Set<?> pending = (java.util.Set<?>) pendingField.get(queue);
        synchronized (pending) {
            return new java.util.HashSet<>(pending);
        }
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        idle();
    }

    /** Taps a data row of a list (rows counted without the header rows a SmoothListView adds). */
    protected static void tapRow(View list, int row) {
        AdapterView<?> adapterView = (AdapterView<?>) list;
        // Only a ListView counts headers; for example, row 0 under two headers is clicked at
        // position 2.
        int headers = list instanceof android.widget.ListView ? ((android.widget.ListView) list).getHeaderViewsCount() : 0;
        adapterView.performItemClick(null, row + headers, row + headers);
        idle();
    }

    /** Data rows an adapter view holds (without headers and footers). */
    protected static int rows(View list) {
        android.widget.Adapter adapter = ((AdapterView<?>) list).getAdapter();
        // A header or footer wrapper counts its extra rows, so the count comes from the wrapped
        // adapter: two headers and three data rows give 3, not 5.
        if (adapter instanceof android.widget.HeaderViewListAdapter) {
            adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Picks the item at index in the picker dialog shown last, and confirms it. */
    protected static void pick(int index) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the dialog shown last backwards and skips dismissed dialogs and any without a
        // NumberPicker.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View root = dialogs.get(i).getWindow().getDecorView();
            NumberPicker wheel = find(root, NumberPicker.class, null);
            if (wheel != null && dialogs.get(i).isShowing()) {
                wheel.setValue(index);
                // The confirm button is found by its text, so a picker without a "确定" view fails
                // here.
                find(root, TextView.class, "确定").performClick();
                idle();
                return;
            }
        }
        fail("no picker shown");
    }

    /** Taps a view of the dialog shown last (a yes/no dialog's button). */
    protected static void tapInDialog(int id) {
        // Throws if the latest dialog has no view with this id.
        latestDialog().findViewById(id).performClick();
        idle();
    }

    /** The page calls a native method through the bridge, as dsBridge.call(method, args) does. */
    protected static void callFromPage(Activity screen, String method, String args) {
        android.webkit.WebView webView = screen.findViewById(R.id.webView);
        wendu.dsbridge.DWebView.Bridge bridge = (wendu.dsbridge.DWebView.Bridge) shadowOf(webView).getJavascriptInterface("_dsbridge");
        // The args are wrapped as the data of a call with callback 0, and the bridge must answer
        // with code 0.
        assertEquals("{\"code\":0}", bridge.call(method, "{\"data\":" + args + ",\"cb\":0}"));
        idle();
    }

    /** The first view of the type (with the text, if given) under the root. */
    protected static <V extends View> V find(View view, Class<V> type, String text) {
        // Checks the view itself before its children, depth first. The text is compared only when
        // given, and it then needs type to be a TextView kind.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        // Null when no view under the root matches.
        return null;
    }
}
