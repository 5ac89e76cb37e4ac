/*
 * Shared steps for the reception tests, built on BackendTestBase's signIn, until and latestDialog,
 * with the main looper run by hand after every action. openModule signs in and taps a module on
 * Home's menu, and it sets the shared home field that subclasses read afterwards. started and next
 * consume the app's recorded start requests in order, and pickPhoto uses them to send a gallery
 * result back to the screen that showed the photo sheet. type drives the plate keyboard key by
 * key. texts, untilShown and answered read what a screen shows and wait for the server's answer to
 * arrive there.
 */
package com.galremex.automobile.reception;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.galremex.automobile.BackendTestBase;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.model.M_HomeProject;
import com.galremex.automobile.util.imagePicker.NewImageGridActivity;
import com.galremex.automobile.view.XKeyboardView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the reception tests: opening a module from Home's menu, waiting for the next
 * screen without opening it, and reading what a screen shows.
 */
public abstract class ReceptionTestBase extends BackendTestBase {

    /**
     * Null until openModule has run, so read it only after calling openModule.
     */
    protected HomeActivity home;

    /** Signs in with the post class, allowed repair and beauty, and taps the named module on Home. */
    protected void openModule(String postClass, String name) {
        // Uses the two default modules for homePower and delegates to the three-argument form.
        openModule(postClass, "维修,美容", name);
    }

    /** Signs in with the post class and the modules of homePower and taps the named module. */
    protected void openModule(String postClass, String homePower, String name) {
        home = signIn(postClass, homePower);
        AdapterView<?> menu = home.findViewById(R.id.gv_project);
        // The menu's adapter is set only after sign-in has loaded Home, so the loop must wait for
        // it first. Every item is cast to M_HomeProject.
        until(() -> menu.getAdapter() != null);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (name.equals(((M_HomeProject) menu.getAdapter().getItem(i)).getName())) {
                // Passes no view, and uses the position as the id. Running the looper afterwards
                // lets the click's start request be recorded before the caller looks for it.
                menu.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no menu entry's name equals the requested one.
        fail("no module " + name);
    }

    /** Waits for the app to start the next screen and checks its class, without opening it. */
    protected Intent started(Class<? extends Activity> type) {
        // Consumes the intent, so a second call checks the screen started after this one.
        Intent intent = next();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the app to start the next screen (or ask the system for one) and returns its intent. */
    protected Intent next() {
        // peekNextStartedActivity leaves the intent queued, and getNextStartedActivity then
        // removes it. Each started screen is therefore returned exactly once, in start order.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Answers the photo sheet the app shows with "choose a picture" and returns a picture file
     * from the gallery screen to the screen that asked for it (result code 1004, the image items).
     */
    protected File pickPhoto(Activity host) {
        // The photo sheet must already be showing, or photoSheet fails. The click must make the
        // app start the gallery screen, which started then checks.
        photoSheet().findViewById(R.id.tv_get_photo).performClick();
        idle();
        Intent gallery = started(NewImageGridActivity.class);
        File photo;
        try {
            // The file only needs to exist with a few fixed bytes, because the screen receives its
            // path alone.
            photo = File.createTempFile("photo", ".jpg");
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The gallery intent serves as the request that is being answered, so the host's result
        // handler sees the same request it started.
        shadowOf(host).receiveResult(gallery, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        idle();
        return photo;
    }

    /** The photo sheet showing. */
    protected static Dialog photoSheet() {
        Dialog sheet = latestDialog();
        // A dialog counts as the photo sheet only when it is the latest dialog, is showing, and
        // contains the get-photo entry.
        if (sheet != null && sheet.isShowing() && sheet.findViewById(R.id.tv_get_photo) != null) return sheet;
        throw new AssertionError("no photo sheet showing");
    }

    /** Types the text on the plate keyboard, one key of the keyboard shown at a time. */
    protected static void type(XKeyboardView keyboard, String text) {
        for (int i = 0; i < text.length(); i++) {
            String ch = text.substring(i, i + 1);
            Keyboard.Key found = null;
            for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
                // There is no break, so if several keys carry the same label, the last one wins.
                if (key.label != null && ch.contentEquals(key.label)) found = key;
            }
            if (found == null) fail("the keyboard shown has no key " + ch);
            // What a tap on that key delivers (the view is its own key listener).
            keyboard.onKey(found.codes[0], found.codes);
            idle();
        }
    }

    /** Runs the main looper a little (views lay out and pagers add their pages on it). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a request to the method with the field's value has arrived (requests can overtake each other). */
    protected boolean received(String method, String field, String value) {
        // Every recorded call is scanned, so the answer does not depend on the order in which
        // requests arrived.
        for (backend.BackendServer.Call call : server.calls()) {
            if (call.method.equals(method) && value.equals(call.get(field))) return true;
        }
        return false;
    }

    /**
     * Waits until the screen's request to the method with the field's value has been answered:
     * the loading dialog it showed before the request went out is closed again.
     */
    protected void answered(BaseActivity screen, String method, String field, String value) {
        until(() -> received(method, field, value));
        // Assumes the screen's loadingDialog is non-null. Waiting for the request first keeps the
        // check from passing before the dialog was ever shown.
        until(() -> !screen.loadingDialog.isShowing());
    }

    /** Waits until the view shows all the texts (an answer of the server reaches the screen). */
    protected void untilShown(View view, String... shown) {
        // containsAll ignores order and duplicates, so the view may show the texts anywhere and
        // also show other texts.
        until(() -> texts(view).containsAll(Arrays.asList(shown)));
    }

    /** Every text shown under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Both INVISIBLE and GONE views are skipped, together with everything under them.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            // Empty texts are left out, so blank labels add no entries.
            if (!text.isEmpty()) out.add(text);
        }
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            // Fails with ClassCastException for an AdapterView whose adapter is not a ListAdapter,
            // such as a spinner's.
            ListAdapter adapter = (ListAdapter) list.getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                // Unwrapping drops the header and footer views, because only the wrapped items are
                // visited below.
                adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            }
            if (adapter != null) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    // A fresh row is built for every item, with no recycled view. Rows that are
                    // off-screen or not yet laid out are still counted.
                    collect(adapter.getView(i, null, (ViewGroup) view), out);
                }
            }
            // Returning here keeps the walk from visiting the AdapterView's laid-out children,
            // which would otherwise count those rows twice.
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
