/*
 * View that draws a faint full ring and a white 90 degree arc on it starting at startAngle.
 * startAnimAutomatic drives startAngle through one turn per second with a ValueAnimator. Starting
 * again or detaching from the window cancels the running animator, so at most one animator updates
 * the view.
 */
package net.duohuo.magappx.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The spinner over a loading video: a ring with an arc that turns while the animation runs.
 */
public class LoadingCircleView extends View {

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    RectF rect = new RectF();
    float startAngle;
    ValueAnimator animator;

    public LoadingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width in pixels; onDraw also uses it as the ring's inset.
        paint.setStrokeWidth(6);
    }

    /** Called with the length of what loads (the video's duration, unknown before it is prepared); restart draws the arc from the top. */
    public void setProgerss(int duration, boolean restart) {
        if (restart) {
            // -90 puts the arc's start at twelve o'clock, since canvas angles start at three
            // o'clock and grow clockwise.
            startAngle = -90;
        }
        invalidate();
    }

    /** Starts turning the arc, once or on and on. */
    public void startAnimAutomatic(boolean repeat) {
        stopAnimAutomatic();
        animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        // A repeat count of 0 gives a single 1000 ms turn; INFINITE keeps turning until
        // stopAnimAutomatic or detach.
        animator.setRepeatCount(repeat ? ValueAnimator.INFINITE : 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Shifts the animated value 0..360 by -90, e.g. a value of 90 gives 0, so the arc
                // then starts at three o'clock.
                startAngle = (Float) animation.getAnimatedValue() - 90;
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnimAutomatic() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels first so the update listener stops invalidating a view that has left the window.
        stopAnimAutomatic();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // Insetting by the whole stroke width keeps the stroke, which is drawn centred on the
        // oval's edge, inside the view's bounds.
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // White at alpha 0x66 for the track ring; the paint is shared, so the colour is set again
        // before each arc.
        paint.setColor(Color.parseColor("#66FFFFFF"));
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        canvas.drawArc(rect, startAngle, 90, false, paint);
    }
}
