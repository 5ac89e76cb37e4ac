/*
 * Drives the warehouse module as a user signed in with the 仓管 power, answering each endpoint
 * before the tap that calls it. Orders are found by supplier, VIN or plate, listed by state tab or
 * keyword, and opened on DeliverGoodsActivity. There a good with a count and a warehouse is stored
 * in. Each test also checks the store id O1 sent with its requests, and the toasts that block
 * incomplete input.
 */
package com.galremex.automobile.warehouse;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.flyco.tablayout.CommonTabLayout;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.warehouse.DeliverGoodsActivity;
import com.galremex.automobile.activity.warehouse.PurchaseOrderListActivity;
import com.galremex.automobile.activity.warehouse.PurchaseOrderSearchActivity;
import com.galremex.automobile.activity.warehouse.WareMainActivity;
import com.galremex.automobile.fragment.warehouse.PurchaseOrderFragment;
import com.galremex.automobile.sell.ShopTestBase;
import com.galremex.automobile.view.gridpasswordview.GridPasswordView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WarehouseTest extends ShopTestBase {

    /**
     * A single shipped order P1. Its inquiry number XJ001 is what list rows show and what the
     * keyword search looks for.
     */
    private static final String ORDERS = "{\"status\":1,\"maxpage\":1,\"purchaseOrderList\":[{\"orderID\":\"P1\","
            + "\"dsInquiryId\":\"XJ001\",\"plateNumber\":\"粤A12345\",\"supplier\":\"华南配件\",\"orderState\":\"2\",\"orderStateName\":\"已发货\"}]}";

    /**
     * The order list is answered with an empty array first, because opening the module already
     * fetches orders. Tests replace this answer before their own requests.
     */
    private WareMainActivity openWare() {
        server.answer("purchaseOrderList", "{\"status\":1,\"purchaseOrderList\":[]}");
        openModule(signInWith("仓管"), "仓管");
        return follow(WareMainActivity.class);
    }

    @Test
    public void findPurchaseOrdersBySupplierAndStoreDeliveredGoods() {
        WareMainActivity ware = openWare();
        type(ware, R.id.et_supplier, "华南配件");
        server.answer("purchaseOrderList", ORDERS);
        click(ware, R.id.rtv_find);

        PurchaseOrderListActivity list = follow(PurchaseOrderListActivity.class);
        assertEquals("供应商：华南配件", text(list, R.id.tv_key));
        ListView rows = list.findViewById(R.id.smoothListView);
        until(() -> rows(rows) == 1);
        // The order row sits at child index 1 of the list view, even though rows counts only one
        // order.
        assertEquals("XJ001", text(rows.getChildAt(1), R.id.tv_number));
        assertEquals("华南配件", server.last("purchaseOrderList").get("supplier"));
        // A search by supplier still sends vin, as an empty string, alongside supplier and the
        // signed-in store's organizeID.
        assertEquals("", server.last("purchaseOrderList").get("vin"));
        assertEquals("O1", server.last("purchaseOrderList").get("organizeID"));

        server.answer("purchaseOrderInfo", "{\"status\":1,\"dsInquiryId\":\"XJ001\",\"supplier\":\"华南配件\","
                + "\"orderState\":\"2\",\"orderStateName\":\"已发货\",\"purchaseGoodList\":[{\"goodName\":\"机油滤清器\","
                + "\"OE\":\"OE-1\",\"num\":3,\"needNum\":2}]}");
        server.answer("storageRecord", "{\"status\":1,\"storageList\":[]}");
        // Both the order info and the storage record are answered before the tap, since the
        // delivery screen requests both when it opens. The storage-in block is visible for this
        // state 2 order.
        tapRow(rows, 0);
        DeliverGoodsActivity deliver = follow(DeliverGoodsActivity.class);
        until(() -> "华南配件".equals(text(deliver, R.id.tv_supplier)));
        assertEquals("P1", server.last("purchaseOrderInfo").get("orderID"));
        assertEquals(View.VISIBLE, deliver.findViewById(R.id.ll_storage_in).getVisibility());

        ViewGroup row = (ViewGroup) ((ListView) deliver.findViewById(R.id.lv_storage_in)).getChildAt(0);
        ViewGroup stepper = row.findViewById(R.id.pmnv_num);
        // One tap on the stepper's last child sets the count that later arrives in the storageIn
        // payload as selectNum 1.
        stepper.getChildAt(stepper.getChildCount() - 1).performClick();
        // A counted good with no warehouse is refused locally, with a toast naming the good,
        // before any storageIn request is made.
        click(deliver, R.id.tv_storage_in);
        assertEquals("请选择机油滤清器的入库仓库", ShadowToast.getTextOfLatestToast());

        server.answer("storesWarehouseList", "{\"status\":1,\"warehouseList\":[{\"warehouseID\":\"W1\",\"warehouseName\":\"一号库\"},"
                + "{\"warehouseID\":\"W2\",\"warehouseName\":\"二号库\"}]}");
        row.findViewById(R.id.tv_warehouseName).performClick();
        settle();
        // pick(1) chooses the second warehouse, so W2 rather than W1 must appear in the
        // storageInInfo that is sent.
        pick(1);
        assertEquals("二号库", text(row, R.id.tv_warehouseName));

        server.answer("storageIn", "{\"status\":1}");
        click(deliver, R.id.tv_storage_in);
        until(() -> "入库成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = server.last("storageIn").get("storageInInfo");
        // storageInInfo is a JSON string. Passing it as the assertion message shows the whole
        // payload if either check fails.
        assertTrue(sent, sent.contains("\"warehouseID\":\"W2\"") && sent.contains("\"selectNum\":1"));
        assertEquals("O1", server.last("storageIn").get("organizeID"));
        // A successful storage-in also sends BROADCAST_STORAGE_IN, which the test looks for among
        // the application's broadcast intents.
        assertTrue(shadowOf(deliver.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "BROADCAST_STORAGE_IN".equals(i.getAction())));
    }

    @Test
    public void purchaseOrderTabsListByStateAndSearchNeedsAKeyword() {
        WareMainActivity ware = openWare();
        ViewGroup tabs = find(ware.getWindow().getDecorView(), CommonTabLayout.class, null);
        // The second module tab lists purchase orders and sends state 1. With the empty answer
        // from openWare, its page shows the no-data view.
        tabs.getChildAt(1).performClick();
        until(() -> server.last("purchaseOrderList") != null);
        assertEquals("1", server.last("purchaseOrderList").get("state"));
        assertEquals("O1", server.last("purchaseOrderList").get("organizeID"));
        // The fragment is taken at index 1 of the activity's fragments, which matches the tab just
        // clicked.
        PurchaseOrderFragment orders = (PurchaseOrderFragment) ware.getSupportFragmentManager().getFragments().get(1);
        until(() -> orders.getView().findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);

        server.answer("purchaseOrderList", ORDERS);
        ((TabLayout) orders.getView().findViewById(R.id.tab)).getTabAt(1).select();
        until(() -> "2".equals(server.last("purchaseOrderList").get("state")));
        assertEquals("6", server.last("purchaseOrderList").get("timeScope"));

        // The call count is recorded before the search, so the test can show that an empty keyword
        // sends nothing at all.
        int sent = server.calls().size();
        click(ware, R.id.ll_right);
        PurchaseOrderSearchActivity search = follow(PurchaseOrderSearchActivity.class);
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(sent, server.calls().size());

        // Once XJ001 is typed, the same editor action sends it as keyWord, again with organizeID
        // O1.
        keyword.setText("XJ001");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> "XJ001".equals(server.last("purchaseOrderList").get("keyWord")));
        assertEquals("O1", server.last("purchaseOrderList").get("organizeID"));
        ListView rows = search.findViewById(R.id.smoothListView);
        until(() -> rows(rows) == 1);
        tapRow(rows, 0);
        Intent next = started(DeliverGoodsActivity.class);
        // The tapped row passes its orderID P1 as INTENT_ORDER_ID, not its inquiry number.
        assertEquals("P1", next.getStringExtra("INTENT_ORDER_ID"));
    }

    @Test
    public void partsSearchChecksTheChosenKey() {
        WareMainActivity ware = openWare();
        click(ware, R.id.rtv_find);
        // The default key is supplier, so pressing find with nothing typed is refused.
        assertEquals("请输入供应商名称", ShadowToast.getTextOfLatestToast());

        click(ware, R.id.ll_choose);
        click(ware, R.id.tv_item1);
        // tv_item1 switches the key to VIN. A five-character value is then refused as an invalid
        // frame number.
        assertEquals("VIN码", text(ware, R.id.tv_choose));
        ((android.widget.TextView) ware.findViewById(R.id.tv_vin)).setText("LSVAB");
        click(ware, R.id.rtv_find);
        assertEquals("请输入正确的车架号", ShadowToast.getTextOfLatestToast());

        click(ware, R.id.ll_choose);
        click(ware, R.id.tv_item2);
        assertEquals("车牌号", text(ware, R.id.tv_choose));
        GridPasswordView plate = ware.findViewById(R.id.gpvPlateNumber);
        for (String c : new String[]{"粤", "A", "1", "2"}) plate.appendPassword(c);
        click(ware, R.id.rtv_find);
        // Four plate characters are below the seven-character minimum. Adding three more makes
        // seven, and the search goes through.
        assertEquals("车牌号不小于7位", ShadowToast.getTextOfLatestToast());
        for (String c : new String[]{"3", "4", "5"}) plate.appendPassword(c);
        click(ware, R.id.rtv_find);
        PurchaseOrderListActivity list = follow(PurchaseOrderListActivity.class);
        // The header shows the plate with a hyphen after its second character, while plateNumber
        // is sent without the hyphen and supplier is sent empty.
        assertEquals("车牌号：粤A-12345", text(list, R.id.tv_key));
        until(() -> list.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertEquals("粤A12345", server.last("purchaseOrderList").get("plateNumber"));
        assertEquals("", server.last("purchaseOrderList").get("supplier"));

        click(list, R.id.rll_time);
        // The third time option sends timeScope 3 and sets the label to three months. The tab
        // list, by contrast, sent 6.
        pick(2);
        until(() -> "3".equals(server.last("purchaseOrderList").get("timeScope")));
        assertEquals("3个月", text(list, R.id.tv_time));
    }

    @Test
    public void storageInNeedsANumberAndAFailedAnswerShowsItsInfo() {
        // DeliverGoodsActivity is opened directly with only an order id. The record answer holds
        // one entry, so the record block becomes visible.
        signInWith("仓管");
        server.answer("purchaseOrderInfo", "{\"status\":1,\"orderState\":\"2\",\"purchaseGoodList\":"
                + "[{\"goodName\":\"刹车片\",\"needNum\":1}]}");
        server.answer("storageRecord", "{\"status\":1,\"storageList\":[{\"storageTime\":\"2024-05-01\"}]}");
        DeliverGoodsActivity deliver = open(DeliverGoodsActivity.class, new Intent().putExtra("INTENT_ORDER_ID", "P2"));
        until(() -> deliver.findViewById(R.id.ll_storage_record).getVisibility() == View.VISIBLE);
        // The single good's count was never raised, so storing in first asks for a quantity.
        click(deliver, R.id.tv_storage_in);
        assertEquals("请选择入库数量", ShadowToast.getTextOfLatestToast());

        // When the answer has status 0, its info text is shown as a toast.
        server.answer("purchaseOrderInfo", "{\"status\":0,\"info\":\"采购单不存在\"}");
        open(DeliverGoodsActivity.class, new Intent().putExtra("INTENT_ORDER_ID", "P3"));
        until(() -> "采购单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
