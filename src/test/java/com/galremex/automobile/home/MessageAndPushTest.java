/*
 * Tests how push broadcasts and the message list lead to screens. push sends an intent with the
 * push library's action, extras JSON and message text to the whole application, while
 * pushToCallbacks addresses the same intent to MyJPushMessageReceiver, so both receiver paths are
 * covered. Both run idle so receivers finish before assertions. Opened notifications start
 * MessageActivity, whose rows each open the screen for their messageType. Received messages send
 * announcements, post chat notifications or show a reminder dialog on the current activity, and
 * type 18 is ignored on every path.
 */
package com.galremex.automobile.home;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galremex.automobile.R;
import com.galremex.automobile.Receiver.MyJPushMessageReceiver;
import com.galremex.automobile.Receiver.PushDemoActivity;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.MessageActivity;
import com.galremex.automobile.activity.appoint.AppointDetailActivity;
import com.galremex.automobile.activity.im.ChatActivity;
import com.galremex.automobile.activity.member.MemberMainActivity;
import com.galremex.automobile.activity.order.AllOnlineOrderActivity;
import com.galremex.automobile.activity.order.OnlineOrderDetailActivity;
import com.galremex.automobile.activity.quote.QuoteOrderActivity;
import com.galremex.automobile.activity.quote.QuoteRecordActivity;
import com.galremex.automobile.activity.remind.RemindDetailActivity;
import com.galremex.automobile.activity.remind.RemindRecordDetailActivity;
import com.galremex.automobile.activity.representative.CustomerDetailMyCustomerActivity;
import com.galremex.automobile.activity.wash.WashDetailActivity;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.model.M_Order;
import com.galremex.automobile.util.PreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageAndPushTest extends SignedInScreens {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A push as the push service hands it to the app: an action and its extras JSON. */
    private static void push(String action, String extras) {
        app().sendBroadcast(new Intent(action).putExtra(JPushInterface.EXTRA_EXTRA, extras)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "{\"Text\":\"李四：车到了\"}"));
        idle();
    }

    /** The same push handed to the callback receiver of the push service. */
    private static void pushToCallbacks(String action, String extras) {
        app().sendBroadcast(new Intent(action).putExtra(JPushInterface.EXTRA_EXTRA, extras)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "{\"Text\":\"李四：车到了\"}")
                .setComponent(new ComponentName(app(), MyJPushMessageReceiver.class)));
        idle();
    }

    private static List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        // This returns every broadcast the application has sent so far; clearBroadcastIntents
        // resets the record when a test needs only later ones.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    private static Notification notification(int id) {
        // Notifications are looked up by the id they were posted under.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /**
     * There are nine messages covering each messageType that opens a screen, plus a last one with
     * isSkip 0 that opens nothing.
     */
    private static final String MESSAGES = "{\"status\":1,\"maxpage\":1,\"messageList\":["
            + "{\"messageType\":1,\"infoID\":\"AP1\",\"iconType\":1,\"isSkip\":1,\"contentText\":\"新的预约\",\"addDatatime\":\"09:00\"},"
            + "{\"messageType\":7,\"infoID\":\"F1\",\"isSkip\":1,\"contentText\":\"优惠审批\"},"
            + "{\"messageType\":9,\"infoID\":\"AP2\",\"isSkip\":1,\"contentText\":\"年检提醒\"},"
            + "{\"messageType\":13,\"infoID\":\"W1\",\"isSkip\":1,\"contentText\":\"洗车完工\"},"
            + "{\"messageType\":16,\"infoID\":\"M1\",\"isSkip\":1,\"contentText\":\"会员卡待激活\"},"
            + "{\"messageType\":19,\"infoID\":\"O1\",\"isSkip\":1,\"contentText\":\"付款提醒\"},"
            + "{\"messageType\":20,\"infoID\":\"O2\",\"isSkip\":1,\"contentText\":\"订单提醒\"},"
            + "{\"messageType\":21,\"infoID\":\"Q1\",\"isSkip\":1,\"contentText\":\"询价提醒\"},"
            + "{\"messageType\":1,\"infoID\":\"AP3\",\"isSkip\":0,\"contentText\":\"只是通知\"}]}";

    /**
     * The push is delivered outside any activity, so the started intent is checked for
     * FLAG_ACTIVITY_NEW_TASK, which Android requires for starts from a non-activity context. The
     * wait accepts rows or the no-data panel.
     */
    private MessageActivity openMessagesFromNotification(String answer) {
        signIn();
        server.answer("user_message_list", answer);
        forgetStarted();
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"messageType\":\"1\"}");
        Intent intent = started(MessageActivity.class);
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        MessageActivity messages = open(MessageActivity.class, intent);
        until(() -> server.last("user_message_list") != null && (shown(messages) > 0
                || messages.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE));
        return messages;
    }

    private static int shown(MessageActivity messages) {
        ListView list = messages.findViewById(R.id.smoothListView);
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    private Intent tap(MessageActivity messages, int position, Class<? extends android.app.Activity> screen) {
        ListView list = messages.findViewById(R.id.smoothListView);
        forgetStarted();
        // The click goes to the row's ll_root view rather than to the list item, so the row's own
        // listener picks the target. The +1 skips the header.
        list.getAdapter().getView(position + 1, null, list).findViewById(R.id.ll_root).performClick();
        // A null screen means no start is expected, so none is looked up.
        return screen == null ? null : started(screen);
    }

    @Test
    public void openedNotificationShowsTheMessagesAndEachOpensItsScreen() {
        MessageActivity messages = openMessagesFromNotification(MESSAGES);
        assertEquals("U1", server.last("user_message_list").get("userID"));
        // The first load asks for page 1 with 20 rows.
        assertEquals("1", server.last("user_message_list").get("page"));
        assertEquals("20", server.last("user_message_list").get("rows"));
        assertEquals(9, shown(messages));
        // layout_head stays hidden on this screen.
        assertEquals(View.GONE, messages.findViewById(R.id.layout_head).getVisibility());
        ListView list = messages.findViewById(R.id.smoothListView);
        View first = list.getAdapter().getView(1, null, list);
        assertEquals("新的预约", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("09:00", ((TextView) first.findViewById(R.id.tv_time)).getText().toString());

        assertEquals("AP1", tap(messages, 0, AppointDetailActivity.class).getStringExtra(AppointDetailActivity.INTENT_APPOINTMENT_ID));
        assertEquals(server.url() + "/erp/merchant/specialDiscount.html?flowInst=F1&userID=U1&postID=P1",
                tap(messages, 1, H5Activity.class).getStringExtra(H5Activity.INTENT_URL));
        assertEquals("AP2", tap(messages, 2, CustomerDetailMyCustomerActivity.class).getStringExtra("INTENT_APPOINT_ID"));
        Intent wash = tap(messages, 3, WashDetailActivity.class);
        assertEquals("W1", wash.getStringExtra(WashDetailActivity.INTENT_WASH_ID));
        // Type 13 opens the wash detail in COMPLETE mode.
        assertEquals(WashDetailActivity.TypeEnum.COMPLETE, wash.getSerializableExtra(WashDetailActivity.INTENT_TYPE));
        assertTrue(tap(messages, 4, MemberMainActivity.class).getBooleanExtra(MemberMainActivity.INTENT_FROM_MSG, false));
        Intent order = tap(messages, 5, OnlineOrderDetailActivity.class);
        // The order row passes a whole M_Order as a Serializable extra, with the message's infoID
        // O1 as its orderID.
        assertEquals("O1", ((M_Order) order.getSerializableExtra(OnlineOrderDetailActivity.INTENT_ORDER)).getOrderID());
        tap(messages, 6, AllOnlineOrderActivity.class);

        // For type 21 the target depends on the inquiry state fetched on tap: "1" opens the record
        // screen and "0" opens the order screen, so each tap needs its answer queued first.
        server.answer("inquiry_getInquiryState", "{\"status\":1,\"inquiryState\":\"1\"}");
        assertEquals("Q1", tap(messages, 7, QuoteRecordActivity.class).getStringExtra("INTENT_INQUIRY_ID"));
        assertEquals("Q1", server.last("inquiry_getInquiryState").get("inquiryID"));
        server.answer("inquiry_getInquiryState", "{\"status\":1,\"inquiryState\":\"0\"}");
        tap(messages, 7, QuoteOrderActivity.class);

        // The isSkip 0 row starts nothing; checking after idle means a delayed start would also
        // show up.
        tap(messages, 8, null);
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anEmptyListShowsNoDataAndANewMessageReloadsIt() {
        MessageActivity messages = openMessagesFromNotification("{\"status\":1,\"maxpage\":1,\"messageList\":[]}");
        assertEquals(View.VISIBLE, messages.findViewById(R.id.rl_no_data).getVisibility());

        server.answer("user_message_list", MESSAGES);
        // A message received while the list is open both reloads the list, from empty to nine
        // rows, and broadcasts BROADCAST_NEW_MESSAGE.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"messageType\":\"3\"}");
        until(() -> shown(messages) == 9);
        assertTrue(broadcasts().contains("BROADCAST_NEW_MESSAGE"));

        click(messages, R.id.ll_back);
        assertTrue(messages.isFinishing());
    }

    @Test
    public void customMessagesAnnounceNewMessagesAndNotifyOfGroupChats() {
        signIn();
        // Type 15 with a GroupId also broadcasts to the wash entrance and posts notification 100,
        // whose pending intent opens ChatActivity for group G1.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"messageType\":\"15\",\"GroupId\":\"G1\"}");
        assertTrue(broadcasts().contains("BROADCAST_NEW_MESSAGE"));
        assertTrue(broadcasts().contains("BROADCAST_WASH_ENTRANCE"));
        Intent chat = shadowOf(notification(100).contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("G1", chat.getStringExtra("INTENT_GROUP_ID"));

        // The callback receiver posts its own notification under 111123, with the message JSON's
        // Text value as its body and the GroupId on its chat intent.
        pushToCallbacks(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"messageType\":\"3\",\"GroupId\":\"G2\"}");
        Notification callbackNotice = notification(111123);
        assertEquals("李四：车到了", callbackNotice.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("G2", shadowOf(callbackNotice.contentIntent).getSavedIntent().getStringExtra("INTENT_GROUP_ID"));

        // Type 18 is neither announced nor opened.
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        forgetStarted();
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"messageType\":\"18\"}");
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"messageType\":\"18\"}");
        pushToCallbacks(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"messageType\":\"18\"}");
        assertTrue(!broadcasts().contains("BROADCAST_NEW_MESSAGE"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Type 2 opened through the callback receiver still starts MessageActivity.
        pushToCallbacks(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"messageType\":\"2\"}");
        started(MessageActivity.class);
        // Home set the push alias for the user at sign-in; the push service confirmed it.
        assertTrue(PreferencesHelper.getSettingBoolean("USER_ALIAS"));
    }

    /**
     * Each reminder push must put a showing dialog up at once; the latest dialog is taken as the
     * reminder.
     */
    private Dialog remind(String extras) {
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, extras);
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void workReminderShowsADialogOnTheCurrentScreenThatOpensTheReminder() {
        HomeActivity home = signIn();
        // The reminder dialog is shown on whichever activity the application reports as current,
        // here Home.
        assertSame(home, AppApplication.getActivity());
        Dialog dialog = remind("{\"remindID\":\"R1\",\"kind\":0,\"content\":\"回访客户王五\",\"time\":\"10:00\"}");
        assertEquals("回访客户王五", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("10:00", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("查看", ((TextView) dialog.findViewById(R.id.tv_yes)).getText().toString());
        forgetStarted();
        dialog.findViewById(R.id.tv_yes).performClick();
        assertEquals("R1", started(RemindDetailActivity.class).getStringExtra(RemindDetailActivity.INTENT_WORK_REMIND_ID));

        // kind 1 opens RemindRecordDetailActivity with the remindID, where kind 0 above opened
        // RemindDetailActivity.
        dialog = remind("{\"remindID\":\"RR2\",\"kind\":1,\"content\":\"客户提醒\",\"time\":\"11:00\"}");
        forgetStarted();
        dialog.findViewById(R.id.tv_yes).performClick();
        assertEquals("RR2", started(RemindRecordDetailActivity.class).getStringExtra(RemindRecordDetailActivity.INTENT_REMIND_RECORD_ID));

        dialog = remind("{\"remindID\":\"R3\",\"kind\":0,\"content\":\"稍后\",\"time\":\"12:00\"}");
        // tv_no only dismisses the dialog; nothing is started.
        dialog.findViewById(R.id.tv_no).performClick();
        assertTrue(!dialog.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The push screen registers itself with the application while it is open.
        ActivityController<PushDemoActivity> demo = Robolectric.buildActivity(PushDemoActivity.class).setup();
        assertSame(demo.get(), AppApplication.getApp().getMainActivity());
        // Destroying the push screen clears the application's main-activity reference again.
        demo.pause().stop().destroy();
        assertNull(AppApplication.getApp().getMainActivity());
    }
}
