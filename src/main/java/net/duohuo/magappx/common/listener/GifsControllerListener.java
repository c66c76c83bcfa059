/*
 * A Fresco controller listener that starts any animation once the final image arrives; still
 * images come with a null animatable and are left alone.
 */
package net.duohuo.magappx.common.listener;

import android.content.Context;
import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import net.duohuo.core.fresco.FrescoImageView;

/**
 * Starts a picture's animation once its final image is set, so GIFs in lists play.
 */
public class GifsControllerListener extends BaseControllerListener<ImageInfo> {
    /**
     * Neither argument is kept, so the listener acts only on what Fresco hands to onFinalImageSet.
     */
    public GifsControllerListener(FrescoImageView imageView, Context context) {
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        if (animatable != null) {
            animatable.start();
        }
    }
}
