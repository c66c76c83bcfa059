/*
 * Keeps one shared OpenIM core and turns incoming private and group push messages into system
 * notifications or in-app events. initImCore creates the core and then registers the two push
 * listeners through addPushMessageListener, so it must run before chatLogin or getImCore can
 * return anything useful. Each listener filters by message subtype and custom-body type, then
 * checks the user's notification switches and quiet-hours window held in SharedPreferencesUtil. It
 * then posts a notification that opens ChatView with the contact or group in its extras, or fires
 * the "chat_msg_come" event. isSupportMsg applies its own subtype and custom-type filter for other
 * callers.
 */
package net.duohuo.magappx.openimui;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.IYWTribePushListener;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.IYWSendMessageToContactInBlackListListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageBody;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.AppUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.ConversationUtils;
import net.duohuo.magappx.openimui.chat.ChatView;
import net.duohuo.magappx.openimui.chat.CustomMessageBody;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

public class AlichatHelper {
    // 云旺 管理类 可以拿到所有的服务
    public static YWIMCore imCore;
    /**
     * Created eagerly as the one instance; the listeners and handler belong to it, while imCore is
     * static and shared by every caller.
     */
    private static AlichatHelper sInstance = new AlichatHelper();
    /**
     * Set by addPushMessageListener and null until then.
     */
    IYWConversationService conversationService;
    /**
     * Bound to the main looper so the delayed cancel in the group listener runs on the main
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 点对点消息到达监听器
     */
    private IYWP2PPushListener mP2PListener = new IYWP2PPushListener() {
        // Only the first message of the batch decides whether to notify and what to show; the list
        // must hold at least one element or get(0) throws.
        @Override
        public void onPushMessage(IYWContact iywContact, List<YWMessage> list) {
            YWMessage ywMessage = list.get(0);
            int chatType = list.get(0).getSubType();
            // Subtypes -3 and 0 to 3 go straight to the settings checks; 17 and 66 pass only if
            // their custom body unpacks and its type is one of the six listed; any other subtype,
            // any other custom type or an unpack exception drops the push silently.
            switch (chatType){
                case -3:
                case 0:
                case 1:
                case 2:
                case 3:
                    break;
                case 66:
                case 17:
                    try {
                        YWMessageBody body = ywMessage.getMessageBody();
                        CustomMessageBody customBody = CustomMessageBody.unpack(body.getContent());
                        String type =customBody.getType();
                        if(!type.equals("location") && !type.equals("redpacket")&&
                                !type.equals("card") && !type.equals("redpacket_tips")
                                && !type.equals("card_tips") && !type.equals("announcement")){
                            return;
                        }
                        break;
                    }catch (Exception e){
                        return;
                    }
                default:
                    return;
            }
            // Both the chat-notify and notify-all switches must be on, otherwise nothing is shown
            // and no event fires.
            if (Ioc.get(SharedPreferencesUtil.class).getChatNotify() && Ioc.get(SharedPreferencesUtil.class).getNotifyAllState()
                    ) {
                if (Ioc.get(SharedPreferencesUtil.class).getNoNotify()) {
                    Date date = new Date(System.currentTimeMillis());
                    SimpleDateFormat formatter = new SimpleDateFormat("HH");
                    SimpleDateFormat formatter2 = new SimpleDateFormat("mm");
                    int hour = Integer.valueOf(formatter.format(date));
                    int minute = Integer.valueOf(formatter2.format(date));
                    // Current time as minutes since midnight, e.g. 09:05 gives 9*60+5 = 545, in
                    // the same unit as the stored start and end.
                    int time = hour * 60 + minute;
                    int startTime = Ioc.get(SharedPreferencesUtil.class).getStartTime();
                    int endTime = Ioc.get(SharedPreferencesUtil.class).getEndTime();
                    // Bounds are exclusive, so a time exactly at start or end still notifies;
                    // equal start and end suppress nothing.
                    if (endTime > startTime) {
                        if (time > startTime && time < endTime) {
                            return;
                        }
                    } else if (endTime < startTime) {
                        // Window that wraps midnight, e.g. start 1320 (22:00) and end 420 (07:00):
                        // 23:30 = 1410 > 1320 and 06:00 = 360 < 420 both return, while 12:00 = 720
                        // notifies.
                        if (time > startTime || time < endTime) {
                            return;
                        }

                    }
                }
                Bundle bundle = new Bundle();
                // Notification id is the contact's user id with the app_code resource text
                // removed, so each contact has one slot and a newer message replaces the older;
                // the remainder must be an integer string or parseInt throws.
                int id = Integer.parseInt(iywContact.getUserId().replaceAll(Ioc.getApplicationContext().getString(R.string.app_code), ""));
                String content = ConversationUtils.getMessageType(ywMessage, "", null, null);
                String title = ywMessage.getAuthorUserName();
                // These extras reach ChatView on tap; "id" keeps the full user id, not the
                // stripped number.
                bundle.putString("name", iywContact.getShowName());
                bundle.putString("id", iywContact.getUserId());
                Notification notification = AppUtil.notify(Ioc.getApplicationContext(), R.drawable.icon_256x256, title, content, ChatView.class, bundle);
                NotificationManager notificationManager = Ioc.get(NotificationManager.class);
                // In the foreground only the event fires and no system notification is posted; in
                // the background only the notification is posted.
                if (!AppUtil.isAppRunningBackground(Ioc.getApplicationContext())) {// 是否打开app
                    Ioc.get(EventBus.class).fireEvent("chat_msg_come");
                } else {
                    notificationManager.notify(id, notification);
                }

            }

        }
    };

