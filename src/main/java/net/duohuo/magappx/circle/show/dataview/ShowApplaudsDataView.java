/*
 * Shows who applauded a post. bindView hides the box when there is no detail or the applaud count
 * is zero, and otherwise sets the names from getApplaudSpannable. The names view uses the shared
 * CustomMovementMethod, which runs a ClickableSpan only on finger-up over it and returns every
 * other touch to the surrounding views.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowDetail;

/**
 * The applauds under a show post: the applauders' names, each opening that user's page. Hidden
 * while nobody applauded.
 */
public class ShowApplaudsDataView extends DataView<ShowDetail> {

    View boxV;

    TextView namesV;

    public ShowApplaudsDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.show_applauds, null));
        boxV = getRootView().findViewById(R.id.applauds_box);
        namesV = (TextView) getRootView().findViewById(R.id.applauds_names);
        // One instance serves every row. onTouchEvent reads everything from its arguments and
        // keeps no per-view state.
        namesV.setMovementMethod(CustomMovementMethod.getInstance());
    }

    @Override
    public void bindView(ShowDetail detail) {
        boolean hasApplauds = detail != null && detail.getApplaudCount() > 0;
        boxV.setVisibility(hasApplauds ? View.VISIBLE : View.GONE);
        if (hasApplauds) {
            namesV.setText(detail.getApplaudSpannable());
        }
    }

    /**
     * Link movement that takes only the taps on a link: any other tap is left to the views
     * around the text, so a list row that holds it still gets its click.
     */
    public static class CustomMovementMethod extends LinkMovementMethod {

        /**
         * Created on first use without any locking.
         */
        private static CustomMovementMethod instance;

        public static CustomMovementMethod getInstance() {
            if (instance == null) {
                instance = new CustomMovementMethod();
            }
            return instance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // Touch coordinates become text coordinates by subtracting the padding and adding
                // the scroll. They are then mapped to a line and a character offset to look up
                // spans at that point.
                int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
                int line = widget.getLayout().getLineForVertical(y);
                int off = widget.getLayout().getOffsetForHorizontal(line, x);
                ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
                // A DOWN over a link is consumed without acting, so the matching UP comes back
                // here. Only that UP runs the click, on the first span found at the offset.
                if (links.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        links[0].onClick(widget);
                    }
                    return true;
                }
                // Off a link, any selection is cleared and false is returned, so the tap falls
                // through to the list row. MOVE and other actions always return false.
                Selection.removeSelection(buffer);
            }
            return false;
        }
    }
}
