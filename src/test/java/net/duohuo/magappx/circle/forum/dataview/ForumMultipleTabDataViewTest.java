/*
 * Fills a ForumMultipleTabDataView with two orders, attaches its root view to an activity, opens
 * the order sheet through forumOrder and picks the second order. The pick must reach the OnAction
 * callback with the order's value and must also replace the order name the view shows.
 */
package net.duohuo.magappx.circle.forum.dataview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The order picker above a forum's thread list, filled as ForumMultipleFragment fills it. */
@RunWith(RobolectricTestRunner.class)
public class ForumMultipleTabDataViewTest {

    @Test
    public void aPickedOrderIsShownAndReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ForumMultipleTabDataView tabView = new ForumMultipleTabDataView(activity);
        // The first order has an empty value; only the second, whose value is dateline, is picked
        // below.
        tabView.setData(SafeJsonUtil.parseList("[{\"name\":\"默认\",\"value\":\"\"},{\"name\":\"最新发帖\",\"value\":\"dateline\"}]", ThreadCircle.OrdersBean.class));
        // A one-element array lets the anonymous callback store the picked value; it stays null if
        // no callback fires.
        final String[] picked = {null};
        tabView.setOnAction(new ForumMultipleTabDataView.OnAction() {
            @Override
            public void onOrderChange(ThreadCircle.OrdersBean order) {
                picked[0] = order.getValue();
            }
        });

        // attached, so the click debounce the tap starts is lifted again on the main looper
        activity.setContentView(tabView.getRootView());
        tabView.getRootView().findViewById(R.id.forumOrder).performClick();
        // Idling the main looper runs the work the tap posted, so the sheet dialog exists before
        // ShadowDialog looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        // the sheet's "排序" header, then the orders
        ViewGroup itemsV = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.action_sheet_items);
        // Index 2 is the second order, because index 0 is the header and index 1 is the first
        // order.
        itemsV.getChildAt(2).performClick();

        assertEquals("dateline", picked[0]);
        assertEquals("最新发帖", ((TextView) tabView.getRootView().findViewById(R.id.order_name)).getText().toString());
    }
}
