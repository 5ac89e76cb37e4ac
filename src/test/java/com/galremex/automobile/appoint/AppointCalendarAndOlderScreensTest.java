/*
 * Each test signs in with only the appointment module and scripts the list answers a screen loads.
 * It then opens the screen and walks its checks in order, reading the toast that each missing
 * field produces. Finally it books and reads the fields of the request the server recorded.
 */
package com.galremex.automobile.appoint;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.appoint.AppointCalendarActivity;
import com.galremex.automobile.activity.appoint.AppointDetailFirstActivity;
import com.galremex.automobile.activity.appoint.AppointDetailNotFirstActivity;
import com.galremex.automobile.activity.appoint.AppointMainActivity;
import com.galremex.automobile.activity.representative.ViewCustomerActivity;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.fragment.appoint.AppointFragment;
import com.galremex.automobile.fragment.appoint.AppointInnerFragment;
import com.galremex.automobile.model.M_User;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The appointment calendar, and the older first-visit and returning booking screens. Nothing in
 * the app starts AppointCalendarActivity, AppointDetailFirstActivity or
 * AppointDetailNotFirstActivity, so these tests open them with the extras they read.
 */
public class AppointCalendarAndOlderScreensTest extends ModuleTestBase {

    /**
     * An appointment list answer with no rows, so list screens show their empty state.
     */
    private static final String EMPTY = "{\"status\":1,\"appointmentList\":[]}";

    /**
     * One store, one business and one car kind, so picking index 0 later yields CP1, B1 and K1;
     * these are set before a booking screen opens.
     */
    private void answerLists() {
        server.answer("appointment_compony_list", "{\"status\":1,\"componyList\":[{\"componyID\":\"CP1\",\"componyName\":\"总店\"}]}");
        server.answer("appointment_business_list", "{\"status\":1,\"businessList\":[{\"businessID\":\"B1\",\"businessName\":\"保养\"}]}");
        server.answer("appointment_activity_list", "{\"status\":1,\"activityList\":[]}");
        server.answer("user_car_kind", "{\"status\":1,\"carKindList\":[{\"carKindID\":\"K1\",\"carKindName\":\"轿车\"}]}");
    }

