/*
 * Tests the approval-record and inspection-application screens reached from the Mine screen. Both
 * use tabs whose fragments each own a list. list finds a tab's list by the fragment's
 * page_position argument, and shown returns -1 until that fragment has a view, so a wait on shown
 * covers fragment creation as well as the data arriving. openRecords queues the
 * special_approval_record answer before opening the screen because every tab's request is served
 * by that one answer.
 */
package com.galremex.automobile.home;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.mine.ExamineRecordActivity;
import com.galremex.automobile.activity.mine.GeneralInspectionApplicationActivity;
import com.galremex.automobile.activity.mine.MineActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InspectionTest extends SignedInScreens {

    private static final String FLOWS = "{\"status\":1,\"maxpage\":1,\"flowRecordList\":[{\"flowInst\":\"F1\","
            + "\"applyUserNameAKA\":\"王五\",\"recordTitle\":\"特殊优惠\",\"autoNo\":\"苏A12345\",\"money\":88,"
            + "\"flowState\":\"2\",\"applyDateTime\":\"2024-05-01 10:00\"}]}";

    /** The list of the tab whose fragment got this page_position. */
    private static ListView list(FragmentActivity screen, int page) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // A fragment whose view is not created yet is skipped, so list returns null until the
            // tab's page exists.
            if (fragment.getArguments().getInt("page_position") == page && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.smoothListView);
            }
        }
        return null;
    }

    private static int shown(ListView list) {
        return list == null ? -1 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    private ExamineRecordActivity openRecords(String answer) {
        MineActivity mine = openMine(signIn());
        server.answer("special_approval_record", answer);
        return open(ExamineRecordActivity.class, started(ExamineRecordActivity.class, mine, R.id.rl_examine));
    }

    @Test
    public void approvalRecordsListEachTabsFlowsAndOpenTheirPage() {
        ExamineRecordActivity records = openRecords(FLOWS);
        TabLayout tabs = records.findViewById(R.id.tab);
        // The count is four tabs, and the title of index 1 is checked.
        assertEquals(4, tabs.getTabCount());
        assertEquals("待我审批", tabs.getTabAt(1).getText().toString());

        until(() -> shown(list(records, 0)) == 1);
        ListView list = list(records, 0);
        // Adapter position 1 is the first flow, because position 0 is the list header.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("王五", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("特殊优惠", ((TextView) row.findViewById(R.id.tv_serviceUserName)).getText().toString());
        assertEquals("苏A12345", ((TextView) row.findViewById(R.id.tv_plateNumber)).getText().toString());
        // The answer's flowState "2" is rendered as the approved state text.
        assertEquals("审批通过", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("U1", server.last("special_approval_record").get("userID"));
        assertEquals("P1", server.last("special_approval_record").get("postID"));

        forgetStarted();
        list.performItemClick(row, 1, 1);
        Intent page = started(H5Activity.class);
        // The page URL joins the flow instance with the same user and post IDs the record request
        // sent.
        assertEquals(server.url() + "/erp/merchant/specialDiscount.html?flowInst=F1&userID=U1&postID=P1",
                page.getStringExtra(H5Activity.INTENT_URL));

        // 我发起的 1, 待我审批 2, 我已审批 4, 抄送我的 3.
        tabs.getTabAt(3).select();
        // Selecting the last tab creates its fragment, which sends its own request.
        until(() -> shown(list(records, 3)) == 1);
        Set<String> states = new HashSet<>();
        // This collects the state sent by every record request so far; across the four tabs all
        // four values must appear.
        for (backend.BackendServer.Call call : server.calls()) {
            if (call.method.equals("special_approval_record")) states.add(call.get("state"));
        }
        assertTrue(states.containsAll(java.util.Arrays.asList("1", "2", "4", "3")));
    }

    @Test
    public void anEmptyRecordListShowsNoDataAndARefusalItsReason() {
        ExamineRecordActivity records = openRecords("{\"status\":1,\"maxpage\":1,\"flowRecordList\":[]}");
        // With no rows the list itself is hidden, and its parent shows rl_no_data.
        until(() -> list(records, 0) != null && list(records, 0).getVisibility() == View.GONE);
        View empty = (View) list(records, 0).getParent();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rl_no_data).getVisibility());

        // A status 0 answer shows its info as a toast; only the toast is checked.
        openRecords("{\"status\":0,\"info\":\"没有审批权限\"}");
        until(() -> "没有审批权限".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void inspectionApplicationsShowTheirTwoLists() {
        MineActivity mine = openMine(signIn());
        GeneralInspectionApplicationActivity screen = open(GeneralInspectionApplicationActivity.class,
                started(GeneralInspectionApplicationActivity.class, mine, R.id.rl_inspection));
        TabLayout tabs = screen.findViewById(R.id.tab);
        assertEquals("待处理", tabs.getTabAt(0).getText().toString());
        assertEquals("已处理", tabs.getTabAt(1).getText().toString());
        // Both lists show nine rows even though no answer is queued for them in this test.
        assertEquals(9, shown(list(screen, 0)));
        assertEquals(9, shown(list(screen, 1)));
    }
}
