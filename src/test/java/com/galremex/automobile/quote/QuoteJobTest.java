/*
 * Robolectric tests walk the quote job from the quote list through customer details, the
 * maintenance proposal and the inquiry screen, and from list rows into the inquiry record,
 * valuation result, quote order and evaluation screens. Each step registers the server's answer
 * for a call name before the click that triggers it, follows the screen that starts, and checks
 * the fields the server last received. The shared constants hold a three-row quote list in states
 * 1 to 3, a valuation with one part line and an offer, which the list tests reuse. Successful
 * inquiries close the screens before them, while refused ones leave every screen open.
 */
package com.galremex.automobile.quote;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.quote.EvaluateOrderActivity;
import com.galremex.automobile.activity.quote.InitiateInquiryActivity;
import com.galremex.automobile.activity.quote.QuoteCustomerDetailsActivity;
import com.galremex.automobile.activity.quote.QuoteListActivity;
import com.galremex.automobile.activity.quote.QuoteMaintainProposalActivity;
import com.galremex.automobile.activity.quote.QuoteOrderActivity;
import com.galremex.automobile.activity.quote.QuoteRecordActivity;
import com.galremex.automobile.activity.quote.QuoteResultActivity;
import com.galremex.automobile.activity.representative.SignActivity;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.PartBean;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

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
 * Job 30: the quote list, customer details, the maintenance proposal, initiating an inquiry, the
 * inquiry record, the valuation result, the quote order and the evaluation sheet.
 */
public class QuoteJobTest extends QuoteTestBase {

    /**
     * Three inquiries Q1 to Q3 in states 1, 2 and 3 on a single page; the list tests click
     * positions 1 to 3 and get Q1 to Q3 in that order.
     */
    private static final String LIST = "{\"status\":1,\"maxpage\":1,\"inquiryList\":["
            + "{\"inquiryID\":\"Q1\",\"inquiryState\":\"1\",\"inquiryStateName\":\"报价中\",\"autoNo\":\"京A-12345\"},"
            + "{\"inquiryID\":\"Q2\",\"inquiryState\":\"2\",\"inquiryStateName\":\"核价中\",\"autoNo\":\"京A-22222\"},"
            + "{\"inquiryID\":\"Q3\",\"inquiryState\":\"3\",\"inquiryStateName\":\"已报价\",\"autoNo\":\"京A-33333\"}]}";
    /**
     * One part, A1, needed twice, with one valuation, V1, priced 120, so picking it gives a total
     * of 2 × 120 = 240.
     */
    private static final String VALUATION = "{\"status\":1,\"editPower\":\"1\",\"carID\":\"CAR2\",\"agreementName\":\"普通客户\","
            + "\"accessoriesList\":[{\"accessoriesID\":\"A1\",\"accessoriesName\":\"刹车片\",\"accessoriesNum\":2,"
            + "\"valuationList\":[{\"valuationID\":\"V1\",\"qualityType\":\"原厂\",\"price\":120}]}]}";
    /**
     * The tests wait for the bill code BJ001 to appear as the sign that this offer has loaded.
     */
    private static final String OFFER = "{\"status\":1,\"editPower\":\"1\",\"isConfirm\":\"1\",\"carID\":\"CAR2\",\"billCode\":\"BJ001\","
            + "\"accessoriesOfferList\":[{\"accessoriesName\":\"刹车片\",\"accessoriesNum\":2}],\"pojectOfferList\":[]}";

