/*
 * Runs one IM conversation screen: onCreate picks a contact or tribe conversation from the "id"
 * and "group" extras, hands its first 20 loaded messages to ChatMsgAdapter and listens for new
 * ones. Sending goes through send for built YWMessages and through sendCustom for custom bodies;
 * both branch on isGroup and report only failures, through sendCallback. Pictures, places,
 * mentions and group details come back through onActivityResult, keyed by the request codes. In a
 * group, loadGroupInfo fills groupId, isManager and the announcement asynchronously, so they keep
 * their defaults until the reply arrives.
 */
package net.duohuo.magappx.openimui.chat;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.mobileim.channel.YWEnum;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.IYWMessageListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;

import java.io.File;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.chat.util.audio.AudioRecorderButton;
import net.duohuo.magappx.chat.view.MsgEditText;
import net.duohuo.magappx.chat.view.dialog.BottomGroupPanelDialog;
import net.duohuo.magappx.chat.view.dialog.ChatBottomDialog;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.openimui.AlichatHelper;
import net.duohuo.magappx.openimui.adaptre.ChatMsgAdapter;
import net.duohuo.magappx.openimui.group.GroupDetailActivity;

/**
 * The IM chat window with a contact ("id" is the IM user id) or, with "group" true, with a group
 * ("id" is the tribe id): the conversation's messages, and sending text, faces, voice, pictures, a
 * place, and the goods card a mall page hands over ("goods").
 */
@SchemeName("chat")
public class ChatView extends MagBaseActivity {

    /**
     * Request codes that route onActivityResult: picture pick, place pick, mention pick and group
     * detail.
     */
    private static final int CODE_PIC = 1001;

    private static final int CODE_MAP = 1002;

    private static final int CODE_AT = 1003;

    private static final int CODE_DETAIL = 1004;

