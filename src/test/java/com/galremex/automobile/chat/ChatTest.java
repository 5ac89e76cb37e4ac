/*
 * Exercises the chat paths end to end under Robolectric. Each test signs in through the launcher
 * and login screens with scripted server answers, waits until the chat SDK's TIMManager reports
 * the phone number as its login user, then reaches the session list from Home's message button or
 * the repair module's message tab. Conversations are put into the SDK beforehand with
 * getConversation so the session list shows them. Tests then drive ChatActivity, ChooseCarActivity
 * and H5Activity and check the requests recorded by server together with toasts, dialogs and
 * broadcasts; the SDK's login outlives a single test, which is why every test is bracketed by a
 * logout.
 */
package com.galremex.automobile.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galremex.automobile.BackendTestBase;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.LaunchActivity;
import com.galremex.automobile.activity.LoginActivity;
import com.galremex.automobile.activity.MessageActivity;
import com.galremex.automobile.activity.im.ChatActivity;
import com.galremex.automobile.activity.im.ChooseCarActivity;
import com.galremex.automobile.activity.im.MsgCenterActivity;
import com.galremex.automobile.activity.representative.RepairBeautyMainActivity;
import com.galremex.automobile.dao.IMLogic;
import com.galremex.automobile.fragment.IMMsgFragment;
import com.galremex.automobile.model.M_Person;
import com.galremex.automobile.model.apimodel.IMResult;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import wendu.dsbridge.DWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 15: the chat, from Home's message button or a module's message tab, against the shop-server
 * stand-in (which also stands in for the chat server's /Api/... addresses) and the in-process chat
 * cloud stand-in.
 */
public class ChatTest extends BackendTestBase {

    /**
     * The chat account: registration sends it as both Identifier and Member_Account, and the SDK's
     * login user must equal it.
     */
    private static final String PHONE = "13800000001";

    /** The chat cloud stand-in keeps its login for the whole test run: each test starts and ends logged out. */
    @Before
    @After
    public void leaveTheChatCloud() {
        // Both outcomes are ignored, so logging out when nobody is logged in does not fail the
        // test.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /** The launcher → login → Home way of signIn, for a receptionist who has a phone number (the chat account). */
    private HomeActivity signInWithPhone() {
        server.answer("get_bandInfo_byPhoneID", "{\"status\":1,\"interfaceUrl\":\"{{server}}/ui/\",\"imageUrl\":\"{{server}}\"}");
        server.answer("Index_Login", "{\"status\":1,\"userInfo\":{\"userID\":\"U1\"}}");
        // Unlike ModuleTestBase.USER this user carries telephone, stationName and faceUrl: the
        // telephone becomes the chat account, and stationName with the login name forms the nick,
        // e.g. 前台 and zhang give 前台:zhang.
        server.answer("service_user_info", "{\"status\":1,\"userInfo\":{\"userID\":\"U1\",\"userName\":\"张三\","
                + "\"postClass\":\"接待\",\"stationName\":\"前台\",\"telephone\":\"" + PHONE + "\","
                + "\"faceUrl\":\"{{server}}/face.png\",\"organizeOID\":\"O1\",\"organizeName\":\"总店\"}}");
        server.answer("complete_member_message", "{\"status\":1}");
        // Home power 维修 gives the repair module, which the repair test reaches by tapping the
        // grid's first tile.
        server.answer("home_power", "{\"status\":1,\"homePower\":\"维修\"}");
        server.answer("homePage_service_count", "{\"status\":1}");
        Robolectric.buildActivity(LaunchActivity.class).setup();
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_name)).setText("zhang");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("secret");
        click(login, R.id.tv_login);
        HomeActivity home = follow(HomeActivity.class);
        // Waits for the module grid to fill rather than for the home_power request, and does not
        // idle afterwards as ModuleTestBase.signInWith does.
        until(() -> ((AdapterView<?>) home.findViewById(R.id.gv_project)).getCount() > 0);
        return home;
    }

    /** Signs in with the chat server's registration answered by a signature, so the chat cloud logs in. */
    private HomeActivity signInToChat() {
        // Status 100 is the chat server's success, and the signature in Results is what the SDK
        // logs in with; it is registered before sign-in because registration happens during it.
        server.answer("RegisterUser", "{\"Status\":100,\"Results\":\"sig-1\"}");
        HomeActivity home = signInWithPhone();
        // Registration and the SDK login complete after Home has opened, so this wait is what
        // guarantees the chat account is logged in when a test goes on.
        until(() -> PHONE.equals(TIMManager.getInstance().getLoginUser()));
        return home;
    }

    /** Home's message button opens the message centre, whose session list shows the chat cloud's conversations. */
    private MsgCenterActivity openMessageCentre(HomeActivity home, int permission) {
        // isPermissions 1 makes the centre show its ll_right add button; 0 leaves it gone.
        server.answer("IM_permissionsGroup", "{\"status\":1,\"isPermissions\":" + permission + "}");
        click(home, R.id.ll_right);
        MsgCenterActivity centre = follow(MsgCenterActivity.class);
        // With permission the visible button shows the answer has been handled; without it nothing
        // visible changes, so the wait is for the request followed by an idle.
        if (permission == 1) {
            until(() -> centre.findViewById(R.id.ll_right).getVisibility() == View.VISIBLE);
        } else {
            until(() -> server.last("IM_permissionsGroup") != null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return centre;
    }

    private static ListView sessionList(Activity screen) {
        return sessionList(screen.getWindow().getDecorView());
    }

    private static ListView sessionList(View screen) {
        // Taken by position as child 1 of session_panel, so a change to that panel's children
        // breaks every session lookup.
        return (ListView) ((ViewGroup) screen.findViewById(R.id.session_panel)).getChildAt(1);
    }

    private static List<String> sessions(Activity screen) {
        return sessions(screen.getWindow().getDecorView());
    }

    private static List<String> sessions(View screen) {
        // Collects each SessionInfo's peer, which for these group conversations is the group id
        // such as G-1, in adapter order.
        ListView list = sessionList(screen);
        List<String> peers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            peers.add(((SessionInfo) list.getAdapter().getItem(i)).getPeer());
        }
        return peers;
    }

    private ChatActivity openChat(Activity centre, String groupID) {
        return openChat(centre.getWindow().getDecorView(), groupID);
    }

    private ChatActivity openChat(View centre, String groupID) {
        // The row position is groupID's index in sessions, so the conversation must already be
        // listed before it can be opened.
        sessionList(centre).performItemClick(null, sessions(centre).indexOf(groupID), 0);
        ChatActivity chat = follow(ChatActivity.class);
        // ChatActivity asks for the disturb status, the delete-group permission and the service
        // user's role on opening; waiting for all three and idling lets their answers settle
        // before a test uses the menu.
        until(() -> server.last("GetDisturbStatus") != null && server.last("IM_permissionsDeleteGroup") != null
                && server.last("get_serviceUser_role") != null);
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first with the view before its children, so the first EditText and the first
        // Button in the chat panel are the ones the tests use.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static ListView messageList(Activity chat) {
        return find(chat.findViewById(R.id.chat_panel), ListView.class);
    }

    private static String shownMessage(Activity chat, int position) {
        ListView list = messageList(chat);
        // Builds a fresh row through the adapter instead of reading a laid-out row; child 0 holds
        // the sender and child 1 the text, joined with a colon as in 我:车已到店.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
        return ((TextView) row.getChildAt(0)).getText() + ":" + ((TextView) row.getChildAt(1)).getText();
    }

    /** Picks an item of the group chat's "更多" menu, once the menu offers it. */
    private void chooseFromChatMenu(Activity chat, String title) {
        // The title bar is child 0 of chat_panel, and its child 2 is the 更多 button.
        ViewGroup titleBar = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.chat_panel)).getChildAt(0);
        // A one-element array lets the lambda store the item, since a lambda can capture only
        // effectively final locals.
        MenuItem[] item = new MenuItem[1];
        until(() -> {
            // Each attempt taps 更多 again and reads the newest popup menu, because its items depend
            // on answers that may still be arriving, e.g. 关闭消息免打扰 is offered only once disturb is
            // on.
            titleBar.getChildAt(2).performClick();
            Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
            for (int i = 0; i < menu.size(); i++) {
                // No break, so with repeated titles the last matching item is kept.
                if (title.equals(menu.getItem(i).getTitle().toString())) item[0] = menu.getItem(i);
            }
            return item[0] != null;
        });
        // Invokes the listener the screen gave its popup menu directly with the found item.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(item[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean dialogSays(String message) {
        // Checks null, showing and tv_msg in turn, so it returns false instead of throwing while
        // no such dialog is up, which lets it serve as a wait condition.
        Dialog dialog = latestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_msg) != null
                && message.equals(((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
    }

    private static JSONObject json(String body) throws Exception {
        // Some requests are checked field by field with get, others by parsing their JSON body
        // here.
        return new JSONObject(body);
    }

    @Test
    public void fromHomeTheUserRegistersStartsAGroupForACarAndTalksInIt() throws Exception {
        HomeActivity home = signInToChat();
        // Registration goes to the chat server's user path with the phone as both account fields,
        // the station:name nick and the face URL resolved against the server's address.
        assertEquals("/Api/IM_User/RegisterUser", server.last("RegisterUser").path);
        assertEquals(PHONE, server.last("RegisterUser").get("Identifier"));
        assertEquals(PHONE, server.last("RegisterUser").get("Member_Account"));
        assertEquals("前台:zhang", server.last("RegisterUser").get("Nick"));
        assertEquals(server.url() + "/face.png", server.last("RegisterUser").get("FaceUrl"));

        MsgCenterActivity centre = openMessageCentre(home, 1);
        assertEquals("消息", ((TextView) centre.findViewById(R.id.lh_tv_title)).getText().toString());
        // With permission 1 the add button shows while tv_right stays gone.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_right).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.tv_right).getVisibility());

        // "+" → 发起群聊 → the cars of the user's customers
        server.answer("IM_initiateGroup", "{\"status\":1,\"groupList\":["
                + "{\"groupID\":\"\",\"autoOID\":\"A1\",\"autoNo\":\"粤A12345\",\"userName\":\"李四\"},"
                + "{\"groupID\":\"G-2\",\"autoOID\":\"A2\",\"autoNo\":\"粤B00002\",\"userName\":\"王五\"}]}");
        click(centre, R.id.ll_right);
        // The + button opens a popup window; tapping tv_add_group in it closes the popup and
        // starts ChooseCarActivity.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_add_group).performClick();
        assertFalse(popup.isShowing());
        ChooseCarActivity choose = follow(ChooseCarActivity.class);
        ListView cars = choose.findViewById(R.id.lv);
        // ChooseCarActivity asks IM_initiateGroup for the cars on opening, sending the user's id
        // and an empty serviceUserName that the search later fills with the typed text.
        until(() -> cars.getAdapter().getCount() == 2);
        assertEquals("U1", server.last("IM_initiateGroup").get("serviceUserID"));
        assertEquals("", server.last("IM_initiateGroup").get("serviceUserName"));
        // The first car's groupID is empty, so tapping it offers to create a group; the second car
        // already has G-2.
        View row = cars.getAdapter().getView(0, null, cars);
        assertEquals("粤A12345", ((TextView) row.findViewById(R.id.tv_autoNo)).getText().toString());
        assertEquals("李四", ((TextView) row.findViewById(R.id.tv_userName)).getText().toString());

        // the car has no group yet: create one; the chat cloud then holds the new group
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "G-1");
        // G-1 was put into the SDK just above, so the centre can list it after creation; the
        // server's answer carries no group id.
        server.answer("IM_manualCreateGroup", "{\"status\":1}");
        cars.performItemClick(null, 0, 0);
        // The tap only shows a confirmation; IM_manualCreateGroup, with the car's autoOID, is sent
        // after tv_yes.
        Dialog confirm = latestDialog();
        assertEquals("确认创建群聊？", ((TextView) confirm.findViewById(R.id.tv_msg)).getText().toString());
        confirm.findViewById(R.id.tv_yes).performClick();
        // Success finishes ChooseCarActivity and toasts 创建群聊成功, after which the centre lists G-1.
        until(choose::isFinishing);
        assertEquals("A1", server.last("IM_manualCreateGroup").get("autoOID"));
        assertEquals("创建群聊成功", ShadowToast.getTextOfLatestToast());
        until(() -> sessions(centre).contains("G-1"));

        // open the group and say something: it shows in the conversation, as sent by me
        ChatActivity chat = openChat(centre, "G-1");
        // GetDisturbStatus is sent as a JSON body carrying the group id and the chat account.
        JSONObject asked = json(server.last("GetDisturbStatus").json);
        assertEquals("/Api/IM_GroupUsers/GetDisturbStatus", server.last("GetDisturbStatus").path);
        assertEquals("G-1", asked.getString("GroupId"));
        assertEquals(PHONE, asked.getString("Member_Account"));
        assertEquals("G-1", server.last("get_serviceUser_role").get("groupID"));
        EditText input = find(chat.findViewById(R.id.chat_panel), EditText.class);
        input.setText("车已到店");
        // Sending shows the message at position 0 labelled 我 and empties the input.
        find(chat.findViewById(R.id.chat_panel), Button.class).performClick();
        assertEquals("我:车已到店", shownMessage(chat, 0));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void joiningACarsGroupAndSearchingTheCars() {
        MsgCenterActivity centre = openMessageCentre(signInToChat(), 1);
        server.answer("IM_initiateGroup", "{\"status\":1,\"groupList\":["
                + "{\"groupID\":\"G-2\",\"autoOID\":\"A2\",\"autoNo\":\"粤B00002\",\"userName\":\"王五\"}]}");
        click(centre, R.id.ll_right);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_add_group).performClick();
        ChooseCarActivity choose = follow(ChooseCarActivity.class);
        ListView cars = choose.findViewById(R.id.lv);
        until(() -> cars.getAdapter().getCount() == 1);

        // a search replaces the list with the server's answer for the typed text
        server.answer("IM_initiateGroup", "{\"status\":1,\"groupList\":[]}");
        // Typing into the search field sends IM_initiateGroup again with the typed text as
        // serviceUserName; an empty groupList empties the list.
        find(choose.findViewById(R.id.searchView), EditText.class).setText("粤C");
        until(() -> cars.getAdapter().getCount() == 0);
        assertEquals("粤C", server.last("IM_initiateGroup").get("serviceUserName"));

        // an answer whose status is not 1 shows its info and keeps the list
        server.answer("IM_initiateGroup", "{\"status\":0,\"info\":\"查询失败\"}");
        find(choose.findViewById(R.id.searchView), EditText.class).setText("粤");
        until(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));

        server.answer("IM_initiateGroup", "{\"status\":1,\"groupList\":["
                + "{\"groupID\":\"G-2\",\"autoOID\":\"A2\",\"autoNo\":\"粤B00002\",\"userName\":\"王五\"}]}");
        // Clearing the text sends the request again and brings back G-2's car.
        find(choose.findViewById(R.id.searchView), EditText.class).setText("");
        until(() -> cars.getAdapter().getCount() == 1);

        // the car has a group: join it
        server.answer("IM_manualAddGroup", "{\"status\":0,\"info\":\"群已满\"}");
        cars.performItemClick(null, 0, 0);
        Dialog confirm = latestDialog();
        assertEquals("当前客户已有群聊，是否加入？", ((TextView) confirm.findViewById(R.id.tv_msg)).getText().toString());
        confirm.findViewById(R.id.tv_yes).performClick();
        until(() -> "群已满".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(choose.isFinishing());

        // G-2 is put into the SDK before the join so the centre can list it after success.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "G-2");
        server.answer("IM_manualAddGroup", "{\"status\":1}");
        cars.performItemClick(null, 0, 0);
        // The second tap's confirmation is now the latest dialog, so this tv_yes confirms the
        // second attempt.
        latestDialog().findViewById(R.id.tv_yes).performClick();
        until(choose::isFinishing);
        // The join names the car's existing group and the signed-in user.
        assertEquals("G-2", server.last("IM_manualAddGroup").get("groupID"));
        assertEquals("U1", server.last("IM_manualAddGroup").get("serviceUserID"));
        assertEquals("加入群聊成功", ShadowToast.getTextOfLatestToast());
        until(() -> sessions(centre).contains("G-2"));
    }

    @Test
    public void withoutTheGroupPermissionTheAddButtonStaysHidden() {
        MsgCenterActivity centre = openMessageCentre(signInToChat(), 0);
        assertEquals(View.GONE, centre.findViewById(R.id.ll_right).getVisibility());

        // ll_system only toasts 敬请期待~, while ll_business starts MessageActivity.
        click(centre, R.id.ll_system);
        assertEquals("敬请期待~", ShadowToast.getTextOfLatestToast());
        click(centre, R.id.ll_business);
        follow(MessageActivity.class);
    }

    @Test
    public void theRepairModulesMessageTabShowsTheConversationsAndOpensAChat() {
        // G-9 is put into the SDK before signing in; the tab still lists it.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "G-9");
        HomeActivity home = signInToChat();
        // The message tab also asks IM_permissionsGroup; answering 1 makes its own ll_right
        // visible, which the wait below treats as the tab having loaded.
        server.answer("IM_permissionsGroup", "{\"status\":1,\"isPermissions\":1}");
        AdapterView<?> modules = home.findViewById(R.id.gv_project);
        modules.performItemClick(null, 0, 0);
        RepairBeautyMainActivity repair = follow(RepairBeautyMainActivity.class);
        // The tab bar is child 0 of ll_tab, and its child 0 is the message tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) repair.findViewById(R.id.ll_tab)).getChildAt(0);
        tabs.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View tab = null;
        // Takes the view of whichever IMMsgFragment the manager holds; with several, the last one
        // wins.
        for (Fragment fragment : repair.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IMMsgFragment) tab = fragment.getView();
        }
        assertTrue(tab.isShown());
        View add = tab.findViewById(R.id.ll_right);
        until(() -> add.getVisibility() == View.VISIBLE);
        assertTrue(sessions(tab).contains("G-9"));
        // ll_activity is another entry that only toasts.
        tab.findViewById(R.id.ll_activity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("敬请期待~", ShadowToast.getTextOfLatestToast());
        // Results false is the disturb status ChatActivity reads on opening.
        server.answer("GetDisturbStatus", "{\"Status\":100,\"Results\":false}");
        openChat(tab, "G-9");
    }

    @Test
    public void theDoNotDisturbSwitchGoesToTheChatServerAndIsAnnounced() throws Exception {
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "G-3");
        MsgCenterActivity centre = openMessageCentre(signInToChat(), 0);
        server.answer("GetDisturbStatus", "{\"Status\":100,\"Results\":false}");
        ChatActivity chat = openChat(centre, "G-3");
        List<Intent> announced = new ArrayList<>();
        // Records every BROADCAST_SET_DISTURB_STATUS_SUCCESS sent while the chat is open, so the
        // test can count announcements: none after a refusal and one per accepted change.
        chat.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced.add(intent);
            }
        }, new IntentFilter("BROADCAST_SET_DISTURB_STATUS_SUCCESS"));

        // the chat server refuses (a status other than 100): its message shows, nothing is announced
        server.answer("SetDisturbStatus", "{\"Status\":500,\"Message\":\"设置失败\"}");
        chooseFromChatMenu(chat, "开启消息免打扰");
        until(() -> "设置失败".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = json(server.last("SetDisturbStatus").json);
        assertEquals("/Api/IM_GroupUsers/SetDisturbStatus", server.last("SetDisturbStatus").path);
        assertEquals("G-3", sent.getString("GroupId"));
        assertEquals(PHONE, sent.getString("Member_Account"));
        // 开启 sends DisturbStatus true; the later 关闭 sends false.
        assertTrue(sent.getBoolean("DisturbStatus"));
        assertTrue(announced.isEmpty());

        server.answer("SetDisturbStatus", "{\"Status\":100,\"Results\":true}");
        chooseFromChatMenu(chat, "开启消息免打扰");
        until(() -> !announced.isEmpty());
        // DISTURB_STATUS carries the new state; the default false makes a missing extra fail the
        // assertion.
        assertTrue(announced.get(0).getBooleanExtra("DISTURB_STATUS", false));
        // the menu now offers to switch it off again
        server.answer("SetDisturbStatus", "{\"Status\":100,\"Results\":false}");
        chooseFromChatMenu(chat, "关闭消息免打扰");
        until(() -> announced.size() == 2);
        assertFalse(json(server.last("SetDisturbStatus").json).getBoolean("DisturbStatus"));
    }

    @Test
    public void dissolvingAGroupClosesItsChatOrReportsTheRefusal() {
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "G-4");
        MsgCenterActivity centre = openMessageCentre(signInToChat(), 0);
        // Delete permission 1 is what puts 解散群聊 into the menu; without it chooseFromChatMenu would
        // not find the item.
        server.answer("IM_permissionsDeleteGroup", "{\"status\":1,\"isPermissions\":1}");
        ChatActivity chat = openChat(centre, "G-4");

        // Status 0 shows a dialog suggesting leaving the group instead and keeps the chat open;
        // status 1 finishes it.
        server.answer("IM_deleteGroup", "{\"status\":0}");
        chooseFromChatMenu(chat, "解散群聊");
        until(() -> dialogSays("当前群聊不可解散，可选择退出当前群聊。"));
        assertEquals("G-4", server.last("IM_deleteGroup").get("groupID"));
        assertFalse(chat.isFinishing());

        server.answer("IM_deleteGroup", "{\"status\":1}");
        chooseFromChatMenu(chat, "解散群聊");
        until(chat::isFinishing);
    }

    @Test
    public void addingPeoplePicksThemInTheAddressBookAndAddsThemOnTheChatServer() throws Exception {
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "G-5");
        MsgCenterActivity centre = openMessageCentre(signInToChat(), 0);
        ChatActivity chat = openChat(centre, "G-5");

        // 语音通话 is a menu item that only toasts.
        chooseFromChatMenu(chat, "语音通话");
        assertEquals("敬请期待~", ShadowToast.getTextOfLatestToast());

        chooseFromChatMenu(chat, "添加成员");
        H5Activity book = follow(H5Activity.class);
        // The address book is a web page whose URL carries type=6 and the user's and store's ids.
        assertTrue(book.getIntent().getStringExtra("INTENT_URL").endsWith("addressList.html?type=6&serviceUserID=U1&organizeOID=O1"));

        // the address-book page hands back the people picked
        server.answer("AddGroupUsers", "{\"Status\":100,\"Results\":true}");
        JSONObject picked = new JSONObject().put("serviceUserID", "U9").put("serviceUserName", "李工")
                .put("postClass", "技师").put("telephone", "13900000009");
        // Built as the page would send it: the picked people as a JSON string under
        // data.imPersons.
        JSONObject call = new JSONObject().put("data", new JSONObject().put("imPersons", new JSONArray().put(picked).toString()));
        // Calls the DWebView's Bridge with the handler name getIMPersonsFromJs directly; the app
        // then posts AddGroupUsers and, on Status 100, finishes the web screen.
        find(book.getWindow().getDecorView(), DWebView.class).new Bridge().call("getIMPersonsFromJs", call.toString());
        until(book::isFinishing);
        assertEquals("加人成功", ShadowToast.getTextOfLatestToast());
        JSONObject sent = json(server.last("AddGroupUsers").json);
        assertEquals("/Api/IM_Group/AddGroupUsers", server.last("AddGroupUsers").path);
        assertEquals("G-5", sent.getString("GroupId"));
        // Each picked person's telephone becomes Member_Account, and postClass:name becomes both
        // Nick and NameCard.
        JSONObject member = sent.getJSONArray("MemberList").getJSONObject(0);
        assertEquals("13900000009", member.getString("Member_Account"));
        assertEquals("技师:李工", member.getString("Nick"));
        assertEquals("技师:李工", member.getString("NameCard"));
    }

    @Test
    public void aCallRoomIsAskedForWithUpperCaseAccounts() throws Exception {
        // CreateRoomID is called on IMLogic directly, with no screen involved.
        M_Person me = new M_Person();
        me.setServiceUserID("u1-ab");
        me.setServiceUserName("张三");
        M_Person friend = new M_Person();
        friend.setServiceUserID("u9-cd");

        server.answer("CreateRoomID", "{\"Status\":100,\"Results\":\"R-77\"}");
        Recorder room = new Recorder();
        // Recorder keeps what the callback receives, and the test waits until it has finished.
        IMLogic.CreateRoomID(me, Collections.singletonList(friend), room);
        until(room::finished);
        assertEquals("R-77", ((IMResult) room.result).getResults());
        JSONObject sent = json(server.last("CreateRoomID").json);
        assertEquals("/Api/TRTC/CreateRoomID", server.last("CreateRoomID").path);
        // Accounts are upper-cased before sending, u1-ab becoming U1-AB and u9-cd becoming U9-CD;
        // the nick is sent as given.
        assertEquals("U1-AB", sent.getString("From_Accout"));
        assertEquals("张三", sent.getString("Nick"));
        assertEquals("U9-CD", sent.getJSONArray("To_Accounts").getJSONObject(0).getString("Member_Account"));

        server.answer("CreateRoomID", "{\"Status\":0,\"Message\":\"房间已满\"}");
        Recorder refused = new Recorder();
        IMLogic.CreateRoomID(me, Collections.singletonList(friend), refused);
        until(refused::finished);
        // A refusal reports only the start and finish events with no result, and toasts the
        // answer's Message.
        assertEquals(Arrays.asList("start", "finish"), refused.events);
        assertEquals("房间已满", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGroupTheServerFailsToCreateIsReportedWithThePlate() {
        HomeActivity home = signInToChat();
        server.answer("IM_autoCreateGroup", "{\"status\":0}");
        // BROADCAST_CREATE_GROUP sent to Home makes it ask IM_autoCreateGroup for a group for the
        // appointment; a status 0 answer shows a dialog naming the plate.
        Intent push = new Intent("BROADCAST_CREATE_GROUP");
        push.putExtra("appointID", "AP1");
        push.putExtra("plateNo", "粤A12345");
        home.sendBroadcast(push);
        until(() -> dialogSays("粤A12345群聊创建失败，请稍后手动创建或联系系统管理员。"));
        assertEquals("AP1", server.last("IM_autoCreateGroup").get("appointID"));
    }

    @Test
    public void aRegistrationTheChatServerRefusesLeavesTheChatLoggedOut() {
        server.answer("RegisterUser", "{\"Status\":500,\"Message\":\"账号异常\"}");
        signInWithPhone();
        until(() -> "账号异常".equals(ShadowToast.getTextOfLatestToast()));
        // With the registration refused the SDK never logs in, so its login user stays empty.
        assertEquals("", TIMManager.getInstance().getLoginUser());
    }
}
