/*
 * Drives the address-book and card-coupon screens of a signed-in user under Robolectric. The
 * address test loads the H5 address list, simulates the page calling back into the app with a
 * colleague's JSON, and follows the detail screen to a dial intent. The coupon tests reach
 * CardCouponsActivity from the report page, check the query it sends and the rows it renders, then
 * open a coupon's detail or the unusable-card list. forgetStarted clears earlier started intents,
 * so each started() lookup finds the screen just launched.
 */
package com.galremex.automobile.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.HomeActivity;
import com.galremex.automobile.activity.mine.AddressDetailActivity;
import com.galremex.automobile.activity.mine.CardCouponsActivity;
import com.galremex.automobile.activity.mine.CouponDetailActivity;
import com.galremex.automobile.activity.mine.MineActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AddressAndCouponTest extends SignedInScreens {

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Reads through the decor view so the same lookup serves whole activities and the list-row
     * views built by adapters.
     */
    private static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void addressBookEntryShowsTheColleagueAndDialsThem() {
        HomeActivity home = signIn();
        MineActivity mine = openMine(home);
        H5Activity book = open(H5Activity.class, started(H5Activity.class, mine, R.id.rl_addresslist));
        // The expected URL carries the signed-in user's IDs plus the interface and image bases set
        // at binding, so a change to any of them fails here.
        assertEquals(server.url() + "/erp/merchant/addressList.html?type=0&serviceUserID=U1&organizeOID=O1"
                        + "&url=" + server.url() + "/ui/&imgUrl=" + server.url(),
                shadowOf((WebView) book.findViewById(R.id.webView)).getLastLoadedUrl());

        forgetStarted();
        // The payload's serviceUserInfo value is itself a JSON string inside the JSON object,
        // hence the doubled escaping.
        callFromPage(book, "lookAddressDetailFromJs", "{\"serviceUserInfo\":\"{\\\"serviceUserName\\\":\\\"李四\\\","
                + "\\\"telephone\\\":\\\"13700000000\\\",\\\"groupName\\\":\\\"机修一组\\\",\\\"position\\\":\\\"组长\\\"}\"}");
        AddressDetailActivity detail = open(AddressDetailActivity.class, started(AddressDetailActivity.class));
        // The round avatar shows only the first character of the colleague's name.
        assertEquals("李", text(detail, R.id.rtv_name_one));
        assertEquals("李四", text(detail, R.id.tv_name));
        assertEquals("13700000000", text(detail, R.id.tv_tel));
        assertEquals("机修一组", text(detail, R.id.tv_group_name));
        assertEquals("组长", text(detail, R.id.rtv_position));

        click(detail, R.id.tv_tel);
        Intent dial = nextStartedIntent();
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in; it does not
        // place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13700000000"), dial.getData());
    }

    private static final String CARDS = "{\"status\":1,\"maxpage\":1,\"cardList\":["
            + "{\"cardID\":\"C1\",\"cardName\":\"保养券\",\"typeName\":\"抵用券\",\"projectName\":\"小保养\","
            + "\"expirationDate\":\"2030-01-01\",\"state\":1,\"isNearOut\":\"1\"}]}";

    /**
     * The list answer is queued before the page callback because the screen requests it as soon as
     * it opens. The wait ends on either outcome, rows shown or the no-data panel visible, so the
     * same helper also serves the empty case.
     */
    private CardCouponsActivity openCards(HomeActivity home, String answer) {
        H5Activity report = openReport(home);
        forgetStarted();
        server.answer("customer_card_list", answer);
        callFromPage(report, "lookCardFromJs", "{\"appointID\":\"A9\"}");
        Intent intent = started(CardCouponsActivity.class);
        // The launch mode travels on the intent as a Serializable extra and is compared by enum
        // identity.
        assertEquals(CardCouponsActivity.TypeEnum.H5_REPAIR_DETAIL, intent.getSerializableExtra(CardCouponsActivity.INTENT_TYPE));
        CardCouponsActivity cards = open(CardCouponsActivity.class, intent);
        until(() -> server.last("customer_card_list") != null
                && (shown(cards.findViewById(R.id.smoothListView)) > 0 || cards.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE));
        return cards;
    }

    /** Rows the list holds, leaving out its pull-to-refresh header and footer. */
    private static int shown(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    private static View row(ListView list, int position) {
        // Position 0 of the list is its pull-to-refresh header.
        return list.getAdapter().getView(position + 1, null, list);
    }

    @Test
    public void cardCouponsListTheCustomersCardsAndOpenTheirDetails() {
        CardCouponsActivity cards = openCards(signIn(), CARDS);
        assertEquals("A9", server.last("customer_card_list").get("appointID"));
        // The usable list queries with state 1; the unusable list opened below sends 0 for the
        // same appointment.
        assertEquals("1", server.last("customer_card_list").get("state"));
        assertEquals("O1", server.last("customer_card_list").get("organizeOID"));
        assertEquals("可用卡券", text(cards, R.id.lh_tv_title));
        assertEquals(View.GONE, cards.findViewById(R.id.rtv_confirm).getVisibility());

        ListView list = cards.findViewById(R.id.smoothListView);
        View first = row(list, 0);
        assertEquals("保养券", text(first, R.id.tv_card_name));
        assertEquals("小保养", text(first, R.id.tv_project_name));
        assertEquals(View.GONE, first.findViewById(R.id.iv_cb).getVisibility());

        forgetStarted();
        server.answer("member_card_info", "{\"status\":1,\"cardInfo\":{\"cardID\":\"C1\",\"cardName\":\"保养券\","
                + "\"typeName\":\"抵用券\",\"money\":50,\"expirationDate\":\"2030-01-01\",\"useNote\":\"限小保养\","
                + "\"useList\":[{\"useTime\":\"2024-05-01\",\"useMoney\":20}]}}");
        // Position 1 passed to performItemClick is the first card, since position 0 is the header.
        list.performItemClick(first, 1, 1);
        Intent open = started(CouponDetailActivity.class);
        assertEquals("C1", open.getStringExtra(CouponDetailActivity.INTENT_CARD_ID));
        CouponDetailActivity detail = open(CouponDetailActivity.class, open);
        // The detail is loaded asynchronously, so the wait also requires the card name to appear
        // before the other fields are read.
        until(() -> server.last("member_card_info") != null && "保养券".equals(text(detail, R.id.tv_card_name)));
        assertEquals("C1", server.last("member_card_info").get("cardID"));
        // A money of 50 is shown with the currency sign and two decimals, ￥50.00. The use record's
        // 20 likewise becomes ￥20.00.
        assertEquals("￥50.00", text(detail, R.id.tv_money));
        assertEquals("有效期: 2030-01-01", text(detail, R.id.tv_expiration_date));
        assertEquals("使用说明: 限小保养", text(detail, R.id.tv_use_note));
        ListView uses = detail.findViewById(R.id.listView);
        assertEquals("￥20.00", text(uses.getAdapter().getView(0, null, uses), R.id.tv_use_money));
    }

    @Test
    public void unusableCardsShowWhyAndAnEmptyListShowsNoData() {
        CardCouponsActivity cards = openCards(signIn(), CARDS);
        forgetStarted();
        server.answer("customer_card_list", "{\"status\":1,\"maxpage\":1,\"cardList\":["
                + "{\"cardID\":\"C2\",\"cardName\":\"洗车券\",\"state\":3}]}");
        // The ll_right button of the usable list opens a second CardCouponsActivity, and the
        // request it sends keeps appointID A9.
        Intent intent = started(CardCouponsActivity.class, cards, R.id.ll_right);
        CardCouponsActivity unusable = open(CardCouponsActivity.class, intent);
        until(() -> shown(unusable.findViewById(R.id.smoothListView)) > 0);
        assertEquals("0", server.last("customer_card_list").get("state"));
        assertEquals("A9", server.last("customer_card_list").get("appointID"));
        assertEquals("不可用卡券", text(unusable, R.id.lh_tv_title));
        ListView list = unusable.findViewById(R.id.smoothListView);
        // The card with state 3 is rendered with its reason text in tv_unable_reason.
        assertEquals("已过期卡劵", text(row(list, 0), R.id.tv_unable_reason));

        // A fresh sign-in with an empty cardList takes the no-data path; openCards returns once
        // rl_no_data is visible.
        CardCouponsActivity empty = openCards(signIn(), "{\"status\":1,\"maxpage\":1,\"cardList\":[]}");
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rl_no_data).getVisibility());
    }
}
