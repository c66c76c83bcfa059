/*
 * Fills BrowseRecordsActivity's userPreference and db fields from the Ioc container for the given
 * context; the event hooks do nothing, as the activity registers no events.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public class BrowseRecordsActivity$$Proxy implements IProxy<BrowseRecordsActivity> {
  public void inject(Context context, BrowseRecordsActivity target) {
    target.userPreference = Ioc.get(context,UserPreference.class);
    target.db = Ioc.get(context,DhDB.class);
  }

  public void injectEvent(BrowseRecordsActivity target) {
  }

  public void unInjectEvent(BrowseRecordsActivity target) {
  }
}
