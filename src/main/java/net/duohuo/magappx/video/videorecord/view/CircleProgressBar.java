/*
 * Holds one clamped fraction and redraws it as an arc sized from the view, reusing one Paint and
 * one RectF on every draw instead of allocating them in onDraw.
 */
package net.duohuo.magappx.video.videorecord.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import net.duohuo.magapp.R;

/**
 * The ring around the record button: it fills clockwise from the top with the part of the longest
 * video recorded so far (setProgress, 0 to 1).
 */
public class CircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF oval = new RectF();

    private float progress;


    public CircleProgressBar(Context context) {
        super(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        // Out-of-range input is clamped, so 1.3 draws a full ring and -0.2 draws nothing.
        this.progress = Math.max(0, Math.min(1, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = getWidth() / 12f;
        float size = Math.min(getWidth(), getHeight());
        // A stroke is centred on its path, so insetting by half the stroke keeps it inside the
        // view: 120 px wide gives a 10 px stroke and an oval from 5 to 115.
        oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(getResources().getColor(R.color.short_red));
        // Android measures angles clockwise from three o'clock, so -90 starts at the top; false
        // draws an open ring, not a wedge to the centre.
        canvas.drawArc(oval, -90, 360 * progress, false, paint);
    }
}
