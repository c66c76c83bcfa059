/*
 * Checks the comment filter bar on its own under Robolectric: it is built on a bare activity and
 * seeded with setData(2), and each tap is followed by draining the main looper. The callback turns
 * every choice into a short string, so the order and the values of all calls can be compared as
 * one list at the end. The underlines show which sort tab is active.
 */
package net.duohuo.magappx.circle.show.dataview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import net.duohuo.magapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The filter bar over a show post's comments, as the detail page seeds it. */
@RunWith(RobolectricTestRunner.class)
public class ShowCommentChoiceDataViewTest {

    @Test
    public void reportsEachChoiceAndUnderlinesTheSortShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<String>();
        ShowCommentChoiceDataView bar = new ShowCommentChoiceDataView(activity);
        // Seeded with 2, the bar reports asc false and shows "最新" on the first tap of the order
        // tab.
        bar.setData(2);
        bar.setCommentChoiceCallback(new ShowCommentChoiceDataView.CommentChoiceCallback() {
            @Override
            public void isPoster(boolean isPoster) {
                calls.add("poster " + isPoster);
            }

            @Override
            public void isHot(boolean isHot) {
                calls.add("hot " + isHot);
            }

            @Override
            public void order(boolean isAsc) {
                calls.add("asc " + isAsc);
            }
        });
        View root = bar.getRootView();
        // Attached, so the click debounce that each tap starts is lifted again on the main looper.
        activity.setContentView(root);

        tap(root, R.id.orderlayout);
        assertEquals("最新", ((TextView) root.findViewById(R.id.order)).getText().toString());
        // Tapping the hot tab moves the underline from order to hot. Tapping order again moves it
        // back, as the last check shows.
        tap(root, R.id.hotlayout);
        assertEquals(View.VISIBLE, root.findViewById(R.id.hotline).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.orderline).getVisibility());
        tap(root, R.id.orderlayout);
        // The poster tap reports true and does not touch the order underline.
        tap(root, R.id.poster);

        assertEquals("[asc false, hot true, asc false, poster true]", calls.toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.orderline).getVisibility());
    }

    /**
     * Clicks the view, then drains the main looper so that posted work, including the debounce
     * release, runs before the next tap.
     */
    private void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
