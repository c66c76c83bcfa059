/*
 * Walks the array once, turning each JSON object into a view that is appended to the box,
 * synchronously on the caller's thread.
 */
package net.duohuo.magappx.common.dataview;

import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;

/**
 * Builds the configured modules of a page: each element of the array names its type in "_type",
 * which picks the bean and the DataView registered for it (DataViewType); the view is bound to the
 * element and added to the box, in the array's order. Elements of no registered view are skipped.
 */
public class DataViewUtil {

    public static void addView(LinearLayout box, JSONArray array) {
        // A null array adds nothing, and an empty one loops zero times.
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.size(); i++) {
            Object item = array.get(i);
            // Elements that are not objects, such as strings or nested arrays, are skipped without
            // error.
            if (!(item instanceof JSONObject)) {
                continue;
            }
            TypeBean typeBean = TypeBean.parse((JSONObject) item, null);
            Class<? extends DataView> viewClass = TypeBean.viewClassOf(typeBean.getType());
            if (viewClass == null) {
                continue;
            }
            DataView dataView;
            try {
                // The registered view class must have a public constructor that takes only a
                // Context. Any failure to find or call it stops the whole loop with an
                // IllegalStateException carrying the cause, and views already added stay in the
                // box.
                dataView = viewClass.getConstructor(android.content.Context.class).newInstance(box.getContext());
            } catch (Exception e) {
                throw new IllegalStateException("cannot make " + viewClass.getName(), e);
            }
            dataView.setData(typeBean.getData());
            box.addView(dataView.getRootView());
        }
    }
}
