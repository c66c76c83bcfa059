/*
 * Draws a stroked square whose colour follows one focus attempt: focus moves it by translation and
 * shows it, focusDone recolours it and posts the shared hide runnable, and the next focus cancels
 * that runnable again.
 */
package net.duohuo.magappx.video.videorecord.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The square shown where the camera focuses: placed over the tapped point (its parent is as large
 * as the preview), white while focusing, green once focused and red when focusing failed; it
 * hides itself shortly after.
 */
public class FocusIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(INVISIBLE);
        }
    };

    public FocusIndicator(Context context) {
        super(context);
    }

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Centres the square on the point (in the parent's coordinates) and shows it focusing. */
    public void focus(float x, float y) {
        // A hide still pending from an earlier attempt would otherwise blank the square in the
        // middle of this one.
        removeCallbacks(hide);
        // Translation is relative to the laid-out position: with left 0 and width 100, a tap at x
        // 300 gives 300 - 0 - 50 = 250, which puts the centre on the tap.
        setTranslationX(x - getLeft() - getWidth() / 2f);
        setTranslationY(y - getTop() - getHeight() / 2f);
        paint.setColor(Color.WHITE);
        setVisibility(VISIBLE);
        invalidate();
    }

    public void focusDone(boolean success) {
        paint.setColor(success ? Color.GREEN : Color.RED);
        invalidate();
        // The square is hidden 800 ms after the result colour is shown.
        postDelayed(hide, 800);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the 3 px stroke so the square's edges are not clipped at the view's
        // bounds.
        float half = paint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
    }
}
