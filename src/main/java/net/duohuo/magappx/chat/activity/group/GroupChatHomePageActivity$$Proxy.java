/*
 * Sets up a GroupChatHomePageActivity before it is used. It takes the EventBus from the Ioc
 * container and copies four string extras from the launching intent into the matching fields. For
 * each extra it tries the camelCase key first and otherwise uses the key produced by
 * StrUtil.camel2Underline.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class GroupChatHomePageActivity$$Proxy implements IProxy<GroupChatHomePageActivity> {
    public void inject(Context context, GroupChatHomePageActivity target) {

        // The bus is looked up with the given context. The activity relies on this field being set
        // before onResume registers its listener.
        target.bus = Ioc.get(context, EventBus.class);

        // hasExtra checks only that the key is present, so an extra stored as null under "picUrl"
        // still wins over the underscore form. If neither key is present, the field becomes null.
        if (target.getIntent().hasExtra("picUrl")) {
            target.picUrl = target.getIntent().getStringExtra("picUrl");
        } else {
            target.picUrl = target.getIntent().getStringExtra(StrUtil
                    .camel2Underline("picUrl"));
        }
        if (target.getIntent().hasExtra("des")) {
            target.des = target.getIntent().getStringExtra("des");
        } else {
            target.des = target.getIntent().getStringExtra(StrUtil
                    .camel2Underline("des"));
        }
        if (target.getIntent().hasExtra("id")) {
            target.id = target.getIntent().getStringExtra("id");
        } else {
            target.id = target.getIntent().getStringExtra(StrUtil
                    .camel2Underline("id"));
        }
        if (target.getIntent().hasExtra("name")) {
            target.name = target.getIntent().getStringExtra("name");
        } else {
            target.name = target.getIntent().getStringExtra(StrUtil
                    .camel2Underline("name"));
        }
    }

    /**
     * There are no event hooks for this activity, so injectEvent and unInjectEvent do nothing.
     */
    public void injectEvent(GroupChatHomePageActivity target) {
    }


    public void unInjectEvent(GroupChatHomePageActivity target) {
    }
}
