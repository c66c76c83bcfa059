/*
 * Binds one conversation's messages into two row kinds: a notice line, chosen by notice(), and a
 * message row that holds both a left and a right bubble, only one of which is shown. Custom
 * messages are unpacked by custom(), and their body type chooses between share card, place and
 * notice. ChatView owns the adapter, supplies the user's author id, receives head taps and shows
 * the toast when a voice can't play. A single MediaPlayer is shared, so only one voice plays at a
 * time.
 */
package net.duohuo.magappx.openimui.adaptre;

import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.mobileim.conversation.YWMessage;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.ChatMessageAdapter;
import net.duohuo.magappx.chat.util.ConversationUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.openimui.AlichatHelper;
import net.duohuo.magappx.openimui.chat.ChatView;
import net.duohuo.magappx.openimui.chat.CustomMessageBody;

/**
 * The messages of a chat window: the user's own on the right, the others' on the left, as text,
 * picture, voice, place or shared card; group notices and messages this version can't show are a
 * line in the middle. Tapping a voice plays it, a card opens its link, another's head goes to the
 * ChatView.
 */
public class ChatMsgAdapter extends ChatMessageAdapter {

    private static final int TYPE_MESSAGE = 0;

    private static final int TYPE_NOTICE = 1;

    private final ChatView chatView;

    private final String myId;

    /**
     * The one player in use; each new play releases the previous one first.
     */
    private MediaPlayer player;

    /**
     * messages is the conversation's own list; myId the user's IM id, the author of the right side.
     */
    public ChatMsgAdapter(ChatView chatView, List<YWMessage> messages, String myId) {
        this.chatView = chatView;
        this.myId = myId;
        // value is the list field inherited from ChatMessageAdapter, and the rows are read from
        // it.
        value = messages;
    }

    @Override
    public int getItemViewType(int position) {
        // Whether a row is a notice is worked out again from the message each time, by unpacking
        // its body.
        return notice(value.get(position)) != null ? TYPE_NOTICE : TYPE_MESSAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_NOTICE ? R.layout.item_chat_notice : R.layout.item_mail_chat;
        // An anonymous holder is enough, because views are looked up by id on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(chatView).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final YWMessage message = value.get(position);
        View row = holder.itemView;
        if (getItemViewType(position) == TYPE_NOTICE) {
            ((TextView) row.findViewById(R.id.chat_notice)).setText(notice(message));
            return;
        }
        // A message goes on the right only when its author id equals myId exactly, so both ids
        // must carry the same prefix.
        boolean own = myId.equals(message.getAuthorUserId());
        row.findViewById(R.id.mail_other_ll).setVisibility(own ? View.GONE : View.VISIBLE);
        row.findViewById(R.id.mail_me_ll).setVisibility(own ? View.VISIBLE : View.GONE);
        FrescoImageView headV = (FrescoImageView) row.findViewById(own ? R.id.chat_avatar_me : R.id.chat_avatar_other);
        View bubbleV = row.findViewById(own ? R.id.chat_ll_me : R.id.chat_ll_other);
        TextView textV = (TextView) row.findViewById(own ? R.id.chat_tv_me : R.id.chat_tv_other);
        FrescoImageView picV = (FrescoImageView) row.findViewById(own ? R.id.chat_pic_me : R.id.chat_pic_other);
        final String content = message.getMessageBody().getContent();
        CustomMessageBody body = custom(message);
        // Other people's heads come only from the custom body's "head" field, so their text,
        // picture and voice messages show the default avatar.
        String head = body != null ? body.getString("head") : null;
        headV.loadView(own ? Ioc.get(UserPreference.class).head : head, R.drawable.default_avatar, true);
        // Own heads get no listener, and passing null clears one left by an earlier bind of this
        // reused row.
        headV.setOnClickListener(own ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatView.headClick(message);
            }
        });
        // Picture messages show the image view instead of the text view; every other kind writes
        // into the text view.
        textV.setVisibility(message.getSubType() == 1 ? View.GONE : View.VISIBLE);
        picV.setVisibility(message.getSubType() == 1 ? View.VISIBLE : View.GONE);
        // Cleared first because rows are reused; only voice and share rows set a new listener
        // below.
        bubbleV.setOnClickListener(null);
        if (message.getSubType() == 0) {
            textV.setText(TextFaceUtil.chatParseFaceLink(content));
        } else if (message.getSubType() == 1) {
            picV.loadLocalImage(content, R.color.image_def);
        } else if (message.getSubType() == 2) {
            // Shows getPlayTime followed by a double quote, so a play time of 12 reads as 12".
            textV.setText(message.getPlayTime() + "\"");
            bubbleV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play(content);
                }
            });
        } else if (body != null && "share".equals(body.getType())) {
            final String link = body.getString("toChatUrl");
            textV.setText(body.getString("title"));
            bubbleV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(chatView, link);
                }
            });
        } else if (body != null && "location".equals(body.getType())) {
            textV.setText("[位置] " + body.getString("address"));
        } else {
            // Anything else, including custom bodies of other types, shows the text
            // ConversationUtils returns for the message.
            textV.setText(ConversationUtils.getMessageType(message, "", null, null));
        }
    }

    /**
     * The middle line a message shows as, or null for a message drawn as a bubble.
     */
    private String notice(YWMessage message) {
        // Messages the helper can't show become a fixed notice line, checked before any unpacking.
        if (!AlichatHelper.isSupportMsg(message)) {
            return "当前版本暂不支持查看此消息";
        }
        CustomMessageBody body = custom(message);
        // Notices are custom bodies of type "blocks" or of any type ending in "_tips"; their
        // "text" field is the line shown.
        if (body != null && ("blocks".equals(body.getType()) || body.getType().endsWith("_tips"))) {
            return body.getString("text");
        }
        return null;
    }

    private CustomMessageBody custom(YWMessage message) {
        // Only subtypes 66 and 17 are unpacked as a custom body; every other subtype yields null.
        if (message.getSubType() != 66 && message.getSubType() != 17) {
            return null;
        }
        return CustomMessageBody.unpack(message.getMessageBody().getContent());
    }

    /**
     * Plays a voice message, stopping the one playing.
     */
    private void play(String path) {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            // prepare is synchronous, so a bad path or format fails here and lands in the catch,
            // which frees the player and shows a toast.
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (Exception e) {
            player.release();
            player = null;
            chatView.showToast("无法播放");
        }
    }
}
