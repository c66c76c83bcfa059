/*
 * inject has to run before the dialog touches db, which is null until then. The lookup goes
 * through Ioc with the given context, and the two event methods are empty, so there is nothing to
 * undo.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;

/**
 * Fills SystemNotifyDialog's db with the app's database; it registers no events.
 */
public class SystemNotifyDialog$$Proxy implements IProxy<SystemNotifyDialog> {

  @Override
  public void inject(Context context, SystemNotifyDialog target) {
    target.db = Ioc.get(context, DhDB.class);
  }

  @Override
  public void injectEvent(SystemNotifyDialog target) {
  }

  @Override
  public void unInjectEvent(SystemNotifyDialog target) {
  }
}
