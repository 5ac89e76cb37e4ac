/*
 * Drives a technician's repair work through the real screens under Robolectric: signing in,
 * opening the repair module from Home, swiping the work-order pages, opening an order's detail,
 * picking parts, and marking repairs done. Each step queues a canned JSON answer on the inherited
 * server by method name before the action that triggers the request. It then waits with until()
 * and checks both the drawn views and the parameters the app sent, read back through
 * server.last(). The helpers build on each other: openWorkOrders yields the pager fragment, page
 * and showPage reach its inner pages, and openOrder goes from the second page to an order's
 * detail.
 */
package com.galremex.automobile.technician;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galremex.automobile.BackendTestBase;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.representative.CustomerDetailMyCustomerActivity;
import com.galremex.automobile.activity.representative.RepairBeautyMainActivity;
import com.galremex.automobile.activity.workman.CustomerRepairDetailActivity;
import com.galremex.automobile.activity.workman.PickStockActivity;
import com.galremex.automobile.activity.workman.PickingActivity;
import com.galremex.automobile.activity.workman.RepairProjectActivity;
import com.galremex.automobile.fragment.MyCustomerFragment;
import com.galremex.automobile.fragment.TechnicianCustomerInnerFragment;
import com.galremex.automobile.model.M_Person;
import com.galremex.automobile.view.PMDoubleView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 23: a technician's work orders, picking parts and marking repairs done, from Home's repair
 * module against the shop-server stand-in.
 */
public class TechnicianTest extends BackendTestBase {

    /**
     * One order in state 1 with appointID AP1, shared by several page answers; opening its row
     * leads to the detail for AP1, and its row shows "维修中".
     */
    private static final String ORDERS = "{\"status\":1,\"maxpage\":1,\"repairList\":["
            + "{\"appointID\":\"AP1\",\"projectName\":\"更换机油\",\"userName\":\"李四\",\"plateNumber\":\"粤A12345\","
            + "\"appointTime\":\"09:30\",\"state\":1,\"isMember\":1}]}";

    /**
     * Three products under one service: P1 needs 4 with 1 picked (pickingState 1), P2 is fully
     * picked (pickingState 2), and P3 needs 2 with none picked. Select-all is expected to yield P1
     * and P3 only, and P1 leaves 4 - 1 = 3 to pick.
     */
    private static final String PICKING_INFO = "{\"status\":1,\"serviceList_appoint\":[{\"serviceName\":\"保养\",\"productList\":["
            + "{\"productID\":\"P1\",\"productName\":\"机油\",\"productNumber\":\"JY-01\",\"productUnit\":\"升\","
            + "\"productNum\":4,\"pickingNum\":1,\"pickingState\":1},"
            + "{\"productID\":\"P2\",\"productName\":\"机滤\",\"productNumber\":\"JL-01\",\"productUnit\":\"个\","
            + "\"productNum\":1,\"pickingNum\":1,\"pickingState\":2},"
            + "{\"productID\":\"P3\",\"productName\":\"刹车片\",\"productNumber\":\"SC-01\",\"productUnit\":\"套\","
            + "\"productNum\":2,\"pickingNum\":0,\"pickingState\":1}]}]}";

