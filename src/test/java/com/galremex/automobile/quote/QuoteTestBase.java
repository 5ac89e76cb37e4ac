/*
 * Helpers for the quote tests: open the quote list from the Home grid, enter a returning
 * customer's plate and reach the customer-details screen, and drive Robolectric's main looper,
 * list layout, result hand-back and option-picker dialogs. openCustomer starts from the
 * QuoteListActivity that openQuotes returns, so tests call them in that order. openCustomer and
 * pick wait through the polling and server stubs of the base class. The static helpers work on any
 * activity and share no state.
 */
package com.galremex.automobile.quote;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galremex.automobile.BackendTestBase;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.quote.QuoteCustomerDetailsActivity;
import com.galremex.automobile.activity.quote.QuoteListActivity;
import com.galremex.automobile.model.M_HomeProject;
import com.galremex.automobile.view.gridpasswordview.GridPasswordView;


import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens the quote module from Home and a returning customer's details from its plate page.
 */
abstract class QuoteTestBase extends BackendTestBase {

    /**
     * The VIN sent back in the get_vin_isExists reply of openCustomer, kept as a constant so
     * subclasses can refer to it by name.
     */
    static final String VIN = "LFV2A21K0A3000001";

    /**
     * Signs in with the 报价 module, then clicks every grid item named 报价, passing a null view and
     * the index as both position and id.
     */
    QuoteListActivity openQuotes() {
        HomeActivity home = signIn("接待", "报价");
        GridView menu = home.findViewById(R.id.gv_project);
        ListAdapter items = menu.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // The cast needs every adapter item to be an M_HomeProject; any other item type throws
            // ClassCastException.
            if ("报价".equals(((M_HomeProject) items.getItem(i)).getName())) menu.performItemClick(null, i, i);
        }
        return follow(QuoteListActivity.class);
    }

    /**
     * From the list's 询价 page to the details of a returning customer whose VIN the server knows;
     * returns once the VIN has brought the car model.
     */
    QuoteCustomerDetailsActivity openCustomer(QuoteListActivity quotes) {
        // Switches the list screen to the page with the plate grid and rtv_next, which are both
        // looked up on this same activity below.
        click(quotes, R.id.ll_right);
        // All replies are set before the plate is entered, so each call that the next tap sets off
        // already has its answer; this reply gives the customer, car and car-kind ids and the last
        // mileage.
        server.answer("scan_result_info", "{\"status\":1,\"userInfo\":{\"userID\":\"C1\",\"userName\":\"赵六\",\"telephone\":\"13800000000\","
                + "\"carID\":\"CAR1\",\"carKindID\":\"CK1\",\"carKindName\":\"轿车\",\"lastDriveMileage\":52000}}");
        server.answer("get_car_identity", "{\"status\":1,\"autoIdentityList\":[{\"AutoIdentityDOID\":\"ID1\",\"AgreementName\":\"普通客户\"}]}");
        server.answer("get_vin_isExists", "{\"status\":1,\"isExists\":1,\"vin\":\"" + VIN + "\"}");
        server.answer("ValidateVin", "{\"status\":1}");
        server.answer("judge_vin_isExists", "{\"status\":1,\"isExists\":0}");
        // isClear 1 with a single model: its autoModelsName is the text that the wait below looks
        // for.
        server.answer("scan_car_info", "{\"status\":1,\"isClear\":1,\"scanCarInfo\":[{\"autoModelsOID\":\"AM1\",\"carSeriesID\":\"S1\","
                + "\"carTypeID\":\"T1\",\"autoModelsName\":\"卡罗拉\",\"carTypeName\":\"1.6L\"}]}");
        GridPasswordView grid = quotes.findViewById(R.id.gpvPlateNumber);
        // Appends one character at a time: a province character, a letter and five digits, seven
        // in all.
        for (String c : new String[]{"京", "A", "1", "2", "3", "4", "5"}) grid.appendPassword(c);
        click(quotes, R.id.rtv_next);
        QuoteCustomerDetailsActivity customer = follow(QuoteCustomerDetailsActivity.class);
        // The model name only arrives after the chain of VIN calls, so this polls until
        // tv_autoModelsName holds the name from the scan_car_info reply.
        until(() -> "卡罗拉".equals(text(customer, R.id.tv_autoModelsName)));
        return customer;
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is not in the screen.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void idle() {
        // Runs every task already queued on the main looper, so posted callbacks finish before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown row of a list at the adapter position (header rows counted). */
    static View row(ListView list, int position) {
        // A ListView only creates row views during measure and layout, so it is given a fixed
        // 1080×4000 box first; the child index is the adapter position minus the first visible
        // one, and the result is null for rows outside the box.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    static void back(Activity parent, Activity child) {
        // Delivering the result of a screen that never called finish would fake a result, so this
        // is asserted first; the child's own starting intent identifies the request.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Waits for an option picker, picks the entry at index and confirms it. */
    void pick(int index) {
        // The dialog may appear from a posted task, so this polls until a showing dialog has a
        // NumberPicker somewhere in its decor tree.
        until(() -> latestDialog() != null && latestDialog().isShowing()
                && all(latestDialog().getWindow().getDecorView()).stream().anyMatch(v -> v instanceof NumberPicker));
        View root = latestDialog().getWindow().getDecorView();
        // Every NumberPicker in the dialog gets the same index.
        for (View v : all(root)) if (v instanceof NumberPicker) ((NumberPicker) v).setValue(index);
        for (View v : all(root)) {
            // contentEquals compares against the CharSequence that getText returns, which may be
            // spanned, so the button labelled 确定 is matched without a toString call.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
        idle();
    }

    /**
     * Depth-first, with the root first and then each child's subtree in order; a view that is not
     * a ViewGroup gives a one-element list.
     */
    private static List<View> all(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) views.addAll(all(((ViewGroup) root).getChildAt(i)));
        }
        return views;
    }
}
