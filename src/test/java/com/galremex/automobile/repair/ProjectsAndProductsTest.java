/*
 * Robolectric tests drive the service-advisor screens of a repair order against a scripted server.
 * Each test first queues canned replies by method name with server.answer, then clicks through
 * activities. It follows each started screen with follow, or captures its Intent with next and
 * launches it with open. At the end it reads back the parameters the app sent through server.last.
 * The helpers openEnteredCustomer, addProduct and openChangeWithProjectTicked build shared
 * starting points, so a reply must be queued before the click that causes its request, and loads
 * are waited on with until.
 */
package com.galremex.automobile.repair;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.representative.ChangeRepairProductActivity;
import com.galremex.automobile.activity.representative.ChangeRepairProjectActivity;
import com.galremex.automobile.activity.representative.CheckRepairProductActivity;
import com.galremex.automobile.activity.representative.CheckRepairProjectActivity;
import com.galremex.automobile.activity.representative.ChooseProductActivity;
import com.galremex.automobile.activity.representative.ChooseProductCompleteActivity;
import com.galremex.automobile.activity.representative.ChooseProjectActivity;
import com.galremex.automobile.activity.representative.ChooseReplacelProductActivity;
import com.galremex.automobile.activity.representative.ConfirmProductActivity;
import com.galremex.automobile.activity.representative.ConfirmProjectActivity;
import com.galremex.automobile.activity.representative.CustomerDetailMyCustomerActivity;
import com.galremex.automobile.activity.representative.CustomerDrawBillDetailActivity;
import com.galremex.automobile.activity.representative.EnterCustomerActivity;
import com.galremex.automobile.activity.representative.MaintainProposalActivity;
import com.galremex.automobile.activity.representative.MaintainProposalFilterActivity;
import com.galremex.automobile.activity.representative.MaintainProposalProductFilterActivity;
import com.galremex.automobile.activity.representative.OriginalConditionInputActivity;
import com.galremex.automobile.activity.representative.PreProjectAddActivity;
import com.galremex.automobile.activity.representative.PreProjectConfirmActivity;
import com.galremex.automobile.activity.representative.ProductStockListActivity;
import com.galremex.automobile.activity.representative.RepairHistoryActivity;
import com.galremex.automobile.activity.representative.RepairProgressActivity;
import com.galremex.automobile.activity.representative.ReplaceProductActivity;
import com.galremex.automobile.activity.representative.SetHourActivity;
import com.galremex.automobile.activity.representative.WaitChooseProductActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: the projects and products of a repair order. */
public class ProjectsAndProductsTest extends RepairOrderTestBase {

    /**
     * One entered customer with admission AD1, car C1 and organisation O1; the reception and
     * ignore tests expect AD1 back as admissionID, which ties the list row to those requests.
     */
    private static final String ENTERED = "{\"status\":1,\"maxpage\":1,\"userList\":[{\"admissionID\":\"AD1\",\"userName\":\"李四\","
            + "\"telephone\":\"13800000000\",\"plateNumber\":\"粤A12345\",\"carID\":\"C1\",\"billOrganizeOID\":\"O1\",\"inTime\":\"2024-05-01 09:30\"}]}";
    /**
     * The base project, which several tests reuse through String.replace. userPrice 80 is what the
     * confirm screen shows as ￥80.00, needTime 0.5 gives the 0.5-hour estimate, and lowestPrice 50
     * is the floor in the refused-price test. projectNum, changeType and priceWay are swapped by
     * exact text match, so their spelling here must stay as written.
     */
    private static final String PROJECT = "{\"projectID\":\"P1\",\"projectNumber\":\"XM001\",\"projectName\":\"更换机油\","
            + "\"projectGroupName\":\"保养\",\"projectNum\":1,\"userPrice\":80,\"projectMoney\":100,\"discountRate\":0.8,"
            + "\"needTime\":0.5,\"lowestPrice\":50,\"changeType\":\"1\",\"priceWay\":\"1\"}";
    /**
     * Repair progress with one service group holding one project whose projectGuid PG1 differs
     * from its projectID P1; the change and cancel tests expect PG1 in their requests, so the
     * guid, not the id, is what gets sent.
     */
    private static final String REPAIRING = "{\"status\":1,\"plateNumber\":\"粤A12345\",\"serviceList_other\":[{\"serviceName\":\"预检新增\","
            + "\"projectList\":[{\"projectGuid\":\"PG1\",\"projectID\":\"P1\",\"projectNumber\":\"XM001\",\"projectName\":\"更换机油\","
            + "\"repairState\":1,\"serviceUserNum\":1,\"productNum\":1}]}]}";
    /**
     * Three maintenance items, with LeftCount 3 becoming the remaining-queries toast. The proposal
     * tests expect two listed items and 4.5L shown, so the 机油 entry, the only one with oilAttr, is
     * kept out of the list and feeds the oil section.
     */
    private static final String MAINTENANCE = "{\"Result\":\"Success\",\"IsPromptings\":true,\"LeftCount\":3,\"InterFaceResult\":{\"maintainList\":["
            + "{\"item\":\"空气滤芯\",\"keepMode\":\"01\",\"comment\":\"更换\",\"canSpread\":1},"
            + "{\"item\":\"机油\",\"keepMode\":\"00\",\"oilAttr\":[{\"desc\":\"规格\",\"spec\":\"5W-30\"},{\"fillAmoutReal\":\"4.5\"}]},"
            + "{\"item\":\"刹车油\",\"keepMode\":\"00\",\"comment\":\"检查\",\"canSpread\":1}]}}";
    /**
     * Product G1, whose productNumOther 3 the stock test reads as the count held by other shops;
     * its productName is what the confirm and stock screens are waited on.
     */
    private static final String PRODUCT = "{\"productID\":\"G1\",\"productNumber\":\"SP001\",\"productName\":\"机油滤芯\","
            + "\"productUnit\":\"个\",\"productNum\":10,\"productNumOther\":3}";
    /**
     * One oil product G8 for the maintenance-product query; the proposal test clicks its
     * productHelper cell to price and select it.
     */
    private static final String OIL_PRODUCTS = "{\"status\":1,\"maintenanceProductList\":[{\"productID\":\"G8\",\"productNumber\":\"SP008\","
            + "\"productName\":\"美孚机油\",\"productNum\":5,\"productHelper\":\"选择\"}]}";

