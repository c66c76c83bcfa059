/*
 * Saves or updates one browse-history row for each pair of site code and link, and refreshes its
 * title and time on every visit, so the newest timestamp marks the latest visit.
 */
package net.duohuo.magappx;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.user.model.BrowseRecordsDbBean;

/**
 * Keeps the browse history: each opened page is saved with its title and link under the site's
 * code; opening the same link again moves it to the top instead of adding a second row.
 */
public class BrowseRecords {

    public static void browseRecords(String title, String link) {
        DhDB db = Ioc.get(DhDB.class);
        // The lookup matches both code and link, so the same link under another site code gets a
        // row of its own.
        BrowseRecordsDbBean bean = db.queryFrist(BrowseRecordsDbBean.class, "code = ? and url = ?", UrlScheme.appcode, link);
        if (bean == null) {
            bean = new BrowseRecordsDbBean();
            bean.code = UrlScheme.appcode;
            bean.url = link;
        }
        bean.title = title;
        bean.timestamp = System.currentTimeMillis();
        db.save(bean);
    }
}
