/*
 * Fills ShowCommentDetailActivity.headComment from the intent's string extra, trying the
 * camel-case key first and falling back to the key passed through StrUtil.camel2Underline; no
 * default is applied, so the field can stay null. The event hooks are empty.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShowCommentDetailActivity$$Proxy implements IProxy<ShowCommentDetailActivity> {
    public ShowCommentDetailActivity$$Proxy() {
    }

    public void inject(Context context, ShowCommentDetailActivity target) {
        if(target.getIntent().hasExtra("headComment")) {
            target.headComment = target.getIntent().getStringExtra("headComment");
        } else {
            target.headComment = target.getIntent().getStringExtra(StrUtil.camel2Underline("headComment"));
        }

    }

    public void injectEvent(ShowCommentDetailActivity target) {
    }

    public void unInjectEvent(ShowCommentDetailActivity target) {
    }
}
