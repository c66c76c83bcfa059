/*
 * Builds a FilterDataView inside a Robolectric activity from the two options in OPTIONS, with area
 * preset to bj, and records every tap callback into a list. setFirstData is called before setData,
 * so the rows are built with 北京 already chosen and its children row shown. Chip taps are then
 * checked against the recorded callbacks and against the number of rows in the root box.
 */
package net.duohuo.magappx.circle.forum.dataview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magappx.circle.forum.model.FilterItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The options of a forum's filter screen: chosen choices, their children, and the taps reported. */
@RunWith(RobolectricTestRunner.class)
public class FilterDataViewTest {

    /**
     * The first option has type order, so its taps are reported through onSortChange; in the
     * second option, 北京 has one child, 朝阳, whose key is district.
     */
    static final String OPTIONS = "[{\"name\":\"排序\",\"type\":\"order\",\"choices\":["
            + "{\"name\":\"默认\",\"key\":\"order\",\"value\":\"0\",\"position\":0},"
            + "{\"name\":\"最新\",\"key\":\"order\",\"value\":\"1\",\"position\":1}]},"
            + "{\"name\":\"地区\",\"choices\":["
            + "{\"name\":\"全部\",\"key\":\"area\",\"value\":\"\",\"position\":0},"
            + "{\"name\":\"北京\",\"key\":\"area\",\"value\":\"bj\",\"position\":1,"
            + "\"children\":[{\"name\":\"朝阳\",\"key\":\"district\",\"value\":\"cy\",\"position\":0}]}]}]";

    /** The chip named name in row index of the box. */
    static TextView chip(LinearLayout box, int index, String name) {
        // Each row of the box is a ViewGroup whose first child is the LinearLayout of chips. A
        // name that matches no chip fails with an AssertionError instead of returning null.
        LinearLayout row = (LinearLayout) ((ViewGroup) box.getChildAt(index)).getChildAt(0);
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView chipV = (TextView) row.getChildAt(i);
            if (name.equals(chipV.getText().toString())) {
                return chipV;
            }
        }
        throw new AssertionError("no chip " + name);
    }

    @Test
    public void showsTheChosenChoiceWithItsChildrenAndReportsTaps() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> taps = new ArrayList<String>();
        FilterDataView filterDataView = new FilterDataView(activity);
        filterDataView.setFirstData(new JSONObject("{\"area\":\"bj\"}"));
        filterDataView.setData(JSON.parseArray(OPTIONS, FilterItem.class));
        filterDataView.setOnAction(new FilterDataView.OnActionChange() {
            @Override
            public void onSortChange(FilterItem.ChoicesBean order) {
                taps.add("sort " + order.getValue());
            }

            @Override
            public void onChoiceChange(FilterItem.ChoicesBean choicesBean) {
                taps.add("choice " + choicesBean.getKey() + "=" + choicesBean.getValue());
            }

            @Override
            public void onChildrenChange(FilterItem.ChoicesBean.ChildrenBeanX childrenBeanX) {
                taps.add("child " + childrenBeanX.getValue());
            }
        });
        LinearLayout box = (LinearLayout) filterDataView.getRootView();

        // title and choices of each option, then the children of the chosen 北京
        assertEquals(5, box.getChildCount());
        chip(box, 1, "最新").performClick();
        chip(box, 4, "朝阳").performClick();
        chip(box, 3, "全部").performClick();

        // Callbacks arrive in tap order: the sort tap reports value 1, the child tap reports cy,
        // and choosing 全部 reports key area with an empty value.
        assertEquals("[sort 1, child cy, choice area=]", taps.toString());
        // 全部 has no children
        assertEquals(4, box.getChildCount());
    }
}
