/*
 * Drives the appointment module end to end under Robolectric. A signed-in user opens the module
 * from home, enters a plate, fills the billing screen and books, or opens an existing appointment
 * and cancels it. Each test registers canned server replies before the action that triggers the
 * request. It then waits with until for the asynchronous result and checks both the screen and the
 * fields the request sent. The main field is set by openAppoint and read by allAppointments and
 * later fragment lookups, so openAppoint must run first in every test.
 */
package com.galremex.automobile.appoint;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.appoint.AppointDetailBillingActivity;
import com.galremex.automobile.activity.appoint.AppointMainActivity;
import com.galremex.automobile.activity.representative.ViewCustomerActivity;
import com.galremex.automobile.fragment.appoint.AllAppointFragment;
import com.galremex.automobile.fragment.appoint.AppointFragment;
import com.galremex.automobile.fragment.appoint.AppointInnerFragment;
import com.galremex.automobile.util.DateTimeUtil;
import com.galremex.automobile.view.gridpasswordview.GridPasswordView;

import android.widget.EditText;

import com.galremex.automobile.activity.appoint.AppointDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AppointTest extends ModuleTestBase {

    /**
     * Lookup reply for a returning customer: isFirst 0 with a filled userInfo, so the billing
     * screen shows the stored name and phone instead of asking for them. Its carID and
     * autoModelsOID come back in the booking request.
     */
    private static final String RETURNING = "{\"status\":1,\"userInfo\":{\"userID\":\"C1\",\"userName\":\"李四\","
            + "\"telephone\":\"13900000001\",\"plateNumber\":\"京A-12345\",\"carID\":\"CAR1\",\"isFirst\":0,"
            + "\"autoModelsOID\":\"AM1\",\"autoModelsName\":\"大众 朗逸\"}}";

    /**
     * Module activity reached through openAppoint; null until that runs.
     */
    private AppointMainActivity main;

    /** Home → 预约 for a user whose powers are given. */
    private AppointFragment openAppoint(String homePower) {
        // homePower goes to the sign-in helper, and the module is then opened by its label from
        // the home screen. follow picks up the activity that tap started and stores it in main for
        // the other helpers.
        HomeActivity home = signInWith(homePower);
        openModule(home, "预约");
        main = follow(AppointMainActivity.class);
        return fragment(main, AppointFragment.class);
    }

    /**
     * Answers the four list requests the billing screen makes, so its pickers have entries: two
     * stores, one business, one activity and one car kind. Store entry 1 is therefore the second
     * store, CP2.
     */
    private void answerLists() {
        server.answer("appointment_compony_list", "{\"status\":1,\"componyList\":[{\"componyID\":\"CP1\",\"componyName\":\"总店\"},"
                + "{\"componyID\":\"CP2\",\"componyName\":\"二店\"}]}");
        server.answer("appointment_business_list", "{\"status\":1,\"businessList\":[{\"businessID\":\"B1\",\"businessName\":\"保养\"}]}");
        server.answer("appointment_activity_list", "{\"status\":1,\"activityList\":[{\"activityID\":\"AC1\",\"activityName\":\"春季保养\"}]}");
        server.answer("user_car_kind", "{\"status\":1,\"carKindList\":[{\"carKindID\":\"K1\",\"carKindName\":\"轿车\"}]}");
    }

    @Test
    public void bookingAReturningCustomerByPlateSendsTheAppointmentAndShowsTheBookedList() {
        AppointFragment appoint = openAppoint("预约");
        assertEquals("预约单", text(appoint.getView(), R.id.tv_title));

        // The replies must be in place before next is tapped, since that tap triggers the plate
        // lookup and the billing screen's list loads.
        server.answer("scan_result_info", RETURNING);
        answerLists();
        GridPasswordView plate = main.findViewById(R.id.gpvPlateNumber);
        // Seven characters are appended one at a time, and the lookup checks them as 京A-12345, so
        // a hyphen goes in after the first two characters.
        for (String c : new String[]{"京", "A", "1", "2", "3", "4", "5"}) plate.appendPassword(c);
        click(main, R.id.rtv_next);
        AppointDetailBillingActivity billing = follow(AppointDetailBillingActivity.class);
        assertEquals("京A-12345", server.last("scan_result_info").get("plateNumber"));
        assertEquals("李四", text(billing, R.id.tv_name));
        assertEquals("13900000001", text(billing, R.id.et_telephone));
        // The appointment date defaults to one day after today.
        assertEquals(DateTimeUtil.getFormatCurrentAdd(1, "yyyy-MM-dd"), text(billing, R.id.tv_appoint_date));

        click(billing, R.id.tv_carType);
        // The car-kind picker only opens once its list has arrived, so the test waits for it
        // before picking entry 0, car kind K1.
        until(ModuleTestBase::pickerShown);
        pick(0);
        choose(billing, R.id.tv_appoint_store, 1);
        choose(billing, R.id.tv_appoint_business, 0);
        // Date entry 2 is checked below as today plus 3, so the entries start at tomorrow: 0 is
        // +1, 1 is +2, 2 is +3.
        choose(billing, R.id.tv_appoint_date, 2);
        // Activity entry 1 maps to the only loaded activity, AC1, so entry 0 of this picker is an
        // extra choice ahead of the loaded list.
        choose(billing, R.id.tv_appoint_activity, 1);
        assertEquals("二店", text(billing, R.id.tv_appoint_store));
        assertEquals("春季保养", text(billing, R.id.tv_appoint_activity));

        // Both replies go in before the submit tap: first the add request, then the list the
        // module page loads once the billing screen finishes.
        server.answer("appointment_add_old", "{\"status\":1}");
        server.answer("appointment_record_list", "{\"status\":1,\"maxpage\":1,\"appointmentList\":[{\"appointmentID\":\"AP1\","
                + "\"plateNumber\":\"京A-12345\",\"businessName\":\"保养\",\"appointTime\":\"2024-05-03\",\"state\":1}]}");
        click(billing, R.id.tv_dispatching);
        until(billing::isFinishing);
        Map<String, String> sent = server.last("appointment_add_old").fields;
        // U1 is the service user from this sign-in. carID and autoModelsOID come from the lookup
        // reply, not from anything typed on screen.
        assertEquals("U1", sent.get("serviceUserID"));
        assertEquals("CAR1", sent.get("carID"));
        assertEquals("13900000001", sent.get("telephone"));
        assertEquals("AM1", sent.get("autoModelsOID"));
        assertEquals("K1", sent.get("carKindID"));
        assertEquals("CP2", sent.get("componyID"));
        assertEquals("B1", sent.get("businessID"));
        assertEquals(DateTimeUtil.getFormatCurrentAdd(3, "yyyy-MM-dd"), sent.get("appointTime"));
        assertEquals("AC1", sent.get("activityID"));

        // The module page switches to all appointments, whose booked tab loads.
        until(() -> server.last("appointment_record_list") != null);
        assertEquals("全部预约", text(appoint.getView(), R.id.tv_title));
        // type 1 asks for the booked list, the first tab, and O1 is the organization sent with it.
        assertEquals("1", server.last("appointment_record_list").get("type"));
        assertEquals("O1", server.last("appointment_record_list").get("organizeID"));
        AllAppointFragment all = fragment(main, AllAppointFragment.class);
        // The booked tab is the AppointInnerFragment at page index 0 among the pager's child
        // fragments.
        View list = page(all.getChildFragmentManager().getFragments(), AppointInnerFragment.class, 0).getView().findViewById(R.id.smoothListView);
        // Position 0 is not an appointment, which is why the row is read from position 1. A count
        // above 2 is taken as the point where the single loaded appointment is in.
        until(() -> ((ListView) list).getAdapter().getCount() > 2);
        View row = ((ListView) list).getAdapter().getView(1, null, (ListView) list);
        assertEquals("京A-12345", text(row, R.id.tv_plate_no));
        // State 1 in the list reply is rendered with the booked label.
        assertEquals("已预约", text(row, R.id.tv_member_state));
    }

    /** From the module page the title chooser switches to all appointments. */
    private View allAppointments(AppointFragment appoint, int tab) {
        // Tapping the title opens a chooser dialog, and item 1 of its list switches the page to
        // all appointments. The idle calls between steps let each click settle before the next
        // lookup.
        appoint.getView().findViewById(R.id.tv_title).performClick();
        idle();
        ((ListView) latestDialog().findViewById(R.id.listView)).performItemClick(null, 1, 1);
        idle();
        AllAppointFragment all = fragment(main, AllAppointFragment.class);
        idle();
        // tab picks the pager page: 0 is the booked list, and the cancel test later expects page 2
        // for cancelled ones.
        return page(all.getChildFragmentManager().getFragments(), AppointInnerFragment.class, tab).getView().findViewById(R.id.smoothListView);
    }

    @Test
    public void anAppointmentShowsItsDetailsAndCancellingItNeedsAReason() {
        // The list reply is registered before the module opens, since switching to all
        // appointments loads the booked tab straight away.
        server.answer("appointment_record_list", "{\"status\":1,\"maxpage\":1,\"appointmentList\":[{\"appointmentID\":\"AP1\","
                + "\"plateNumber\":\"京A-12345\",\"businessName\":\"保养\",\"appointTime\":\"2024-05-03\",\"state\":1}]}");
        AppointFragment appoint = openAppoint("预约");
        View booked = allAppointments(appoint, 0);
        until(() -> ((ListView) booked).getAdapter().getCount() > 2);

        server.answer("appointment_record_info", "{\"status\":1,\"appointmentInfo\":{\"appointmentID\":\"AP1\",\"userName\":\"李四\","
                + "\"telephone\":\"13900000001\",\"plateNumber\":\"京A-12345\",\"componyName\":\"总店\",\"businessName\":\"保养\","
                + "\"appointTime\":\"2024-05-03\",\"activityName\":\"春季保养\",\"state\":1,\"editPower\":1}}");
        // The tap starts the detail screen, which requests appointment_record_info with the row's
        // appointmentID.
        tapRow(booked, 0);
        AppointDetailActivity detail = follow(AppointDetailActivity.class);
        until(() -> "李四".equals(text(detail, R.id.tv_userName)));
        assertEquals("AP1", server.last("appointment_record_info").get("appointmentID"));
        assertEquals("总店", text(detail, R.id.tv_componyName));
        assertEquals("保养", text(detail, R.id.tv_businessName));
        assertEquals("春季保养", text(detail, R.id.tv_appoint_activity));
        // The cancel button is shown for this reply, which carries state 1 and editPower 1.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rtv_cancel).getVisibility());

        click(detail, R.id.rtv_cancel);
        // Confirming with an empty reason only shows a toast; no cancel request goes out.
        tapInDialog(R.id.tv_yes);
        assertEquals("请填写取消原由", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("appointment_charge_back"));

        // A refusal from the server keeps the screen open with its message.
        server.answer("appointment_charge_back", "{\"status\":0,\"info\":\"该预约已到店\"}");
        ((EditText) latestDialog().findViewById(R.id.et)).setText("客户改期");
        tapInDialog(R.id.tv_yes);
        until(() -> "该预约已到店".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());

        server.answer("appointment_charge_back", "{\"status\":1}");
        // Cancel is tapped again to raise a fresh reason dialog before the attempt that succeeds.
        click(detail, R.id.rtv_cancel);
        ((EditText) latestDialog().findViewById(R.id.et)).setText("客户改期");
        tapInDialog(R.id.tv_yes);
        until(detail::isFinishing);
        assertEquals("AP1", server.last("appointment_charge_back").get("appointmentID"));
        assertEquals("客户改期", server.last("appointment_charge_back").get("cancelReason"));
        // The list moves to its cancelled tab.
        ViewPager pager = fragment(main, AllAppointFragment.class).getView().findViewById(R.id.vp);
        // Page index 2 of the all-appointments pager is the cancelled tab.
        until(() -> pager.getCurrentItem() == 2);
    }

    @Test
    public void bookingANewCustomerAsksForEachRequiredFieldThenSendsThem() {
        AppointFragment appoint = openAppoint("预约");
        // isFirst 1 marks a new customer, so the billing screen shows an editable name field and
        // the booking goes to appointment_add_first instead of appointment_add_old.
        server.answer("scan_result_info", "{\"status\":1,\"userInfo\":{\"isFirst\":1,\"inTime\":\"2024-05-01 09:30:00\"}}");
        answerLists();
        GridPasswordView plate = main.findViewById(R.id.gpvPlateNumber);
        for (String c : new String[]{"京", "B", "5", "4", "3", "2", "1"}) plate.appendPassword(c);
        click(main, R.id.rtv_next);
        AppointDetailBillingActivity billing = follow(AppointDetailBillingActivity.class);
        assertEquals(View.VISIBLE, billing.findViewById(R.id.et_userName).getVisibility());

        // Each submit stops at the first empty required field with a toast, in this order: name,
        // phone, car model, car kind, store, business. The date never prompts because it defaults
        // to tomorrow, and the activity is optional.
        click(billing, R.id.tv_dispatching);
        assertEquals("请填写客户姓名", ShadowToast.getTextOfLatestToast());
        type(billing, R.id.et_userName, "王五");
        click(billing, R.id.tv_dispatching);
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());

        // The phone is filled from ViewCustomerActivity's result: isFind false with a telephone
        // means no existing customer matched, and that number is written into the field.
        click(billing, R.id.et_telephone_first);
        Intent phone = started(ViewCustomerActivity.class);
        Intent found = new Intent().putExtra("isFind", false).putExtra("telephone", "13700000002");
        shadowOf(billing).receiveResult(phone, Activity.RESULT_OK, found);
        idle();
        assertEquals("13700000002", text(billing, R.id.et_telephone_first));
        click(billing, R.id.tv_dispatching);
        assertEquals("请选择车辆款型", ShadowToast.getTextOfLatestToast());

        // chooseCarModel sets model, series and type, which the request carries as AM9, S9 and T9.
        chooseCarModel(billing);
        click(billing, R.id.tv_dispatching);
        assertEquals("请选择车辆类别", ShadowToast.getTextOfLatestToast());
        click(billing, R.id.tv_carType);
        until(ModuleTestBase::pickerShown);
        pick(0);
        click(billing, R.id.tv_dispatching);
        assertEquals("请选择预约门店", ShadowToast.getTextOfLatestToast());
        choose(billing, R.id.tv_appoint_store, 0);
        click(billing, R.id.tv_dispatching);
        assertEquals("请选择预约业务", ShadowToast.getTextOfLatestToast());
        choose(billing, R.id.tv_appoint_business, 0);
        // None of the failed submits sent a request.
        assertNull(server.last("appointment_add_first"));

        server.answer("appointment_add_first", "{\"status\":1}");
        // Empty list reply for the module page that loads once the billing screen closes.
        server.answer("appointment_record_list", "{\"status\":1,\"appointmentList\":[]}");
        click(billing, R.id.tv_dispatching);
        until(billing::isFinishing);
        Map<String, String> sent = server.last("appointment_add_first").fields;
        // A new customer has no user ID and no activity was picked, so both go out as empty
        // strings. Store entry 0 gives CP1, and the date stays at tomorrow.
        assertEquals("", sent.get("userID"));
        assertEquals("王五", sent.get("userName"));
        assertEquals("13700000002", sent.get("telephone"));
        assertEquals("京B-54321", sent.get("plateNumber"));
        assertEquals("AM9", sent.get("autoModelsOID"));
        assertEquals("S9", sent.get("carSeriesID"));
        assertEquals("T9", sent.get("carTypeID"));
        assertEquals("K1", sent.get("carKindID"));
        assertEquals("CP1", sent.get("componyID"));
        assertEquals("B1", sent.get("businessID"));
        assertEquals(DateTimeUtil.getFormatCurrentAdd(1, "yyyy-MM-dd"), sent.get("appointTime"));
        assertEquals("", sent.get("activityID"));
    }
}
