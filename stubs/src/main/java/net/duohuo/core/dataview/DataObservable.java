/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.dataview;

import java.util.ArrayList;
import java.util.List;

/**
 * Data that DataViews watch: notifyChange binds every registered view again. A DataView that is
 * given such data registers itself. The list of views is no bean property, so fastjson neither
 * writes nor reads it.
 */
public class DataObservable {
    private final transient List<DataView<?>> views = new ArrayList<DataView<?>>();

    public void notifyChange() {
        List<DataView<?>> copy;
        synchronized (views) {
            copy = new ArrayList<DataView<?>>(views);
        }
        for (DataView<?> view : copy) {
            view.notifyChange();
        }
    }

    public void registerDataChangeCallBack(DataView<?> view) {
        synchronized (views) {
            if (!views.contains(view)) {
                views.add(view);
            }
        }
    }

    public void unRegisterDataChangeCallBack(DataView<?> view) {
        synchronized (views) {
            views.remove(view);
        }
    }
}
