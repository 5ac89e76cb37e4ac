/*
 * Drives the reminder and special-customer screens end to end against the test backend `server`.
 * Each test registers a canned JSON answer for a method before the tap that sends the request,
 * then taps views, takes the started screen with follow, and waits with until. Checks read the
 * request fields through server.last, the visible texts, and the toasts. When a child screen
 * finishes, back hands its result to the parent by hand, and count compares how many requests of a
 * method were made before and after a save, to show that a list was reloaded.
 */
package com.galremex.automobile.remind;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galremex.automobile.BackendTestBase;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.mine.MineActivity;
import com.galremex.automobile.activity.remind.AddRemindRecordActivity;
import com.galremex.automobile.activity.remind.AllActivityListActivity;
import com.galremex.automobile.activity.remind.AllRemindRecordListActivity;
import com.galremex.automobile.activity.remind.AllSpecificCustomerActivity;
import com.galremex.automobile.activity.remind.ComplaintsDetailActivity;
import com.galremex.automobile.activity.remind.CreateRemindActivity;
import com.galremex.automobile.activity.remind.CreateRemindAutoActivity;
import com.galremex.automobile.activity.remind.DocumentHistoryDetailActivity;
import com.galremex.automobile.activity.remind.DocumentHistoryListActivity;
import com.galremex.automobile.activity.remind.RemindDateChangeActivity;
import com.galremex.automobile.activity.remind.RemindDetailActivity;
import com.galremex.automobile.activity.remind.RemindRecordDetailActivity;
import com.galremex.automobile.activity.remind.SpecificCustomerActivity;
import com.galremex.automobile.activity.remind.SpecificCustomerDetailActivity;
import com.galremex.automobile.activity.remind.TaskDetailActivity;
import com.galremex.automobile.activity.remind.WorkRemindActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 33: work reminders (calendar, details, creating one by hand), the special-customer lists,
 * adding follow-up records with feedback, complaint, document, work reminder and date, and the
 * activity, record, task and document screens behind them.
 */
public class RemindJobTest extends BackendTestBase {

    /**
     * Signs in and opens the Mine screen, the entry point of every flow here. follow returns the
     * screen that the tap started.
     */
    private MineActivity openMine() {
        HomeActivity home = signIn("接待", "会员");
        click(home, R.id.rl_mine);
        return follow(MineActivity.class);
    }

