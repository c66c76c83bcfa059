/*
 * Hands messages to the IM core's conversation service. A custom body is packed into JSON text,
 * wrapped as a one-to-one or tribe custom message, and sent through the sender of the conversation
 * found by user id or tribe id; the callback gets the outcome. getImCore() is called afresh on
 * every send, so the IM core must be in place before any message is sent.
 */
package net.duohuo.magappx.openimui.chat;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWCustomMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;

import net.duohuo.magappx.openimui.AlichatHelper;

/**
 * Sends IM messages, plain or custom, to a contact (by IM user id) or to a group (by tribe id),
 * through the IM core of AlichatHelper.
 */
public class SendMsgByType {

    /**
     * Passed as the timeout of every send, in whatever unit the message sender takes.
     */
    private static final long TIMEOUT = 120;

    public static void sendMessage(YWMessage message, String userId, IWxCallback callback) {
        conversationService().getConversationByUserId(userId).getMessageSender().sendMessage(message, TIMEOUT, callback);
    }

    public static void sendGroupMessage(YWMessage message, long tribeId, IWxCallback callback) {
        conversationService().getTribeConversation(tribeId).getMessageSender().sendMessage(message, TIMEOUT, callback);
    }

    public static void send(CustomMessageBody body, String userId, IWxCallback callback) {
        sendMessage(YWMessageChannel.createCustomMessage(pack(body)), userId, callback);
    }

    public static void sendCustomGroupMessage(CustomMessageBody body, long tribeId, IWxCallback callback) {
        sendGroupMessage(YWMessageChannel.createTribeCustomMessage(pack(body)), tribeId, callback);
    }

    /**
     * Copies the packed JSON text into the SDK's custom body as its content.
     */
    private static YWCustomMessageBody pack(CustomMessageBody body) {
        YWCustomMessageBody messageBody = new YWCustomMessageBody();
        messageBody.setContent(body.pack());
        return messageBody;
    }

    private static IYWConversationService conversationService() {
        return AlichatHelper.getInstance().getImCore().getConversationService();
    }
}
