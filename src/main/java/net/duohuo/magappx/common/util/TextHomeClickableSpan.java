/*
 * Makes a text span that shows in the shared link color without an underline and opens the user
 * home page for the stored id through UrlSchemeProxy when tapped.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import net.duohuo.core.build.UrlSchemeProxy;

public class TextHomeClickableSpan extends ClickableSpan {
    private Context context;
    private String id;
    public TextHomeClickableSpan(Context context, String id){
        this.context = context;
        this.id = id;
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        int colorRes=Color.parseColor("#586b94");
        ds.setColor(colorRes);
        ds.setUnderlineText(false);    //去除下划线样式
    }

    @Override
    public void onClick(View widget) {
        // The context is the one given when the span was built; no NEW_TASK flag is added here.
        UrlSchemeProxy.userHome(context).userId(id).go();
    }
}
