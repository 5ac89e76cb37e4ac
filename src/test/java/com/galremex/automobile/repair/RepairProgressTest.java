/*
 * Drives the representative's repair-order screens end to end under Robolectric, with a scripted
 * backend answering every network call. Each test first queues the answers a screen will ask for.
 * It then opens an order, taps through the screens, and checks both what is shown and the
 * parameters recorded for each backend method. Activities that a screen starts are caught as
 * intents, opened explicitly, and their results handed back to the caller by hand, so the order of
 * answer, click, follow and return matters. The temporary photo folder is fresh for each test.
 */
package com.galremex.automobile.repair;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.representative.CheckRepairProjectActivity;
import com.galremex.automobile.activity.representative.ChooseAutoTypeActivity;
import com.galremex.automobile.activity.representative.CustomerDetailMyCustomerActivity;
import com.galremex.automobile.activity.representative.DispatchPersonActivity;
import com.galremex.automobile.activity.representative.InquiryOrderDetailActivity;
import com.galremex.automobile.activity.representative.InquiryOrderListActivity;
import com.galremex.automobile.activity.representative.MemberInfoActivity;
import com.galremex.automobile.activity.representative.OriginalConditionActivity;
import com.galremex.automobile.activity.representative.OriginalConditionInputActivity;
import com.galremex.automobile.activity.representative.PreProjectAddActivity;
import com.galremex.automobile.activity.representative.RepairHistoryActivity;
import com.galremex.automobile.activity.representative.RepairProgressActivity;
import com.galremex.automobile.activity.representative.RepairRecordActivity;
import com.galremex.automobile.activity.representative.RevisitRecordActivity;
import com.galremex.automobile.activity.representative.SignActivity;
import com.galremex.automobile.util.imagePicker.NewImageGridActivity;

import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 21: original condition, dispatch, repair progress, signature, history, records, revisits, inquiries. */
public class RepairProgressTest extends RepairOrderTestBase {

    /**
     * Repair progress reply with one service group holding one project and one product, both in
     * repair state 3. The signature test expects that 3 to be sent back when the project is
     * opened, and expects the project's projectGuid, not its projectID, to identify it.
     */
    private static final String PROGRESS = "{\"status\":1,\"plateNumber\":\"粤A12345\",\"nowMileage\":\"12000\",\"serviceList_other\":["
            + "{\"serviceName\":\"预检新增\",\"projectList\":[{\"projectGuid\":\"PG1\",\"projectID\":\"P1\",\"projectNumber\":\"XM001\","
            + "\"projectName\":\"更换机油\",\"repairState\":3,\"serviceUserNum\":1}],"
            + "\"productList\":[{\"productID\":\"G1\",\"productNumber\":\"SP001\",\"productName\":\"机油滤芯\",\"repairState\":3}]}]}";

