/*
 * Fills the event bus, the database and the user preference fields of UserInfoActivity from the
 * Ioc container when inject is called. Both event hooks are empty; the activity registers and
 * removes its own listeners.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public class UserInfoActivity$$Proxy implements IProxy<UserInfoActivity> {
	@Override
	public void inject(Context context, UserInfoActivity target) {
		target.bus = Ioc.get(context, EventBus.class);
		target.db = Ioc.get(context, DhDB.class);
		target.preference = Ioc.get(context, UserPreference.class);
	}

	@Override
	public void injectEvent(UserInfoActivity target) {

	}

	@Override
	public void unInjectEvent(UserInfoActivity target) {

	}

}
