/*
 * Shows a full-screen popup whose GuideLayout paints a translucent dark layer and then clears a
 * circle over each registered point; images added by the caller sit on top. Point records screen
 * coordinates. The popup is shown at 0,0 with clipping disabled, so the layout's origin lies at
 * the screen's top left and those coordinates are drawn as they are.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A first-visit guide over the whole screen: the screen is dimmed but for a circle around the
 * views pointed at, with the guide's pictures placed on it; a tap closes it.
 */
public class TipTopPopWin extends PopupWindow {

    /** Where a view is on the screen: its left, top, width and height. */
    public static class Point {
        public int x;
        public int y;
        public int w;
        public int h;

        public Point(View view) {
            int[] location = new int[2];
            // Holds only once the view is laid out; before that, its width and height are 0.
            view.getLocationOnScreen(location);
            x = location[0];
            y = location[1];
            w = view.getWidth();
            h = view.getHeight();
        }
    }

    GuideLayout rootV;

    public TipTopPopWin(Activity activity) {
        super(new GuideLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootV = (GuideLayout) getContentView();
        // Any tap on the layout closes the guide, including taps on the added images unless they
        // handle clicks themselves.
        rootV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable());
    }

    public void addViewCirclePoint(Point point) {
        // Redraws so that a point added while the guide shows appears at once.
        rootV.points.add(point);
        rootV.invalidate();
    }

    public void addView(ImageView view, RelativeLayout.LayoutParams params) {
        rootV.addView(view, params);
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    /** The dimmed screen with a clear circle around each point. */
    static class GuideLayout extends RelativeLayout {
        List<Point> points = new ArrayList<Point>();
        Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context) {
            super(context);
            // A ViewGroup skips onDraw by default; this turns it on so the dim layer and circles
            // are painted.
            setWillNotDraw(false);
            // CLEAR needs its own offscreen layer to erase only this view's dim pixels; a software
            // layer provides one.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.parseColor("#B3000000"));
            for (Point point : points) {
                // Radius is half the larger side plus 10 pixels; a 100x60 view gets a circle of
                // radius 60 around its centre.
                float radius = Math.max(point.w, point.h) / 2f + 10;
                canvas.drawCircle(point.x + point.w / 2f, point.y + point.h / 2f, radius, clearPaint);
            }
        }
    }
}
