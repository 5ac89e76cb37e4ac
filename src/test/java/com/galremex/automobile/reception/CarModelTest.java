/*
 * Drives the car-model choice of a repair bill. It starts from the bill screen and goes through
 * ChooseAutoTypeActivity and the scan and year, displacement and type screens, checking the server
 * calls sent and what the bill shows at the end. Most tests start with pickerFromTheBill, which
 * keeps the bill in a field so that its views can be checked after the pickers finish. Robolectric
 * only records started intents, so each next screen is built from its recorded intent with
 * Robolectric.buildActivity. Server replies are set before the tap that triggers them.
 */
package com.galremex.automobile.reception;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.car.CarLeftInfoActivity;
import com.galremex.automobile.activity.car.CarLeftNoDataActivity;
import com.galremex.automobile.activity.car.ScanVehicleDetailActivity;
import com.galremex.automobile.activity.car.ScanVinDetailActivity;
import com.galremex.automobile.activity.representative.AutoTypeActivity;
import com.galremex.automobile.activity.representative.ChooseAutoTypeActivity;
import com.galremex.automobile.activity.representative.ChooseEngineDisplacementActivity;
import com.galremex.automobile.activity.representative.ChooseMobileTypeActivity;
import com.galremex.automobile.activity.representative.ChooseProductiveYearActivity;
import com.galremex.automobile.activity.representative.CustomerDrawBillDetailActivity;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.fragment.AutoBrandFragment;
import com.galremex.automobile.fragment.ScanTypeFragment;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.M_Vehicle;
import com.galremex.automobile.util.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 18: the car model of a customer's car, read from the driving licence (found or not) or
 * picked brand → series → year → displacement → type; the choice goes back to the bill.
 */
public class CarModelTest extends ReceptionTestBase {

    /**
     * Reply to the GetXXZSB recognition call: plate, VIN, engine number, owner, brand and vehicle
     * type, which the licence details screen is checked to show.
     */
    private static final String LICENCE = "{\"plate_num\":\"苏A12345\",\"vin\":\"LSVAB2BR0EN000001\",\"engine_num\":\"E1\","
            + "\"owner\":\"李四\",\"model\":\"大众牌\",\"vehicle_type\":\"小型轿车\"}";

    /**
     * Set by pickerFromTheBill; tests that check the final model read it, so they must call that
     * method first.
     */
    private CustomerDrawBillDetailActivity bill;

    /** The bill of a first-visit car as the plate-entry screen opens it; its car model is then tapped. */
    private ChooseAutoTypeActivity pickerFromTheBill() {
        signIn("接待", "维修");
        // moduleType is global application state that the screens read; it is set to REPAIR before
        // the bill is built.
        AppApplication.instance().moduleType = Constants.MODULE_TYPE.REPAIR;
        M_User user = new M_User();
        user.setPlateNumber("苏A-12345");
        user.setInTime(DateUtil.now_yyyy_MM_dd_HH_mm_ss());
        // INTENT_IS_FIRST true builds the bill of a first-visit car.
        bill = Robolectric.buildActivity(CustomerDrawBillDetailActivity.class, new Intent()
                .putExtra("INTENT_M_USER", user).putExtra("INTENT_IS_FIRST", true)).setup().get();
        idle();
        // Drops the intents queued while the bill was set up, so the started lookup below finds
        // the one the ll_left tap queues.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(bill, R.id.ll_left);
        Intent picker = started(ChooseAutoTypeActivity.class);
        // The plate reaches the picker unchanged, hyphen included.
        assertEquals("苏A-12345", picker.getStringExtra(ChooseAutoTypeActivity.INTENT_PLATE_NUMBER));
        return Robolectric.buildActivity(ChooseAutoTypeActivity.class, picker).setup().get();
    }

