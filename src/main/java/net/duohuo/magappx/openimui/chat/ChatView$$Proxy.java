/*
 * Injects a ChatView's collaborators: it takes the EventBus from Ioc, applies IUtil.touchAlpha to
 * sendGoodsV, and reads the "type" extra from the intent; the event hooks do nothing.
 */
package net.duohuo.magappx.openimui.chat;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

@SuppressWarnings("ALL")
public class ChatView$$Proxy implements IProxy<ChatView> {

    public void inject(Context context, ChatView target) {
        target.bus = Ioc.get(context, EventBus.class);
        IUtil.touchAlpha(target.sendGoodsV);
        // The exact key wins, and the key from StrUtil.camel2Underline is tried only when "type"
        // is absent; if both are missing, getStringExtra leaves type null.
        if(target.getIntent().hasExtra("type")){
            target.type = target.getIntent().getStringExtra("type");
        }else{
            target.type = target.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
    }


    public void injectEvent(ChatView target) {

    }

    public void unInjectEvent(ChatView target) {

    }



}
