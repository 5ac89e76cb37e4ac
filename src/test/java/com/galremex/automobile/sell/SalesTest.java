/*
 * Covers the sales module: building a sale from a typed plate, choosing packages, goods and cards,
 * setting an introducer, listing records, returning a sale, and submitting and settling it.
 * Screens are reached by signing in with the sales module, by typing a plate on the main page, or
 * by opening an activity directly with the extras it reads. Tests queue backend answers before
 * each step and hand child results back by hand with receiveResult, so a screen that depends on a
 * result sees it only after that call. Nested fragments are found by a recursive search. A shared
 * field carries the product screen's intent from the helper that opens it to the test that returns
 * its result.
 */
package com.galremex.automobile.sell;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.ChoosePayTypeActivity;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.WorkCalendarActivity;
import com.galremex.automobile.activity.representative.ViewCustomerActivity;
import com.galremex.automobile.activity.sell.BackOrderActivity;
import com.galremex.automobile.activity.sell.CommitBalanceSellActivity;
import com.galremex.automobile.activity.sell.IntroduceCustomerActivity;
import com.galremex.automobile.activity.sell.IntroduceDepartActivity;
import com.galremex.automobile.activity.sell.IntroduceOrganizeActivity;
import com.galremex.automobile.activity.sell.IntroduceRelationActivity;
import com.galremex.automobile.activity.sell.SellChooseComboActivity;
import com.galremex.automobile.activity.sell.SellChooseCouponActivity;
import com.galremex.automobile.activity.sell.SellChooseProductActivity;
import com.galremex.automobile.activity.sell.SellConfirmComboActivity;
import com.galremex.automobile.activity.sell.SellConfirmCouponActivity;
import com.galremex.automobile.activity.sell.SellConfirmProductActivity;
import com.galremex.automobile.activity.sell.SellDetailActivity;
import com.galremex.automobile.activity.sell.SellDetailBillActivity;
import com.galremex.automobile.activity.sell.SellDetailFirstActivity;
import com.galremex.automobile.activity.sell.SellMainActivity;
import com.galremex.automobile.activity.sell.SellManageActivity;
import com.galremex.automobile.activity.sell.SellPackageInfoActivity;
import com.galremex.automobile.activity.sell.SellProductAddActivity;
import com.galremex.automobile.fragment.InputPlateNoFragment;
import com.galremex.automobile.fragment.sell.MySellInnerFragment;
import com.galremex.automobile.fragment.sell.SellFragment;
import com.galremex.automobile.fragment.sell.SellRecordsFragment;
import com.galremex.automobile.model.M_BalanceReq;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_Sale;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.view.gridpasswordview.GridPasswordView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SalesTest extends ShopTestBase {

    /**
     * Known-customer reply: isFirst 2 and car C1 give a returning customer, so the bill shows the
     * customer and not first-visit fields; the first-visit test passes a reply with isFirst 1
     * instead.
     */
    static final String CUSTOMER = "{\"status\":1,\"userInfo\":{\"userName\":\"李四\",\"telephone\":\"13900000000\","
            + "\"carID\":\"C1\",\"isFirst\":2,\"carKindID\":\"K1\",\"carKindName\":\"轿车\",\"autoModelsOID\":\"M1\"}}";
    /**
     * One package at price 300 with a low price of 200; package totals in the tests are counts
     * times 300.
     */
    static final String PACKAGES = "{\"status\":1,\"maxpage\":1,\"packageList\":[{\"packageID\":\"PK1\",\"packageName\":\"保养套餐\","
            + "\"packageNum\":5,\"packagePrice\":300,\"packageLowPrice\":200}]}";

    /**
     * Signs in with the sales module and opens it from the module list, landing on the main sales
     * activity.
     */
    private SellMainActivity openSales() {
        openModule(signInWith("销售"), "销售");
        return follow(SellMainActivity.class);
    }

    /**
     * Depth-first search for the first fragment of the given type, checking each fragment before
     * its children. It descends only into fragments that are added and returns null when none
     * matches. Callers dereference the result directly.
     */
    private static <T extends Fragment> T fragment(android.support.v4.app.FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Types the plate on the sales page and opens the bill of the customer the server knows. */
    private SellDetailBillActivity billFor(SellMainActivity main) {
        return billFor(main, CUSTOMER);
    }

    /**
     * Takes the scan reply as a parameter, so the first-visit test can feed a bare isFirst 1
     * customer; the typed plate is always the same.
     */
    private SellDetailBillActivity billFor(SellMainActivity main, String customer) {
        InputPlateNoFragment plate = fragment(main.getSupportFragmentManager(), InputPlateNoFragment.class);
        GridPasswordView grid = plate.getView().findViewById(R.id.gpvPlateNumber);
        // Characters go into the plate grid one at a time, as keypad input would.
        for (String c : new String[]{"苏", "A", "1", "2", "3", "4", "5"}) grid.appendPassword(c);
        server.answer("scan_result_info", customer);
        // Pay ways and identities are queued along with the scan answer because the bill asks for
        // them as it opens; the saved sale later carries PW2, the second way, not the first.
        server.answer("pay_way_list", "{\"status\":1,\"payWayList\":[{\"payWayID\":\"PW1\",\"payWayName\":\"现金\"},"
                + "{\"payWayID\":\"PW2\",\"payWayName\":\"结算单立账\"}]}");
        server.answer("get_car_identity", "{\"status\":1,\"autoIdentityList\":[{\"AutoIdentityDOID\":\"AI1\",\"AgreementName\":\"散客\"}]}");
        plate.getView().findViewById(R.id.rtv_next).performClick();
        // Idling lets the scan reply start the bill before it is followed.
        idle();
        return follow(SellDetailBillActivity.class);
    }

    /**
     * A returning customer's package sale: the kind comes first, one package is raised to two, and
     * saving opens the new sale's detail.
     */
    @Test
    public void aSaleIsBuiltFromAPackageForAKnownCustomerAndOpensItsDetail() {
        SellMainActivity main = openSales();
        SellDetailBillActivity bill = billFor(main);
        // The seven typed characters reach the server as one plate, with a dash after the first
        // two.
        assertEquals("苏A-12345", server.last("scan_result_info").get("plateNumber"));
        until(() -> "散客".equals(text(bill, R.id.tv_auto_identity)));
        assertEquals("李四", text(bill, R.id.tv_name));
        assertEquals("总店", text(bill, R.id.tv_sell_store));

        click(bill, R.id.tv_sell_good);
        // Choosing goods before a sale kind is refused.
        assertEquals("请选择销售类别", ShadowToast.getTextOfLatestToast());
        server.answer("sale_kind_list", "{\"status\":1,\"saleKindList\":[{\"saleKindID\":\"SK1\",\"saleKindName\":\"套餐销售\"},"
                + "{\"saleKindID\":\"SK2\",\"saleKindName\":\"商品销售\"}]}");
        click(bill, R.id.tv_sell_type);
        settle();
        // Entry 0 is the package kind SK1, so the add screen opens in package mode.
        pick(0);
        assertEquals("套餐销售", text(bill, R.id.tv_sell_type));

        click(bill, R.id.tv_sell_good);
        Intent addIntent = startedForResult(bill, SellProductAddActivity.class);
        assertEquals(SellProductAddActivity.TypeEnum.PACKAGE, addIntent.getSerializableExtra("INTENT_TYPE"));
        SellProductAddActivity add = open(SellProductAddActivity.class, addIntent);
        // The customer identity chosen on the bill is carried to the add screen.
        assertEquals("散客", find(add.findViewById(R.id.ll_auto_identity), android.widget.TextView.class, "散客").getText().toString());

        server.answer("sale_package_list", PACKAGES);
        click(add, R.id.tv_add_package);
        SellChooseComboActivity combos = follow(SellChooseComboActivity.class);
        ListView rows = combos.findViewById(R.id.smoothListView);
        until(() -> rows(rows) == 1);
        // The package list is filtered by store O1 and identity AI1.
        assertEquals("O1", server.last("sale_package_list").get("organizeOID"));
        assertEquals("AI1", server.last("sale_package_list").get("AutoIdentityDOID"));

        server.answer("package_price_control", "{\"status\":1,\"value\":\"c\"}");
        tapRow(rows, 0);
        SellConfirmComboActivity confirm = follow(SellConfirmComboActivity.class);
        assertEquals("保养套餐", text(confirm, R.id.tv_name));
        // Child 4 of the number stepper is its plus button and child 0 its minus; one plus takes
        // the count from 1 to 2, and 2 x 300 gives the 600 shown.
        View plus = ((android.view.ViewGroup) confirm.findViewById(R.id.pmnv_num)).getChildAt(4);
        plus.performClick();
        idle();
        assertEquals("600", text(confirm, R.id.tv_money));
        click(confirm, R.id.rtv_right);
        // Confirming closes both the confirm screen and the package chooser behind it.
        assertTrue(confirm.isFinishing());
        assertTrue(combos.isFinishing());

        ListView packages = add.findViewById(R.id.lv_package);
        assertEquals(1, rows(packages));
        click(add, R.id.rtv_complete);
        assertTrue(add.isFinishing());
        // The add screen's result is handed to the bill by hand; only then does the bill mark
        // goods as done and show the total.
        shadowOf(bill).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals("已完成", text(bill, R.id.tv_sell_good));
        assertEquals("￥600.00", text(bill, R.id.tv_money));

        server.answer("sale_add_old", "{\"status\":1,\"saleID\":\"S1\"}");
        // Submitting a returning customer's bill sends sale_add_old.
        click(bill, R.id.tv_button);
        until(bill::isFinishing);
        // The detail is started with the saleID from the save reply.
        assertEquals("S1", started(SellDetailActivity.class).getStringExtra("INTENT_SALE_ID"));
        backend.BackendServer.Call sent = server.last("sale_add_old");
        assertEquals("C1", sent.get("carID"));
        assertEquals("SK1", sent.get("saleKindID"));
        assertEquals("PW2", sent.get("payWayID"));
        assertEquals("O1", sent.get("organizeOID"));
        assertEquals("AI1", sent.get("AutoIdentityDOID"));
        // The sale amount goes out as a decimal string, so 600 becomes "600.0".
        assertEquals("600.0", sent.get("saleMoney"));
        // The package list travels as JSON text; passing it as the message prints it when the
        // check fails.
        assertTrue(sent.get("packageList"), sent.get("packageList").contains("\"packageNum\":2")
                && sent.get("packageList").contains("\"packageID\":\"PK1\""));
    }

    /**
     * Sale detail reply in state 1 with edit power and a total of 600 from two packages at 300;
     * tests derive other states by replacing the state field.
     */
    static final String SALE = "{\"status\":1,\"saleInfo\":{\"saleID\":\"S1\",\"plateNumber\":\"苏A-12345\",\"carID\":\"C1\","
            + "\"userName\":\"李四\",\"telephone\":\"13900000000\",\"inTime\":\"2024/05/06 10:00\",\"saleMoney\":600,"
            + "\"state\":1,\"editPower\":1,\"organizeOID\":\"O1\",\"organizeOName\":\"总店\",\"payWayName\":\"结算单立账\","
            + "\"AutoIdentityDOID\":\"AI1\",\"AgreementName\":\"散客\",\"saleKindID\":\"SK1\",\"saleKindName\":\"套餐销售\"},"
            + "\"packageList\":[{\"packageID\":\"PK1\",\"packageName\":\"保养套餐\",\"packageNum\":2,\"packageMoney_new\":300}]}";

    /** The sales records page of the module, reached through the title's menu. */
    private ListView records(SellMainActivity main) {
        server.answer("sale_record_list", "{\"status\":1,\"maxpage\":1,\"saleList\":[{\"saleID\":\"S1\",\"userName\":\"李四\","
                + "\"plateNumber\":\"苏A-12345\",\"saleKindName\":\"套餐销售\",\"saleMoney\":600}]}");
        // The menu opens from the title view, found by its label.
        View title = find(main.getWindow().getDecorView(), android.widget.TextView.class, "销售开单");
        title.performClick();
        idle();
        ListView menu = latestDialog().findViewById(R.id.listView);
        // Menu position 1 switches the page to the sales records.
        menu.performItemClick(null, 1, 1);
        idle();
        until(() -> server.last("sale_record_list") != null);
        // The records list lives in a nested fragment, found by type.
        MySellInnerFragment page = fragment(main.getSupportFragmentManager(), MySellInnerFragment.class);
        ListView list = page.getView().findViewById(R.id.smoothListView);
        until(() -> rows(list) == 1);
        return list;
    }

    /**
     * A pending sale from the records passes the credit check, is submitted, and is settled
     * through the pay-type screen.
     */
    @Test
    public void aSaleFromTheRecordsIsSubmittedAndSettled() {
        SellMainActivity main = openSales();
        ListView list = records(main);
        // The records page asks for type 1 in store O1.
        assertEquals("1", server.last("sale_record_list").get("type"));
        assertEquals("O1", server.last("sale_record_list").get("organizeID"));
        // The state label of the only record is read from child 1 of the list, not 0.
        assertEquals("待结算", text(list.getChildAt(1), R.id.tv_state));

        server.answer("sale_record_info", SALE);
        server.answer("pay_way_list", "{\"status\":1,\"payWayList\":[]}");
        server.answer("get_car_identity", "{\"status\":1,\"autoIdentityList\":[{\"AutoIdentityDOID\":\"AI1\",\"AgreementName\":\"散客\"}]}");
        // A limit of 1000 covers the 600 sale, so the detail offers submission.
        server.answer("serviceUser_account_power", "{\"status\":1,\"accountPower\":\"1\",\"afterPayPower\":\"1\",\"afterPayMoney\":1000}");
        tapRow(list, 0);
        SellDetailActivity detail = follow(SellDetailActivity.class);
        until(() -> "提交结算".equals(text(detail, R.id.tv_button)));
        assertEquals("S1", server.last("sale_record_info").get("saleID"));
        assertEquals("李四", text(detail, R.id.tv_name));
        assertEquals("套餐销售", text(detail, R.id.tv_sell_type));
        settle();

        click(detail, R.id.tv_button);
        // Submitting asks for confirmation; yes closes the detail and starts settlement.
        tapInDialog(R.id.tv_yes);
        assertTrue(detail.isFinishing());
        Intent commit = started(CommitBalanceSellActivity.class);
        // Settlement is started with state 1, and opening it with this intent sends sale_pay_apply
        // for S1.
        assertEquals(1, commit.getIntExtra("INTENT_STATE", 0));

        server.answer("sale_pay_apply", "{\"status\":1,\"saleInfo\":{\"saleID\":\"S1\",\"companyName\":\"示例汽车\","
                + "\"payMoney\":600,\"AutoIdentityDOID\":\"AI1\",\"AgreementName\":\"散客\",\"packageList\":[{\"packageID\":\"PK1\","
                + "\"packageName\":\"保养套餐\",\"packageNum\":2,\"packageMoney_new\":300}],\"cardList\":[{\"cardName\":\"洗车卡\",\"cardNum\":1}],"
                + "\"productList\":[{\"productName\":\"机油\",\"productNum\":1}]},\"chooseProjectList\":[],\"chooseProductList\":[]}");
        server.answer("sale_count_money", "{\"status\":1,\"money\":600}");
        CommitBalanceSellActivity settle = open(CommitBalanceSellActivity.class, commit);
        settle();
        assertEquals("示例汽车", text(settle, R.id.tv_company_name));
        assertEquals("600", text(settle, R.id.tv_pay_money));
        // Packages, cards and products in the apply reply each fill their own section: the package
        // block shows, and the card and product lists have one row each.
        assertEquals(View.VISIBLE, settle.findViewById(R.id.ll_package).getVisibility());
        assertEquals(1, rows(settle.findViewById(R.id.lv_card)));
        assertEquals(1, rows(settle.findViewById(R.id.lv_product)));
        assertEquals("S1", server.last("sale_pay_apply").get("saleID"));

        click(settle, R.id.rtv_confirm);
        Intent pay = startedForResult(settle, ChoosePayTypeActivity.class);
        // The request object carries the sale ID in its appointID field.
        assertEquals("S1", ((M_BalanceReq) pay.getSerializableExtra("INTENT_REQ")).getAppointID());
        // A RESULT_OK from the pay-type screen finishes the settlement screen.
        shadowOf(settle).receiveResult(pay, Activity.RESULT_OK, new Intent());
        assertTrue(settle.isFinishing());
    }

    /**
     * The introducer is chosen by store, then department, then employee from the web address book,
     * and then the customer. The chosen relation shows again when the screen is reopened.
     */
    @Test
    public void theIntroducerIsChosenByStoreDepartmentEmployeeAndCustomer() {
        SellDetailBillActivity bill = billFor(openSales());
        click(bill, R.id.tv_sell_relation);
        Intent relationIntent = startedForResult(bill, IntroduceRelationActivity.class);
        IntroduceRelationActivity relation = open(IntroduceRelationActivity.class, relationIntent);
        click(relation, R.id.rtv_button);
        // Confirming with nothing set is refused.
        assertEquals("请设置介绍关系", ShadowToast.getTextOfLatestToast());

        server.answer("introduce_organize_list", "{\"status\":1,\"organizeList\":[{\"organizeID\":\"G1\",\"organizeName\":\"集团一部\"}]}");
        click(relation, R.id.rl_introduce_employee);
        Intent organizesIntent = started(IntroduceOrganizeActivity.class);
        // Step 3 is passed to the store chooser when it is started from the employee row.
        assertEquals(3, organizesIntent.getIntExtra("INTENT_CHOOSE_STEP", 0));
        IntroduceOrganizeActivity organizes = open(IntroduceOrganizeActivity.class, organizesIntent);
        ListView organizeRows = organizes.findViewById(R.id.smoothListView);
        until(() -> rows(organizeRows) == 1);

        server.answer("introduce_depart_list", "{\"status\":1,\"departList\":[{\"departID\":\"D1\",\"departName\":\"市场部\"}]}");
        tapRow(organizeRows, 0);
        IntroduceDepartActivity departs = follow(IntroduceDepartActivity.class);
        ListView departRows = departs.findViewById(R.id.smoothListView);
        until(() -> rows(departRows) == 1);
        // Departments are requested for the chosen store G1.
        assertEquals("G1", server.last("introduce_depart_list").get("organizeID"));
        tapRow(departRows, 0);
        Intent addressIntent = startedForResult(departs, H5Activity.class);
        // The address book page is addressed with type 5 and the chosen store and department.
        assertTrue(addressIntent.getStringExtra("INTENT_URL").endsWith("?type=5&organizeOID=G1&departID=D1"));
        H5Activity address = open(H5Activity.class, addressIntent);
        // The page returns the person as a JSON string inside JSON, hence the double escaping.
        callFromPage(address, "getIntroducePersonFromJs", "{\"introducePerson\":\"{\\\"serviceUserID\\\":\\\"E1\\\","
                + "\\\"serviceUserName\\\":\\\"王五\\\"}\"}");
        // Handing the page result to the department screen closes both the department and store
        // screens and fills all three rows.
        shadowOf(departs).receiveResult(addressIntent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        assertTrue(departs.isFinishing());
        assertTrue(organizes.isFinishing());
        assertEquals("集团一部", text(relation, R.id.tv_introduce_organization));
        assertEquals("市场部", text(relation, R.id.tv_introduce_department));
        assertEquals("王五", text(relation, R.id.tv_introduce_employee));

        server.answer("introduce_trader_list", "{\"status\":1,\"maxpage\":1,\"traderList\":[{\"traderID\":\"T1\",\"traderName\":\"车友会\"}]}");
        click(relation, R.id.rl_customer_name);
        IntroduceCustomerActivity customers = follow(IntroduceCustomerActivity.class);
        ListView customerRows = customers.findViewById(R.id.smoothListView);
        until(() -> rows(customerRows) == 1);
        tapRow(customerRows, 0);
        // Tapping a customer row closes the chooser and fills the name directly, with no result to
        // pass on.
        assertTrue(customers.isFinishing());
        assertEquals("车友会", text(relation, R.id.tv_customer_name));

        click(relation, R.id.rtv_button);
        assertTrue(relation.isFinishing());
        shadowOf(bill).receiveResult(relationIntent, shadowOf(relation).getResultCode(), shadowOf(relation).getResultIntent());
        // Once a relation is set, the bill row reads as a link to its details.
        assertEquals("查看详情", text(bill, R.id.tv_sell_relation));

        click(bill, R.id.tv_sell_relation);
        Intent again = startedForResult(bill, IntroduceRelationActivity.class);
        IntroduceRelationActivity reopened = open(IntroduceRelationActivity.class, again);
        // The reopened screen shows the same employee and customer that were set before.
        assertEquals("王五", text(reopened, R.id.tv_introduce_employee));
        assertEquals("车友会", text(reopened, R.id.tv_customer_name));
    }

    /**
     * Intent of the last product screen opened by productsFor; tests hand the add screen's result
     * back under it, so it is valid only after productsFor has run in the same test.
     */
    private Intent addIntent;

    /** The bill with the given sale kind chosen, and the product screen it opens. */
    private SellProductAddActivity productsFor(SellDetailBillActivity bill, int kind) {
        server.answer("sale_kind_list", "{\"status\":1,\"saleKindList\":[{\"saleKindID\":\"SK1\",\"saleKindName\":\"套餐销售\"},"
                + "{\"saleKindID\":\"SK2\",\"saleKindName\":\"商品销售\"}]}");
        click(bill, R.id.tv_sell_type);
        settle();
        // Entry 0 is package sales and entry 1 goods sales; the add screen shows the matching
        // section.
        pick(kind);
        click(bill, R.id.tv_sell_good);
        addIntent = startedForResult(bill, SellProductAddActivity.class);
        return open(SellProductAddActivity.class, addIntent);
    }

    /**
     * Goods are confirmed against warehouse stock and then deleted in edit mode, which leaves the
     * bill without products.
     */
    @Test
    public void goodsAreConfirmedFromAWarehouseAndCanBeDeleted() {
        SellDetailBillActivity bill = billFor(openSales());
        until(() -> "散客".equals(text(bill, R.id.tv_auto_identity)));
        SellProductAddActivity add = productsFor(bill, 1);
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_product).getVisibility());
        // The goods kind shows the product section and hides packages.
        assertEquals(View.GONE, add.findViewById(R.id.ll_package).getVisibility());

        server.answer("sale_product_list", "{\"status\":1,\"maxpage\":1,\"productList\":[{\"productID\":\"G1\","
                + "\"productName\":\"机油\",\"productNumber\":\"JY-01\",\"productUnit\":\"桶\",\"warehouseID\":\"W2\"}]}");
        click(add, R.id.tv_add_product);
        SellChooseProductActivity goods = follow(SellChooseProductActivity.class);
        ListView rows = goods.findViewById(R.id.smoothListView);
        until(() -> rows(rows) == 1);
        assertEquals("O1", server.last("sale_product_list").get("organizeOID"));

        server.answer("get_productInfo_forSale", "{\"status\":1,\"productInfo\":{\"productMoney\":120,\"userPrice\":100,"
                + "\"lowestPrice\":80,\"productMoney_new\":100,\"changeType\":\"1\",\"discountRate\":1}}");
        // The product's own warehouse, W2 with 3 in stock, is preselected over W1.
        server.answer("sale_product_warehouse_list", "{\"status\":1,\"warehouseList\":[{\"warehouseID\":\"W1\",\"warehouseName\":\"一号库\","
                + "\"productNum\":1},{\"warehouseID\":\"W2\",\"warehouseName\":\"二号库\",\"productNum\":3}]}");
        tapRow(rows, 0);
        SellConfirmProductActivity confirm = follow(SellConfirmProductActivity.class);
        settle();
        assertEquals("G1", server.last("get_productInfo_forSale").get("productID"));
        assertEquals("二号库", text(confirm, R.id.tv_stock));
        assertEquals("机油", text(confirm, R.id.tv_product_name));
        android.view.ViewGroup stepper = confirm.findViewById(R.id.pmnv_num);
        // Three plus taps from 1 reach 4, above the 3 in stock, so confirming shows the stock
        // warning; one minus back to 3 is accepted.
        for (int n = 0; n < 3; n++) stepper.getChildAt(4).performClick();
        idle();
        click(confirm, R.id.rtv_right);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        stepper.getChildAt(0).performClick();
        idle();
        click(confirm, R.id.rtv_right);
        assertTrue(confirm.isFinishing());
        assertTrue(goods.isFinishing());

        ListView chosen = add.findViewById(R.id.lv_product);
        assertEquals(1, rows(chosen));
        // The confirmed count is shown with the product's unit.
        assertEquals("3桶", text(chosen.getChildAt(0), R.id.tv_productNum));

        // The right title button enters edit mode, where deleting needs at least one ticked row.
        click(add, R.id.ll_right);
        click(add, R.id.rtv_del);
        assertEquals("请勾选要删除的商品", ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) chosen.getChildAt(0).findViewById(R.id.cb)).setChecked(true);
        click(add, R.id.rtv_del);
        assertEquals(0, rows(chosen));
        // With the list empty, the title button reads edit again.
        assertEquals("编辑", text(add, R.id.tv_right));
        click(add, R.id.rtv_complete);
        shadowOf(bill).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // Returning an empty selection resets the goods row, and submitting is then refused for
        // want of products.
        assertEquals("请选择", text(bill, R.id.tv_sell_good));
        click(bill, R.id.tv_button);
        assertEquals("请添加销售产品", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A card is confirmed at its price, a package is added beside it, and tapping the package row
     * opens its contents.
     */
    @Test
    public void cardsAreConfirmedAtTheirPriceAndPackagesShowTheirContents() {
        SellDetailBillActivity bill = billFor(openSales());
        until(() -> "散客".equals(text(bill, R.id.tv_auto_identity)));
        SellProductAddActivity add = productsFor(bill, 0);

        server.answer("sale_card_list", "{\"status\":1,\"maxpage\":1,\"cardList\":[{\"cardID\":\"CD1\",\"cardName\":\"洗车卡\","
                + "\"cardNum\":2,\"cardPrice\":100,\"cardMoney\":120,\"cardLowPrice\":90,\"changeType\":\"1\"}]}");
        click(add, R.id.tv_add_card);
        SellChooseCouponActivity cards = follow(SellChooseCouponActivity.class);
        ListView rows = cards.findViewById(R.id.smoothListView);
        until(() -> rows(rows) == 1);
        tapRow(rows, 0);
        SellConfirmCouponActivity confirm = follow(SellConfirmCouponActivity.class);
        assertEquals("洗车卡", text(confirm, R.id.tv_name));
        click(confirm, R.id.rtv_right);
        assertTrue(cards.isFinishing());
        ListView chosen = add.findViewById(R.id.lv_card);
        assertEquals(1, rows(chosen));
        // The chosen card shows x1 even though the list reply gives cardNum 2.
        assertEquals("x1", text(chosen.getChildAt(0), R.id.tv_num));

        server.answer("sale_package_list", PACKAGES);
        server.answer("package_price_control", "{\"status\":1,\"value\":\"a\"}");
        click(add, R.id.tv_add_package);
        SellChooseComboActivity combos = follow(SellChooseComboActivity.class);
        ListView comboRows = combos.findViewById(R.id.smoothListView);
        until(() -> rows(comboRows) == 1);
        tapRow(comboRows, 0);
        click(follow(SellConfirmComboActivity.class), R.id.rtv_right);

        server.answer("sale_package_info", "{\"status\":1,\"packageInfo\":{\"name\":\"保养套餐\",\"topic\":\"保\",\"number\":\"1\"},"
                + "\"cardList\":[{\"cardName\":\"保养卡\"}],\"giftList\":[{\"giftName\":\"玻璃水\",\"giftNum\":1}]}");
        ListView packages = add.findViewById(R.id.lv_package);
        // Tapping the package row starts its info screen with the package ID.
        packages.performItemClick(packages.getChildAt(0), 0, 0);
        idle();
        Intent infoIntent = started(SellPackageInfoActivity.class);
        assertEquals("PK1", infoIntent.getStringExtra("INTENT_PACKAGE_ID"));
        SellPackageInfoActivity info = open(SellPackageInfoActivity.class, infoIntent);
        settle();
        assertEquals("PK1", server.last("sale_package_info").get("packageID"));
        assertEquals("保养套餐", text(info, R.id.tv_name));
        assertEquals(1, rows(info.findViewById(R.id.lv_gift)));

        click(add, R.id.rtv_complete);
        shadowOf(bill).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // The total adds one card at its price 100 and one package at 300: 100 + 300 gives 400,
        // not 120 + 300 from the card money.
        assertEquals("￥400.00", text(bill, R.id.tv_money));
    }

    /**
     * A finished sale (state 3) opens its web order page, whose bridge call starts the return
     * screen. A reason and a warehouse are both required before the return is sent.
     */
    @Test
    public void aSaleIsReturnedFromItsOrderPageWithReasonAndWarehouse() {
        SellMainActivity main = openSales();
        ListView list = records(main);
        // State 3 makes the detail button read as viewing the order.
        server.answer("sale_record_info", SALE.replace("\"state\":1", "\"state\":3"));
        tapRow(list, 0);
        SellDetailActivity detail = follow(SellDetailActivity.class);
        until(() -> "查看订单".equals(text(detail, R.id.tv_button)));
        click(detail, R.id.tv_button);
        Intent orderIntent = started(H5Activity.class);
        assertTrue(orderIntent.getStringExtra("INTENT_URL").endsWith("?saleID=S1"));
        H5Activity order = open(H5Activity.class, orderIntent);

        server.answer("charge_back_reason", "{\"status\":1,\"backReasonList\":[{\"backReasonID\":\"R1\",\"backReasonName\":\"客户取消\"}]}");
        server.answer("charge_back_warehouse", "{\"status\":1,\"warehouseList\":[{\"warehouseID\":\"W1\",\"warehouseName\":\"一号库\"}]}");
        // The bridge call passes the sale with isProduct 1, and the return screen then asks for a
        // warehouse as well as a reason.
        callFromPage(order, "showSaleBackOrderDialogFromJs", "{\"saleID\":\"S1\",\"isProduct\":1}");
        Intent backIntent = startedForResult(order, BackOrderActivity.class);
        BackOrderActivity back = open(BackOrderActivity.class, backIntent);
        settle();
        click(back, R.id.tv_yes);
        assertEquals("请选择退单原由", ShadowToast.getTextOfLatestToast());
        click(back, R.id.tv_reason);
        pick(0);
        click(back, R.id.tv_yes);
        assertEquals("请选择退料仓库", ShadowToast.getTextOfLatestToast());
        click(back, R.id.tv_warehouse);
        pick(0);

        server.answer("sale_charge_back", "{\"status\":1}");
        server.answer("sale_record_list", "{\"status\":1,\"maxpage\":1,\"saleList\":[]}");
        // The record count is taken before the return, so the reload afterwards can be told apart
        // from earlier calls.
        int listed = count("sale_record_list");
        click(back, R.id.tv_yes);
        until(back::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
        assertEquals("S1", server.last("sale_charge_back").get("saleID"));
        assertEquals("R1", server.last("sale_charge_back").get("backReasonID"));
        assertEquals("W1", server.last("sale_charge_back").get("warehouseID"));
        // A successful return also closes the sale detail, and the records list queries again.
        assertTrue(detail.isFinishing());
        until(() -> count("sale_record_list") > listed);
    }

    /**
     * Counts the recorded calls of one backend method, returning 0 when there are none.
     */
    private int count(String method) {
        int n = 0;
        for (backend.BackendServer.Call call : server.calls()) {
            if (call.method.equals(method)) n++;
        }
        return n;
    }

    /**
     * A first visit (isFirst 1) checks name, telephone, car model, car kind and sale kind, in that
     * order, and then creates the customer together with the sale. A server refusal keeps the bill
     * open.
     */
    @Test
    public void aFirstVisitSaleAsksForNameTelephoneCarAndKindThenCreatesTheCustomer() {
        SellDetailBillActivity bill = billFor(openSales(), "{\"status\":1,\"userInfo\":{\"isFirst\":1}}");
        settle();
        assertEquals(View.VISIBLE, bill.findViewById(R.id.et_userName).getVisibility());
        // The first-visit bill shows a default identity label rather than the queued one.
        assertEquals("普通客户", text(bill, R.id.tv_auto_identity));
        click(bill, R.id.tv_button);
        assertEquals("请填写客户姓名", ShadowToast.getTextOfLatestToast());
        type(bill, R.id.et_userName, "赵六");
        click(bill, R.id.tv_button);
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());

        click(bill, R.id.et_telephone_first);
        Intent phone = startedForResult(bill, ViewCustomerActivity.class);
        // isFind false means no customer matched, so the typed number is taken as it is.
        shadowOf(bill).receiveResult(phone, Activity.RESULT_OK,
                new Intent().putExtra("isFind", false).putExtra("telephone", "13800000001"));
        assertEquals("13800000001", text(bill, R.id.et_telephone_first));
        click(bill, R.id.tv_button);
        assertEquals("请选择车辆款型", ShadowToast.getTextOfLatestToast());

        M_Car car = new M_Car();
        car.setAutoModelsOID("M9");
        car.setCarSeriesID("CS9");
        car.setCarTypeID("CT9");
        car.setAutoModelsName("大众");
        car.setCarTypeName("2018 1.6L 舒适型");
        // The car model arrives by broadcast, and idling delivers it.
        bill.sendBroadcast(new Intent("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS").putExtra("car", car));
        idle();
        click(bill, R.id.tv_button);
        assertEquals("请选择车辆类别", ShadowToast.getTextOfLatestToast());
        server.answer("user_car_kind", "{\"status\":1,\"carKindList\":[{\"carKindID\":\"K2\",\"carKindName\":\"SUV\"}]}");
        click(bill, R.id.tv_carType);
        settle();
        pick(0);
        click(bill, R.id.tv_button);
        assertEquals("请选择销售类别", ShadowToast.getTextOfLatestToast());

        SellProductAddActivity add = productsFor(bill, 0);
        click(bill, R.id.tv_button);
        assertEquals("请添加销售产品", ShadowToast.getTextOfLatestToast());
        server.answer("sale_package_list", PACKAGES);
        server.answer("package_price_control", "{\"status\":1,\"value\":\"b\"}");
        click(add, R.id.tv_add_package);
        SellChooseComboActivity combos = follow(SellChooseComboActivity.class);
        ListView rows = combos.findViewById(R.id.smoothListView);
        until(() -> rows(rows) == 1);
        // With no identity chosen, the package list is requested with an empty identity ID.
        assertEquals("", server.last("sale_package_list").get("AutoIdentityDOID"));
        tapRow(rows, 0);
        click(follow(SellConfirmComboActivity.class), R.id.rtv_right);
        click(add, R.id.rtv_complete);
        shadowOf(bill).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        server.answer("sale_add_first", "{\"status\":0,\"info\":\"手机号已被使用\"}");
        click(bill, R.id.tv_button);
        until(() -> "手机号已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!bill.isFinishing());

        server.answer("sale_add_first", "{\"status\":1,\"saleID\":\"S2\"}");
        click(bill, R.id.tv_button);
        until(bill::isFinishing);
        assertEquals("S2", started(SellDetailActivity.class).getStringExtra("INTENT_SALE_ID"));
        backend.BackendServer.Call sent = server.last("sale_add_first");
        assertEquals("赵六", sent.get("userName"));
        // There is no existing user, so userID is empty and the name and telephone go with the
        // sale; one package gives 300.0.
        assertEquals("", sent.get("userID"));
        assertEquals("13800000001", sent.get("telephone"));
        assertEquals("苏A-12345", sent.get("plateNumber"));
        assertEquals("M9", sent.get("autoModelsOID"));
        assertEquals("K2", sent.get("carKindID"));
        assertEquals("300.0", sent.get("saleMoney"));
    }

    /**
     * A day picked in the work calendar loads that day's finished sales (type 2) and moves the
     * records pager to its second page.
     */
    @Test
    public void aDayPickedInTheWorkCalendarOpensThatDaysFinishedSales() {
        SellMainActivity main = openSales();
        server.answer("sale_record_list", "{\"status\":1,\"maxpage\":1,\"saleList\":[]}");
        // The work calendar page of the module sends these when a day is picked.
        main.sendBroadcast(new Intent("BROADCAST_SELL_CALENDAR_LOOK_DETAIL").putExtra("date", "2024-05-06"));
        // The tab change broadcast with page 1 brings the records page forward.
        main.sendBroadcast(new Intent("BROADCAST_CHANGE_TAB").putExtra("page", 1));
        settle();
        // Keeps the last matching call; if none was made, the next line fails with a
        // NullPointerException.
        backend.BackendServer.Call finished = null;
        for (backend.BackendServer.Call call : server.calls()) {
            if (call.method.equals("sale_record_list") && "2".equals(call.get("type"))) finished = call;
        }
        assertEquals("2024-05-06", finished.get("day"));
        // The pager inside the records fragment is on item 1.
        assertEquals(1, fragment(main.getSupportFragmentManager(), SellRecordsFragment.class).getView()
                .<android.support.v4.view.ViewPager>findViewById(R.id.vp).getCurrentItem());
        assertEquals("销售记录", text(fragment(main.getSupportFragmentManager(), SellFragment.class).getView(), R.id.tv_title));
    }

    /**
     * Sales management lists today's sales for store O1 and shows the empty state. It reloads for
     * another store and then for a calendar day, keeping the chosen store.
     */
    @Test
    public void salesManagementListsTheDayOfTheChosenStoreAndShowsWhenThereAreNone() {
        signInWith("销售");
        server.answer("sale_record_list", "{\"status\":1,\"maxpage\":1,\"saleList\":[]}");
        SellManageActivity manage = open(SellManageActivity.class, new Intent());
        until(() -> server.last("sale_record_list") != null);
        // Today in year-month-day form, compared with both the title and the request.
        String today = com.galremex.automobile.util.DateUtil.now_yyyy_MM_dd();
        assertEquals(today, text(manage, R.id.lh_tv_title));
        assertEquals(today, server.last("sale_record_list").get("day"));
        assertEquals("O1", server.last("sale_record_list").get("organizeID"));
        MySellInnerFragment page = fragment(manage.getSupportFragmentManager(), MySellInnerFragment.class);
        until(() -> page.getView().findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);

        server.answer("get_user_organizeList", "{\"status\":1,\"organizeList\":[{\"organizeID\":\"O1\",\"organizeName\":\"总店\"},"
                + "{\"organizeID\":\"O2\",\"organizeName\":\"二店\"}]}");
        click(manage, R.id.ll_name);
        settle();
        // Entry 1 is the second store, O2.
        pick(1);
        until(() -> "O2".equals(server.last("sale_record_list").get("organizeID")));

        click(manage, R.id.lh_tv_title);
        // Tapping the title opens the work calendar at the current day.
        assertEquals(today, started(WorkCalendarActivity.class).getStringExtra("INTENT_DATE"));
        manage.sendBroadcast(new Intent("BROADCAST_SELL_CALENDAR_LOOK_DETAIL").putExtra("date", "2024-05-06"));
        until(() -> "2024-05-06".equals(server.last("sale_record_list").get("day")));
        assertEquals("2024-05-06", text(manage, R.id.lh_tv_title));
        // The day change keeps the store chosen before it.
        assertEquals("O2", server.last("sale_record_list").get("organizeID"));
    }

    /**
     * Opens the detail of sale S1 directly, with the given fields spliced into the account power
     * reply, and lets it settle.
     */
    private SellDetailActivity detailWith(String power) {
        server.answer("sale_record_info", SALE);
        server.answer("pay_way_list", "{\"status\":1,\"payWayList\":[]}");
        server.answer("get_car_identity", "{\"status\":1,\"autoIdentityList\":[{\"AutoIdentityDOID\":\"AI1\",\"AgreementName\":\"散客\"}]}");
        server.answer("serviceUser_account_power", "{\"status\":1," + power + "}");
        // The sale ID extra alone is enough to load the detail through sale_record_info.
        SellDetailActivity detail = open(SellDetailActivity.class, new Intent().putExtra("INTENT_SALE_ID", "S1"));
        settle();
        return detail;
    }

    @Test
    public void submittingASaleNeedsTheAccountPowerAndEnoughCredit() {
        signInWith("销售");
        // accountPower 0 refuses submission outright.
        SellDetailActivity noPower = detailWith("\"accountPower\":\"0\"");
        click(noPower, R.id.tv_button);
        assertEquals("您未拥有结算挂账权限，请带客户至收银结算", ShadowToast.getTextOfLatestToast());

        // With power but a limit of 500 against the 600 sale, submitting is refused and the screen
        // stays.
        SellDetailActivity noCredit = detailWith("\"accountPower\":\"1\",\"afterPayPower\":\"1\",\"afterPayMoney\":500");
        click(noCredit, R.id.tv_button);
        assertEquals("客户可挂账额度不足，请带客户至收银结算", ShadowToast.getTextOfLatestToast());
        assertTrue(!noCredit.isFinishing());
    }

    /**
     * A settlement with nothing to pay sends sale_count_sure straight away on confirm. A status 0
     * answer shows its info and keeps the screen, while a success closes it and opens the order
     * page.
     */
    @Test
    public void aSettlementOfNothingToPayIsConfirmedAtOnceAndAFailedAnswerKeepsTheScreen() {
        signInWith("销售");
        M_Sale sale = new M_Sale();
        sale.setSaleID("S1");
        sale.setCarID("C1");
        server.answer("sale_pay_apply", "{\"status\":1,\"saleInfo\":{\"saleID\":\"S1\",\"payMoney\":0,"
                + "\"AutoIdentityDOID\":\"AI1\",\"AgreementName\":\"散客\"},\"chooseProjectList\":[],\"chooseProductList\":[]}");
        server.answer("sale_count_money", "{\"status\":1,\"money\":0}");
        server.answer("get_car_identity", "{\"status\":1,\"autoIdentityList\":[]}");
        // A power reply with only a status is enough here.
        server.answer("serviceUser_account_power", "{\"status\":1}");
        CommitBalanceSellActivity settle = open(CommitBalanceSellActivity.class,
                new Intent().putExtra("INTENT_SALE_INFO", sale).putExtra("INTENT_STATE", 1));
        settle();

        // The refusal's info text becomes the toast.
        server.answer("sale_count_sure", "{\"status\":0,\"info\":\"销售单已结算\"}");
        click(settle, R.id.rtv_confirm);
        until(() -> "销售单已结算".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!settle.isFinishing());

        server.answer("sale_count_sure", "{\"status\":1}");
        click(settle, R.id.rtv_confirm);
        until(settle::isFinishing);
        assertEquals("S1", server.last("sale_count_sure").get("saleID"));
        assertTrue(started(H5Activity.class).getStringExtra("INTENT_URL").endsWith("?saleID=S1"));
    }

    /**
     * The first-visit detail takes the plate from the user passed in and fills and locks the name
     * from a found customer. It shows the chosen model before asking for a car kind.
     */
    @Test
    public void theFirstVisitDetailTakesAFoundCustomerAndTheChosenCar() {
        signInWith("销售");
        server.answer("pay_way_list", "{\"status\":1,\"payWayList\":[]}");
        M_User user = new M_User();
        user.setPlateNumber("苏A-12345");
        SellDetailFirstActivity first = open(SellDetailFirstActivity.class, new Intent().putExtra("INTENT_M_USER", user));
        assertEquals("苏A-12345", text(first, R.id.tv_plateNumber));
        click(first, R.id.tv_dispatching);
        assertEquals("请填写客户姓名", ShadowToast.getTextOfLatestToast());

        click(first, R.id.et_telephone);
        Intent phone = startedForResult(first, ViewCustomerActivity.class);
        M_User found = new M_User();
        found.setUserName("钱七");
        found.setTelephone("13700000000");
        // isFind true passes the found customer, whose name fills the field and locks it against
        // edits.
        shadowOf(first).receiveResult(phone, Activity.RESULT_OK, new Intent().putExtra("isFind", true).putExtra("M_User", found));
        assertEquals("钱七", text(first, R.id.et_userName));
        assertTrue(!first.findViewById(R.id.et_userName).isFocusable());
        click(first, R.id.tv_dispatching);
        assertEquals("请选择车辆款型", ShadowToast.getTextOfLatestToast());

        M_Car car = new M_Car();
        car.setAutoModelsName("大众");
        car.setCarTypeName("2018 1.6L 舒适型");
        first.sendBroadcast(new Intent("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS").putExtra("car", car));
        idle();
        // The model name and the type name are joined by one space.
        assertEquals("大众 2018 1.6L 舒适型", text(first, R.id.tv_carModel));
        click(first, R.id.tv_dispatching);
        assertEquals("请选择车辆类别", ShadowToast.getTextOfLatestToast());
    }
}
