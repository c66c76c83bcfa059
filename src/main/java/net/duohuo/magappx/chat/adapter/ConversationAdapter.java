/*
 * Lists the manager's wrappers, each an IM conversation, a notification or a service state, and
 * draws each kind differently. Every call reads the manager's current list. The overridden
 * notifyDataSetChanged sorts that list in place with order before redrawing. A long press on a
 * notification toggles its pin, saves it to DhDB and re-sorts the list.
 */
package net.duohuo.magappx.chat.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ConversationWrapper;
import net.duohuo.magappx.chat.bean.ConversationWrapperManager;
import net.duohuo.magappx.chat.bean.NotifyConversation;
import net.duohuo.magappx.chat.bean.ServiceStateBean;
import net.duohuo.magappx.chat.util.ConversationUtils;
import net.duohuo.magappx.chat.view.ListSlideView;

/**
 * The conversation list of the manager: IM conversations with their latest message and unread
 * count, notifications with their unread count, and service assistants. notifyDataSetChanged orders
 * it first, pinned ones on top (notifications latest pinned first, then IM conversations), then by
 * newest activity; superNotifyDataSetChanged redraws it as it is. A long press on a notification
 * pins or unpins it.
 */
public class ConversationAdapter extends BaseAdapter {

    private final Activity activity;

    private final ConversationWrapperManager manager;

    /**
     * Month, day, hour and minute in the default zone, with no year. getView uses it for every
     * row.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");

    /**
     * Sorts by pin value descending, then by newest time. An IM pin counts as 1, while a pinned
     * notification counts as its pin time in milliseconds, which is far above 1. So pinned
     * notifications come first, the latest pin on top, then pinned IM conversations, then
     * everything else by time.
     */
    private final Comparator<ConversationWrapper> order = new Comparator<ConversationWrapper>() {
        @Override
        public int compare(ConversationWrapper a, ConversationWrapper b) {
            // b is compared before a so that both keys sort in descending order.
            int top = Long.compare(top(b), top(a));
            return top != 0 ? top : Long.compare(time(b), time(a));
        }
    };

    public ConversationAdapter(Activity activity, ConversationWrapperManager manager, final ListSlideView listView) {
        this.activity = activity;
        this.manager = manager;
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions include header rows, so they are shifted to adapter indexes
                // first. Presses on headers, IM rows or service rows return false and are not
                // consumed.
                int index = position - listView.getHeaderViewsCount();
                if (index < 0 || index >= getCount() || getItem(index).getNotifyConversation() == null) {
                    return false;
                }
                NotifyConversation notifyConversation = getItem(index).getNotifyConversation();
                // Toggles the pin: a pinned notification goes to 0, and an unpinned one gets the
                // current milliseconds, so the newest pin sorts highest.
                notifyConversation.isTop = notifyConversation.isTop > 0 ? 0 : System.currentTimeMillis();
                // The pin is saved before the re-sort, so the stored notification matches the
                // order the list shows.
                Ioc.get(DhDB.class).save(notifyConversation);
                // This calls the overridden notifyDataSetChanged, so the pinned row moves to its
                // new place right away.
                notifyDataSetChanged();
                return true;
            }
        });
    }

    /**
     * No copy is kept. Count, item and sort all work on whatever list the manager returns at that
     * moment.
     */
    private List<ConversationWrapper> list() {
        return manager.getConversationWrappers();
    }

    @Override
    public int getCount() {
        return list().size();
    }

    @Override
    public ConversationWrapper getItem(int position) {
        return list().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        // Sorts the returned list in place before redrawing, so every caller of this method
        // re-orders the rows.
        Collections.sort(list(), order);
        super.notifyDataSetChanged();
    }

    /**
     * Redraws without sorting and keeps the current order of the manager's list.
     */
    public void superNotifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * IM conversations give 1 or 0. Notifications give their stored isTop, which is 0 or the pin
     * time in milliseconds. Service rows always give 0.
     */
    private static long top(ConversationWrapper wrapper) {
        if (wrapper.getConversation() != null) {
            return wrapper.getConversation().isTop() ? 1 : 0;
        }
        return wrapper.getNotifyConversation() != null ? wrapper.getNotifyConversation().isTop : 0;
    }

    /**
     * The time of the newest activity, in seconds: an IM conversation's latest message, a
     * notification's create_time, an assistant's last_time.
     */
    private static long time(ConversationWrapper wrapper) {
        // The value is treated as seconds, because getView multiplies it by 1000 before
        // formatting.
        if (wrapper.getConversation() != null) {
            return wrapper.getConversation().getLatestTime();
        }
        if (wrapper.getNotifyConversation() == null) {
            // A wrapper with neither a conversation nor a notification is a service row and uses
            // its state bean's last_time.
            return wrapper.getStateBean().last_time;
        }
        // A create_time that is not a number, or is null, gives 0. Such a row sorts last among
        // rows with the same pin and shows no time.
        try {
            return Long.parseLong(wrapper.getNotifyConversation().getCreate_time());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled without a holder, so the five views are looked up again on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_conversation, parent, false);
        }
        FrescoImageView iconV = (FrescoImageView) convertView.findViewById(R.id.conversation_icon);
        TextView nameV = (TextView) convertView.findViewById(R.id.conversation_name);
        TextView contentV = (TextView) convertView.findViewById(R.id.conversation_content);
        TextView timeV = (TextView) convertView.findViewById(R.id.conversation_time);
        TextView countV = (TextView) convertView.findViewById(R.id.conversation_count);
        ConversationWrapper wrapper = getItem(position);
        long time = time(wrapper);
        // Times of 0 or less leave the time text empty. Otherwise the seconds are turned into
        // milliseconds: a time of 60 becomes new Date(60000).
        timeV.setText(time > 0 ? format.format(new Date(time * 1000)) : "");
        nameV.setText(wrapper.getName());
        NotifyConversation notifyConversation = wrapper.getNotifyConversation();
        YWConversation conversation = wrapper.getConversation();
        if (conversation != null) {
            // IM rows use fixed drawables, one for groups and one for single chats. No remote
            // image is loaded for them.
            iconV.setActualImageResource(wrapper.isGroup() ? R.drawable.icon_group : R.drawable.default_avatar);
            YWMessage message = conversation.getLastestMessage();
            // For group chats the chat id is passed to getMessageType, and for single chats an
            // empty string. With no latest message the content is left empty.
            contentV.setText(message == null ? "" : ConversationUtils.getMessageType(message, wrapper.isGroup() ? wrapper.getChatId() : "", null, null));
            countV.setText(String.valueOf(conversation.getUnreadCount()));
            // The count text is always set, but the badge is shown only when the unread count is
            // above zero.
            countV.setVisibility(conversation.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        } else if (notifyConversation != null) {
            iconV.setActualImageResource(notifyConversation.getIcon());
            contentV.setText(notifyConversation.getContent());
            countV.setText(String.valueOf(notifyConversation.getCount()));
            countV.setVisibility(notifyConversation.getCount() > 0 ? View.VISIBLE : View.GONE);
        } else {
            ServiceStateBean stateBean = wrapper.getStateBean();
            // Service rows load pic_url with image_def as the fallback. Content is cleared and the
            // badge hidden, because a recycled view may still carry another row's text and count.
            iconV.loadView(stateBean.pic_url, R.color.image_def);
            contentV.setText("");
            countV.setVisibility(View.GONE);
        }
        return convertView;
    }
}
