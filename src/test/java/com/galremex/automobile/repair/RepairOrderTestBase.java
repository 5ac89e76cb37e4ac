/*
 * Drives the app under Robolectric the way a user would. Each helper queues canned JSON answers on
 * the inherited server, by request name, before the tap that makes the screen send that request.
 * It then waits until the screen shows the answered data. The openers chain: openPreProjectAdd
 * builds on openOrder, which starts with signInAtShop. Intents going to and from screens pass
 * through parcelled, page calls go through the WebView's "_dsbridge" object by reflection, and
 * after each simulated input the main looper is idled so posted work runs before the next check.
 */
package com.galremex.automobile.repair;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galremex.automobile.BackendTestBase;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.representative.CustomerDetailMyCustomerActivity;
import com.galremex.automobile.activity.representative.InServiceCarActivity;
import com.galremex.automobile.activity.representative.OriginalConditionInputActivity;
import com.galremex.automobile.activity.representative.PreProjectAddActivity;
import com.galremex.automobile.util.PreferencesHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the repair-order tests: the order the server stand-in knows, the way to its
 * detail screen from Home, and small helpers for dialogs and lists.
 */
public abstract class RepairOrderTestBase extends BackendTestBase {

    /** The oil suggestion for the car's VIN. */
    protected static final String OIL = "{\"Result\":\"Success\",\"OilInfo\":{\"oilAttr\":[{\"desc\":\"规格\",\"spec\":\"5W-30\"},"
            + "{\"desc\":\"级别\",\"grade\":\"SN\"},{\"fillAmoutReal\":\"4.5\"}]}}";

    /** An order without projects or products yet. */
    protected static final String NO_PROJECTS = "{\"status\":1,\"appointProject\":{\"projectList\":[],\"productList\":[],"
            + "\"onlineProjectList\":[],\"onlineProductList\":[]},\"inquiryList\":[]}";

    /** One order in the state given, as admission_user_appoint_info answers it. */
    protected static String appointInfo(int state) {
        // The state is joined in unquoted, so it arrives as a JSON number: appointInfo(3) yields
        // "state":3. The IDs AP1 and K1 set here are the values openPreProjectAdd later expects in
        // the appoint_vehicle_save request.
        return "{\"status\":1,\"appointInfo\":{\"appointID\":\"AP1\",\"carID\":\"C1\",\"userName\":\"李四\","
                + "\"telephone\":\"13800000000\",\"plateNumber\":\"粤A12345\",\"nowMileage\":\"12000\","
                + "\"AgreementName\":\"普通客户\",\"AutoIdentityDOID\":\"ID1\",\"carKindID\":\"K1\",\"carKindName\":\"轿车\","
                + "\"autoModelsOID\":\"M1\",\"carSeriesID\":\"S1\",\"carTypeID\":\"T1\",\"vin\":\"LVIN0000000000001\","
                + "\"state\":" + state + ",\"editPower\":\"1\",\"orderAmount\":300}}";
    }

    /** Signs in as a receptionist of shop O1 with the repair and beauty modules. */
    protected HomeActivity signInAtShop() {
        HomeActivity home = signIn("接待", "维修,美容");
        // Fails at once if the signed-in user's organisation is not O1, instead of failing later
        // on order data.
        assertEquals("O1", PreferencesHelper.userManager().getUserInfo().getOrganizeOID());
        return home;
    }

    /**
     * Home → 在修车辆 → the order AP1 (a repair order in the given state) on its detail screen.
     */
    protected CustomerDetailMyCustomerActivity openOrder(int state) {
        return openOrder(appointInfo(state));
    }

