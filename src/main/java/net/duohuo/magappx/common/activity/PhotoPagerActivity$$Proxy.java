/*
 * Gives PhotoPagerActivity the SiteConfig from the Ioc container and applies IUtil.touchAlpha to
 * its save and count views. It handles no events.
 */
package net.duohuo.magappx.common.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.SiteConfig;

public class PhotoPagerActivity$$Proxy implements IProxy<PhotoPagerActivity> {
    @Override
    public void inject(Context context, PhotoPagerActivity activity) {
        activity.siteConfig = Ioc.get(context, SiteConfig.class);
        IUtil.touchAlpha(activity.saveV);
        IUtil.touchAlpha(activity.countV);
    }

    @Override
    public void injectEvent(PhotoPagerActivity activity) {

    }

    @Override
    public void unInjectEvent(PhotoPagerActivity activity) {

    }
}