    /** Home → 入场客户 → the entered customer's bill detail. */
    private CustomerDrawBillDetailActivity openEnteredCustomer() {
        // Signing in comes first because the home screen it returns is where the entered-customer
        // entry is clicked.
        HomeActivity home = signInAtShop();
        // All five replies are queued before the clicks, because the list and the detail screen
        // request them as they open.
        server.answer("admission_user_list", ENTERED);
        server.answer("admission_user_info", "{\"status\":1,\"userInfo\":{\"userName\":\"李四\",\"telephone\":\"13800000000\","
                + "\"plateNumber\":\"粤A12345\",\"carID\":\"C1\",\"autoModelsOID\":\"M1\",\"carSeriesID\":\"S1\",\"carTypeID\":\"T1\","
                + "\"autoModelsName\":\"大众 朗逸 2018款\",\"lastMileage\":\"10000\",\"lastDriveMileage\":10000}}");
        server.answer("get_car_identity", "{\"status\":1,\"autoIdentityList\":[{\"AutoIdentityDOID\":\"ID1\",\"AgreementName\":\"普通客户\"}]}");
        server.answer("get_vin_isExists", "{\"status\":1,\"isExists\":1,\"vin\":\"LVIN0000000000001\"}");
        server.answer("fnSvr_GetOilInfo", OIL);
        click(home, R.id.ll_customer);
        EnterCustomerActivity list = follow(EnterCustomerActivity.class);
        // The list loads asynchronously, so the test waits for its single row; position 1 is
        // passed for that row, as in every smooth-list click in this class.
        until(() -> rows(list, R.id.smoothListView) == 1);
        clickRow(list, R.id.smoothListView, 1);
        CustomerDrawBillDetailActivity detail = follow(CustomerDrawBillDetailActivity.class);
        // The detail screen fills identity, model and oil amount from separate replies, so the
        // helper returns only once all three have arrived and callers can read them without
        // waiting.
        until(() -> "普通客户".equals(text(detail, R.id.tv_auto_identity))
                && "大众 朗逸 2018款".equals(text(detail, R.id.tv_autoModelsName))
                && "建议加注：4.5L".equals(text(detail, R.id.tv_fillAmoutReal)));
        return detail;
    }

    @Test
    public void receivingAnEnteredCustomerSendsTheReceptionAndOpensTheOrder() {
        CustomerDrawBillDetailActivity detail = openEnteredCustomer();
        // These fields come from the admission_user_info reply, which is already on screen when
        // the helper returns.
        assertEquals("李四", text(detail, R.id.tv_userName));
        assertEquals("13800000000", text(detail, R.id.et_telephone));
        assertEquals("5W-30SN级别机油", text(detail, R.id.tv_type));

        // Both pickers fetch their options when clicked, so their replies are queued first;
        // pick(0) then takes the only option, K1 and ST1.
        server.answer("user_car_kind", "{\"status\":1,\"carKindList\":[{\"carKindID\":\"K1\",\"carKindName\":\"轿车\"}]}");
        server.answer("homePage_service_type_list", "{\"status\":1,\"serviceTypeList\":[{\"serviceTypeID\":\"ST1\",\"serviceTypeName\":\"保养\",\"type\":1}]}");
        type(detail, R.id.et_nowMileage, "12000");
        click(detail, R.id.tv_carType);
        pick(0);
        click(detail, R.id.tv_serviceType);
        pick(0);
        // Checking the shown service type confirms the pick registered before reception is
        // attempted.
        assertEquals("保养", text(detail, R.id.tv_serviceType));

        // Reception replies with appointID AP1, and the order screen then loads its details from
        // appointInfo(0).
        server.answer("admission_old_user_receive", "{\"status\":1,\"appointID\":\"AP1\"}");
        server.answer("admission_user_appoint_info", appointInfo(0));
        click(detail, R.id.tv_receptionUser);
        // Reception waits for a confirmation dialog; yes() accepts it so the receive request goes
        // out.
        yes();
        CustomerDetailMyCustomerActivity order = follow(CustomerDetailMyCustomerActivity.class);
        // Each receive parameter traces back to a reply or an input: AD1 from the list row, 12000
        // typed, ST1 and K1 from the pickers, ID1 from the car identity reply.
        assertEquals("AD1", server.last("admission_old_user_receive").get("admissionID"));
        assertEquals("12000", server.last("admission_old_user_receive").get("nowMileage"));
        assertEquals("ST1", server.last("admission_old_user_receive").get("serviceType"));
        assertEquals("K1", server.last("admission_old_user_receive").get("carKindID"));
        assertEquals("ID1", server.last("admission_old_user_receive").get("AutoIdentityDOID"));
        // The order screen fills the name after its own load, hence the wait.
        until(() -> "李四".equals(text(order, R.id.tv_userName)));
    }

    /** Whether a screen holds the data it loads into the given field (nothing on screen shows it). */
    private static boolean loaded(Object screen, String field) throws Exception {
        // getDeclaredField looks only at the screen's own class, not its superclasses, and throws
        // NoSuchFieldException if the field is renamed or moved.
        Field f = screen.getClass().getDeclaredField(field);
        // The field is private, so access must be opened before it can be read.
        f.setAccessible(true);
        // Only nullness is checked, so any non-null value counts as loaded.
        return f.get(screen) != null;
    }

    /** 添加商品 on the add screen: choose the filter product, confirm its price, complete. */
    private void addProduct(PreProjectAddActivity add) {
        // Both the product list and the price reply are queued before the click, since choosing a
        // row requests get_productInfo_forRepair straight away.
        server.answer("choose_product_list", "{\"status\":1,\"maxpage\":1,\"productList\":[" + PRODUCT + "]}");
        // productMoney_new 45 is the product's line price; together with the ￥80.00 project it
        // gives the ￥125.00 total checked in the submit test.
        server.answer("get_productInfo_forRepair", "{\"status\":1,\"productInfo\":{\"productMoney\":50,\"userPrice\":45,"
                + "\"lowestPrice\":40,\"productMoney_new\":45,\"changeType\":\"1\",\"discountRate\":0.9}}");
        click(add, R.id.tv_add_product);
        ChooseProductActivity chooseProduct = follow(ChooseProductActivity.class);
        until(() -> rows(chooseProduct, R.id.smoothListView) == 1);
        clickRow(chooseProduct, R.id.smoothListView, 1);
        ConfirmProductActivity confirmProduct = follow(ConfirmProductActivity.class);
        until(() -> "机油滤芯".equals(text(confirmProduct, R.id.tv_product_name)));
        // The price lookup is keyed by the chosen row's productID, G1 from PRODUCT.
        assertEquals("G1", server.last("get_productInfo_forRepair").get("productID"));
        click(confirmProduct, R.id.rtv_right);
        ChooseProductCompleteActivity productDone = follow(ChooseProductCompleteActivity.class);
        // One completion screen serves both projects and products; its title tells which flow
        // reached it.
        assertEquals("添加商品", text(productDone, R.id.lh_tv_title));
        click(productDone, R.id.tv_complete);
        // Completing closes the choose and confirm screens and returns to the caller's add screen,
        // which can then submit.
        assertTrue(chooseProduct.isFinishing() && confirmProduct.isFinishing());
    }

