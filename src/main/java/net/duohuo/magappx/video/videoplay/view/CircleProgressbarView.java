/*
 * Draws within the square of the view's shorter side: a full ring as the track, a white arc over
 * it for the percent, and the percent as text. setPrecent clamps the value and redraws.
 */
package net.duohuo.magappx.video.videoplay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the percent of a download, with the percent
 * written in its middle.
 */
public class CircleProgressbarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF oval = new RectF();

    private int percent;

    public CircleProgressbarView(Context context) {
        super(context);
    }

    public CircleProgressbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrecent(int percent) {
        // Out-of-range input is clamped, e.g. 130 draws as 100 and -5 as 0.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public void reset() {
        setPrecent(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = getWidth() / 15f;
        float size = Math.min(getWidth(), getHeight());
        // Inset by half the stroke so the thick line stays inside the view; e.g. at width 150 the
        // stroke is 10 and the oval runs from 5 to 145.
        oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x55FFFFFF);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        // -90 degrees is the top; 25 percent sweeps 90 degrees and ends at the right.
        canvas.drawArc(oval, -90, 360 * percent / 100f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 5);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // and centres the text vertically.
        canvas.drawText(percent + "%", size / 2, size / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
