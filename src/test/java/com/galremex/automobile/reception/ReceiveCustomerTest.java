/*
 * Exercises the screens where a waiting customer is received: on a first visit, again as a
 * returning customer, ignored, or with the plate corrected. It also covers the in-service car list
 * and the member info screen reached from it. Helpers build inputs the screens normally get from
 * elsewhere: waiting gives a minimal user, chosenCar gives the model picker's broadcast, and
 * answerPickers gives the option lists. choose drives whichever wheel dialog is showing, found
 * through wheel. Tests find each missing field by clicking receive and reading the toast, so they
 * fill the fields in the order the screen checks them. Results from child screens are delivered
 * back by hand.
 */
package com.galremex.automobile.reception;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.mine.CardCouponsActivity;
import com.galremex.automobile.activity.representative.ChooseAutoTypeActivity;
import com.galremex.automobile.activity.representative.CustomerDetailFirstActivity;
import com.galremex.automobile.activity.representative.CustomerDetailMyCustomerActivity;
import com.galremex.automobile.activity.representative.CustomerDetailNotFirstActivity;
import com.galremex.automobile.activity.representative.CustomerDrawBillDetailActivity;
import com.galremex.automobile.activity.representative.InServiceCarActivity;
import com.galremex.automobile.activity.representative.MemberInfoActivity;
import com.galremex.automobile.activity.representative.ParknoActivity;
import com.galremex.automobile.activity.representative.ViewCustomerActivity;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.view.XKeyboardView;
import com.galremex.automobile.view.gridpasswordview.GridPasswordView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 19: receiving a customer on a first visit or again (phone, car model, kind, mileage,
 * service, VIN), ignoring one, correcting the plate, the car in service and its member card info.
 */
public class ReceiveCustomerTest extends ReceptionTestBase {

    /**
     * moduleType is read by screens built later, so it must be set before they are built. The
     * repair module is the one that asks for a VIN.
     */
    private void signInToRepair() {
        signIn("接待", "维修");
        AppApplication.instance().moduleType = Constants.MODULE_TYPE.REPAIR;
    }

    /**
     * Writes straight into the field, unlike the inherited keyboard type. Text watchers still
     * fire, which is how typing a phone number sends the phone search.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits for the option wheel the screen opens, picks the entry at index and confirms it. */
    private void choose(int index) {
        // wheel() returns null until a matching dialog is showing, so the test polls. index counts
        // from 0: choose(1) picks the second entry, for example SUV, K2.
        until(() -> wheel() != null);
        wheel().setValue(index);
        // Climbs from the picker to the dialog's root, then clicks child 2 of the root's first row
        // to confirm the choice.
        ViewGroup root = (ViewGroup) wheel().getParent().getParent();
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        idle();
    }

