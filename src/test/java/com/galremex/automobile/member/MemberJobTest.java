/*
 * Covers the member module end to end: the member home page, first-visit, returning and renewing
 * memberships, member data with licence photos and their recognition screens, gifts, member
 * details, settling and the to-be-completed list. openMembers signs in with only the member
 * module, opens it and registers the answers the members screen needs; each test then registers
 * the answers for its own step before the click that triggers it. Child screens do not return by
 * themselves: back hands a finished child's result to its parent, choosePhoto answers the photo
 * picker with a file made by picture, and pick and chooseTitle operate the dialogs. Waiting goes
 * through until, because most screens load their data after they open.
 */
package com.galremex.automobile.member;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galremex.automobile.BackendTestBase;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.ChoosePayTypeActivity;
import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.ScanPlateNumActivity;
import com.galremex.automobile.activity.member.CommitBalanceMemberActivity;
import com.galremex.automobile.activity.member.DriverLicenseDetailActivity;
import com.galremex.automobile.activity.member.MemberBillDetailActivity;
import com.galremex.automobile.activity.member.MemberDetailActivity;
import com.galremex.automobile.activity.member.MemberDetailFirstActivity;
import com.galremex.automobile.activity.member.MemberDetailNotFirstActivity;
import com.galremex.automobile.activity.member.MemberDetailRenewActivity;
import com.galremex.automobile.activity.member.MemberDriverTypeActivity;
import com.galremex.automobile.activity.member.MemberGiftActivity;
import com.galremex.automobile.activity.member.MemberMainActivity;
import com.galremex.automobile.activity.member.MemberManageActivity;
import com.galremex.automobile.activity.member.MemberMessageActivity;
import com.galremex.automobile.activity.member.VehicleDetailActivity;
import com.galremex.automobile.activity.representative.ViewCustomerActivity;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_HomeProject;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.view.SmoothListView.SmoothListView;
import com.galremex.automobile.view.gridpasswordview.GridPasswordView;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 28: member lists, opening a membership (first visit or again), renewing, the member data
 * with its licences and photos, gifts, member details, settling and the to-be-completed list.
 */
public class MemberJobTest extends BackendTestBase {

    /**
     * One kind with period 1 and unit 1, shown on screen as 1年, which chooseFirstKind looks for.
     */
    private static final String KINDS = "{\"status\":1,\"memberKindList\":[{\"memberKindID\":\"K1\",\"memberKindName\":\"年卡\",\"memberPeriod\":1,\"memberPeriodUnit\":1}]}";
    /**
     * A single gift, so giftsShown waits for exactly one row.
     */
    private static final String GIFTS = "{\"status\":1,\"giftList\":[{\"giftID\":\"G1\",\"giftName\":\"洗车券\",\"giftNum\":2}]}";
    /**
     * One member record, MB1, in state 1.
     */
    private static final String RECORDS = "{\"status\":1,\"maxpage\":1,\"memberList\":[{\"memberID\":\"MB1\",\"plateNumber\":\"京A-12345\","
            + "\"isMember\":1,\"memberType\":\"年卡\",\"customName\":\"王五\",\"state\":\"1\"}]}";

