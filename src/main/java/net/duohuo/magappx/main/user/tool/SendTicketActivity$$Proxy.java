/*
 * Copies an extra from the launching intent into the activity's field when it is injected. The
 * event hooks do nothing.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

/**
 * Fills the "from" extra of a SendTicketActivity, "" when absent, and fades its send button
 * while pressed.
 */
public class SendTicketActivity$$Proxy implements IProxy<SendTicketActivity> {
    @Override
    public void inject(Context context, SendTicketActivity target) {
        IUtil.touchAlpha(target.sendV);
        // The extra is looked up under its plain key first, then under the key
        // StrUtil.camel2Underline makes of it, so either spelling in the intent fills the field.
        if (target.getIntent().hasExtra("from")) {
            target.from = target.getIntent().getStringExtra("from");
        } else {
            target.from = target.getIntent().getStringExtra(StrUtil.camel2Underline("from"));
        }
        // This runs after both lookups, so later code never finds from null.
        if (target.from == null) {
            target.from = "";
        }
    }

    @Override
    public void injectEvent(SendTicketActivity target) {
    }

    @Override
    public void unInjectEvent(SendTicketActivity target) {
    }
}
