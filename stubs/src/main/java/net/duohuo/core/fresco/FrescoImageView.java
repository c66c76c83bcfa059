/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.fresco;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

/**
 * An image view loading through Fresco: loadView(url, placeholder) shows the placeholder (a
 * drawable or a colour resource) until the image is there, and only the placeholder for an empty
 * url. The size given by setWidthAndHeight and the listener given by setControllerListener hold
 * for every later load; so does the rounding (asCircle, asCircle(radius), setCircle,
 * setRoundingParmas).
 */
public class FrescoImageView extends SimpleDraweeView {
    private ResizeOptions resizeOptions;
    private ControllerListener controllerListener;

    public FrescoImageView(Context context) {
        super(context);
    }

    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadView(String url, int placeholderRes) {
        load(TextUtils.isEmpty(url) ? null : Uri.parse(url), placeholderRes, null);
    }

    /** As loadView(url, placeholderRes), shown as a circle when circle is set (avatars). */
    public void loadView(String url, int placeholderRes, boolean circle) {
        if (circle) {
            asCircle();
        }
        loadView(url, placeholderRes);
    }

    /** Shown as a circle; when resize is set the image is decoded at the view's size. */
    public void loadCircleView(String url, int placeholderRes, boolean resize) {
        asCircle();
        ResizeOptions size = resizeOptions;
        if (resize && size == null && getWidth() > 0 && getHeight() > 0) {
            size = new ResizeOptions(getWidth(), getHeight());
        }
        load(TextUtils.isEmpty(url) ? null : Uri.parse(url), placeholderRes, size);
    }

    /** A file on the device, read again even when an older copy of the same path was shown. */
    public void loadLocalImage(String filePath, int placeholderRes) {
        Uri uri = TextUtils.isEmpty(filePath) ? null : Uri.fromFile(new File(filePath));
        if (uri != null && Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().evictFromMemoryCache(uri);
        }
        load(uri, placeholderRes, null);
    }

    /** The size, in pixels, the images are decoded at; 0 or less leaves them at full size. */
    public void setWidthAndHeight(int width, int height) {
        resizeOptions = width > 0 && height > 0 ? new ResizeOptions(width, height) : null;
    }

    /** Round, keeping a ring set by setCircle. */
    public void asCircle() {
        RoundingParams params = roundingParams();
        params.setRoundAsCircle(true);
        getHierarchy().setRoundingParams(params);
    }

    /** Rounded corners of the radius in pixels. */
    public void asCircle(float cornerRadius) {
        RoundingParams params = roundingParams();
        params.setRoundAsCircle(false);
        params.setCornersRadius(cornerRadius);
        getHierarchy().setRoundingParams(params);
    }

    /** Round, with a ring of the colour (1dp wide). */
    public void setCircle(int borderColor) {
        RoundingParams params = roundingParams();
        params.setRoundAsCircle(true);
        params.setBorder(borderColor, getResources().getDisplayMetrics().density);
        getHierarchy().setRoundingParams(params);
    }

    /** (sic) */
    public void setRoundingParmas(RoundingParams params) {
        getHierarchy().setRoundingParams(params);
    }

    public void setControllerListener(ControllerListener listener) {
        this.controllerListener = listener;
    }

    private RoundingParams roundingParams() {
        RoundingParams params = getHierarchy().getRoundingParams();
        return params != null ? params : new RoundingParams();
    }

    @SuppressWarnings("unchecked")
    private void load(Uri uri, int placeholderRes, ResizeOptions size) {
        if (placeholderRes != 0) {
            getHierarchy().setPlaceholderImage(placeholderRes);
        }
        if (size == null) {
            size = resizeOptions;
        }
        ImageRequestBuilder request = null;
        if (uri != null) {
            request = ImageRequestBuilder.newBuilderWithSource(uri);
            if (size != null) {
                request.setResizeOptions(size);
            }
        }
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request == null ? null : request.build())
                .setControllerListener(controllerListener)
                .setOldController(getController())
                .build();
        setController(controller);
    }
}
