/*
 * Copies string extras from the launching intent into ShowAllTopicsActivity's fields. Each field
 * is read under its camel-case key, and only if the intent lacks that key is the key passed
 * through StrUtil.camel2Underline and read again. isAllTopic and isMyTopic fall back to "false",
 * while circleId and userId may remain null. The event hooks are empty.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShowAllTopicsActivity$$Proxy implements IProxy<ShowAllTopicsActivity> {
    public ShowAllTopicsActivity$$Proxy() {
    }

    public void inject(Context context, ShowAllTopicsActivity target) {
        // hasExtra tests only for the key, so an extra stored with a null value is still read from
        // the camel-case key and then defaulted below.
        if(target.getIntent().hasExtra("isAllTopic")) {
            target.isAllTopic = target.getIntent().getStringExtra("isAllTopic");
        } else {
            target.isAllTopic = target.getIntent().getStringExtra(StrUtil.camel2Underline("isAllTopic"));
        }

        // Null or empty both become "false"; for example isAllTopic="" is replaced.
        if(target.isAllTopic == null || target.isAllTopic.length() == 0) {
            target.isAllTopic = "false";
        }

        // No default is applied, so a missing circleId stays null, which is the value the activity
        // checks to choose its endpoint.
        if(target.getIntent().hasExtra("circleId")) {
            target.circleId = target.getIntent().getStringExtra("circleId");
        } else {
            target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
        }

        if(target.getIntent().hasExtra("isMyTopic")) {
            target.isMyTopic = target.getIntent().getStringExtra("isMyTopic");
        } else {
            target.isMyTopic = target.getIntent().getStringExtra(StrUtil.camel2Underline("isMyTopic"));
        }

        if(target.isMyTopic == null || target.isMyTopic.length() == 0) {
            target.isMyTopic = "false";
        }

        // userId is also left null when absent, and in that case the activity sets no endpoint or
        // title.
        if(target.getIntent().hasExtra("userId")) {
            target.userId = target.getIntent().getStringExtra("userId");
        } else {
            target.userId = target.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
        }

    }

    public void injectEvent(ShowAllTopicsActivity target) {
    }

    public void unInjectEvent(ShowAllTopicsActivity target) {
    }
}
