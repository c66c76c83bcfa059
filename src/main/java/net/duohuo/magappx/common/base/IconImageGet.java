/*
 * One shared instance turns an img source into a drawable found by name among the app's resources,
 * scaled to text height. The zero-size fallback makes Html draw nothing for that img while the
 * surrounding text stays intact.
 */
package net.duohuo.magappx.common.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;

/**
 * Image getter for HTML texts (titles, messages): an img whose src names one of the app's
 * drawables (e.g. "tag_top" or ".../tag_top.png") is drawn inline at 16dp high; any other img is
 * left out.
 */
public class IconImageGet implements Html.ImageGetter {
    private static final IconImageGet instance = new IconImageGet();

    public static IconImageGet instance() {
        return instance;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = new ColorDrawable(0);
        drawable.setBounds(0, 0, 0, 0);
        if (source == null) {
            return drawable;
        }
        // Keeps the part after the last slash, or the whole source when there is none, then cuts
        // at the first dot. For example, "a/b/tag_top.png" gives "tag_top".
        String name = source.substring(source.lastIndexOf('/') + 1);
        if (name.contains(".")) {
            name = name.substring(0, name.indexOf('.'));
        }
        Context context = Ioc.getApplicationContext();
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // getIdentifier returns 0 when no drawable has that name.
        if (id == 0) {
            return drawable;
        }
        drawable = context.getResources().getDrawable(id);
        int height = IUtil.dip2px(context, 16);
        // Width keeps the aspect ratio. If 16dp is 32px, a 40x20 drawable gets width 40*32/20 =
        // 64. A drawable with no intrinsic height is drawn square.
        int width = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicWidth() * height / drawable.getIntrinsicHeight() : height;
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
