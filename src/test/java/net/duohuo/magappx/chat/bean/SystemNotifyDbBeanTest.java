/*
 * Saves, reads, updates and deletes SystemNotifyDbBean rows through a DhDB that each test creates
 * and initializes itself, rather than the Ioc one. Saving a bean with an id updates that row
 * rather than adding a new one.
 */
package net.duohuo.magappx.chat.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** System notifications kept in the app's database, as the message screens keep them. */
@RunWith(RobolectricTestRunner.class)
public class SystemNotifyDbBeanTest {
    DhDB db;

    @Before
    public void setUp() {
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        db = new DhDB();
        db.init("magapp", 3);
    }

    /**
     * The title is derived from the code, so code "a" gives title "ta", which is checked after
     * reading the row back.
     */
    SystemNotifyDbBean notify(String code, String time) {
        SystemNotifyDbBean bean = new SystemNotifyDbBean();
        bean.code = code;
        bean.title = "t" + code;
        bean.time = time;
        return bean;
    }

    @Test
    public void savedNotificationsAreQueriedUpdatedAndDeleted() {
        SystemNotifyDbBean a = notify("a", "2026-12-01");
        db.save(a);
        db.save(notify("b", "2026-12-02"));
        // Saving fills in the id, and the second save of the same bean relies on that id.
        assertNotNull(a.id);

        a.isRead = 1;
        db.save(a);
        // The second save of a updated its row, so there are still two.
        assertEquals(2, db.queryAll(SystemNotifyDbBean.class).size());
        SystemNotifyDbBean read = db.queryFrist(SystemNotifyDbBean.class, "code = ?", "a");
        assertEquals(1, read.isRead);
        assertEquals("ta", read.title);
        // Only b is unread, so it is the first row among those with isRead 0, newest first.
        assertEquals("b", db.queryFrist(SystemNotifyDbBean.class, "isRead = ? order by time desc", 0).code);

        db.delete(read);
        assertNull(db.queryFrist(SystemNotifyDbBean.class, "code = ?", "a"));
        assertEquals(1, db.queryList(SystemNotifyDbBean.class, "code = ?", "b").size());
        // deleteAll empties the table whatever rows remain.
        db.deleteAll(SystemNotifyDbBean.class);
        assertEquals(0, db.queryAll(SystemNotifyDbBean.class).size());
    }
}
