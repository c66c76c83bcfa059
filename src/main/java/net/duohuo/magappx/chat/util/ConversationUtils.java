/*
 * Turns an IM message into a one-line preview. The sub-type picks the plain text, a fixed label,
 * or a label that customText reads from a packed custom body. An empty result falls back to the
 * caller's default text, and in a group the sender's name goes in front.
 */
package net.duohuo.magappx.chat.util;

import android.text.TextUtils;

import com.alibaba.mobileim.conversation.YWMessage;

import net.duohuo.magappx.openimui.chat.CustomMessageBody;

/**
 * Texts that stand for an IM message in notifications and conversation lists.
 */
public class ConversationUtils {

    /**
     * The message as one line: a text message's text, or a label such as "[图片]" for other kinds.
     * In a group (tribeId not empty) the sender's name comes first, authorName or else the message's
     * author. A message that can't be shown gives defaultText, or "" when that is null.
     */
    public static String getMessageType(YWMessage message, String tribeId, String authorName, String defaultText) {
        String text;
        switch (message.getSubType()) {
            case 0:
                text = message.getMessageBody().getContent();
                break;
            case 1:
                text = "[图片]";
                break;
            case 2:
                text = "[语音]";
                break;
            case 3:
                text = "[视频]";
                break;
            // Both sub-types carry a custom body, and that body's own type field decides the
            // label.
            case 66:
            case 17:
                text = customText(message);
                break;
            // Unknown sub-types end up as defaultText below.
            default:
                text = null;
                break;
        }
        // This also catches a text message with empty content and a custom body whose type has no
        // label.
        if (TextUtils.isEmpty(text)) {
            return defaultText == null ? "" : defaultText;
        }
        if (!TextUtils.isEmpty(tribeId)) {
            // An empty authorName, unlike null, is kept as it is, so the prefix is left out
            // instead of falling back to the author's name; authorName N with text hi gives N: hi.
            String name = authorName != null ? authorName : message.getAuthorUserName();
            if (!TextUtils.isEmpty(name)) {
                text = name + ": " + text;
            }
        }
        return text;
    }

    /**
     * Returns null when the body can't be unpacked or its type has no label, which makes the
     * caller use defaultText.
     */
    private static String customText(YWMessage message) {
        String type;
        try {
            type = CustomMessageBody.unpack(message.getMessageBody().getContent()).getType();
        } catch (Exception e) {
            return null;
        }
        if ("location".equals(type)) {
            return "[位置]";
        } else if ("redpacket".equals(type)) {
            return "[红包]";
        } else if ("card".equals(type)) {
            return "[名片]";
        } else if ("share".equals(type)) {
            return "[分享]";
        } else if ("announcement".equals(type)) {
            return "[群公告]";
        }
        return null;
    }
}