    /**
     * JUnit creates this folder before every test and deletes it after, so photo files never carry
     * over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a real 4x4 PNG into the temporary folder and returns its path, so the picker result
     * points at a decodable image rather than an empty file.
     */
    private String photo(String name) throws Exception {
        File file = folder.newFile(name);
        // Try-with-resources closes the stream before the path is handed out, so the file is
        // complete when the screen reads it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Taps the add cell of the photo grid, picks "相册" and returns the given photos from the picker. */
    private void addPhotos(OriginalConditionInputActivity screen, String... paths) {
        // Position -1 with no view stands for the add cell rather than any existing photo.
        screen.onItemClick(null, -1);
        // The choice dialog is found by the id of its album entry, and that same entry is clicked.
        dialog(R.id.tv_get_photo).findViewById(R.id.tv_get_photo).performClick();
        Intent picker = next(NewImageGridActivity.class);
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : paths) {
            ImageItem item = new ImageItem();
            item.path = path;
            items.add(item);
        }
        // 1004 is the request code the screen expects back from the picker; the items travel under
        // the picker's result key, each carrying only a path.
        shadowOf(screen).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", items));
        // Idling the main looper lets the screen apply the result before the caller asserts on the
        // grid.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Confirmed projects (projectState 1) allow dispatch only once at least two photos exist.
     * Saving uploads each photo and stores them with both notes, and the dispatch screen then
     * assigns the chosen workers to the one confirmed project.
     */
    @Test
    public void theOriginalConditionWithPhotosIsSavedAndTheConfirmedProjectsAreDispatched() throws Exception {
        CustomerDetailMyCustomerActivity order = openOrder(0);
        // projectState 1 is shown as confirmed; the test that keeps dispatch waiting uses 2 for
        // the pending case.
        server.answer("check_projectState_info", "{\"status\":1,\"projectState\":1,\"projectExists\":1}");
        server.answer("appoint_vehicle_info", "{\"status\":1,\"vehicleInfo\":{\"note\":\"无\",\"customerNote\":\"\"}}");
        click(order, R.id.rtv_originalConditionInput);
        OriginalConditionInputActivity condition = follow(OriginalConditionInputActivity.class);
        // Waits for both background answers, the check state and the saved note, before touching
        // the photos.
        until(() -> "已确认".equals(text(condition, R.id.tv_check_state)) && "无".equals(text(condition, R.id.et_note)));

        addPhotos(condition, photo("front.png"));
        click(condition, R.id.tv_dispatch);
        // One photo is below the minimum of two, so dispatching stops with the toast and nothing
        // is uploaded.
        assertEquals("请添加至少两张照片，必须有车辆正面照（必须包含车牌号）、仪表盘公里数", ShadowToast.getTextOfLatestToast());

        addPhotos(condition, photo("dashboard.png"));
        // The grid keeps an add cell after the photos, so its item count is photos plus one: two
        // photos give 3, hence the minus one.
        assertEquals(2, ((RecyclerView) condition.findViewById(R.id.recyclerView)).getAdapter().getItemCount() - 1);
        type(condition, R.id.et_note, "左前门有划痕");
        type(condition, R.id.et_customerNote, "车内有贵重物品");
        server.answer("do_upload_pic", "{\"status\":1,\"url\":\"http://img.example/p.png\"}");
        server.answer("appoint_vehicle_save", "{\"status\":1}");
        server.answer("appoint_dispatch_list", "{\"status\":1,\"projectList_other\":[{\"serviceName\":\"预检新增\","
                + "\"projectList\":[{\"projectGuid\":\"PG1\",\"projectName\":\"更换机油\"}]}]}");
        // Saving runs the uploads, the vehicle save and the dispatch list query before the
        // dispatch screen starts.
        click(condition, R.id.tv_dispatch);
        Intent toDispatch = next(DispatchPersonActivity.class);
        // One upload per photo: two photos, two do_upload_pic calls.
        assertEquals(2, server.calls().stream().filter(c -> c.method.equals("do_upload_pic")).count());
        // Both uploads return the same URL, so the saved pics field is that URL twice, joined by a
        // comma.
        assertEquals("http://img.example/p.png,http://img.example/p.png", server.last("appoint_vehicle_save").get("pics"));
        assertEquals("左前门有划痕", server.last("appoint_vehicle_save").get("note"));
        assertEquals("车内有贵重物品", server.last("appoint_vehicle_save").get("customerNote"));

        DispatchPersonActivity dispatch = open(DispatchPersonActivity.class, toDispatch);
        // The dispatch list reply holds one project, so the list shows one row.
        until(() -> ((ListView) dispatch.findViewById(R.id.listView)).getAdapter().getCount() == 1);
        click(dispatch, R.id.rtv_confirm);
        // Confirming with no worker assigned is refused, and so is choosing workers with no
        // project ticked.
        assertEquals("请为项目选择施工人员", ShadowToast.getTextOfLatestToast());
        click(dispatch, R.id.tv_choose_person);
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());

        // Ticking all selects the single project, so the person chooser now opens.
        click(dispatch, R.id.cb_all);
        click(dispatch, R.id.tv_choose_person);
        Intent toAddressList = next(H5Activity.class);
        // The web address book is opened with type 1 and organisation O1.
        assertTrue(toAddressList.getStringExtra("INTENT_URL").endsWith("addressList.html?type=1&organizeOID=O1"));
        H5Activity addressList = open(H5Activity.class, toAddressList);
        // The page hands back its picks as a JSON string inside JSON, hence the escaped quotes;
        // two workers are chosen, the second without a group.
        callPage(addressList, "getDispatchPersonsFromJs", "{\"dispatchPersons\":"
                + "\"[{\\\"serviceUserID\\\":\\\"W1\\\",\\\"serviceUserName\\\":\\\"王五\\\",\\\"groupName\\\":\\\"机修一组\\\"},{\\\"serviceUserID\\\":\\\"W2\\\",\\\"serviceUserName\\\":\\\"赵六\\\"}]\"}");
        returnResult(dispatch, toAddressList, addressList);

        server.answer("appoint_dispatch_add", "{\"status\":1}");
        click(dispatch, R.id.rtv_confirm);
        until(dispatch::isFinishing);
        assertEquals("派工成功", ShadowToast.getTextOfLatestToast());
        assertEquals("AP1", server.last("appoint_dispatch_add").get("appointID"));
        // Both chosen worker IDs are joined with a comma under the one project guid: W1 and W2
        // give "W1,W2" for PG1.
        assertEquals("[{\"projectGuid\":\"PG1\",\"serviceUserIDs\":\"W1,W2\"}]", server.last("appoint_dispatch_add").get("dispatchList"));
        // Handing the dispatch result back to the input screen closes it too.
        returnResult(condition, toDispatch, dispatch);
        assertTrue(condition.isFinishing());
    }

