/*
 * Zooms and pans a Fresco drawee by drawing it through one Matrix that every gesture edits.
 * Pinches and double taps go through zoom, drags post a translation, and both end in fit, which
 * pulls the mapped view bounds back over the view's own area and redraws. onDraw applies the
 * matrix before the superclass draws, so the matrix is the only zoom state. update records the
 * loaded picture's size and resets the matrix, and imageRect uses that size to turn a tap into
 * fractions of the picture.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

import uk.co.senab.photoview.lately.OnPhotoTapListener;
import uk.co.senab.photoview.lately.OnViewTapListener;

/**
 * A Fresco picture that zooms: pinch between 1 and the maximum scale, double tap to zoom in or
 * back, drag while zoomed. A tap reports to the view-tap listener, and, when it lands on the
 * picture, to the photo-tap listener with its place as fractions of the picture. With no picture
 * set, or no tap listener, it leaves touches to the views below it.
 */
public class PhotoDraweeView extends SimpleDraweeView {

    /**
     * Only ever scaled uniformly and translated, so MSCALE_X alone gives the zoom, and identity
     * means not zoomed.
     */
    Matrix matrix = new Matrix();
    /**
     * Upper bound on getScale(); the lower bound, 1, is fixed in zoom.
     */
    float maximumScale = 3;
    /**
     * Both stay 0 until update is called, and imageRect then treats the whole view as the picture.
     */
    int imageWidth;
    int imageHeight;
    ScaleGestureDetector scaleDetector;
    GestureDetector gestureDetector;
    OnPhotoTapListener onPhotoTapListener;
    OnViewTapListener onViewTapListener;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each step's factor is applied about the pinch focus, so successive steps
                // multiply into the matrix.
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets GestureDetector go on to report scrolls, taps and
                // double taps for this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At scale 1 the mapped bounds equal the view, so fit would undo any pan; drags
                // only move a zoomed picture.
                if (getScale() > 1) {
                    // The distances are previous minus current position, hence the negation so the
                    // picture follows the finger.
                    matrix.postTranslate(-distanceX, -distanceY);
                    fit();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Zoomed in, the factor 1/scale returns to 1 (scale 2.5 gives factor 0.4). Not
                // zoomed, it goes to 2, or to maximumScale when that is below 2, centred on the
                // tap.
                zoom(getScale() > 1 ? 1 / getScale() : Math.min(2, maximumScale), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap fires only once a double tap is ruled out, so a double
                // tap never also counts as a tap.
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }

    /** The size of the picture shown, once it is loaded; the zoom starts again. */
    public void update(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        matrix.reset();
        invalidate();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener onPhotoTapListener) {
        this.onPhotoTapListener = onPhotoTapListener;
    }

    public void setOnViewTapListener(OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
    }

    /**
     * Reads the x scale from a fresh copy of the matrix values on each call.
     */
    private float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Clamps the factor so the result stays within [1, maximumScale]. At scale 2 with maximum 3, a
     * factor of 2 would give 4, so it becomes 3/2 = 1.5; any factor that would go below 1 becomes
     * 1/scale.
     */
    private void zoom(float factor, float x, float y) {
        float scale = getScale() * factor;
        if (scale < 1) {
            factor = 1 / getScale();
        } else if (scale > maximumScale) {
            factor = maximumScale / getScale();
        }
        matrix.postScale(factor, factor, x, y);
        fit();
    }

    /** Keeps the zoomed view covering the screen area of the view. */
    private void fit() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(rect);
        // With scale at least 1 the mapped rect is at least as large as the view, so at most one
        // edge on each axis leaves a gap, and shifting by that gap closes it. Example: left edge
        // at 30 gives dx = -30.
        float dx = rect.left > 0 ? -rect.left : rect.right < getWidth() ? getWidth() - rect.right : 0;
        float dy = rect.top > 0 ? -rect.top : rect.bottom < getHeight() ? getHeight() - rect.bottom : 0;
        matrix.postTranslate(dx, dy);
        invalidate();
    }

    /** The picture's place in the view: fitted to the view's centre, then zoomed. */
    private RectF imageRect() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        // Without a positive picture size and view size, the whole view stands for the picture.
        if (imageWidth > 0 && imageHeight > 0 && getWidth() > 0 && getHeight() > 0) {
            // Fit-centre uses the smaller ratio. A 1000x500 picture in a 500x800 view gets scale
            // 0.5 and becomes 500x250, with its top at (800-250)/2 = 275.
            float scale = Math.min(getWidth() / (float) imageWidth, getHeight() / (float) imageHeight);
            float w = imageWidth * scale;
            float h = imageHeight * scale;
            rect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        }
        // Mapped through the same matrix used in onDraw, so the rect matches what is drawn.
        matrix.mapRect(rect);
        return rect;
    }

    private void onTap(float x, float y) {
        // The view-tap listener hears every confirmed tap, wherever it lands, before the photo-tap
        // check.
        if (onViewTapListener != null) {
            onViewTapListener.onViewTap(this, x, y);
        }
        RectF rect = imageRect();
        if (onPhotoTapListener != null && rect.contains(x, y)) {
            // The tap's place as fractions of the shown picture, each from 0 to 1.
            onPhotoTapListener.onPhotoTap(this, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // && binds tighter than ||, so this reads: no controller, or neither listener set.
        if (getController() == null || onViewTapListener == null && onPhotoTapListener == null) {
            // no picture to zoom, or no one to hear its taps: the touch goes to the view below
            return super.onTouchEvent(event);
        }
        // Both detectors receive every event while the view handles touches.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, the parent is asked not to intercept, so the drag pans the picture; at
        // scale 1 the parent may still take it.
        if (getScale() > 1) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Restoring to the saved count keeps the matrix from applying to anything drawn after this
        // view.
        int count = canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
