/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.adapter;

import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;

import java.util.List;

/**
 * The hooks of a paged list (DataPageAdapter, and the app's ReceycleDataPage).
 */
public class DataPage {

    /** Turns one page's Result into the items to append; null means no items. */
    public interface DataBuilder<T> {
        List buildList(Result result, int page);
    }

    /** Runs after each answer for a page, before its items are added; task.getResult() is the page's Result. */
    public interface OnLoadSuccessCallBack {
        void onLoadSuccess(Task task, int page);
    }
}