    /** The order in repair → 维修进度. */
    private RepairProgressActivity openProgress() {
        // openOrder(1) picks the order that is in repair, whose detail offers the progress row.
        CustomerDetailMyCustomerActivity order = openOrder(1);
        server.answer("appoint_repair_info", PROGRESS);
        click(order, R.id.ll_repairState);
        RepairProgressActivity progress = follow(RepairProgressActivity.class);
        // Waits until the progress query has been sent, so callers can read its rows.
        until(() -> server.last("appoint_repair_info") != null);
        return progress;
    }

    /**
     * A project waiting for confirmation is opened from the progress list and confirmed with an
     * uploaded signature, and the progress list then reloads.
     */
    @Test
    public void aProjectWaitingInTheRepairProgressIsConfirmedWithTheCustomersSignature() {
        RepairProgressActivity progress = openProgress();
        assertEquals("维修进度", text(progress, R.id.lh_tv_title));
        ListView other = progress.findViewById(R.id.listView_serviceList_other);
        // One service group in the reply gives one row in the other-services list.
        until(() -> other.getAdapter() != null && other.getAdapter().getCount() == 1);

        server.answer("appoint_repair_project_info", "{\"status\":1,\"projectInfo\":{\"projectNumber\":\"XM001\",\"projectName\":\"更换机油\","
                + "\"projectNum\":1,\"projectMoney\":80,\"isHaveChange\":0,\"appointTime\":\"2024-05-01 10:00\"}}");
        // The project row sits in a list nested inside the group row, so the click goes through
        // both rows to the project's own layout.
        row(row(other, 0).findViewById(R.id.listView_project), 0).findViewById(R.id.ll_Project).performClick();
        Intent toCheck = next(CheckRepairProjectActivity.class);
        CheckRepairProjectActivity check = open(CheckRepairProjectActivity.class, toCheck);
        until(() -> "维修项目".equals(text(check, R.id.lh_tv_title)));
        // The project is requested by its projectGuid PG1 under the projectID key, together with
        // the repairState 3 it had in the progress reply.
        assertEquals("PG1", server.last("appoint_repair_project_info").get("projectID"));
        assertEquals("3", server.last("appoint_repair_project_info").get("repairState"));
        assertEquals("x1", text(check, R.id.tv_workhour_num));

        click(check, R.id.rtv_confirm);
        Intent toSign = next(SignActivity.class);
        SignActivity signing = open(SignActivity.class, toSign);
        server.answer("do_upload_pic", "{\"status\":1,\"url\":\"http://img.example/sign.png\"}");
        // Signing uploads the drawing, and its URL is later sent as signPic.
        sign(signing);
        until(signing::isFinishing);
        // The confirm answer is queued before the signature result is returned, because returning
        // it triggers the confirm call.
        server.answer("appoint_repair_project_sure", "{\"status\":1}");
        returnResult(check, toSign, signing);
        until(check::isFinishing);
        assertEquals("http://img.example/sign.png", server.last("appoint_repair_project_sure").get("signPic"));
        assertEquals("PG1", server.last("appoint_repair_project_sure").get("projectID"));

        returnResult(progress, toCheck, check);
        // Returning from the check screen makes the progress screen query again, so
        // appoint_repair_info has now been called twice.
        until(() -> server.calls().stream().filter(c -> c.method.equals("appoint_repair_info")).count() == 2);
    }

