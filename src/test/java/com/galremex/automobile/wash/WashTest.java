/*
 * Drives the car-wash module against fixed endpoint answers: receiving returning and first-visit
 * cars, completing drying, dispatching again, choosing a pay source, settling, ignoring a car, the
 * management calendar and search, and refusals for another store's cars. openWash signs in, opens
 * the module and keeps WashMainActivity in main. list picks one of the pager's three pages. Each
 * step answers its endpoints before the tap that needs them. It then polls with until, because
 * results appear only after the answer has been handled.
 */
package com.galremex.automobile.wash;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.view.View;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.ChoosePayTypeActivity;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.WorkCalendarActivity;
import com.galremex.automobile.activity.wash.CommitBalanceWashActivity;
import com.galremex.automobile.activity.wash.WashCompleteSearchActivity;
import com.galremex.automobile.activity.wash.WashManageActivity;
import com.galremex.automobile.activity.wash.PaySourceActivity;
import com.galremex.automobile.activity.wash.WashDetailActivity;
import com.galremex.automobile.activity.wash.WashDetailBillingActivity;
import com.galremex.automobile.activity.wash.WashDetailFistActivity;
import com.galremex.automobile.activity.wash.WashDetailNotFistActivity;
import com.galremex.automobile.activity.wash.WashDispatchActivity;
import com.galremex.automobile.activity.wash.WashMainActivity;
import com.galremex.automobile.appoint.ModuleTestBase;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.fragment.wash.MyWashInnerFragment;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.fragment.wash.WashFragment;
import com.galremex.automobile.util.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WashTest extends ModuleTestBase {

    /**
     * A returning car (isFirst 0) whose last mileage is 1000. The billing screen therefore shows
     * 1000km, and a later reading of 1200 passes the mileage check.
     */
    private static final String RETURNING = "{\"status\":1,\"userInfo\":{\"userID\":\"C1\",\"userName\":\"李四\","
            + "\"telephone\":\"13900000001\",\"plateNumber\":\"京A-12345\",\"carID\":\"CAR1\",\"isFirst\":0,"
            + "\"inTime\":\"2024-05-01 09:30:00\",\"autoModelsOID\":\"AM1\",\"autoModelsName\":\"大众 朗逸\","
            + "\"lastDriveMileage\":1000}}";

    /**
     * Set by openWash and read again after a detail screen closes, to reach the same WashFragment
     * and its pager.
     */
    private WashMainActivity main;

    /** Home → 洗车: the wash module opens on its reception list of today. */
    private WashFragment openWash(String admissions) {
        server.answer("wash_admission_list", admissions);
        HomeActivity home = signInWith("洗车");
        openModule(home, "洗车");
        main = follow(WashMainActivity.class);
        // Waits for the reception request, then lets pending work run, so the fragment and its
        // child pages exist before they are looked up.
        until(() -> server.last("wash_admission_list") != null);
        idle();
        return fragment(main, WashFragment.class);
    }

    /**
     * The pages are reception at 0, washing at 1 and finished at 2. Each holds its own
     * smoothListView, which callers cast to ListView.
     */
    private static View list(WashFragment wash, int position) {
        return page(wash.getChildFragmentManager().getFragments(), MyWashInnerFragment.class, position)
                .getView().findViewById(R.id.smoothListView);
    }

    @Test
    public void receivingAReturningCarDispatchesItToDryingAndShowsTheWashingList() {
        WashFragment wash = openWash("{\"status\":1,\"maxpage\":1,\"userList\":[{\"admissionID\":\"A1\","
                + "\"plateNumber\":\"京A-12345\",\"userName\":\"李四\",\"inTime\":\"09:30\"}]}");
        assertEquals("O1", server.last("wash_admission_list").get("organizeOID"));
        // The reception list is requested for store O1 and for today's date in DateUtil's format.
        assertEquals(DateUtil.now_yyyy_MM_dd(), server.last("wash_admission_list").get("day"));
        View reception = list(wash, 0);
        // An adapter count above 2 is used as the sign that rows have loaded. The first car's view
        // is at adapter position 1, while tapRow addresses that same car as 0.
        until(() -> ((ListView) reception).getAdapter().getCount() > 2);
        assertEquals("京A-12345", text(((ListView) reception).getAdapter().getView(1, null, null), R.id.tv_plate_no));

        server.answer("wash_admission_info", RETURNING);
        server.answer("get_car_identity", "{\"status\":1,\"autoIdentityList\":[{\"AutoIdentityDOID\":\"D1\",\"AgreementName\":\"普通客户\"}]}");
        tapRow(reception, 0);
        WashDetailBillingActivity billing = follow(WashDetailBillingActivity.class);
        assertEquals("A1", server.last("wash_admission_info").get("admissionID"));
        // The identity arrives from get_car_identity after the info answer. It is awaited before
        // reading the fields filled from userInfo.
        until(() -> "普通客户".equals(text(billing, R.id.tv_auto_identity)));
        assertEquals("李四", text(billing, R.id.tv_userName));
        assertEquals("13900000001", text(billing, R.id.et_telephone));
        assertEquals("1000km", text(billing, R.id.tv_lastMileage));

        server.answer("user_car_kind", "{\"status\":1,\"carKindList\":[{\"carKindID\":\"K1\",\"carKindName\":\"轿车\"}]}");
        server.answer("get_wash_money", "{\"status\":1,\"money\":50}");
        server.answer("pay_source_list_new", "{\"status\":1,\"paySourceList\":[]}");
        server.answer("wash_card_list", "{\"status\":1,\"cardList\":[]}");
        click(billing, R.id.tv_carType);
        // pickerShown is polled because the kinds must arrive from user_car_kind before the picker
        // opens.
        until(ModuleTestBase::pickerShown);
        pick(0);
        until(() -> server.last("wash_card_list") != null);
        assertEquals("K1", server.last("get_wash_money").get("carKindID"));
        assertEquals("D1", server.last("get_wash_money").get("AutoIdentityDOID"));
        // Picking kind K1 asks get_wash_money for K1 with identity D1. The price 50 fills both
        // figures, because no pay source or card lowers the amount due.
        assertEquals("￥50.00（应收￥50）", text(billing, R.id.tv_money));

        server.answer("dry_car_group", "{\"status\":1,\"carGroupList\":[{\"carGroupID\":\"G1\",\"carGroupName\":\"一组\"}]}");
        click(billing, R.id.tv_wash_group);
        until(ModuleTestBase::pickerShown);
        pick(0);
        assertEquals("一组", text(billing, R.id.tv_wash_group));
        type(billing, R.id.et_nowMileage, "1200");

        server.answer("wash_admission_old_receive", "{\"status\":1}");
        server.answer("wash_dry_list", "{\"status\":1,\"washList\":[]}");
        server.answer("wash_complete_list", "{\"status\":1,\"washList\":[]}");
        click(billing, R.id.tv_dispatching);
        until(billing::isFinishing);
        assertTrue(ShadowToast.showedToast("干车派工完成"));
        // Takes the field values of the last receive call, to check everything the billing screen
        // collected.
        java.util.Map<String, String> sent = server.last("wash_admission_old_receive").fields;
        assertEquals("A1", sent.get("admissionID"));
        assertEquals("京A-12345", sent.get("plateNumber"));
        assertEquals("1200", sent.get("nowMileage"));
        assertEquals("K1", sent.get("carKindID"));
        assertEquals("G1", sent.get("carGroupID"));
        // The money is sent as a decimal, so the answer 50 arrives as 50.0.
        assertEquals("50.0", sent.get("money"));
        assertEquals("D1", sent.get("AutoIdentityDOID"));

        // The list switches to the washing page, which loads.
        until(() -> server.last("wash_dry_list") != null);
        // After dispatch, the module pager moves to the washing page, which then requests
        // wash_dry_list.
        assertEquals(1, ((ViewPager) wash.getView().findViewById(R.id.vp)).getCurrentItem());
    }

    /**
     * Drying wash W1 in state 0 with editPower 1, a current mileage of 1200 and a last mileage of
     * 1000. It names a group but no location.
     */
    private static final String DRYING = "{\"status\":1,\"washInfo\":{\"washID\":\"W1\",\"userName\":\"李四\","
            + "\"telephone\":\"13900000001\",\"plateNumber\":\"京A-12345\",\"inTime\":\"2024-05-01 09:30:00\",\"nowMileage\":\"1200\","
            + "\"lastDriveMileage\":1000,\"carGroupName\":\"一组\",\"state\":0,\"money\":50,\"editPower\":1,\"carID\":\"CAR1\","
            + "\"AgreementName\":\"普通客户\"}}";

    /** The washing tab's first car, opened. */
    private WashDetailActivity openDrying() {
        WashFragment wash = openWash("{\"status\":1,\"userList\":[]}");
        server.answer("wash_dry_list", "{\"status\":1,\"maxpage\":1,\"washList\":[{\"washID\":\"W1\",\"plateNumber\":\"京A-12345\","
                + "\"customName\":\"张三\",\"dryGroupName\":\"一组\",\"inTime\":\"09:30\"}]}");
        ((ViewPager) wash.getView().findViewById(R.id.vp)).setCurrentItem(1);
        until(() -> server.last("wash_dry_list") != null);
        assertEquals("U1", server.last("wash_dry_list").get("serviceUserID"));
        View washing = list(wash, 1);
        until(() -> ((ListView) washing).getAdapter().getCount() > 2);
        // A washing row shows the drying group name in tv_wash_person.
        assertEquals("一组", text(((ListView) washing).getAdapter().getView(1, null, null), R.id.tv_wash_person));

        server.answer("wash_user_info", DRYING);
        // Value T turns the mileage rule on for this detail. answerFinishedWash answers F instead.
        server.answer("wash_mile_control", "{\"status\":1,\"value\":\"T\"}");
        tapRow(washing, 0);
        Intent toDetail = started(WashDetailActivity.class);
        // A washing row opens the detail as DRY. The Intent is captured and then opened
        // explicitly, so its extras can be checked first.
        assertEquals(WashDetailActivity.TypeEnum.DRY, toDetail.getSerializableExtra(WashDetailActivity.INTENT_TYPE));
        WashDetailActivity detail = open(WashDetailActivity.class, toDetail);
        until(() -> "李四".equals(text(detail, R.id.tv_userName)));
        assertEquals("1200", text(detail, R.id.et_nowMileage));
        // The server puts the mileage rule in force (T): once its answer is in, finishing with a
        // mileage below the last one is refused.
        type(detail, R.id.et_nowMileage, "900");
        // The click is repeated inside until, because the refusal appears only once the
        // mileage-control answer is in. 900 is below the last 1000.
        until(() -> {
            click(detail, R.id.rtv_complete);
            return "当前里程不能小于上次里程".equals(ShadowToast.getTextOfLatestToast());
        });
        // Leaves a valid mileage of 1200, so each caller starts from a form that would pass.
        type(detail, R.id.et_nowMileage, "1200");
        return detail;
    }

    @Test
    public void dryingIsCompletedWithAMileageNotBelowTheLastOne() {
        WashDetailActivity detail = openDrying();
        assertEquals("W1", server.last("wash_user_info").get("washID"));
        assertEquals("一组", text(detail, R.id.tv_carGroupName));
        // With no location in the answer, the field shows the 无 placeholder.
        assertEquals("无", text(detail, R.id.tv_carLocationName));
        assertEquals("1000km", text(detail, R.id.tv_lastMileage));

        server.answer("dry_car_complete", "{\"status\":1}");
        server.answer("wash_complete_list", "{\"status\":1,\"washList\":[]}");
        // 1300 is not below 1000, so completing goes to the confirmation dialog and then sends
        // washID with the typed mileage.
        type(detail, R.id.et_nowMileage, "1300");
        click(detail, R.id.rtv_complete);
        tapInDialog(R.id.tv_yes);
        until(detail::isFinishing);
        assertEquals("W1", server.last("dry_car_complete").get("washID"));
        assertEquals("1300", server.last("dry_car_complete").get("nowMileage"));
        // The module page moves to the finished tab.
        WashFragment wash = fragment(main, WashFragment.class);
        // After completion, the module pager switches to the finished page at index 2.
        until(() -> ((ViewPager) wash.getView().findViewById(R.id.vp)).getCurrentItem() == 2);
    }

    @Test
    public void dispatchingAgainNeedsAGroupUnlessNoDryingIsNeeded() {
        WashDetailActivity detail = openDrying();
        click(detail, R.id.rtv_dispatch);
        Intent toDispatch = started(WashDispatchActivity.class);
        WashDispatchActivity dispatch = open(WashDispatchActivity.class, toDispatch);
        assertEquals("一组", text(dispatch, R.id.tv_wash_group));
        // The dispatch screen is prefilled from the detail: the group name, mileage 1200 and last
        // mileage 1000km.
        assertEquals("1200", text(dispatch, R.id.et_now_mileage));
        assertEquals("1000km", text(dispatch, R.id.tv_last_mileage));

        click(dispatch, R.id.tv_confirm);
        // The group name shown is only carried over. Confirming still asks for a drying group
        // until one is picked from the list.
        assertEquals("请选择干车小组", ShadowToast.getTextOfLatestToast());
        server.answer("dry_car_group", "{\"status\":1,\"carGroupList\":[{\"carGroupID\":\"G2\",\"carGroupName\":\"二组\"}]}");
        click(dispatch, R.id.tv_wash_group);
        until(ModuleTestBase::pickerShown);
        pick(0);
        type(dispatch, R.id.et_now_mileage, "800");
        click(dispatch, R.id.tv_confirm);
        // With G2 picked, 800 is below 1000 and is refused locally, so no wash_dispatch_again
        // request exists yet.
        assertEquals("当前里程不能小于上次里程", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("wash_dispatch_again"));

        // A refusal from the server keeps the screen open.
        server.answer("wash_dispatch_again", "{\"status\":0,\"info\":\"该车已完成\"}");
        type(dispatch, R.id.et_now_mileage, "1250");
        click(dispatch, R.id.tv_confirm);
        until(() -> "该车已完成".equals(ShadowToast.getTextOfLatestToast()));
        // The server's info text is shown and the screen stays open, so the same form can be sent
        // again.
        assertFalse(dispatch.isFinishing());

        server.answer("wash_dispatch_again", "{\"status\":1}");
        ((CheckBox) dispatch.findViewById(R.id.cb_no_dry)).setChecked(true);
        click(dispatch, R.id.tv_confirm);
        until(dispatch::isFinishing);
        assertEquals("W1", server.last("wash_dispatch_again").get("washID"));
        assertEquals("", server.last("wash_dispatch_again").get("carGroupID"));
        assertEquals("1250", server.last("wash_dispatch_again").get("nowMileage"));

        // No drying needed: the same wash opens as finished and the detail closes.
        server.answer("wash_complete_list", "{\"status\":1,\"washList\":[]}");
        // Handing the dispatch result back to the detail makes it open the same wash as COMPLETE
        // and finish itself.
        shadowOf(detail).receiveResult(toDispatch, Activity.RESULT_OK, shadowOf(dispatch).getResultIntent());
        Intent finished = started(WashDetailActivity.class);
        assertEquals(WashDetailActivity.TypeEnum.COMPLETE, finished.getSerializableExtra(WashDetailActivity.INTENT_TYPE));
        assertEquals("W1", finished.getStringExtra(WashDetailActivity.INTENT_WASH_ID));
        assertTrue(detail.isFinishing());
    }

    /** The finished tab with one wash W2 waiting for settlement. */
    private View finishedWashes(WashFragment wash) {
        // The finished page lists W2 in state 1. Waiting for a count above 2 makes sure its row
        // exists before callers tap it.
        server.answer("wash_complete_list", "{\"status\":1,\"maxpage\":1,\"washList\":[{\"washID\":\"W2\",\"plateNumber\":\"京A-12345\","
                + "\"inTime\":\"09:30\",\"state\":1}]}");
        ((ViewPager) wash.getView().findViewById(R.id.vp)).setCurrentItem(2);
        View finished = list(wash, 2);
        until(() -> ((ListView) finished).getAdapter().getCount() > 2);
        return finished;
    }

    /** Answers for opening the finished wash W2 (80 yuan) with these pay sources and cards. */
    private void answerFinishedWash(String sources, String cards) {
        // Mileage control F turns the mileage rule off, and accountPower 0 leaves the user without
        // permission to settle on account.
        server.answer("wash_user_info", "{\"status\":1,\"washInfo\":{\"washID\":\"W2\",\"userID\":\"C1\",\"userName\":\"李四\","
                + "\"nowMileage\":\"1300\",\"state\":1,\"money\":80,\"editPower\":1,\"carID\":\"CAR1\","
                + "\"AgreementName\":\"普通客户\",\"AutoIdentityDOID\":\"D1\"}}");
        server.answer("wash_mile_control", "{\"status\":1,\"value\":\"F\"}");
        server.answer("serviceUser_account_power", "{\"status\":1,\"accountPower\":\"0\"}");
        server.answer("get_car_identity", "{\"status\":1,\"autoIdentityList\":[{\"AutoIdentityDOID\":\"D1\",\"AgreementName\":\"普通客户\"}]}");
        server.answer("pay_source_list", sources);
        server.answer("wash_card_list", cards);
    }

    /**
     * Two bills: BL1 worth 30, and BL2 with money -1, which the tests show covering the whole
     * wash.
     */
    private static final String SOURCES = "{\"status\":1,\"paySourceList\":[{\"billID\":\"BL1\",\"billCode\":\"WX001\",\"money\":30,"
            + "\"billState\":0},{\"billID\":\"BL2\",\"billCode\":\"WX002\",\"money\":-1,\"billState\":3}]}";

    @Test
    public void aFinishedWashTakesAPaySourceAndIsSettledThroughThePaymentChoice() {
        WashFragment wash = openWash("{\"status\":1,\"userList\":[]}");
        View finished = finishedWashes(wash);
        // A state 1 wash is labelled as awaiting settlement.
        assertEquals("待结算", text(((ListView) finished).getAdapter().getView(1, null, null), R.id.tv_state));

        answerFinishedWash(SOURCES, "{\"status\":1,\"cardList\":[]}");
        tapRow(finished, 0);
        Intent toDetail = started(WashDetailActivity.class);
        assertEquals(WashDetailActivity.TypeEnum.COMPLETE, toDetail.getSerializableExtra(WashDetailActivity.INTENT_TYPE));
        WashDetailActivity detail = open(WashDetailActivity.class, toDetail);
        // The card text is awaited because the empty card list is the last answer this screen
        // shows.
        until(() -> "无可用卡券".equals(text(detail, R.id.tv_wash_card)));
        assertEquals("提交结算", text(detail, R.id.tv_right));
        assertEquals("1300km", text(detail, R.id.tv_nowMileage));
        assertEquals("WX001", text(detail, R.id.tv_wash_order_source));
        // The price is 80 and BL1 is preselected, so 80 minus 30 leaves 50 due.
        assertEquals("￥80.00（应收￥50）", text(detail, R.id.tv_money));

        // With money still due and no account power, the customer is sent to the cashier (once
        // the powers have arrived; before that the tap is ignored).
        until(() -> {
            click(detail, R.id.ll_right);
            return "您未拥有结算挂账权限，请带客户至收银结算".equals(ShadowToast.getTextOfLatestToast());
        });

        // An unlimited pay source covers the whole wash.
        click(detail, R.id.rl_wash_order_source);
        Intent toSource = started(PaySourceActivity.class);
        assertEquals("W2", toSource.getStringExtra(PaySourceActivity.INTENT_WASH_ID));
        PaySourceActivity source = open(PaySourceActivity.class, toSource);
        ListView bills = source.findViewById(R.id.lv);
        until(() -> bills.getAdapter().getCount() == 2);
        // The first bill is checked on arrival, which matches WX001 on the detail.
        assertTrue(((CheckBox) bills.getAdapter().getView(0, null, bills).findViewById(R.id.cb)).isChecked());
        bills.getAdapter().getView(1, null, bills).findViewById(R.id.cb).performClick();
        source.onBackPressed();
        // Pressing back returns the choice with RESULT_OK. The test then delivers that result to
        // the detail itself.
        assertEquals(Activity.RESULT_OK, shadowOf(source).getResultCode());
        shadowOf(detail).receiveResult(toSource, Activity.RESULT_OK, shadowOf(source).getResultIntent());
        assertEquals("WX002", text(detail, R.id.tv_wash_order_source));
        // BL2's money of -1 covers the whole 80, so nothing is due.
        assertEquals("￥80.00（应收￥0）", text(detail, R.id.tv_money));

        // With nothing due, submitting goes through after the dialog. It opens settlement with
        // state 1 and closes the detail.
        click(detail, R.id.ll_right);
        tapInDialog(R.id.tv_yes);
        Intent toSettle = started(CommitBalanceWashActivity.class);
        assertEquals("W2", toSettle.getStringExtra(CommitBalanceWashActivity.INTENT_WASHID));
        assertEquals(1, toSettle.getIntExtra(CommitBalanceWashActivity.INTENT_STATE, -1));
        assertTrue(detail.isFinishing());

        server.answer("wash_pay_apply", "{\"status\":1,\"washInfo\":{\"washID\":\"W2\",\"companyName\":\"总店\",\"payMoney\":80,"
                + "\"carID\":\"CAR1\",\"AgreementName\":\"普通客户\",\"AutoIdentityDOID\":\"D1\",\"remark\":\"打蜡\","
                + "\"settlementUserList\":[{\"settlementUserID\":\"S1\",\"settlementUserName\":\"收银员\"}]}}");
        server.answer("wash_count_money", "{\"status\":1,\"money\":50,\"discountMoney\":30}");
        server.answer("customer_card_list", "{\"status\":1,\"cardList\":[]}");
        server.answer("serviceUser_account_power", "{\"status\":1,\"accountPower\":\"1\",\"afterPayPower\":\"1\",\"afterPayMoney\":100}");
        CommitBalanceWashActivity settle = open(CommitBalanceWashActivity.class, toSettle);
        // Waits until wash_count_money has been called twice and the customer cards have been
        // requested, then idles so every label is set.
        until(() -> calls("wash_count_money") == 2 && server.last("customer_card_list") != null);
        idle();
        assertEquals("W2", server.last("wash_pay_apply").get("washID"));
        // Settlement is opened with only the wash id and state, and its money call sends BL1 as
        // billID.
        assertEquals("BL1", server.last("wash_count_money").get("billID"));
        assertEquals("总店", text(settle, R.id.tv_company_name));
        // The payable 50 shown comes from wash_count_money, not from the payMoney 80 in
        // wash_pay_apply.
        assertEquals("50", text(settle, R.id.tv_pay_money));
        assertEquals("打蜡", text(settle, R.id.tv_remark));

        click(settle, R.id.rtv_confirm);
        Intent toPay = started(ChoosePayTypeActivity.class);
        ActivityController<ChoosePayTypeActivity> payController = Robolectric.buildActivity(ChoosePayTypeActivity.class, toPay);
        // The pay screen is built by hand with a calling activity set, as if the settlement screen
        // had started it for a result.
        shadowOf(payController.get()).setCallingActivity(new ComponentName(settle, CommitBalanceWashActivity.class));
        ChoosePayTypeActivity pay = payController.setup().get();
        assertEquals("¥50", text(pay, R.id.tv_money));
        server.answer("wash_count_sure", "{\"status\":1}");
        click(pay, R.id.rtv_confirm);
        until(pay::isFinishing);
        assertEquals("W2", server.last("wash_count_sure").get("washID"));
        assertEquals("BL1", server.last("wash_count_sure").get("billID"));
        assertEquals("S1", server.last("wash_count_sure").get("settlementUserID"));
        // Confirming payment sends the wash, the bill and the first settlement user S1, then opens
        // an H5 page whose URL ends with the wash id.
        assertTrue(started(H5Activity.class).getStringExtra("INTENT_URL").endsWith("?washID=W2"));
        shadowOf(settle).receiveResult(toPay, Activity.RESULT_OK, null);
        // A RESULT_OK from the pay screen closes the settlement screen.
        assertTrue(settle.isFinishing());
    }

    @Test
    public void aPaySourceWorthMoreThanTheWashLeavesNothingDueAndAppliesNoCard() {
        WashFragment wash = openWash("{\"status\":1,\"userList\":[]}");
        View finished = finishedWashes(wash);

        // BL1 is raised to 100, which is more than the price of 80, and one card is offered.
        answerFinishedWash(SOURCES.replace("\"money\":30", "\"money\":100"),
                "{\"status\":1,\"cardList\":[{\"cardID\":\"CD1\",\"cardName\":\"洗车券\",\"money\":20}]}");
        tapRow(finished, 0);
        WashDetailActivity detail = open(WashDetailActivity.class, started(WashDetailActivity.class));
        until(() -> "1张可用".equals(text(detail, R.id.tv_wash_card)));
        idle();
        assertEquals("WX001", text(detail, R.id.tv_wash_order_source));
        // The amount due shows 0 rather than minus 20, so a pay source worth more than the price
        // leaves nothing owed.
        assertEquals("￥80.00（应收￥0）", text(detail, R.id.tv_money));
        // A card is available, yet wash_card_check is never called, because nothing is left for a
        // card to reduce.
        assertNull(server.last("wash_card_check"));
    }

    /**
     * A single unnamed admission A2, shared by the first-visit, ignore and other-store tests.
     */
    private static final String ONE_ADMISSION = "{\"status\":1,\"maxpage\":1,\"userList\":[{\"admissionID\":\"A2\","
            + "\"plateNumber\":\"京B-54321\",\"inTime\":\"10:00\"}]}";

    @Test
    public void receivingAFirstVisitCarAsksForModelKindAndGroupAndShowsARefusal() {
        WashFragment wash = openWash(ONE_ADMISSION);
        View reception = list(wash, 0);
        until(() -> ((ListView) reception).getAdapter().getCount() > 2);
        server.answer("wash_admission_info", "{\"status\":1,\"userInfo\":{\"plateNumber\":\"京B-54321\",\"isFirst\":1,"
                + "\"inTime\":\"2024-05-01 10:00:00\"}}");
        tapRow(reception, 0);
        Intent toBilling = started(WashDetailBillingActivity.class);
        // isFirst 1 in the info answer makes the tapped row start billing with INTENT_IS_FIRST set
        // to true.
        assertTrue(toBilling.getBooleanExtra(WashDetailBillingActivity.INTENT_IS_FIRST, false));
        WashDetailBillingActivity billing = open(WashDetailBillingActivity.class, toBilling);
        // With no user name, the plate fills the name field. The identity falls back to its
        // default, and the in-time shows only its time part.
        assertEquals("京B-54321", text(billing, R.id.et_userName));
        assertEquals("普通客户", text(billing, R.id.tv_auto_identity));
        assertEquals("10:00:00", text(billing, R.id.tv_inTime));

        // The checks run in a fixed order: model, then kind, then group, each refused with its own
        // toast. chooseCarModel supplies model AM9.
        click(billing, R.id.tv_dispatching);
        assertEquals("请选择车辆款型", ShadowToast.getTextOfLatestToast());
        chooseCarModel(billing);
        click(billing, R.id.tv_dispatching);
        assertEquals("请选择车辆类别", ShadowToast.getTextOfLatestToast());
        server.answer("user_car_kind", "{\"status\":1,\"carKindList\":[{\"carKindID\":\"K2\",\"carKindName\":\"SUV\"}]}");
        server.answer("get_wash_money", "{\"status\":1,\"money\":45}");
        click(billing, R.id.tv_carType);
        until(ModuleTestBase::pickerShown);
        pick(0);
        until(() -> "￥45.00".equals(text(billing, R.id.tv_money)));
        // A first-visit car has no carID, so the price request sends carID empty.
        assertEquals("", server.last("get_wash_money").get("carID"));
        click(billing, R.id.tv_dispatching);
        assertEquals("请选择干车小组", ShadowToast.getTextOfLatestToast());
        server.answer("dry_car_group", "{\"status\":1,\"carGroupList\":[{\"carGroupID\":\"G1\",\"carGroupName\":\"一组\"}]}");
        click(billing, R.id.tv_wash_group);
        until(ModuleTestBase::pickerShown);
        pick(0);
        // No receive request is sent until model, kind and group have all been chosen.
        assertNull(server.last("wash_admission_first_receive"));

        server.answer("wash_admission_first_receive", "{\"status\":0,\"info\":\"该车已在洗车中\"}");
        click(billing, R.id.tv_dispatching);
        until(() -> "该车已在洗车中".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal shows the server's info text and keeps billing open for another try.
        assertFalse(billing.isFinishing());

        server.answer("wash_admission_first_receive", "{\"status\":1}");
        server.answer("wash_dry_list", "{\"status\":1,\"washList\":[]}");
        server.answer("wash_complete_list", "{\"status\":1,\"washList\":[]}");
        click(billing, R.id.tv_dispatching);
        until(billing::isFinishing);
        java.util.Map<String, String> sent = server.last("wash_admission_first_receive").fields;
        assertEquals("A2", sent.get("admissionID"));
        // The userName sent is the plate number that filled the name field.
        assertEquals("京B-54321", sent.get("userName"));
        assertEquals("京B-54321", sent.get("plateNumber"));
        assertEquals("K2", sent.get("carKindID"));
        assertEquals("45.0", sent.get("money"));
        assertEquals("G1", sent.get("carGroupID"));
        assertEquals("AM9", sent.get("autoModelsOID"));
    }

    @Test
    public void anIgnoredCarLeavesTheReceptionListEmpty() {
        WashFragment wash = openWash(ONE_ADMISSION);
        View reception = list(wash, 0);
        until(() -> ((ListView) reception).getAdapter().getCount() > 2);
        server.answer("wash_admission_info", "{\"status\":1,\"userInfo\":{\"plateNumber\":\"京B-54321\",\"isFirst\":1,"
                + "\"inTime\":\"10:00\"}}");
        tapRow(reception, 0);
        WashDetailBillingActivity billing = follow(WashDetailBillingActivity.class);
        // A first-visit car opened from the list offers 忽略 (ignore) on tv_ignore.
        assertEquals("忽略", text(billing, R.id.tv_ignore));

        server.answer("ignoreReason_list", "{\"status\":1,\"ignoreReasonList\":[{\"ignoreReasonID\":\"I1\",\"ignoreReasonName\":\"客户离开\"}]}");
        server.answer("admission_user_ignore", "{\"status\":1}");
        server.answer("wash_admission_list", "{\"status\":1,\"userList\":[]}");
        click(billing, R.id.tv_ignore);
        until(ModuleTestBase::pickerShown);
        // Picking a reason sends its name as ignoreInfo, closes billing, and reloads reception
        // with a second wash_admission_list call.
        pick(0);
        until(billing::isFinishing);
        assertEquals("A2", server.last("admission_user_ignore").get("admissionID"));
        assertEquals("客户离开", server.last("admission_user_ignore").get("ignoreInfo"));
        until(() -> calls("wash_admission_list") == 2);
        // The emptied reception list is hidden, and the page's no-data view is shown in its place.
        until(() -> reception.getVisibility() == View.GONE);
        View page = page(wash.getChildFragmentManager().getFragments(), MyWashInnerFragment.class, 0).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_no_data).getVisibility());
    }

    /** Nothing in the app starts WashManageActivity; it is opened as its code expects, with no extras. */
    @Test
    public void washManagementFollowsTheCalendarDayAndSearchesThatDaysFinishedWashes() {
        signInWith("洗车");
        server.answer("wash_admission_list", "{\"status\":1,\"userList\":[]}");
        WashManageActivity manage = open(WashManageActivity.class, new Intent());
        until(() -> server.last("wash_admission_list") != null);
        // The title starts as today's date. Tapping it opens the work calendar on that same date.
        assertEquals(DateUtil.now_yyyy_MM_dd(), text(manage, R.id.lh_tv_title));
        click(manage, R.id.lh_tv_title);
        assertEquals(DateUtil.now_yyyy_MM_dd(), started(WorkCalendarActivity.class).getStringExtra(WorkCalendarActivity.INTENT_DATE));

        // A day picked on the work calendar becomes the title and the lists' day.
        manage.sendBroadcast(new Intent(Constants.BROADCAST_WASH_CALENDAR_LOOK_DETAIL).putExtra("date", "2024-05-03"));
        // The calendar broadcast's date becomes the title and the day sent with the reloaded
        // lists.
        until(() -> calls("wash_admission_list") == 2);
        assertEquals("2024-05-03", text(manage, R.id.lh_tv_title));
        assertEquals("2024-05-03", server.last("wash_admission_list").get("day"));

        server.answer("wash_complete_list", "{\"status\":1,\"washList\":[]}");
        click(manage, R.id.iv_right);
        Intent toSearch = started(WashCompleteSearchActivity.class);
        // The search screen receives the chosen day and loads that day's finished washes at once,
        // showing no-data for the empty answer.
        assertEquals("2024-05-03", toSearch.getStringExtra(WashCompleteSearchActivity.INTENT_DAY));
        WashCompleteSearchActivity search = open(WashCompleteSearchActivity.class, toSearch);
        until(() -> server.last("wash_complete_list") != null);
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_no_data).getVisibility());

        server.answer("wash_complete_list", "{\"status\":1,\"maxpage\":1,\"washList\":[{\"washID\":\"W3\",\"plateNumber\":\"京A-12345\","
                + "\"inTime\":\"09:30\",\"state\":4}]}");
        type(search, R.id.et_search, "京A");
        // The typed text is sent as plateNumber, together with the day.
        until(() -> "京A".equals(server.last("wash_complete_list").get("plateNumber")));
        assertEquals("2024-05-03", server.last("wash_complete_list").get("day"));
        ListView found = search.findViewById(R.id.smoothListView);
        until(() -> found.getVisibility() == View.VISIBLE && found.getAdapter().getCount() > 2);
        // A state 4 row is labelled completed, and tapping it opens the detail as COMPLETE for W3.
        assertEquals("已完成", text(found.getAdapter().getView(1, null, found), R.id.tv_state));
        tapRow(found, 0);
        Intent toDetail = started(WashDetailActivity.class);
        assertEquals("W3", toDetail.getStringExtra(WashDetailActivity.INTENT_WASH_ID));
        assertEquals(WashDetailActivity.TypeEnum.COMPLETE, toDetail.getSerializableExtra(WashDetailActivity.INTENT_TYPE));
    }

    /** Nothing in the app starts WashDetailNotFistActivity; it is opened with the extras it reads. */
    @Test
    public void theOlderReceiveAgainScreenChecksMileageAndGroupBeforeDispatching() {
        signInWith("洗车");
        // The car is passed whole as INTENT_M_USER along with INTENT_IS_ENTER. Its kind K1 is
        // shown and used for the price straight away.
        M_User car = new M_User();
        car.setUserID("C1");
        car.setUserName("李四");
        car.setPlateNumber("京A-12345");
        car.setCarID("CAR1");
        car.setInTime("2024-05-01 09:30:00");
        car.setAutoModelsOID("AM1");
        car.setLastDriveMileage(1000);
        car.setAdmissionID("A1");
        car.setCarKindID("K1");
        car.setCarKindName("轿车");
        server.answer("get_car_identity", "{\"status\":1,\"autoIdentityList\":[{\"AutoIdentityDOID\":\"D1\",\"AgreementName\":\"普通客户\"}]}");
        server.answer("get_wash_money", "{\"status\":1,\"money\":50}");
        server.answer("pay_source_list_new", "{\"status\":1,\"paySourceList\":[]}");
        server.answer("wash_card_list", "{\"status\":1,\"cardList\":[]}");
        WashDetailNotFistActivity again = open(WashDetailNotFistActivity.class, new Intent()
                .putExtra("INTENT_M_USER", car).putExtra("INTENT_IS_ENTER", true));
        until(() -> server.last("wash_card_list") != null);
        idle();
        assertEquals("李四", text(again, R.id.tv_userName));
        assertEquals("轿车", text(again, R.id.tv_carType));
        assertEquals("K1", server.last("get_wash_money").get("carKindID"));

        type(again, R.id.et_nowMileage, "900");
        click(again, R.id.tv_dispatching);
        // This screen refuses 900 against the last 1000 with its own wording, and checks mileage
        // before the group.
        assertEquals("当前里程不能低于上次里程数", ShadowToast.getTextOfLatestToast());
        type(again, R.id.et_nowMileage, "1100");
        click(again, R.id.tv_dispatching);
        assertEquals("请选择干车小组", ShadowToast.getTextOfLatestToast());
        server.answer("dry_car_group", "{\"status\":1,\"carGroupList\":[{\"carGroupID\":\"G1\",\"carGroupName\":\"一组\"}]}");
        click(again, R.id.tv_wash_group);
        until(ModuleTestBase::pickerShown);
        pick(0);

        server.answer("wash_admission_old_receive", "{\"status\":1}");
        click(again, R.id.tv_dispatching);
        until(again::isFinishing);
        assertEquals("A1", server.last("wash_admission_old_receive").get("admissionID"));
        assertEquals("1100", server.last("wash_admission_old_receive").get("nowMileage"));
        assertEquals("G1", server.last("wash_admission_old_receive").get("carGroupID"));
        // The identity D1 from get_car_identity is sent with the receive call.
        assertEquals("D1", server.last("wash_admission_old_receive").get("AutoIdentityDOID"));
    }

    /** Nothing in the app starts WashDetailFistActivity; it is opened with the extras it reads. */
    @Test
    public void theOlderFirstReceiveScreenNeedsTheModelAndClosesWhenNotFromTheList() {
        signInWith("洗车");
        M_User car = new M_User();
        car.setPlateNumber("京B-54321");
        car.setInTime("2024-05-01 10:00:00");
        WashDetailFistActivity first = open(WashDetailFistActivity.class, new Intent().putExtra("INTENT_M_USER", car));
        assertEquals("京B-54321", text(first, R.id.et_userName));
        // Opened without coming from the list, the ignore button reads 关闭 (close).
        assertEquals("关闭", text(first, R.id.tv_ignore));

        click(first, R.id.tv_dispatching);
        assertEquals("请选择车辆款型", ShadowToast.getTextOfLatestToast());
        chooseCarModel(first);
        // chooseCarModel fills the model label. The autoModelsOID sent later, AM9, comes from it.
        assertEquals("丰田 卡罗拉 1.2T", text(first, R.id.tv_carModel));
        click(first, R.id.tv_dispatching);
        assertEquals("请选择车辆类别", ShadowToast.getTextOfLatestToast());
        server.answer("user_car_kind", "{\"status\":1,\"carKindList\":[{\"carKindID\":\"K2\",\"carKindName\":\"SUV\"}]}");
        server.answer("get_wash_money", "{\"status\":1,\"money\":45}");
        click(first, R.id.tv_carType);
        until(ModuleTestBase::pickerShown);
        pick(0);
        until(() -> "￥45.00".equals(text(first, R.id.tv_money)));
        server.answer("dry_car_group", "{\"status\":1,\"carGroupList\":[{\"carGroupID\":\"G1\",\"carGroupName\":\"一组\"}]}");
        click(first, R.id.tv_wash_group);
        until(ModuleTestBase::pickerShown);
        pick(0);

        server.answer("wash_admission_first_receive", "{\"status\":1}");
        click(first, R.id.tv_dispatching);
        until(first::isFinishing);
        assertEquals("京B-54321", server.last("wash_admission_first_receive").get("plateNumber"));
        assertEquals("K2", server.last("wash_admission_first_receive").get("carKindID"));
        assertEquals("AM9", server.last("wash_admission_first_receive").get("autoModelsOID"));

        WashDetailFistActivity closing = open(WashDetailFistActivity.class, new Intent().putExtra("INTENT_M_USER", car));
        click(closing, R.id.tv_ignore);
        // Closing finishes the screen without any ignore request.
        assertTrue(closing.isFinishing());
        assertNull(server.last("admission_user_ignore"));
    }

    @Test
    public void anotherStoresCarIsListedButCannotBeDispatchedHere() {
        WashFragment wash = openWash("{\"status\":1,\"userList\":[]}");
        server.answer("get_user_organizeList", "{\"status\":1,\"organizeList\":[{\"organizeID\":\"O1\",\"organizeName\":\"总店\"},"
                + "{\"organizeID\":\"O2\",\"organizeName\":\"二店\"}]}");
        server.answer("wash_admission_list", ONE_ADMISSION);
        server.answer("wash_dry_list", "{\"status\":1,\"washList\":[]}");
        server.answer("wash_complete_list", "{\"status\":1,\"washList\":[]}");
        // Tapping the store name opens a store picker. pick(1) switches to O2, and the module
        // reloads its lists for that store.
        wash.getView().findViewById(R.id.ll_name).performClick();
        until(ModuleTestBase::pickerShown);
        pick(1);
        until(() -> "O2".equals(server.last("wash_admission_list").get("organizeOID")));
        View reception = list(wash, 0);
        until(() -> reception.getVisibility() == View.VISIBLE && ((ListView) reception).getAdapter().getCount() > 2);

        server.answer("wash_admission_info", RETURNING);
        server.answer("get_car_identity", "{\"status\":1,\"autoIdentityList\":[{\"AutoIdentityDOID\":\"D1\",\"AgreementName\":\"普通客户\"}]}");
        tapRow(reception, 0);
        Intent toBilling = started(WashDetailBillingActivity.class);
        // The billing screen receives the chosen store O2 as INTENT_ORGANIZE_ID.
        assertEquals("O2", toBilling.getStringExtra(WashDetailBillingActivity.INTENT_ORGANIZE_ID));
        WashDetailBillingActivity billing = open(WashDetailBillingActivity.class, toBilling);
        click(billing, R.id.tv_dispatching);
        // For store O2, both dispatch and ignore are refused for lack of permission, and neither
        // request is sent.
        assertEquals("您没有「派工」的权限", ShadowToast.getTextOfLatestToast());
        click(billing, R.id.tv_ignore);
        assertEquals("您没有「忽略」的权限", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("wash_admission_old_receive"));
        assertNull(server.last("ignoreReason_list"));
    }
}