    @Test
    public void inquiryFromTheMaintenanceProposal() {
        // An empty inquiry list for the first screen.
        server.answer("inquiry_list", "{\"status\":1,\"maxpage\":1,\"inquiryList\":[]}");
        QuoteListActivity quotes = openQuotes();
        // an empty answer leaves only the no-data view
        until(() -> quotes.findViewById(R.id.smoothListView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, quotes.findViewById(R.id.rl_no_data).getVisibility());

        QuoteCustomerDetailsActivity customer = openCustomer(quotes);
        // Opening customer details looks up the plate number and fills in the name, VIN and
        // mileage from the answer.
        assertEquals("京A-12345", server.last("scan_result_info").get("plateNumber"));
        assertEquals("赵六", text(customer, R.id.tv_name));
        assertEquals(VIN, text(customer, R.id.et_vin));
        assertEquals("52000", text(customer, R.id.et_mileage));

        // Two maintenance items; the oil's fill amount of 4.2 is shown as 4.2L.
        server.answer("fnSvr_GetMaintenance", "{\"Result\":\"Success\",\"InterFaceResult\":{\"maintainList\":["
                + "{\"item\":\"机油\",\"keepMode\":\"更换\",\"oilAttr\":[{\"fillAmoutReal\":\"4.2\"}]},"
                + "{\"item\":\"空气滤清器\",\"keepMode\":\"检查\",\"canSpread\":1}]}}");
        server.answer("maintenance_product_list", "{\"status\":1,\"maintenanceProductList\":[{\"productID\":\"PR1\",\"productName\":\"全合成机油\",\"productHelper\":\"选择\",\"productNum\":1}]}");
        customer.findViewById(R.id.tv_maintain).performClick();
        QuoteMaintainProposalActivity proposal = follow(QuoteMaintainProposalActivity.class);
        // The mileage field's 52000 is sent as a number inside the param JSON.
        assertTrue(server.last("fnSvr_GetMaintenance").get("param").contains("\"Mileage\":52000"));
        assertEquals("4.2L", text(proposal, R.id.tv_fillAmoutReal));
        // Inquiring before any product is chosen is refused with a toast.
        click(proposal, R.id.tv_inquiry);
        assertEquals("请选择需要询价的配件", ShadowToast.getTextOfLatestToast());

        ListView oil = proposal.findViewById(R.id.flv_oil);
        // The oil row's product list is requested for the 机油 item and holds one product, PR1.
        until(() -> oil.getAdapter().getCount() == 1);
        assertEquals("机油", server.last("maintenance_product_list").get("item"));
        // Choosing the product selects PR1; idle lets the choice apply before inquiring again.
        row(oil, 0).findViewById(R.id.tv_productHelper).performClick();
        idle();
        click(proposal, R.id.tv_inquiry);
        InitiateInquiryActivity inquiry = follow(InitiateInquiryActivity.class);
        // Releasing without a quality is refused.
        click(inquiry, R.id.rtv_release);
        assertEquals("请选择期望的配件品质", ShadowToast.getTextOfLatestToast());

        // The two picked qualities are sent joined by 、 as 原厂、二手件, and the remark and PR1 travel
        // with them.
        click(inquiry, R.id.tv_original);
        click(inquiry, R.id.tv_old);
        ((EditText) inquiry.findViewById(R.id.et_remark)).setText("尽快");
        server.answer("inquiry_inquiryAdd", "{\"status\":1,\"inquiryID\":\"Q9\"}");
        click(inquiry, R.id.rtv_release);
        until(inquiry::isFinishing);
        assertEquals("原厂、二手件", server.last("inquiry_inquiryAdd").get("expectQuality"));
        assertEquals("尽快", server.last("inquiry_inquiryAdd").get("remark"));
        assertTrue(server.last("inquiry_inquiryAdd").get("accessoriesAuto").contains("\"accessoriesID\":\"PR1\""));
        // the inquiry closes the screens before it and brings the list back
        assertTrue(customer.isFinishing());
        assertTrue(proposal.isFinishing());
        assertEquals("报价", text(quotes, R.id.lh_tv_title));
    }

    @Test
    public void aPartRowHandedToAnotherPartLeavesTheFirstPartsName() {
        // Four parts, each numbered 1; setRecommend(selected.size() < 2) marks the first two as
        // recommended and the last two not.
        List<PartBean> selected = new ArrayList<>();
        for (String name : new String[]{"机油", "机滤", "刹车片", "雨刷"}) {
            PartBean part = new PartBean();
            part.setStandardPartName(name);
            part.setNumber(1);
            part.setRecommend(selected.size() < 2);
            selected.add(part);
        }
        // The key is the plate number followed by "selected", matching the plate of the user
        // passed in the intent, so the inquiry screen loads these four parts.
        PreferencesHelper.setDataList("京A-12345selected", selected);
        M_User user = new M_User();
        user.setPlateNumber("京A-12345");
        InitiateInquiryActivity inquiry = Robolectric.buildActivity(InitiateInquiryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InitiateInquiryActivity.class)
                        .putExtra(InitiateInquiryActivity.INTENT_USER_INFO, user)).setup().get();
        // Each list must hold at least two rows for the recycling check.
        for (int id : new int[]{R.id.lv_product, R.id.lv_part}) {
            ListView list = inquiry.findViewById(id);
            String firstName = ((PartBean) list.getAdapter().getItem(0)).getStandardPartName();
            // the list recycles the first part's row for the second part
            View second = list.getAdapter().getView(1, row(list, 0), list);
            // Reusing row 0 for item 1 must not write item 1's name into item 0.
            assertEquals(firstName, ((PartBean) list.getAdapter().getItem(0)).getStandardPartName());
            ((EditText) second.findViewById(R.id.et_standardPartName)).setText("全合成机油");
            assertEquals("全合成机油", ((PartBean) list.getAdapter().getItem(1)).getStandardPartName());
        }
    }

