/*
 * Reads the from value out of a SelectCardActivity's intent, trying the exact key and then its
 * StrUtil.camel2Underline form. It never leaves the field null.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Fills the "from" extra of a SelectCardActivity, "" when absent.
 */
public class SelectCardActivity$$Proxy implements IProxy<SelectCardActivity> {
    @Override
    public void inject(Context context, SelectCardActivity target) {
        // The exact key takes priority over the converted one.
        if (target.getIntent().hasExtra("from")) {
            target.from = target.getIntent().getStringExtra("from");
        } else {
            target.from = target.getIntent().getStringExtra(StrUtil.camel2Underline("from"));
        }
        // Both lookups give null when neither key exists, so "" is used and callers never see
        // null.
        if (target.from == null) {
            target.from = "";
        }
    }

    /**
     * Nothing to register; only inject does any work.
     */
    @Override
    public void injectEvent(SelectCardActivity target) {
    }

    @Override
    public void unInjectEvent(SelectCardActivity target) {
    }
}
