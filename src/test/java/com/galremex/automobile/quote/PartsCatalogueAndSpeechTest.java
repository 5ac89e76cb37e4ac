/*
 * Robolectric tests that drive the parts catalogue screens, the catalogue API service and the
 * speech input against answers registered on the inherited server, checking toasts, sent requests
 * and which screens start or finish. Every catalogue query is expected to end in the licence
 * refusal, so each step waits for the toast naming the failing call before going on. The catalogue
 * screens all receive the same car, user and identity extras built by catalogue, and the inquiry
 * at the end of the part flow must close the catalogue screens that led to it.
 */
package com.galremex.automobile.quote;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.quote.CheckAccessoriesActivity;
import com.galremex.automobile.activity.quote.InitiateInquiryActivity;
import com.galremex.automobile.activity.quote.PartListActivity;
import com.galremex.automobile.activity.quote.QuoteCustomerDetailsActivity;
import com.galremex.automobile.activity.quote.RelatedPartActivity;
import com.galremex.automobile.activity.quote.SelectedPartListActivity;
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.M_User;
import com.mj.mjspeech.SpeechListener;
import com.mj.mjspeech.SpeechService;
import com.mj.network.Callback.ApiServiceCallback;
import com.mj.network.Common.Bean.RequestSetting;
import com.mj.network.Service.ApiService;
import com.mj.sdk.bean.CarInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 31: the parts catalogue runs up to its licence, which always refuses here; job 32: speech
 * input with a speech cloud that cannot be reached.
 */
public class PartsCatalogueAndSpeechTest extends QuoteTestBase {

    /**
     * Shared tail of every catalogue failure toast; each test prefixes it with the failing call's
     * name, for example "VINQuery failed " or "queryPartsByKey failed ! msg:".
     */
    private static final String REFUSAL = "No valid parts catalogue licence is installed";

    /** The extras the customer details screen hands the catalogue screens after a VIN query. */
    private static Intent catalogue(Class<? extends Activity> screen) {
        // The extra keys must match the ones the screens read; the car carries the shared VIN and
        // the user's plate is the one used elsewhere in these tests.
        CarInfo car = new CarInfo();
        car.setVinCode(VIN);
        M_User user = new M_User();
        user.setPlateNumber("京A-12345");
        user.setAutoModelsName("卡罗拉");
        M_AutoIdentity identity = new M_AutoIdentity();
        identity.setAutoIdentityDOID("ID1");
        identity.setAgreementName("普通客户");
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("INTENT_CAR_INFO", car)
                .putExtra("INTENT_USER_INFO", user)
                .putExtra("INTENT_AUTOIDENTITY", identity);
    }