    @Test
    public void quoteListOpensRecordResultOrderAndEvaluation() {
        server.answer("inquiry_list", LIST);
        server.answer("inquiry_carInfo", "{\"status\":1,\"carInfo\":{\"plateNumber\":\"京A-22222\"}}");
        server.answer("get_car_identity", "{\"status\":1,\"autoIdentityList\":[{\"AutoIdentityDOID\":\"ID1\",\"AgreementName\":\"普通客户\"}]}");
        QuoteListActivity quotes = openQuotes();
        SmoothListView list = quotes.findViewById(R.id.smoothListView);
        // Waits until the adapter reports more than three entries, which happens once the three
        // inquiries in LIST have loaded.
        until(() -> list.getAdapter().getCount() > 3);

        server.answer("inquiry_inquiryInfo", "{\"status\":1,\"inquiryState\":\"1\",\"carID\":\"CAR1\",\"expectQuality\":\"原厂\","
                + "\"accessoriesList\":[{\"accessoriesName\":\"刹车片\",\"accessoriesNum\":2,\"accessoriesShopPirce\":-1}]}");
        // Position 1 is Q1 in state 1, which opens the inquiry record.
        list.performItemClick(null, 1, 1);
        QuoteRecordActivity record = follow(QuoteRecordActivity.class);
        // The total comes from accessoriesNum, 2.
        until(() -> "需求配件共计2件".equals(text(record, R.id.tv_num)));
        assertEquals("Q1", server.last("inquiry_inquiryInfo").get("inquiryID"));

        server.answer("inquiry_valuationInfo", VALUATION);
        // Position 2 is Q2 in state 2, which opens the valuation result.
        list.performItemClick(null, 2, 2);
        QuoteResultActivity result = follow(QuoteResultActivity.class);
        until(() -> server.last("get_car_identity") != null);
        ListView valuations = row(result.findViewById(R.id.recycler_right), 0).findViewById(R.id.lv_valuation);
        // Picking V1 for the part needed twice gives 2 × 120 = ￥240.00; idle lets the total
        // update.
        row(valuations, 0).performClick();
        idle();
        assertEquals("￥240.00", text(result, R.id.tv_money));

        // no labour item yet: the dialog lets the quote go without one
        server.answer("inquiry_offerAdd", "{\"status\":1}");
        server.answer("inquiry_offerInfo", OFFER);
        click(result, R.id.tv_button);
        // Choosing no in the dialog sends the offer without labour and moves on to the order
        // screen.
        latestDialog().findViewById(R.id.tv_no).performClick();
        QuoteOrderActivity order = follow(QuoteOrderActivity.class);
        assertTrue(result.isFinishing());
        // The offer carries the picked valuation V1.
        assertTrue(server.last("inquiry_offerAdd").get("accessoriesList").contains("\"valuationID\":\"V1\""));
        until(() -> "BJ001".equals(text(order, R.id.tv_billCode)));

        // the customer signs to confirm the quote (the signature screen returns its picture)
        click(order, R.id.rtv_confirm);
        pick(1);
        Intent sign = shadowOf(order).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), sign.getComponent().getClassName());
        server.answer("inquiry_offerConfirm", "{\"status\":1}");
        // The signature screen's result comes back as RETURN_SIGN; the order sends it as
        // confirmSign and, on success, hides its buttons.
        shadowOf(order).receiveResult(sign, Activity.RESULT_OK, new Intent().putExtra("RETURN_SIGN", "http://img/sign.png"));
        until(() -> "签字授权成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("http://img/sign.png", server.last("inquiry_offerConfirm").get("confirmSign"));
        assertEquals(View.GONE, order.findViewById(R.id.ll_btn).getVisibility());

        // sending the valuation opens the evaluation sheet
        server.answer("inquiry_saveProject", "{\"status\":1}");
        // Reopens Q2; this time the right button with the dialog's no leads to the evaluation
        // sheet.
        list.performItemClick(null, 2, 2);
        QuoteResultActivity again = follow(QuoteResultActivity.class);
        until(() -> "京A-22222".equals(text(again, R.id.tv_plateNumber)));
        click(again, R.id.ll_right);
        latestDialog().findViewById(R.id.tv_no).performClick();
        follow(EvaluateOrderActivity.class);
        assertEquals("Q2", server.last("inquiry_saveProject").get("inquiryID"));
    }

    @Test
    public void requotingAnOrderReopensTheResultAndRefreshesTheList() {
        server.answer("inquiry_list", LIST);
        server.answer("inquiry_carInfo", "{\"status\":1,\"carInfo\":{\"plateNumber\":\"京A-33333\"}}");
        server.answer("inquiry_offerInfo", OFFER);
        QuoteListActivity quotes = openQuotes();
        SmoothListView list = quotes.findViewById(R.id.smoothListView);
        until(() -> list.getAdapter().getCount() > 3);
        // Position 3 is Q3 in state 3, which opens the quote order directly, offering to quote
        // again.
        list.performItemClick(null, 3, 3);
        QuoteOrderActivity order = follow(QuoteOrderActivity.class);
        until(() -> "BJ001".equals(text(order, R.id.tv_billCode)));
        assertEquals("重新报价", text(order, R.id.tv_right));

        server.answer("inquiry_offerAgain", "{\"status\":1}");
        server.answer("inquiry_valuationInfo", VALUATION);
        // Counts the list loads made so far, so only the reloads caused by the requote are
        // measured.
        long lists = server.calls().stream().filter(c -> c.method.equals("inquiry_list")).count();
        click(order, R.id.ll_right);
        // Confirming the requote sends offerAgain for Q3, closes the order and opens the result.
        latestDialog().findViewById(R.id.tv_yes).performClick();
        follow(QuoteResultActivity.class);
        assertTrue(order.isFinishing());
        assertEquals("Q3", server.last("inquiry_offerAgain").get("inquiryID"));
        // each of the four state pages reloads once
        until(() -> server.calls().stream().filter(c -> c.method.equals("inquiry_list")).count() >= lists + 4);
        // After idling the count must be exactly four higher, so no page reloads twice.
        idle();
        assertEquals(lists + 4, server.calls().stream().filter(c -> c.method.equals("inquiry_list")).count());
    }

    @Test
    public void unknownPlateAndRefusedInquiryStayOnTheirScreens() {
        server.answer("inquiry_list", "{\"status\":1,\"maxpage\":1,\"inquiryList\":[]}");
        QuoteListActivity quotes = openQuotes();
        // The right button on the list opens plate entry; the seven characters below fill the
        // grid.
        click(quotes, R.id.ll_right);
        server.answer("scan_result_info", "{\"status\":0,\"info\":\"车牌号有误\"}");
        com.galremex.automobile.view.gridpasswordview.GridPasswordView grid = quotes.findViewById(R.id.gpvPlateNumber);
        for (String c : new String[]{"京", "A", "1", "2", "3", "4", "5"}) grid.appendPassword(c);
        // Next looks up the plate; status 0 shows the server's info as a toast and starts no
        // screen.
        click(quotes, R.id.rtv_next);
        until(() -> "车牌号有误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a customer-made part line; the server refuses the inquiry
        QuoteCustomerDetailsActivity customer = openCustomer(quotes);
        // No oil attributes this time.
        server.answer("fnSvr_GetMaintenance", "{\"Result\":\"Success\",\"InterFaceResult\":{\"maintainList\":[{\"item\":\"机油\",\"keepMode\":\"更换\",\"oilAttr\":[]}]}}");
        server.answer("maintenance_product_list", "{\"status\":1,\"maintenanceProductList\":[{\"productID\":\"PR1\",\"productName\":\"全合成机油\",\"productHelper\":\"选择\"}]}");
        customer.findViewById(R.id.tv_maintain).performClick();
        QuoteMaintainProposalActivity proposal = follow(QuoteMaintainProposalActivity.class);
        ListView oil = proposal.findViewById(R.id.flv_oil);
        until(() -> oil.getAdapter().getCount() == 1);
        row(oil, 0).findViewById(R.id.tv_productHelper).performClick();
        idle();
        click(proposal, R.id.tv_inquiry);
        InitiateInquiryActivity inquiry = follow(InitiateInquiryActivity.class);
        // The brand quality alone is enough to release.
        click(inquiry, R.id.tv_brand);
        // Status 0 refuses the inquiry; its info is shown as the toast.
        server.answer("inquiry_inquiryAdd", "{\"status\":0,\"info\":\"询价次数已用完\"}");
        click(inquiry, R.id.rtv_release);
        until(() -> "询价次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the inquiry screen stays open with release enabled again, and the
        // customer screen is not closed.
        assertFalse(inquiry.isFinishing());
        assertTrue(inquiry.findViewById(R.id.rtv_release).isEnabled());
        assertFalse(customer.isFinishing());
    }
}