    /**
     * Follows the layout content, its first child, that child's second child, then that child's
     * first child. Any missing level gives null instead of an exception, so polling tolerates
     * dialogs of another shape.
     */
    private static NumberPicker wheel() {
        Dialog latest = latestDialog();
        if (latest == null || !latest.isShowing()) return null;
        View content = latest.findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) ((ViewGroup) content).getChildAt(0);
        if (root.getChildCount() < 2 || !(root.getChildAt(1) instanceof ViewGroup)) return null;
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        return wheels.getChildCount() > 0 && wheels.getChildAt(0) instanceof NumberPicker
                ? (NumberPicker) wheels.getChildAt(0) : null;
    }

    /** The car the model picker broadcasts when a type is tapped. */
    private static Intent chosenCar(String vin) {
        // These IDs are checked later in the receive requests (B1, T1). The name shown on screen
        // joins the model name and the type name with a space.
        M_Car car = new M_Car();
        car.setAutoModelsName("大众-朗逸");
        car.setAutoModelsOID("B1");
        car.setCarSeriesID("S1");
        car.setCarTypeID("T1");
        car.setCarTypeName("2018 1.6L 豪华型");
        car.setVin(vin);
        // A null vin leaves the screen to ask for a VIN. A non-null vin travels with the car, and
        // the returning test then sends it without asking.
        return new Intent("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS").putExtra("car", car);
    }

    /**
     * Only the plate and the admission ID are set. The returning test passes an empty admission ID
     * and fills the rest itself.
     */
    private static M_User waiting(String admissionID) {
        M_User user = new M_User();
        user.setPlateNumber("苏A-12345");
        user.setAdmissionID(admissionID);
        return user;
    }

    /**
     * The second old-part-way entry (W2) is the one shown and sent by default, though no test
     * picks it. Kind and service choices are by index: choose(1) gives K2 or V2, and choose(0)
     * gives V1.
     */
    private void answerPickers() {
        server.answer("get_oldPartWay", "{\"status\":1,\"oldPartWayList\":[{\"oldPartWayID\":\"W1\",\"oldPartWayName\":\"客户带走\"},"
                + "{\"oldPartWayID\":\"W2\",\"oldPartWayName\":\"托修放弃\"}]}");
        server.answer("user_car_kind", "{\"status\":1,\"carKindList\":[{\"carKindID\":\"K1\",\"carKindName\":\"轿车\"},"
                + "{\"carKindID\":\"K2\",\"carKindName\":\"SUV\"}]}");
        server.answer("service_type_list", "{\"status\":1,\"serviceTypeList\":[{\"serviceTypeID\":\"V1\",\"serviceTypeName\":\"保养\"},"
                + "{\"serviceTypeID\":\"V2\",\"serviceTypeName\":\"维修\"}]}");
    }

    @Test
    public void aFirstVisitIsReceivedWithPhoneModelKindMileageServiceAndVin() {
        signInToRepair();
        answerPickers();
        CustomerDetailFirstActivity screen = Robolectric.buildActivity(CustomerDetailFirstActivity.class, new Intent()
                .putExtra("INTENT_M_USER", waiting("AD1")).putExtra("INTENT_IS_ENTER", true)).setup().get();
        View page = screen.getWindow().getDecorView();
        untilShown(page, "苏A-12345", "托修放弃");

        // Each receive click checks one field in this order: name, phone, model, kind, mileage,
        // service, then VIN. The first missing one is named in a toast.
        click(screen, R.id.tv_receptionUser);
        assertEquals("请填写客户姓名", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_userName, "李四");
        click(screen, R.id.tv_receptionUser);
        assertEquals("请填写客户联系方式", ShadowToast.getTextOfLatestToast());

        // The phone is looked up on the customer screen; a known customer fills name and phone.
        click(screen, R.id.et_telephone);
        // Tapping the phone field opens the customer lookup instead of editing in place.
        Intent lookup = started(ViewCustomerActivity.class);
        ViewCustomerActivity customers = Robolectric.buildActivity(ViewCustomerActivity.class, lookup).setup().get();
        server.answer("search_phone_user_list", "{\"status\":1,\"userList\":[{\"userID\":\"U9\",\"userName\":\"李四光\","
                + "\"telephone\":\"13800000000\",\"plateNumber\":\"苏A-99999\"}]}");
        type(customers, R.id.et_phone, "13800000000");
        ListView found = customers.findViewById(R.id.listView);
        untilShown(found, "李四光", "苏A-99999");
        // The row is built straight from the adapter and its ll_item clicked. That click alone
        // picks the customer and finishes the lookup.
        found.getAdapter().getView(0, null, found).findViewById(R.id.ll_item).performClick();
        assertTrue(customers.isFinishing());
        // Delivering the result copies the found customer's name and phone and locks the name
        // field. The found userID, U9, is sent on receive.
        shadowOf(screen).receiveResult(lookup, shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        assertEquals("李四光", ((EditText) screen.findViewById(R.id.et_userName)).getText().toString());
        assertFalse(screen.findViewById(R.id.et_userName).isFocusable());

        click(screen, R.id.tv_receptionUser);
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.tv_carModel);
        started(ChooseAutoTypeActivity.class);
        // The model picker is only started, never built, so its broadcast is sent from the screen
        // instead.
        screen.sendBroadcast(chosenCar(null));
        idle();
        untilShown(page, "大众-朗逸 2018 1.6L 豪华型");

        click(screen, R.id.tv_receptionUser);
        assertEquals("请选择车辆类别", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.tv_carType);
        choose(1);
        untilShown(page, "SUV");

        click(screen, R.id.tv_receptionUser);
        assertEquals("请输入当前里程", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_nowMileage, "12000");
        click(screen, R.id.tv_receptionUser);
        assertEquals("请选择服务类别", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.tv_serviceType);
        choose(0);

        // The repair module needs the VIN before the customer is received.
        click(screen, R.id.tv_receptionUser);
        // The VIN dialog refuses 16 characters and accepts 17, then closes.
        Dialog vin = latestDialog();
        ((EditText) vin.findViewById(R.id.et)).setText("LSVAB2BR0EN00001");
        vin.findViewById(R.id.tv_yes).performClick();
        assertEquals("请输入正确的车架号", ShadowToast.getTextOfLatestToast());
        ((EditText) vin.findViewById(R.id.et)).setText("LSVAB2BR0EN000001");
        vin.findViewById(R.id.tv_yes).performClick();
        assertFalse(vin.isShowing());

        // After VIN acceptance, the receive click shows a confirmation dialog, and its tv_yes
        // sends the request. A status 0 reply shows its info as a toast, and the next receive
        // click opens the VIN dialog again.
        server.answer("admission_first_user_receive", "{\"status\":0,\"info\":\"VIN重复\"}");
        click(screen, R.id.tv_receptionUser);
        latestDialog().findViewById(R.id.tv_yes).performClick();
        until(() -> "VIN重复".equals(ShadowToast.getTextOfLatestToast()));
        click(screen, R.id.tv_receptionUser);
        vin = latestDialog();
        assertTrue(vin.isShowing());
        ((EditText) vin.findViewById(R.id.et)).setText("LSVAB2BR0EN000002");
        vin.findViewById(R.id.tv_yes).performClick();

        // On success the screen opens the customer detail with the returned appointID and
        // finishes.
        server.answer("admission_first_user_receive", "{\"status\":1,\"appointID\":\"AP7\"}");
        click(screen, R.id.tv_receptionUser);
        latestDialog().findViewById(R.id.tv_yes).performClick();
        Intent detail = started(CustomerDetailMyCustomerActivity.class);
        assertEquals("AP7", detail.getStringExtra("INTENT_APPOINT_ID"));
        assertTrue(screen.isFinishing());
        // The recorded request; get reads the value of one posted parameter.
        backend.BackendServer.Call sent = server.last("admission_first_user_receive");
        assertEquals("AD1", sent.get("admissionID"));
        assertEquals("U9", sent.get("userID"));
        assertEquals("李四光", sent.get("userName"));
        assertEquals("13800000000", sent.get("telephone"));
        assertEquals("苏A-12345", sent.get("plateNumber"));
        assertEquals("B1", sent.get("autoModelsOID"));
        assertEquals("T1", sent.get("carTypeID"));
        assertEquals("K2", sent.get("carKindID"));
        assertEquals("12000", sent.get("nowMileage"));
        // The service is sent as its ID (V1), not its name.
        assertEquals("V1", sent.get("serviceType"));
        assertEquals("LSVAB2BR0EN000002", sent.get("vin"));
        // W2 is sent although never chosen, because it is the default shown since load.
        assertEquals("W2", sent.get("oldPartWayID"));
    }

    @Test
    public void aFirstVisitWhoseRegistrationNamesTheModelIsReceivedWithThatModel() {
        signInToRepair();
        answerPickers();
        // The bill screen loads the registration's model and kind from this reply. Without picking
        // a model, B3 and T3 are sent.
        server.answer("admission_user_info", "{\"status\":1,\"userInfo\":{\"plateNumber\":\"苏A-12345\",\"autoModelsOID\":\"B3\","
                + "\"autoModelsName\":\"本田-雅阁\",\"carSeriesID\":\"S3\",\"carTypeID\":\"T3\",\"carKindID\":\"K1\",\"carKindName\":\"轿车\"}}");
        CustomerDrawBillDetailActivity screen = Robolectric.buildActivity(CustomerDrawBillDetailActivity.class, new Intent()
                .putExtra("INTENT_M_USER", waiting("AD3")).putExtra("INTENT_IS_FIRST", true)).setup().get();
        untilShown(screen.getWindow().getDecorView(), "轿车", "托修放弃");
        type(screen, R.id.et_userName, "赵六");
        // On the first-visit bill, the phone is typed into et_telephone_first directly, with no
        // lookup screen.
        type(screen, R.id.et_telephone_first, "13500000000");
        type(screen, R.id.et_nowMileage, "30000");
        click(screen, R.id.tv_serviceType);
        choose(0);
        click(screen, R.id.tv_receptionUser);
        Dialog vin = latestDialog();
        ((EditText) vin.findViewById(R.id.et)).setText("LSVAB2BR0EN000004");
        vin.findViewById(R.id.tv_yes).performClick();

        server.answer("admission_first_user_receive", "{\"status\":1,\"appointID\":\"AP9\"}");
        click(screen, R.id.tv_receptionUser);
        latestDialog().findViewById(R.id.tv_yes).performClick();
        assertEquals("AP9", started(CustomerDetailMyCustomerActivity.class).getStringExtra("INTENT_APPOINT_ID"));
        backend.BackendServer.Call sent = server.last("admission_first_user_receive");
        assertEquals("AD3", sent.get("admissionID"));
        assertEquals("B3", sent.get("autoModelsOID"));
        assertEquals("T3", sent.get("carTypeID"));
    }

    @Test
    public void aNewPhoneNumberIsCheckedBeforeItIsTaken() {
        signInToRepair();
        CustomerDetailFirstActivity screen = Robolectric.buildActivity(CustomerDetailFirstActivity.class, new Intent()
                .putExtra("INTENT_M_USER", waiting("AD1"))).setup().get();
        click(screen, R.id.et_telephone);
        Intent lookup = started(ViewCustomerActivity.class);
        ViewCustomerActivity customers = Robolectric.buildActivity(ViewCustomerActivity.class, lookup).setup().get();

        // Seven digits fail the length check. The 11-digit number starting with 12 fails the
        // format check, and the lookup stays open.
        type(customers, R.id.et_phone, "1380000");
        click(customers, R.id.tv_add_customer);
        assertEquals("请输入完整的手机号码", ShadowToast.getTextOfLatestToast());
        server.answer("search_phone_user_list", "{\"status\":1,\"userList\":[]}");
        type(customers, R.id.et_phone, "12345678901");
        click(customers, R.id.tv_add_customer);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(customers.isFinishing());

        type(customers, R.id.et_phone, "13900000000");
        // The add is accepted only after the search for this exact number is recorded. The empty
        // user list then lets the number be taken, and the name field stays editable.
        until(() -> received("search_phone_user_list", "telephone", "13900000000"));
        click(customers, R.id.tv_add_customer);
        assertTrue(customers.isFinishing());
        shadowOf(screen).receiveResult(lookup, shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        assertEquals("13900000000", ((EditText) screen.findViewById(R.id.et_telephone)).getText().toString());
        assertTrue(screen.findViewById(R.id.et_userName).isFocusable());

        // Outside reception the ignore button only closes the screen.
        click(screen, R.id.tv_ignore);
        assertTrue(screen.isFinishing());
        assertNull(server.last("admission_user_ignore"));
    }

    @Test
    public void aWaitingCustomerCanBeIgnoredWithAReason() {
        signInToRepair();
        // choose(1) later picks the second reason. Its name, not its ID, is sent as ignoreInfo.
        server.answer("ignoreReason_list", "{\"status\":1,\"ignoreReasonList\":[{\"ignoreReasonID\":\"R1\",\"ignoreReasonName\":\"路过\"},"
                + "{\"ignoreReasonID\":\"R2\",\"ignoreReasonName\":\"员工车辆\"}]}");
        server.answer("admission_user_ignore", "{\"status\":1}");
        CustomerDetailFirstActivity screen = Robolectric.buildActivity(CustomerDetailFirstActivity.class, new Intent()
                .putExtra("INTENT_M_USER", waiting("AD5")).putExtra("INTENT_IS_ENTER", true)).setup().get();
        // Broadcasts recorded so far are cleared, so that the check below sees only those sent by
        // ignoring.
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        click(screen, R.id.tv_ignore);
        choose(1);
        until(screen::isFinishing);
        assertEquals("AD5", server.last("admission_user_ignore").get("admissionID"));
        assertEquals("员工车辆", server.last("admission_user_ignore").get("ignoreInfo"));
        List<String> actions = new ArrayList<>();
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) actions.add(sent.getAction());
        // The message lists every action sent if the expected one is missing.
        assertTrue(actions.toString(), actions.contains("BROADCAST_RECEIVE_IGNORE_SUCCESS"));
    }

    @Test
    public void aReturningCustomerIsReceivedAgain() {
        signInToRepair();
        answerPickers();
        server.answer("get_vin_isExists", "{\"status\":1,\"isExists\":2}");
        // The first identity (I1) is shown by default and sent without choosing. Opening the
        // identity dialog and dismissing it leaves it unchanged.
        server.answer("get_car_identity", "{\"status\":1,\"autoIdentityList\":[{\"AutoIdentityDOID\":\"I1\",\"AgreementName\":\"普通客户\"},"
                + "{\"AutoIdentityDOID\":\"I2\",\"AgreementName\":\"协议客户\"}]}");
        M_User user = waiting("");
        user.setUserName("王五");
        user.setTelephone("13700000000");
        user.setCarID("C1");
        user.setAutoModelsName("奥迪-A4L");
        user.setAutoModelsOID("B2");
        user.setCarKindID("K1");
        user.setCarKindName("轿车");
        // Both the text form and the numeric form of the last mileage are set. 8000 is shown as
        // 8000km and bounds the new mileage.
        user.setLastMileage("8000");
        user.setLastDriveMileage(8000);
        CustomerDetailNotFirstActivity screen = Robolectric.buildActivity(CustomerDetailNotFirstActivity.class, new Intent()
                .putExtra("INTENT_M_USER", user).putExtra("INTENT_IS_ENTER", true)).setup().get();
        View page = screen.getWindow().getDecorView();
        untilShown(page, "王五", "13700000000", "苏A-12345", "奥迪-A4L", "8000km", "普通客户", "托修放弃");

        // Someone else's phone number is refused.
        server.answer("search_phone_user_list", "{\"status\":1,\"userList\":[{\"userID\":\"U3\"}]}");
        // A search that finds another userID (U3) refuses the number with a toast and clears the
        // field. Receive then reports the phone as invalid.
        type(screen, R.id.et_telephone, "13600000000");
        until(() -> "当前手机号已被使用，请填写其他手机号码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) screen.findViewById(R.id.et_telephone)).getText().toString());
        click(screen, R.id.tv_receptionUser);
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_telephone, "13700000000");
        answered(screen, "search_phone_user_list", "telephone", "13700000000");
        click(screen, R.id.tv_receptionUser);
        assertEquals("请输入当前里程", ShadowToast.getTextOfLatestToast());

        // 7000 is below the last 8000, so a dialog quotes 8000km. Its tv_ok empties the field, and
        // 9000 then passes.
        type(screen, R.id.et_nowMileage, "7000");
        click(screen, R.id.tv_receptionUser);
        Dialog lower = latestDialog();
        assertEquals("当前里程数小于上次里程（8000km）请重新输入",
                ((TextView) lower.findViewById(R.id.tv_msg)).getText().toString());
        lower.findViewById(R.id.tv_ok).performClick();
        assertEquals("", ((EditText) screen.findViewById(R.id.et_nowMileage)).getText().toString());
        type(screen, R.id.et_nowMileage, "9000");

        click(screen, R.id.tv_auto_identity);
        assertTrue(latestDialog().isShowing());
        latestDialog().dismiss();
        click(screen, R.id.tv_serviceType);
        // choose(1) picks V2.
        choose(1);

        // The VIN read from the licence comes with the chosen car, so no VIN is asked for.
        screen.sendBroadcast(chosenCar("LSVAB2BR0EN000003"));
        idle();
        untilShown(page, "大众-朗逸");
        server.answer("admission_old_user_receive", "{\"status\":1,\"appointID\":\"AP8\"}");
        click(screen, R.id.tv_receptionUser);
        latestDialog().findViewById(R.id.tv_yes).performClick();
        Intent detail = started(CustomerDetailMyCustomerActivity.class);
        assertEquals("AP8", detail.getStringExtra("INTENT_APPOINT_ID"));
        backend.BackendServer.Call sent = server.last("admission_old_user_receive");
        // The VIN check is sent with the user's carID.
        assertEquals("C1", server.last("get_vin_isExists").get("carID"));
        assertEquals("9000", sent.get("nowMileage"));
        assertEquals("13700000000", sent.get("telephone"));
        assertEquals("V2", sent.get("serviceType"));
        assertEquals("B1", sent.get("autoModelsOID"));
        assertEquals("K1", sent.get("carKindID"));
        assertEquals("I1", sent.get("AutoIdentityDOID"));
        assertEquals("LSVAB2BR0EN000003", sent.get("vin"));
    }

    @Test
    public void theCarInServiceShowsItsOrderAndTheMemberCardInfoWhereTheVinIsEdited() {
        server.answer("inRepair_car_list", "{\"status\":1,\"maxpage\":1,\"userList\":[{\"plateNumber\":\"苏A-12345\","
                + "\"appointID\":\"AP1\",\"projectName\":\"维修\",\"billDate\":\"2024/05/06 09:30\"}]}");
        server.answer("admission_user_appoint_info", "{\"status\":1,\"appointInfo\":{\"appointID\":\"AP1\",\"carID\":\"C1\","
                + "\"userName\":\"李四\",\"telephone\":\"13800000000\",\"plateNumber\":\"苏A-12345\",\"nowMileage\":\"12000\","
                + "\"serviceName\":\"保养\",\"state\":1,\"editPower\":1,\"pickingState\":-1}}");
        home = signIn("接待", "维修");
        click(home, R.id.ll_car);
        InServiceCarActivity cars = follow(InServiceCarActivity.class);
        ListView list = cars.findViewById(R.id.smoothListView);
        // Waits until the list holds more items than its headers and footers, meaning the reply's
        // row has loaded.
        until(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // The item position equals getHeaderViewsCount(), so this opens the first car row.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        idle();
        CustomerDetailMyCustomerActivity detail = follow(CustomerDetailMyCustomerActivity.class);
        // Mileage is shown with a km suffix: 12000 becomes 12000km.
        untilShown(detail.getWindow().getDecorView(), "李四", "13800000000", "12000km", "保养", "苏A-12345");
        assertEquals("AP1", server.last("admission_user_appoint_info").get("appointID"));

        server.answer("admission_user_car_info", "{\"status\":1,\"customerInfo\":{\"userID\":\"U2\",\"carID\":\"C1\","
                + "\"plateNumber\":\"苏A-12345\",\"memberCardNumber\":\"VIP001\",\"memberCardType\":\"金卡\","
                + "\"memberCardTime\":\"2025-12-31\",\"vin\":\"LSVAB2BR0EN000001\",\"nearOutNum\":0}}");
        server.answer("user_card_list", "{\"status\":1,\"totalCount\":5}");
        // ll_right is searched inside ll_auto_base_info, so the click hits that section's button
        // and not another ll_right on the screen.
        detail.findViewById(R.id.ll_auto_base_info).findViewById(R.id.ll_right).performClick();
        idle();
        Intent infoIntent = started(MemberInfoActivity.class);
        assertEquals("C1", infoIntent.getStringExtra("INTENT_CAR_ID"));
        MemberInfoActivity info = Robolectric.buildActivity(MemberInfoActivity.class, infoIntent).setup().get();
        // totalCount 5 is shown as 5张, and the VIN is shown with a VIN: prefix.
        untilShown(info.getWindow().getDecorView(), "VIP001", "金卡", "2025-12-31", "5张", "VIN:LSVAB2BR0EN000001");
        assertEquals("U2", server.last("user_card_list").get("userID"));
        click(info, R.id.ll_card);
        Intent cards = started(CardCouponsActivity.class);
        assertEquals("C1", cards.getStringExtra("INTENT_CAR_ID"));
        // The card screen gets both the car ID from the intent and the userID from the car info
        // reply.
        assertEquals("U2", cards.getStringExtra("INTENT_USER_ID"));

        server.answer("update_vin", "{\"status\":1}");
        info.findViewById(R.id.ll_auto_base_info).findViewById(R.id.ll_right).performClick();
        Dialog vin = latestDialog();
        // The edit dialog starts with the current VIN. Saving sends the carID with the new VIN,
        // closes the dialog and updates the label.
        assertEquals("LSVAB2BR0EN000001", ((EditText) vin.findViewById(R.id.et)).getText().toString());
        ((EditText) vin.findViewById(R.id.et)).setText("LSVAB2BR0EN000009");
        vin.findViewById(R.id.tv_yes).performClick();
        until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("C1", server.last("update_vin").get("carID"));
        assertEquals("LSVAB2BR0EN000009", server.last("update_vin").get("vin"));
        assertFalse(vin.isShowing());
        untilShown(info.getWindow().getDecorView(), "VIN:LSVAB2BR0EN000009");
    }

    @Test
    public void thePlateIsCorrectedOnThePlateKeyboard() {
        signInToRepair();
        CustomerDetailFirstActivity customer = Robolectric.buildActivity(CustomerDetailFirstActivity.class, new Intent()
                .putExtra("INTENT_M_USER", waiting("AD1"))).setup().get();
        click(customer, R.id.tv_plateNumber);
        Intent edit = started(ParknoActivity.class);
        // The plate editor receives the plate without its hyphen.
        assertEquals("苏A12345", edit.getStringExtra("plateNumber"));
        ParknoActivity screen = Robolectric.buildActivity(ParknoActivity.class, edit).setup().get();
        XKeyboardView keyboard = screen.findViewById(R.id.view_keyboard);
        // Six characters fail validation, and the screen stays open.
        type(keyboard, "苏B543");
        click(screen, R.id.ll_right);
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // 21 completes 苏B54321. The result comes back to the customer screen and is shown
        // hyphenated as 苏B-54321.
        type(keyboard, "21");
        click(screen, R.id.ll_right);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(customer).receiveResult(edit, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        untilShown(customer.getWindow().getDecorView(), "苏B-54321");

        // The same plate again closes without a result.
        ParknoActivity same = Robolectric.buildActivity(ParknoActivity.class, edit).setup().get();
        type((XKeyboardView) same.findViewById(R.id.view_keyboard), "苏A12345");
        // The grid's text is the seven typed characters followed by a space.
        assertEquals("苏A12345 ", ((GridPasswordView) same.findViewById(R.id.gpvPlateNumber)).getPassWord());
        // Since the plate equals the one passed in, the screen finishes with RESULT_CANCELED
        // rather than RESULT_OK.
        click(same, R.id.ll_right);
        assertTrue(same.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(same).getResultCode());
    }
}
