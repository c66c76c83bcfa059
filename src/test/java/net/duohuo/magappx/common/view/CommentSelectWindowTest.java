/*
 * Builds a CommentSelectWindow for page 2 of 3, shows it on a started activity and inspects its
 * ListView content. Rows are labelled by page starting from 1, and the row of the current page is
 * checked. A tapped row reports its page through OnSelectCallback and closes the window.
 */
package net.duohuo.magappx.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The comment page picker: pages 1 to the total, the current one checked, the page tapped reported. */
@RunWith(RobolectricTestRunner.class)
public class CommentSelectWindowTest {

    @Test
    public void listsThePagesWithTheCurrentOneCheckedAndReportsThePageTapped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> chosen = new ArrayList<Integer>();
        CommentSelectWindow window = new CommentSelectWindow(activity, 2, 3, new CommentSelectWindow.OnSelectCallback() {
            @Override
            public void select(int page) {
                chosen.add(page);
            }
        });
        window.show(activity);
        // Drains the main looper so the shown window and its list are ready before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView pages = (ListView) window.getContentView();
        assertEquals(3, pages.getCount());
        assertEquals("第3页", pages.getItemAtPosition(2));
        // Current page 2 sits at position 1, because a row's position is its page minus one.
        assertEquals(1, pages.getCheckedItemPosition());

        // Position 2 maps to page 3, which the callback records. The window has closed by the time
        // of the next check.
        assertTrue(shadowOf(pages).performItemClick(2));
        assertEquals("[3]", chosen.toString());
        assertFalse(window.isShowing());
    }
}
