/*
 * Drives the app's screens under Robolectric for module tests. signInWith scripts the server's
 * answers for the launch and login requests, then walks LaunchActivity → LoginActivity →
 * HomeActivity, and openModule taps a tile in Home's grid. The other helpers act on whatever the
 * app shows next: started checks the next started intent, open builds that screen, pick and choose
 * drive NumberPicker dialogs, and page, fragment and tapRow reach into fragments and lists. Most
 * steps end in idle(), which runs the main looper's queued work so the next assertion sees its
 * effect.
 */
package com.galremex.automobile.appoint;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_HomeProject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps shared by the appointment and wash tests: signing in the app's way as a receptionist of
 * store O1, opening a module from Home's menu, following started screens, picking in a picker.
 */
public abstract class ModuleTestBase extends BackendTestBase {

    /** The signed-in user: 张三, 接待 of 总店 (O1), 一区. */
    protected static final String USER = "{\"userID\":\"U1\",\"userName\":\"张三\",\"postClass\":\"接待\","
            + "\"organizeOID\":\"O1\",\"organizeName\":\"总店\",\"divisionName\":\"一区\"}";

    /** Launcher → login → Home as USER whose home power names the given modules. */
    protected HomeActivity signInWith(String homePower) {
        // All six answers are registered before LaunchActivity is built, because building it
        // starts the chain of requests that these answer.
        server.answer("get_bandInfo_byPhoneID", "{\"status\":1,\"interfaceUrl\":\"{{server}}/ui/\",\"imageUrl\":\"{{server}}\"}");
        server.answer("Index_Login", "{\"status\":1,\"userInfo\":{\"userID\":\"U1\"}}");
        server.answer("service_user_info", "{\"status\":1,\"userInfo\":" + USER + "}");
        server.answer("complete_member_message", "{\"status\":1}");
        // homePower is spliced into the JSON unescaped, so module names passed in must not contain
        // quotes or backslashes.
        server.answer("home_power", "{\"status\":1,\"homePower\":\"" + homePower + "\"}");
        server.answer("homePage_service_count", "{\"status\":1}");
        Robolectric.buildActivity(LaunchActivity.class).setup();
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_name)).setText("zhang");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("secret");
        click(login, R.id.tv_login);
        HomeActivity home = follow(HomeActivity.class);
        // Waiting for the home_power request and then idling lets its answer be handled before the
        // caller continues.
        until(() -> server.last("home_power") != null);
        idle();
        return home;
    }

    /** How many requests the app sent to the given method. */
    protected long calls(String method) {
        // Counts over every recorded request: a method sent twice gives 2, and one never sent
        // gives 0.
        return server.calls().stream().filter(call -> call.method.equals(method)).count();
    }

    /** The car model the model picker hands back to the screens that wait for it. */
    protected static void chooseCarModel(android.app.Activity screen) {
        // Tests can assert on AM9, S9, T9 and the two names set here to see that the receiving
        // screen took this car.
        M_Car car = new M_Car();
        car.setAutoModelsOID("AM9");
        car.setCarSeriesID("S9");
        car.setCarTypeID("T9");
        car.setAutoModelsName("丰田 卡罗拉");
        car.setCarTypeName("1.2T");
        // A broadcast reaches only receivers registered when it is sent, so the waiting screen
        // must already have been created.
        Intent chosen = new Intent("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS");
        chosen.putExtra("car", car);
        screen.sendBroadcast(chosen);
        // The broadcast is delivered on the main looper, so idle() is what makes the receiver run
        // before this method returns.
        idle();
    }

    /** Taps the named module in Home's menu. */
    protected void openModule(HomeActivity home, String name) {
        AdapterView<?> menu = home.findViewById(R.id.gv_project);
        // Waits for the adapter because the grid may have none yet when Home has just opened.
        until(() -> menu.getAdapter() != null);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Matches on the M_HomeProject's name, so the first tile with that exact name wins;
            // its position i serves as both position and id of the click.
            if (name.equals(((M_HomeProject) menu.getAdapter().getItem(i)).getName())) {
                menu.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        // Reached only when no tile has the name, e.g. when the homePower given to signInWith did
        // not name it.
        fail("no module " + name);
    }

    /** Waits for the app to start the next screen and checks its class, without opening it. */
    protected Intent started(Class<? extends Activity> type) {
        // peekNextStartedActivity leaves the intent queued and getNextStartedActivity removes it,
        // so each call consumes exactly one started intent, in start order.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Compares class names, so a start of a different screen fails here; the started screen
        // itself is never created.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens a screen with the given intent. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass overwrites whatever component the intent had, so an intent returned by started
        // can be passed straight in.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        // setup() takes the activity through create, start and resume, so whatever its start-up
        // sends has been sent when open returns.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return screen;
    }

    protected static void idle() {
        // Runs every task already due on the main looper, such as posted UI updates and delivered
        // broadcasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity screen, int id) {
        // Throws ClassCastException when the view is not a TextView and NullPointerException when
        // no view has the id.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        // Idles so that work posted by text watchers on the field has run before the caller checks
        // the screen.
        idle();
    }

    /** The page fragment of a pager among the given fragments, by its "page_position" argument. */
    protected static <T extends Fragment> T page(List<Fragment> fragments, Class<T> type, int position) {
        for (Fragment f : fragments) {
            // A pager can hold several fragments of one class, and page_position tells them apart;
            // fragments without arguments are skipped instead of failing on getInt.
            if (type.isInstance(f) && f.getArguments() != null && f.getArguments().getInt("page_position") == position) {
                return type.cast(f);
            }
        }
        // fail throws, so this return only satisfies the compiler.
        fail("no page " + position);
        return null;
    }

    protected static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the class in manager order; a second one of the same
            // class is never reached.
            if (type.isInstance(f)) return type.cast(f);
        }
        fail("no " + type.getSimpleName());
        return null;
    }

    /** Taps the row of a list that has one header row before the data (SmoothListView). */
    protected static void tapRow(View list, int row) {
        AdapterView<?> adapterView = (AdapterView<?>) list;
        // Position row + 1 skips the header row, so row 0 is the first data row at adapter
        // position 1.
        adapterView.performItemClick(null, row + 1, row + 1);
        idle();
    }

    /** Picks the item at index in the picker dialog shown last, and confirms it. */
    protected static void pick(int index) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from newest to oldest, so the latest picker still showing is used; dismissed
        // dialogs stay in the shown list and are skipped by the isShowing check.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View root = dialogs.get(i).getWindow().getDecorView();
            NumberPicker wheel = find(root, NumberPicker.class, null);
            if (wheel != null && dialogs.get(i).isShowing()) {
                wheel.setValue(index);
                // Confirms through the first TextView whose text is 确定; a picker dialog without
                // one throws NullPointerException here.
                find(root, TextView.class, "确定").performClick();
                idle();
                return;
            }
        }
        fail("no picker shown");
    }

    /**
     * Picks the item at index in the picker that the field opens, once the list the screen loads
     * on opening has arrived (until then the picker is empty and picking changes nothing).
     */
    protected void choose(Activity screen, int id, int index) {
        // before is read once, so the item picked must differ from what the field showed before;
        // otherwise the condition never becomes true.
        String before = text(screen, id);
        until(() -> {
            // Each attempt opens the picker again and picks; while the screen's list is still
            // loading the field stays unchanged, the condition is false, and both steps are
            // repeated.
            click(screen, id);
            pick(index);
            return !before.equals(text(screen, id));
        });
    }

    /** Whether a picker dialog is showing now. */
    protected static boolean pickerShown() {
        // Dismissed dialogs stay in getShownDialogs, hence isShowing; a dialog counts only if its
        // view tree holds a NumberPicker.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), NumberPicker.class, null) != null) return true;
        }
        return false;
    }

    /** Taps the view with the given id in the dialog shown last (a yes/no or reason dialog). */
    protected static void tapInDialog(int id) {
        // A dialog without a view of this id throws NullPointerException instead of tapping
        // nothing.
        latestDialog().findViewById(id).performClick();
        idle();
    }

    private static <V extends View> V find(View view, Class<V> type, String text) {
        // Depth-first, checking the view before its children and returning the first match in
        // child order; a non-null text is compared through a TextView cast, so type must then be
        // TextView or a subclass.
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
        return null;
    }
}