    @Test
    public void addingAProjectAndAProductSubmitsThemForTheCustomersSignature() {
        // openPreProjectAdd starts from an order whose appointID is AP1, which the project list
        // request must carry.
        PreProjectAddActivity add = openPreProjectAdd();
        assertEquals("预检录入", text(add, R.id.lh_tv_title));
        assertEquals("粤A12345", text(add, R.id.tv_car_num));

        // 添加项目: choose, confirm its price and hours, then complete it without products
        server.answer("common_param_list", "{\"status\":1,\"projectTypeList_WX\":[],\"projectGroupList\":[]}");
        server.answer("choose_project_list", "{\"status\":1,\"maxpage\":1,\"projectList\":[" + PROJECT + "]}");
        click(add, R.id.tv_add_project);
        ChooseProjectActivity chooseProject = follow(ChooseProjectActivity.class);
        until(() -> rows(chooseProject, R.id.smoothListView) == 1);
        assertEquals("AP1", server.last("choose_project_list").get("appointID"));
        clickRow(chooseProject, R.id.smoothListView, 1);
        ConfirmProjectActivity confirmProject = follow(ConfirmProjectActivity.class);
        assertEquals("更换机油", text(confirmProject, R.id.tv_project_name));
        // The confirm screen shows userPrice 80, not projectMoney 100, formatted to two decimals.
        assertEquals("￥80.00", text(confirmProject, R.id.tv_project_money));
        click(confirmProject, R.id.rtv_right);
        ChooseProductCompleteActivity projectDone = follow(ChooseProductCompleteActivity.class);
        assertEquals("添加项目", text(projectDone, R.id.lh_tv_title));
        click(projectDone, R.id.tv_complete);
        // All three screens of the project flow close together on completion.
        assertTrue(projectDone.isFinishing() && confirmProject.isFinishing() && chooseProject.isFinishing());
        // The estimate sums needTime over the projects: one project at 0.5 gives 0.5 hours, while
        // the hours test gets 0.5 + 1 = 1.5.
        assertEquals("预计耗时：0.5小时", text(add, R.id.tv_set_offline_hour));

        addProduct(add);

        // 提交: the products are checked against the suggested oil amount, then sent
        server.answer("judge_oil_isSuit", "{\"status\":1,\"isSuit\":1}");
        server.answer("appoint_project_add", "{\"status\":1,\"projectGuids\":\"PG1\",\"productGuids\":\"GG1\"}");
        click(add, R.id.tv_submit);
        yes();
        assertEquals("4.5", server.last("judge_oil_isSuit").get("recommendOil"));
        PreProjectConfirmActivity confirm = follow(PreProjectConfirmActivity.class);
        // appointProject is a single JSON string that holds both the project and the product.
        String sent = server.last("appoint_project_add").get("appointProject");
        // Passing the payload as the failure message shows what was actually sent if the check
        // fails.
        assertTrue(sent, sent.contains("\"projectID\":\"P1\"") && sent.contains("\"productID\":\"G1\""));
        assertTrue(add.isFinishing());
        assertEquals("新增预检项目", text(confirm, R.id.lh_tv_title));
        // The total is project 80 plus product 45 (productMoney_new from the price reply), giving
        // ￥125.00.
        assertEquals("￥125.00", text(confirm, R.id.tv_money));

        // The upload reply carries the {{server}} placeholder, and the check below expects it
        // replaced with the fake server's url, so signPic comes from this reply rather than from
        // the app.
        server.answer("do_upload_pic", "{\"status\":1,\"url\":\"{{server}}/sign.png\"}");
        server.answer("appoint_project_apply", "{\"status\":1}");
        // Signing uploads the picture, then applies with the returned url and the projectGuids PG1
        // from the appoint_project_add reply.
        sign(confirm);
        until(confirm::isFinishing);
        assertEquals("{{server}}/sign.png".replace("{{server}}", server.url()), server.last("appoint_project_apply").get("signPic"));
        assertEquals("PG1", server.last("appoint_project_apply").get("projectGuids"));
    }

    @Test
    public void aFixedPriceProjectIsCountedOnceWhateverQuantityTheServerGives() {
        PreProjectAddActivity add = openPreProjectAdd();
        server.answer("common_param_list", "{\"status\":1,\"projectTypeList_WX\":[],\"projectGroupList\":[]}");
        server.answer("choose_project_list", "{\"status\":1,\"maxpage\":1,\"projectList\":["
                + PROJECT.replace("\"projectNum\":1", "\"projectNum\":2").replace("\"priceWay\":\"1\"", "\"priceWay\":\"2\"") + "]}");
        click(add, R.id.tv_add_project);
        ChooseProjectActivity choose = follow(ChooseProjectActivity.class);
        until(() -> rows(choose, R.id.smoothListView) == 1);
        clickRow(choose, R.id.smoothListView, 1);
        ConfirmProjectActivity confirm = follow(ConfirmProjectActivity.class);
        assertEquals("项目数量", text(confirm, R.id.tv_workhour_num));
        assertEquals("￥80.00", text(confirm, R.id.tv_project_money));
        click(confirm, R.id.rtv_right);
        // Here the confirm click alone closes both screens; no completion screen is followed.
        assertTrue(confirm.isFinishing() && choose.isFinishing());

        server.answer("appoint_project_add", "{\"status\":1,\"projectGuids\":\"PG1\",\"productGuids\":\"\"}");
        click(add, R.id.tv_submit);
        yes();
        follow(PreProjectConfirmActivity.class);
        String sent = server.last("appoint_project_add").get("appointProject");
        // The trailing comma pins the match to exactly 1.0, so a value that merely starts with 1.0
        // would not pass.
        assertTrue(sent, sent.contains("\"projectID\":\"P1\"") && sent.contains("\"projectNum\":1.0,"));
    }

    /** The finished order's repair progress → 变更项目, with its one project ticked. */
    private ChangeRepairProjectActivity openChangeWithProjectTicked() {
        // The order info gets repairState 1 added beside state 1 by text replacement; for this
        // order the progress screen is expected to offer 变更项目.
        CustomerDetailMyCustomerActivity order = openOrder(appointInfo(1).replace("\"state\":1", "\"state\":1,\"repairState\":1"));
        server.answer("appoint_repair_info", REPAIRING);
        click(order, R.id.ll_repairState);
        RepairProgressActivity progress = follow(RepairProgressActivity.class);
        assertEquals("变更项目", text(progress, R.id.tv_right));
        click(progress, R.id.tv_right);
        ChangeRepairProjectActivity change = follow(ChangeRepairProjectActivity.class);
        ListView other = change.findViewById(R.id.listView_serviceList_other);
        until(() -> other.getAdapter() != null);
        // Clicking change before anything is ticked checks the guard toast; only then is the
        // project ticked.
        click(change, R.id.rtv_change_repair);
        assertEquals("请选择需要变更的项目", ShadowToast.getTextOfLatestToast());
        // The project sits inside the first service group's own item_listView, so two row lookups
        // are needed to reach its check box.
        row(row(other, 0).findViewById(R.id.item_listView), 0).findViewById(R.id.rb_check).performClick();
        return change;
    }

