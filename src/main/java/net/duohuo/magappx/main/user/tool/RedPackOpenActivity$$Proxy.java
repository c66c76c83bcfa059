/*
 * Fills a RedPackOpenActivity from its intent before the activity uses its data. It reads the
 * infos key, or the form of that key given by StrUtil.camel2Underline when infos is absent. It has
 * no event hooks.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Fills the "infos" extra of a RedPackOpenActivity.
 */
public class RedPackOpenActivity$$Proxy implements IProxy<RedPackOpenActivity> {
    @Override
    public void inject(Context context, RedPackOpenActivity target) {
        // The exact key is tried first, so when both forms are present the exact key wins.
        if (target.getIntent().hasExtra("infos")) {
            target.infos = target.getIntent().getStringExtra("infos");
        } else {
            // getStringExtra gives null when this key is missing as well, so infos can stay null.
            target.infos = target.getIntent().getStringExtra(StrUtil.camel2Underline("infos"));
        }
    }

    @Override
    public void injectEvent(RedPackOpenActivity target) {
    }

    @Override
    public void unInjectEvent(RedPackOpenActivity target) {
    }
}
