/*
 * Tests the home screen of a signed-in user: the module grid built from the home_power answer and
 * the screen each module opens, plus the shortcuts and the module type each one records on
 * AppApplication. It also covers plate scanning from a picked photo and the chat and waiting-count
 * badges. menu reads the grid adapter's M_HomeProject names, and choose clicks a cell by that
 * name, so modules are looked up by display name. The badge test logs the IM SDK in as different
 * users and must end logged out, which its finally block ensures.
 */
package com.galremex.automobile.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.ScanPlateNumActivity;
import com.galremex.automobile.activity.appoint.AppointMainActivity;
import com.galremex.automobile.activity.im.MsgCenterActivity;
import com.galremex.automobile.activity.member.MemberMainActivity;
import com.galremex.automobile.activity.mine.MineActivity;
import com.galremex.automobile.activity.order.AllOnlineOrderActivity;
import com.galremex.automobile.activity.order.BookedOrderActivity;
import com.galremex.automobile.activity.quote.QuoteListActivity;
import com.galremex.automobile.activity.representative.EnterCustomerActivity;
import com.galremex.automobile.activity.representative.InServiceCarActivity;
import com.galremex.automobile.activity.representative.InputPlatNoActivity;
import com.galremex.automobile.activity.representative.RepairBeautyMainActivity;
import com.galremex.automobile.activity.sell.SellMainActivity;
import com.galremex.automobile.activity.warehouse.WareMainActivity;
import com.galremex.automobile.activity.wash.WashMainActivity;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.model.M_HomeProject;
import com.galremex.automobile.util.imagePicker.NewImageGridActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends SignedInScreens {

    private static List<String> menu(HomeActivity home) {
        GridView grid = home.findViewById(R.id.gv_project);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((M_HomeProject) grid.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    /**
     * Returns the started intent, so a caller can inspect its extras, as the report module does.
     */
    private Intent choose(HomeActivity home, String module, Class<? extends Activity> host) {
        GridView grid = home.findViewById(R.id.gv_project);
        int position = menu(home).indexOf(module);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return started(host);
    }

    @Test
    public void moduleMenuShowsThePoweredModulesAndEachOpensItsHost() {
        HomeActivity home = signIn();

        // The grid must hold exactly these nine names in this order. The name label joins the
        // user's name and post, and the organize label wraps the organize path in brackets.
        assertEquals(Arrays.asList("洗车", "预约", "维修", "美容", "销售", "会员", "报表", "报价", "仓管"), menu(home));
        assertEquals("U1", server.last("home_power").get("serviceUserID"));
        assertEquals("张三 前台", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("( 总店-一区 )", ((TextView) home.findViewById(R.id.tv_organize)).getText().toString());

        choose(home, "洗车", WashMainActivity.class);
        // moduleType is one shared field on the application, so each check must follow its own
        // click before the next click overwrites it.
        assertEquals(Constants.MODULE_TYPE.WASH, AppApplication.instance().moduleType);
        choose(home, "预约", AppointMainActivity.class);
        assertEquals(Constants.MODULE_TYPE.APPOINT, AppApplication.instance().moduleType);
        choose(home, "维修", RepairBeautyMainActivity.class);
        assertEquals(Constants.MODULE_TYPE.REPAIR, AppApplication.instance().moduleType);
        choose(home, "美容", RepairBeautyMainActivity.class);
        assertEquals(Constants.MODULE_TYPE.BEAUTY, AppApplication.instance().moduleType);
        choose(home, "销售", SellMainActivity.class);
        assertEquals(Constants.MODULE_TYPE.SELL, AppApplication.instance().moduleType);
        choose(home, "会员", MemberMainActivity.class);
        assertEquals(Constants.MODULE_TYPE.MEMBER, AppApplication.instance().moduleType);
        Intent report = choose(home, "报表", H5Activity.class);
        // For the report module only the H5 URL is checked: the report menu page with the user's
        // ID.
        assertEquals(server.url() + "/erp/merchant/businessReport/page/report_menu.html?serviceUserID=U1",
                report.getStringExtra(H5Activity.INTENT_URL));
        choose(home, "报价", QuoteListActivity.class);
        assertEquals(Constants.MODULE_TYPE.QUOTE, AppApplication.instance().moduleType);
        choose(home, "仓管", WareMainActivity.class);
        assertEquals(Constants.MODULE_TYPE.WARE, AppApplication.instance().moduleType);
    }

    @Test
    public void moduleMenuLeavesOutModulesWithoutPowerAndStaysEmptyWhenRefused() {
        // signInAs serves a power list with only these names, so the grid shrinks to them in the
        // same order.
        HomeActivity home = signInAs(USER, "维修,报表");
        assertEquals(Arrays.asList("维修", "报表"), menu(home));


        // A refused home_power answer leaves the grid with no items and shows the info as a toast.
        HomeActivity refused = signInWith(USER, "{\"status\":0,\"info\":\"无权限\"}");
        until(() -> "无权限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((GridView) refused.findViewById(R.id.gv_project)).getCount());
    }

    @Test
    public void shortcutsOpenCustomersCarsOrdersMineAndMessages() {
        HomeActivity home = signIn();

        click(home, R.id.ll_customer);
        started(EnterCustomerActivity.class);
        assertEquals(Constants.MODULE_TYPE.ENTER, AppApplication.instance().moduleType);
        click(home, R.id.ll_car);
        started(InServiceCarActivity.class);
        assertEquals(Constants.MODULE_TYPE.CAR, AppApplication.instance().moduleType);
        click(home, R.id.ll_order);
        started(AllOnlineOrderActivity.class);
        click(home, R.id.rl_mine);
        started(MineActivity.class);
        click(home, R.id.ll_right);
        started(MsgCenterActivity.class);
        // Opening the message centre from home sets the shared isHomeMessage flag.
        assertTrue(AppApplication.instance().isHomeMessage);

        // With the extra confirm power in its list, the order shortcut opens BookedOrderActivity
        // instead of AllOnlineOrderActivity.
        HomeActivity confirmer = signInAs(USER, "预约,预约确认");
        click(confirmer, R.id.ll_order);
        started(BookedOrderActivity.class);
    }

    @Test
    public void scanReadsThePlateFromThePickedPhotoOrFallsBackToTyping() throws Exception {
        HomeActivity home = signIn();
        // Three bytes are enough here because recognition is answered by the fake server, which is
        // only checked for the uploaded file name.
        File photo = File.createTempFile("plate", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }

        // One plate with a full number opens ScanPlateNumActivity with both the plate text and the
        // photo path.
        server.answer("GetCPSB", "{\"plates\":[{\"txt\":\"苏A12345\"}]}");
        pickPhoto(home, photo);
        Intent scan = started(ScanPlateNumActivity.class);
        assertEquals("苏A12345", scan.getStringExtra("INTENT_PLATE_NUM"));
        assertEquals(photo.getPath(), scan.getStringExtra("INTENT_IMG_PATH"));
        assertEquals(Arrays.asList(photo.getName()), server.last("GetCPSB").files);

        // An empty plates list falls back to typing the number in InputPlatNoActivity.
        server.answer("GetCPSB", "{\"plates\":[]}");
        pickPhoto(home, photo);
        started(InputPlatNoActivity.class);

        // A one-character plate text brings only the toast; no screen is checked for.
        server.answer("GetCPSB", "{\"plates\":[{\"txt\":\"苏\"}]}");
        pickPhoto(home, photo);
        until(() -> "识别出的车牌号有误".equals(ShadowToast.getTextOfLatestToast()));
    }

    private void pickPhoto(HomeActivity home, File photo) {
        // Counting calls first lets the wait tell this GetCPSB upload from earlier ones in the
        // same test, since server.last would already be non-null.
        int requests = server.calls().size();
        click(home, R.id.ll_scan);
        // The scan shortcut opens a dialog whose tv_get_photo entry starts the image picker.
        latestDialog().findViewById(R.id.tv_get_photo).performClick();
        Intent picker = started(NewImageGridActivity.class);
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> items = new ArrayList<>(Arrays.asList(item));
        // The picker result is delivered to Home as a one-photo selection, which starts the
        // upload.
        shadowOf(home).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        until(() -> server.calls().size() > requests && server.last("GetCPSB") != null);
    }

    @Test
    public void badgesShowUnreadChatMessagesAndWaitingCounts() {
        HomeActivity home = signIn();
        // The chat service registers the user when Home comes to the front.
        server.answer("RegisterUser", "{\"Status\":100,\"Results\":\"sig\"}");
        comeBackTo(home);
        // Login to the IM SDK follows the register answer asynchronously, so the wait is on the
        // SDK's login user.
        until(() -> "13800000000".equals(TIMManager.getInstance().getLoginUser()));
        assertEquals("13800000000", server.last("RegisterUser").get("Identifier"));

        // A colleague writes in a group chat: the message icon gets its badge.
        TIMConversation group = TIMManager.getInstance().getConversation(TIMConversationType.Group, "G1");
        try {
            // The message is sent while logged in as a colleague, and the app's user logs back in
            // before the broadcast, so Home finds the group message unread.
            imAs("13900000000");
            group.sendMessage(new TIMMessage(TIMMessage.TYPE_TEXT, "到店了", ""), new TIMValueCallBack<TIMMessage>() {
                public void onError(int code, String desc) {
                }

                public void onSuccess(TIMMessage message) {
                }
            });
            imAs("13800000000");
            home.sendBroadcast(new Intent("BROADCAST_NEW_IM_MESSAGE"));
            idle();
            // The badge is expected as the second child of the icon's parent, which is where the
            // badge view attaches.
            View badge = ((ViewGroup) home.findViewById(R.id.iv_right).getParent()).getChildAt(1);
            assertTrue(badge instanceof QBadgeView);
            assertEquals(View.VISIBLE, badge.getVisibility());

            // Marking the group read and broadcasting again hides that same badge view, so the
            // badge is updated in place.
            group.setReadMessage();
            home.sendBroadcast(new Intent("BROADCAST_NEW_IM_MESSAGE"));
            idle();
            assertEquals(View.GONE, badge.getVisibility());
        } finally {
            // Resetting the read state and logging out here leaves no IM session behind for later
            // tests, even when an assertion fails.
            group.setReadMessage();
            imAs("");
        }

        // Back on Home the waiting counts are fetched again and shown on the shortcuts.
        server.answer("homePage_service_count", "{\"status\":1,\"admissionCount\":3,\"inRepairCount\":120,\"orderCount\":0}");
        comeBackTo(home);
        until(() -> "3".equals(((TextView) home.findViewById(R.id.rtv_admissionCount)).getText().toString()));
        assertEquals("3", ((TextView) home.findViewById(R.id.rtv_admissionCount)).getText().toString());
        // A count of 120 is capped as 99+, 3 is shown as is, and a count of 0 hides its badge.
        assertEquals("99+", ((TextView) home.findViewById(R.id.rtv_inRepairCount)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.rtv_orderCount).getVisibility());
    }

    private static void imAs(String user) {
        TIMCallBack ignore = new TIMCallBack() {
            public void onError(int code, String desc) {
            }

            public void onSuccess() {
            }
        };
        // An empty name logs out; any other name logs in with a fixed signature, and both outcomes
        // are ignored.
        if (user.isEmpty()) {
            TIMManager.getInstance().logout(ignore);
        } else {
            TIMManager.getInstance().login(user, "sig", ignore);
        }
    }
}
