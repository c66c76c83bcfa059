/*
 * Checks the clock-in pages through a DeviceShell booted with user 5, and reads toasts, alarms and
 * notifications through Robolectric shadows. One test copies the data into a temporary folder so
 * it can rewrite the clock-in answer between taps: first a refusal, then a success. The reminder
 * test follows the daily alarm that the remind page schedules, through the broadcast it fires and
 * the manifest's receiver, to the notification that receiver posts and the page that notification
 * opens.
 */
package net.duohuo.magappx.circle.clockin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/** Clock-in: a circle's clock-ins, clocking in, applauding and commenting, tasks, rankings and the daily reminder. */
public class ClockInTest extends DeviceConfig {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so rewriting answers inside
     * it leaves the shared data folder as it was.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static String text(List<String> lines) {
        return String.join("\n", lines);
    }

    /**
     * The user is committed after boot and before any page opens, so every page sees a logged-in
     * member.
     */
    static DeviceShell boot(File data) throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(data);
        UserPreference user = Ioc.get(UserPreference.class);
        user.userId = 5;
        user.commit();
        return device;
    }

    @Test
    public void aMemberClocksInWithARecordAndTheListLoadsAgain() throws Exception {
        // a copy of the data, whose clock-in answer the test changes
        Path data = folder.getRoot().toPath();
        Path from = Paths.get("src/test/resources/data/clockin");
        // Files.walk yields the root first and each directory before its contents, so copying a
        // directory creates it before its files arrive. The root maps onto the temporary folder
        // itself, which is still empty, and REPLACE_EXISTING lets that first copy go through.
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : files.collect(Collectors.toList())) {
                Files.copy(file, data.resolve(from.relativize(file).toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // This is the answer to the clock-in post, at the request's path inside the copy.
        Path answer = data.resolve("mag/circle/v1/PunchCard/addPunchCardRecord.json");
        // The first answer is a refusal that carries a message.
        Files.write(answer, "{\"success\":false,\"msg\":\"今天已经打过卡了\"}".getBytes(StandardCharsets.UTF_8));

        DeviceShell device = boot(data.toFile());
        device.command("open magapp://punchCardList?circleId=9");
        device.command("wait");
        assertTrue(text(device.command("screen")).contains("#title \"今天跑了五公里\""));
        // The navigation action opens the record page where the clock-in is written.
        assertTrue(text(device.command("tap navi_action_text")).contains("started net.duohuo.magappx.circle.clockin.RecordActivity"));

        // nothing written: nothing sent
        device.command("tap 发布");
        // With no content written, posting only shows a toast and sends nothing.
        assertEquals("请写下今天的打卡内容", ShadowToast.getTextOfLatestToast());
        assertFalse(text(device.command("requests")).contains("addPunchCardRecord"));

        // refused: the server's word, the record stays
        device.command("type content 晨跑三公里");
        device.command("tap 发布");
        device.command("wait");
        // On a refusal the toast shows the server's msg, and the record page stays with the typed
        // content still in it.
        assertEquals("今天已经打过卡了", ShadowToast.getTextOfLatestToast());
        assertTrue(text(device.command("screen")).contains("#content \"晨跑三公里\""));

        // The answer is rewritten between posts, so the same tap is now answered with success.
        Files.write(answer, "{\"success\":true,\"msg\":\"\"}".getBytes(StandardCharsets.UTF_8));
        // A successful post closes the record page.
        assertTrue(text(device.command("tap 发布")).contains("closed net.duohuo.magappx.circle.clockin.RecordActivity"));
        device.command("wait");
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("POST /mag/circle/v1/PunchCard/addPunchCardRecord\n  circle_id=9\n  content=晨跑三公里"));
        // A split without a limit counts pieces rather than matches. Three pieces mean two loads
        // of the list's first page, the one on opening and the one after the clock-in, as long as
        // the log does not end right at the second match.
        assertEquals(requests, 3, requests.split("contentNew\\?circle_id=9&p=1").length);
    }

    @Test
    public void aClockInIsApplaudedAndCommentedOn() throws Exception {
        DeviceShell device = boot(new File("src/test/resources/data/clockin"));
        device.command("open magapp://punchCardList?circleId=9");
        device.command("wait");
        // Applauding the first clock-in raises its shown count to 3.
        device.command("tap applaudbox");
        device.command("wait");
        assertTrue(text(device.command("screen")).contains("#applauds_count \"3\""));

        // Tapping the title opens the clock-in's details, which are fetched with content_id=501.
        assertTrue(text(device.command("tap title")).contains("started net.duohuo.magappx.circle.clockin.ClockInContentDetailActivity"));
        device.command("wait");
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("#title \"今天跑了五公里\"") && shown.contains("#content \"加油\""));

        // a comment on the clock-in
        device.command("tap 评论");
        device.command("type contentV 真棒");
        device.command("tap send");
        device.command("wait");
        assertTrue(text(device.command("screen")).contains("#content \"真棒\""));
        // an answer to a comment, and applause for it
        device.command("tap item_view");
        device.command("type contentV 谢谢");
        device.command("tap send");
        device.command("wait");
        // This applauds the same comment, which sends applaudComment with content_id and
        // comment_id.
        device.command("tap applauds_icon");
        device.command("wait");

        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("POST /mag/circle/v1/PunchCard/contentAddApplaud\n  content_id=501"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/PunchCard/contentView?content_id=501"));
        // The trailing "\nPOST" shows that the next request follows straight after content_id, so
        // no comment_id went with the first comment.
        assertTrue(requests, requests.contains("POST /mag/circle/v1/PunchCard/contentAddComment\n  content=真棒\n  content_id=501\nPOST"));
        assertTrue(requests, requests.contains("POST /mag/circle/v1/PunchCard/contentAddComment\n  content=谢谢\n  content_id=501\n  comment_id=71"));
        assertTrue(requests, requests.contains("POST /mag/circle/v1/PunchCard/applaudComment\n  content_id=501\n  comment_id=71"));
    }

    @Test
    public void aTaskShowsItsPageAndOpensItsClockIns() throws Exception {
        DeviceShell device = boot(new File("src/test/resources/data/clockin"));
        // The link's typeV=1 is sent to getTaskList as type=1.
        device.command("open magapp://clockInTask?circleId=9&typeV=1");
        device.command("wait");
        assertTrue(text(device.command("screen")).contains("#name \"晨跑21天\""));
        assertTrue(text(device.command("tap item_view")).contains("started net.duohuo.magappx.circle.clockin.TaskDetailsActivity"));
        assertTrue(text(device.command("screen")).contains("#navi_title \"晨跑21天\""));
        // The details page's web content is checked through the urls its activity recorded as
        // loaded.
        assertTrue(((TaskDetailsActivity) Ioc.getCurrentActivity()).loadHistoryUrls.contains("http://app.example/task/1"));

        // Clocking in from a task opens the clock-in list, which then asks for contentNew filtered
        // by task_id=1.
        assertTrue(text(device.command("tap 去打卡")).contains("started net.duohuo.magappx.circle.clockin.ClockinActivity"));
        device.command("wait");
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/PunchCard/getTaskList?circle_id=9&type=1&p=1"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/PunchCard/contentNew?circle_id=9&task_id=1&p=1"));
    }

    @Test
    public void aReminderSetForATimeOfDayNotifiesAtThatTime() throws Exception {
        DeviceShell device = boot(new File("src/test/resources/data/clockin"));
        // The remindtime in the link presets the two number pickers to 07 and 30.
        device.command("open magapp://clockInRemind?circleId=9&remindtime=07:30");
        // The AlarmManager is taken now because saving closes this page.
        AlarmManager alarmManager = (AlarmManager) Ioc.getCurrentActivity().getSystemService(Context.ALARM_SERVICE);
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("#numberpicker_input \"07\"") && shown.contains("#numberpicker_input \"30\""));
        assertTrue(text(device.command("tap 保存")).contains("closed net.duohuo.magappx.circle.clockin.ClockInRemindActivity"));
        assertEquals("将在每天07:30提醒你打卡", ShadowToast.getTextOfLatestToast());

        // a daily alarm at the next 07:30
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        // This takes the earliest alarm scheduled, which here is the one the save set.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Calendar uses the default time zone, so only the hour and minute are compared and the
        // date is ignored, whichever day the next 07:30 falls on.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // An interval of one day makes the alarm repeat at 07:30 every day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // it goes off: its broadcast reaches the manifest's receiver (as the system delivers it), which
        // posts the reminder that opens the circle's clock-ins
        alarms.fireAlarm(alarm);
        // Firing the alarm sends its broadcast, and the last broadcast on the application is that
        // one.
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent fired = sent.get(sent.size() - 1);
        // getReceiverInfo throws when the component is not declared in the manifest, so this line
        // fails the test before the receiver is built by hand.
        app.getPackageManager().getReceiverInfo(fired.getComponent(), 0);
        ((BroadcastReceiver) Class.forName(fired.getComponent().getClassName()).newInstance()).onReceive(app, fired);
        // Exactly one notification is expected after the receiver has run.
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("打卡提醒", shadowOf(posted.get(0)).getContentTitle());
        // The notification's content intent opens ClockinActivity, with the circle id passed as
        // the String "9".
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(ClockinActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("9", opens.getStringExtra("circleId"));
    }

    @Test
    public void theRankingsListTheMembersWhoKeptAtItAndWhoFinished() throws Exception {
        DeviceShell device = boot(new File("src/test/resources/data/clockin"));
        // The link's pushCardNum=12 appears in the page's own line of text on screen.
        device.command("open magapp://rankList?circleId=9&pushCardNum=12");
        device.command("wait");
        String shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("TextView \"我已坚持打卡12天\"") && shown.contains("#user_name \"小张\"") && shown.contains("#user_name \"小李\""));
        // The finish list opens directly on top, without going back first.
        device.command("open magapp://finisList?circleId=9");
        device.command("wait");
        shown = text(device.command("screen"));
        assertTrue(shown, shown.contains("#navi_title \"完成榜\"") && shown.contains("#user_name \"小王\""));
        String requests = text(device.command("requests"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/PunchCard/habitAllRank?circle_id=9&p=1"));
        assertTrue(requests, requests.contains("GET /mag/circle/v1/PunchCard/taskRank?circle_id=9&p=1"));
    }
}
