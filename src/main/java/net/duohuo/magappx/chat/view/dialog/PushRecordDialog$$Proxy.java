/*
 * inject must run before the dialog reads db, which stays unset until then. injectEvent and
 * unInjectEvent are empty, so calling them in any order has no effect.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;

/**
 * Fills PushRecordDialog's db with the app's database; it registers no events.
 */
public class PushRecordDialog$$Proxy implements IProxy<PushRecordDialog> {

  @Override
  public void inject(Context context, PushRecordDialog target) {
    target.db = Ioc.get(context, DhDB.class);
  }

  @Override
  public void injectEvent(PushRecordDialog target) {
  }

  @Override
  public void unInjectEvent(PushRecordDialog target) {
  }
}
