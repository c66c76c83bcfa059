/*
 * Fills the @Inject fields of a WelcomeActivity from the Ioc container for the given context, then
 * passes its closeV view to IUtil.touchAlpha; the event hooks do nothing.
 */
package net.duohuo.magappx.main;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;

public class WelcomeActivity$$Proxy implements IProxy<WelcomeActivity> {

    @Override
    public void inject(Context context, WelcomeActivity target) {
        target.appPreference = Ioc.get(context, AppPreference.class);
        target.configService = Ioc.get(context, ConfigService.class);
        // closeV is read from the target here, so it has to be bound already; WelcomeActivity
        // binds it with ButterKnife in onCreate, before init calls ProxyTool.inject.
        IUtil.touchAlpha(target.closeV);
    }


    @Override
    public void injectEvent(WelcomeActivity target) {

    }


    @Override
    public void unInjectEvent(WelcomeActivity target) {

    }

}
