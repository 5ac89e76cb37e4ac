/*
 * Tests the post chooser opened from Home and the store switch on the in-service car screen.
 * openPosts registers the my_post_list answer, opens the chooser and waits until rows arrive or
 * the no-data view shows, so an empty list also returns. row inflates a row straight from the
 * adapter, and text reads a field of it. Picking another post sends set_my_post, closes the
 * chooser and makes Home log in again with the stored credentials; picking the current post or
 * getting a refusal changes nothing. The store switch drives the picker dialog, whose views find
 * and findText locate by walking the dialog's view tree.
 */
package com.galremex.automobile.home;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.PostChooseActivity;
import com.galremex.automobile.activity.representative.InServiceCarActivity;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.util.PreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SwitchOrgAndPostTest extends SignedInScreens {

    /**
     * P1 matches the signed-in user's postID, so row 0 is the current post and row 1 (P2) is the
     * other one.
     */
    private static final String POSTS = "{\"status\":1,\"postList\":["
            + "{\"postID\":\"P1\",\"postName\":\"前台\",\"organizeName\":\"总店\",\"divisionName\":\"一区\"},"
            + "{\"postID\":\"P2\",\"postName\":\"技师\",\"organizeName\":\"分店\",\"divisionName\":\"二区\"}]}";

    private PostChooseActivity openPosts(HomeActivity home, String answer) {
        server.answer("my_post_list", answer);
        // ll_back on Home opens the chooser.
        click(home, R.id.ll_back);
        PostChooseActivity posts = follow(PostChooseActivity.class);
        // Either a filled list or the visible no-data view ends the wait, so the empty answer used
        // later returns as well.
        until(() -> server.last("my_post_list") != null && (((ListView) posts.findViewById(R.id.listView)).getCount() > 0
                || posts.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE));
        return posts;
    }

    private static View row(PostChooseActivity posts, int position) {
        ListView list = posts.findViewById(R.id.listView);
        // A null convertView makes the adapter inflate a new row, so its state and click handler
        // come from the adapter data rather than from what is on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pickingAnotherPostSetsItAndHomeSignsInAgain() {
        HomeActivity home = signIn();
        PostChooseActivity posts = openPosts(home, POSTS);
        // The post list is asked for the signed-in user, U1.
        assertEquals("U1", server.last("my_post_list").get("serviceUserID"));

        View current = row(posts, 0);
        View other = row(posts, 1);
        assertEquals("总店", text(current, R.id.tv_organize));
        assertEquals("前台", text(current, R.id.tv_post));
        assertTrue(((CheckBox) current.findViewById(R.id.rb_check)).isChecked());
        assertEquals("二区", text(other, R.id.tv_department));
        assertFalse(((CheckBox) other.findViewById(R.id.rb_check)).isChecked());

        // Counted first, so exactly one extra login afterwards shows that Home signed in again
        // after the switch.
        int logins = count("Index_Login");
        server.answer("set_my_post", "{\"status\":1}");
        // The new user info is what the re-login reads, so Home's name line can only change
        // through that second login.
        server.answer("service_user_info", "{\"status\":1,\"userInfo\":{\"userID\":\"U1\",\"userName\":\"张三\","
                + "\"postClass\":\"技师\",\"postID\":\"P2\",\"stationName\":\"技师\",\"organizeName\":\"分店\"}}");
        // Tapping the row root selects it; for a non-current post this sends the request.
        other.findViewById(R.id.ll_root).performClick();
        until(posts::isFinishing);
        assertEquals("P2", server.last("set_my_post").get("postID"));
        assertEquals("切换岗位成功", ShadowToast.getTextOfLatestToast());

        // Home joins the user name and the station name with a space.
        until(() -> "张三 技师".equals(((TextView) home.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals(logins + 1, count("Index_Login"));
        // The repeated login reuses the name typed at sign-in.
        assertEquals("zhang", server.last("Index_Login").get("userName"));
        // The technician station in the new user info sets the application-wide station type.
        assertEquals(Constants.STATION_NAME.TECHNICIAN, AppApplication.instance().StationType);
    }

    @Test
    public void theCurrentPostNeedsNoRequestAndARefusalKeepsTheScreen() {
        HomeActivity home = signIn();
        PostChooseActivity posts = openPosts(home, POSTS);

        // The current post finishes the chooser at once, synchronously, without any request.
        row(posts, 0).findViewById(R.id.ll_root).performClick();
        assertTrue(posts.isFinishing());
        assertNull(server.last("set_my_post"));

        posts = openPosts(home, POSTS);
        // A status-0 answer shows its info text as a toast and keeps the chooser open.
        server.answer("set_my_post", "{\"status\":0,\"info\":\"岗位已停用\"}");
        row(posts, 1).findViewById(R.id.ll_root).performClick();
        until(() -> "岗位已停用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(posts.isFinishing());

        // An empty post list shows the no-data view and hides the list.
        posts = openPosts(home, "{\"status\":1,\"postList\":[]}");
        assertEquals(View.VISIBLE, posts.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, posts.findViewById(R.id.listView).getVisibility());
    }

    @Test
    public void switchingTheStoreReloadsTheCarsOfTheChosenStore() throws InterruptedException {
        HomeActivity home = signIn();
        // An empty car list lets the car screen open without rows.
        server.answer("inRepair_car_list", "{\"status\":1,\"userList\":[],\"maxpage\":1}");
        click(home, R.id.ll_car);
        InServiceCarActivity cars = follow(InServiceCarActivity.class);
        TextView store = cars.findViewById(R.id.tv_organizeName);
        assertEquals("总店", store.getText().toString());
        // The stored switched-organisation id starts as the user's organizeOID.
        assertEquals("O1", PreferencesHelper.userManager().getChangedOrgID());

        server.answer("get_user_organizeList", "{\"status\":1,\"organizeList\":["
                + "{\"organizeID\":\"O1\",\"organizeName\":\"总店\"},{\"organizeID\":\"O2\",\"organizeName\":\"分店\"}]}");
        click(cars, R.id.ll_name);
        // The picker appears only after get_user_organizeList is answered, so waiting for the
        // NumberPicker also waits for the list.
        until(() -> latestDialog() != null
                && find(latestDialog().getWindow().getDecorView(), NumberPicker.class) != null);
        // Taken before picking, so a later rise shows that the pick reloaded the cars.
        int loads = count("inRepair_car_list");
        // Row 1 of the organisation list is O2.
        pick(1);
        until(() -> count("inRepair_car_list") > loads);
        settle();
        assertEquals("分店", store.getText().toString());
        assertEquals("O2", PreferencesHelper.userManager().getChangedOrgID());
        // The reload asks for the cars of the newly chosen organisation.
        assertEquals("O2", server.last("inRepair_car_list").get("organizeID"));

        // The list is kept: the second tap asks nothing; the same store reloads nothing.
        int asked = count("get_user_organizeList");
        int reloads = count("inRepair_car_list");
        // Picking row 1 again chooses the store that is already current.
        click(cars, R.id.ll_name);
        pick(1);
        settle();
        assertEquals(asked, count("get_user_organizeList"));
        assertEquals(reloads, count("inRepair_car_list"));
    }

    /** Turns the latest picker's wheel to the given row and confirms. */
    private static void pick(int index) {
        // Uses the first NumberPicker found, depth-first, in the newest dialog, then clicks the
        // view whose text is 确定.
        Dialog dialog = latestDialog();
        View root = dialog.getWindow().getDecorView();
        find(root, NumberPicker.class).setValue(index);
        findText(root, "确定").performClick();
        idle();
    }

    /**
     * Depth-first and the root counts too; returns the first match, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Needs an exact text match on a TextView; returns the first hit depth-first, or null.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
