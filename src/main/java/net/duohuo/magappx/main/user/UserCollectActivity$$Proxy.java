/*
 * Fills a UserCollectActivity before it is used: the event bus comes from the Ioc container, and
 * userId comes from the launching intent, which may carry that key in either of two spellings.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

/**
 * Fills the event bus and the "userId" extra of a UserCollectActivity.
 */
public class UserCollectActivity$$Proxy implements IProxy<UserCollectActivity> {
    @Override
    public void inject(Context context, UserCollectActivity target) {
        target.bus = Ioc.get(context, EventBus.class);
        // The exact key "userId" wins. Only when it is missing is the key produced by
        // StrUtil.camel2Underline tried, and if that one is absent too, userId ends up null.
        if (target.getIntent().hasExtra("userId")) {
            target.userId = target.getIntent().getStringExtra("userId");
        } else {
            target.userId = target.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
        }
    }

    @Override
    public void injectEvent(UserCollectActivity target) {
    }

    @Override
    public void unInjectEvent(UserCollectActivity target) {
    }
}
