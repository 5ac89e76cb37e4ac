/*
 * Tests the web screens: the report page opened from Home, the address list opened from Mine, the
 * about page opened from Settings and the work calendar. Each test reaches a page through
 * SignedInScreens, then stands in for the page script by calling native methods through
 * callFromPage, or drives the web view's client objects directly through Robolectric's shadow.
 * Outcomes are read from started intents, broadcasts (sent), results and the shadow's load
 * history. sent scans every broadcast since the test began, because this class never clears the
 * list.
 */
package com.galremex.automobile.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.WorkCalendarActivity;
import com.galremex.automobile.activity.mine.MineActivity;
import com.galremex.automobile.activity.mine.SetActivity;
import com.galremex.automobile.activity.representative.RepairRecordActivity;
import com.galremex.automobile.activity.sell.BackOrderActivity;
import com.galremex.automobile.activity.wash.PaySourceActivity;
import com.galremex.automobile.app.WebViewActivity;
import com.galremex.automobile.model.M_Person;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebPagesTest extends SignedInScreens {

    /**
     * Every web screen tested here keeps its web view under the same id.
     */
    private static WebView web(Activity screen) {
        return screen.findViewById(R.id.webView);
    }

    /**
     * True if any broadcast so far had the action, including ones sent earlier in the same test.
     */
    private static boolean sent(String action) {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) return true;
        }
        return false;
    }

    @Test
    public void reportMenuLoadsWithTheServerAddressesAndItsPageOpensNativeScreens() {
        H5Activity report = openReport(signIn());
        WebView web = web(report);
        // The report page URL carries the user id plus url and imgUrl, which are the interface and
        // image addresses from the get_bandInfo_byPhoneID answer.
        assertEquals(server.url() + "/erp/merchant/businessReport/page/report_menu.html?serviceUserID=U1"
                + "&url=" + server.url() + "/ui/&imgUrl=" + server.url(), shadowOf(web).getLastLoadedUrl());
        // The cache is cleared and loads skip it, so each visit fetches the page again.
        assertTrue(shadowOf(web).wasClearCacheCalled());
        assertEquals(WebSettings.LOAD_NO_CACHE, web.getSettings().getCacheMode());

        // Drops the report screen's own intent, so the next started(...) sees the screen this
        // bridge call opens.
        forgetStarted();
        callFromPage(report, "lookRepairRecordsFromJs", "{\"repairID\":\"RP1\"}");
        // Each look-up bridge method opens its own native screen with the id from the page.
        assertEquals("RP1", started(RepairRecordActivity.class).getStringExtra(RepairRecordActivity.INTENT_REPAIR_ID));
        callFromPage(report, "lookPaySourceFromJs", "{\"billID\":\"B1\"}");
        assertEquals("B1", started(PaySourceActivity.class).getStringExtra(PaySourceActivity.INTENT_BILL_ID));
        callFromPage(report, "callFromJs", "{\"telephone\":\"13700000000\"}");
        // Dial and SMS intents are identified by action and data only, not by a class.
        Intent dial = nextStartedIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13700000000"), dial.getData());
        callFromPage(report, "shortMsgFromJs", "{\"telephone\":\"13700000000\"}");
        assertEquals(Uri.parse("smsto:13700000000"), nextStartedIntent().getData());

        // A sale return confirmed on its screen reloads the page.
        callFromPage(report, "showSaleBackOrderDialogFromJs", "{\"saleID\":\"S1\",\"isProduct\":1}");
        Intent back = started(BackOrderActivity.class);
        assertEquals("S1", back.getStringExtra(BackOrderActivity.INTENT_SALEID));
        // isProduct travels as an int; 0 is the default when it is missing.
        assertEquals(1, back.getIntExtra(BackOrderActivity.INTENT_IS_PRODUCT, 0));
        // A RESULT_OK coming back from the sale-return screen makes the page reload exactly once.
        shadowOf(report).receiveResult(back, Activity.RESULT_OK, new Intent());
        assertEquals(1, shadowOf(web).getReloadInvocations());

        callFromPage(report, "specialApplySuccess", "{}");
        assertTrue(sent("BROADCAST_SPECIAL_APPLY_SUCCESS"));

        // A report page turns the screen; a tel: link dials instead of loading.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "/erp/merchant/repairBandReport.html");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, report.getRequestedOrientation());
        assertEquals(server.url() + "/erp/merchant/repairBandReport.html", shadowOf(web).getLastLoadedUrl());
        // The page can turn the screen back to portrait.
        callFromPage(report, "screenPortrait", "{}");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, report.getRequestedOrientation());
        forgetStarted();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel://13700000000");
        assertEquals(Uri.parse("tel:13700000000"), nextStartedIntent().getData());
    }

    @Test
    public void backOrThePageClosesTheScreen() {
        // Under Robolectric the web view keeps no page history, so back always leaves.
        H5Activity report = openReport(signIn());
        // Without history the back press finishes the screen.
        report.onBackPressed();
        assertTrue(report.isFinishing());

        H5Activity other = openReport(signIn());
        // The page can also close its own screen through the bridge.
        callFromPage(other, "closePageFromJs", "{}");
        assertTrue(other.isFinishing());
    }

    /**
     * The address list is reached from Mine; the optional extra is added to the intent the app
     * built before the screen opens, for example the group id used by the group-chat test.
     */
    private H5Activity addressPage(String extraName, String extraValue) {
        MineActivity mine = openMine(signIn());
        Intent intent = started(H5Activity.class, mine, R.id.rl_addresslist);
        if (extraName != null) intent.putExtra(extraName, extraValue);
        return open(H5Activity.class, intent);
    }

    /**
     * Escaped twice because the page sends the person as JSON text inside a JSON string field.
     */
    private static final String LI = "{\\\"serviceUserID\\\":\\\"S2\\\",\\\"serviceUserName\\\":\\\"李四\\\","
            + "\\\"telephone\\\":\\\"13700000000\\\",\\\"postClass\\\":\\\"技师\\\"}";

    @Test
    public void personPickersHandThePersonChosenOnThePageBack() {
        H5Activity page = addressPage(null, null);
        // A JSON array of persons goes back as personList, and the page finishes with RESULT_OK.
        callFromPage(page, "getDispatchPersonsFromJs", "{\"dispatchPersons\":\"[" + LI + "]\"}");
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        List<?> people = (List<?>) shadowOf(page).getResultIntent().getSerializableExtra("personList");
        assertEquals("李四", ((M_Person) people.get(0)).getServiceUserName());
        assertTrue(page.isFinishing());

        // Each pair is a bridge method and the key it uses both in the page arguments and in the
        // result extra.
        String[][] pickers = {{"getPickPersonFromJs", "pickPerson"},
                {"getRepresentativePersonFromJs", "representativePerson"},
                {"getIntroducePersonFromJs", "introducePerson"}};
        for (String[] picker : pickers) {
            H5Activity pick = addressPage(null, null);
            // Each picker gets a fresh page, because the previous one has already finished.
            callFromPage(pick, picker[0], "{\"" + picker[1] + "\":\"" + LI + "\"}");
            M_Person person = (M_Person) shadowOf(pick).getResultIntent().getSerializableExtra(picker[1]);
            assertEquals("S2", person.getServiceUserID());
            assertTrue(pick.isFinishing());
        }
    }

    @Test
    public void peopleChosenForAGroupChatJoinIt() {
        H5Activity page = addressPage("INTENT_GROUP_ID", "G1");
        // A Status of 0 shows its Message as a toast and leaves the page open.
        server.answer("AddGroupUsers", "{\"Status\":0,\"Message\":\"群已解散\"}");
        callFromPage(page, "getIMPersonsFromJs", "{\"imPersons\":\"[" + LI + "]\"}");
        until(() -> "群已解散".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertTrue(server.last("AddGroupUsers").json.contains("\"GroupId\":\"G1\""));
        // The person's telephone is sent as the member account, together with the group id from
        // the extra.
        assertTrue(server.last("AddGroupUsers").json.contains("\"Member_Account\":\"13700000000\""));

        // Status 100 counts as success here: the page finishes, toasts and broadcasts.
        server.answer("AddGroupUsers", "{\"Status\":100}");
        callFromPage(page, "getIMPersonsFromJs", "{\"imPersons\":\"[" + LI + "]\"}");
        until(page::isFinishing);
        assertEquals("加人成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("BROADCAST_IM_ADD_PERSON_SUCCESS"));
    }

    @Test
    public void webPageShowsItsProgressAndNeedsTheNetwork() {
        SetActivity settings = openSettings(signIn());
        Intent about = started(WebViewActivity.class, settings, R.id.ll_about);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the about page only shows a toast and loads nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        WebViewActivity offline = open(WebViewActivity.class, about);
        assertEquals("网络连接失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(web(offline)).getLastLoadedUrl());

        // The H5 pages' web view lays a progress bar over the page until it has loaded.
        H5Activity report = openReport(signIn());
        WebView web = web(report);
        // The progress bar is a child view of the web view; the scan keeps the last ProgressBar
        // child it finds.
        ProgressBar bar = null;
        for (int i = 0; i < ((ViewGroup) web).getChildCount(); i++) {
            if (((ViewGroup) web).getChildAt(i) instanceof ProgressBar) bar = (ProgressBar) ((ViewGroup) web).getChildAt(i);
        }
        // Below 100 the bar shows the progress value; at 100 it is hidden.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void workCalendarOpensOnTheDayAndSendsThePickedDayBack() {
        HomeActivity home = signIn();
        // Consumes the order list's start; the calendar is then opened by hand the way that list
        // would open it, with a date extra.
        started(com.galremex.automobile.activity.order.AllOnlineOrderActivity.class, home, R.id.ll_order);
        // As the order list opens it: on the day in its title.
        Intent intent = new Intent(home, WorkCalendarActivity.class).putExtra(WorkCalendarActivity.INTENT_DATE, "2024-05-01");
        WorkCalendarActivity calendar = open(WorkCalendarActivity.class, intent);
        assertEquals("工作日历", ((TextView) calendar.findViewById(R.id.lh_tv_title)).getText().toString());
        // The calendar hides its head area and shows its own title.
        assertEquals(View.GONE, calendar.findViewById(R.id.ll_head).getVisibility());
        // The calendar URL adds the organisation, type=1 and the date from INTENT_DATE ahead of
        // the shared url and imgUrl parameters.
        assertEquals(server.url() + "/erp/merchant/calendar.html?serviceUserID=U1&organizeID=O1&type=1&date=2024-05-01"
                + "&url=" + server.url() + "/ui/&imgUrl=" + server.url(), shadowOf(web(calendar)).getLastLoadedUrl());

        // A date-change broadcast reloads the page with the new date.
        calendar.sendBroadcast(new Intent("BROADCAST_CHANGE_CALENDAR_DATE").putExtra("date", "2024-06-01"));
        idle();
        assertTrue(shadowOf(web(calendar)).getLastLoadedUrl().contains("&date=2024-06-01&"));

        // The picked day goes out as a broadcast and the calendar finishes.
        callFromPage(calendar, "lookDetailFromJs", "{\"date\":\"2024-06-08\"}");
        Intent picked = null;
        // The loop keeps the last matching broadcast, in case several were sent.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("BROADCAST_ORDER_CALENDAR_LOOK_DETAIL".equals(sent.getAction())) picked = sent;
        }
        assertEquals("2024-06-08", picked.getStringExtra("date"));
        assertTrue(calendar.isFinishing());
    }
}
