/*
 * Copies string extras from the launching intent into ShowAllTopicActivity's fields. Each field is
 * read under its camel-case key, and only when the intent lacks that key is the key passed through
 * StrUtil.camel2Underline and read again. isAllTopic and isMyTopic then fall back to "false",
 * while circleId and userId are left as read and may be null. The event hooks do nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShowAllTopicActivity$$Proxy implements IProxy<ShowAllTopicActivity> {
    public ShowAllTopicActivity$$Proxy() {
    }

    public void inject(Context context, ShowAllTopicActivity target) {
        // hasExtra tests for the key, not the value, so an extra stored with a null value is still
        // taken from the camel-case key.
        if(target.getIntent().hasExtra("isAllTopic")) {
            target.isAllTopic = target.getIntent().getStringExtra("isAllTopic");
        } else {
            target.isAllTopic = target.getIntent().getStringExtra(StrUtil.camel2Underline("isAllTopic"));
        }

        // An empty string is treated like a missing value, so isAllTopic="" becomes "false".
        if(target.isAllTopic == null || target.isAllTopic.length() == 0) {
            target.isAllTopic = "false";
        }

        // No default is applied here, so circleId stays null when neither key is present; the
        // activity relies on that null to choose the user endpoint.
        if(target.getIntent().hasExtra("circleId")) {
            target.circleId = target.getIntent().getStringExtra("circleId");
        } else {
            target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
        }

        if(target.getIntent().hasExtra("userId")) {
            target.userId = target.getIntent().getStringExtra("userId");
        } else {
            target.userId = target.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
        }

        if(target.getIntent().hasExtra("isMyTopic")) {
            target.isMyTopic = target.getIntent().getStringExtra("isMyTopic");
        } else {
            target.isMyTopic = target.getIntent().getStringExtra(StrUtil.camel2Underline("isMyTopic"));
        }

        if(target.isMyTopic == null || target.isMyTopic.length() == 0) {
            target.isMyTopic = "false";
        }

    }

    public void injectEvent(ShowAllTopicActivity target) {
    }

    public void unInjectEvent(ShowAllTopicActivity target) {
    }
}
