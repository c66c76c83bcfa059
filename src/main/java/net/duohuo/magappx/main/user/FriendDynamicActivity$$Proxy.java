/*
 * Fills a FriendDynamicActivity's title and userId from its intent, each from the exact key first
 * and then its camel2Underline form. No events need wiring, so injectEvent and unInjectEvent are
 * empty.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Fills the "title" and "userId" extras of a FriendDynamicActivity.
 */
public class FriendDynamicActivity$$Proxy implements IProxy<FriendDynamicActivity> {
    @Override
    public void inject(Context context, FriendDynamicActivity target) {
        if (target.getIntent().hasExtra("title")) {
            target.title = target.getIntent().getStringExtra("title");
        } else {
            target.title = target.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
        }
        if (target.getIntent().hasExtra("userId")) {
            target.userId = target.getIntent().getStringExtra("userId");
        } else {
            // Neither field gets a default, so either one is null when the intent carries neither
            // key, unlike CardPackageActivity's fields, which fall back to "".
            target.userId = target.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
        }
    }

    @Override
    public void injectEvent(FriendDynamicActivity target) {
    }

    @Override
    public void unInjectEvent(FriendDynamicActivity target) {
    }
}
