/*
 * Copies two string extras from the activity's intent into its fields. There are no events to
 * wire, so injectEvent and unInjectEvent do nothing.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Fills the "from" and "type" extras of a CardPackageActivity, "" when absent.
 */
public class CardPackageActivity$$Proxy implements IProxy<CardPackageActivity> {
    @Override
    public void inject(Context context, CardPackageActivity target) {
        // The exact key is tried first and its camel2Underline form second, so intents built with
        // either spelling fill the field.
        if (target.getIntent().hasExtra("from")) {
            target.from = target.getIntent().getStringExtra("from");
        } else {
            target.from = target.getIntent().getStringExtra(StrUtil.camel2Underline("from"));
        }
        // With the "" default these fields are never null after inject, unlike
        // ChangePhoneActivity's code, which stays null when absent.
        if (target.from == null) {
            target.from = "";
        }
        if (target.getIntent().hasExtra("type")) {
            target.type = target.getIntent().getStringExtra("type");
        } else {
            target.type = target.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
        if (target.type == null) {
            target.type = "";
        }
    }

    @Override
    public void injectEvent(CardPackageActivity target) {
    }

    @Override
    public void unInjectEvent(CardPackageActivity target) {
    }
}
