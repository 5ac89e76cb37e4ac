/*
 * Drives the reception plate and document-scan screens end to end under Robolectric, with the
 * backend replaced by canned replies. Repair-module tests go through the scan icon: a picked photo
 * goes to plate recognition (GetCPSB), then to the confirm screen, then to the scan_result_info
 * lookup, and finally to the bill screen. When recognition finds nothing, the flow goes to the
 * plate-entry screen instead, where a typed plate drives the customer search. The licence and VIN
 * tests go through the car picker's scan page. Each reply must be registered before the action
 * that sends its request. Started screens are only recorded, so the tests build them and hand
 * their results back by hand.
 */
package com.galremex.automobile.reception;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.inputmethodservice.Keyboard;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.CameraActivity;
import com.galremex.automobile.activity.ScanPlateNumActivity;
import com.galremex.automobile.activity.car.ScanVehicleDetailActivity;
import com.galremex.automobile.activity.car.ScanVinDetailActivity;
import com.galremex.automobile.activity.quote.QuoteCustomerDetailsActivity;
import com.galremex.automobile.activity.quote.QuoteListActivity;
import com.galremex.automobile.activity.representative.ChooseAutoTypeActivity;
import com.galremex.automobile.activity.representative.CustomerDrawBillDetailActivity;
import com.galremex.automobile.activity.representative.InputPlatNoActivity;
import com.galremex.automobile.activity.representative.RepairBeautyMainActivity;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.fragment.RepairBeautyFragment;
import com.galremex.automobile.fragment.ScanTypeFragment;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.M_Vehicle;
import com.galremex.automobile.view.XKeyboardView;
import com.galremex.automobile.view.gridpasswordview.GridPasswordView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 17: a plate read from a photo and confirmed, a plate typed on the plate keyboard with the
 * customer search, a driving licence or VIN read from a photo.
 */
public class PlateEntryAndScanTest extends ReceptionTestBase {

    /**
     * Reply for a plate that belongs to a returning customer: status 1 with isFirst 0 and
     * admission ID AD1. The tests check that INTENT_IS_FIRST arrives as false and that AD1 reaches
     * the bill screen.
     */
    private static final String KNOWN = "{\"status\":1,\"userInfo\":{\"userName\":\"李四\",\"admissionID\":\"AD1\",\"isFirst\":0}}";

    /**
     * Set only by scanFromRepair. typePlateScreen and the first two tests pick photos from this
     * screen and deliver results to it, so it must not be read before scanFromRepair has run.
     */
    private RepairBeautyMainActivity main;

