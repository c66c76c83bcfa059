/*
 * Checks that DataViewUtil.addView turns a JSON array of modules into views in a box, one view per
 * entry whose _type is registered, in array order. The test registers a module type backed by
 * TitleModuleView and feeds three entries, one of them of an unknown type. It then reads each
 * built view's blank and title.
 */
package net.duohuo.magappx.common.dataview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.magappx.common.dataview.model.BaseModuleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The configured modules of a page, built into its box. */
@RunWith(RobolectricTestRunner.class)
public class DataViewUtilTest {

    /** A module of _type "test_module": its title under the blank its top_blank asks for. */
    public static class TitleModuleView extends DataView<BaseModuleItem> {
        final TextView titleV;
        final TopBlankDataView topBlankDataView;

        public TitleModuleView(Context context) {
            super(context);
            LinearLayout box = new LinearLayout(context);
            View blank = new View(context);
            titleV = new TextView(context);
            // The blank is added before the title, and the test reads them at indexes 0 and 1, so
            // this order must hold.
            box.addView(blank);
            box.addView(titleV);
            setView(box);
            // TopBlankDataView wraps the blank and shows or hides it from the top_blank value
            // passed in bindView.
            topBlankDataView = new TopBlankDataView(context, blank);
        }

        @Override
        public void bindView(BaseModuleItem item) {
            titleV.setText(item.getTitle());
            topBlankDataView.setData(item.getTop_blank());
        }
    }

    @Test
    public void buildsTheRegisteredModulesInOrder() {
        // Maps _type "test_module" to the item class and this view before addView reads the array.
        TypeBean.register("test_module", BaseModuleItem.class, TitleModuleView.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout box = new LinearLayout(activity);

        DataViewUtil.addView(box, JSON.parseArray("[{\"_type\":\"test_module\",\"title\":\"热门\",\"top_blank\":\"0\"},"
                + "{\"_type\":\"no_such_module\"},{\"_type\":\"test_module\",\"title\":\"推荐\",\"top_blank\":\"2\"}]"));

        // Three entries give two views: the "no_such_module" entry has no registered type and is
        // left out.
        assertEquals(2, box.getChildCount());
        LinearLayout first = (LinearLayout) box.getChildAt(0);
        LinearLayout second = (LinearLayout) box.getChildAt(1);
        assertEquals("热门", ((TextView) first.getChildAt(1)).getText().toString());
        // top_blank "0" hides the first blank, and "2" shows the second, as checked two lines
        // below.
        assertEquals(View.GONE, first.getChildAt(0).getVisibility());
        assertEquals("推荐", ((TextView) second.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, second.getChildAt(0).getVisibility());
    }
}
