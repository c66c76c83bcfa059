/*
 * The kept reminder times live in a private SharedPreferences file, with circle ids as keys and
 * "HH:mm" strings as values. setRemind writes one entry and arms its alarm. addAlarms re-arms
 * every entry and must be called at app start. Each alarm broadcasts to RemindReceiver, which
 * turns the circle id into a notification opening ClockinActivity.
 */
package net.duohuo.magappx.circle.clockin.comp;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Calendar;
import java.util.Map;

import net.duohuo.core.util.AppUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.ClockinActivity;

/**
 * Daily clock-in reminders. Each circle's reminder time ("HH:mm") is kept on the device and set as
 * a daily alarm with AlarmManager; when it goes off, a notification opens the circle's clock-in
 * list. Alarms do not outlive a restart of the device, so addAlarms sets the kept ones again when
 * the app starts.
 */
public class RemindComp {

    /**
     * Preferences file name; every key in it is a circle id and every value a time string.
     */
    static final String PREFERENCE = "clock_in_remind";

    public static void addAlarms(Context context) {
        // getAll returns every entry; the cast below holds because setRemind only ever stores
        // strings.
        Map<String, ?> reminds = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).getAll();
        for (Map.Entry<String, ?> remind : reminds.entrySet()) {
            // Each call replaces any alarm already set for the circle, so re-arming kept ones
            // twice leaves one alarm each.
            setAlarm(context, remind.getKey(), (String) remind.getValue());
        }
    }

    /**
     * Keeps the circle's reminder time and sets its alarm, in place of the circle's earlier one.
     */
    public static void setRemind(Context context, String circleId, String time) {
        // apply writes in the background and replaces any earlier time for the same circle id.
        context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE).edit().putString(circleId, time).apply();
        setAlarm(context, circleId, time);
    }

    private static void setAlarm(Context context, String circleId, String time) {
        // "08:30" splits into "08" and "30", hour 8 and minute 30. A value without a colon, or
        // with non-digits, throws here.
        String[] hourMinute = time.split(":");
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourMinute[0]));
        at.set(Calendar.MINUTE, Integer.parseInt(hourMinute[1]));
        at.set(Calendar.SECOND, 0);
        // Seconds and milliseconds are zeroed, so the alarm falls exactly on the minute.
        at.set(Calendar.MILLISECOND, 0);
        // a time already past today first goes off tomorrow
        if (at.getTimeInMillis() <= System.currentTimeMillis()) {
            // Example: at 09:00 a reminder for 08:30 gives today 08:30, which is past, so the
            // first alarm is tomorrow at 08:30. Exactly now also moves a day, because of <=.
            at.add(Calendar.DAY_OF_MONTH, 1);
        }
        Intent intent = new Intent(context, RemindReceiver.class);
        // The circle id travels in the broadcast and is the only data RemindReceiver gets.
        intent.putExtra("circleId", circleId);
        // one alarm a circle: the same request code replaces it
        PendingIntent pending = PendingIntent.getBroadcast(context, circleId.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // RTC_WAKEUP uses wall-clock time and wakes the device; from API 19 on, setRepeating
        // alarms are inexact and may fire a little late.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pending);
    }

    /**
     * Posts the reminder of the circle whose alarm went off.
     */
    public static class RemindReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The circle id set by setAlarm for this alarm.
            String circleId = intent.getStringExtra("circleId");
            Bundle extras = new Bundle();
            // Keyed "circleId" so ClockinActivity$$Proxy fills the field; no taskId is sent, so
            // the list is not narrowed to a task.
            extras.putString("circleId", circleId);
            // Called before notify so the channel exists on systems that need one.
            AppUtil.createNotificationChannel();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The id is the circle id's hash, so a later reminder for the same circle replaces the
            // one still shown instead of stacking.
            notificationManager.notify(circleId.hashCode(), AppUtil.notify(context, R.drawable.icon_256x256, "打卡提醒", "今天还没有打卡，快去打卡吧", ClockinActivity.class, extras));
        }
    }
}
