/*
 * Walks a red packet from the send form through two payment choices on a logged-in user device. It
 * checks the form fields posted, the payment requests and the toasts. After the send, payOrder and
 * walletPay both name order o1 and union order u1. The wallet path goes through PayVerifyActivity,
 * which asks for an SMS code for the committed phone before paying.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import host.DeviceConfig;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.tool.RedPackSendActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A red packet paid for: by WeChat (which can't be had) or from the wallet after the SMS check of pay verify. */
public class PayVerifyActivityTest extends DeviceConfig {

    @Test
    public void aRedPacketIsNotSentWithoutPayment() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        UserPreference user = Ioc.get(UserPreference.class);
        // The phone is committed before the form opens; the verify screen later shows it and sends
        // it with the code request.
        user.phone = "13800000000";
        user.commit();
        // a thread's share panel opens the red packet screen for that thread
        Application app = RuntimeEnvironment.getApplication();
        // Started from the Application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        app.startActivity(new Intent(app, RedPackSendActivity.class).putExtra("formChat", "false").putExtra("typeValue", "101")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        String opened = device.run("wait");
        assertTrue(opened, opened.contains("started net.duohuo.magappx.main.user.tool.RedPackSendActivity"));
        // the packet is claimed once the share was read by 10
        String shown = device.run("tap click_number", "tap 10人阅读", "screen");
        assertTrue(shown, shown.contains("TextView #click_number_hint \"10人阅读\""));
        device.run("type money 5", "type num 2", "tap to_pay", "wait");
        // The 10 picked as the read count is posted as need_click=10, beside the typed money and
        // num.
        assertTrue(device.requests(), device.requests().contains("POST /mag/circle/v1/redPacketShare/sendRedPacket\n  money=5\n  num=2\n  red_type=1\n  need_click=10"));

        device.run("tap 微信支付", "tap to_pay", "wait");
        // WeChat payment cannot complete here, so it ends in this toast, though payOrder was still
        // sent for the order.
        assertEquals("未能完成微信支付", ShadowToast.getTextOfLatestToast());
        assertTrue(device.requests(), device.requests().contains("POST /core/pay/pay/payOrder\n  order_num=o1\n  union_order_num=u1"));

        shown = device.run("tap 余额支付", "tap to_pay", "screen");
        assertTrue(shown, shown.contains("activity net.duohuo.magappx.main.user.PayVerifyActivity"));
        assertTrue(shown, shown.contains("TextView #phone \"13800000000\""));
        device.run("tap code_get");
        device.waitFor("s后重新获取");
        shown = device.run("type code 2468", "tap to_pay");
        assertTrue(shown, shown.contains("closed net.duohuo.magappx.main.user.PayVerifyActivity"));
        device.waitFor("RedPackSendActivity");
        String requests = device.requests();
        // The code request sends the committed phone with an empty country_code.
        assertTrue(requests, requests.contains("POST /core/pay/pay/getPhoneCode\n  country_code=\n  phone=13800000000"));
        assertTrue(requests, requests.contains("POST /core/pay/pay/validatePhoneCode\n  phone_code=2468"));
        assertTrue(requests, requests.contains("POST /core/pay/pay/walletPay\n  order_num=o1\n  union_order_num=u1\n  phone_code=2468"));
        // The wallet payment is refused with this balance toast, and the red packet form stays on
        // top with nothing closed.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(device.screen().contains("closed"));
        assertTrue(device.screen().startsWith("activity net.duohuo.magappx.main.user.tool.RedPackSendActivity"));
    }

    @Test
    public void theWholeShareConditionRowOpensTheReadCountChoice() throws Exception {
        UserDevice device = new UserDevice("user").logIn(7, "tester");
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(new Intent(app, RedPackSendActivity.class).putExtra("formChat", "false").putExtra("typeValue", "101")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        device.run("wait");
        String shown = device.run("tap 领取条件");
        // Tapping the row's label, not only its value, starts the read-count choice.
        assertTrue(shown, shown.contains("started net.duohuo.magappx.main.user.tool.ShareTaskClickActivity"));
    }
}
