/*
 * Round-trips a shared card through a custom IM message without a device. YWMessageUtil builds the
 * card, which is packed as text into a custom message body and unpacked again. The check is that
 * the type and the link survive, and that the conversation list labels such a message as a share.
 */
package net.duohuo.magappx.openimui.chat;

import static org.junit.Assert.assertEquals;

import com.alibaba.mobileim.conversation.YWCustomMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;

import net.duohuo.magappx.chat.util.ConversationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A custom message carries its body as text and reads back as the same body. */
@RunWith(RobolectricTestRunner.class)
public class CustomMessageBodyTest {

    @Test
    public void aSharedCardReadsBackFromItsMessage() {
        // The arguments are positional; the eighth, the goods URL, is the one that must come back
        // under toChatUrl.
        CustomMessageBody share = YWMessageUtil.YWMessageShare("share", "1", "标题", "描述", "pic", "cover",
                "商品", "https://app.example/goods/1", "u1", "张三", "head");
        YWCustomMessageBody body = new YWCustomMessageBody();
        body.setContent(share.pack());
        YWMessage message = YWMessageChannel.createCustomMessage(body);

        CustomMessageBody read = CustomMessageBody.unpack(message.getMessageBody().getContent());
        assertEquals("share", read.getType());
        assertEquals("https://app.example/goods/1", read.getString("toChatUrl"));
        assertEquals("[分享]", ConversationUtils.getMessageType(message, "", null, null));
    }
}
