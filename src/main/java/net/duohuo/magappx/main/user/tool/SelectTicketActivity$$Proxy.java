/*
 * Puts the intent's from value into a SelectTicketActivity, first by the exact key and then by its
 * StrUtil.camel2Underline form. It stores "" when neither key is present.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Fills the "from" extra of a SelectTicketActivity, "" when absent.
 */
public class SelectTicketActivity$$Proxy implements IProxy<SelectTicketActivity> {
    @Override
    public void inject(Context context, SelectTicketActivity target) {
        // The plain key is checked first, so it wins when the intent carries both forms.
        if (target.getIntent().hasExtra("from")) {
            target.from = target.getIntent().getStringExtra("from");
        } else {
            target.from = target.getIntent().getStringExtra(StrUtil.camel2Underline("from"));
        }
        // A missing value becomes "", so code that reads from can compare it without a null check.
        if (target.from == null) {
            target.from = "";
        }
    }

    @Override
    public void injectEvent(SelectTicketActivity target) {
    }

    @Override
    public void unInjectEvent(SelectTicketActivity target) {
    }
}