    /**
     * The car's repair history opens a record through the web page bridge, and the customer's
     * member info leads to the revisit list.
     */
    @Test
    public void theCarsHistoryOpensARepairRecordAndItsCustomerInfoTheRevisits() {
        CustomerDetailMyCustomerActivity order = openOrder(1);

        // Service types are queued first; the history request then sends repairProjectKinds 1, the
        // ID of the only type listed.
        server.answer("common_param_list", "{\"status\":1,\"serviceTypeList\":[{\"serviceTypeID\":\"1\",\"serviceTypeName\":\"维修\"}]}");
        server.answer("repair_history_list", "{\"status\":1,\"maxpage\":1,\"carInfo\":{\"plateNumber\":\"粤A12345\"},"
                + "\"repairList\":[{\"repairID\":\"R1\",\"appointID\":\"AP0\",\"addTime\":\"2024-01-02\",\"name\":\"保养\",\"money\":300}]}");
        click(order, R.id.ll_right);
        RepairHistoryActivity history = follow(RepairHistoryActivity.class);
        // Waits for the one repair row to load.
        until(() -> rows(history, R.id.smoothListView) == 1);
        assertEquals("C1", server.last("repair_history_list").get("carID"));
        assertEquals("1", server.last("repair_history_list").get("repairProjectKinds"));
        assertEquals("维修记录", text(history, R.id.tv_title));

        // Position 1 rather than 0 reaches the single record in this list.
        clickRow(history, R.id.smoothListView, 1);
        H5Activity page = follow(H5Activity.class);
        // The record's web page is addressed by repairID R1 from the history row.
        assertTrue(page.getIntent().getStringExtra("INTENT_URL").endsWith("?repairID=R1"));
        server.answer("repair_record_info", "{\"status\":1,\"serviceList\":[{\"serviceName\":\"保养\",\"projectList\":"
                + "[{\"projectName\":\"更换机油\",\"projectGuid\":\"PG0\"}]}],\"productList\":[{\"productName\":\"机油滤芯\",\"productNum\":1}]}");
        // The page's JavaScript bridge call opens the native repair record for R1.
        callPage(page, "lookRepairRecordsFromJs", "{\"repairID\":\"R1\"}");
        RepairRecordActivity record = follow(RepairRecordActivity.class);
        until(() -> server.last("repair_record_info") != null);
        assertEquals("R1", server.last("repair_record_info").get("repairID"));
        until(() -> ((ListView) record.findViewById(R.id.listView_service)).getAdapter().getCount() == 1);
        // The record reply has no top-level project list, only services and products, so the
        // project section stays hidden and the product section shows.
        assertEquals(View.GONE, record.findViewById(R.id.ll_project_list).getVisibility());
        assertEquals(View.VISIBLE, record.findViewById(R.id.ll_product_list).getVisibility());

        server.answer("admission_user_car_info", "{\"status\":1,\"customerInfo\":{\"userID\":\"U9\",\"carID\":\"C1\","
                + "\"plateNumber\":\"粤A12345\",\"userName\":\"李四\",\"memberCardInfo\":\"\"}}");
        server.answer("admission_car_visit_list", "{\"status\":1,\"visitList\":[{\"visitID\":\"V1\",\"visitTime\":\"2024-01-10\","
                + "\"visitUser\":\"张三\",\"visitProject\":\"保养回访\",\"visitNote\":\"满意\"}]}");
        // The lookup is scoped to the vehicle base info block to reach the ll_right inside it
        // rather than the one clicked earlier on the order.
        order.findViewById(R.id.ll_auto_base_info).findViewById(R.id.ll_right).performClick();
        MemberInfoActivity member = follow(MemberInfoActivity.class);
        // Only the call is awaited; no user_card_list answer is queued, so nothing depends on its
        // content.
        until(() -> server.last("user_card_list") != null);
        click(member, R.id.ll_revisit_record);
        RevisitRecordActivity revisits = follow(RevisitRecordActivity.class);
        until(() -> server.last("admission_car_visit_list") != null);
        // The revisit list is requested for car C1 from the customer info reply.
        assertEquals("C1", server.last("admission_car_visit_list").get("carID"));
        assertEquals("粤A12345", text(revisits, R.id.tv_plateNumber));
        until(() -> ((ListView) revisits.findViewById(R.id.listView_revisit_record)).getAdapter().getCount() == 1);
    }