    /** Opens the repair module and taps its scan icon; the photo sheet is then showing. */
    private void scanFromRepair() {
        // Registered before the module opens, so the customer list the repair screen loads gets an
        // empty page.
        server.answer("admission_user_mine_list", "{\"status\":1,\"maxpage\":1,\"userList\":[]}");
        openModule("接待", "维修");
        main = follow(RepairBeautyMainActivity.class);
        idle();
        // The last RepairBeautyFragment in the manager wins. If none is attached, module stays
        // null and the click below throws a NullPointerException.
        RepairBeautyFragment module = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RepairBeautyFragment) module = (RepairBeautyFragment) f;
        }
        // ll_right is looked up on the fragment's own view. Clicking it leaves the photo sheet
        // showing for pickPhoto.
        module.getView().findViewById(R.id.ll_right).performClick();
        idle();
    }

    /** Opens the plate-entry screen the way the repair module does when a photo is unreadable. */
    private InputPlatNoActivity typePlateScreen() {
        scanFromRepair();
        // An empty plates list makes recognition fail, which is the path that makes the repair
        // module open the plate-entry screen.
        server.answer("GetCPSB", "{\"plates\":[]}");
        pickPhoto(main);
        // Recognition runs off the test thread, so the test polls until the request is recorded
        // before it reads the started intent.
        until(() -> server.last("GetCPSB") != null);
        Intent input = started(InputPlatNoActivity.class);
        // Robolectric only records the intent, so the entry screen is built from it with setup()
        // to run its full lifecycle.
        return Robolectric.buildActivity(InputPlatNoActivity.class, input).setup().get();
    }

    @Test
    public void aPlateReadFromAPhotoIsConfirmedLookedUpAndOpensTheBill() {
        scanFromRepair();
        server.answer("GetCPSB", "{\"plates\":[{\"txt\":\"苏A12345\"}]}");
        File photo = pickPhoto(main);
        until(() -> server.last("GetCPSB") != null);
        // The photo's file is the one uploaded for recognition: the recorded call's first file has
        // the same name.
        assertEquals(photo.getName(), server.last("GetCPSB").files.get(0));

        // The recognised text and the photo path reach the confirm screen as extras.
        Intent scan = started(ScanPlateNumActivity.class);
        assertEquals("苏A12345", scan.getStringExtra("INTENT_PLATE_NUM"));
        assertEquals(photo.getAbsolutePath(), scan.getStringExtra("INTENT_IMG_PATH"));
        ScanPlateNumActivity confirm = Robolectric.buildActivity(ScanPlateNumActivity.class, scan).setup().get();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("苏A12345"));

        server.answer("scan_result_info", KNOWN);
        click(confirm, R.id.tv_confirm);
        until(confirm::isFinishing);
        // The lookup receives the plate hyphenated after its first two characters, so 苏A12345
        // becomes 苏A-12345. Type "1" marks a scanned plate; the quote test shows "0" for a typed
        // one.
        assertEquals("苏A-12345", server.last("scan_result_info").get("plateNumber"));
        assertEquals("1", server.last("scan_result_info").get("type"));
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());

        // The result is delivered by hand, using the same intent that started the confirm screen,
        // so that main's result handler matches the request.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, shadowOf(confirm).getResultIntent());
        idle();
        Intent bill = started(CustomerDrawBillDetailActivity.class);
        // The default is true, so false proves the screen set the extra explicitly.
        assertFalse(bill.getBooleanExtra("INTENT_IS_FIRST", true));
        M_User user = (M_User) bill.getSerializableExtra("INTENT_M_USER");
        assertEquals("苏A-12345", user.getPlateNumber());
        assertEquals("AD1", user.getAdmissionID());
    }

    @Test
    public void unreadablePlatesAndIncompleteCorrectionsAreRefused() {
        scanFromRepair();
        // A two-character reading is rejected with a toast, and the null check below shows no
        // screen was started.
        server.answer("GetCPSB", "{\"plates\":[{\"txt\":\"京A\"}]}");
        pickPhoto(main);
        until(() -> "识别出的车牌号有误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // The confirm screen is built directly with a five-character plate. Confirming is refused
        // on the screen, and no lookup request is sent.
        ScanPlateNumActivity confirm = Robolectric.buildActivity(ScanPlateNumActivity.class,
                new Intent().putExtra("INTENT_PLATE_NUM", "苏A123")).setup().get();
        click(confirm, R.id.tv_confirm);
        assertEquals("请输入完整车牌号", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("scan_result_info"));

        // An unknown plate comes back as a first visit.
        server.answer("scan_result_info", "{\"status\":1}");
        ((EditText) confirm.findViewById(R.id.et_plate_number)).setText("苏A 123-45");
        // Separators typed by the user are dropped and the hyphen is put back: 苏A 123-45 is
        // accepted and stored as 苏A-12345.
        click(confirm, R.id.tv_confirm);
        until(confirm::isFinishing);
        // A reply with no userInfo still yields a user under the extra key "userInfo", marked as a
        // first visit (isFirst 1) and carrying the typed plate.
        M_User user = (M_User) shadowOf(confirm).getResultIntent().getSerializableExtra("userInfo");
        assertEquals(1, user.getIsFirst());
        assertEquals("苏A-12345", user.getPlateNumber());
    }

    @Test
    public void aTypedPlateSearchesTheCustomersAndOpensTheChosenOne() {
        InputPlatNoActivity screen = typePlateScreen();
        assertTrue(texts(screen.getWindow().getDecorView()).contains("车牌识别"));
        // rtv_add reveals the auto-input panel that holds the plate keyboard.
        click(screen, R.id.rtv_add);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_auto_input).getVisibility());

        server.answer("search_plate_user_list", "{\"status\":1,\"maxpage\":1,\"userList\":["
                + "{\"userName\":\"李四\",\"plateNumber\":\"苏A12345\",\"telephone\":\"13800000000\",\"userLevel\":\"金卡\"}]}");
        XKeyboardView keyboard = screen.findViewById(R.id.view_keyboard);
        // Seven characters complete the plate and trigger the search, which is sent unhyphenated,
        // unlike scan_result_info.
        type(keyboard, "苏A12345");
        until(() -> server.last("search_plate_user_list") != null);
        assertEquals("苏A12345", server.last("search_plate_user_list").get("plateNumber"));
        untilShown(screen.findViewById(R.id.ll_result), "李四", "苏A12345", "13800000000", "金卡");

        server.answer("scan_result_info", KNOWN);
        ListView list = screen.findViewById(R.id.smoothListView);
        // The item position equals getHeaderViewsCount(), so this selects the first customer row
        // rather than a header.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        until(() -> server.last("scan_result_info") != null);
        assertEquals("苏A-12345", server.last("scan_result_info").get("plateNumber"));
        Intent bill = started(CustomerDrawBillDetailActivity.class);
        assertFalse(bill.getBooleanExtra("INTENT_IS_FIRST", true));
    }

    @Test
    public void aNewPlateIsAddedOnlyWhenComplete() {
        InputPlatNoActivity screen = typePlateScreen();
        click(screen, R.id.rtv_add);
        XKeyboardView keyboard = screen.findViewById(R.id.view_keyboard);
        // Five characters are incomplete, so no search request is recorded and tv_add is refused.
        type(keyboard, "苏A123");
        assertNull(server.last("search_plate_user_list"));
        click(screen, R.id.tv_add);
        assertEquals("请输入完整车牌号", ShadowToast.getTextOfLatestToast());

        server.answer("search_plate_user_list", "{\"status\":1,\"maxpage\":1,\"userList\":[]}");
        // Typing 45 appends to the five already typed, making 苏A12345. The empty user list then
        // hides the result list.
        type(keyboard, "45");
        until(() -> screen.findViewById(R.id.smoothListView).getVisibility() == View.GONE);
        // With no matching customer, tv_add opens the bill as a first visit with the hyphenated
        // plate.
        click(screen, R.id.tv_add);
        Intent bill = started(CustomerDrawBillDetailActivity.class);
        assertTrue(bill.getBooleanExtra("INTENT_IS_FIRST", false));
        assertEquals("苏A-12345", ((M_User) bill.getSerializableExtra("INTENT_M_USER")).getPlateNumber());

        // Deleting a character hides the result list again.
        keyboard.onKey(Keyboard.KEYCODE_DELETE, null);
        idle();
        assertEquals(View.GONE, screen.findViewById(R.id.ll_result).getVisibility());
    }

    @Test
    public void aPlateScannedOnTheEntryScreenGoesBackToItsCaller() {
        InputPlatNoActivity screen = typePlateScreen();
        // tv_scan opens the photo sheet from the entry screen itself, so the photo is picked from
        // screen rather than from main.
        click(screen, R.id.tv_scan);
        server.answer("GetCPSB", "{\"plates\":[{\"txt\":\"苏A12345\"}]}");
        pickPhoto(screen);
        Intent scan = started(ScanPlateNumActivity.class);

        M_User user = new M_User();
        user.setPlateNumber("苏A-12345");
        // A fake confirm result is delivered. The entry screen relays the same userInfo to its own
        // caller with RESULT_OK and finishes.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("userInfo", user));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("苏A-12345", ((M_User) shadowOf(screen).getResultIntent()
                .getSerializableExtra("userInfo")).getPlateNumber());
    }

    /** Opens the car picker on its licence / VIN page, as the bill screens do. */
    private ScanTypeFragment scanPage() {
        // moduleType is set on the application instance after signing in, so every screen built
        // afterwards reads the repair module.
        signIn("接待", "维修");
        AppApplication.instance().moduleType = Constants.MODULE_TYPE.REPAIR;
        // The plate passed here is later checked as forwarded unchanged to both detail screens.
        ChooseAutoTypeActivity picker = Robolectric.buildActivity(ChooseAutoTypeActivity.class,
                new Intent().putExtra(ChooseAutoTypeActivity.INTENT_PLATE_NUMBER, "苏A-12345")).setup().get();
        idle();
        // Returns the first ScanTypeFragment found. An AssertionError, rather than a null, reports
        // a picker built without one.
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScanTypeFragment) return (ScanTypeFragment) f;
        }
        throw new AssertionError("no scan page");
    }

    @Test
    public void aDrivingLicencePhotoTakenWithTheCameraOpensTheLicenceDetails() {
        ScanTypeFragment page = scanPage();
        Activity picker = page.getActivity();
        // Camera permission is granted before the tap, so that take photo can go straight to the
        // camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        page.getView().findViewById(R.id.ll_drive).performClick();
        idle();
        photoSheet().findViewById(R.id.tv_take_photo).performClick();
        idle();
        Intent cameraScreen = started(CameraActivity.class);

        // The camera screen asks the system camera for a picture and returns it as the picker does.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraScreen).setup().get();
        // next() yields the intent the camera screen started, which must be the system
        // image-capture action.
        Intent capture = next();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A 4×4 bitmap in the "data" extra stands for the system camera's thumbnail. The camera
        // screen writes it to a non-empty file and returns it as an ImagePicker item list with
        // RESULT_CODE_ITEMS.
        Bitmap thumbnail = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        assertTrue(camera.isFinishing());
        assertEquals(ImagePicker.RESULT_CODE_ITEMS, shadowOf(camera).getResultCode());
        Intent photo = shadowOf(camera).getResultIntent();
        ArrayList<ImageItem> items = (ArrayList<ImageItem>) photo.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        assertTrue(new File(items.get(0).path).length() > 0);

        server.answer("GetXXZSB", "{\"plate_num\":\"苏A12345\",\"vin\":\"LSVAB2BR0EN000001\",\"engine_num\":\"E1\","
                + "\"owner\":\"李四\",\"model\":\"大众牌\"}");
        // The picker gets the camera result under the same request intent and result code the
        // image picker would use.
        shadowOf(picker).receiveResult(cameraScreen, ImagePicker.RESULT_CODE_ITEMS, photo);
        until(() -> server.last("GetXXZSB") != null);
        // A licence reading is sent with iszz set to "true".
        assertEquals("true", server.last("GetXXZSB").get("iszz"));
        Intent details = started(ScanVehicleDetailActivity.class);
        assertEquals("苏A-12345", details.getStringExtra("INTENT_PLATE_NUMBER"));
        assertEquals("LSVAB2BR0EN000001", ((M_Vehicle) details.getSerializableExtra("INTENT_VEHICLE")).getVin());
        assertEquals(items.get(0).path, details.getStringExtra("INTENT_LICENSE_PIC"));
    }

    @Test
    public void aVinPhotoOpensTheVinDetailsOrAsksToRetry() {
        ScanTypeFragment page = scanPage();
        Activity picker = page.getActivity();
        // An empty word means no VIN was read, so the screen shows the retry toast and opens no
        // details.
        server.answer("GetVIN", "{\"word\":\"\"}");
        page.getView().findViewById(R.id.ll_vin).performClick();
        idle();
        pickPhoto(picker);
        until(() -> "未识别到VIN码，请重新识别".equals(ShadowToast.getTextOfLatestToast()));

        server.answer("GetVIN", "{\"word\":\"LSVAB2BR0EN000001\"}");
        // The first pick used up the sheet, so ll_vin is tapped again before the second photo.
        page.getView().findViewById(R.id.ll_vin).performClick();
        idle();
        File photo = pickPhoto(picker);
        Intent details = started(ScanVinDetailActivity.class);
        assertEquals("LSVAB2BR0EN000001", details.getStringExtra("INTENT_VIN"));
        assertEquals("苏A-12345", details.getStringExtra("INTENT_PLATE_NUMBER"));
        assertEquals(photo.getAbsolutePath(), details.getStringExtra("INTENT_LICENSE_PIC"));
    }

    @Test
    public void quoteInquiryTakesATypedPlate() {
        // Registered before the module opens. isFirst 1 is checked at the end as INTENT_IS_FIRST
        // true.
        server.answer("scan_result_info", "{\"status\":1,\"userInfo\":{\"isFirst\":1}}");
        openModule("接待", "报价", "报价");
        QuoteListActivity quotes = follow(QuoteListActivity.class);
        click(quotes, R.id.ll_right);
        idle();
        GridPasswordView grid = quotes.findViewById(R.id.gpvPlateNumber);
        ((ViewGroup) grid).getChildAt(0).performClick();
        XKeyboardView keyboard = quotes.findViewById(R.id.view_keyboard);
        type(keyboard, "苏A123");
        click(quotes, R.id.rtv_next);
        // Five characters are refused by the seven-character minimum.
        assertEquals("车牌号不小于7位", ShadowToast.getTextOfLatestToast());

        // 45 completes 苏A12345. The quote lookup then uses type "0" and the hyphenated plate.
        type(keyboard, "45");
        click(quotes, R.id.rtv_next);
        until(() -> server.last("scan_result_info") != null);
        assertEquals("苏A-12345", server.last("scan_result_info").get("plateNumber"));
        assertEquals("0", server.last("scan_result_info").get("type"));
        assertTrue(started(QuoteCustomerDetailsActivity.class).getBooleanExtra("INTENT_IS_FIRST", false));
    }
}
