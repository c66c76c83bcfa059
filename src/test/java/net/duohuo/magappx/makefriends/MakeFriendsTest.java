/*
 * Drives the dating pages through a DeviceShell directly, joining each command's lines by hand. It
 * uses three data folders: dating for the cards and the paid greeting, dating-gold for a greeting
 * paid in gold, and web for a server with no one to offer. Card answers are posted to saveLike
 * with is_like 1 or 0. A greeting is paid by asking payHiPair for an order and then posting it to
 * payOrder.
 */
package net.duohuo.magappx.makefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import host.DeviceConfig;
import host.DeviceShell;

import org.junit.Test;

/** Dating: answering the cards, and the paid greeting, whose payment stays unpaid. */
public class MakeFriendsTest extends DeviceConfig {

    /**
     * Boots a fresh shell on the dating data; each test gets its own, so no state carries over.
     */
    static DeviceShell boot() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/dating"));
        return device;
    }

    @Test
    public void aLikedCardPairsASwipedAwayOneIsDislikedAndMoreAreLookedFor() throws Exception {
        DeviceShell device = boot();
        device.command("open magapp://datingIndex");
        device.command("wait");
        // the first visit shows the guide over the cards
        device.command("tap 右滑卡片");
        // Once the guide's text is tapped away, both cards must be on screen.
        String shown = String.join("\n", device.command("screen"));
        assertTrue(shown, shown.contains("TextView #name \"小雨\"") && shown.contains("TextView #name \"阿杰\""));

        device.command("tap like");
        device.command("wait");
        shown = String.join("\n", device.command("screen"));
        assertTrue(shown, shown.contains("TextView #pair_success_text \"你和小雨互相喜欢了对方\""));
        // After a mutual like, the matched card has left the stack and the pair screen names her.
        assertFalse(shown, shown.contains("\"小雨\""));
        // continue_chat closes the pair screen; the left swipe that follows on the next card sends
        // is_like 0 for user 22.
        device.command("tap continue_chat");
        // a card swiped left is disliked
        device.command("swipe left recycler");
        device.command("wait");

        String requests = String.join("\n", device.command("requests"));
        assertTrue(requests, requests.contains("POST /mag/addon/v1/Friend/saveLike\n  user_id=21\n  is_like=1"));
        assertTrue(requests, requests.contains("POST /mag/addon/v1/Friend/saveLike\n  user_id=22\n  is_like=0"));
        // split gives one piece more than there are matches, so minus one counts the
        // getMatchingFriends calls. Two means one more fetch came after the cards were answered.
        assertEquals(2, requests.split("GET /mag/addon/v1/Friend/getMatchingFriends").length - 1);
    }

    @Test
    public void theGreetingIsPaidForAndAFailedPaymentLeavesItUnpaid() throws Exception {
        DeviceShell device = boot();
        device.command("open magapp://datingChatPay?userId=22");
        device.command("wait");
        String shown = String.join("\n", device.command("screen"));
        assertTrue(shown, shown.contains("TextView #navi_title \"阿杰的资料\""));
        assertTrue(shown, shown.contains("\"土豪任性，打赏5元，即可直接与TA对话\""));

        device.command("tap start_pay");
        device.command("wait");
        // Alipay is chosen before to_pay, so order A1 from payHiPair is posted with
        // pay_way=alipay.
        device.command("tap 支付宝支付");
        device.command("tap to_pay");
        device.command("wait");
        String requests = String.join("\n", device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/addon/v1/Friend/payHiPair?user_id=22"));
        assertTrue(requests, requests.contains("POST /core/pay/pay/payOrder\n  order_num=A1"));
        assertTrue(requests, requests.contains("pay_way=alipay"));
        // the payment app can't pay: no pair, no chat
        shown = String.join("\n", device.command("screen"));
        // With the payment failing, neither the pair screen nor a chat button appears.
        assertFalse(shown, shown.contains("#pair_success"));
        assertFalse(shown, shown.contains("开始聊天"));
        // The pay button still reads 打赏.
        assertTrue(shown, shown.contains("TextView #start_pay \"打赏\""));
    }

    @Test
    public void aGoldGreetingPaidWithoutTheirProfileStillPairs() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        // the profile can't be had; the greeting is paid in gold
        device.boot(new File("src/test/resources/data/dating-gold"));
        device.command("open magapp://datingChatPay?userId=22");
        device.command("wait");
        // The answers of the tap and the wait are checked together for a crash.
        String shown = String.join("\n", device.command("tap start_pay")) + String.join("\n", device.command("wait"));
        assertFalse(shown, shown.contains("app error"));
        shown = String.join("\n", device.command("screen"));
        // The pair screen shows even without the profile.
        assertTrue(shown, shown.contains("#pair_success"));
    }

    @Test
    public void whenNoOneIsOfferedTheEmptyPageLooksAgain() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        // a server with no users to offer
        device.boot(new File("src/test/resources/data/web"));
        device.command("open magapp://datingIndex");
        device.command("wait");
        device.command("tap 右滑卡片");
        // With nothing to offer, tapping the guide away leaves the default page.
        assertTrue(String.join("\n", device.command("screen")).contains("#default_page"));
        device.command("tap look_again");
        device.command("wait");
        // One fetch on opening and one after look_again make two.
        assertEquals(2, String.join("\n", device.command("requests")).split("GET /mag/addon/v1/Friend/getMatchingFriends").length - 1);
    }
}
