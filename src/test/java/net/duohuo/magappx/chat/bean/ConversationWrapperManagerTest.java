/*
 * Feeds ConversationWrapperManager the server's JSON for notices and assistants, and checks which
 * are kept, how assistants are stored, and how the list is searched and ordered. A CommunityDbBean
 * for assistant 7 with create_time 200 is saved first, and the stored ServiceStateBean reports it
 * as last_time. The list is then filtered and restored, and handed to ConversationAdapter, which
 * puts the more recent conversation first until a notice is pinned.
 */
package net.duohuo.magappx.chat.bean;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.chat.adapter.ConversationAdapter;
import net.duohuo.magappx.chat.view.ListSlideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The messages tab's list: notifications and assistants from the server, kept and ordered. */
@RunWith(RobolectricTestRunner.class)
public class ConversationWrapperManagerTest {

    @Test
    public void notificationsAndAssistantsAreKeptSearchedAndOrderedByActivity() {
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        DhDB db = Ioc.get(DhDB.class);
        db.init("magapp", 3);
        CommunityDbBean message = new CommunityDbBean();
        message.assistant_id = 7;
        message.create_time = 200;
        db.save(message);

        ConversationWrapperManager manager = new ConversationWrapperManager();
        manager.addNotifyConversationIfNotExist(JSON.parseObject("{\"code\":\"at\",\"content\":\"有人@你\",\"count\":2,\"create_time\":\"100\"}"));
        // The "other" code does not become a row, and the second add for id 7 adds none either,
        // which leaves two wrappers.
        manager.addNotifyConversationIfNotExist(JSON.parseObject("{\"code\":\"other\",\"content\":\"x\"}"));
        manager.addServiceStateBeanIfNotExist(JSON.parseObject("{\"id\":\"7\",\"name\":\"社区小助手\",\"type\":\"1\",\"menu\":\"[]\"}"));
        manager.addServiceStateBeanIfNotExist(JSON.parseObject("{\"id\":\"7\",\"name\":\"小助手\"}"));
        assertEquals(2, manager.getConversationWrappers().size());
        // last_time 200 is the create_time of the message saved for assistant 7 before the manager
        // ran.
        assertEquals(200, db.queryFrist(ServiceStateBean.class, "id=?", "7").last_time);
        // The stored row keeps the name from the first add for id 7.
        assertEquals("社区小助手", db.queryFrist(ServiceStateBean.class, "id=?", "7").getName());

        // backUpList must come before fiter so that reback can put the full list back.
        manager.backUpList();
        manager.fiter("助手");
        assertEquals(1, manager.getConversationWrappers().size());
        // The filtered wrapper reports the name from the second add, unlike the stored row.
        assertEquals("小助手", manager.getConversationWrappers().get(0).getName());
        manager.reback();

        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ConversationAdapter adapter = new ConversationAdapter(activity, manager, new ListSlideView(activity));
        adapter.notifyDataSetChanged();
        // The type 2 row is first because its activity at 200 is newer than the notice's 100.
        assertEquals(2, adapter.getItem(0).getConversationType());
        NotifyConversation at = adapter.getItem(1).getNotifyConversation();
        // The "at" notice is shown under its display label rather than its code.
        assertEquals("@我的", at.getName());
        at.isTop = 1;
        adapter.notifyDataSetChanged();
        // After isTop is set, the next ordering puts the notice first despite its older time.
        assertEquals(at, adapter.getItem(0).getNotifyConversation());
    }
}