    /** Home → 在修车辆 → the order as admission_user_appoint_info answers it. */
    protected CustomerDetailMyCustomerActivity openOrder(String info) {
        HomeActivity home = signInAtShop();
        // All four answers are queued before the tap on ll_car, since the list and detail screens
        // request them while they open. One row keeps the row-count wait below exact.
        server.answer("inRepair_car_list", "{\"status\":1,\"maxpage\":1,\"userList\":[{\"appointID\":\"AP1\","
                + "\"userName\":\"李四\",\"plateNumber\":\"粤A12345\",\"projectName\":\"维修\",\"billDate\":\"2024/05/01 09:30\"}]}");
        server.answer("admission_user_appoint_info", info);
        server.answer("appointment_activityType_list", "{\"status\":1,\"activityTypeList\":[]}");
        server.answer("get_car_identity", "{\"status\":1,\"autoIdentityList\":[{\"AutoIdentityDOID\":\"ID1\",\"AgreementName\":\"普通客户\"}]}");
        click(home, R.id.ll_car);
        InServiceCarActivity cars = follow(InServiceCarActivity.class);
        until(() -> rows(cars, R.id.smoothListView) == 1);
        // Passes position 1, not 0, so that it lands on the first data row after the header.
        clickRow(cars, R.id.smoothListView, 1);
        CustomerDetailMyCustomerActivity order = follow(CustomerDetailMyCustomerActivity.class);
        // The user name appears only once the admission_user_appoint_info answer has been shown,
        // so the returned screen is loaded.
        until(() -> "李四".equals(text(order, R.id.tv_userName)));
        return order;
    }

    /** The order's detail → 原始车况录入 → 预检录入 (no projects yet). */
    protected PreProjectAddActivity openPreProjectAdd() {
        return openPreProjectAdd(NO_PROJECTS, 0);
    }

    /** The same, with the order's projects and its number of products waiting to be chosen. */
    protected PreProjectAddActivity openPreProjectAdd(String projects, int waitingProducts) {
        // Always opens the order in state 0.
        CustomerDetailMyCustomerActivity order = openOrder(0);
        server.answer("check_projectState_info", "{\"status\":1,\"projectState\":0,\"projectExists\":0}");
        server.answer("appoint_vehicle_info", "{\"status\":1,\"vehicleInfo\":{\"note\":\"左前门有划痕\",\"customerNote\":\"\"}}");
        click(order, R.id.rtv_originalConditionInput);
        OriginalConditionInputActivity condition = follow(OriginalConditionInputActivity.class);
        // The note comes from the appoint_vehicle_info answer, so this wait proves the condition
        // screen has loaded it.
        until(() -> "左前门有划痕".equals(text(condition, R.id.et_note)));

        // These five answers serve the requests that follow the tap on rl_pre_project: a save,
        // then the loads of the project screen.
        server.answer("get_carModel_isExists", "{\"status\":1,\"isExists\":1}");
        server.answer("appoint_vehicle_save", "{\"status\":1}");
        server.answer("appoint_project_list", projects);
        server.answer("get_choose_productNum", "{\"status\":1,\"productNum\":" + waitingProducts + "}");
        server.answer("fnSvr_GetOilInfo", OIL);
        click(condition, R.id.rl_pre_project);
        PreProjectAddActivity add = follow(PreProjectAddActivity.class);
        // The save must carry the order's AP1 and K1 from appointInfo, so a change to which fields
        // the save sends shows up here.
        assertEquals("AP1", server.last("appoint_vehicle_save").get("appointID"));
        assertEquals("K1", server.last("appoint_vehicle_save").get("carKindID"));
        // Returns only once the product count has been requested, so callers start after the
        // screen's first loads have been sent.
        until(() -> server.last("get_choose_productNum") != null);
        return add;
    }