    /**
     * An unused inquiry order is opened from the pre-inspection screen and added to the order,
     * which then lists it as a quote.
     */
    @Test
    public void anInquiryOrderIsPickedIntoThePreInspection() {
        PreProjectAddActivity add = openPreProjectAdd();

        server.answer("appoint_inquiry_List", "{\"status\":1,\"inquiryList\":[{\"inquiryID\":\"IQ1\",\"inquiryCode\":\"XJ001\","
                + "\"inquiryDate\":\"2024-05-01\",\"projectCount\":\"1\",\"productCount\":\"1\",\"state\":0}]}");
        click(add, R.id.rtv_pick);
        Intent toList = next(InquiryOrderListActivity.class);
        InquiryOrderListActivity list = open(InquiryOrderListActivity.class, toList);
        until(() -> ((ListView) list.findViewById(R.id.listView)).getAdapter() != null);
        View inquiry = row(list.findViewById(R.id.listView), 0);
        assertEquals("XJ001", ((TextView) inquiry.findViewById(R.id.tv_number)).getText().toString());
        // State 0 in the list reply is shown as not yet used.
        assertEquals("未引用", ((TextView) inquiry.findViewById(R.id.tv_state)).getText().toString());

        server.answer("appoint_inquiry_detail", "{\"status\":1,\"inquiryDetail\":{\"inquiryCode\":\"XJ001\","
                + "\"projectList\":[{\"projectID\":\"P7\",\"projectName\":\"钣金修复\"}],\"productList\":[{\"productID\":\"G7\",\"productName\":\"前保险杠\",\"isStore\":\"1\",\"qualityType\":\"原厂\",\"productNum\":1}]}}");
        inquiry.findViewById(R.id.ll_root).performClick();
        Intent toDetail = next(InquiryOrderDetailActivity.class);
        InquiryOrderDetailActivity detail = open(InquiryOrderDetailActivity.class, toDetail);
        // The detail title joins a fixed label with the inquiry code from the detail reply.
        until(() -> "询价单号: XJ001".equals(text(detail, R.id.tv_number)));

        server.answer("inquiry_project_add", "{\"status\":1}");
        click(detail, R.id.rtv_right);
        // Adding asks for confirmation first; the add call goes out only after yes.
        yes();
        until(detail::isFinishing);
        assertEquals("IQ1", server.last("inquiry_project_add").get("inquiryID"));
        assertEquals("XJ001", server.last("inquiry_project_add").get("inquiryCode"));
        // Each product sent back is tagged with the inquiry ID it came from.
        assertTrue(server.last("inquiry_project_add").get("productList").contains("\"inquiryID\":\"IQ1\""));

        // Results travel back one screen at a time: from detail to list, then from list to the
        // pre-project screen, which then shows one quote.
        returnResult(list, toDetail, detail);
        returnResult(add, toList, list);
        assertEquals(1, ((ListView) add.findViewById(R.id.lv_quote)).getAdapter().getCount());
    }