    /**
     * Returns the first attached fragment of the type; the host must be a FragmentActivity, and an
     * AssertionError is thrown when none matches.
     */
    private static <T extends Fragment> T page(Activity host, Class<T> type) {
        for (Fragment f : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Scans the licence on the picker's licence page and opens the licence details. */
    private ScanVehicleDetailActivity scanLicence(ChooseAutoTypeActivity picker) {
        // The reply is set before the licence tile is tapped and a photo is picked, because the
        // photo triggers the recognition call.
        server.answer("GetXXZSB", LICENCE);
        page(picker, ScanTypeFragment.class).getView().findViewById(R.id.ll_drive).performClick();
        idle();
        pickPhoto(picker);
        return Robolectric.buildActivity(ScanVehicleDetailActivity.class, started(ScanVehicleDetailActivity.class)).setup().get();
    }

    private static void tapRow(Activity screen, int row) {
        ListView list = screen.findViewById(R.id.listView);
        // The header count is added so row 0 is the first data row; the row index is passed as the
        // id.
        list.performItemClick(null, row + list.getHeaderViewsCount(), row);
        idle();
    }

    private <T extends Activity> T open(Class<T> type) {
        // Builds the screen from the intent recorded for that activity class.
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    @Test
    public void noCarDataForTheLicenceSoTheModelIsPickedStepByStep() {
        ChooseAutoTypeActivity picker = pickerFromTheBill();
        ScanVehicleDetailActivity licence = scanLicence(picker);
        // The plate shown has a hyphen, the form the bill's user carries, while the reply's plate
        // has none.
        untilShown(licence.getWindow().getDecorView(),
                "车牌号: 苏A-12345", "LSVAB2BR0EN000001", "李四", "品牌型号: 大众牌", "发动机号: E1");

        // ValidateVin succeeds and scan_car_info reports isClear 0, the case where no car data
        // exists for the VIN.
        server.answer("ValidateVin", "{\"status\":1}");
        server.answer("scan_car_info", "{\"status\":1,\"isClear\":0}");
        click(licence, R.id.tv_confirm);
        until(() -> server.last("scan_car_info") != null);
        // Both calls carry the VIN read from the licence.
        assertEquals("LSVAB2BR0EN000001", server.last("ValidateVin").get("vin"));
        assertEquals("LSVAB2BR0EN000001", server.last("scan_car_info").get("vin"));
        // The no-data screen's tv_left chooses picking by hand: it finishes the licence and picker
        // screens and queues a new picker.
        CarLeftNoDataActivity noData = open(CarLeftNoDataActivity.class);
        noData.findViewById(R.id.tv_left).performClick();
        idle();
        assertTrue(licence.isFinishing());
        assertTrue(picker.isFinishing());
        Intent brandsIntent = started(ChooseAutoTypeActivity.class);
        // The default is 1, so reading 0 proves the new picker was explicitly sent to the brand
        // page.
        assertEquals(0, brandsIntent.getIntExtra(ChooseAutoTypeActivity.INTENT_TYPE, 1));

        // 大众 is in both the hot list and the full list; its id B1 is what the series call must
        // carry.
        server.answer("search_autoModels_list_hot", "{\"status\":1,\"autoModelsList\":[{\"autoModelsOID\":\"B1\",\"name\":\"大众\",\"header\":\"D\"}]}");
        server.answer("search_autoModels_list", "{\"status\":1,\"autoModelsList\":[{\"autoModelsOID\":\"B2\",\"name\":\"奥迪\",\"header\":\"A\"},"
                + "{\"autoModelsOID\":\"B1\",\"name\":\"大众\",\"header\":\"D\"}]}");
        server.answer("autoModels_series_list", "{\"status\":1,\"seriesList\":[{\"carSeriesID\":\"S1\",\"name\":\"朗逸\"}]}");
        ChooseAutoTypeActivity brands = Robolectric.buildActivity(ChooseAutoTypeActivity.class, brandsIntent).setup().get();
        View brandPage = page(brands, AutoBrandFragment.class).getView();
        untilShown(brandPage, "奥迪", "大众");
        ListView brandList = brandPage.findViewById(R.id.listview);
        // Position is header count plus one with id 1; the assertion below confirms the tap
        // selected the brand with id B1.
        brandList.performItemClick(null, brandList.getHeaderViewsCount() + 1, 1);
        ListView series = brandPage.findViewById(R.id.lv_series);
        until(() -> series.getAdapter() != null);
        assertEquals("B1", server.last("autoModels_series_list").get("autoModelsOID"));
        // The click listener is on ll_root inside the row, so the row view is built from the
        // adapter and that child is clicked.
        series.getAdapter().getView(0, null, series).findViewById(R.id.ll_root).performClick();
        idle();

        server.answer("series_year_list", "{\"status\":1,\"yearList\":[{\"year\":\"2017\"},{\"year\":\"2018\"}]}");
        ChooseProductiveYearActivity years = open(ChooseProductiveYearActivity.class);
        // The year screen title joins brand and series with a hyphen.
        untilShown(years.getWindow().getDecorView(), "大众-朗逸", "2017", "2018");
        server.answer("series_displacement_list", "{\"status\":1,\"displacementList\":[{\"displacement\":\"1.6L\"}]}");
        // Row 1 is the second year, so the displacement call is checked to carry that year.
        tapRow(years, 1);

        ChooseEngineDisplacementActivity displacements = open(ChooseEngineDisplacementActivity.class);
        untilShown(displacements.getWindow().getDecorView(), "1.6L");
        assertEquals("2018", server.last("series_displacement_list").get("year"));
        server.answer("series_type_list", "{\"status\":1,\"carTypeList\":[{\"carTypeID\":\"T1\",\"name\":\"豪华型\",\"MJSID\":\"M1\"}]}");
        tapRow(displacements, 0);

        ChooseMobileTypeActivity types = open(ChooseMobileTypeActivity.class);
        untilShown(types.getWindow().getDecorView(), "豪华型");
        assertEquals("1.6L", server.last("series_type_list").get("displacement"));
        tapRow(types, 0);

        // Tapping a type closes the whole chain of pickers.
        assertTrue(types.isFinishing());
        assertTrue(displacements.isFinishing());
        assertTrue(years.isFinishing());
        assertTrue(brands.isFinishing());
        // The bill shows brand-series and then year, displacement and type joined by spaces, as
        // built from the three picks above.
        untilShown(bill.getWindow().getDecorView(), "大众-朗逸", "2018 1.6L 豪华型");
    }

    @Test
    public void carDataFoundForTheLicenceIsChosenWithItsVinAndOwner() {
        ChooseAutoTypeActivity picker = pickerFromTheBill();
        ScanVehicleDetailActivity licence = scanLicence(picker);
        server.answer("ValidateVin", "{\"status\":1}");
        // Two models come back for the VIN, differing only in carTypeID and type name.
        server.answer("scan_car_info", "{\"status\":1,\"isClear\":1,\"scanCarInfo\":["
                + "{\"autoModelsOID\":\"B1\",\"autoModelsName\":\"大众-朗逸\",\"carSeriesID\":\"S1\",\"carTypeID\":\"T1\",\"carTypeName\":\"2018 1.6L 舒适型\"},"
                + "{\"autoModelsOID\":\"B1\",\"autoModelsName\":\"大众-朗逸\",\"carSeriesID\":\"S1\",\"carTypeID\":\"T2\",\"carTypeName\":\"2018 1.6L 豪华型\"}]}");
        ((EditText) licence.findViewById(R.id.et_owner)).setText("王五");
        // The owner field is edited before confirming.
        click(licence, R.id.tv_confirm);
        CarLeftInfoActivity found = open(CarLeftInfoActivity.class);
        until(() -> texts(found.getWindow().getDecorView()).contains("2018 1.6L 豪华型"));
        // The found-data screen offers 选择当前数据 with the list.
        assertTrue(texts(found.getWindow().getDecorView()).contains("选择当前数据"));

        ListView cars = found.findViewById(R.id.listView);
        // Row 1 is the second model; its ll_auto_info is clicked to select it, then rtv_right
        // confirms.
        cars.getAdapter().getView(1, null, cars).findViewById(R.id.ll_auto_info).performClick();
        click(found, R.id.rtv_right);
        assertTrue(found.isFinishing());
        assertTrue(licence.isFinishing());
        assertTrue(picker.isFinishing());
        untilShown(bill.getWindow().getDecorView(), "大众-朗逸", "2018 1.6L 豪华型");
    }

    @Test
    public void licenceDetailsNeedAValidVinAndCarDataCanBeRescanned() {
        ChooseAutoTypeActivity picker = pickerFromTheBill();
        ScanVehicleDetailActivity licence = scanLicence(picker);

        ((EditText) licence.findViewById(R.id.et_vin)).setText(" ");
        // A VIN of a single space counts as empty: a toast asks for the VIN and no ValidateVin
        // call is sent.
        click(licence, R.id.tv_confirm);
        assertEquals("请输入车架号", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("ValidateVin"));

        server.answer("ValidateVin", "{\"status\":0,\"info\":\"VIN码校验失败\"}");
        ((EditText) licence.findViewById(R.id.et_vin)).setText("lsvab2br0en00000x");
        // The typed VIN is upper-cased before it is sent, lsvab2br0en00000x becoming
        // LSVAB2BR0EN00000X.
        click(licence, R.id.tv_confirm);
        // A failed check shows the server's info text as a toast and stops before scan_car_info is
        // called.
        until(() -> "VIN码校验失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("LSVAB2BR0EN00000X", server.last("ValidateVin").get("vin"));
        assertNull(server.last("scan_car_info"));

        // The list screen finds no car for the VIN: it offers a rescan, which closes the licence.
        server.answer("scan_car_info", "{\"status\":0,\"info\":\"查询车型失败\"}");
        // The list screen is built directly with a vehicle that holds only a VIN; its lookup fails
        // with status 0.
        M_Vehicle vehicle = new M_Vehicle();
        vehicle.setVin("LSVAB2BR0EN000001");
        CarLeftInfoActivity found = Robolectric.buildActivity(CarLeftInfoActivity.class, new Intent()
                .putExtra(CarLeftInfoActivity.INTENT_VEHICLE, vehicle)).setup().get();
        until(() -> "查询车型失败".equals(ShadowToast.getTextOfLatestToast()));
        // rtv_right then closes both this screen and the licence screen.
        click(found, R.id.rtv_right);
        assertTrue(found.isFinishing());
        assertTrue(licence.isFinishing());
    }

    @Test
    public void theVinRecognisedAloneIsLookedUpToo() {
        ChooseAutoTypeActivity picker = pickerFromTheBill();
        // The VIN-only recognition reply holds just the recognised text under word.
        server.answer("GetVIN", "{\"word\":\"LSVAB2BR0EN000001\"}");
        page(picker, ScanTypeFragment.class).getView().findViewById(R.id.ll_vin).performClick();
        idle();
        pickPhoto(picker);
        ScanVinDetailActivity vin = open(ScanVinDetailActivity.class);
        assertTrue(texts(vin.getWindow().getDecorView()).contains("LSVAB2BR0EN000001"));

        server.answer("ValidateVin", "{\"status\":1}");
        // isClear 1 with an empty model list still leads to the no-data screen.
        server.answer("scan_car_info", "{\"status\":1,\"isClear\":1,\"scanCarInfo\":[]}");
        click(vin, R.id.tv_confirm);
        Intent noData = started(CarLeftNoDataActivity.class);
        // The plate from the bill is carried on to the no-data screen.
        assertEquals("苏A-12345", noData.getStringExtra("INTENT_PLATE_NUMBER"));
        assertEquals("LSVAB2BR0EN000001", server.last("scan_car_info").get("vin"));

        // 扫描车型 on the no-data screen goes back to the scan page.
        CarLeftNoDataActivity choice = Robolectric.buildActivity(CarLeftNoDataActivity.class, noData).setup().get();
        // tv_right queues a picker with INTENT_TYPE 1; the lookup default of 0 proves the extra
        // was set.
        choice.findViewById(R.id.tv_right).performClick();
        assertTrue(vin.isFinishing());
        assertEquals(1, started(ChooseAutoTypeActivity.class).getIntExtra(ChooseAutoTypeActivity.INTENT_TYPE, 0));
    }

    @Test
    public void theModelCanBeCompletedWithTheBrandOrTheYearOnly() {
        ChooseAutoTypeActivity picker = pickerFromTheBill();
        // Replies for the brand page: no hot brands, one brand found by search, one series.
        server.answer("search_autoModels_list_hot", "{\"status\":1,\"autoModelsList\":[]}");
        server.answer("search_autoModels_list", "{\"status\":1,\"autoModelsList\":[{\"autoModelsOID\":\"B2\",\"name\":\"奥迪\",\"header\":\"A\"}]}");
        server.answer("autoModels_series_list", "{\"status\":1,\"seriesList\":[{\"carSeriesID\":\"S2\",\"name\":\"A4L\"}]}");
        ((ViewPager) picker.findViewById(R.id.vp)).setCurrentItem(0);
        // The brand page fragment is looked up after the pager is moved to its page.
        View brandPage = page(picker, AutoBrandFragment.class).getView();
        // The search field is the second child of the first child of searchView, so this lookup
        // depends on that layout.
        EditText search = (EditText) ((ViewGroup) ((ViewGroup) brandPage.findViewById(R.id.searchView)).getChildAt(0)).getChildAt(1);
        search.setText("奥");
        // Typing sends search_autoModels_list with the typed text as name.
        until(() -> received("search_autoModels_list", "name", "奥"));
        ListView brandList = brandPage.findViewById(R.id.listview);
        until(() -> brandList.getCount() > brandList.getHeaderViewsCount());
        // With no hot brands the first data row is the searched brand.
        brandList.performItemClick(null, brandList.getHeaderViewsCount(), 0);
        until(() -> ((ListView) brandPage.findViewById(R.id.lv_series)).getAdapter() != null);
        // rtv_complete after only a brand is chosen finishes the picker, and the bill shows the
        // brand alone.
        brandPage.findViewById(R.id.rtv_complete).performClick();
        idle();
        assertTrue(picker.isFinishing());
        assertTrue(texts(bill.getWindow().getDecorView()).contains("奥迪"));

        // From the year list: the model is brand-series without a type.
        server.answer("series_year_list", "{\"status\":1,\"yearList\":[{\"year\":\"2019\"}]}");
        // The year screen is built directly with series and brand extras; rtv_complete without a
        // year finishes it with brand-series only.
        ChooseProductiveYearActivity years = Robolectric.buildActivity(ChooseProductiveYearActivity.class, new Intent()
                .putExtra("INTENT_CAR_SERIES_ID", "S2").putExtra("INTENT_CAR_SERIES_NAME", "A4L")
                .putExtra("INTENT_AUTO_MODELS_OID", "B2").putExtra("INTENT_AUTO_MODELS_NAME", "奥迪")).setup().get();
        click(years, R.id.rtv_complete);
        assertTrue(years.isFinishing());
        assertTrue(texts(bill.getWindow().getDecorView()).contains("奥迪-A4L"));
    }

    @Test
    public void brandsAreListedUnderTheFirstLetterOfTheirPinyin() {
        // Replies are set before the picker is built, since the brand page loads its lists when it
        // is created; the reply gives no letters.
        server.answer("search_autoModels_list_hot", "{\"status\":1,\"autoModelsList\":[]}");
        server.answer("search_autoModels_list", "{\"status\":1,\"autoModelsList\":[{\"autoModelsOID\":\"B3\",\"name\":\"哈弗\"},"
                + "{\"autoModelsOID\":\"B4\",\"name\":\"荣威\"},{\"autoModelsOID\":\"B5\",\"name\":\"路虎\"},"
                + "{\"autoModelsOID\":\"B6\",\"name\":\"巴博斯\"}]}");
        ChooseAutoTypeActivity picker = pickerFromTheBill();
        ((ViewPager) picker.findViewById(R.id.vp)).setCurrentItem(0);
        ListView brandList = page(picker, AutoBrandFragment.class).getView().findViewById(R.id.listview);
        untilShown(brandList, "哈弗", "荣威", "路虎", "巴博斯");
        // Letters come from each brand's pinyin initial and sections are sorted: the reply order
        // 哈弗, 荣威, 路虎, 巴博斯 becomes B, H, L, R, each letter row followed by its brands.
        assertEquals(Arrays.asList("B", "巴博斯", "H", "哈弗", "L", "路虎", "R", "荣威"), texts(brandList));
    }

    @Test
    public void theSuggestedModelIsReplacedByTheOneReadFromALicencePhoto() {
        signIn("接待", "维修");
        M_Car suggested = new M_Car();
        suggested.setAutoModelsName("奥迪-A4L");
        suggested.setCarTypeName("2019 2.0T");
        // The suggested car is passed in as INTENT_CAR and shown under 推荐车型及参数.
        AutoTypeActivity screen = Robolectric.buildActivity(AutoTypeActivity.class,
                new Intent().putExtra(AutoTypeActivity.INTENT_CAR, suggested)).setup().get();
        untilShown(screen.getWindow().getDecorView(), "推荐车型及参数", "奥迪-A4L", "2019 2.0T");

        server.answer("GetXXZSB", LICENCE);
        // Here scan_car_info answers with a single carInfo object instead of a scanCarInfo list.
        server.answer("scan_car_info", "{\"status\":1,\"carInfo\":{\"autoModelsOID\":\"B1\",\"autoModelsName\":\"大众-朗逸\","
                + "\"carTypeName\":\"2018 1.6L 豪华型\"}}");
        // Rescanning sends the licence's VIN to scan_car_info, and the reply replaces the
        // suggested model on screen.
        click(screen, R.id.tv_rescan);
        pickPhoto(screen);
        untilShown(screen.getWindow().getDecorView(), "大众-朗逸", "2018 1.6L 豪华型");
        assertEquals("LSVAB2BR0EN000001", server.last("scan_car_info").get("vin"));

        // Tapping the type row finishes with RESULT_OK and the shown car under the extra car.
        click(screen, R.id.ll_typeName);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("大众-朗逸", ((M_Car) shadowOf(screen).getResultIntent().getSerializableExtra("car")).getAutoModelsName());
    }
}
