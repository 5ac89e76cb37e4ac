/*
 * Drives the calendar-side appointment screens under Robolectric. It covers the user's own
 * appointment list, a single appointment's customer detail with its receive and refuse actions,
 * one day's list with paging and search, and the offline detail where a car is received. Screens
 * are opened directly, canned replies are registered before the action that requests them, and
 * until waits for the asynchronous results. List rows are read through rowOf, and reloads are
 * checked by counting requests per endpoint.
 */
package com.galremex.automobile.appoint;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.calendar.AppointCustomerDetailActivity;
import com.galremex.automobile.activity.calendar.LookAppointActivity;
import com.galremex.automobile.activity.calendar.MyAppointActivity;
import com.galremex.automobile.activity.calendar.OfflineAppointDetailActivity;
import com.galremex.automobile.activity.order.OnlineOrderDetailActivity;
import com.galremex.automobile.activity.representative.CustomerDetailMyCustomerActivity;
import com.galremex.automobile.activity.representative.RepairHistoryActivity;
import com.galremex.automobile.fragment.MyAppointFragment;
import com.galremex.automobile.model.M_Order;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My appointments, a day's appointments from the work calendar, an appointment's customer and
 * the offline appointment detail. Nothing in the app starts MyAppointActivity or
 * LookAppointActivity, so these tests open them with the extras they read.
 */
public class CalendarAppointTest extends ModuleTestBase {

    /**
     * The day passed to LookAppointActivity; it is shown as the title and sent as the day
     * parameter.
     */
    private static final String DAY = "2024-05-03";

    /**
     * Adapter position 0 is not an appointment, so appointment row n is read from position n + 1;
     * row 0 is position 1.
     */
    private static View rowOf(View list, int row) {
        ListView listView = (ListView) list;
        return listView.getAdapter().getView(row + 1, null, listView);
    }