    /**
     * An order whose vehicle state is 1 shows its condition read-only, with both notes and both
     * saved photos.
     */
    @Test
    public void anEnteredOriginalConditionIsShownWithItsPhotos() {
        server.answer("appoint_vehicle_info", "{\"status\":1,\"vehicleInfo\":{\"note\":\"左前门有划痕\",\"customerNote\":\"车内有贵重物品\","
                + "\"pics\":\"http://img.example/1.png,http://img.example/2.png\"}}");
        // vehicleState 1 is spliced into the order JSON next to state 1, so the detail shows the
        // condition as entered.
        CustomerDetailMyCustomerActivity order = openOrder(appointInfo(1).replace("\"state\":1", "\"state\":1,\"vehicleState\":1"));
        until(() -> "已录入".equals(text(order, R.id.tv_vehicleState)));

        click(order, R.id.ll_vehicleState);
        OriginalConditionActivity condition = follow(OriginalConditionActivity.class);
        until(() -> "左前门有划痕".equals(text(condition, R.id.tv_note)));
        assertEquals("车内有贵重物品", text(condition, R.id.tv_customer_note));
        // Two comma-separated pics give two items; this view-only grid has no add cell, unlike the
        // input screen.
        assertEquals(2, ((RecyclerView) condition.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * Pending projects (projectState 2) block dispatch, and a car model the server lacks sends the
     * user to choose one before projects can be added.
     */
    @Test
    public void theOriginalConditionAsksForTheCarModelAndKeepsDispatchWhileProjectsWait() {
        CustomerDetailMyCustomerActivity order = openOrder(0);
        server.answer("check_projectState_info", "{\"status\":1,\"projectState\":2,\"projectExists\":1}");
        server.answer("appoint_vehicle_info", "{\"status\":1,\"vehicleInfo\":{}}");
        click(order, R.id.rtv_originalConditionInput);
        OriginalConditionInputActivity condition = follow(OriginalConditionInputActivity.class);
        until(() -> "待确认".equals(text(condition, R.id.tv_check_state)));
        click(condition, R.id.tv_dispatch);
        // The pending check wins even though no photos were added, so it comes before the photo
        // count.
        assertEquals("当前尚有待确认维修项目", ShadowToast.getTextOfLatestToast());

        // isExists 0 means the car model is not stored, which brings up the prompt dialog.
        server.answer("get_carModel_isExists", "{\"status\":1,\"isExists\":0}");
        click(condition, R.id.rl_pre_project);
        assertEquals("请先完善车辆款型数据后再添加项目", text(dialog(R.id.tv_yes), R.id.tv_msg));
        yes();
        Intent toModels = next(ChooseAutoTypeActivity.class);
        // The model chooser receives the order's plate number.
        assertEquals("粤A12345", toModels.getStringExtra("INTENT_PLATE_NUMBER"));
        // Neither the refused dispatch nor the model step sent a save.
        assertNull(server.last("appoint_vehicle_save"));
    }

    /**
     * An inquiry already used (state 1) is labelled as used, and adding it is refused with a
     * toast.
     */
    @Test
    public void anInquiryOrderAlreadyUsedIsNotPickedAgain() {
        PreProjectAddActivity add = openPreProjectAdd();
        server.answer("appoint_inquiry_List", "{\"status\":1,\"inquiryList\":[{\"inquiryID\":\"IQ1\",\"inquiryCode\":\"XJ001\",\"state\":1}]}");
        server.answer("appoint_inquiry_detail", "{\"status\":1,\"inquiryDetail\":{\"inquiryCode\":\"XJ001\"}}");
        click(add, R.id.rtv_pick);
        InquiryOrderListActivity list = open(InquiryOrderListActivity.class, next(InquiryOrderListActivity.class));
        until(() -> ((ListView) list.findViewById(R.id.listView)).getAdapter() != null);
        View inquiry = row(list.findViewById(R.id.listView), 0);
        assertEquals("已引用", ((TextView) inquiry.findViewById(R.id.tv_state)).getText().toString());
        inquiry.findViewById(R.id.ll_root).performClick();
        InquiryOrderDetailActivity detail = open(InquiryOrderDetailActivity.class, next(InquiryOrderDetailActivity.class));
        // The refusal comes without a confirmation dialog, and no inquiry_project_add call is
        // recorded.
        click(detail, R.id.rtv_right);
        assertEquals("该报价单已被引用", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("inquiry_project_add"));
    }
}
