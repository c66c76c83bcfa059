/*
 * A persisted notify entry identified by its code, which also yields the icon and display name
 * shown for that code.
 */
package net.duohuo.magappx.chat.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.NoColumn;
import net.duohuo.magapp.R;

public class NotifyConversation {

    /**
     * One of "at", "focus", "applaud", "comment" or "chat"; ConversationWrapperManager matches
     * cached and stored rows on this value.
     */
    @Column(name = "code")
    public String code;

    /**
     * Added up across all stored rows by ConversationWrapperManager.getNotifyConversationMsgCount.
     */
    @Column
    public int count;

    @Column(name = "content")
    public String content;

    @Column(name = "create_time")
    public String create_time;

    /**
     * Marked NoColumn, so the value lives only in memory and is not written to the table.
     */
    @NoColumn
    public String create_time_str;

    @Column(pk = true)
    public Long id;

    /**
     * New entries start at 0.
     */
    @Column(name="isTop")
    public long isTop = 0;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time_str() {
        return create_time_str;
    }

    public void setCreate_time_str(String create_time_str) {
        this.create_time_str = create_time_str;
    }


    /**
     * Because each check calls equals on the literal, a null or unknown code falls through to the
     * default avatar.
     */
    public int getIcon() {
        return "at".equals(code) ? R.drawable.message_icon_at :
                "focus".equals(code) ? R.drawable.message_icon_follow :
                        "applaud".equals(code) ? R.drawable.message_icon_fab :
                                "comment".equals(code) ? R.drawable.message_icon_comment :
                                        "chat".equals(code) ? R.drawable.message_icon_chat :
                                                R.drawable.default_avatar;
    }


    public String getName() {
        return "at".equals(code) ? "@我的" :
                "focus".equals(code) ? "关注" :
                        "applaud".equals(code) ? "点赞" :
                                "comment".equals(code) ? "评论" :
                                        "chat".equals(code) ? "聊天申请" :
                                                "";
    }
}
