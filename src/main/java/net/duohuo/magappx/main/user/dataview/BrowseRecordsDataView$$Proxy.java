/*
 * Gives a BrowseRecordsDataView its database handle when inject is called. Both event methods do
 * nothing, so no events are registered or removed.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;

/**
 * Fills the database of a BrowseRecordsDataView.
 */
public class BrowseRecordsDataView$$Proxy implements IProxy<BrowseRecordsDataView> {
    @Override
    public void inject(Context context, BrowseRecordsDataView target) {
        // The db field stays null until this runs, so the view must not touch it earlier.
        target.db = Ioc.get(context, DhDB.class);
    }

    @Override
    public void injectEvent(BrowseRecordsDataView target) {
    }

    @Override
    public void unInjectEvent(BrowseRecordsDataView target) {
    }
}