    /**
     * 群消息监听器
     */
    private IYWTribePushListener mTribeListener = new IYWTribePushListener() {
        @Override
        public void onPushMessage(YWTribe ywTribe, List<YWMessage> list) {
            // The per-group switch, keyed by the tribe id as a string, is checked first; a muted
            // group skips everything below.
            if (Ioc.get(SharedPreferencesUtil.class).groupNotify(ywTribe.getTribeId() + "")) {
                YWMessage ywMessage = list.get(0);
                int chatType = list.get(0).getSubType();
                // Same subtype and custom-type filter as the private listener.
                switch (chatType){
                    case -3:
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        break;
                    case 66:
                    case 17:
                        try {
                            YWMessageBody body = ywMessage.getMessageBody();
                            CustomMessageBody customBody = CustomMessageBody.unpack(body.getContent());
                            String type =customBody.getType();
                            if(!type.equals("location") && !type.equals("redpacket")&&
                                    !type.equals("card") && !type.equals("redpacket_tips")
                                    && !type.equals("card_tips") && !type.equals("announcement")){
                                return;
                            }
                            break;
                        }catch (Exception e){
                            return;
                        }
                    default:
                        return;
                }
                // Same global switches and quiet-hours window as private chats.
                if (Ioc.get(SharedPreferencesUtil.class).getChatNotify() && Ioc.get(SharedPreferencesUtil.class).getNotifyAllState()) {
                    if (Ioc.get(SharedPreferencesUtil.class).getNoNotify()) {
                        Date date = new Date(System.currentTimeMillis());
                        SimpleDateFormat formatter = new SimpleDateFormat("HH");
                        SimpleDateFormat formatter2 = new SimpleDateFormat("mm");
                        int hour = Integer.valueOf(formatter.format(date));
                        int minute = Integer.valueOf(formatter2.format(date));
                        int time = hour * 60 + minute;
                        int startTime = Ioc.get(SharedPreferencesUtil.class).getStartTime();
                        int endTime = Ioc.get(SharedPreferencesUtil.class).getEndTime();
                        if (endTime > startTime) {
                            if (time > startTime && time < endTime) {
                                return;
                            }
                        } else if (endTime < startTime) {
                            if (time > startTime || time < endTime) {
                                return;
                            }

                        }
                    }

                    Bundle bundle = new Bundle();
                    // Long.intValue keeps only the low 32 bits of the tribe id for the
                    // notification slot.
                    int id = new Long(ywTribe.getTribeId()).intValue();
                    // An empty description means nothing is posted and no event fires.
                    String content = ConversationUtils.getMessageType(ywMessage, ywTribe.getTribeId() + "", null, null);
                    if (!TextUtils.isEmpty(content)) {
                        String title = ywTribe.getTribeName();
                        bundle.putString("name", ywTribe.getTribeName());
                        bundle.putString("id", ywTribe.getTribeId() + "");
                        // Extras match the private chat's apart from this group flag.
                        bundle.putString("group", "true");
                        Notification notification = AppUtil.notify(Ioc.getApplicationContext(), R.drawable.ic_launcher, title, content, ChatView.class, bundle);
                        NotificationManager notificationManager =
                                (NotificationManager) Ioc.get(NotificationManager.class);
                        // Unlike private chat, the notification is posted before the foreground
                        // check, so it appears in both states.
                        notificationManager.notify(id, notification);
                        if (!AppUtil.isAppRunningBackground(Ioc.getApplicationContext())) {// 是否打开app
                            Ioc.get(EventBus.class).fireEvent("chat_msg_come");
                            // In the foreground the event also fires, and the just-posted
                            // notification is removed 2000 ms later on the main handler using the
                            // same truncated id.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Ioc.get(NotificationManager.class).cancel(id);
                                }
                            },2000);

                        }
                    }
                }
            }
        }
    };
    private IYWSendMessageToContactInBlackListListener mSendMessageToContactInBlackListListener;

    public static AlichatHelper getInstance() {
        return sInstance;
    }

    public YWIMCore getImCore() {
        return imCore;
    }

    /**
     * Replaces any earlier core in the static field and registers the listeners on the new one;
     * must precede chatLogin.
     */
    public void initImCore(String userId, String appKey) {
        imCore = YWAPI.createIMCore(userId, appKey);
        addPushMessageListener();
    }

    public void addPushMessageListener() {
        conversationService = imCore.getConversationService();
        // Removing before adding keeps one registration per listener when this runs again, e.g.
        // after a second initImCore.
        conversationService.removeP2PPushListener(mP2PListener);
        conversationService.addP2PPushListener(mP2PListener);
        conversationService.removeTribePushListener(mTribeListener);
        conversationService.addTribePushListener(mTribeListener);

    }

    /**
     * Relies on conversationService already set by addPushMessageListener; the callback returns
     * true for every conversation and message.
     */
    private void setSendMessageToContactInBlackListListener() {
        mSendMessageToContactInBlackListListener = new IYWSendMessageToContactInBlackListListener() {

            @Override
            public boolean sendMessageToContactInBlackList(YWConversation ywConversation, YWMessage ywMessage) {
                return true;
            }
        };
        conversationService.setSendMessageToContactInBlackListListener(mSendMessageToContactInBlackListListener);
    }

    public void chatLogin(String username, String password, IWxCallback callback) {
        // With no core yet, login is skipped and the callback is never called.
        if (imCore != null) {
            final IYWLoginService mLoginService = imCore.getLoginService();
            YWLoginParam Param = YWLoginParam.createLoginParam(username, password);
            mLoginService.login(Param, callback);
        }
    }

    /**
     * Decides by subtype alone for 0 to 3 and by custom body type for 17 and 66; unlike the push
     * filters, -3 gives false, "share" and "blocks" give true, and "announcement" gives false.
     */
    public static boolean isSupportMsg(YWMessage ywMessage) {
        boolean isSupport = false;
        int chatType = ywMessage.getSubType();
        switch (chatType) {
            case 0:
            case 1:
            case 2:
            case 3:
                isSupport = true;
                break;
            case 66:
            case 17:
                // An unpack exception falls through to default and leaves false; an unlisted
                // custom type also leaves false.
                try {
                    YWMessageBody body = ywMessage.getMessageBody();
                    CustomMessageBody customBody = CustomMessageBody.unpack(body.getContent());
                    String type =customBody.getType();
                    if(type.equals("location")){
                        isSupport = true;
                    }else  if(type.equals("redpacket")){
                        isSupport = true;
                    }else  if(type.equals("card")){
                        isSupport = true;
                    }else  if(type.equals("redpacket_tips")){
                        isSupport = true;
                    }else  if(type.equals("card_tips")){
                        isSupport = true;
                    }else  if(type.equals("share")){
                        isSupport = true;
                    }else  if(type.equals("announcement")){
                        isSupport = false;
                    }else  if(type.equals("blocks")){
                        isSupport=true;
                    }
                    break;
                }catch (Exception e){

                }
            default:
                break;

        }
        return isSupport;
    }
}
