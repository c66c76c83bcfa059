/*
 * Opens the pay screen for user 8 on a device booted from the "pay" data folder, raises the pay
 * sheet and tries two ways to pay. The WeChat payment posts the order and, with no payment app
 * there, leaves the sheet up. The wallet opens a phone code check first and posts nothing.
 */
package net.duohuo.magappx.common.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The pay sheet of an order (paying to greet someone): the payment apps can't be had, the wallet asks for the phone code. */
public class PayTest extends DeviceConfig {

    @Test
    public void aWechatPaymentStaysUnpaidAndTheWalletAsksForThePhoneCode() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/common/pay"));
        Ioc.get(UserPreference.class).userId = 1;
        device.command("open magapp://datingChatPay?userId=8");
        device.command("wait");
        device.command("tap start_pay");
        device.command("wait");
        String sheet = String.join("\n", device.command("screen"));
        // The sheet shows the order's amount, 5.0.
        assertTrue(sheet, sheet.contains("window popup") && sheet.contains("\"打赏认识TA\"") && sheet.contains("\"确认支付 5.0元\""));

        device.command("tap 微信支付");
        device.command("tap to_pay");
        device.command("wait");
        String requests = String.join("\n", device.command("requests"));
        // The form carries the order numbers, amount, type hi and notify url from the served
        // order, with pay_way weixin for the chosen entry.
        assertTrue(requests, requests.contains("POST /core/pay/pay/payOrder\n  order_num=A100\n  union_order_num=U100\n  money=5.0\n  type=hi\n"
                + "  notify_url=https://app.example/notify\n  pay_way=weixin"));
        // the payment app is not there: the order stays unpaid and the sheet offers paying again
        assertEquals("未能完成微信支付", ShadowToast.getTextOfLatestToast());
        sheet = String.join("\n", device.command("screen"));
        assertTrue(sheet, sheet.contains("window popup") && sheet.contains("\"确认支付 5.0元\""));

        device.command("tap 余额支付");
        List<String> answer = device.command("tap to_pay");
        assertTrue(answer.toString(), answer.contains("started net.duohuo.magappx.main.user.PayVerifyActivity"));
        // No wallet payment is requested before the code is checked.
        assertTrue(!String.join("\n", device.command("requests")).contains("walletPay"));
    }
}
