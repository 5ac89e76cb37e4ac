/*
 * Tests settling a repair order from its detail page, both on the plain path and for orders with
 * an online part. A shared helper opens the order, waits for the credit check to colour the submit
 * button, and confirms. It returns the intent of whichever settlement screen the order type
 * selects. Each test queues the count and money answers before that screen opens. It then goes
 * through the pay-type chooser or the direct confirm and checks the parameters of the sure call.
 */
package com.galremex.automobile.repair;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.ChoosePayTypeActivity;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.representative.CommitBalanceActivity;
import com.galremex.automobile.activity.representative.CommitBalanceOnlineActivity;
import com.galremex.automobile.activity.representative.CustomerDetailMyCustomerActivity;
import com.galremex.automobile.util.ColorUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 22: settling an order, with or without online payment. */
public class SettleOrderTest extends RepairOrderTestBase {

    /**
     * Account power reply that allows settlement on account with a credit limit of 1000; the limit
     * test swaps in 100, so a 300 bill no longer fits.
     */
    private static final String POWER = "{\"status\":1,\"accountPower\":\"1\",\"afterPayPower\":\"1\",\"afterPayMoney\":1000}";
    /**
     * Count reply with a pay amount of 300, one service, and two settlement users, S1 and S2,
     * which the pay-type screen lists in that order.
     */
    private static final String COUNT_INFO = "{\"status\":1,\"appointInfo\":{\"companyName\":\"示例汽车服务中心\",\"payMoney\":300,"
            + "\"productMoneys\":300,\"AgreementName\":\"普通客户\",\"AutoIdentityDOID\":\"ID1\",\"carID\":\"C1\","
            + "\"serviceList\":[{\"serviceName\":\"保养\",\"projectList\":[{\"projectName\":\"更换机油\",\"projectNum\":1,\"projectMoney_new\":80}]}],"
            + "\"settlementUserList\":[{\"settlementUserID\":\"S1\",\"settlementUserName\":\"收银员甲\"},"
            + "{\"settlementUserID\":\"S2\",\"settlementUserName\":\"收银员乙\"}]},\"chooseProjectList\":[],\"chooseProductList\":[]}";

    /** The order waiting for settlement → 提交结算, confirmed. */
    private Intent commit(String info) {
        // The power answer must be queued before the order opens, because the button colour
        // depends on it.
        server.answer("serviceUser_account_power", POWER);
        CustomerDetailMyCustomerActivity order = openOrder(info);
        // the customer may settle on account: the button turns red
        until(() -> fill(order.findViewById(R.id.rtv_commit_balance)) == ColorUtil.getColor(R.color.theme_red));
        assertEquals("提交结算", text(order, R.id.rtv_commit_balance));
        server.answer("get_otherDiscount_list", "{\"status\":1,\"otherDiscountList\":[]}");
        click(order, R.id.rtv_commit_balance);
        yes();
        // Orders carrying billType 1 go to the online settlement screen; every other order goes to
        // the plain one.
        return next(info.contains("\"billType\":1") ? CommitBalanceOnlineActivity.class : CommitBalanceActivity.class);
    }

    /** The fill colour of a round view. */
    static int fill(View view) {
        // Returns 0 for any background that is not a GradientDrawable, so a colour comparison
        // simply fails and until keeps waiting instead of throwing.
        return view.getBackground() instanceof GradientDrawable
                ? ((GradientDrawable) view.getBackground()).getColor().getDefaultColor() : 0;
    }

    /** Picks the settlement user on 选择收款方式 and confirms. */
    private void chooseSettlementUser(ChoosePayTypeActivity payType, int index) {
        ListView users = payType.findViewById(R.id.listView);
        // The tap goes to the row's root layout to select the user, and the confirm follows at
        // once.
        row(users, index).findViewById(R.id.ll_root).performClick();
        click(payType, R.id.rtv_confirm);
    }

    /**
     * The amount shown is the counted 280, not the order's 300. Confirming needs a chosen
     * settlement user before the sure call goes out and the web charge order opens.
     */
    @Test
    public void settlingAnOrderChoosesTheSettlementUserAndOpensTheChargeOrder() {
        server.answer("appoint_repair_count_info", COUNT_INFO);
        server.answer("appoint_repair_count_money", "{\"status\":1,\"money\":280}");
        Intent toCommit = commit(appointInfo(2));
        CommitBalanceActivity balance = open(CommitBalanceActivity.class, toCommit);
        until(() -> "280".equals(text(balance, R.id.tv_pay_money)));
        assertEquals("示例汽车服务中心", text(balance, R.id.tv_company_name));
        // The money count is requested with the identity ID1 from the count reply.
        assertEquals("ID1", server.last("appoint_repair_count_money").get("AutoIdentityDOID"));

        click(balance, R.id.rtv_confirm);
        Intent toPayType = next(ChoosePayTypeActivity.class);
        // Opened for result from the balance screen, so its result can be returned there later.
        ChoosePayTypeActivity payType = openForResult(ChoosePayTypeActivity.class, toPayType, balance);
        assertEquals("¥280", text(payType, R.id.tv_money));
        assertEquals(2, ((ListView) payType.findViewById(R.id.listView)).getAdapter().getCount());
        click(payType, R.id.rtv_confirm);
        // Confirming with no user chosen is refused, and no sure call is made.
        assertEquals("请选择结算人员", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("appoint_repair_count_sure"));

        server.answer("appoint_repair_count_sure", "{\"status\":1}");
        // Index 1 is the second user, so S2 is sent.
        chooseSettlementUser(payType, 1);
        H5Activity chargeOrder = follow(H5Activity.class);
        assertTrue(chargeOrder.getIntent().getStringExtra("INTENT_URL").endsWith("?appointID=AP1"));
        assertEquals("AP1", server.last("appoint_repair_count_sure").get("appointID"));
        assertEquals("S2", server.last("appoint_repair_count_sure").get("settlementUserID"));
        assertEquals("ID1", server.last("appoint_repair_count_sure").get("AutoIdentityDOID"));

        returnResult(balance, toPayType, payType);
        // The returned pay-type result finishes the balance screen with RESULT_OK.
        assertTrue(balance.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(balance).getResultCode());
    }

