/*
 * Covers the reception lists. These are the module's daily cars in the repair and beauty main
 * screen, a technician's own orders, cars in service and customers at the gate opened from Home,
 * all customers from the Mine tab, and the manager and calendar views for a given day. Each test
 * sets the server replies, opens a screen, waits for the list call and idles, then checks the
 * request parameters, the rows shown and the intent a row tap queues. Pager pages are found by the
 * int argument stored in each page fragment's arguments.
 */
package com.galremex.automobile.reception;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.order.OnlineOrderListActivity;
import com.galremex.automobile.activity.representative.AllCustomerActivity;
import com.galremex.automobile.activity.representative.CustomerDetailMyCustomerActivity;
import com.galremex.automobile.activity.representative.CustomerDrawBillDetailActivity;
import com.galremex.automobile.activity.representative.CustomerManageActivity;
import com.galremex.automobile.activity.representative.EnterCustomerActivity;
import com.galremex.automobile.activity.representative.InServiceCarActivity;
import com.galremex.automobile.activity.representative.RepairBeautyMainActivity;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.fragment.MineFragment;
import com.galremex.automobile.fragment.MyCustomerFragment;
import com.galremex.automobile.fragment.RepairBeautyFragment;
import com.galremex.automobile.fragment.TechnicianCustomerInnerFragment;
import com.galremex.automobile.fragment.WorkFragment;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.util.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 16: the day's cars of the repair and beauty module, cars in service and customers waiting
 * at the gate (Home's shortcuts), all customers of the module.
 */
public class CarsInServiceAndCustomersTest extends ReceptionTestBase {

    /**
     * One row of a car-list reply with state 1 and project 维修; some tests swap the project to 美容.
     */
    private static final String CAR = "{\"plateNumber\":\"苏A-12345\",\"userName\":\"李四\",\"appointID\":\"AP1\","
            + "\"projectName\":\"维修\",\"serviceUserName\":\"张三\",\"billDate\":\"2024/05/06 09:30\",\"state\":1}";

    /** The page fragment of a pager hosted by the given fragment manager, by its position argument. */
    private static Fragment page(FragmentManager fm, String key, int position) {
        for (Fragment f : fm.getFragments()) {
            // Fragments without arguments are skipped, and the default of -1 never matches a real
            // position; with key page_position and position 2 the page whose arguments hold 2 is
            // returned.
            if (f.getArguments() != null && f.getArguments().getInt(key, -1) == position) return f;
        }
        throw new AssertionError("no page " + position);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Returns the first fragment of the type; an AssertionError is thrown when none matches.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void tapRow(View page, int row) {
        ListView list = page.findViewById(R.id.smoothListView);
        // Offsets by the header count so row 0 is the first data row.
        list.performItemClick(null, row + list.getHeaderViewsCount(), row);
        idle();
    }

    @Test
    public void repairModuleShowsTheDaysCarsOfTheStoreAndOpensOne() {
        // The list loads when the module opens, so its reply is set first.
        server.answer("admission_user_mine_list", "{\"status\":1,\"maxpage\":1,\"userList\":[" + CAR + "]}");
        openModule("接待", "维修");
        RepairBeautyMainActivity main = follow(RepairBeautyMainActivity.class);
        until(() -> server.last("admission_user_mine_list") != null);
        // Idling after the call lets the reply's list update run before the views are read.
        idle();

        // The repair module asks with state 0, type 1 and today's day.
        assertEquals("0", server.last("admission_user_mine_list").get("state"));
        assertEquals("1", server.last("admission_user_mine_list").get("type"));
        assertEquals(DateUtil.now_yyyy_MM_dd(), server.last("admission_user_mine_list").get("day"));
        RepairBeautyFragment module = find(main.getSupportFragmentManager(), RepairBeautyFragment.class);
        View schedule = page(module.getChildFragmentManager(), "page_position", 0).getView();
        untilShown(schedule, "苏A-12345");
        // When a row exists the 暂无数据 placeholder is not shown.
        assertFalse(texts(schedule).contains("暂无数据"));

        tapRow(schedule, 0);
        // A row tap passes the row's appointID to the car's detail screen.
        assertEquals("AP1", started(CustomerDetailMyCustomerActivity.class).getStringExtra("INTENT_APPOINT_ID"));
    }

    @Test
    public void beautyModuleAsksForBeautyCarsAndShowsEmptyListsAndRefusals() {
        server.answer("admission_user_mine_list", "{\"status\":1,\"maxpage\":1,\"userList\":[]}");
        openModule("接待", "美容");
        RepairBeautyMainActivity main = follow(RepairBeautyMainActivity.class);
        until(() -> server.last("admission_user_mine_list") != null);
        idle();

        // The beauty module asks with type 2; an empty list shows 暂无数据.
        assertEquals("2", server.last("admission_user_mine_list").get("type"));
        RepairBeautyFragment module = find(main.getSupportFragmentManager(), RepairBeautyFragment.class);
        View schedule = page(module.getChildFragmentManager(), "page_position", 0).getView();
        untilShown(schedule, "暂无数据");

        server.answer("admission_user_mine_list", "{\"status\":0,\"info\":\"门店未开通\"}");
        // This broadcast reloads the list; a status 0 reply shows the server's info as a toast.
        main.sendBroadcast(new Intent("BROADCAST_RECEIVE_SUCCESS"));
        until(() -> "门店未开通".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void technicianSeesTheirOwnWorkOrders() {
        // The technician role uses technician_repair_list and a different page fragment.
        server.answer("technician_repair_list", "{\"status\":1,\"maxpage\":1,\"repairList\":[{\"plateNumber\":\"苏A-12345\"}]}");
        openModule("技师", "维修");
        RepairBeautyMainActivity main = follow(RepairBeautyMainActivity.class);
        until(() -> server.last("technician_repair_list") != null);
        idle();

        MyCustomerFragment module = find(main.getSupportFragmentManager(), MyCustomerFragment.class);
        Fragment schedule = page(module.getChildFragmentManager(), "page_position", 0);
        assertTrue(schedule instanceof TechnicianCustomerInnerFragment);
        untilShown(schedule.getView(), "苏A-12345");
    }

    @Test
    public void carsInServiceListsSearchesByPlateAndOpensTheCarOfItsModule() {
        server.answer("inRepair_car_list", "{\"status\":1,\"maxpage\":1,\"userList\":["
                + CAR.replace("\"维修\"", "\"美容\"") + "]}");
        // Signs in with both modules so the list can hold cars of either.
        home = signIn("接待", "维修,美容");
        click(home, R.id.ll_car);
        InServiceCarActivity screen = follow(InServiceCarActivity.class);
        until(() -> server.last("inRepair_car_list") != null);
        idle();

        assertEquals("0", server.last("inRepair_car_list").get("state"));
        View all = page(screen.getSupportFragmentManager(), "type", 0).getView();
        // The billDate is shown as month-day only, and state 1 is shown as 维修中.
        untilShown(all, "05-06", "美容", "苏A-12345", "张三", "维修中");

        server.answer("inRepair_car_list", "{\"status\":1,\"maxpage\":1,\"userList\":[]}");
        EditText search = all.findViewById(R.id.et);
        search.setText("苏B");
        // The search action sends the typed text as searchFiled; an empty reply shows 暂无数据.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> received("inRepair_car_list", "searchFiled", "苏B"));
        untilShown(all, "暂无数据");

        server.answer("inRepair_car_list", "{\"status\":1,\"maxpage\":1,\"userList\":["
                + CAR.replace("\"维修\"", "\"美容\"") + "]}");
        // iv_delete clears the search and reloads the full list.
        all.findViewById(R.id.iv_delete).performClick();
        untilShown(all, "苏A-12345");
        tapRow(all, 0);
        assertEquals("AP1", started(CustomerDetailMyCustomerActivity.class).getStringExtra("INTENT_APPOINT_ID"));
        // Opening a 美容 row switches the global moduleType to BEAUTY.
        assertEquals(Constants.MODULE_TYPE.BEAUTY, AppApplication.instance().moduleType);
    }

    @Test
    public void customersAtTheGateOpenTheBillAsFirstVisitAgainOrOnline() {
        // Three gate customers: one without a name, one with a name and one with onlineFlag 1.
        server.answer("admission_user_list", "{\"status\":1,\"maxpage\":1,\"userList\":["
                + "{\"plateNumber\":\"苏A-00001\",\"admissionID\":\"AD1\"},"
                + "{\"plateNumber\":\"苏A-00002\",\"userName\":\"王五\",\"admissionID\":\"AD2\"},"
                + "{\"plateNumber\":\"苏A-00003\",\"userName\":\"赵六\",\"onlineFlag\":\"1\"}]}");
        home = signIn("接待", "维修,美容");
        click(home, R.id.ll_customer);
        EnterCustomerActivity screen = follow(EnterCustomerActivity.class);
        until(() -> server.last("admission_user_list") != null);
        idle();
        View list = screen.findViewById(R.id.fragment_content);
        untilShown(list, "苏A-00001", "苏A-00002", "苏A-00003");

        tapRow(list, 0);
        Intent first = started(CustomerDrawBillDetailActivity.class);
        // The customer without a name opens the bill as a first visit from the gate, carrying its
        // admissionID.
        assertTrue(first.getBooleanExtra("INTENT_IS_FIRST", false));
        assertTrue(first.getBooleanExtra("INTENT_IS_ENTER", false));
        assertEquals("AD1", ((M_User) first.getSerializableExtra("INTENT_M_USER")).getAdmissionID());

        tapRow(list, 1);
        // The default is true, so this proves the named customer is sent with INTENT_IS_FIRST
        // false.
        assertFalse(started(CustomerDrawBillDetailActivity.class).getBooleanExtra("INTENT_IS_FIRST", true));

        tapRow(list, 2);
        // The online customer opens the online order list instead of the bill.
        assertEquals("苏A-00003", ((M_User) started(OnlineOrderListActivity.class)
                .getSerializableExtra("INTENT_M_USER")).getPlateNumber());
    }

    @Test
    public void allCustomersOfTheModuleFromMyPage() {
        server.answer("service_customer_list", "{\"status\":1,\"maxpage\":1,\"userList\":[{\"serviceTime\":\"2024-05-06\","
                + "\"serviceName\":\"小保养\",\"userName\":\"李四\",\"plateNumber\":\"苏A-12345\",\"appointID\":\"AP9\",\"state\":5}]}");
        server.answer("admission_user_mine_list", "{\"status\":1,\"maxpage\":1,\"userList\":[]}");
        openModule("接待", "维修");
        RepairBeautyMainActivity main = follow(RepairBeautyMainActivity.class);
        // This broadcast switches the main screen to tab 3, where MineFragment lives.
        main.sendBroadcast(new Intent("BROADCAST_CHANGE_TAB").putExtra("page", 3));
        idle();
        MineFragment mine = find(main.getSupportFragmentManager(), MineFragment.class);
        mine.getView().findViewById(R.id.rl_customer).performClick();
        idle();
        AllCustomerActivity screen = follow(AllCustomerActivity.class);
        until(() -> server.last("service_customer_list") != null);
        idle();
        // The first page asks with serviceType 1 for the repair module and type 0.
        assertEquals("1", server.last("service_customer_list").get("serviceType"));
        assertEquals("0", server.last("service_customer_list").get("type"));

        // 服务完成: rows open the car's detail.
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Moving to page 1 asks again with type 1.
        until(() -> received("service_customer_list", "type", "1"));
        idle();
        View done = page(screen.getSupportFragmentManager(), "page_position", 1).getView();
        // A state of 5 is shown as 已完成.
        untilShown(done, "小保养", "李四", "苏A-12345", "已完成");
        tapRow(done, 0);
        assertEquals("AP9", started(CustomerDetailMyCustomerActivity.class).getStringExtra("INTENT_APPOINT_ID"));

        EditText search = done.findViewById(R.id.et_car_num);
        search.setText("苏A");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching on this page sends the plate text as searchFiled.
        until(() -> received("service_customer_list", "searchFiled", "苏A"));
    }

    @Test
    public void repairManagementOpensOnTheGivenDay() {
        server.answer("admission_user_mine_list", "{\"status\":1,\"maxpage\":1,\"userList\":[]}");
        // The manager role opens CustomerManageActivity directly with a day in INTENT_DATE.
        signIn("接待主管", "维修");
        AppApplication.instance().moduleType = Constants.MODULE_TYPE.REPAIR;
        CustomerManageActivity screen = Robolectric.buildActivity(CustomerManageActivity.class,
                new Intent().putExtra(CustomerManageActivity.INTENT_DATE, "2024-05-06")).setup().get();
        until(() -> server.last("admission_user_mine_list") != null);
        idle();
        untilShown(screen.getWindow().getDecorView(), "2024-05-06");
        // A given date opens the pager on item 2, and the list call asks with state 2 and that
        // day.
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.vp)).getCurrentItem());
        assertEquals("2", server.last("admission_user_mine_list").get("state"));
        assertEquals("2024-05-06", server.last("admission_user_mine_list").get("day"));
    }

    @Test
    public void theModulesTitleOpensTheWorkCalendarAndADayPickedThereShowsThatDaysCars() {
        server.answer("admission_user_mine_list", "{\"status\":1,\"maxpage\":1,\"userList\":[]}");
        openModule("接待", "维修");
        RepairBeautyMainActivity main = follow(RepairBeautyMainActivity.class);
        until(() -> server.last("admission_user_mine_list") != null);
        RepairBeautyFragment module = find(main.getSupportFragmentManager(), RepairBeautyFragment.class);
        // Tapping the title shows WorkFragment and hides the module fragment.
        module.getView().findViewById(R.id.tv_title).performClick();
        idle();
        assertFalse(find(main.getSupportFragmentManager(), WorkFragment.class).isHidden());
        assertTrue(module.isHidden());

        // What the calendar page sends when a day is tapped there.
        server.answer("admission_user_mine_list", "{\"status\":1,\"maxpage\":1,\"userList\":[" + CAR + "]}");
        // The calendar broadcast carries the day, and the tab broadcast brings the module back on
        // pager item 2 for that day.
        main.sendBroadcast(new Intent(Constants.BROADCAST_REPAIR_BEAUTY_CALENDAR_LOOK_DETAIL).putExtra("date", "2024-05-06"));
        main.sendBroadcast(new Intent(Constants.BROADCAST_CHANGE_TAB).putExtra("page", 1));
        idle();
        assertFalse(module.isHidden());
        untilShown(module.getView(), "2024-05-06");
        assertEquals(2, ((ViewPager) module.getView().findViewById(R.id.vp)).getCurrentItem());
        until(() -> received("admission_user_mine_list", "day", "2024-05-06"));
        untilShown(page(module.getChildFragmentManager(), "page_position", 2).getView(), "苏A-12345");
    }
}
