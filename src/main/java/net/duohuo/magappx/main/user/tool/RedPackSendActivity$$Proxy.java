/*
 * Fills RedPackSendActivity's extras and adds its click feedback. For each of typeValue, type and
 * formChat, it reads the extra under the camel-case name if present, otherwise under the
 * underscore form from StrUtil.camel2Underline. It then falls back to 0, 1 and true when the
 * result is null or empty.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class RedPackSendActivity$$Proxy implements IProxy<RedPackSendActivity> {
    @Override
    public void inject(Context src, RedPackSendActivity me) {

        // Uses toPayV, so the activity's views must already be bound when inject runs.
        IUtil.touchAlpha(me.toPayV);
        if(me.getIntent().hasExtra("typeValue")){
            me.typeValue = me.getIntent().getStringExtra("typeValue");
        }
        else{
            me.typeValue = me.getIntent().getStringExtra(StrUtil.camel2Underline("typeValue"));
        }
        if(me.typeValue == null||me.typeValue.length() == 0){
            me.typeValue = "0";
        }
        if(me.getIntent().hasExtra("type")){
            me.type = me.getIntent().getStringExtra("type");
        }
        else{
            me.type = me.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
        if(me.type == null||me.type.length() == 0){
            me.type = "1";
        }
        if(me.getIntent().hasExtra("formChat")){
            me.formChat = me.getIntent().getStringExtra("formChat");
        }
        else{
            me.formChat = me.getIntent().getStringExtra(StrUtil.camel2Underline("formChat"));
        }
        // Because an empty value counts as missing, an intent without formChat yields true and the
        // activity starts in chat mode.
        if(me.formChat == null||me.formChat.length() == 0){
            me.formChat = "true";
        }
    }

    @Override
    public void injectEvent(RedPackSendActivity me) {
    }

    @Override
    public void unInjectEvent(RedPackSendActivity me) {
    }
}