    @Test
    public void myAppointmentsOpenTheCustomerMarkingItReadAndAResultReloadsTheList() {
        signInWith("预约");
        // isRead 0 makes the row show its unread marker, and state 1 is passed on to the detail
        // screen.
        server.answer("my_appoint_list", "{\"status\":1,\"maxpage\":1,\"appointList\":[{\"appointID\":\"AP7\",\"plateNumber\":\"京C-11111\","
                + "\"userName\":\"赵六\",\"projectName\":\"保养\",\"appointTime\":\"2024-05-03 10:00\",\"isRead\":0,\"state\":1}]}");
        MyAppointActivity mine = open(MyAppointActivity.class, new Intent());
        until(() -> server.last("my_appoint_list") != null);
        // type 1 goes with the first page, the MyAppointFragment at index 0, which is the list
        // checked below.
        assertEquals("1", server.last("my_appoint_list").get("type"));
        assertEquals("U1", server.last("my_appoint_list").get("serviceUserID"));
        MyAppointFragment online = page(mine.getSupportFragmentManager().getFragments(), MyAppointFragment.class, 0);
        View list = online.getView().findViewById(R.id.smoothListView);
        // The list view stays hidden until data arrives, so its visibility is the load signal
        // here; the later empty reply hides it again.
        until(() -> list.getVisibility() == View.VISIBLE);
        assertEquals("京C-11111", text(rowOf(list, 0), R.id.tv_plate_number));
        assertEquals(View.VISIBLE, rowOf(list, 0).findViewById(R.id.iv_not_read).getVisibility());

        server.answer("my_appoint_read", "{\"status\":1}");
        server.answer("work_calendar_appoint_info", "{\"status\":1,\"appointInfo\":{\"appointID\":\"AP7\",\"userName\":\"赵六\","
                + "\"telephone\":\"13600000003\",\"plateNumber\":\"京C-11111\",\"carID\":\"CAR7\",\"nowMileage\":\"5000\","
                + "\"lastMileage\":\"4000\",\"lastTime\":\"2024-01-02\",\"appointTime\":\"2024-05-03 10:00\",\"serviceName\":\"保养\"}}");
        // One tap both starts the customer detail and sends the read mark. After the read reply,
        // the row's unread marker goes away without the list being reloaded.
        tapRow(list, 0);
        Intent toDetail = started(AppointCustomerDetailActivity.class);
        assertEquals("AP7", toDetail.getStringExtra("INTENT_APPOINT_ID"));
        // INTENT_STATE carries the row's state, 1, which puts the detail screen into the view-only
        // mode checked below.
        assertEquals(1, toDetail.getIntExtra(AppointCustomerDetailActivity.INTENT_STATE, -1));
        until(() -> server.last("my_appoint_read") != null);
        assertEquals("AP7", server.last("my_appoint_read").get("appointID"));
        until(() -> rowOf(list, 0).findViewById(R.id.iv_not_read).getVisibility() == View.GONE);

        AppointCustomerDetailActivity detail = open(AppointCustomerDetailActivity.class, toDetail);
        until(() -> "赵六".equals(text(detail, R.id.tv_userName)));
        assertEquals("AP7", server.last("work_calendar_appoint_info").get("appointID"));
        // Mileages come back as bare numbers and are shown with a km suffix; the last visit date
        // is shown in brackets.
        assertEquals("5000km", text(detail, R.id.tv_nowMileage));
        assertEquals("4000km", text(detail, R.id.tv_lastMileage));
        assertEquals("(2024-01-02)", text(detail, R.id.tv_lastTime));
        assertEquals("保养", text(detail, R.id.tv_serviceName));
        click(detail, R.id.ll_right);
        // The right header button opens repair history for the appointment's carID.
        assertEquals("CAR7", started(RepairHistoryActivity.class).getStringExtra("INTENT_CAR_ID"));

        // With a state given the screen only shows: no receive, assign or refuse.
        assertEquals(View.GONE, detail.findViewById(R.id.rtv_receive).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rtv_assign).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rtv_refuse).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_wait_balance).getVisibility());

        // Back on my appointments the list loads again.
        server.answer("my_appoint_list", "{\"status\":1,\"appointList\":[]}");
        // Delivering RESULT_OK from the detail back to the list makes it request again. The call
        // count reaches 2, and the empty reply hides the list.
        shadowOf(mine).receiveResult(toDetail, Activity.RESULT_OK, null);
        until(() -> calls("my_appoint_list") == 2);
        until(() -> list.getVisibility() == View.GONE);
    }

    /**
     * Opens the detail with INTENT_STATE -1, the mode that offers actions. assign is a JSON
     * fragment spliced into appointInfo to set who the appointment is assigned to. The
     * refuse-reason reply goes in first so the reasons can load while the screen opens.
     */
    private AppointCustomerDetailActivity openAppointCustomer(String assign) {
        server.answer("common_param_list", "{\"status\":1,\"refuseReasonList\":[{\"refuseReasonID\":\"R1\",\"refuseReasonName\":\"时间冲突\"}]}");
        server.answer("work_calendar_appoint_info", "{\"status\":1,\"appointInfo\":{\"appointID\":\"AP7\",\"userName\":\"赵六\","
                + "\"nowMileage\":\"5000\",\"lastMileage\":\"0\"," + assign + "}}");
        AppointCustomerDetailActivity detail = open(AppointCustomerDetailActivity.class,
                new Intent().putExtra("INTENT_APPOINT_ID", "AP7").putExtra(AppointCustomerDetailActivity.INTENT_STATE, -1));
        until(() -> "赵六".equals(text(detail, R.id.tv_userName)));
        return detail;
    }

    @Test
    public void aRepresentativeReceivesAnUnassignedCustomerAndRefusesOneAssignedToThem() {
        signInWith("预约");
        AppointCustomerDetailActivity detail = openAppointCustomer("\"isAssign\":0");
        // isAssign 0 means unassigned: only the receive button shows, and the pick section stays
        // hidden.
        assertEquals("接待用户", text(detail, R.id.rtv_receive));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rtv_receive).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rtv_assign).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rtv_refuse).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_pick).getVisibility());
        server.answer("appoint_user_receive", "{\"status\":1}");
        // Receiving needs a confirm. On success the screen toasts, finishes and starts the
        // customer detail for the same appointment, and the request carries the current mileage,
        // 5000, from the info reply.
        click(detail, R.id.rtv_receive);
        tapInDialog(R.id.tv_yes);
        until(detail::isFinishing);
        assertEquals("接待成功", ShadowToast.getTextOfLatestToast());
        assertEquals("AP7", server.last("appoint_user_receive").get("appointID"));
        assertEquals("U1", server.last("appoint_user_receive").get("serviceUserID"));
        assertEquals("5000", server.last("appoint_user_receive").get("nowMileage"));
        assertEquals("AP7", started(CustomerDetailMyCustomerActivity.class).getStringExtra("INTENT_APPOINT_ID"));

        // Assigned to this user: confirm or refuse; refusing offers the reasons once they have loaded.
        AppointCustomerDetailActivity assigned = openAppointCustomer("\"isAssign\":1,\"assignPersonID\":\"U1\"");
        // When the appointment is assigned to U1, the signed-in user, the receive button becomes a
        // confirm and refuse appears.
        assertEquals("确认接待", text(assigned, R.id.rtv_receive));
        assertEquals(View.VISIBLE, assigned.findViewById(R.id.rtv_refuse).getVisibility());
        server.answer("service_appoint_refuse", "{\"status\":1}");
        // Refuse is clicked again on each wait step because the picker only shows once the reason
        // list has arrived. Entry 0 is the one loaded reason, and it is sent by its name.
        until(() -> {
            click(assigned, R.id.rtv_refuse);
            return pickerShown();
        });
        pick(0);
        until(assigned::isFinishing);
        assertEquals("AP7", server.last("service_appoint_refuse").get("appointID"));
        assertEquals("U1", server.last("service_appoint_refuse").get("serviceUserID"));
        assertEquals("时间冲突", server.last("service_appoint_refuse").get("refuseReason"));
        // A finished refusal reports RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(assigned).getResultCode());
    }

    /**
     * Two rows. The first is an offline appointment (isOnline 0, orderState 2, no customName) and
     * the second an online order (isOnline 1, orderState 5). totalCount 2 is what the day screen
     * shows as its count.
     */
    private static final String DAY_LIST = "{\"status\":1,\"totalCount\":2,\"maxpage\":1,\"appointOrderList\":["
            + "{\"appointID\":\"AP8\",\"isOnline\":0,\"orderState\":2,\"plateNumber\":\"京D-22222\",\"serviceType\":\"保养\","
            + "\"userName\":\"钱七\",\"isMember\":1},"
            + "{\"orderID\":\"OR1\",\"isOnline\":1,\"orderState\":5,\"plateNumber\":\"京E-33333\",\"serviceType\":\"洗车\","
            + "\"customName\":\"孙八\",\"userName\":\"孙八\"}]}";

    /**
     * Waits for the count label to read 2, the sign that the first page has been applied.
     */
    private LookAppointActivity openDay() {
        signInWith("预约");
        server.answer("work_calendar_appoint_list", DAY_LIST);
        LookAppointActivity day = open(LookAppointActivity.class, new Intent().putExtra(LookAppointActivity.INTENT_DATE, DAY));
        until(() -> "2".equals(text(day, R.id.tv_num)));
        return day;
    }

    @Test
    public void aDaysAppointmentsOpenTheOfflineDetailWhereTheCarIsReceived() {
        LookAppointActivity day = openDay();
        assertEquals(DAY, text(day, R.id.lh_tv_title));
        assertEquals(DAY, server.last("work_calendar_appoint_list").get("day"));
        View list = day.findViewById(R.id.smoothListView);
        assertEquals("京D-22222", text(rowOf(list, 0), R.id.tv_plate_number));
        // orderState 2 shows as confirmed and 5 as paid, and a missing customName is shown as the
        // placeholder text.
        assertEquals("已确认", text(rowOf(list, 0), R.id.tv_state));
        assertEquals("无", text(rowOf(list, 0), R.id.tv_customName));
        assertEquals("已支付", text(rowOf(list, 1), R.id.tv_state));

        // An online appointment opens its order.
        tapRow(list, 1);
        Intent order = started(OnlineOrderDetailActivity.class);
        assertEquals("OR1", ((M_Order) order.getSerializableExtra(OnlineOrderDetailActivity.INTENT_ORDER)).getOrderID());

        server.answer("work_calendar_appoint_info", "{\"status\":1,\"appointInfo\":{\"appointID\":\"AP8\",\"userName\":\"钱七\","
                + "\"telephone\":\"13500000004\",\"plateNumber\":\"京D-22222\",\"carID\":\"CAR8\",\"serviceName\":\"保养\","
                + "\"appointTime\":\"2024-05-03 14:00\",\"personName\":\"张三\"}}");
        // The offline detail requests the car identity list when opened in a receivable state. Its
        // first entry becomes the identity shown and is sent as AutoIdentityDOID.
        server.answer("get_car_identity", "{\"status\":1,\"autoIdentityList\":[{\"AutoIdentityDOID\":\"D1\",\"AgreementName\":\"普通客户\"}]}");
        tapRow(list, 0);
        Intent toDetail = started(OfflineAppointDetailActivity.class);
        // Offline rows pass the appointment ID and the row's orderState, 2 here.
        assertEquals("AP8", toDetail.getStringExtra(OfflineAppointDetailActivity.INTENT_APPOINT_ID));
        assertEquals(2, toDetail.getIntExtra(OfflineAppointDetailActivity.INTENT_ORDER_STATE, -1));
        OfflineAppointDetailActivity detail = open(OfflineAppointDetailActivity.class, toDetail);
        until(() -> "普通客户".equals(text(detail, R.id.tv_auto_identity)));
        assertEquals("钱七", text(detail, R.id.tv_userName));
        assertEquals("张三", text(detail, R.id.tv_representative));
        // A reply without a technician shows the placeholder.
        assertEquals("无", text(detail, R.id.tv_technician));

        // Receiving checks the current mileage first, then the car kind. Only when both are set
        // does the confirm dialog send the request.
        click(detail, R.id.rtv_receive);
        assertEquals("请输入当前里程", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.et_now_mileage, "6000");
        click(detail, R.id.rtv_receive);
        assertEquals("请选择车辆类别", ShadowToast.getTextOfLatestToast());
        server.answer("user_car_kind", "{\"status\":1,\"carKindList\":[{\"carKindID\":\"K1\",\"carKindName\":\"轿车\"}]}");
        click(detail, R.id.tv_carType);
        until(ModuleTestBase::pickerShown);
        pick(0);
        // None of the failed attempts sent anything.
        assertNull(server.last("appoint_user_receive"));

        server.answer("appoint_user_receive", "{\"status\":1}");
        click(detail, R.id.rtv_receive);
        tapInDialog(R.id.tv_yes);
        until(detail::isFinishing);
        assertEquals("接待成功", ShadowToast.getTextOfLatestToast());
        assertEquals("AP8", server.last("appoint_user_receive").get("appointID"));
        assertEquals("6000", server.last("appoint_user_receive").get("nowMileage"));
        assertEquals("K1", server.last("appoint_user_receive").get("carKindID"));
        assertEquals("D1", server.last("appoint_user_receive").get("AutoIdentityDOID"));
        assertEquals("AP8", started(CustomerDetailMyCustomerActivity.class).getStringExtra("INTENT_APPOINT_ID"));
        // The day's list reloads.
        until(() -> calls("work_calendar_appoint_list") == 2);
    }

    @Test
    public void aDaysLoadMoreThatFailsAsksForTheSamePageAgain() {
        signInWith("预约");
        // maxpage 3 leaves further pages, so load more is allowed after the first page.
        String threePages = DAY_LIST.replace("\"maxpage\":1", "\"maxpage\":3");
        server.answer("work_calendar_appoint_list", threePages);
        LookAppointActivity day = open(LookAppointActivity.class, new Intent().putExtra(LookAppointActivity.INTENT_DATE, DAY));
        until(() -> "2".equals(text(day, R.id.tv_num)));
        // With the reply dropped, the next request fails and the network error toast shows.
        server.forget("work_calendar_appoint_list");
        day.onLoadMore();
        until(() -> "网络连接失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        // Page 2 was asked for even though the load failed.
        assertEquals("2", server.last("work_calendar_appoint_list").get("page"));

        server.answer("work_calendar_appoint_list", threePages);
        day.onLoadMore();
        until(() -> calls("work_calendar_appoint_list") == 3);
        // The retry asks for page 2 again, the third call in all, so only a successful load
        // advances the page counter.
        assertEquals("2", server.last("work_calendar_appoint_list").get("page"));
        View list = day.findViewById(R.id.smoothListView);
        // Page 2 reuses the same two rows, so four appointments are listed and row 2 is AP8 again.
        // With the offset position, the count passes 4.
        until(() -> ((ListView) list).getAdapter().getCount() > 4);
        assertEquals("京D-22222", text(rowOf(list, 2), R.id.tv_plate_number));
    }

    @Test
    public void aDaysAppointmentsSearchByNameAndAFinishedOneIsOnlyShown() {
        LookAppointActivity day = openDay();
        server.answer("work_calendar_appoint_list", "{\"status\":1,\"totalCount\":0,\"appointOrderList\":[]}");
        // The search field is reached by index: child 1 of the search view's first child.
        EditText search = (EditText) ((ViewGroup) ((ViewGroup) day.findViewById(R.id.searchView)).getChildAt(0)).getChildAt(1);
        // Setting the text sends a request with it as name. A zero count then shows the empty view
        // and hides the list.
        search.setText("周");
        until(() -> "0".equals(text(day, R.id.tv_num)));
        assertEquals("周", server.last("work_calendar_appoint_list").get("name"));
        assertEquals(View.VISIBLE, day.findViewById(R.id.rl_no_data).getVisibility());
        assertEquals(View.GONE, day.findViewById(R.id.smoothListView).getVisibility());

        // An appointment already received (state 4) cannot be received again.
        server.answer("work_calendar_appoint_info", "{\"status\":1,\"appointInfo\":{\"appointID\":\"AP9\",\"userName\":\"周九\","
                + "\"carKindName\":\"SUV\"}}");
        // Opened directly with INTENT_ORDER_STATE 4, an appointment already received.
        OfflineAppointDetailActivity detail = open(OfflineAppointDetailActivity.class, new Intent()
                .putExtra(OfflineAppointDetailActivity.INTENT_APPOINT_ID, "AP9").putExtra(OfflineAppointDetailActivity.INTENT_ORDER_STATE, 4));
        until(() -> "周九".equals(text(detail, R.id.tv_userName)));
        // In this state the bottom actions are hidden and the mileage cannot be edited. The car
        // kind is taken from the reply, and no car identity list is requested.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals("SUV", text(detail, R.id.tv_carKindName));
        assertFalse(detail.findViewById(R.id.et_now_mileage).isEnabled());
        assertNull(server.last("get_car_identity"));
    }
}
