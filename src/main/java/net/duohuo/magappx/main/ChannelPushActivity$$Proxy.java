/*
 * Injection proxy for ChannelPushActivity: inject pulls ConfigService and AppPreference from the
 * Ioc container for the context, then passes closeV to IUtil.touchAlpha; the event hooks are
 * empty.
 */
package net.duohuo.magappx.main;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;

public class ChannelPushActivity$$Proxy implements IProxy<ChannelPushActivity> {

    @Override
    public void inject(Context context, ChannelPushActivity target) {
        target.configService = Ioc.get(context, ConfigService.class);
        target.appPreference = Ioc.get(context, AppPreference.class);
        // closeV must already be set on the target when inject runs, because it is read here.
        IUtil.touchAlpha(target.closeV);
    }


    @Override
    public void injectEvent(ChannelPushActivity target) {

    }


    @Override
    public void unInjectEvent(ChannelPushActivity target) {

    }

}
