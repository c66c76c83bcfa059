/*
 * Builds a new Fresco request on each call and puts it on the view, passing the old controller so
 * the view's existing drawee setup is reused.
 */
package net.duohuo.magappx.common.util;

import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Loads a picture into a drawee view decoded at the size the view's layout gives it, so small
 * icons (levels, medals, labels) don't hold full-size bitmaps. Animated pictures play.
 */
public class FrescoResizeUtil {

    public static void loadPic(SimpleDraweeView view, String url) {
        if (TextUtils.isEmpty(url)) {
            // A null controller clears the picture the view showed before, so a reused view does
            // not keep a stale image.
            view.setController(null);
            return;
        }
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only explicit sizes count here; MATCH_PARENT and WRAP_CONTENT are negative constants, so
        // such views decode at full size.
        if (lp != null && lp.width > 0 && lp.height > 0) {
            request.setResizeOptions(new ResizeOptions(lp.width, lp.height));
        }
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request.build())
                .setOldController(view.getController())
                .setAutoPlayAnimations(true)
                .build());
    }
}