    /** Ticks the screen's own select-all box (each product row has a box with the same id). */
    private static void selectAll(PickingActivity picking) {
        // The search is scoped to ll_bottom because every product row also holds an rb_check, so a
        // search from the activity root could reach a row's box instead. Idling the main looper
        // lets work posted by the click run before the caller checks the result.
        picking.findViewById(R.id.ll_bottom).findViewById(R.id.rb_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only state, pickingState and pickingPower vary. The tests show pickingState 0 drawn as
     * "未领取", 1 as "部分领取", 2 as "全部领取" and -1 as "无需领取". pickingPower 0 makes the picking button
     * refuse with a toast.
     */
    private static String appoint(int state, int pickingState, int pickingPower) {
        return "{\"status\":1,\"appointInfo\":{\"appointID\":\"AP1\",\"carID\":\"C1\",\"plateNumber\":\"粤A12345\","
                + "\"state\":" + state + ",\"repairState\":0,\"pickingState\":" + pickingState + ","
                + "\"pickingPower\":" + pickingPower + ",\"finishPower\":1,\"editPower\":1,"
                + "\"lastMileage\":\"0\",\"nowMileage\":\"12000\",\"userName\":\"李四\"}}";
    }

    /** Home → 维修 as a technician: the module opens on the technician's work orders. */
    private MyCustomerFragment openWorkOrders(String firstPage) {
        // The answer is queued before sign-in because the module asks for its first page as soon
        // as it opens.
        server.answer("technician_repair_list", firstPage);
        HomeActivity home = signIn("技师", "维修");
        AdapterView<?> modules = home.findViewById(R.id.gv_project);
        // The module grid fills asynchronously, so the first item can only be clicked once the
        // grid holds something.
        until(() -> modules.getCount() > 0);
        modules.performItemClick(null, 0, 0);
        RepairBeautyMainActivity module = follow(RepairBeautyMainActivity.class);
        // If several MyCustomerFragment instances are attached, the last one listed wins; null
        // comes back when there is none.
        MyCustomerFragment orders = null;
        for (Fragment fragment : module.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyCustomerFragment) orders = (MyCustomerFragment) fragment;
        }
        // The wait ensures the first list request has been made, so callers can assert its
        // parameters at once.
        until(() -> server.last("technician_repair_list") != null);
        return orders;
    }

    /** Whether a page has shown the list it was answered: its orders, or the no-data panel. */
    private boolean shown(MyCustomerFragment orders, int position) {
        // A page counts as shown when its no-data panel is visible or its adapter holds more than
        // its header and footer rows. For example, one header, no footer and a count of 2 means
        // one order is drawn.
        View page = page(orders, position).getView();
        return page.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE
                || orderList(page).getAdapter().getCount() > orderList(page).getHeaderViewsCount() + orderList(page).getFooterViewsCount();
    }

    /**
     * Pages are matched by their "page_position" argument rather than by their order in the
     * fragment manager, which need not follow the pager. A page the pager has not created yet
     * throws an AssertionError.
     */
    private static TechnicianCustomerInnerFragment page(MyCustomerFragment orders, int position) {
        for (Fragment fragment : orders.getChildFragmentManager().getFragments()) {
            if (fragment instanceof TechnicianCustomerInnerFragment
                    && fragment.getArguments().getInt("page_position") == position) {
                return (TechnicianCustomerInnerFragment) fragment;
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** Swipes the work orders to a page; its list is fetched the first time it shows. */
    private View showPage(MyCustomerFragment orders, int position, String answer) {
        server.answer("technician_repair_list", answer);
        // The call count is taken first so the wait below only passes on a request made after the
        // swipe.
        int before = server.calls().size();
        ((ViewPager) orders.getView().findViewById(R.id.vp)).setCurrentItem(position);
        // The new request must also carry a "state" equal to the page position, so a request left
        // over from another page cannot satisfy the wait.
        until(() -> server.calls().size() > before && server.last("technician_repair_list").get("state").equals(String.valueOf(position)));
        // Only a successful answer is waited on until it is drawn. For any other answer the caller
        // checks the page itself, for example waiting for a toast.
        if (answer.contains("\"status\":1")) until(() -> shown(orders, position));
        return page(orders, position).getView();
    }

    private static ListView orderList(View page) {
        return page.findViewById(R.id.smoothListView);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A row of a list as the adapter draws it (the list's header rows not counted). */
    private static View row(ListView list, int position) {
        // The adapter index is offset by the header count, so with one header, position 0 reads
        // adapter index 1. A null convertView makes the adapter build a fresh row rather than
        // reuse one on screen.
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    private static Intent nextStarted(Activity from) {
        // This takes the next for-result start recorded for that activity off its shadow's queue,
        // so each call sees a different start.
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    /** follow(), keeping the controller so the screen can be left and come back to. */
    private <T extends Activity> ActivityController<T> followController(Class<T> type) {
        // Starts are recorded on the application's shadow. getNextStartedActivity removes the one
        // read, so a later follow or followController sees the next start.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() creates, starts and resumes the screen. The returned controller lets a test
        // pause and resume it to make it load again.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Opens the first order of the "正在维修" page: its detail, loaded with the given answer. */
    private ActivityController<CustomerDetailMyCustomerActivity> openOrder(MyCustomerFragment orders, String appointAnswer) {
        // Page 1 is the "正在维修" page, filled with the single AP1 order.
        View repairing = showPage(orders, 1, ORDERS);
        // The detail asks for the appointment as soon as it opens, so its answer must be queued
        // before the row is clicked.
        server.answer("admission_user_appoint_info", appointAnswer);
        ListView list = orderList(repairing);
        // The click position is offset by the header count so it lands on the first order, not on
        // a header.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        ActivityController<CustomerDetailMyCustomerActivity> detail = followController(CustomerDetailMyCustomerActivity.class);
        // The customer name appears only once the appointment answer has been applied, so waiting
        // for it waits for the detail to load.
        until(() -> "李四".equals(text(detail.get().getWindow().getDecorView(), R.id.tv_userName)));
        return detail;
    }

    /** Turns the option picker's wheel to an item and confirms it. */
    private static void chooseInPicker(int index) {
        View picker = latestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // The confirm button is found by its text "确定"; the click below uses the first match.
        picker.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        find(picker, NumberPicker.class).setValue(index);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the root itself when it matches, then the first match among
     * its descendants in child order, or null when none matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean dialogSays(String message) {
        Dialog dialog = latestDialog();
        // Any missing piece gives false rather than an exception: no dialog, a hidden one, or one
        // without a tv_msg view.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_msg) != null
                && message.equals(((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
    }

    @Test
    public void aTechnicianOpensAnOrderInRepairAndPicksItsParts() throws Exception {
        // The first page answer holds one order in state 0, with appointment time 08:00.
        MyCustomerFragment orders = openWorkOrders("{\"status\":1,\"maxpage\":1,\"repairList\":["
                + "{\"appointID\":\"AP0\",\"projectName\":\"洗车\",\"userName\":\"王五\",\"plateNumber\":\"粤B00002\","
                + "\"appointTime\":\"08:00\",\"state\":0}]}");
        until(() -> shown(orders, 0));
        // U1 is the signed-in technician's id. The day parameter is today's date formatted as
        // yyyy-MM-dd, page is 1, rows is 20 and type is 1.
        assertEquals("U1", server.last("technician_repair_list").get("serviceUserID"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), server.last("technician_repair_list").get("day"));
        assertEquals("1", server.last("technician_repair_list").get("page"));
        assertEquals("20", server.last("technician_repair_list").get("rows"));
        assertEquals("1", server.last("technician_repair_list").get("type"));
        View schedule = page(orders, 0).getView();
        // The header column's label depends on the page: "到店时间" on page 0 and "维修技师" on page 1,
        // while rows on page 0 show the appointment time.
        assertEquals("到店时间", text(schedule, R.id.tv_in_time));
        assertEquals("08:00", text(row(orderList(schedule), 0), R.id.tv_in_time));

        // the order in repair, then its detail
        CustomerDetailMyCustomerActivity detail = openOrder(orders, appoint(1, 0, 1)).get();
        View repairing = page(orders, 1).getView();
        assertEquals("维修技师", text(repairing, R.id.tv_in_time));
        View order = row(orderList(repairing), 0);
        assertEquals("粤A12345", text(order, R.id.tv_plate_no));
        assertEquals("更换机油", text(order, R.id.tv_project_name));
        assertEquals("维修中", text(order, R.id.tv_state));
        assertEquals("AP1", detail.getIntent().getStringExtra("INTENT_APPOINT_ID"));
        // appoint(1, 0, 1) sets pickingState 0, which the detail draws as "未领取".
        assertEquals("未领取", text(detail.getWindow().getDecorView(), R.id.tv_pickingState));

        // The picking screen fetches its products as it opens, so the answer precedes the click.
        server.answer("appoint_picking_info", PICKING_INFO);
        click(detail, R.id.rtv_picking);
        PickingActivity picking = follow(PickingActivity.class);
        until(() -> ((ListView) picking.findViewById(R.id.listView_serviceList_appoint)).getAdapter() != null);
        assertEquals("AP1", server.last("appoint_picking_info").get("appointID"));
        assertEquals("领料", text(picking.getWindow().getDecorView(), R.id.lh_tv_title));
        // With picking power, the title reads "领料" and both the right header action and the bottom
        // bar are shown; the read-only case in withoutPickingPowerThePartsAreOnlyShown hides both.
        assertEquals(View.VISIBLE, picking.findViewById(R.id.ll_right).getVisibility());
        assertEquals(View.VISIBLE, picking.findViewById(R.id.ll_bottom).getVisibility());

        // nothing chosen yet
        click(picking, R.id.tv_pick);
        // With nothing ticked, the pick button only toasts and starts nothing.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        // choosing all takes only the parts not yet picked
        selectAll(picking);
        click(picking, R.id.tv_pick);
        Intent toStock = nextStarted(picking);
        assertEquals(PickStockActivity.class.getName(), toStock.getComponent().getClassName());
        List<?> chosen = (List<?>) toStock.getSerializableExtra(PickingActivity.INTENT_PICK_PRODUCT_LIST);
        // Two products are passed on: P2, already fully picked, is left out.
        assertEquals(2, chosen.size());

        server.answer("choose_product_warehouse_list", "{\"status\":1,\"warehouseList\":["
                + "{\"warehouseID\":\"W1\",\"warehouseName\":\"一号库\",\"productNum\":10},"
                + "{\"warehouseID\":\"W2\",\"warehouseName\":\"二号库\",\"productNum\":2}]}");
        // Picking starts the stock screen for result, so the test builds it from that intent. The
        // warehouse answer is queued first because the screen looks up warehouses during setup.
        PickStockActivity stock = Robolectric.buildActivity(PickStockActivity.class, toStock).setup().get();
        ListView parts = stock.findViewById(R.id.listView);
        // Each product gets the same two-warehouse answer, and both rows default to the first
        // warehouse.
        until(() -> parts.getChildCount() > 1 && "一号库".equals(text(parts.getChildAt(0), R.id.tv_stock))
                && "一号库".equals(text(parts.getChildAt(1), R.id.tv_stock)));
        // Rows keep the order of the chosen list, so P3 is second.
        assertEquals("刹车片", text(parts.getChildAt(1), R.id.tv_product_name));
        // one lookup per product; they run side by side, so their order is not fixed
        assertEquals(Arrays.asList("P1", "P3"), server.calls().stream()
                .filter(c -> c.method.equals("choose_product_warehouse_list")).map(c -> c.get("productID"))
                .sorted().collect(Collectors.toList()));
        // 4 needed, 1 already picked: 3 are to be picked from the first warehouse
        View part = parts.getChildAt(0);
        assertEquals("机油", text(part, R.id.tv_product_name));
        assertEquals("3", text(part, R.id.tv_product_num));
        assertEquals("一号库", text(part, R.id.tv_stock));
        // The quantity starts at the 3 still to pick, which the first warehouse's 10 in stock can
        // cover.
        assertEquals("3", ((PMDoubleView) part.findViewById(R.id.pmnv_num)).getText());

        // the second warehouse holds only 2
        part.findViewById(R.id.tv_stock).performClick();
        // Index 1 picks the second warehouse, which holds 2, so the quantity drops from 3 to 2.
        chooseInPicker(1);
        part = parts.getChildAt(0);
        assertEquals("二号库", text(part, R.id.tv_stock));
        assertEquals("2", ((PMDoubleView) part.findViewById(R.id.pmnv_num)).getText());

        // no one to hand the parts out yet
        click(stock, R.id.rtv_confirm);
        // Confirming without a person to hand the parts out only toasts.
        assertEquals("请选择出库人", ShadowToast.getTextOfLatestToast());

        // the address book (type 2) hands back who gives the parts out
        click(stock, R.id.tv_out_user);
        ShadowActivity.IntentForResult toBook = shadowOf(stock).getNextStartedActivityForResult();
        assertEquals(H5Activity.class.getName(), toBook.intent.getComponent().getClassName());
        // The address book is an H5Activity opened for result, and its URL carries type=2.
        assertTrue(toBook.intent.getStringExtra("INTENT_URL").contains("addressList.html?type=2&organizeOID="));
        M_Person keeper = new M_Person();
        keeper.setServiceUserID("U5");
        keeper.setServiceUserName("库管老陈");
        // The chosen person comes back as an M_Person under "pickPerson", and its name is then
        // drawn in tv_out_user.
        shadowOf(stock).receiveResult(toBook.intent, Activity.RESULT_OK, new Intent().putExtra("pickPerson", keeper));
        assertEquals("库管老陈", text(stock.getWindow().getDecorView(), R.id.tv_out_user));

        server.answer("technician_picking_add", "{\"status\":1}");
        click(stock, R.id.rtv_confirm);
        until(stock::isFinishing);
        assertEquals("领料成功", ShadowToast.getTextOfLatestToast());
        // A successful pick toasts, sets RESULT_OK and finishes the stock screen.
        assertEquals(Activity.RESULT_OK, shadowOf(stock).getResultCode());
        assertEquals("AP1", server.last("technician_picking_add").get("repairID"));
        assertEquals("U1", server.last("technician_picking_add").get("serviceUserID"));
        assertEquals("U5", server.last("technician_picking_add").get("outUserID"));
        // productList is sent as a JSON array string: P1 from W2 with 2 units, then P3 with its 2
        // needed units.
        JSONArray pickedList = new JSONArray(server.last("technician_picking_add").get("productList"));
        JSONObject picked = pickedList.getJSONObject(0);
        assertEquals("P1", picked.getString("productID"));
        assertEquals("W2", picked.getString("warehouseID"));
        assertEquals(2, picked.getDouble("productNum"), 0);
        assertEquals("P3", pickedList.getJSONObject(1).getString("productID"));
        assertEquals(2, pickedList.getJSONObject(1).getDouble("productNum"), 0);

        // back on picking: a successful pick closes it too
        shadowOf(picking).receiveResult(toStock, Activity.RESULT_OK, null);
        assertTrue(picking.isFinishing());
    }

    @Test
    public void anEmptyPageShowsNoOrdersAndAFailedAnswerOnlyItsInfo() {
        // The answer has an empty list and no maxpage.
        MyCustomerFragment orders = openWorkOrders("{\"status\":1,\"repairList\":[]}");
        until(() -> shown(orders, 0));
        View schedule = page(orders, 0).getView();
        assertEquals(View.VISIBLE, schedule.findViewById(R.id.rl_no_data).getVisibility());
        // An empty list shows the no-data panel and hides the list itself.
        assertEquals(View.GONE, orderList(schedule).getVisibility());

        View finished = showPage(orders, 2, ORDERS);
        assertEquals(View.GONE, finished.findViewById(R.id.rl_no_data).getVisibility());
        // Page 2's header column reads "维修状态".
        assertEquals("维修状态", text(finished, R.id.tv_state));

        // an answer whose status is not 1 only shows its info
        View repairing = showPage(orders, 1, "{\"status\":0,\"info\":\"今日无排班\"}");
        until(() -> "今日无排班".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, orderList(repairing).getAdapter().getCount() - orderList(repairing).getHeaderViewsCount()
                - orderList(repairing).getFooterViewsCount());
    }

    @Test
    public void markingTheRepairDoneNeedsAllPartsPickedThenMovesTheOrderToFinished() {
        MyCustomerFragment orders = openWorkOrders(ORDERS);
        // pickingState 1 is a partial pick, which blocks marking the repair done.
        ActivityController<CustomerDetailMyCustomerActivity> controller = openOrder(orders, appoint(1, 1, 1));
        CustomerDetailMyCustomerActivity detail = controller.get();
        assertEquals("部分领取", text(detail.getWindow().getDecorView(), R.id.tv_pickingState));
        click(detail, R.id.rtv_repair);
        assertEquals("请先领料", ShadowToast.getTextOfLatestToast());
        // Refusing to finish sends no end request at all.
        assertNull(server.last("technician_repair_end"));

        // back from picking everything
        server.answer("admission_user_appoint_info", appoint(1, 2, 1));
        // Pausing and resuming the detail makes it ask for the appointment again, now with
        // pickingState 2.
        controller.pause().resume();
        until(() -> "全部领取".equals(text(detail.getWindow().getDecorView(), R.id.tv_pickingState)));

        server.answer("technician_repair_end", "{\"status\":1}");
        // Finishing the repair makes the work orders load again, so that list answer is queued
        // before the confirmation.
        server.answer("technician_repair_list", "{\"status\":1,\"maxpage\":1,\"repairList\":["
                + "{\"appointID\":\"AP1\",\"projectName\":\"更换机油\",\"plateNumber\":\"粤A12345\",\"state\":2}]}");
        click(detail, R.id.rtv_repair);
        assertTrue(dialogSays("确定全部项目已维修完成吗?"));
        latestDialog().findViewById(R.id.tv_yes).performClick();
        until(detail::isFinishing);
        assertEquals("AP1", server.last("technician_repair_end").get("repairID"));
        // the work orders turn to "维修完成" and reload
        shadowOf(Looper.getMainLooper()).idle();
        // The pager moves to page 2, "维修完成", after the repair is marked done.
        assertEquals(2, ((ViewPager) orders.getView().findViewById(R.id.vp)).getCurrentItem());
        until(() -> shown(orders, 2));
        // An order in state 2 is drawn as "待结算" on that page.
        assertEquals("待结算", text(row(orderList(page(orders, 2).getView()), 0), R.id.tv_state));
    }

    @Test
    public void withoutPickingPowerThePartsAreOnlyShown() {
        MyCustomerFragment orders = openWorkOrders(ORDERS);
        // pickingPower 0: the picking button refuses with a toast instead of opening the screen.
        CustomerDetailMyCustomerActivity detail = openOrder(orders, appoint(1, 0, 0)).get();
        click(detail, R.id.rtv_picking);
        assertEquals("您没有「领料」的权限", ShadowToast.getTextOfLatestToast());

        server.answer("appoint_picking_info", PICKING_INFO);
        // Tapping the picking-state row still opens the products, in read-only form.
        click(detail, R.id.ll_pickingState);
        PickingActivity picking = follow(PickingActivity.class);
        until(() -> ((ListView) picking.findViewById(R.id.listView_serviceList_appoint)).getAdapter() != null);
        assertEquals("领料详情", text(picking.getWindow().getDecorView(), R.id.lh_tv_title));
        assertEquals(View.GONE, picking.findViewById(R.id.ll_right).getVisibility());
        assertEquals(View.GONE, picking.findViewById(R.id.ll_bottom).getVisibility());
        ListView services = picking.findViewById(R.id.listView_serviceList_appoint);
        ListView products = row(services, 0).findViewById(R.id.item_listView);
        View product = row(products, 0);
        assertEquals("机油", text(product, R.id.tv_product_name));
        assertEquals("未领取", text(product, R.id.tv_picking_state));
        // Row check boxes are INVISIBLE rather than GONE here, so the row keeps its layout.
        assertEquals(View.INVISIBLE, product.findViewById(R.id.rb_check).getVisibility());
        assertEquals("已领取", text(row(products, 1), R.id.tv_picking_state));
        // the groups the server sent nothing for are hidden
        assertEquals(View.GONE, picking.findViewById(R.id.ll_serviceList_customer).getVisibility());
    }

    @Test
    public void aPartWithoutStockCannotBePicked() {
        MyCustomerFragment orders = openWorkOrders(ORDERS);
        CustomerDetailMyCustomerActivity detail = openOrder(orders, appoint(1, 0, 1)).get();
        server.answer("appoint_picking_info", PICKING_INFO);
        click(detail, R.id.rtv_picking);
        PickingActivity picking = follow(PickingActivity.class);
        until(() -> ((ListView) picking.findViewById(R.id.listView_serviceList_appoint)).getAdapter() != null);
        selectAll(picking);
        click(picking, R.id.tv_pick);

        // An empty warehouse list leaves the part with nothing to pick from.
        server.answer("choose_product_warehouse_list", "{\"status\":1,\"warehouseList\":[]}");
        PickStockActivity stock = Robolectric.buildActivity(PickStockActivity.class, nextStarted(picking)).setup().get();
        until(() -> server.last("choose_product_warehouse_list") != null);
        shadowOf(Looper.getMainLooper()).idle();
        View part = ((ListView) stock.findViewById(R.id.listView)).getChildAt(0);
        // With no warehouse, the quantity is 0, drawn as "0.00".
        assertEquals("0.00", ((PMDoubleView) part.findViewById(R.id.pmnv_num)).getText());
        M_Person keeper = new M_Person();
        keeper.setServiceUserID("U5");
        click(stock, R.id.tv_out_user);
        // A person with only an id is enough to pass the check for someone to hand out the parts.
        shadowOf(stock).receiveResult(nextStarted(stock), Activity.RESULT_OK, new Intent().putExtra("pickPerson", keeper));

        // A zero quantity blocks the confirm with a toast, sends no request and keeps the screen
        // open.
        click(stock, R.id.rtv_confirm);
        assertEquals("请输入领料数量", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("technician_picking_add"));
        assertFalse(stock.isFinishing());
    }

    /** The work order screen of the workman package (nothing in the app starts it; opened as its extras say). */
    private CustomerRepairDetailActivity openRepairDetail(String appointAnswer) {
        // Signing in is still needed, though nothing on Home is clicked, so that the screen runs
        // as the signed-in technician.
        signIn("技师", "维修");
        server.answer("admission_user_appoint_info", appointAnswer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerRepairDetailActivity.class)
                .putExtra("INTENT_APPOINT_ID", "AP1");
        CustomerRepairDetailActivity detail = Robolectric.buildActivity(CustomerRepairDetailActivity.class, intent).setup().get();
        // The plate number appears only after the appointment answer has been applied.
        until(() -> "粤A12345".equals(text(detail.getWindow().getDecorView(), R.id.tv_plateNumber)));
        return detail;
    }

    @Test
    public void theWorkmanOrderScreenListsTheProjectsInRepairAndMarksThemDone() {
        // pickingState -1 is drawn as "无需领取".
        CustomerRepairDetailActivity detail = openRepairDetail(appoint(1, -1, 1));
        assertEquals("无需领取", text(detail.getWindow().getDecorView(), R.id.tv_pickingState));

        // With nothing to pick, tapping the picking-state row only toasts the same text.
        click(detail, R.id.ll_pickingState);
        until(() -> "无需领取".equals(ShadowToast.getTextOfLatestToast()));

        // In the appointed group PJ1 is in state 1 and PJ2 in state 3, and the only customer
        // project, PJ3, is in state 3.
        server.answer("appoint_repair_info", "{\"status\":1,\"serviceList_appoint\":[{\"serviceName\":\"保养\",\"projectList\":["
                + "{\"projectGuid\":\"PJ1\",\"projectName\":\"换机油\",\"repairState\":1},"
                + "{\"projectGuid\":\"PJ2\",\"projectName\":\"洗车\",\"repairState\":3}]}],"
                + "\"serviceList_customer\":[{\"serviceName\":\"自述\",\"projectList\":[{\"projectGuid\":\"PJ3\",\"repairState\":3}]}]}");
        click(detail, R.id.ll_repairState);
        RepairProjectActivity projects = follow(RepairProjectActivity.class);
        ListView appointed = projects.findViewById(R.id.listView_serviceList_appoint);
        until(() -> appointed.getAdapter() != null);
        assertEquals("AP1", server.last("appoint_repair_info").get("appointID"));
        assertEquals("维修项目", text(projects.getWindow().getDecorView(), R.id.lh_tv_title));
        // only the projects in repair (states 1 and 7) are listed; a group left empty is hidden
        ListView inRepair = row(appointed, 0).findViewById(R.id.listView_project);
        // Only PJ1 remains in the appointed group, since PJ2's state 3 is filtered out.
        assertEquals(1, inRepair.getAdapter().getCount());
        assertEquals("换机油", text(row(inRepair, 0), R.id.tv_projectName));
        assertEquals(View.GONE, projects.findViewById(R.id.ll_serviceList_customer).getVisibility());
        assertEquals(View.GONE, projects.findViewById(R.id.ll_serviceList_other).getVisibility());

        server.answer("technician_repair_end", "{\"status\":1}");
        click(projects, R.id.rtv_repair_finish);
        until(() -> dialogSays("确定全部项目已维修完成吗?"));
        latestDialog().findViewById(R.id.tv_yes).performClick();
        until(projects::isFinishing);
        // Finishing from the projects screen toasts, sends the end request and closes that screen.
        assertEquals("已维修完成全部项目", ShadowToast.getTextOfLatestToast());
        assertEquals("AP1", server.last("technician_repair_end").get("repairID"));
        // the order screen closes with it
        shadowOf(Looper.getMainLooper()).idle();
        // The order screen finishes once the main looper has run the projects screen's result.
        assertTrue(detail.isFinishing());
    }
}
