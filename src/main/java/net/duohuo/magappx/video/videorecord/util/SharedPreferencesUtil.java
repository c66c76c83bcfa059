/*
 * Wraps three private SharedPreferences files and reads or writes single keys in them, each write
 * saved in the background with apply().
 */
package net.duohuo.magappx.video.videorecord.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings kept on the device (an Ioc singleton): chat groups' names and notify switches,
 * whether a red packet or ticket message was received (kept with the red packet data that
 * clearing the cache drops), and the chat notify settings with the quiet hours (minutes of the
 * day, 22:00 to 08:00 unless set).
 */
public class SharedPreferencesUtil {

    /**
     * Holds both a name and a notify switch per group, told apart by the "name_" and "notify_"
     * prefixes, so one group id gives two keys in this one file.
     */
    private final SharedPreferences groups;

    /**
     * Keyed by the message id itself, with no prefix.
     */
    private final SharedPreferences received;

    private final SharedPreferences notify;

    public SharedPreferencesUtil(Context context) {
        groups = context.getSharedPreferences("chat_group", Context.MODE_PRIVATE);
        received = context.getSharedPreferences("red_packet_ticket", Context.MODE_PRIVATE);
        notify = context.getSharedPreferences("chat_notify", Context.MODE_PRIVATE);
    }

    public void setGroupName(String groupId, String groupName) {
        groups.edit().putString("name_" + groupId, groupName).apply();
    }

    /** The name a group list showed for the group, "" while none has. */
    public String getGroupName(String groupId) {
        return groups.getString("name_" + groupId, "");
    }

    /** Groups notify unless it was turned off for the group. */
    public boolean groupNotify(String groupId) {
        return groups.getBoolean("notify_" + groupId, true);
    }

    public void setGroupNotify(String groupId, boolean notify) {
        groups.edit().putBoolean("notify_" + groupId, notify).apply();
    }

    /**
     * Only written here; no method in this class reads this file back.
     */
    public void setReceiveState(String msgId, boolean received) {
        this.received.edit().putBoolean(msgId, received).apply();
    }

    /**
     * Both switches read true until false has been stored under their keys.
     */
    public boolean getChatNotify() {
        return notify.getBoolean("chat_notify", true);
    }

    public boolean getNotifyAllState() {
        return notify.getBoolean("notify_all", true);
    }

    /** Whether the quiet hours are on. */
    public boolean getNoNotify() {
        return notify.getBoolean("no_notify", false);
    }

    /**
     * Minutes since midnight. The default 22 * 60 is 1320 and the end's 8 * 60 is 480, so by
     * default the end is the smaller number.
     */
    public int getStartTime() {
        return notify.getInt("start_time", 22 * 60);
    }

    public int getEndTime() {
        return notify.getInt("end_time", 8 * 60);
    }
}
