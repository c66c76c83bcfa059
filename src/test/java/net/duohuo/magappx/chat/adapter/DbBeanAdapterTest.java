/*
 * Seeds five SystemNotifyDbBean rows, four with code magapp, and pages them through DbBeanAdapter.
 * The next-page query's ? is filled with the offset of the page being loaded. The first next uses
 * offset 0 and gets 3 rows. The second uses offset 3 and gets the 1 row left. The third finds
 * nothing, so the count stays 4. refresh starts again at offset 0 after the newest row is deleted,
 * giving 3 rows headed by the third one saved.
 */
package net.duohuo.magappx.chat.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.chat.bean.SystemNotifyDbBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Stored rows listed page by page with a query whose ? is the page's offset, as the browse history lists them. */
@RunWith(RobolectricTestRunner.class)
public class DbBeanAdapterTest {

    @Test
    public void pagesFollowTheQueryUntilNoneAreLeftAndRefreshStartsOver() {
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        DhDB db = Ioc.get(DhDB.class);
        db.init("magapp", 3);
        for (int i = 0; i < 5; i++) {
            SystemNotifyDbBean bean = new SystemNotifyDbBean();
            // Rows 0 to 3 get code magapp; the fifth row is excluded by the query's code filter.
            bean.code = i < 4 ? "magapp" : "other";
            // Times are strings that sort by i, so "time desc" puts the row saved with i = 3
            // first.
            bean.time = "2026-12-0" + i;
            db.save(bean);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        DbBeanAdapter<SystemNotifyDbBean> adapter = new DbBeanAdapter<>(activity, SystemNotifyDbBean.class, null);
        adapter.setQueryNextSql("code='magapp' ORDER BY time desc LIMIT ? ,3");

        adapter.next();
        assertEquals(3, adapter.getCount());
        assertEquals("2026-12-03", ((SystemNotifyDbBean) adapter.getItem(0)).time);
        adapter.next();
        // The third next finds no row past offset 4 and adds nothing.
        adapter.next();
        assertEquals(4, adapter.getCount());

        // Deleting the first item removes the newest stored row, so the refreshed first page
        // starts with the row saved with i = 2.
        db.delete(adapter.getItem(0));
        adapter.refresh();
        assertEquals(3, adapter.getCount());
        assertEquals("2026-12-02", ((SystemNotifyDbBean) adapter.getItem(0)).time);
    }
}