    @Test
    public void aCalendarDayListsThatDaysAppointmentsInTheModuleAndInTheCalendarScreen() {
        // Answered before signing in, so the module's first list load already finds an answer.
        server.answer("appointment_record_list", EMPTY);
        HomeActivity home = signInWith("预约");
        openModule(home, "预约");
        AppointMainActivity main = follow(AppointMainActivity.class);
        AppointFragment appoint = fragment(main, AppointFragment.class);
        appoint.getView().findViewById(R.id.tv_title).performClick();
        idle();
        ((ListView) latestDialog().findViewById(R.id.listView)).performItemClick(null, 1, 1);
        until(() -> server.last("appointment_record_list") != null);
        assertEquals("", server.last("appointment_record_list").get("day"));

        // A day picked on the work calendar tab reloads the list for that day.
        main.sendBroadcast(new Intent(Constants.BROADCAST_APPOINT_CALENDAR_LOOK_DETAIL).putExtra("date", "2024-05-03"));
        until(() -> "2024-05-03".equals(server.last("appointment_record_list").get("day")));
        // Lists reloaded from the module send kind 1.
        assertEquals("1", server.last("appointment_record_list").get("kind"));

        // The calendar opens on the date passed as INTENT_DATE, shows it as its title and loads
        // that day's list.
        AppointCalendarActivity calendar = open(AppointCalendarActivity.class, new Intent().putExtra("INTENT_DATE", "2024-05-04"));
        until(() -> "2024-05-04".equals(server.last("appointment_record_list").get("day")));
        assertEquals("2024-05-04", text(calendar, R.id.lh_tv_title));
        // The calendar's list asks with kind 2 and type 1, and with organizeID O1, which is the
        // organizeOID of the user that signIn scripts.
        assertEquals("2", server.last("appointment_record_list").get("kind"));
        assertEquals("1", server.last("appointment_record_list").get("type"));
        assertEquals("O1", server.last("appointment_record_list").get("organizeID"));
        // The first booked-list page shows its no-data view for the empty answer.
        AppointInnerFragment booked = page(calendar.getSupportFragmentManager().getFragments(), AppointInnerFragment.class, 0);
        assertEquals(android.view.View.VISIBLE, booked.getView().findViewById(R.id.rl_no_data).getVisibility());

        // A cancelled appointment moves the calendar to its cancelled tab.
        calendar.sendBroadcast(new Intent("BROADCAST_CANCEL_APPOINT_SUCCESS"));
        idle();
        assertEquals(2, ((android.support.v4.view.ViewPager) calendar.findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void theOlderFirstVisitScreenTakesThePhoneAndModelBeforeBooking() {
        signInWith("预约");
        answerLists();
        M_User car = new M_User();
        // Only the plate is known when the first-visit screen opens, and the booking sends it
        // unchanged.
        car.setPlateNumber("京B-54321");
        AppointDetailFirstActivity first = open(AppointDetailFirstActivity.class, new Intent().putExtra("INTENT_M_USER", car));
        type(first, R.id.et_userName, "王五");
        click(first, R.id.tv_dispatching);
        // A name without a phone is refused first.
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());

        // Tapping the phone field opens the customer lookup; the result handed back marks the
        // customer as found and carries their id and phone.
        click(first, R.id.et_telephone);
        Intent phone = started(ViewCustomerActivity.class);
        M_User known = new M_User();
        known.setUserID("C5");
        known.setUserName("王五");
        known.setTelephone("13700000002");
        shadowOf(first).receiveResult(phone, Activity.RESULT_OK, new Intent().putExtra("isFind", true).putExtra("M_User", known));
        idle();
        click(first, R.id.tv_dispatching);
        // Once a phone is set, the car model is the next field checked.
        assertEquals("请选择车辆款型", ShadowToast.getTextOfLatestToast());
        chooseCarModel(first);
        click(first, R.id.tv_carType);
        until(ModuleTestBase::pickerShown);
        pick(0);
        // After the model and car type, the store is chosen, leaving only the business missing.
        choose(first, R.id.tv_appoint_store, 0);
        click(first, R.id.tv_dispatching);
        assertEquals("请选择预约业务", ShadowToast.getTextOfLatestToast());
        choose(first, R.id.tv_appoint_business, 0);

        server.answer("appointment_add_first", "{\"status\":1}");
        click(first, R.id.tv_dispatching);
        // The screen closes itself after the accepted booking answer.
        until(first::isFinishing);
        // The id and phone come from the looked-up customer, the plate from the passed user, and
        // the store from the list answer.
        assertEquals("C5", server.last("appointment_add_first").get("userID"));
        assertEquals("13700000002", server.last("appointment_add_first").get("telephone"));
        assertEquals("京B-54321", server.last("appointment_add_first").get("plateNumber"));
        assertEquals("AM9", server.last("appointment_add_first").get("autoModelsOID"));
        assertEquals("CP1", server.last("appointment_add_first").get("componyID"));
    }

    @Test
    public void theOlderFirstVisitScreenBooksWithAPhoneTypedInPlaceOfTheLookup() {
        signInWith("预约");
        answerLists();
        M_User car = new M_User();
        car.setPlateNumber("京B-54321");
        AppointDetailFirstActivity first = open(AppointDetailFirstActivity.class, new Intent().putExtra("INTENT_M_USER", car));
        type(first, R.id.et_userName, "王五");
        // Typing the phone instead of looking it up leaves no customer id, so userID goes out
        // empty while the phone and plate are still sent.
        type(first, R.id.et_telephone, "13700000002");
        chooseCarModel(first);
        click(first, R.id.tv_carType);
        until(ModuleTestBase::pickerShown);
        pick(0);
        choose(first, R.id.tv_appoint_store, 0);
        choose(first, R.id.tv_appoint_business, 0);

        server.answer("appointment_add_first", "{\"status\":1}");
        click(first, R.id.tv_dispatching);
        until(first::isFinishing);
        assertEquals("13700000002", server.last("appointment_add_first").get("telephone"));
        assertEquals("", server.last("appointment_add_first").get("userID"));
        assertEquals("京B-54321", server.last("appointment_add_first").get("plateNumber"));
    }

    @Test
    public void theOlderReturningScreenNeedsAFullPhoneNumberAndTheStoreAndBusiness() {
        signInWith("预约");
        answerLists();
        M_User car = new M_User();
        car.setUserName("李四");
        car.setTelephone("1390000");
        car.setCarID("CAR1");
        car.setAutoModelsOID("AM1");
        car.setCarKindID("K1");
        car.setCarKindName("轿车");
        // The returning screen fills the name and car type from the passed user.
        AppointDetailNotFirstActivity again = open(AppointDetailNotFirstActivity.class, new Intent().putExtra("INTENT_M_USER", car));
        assertEquals("李四", text(again, R.id.tv_name));
        assertEquals("轿车", text(again, R.id.tv_carType));
        click(again, R.id.tv_dispatching);
        // A 7-digit phone is refused as incomplete.
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());
        // Typing a full 11-digit number sends a phone search, so its empty answer is scripted
        // first.
        server.answer("search_phone_user_list", "{\"status\":1,\"userList\":[]}");
        type(again, R.id.et_telephone, "13900000001");
        until(() -> server.last("search_phone_user_list") != null);
        // Lets the search answer be handled before the next click.
        idle();
        click(again, R.id.tv_dispatching);
        assertEquals("请选择预约门店", ShadowToast.getTextOfLatestToast());
        choose(again, R.id.tv_appoint_store, 0);
        click(again, R.id.tv_dispatching);
        assertEquals("请选择预约业务", ShadowToast.getTextOfLatestToast());
        // No booking goes out while any check fails.
        assertNull(server.last("appointment_add_old"));
        choose(again, R.id.tv_appoint_business, 0);

        server.answer("appointment_add_old", "{\"status\":1}");
        click(again, R.id.tv_dispatching);
        until(again::isFinishing);
        // The car id and car kind come from the passed user, and the business from the list
        // answer.
        assertEquals("CAR1", server.last("appointment_add_old").get("carID"));
        assertEquals("13900000001", server.last("appointment_add_old").get("telephone"));
        assertEquals("K1", server.last("appointment_add_old").get("carKindID"));
        assertEquals("B1", server.last("appointment_add_old").get("businessID"));
    }
}
