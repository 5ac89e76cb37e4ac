/*
 * Drives the order screens end to end against a scripted server, one flow per test. Each step
 * registers a canned JSON answer for a request name with server.answer before the tap that
 * triggers the request. It then waits with until and reads the parameters of the last such request
 * back with server.last. The ORDER and INFO fixtures, answerDetail and openBooked are shared by
 * the tests. The list helper finds a fragment's list view so its rows can be counted and tapped.
 */
package com.galremex.automobile.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.ScanPlateNumActivity;
import com.galremex.automobile.activity.WorkCalendarActivity;
import com.galremex.automobile.activity.order.AllOnlineOrderActivity;
import com.galremex.automobile.activity.order.AllOnlineOrderSearchActivity;
import com.galremex.automobile.activity.order.BookedOrderActivity;
import com.galremex.automobile.activity.order.OnlineOrderDetailActivity;
import com.galremex.automobile.activity.order.OnlineOrderListActivity;
import com.galremex.automobile.activity.order.OnlineOrderServiceActivity;
import com.galremex.automobile.activity.order.OrderAppointListActivity;
import com.galremex.automobile.activity.representative.CustomerDetailMyCustomerActivity;
import com.galremex.automobile.activity.representative.EnterCustomerActivity;
import com.galremex.automobile.fragment.order.BookedHandledFragment;
import com.galremex.automobile.fragment.order.BookedToHandleFragment;
import com.galremex.automobile.fragment.order.OnlineAppointFragment;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.sell.ShopTestBase;
import com.galremex.automobile.util.DateTimeUtil;
import com.galremex.automobile.util.imagePicker.NewImageGridActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends ShopTestBase {

    /**
     * A single appointment order that serves as the only row of several list answers. Its
     * orderState of 1 shows as waiting for confirmation. The accept test turns it into a handled
     * order by replacing "orderState":1 with "orderState":2.
     */
    private static final String ORDER = "{\"orderID\":\"OD1\",\"orderCode\":\"YY001\",\"plateNumber\":\"苏A12345\","
            + "\"serviceType\":\"小保养\",\"appointDay\":\"2024-05-06\",\"appointTime\":\"09:00-10:00\",\"orderState\":1,\"appointState\":1}";
    /**
     * Detail answer for the same order id OD1. It has a last mileage of 1000 and two service
     * entries, and it also carries the customer name that the tests wait for to know the detail
     * screen has loaded.
     */
    private static final String INFO = "{\"status\":1,\"orderInfo\":{\"orderID\":\"OD1\",\"orderCode\":\"YY001\","
            + "\"plateNumber\":\"苏A12345\",\"userName\":\"李四\",\"telephone\":\"13900000000\",\"carID\":\"C1\",\"carKindID\":\"K1\","
            + "\"serviceType\":\"小保养\",\"appointDay\":\"2024-05-06\",\"appointTime\":\"09:00-10:00\",\"orderState\":1,\"appointState\":1,"
            + "\"lastMileage\":1000,\"serviceList\":[{\"serviceName\":\"小保养\",\"serviceTypeID\":\"1\"},"
            + "{\"serviceName\":\"精洗\",\"serviceTypeID\":\"3\"}]}}";

    /**
     * Registers the three answers the order detail screen requests. The tests call it before
     * tapping a row, so those requests find their answers; the asserts on onlineOrder_appoint_info
     * and serviceUser_repair_power confirm the requests were made.
     */
    private void answerDetail() {
        server.answer("onlineOrder_appoint_info", INFO);
        // The repair power answer grants repair but not beauty power. Its decorateMan name later
        // shows as the second group's user on the service screen, and the billing test asserts
        // that this name never reaches assignList.
        server.answer("serviceUser_repair_power", "{\"status\":1,\"repairPower\":1,\"beautyPower\":0,\"decorateMan\":\"王五\"}");
        server.answer("get_car_identity", "{\"status\":1,\"autoIdentityList\":[{\"AutoIdentityDOID\":\"AI1\",\"AgreementName\":\"散客\"}]}");
    }

    /**
     * Both booked list answers are registered before sign-in and the click, because the to-handle
     * list is requested as soon as the screen opens. The handled list starts empty so the no-data
     * view can be checked.
     */
    private BookedOrderActivity openBooked() {
        server.answer("appointOrder_needManage_list", "{\"status\":1,\"maxpage\":1,\"appointOrderList\":[" + ORDER + "]}");
        server.answer("appointOrder_haveManage_list", "{\"status\":1,\"maxpage\":1,\"appointOrderList\":[]}");
        HomeActivity home = signInWith("预约,预约确认");
        click(home, R.id.ll_order);
        return follow(BookedOrderActivity.class);
    }

    /**
     * Returns the smoothListView of the index-th fragment of the given type, counting only
     * fragments of that type in fragment manager order. For example, index 2 for
     * OnlineAppointFragment skips the first two matching fragments. When fewer matches exist, it
     * throws AssertionError so the test fails with the type name.
     */
    private static View list(FragmentActivity screen, Class<? extends Fragment> type, int index) {
        int seen = 0;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // The post-increment compares before counting, so the first match is checked against
            // 0, the second against 1, and so on.
            if (type.isInstance(f) && seen++ == index) return f.getView().findViewById(R.id.smoothListView);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void bookedOrdersToHandleOpenTheAppointmentWhichIsAccepted() {
        BookedOrderActivity booked = openBooked();
        until(() -> server.last("appointOrder_needManage_list") != null);
        // The list request carries the signed-in store id O1.
        assertEquals("O1", server.last("appointOrder_needManage_list").get("organizeID"));
        ListView toHandle = (ListView) list(booked, BookedToHandleFragment.class, 0);
        // rows counts order rows, while the order's views are read from child 1 rather than child
        // 0 of this list.
        until(() -> rows(toHandle) == 1);
        assertEquals("苏A12345", text(toHandle.getChildAt(1), R.id.tv_plate_number));
        assertEquals("等待确认", text(toHandle.getChildAt(1), R.id.tv_state));

        answerDetail();
        tapRow(toHandle, 0);
        OnlineOrderDetailActivity detail = follow(OnlineOrderDetailActivity.class);
        until(() -> "李四".equals(text(detail, R.id.tv_userName)));
        assertEquals("OD1", server.last("onlineOrder_appoint_info").get("orderID"));
        // The detail screen asks for repair power with type "3".
        assertEquals("3", server.last("serviceUser_repair_power").get("type"));
        // For an order still waiting for confirmation, the mileage input stays hidden and the left
        // (refuse) button is shown. This contrasts with the billing flow, where mileage is
        // required.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_now_mileage).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rtv_left).getVisibility());

        server.answer("accept_onlineOrder_appoint", "{\"status\":1}");
        // Accepting goes through the right button and then the confirm dialog. On success, the
        // toast appears and the bottom action bar is hidden, so the order cannot be accepted twice
        // from this screen.
        click(detail, R.id.rtv_right);
        tapInDialog(R.id.tv_yes);
        until(() -> "接受预约成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("OD1", server.last("accept_onlineOrder_appoint").get("orderID"));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());

        // The handled answer is replaced before the tab is selected, because selecting the tab is
        // what triggers the handled list request, as the next test shows.
        server.answer("appointOrder_haveManage_list", "{\"status\":1,\"maxpage\":1,\"appointOrderList\":["
                + ORDER.replace("\"orderState\":1", "\"orderState\":2") + "]}");
        ((TabLayout) booked.findViewById(R.id.tab)).getTabAt(1).select();
        ListView handled = (ListView) list(booked, BookedHandledFragment.class, 0);
        until(() -> rows(handled) == 1 && handled.getChildAt(1) != null);
        tapRow(handled, 0);
        Intent again = started(OnlineOrderDetailActivity.class);
        // Rows opened from the handled tab are started with the from-search flag and the store id,
        // not through the to-handle path.
        assertTrue(again.getBooleanExtra(OnlineOrderDetailActivity.INTENT_FROM_SEARCH, false));
        assertEquals("O1", again.getStringExtra("INTENT_ORGANIZE_ID"));
    }

    @Test
    public void refusingAnAppointmentClosesItsDetailAndAFailedAnswerKeepsIt() {
        BookedOrderActivity booked = openBooked();
        // The top button opens the all-orders screen with the current store's id and name as
        // extras.
        click(booked, R.id.tv_button);
        Intent all = started(AllOnlineOrderActivity.class);
        assertEquals("O1", all.getStringExtra("organizeID"));
        assertEquals("总店", all.getStringExtra("organizeName"));
        ListView handled = (ListView) list(booked, BookedHandledFragment.class, 0);
        // No handled request has been made before the second tab is selected, so that tab loads
        // lazily.
        assertEquals(null, server.last("appointOrder_haveManage_list"));
        ((TabLayout) booked.findViewById(R.id.tab)).getTabAt(1).select();
        until(() -> server.last("appointOrder_haveManage_list") != null);
        // The top button is hidden while the handled tab is shown.
        assertEquals(View.GONE, booked.findViewById(R.id.tv_button).getVisibility());
        // An empty handled list shows the rl_no_data view that sits next to the list in the same
        // parent.
        until(() -> ((View) handled.getParent()).findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);

        answerDetail();
        ListView toHandle = (ListView) list(booked, BookedToHandleFragment.class, 0);
        until(() -> rows(toHandle) == 1);
        tapRow(toHandle, 0);
        OnlineOrderDetailActivity detail = follow(OnlineOrderDetailActivity.class);
        until(() -> "李四".equals(text(detail, R.id.tv_userName)));

        // A status of 0 shows the answer's info text as a toast and keeps the detail screen open.
        // The failing answer is tried first because the successful one finishes the activity.
        server.answer("refuse_onlineOrder_appoint", "{\"status\":0,\"info\":\"预约已取消\"}");
        click(detail, R.id.rtv_left);
        tapInDialog(R.id.tv_yes);
        until(() -> "预约已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());

        // After the answer changes to status 1, the same refuse steps finish the detail screen and
        // show the success toast.
        server.answer("refuse_onlineOrder_appoint", "{\"status\":1}");
        click(detail, R.id.rtv_left);
        tapInDialog(R.id.tv_yes);
        until(detail::isFinishing);
        assertEquals("拒绝预约成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allOnlineOrdersOpenAnOrderThatIsBilledAfterThePlateIsChecked() throws Exception {
        server.answer("onlineOrder_list_all", "{\"status\":1,\"maxpage\":1,\"orderList\":[" + ORDER + "]}");
        HomeActivity home = signInWith("维修,美容");
        click(home, R.id.ll_order);
        AllOnlineOrderActivity all = follow(AllOnlineOrderActivity.class);
        until(() -> server.last("onlineOrder_list_all") != null);
        // The first tab of the all-orders screen requests type "1".
        assertEquals("1", server.last("onlineOrder_list_all").get("type"));
        assertEquals("O1", server.last("onlineOrder_list_all").get("organizeID"));
        ListView notStarted = (ListView) list(all, OnlineAppointFragment.class, 0);
        until(() -> rows(notStarted) == 1);

        answerDetail();
        tapRow(notStarted, 0);
        OnlineOrderDetailActivity detail = follow(OnlineOrderDetailActivity.class);
        // Waits until the right button shows its billing label, which appears once the not-started
        // order's detail has loaded.
        until(() -> "扫一扫开单".equals(text(detail, R.id.rtv_right)));
        assertEquals("李四", text(detail, R.id.tv_userName));

        // Billing is refused until a mileage is typed.
        click(detail, R.id.rtv_right);
        assertEquals("请输入当前里程数", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.et_now_mileage, "1500");
        // Camera permission is granted so that the confirm dialog leads on to the image picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(detail, R.id.rtv_right);
        tapInDialog(R.id.tv_yes);

        // The picker result is faked as a three-byte temp file. The GetCPSB answer's first plate
        // text is then passed to the plate scan screen as INTENT_PLATE_NUM.
        Intent picker = startedForResult(detail, NewImageGridActivity.class);
        File photo = File.createTempFile("plate", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        server.answer("GetCPSB", "{\"plates\":[{\"txt\":\"苏A12345\"}]}");
        shadowOf(detail).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        Intent scan = startedForResult(detail, ScanPlateNumActivity.class);
        assertEquals("苏A12345", scan.getStringExtra("INTENT_PLATE_NUM"));

        M_User other = new M_User();
        other.setPlateNumber("苏A99999");
        // A scan result whose plate differs from the order's plate is rejected with a toast, and
        // only the matching plate leads on to the service screen.
        shadowOf(detail).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("userInfo", other));
        assertEquals("车牌号与订单不一致，请重新扫描", ShadowToast.getTextOfLatestToast());
        M_User same = new M_User();
        same.setPlateNumber("苏A12345");
        shadowOf(detail).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("userInfo", same));

        // These answers are registered before following, because the service screen requests them
        // when it opens.
        server.answer("get_oldPartWay", "{\"status\":1,\"oldPartWayList\":[{\"oldPartWayID\":\"W1\",\"oldPartWayName\":\"客户带走\"},"
                + "{\"oldPartWayID\":\"W2\",\"oldPartWayName\":\"托修放弃\"}]}");
        server.answer("get_vin_isExists", "{\"status\":1,\"isExists\":1}");
        OnlineOrderServiceActivity service = follow(OnlineOrderServiceActivity.class);
        ListView groups = service.findViewById(R.id.listView);
        // Two assignment groups are listed, and the second shows the decorateMan name from the
        // repair power answer.
        until(() -> rows(groups) == 2);
        View repair = groups.getChildAt(0);
        // This user name comes from no answer registered in this test.
        assertEquals("张三", text(repair, R.id.tv_user_name));
        // The repair group shows the name of the second old-part way, W2, which is the id later
        // found in assignList.
        assertEquals("托修放弃", text(repair, R.id.tv_reclaim));
        assertEquals("王五", text(groups.getChildAt(1), R.id.tv_user_name));

        // Billing without a service type is refused. Tapping the spinner then requests
        // service_type_list, and pick(0) chooses S1.
        click(service, R.id.rtv_button);
        assertEquals("请选择服务类别", ShadowToast.getTextOfLatestToast());
        server.answer("service_type_list", "{\"status\":1,\"serviceTypeList\":[{\"serviceTypeID\":\"S1\",\"serviceTypeName\":\"保养\"}]}");
        repair.findViewById(R.id.sp_service_type).performClick();
        settle();
        pick(0);

        server.answer("bill_onlineOrder", "{\"status\":1,\"appointID\":\"AP1\"}");
        click(service, R.id.rtv_button);
        until(service::isFinishing);
        assertEquals("开单成功", ShadowToast.getTextOfLatestToast());
        // assignList is a JSON string holding the repair group's service type, old-part way and
        // user id U1. The second group's user name is left out.
        String assigned = server.last("bill_onlineOrder").get("assignList");
        assertTrue(assigned, assigned.contains("\"serviceType\":\"S1\"") && assigned.contains("\"oldPartWayID\":\"W2\"")
                && assigned.contains("\"serviceUserID\":\"U1\"") && !assigned.contains("王五"));
        assertEquals("OD1", server.last("bill_onlineOrder").get("orderID"));
        // The typed mileage 1500 is sent as "1500.0" here, while the gate reception flow sends the
        // text "1500" unchanged.
        assertEquals("1500.0", server.last("bill_onlineOrder").get("nowMileage"));
    }

    @Test
    public void allOrdersAreSearchedByPlateInTheChosenStore() {
        server.answer("onlineOrder_list_all", "{\"status\":1,\"maxpage\":1,\"orderList\":[]}");
        HomeActivity home = signInWith("维修");
        click(home, R.id.ll_order);
        AllOnlineOrderActivity all = follow(AllOnlineOrderActivity.class);
        until(() -> server.last("onlineOrder_list_all") != null);
        until(() -> ((View) list(all, OnlineAppointFragment.class, 0).getParent())
                .findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);

        server.answer("onlineOrder_list_all", "{\"status\":1,\"maxpage\":1,\"orderList\":[" + ORDER + "]}");
        TabLayout tabs = all.findViewById(R.id.tab);
        // Tab 1 requests type "4" and tab 2 requests type "10". Each tab's list is the tab-th
        // OnlineAppointFragment, so list is called with the tab number as the index.
        for (int tab = 1; tab <= 2; tab++) {
            tabs.getTabAt(tab).select();
            // type is declared inside the loop so each lambda captures that iteration's value.
            String type = tab == 1 ? "4" : "10";
            until(() -> type.equals(server.last("onlineOrder_list_all").get("type")));
            ListView page = (ListView) list(all, OnlineAppointFragment.class, tab);
            until(() -> rows(page) == 1 && page.getChildAt(1) != null);
        }

        server.answer("get_user_organizeList", "{\"status\":1,\"organizeList\":[{\"organizeID\":\"O1\",\"organizeName\":\"总店\"},"
                + "{\"organizeID\":\"O2\",\"organizeName\":\"二店\"}]}");
        // Picking the second store from the dropdown reloads the list with O2 and updates the
        // store label.
        click(all, R.id.ll_name);
        settle();
        pick(1);
        until(() -> "O2".equals(server.last("onlineOrder_list_all").get("organizeID")));
        assertEquals("二店", text(all, R.id.tv_organizeName));

        click(all, R.id.ll_right);
        AllOnlineOrderSearchActivity search = follow(AllOnlineOrderSearchActivity.class);
        server.answer("onlineOrder_list_all", "{\"status\":1,\"maxpage\":1,\"orderList\":[" + ORDER + "]}");
        EditText plate = search.findViewById(R.id.et_search);
        plate.setText("苏A12345");
        // Sending IME_ACTION_SEARCH to the field runs the search as the keyboard's search key
        // would.
        plate.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> "苏A12345".equals(server.last("onlineOrder_list_all").get("plateNumber")));
        // The search keeps the store chosen on the list screen, O2, and passes it on to the detail
        // screen it opens.
        assertEquals("O2", server.last("onlineOrder_list_all").get("organizeID"));
        ListView rows = search.findViewById(R.id.list_view);
        until(() -> rows(rows) == 1);
        tapRow(rows, 0);
        Intent detail = started(OnlineOrderDetailActivity.class);
        assertTrue(detail.getBooleanExtra(OnlineOrderDetailActivity.INTENT_FROM_SEARCH, false));
        assertEquals("O2", detail.getStringExtra("INTENT_ORGANIZE_ID"));
    }

    @Test
    public void appointmentOrdersOfADayAreCountedSearchedAndFollowTheCalendar() {
        signInWith("预约,预约确认");
        server.answer("onlineOrder_appoint_list", "{\"status\":1,\"maxpage\":1,\"totalCount\":3,\"appointOrderList\":[" + ORDER + "]}");
        OrderAppointListActivity day = open(OrderAppointListActivity.class, new Intent());
        // The total label is built from totalCount (3), not from the single row in the answer.
        until(() -> "总计 3 人".equals(text(day, R.id.tv_num)));
        // With no date in the intent, the day parameter defaults to the current date.
        assertEquals(DateTimeUtil.getCurrentDate(), server.last("onlineOrder_appoint_list").get("day"));
        assertEquals("O1", server.last("onlineOrder_appoint_list").get("organizeID"));

        server.answer("onlineOrder_appoint_list", "{\"status\":1,\"maxpage\":1,\"totalCount\":0,\"appointOrderList\":[]}");
        EditText plate = day.findViewById(R.id.et_search);
        plate.setText("苏B");
        plate.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> "苏B".equals(server.last("onlineOrder_appoint_list").get("plateNumber")));
        // A search that returns no orders shows the no-data view.
        until(() -> day.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);

        click(day, R.id.lh_tv_title);
        // Tapping the title opens the work calendar on the day being shown.
        assertEquals(DateTimeUtil.getCurrentDate(), started(WorkCalendarActivity.class).getStringExtra("INTENT_DATE"));
        // The calendar broadcast switches the day to the fixed date carried in its extra. The
        // reload keeps the plate filter already typed, and the title then shows the new day.
        day.sendBroadcast(new Intent("BROADCAST_ORDER_CALENDAR_LOOK_DETAIL").putExtra("date", "2024-05-06"));
        until(() -> "2024-05-06".equals(server.last("onlineOrder_appoint_list").get("day")));
        assertEquals("苏B", server.last("onlineOrder_appoint_list").get("plateNumber"));
        assertEquals("2024-05-06", text(day, R.id.lh_tv_title));

        // The top button opens the all-orders screen from here as well.
        click(day, R.id.tv_button);
        started(AllOnlineOrderActivity.class);
    }

    @Test
    public void aCarAtTheGateWithOnlineOrdersIsReceivedForTheChosenOrder() {
        // The gate customer is flagged as online (onlineFlag "1"), so tapping it opens their list
        // of online orders rather than another screen.
        server.answer("admission_user_list", "{\"status\":1,\"maxpage\":1,\"userList\":[{\"plateNumber\":\"苏A12345\","
                + "\"userName\":\"李四\",\"carID\":\"C1\",\"admissionID\":\"AD1\",\"onlineFlag\":\"1\"}]}");
        server.answer("homePage_OrderList_byPlateNumber", "{\"status\":1,\"lastMileage\":\"1000\",\"orderList\":[" + ORDER + "]}");
        server.answer("get_vin_isExists", "{\"status\":1,\"isExists\":1}");
        server.answer("get_car_identity", "{\"status\":1,\"autoIdentityList\":[{\"AutoIdentityDOID\":\"AI1\",\"AgreementName\":\"散客\"}]}");
        HomeActivity home = signInWith("维修,美容");
        click(home, R.id.ll_customer);
        EnterCustomerActivity gate = follow(EnterCustomerActivity.class);
        settle();
        // Takes the first ListView found inside the gate screen's fragment container.
        ListView customers = find(gate.findViewById(R.id.fragment_content), ListView.class, null);
        until(() -> rows(customers) == 1);
        tapRow(customers, 0);

        OnlineOrderListActivity orders = follow(OnlineOrderListActivity.class);
        ListView list = orders.findViewById(R.id.lv_online_order);
        until(() -> rows(list) == 1);
        assertEquals("苏A12345", text(orders, R.id.tv_plate_number));
        assertEquals("苏A12345", server.last("homePage_OrderList_byPlateNumber").get("plateNumber"));
        // The car identity name from get_car_identity is shown once it arrives.
        until(() -> "散客".equals(text(orders, R.id.tv_auto_identity)));
        assertEquals("忽略", text(orders, R.id.tv_right));

        // Reception checks its inputs in a fixed order: mileage first, then service type, then a
        // chosen order. Each missing input gives its own toast.
        click(orders, R.id.tv_receptionUser);
        assertEquals("请输入当前里程数", ShadowToast.getTextOfLatestToast());
        type(orders, R.id.et_now_mileage, "1500");
        click(orders, R.id.tv_receptionUser);
        assertEquals("请选择服务类别", ShadowToast.getTextOfLatestToast());

        server.answer("homePage_service_type_list", "{\"status\":1,\"serviceTypeList\":[{\"serviceTypeID\":\"S2\","
                + "\"serviceTypeName\":\"美容\",\"type\":2}]}");
        // The service type dialog requests homePage_service_type_list, and pick(0) sets S2.
        click(orders, R.id.tv_serviceType);
        settle();
        pick(0);
        assertEquals("美容", text(orders, R.id.tv_serviceType));
        click(orders, R.id.tv_receptionUser);
        assertEquals("请选择一笔订单", ShadowToast.getTextOfLatestToast());

        // The select icon is on child 0 here, and idle lets the selection take effect before
        // reception is tried again.
        list.getChildAt(0).findViewById(R.id.iv_unselect).performClick();
        idle();
        server.answer("admission_online_user_receive", "{\"status\":1,\"appointID\":\"AP7\"}");
        click(orders, R.id.tv_receptionUser);
        tapInDialog(R.id.tv_yes);
        until(orders::isFinishing);
        // A successful reception finishes the list and opens customer detail with the returned
        // appointID AP7.
        assertEquals("AP7", started(CustomerDetailMyCustomerActivity.class).getStringExtra("INTENT_APPOINT_ID"));
        assertEquals("S2", server.last("admission_online_user_receive").get("serviceType"));
        // The mileage is sent as typed, with no decimal part.
        assertEquals("1500", server.last("admission_online_user_receive").get("nowMileage"));
        assertEquals("AD1", server.last("admission_online_user_receive").get("admissionID"));
        assertEquals("AI1", server.last("admission_online_user_receive").get("AutoIdentityDOID"));
        // orderInfo carries the selected order as JSON, identified by its orderID OD1.
        assertTrue(server.last("admission_online_user_receive").get("orderInfo").contains("\"orderID\":\"OD1\""));
    }
}