    @Test
    public void aRepairProjectsProductIsChangedAndWaitsForTheCustomer() {
        ChangeRepairProjectActivity change = openChangeWithProjectTicked();
        server.answer("appoint_repair_project_info", "{\"status\":1,\"projectInfo\":{\"projectName\":\"更换机油\",\"projectNum\":1,"
                + "\"projectMoney\":80,\"productList\":[{\"productID\":\"G1\",\"productName\":\"机油滤芯\",\"productNum\":1,\"productMoney_new\":45}]}}");
        click(change, R.id.rtv_change_repair);
        ChangeRepairProductActivity product = follow(ChangeRepairProductActivity.class);
        // x1 is projectNum 1 from the info reply, so seeing it shows that the project details
        // arrived.
        until(() -> "x1".equals(text(product, R.id.tv_workhour_num)));
        // The request's projectID is PG1, the projectGuid from REPAIRING, not the project's P1.
        assertEquals("PG1", server.last("appoint_repair_project_info").get("projectID"));

        // Choosing before a product is ticked shows the guard toast; the recommended G1 is then
        // ticked as the product to replace.
        click(product, R.id.ll_choose);
        assertEquals("请先勾选要变更的商品", ShadowToast.getTextOfLatestToast());
        row(product.findViewById(R.id.lv_recommend), 0).findViewById(R.id.cb).performClick();
        server.answer("choose_product_list", "{\"status\":1,\"maxpage\":1,\"productList\":[{\"productID\":\"G2\",\"productName\":\"高效机油滤芯\","
                + "\"productNumber\":\"SP002\",\"productUnit\":\"个\"}]}");
        server.answer("get_productInfo_forRepair", "{\"status\":1,\"productInfo\":{\"productMoney\":60,\"userPrice\":55,\"lowestPrice\":50,"
                + "\"productMoney_new\":55,\"changeType\":\"1\",\"discountRate\":1}}");
        click(product, R.id.ll_choose);
        ChooseProductActivity choose = follow(ChooseProductActivity.class);
        until(() -> rows(choose, R.id.smoothListView) == 1);
        clickRow(choose, R.id.smoothListView, 1);
        ConfirmProductActivity confirm = follow(ConfirmProductActivity.class);
        until(() -> "高效机油滤芯".equals(text(confirm, R.id.tv_product_name)));
        click(confirm, R.id.rtv_right);
        assertTrue(confirm.isFinishing() && choose.isFinishing());
        // The chosen G2 is listed in lv_change as the single change.
        assertEquals(1, ((ListView) product.findViewById(R.id.lv_change)).getAdapter().getCount());

        server.answer("appoint_repair_project_update", "{\"status\":1}");
        click(product, R.id.tv_complete);
        CheckRepairProjectActivity check = follow(CheckRepairProjectActivity.class);
        String products = server.last("appoint_repair_project_update").get("productList");
        // The update carries the replacement G2 and no longer carries the ticked G1.
        assertTrue(products, products.contains("\"productID\":\"G2\"") && !products.contains("\"productID\":\"G1\""));
        assertEquals("PG1", server.last("appoint_repair_project_update").get("projectID"));
        // The follow-up info request carries repairState "6" in this flow, while the cancel flow
        // below sends "5".
        assertEquals("6", server.last("appoint_repair_project_info").get("repairState"));
        // Both the product and change screens close, leaving the check screen on top.
        assertTrue(product.isFinishing() && change.isFinishing());
        until(() -> "变更维修项目".equals(text(check, R.id.lh_tv_title)));
    }

    @Test
    public void aRepairProjectIsCancelledWithAReason() {
        ChangeRepairProjectActivity change = openChangeWithProjectTicked();
        // The cancel and info replies are queued together because confirming the reason dialog
        // sends the cancel and then opens the check screen, which loads the info.
        server.answer("appoint_repair_project_cancel", "{\"status\":1}");
        server.answer("appoint_repair_project_info", "{\"status\":1,\"projectInfo\":{\"projectName\":\"更换机油\",\"projectNum\":1,"
                + "\"projectMoney\":80,\"cancelReason\":\"客户不需要\"}}");
        click(change, R.id.rtv_cancel_repair);
        // The reason dialog is found by its EditText, and the typed text goes out as cancelReason.
        Dialog reason = dialog(R.id.et);
        ((EditText) reason.findViewById(R.id.et)).setText("客户不需要");
        reason.findViewById(R.id.tv_yes).performClick();
        CheckRepairProjectActivity check = follow(CheckRepairProjectActivity.class);
        assertEquals("PG1", server.last("appoint_repair_project_cancel").get("projectID"));
        assertEquals("客户不需要", server.last("appoint_repair_project_cancel").get("cancelReason"));
        // The check screen shows the reason from the info reply, so that text is what the test
        // waits on.
        until(() -> "客户不需要".equals(text(check, R.id.tv_cancel_reason)));
        assertEquals("PG1", server.last("appoint_repair_project_info").get("projectID"));
        assertEquals("5", server.last("appoint_repair_project_info").get("repairState"));
        assertTrue(change.isFinishing());
    }