    private MemberMainActivity openMembers() {
        // Signs in with only the 会员 module, so the grid holds just that item.
        HomeActivity home = signIn("接待", "会员");
        GridView menu = home.findViewById(R.id.gv_project);
        ListAdapter items = menu.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // The item click is made with a null view; only position and id matter to it.
            if ("会员".equals(((M_HomeProject) items.getItem(i)).getName())) menu.performItemClick(null, i, i);
        }
        // Answers the members screen asks for are registered before follow hands the screen back.
        server.answer("pay_way_list", "{\"status\":1,\"payWayList\":[{\"payWayID\":\"P1\",\"payWayName\":\"现金\"},{\"payWayID\":\"P2\",\"payWayName\":\"结算单立账\"}]}");
        // The card-number control answers F by default; the first-visit test switches it to T.
        server.answer("member_code_control", "{\"status\":1,\"value\":\"F\"}");
        server.answer("user_car_kind", "{\"status\":1,\"carKindList\":[{\"carKindID\":\"CK1\",\"carKindName\":\"轿车\"}]}");
        server.answer("insurance_list", "{\"status\":1,\"insuranceList\":[{\"insuranceID\":\"I1\",\"insuranceName\":\"平安\"}]}");
        server.answer("member_info_control", "{\"status\":1,\"value\":\"F\"}");
        return follow(MemberMainActivity.class);
    }

    private void enterPlate(Activity screen, String plate) {
        GridPasswordView grid = screen.findViewById(R.id.gpvPlateNumber);
        // The plate goes in one character at a time, as typed; the request later carries it with a
        // hyphen added after the second character, e.g. 京A12345 → 京A-12345.
        for (int i = 0; i < plate.length(); i++) grid.appendPassword(plate.substring(i, i + 1));
        click(screen, R.id.rtv_next);
    }

    /** Chooses the first member kind (the kinds load with the screen, so it retries until they are there). */
    private void chooseFirstKind(Activity screen) {
        // Retried because the kinds arrive after the screen opens; each attempt opens the kind
        // picker, picks row 0 and succeeds once the period text reads 1年.
        until(() -> {
            click(screen, R.id.tv_member_type);
            pick(0);
            return "1年".equals(text(screen, R.id.tv_member_time));
        });
    }

    private static boolean giftsShown(MemberGiftActivity gift) {
        ListView gifts = gift.findViewById(R.id.lv_gift_virtual);
        // The adapter is null until the gift answer arrives.
        return gifts.getAdapter() != null && gifts.getAdapter().getCount() == 1;
    }

    private static View memberPage(MemberMainActivity main) {
        // Tab pages reuse view ids such as ll_right, so lookups are scoped to the member page's
        // own view.
        for (android.support.v4.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof com.galremex.automobile.fragment.member.MemberFragment) return page.getView();
        }
        throw new AssertionError("no member page");
    }

    private static void chooseTitle(String title) {
        ListView list = latestDialog().findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared with the title by equals, and every matching item is clicked.
            if (title.equals(list.getAdapter().getItem(i))) list.performItemClick(null, i, i);
        }
        idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    private static void back(Activity parent, Activity child) {
        // Asserts the child finished, then delivers its result code and intent to the parent,
        // matched to the request by the child's own intent.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Waits for an option picker, picks the entry at index and confirms it. */
    private void pick(int index) {
        // Waits for a showing dialog that contains a NumberPicker, so a picker still loading its
        // options is not used.
        until(() -> latestDialog() != null && latestDialog().isShowing()
                && all(latestDialog().getWindow().getDecorView()).stream().anyMatch(v -> v instanceof NumberPicker));
        View root = latestDialog().getWindow().getDecorView();
        // Every picker in the dialog is set to the index, and every text reading 确定 is clicked.
        for (View v : all(root)) if (v instanceof NumberPicker) ((NumberPicker) v).setValue(index);
        for (View v : all(root)) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
        idle();
    }

    private static List<View> all(View root) {
        // Pre-order list of the root and all its descendants.
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) views.addAll(all(((ViewGroup) root).getChildAt(i)));
        }
        return views;
    }

    private static File picture(String name) throws IOException {
        // A three-byte file in the cache dir; only its file name reaches the server, and the tests
        // check that name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    /** Chooses "from the album" in the photo sheet and answers the picker with one picture. */
    private static void choosePhoto(Activity screen, File file) {
        // The photo sheet's album choice starts the image picker, which the test takes off the
        // queue and answers itself.
        latestDialog().findViewById(R.id.tv_get_photo).performClick();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Answered with result code 1004 and one ImageItem under extra_result_items, which is what
        // this screen reads.
        shadowOf(screen).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", items));
        idle();
    }

    /** Member data as the server keeps it for a returning customer. */
    private static String memberData(String name) {
        // Returning-customer data with a driving-licence picture already set and the other photo
        // fields empty.
        return "{\"status\":1,\"userInfo\":{\"userID\":\"C1\",\"userName\":\"" + name + "\",\"sex\":\"男\",\"telephone\":\"13800000000\","
                + "\"spareTel\":\"13900000000\",\"vin\":\"LVIN0001\",\"drivingLicensePic\":\"http://img/old.jpg\",\"drivingLicensePhoto\":\"\","
                + "\"carPic\":\"\",\"businessInsurancePic\":\"\",\"forceInsurancePic\":\"\"}}";
    }

    @Test
    public void firstVisitMembershipWithMemberDataLicencesAndGift() throws IOException {
        MemberMainActivity main = openMembers();
        // userType 0 leads to the first-visit bill screen.
        server.answer("scan_member_info", "{\"status\":1,\"userInfo\":{\"userType\":0}}");
        server.answer("member_kind_list", KINDS);
        // With card-number control T the number comes from get_member_code, so the input box is
        // hidden.
        server.answer("member_code_control", "{\"status\":1,\"value\":\"T\"}");
        server.answer("get_member_code", "{\"status\":1,\"memberCode\":\"M0001\"}");
        enterPlate(main, "京A12345");
        MemberBillDetailActivity bill = follow(MemberBillDetailActivity.class);
        assertEquals("京A-12345", server.last("scan_member_info").get("plateNumber"));
        // the card number is made by the system here, so its input box goes away
        until(() -> bill.findViewById(R.id.et_member_num).getVisibility() == View.GONE);

        // a first-visit phone comes from the customer lookup
        click(bill, R.id.et_telephone);
        ViewCustomerActivity lookup = follow(ViewCustomerActivity.class);
        server.answer("search_phone_user_list", "{\"status\":1,\"userList\":[]}");
        type(lookup, R.id.et_phone, "13800000000");
        // Adding the typed phone as a new customer finishes the look-up; back hands its result to
        // the bill.
        click(lookup, R.id.tv_add_customer);
        back(bill, lookup);
        assertEquals("13800000000", text(bill, R.id.et_telephone));
        type(bill, R.id.et_userName, "李四");

        // the car model arrives the way the model chooser sends it
        M_Car car = new M_Car();
        car.setAutoModelsOID("AM1");
        car.setCarSeriesID("S1");
        car.setCarTypeID("T1");
        car.setCarTypeName("1.6L");
        // The car model arrives as a broadcast carrying an M_Car, which is the way the model
        // chooser reports its choice.
        bill.sendBroadcast(new Intent("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS").putExtra("car", car));
        idle();
        click(bill, R.id.tv_carType);
        // The car-kind picker offers the kinds from user_car_kind; row 0 is CK1.
        pick(0);
        chooseFirstKind(bill);
        // The generated card number shows only after a kind has been chosen.
        until(() -> "M0001".equals(text(bill, R.id.tv_member_num)));
        assertEquals("1年", text(bill, R.id.tv_member_time));

        // member data: the driving licence is read from its photo and checked on its own screen
        click(bill, R.id.tv_member_message);
        MemberMessageActivity data = follow(MemberMessageActivity.class);
        // The data screen asks member_info_control as it opens, so the wait is on that request.
        until(() -> server.last("member_info_control") != null);
        assertEquals("李四", text(data, R.id.et_member_name));
        // Recognition answer for the driving licence; its eight-digit register_date is shown with
        // dashes after the year and the month.
        server.answer("GetXXZSB", "{\"plate_num\":\"京A12345\",\"vin\":\"LVIN0001\",\"engine_num\":\"E1\",\"owner\":\"李四\",\"register_date\":\"20200315\",\"issue_date\":\"20200316\"}");
        click(data, R.id.tv_driving_license);
        choosePhoto(data, picture("licence.jpg"));
        VehicleDetailActivity vehicle = follow(VehicleDetailActivity.class);
        // The photo reaches recognition under its own file name.
        assertEquals("licence.jpg", server.last("GetXXZSB").files.get(0));
        assertEquals("LVIN0001", text(vehicle, R.id.et_vin));
        assertEquals("2020-03-15", text(vehicle, R.id.tv_register_date));
        click(vehicle, R.id.tv_button);
        back(data, vehicle);
        // A confirmed licence turns its row label to 查看.
        assertEquals("查看", text(data, R.id.tv_driving_license));

        // the driver licence, with its licence classes
        server.answer("GetJSZSB", "{\"num\":\"110101\",\"name\":\"李四\",\"sex\":\"男\",\"addr\":\"北京\",\"issue_date\":\"20100101\",\"start_date\":\"20200101\",\"end_date\":\"20300101\"}");
        click(data, R.id.tv_driver_license);
        choosePhoto(data, picture("driver.jpg"));
        DriverLicenseDetailActivity driver = follow(DriverLicenseDetailActivity.class);
        click(driver, R.id.tv_button);
        // Confirming the driver licence is refused until licence classes are chosen.
        assertEquals("请补全准驾车型", ShadowToast.getTextOfLatestToast());
        click(driver, R.id.tv_drive_type);
        MemberDriverTypeActivity classes = follow(MemberDriverTypeActivity.class);
        click(classes, R.id.ll_right);
        // The class screen refuses to return with none checked.
        assertEquals("至少选择一个准驾车型", ShadowToast.getTextOfLatestToast());
        ListView list = classes.findViewById(R.id.listView);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.cb)).setChecked(true);
        ((CheckBox) list.getChildAt(3).findViewById(R.id.cb)).setChecked(true);
        click(classes, R.id.ll_right);
        back(driver, classes);
        assertEquals("A1,B1", text(driver, R.id.tv_drive_type));
        click(driver, R.id.tv_button);
        back(data, driver);
        assertEquals("查看", text(data, R.id.tv_driver_license));

        click(data, R.id.ll_right);
        // Saving member data needs a sex, which is chosen from a picker.
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        click(data, R.id.tv_member_sex);
        pick(0);
        type(data, R.id.et_spare_phone, "13900000000");
        click(data, R.id.ll_right);
        back(bill, data);
        // Only some photo fields were filled, so the bill reports the data as 部分填入.
        assertEquals("部分填入", text(bill, R.id.tv_member_message));

        click(bill, R.id.tv_dispatching);
        // Dispatch checks the gift after the fields already filled in.
        assertEquals("请选择赠品", ShadowToast.getTextOfLatestToast());
        server.answer("member_gift_list", GIFTS);
        click(bill, R.id.tv_member_gift);
        MemberGiftActivity gift = follow(MemberGiftActivity.class);
        until(() -> giftsShown(gift));
        // The gift list is asked for the chosen kind, K1.
        assertEquals("K1", server.last("member_gift_list").get("memberKindID"));
        click(gift, R.id.tv_button);
        assertEquals("已选择", text(bill, R.id.tv_member_gift));

        // dispatch uploads both licence photos, then opens the membership
        server.answer("do_upload_pic", "{\"status\":1,\"url\":\"http://img/up.jpg\"}");
        server.answer("member_add_first", "{\"status\":1}");
        server.answer("member_record_list", RECORDS);
        click(bill, R.id.tv_dispatching);
        until(bill::isFinishing);
        // Two uploads, one for each licence photo taken in this test.
        assertEquals(2, server.calls().stream().filter(c -> c.method.equals("do_upload_pic")).count());
        backend.BackendServer.Call add = server.last("member_add_first");
        assertEquals("AM1", add.get("autoModelsOID"));
        assertEquals("CK1", add.get("carKindID"));
        assertEquals("K1", add.get("memberKindID"));
        assertEquals("M0001", add.get("memberCode"));
        // The pay way sent is P2, the second entry of the pay_way_list answer.
        assertEquals("P2", add.get("payWayID"));
        assertEquals("G1", add.get("giftID"));
        // userInfo travels as JSON text holding the chosen licence classes and the uploaded
        // picture address.
        assertTrue(add.get("userInfo").contains("\"driverType\":\"A1,B1\""));
        assertTrue(add.get("userInfo").contains("\"drivingLicensePic\":\"http://img/up.jpg\""));
        // the members page switches to the member list
        until(() -> server.last("member_record_list") != null);
        // After a successful add the members page switches to its all-members list.
        assertEquals("所有会员", text(main, R.id.tv_title));
    }

    /**
     * %s takes the member state; orderAmount 300 is what the credit checks compare against.
     */
    private static final String DETAIL = "{\"status\":1,\"memberInfo\":{\"memberID\":\"MB1\",\"userName\":\"李四\",\"telephone\":\"13800000000\","
            + "\"plateNumber\":\"京A-12345\",\"memberKindName\":\"年卡\",\"memberCode\":\"M0001\",\"memberPeriod\":1,\"memberPeriodUnit\":1,"
            + "\"state\":\"%s\",\"editPower\":1,\"orderAmount\":300},\"userInfo\":{\"userID\":\"C1\",\"userName\":\"李四\",\"state\":2},"
            + "\"giftInfo\":{\"giftID\":\"G1\",\"giftName\":\"洗车券\"}}";

    /** The members page's list of all members, opened from the title menu, with its first member. */
    private MemberDetailActivity openFirstMember(MemberMainActivity main, String state) {
        // Opens the all-members list through the title menu.
        click(main, R.id.tv_title);
        chooseTitle("所有会员");
        SmoothListView list = main.findViewById(R.id.smoothListView);
        // With one record the wait needs more than two adapter rows, and the record is then
        // clicked at position 1.
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        // The all-members list is asked with type 1.
        assertEquals("1", server.last("member_record_list").get("type"));
        server.answer("member_record_info", String.format(DETAIL, state));
        list.performItemClick(null, 1, 1);
        MemberDetailActivity detail = follow(MemberDetailActivity.class);
        until(() -> "李四".equals(text(detail, R.id.tv_userName)));
        return detail;
    }

    @Test
    public void memberListOpensTheMemberItsGiftAndSettlesIt() {
        server.answer("member_record_list", RECORDS);
        // Credit of 1000 covers the order amount of 300, so settling is allowed.
        server.answer("serviceUser_account_power", "{\"status\":1,\"accountPower\":\"1\",\"afterPayPower\":\"1\",\"afterPayMoney\":1000}");
        MemberMainActivity main = openMembers();
        MemberDetailActivity detail = openFirstMember(main, "1");
        assertEquals("MB1", server.last("member_record_info").get("memberID"));
        assertEquals("部分填入", text(detail, R.id.tv_member_message));
        // A member in state 1 offers 提交结算.
        assertEquals("提交结算", text(detail, R.id.rtv_commit_balance));

        click(detail, R.id.ll_gift);
        MemberGiftActivity gift = follow(MemberGiftActivity.class);
        assertEquals("领取赠品", text(gift, R.id.lh_tv_title));
        // Opened from a member's detail, the gift screen is read-only: its button is hidden.
        assertEquals(View.GONE, gift.findViewById(R.id.tv_button).getVisibility());

        server.answer("member_pay_apply", "{\"status\":1,\"memberInfo\":{\"memberID\":\"MB1\",\"companyName\":\"总店\",\"payMoney\":300,\"state\":\"6\"},"
                + "\"chooseProjectList\":[],\"chooseProductList\":[]}");
        server.answer("member_count_money", "{\"status\":1,\"money\":280}");
        // Cleared so that settleAnnounced sees only the broadcasts sent by settling.
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        // settling waits for the credit answer; before it the screen only says there is no credit
        until(() -> {
            click(detail, R.id.rtv_commit_balance);
            return latestDialog() != null && latestDialog().isShowing();
        });
        latestDialog().findViewById(R.id.tv_yes).performClick();
        CommitBalanceMemberActivity settle = follow(CommitBalanceMemberActivity.class);
        // The detail screen finishes once the settlement opens.
        assertTrue(detail.isFinishing());
        // The shown amount comes from member_count_money (280), not from payMoney (300).
        until(() -> "280".equals(text(settle, R.id.tv_pay_money)));
        assertEquals("MB1", server.last("member_pay_apply").get("memberID"));
        // the member is now in settlement: both tabs of the member list reload, each its own kind
        assertTrue(settleAnnounced());
        // After the settle broadcast the list is reloaded with type 2, and never with type 0.
        until(() -> server.calls().stream().anyMatch(c -> c.method.equals("member_record_list") && "2".equals(c.get("type"))));
        assertFalse(server.calls().stream().anyMatch(c -> c.method.equals("member_record_list") && "0".equals(c.get("type"))));

        // a positive amount goes on to choosing how the money is taken
        click(settle, R.id.rtv_confirm);
        // The pay screen is built by hand with the settlement set as its caller, since it needs a
        // calling activity.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ChoosePayTypeActivity> controller = Robolectric.buildActivity(ChoosePayTypeActivity.class, next);
        shadowOf(controller.get()).setCallingActivity(new ComponentName(settle, CommitBalanceMemberActivity.class));
        ChoosePayTypeActivity pay = controller.setup().get();
        // The pay screen shows the counted amount with a ¥ sign.
        assertEquals("¥280", text(pay, R.id.tv_money));
        server.answer("member_pay_sure", "{\"status\":1}");
        click(pay, R.id.rtv_confirm);
        until(pay::isFinishing);
        assertEquals("MB1", server.last("member_pay_sure").get("memberID"));
        // Handing the pay result back finishes the settlement screen.
        back(settle, pay);
        assertTrue(settle.isFinishing());
    }

    @Test
    public void settlingNeedsCreditPowerAndAMemberInSettlementIsNotAnnouncedAgain() {
        server.answer("member_record_list", RECORDS);
        // accountPower 0 blocks settling with a toast.
        server.answer("serviceUser_account_power", "{\"status\":1,\"accountPower\":\"0\"}");
        MemberMainActivity main = openMembers();
        MemberDetailActivity detail = openFirstMember(main, "1");
        until(() -> server.last("serviceUser_account_power") != null);
        click(detail, R.id.rtv_commit_balance);
        assertEquals("您未拥有结算挂账权限，请带客户至收银结算", ShadowToast.getTextOfLatestToast());

        // credit below the order amount (300)
        server.answer("serviceUser_account_power", "{\"status\":1,\"accountPower\":\"1\",\"afterPayPower\":\"1\",\"afterPayMoney\":100}");
        MemberDetailActivity poor = openFirstMember(main, "1");
        until(() -> {
            click(poor, R.id.rtv_commit_balance);
            return "客户可挂账额度不足，请带客户至收银结算".equals(ShadowToast.getTextOfLatestToast());
        });
        assertNull(server.last("member_pay_apply"));

        // a member already in settlement opens the settlement without telling the lists again
        MemberDetailActivity settling = openFirstMember(main, "6");
        assertEquals("结算中", text(settling, R.id.rtv_commit_balance));
        server.answer("member_pay_apply", "{\"status\":1,\"memberInfo\":{\"memberID\":\"MB1\",\"payMoney\":50},\"chooseProjectList\":[],\"chooseProductList\":[]}");
        server.answer("member_count_money", "{\"status\":1,\"money\":0}");
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        click(settling, R.id.rtv_commit_balance);
        CommitBalanceMemberActivity settle = follow(CommitBalanceMemberActivity.class);
        assertEquals(6, settle.getIntent().getIntExtra("INTENT_STATE", -1));
        until(() -> "0".equals(text(settle, R.id.tv_pay_money)));
        // Opening a settlement already under way sends no broadcast.
        assertFalse(settleAnnounced());

        // nothing to pay: settled at once, then the charge order opens and the lists reload
        server.answer("member_pay_sure", "{\"status\":1}");
        // With 0 to pay, confirming settles at once and opens an H5 page in place of the pay
        // screen.
        click(settle, R.id.rtv_confirm);
        follow(com.galremex.automobile.activity.H5Activity.class);
        assertTrue(settleAnnounced());
        back(settling, settle);
        assertTrue(settling.isFinishing());
    }

    private static boolean settleAnnounced() {
        // Sees only broadcasts sent since the last clearBroadcastIntents.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("BROADCAST_MEMBER_COMMIT_BALANCE_SUCCESS".equals(sent.getAction())) return true;
        }
        return false;
    }

    @Test
    public void returningCustomerFromAPlatePhotoJoinsAgain() throws IOException {
        MemberMainActivity main = openMembers();
        // Plate recognition answer for the photo.
        server.answer("GetCPSB", "{\"plates\":[{\"txt\":\"京A12345\"}]}");
        // the scan button of the members page (other tab pages have their own title bars)
        memberPage(main).findViewById(R.id.ll_right).performClick();
        idle();
        choosePhoto(main, picture("plate.jpg"));
        ScanPlateNumActivity scan = follow(ScanPlateNumActivity.class);
        assertEquals("京A12345", text(scan, R.id.et_plate_number));
        // userType 1 marks a returning customer, which leads to the not-first detail screen.
        server.answer("scan_member_info", "{\"status\":1,\"userInfo\":{\"userType\":1,\"userID\":\"C1\",\"carID\":\"CAR1\",\"userName\":\"李四\","
                + "\"telephone\":\"13800000000\",\"autoModelsOID\":\"AM1\",\"carKindID\":\"CK1\",\"carKindName\":\"轿车\"}}");
        server.answer("member_user_info", memberData("李四"));
        server.answer("member_kind_list", KINDS);
        click(scan, R.id.tv_confirm);
        until(scan::isFinishing);
        back(main, scan);
        MemberDetailNotFirstActivity again = follow(MemberDetailNotFirstActivity.class);
        until(() -> server.last("member_user_info") != null);
        assertEquals("李四", text(again, R.id.tv_name));
        assertEquals("轿车", text(again, R.id.tv_carType));

        chooseFirstKind(again);
        type(again, R.id.et_member_num, "M0002");
        click(again, R.id.tv_dispatching);
        // A returning customer cannot join before the member data is filled in.
        assertEquals("请填入会员资料", ShadowToast.getTextOfLatestToast());
        click(again, R.id.tv_member_message);
        MemberMessageActivity data = follow(MemberMessageActivity.class);
        click(data, R.id.tv_member_sex);
        pick(0);
        type(data, R.id.et_spare_phone, "13900000000");
        click(data, R.id.ll_right);
        back(again, data);
        server.answer("member_gift_list", GIFTS);
        click(again, R.id.tv_member_gift);
        MemberGiftActivity gift = follow(MemberGiftActivity.class);
        until(() -> giftsShown(gift));
        click(gift, R.id.tv_button);

        server.answer("member_add_old", "{\"status\":1}");
        click(again, R.id.tv_dispatching);
        until(again::isFinishing);
        // The add request keeps the existing car and carries the typed number and the chosen gift.
        assertEquals("CAR1", server.last("member_add_old").get("carID"));
        assertEquals("M0002", server.last("member_add_old").get("memberCode"));
        assertEquals("G1", server.last("member_add_old").get("giftID"));
    }

    @Test
    public void renewingAMembershipKeepsTheOldCard() {
        MemberMainActivity main = openMembers();
        // userType 2 with a card id and start day leads to the renewal screen.
        server.answer("scan_member_info", "{\"status\":1,\"userInfo\":{\"userType\":2,\"userID\":\"C1\",\"carID\":\"CAR1\",\"userName\":\"李四\","
                + "\"telephone\":\"13800000000\",\"autoModelsOID\":\"AM1\",\"carKindID\":\"CK1\",\"carKindName\":\"轿车\","
                + "\"memberCardID\":\"CARD1\",\"startDay\":\"2020-01-01\"}}");
        server.answer("member_user_info", memberData("李四"));
        server.answer("member_kind_list", KINDS);
        enterPlate(main, "京A12345");
        MemberDetailRenewActivity renew = follow(MemberDetailRenewActivity.class);
        until(() -> server.last("member_user_info") != null && server.last("member_kind_list") != null);
        // Kinds are asked for the renewal user type.
        assertEquals("2", server.last("member_kind_list").get("userType"));
        assertEquals("2020-01-01", text(renew, R.id.tv_member_date));

        click(renew, R.id.tv_dispatching);
        // Renewal checks the kind first and the gift after it.
        assertEquals("请选择会员类别", ShadowToast.getTextOfLatestToast());
        chooseFirstKind(renew);
        type(renew, R.id.et_member_num, "M0003");
        click(renew, R.id.tv_dispatching);
        assertEquals("请选择赠品", ShadowToast.getTextOfLatestToast());
        server.answer("member_gift_list", GIFTS);
        click(renew, R.id.tv_member_gift);
        MemberGiftActivity gift = follow(MemberGiftActivity.class);
        until(() -> giftsShown(gift));
        assertEquals("2", server.last("member_gift_list").get("userType"));
        click(gift, R.id.tv_button);

        server.answer("member_add_renew", "{\"status\":1}");
        server.answer("member_record_list", RECORDS);
        click(renew, R.id.tv_dispatching);
        until(renew::isFinishing);
        // The old card id and the start day from the scan answer are sent back unchanged.
        assertEquals("CARD1", server.last("member_add_renew").get("memberCardID"));
        assertEquals("M0003", server.last("member_add_renew").get("memberCode"));
        assertEquals("2020-01-01", server.last("member_add_renew").get("startDay"));
    }

    @Test
    public void memberDataIsCompletedFromTheToBeCompletedList() throws IOException {
        MemberMainActivity main = openMembers();
        server.answer("need_complete_list", RECORDS);
        click(main, R.id.tv_title);
        // The 待完善 title shows the list from need_complete_list.
        chooseTitle("待完善");
        SmoothListView list = main.findViewById(R.id.smoothListView);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);

        server.answer("member_record_info", String.format(DETAIL, "4"));
        list.performItemClick(null, 1, 1);
        MemberDetailActivity detail = follow(MemberDetailActivity.class);
        until(() -> "李四".equals(text(detail, R.id.tv_userName)));
        // State 4 hides the settle button.
        assertEquals(View.GONE, detail.findViewById(R.id.rtv_commit_balance).getVisibility());

        click(detail, R.id.ll_member_message);
        MemberMessageActivity data = follow(MemberMessageActivity.class);
        // Opened from a detail, the data screen's button reads 保存.
        assertEquals("保存", text(data, R.id.tv_right));
        click(data, R.id.tv_member_sex);
        pick(0);
        type(data, R.id.et_member_phone, "13800000000");
        type(data, R.id.et_spare_phone, "13900000000");
        click(data, R.id.tv_car_front_pic);
        choosePhoto(data, picture("front.jpg"));
        assertEquals("查看", text(data, R.id.tv_car_front_pic));

        server.answer("do_upload_pic", "{\"status\":1,\"url\":\"http://img/front.jpg\"}");
        server.answer("complete_member_info", "{\"status\":1}");
        click(data, R.id.ll_right);
        until(data::isFinishing);
        // The photo is uploaded first, and the address returned becomes carPic in
        // complete_member_info.
        assertEquals("front.jpg", server.last("do_upload_pic").files.get(0));
        assertTrue(server.last("complete_member_info").get("userInfo").contains("\"carPic\":\"http://img/front.jpg\""));
        back(detail, data);
        // Returning to the detail makes it ask for the member again, so there are two info
        // requests.
        until(() -> server.calls().stream().filter(c -> c.method.equals("member_record_info")).count() == 2);
    }

    @Test
    public void unknownPlateEmptyListAndRequiredFields() {
        MemberMainActivity main = openMembers();
        // Five characters are too few; the screen wants at least seven.
        enterPlate(main, "京A123");
        assertEquals("车牌号不小于7位", ShadowToast.getTextOfLatestToast());
        server.answer("scan_member_info", "{\"status\":0,\"info\":\"该车辆不存在\"}");
        GridPasswordView grid = main.findViewById(R.id.gpvPlateNumber);
        grid.appendPassword("4");
        grid.appendPassword("5");
        // Two more characters make seven, so the scan request is sent.
        click(main, R.id.rtv_next);
        until(() -> "该车辆不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A refused scan toasts its info and starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        server.answer("member_record_list", "{\"status\":1,\"maxpage\":0,\"memberList\":[]}");
        click(main, R.id.tv_title);
        chooseTitle("所有会员");
        // an empty answer leaves only the no-data view
        until(() -> main.findViewById(R.id.smoothListView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_no_data).getVisibility());

        // a first-visit bill checks its fields in order before anything is sent
        server.answer("scan_member_info", "{\"status\":1,\"userInfo\":{\"userType\":0}}");
        click(main, R.id.tv_title);
        chooseTitle("入/续会");
        // The plate typed earlier is still in place, so next goes to scanning again.
        click(main, R.id.rtv_next);
        MemberBillDetailActivity bill = follow(MemberBillDetailActivity.class);
        click(bill, R.id.tv_dispatching);
        // Required fields are checked in order: name, then phone, then car model; nothing is sent
        // until all pass.
        assertEquals("请填写客户姓名", ShadowToast.getTextOfLatestToast());
        type(bill, R.id.et_userName, "李四");
        click(bill, R.id.tv_dispatching);
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        type(bill, R.id.et_telephone, "13800000000");
        click(bill, R.id.tv_dispatching);
        assertEquals("请选择车辆款型", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("member_add_first"));
        // with name and phone the member data can be filled in
        click(bill, R.id.tv_member_message);
        // Name and phone alone are enough to open the member data.
        follow(MemberMessageActivity.class);
    }

    @Test
    public void screensNothingOpensStillShowTheirData() {
        // nothing in the app starts these two; they open with the extras their code reads
        server.answer("member_record_list", RECORDS);
        signIn("接待", "会员");
        // Built directly, with no intent extras.
        MemberManageActivity manage = Robolectric.buildActivity(MemberManageActivity.class).setup().get();
        until(() -> server.last("member_record_list") != null);
        // The manage screen loads the list with type 1.
        assertEquals("1", server.last("member_record_list").get("type"));
        // A calendar broadcast reloads the list for that day and puts the day in the title.
        manage.sendBroadcast(new Intent("BROADCAST_MEMBER_CALENDAR_LOOK_DETAIL").putExtra("date", "2020-05-01"));
        until(() -> "2020-05-01".equals(server.last("member_record_list").get("day")));
        assertEquals("2020-05-01", text(manage, R.id.lh_tv_title));

        M_User user = new M_User();
        user.setPlateNumber("京A-12345");
        server.answer("member_kind_list", KINDS);
        server.answer("pay_way_list", "{\"status\":1,\"payWayList\":[]}");
        server.answer("member_code_control", "{\"status\":1,\"value\":\"F\"}");
        // Opened with an M_User under INTENT_M_USER; the plate shows from it.
        MemberDetailFirstActivity first = Robolectric.buildActivity(MemberDetailFirstActivity.class,
                new Intent().putExtra("INTENT_M_USER", user)).setup().get();
        assertEquals("京A-12345", text(first, R.id.tv_plateNumber));
        until(() -> server.last("member_kind_list") != null);
        // The first-visit screen asks for kinds with userType 0.
        assertEquals("0", server.last("member_kind_list").get("userType"));
    }
}
