/*
 * Boots the app through DeviceShell, then hands MyPushIntentService an intent shaped like the push
 * service's. The effects are read back from Robolectric's notification shadow, the DhDB push
 * records and the lines DeviceShell's commands return. The first test follows a background push
 * through to a tap on its notification. The second shows that a push for an unsupported build is
 * dropped, and that one arriving with the app in front is offered in a dialog instead of being
 * notified.
 */
package net.duohuo.magappx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.chat.bean.PushRecordBean;
import net.duohuo.magappx.common.util.AppPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A push message as the push service hands it to the app: its notification, what a tap opens, its record. */
public class PushMessageTest extends DeviceConfig {

    static Intent push(String extra) {
        // The extra is spliced in as raw text, so callers must pass a valid JSON object; img is
        // left empty.
        return new Intent().putExtra("body", "{\"body\":{\"title\":\"停水通知\",\"text\":\"周六全天停水\",\"img\":\"\",\"extra\":" + extra + "}}");
    }

    @Test
    public void aPushToTheAppInTheBackgroundIsNotifiedAndATapOpensItsLink() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("stubs/data"));
        Context app = RuntimeEnvironment.getApplication();
        MyPushIntentService service = Robolectric.setupService(MyPushIntentService.class);
        service.onMessage(app, push("{\"link\":\"magapp://rollingNotice?cat_id=3\",\"addToHistory\":1}"));

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(10086);
        assertEquals("停水通知", shadowOf(notification).getContentTitle().toString());
        assertEquals("周六全天停水", shadowOf(notification).getContentText().toString());
        List<PushRecordBean> records = Ioc.get(DhDB.class).queryAll(PushRecordBean.class);
        // The last record is checked, so records left in the database by earlier pushes do not
        // matter.
        assertEquals("magapp://rollingNotice?cat_id=3", records.get(records.size() - 1).link);

        // the user has been through the guide before; the splash counts down a second at a time
        AppPreference preference = Ioc.get(AppPreference.class);
        preference.hasShowGuide = true;
        preference.commit();
        device.quietMs = 1500;
        // Sending the content intent does what a tap on the notification does.
        notification.contentIntent.send();
        String answer = String.join("\n", device.command("wait"));
        // The full answer is the failure message, so a failure shows everything the device
        // reported.
        assertTrue(answer, answer.contains("started net.duohuo.magappx.main.WelcomeActivity"));
        assertTrue(answer, answer.contains("started net.duohuo.magappx.common.activity.RollingNoticeActivity"));
        // The link's query parameter reaches the opened screen as a string extra.
        assertEquals("3", device.activity().getIntent().getStringExtra("cat_id"));
    }

    @Test
    public void aPushForANewerBuildIsDroppedAndOneWhileTheAppIsShownIsOfferedOverTheScreen() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("stubs/data"));
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        MyPushIntentService service = Robolectric.setupService(MyPushIntentService.class);
        // With supportversion set above this build's version, no notification is posted.
        service.onMessage(app, push("{\"link\":\"magapp://rollingNotice?cat_id=3\",\"supportversion\":\"99.9.9\"}"));
        assertNull(shadowOf(notifications).getNotification(10086));

        device.command("open magapp://mainIndex");
        // Opening a notice with cat_id 1 first means the cat_id 3 checked at the end can only come
        // from the push's link.
        device.command("open magapp://rollingNotice?cat_id=1");
        device.command("wait");
        service.onMessage(app, push("{\"link\":\"magapp://rollingNotice?cat_id=3\"}"));
        // Still no notification: with the app in front, the push is not notified.
        assertNull(shadowOf(notifications).getNotification(10086));
        // in front, the index offers it over the screen shown, and opens its link when asked
        String offered = String.join("\n", device.command("screen"));
        assertTrue(offered, offered.contains("window dialog") && offered.contains("周六全天停水"));
        String opened = String.join("\n", device.command("tap 查看"));
        assertTrue(opened, opened.contains("started net.duohuo.magappx.common.activity.RollingNoticeActivity"));
        assertEquals("3", device.activity().getIntent().getStringExtra("cat_id"));
    }
}