    @Test
    public void vinQueryFromCustomerDetailsStopsAtTheLicence() {
        QuoteCustomerDetailsActivity customer = openCustomer(openQuotes());
        // With 3 queries remaining the VIN query passes the limit check, reaches the catalogue and
        // fails with the refusal, so no screen is started.
        server.answer("inquiry_MJSDKLimit", "{\"status\":1,\"remaining\":3}");
        click(customer, R.id.rtv_confirm);
        until(() -> ("VINQuery failed " + REFUSAL).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With 0 remaining the screen stops at the limit check and shows the remaining-count toast
        // instead of reaching the catalogue.
        server.answer("inquiry_MJSDKLimit", "{\"status\":1,\"remaining\":0}");
        click(customer, R.id.rtv_confirm);
        until(() -> "当前剩余0次查询次数".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void catalogueScreensShowTheRefusalAndStillLeadToAnInquiry() {
        // Queries remain, so the keyword search below gets as far as the catalogue.
        server.answer("inquiry_MJSDKLimit", "{\"status\":1,\"remaining\":3}");
        CheckAccessoriesActivity check = Robolectric.buildActivity(CheckAccessoriesActivity.class, catalogue(CheckAccessoriesActivity.class)).setup().get();
        EditText key = check.findViewById(R.id.pic_word);
        key.setText("刹车片");
        // Sending the search IME action starts the keyword query, as the keyboard's search key
        // would.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> ("queryPartsByKey failed ! msg:" + REFUSAL).equals(ShadowToast.getTextOfLatestToast()));
        // circling a damaged area asks the same catalogue
        View car = check.findViewById(R.id.draw_drawview);
        // The four events share downTime t and trace a closed square from (10,10) to (300,10),
        // (300,300) and back down to (10,300), 50 ms apart, so the view sees one circling gesture.
        long t = SystemClock.uptimeMillis();
        car.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        car.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 10, 0));
        car.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 300, 300, 0));
        car.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 300, 0));
        until(() -> ("onDrawQueryFailure failed ! msg:" + REFUSAL).equals(ShadowToast.getTextOfLatestToast()));
        // Neither failed catalogue query opened another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a part list as the catalogue hands it over
        Intent parts = catalogue(PartListActivity.class).putExtra("partListResult", "{\"code\":\"0000\",\"partList\":["
                + "{\"partNumber\":\"OE-1\",\"standardPartName\":\"前刹车片\",\"partPrice\":\"320\",\"image\":\"IMG1\",\"partRefOnImage\":\"3\"}]}");
        // The part list arrives as JSON in the intent, with code 0000 and one part, OE-1.
        PartListActivity list = Robolectric.buildActivity(PartListActivity.class, parts).setup().get();
        ListView rows = list.findViewById(R.id.listView);
        // The first row's check button opens the related-parts screen for OE-1, whose own
        // catalogue query then fails.
        row(rows, 0).findViewById(R.id.rtv_check).performClick();
        RelatedPartActivity related = follow(RelatedPartActivity.class);
        assertEquals("OE号: OE-1", text(related, R.id.tv_partNumber));
        until(() -> ("queryRelatedParts failed ! msg:" + REFUSAL).equals(ShadowToast.getTextOfLatestToast()));

        // Adding the row puts OE-1 in the cart; idle lets the cart count update before it is read
        // as 1.
        row(rows, 0).findViewById(R.id.rtv_add).performClick();
        idle();
        assertEquals("1", text(list, R.id.rtv_number));
        click(list, R.id.rtv_shopping);
        SelectedPartListActivity cart = follow(SelectedPartListActivity.class);
        click(cart, R.id.tv_inquiry);
        InitiateInquiryActivity inquiry = follow(InitiateInquiryActivity.class);
        // A quality must be picked first, or the release is refused.
        click(inquiry, R.id.tv_original);
        server.answer("inquiry_inquiryAdd", "{\"status\":1,\"inquiryID\":\"Q9\"}");
        click(inquiry, R.id.rtv_release);
        until(inquiry::isFinishing);
        // The release sends the cart part's OE number, and the inquiry also finishes the part list
        // and the check screen.
        assertTrue(server.last("inquiry_inquiryAdd").get("accessoriesAuto").contains("\"accessoriesOE\":\"OE-1\""));
        assertTrue(list.isFinishing());
        assertTrue(check.isFinishing());
    }

    @Test
    public void catalogueApiCallsGoThroughTheRequestExecutor() {
        List<String> outcome = new ArrayList<>();
        // Records the body on success or the exception's simple class name on failure, so the list
        // holds outcomes in the order the calls complete.
        ApiServiceCallback callback = new ApiServiceCallback() {
            @Override
            public void onSuccess(String responseBody) {
                outcome.add(responseBody);
            }

            @Override
            public void onFail(Exception e) {
                outcome.add(e.getClass().getSimpleName());
            }
        };
        RequestSetting setting = new RequestSetting();
        setting.addParam("vinCode", VIN);
        server.answer("vinQuery", "{\"code\":\"0000\"}");
        new ApiService().vinQuery(setting, callback);
        // The callback arrives asynchronously, so the test waits for the first outcome before
        // reading it.
        until(() -> outcome.size() == 1);
        assertEquals("{\"code\":\"0000\"}", outcome.get(0));
        assertEquals("/service/common/vehicle/vinQuery", server.last("vinQuery").path);
        assertEquals(VIN, server.last("vinQuery").get("vinCode"));

        // the licence login gets no answer: the call fails
        new ApiService().oauthByLisence(new RequestSetting(), callback);
        until(() -> outcome.size() == 2);
        // With no answer registered for the licence login, the failure reaches onFail as a
        // NetworkErrorException.
        assertEquals(NetworkErrorException.class.getSimpleName(), outcome.get(1));
    }

    @Test
    public void speechInputStartsButNoServiceAnswers() {
        // A bare activity hosts a TextView that serves as the microphone button once init binds it
        // to the listener.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        TextView mic = new TextView(screen);
        screen.setContentView(mic);
        List<String> events = new ArrayList<>();
        SpeechService.getInstance(screen).init(mic, new SpeechListener() {
            @Override
            public void speechFinish() {
                events.add("finish");
            }

            @Override
            public void speechStart() {
                events.add("start");
            }

            @Override
            public void speechInitFailure(Exception ex) {
                events.add("init failure");
            }

            @Override
            public void speechRecongnizing(String result) {
                events.add("text " + result);
            }

            @Override
            public void speechRecongnizeEnd() {
                events.add("end");
            }

            // Volume updates are not recorded.
            @Override
            public void onVolumeChanged(int volume, byte[] data) {
            }
        });
        long t = SystemClock.uptimeMillis();
        mic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Pressing down starts a session and shows the prompt toast at once.
        assertEquals("请开始说话…", ShadowToast.getTextOfLatestToast());
        // the speech cloud answers that it cannot be reached, so the session ends without text
        idle();
        mic.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        // Only start is recorded: the unreachable cloud yields no recognized text, no end and no
        // finish for the first session.
        assertEquals("[start]", events.toString());

        // a release while still listening stops 300 ms later, without holding up the screen
        mic.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_DOWN, 5, 5, 0));
        long released = System.nanoTime();
        mic.dispatchTouchEvent(MotionEvent.obtain(t, t + 2100, MotionEvent.ACTION_UP, 5, 5, 0));
        // 300_000_000 ns is 300 ms, so the release returns before the delayed stop would run, and
        // the events still show no finish.
        assertTrue(System.nanoTime() - released < 300_000_000L);
        assertEquals("[start, start]", events.toString());
        // pressing again before then ends that session first
        mic.dispatchTouchEvent(MotionEvent.obtain(t, t + 2200, MotionEvent.ACTION_DOWN, 5, 5, 0));
        mic.dispatchTouchEvent(MotionEvent.obtain(t, t + 2300, MotionEvent.ACTION_UP, 5, 5, 0));
        // The press at t+2200 comes 100 ms after the release, inside the 300 ms wait, so finish
        // for the old session is recorded before the new start.
        assertEquals("[start, start, finish, start]", events.toString());
        // Advancing the main looper clock by 300 ms runs the pending stop of the third session.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("[start, start, finish, start, finish]", events.toString());
    }
}
