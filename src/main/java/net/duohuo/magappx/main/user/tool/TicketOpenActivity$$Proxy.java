/*
 * Reads the launching intent into the activity's infos field at injection. The event hooks are
 * empty.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Fills the "infos" extra of a TicketOpenActivity.
 */
public class TicketOpenActivity$$Proxy implements IProxy<TicketOpenActivity> {
    @Override
    public void inject(Context context, TicketOpenActivity target) {
        // The plain key is tried first, then the key StrUtil.camel2Underline makes. Unlike the
        // ticket-sending proxy, a missing extra leaves infos null here.
        if (target.getIntent().hasExtra("infos")) {
            target.infos = target.getIntent().getStringExtra("infos");
        } else {
            target.infos = target.getIntent().getStringExtra(StrUtil.camel2Underline("infos"));
        }
    }

    @Override
    public void injectEvent(TicketOpenActivity target) {
    }

    @Override
    public void unInjectEvent(TicketOpenActivity target) {
    }
}
