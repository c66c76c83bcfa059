/*
 * Injection hook for AddAccountLoginActivity: inject fetches the UserPreference and EventBus
 * instances from the Ioc container and gives the two clear buttons their touch-alpha effect; the
 * event hooks are empty.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class AddAccountLoginActivity$$Proxy implements IProxy<AddAccountLoginActivity>{
    @Override
    public void injectEvent(AddAccountLoginActivity target) {
    }

    @Override
    public void unInjectEvent(AddAccountLoginActivity target) {
    }

    @Override
    public void inject(Context context, AddAccountLoginActivity target) {
        target.preference = Ioc.get(context,UserPreference.class);
        target.bus = Ioc.get(context,EventBus.class);
        IUtil.touchAlpha(target.nameClearV);
        IUtil.touchAlpha(target.passwordClearV);
    }
}