    @BindView(R.id.chat_bottom_voice)
    ImageView chatBottomVoice;
    @BindView(R.id.chat_input_frame)
    MsgEditText chatInputFrame;
    @BindView(R.id.chat_more)
    ImageView chatMore;
    @BindView(R.id.chat_bottom_send)
    TextView chatBottomSend;
    @BindView(R.id.chat_main_recyclerView)
    RecyclerView chatMainRecyclerView;
    @BindView(R.id.chat_face)
    ImageView chatFace;
    @BindView(R.id.chat_btn_recorder)
    AudioRecorderButton chatBtnRecorder;
    @BindView(R.id.chat_bottom_type)
    ImageView chatBottomType;
    @BindView(R.id.menu_gv)
    GridView menuGv;
    @BindView(R.id.gv_ll)
    View gvLl;
    @BindView(R.id.chat_main_refresh)
    SwipeRefreshLayout chatMainRefresh;
    @BindView(R.id.activity_chat)
    LinearLayout activityChat;
    @BindView(R.id.chat_ll_bottom)
    LinearLayout chatLlBottom;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.facelayout)
    FaceLayout facelayout;
    @BindView(R.id.group_announcement_close)
    ImageView groupAnnouncementClose;
    @BindView(R.id.group_announcement_content)
    TextView groupAnnouncementContent;
    @BindView(R.id.group_announcement_layout)
    LinearLayout groupAnnouncementLayout;
    @BindView(R.id.chat_message_tv)
    TextView chatMessageTv;
    @BindView(R.id.chat_message)
    LinearLayout chatMessage;
    @BindView(R.id.navi_action_second)
    View titleMore;
    @BindView(R.id.at_msg)
    View atMsgView;
    @BindView(R.id.at_user)
    TextView atUser;
    @BindView(R.id.send_goods_layout)
    View sendGoodsLayut;
    @BindView(R.id.send_goods)
    @ClickAlpha
    View sendGoodsV;

    @Inject
    EventBus bus;

    @Extra
    String type;

    /**
     * The contact's IM id, which carries the app code prefix, or the tribe id as decimal text in a
     * group; it is parsed with Long.parseLong wherever a tribe id is needed.
     */
    String id;

    boolean isGroup;

    /**
     * The group's server id and whether the user manages it, from the group's info.
     */
    String groupId;

    /**
     * False until loadGroupInfo succeeds; passed to the member list and the member panel.
     */
    boolean isManager;

    /**
     * The user's own IM id, formed as the app code followed by the user id; it is compared with
     * message author ids to pick out the user's own messages.
     */
    String myId;

    /**
     * Goods JSON from the extra; when it is empty the send-goods bar stays hidden.
     */
    String goods;

    YWConversation conversation;

    ChatMsgAdapter adapter;

    LinearLayoutManager layoutManager;

    /**
     * True when the next face tap should open the face panel; reset to true wherever the panel is
     * hidden by other controls.
     */
    boolean isShowFace = true;

    /**
     * New messages that arrived while the list was scrolled up; moveToLast clears the count.
     */
    int unread;

    /**
     * Index of the latest message that mentions the user, or -1 until one arrives.
     */
    int atPosition = -1;

    IYWMessageListener messageListener = new IYWMessageListener() {
        @Override
        public void onItemComing() {
            adapter.notifyDataSetChanged();
            int last = adapter.getItemCount() - 1;
            YWMessage message = adapter.getValue().get(last);
            // Follows the bottom when the user sent the message or was already looking at the last
            // or second-to-last row: with 30 rows, last is 29, so a last visible row of 28 or 29
            // scrolls, while 20 raises the counter instead.
            if (myId.equals(message.getAuthorUserId()) || layoutManager.findLastVisibleItemPosition() >= last - 1) {
                moveToLast();
            } else {
                unread++;
                chatMessageTv.setText(unread + "条新消息");
                chatMessage.setVisibility(View.VISIBLE);
            }
            String name = Ioc.get(UserPreference.class).name;
            // A mention is a text message from someone else in a group whose content contains "@"
            // plus the user's name; an empty name is skipped, since "@" alone would match any
            // mention.
            if (isGroup && message.getSubType() == 0 && !myId.equals(message.getAuthorUserId())
                    && !TextUtils.isEmpty(name) && message.getMessageBody().getContent().contains("@" + name)) {
                // Kept as a list index so atMsgClick can scroll to it later.
                atPosition = last;
                atUser.setText(message.getAuthorUserName() + " @了你");
                atMsgView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Shared by every send and by the member panel; success and progress are ignored, and only
     * failures show a toast.
     */
    IWxCallback sendCallback = new IWxCallback() {
        @Override
        public void onSuccess(Object... result) {
        }

        @Override
        public void onError(int code, String info) {
            showToast("发送失败");
        }

        @Override
        public void onProgress(int progress) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        Bundle extras = getIntent().getExtras();
        id = getIntent().getStringExtra("id");
        // "group" comes as a boolean from the app's screens and as the text "true" from a link or a
        // notification.
        isGroup = extras != null && "true".equals(String.valueOf(extras.get("group")));
        goods = getIntent().getStringExtra("goods");
        myId = getString(R.string.app_code) + Ioc.get(UserPreference.class).userId;
        setTitle(getIntent().getStringExtra("name"));

        IYWConversationService conversationService = AlichatHelper.getInstance().getImCore().getConversationService();
        // Tribe conversations need the numeric id, so with group true the id must parse as a long.
        conversation = isGroup ? conversationService.getTribeConversation(Long.parseLong(id)) : conversationService.getConversationByUserId(id);
        // Only the latest 20 messages are loaded, and the adapter works on the returned list.
        adapter = new ChatMsgAdapter(this, conversation.getMessageLoader().loadMessage(20, null), myId);
        layoutManager = new LinearLayoutManager(this);
        chatMainRecyclerView.setLayoutManager(layoutManager);
        chatMainRecyclerView.setAdapter(adapter);
        // Registered only after the adapter exists, because onItemComing uses the adapter at once.
        conversation.getMessageLoader().addMessageListener(messageListener);
        moveToLast();
        // Every kept message is shown already, so there is nothing earlier to pull in.
        chatMainRefresh.setEnabled(false);

        facelayout.bindContentView(chatInputFrame);
        chatInputFrame.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send replaces the more button as soon as there is any text.
                chatBottomSend.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                chatMore.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
                // A typed "@" in a group picks the member to mention.
                if (isGroup && count == 1 && s.charAt(start) == '@') {
                    // count 1 with '@' at start means a single "@" was entered; isManager is still
                    // false here if the group info hasn't come back yet.
                    UrlSchemeProxy.groupMemberListActivity(getActivity()).group_id(id).isManager(isManager).goForResult(CODE_AT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        chatBtnRecorder.setAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(float seconds, String filePath) {
                // Seconds are rounded to the nearest whole, so 3.6 sends 4; the file size is cast
                // to int.
                send(YWMessageChannel.createAudioMessage(filePath, Math.round(seconds), (int) new File(filePath).length(), "amr"));
            }
        });
        // Order matters: onItemClick treats position 0 as picture and any other position as place.
        menuGv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new String[]{"图片", "位置"}));
        sendGoodsLayut.setVisibility(TextUtils.isEmpty(goods) ? View.GONE : View.VISIBLE);

        getNavigator().setSecondAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGroup) {
                    Intent it = new Intent(getActivity(), GroupDetailActivity.class);
                    it.putExtra("chatterid", id);
                    // The detail screen's result may carry a new announcement, which is handled
                    // under CODE_DETAIL.
                    startActivityForResult(it, CODE_DETAIL);
                } else {
                    new ChatBottomDialog(getActivity(), id, adapter);
                }
            }
        });
        if (isGroup) {
            loadGroupInfo();
        }
        // Leaving or dissolving the group on its detail screen closes its chat too.
        bus.clearEvents("dissolveGroup");
        // Keyed by this class name, the same key onDestroy unregisters with.
        bus.registerListener("dissolveGroup", getClass().getName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });
    }

    /**
     * Shows the group's announcement above the messages, and learns the group's server id and the
     * user's role in it.
     */
    private void loadGroupInfo() {
        Net net = Net.url(API.Chat.groupDetail);
        net.param("groupid", id);
        net.showProgress(false);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    JSONObject data = result.getData();
                    // The group's server id is kept apart from id; headClick passes both to the
                    // member panel.
                    groupId = data.getString("group_id");
                    // Being owner or manager both count as managing.
                    isManager = SafeJsonUtil.getBoolean(data, "is_master") || SafeJsonUtil.getBoolean(data, "is_manager");
                    // On failure nothing changes: groupId stays null and isManager stays false.
                    showAnnouncement(data.getString("announcement"));
                }
            }
        });
    }

    private void showAnnouncement(String announcement) {
        groupAnnouncementContent.setText(announcement);
        // An empty or null announcement hides the banner, so a cleared announcement removes it.
        groupAnnouncementLayout.setVisibility(TextUtils.isEmpty(announcement) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.chat_bottom_voice, R.id.chat_more, R.id.chat_bottom_send, R.id.chat_face, R.id.chat_bottom_type})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_bottom_voice:
                setVoiceMode(true);
                break;
            case R.id.chat_bottom_type:
                setVoiceMode(false);
                break;
            case R.id.chat_face:
                gvLl.setVisibility(View.GONE);
                // Each tap swaps between the face panel and the keyboard, so the two are never
                // open together.
                if (isShowFace) {
                    facelayout.show();
                    IUtil.hideSoftInput(chatInputFrame);
                } else {
                    facelayout.hide();
                    IUtil.showSoftInput(chatInputFrame);
                }
                isShowFace = !isShowFace;
                break;
            case R.id.chat_more:
                facelayout.hide();
                // Reset so the next face tap opens the panel instead of trying to close the one
                // already hidden.
                isShowFace = true;
                IUtil.hideSoftInput(chatInputFrame);
                // Each tap toggles the more grid.
                gvLl.setVisibility(gvLl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.chat_bottom_send:
                String text = chatInputFrame.getText().toString();
                // Empty input sends nothing; the box is cleared right after the message is handed
                // off, before the send result is known.
                if (!TextUtils.isEmpty(text)) {
                    send(YWMessageChannel.createTextMessage(text));
                    chatInputFrame.setText("");
                }
                break;
        }
    }

    /**
     * Voice mode holds the record button where the input box was.
     */
    private void setVoiceMode(boolean voice) {
        chatBtnRecorder.setVisibility(voice ? View.VISIBLE : View.GONE);
        chatInputFrame.setVisibility(voice ? View.GONE : View.VISIBLE);
        // The two toggles swap, so only the one that leads to the other mode is shown.
        chatBottomVoice.setVisibility(voice ? View.GONE : View.VISIBLE);
        chatBottomType.setVisibility(voice ? View.VISIBLE : View.GONE);
        facelayout.hide();
        isShowFace = true;
        // Entering or leaving voice mode closes the face panel and the more grid; the keyboard is
        // only ever hidden here, never shown.
        gvLl.setVisibility(View.GONE);
        if (voice) {
            IUtil.hideSoftInput(chatInputFrame);
        }
    }

    @OnItemClick(R.id.menu_gv)
    void onItemClick(int position) {
        gvLl.setVisibility(View.GONE);
        if (position == 0) {
            Intent it = new Intent(this, PicPickAlbumActivity.class);
            // A single pick, so onActivityResult takes only the first path of the result array.
            it.putExtra("single", true);
            it.putExtra("iscamera", 1);
            startActivityForResult(it, CODE_PIC);
        } else {
            startActivityForResult(new Intent(this, ChatMapActivity.class), CODE_MAP);
        }
    }

    @OnClick(R.id.group_announcement_close)
    void onCloseClick() {
        groupAnnouncementLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.group_announcement_layout)
    void onLayoutClick() {
        UrlSchemeProxy.groupAnnouncement(this).group_id(id).go();
    }

    @OnClick(R.id.chat_message)
    void unReadMsgClick(View v) {
        moveToLast();
    }

    @OnClick(R.id.at_msg)
    void atMsgClick() {
        atMsgView.setVisibility(View.GONE);
        // Scrolls to the remembered index; the banner stays hidden until another mention arrives.
        chatMainRecyclerView.scrollToPosition(atPosition);
    }

    /**
     * Sends the goods card as a shared link card.
     */
    @OnClick(R.id.send_goods)
    void sendGoods(View v) {
        // Reads title, price, cover and linkurl from the goods JSON, and passes cover for both
        // image arguments.
        JSONObject goodsJo = JSON.parseObject(goods);
        UserPreference user = Ioc.get(UserPreference.class);
        sendCustom(YWMessageUtil.YWMessageShare("share", "1", goodsJo.getString("title"), goodsJo.getString("price"),
                goodsJo.getString("cover"), goodsJo.getString("cover"), "商品", goodsJo.getString("linkurl"), myId, user.name, user.head));
        // Hidden after one send, so the card goes out once per window.
        sendGoodsLayut.setVisibility(View.GONE);
    }

    /**
     * Another's head: a member's panel in a group, the contact's home page otherwise.
     */
    public void headClick(YWMessage message) {
        if (isGroup) {
            new BottomGroupPanelDialog(this, message.getAuthorUserId(), id, groupId, message.getAuthorUserName(), isManager, sendCallback).show();
        } else {
            // The contact id minus the app code prefix is the user id the home page takes; with a
            // three-character prefix, the first three characters are dropped.
            UrlSchemeProxy.userHome(this).userId(id.substring(getString(R.string.app_code).length())).go();
        }
    }

    private void send(YWMessage message) {
        if (isGroup) {
            SendMsgByType.sendGroupMessage(message, Long.parseLong(id), sendCallback);
        } else {
            SendMsgByType.sendMessage(message, id, sendCallback);
        }
    }

    private void sendCustom(CustomMessageBody body) {
        if (isGroup) {
            SendMsgByType.sendCustomGroupMessage(body, Long.parseLong(id), sendCallback);
        } else {
            SendMsgByType.send(body, id, sendCallback);
        }
    }

    private void moveToLast() {
        unread = 0;
        chatMessage.setVisibility(View.GONE);
        // Guards an empty list, where the last index would be -1.
        if (adapter.getItemCount() > 0) {
            chatMainRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data do nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == CODE_PIC) {
            // "result" is a JSON array of paths; only the first is sent.
            String path = JSONArray.parseArray(data.getStringExtra("result")).getString(0);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the width and height from the file without decoding pixels; both go into
            // the image message.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            send(YWMessageChannel.createImageMessage(path, path, options.outWidth, options.outHeight,
                    (int) new File(path).length(), "jpg", YWEnum.SendImageResolutionType.ORIGINAL_IMAGE));
        } else if (requestCode == CODE_MAP) {
            // "mapinfor" carries lat, lng and address; getDoubleValue yields 0 for a missing
            // coordinate.
            JSONObject place = JSON.parseObject(data.getStringExtra("mapinfor"));
            sendCustom(YWMessageUtil.YWMessageLocation("location", place.getDoubleValue("lat"), place.getDoubleValue("lng"), place.getString("address")));
        } else if (requestCode == CODE_AT) {
            // Inserts the picked name and a space at the cursor, after the typed "@", so "hi @"
            // plus "Tom" becomes "hi @Tom ".
            chatInputFrame.getText().insert(chatInputFrame.getSelectionStart(), data.getStringExtra("name") + " ");
        } else if (requestCode == CODE_DETAIL) {
            // A missing announcement hides the banner.
            showAnnouncement(data.getStringExtra("announcement"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops onItemComing from reaching this finished screen.
        conversation.getMessageLoader().removeMessageListener(messageListener);
        bus.unregisterListener("dissolveGroup", getClass().getName());
    }
}