    @Test
    public void theHoursOfTheProjectsAreSetAndTheAlternativesLookedAt() {
        // P1 has two products, G3 marked alternative with parentProductID G1; P2 has none and
        // needTime 1; the estimate is 0.5 + 1 = 1.5 hours.
        PreProjectAddActivity add = openPreProjectAdd("{\"status\":1,\"appointProject\":{\"projectList\":["
                + "{\"projectID\":\"P1\",\"projectGuid\":\"PG1\",\"projectName\":\"更换机油\",\"projectGroupName\":\"保养\",\"state\":1,"
                + "\"needTime\":0.5,\"projectNum\":1,\"projectMoney_new\":80,\"productList\":[{\"productID\":\"G1\",\"productName\":\"机油滤芯\","
                + "\"productNum\":1},{\"productID\":\"G3\",\"productName\":\"副厂滤芯\",\"productNum\":1,\"alternative\":true,\"parentProductID\":\"G1\"}]},"
                + "{\"projectID\":\"P2\",\"projectName\":\"四轮定位\",\"projectGroupName\":\"检测\",\"needTime\":1,\"projectNum\":1}],"
                + "\"productList\":[],\"onlineProjectList\":[],\"onlineProductList\":[]},\"inquiryList\":[]}", 0);
        until(() -> "预计耗时：1.5小时".equals(text(add, R.id.tv_set_offline_hour)));

        // the alternative products of a project are only looked at here
        row(add.findViewById(R.id.lv_offline_project), 0).findViewById(R.id.tv_alternative).performClick();
        ReplaceProductActivity replace = follow(ReplaceProductActivity.class);
        ListView products = replace.findViewById(R.id.listView);
        // The replace screen lists G1 and its alternative G3. Row 0 is marked 已选择 and row 1 has no
        // select control, so nothing can be swapped from here.
        assertEquals(2, products.getAdapter().getCount());
        assertEquals("已选择", ((TextView) row(products, 0).findViewById(R.id.tv_select)).getText().toString());
        assertEquals(View.GONE, row(products, 1).findViewById(R.id.tv_select).getVisibility());

        click(add, R.id.tv_set_offline_hour);
        // next captures the Intent the add screen started, so that open can launch the hours
        // screen with it and returnResult can later hand the result back.
        Intent toHours = next(SetHourActivity.class);
        SetHourActivity hours = open(SetHourActivity.class, toHours);
        assertEquals("共2项服务", text(hours, R.id.tv_num));
        assertEquals("1.5小时", text(hours, R.id.tv_hour));
        View firstHours = row(hours.findViewById(R.id.lv), 0).findViewById(R.id.hourView);
        // One ＋ on the first project raises it from 0.5 to 1.0 hours, so the total goes from 1.5
        // to 2.0.
        find(firstHours, TextView.class, "＋").performClick();
        assertEquals("2.0小时", text(hours, R.id.tv_hour));

        server.answer("change_project_needTime", "{\"status\":1}");
        click(hours, R.id.ll_save);
        until(hours::isFinishing);
        String sent = server.last("change_project_needTime").get("projectList");
        // Only the changed project is sent: P1 with needTime 1.0, while P2, left at 1, is absent.
        assertTrue(sent, sent.contains("\"projectID\":\"P1\"") && sent.contains("\"needTime\":1.0") && !sent.contains("\"projectID\":\"P2\""));
        // The add screen shows 2.0 only after the hours screen's result has been delivered back to
        // it.
        returnResult(add, toHours, hours);
        assertEquals("预计耗时：2.0小时", text(add, R.id.tv_set_offline_hour));
    }