    /**
     * The web page of a screen calls the app through its bridge (DWebView's "_dsbridge"), as the
     * page's dsBridge.call(method, data) does.
     */
    protected static void callPage(Activity screen, String method, String dataJson) {
        // Takes the first WebView in a depth-first walk of the window, so a screen with several
        // pages is always reached through its first one.
        WebView page = find(screen.getWindow().getDecorView(), WebView.class, null);
        Object bridge = shadowOf(page).getJavascriptInterface("_dsbridge");
        try {
            // The second argument is wrapped as {"data":…,"cb":0}. Any failure, including an
            // exception thrown by the app's handler, becomes an AssertionError so the test fails.
            bridge.getClass().getMethod("call", String.class, String.class).invoke(bridge, method,
                    "{\"data\":" + dataJson + ",\"cb\":0}");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Runs whatever the handler posted to the main thread before the caller checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    protected static void returnResult(Activity caller, Intent started, Activity finished) {
        // A screen that has not been finished has no result to return yet, so this is checked
        // first.
        assertTrue(finished.isFinishing());
        Intent result = shadowOf(finished).getResultIntent();
        // A missing result intent stays null. Otherwise the caller gets a parcelled copy with the
        // finished screen's own result code.
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), result == null ? null : parcelled(result));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The customer signs on the signature page of the screen: the page hands the drawing to the
     * app through its bridge, as getSignBase64FromJs.
     */
    protected static void sign(Activity screen) {
        // Both storage permissions are granted before the bridge call, so any permission check
        // made during it finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The payload is a data URL with the image/png prefix, in the signBase64 field the page
        // sends.
        callPage(screen, "getSignBase64FromJs", "{\"signBase64\":\"data:image/png;base64,"
                + "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAC0lEQVR4nGNgQAYAAA4AAamRc7EAAAAASUVORK5CYII=\"}");
    }

    /** Text shown by a view of the screen. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Text shown by a view of a dialog. */
    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events; text watchers on the field still run, since
     * setText notifies them.
     */
    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The number of data rows a list shows (headers and footers left out). */
    protected static int rows(Activity screen, int listId) {
        ListView list = screen.findViewById(listId);
        // A list with no adapter yet counts 0 rows. With one header, one data row and one footer,
        // getCount() is 3 and the result is 3 − 1 − 1 = 1.
        return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Taps a row of a list whose first position is a header (SmoothListView). */
    protected static void clickRow(Activity screen, int listId, int position) {
        ListView list = screen.findViewById(listId);
        // No row view is passed and the id equals the position, so listeners must not rely on
        // either.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view a list shows at an adapter position (as the list would lay it out). */
    protected static View row(View list, int position) {
        ListView listView = (ListView) list;
        // Builds a fresh row (no view to reuse), not the one on screen, so changes to it never
        // reach the displayed list.
        return listView.getAdapter().getView(position, null, listView);
    }

    /** Waits for the app to show a dialog holding the given view, and returns that dialog. */
    protected Dialog dialog(int viewId) {
        // latestDialog() is read again on every poll, because a newer dialog may replace the one
        // seen before.
        until(() -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(viewId) != null);
        return latestDialog();
    }

    /** Waits for a yes/no dialog and presses its yes button. */
    protected void yes() {
        // The wait and the lookup use the same id, so the button found is always one in the dialog
        // waited for.
        dialog(R.id.tv_yes).findViewById(R.id.tv_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the option picker, picks its given line and submits it. */
    protected void pick(int index) {
        until(() -> latestDialog() != null && latestDialog().isShowing()
                && find(latestDialog().getWindow().getDecorView(), NumberPicker.class, null) != null);
        View root = latestDialog().getWindow().getDecorView();
        NumberPicker wheel = find(root, NumberPicker.class, null);
        // The index is the wheel value itself; no bounds are checked here.
        wheel.setValue(index);
        // The confirm button is found by its text 确定, so a relabelled button makes this a
        // NullPointerException.
        find(root, TextView.class, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View view, Class<T> type, String text) {
        // When text is given the match is cast to TextView, so text may only be used with TextView
        // types. The walk is depth-first, parent before children; the first match wins, and null
        // means none.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The intent of the next screen the app starts (checked for its class), without opening it. */
    protected Intent next(Class<? extends Activity> type) {
        // Peeking waits without consuming. The get below then removes the intent, so the next call
        // sees the activity started after it.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Compares class names only; extras and flags are left to the caller.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A copy of the intent as another screen receives it (its extras go through a Parcel). */
    protected static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // The read must start from the beginning of what was just written, so the position is
            // reset. The finally recycles the parcel even when reading fails.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Opens a screen the caller started for a result (so it knows its calling activity). */
    protected static <T extends Activity> T openForResult(Class<T> type, Intent intent, Activity caller) {
        ActivityController<T> controller = Robolectric.buildActivity(type, parcelled(intent));
        // The calling activity is set before setup, so the screen already sees its caller while it
        // is created.
        shadowOf(controller.get()).setCallingActivity(caller.getComponentName());
        return controller.setup().get();
    }

    /** Opens the screen of an intent the app started. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Unlike openForResult, no calling activity is set, so the opened screen has none.
        return Robolectric.buildActivity(type, parcelled(intent)).setup().get();
    }
}