    /**
     * Throws ClassCastException if the id does not resolve to a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Same as the screen version, but searches inside one list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly with no key events, so it can also clear a field by passing an empty
     * string.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    private static void back(Activity parent, Activity child) {
        // Robolectric does not deliver results by itself. The child's own start intent serves as
        // the request, and its result code and data are sent to the parent's result handler. The
        // assertion makes sure the child really set its result and closed first.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Waits for an option picker, picks the entry at index and confirms it. */
    private void pick(int index) {
        // Waits for a showing dialog that contains a NumberPicker, because the picker opens only
        // after the option request has been answered.
        until(() -> latestDialog() != null && latestDialog().isShowing()
                && all(latestDialog().getWindow().getDecorView()).stream().anyMatch(v -> v instanceof NumberPicker));
        View root = latestDialog().getWindow().getDecorView();
        // Every NumberPicker in the dialog gets the same index, so the index must fall within each
        // picker's range.
        for (View v : all(root)) if (v instanceof NumberPicker) ((NumberPicker) v).setValue(index);
        for (View v : all(root)) {
            // Clicks every TextView labelled with the confirm text, not just the first one.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
        idle();
    }

    /**
     * Collects views depth first, with the root placed before its children.
     */
    private static ArrayList<View> all(View root) {
        ArrayList<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) views.addAll(all(((ViewGroup) root).getChildAt(i)));
        }
        return views;
    }

    /** Confirms the picker shown last as it stands. */
    private static void confirm() {
        // Clicks the confirm text without changing any value, so the picker's preset value is
        // accepted. latestDialog must not be null.
        for (View v : all(latestDialog().getWindow().getDecorView())) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
        idle();
    }

    /** The shown row of a list at the adapter position (header rows counted). */
    private static View row(ListView list, int position) {
        // A list has no child views until it is laid out. Children are indexed from the first
        // visible row, so the adapter position is converted to a child index. Lists with a header
        // row put the first data row at position 1.
        layout(list);
        // Returns null when the row falls outside the 4000-pixel layout.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void workRemindsShowTheDayOpenDetailsAndCreateOneByHand() {
        // Both answers are registered before the screen opens, because the screen requests the
        // calendar and the day's list on its own.
        server.answer("workRemind_calendar_list", "{\"status\":1,\"dayList\":[{\"day\":\"2020-01-01 00:00:00\",\"state\":1}]}");
        server.answer("workRemind_calendar_list_day", "{\"status\":1,\"workRemindList\":[{\"workRemindID\":\"W1\",\"workRemindName\":\"回访客户\",\"workRemindTime\":\"09:00\",\"kind\":\"2\",\"state\":\"0\"},"
                + "{\"workRemindID\":\"R1\",\"workRemindName\":\"保养提醒\",\"workRemindTime\":\"10:00\",\"kind\":\"1\",\"state\":\"0\"}]}");
        MineActivity mine = openMine();
        click(mine, R.id.rl_work_remind);
        WorkRemindActivity remind = follow(WorkRemindActivity.class);
        RecyclerView list = remind.findViewById(R.id.recyclerView);
        // Waits for both entries. A smaller count means the day's answer has not been bound yet.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // RecyclerView creates child views only during layout, so getChildAt would return null
        // without this call.
        layout(list);
        assertEquals("回访客户", text(list.getChildAt(0), R.id.tv_title));

        server.answer("workRemind_info", "{\"status\":1,\"workRemindInfo\":{\"workRemindID\":\"W1\",\"workRemindName\":\"回访客户\"}}");
        // The first entry opens the work-reminder detail and the second opens the record detail.
        // Entries with different kind values lead to different screens.
        list.getChildAt(0).findViewById(R.id.ll_remind).performClick();
        RemindDetailActivity detail = follow(RemindDetailActivity.class);
        // Waiting for the request first means the following assertion reads the request this tap
        // sent.
        until(() -> server.last("workRemind_info") != null);
        assertEquals("W1", server.last("workRemind_info").get("workRemindID"));
        until(() -> "回访客户".equals(text(detail, R.id.et_title)));

        server.answer("remind_record_info", "{\"status\":1,\"remindRecordInfo\":{\"remindRecordID\":\"R1\",\"name\":\"王五\",\"remindContent\":\"保养到期\"}}");
        list.getChildAt(1).findViewById(R.id.ll_remind).performClick();
        RemindRecordDetailActivity record = follow(RemindRecordDetailActivity.class);
        until(() -> server.last("remind_record_info") != null);
        assertEquals("R1", server.last("remind_record_info").get("remindRecordID"));
        until(() -> "保养到期".equals(text(record, R.id.tv_content)));

        click(remind, R.id.iv_right);
        CreateRemindActivity create = follow(CreateRemindActivity.class);
        // Saving checks the name first and the reminder type second, so each missing field
        // produces its own toast in that order.
        click(create, R.id.ll_right);
        assertEquals("请输入提醒事项名称", ShadowToast.getTextOfLatestToast());
        type(create, R.id.et_title, "给客户打电话");
        click(create, R.id.ll_right);
        assertEquals("请选择提醒方式", ShadowToast.getTextOfLatestToast());
        server.answer("workRemind_type", "{\"status\":1,\"workRemindTypeList\":[{\"name\":\"铃声\",\"value\":\"1\"},{\"name\":\"震动\",\"value\":\"2\"}]}");
        click(create, R.id.tv_remind_type);
        // Index 1 selects the second option in the answer, whose value "2" must later appear as
        // workRemindTypeID.
        pick(1);
        assertEquals("震动", text(create, R.id.tv_remind_type));
        server.answer("workRemind_add_hand", "{\"status\":1}");
        // Counts calendar loads before saving. A larger count afterwards shows that the calendar
        // was reloaded after the screen closed.
        int loads = count("workRemind_calendar_list");
        click(create, R.id.ll_right);
        until(create::isFinishing);
        assertEquals("给客户打电话", server.last("workRemind_add_hand").get("workRemindName"));
        assertEquals("2", server.last("workRemind_add_hand").get("workRemindTypeID"));
        until(() -> count("workRemind_calendar_list") > loads);
    }

    @Test
    public void specialCustomerGetsARecordWithFeedbackComplaintReminderAndDate() {
        server.answer("adopt_list_remind", "{\"status\":1,\"maxpage\":1,\"remindList\":[{\"remindID\":\"RM1\",\"plateNumber\":\"京A-12345\",\"remindKind\":\"保养\",\"remindStartDate\":\"2020-01-01\",\"remindLastDate\":\"2020-01-10\"}]}");
        MineActivity mine = openMine();
        click(mine, R.id.rl_specific_customer);
        SpecificCustomerActivity special = follow(SpecificCustomerActivity.class);
        until(() -> server.last("adopt_list_remind") != null);
        // The list's adapter count includes rows besides the customers'. More than two therefore
        // means at least one customer row has arrived, and that row sits at position 1.
        com.galremex.automobile.view.SmoothListView.SmoothListView list = special.findViewById(R.id.smoothListView);
        until(() -> list.getAdapter().getCount() > 2);
        View first = row(list, 1);
        assertEquals("京A-12345", text(first, R.id.tv_item1));

        server.answer("adopt_info_remind", "{\"status\":1,\"remindInfo\":{\"remindID\":\"RM1\",\"plateNumber\":\"京A-12345\",\"userName\":\"王五\",\"telephone\":\"13800000000\"}}");
        // Tapping the row's root opens the detail screen. The assertion below checks that the
        // detail request carried the row's remindID.
        first.findViewById(R.id.ll_root).performClick();
        SpecificCustomerDetailActivity detail = follow(SpecificCustomerDetailActivity.class);
        until(() -> "王五".equals(text(detail, R.id.tv_userName)));
        assertEquals("RM1", server.last("adopt_info_remind").get("remindID"));

        server.answer("remind_list_add", "{\"status\":1,\"remindRecordList\":[{\"remindRecordID\":\"RR1\",\"remindTime\":\"2020-01-10\",\"name\":\"王五\",\"remindContent\":\"保养到期提醒\",\"remindNowDate\":\"2020-01-10\",\"canEdit\":\"1\"}]}");
        click(detail, R.id.tv_remind_add);
        AddRemindRecordActivity add = follow(AddRemindRecordActivity.class);
        ListView records = add.findViewById(R.id.listView);
        // This list has no header rows, so the single record is at position 0.
        until(() -> records.getAdapter().getCount() == 1);
        assertEquals("RM1", server.last("remind_list_add").get("remindID"));
        // Saving before a feedback is chosen is refused with a toast, and no request is sent.
        click(add, R.id.ll_right);
        assertEquals("请选择问题反馈结果", ShadowToast.getTextOfLatestToast());

        server.answer("remind_feedback", "{\"status\":1,\"feedback\":[{\"name\":\"满意\",\"value\":\"1\"},{\"name\":\"服务不满意\",\"value\":\"2\"}]}");
        // The row is looked up again after each step instead of being kept, so each check reads
        // the row as it is laid out now.
        row(records, 0).findViewById(R.id.tv_feedback_type).performClick();
        pick(1);
        // The row shows the name of the picked option, and the option's value "2" is what the
        // final save must send.
        assertEquals("服务不满意", text(row(records, 0), R.id.tv_feedback_type));

        // complaint with the bill it is about
        row(records, 0).findViewById(R.id.tv_complaint).performClick();
        ComplaintsDetailActivity complaint = follow(ComplaintsDetailActivity.class);
        server.answer("complaint_history_bill", "{\"status\":1,\"maxpage\":1,\"carInfo\":{\"plateNumber\":\"京A-12345\"},\"billList\":[{\"billID\":\"B1\",\"billCode\":\"WX001\",\"billDate\":\"2020-01-05\",\"billName\":\"维修单\"}]}");
        click(complaint, R.id.tv_bill);
        DocumentHistoryListActivity bills = follow(DocumentHistoryListActivity.class);
        ListView billList = bills.findViewById(R.id.listView);
        until(() -> billList.getAdapter().getCount() > 2);
        // The bill list is requested for the record, identified by its remindRecordID rather than
        // by the customer's remindID.
        assertEquals("RR1", server.last("complaint_history_bill").get("remindRecordID"));
        // Tapping a bill sets the list screen's result and closes it. back then carries the chosen
        // bill to the complaint screen.
        row(billList, 1).findViewById(R.id.ll_root).performClick();
        back(complaint, bills);
        assertEquals("WX001", text(complaint, R.id.tv_bill));
        click(complaint, R.id.ll_right);
        // Saving the complaint closes that screen, and its result returns to the record screen.
        back(add, complaint);

        // a work reminder made from the record
        row(records, 0).findViewById(R.id.tv_work_remind_add).performClick();
        CreateRemindAutoActivity auto = follow(CreateRemindAutoActivity.class);
        // The reminder title is filled in from the plate number and the record's content, joined
        // by a space.
        assertEquals("京A-12345 保养到期提醒", text(auto, R.id.et_title));
        server.answer("workRemind_type", "{\"status\":1,\"workRemindTypeList\":[{\"name\":\"铃声\",\"value\":\"1\"}]}");
        click(auto, R.id.tv_remind_type);
        pick(0);
        server.answer("workRemind_add_auto", "{\"status\":1}");
        click(auto, R.id.ll_right);
        until(auto::isFinishing);
        // The single type option has value "1", which must also appear later in the record list
        // that gets saved.
        assertEquals("1", server.last("workRemind_add_auto").get("workRemindTypeID"));
        back(add, auto);

        // the follow-up date
        row(records, 0).findViewById(R.id.tv_last_date).performClick();
        RemindDateChangeActivity date = follow(RemindDateChangeActivity.class);
        // Saving without a date is refused with a toast.
        click(date, R.id.ll_right);
        assertEquals("请选择跟进日期", ShadowToast.getTextOfLatestToast());
        click(date, R.id.tv_last_date);
        confirm();
        // The date is read back from the screen instead of being fixed, so the test does not
        // depend on the date the picker presets.
        String day = text(date, R.id.tv_last_date);
        click(date, R.id.ll_right);
        back(add, date);
        assertEquals(day, text(row(records, 0), R.id.tv_last_date));

        server.answer("remind_add_complete", "{\"status\":1}");
        // Counts detail loads before completing, so the reload after back can be detected.
        int loads = count("adopt_info_remind");
        click(add, R.id.ll_right);
        until(add::isFinishing);
        // All records go to the server as one JSON string in a single field. Each choice made
        // above is checked inside that string.
        String sent = server.last("remind_add_complete").get("remindRecordList");
        assertTrue(sent.contains("\"remindFeedBack\":\"2\""));
        assertTrue(sent.contains("\"billID\":\"B1\""));
        assertTrue(sent.contains("\"workRemindTypeID\":\"1\""));
        assertTrue(sent.contains("\"remindLastDate\":\"" + day + "\""));
        // Returning the record screen's result to the detail screen makes the detail screen
        // request its info again.
        back(detail, add);
        until(() -> count("adopt_info_remind") > loads);
    }

    @Test
    public void abnormalAndHistoryTabsAllCustomersActivitiesAndRecords() {
        // The first tab gets an empty list, and the other two tabs get one row each.
        server.answer("adopt_list_remind", "{\"status\":1,\"maxpage\":1,\"remindList\":[]}");
        server.answer("adopt_list_abnormal", "{\"status\":1,\"maxpage\":1,\"remindList\":[{\"remindID\":\"AB1\",\"plateNumber\":\"京A-12345\","
                + "\"dutyStartDate\":\"2020-01-02\",\"dutySource\":\"投诉\",\"dutyState\":\"待处理\"}]}");
        server.answer("adopt_list_history", "{\"status\":1,\"maxpage\":1,\"remindList\":[{\"remindID\":\"RM1\",\"plateNumber\":\"京A-12345\","
                + "\"remindContent\":\"保养到期提醒\",\"remindLatelyDate\":\"2020-01-10\",\"remindState\":\"已提醒\"}]}");
        MineActivity mine = openMine();
        click(mine, R.id.rl_specific_customer);
        SpecificCustomerActivity special = follow(SpecificCustomerActivity.class);
        // an empty 待提醒 answer leaves only the no-data view
        until(() -> special.findViewById(R.id.smoothListView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, special.findViewById(R.id.rl_no_data).getVisibility());

        // 信息异常: a complaint task and the bill it names
        android.support.v4.view.ViewPager pages = special.findViewById(R.id.vp);
        // Switching pages makes that tab send its own list request, which is then awaited.
        pages.setCurrentItem(1);
        until(() -> server.last("adopt_list_abnormal") != null);
        // Each page has its own list, so it is fetched from the page currently shown.
        ListView abnormal = visibleList(special);
        until(() -> abnormal.getAdapter().getCount() > 2);
        assertEquals("待处理", text(row(abnormal, 1), R.id.tv_item4));
        server.answer("adopt_info_abnormal", "{\"status\":1,\"remindInfo\":{\"remindID\":\"AB1\",\"isComplaint\":\"1\",\"dutyName\":\"服务投诉\","
                + "\"dutyState\":\"待处理\",\"billID\":\"B1\",\"billCode\":\"WX001\",\"userState\":\"正常\"}}");
        row(abnormal, 1).findViewById(R.id.ll_root).performClick();
        TaskDetailActivity task = follow(TaskDetailActivity.class);
        // The bill code arrives with the detail answer, so the screen is checked only after it
        // shows that code.
        until(() -> "WX001".equals(text(task, R.id.tv_billCode)));
        // Since the answer marks the task as a complaint, the screen uses the complaint title.
        assertEquals("投诉任务详情", text(task, R.id.lh_tv_title));
        assertEquals("AB1", server.last("adopt_info_abnormal").get("remindID"));
        server.answer("complaint_history_bill_choose", "{\"status\":1,\"billInfo\":{\"billID\":\"B1\",\"billCode\":\"WX001\",\"billName\":\"维修单\",\"billDate\":\"2020-01-05\"}}");
        click(task, R.id.tv_billCode);
        DocumentHistoryDetailActivity bill = follow(DocumentHistoryDetailActivity.class);
        until(() -> "维修单".equals(text(bill, R.id.tv_billType)));
        assertEquals("B1", server.last("complaint_history_bill_choose").get("billID"));

        // 历史记录: the customer with all activities and all records
        pages.setCurrentItem(2);
        until(() -> server.last("adopt_list_history") != null);
        ListView history = visibleList(special);
        until(() -> history.getAdapter().getCount() > 2);
        server.answer("adopt_info_remind", "{\"status\":1,\"remindInfo\":{\"remindID\":\"RM1\",\"plateNumber\":\"京A-12345\",\"userName\":\"王五\"}}");
        row(history, 1).findViewById(R.id.ll_root).performClick();
        SpecificCustomerDetailActivity detail = follow(SpecificCustomerDetailActivity.class);
        until(() -> "王五".equals(text(detail, R.id.tv_userName)));

        // the maintenance reminder cycle needs both months and mileage
        click(detail, R.id.tv_set);
        // Confirming with both boxes empty is refused with a toast, and no request is sent.
        android.support.v7.app.AlertDialog cycle = (android.support.v7.app.AlertDialog) latestDialog();
        cycle.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("请输入保养周期和里程", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.tv_set);
        cycle = (android.support.v7.app.AlertDialog) latestDialog();
        List<EditText> boxes = new ArrayList<>();
        // The boxes are taken in view-tree order: the first holds the months and the second holds
        // the mileage.
        for (View v : all(cycle.getWindow().getDecorView())) if (v instanceof EditText) boxes.add((EditText) v);
        boxes.get(0).setText("6");
        boxes.get(1).setText("5000");
        server.answer("set_maintain_remind", "{\"status\":1}");
        cycle.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The toast appears only after the server answers, so the test waits for it instead of
        // asserting right away.
        until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6", server.last("set_maintain_remind").get("maintenanceCycle"));
        assertEquals("RM1", server.last("set_maintain_remind").get("remindID"));

        // The state value "2" must be shown as the text asserted below.
        server.answer("adopt_activity_list", "{\"status\":1,\"activityList\":[{\"activtityName\":\"春季保养\",\"startDate\":\"2020-03-01\",\"endDate\":\"2020-03-31\",\"state\":\"2\"}]}");
        click(detail, R.id.tv_activity_all);
        AllActivityListActivity activities = follow(AllActivityListActivity.class);
        ListView activityList = activities.findViewById(R.id.listView);
        // This list has no header rows, so the activity is at position 0 once the adapter is set.
        until(() -> activityList.getAdapter() != null);
        assertEquals("待提醒", text(row(activityList, 0), R.id.tv_state));
        assertEquals("RM1", server.last("adopt_activity_list").get("remindID"));

        server.answer("remind_list_all", "{\"status\":1,\"maxpage\":1,\"remindRecordList\":[{\"remindRecordID\":\"RR1\",\"name\":\"王五\",\"remindContent\":\"保养到期提醒\"}]}");
        click(detail, R.id.tv_remind_all);
        AllRemindRecordListActivity records = follow(AllRemindRecordListActivity.class);
        ListView recordList = records.findViewById(R.id.listView);
        // As with the customer list, more than two rows means the record has arrived at position
        // 1.
        until(() -> recordList.getAdapter().getCount() > 2);
        server.answer("remind_record_info", "{\"status\":1,\"remindRecordInfo\":{\"remindRecordID\":\"RR1\",\"name\":\"王五\",\"remindContent\":\"保养到期提醒\"}}");
        row(recordList, 1).findViewById(R.id.ll_root).performClick();
        RemindRecordDetailActivity record = follow(RemindRecordDetailActivity.class);
        until(() -> "保养到期提醒".equals(text(record, R.id.tv_content)));

        // every special customer, from the title bar
        server.answer("remind_Kind", "{\"status\":1,\"remindKindList\":[{\"name\":\"保养\",\"value\":\"1\"}]}");
        server.answer("adopt_list_all", "{\"status\":1,\"maxpage\":1,\"remindList\":[{\"remindID\":\"RM2\",\"plateNumber\":\"京A-54321\"}]}");
        click(special, R.id.ll_right);
        AllSpecificCustomerActivity all = follow(AllSpecificCustomerActivity.class);
        ListView allList = all.findViewById(R.id.smoothListView);
        until(() -> allList.getAdapter().getCount() > 2);
        server.answer("adopt_info_remind", "{\"status\":1,\"remindInfo\":{\"remindID\":\"RM2\",\"userName\":\"孙七\"}}");
        row(allList, 1).findViewById(R.id.ll_root).performClick();
        SpecificCustomerDetailActivity other = follow(SpecificCustomerDetailActivity.class);
        until(() -> "孙七".equals(text(other, R.id.tv_userName)));
        // The detail request carries the remindID of the tapped row, not that of the customer
        // opened earlier.
        assertEquals("RM2", server.last("adopt_info_remind").get("remindID"));
    }

    @Test
    public void aReminderIsCompletedFromTheListOrEditedAndCancelledInItsDetail() {
        // An empty day list still leads to the day's reminders being requested and shown.
        server.answer("workRemind_calendar_list", "{\"status\":1,\"dayList\":[]}");
        server.answer("workRemind_calendar_list_day", "{\"status\":1,\"workRemindList\":[{\"workRemindID\":\"W1\",\"workRemindName\":\"回访客户\",\"kind\":\"2\",\"state\":\"0\"}]}");
        MineActivity mine = openMine();
        click(mine, R.id.rl_work_remind);
        WorkRemindActivity remind = follow(WorkRemindActivity.class);
        RecyclerView list = remind.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layout(list);
        server.answer("workRemind_complete", "{\"status\":1}");
        // Tapping the check mark asks for confirmation first, and the request goes out only after
        // the yes button is clicked.
        list.getChildAt(0).findViewById(R.id.iv_selected).performClick();
        latestDialog().findViewById(R.id.tv_yes).performClick();
        until(() -> server.last("workRemind_complete") != null);
        assertEquals("W1", server.last("workRemind_complete").get("workRemindID"));

        server.answer("workRemind_info", "{\"status\":1,\"workRemindInfo\":{\"workRemindID\":\"W1\",\"workRemindName\":\"回访客户\",\"state\":\"0\","
                + "\"workRemindTypeID\":\"1\",\"workRemindTypeName\":\"铃声\",\"startTime\":\"2030-01-01 09:00:00\",\"endTime\":\"2030-01-01 10:00:59\"}}");
        layout(list);
        list.getChildAt(0).findViewById(R.id.ll_remind).performClick();
        RemindDetailActivity detail = follow(RemindDetailActivity.class);
        until(() -> "未完成".equals(text(detail, R.id.tv_state)));
        // Clearing the name and then saving is refused before any request is sent.
        type(detail, R.id.et_title, "");
        click(detail, R.id.ll_right);
        assertEquals("请输入提醒事项名称", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.et_title, "回访王五");
        // A status of 0 makes the screen show the answer's info text as a toast and stay open.
        server.answer("workRemind_edit", "{\"status\":0,\"info\":\"提醒已过期\"}");
        click(detail, R.id.ll_right);
        until(() -> "提醒已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
        assertEquals("回访王五", server.last("workRemind_edit").get("workRemindName"));
        assertEquals("2030-01-01 09:00:00", server.last("workRemind_edit").get("startTime"));

        server.answer("workRemind_cancel", "{\"status\":1}");
        // Cancelling closes the detail screen. The calendar count then shows that the list behind
        // it was reloaded.
        int loads = count("workRemind_calendar_list");
        click(detail, R.id.rtv_cancel);
        latestDialog().findViewById(R.id.tv_yes).performClick();
        until(detail::isFinishing);
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        until(() -> count("workRemind_calendar_list") > loads);
    }

    @Test
    public void aRefusedReminderKeepsTheRecordScreenOpen() {
        server.answer("adopt_list_remind", "{\"status\":1,\"maxpage\":1,\"remindList\":[{\"remindID\":\"RM1\",\"plateNumber\":\"京A-12345\"}]}");
        server.answer("adopt_info_remind", "{\"status\":1,\"remindInfo\":{\"remindID\":\"RM1\",\"plateNumber\":\"京A-12345\",\"userName\":\"王五\"}}");
        // A canEdit value of "0" marks the record's date as not changeable.
        server.answer("remind_list_add", "{\"status\":1,\"remindRecordList\":[{\"remindRecordID\":\"RR1\",\"remindContent\":\"保养到期提醒\",\"canEdit\":\"0\"}]}");
        MineActivity mine = openMine();
        click(mine, R.id.rl_specific_customer);
        SpecificCustomerActivity special = follow(SpecificCustomerActivity.class);
        ListView list = special.findViewById(R.id.smoothListView);
        until(() -> list.getAdapter().getCount() > 2);
        row(list, 1).findViewById(R.id.ll_root).performClick();
        SpecificCustomerDetailActivity detail = follow(SpecificCustomerDetailActivity.class);
        until(() -> "王五".equals(text(detail, R.id.tv_userName)));
        click(detail, R.id.tv_remind_add);
        AddRemindRecordActivity add = follow(AddRemindRecordActivity.class);
        ListView records = add.findViewById(R.id.listView);
        until(() -> records.getAdapter().getCount() == 1);
        // a record whose date may not be changed does not open the date screen
        row(records, 0).findViewById(R.id.tv_last_date).performClick();
        idle();
        // Nothing was started, so the queue of started screens is empty. Earlier starts were
        // already consumed by follow.
        assertEquals(null, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());

        row(records, 0).findViewById(R.id.tv_work_remind_add).performClick();
        CreateRemindAutoActivity auto = follow(CreateRemindAutoActivity.class);
        // Without a reminder type, saving is refused with a toast.
        click(auto, R.id.ll_right);
        assertEquals("请选择提醒方式", ShadowToast.getTextOfLatestToast());
        server.answer("workRemind_type", "{\"status\":1,\"workRemindTypeList\":[{\"name\":\"铃声\",\"value\":\"1\"}]}");
        click(auto, R.id.tv_remind_type);
        pick(0);
        // A refusing answer leaves the screen open and shows the answer's info text.
        server.answer("workRemind_add_auto", "{\"status\":0,\"info\":\"该时段已有提醒\"}");
        click(auto, R.id.ll_right);
        until(() -> "该时段已有提醒".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(auto.isFinishing());
    }

    /** The list on the shown page of the special-customer pager. */
    private static ListView visibleList(SpecificCustomerActivity special) {
        android.support.v4.view.ViewPager pages = special.findViewById(R.id.vp);
        // The cast assumes the pager's pages are support fragments. getView is null until the
        // page's view has been created, so call this only after the page's request has arrived.
        android.support.v4.app.Fragment page = (android.support.v4.app.Fragment)
                pages.getAdapter().instantiateItem(pages, pages.getCurrentItem());
        return page.getView().findViewById(R.id.smoothListView);
    }

    private static void layout(View view) {
        // A fixed 1080×4000 exact size lays out every row of these short lists. Rows beyond the
        // height get no child view.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /**
     * Counts every recorded call of the method, whatever its fields hold.
     */
    private int count(String method) {
        int n = 0;
        for (backend.BackendServer.Call c : server.calls()) if (c.method.equals(method)) n++;
        return n;
    }
}