    @Test
    public void productsWaitingToBeChosenAreReplacedByTheChosenOnes() {
        // The only project is online and there are no products; the screen still reports one
        // product waiting to be chosen and shows that section.
        PreProjectAddActivity add = openPreProjectAdd("{\"status\":1,\"appointProject\":{\"projectList\":[],\"productList\":[],"
                + "\"onlineProjectList\":[{\"projectID\":\"OP1\",\"projectName\":\"上门保养\",\"state\":1,\"needTime\":1,\"projectNum\":1}],"
                + "\"onlineProductList\":[]},\"inquiryList\":[]}", 1);
        until(() -> "1".equals(text(add, R.id.tv_wait_choose_product_num)));
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_wait_choose_product).getVisibility());

        server.answer("get_car_brandInfo", "{\"status\":1,\"carBrandInfo\":{\"plateNumber\":\"粤A12345\",\"autoModelsName\":\"大众 朗逸\"}}");
        server.answer("get_choose_productList", "{\"status\":1,\"productList\":[{\"virtualProductGuid\":\"VG1\",\"virtualProductID\":\"VP1\","
                + "\"virtualProductKindID\":\"VK1\",\"virtualProductKindName\":\"机油\",\"virtualProductNum\":4}]}");
        click(add, R.id.ll_wait_choose_product);
        Intent toWaiting = next(WaitChooseProductActivity.class);
        WaitChooseProductActivity waiting = open(WaitChooseProductActivity.class, toWaiting);
        ListView virtual = waiting.findViewById(R.id.lv);
        // The virtual products load after the screen opens, so the test waits for the single VG1
        // row.
        until(() -> virtual.getAdapter().getCount() == 1);
        // Submitting while the virtual product is still unreplaced is refused with a toast.
        click(waiting, R.id.tv_submit);
        assertEquals("请选择待选商品", ShadowToast.getTextOfLatestToast());

        server.answer("get_replace_productList", "{\"status\":1,\"maxpage\":1,\"productList\":[{\"productID\":\"G5\",\"productName\":\"壳牌机油\","
                + "\"productNumber\":\"SP005\",\"productMoney\":60}]}");
        // Choosing for the virtual row opens the replacement list, which is requested with that
        // row's guid VG1 and kind VK1.
        row(virtual, 0).findViewById(R.id.rtv_choose).performClick();
        Intent toReplacement = next(ChooseReplacelProductActivity.class);
        ChooseReplacelProductActivity replacement = open(ChooseReplacelProductActivity.class, toReplacement);
        until(() -> rows(replacement, R.id.smoothListView) == 1);
        assertEquals("VG1", server.last("get_replace_productList").get("virtualProductGuid"));
        assertEquals("VK1", server.last("get_replace_productList").get("virtualProductKindID"));
        clickRow(replacement, R.id.smoothListView, 1);
        // Once the replacement screen's result is delivered, G5's name takes the virtual row's
        // place.
        returnResult(waiting, toReplacement, replacement);
        assertEquals("壳牌机油", ((TextView) row(virtual, 0).findViewById(R.id.tv_productName)).getText().toString());

        click(waiting, R.id.tv_submit);
        // Submitting the waiting screen and returning its result moves G5 into the online products
        // and drops the waiting count from 1 to 0.
        returnResult(add, toWaiting, waiting);
        assertEquals("0", text(add, R.id.tv_wait_choose_product_num));
        assertEquals(1, ((ListView) add.findViewById(R.id.lv_online_product)).getAdapter().getCount());

        server.answer("judge_oil_isSuit", "{\"status\":1,\"isSuit\":1}");
        server.answer("appoint_project_add", "{\"status\":1}");
        // Three replies are queued for the add screen's submit, but only the virtual-product
        // replacement request is inspected.
        server.answer("replace_virtual_product", "{\"status\":1}");
        click(add, R.id.tv_submit);
        yes();
        until(add::isFinishing);
        String replaced = server.last("replace_virtual_product").get("productList");
        // The replacement request pairs the virtual guid VG1 with the chosen G5.
        assertTrue(replaced, replaced.contains("\"virtualProductGuid\":\"VG1\"") && replaced.contains("\"productID\":\"G5\""));
    }

    @Test
    public void theMaintenanceProposalForTheMileageListsItsItemsAndTheirProducts() {
        CustomerDrawBillDetailActivity detail = openEnteredCustomer();
        // The mileage typed here is what the proposal screen shows as 12000km.
        type(detail, R.id.et_nowMileage, "12000");
        server.answer("fnSvr_GetMaintenance", MAINTENANCE);
        server.answer("maintenance_product_list", OIL_PRODUCTS);
        click(detail, R.id.rtv_proposal);
        MaintainProposalFilterActivity proposal = follow(MaintainProposalFilterActivity.class);
        // LeftCount 3 from MAINTENANCE becomes the toast when the proposal opens.
        assertEquals("当前车辆剩余3次查询次数", ShadowToast.getTextOfLatestToast());
        assertEquals("12000km", text(proposal, R.id.tv_mileage));
        assertEquals("LVIN0000000000001", text(proposal, R.id.tv_vin));
        assertEquals("4.5L", text(proposal, R.id.tv_fillAmoutReal));
        // The oil products come from a separate request, made with item 机油 and the car's
        // autoModelsOID M1.
        until(() -> ((ListView) proposal.findViewById(R.id.flv_oil)).getAdapter().getCount() == 1);
        assertEquals("机油", server.last("maintenance_product_list").get("item"));
        assertEquals("M1", server.last("maintenance_product_list").get("autoModelsOID"));

        ListView items = proposal.findViewById(R.id.flv_proposal);
        // Two of the three items are listed, and row 0 is 刹车油 even though it comes last in the
        // reply.
        assertEquals(2, items.getAdapter().getCount());
        View brakeFluid = row(items, 0);
        assertEquals("刹车油", ((TextView) brakeFluid.findViewById(R.id.tv_item)).getText().toString());
        brakeFluid.findViewById(R.id.tv_product).performClick();
        // Clicking an item's product cell repeats the product query for that item, so the last
        // request's item changes from 机油 to 刹车油.
        until(() -> "刹车油".equals(server.last("maintenance_product_list").get("item")));
    }

    @Test
    public void aProductOfTheMaintenanceProposalIsAddedToThePreInspection() {
        PreProjectAddActivity add = openPreProjectAdd();
        server.answer("fnSvr_GetMaintenance", MAINTENANCE);
        server.answer("maintenance_product_list", OIL_PRODUCTS);
        until(() -> "建议加注：4.5L".equals(text(add, R.id.tv_fillAmoutReal)));
        // the query needs the order's details, which the screen loads when it opens
        until(() -> loaded(add, "appointInfo"));
        add.findViewById(R.id.ll_maintain_proposal).performClick();
        Intent toProposal = next(MaintainProposalProductFilterActivity.class);
        // The maintenance request's param is a JSON string; the regex pulls out the Mileage
        // digits, 12000, to check that the loaded order details reached the query.
        assertEquals("12000", server.last("fnSvr_GetMaintenance").get("param").replaceAll(".*\"Mileage\":(\\d+).*", "$1"));
        MaintainProposalProductFilterActivity proposal = open(MaintainProposalProductFilterActivity.class, toProposal);
        ListView oils = proposal.findViewById(R.id.flv_oil);
        until(() -> oils.getAdapter().getCount() == 1);
        // No product is selected yet, so completing is refused and the proposal stays open.
        assertEquals("已选0件商品", text(proposal, R.id.tv_quantity));
        click(proposal, R.id.rtv_complete);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        server.answer("get_productInfo_forRepair", "{\"status\":1,\"productInfo\":{\"productMoney\":300,\"userPrice\":280,\"lowestPrice\":250,"
                + "\"productMoney_new\":280,\"changeType\":\"1\",\"discountRate\":1}}");
        // The productHelper cell of G8 opens the price confirm screen; confirming it raises the
        // selected count from 0 to 1.
        row(oils, 0).findViewById(R.id.tv_productHelper).performClick();
        ConfirmProductActivity confirm = follow(ConfirmProductActivity.class);
        until(() -> "美孚机油".equals(text(confirm, R.id.tv_product_name)));
        click(confirm, R.id.rtv_right);
        assertTrue(confirm.isFinishing());
        assertEquals("已选1件商品", text(proposal, R.id.tv_quantity));

        click(proposal, R.id.rtv_complete);
        // Returning the proposal result adds G8 as an offline product and makes that section
        // visible.
        returnResult(add, toProposal, proposal);
        ListView products = add.findViewById(R.id.lv_offline_product);
        assertEquals(1, products.getAdapter().getCount());
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_offline_product).getVisibility());
    }

    @Test
    public void theCarsHistoryShowsTheMaintenanceProposalForANewMileage() {
        CustomerDrawBillDetailActivity detail = openEnteredCustomer();
        server.answer("common_param_list", "{\"status\":1,\"serviceTypeList\":[]}");
        // An empty repairList makes the history screen show its no-data view, which is what the
        // wait below looks for.
        server.answer("repair_history_list", "{\"status\":1,\"maxpage\":1,\"carInfo\":{\"plateNumber\":\"粤A12345\",\"vin\":\"LVIN0000000000001\","
                + "\"autoModelsOID\":\"M1\"},\"repairList\":[]}");
        click(detail, R.id.ll_right);
        RepairHistoryActivity history = follow(RepairHistoryActivity.class);
        until(() -> history.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);

        // The count and maintenance replies are both queued before the click; the new mileage is
        // then typed into a dialog.
        server.answer("fnSvr_GetCurrentCount", "{\"Result\":\"Success\",\"IsPromptings\":true,\"LeftCount\":2}");
        server.answer("fnSvr_GetMaintenance", MAINTENANCE);
        history.findViewById(R.id.ll_maintain_proposal).performClick();
        Dialog mileage = dialog(R.id.et_mileage);
        ((EditText) mileage.findViewById(R.id.et_mileage)).setText("15000");
        mileage.findViewById(R.id.tv_yes).performClick();
        MaintainProposalActivity proposal = follow(MaintainProposalActivity.class);
        // The 15000 typed in the dialog, not the order's mileage, is what the proposal shows.
        assertEquals("15000km", text(proposal, R.id.tv_mileage));
        assertEquals("粤A12345", text(proposal, R.id.tv_plate_number));
        ListView items = proposal.findViewById(R.id.flv_proposal);
        assertEquals(2, items.getAdapter().getCount());
        // The oil section is visible because MAINTENANCE contains an oil item.
        assertEquals(View.VISIBLE, proposal.findViewById(R.id.ll_oil).getVisibility());
    }

    @Test
    public void theStockOfAProductInOtherShopsIsListed() {
        PreProjectAddActivity add = openPreProjectAdd();
        server.answer("choose_product_list", "{\"status\":1,\"maxpage\":1,\"productList\":[" + PRODUCT + "]}");
        click(add, R.id.tv_add_product);
        ChooseProductActivity choose = follow(ChooseProductActivity.class);
        until(() -> rows(choose, R.id.smoothListView) == 1);
        View first = row(choose.findViewById(R.id.smoothListView), 1);
        // productNumOther 3 from PRODUCT is shown as the other-shops count, and clicking it opens
        // the stock list.
        assertEquals("3", ((TextView) first.findViewById(R.id.tv_product_stock_other)).getText().toString());

        server.answer("other_productNum_list", "{\"status\":1,\"otherList\":[{\"organizeName\":\"东区分店\",\"productNum\":2},"
                + "{\"organizeName\":\"西区分店\",\"productNum\":1}]}");
        first.findViewById(R.id.tv_product_stock_other).performClick();
        ProductStockListActivity stock = follow(ProductStockListActivity.class);
        assertEquals("商品名称：机油滤芯", text(stock, R.id.tv_product_name));
        ListView shops = stock.findViewById(R.id.listView);
        // The adapter is null until the stock list loads, so it is checked before counting the two
        // shops.
        until(() -> shops.getAdapter() != null && shops.getAdapter().getCount() == 2);
        assertEquals("G1", server.last("other_productNum_list").get("productID"));

        // A new empty reply takes over for the search, which sends the typed text under the
        // parameter name searchFiled.
        server.answer("other_productNum_list", "{\"status\":1,\"otherList\":[]}");
        type(stock, R.id.et_search, "东区");
        click(stock, R.id.tv_search);
        until(() -> "东区".equals(server.last("other_productNum_list").get("searchFiled")));
        until(() -> ((ListView) stock.findViewById(R.id.listView)).getAdapter().getCount() == 0);
    }

    @Test
    public void aServiceAddedDuringTheRepairIsSignedForByTheCustomer() {
        CustomerDetailMyCustomerActivity order = openOrder(1);
        server.answer("appoint_repair_info", REPAIRING);
        click(order, R.id.ll_repairState);
        RepairProgressActivity progress = follow(RepairProgressActivity.class);
        server.answer("get_carModel_isExists", "{\"status\":1,\"isExists\":1}");
        server.answer("admission_user_appoint_info", appointInfo(1));
        // Adding from the progress screen needs the car model check and the order info, so both
        // are queued before the click.
        click(progress, R.id.rtv_repair_add);
        Intent toAdd = next(PreProjectAddActivity.class);
        PreProjectAddActivity add = open(PreProjectAddActivity.class, toAdd);
        assertEquals("新增服务项目", text(add, R.id.lh_tv_title));
        // An add screen opened from the progress screen never requests appoint_project_list.
        assertNull(server.last("appoint_project_list"));
        // Submitting with nothing added is refused; this toast names projects or products, while
        // the pre-inspection one names projects only.
        click(add, R.id.tv_submit);
        assertEquals("无待确认项目或商品", ShadowToast.getTextOfLatestToast());

        addProduct(add);
        // The repair-add reply returns the product with guid GG1 and productMoney_new 45, which
        // becomes the confirm screen's ￥45.00 total.
        server.answer("appoint_repair_project_add", "{\"status\":1,\"projectList\":[],\"productList\":[{\"productID\":\"G1\","
                + "\"productGuid\":\"GG1\",\"productName\":\"机油滤芯\",\"productNum\":1,\"productMoney_new\":45}]}");
        click(add, R.id.tv_submit);
        yes();
        PreProjectConfirmActivity confirm = follow(PreProjectConfirmActivity.class);
        assertTrue(server.last("appoint_repair_project_add").get("appointProject").contains("\"productID\":\"G1\""));
        assertEquals("新增服务项目", text(confirm, R.id.lh_tv_title));
        assertEquals("￥45.00", text(confirm, R.id.tv_money));

        server.answer("do_upload_pic", "{\"status\":1,\"url\":\"http://img.example/sign.png\"}");
        // In this flow signing applies through other_project_apply rather than
        // appoint_project_apply and sends the product guid GG1.
        server.answer("other_project_apply", "{\"status\":1}");
        sign(confirm);
        until(confirm::isFinishing);
        assertEquals("GG1", server.last("other_project_apply").get("productGuids"));
        assertEquals("", server.last("other_project_apply").get("productGuids_cancel"));
        assertEquals("http://img.example/sign.png", server.last("other_project_apply").get("signPic"));
        // Progress is loaded once on opening and again after signing, so two calls show that it
        // refreshed.
        until(() -> server.calls().stream().filter(c -> c.method.equals("appoint_repair_info")).count() == 2);
    }

    @Test
    public void receivingChecksTheFieldsTheMileageAndAVinTheServerRefuses() {
        CustomerDrawBillDetailActivity detail = openEnteredCustomer();
        // A seven-digit number is refused before any other field is checked.
        type(detail, R.id.et_telephone, "1380000");
        click(detail, R.id.tv_receptionUser);
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());
        // A valid number triggers a phone search, which is waited on before the next try reports
        // the missing mileage.
        server.answer("search_phone_user_list", "{\"status\":1,\"userList\":[]}");
        type(detail, R.id.et_telephone, "13900000000");
        until(() -> server.last("search_phone_user_list") != null);
        click(detail, R.id.tv_receptionUser);
        assertEquals("请输入当前里程", ShadowToast.getTextOfLatestToast());

        type(detail, R.id.et_nowMileage, "9000");
        click(detail, R.id.tv_receptionUser);
        // 9000 is below the last mileage of 10000 from the user info, so a dialog names 10000km;
        // confirming it clears the field.
        Dialog lower = dialog(R.id.tv_ok);
        assertEquals("当前里程数小于上次里程（10000km）请重新输入", text(lower, R.id.tv_msg));
        lower.findViewById(R.id.tv_ok).performClick();
        assertEquals("", text(detail, R.id.et_nowMileage));

        type(detail, R.id.et_nowMileage, "12000");
        click(detail, R.id.tv_receptionUser);
        // Missing choices are reported one at a time, car kind and then service type, and no
        // receive request is sent until both are set.
        assertEquals("请选择车辆类别", ShadowToast.getTextOfLatestToast());
        server.answer("user_car_kind", "{\"status\":1,\"carKindList\":[{\"carKindID\":\"K1\",\"carKindName\":\"轿车\"}]}");
        click(detail, R.id.tv_carType);
        pick(0);
        click(detail, R.id.tv_receptionUser);
        assertEquals("请选择服务类别", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("admission_old_user_receive"));

        server.answer("homePage_service_type_list", "{\"status\":1,\"serviceTypeList\":[{\"serviceTypeID\":\"ST1\",\"serviceTypeName\":\"钣喷\",\"type\":1}]}");
        click(detail, R.id.tv_serviceType);
        pick(0);
        // A status 0 reply has its info text shown as a toast; the VIN that was sent came from the
        // get_vin_isExists reply.
        server.answer("admission_old_user_receive", "{\"status\":0,\"info\":\"VIN重复，请核对\"}");
        click(detail, R.id.tv_receptionUser);
        yes();
        until(() -> "VIN重复，请核对".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("LVIN0000000000001", server.last("admission_old_user_receive").get("vin"));

        // the VIN is asked for before the next try
        click(detail, R.id.tv_receptionUser);
        // The dialog is found by its scan control and has no message view, which sets it apart
        // from the message dialog used for the low mileage.
        assertNull(dialog(R.id.tv_scan).findViewById(R.id.tv_msg));
    }

    @Test
    public void ignoringAnEnteredCustomerSendsTheReasonAndReloadsTheList() {
        CustomerDrawBillDetailActivity detail = openEnteredCustomer();
        assertEquals("忽略", text(detail, R.id.tv_ignore));
        server.answer("ignoreReason_list", "{\"status\":1,\"ignoreReasonList\":[{\"ignoreReasonID\":\"I1\",\"ignoreReasonName\":\"仅路过\"}]}");
        server.answer("admission_user_ignore", "{\"status\":1}");
        // Counting the list requests before ignoring lets the final wait prove the list was
        // requested again.
        int lists = server.calls().stream().filter(c -> c.method.equals("admission_user_list")).mapToInt(c -> 1).sum();
        click(detail, R.id.tv_ignore);
        // pick(0) takes the only reason, 仅路过, which is sent as ignoreInfo together with AD1; the
        // detail screen then closes.
        pick(0);
        until(detail::isFinishing);
        assertEquals("仅路过", server.last("admission_user_ignore").get("ignoreInfo"));
        assertEquals("AD1", server.last("admission_user_ignore").get("admissionID"));
        until(() -> server.calls().stream().filter(c -> c.method.equals("admission_user_list")).count() > lists);
    }

    @Test
    public void aProjectAlreadyAddedOrPricedBelowItsLowestIsRefused() {
        PreProjectAddActivity add = openPreProjectAdd();
        click(add, R.id.tv_submit);
        assertEquals("无待确认项目", ShadowToast.getTextOfLatestToast());

        server.answer("common_param_list", "{\"status\":1,\"projectTypeList_WX\":[],\"projectGroupList\":[]}");
        // With changeType "3" the test types a total into pmnv_price, and lowestPrice 50 from
        // PROJECT is the floor.
        server.answer("choose_project_list", "{\"status\":1,\"maxpage\":1,\"projectList\":[" + PROJECT.replace("\"changeType\":\"1\"", "\"changeType\":\"3\"") + "]}");
        click(add, R.id.tv_add_project);
        ChooseProjectActivity choose = follow(ChooseProjectActivity.class);
        until(() -> rows(choose, R.id.smoothListView) == 1);
        clickRow(choose, R.id.smoothListView, 1);
        ConfirmProjectActivity confirm = follow(ConfirmProjectActivity.class);
        EditText price = find(confirm.findViewById(R.id.pmnv_price), EditText.class, null);
        price.setText("40");
        click(confirm, R.id.rtv_right);
        // 40 is below the lowest price of 50, so the toast shows the floor as 50.0; 60 passes and
        // becomes the ￥60.00 line.
        assertEquals("最低总价不能低于50.0", ShadowToast.getTextOfLatestToast());
        price.setText("60");
        click(confirm, R.id.rtv_right);
        ChooseProductCompleteActivity done = follow(ChooseProductCompleteActivity.class);
        assertEquals("￥60.00", text(done, R.id.tv_workhour_money));
        click(done, R.id.tv_complete);

        click(add, R.id.tv_add_project);
        ChooseProjectActivity again = follow(ChooseProjectActivity.class);
        until(() -> rows(again, R.id.smoothListView) == 1);
        clickRow(again, R.id.smoothListView, 1);
        // Choosing P1 again after it was added is refused with a toast instead of opening the
        // confirm screen.
        assertEquals("已添加该项目, 不可重复添加", ShadowToast.getTextOfLatestToast());

        server.answer("choose_project_list", "{\"status\":1,\"maxpage\":1,\"projectList\":[]}");
        // The search is triggered by the keyboard's search action and sends name 喷漆; the empty
        // reply then shows the no-data view.
        type(again, R.id.et_search, "喷漆");
        ((EditText) again.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> again.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertEquals("喷漆", server.last("choose_project_list").get("name"));
    }

    @Test
    public void aProductWaitingInTheProgressNeedsEditPowerToBeConfirmed() {
        // editPower "1" is replaced with 0, so this order lacks edit power.
        CustomerDetailMyCustomerActivity order = openOrder(appointInfo(1).replace("\"editPower\":\"1\"", "\"editPower\":0"));
        server.answer("appoint_repair_info", "{\"status\":1,\"serviceList_other\":[{\"serviceName\":\"预检新增\",\"projectList\":[],"
                + "\"productList\":[{\"productID\":\"G1\",\"productNumber\":\"SP001\",\"productName\":\"机油滤芯\",\"repairState\":3}]}]}");
        click(order, R.id.ll_repairState);
        RepairProgressActivity progress = follow(RepairProgressActivity.class);
        ListView other = progress.findViewById(R.id.listView_serviceList_other);
        until(() -> other.getAdapter() != null);
        server.answer("appoint_repair_product_info", "{\"status\":1,\"productInfo\":{\"productNumber\":\"SP001\",\"productName\":\"机油滤芯\","
                + "\"productNum\":2,\"productMoney_new\":45}}");
        // The product sits in the first service group's lv_product list; clicking its root opens
        // the check screen, whose request is keyed by productID G1.
        row(row(other, 0).findViewById(R.id.lv_product), 0).findViewById(R.id.ll_root).performClick();
        CheckRepairProductActivity check = follow(CheckRepairProductActivity.class);
        // The product's repairState 3 from the progress reply is expected to appear as 待确认.
        until(() -> "待确认".equals(text(check, R.id.tv_repairState)));
        assertEquals("G1", server.last("appoint_repair_product_info").get("productID"));
        // x2 is productNum 2 from the product info reply.
        assertEquals("x2", text(check, R.id.tv_productNum));

        click(check, R.id.rtv_confirm);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("客户确认"));
        // Without edit power, confirming only shows the toast and no activity is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
