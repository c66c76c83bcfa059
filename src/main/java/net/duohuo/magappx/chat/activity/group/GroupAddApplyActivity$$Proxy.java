/*
 * Fills a GroupAddApplyActivity's injected fields: the event bus from the Ioc container and three
 * string extras from the launching intent. Each extra is read under its camelCase key first. If
 * that key is absent, it is read under the key StrUtil.camel2Underline derives from it. If neither
 * key is present, the field ends up null. The event hooks do nothing.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class GroupAddApplyActivity$$Proxy implements IProxy<GroupAddApplyActivity> {



    @Override
    public void inject(Context context, GroupAddApplyActivity target) {


        target.bus = Ioc.get(context, EventBus.class);




        // hasExtra decides the key, so an extra present under the camelCase key is used even when
        // its value is null.
        if (target.getIntent().hasExtra("joinGroupCount")) {
            target.joinGroupCount = target.getIntent().getStringExtra("joinGroupCount");
        } else {
            target.joinGroupCount = target.getIntent().getStringExtra(StrUtil.camel2Underline("joinGroupCount"));
        }


        if (target.getIntent().hasExtra("id")) {
            target.id = target.getIntent().getStringExtra("id");
        } else {
            target.id = target.getIntent().getStringExtra(StrUtil.camel2Underline("id"));
        }


        if (target.getIntent().hasExtra("userCanJoinMax")) {
            target.userCanJoinMax = target.getIntent().getStringExtra("userCanJoinMax");
        } else {
            target.userCanJoinMax = target.getIntent().getStringExtra(StrUtil.camel2Underline("userCanJoinMax"));
        }



    }






    @Override
    public void injectEvent(GroupAddApplyActivity target) {
    }




    @Override
    public void unInjectEvent(GroupAddApplyActivity target) {
    }




}
