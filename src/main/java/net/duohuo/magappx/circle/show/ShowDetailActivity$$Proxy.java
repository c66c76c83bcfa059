/*
 * Fills a ShowDetailActivity's injected fields. It looks up the event bus and the user preference
 * from the Ioc container for the given context, then reads three string extras from the activity's
 * intent. Each extra is read under its plain key first, and under the name returned by
 * StrUtil.camel2Underline only when the plain key is absent. The two event hooks do nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShowDetailActivity$$Proxy implements IProxy<ShowDetailActivity> {
    @Override
    public void inject(Context context, final ShowDetailActivity target) {
        target.bus = Ioc.get(context, EventBus.class);
        target.preference = Ioc.get(context, UserPreference.class);
        // When neither key is in the intent, getStringExtra yields null, so the field ends up
        // null.
        if (target.getIntent().hasExtra("jumpToComment")) {
            target.jumpToComment = target.getIntent().getStringExtra("jumpToComment");
        } else {
            target.jumpToComment = target.getIntent().getStringExtra(StrUtil.camel2Underline("jumpToComment"));
        }
        if (target.getIntent().hasExtra("comment_id")) {
            target.comment_id = target.getIntent().getStringExtra("comment_id");
        } else {
            target.comment_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("comment_id"));
        }
        if (target.getIntent().hasExtra("id")) {
            target.id = target.getIntent().getStringExtra("id");
        } else {
            target.id = target.getIntent().getStringExtra(StrUtil.camel2Underline("id"));
        }
    }

    @Override
    public void injectEvent(final ShowDetailActivity target) {
    }

    @Override
    public void unInjectEvent(final ShowDetailActivity target) {
    }
}
