/*
 * A share-only sheet built from the web page's JSON string. The string is parsed into a Share for
 * the platform row, and the raw string is also kept so the card screen receives the page's data
 * unchanged.
 */
package net.duohuo.magappx.common.comp.share;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The share sheet a web page asks for with its share data (JSON of a Share): the platforms, and
 * the share card, which draws the page's share as a card (JsCallNativeShareCardActivity).
 */
public class JsSharePopWindow extends SharePopWindow {

    /** Callbacks with empty defaults. */
    public static class CallBack extends SharePopWindow.CallBack {
    }

    String shareStr;

    public JsSharePopWindow(MagBaseActivity activity, String shareStr) {
        // onlyShare is true: the card entry is offered and refresh, copy and report are not.
        super(activity, true);
        this.shareStr = shareStr;
        // Parsing happens here so that share is already set when show runs.
        setShare(JSON.parseObject(shareStr, Share.class));
    }

    @Override
    protected void onCard() {
        // The card screen gets the parsed title, picture, link and description, plus the raw
        // string.
        UrlSchemeProxy.jsCallNativeShareCard(activity)
                .naviTitle(share.title)
                .topicHeadBgUrl(share.pic)
                .linkUrl(share.url)
                .des(share.description)
                .mShareStr(shareStr)
                .go();
    }
}
