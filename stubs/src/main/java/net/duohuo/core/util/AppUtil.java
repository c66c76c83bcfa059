/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;

/**
 * The app's state and its notifications.
 */
public class AppUtil {
    private static final String CHANNEL = "default";

    /** Whether no screen of the app is in front. */
    public static boolean isAppRunningBackground(Context context) {
        return !Ioc.get(ActivityManager.class).isForeground();
    }

    public static Notification notify(Context context, int smallIcon, String title, String text, Class<?> target, Bundle extras) {
        return notify(context, null, smallIcon, title, text, target, extras);
    }

    /** A notification that opens the target screen with the extras when tapped; it is not posted here. */
    public static Notification notify(Context context, Bitmap largeIcon, int smallIcon, String title, String text, Class<?> target, Bundle extras) {
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL)
                : new Notification.Builder(context);
        builder.setSmallIcon(smallIcon).setContentTitle(title).setContentText(text)
                .setContentIntent(pending).setAutoCancel(true);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        return builder.build();
    }

    /** The channel the app's notifications are posted on. */
    public static void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= 26) {
            Context context = Ioc.getApplicationContext();
            NotificationChannel channel = new NotificationChannel(CHANNEL, context.getApplicationInfo().loadLabel(context.getPackageManager()),
                    NotificationManager.IMPORTANCE_DEFAULT);
            Ioc.get(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