    /**
     * With a limit of 100 against a 300 bill, the button turns grey and a tap only toasts, opening
     * no confirmation.
     */
    @Test
    public void anOrderBeyondTheCustomersCreditLimitIsNotSettledHere() {
        server.answer("serviceUser_account_power", POWER.replace("1000", "100"));
        CustomerDetailMyCustomerActivity order = openOrder(2);
        until(() -> fill(order.findViewById(R.id.rtv_commit_balance)) == ColorUtil.getColor(R.color.font_black_999));
        click(order, R.id.rtv_commit_balance);
        assertEquals("客户可挂账额度不足，请带客户至收银结算", ShadowToast.getTextOfLatestToast());
        Dialog latest = latestDialog();
        // Either no dialog exists, or the latest one is not a yes/no confirmation.
        assertTrue(latest == null || latest.findViewById(R.id.tv_yes) == null);
    }

    /**
     * A zero amount skips the pay-type screen, and confirm sends the sure call directly. A refusal
     * shows the server's text and keeps the screen, and a success opens the charge order.
     */
    @Test
    public void aZeroAmountIsSettledWithoutChoosingAPayTypeUnlessTheServerRefuses() {
        server.answer("appoint_repair_count_info", COUNT_INFO);
        server.answer("appoint_repair_count_money", "{\"status\":1,\"money\":0}");
        CommitBalanceActivity balance = open(CommitBalanceActivity.class, commit(appointInfo(2)));
        until(() -> "0".equals(text(balance, R.id.tv_pay_money)));

        server.answer("appoint_repair_count_sure", "{\"status\":0,\"info\":\"单据已被锁定\"}");
        click(balance, R.id.rtv_confirm);
        until(() -> "单据已被锁定".equals(ShadowToast.getTextOfLatestToast()));
        // No user was chosen, so settlementUserID goes out as an empty string.
        assertEquals("", server.last("appoint_repair_count_sure").get("settlementUserID"));
        assertFalse(balance.isFinishing());

        server.answer("appoint_repair_count_sure", "{\"status\":1}");
        click(balance, R.id.rtv_confirm);
        H5Activity chargeOrder = follow(H5Activity.class);
        assertTrue(chargeOrder.getIntent().getStringExtra("INTENT_URL").endsWith("?appointID=AP1"));
        assertTrue(balance.isFinishing());
    }

    /**
     * Online orders use the online apply, count and sure methods, and never the plain sure call.
     */
    @Test
    public void anOnlineOrderIsConfirmedByTheCustomerAndSettledOnline() {
        server.answer("repair_pay_apply_online", "{\"status\":1,"
                + "\"onlineService\":{\"serviceNum\":1,\"money\":100,\"orderServiceList\":[{\"serviceName\":\"上门保养\",\"projectList\":[]}]},"
                + "\"offlineService\":{\"payMoney\":300,\"projectList\":[],\"settlementUserList\":[{\"settlementUserID\":\"S1\",\"settlementUserName\":\"收银员甲\"}]},"
                + "\"payInfo\":{\"componyName\":\"示例汽车服务中心\",\"AgreementName\":\"普通客户\",\"AutoIdentityDOID\":\"ID1\",\"carID\":\"C1\"},"
                + "\"chooseProjectList\":[],\"chooseProductList\":[]}");
        server.answer("repair_count_money_online", "{\"status\":1,\"money\":150}");
        Intent toCommit = commit(appointInfo(2).replace("\"state\":2", "\"state\":2,\"billType\":1"));
        CommitBalanceOnlineActivity balance = open(CommitBalanceOnlineActivity.class, toCommit);
        // 300 comes with the order, 150 once the amount is counted
        until(() -> "150".equals(text(balance, R.id.tv_pay_money)));
        assertEquals("示例汽车服务中心", text(balance, R.id.tv_company_name));
        // The online apply is keyed by the order's appointID.
        assertEquals("AP1", server.last("repair_pay_apply_online").get("appointID"));

        click(balance, R.id.rtv_confirm);
        Intent toPayType = next(ChoosePayTypeActivity.class);
        ChoosePayTypeActivity payType = openForResult(ChoosePayTypeActivity.class, toPayType, balance);
        server.answer("repair_count_sure_online", "{\"status\":1}");
        // Index 0 picks the only listed user, S1, taken from the offline part of the apply reply.
        chooseSettlementUser(payType, 0);
        until(() -> server.last("repair_count_sure_online") != null);
        assertEquals("AP1", server.last("repair_count_sure_online").get("appointID"));
        assertEquals("S1", server.last("repair_count_sure_online").get("settlementUserID"));
        assertNull(server.last("appoint_repair_count_sure"));
    }
}
