/*
 * Keeps the visible conversation list, which is fed from three sources: IM conversations, which
 * are replaced as a whole, and notify and service entries, which are merged in from JSON and saved
 * through DhDB. The notify and service lists act as caches, so the same JSON arriving again
 * updates an existing object instead of adding a second wrapper. Search runs as backUpList, then
 * fiter as many times as needed, then reback. Calling fiter without first calling backUpList
 * filters an empty backup and leaves the list empty.
 */
package net.duohuo.magappx.chat.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.mobileim.conversation.YWConversation;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;

/**
 * Holds the merged conversation list (IM conversations are type 0, notify entries type 1, service
 * entries type 2) together with a backup copy used for search filtering.
 */
public class ConversationWrapperManager {

    /**
     * The getter returns this list itself, not a copy, so callers see every later add, remove and
     * filter.
     */
    List<ConversationWrapper> conversationWrappers = new ArrayList<>();
    List<ConversationWrapper> backupConversationWrappers = new ArrayList<>();

    List<NotifyConversation> notifyConversations = new ArrayList<>();
    List<ServiceStateBean> serviceStateBeens = new ArrayList<>();

    public List<ConversationWrapper> getConversationWrappers() {
        return conversationWrappers;
    }

    /**
     * Accepts only the five known codes. A cached entry with a matching code is updated and saved
     * only when the new content is non-empty. Otherwise, a stored row with that code is reused, or
     * else the parsed bean is cached, wrapped as type 1 and saved.
     */
    public void addNotifyConversationIfNotExist(JSONObject jsonObject) {
        if(!isStandardNotifyConversation(jsonObject)) {
            return;
        }
        String code = SafeJsonUtil.getString(jsonObject, "code");
        for (int i = 0; i < notifyConversations.size(); i++) {
            NotifyConversation notifyConversation = notifyConversations.get(i);
            if (notifyConversation.getCode().equals(code)) {
                // For example, {"code":"at","content":""} leaves the cached entry unchanged, and
                // the method still returns, so no duplicate is added.
                if(!TextUtils.isEmpty(SafeJsonUtil.getString(jsonObject, "content"))) {
                    notifyConversation.setContent(SafeJsonUtil.getString(jsonObject, "content"));
                    notifyConversation.setCount(SafeJsonUtil.getInteger(jsonObject ,"count"));
                    notifyConversation.setCreate_time(SafeJsonUtil.getString(jsonObject, "create_time"));
                    Ioc.get(DhDB.class).save(notifyConversation);
                }
                return;
            }
        }
        NotifyConversation notifyConversation = SafeJsonUtil.parseBean(jsonObject.toJSONString(), NotifyConversation.class);
        NotifyConversation dbNotifyConversation = Ioc.get(DhDB.class).queryFrist(NotifyConversation.class, "code=?", code);
        if (dbNotifyConversation!=null) {
            // This path copies content and time from the JSON but keeps the stored count, whereas
            // the cached path above also overwrites the count.
            if(notifyConversation != null && !TextUtils.isEmpty(notifyConversation.getContent())) {
                dbNotifyConversation.setContent(notifyConversation.getContent());
                dbNotifyConversation.setCreate_time(notifyConversation.getCreate_time());
                Ioc.get(DhDB.class).save(dbNotifyConversation);
            }
            notifyConversations.add(dbNotifyConversation);
            ConversationWrapper wrapper = new ConversationWrapper(1,dbNotifyConversation);
            conversationWrappers.add(wrapper);
        } else {
            if (notifyConversation!=null) {
                notifyConversations.add(notifyConversation);
                ConversationWrapper wrapper = new ConversationWrapper(1,notifyConversation);
                conversationWrappers.add(wrapper);
                Ioc.get(DhDB.class).save(notifyConversation);
            }
        }
    }

