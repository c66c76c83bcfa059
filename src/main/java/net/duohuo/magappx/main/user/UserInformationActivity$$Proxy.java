/*
 * Prepares a UserInformationActivity: it hands over the site config from the Ioc container and
 * gives five clickable views their press fade. The event hooks do nothing.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.SiteConfig;

public class UserInformationActivity$$Proxy implements IProxy<UserInformationActivity> {
    @Override
    public void inject(Context context, UserInformationActivity activity) {
        // onCreate reads config right after layout is set, so this must run by then.
        activity.config = Ioc.get(context, SiteConfig.class);
        // These calls read view fields, so the view binding must have filled them before inject
        // runs. Any view that is still unbound is passed as null.
        IUtil.touchAlpha(activity.headV);
        IUtil.touchAlpha(activity.avatarLayoutV);
        IUtil.touchAlpha(activity.signatureLayoutV);
        IUtil.touchAlpha(activity.birthDateV);
        IUtil.touchAlpha(activity.sexLineV);
    }

    @Override
    public void injectEvent(UserInformationActivity activity) {

    }

    @Override
    public void unInjectEvent(UserInformationActivity activity) {

    }
}
