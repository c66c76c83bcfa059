/*
 * Copies the type extra from the activity's intent into TopicListNewActivity.type. If no extra
 * named type exists, it reads the key produced by StrUtil.camel2Underline instead. Event injection
 * and removal do nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class TopicListNewActivity$$Proxy implements IProxy<TopicListNewActivity> {



    @Override
    public  void inject(Context context, final TopicListNewActivity target) {
            if (target.getIntent().hasExtra("type")) {
                target.type = target.getIntent().getStringExtra("type");
            } else {
                target.type = target.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
            }

    }

    @Override
    public void injectEvent(final TopicListNewActivity target) {
    }

    @Override
    public void unInjectEvent(final TopicListNewActivity target) {
    }
}