    /**
     * Service entries are keyed by "id", and JSON without an id is ignored. A cached match is
     * refreshed in memory only and is not saved.
     */
    public void addServiceStateBeanIfNotExist(JSONObject jsonObject) {
        String id = SafeJsonUtil.getString(jsonObject, "id");
        if (TextUtils.isEmpty(id)) {
            return;
        }
        for (int i = 0; i < serviceStateBeens.size(); i++) {
            ServiceStateBean serviceStateBean = serviceStateBeens.get(i);
            if (id.equals(serviceStateBean.getId())) {
                serviceStateBean.setPic_url(SafeJsonUtil.getString(jsonObject, "pic_url"));
                serviceStateBean.setName(SafeJsonUtil.getString(jsonObject, "name"));
                serviceStateBean.setType(SafeJsonUtil.getString(jsonObject, "type"));
                serviceStateBean.setMenu(SafeJsonUtil.getString(jsonObject, "menu"));
                return;
            }
        }

        ServiceStateBean serviceStateBeen = SafeJsonUtil.parseBean(jsonObject.toJSONString(), ServiceStateBean.class);
        ServiceStateBean dbBean = Ioc.get(DhDB.class).queryFrist(ServiceStateBean.class, "id=?", id);
        // The newest CommunityDbBean for this assistant id, taken by create_time in descending
        // order, supplies last_time when one exists.
        CommunityDbBean communityDbBean = Ioc.get(DhDB.class).queryFrist(CommunityDbBean.class, "assistant_id = ? order by create_time desc  ", id);
        // A stored row is refreshed from the JSON and saved only if the JSON parsed into a bean;
        // it is cached and wrapped as type 2 either way.
        if (dbBean != null) {
            if (serviceStateBeen != null) {
                dbBean.setPic_url(SafeJsonUtil.getString(jsonObject, "pic_url"));
                dbBean.setName(SafeJsonUtil.getString(jsonObject, "name"));
                dbBean.setType(SafeJsonUtil.getString(jsonObject, "type"));
                dbBean.setMenu(SafeJsonUtil.getString(jsonObject, "menu"));
                if (communityDbBean != null) {
                    dbBean.setLast_time(communityDbBean.create_time);
                }
                Ioc.get(DhDB.class).save(dbBean);
            }
            serviceStateBeens.add(dbBean);
            ConversationWrapper wrapper = new ConversationWrapper(2, dbBean);
            conversationWrappers.add(wrapper);
        } else {
            if (serviceStateBeen!=null) {
                serviceStateBeens.add(serviceStateBeen);
                ConversationWrapper wrapper  = new ConversationWrapper(2, serviceStateBeen);
                if (communityDbBean != null) {
                    serviceStateBeen.setLast_time(communityDbBean.create_time);
                }
                conversationWrappers.add(wrapper);
                Ioc.get(DhDB.class).save(serviceStateBeen);
            }
        }
    }

    /**
     * The IM's conversations take the place of those listed before, so each fill shows them as
     * the IM has them now.
     */
    public void setChatConversations(List<YWConversation> conversations) {
        // Walks backward so that remove(i) does not shift entries not yet visited; type 1 and 2
        // entries stay, and the new IM conversations are appended after them.
        for (int i = conversationWrappers.size() - 1; i >= 0; i--) {
            if (conversationWrappers.get(i).getConversationType() == 0) {
                conversationWrappers.remove(i);
            }
        }
        for (int i = 0; i < conversations.size(); i++) {
            conversationWrappers.add(new ConversationWrapper(0, conversations.get(i)));
        }
    }

    /**
     * Moves the whole list into the backup and leaves the visible list empty until fiter or reback
     * runs.
     */
    public void backUpList() {
        backupConversationWrappers.clear();
        backupConversationWrappers.addAll(conversationWrappers);
        conversationWrappers.clear();
    }

    /**
     * Case-sensitive substring match on each wrapper's name; an empty key matches every entry.
     */
    public void fiter(String key) {
        conversationWrappers.clear();
        for (int i = 0; i < backupConversationWrappers.size(); i++) {
            if (backupConversationWrappers.get(i).getName().contains(key)) {
                conversationWrappers.add(backupConversationWrappers.get(i));
            }
        }
    }

    /**
     * Restores the list from the backup and empties the backup, ending the search.
     */
    public void reback() {
        conversationWrappers.clear();
        conversationWrappers.addAll(backupConversationWrappers);
        backupConversationWrappers.clear();
    }

    private boolean isStandardNotifyConversation(JSONObject jsonObject) {
        String code = SafeJsonUtil.getString(jsonObject, "code");
        return "at".equals(code) ||
                "focus".equals(code) ||
                "applaud".equals(code) ||
                "comment".equals(code) ||
                "chat".equals(code);
    }

    /**
     * Sums count over every stored NotifyConversation row, not just the cached ones; for example,
     * rows with counts 2 and 3 give 5. If an exception is thrown, the total reached so far is
     * returned.
     */
    public static int getNotifyConversationMsgCount() {
        int count = 0;
        try {
            List<NotifyConversation> conversations = Ioc.get(DhDB.class).queryAll(NotifyConversation.class);
            for (int i = 0; i < conversations.size(); i++) {
                count += conversations.get(i).getCount();
            }
        } catch (Exception e) {

        }
        return count;
    }


    /**
     * The backup list is left untouched here.
     */
    public void clearAll() {
        conversationWrappers.clear();
        notifyConversations.clear();
        serviceStateBeens.clear();
    }
}
