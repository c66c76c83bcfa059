/*
 * Fills SendApplyActivity's title, des and content fields from the launching intent. For each
 * field it first tries the extra under the field's own name, and otherwise falls back to the key
 * produced by StrUtil.camel2Underline for that name. If neither key is present, getStringExtra
 * returns null and the field stays null.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class SendApplyActivity$$Proxy implements IProxy<SendApplyActivity> {

    @Override
    public void inject(Context context, SendApplyActivity instance) {
        if (instance.getIntent().hasExtra("title")) {
            instance.title = instance.getIntent().getStringExtra("title");
        } else {
            // Fallback lookup under the converted key, used only when the plain key is absent.
            instance.title = instance.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
        }

        if (instance.getIntent().hasExtra("des")) {
            instance.des = instance.getIntent().getStringExtra("des");
        } else {
            instance.des = instance.getIntent().getStringExtra(StrUtil.camel2Underline("des"));
        }

        if (instance.getIntent().hasExtra("content")) {
            instance.content = instance.getIntent().getStringExtra("content");
        } else {
            instance.content = instance.getIntent().getStringExtra(StrUtil.camel2Underline("content"));
        }

    }

    @Override
    public void injectEvent(SendApplyActivity instance) {
    }

    @Override
    public void unInjectEvent(SendApplyActivity instance) {
    }

}
