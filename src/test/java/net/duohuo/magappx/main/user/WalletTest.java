/*
 * Walks user 7's card wallet: member cards with tabs for usable and used ones, coupons, the select
 * mode that gives a coupon to one person, and a merchant's card record. The select flow opens with
 * type=select and from=single. After the send, the send page, the coupon picker and the wallet
 * itself all close.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertTrue;

import host.DeviceConfig;

import org.junit.Test;

/** The card wallet: member cards and coupons (usable and used), sending one, a merchant's record. */
public class WalletTest extends DeviceConfig {

    @Test
    public void cardsAndCouponsAreListedUsableAndUsed() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        String shown = device.run("open magapp://cardwallet", "tap card", "wait", "screen");
        assertTrue(shown, shown.contains("TextView #name \"金卡会员\""));
        // text_right shows the used cards and text_left the usable ones, and each tab shows only
        // its own list.
        shown = device.run("tap text_right", "wait", "screen");
        assertTrue(shown, shown.contains("\"过期的银卡\"") && !shown.contains("金卡会员"));
        shown = device.run("tap text_left", "wait", "tap 金卡会员");
        // Tapping a card opens it in CommonWebActivity.
        assertTrue(shown, shown.contains("started net.duohuo.magappx.common.web.CommonWebActivity"));

        // Two backs leave the web page and the card list, returning to the wallet.
        shown = device.run("back", "back", "tap ticket", "wait", "screen");
        assertTrue(shown, shown.contains("TextView #navi_title \"优惠券\""));
        assertTrue(shown, shown.contains("\"满减券\""));
        String requests = device.requests();
        assertTrue(requests, requests.contains("GET /mag/user/v1/card/vipUsedCardPage"));
        assertTrue(requests, requests.contains("GET /mag/user/v1/Card/couponPage"));
    }

    @Test
    public void aCouponIsPickedAndSentToOnePerson() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        // from=single means a single receiver.
        String shown = device.run("open magapp://cardwallet?type=select&from=single", "tap ticket", "wait", "tap 满减券", "screen");
        assertTrue(shown, shown.contains("TextView #navi_title \"发优惠券\""));
        // one person gets one: no count to fill in
        assertTrue(shown, !shown.contains("#numlayout"));

        shown = device.run("type des 送给你", "tap send", "wait");
        // The send carries coupon id t1, a count fixed at 1, the typed note and give_type 2.
        assertTrue(device.requests(), device.requests().contains("GET /mag/user/v1/Card/cardGiveSend?id=t1&num=1&des=送给你&give_type=2"));
        assertTrue(shown, shown.contains("closed net.duohuo.magappx.main.user.tool.SendTicketActivity"));
        assertTrue(shown, shown.contains("closed net.duohuo.magappx.main.user.tool.SelectTicketActivity"));
        // All three pages of the flow close after a send.
        assertTrue(shown, shown.contains("closed net.duohuo.magappx.main.user.CardPackageActivity"));
    }

    @Test
    public void aMerchantSeesItsCardRecord() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        // The merchant's service page leads to the card record.
        String shown = device.run("open magapp://sellerService", "tap cardRecordLayout", "wait", "screen");
        assertTrue(shown, shown.contains("TextView #navi_title \"卡券记录\""));
        assertTrue(shown, shown.contains("\"街角咖啡\""));
    }
}
