/*
 * Loads entities from the local database into a list adapter and draws each one with a DataView
 * built by reflection. Callers first give the query and its fixed arguments to setQueryNextSql,
 * then call refresh or next. next adds the current item count as the last argument, so the offset
 * always equals the rows already shown. refresh clears the list and resets hasMore before it loads
 * again. getView keeps each DataView on its root view's tag, so a recycled row reuses it instead
 * of building another.
 */
package net.duohuo.magappx.chat.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

import net.duohuo.core.R;
import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;

/**
 * A list of entities read from the local database page by page and shown with a DataView. The query
 * is a where clause whose last ? is the offset of the next page, e.g. "... LIMIT ?, 20"; the ones
 * before it take the values given with it.
 */
public class DbBeanAdapter<T> extends BeanAdapter<T> {

    /**
     * Entity type that queryList maps each row to.
     */
    private final Class<T> beanClass;

    /**
     * Must have a public constructor that takes a single Context, since getView builds rows
     * through it by reflection.
     */
    private final Class<? extends DataView> viewClass;

    private String queryNextSql;

    /**
     * Starts as an empty array, so next also works for a query whose only ? is the offset.
     */
    private Object[] queryArgs = new Object[0];

    /**
     * Set false only when a page comes back empty, and set true again only by refresh. A short but
     * non-empty page leaves it true, so the following next runs one more query, gets nothing and
     * stops.
     */
    private boolean hasMore = true;

    public DbBeanAdapter(Activity context, Class<T> beanClass, Class<? extends DataView> viewClass) {
        super(context);
        this.beanClass = beanClass;
        this.viewClass = viewClass;
    }

    /**
     * Must be called before the first next or refresh. The varargs array is stored as given. next
     * copies it before adding the offset, so these values stay the same for every page.
     */
    public void setQueryNextSql(String queryNextSql, Object... queryArgs) {
        this.queryNextSql = queryNextSql;
        this.queryArgs = queryArgs;
    }

    /**
     * Appends the next page, unless the last one came back empty.
     */
    public void next() {
        if (!hasMore) {
            return;
        }
        // Copies into an array one slot longer, so the stored args are left alone. For example,
        // args {"u1"} with 40 items loaded become {"u1", 40}.
        Object[] args = Arrays.copyOf(queryArgs, queryArgs.length + 1);
        // The offset is the item count, so the page size comes only from the LIMIT in the SQL.
        // Items added to the adapter outside next would shift the next offset.
        args[queryArgs.length] = getCount();
        List<T> page = Ioc.get(DhDB.class).queryList(beanClass, queryNextSql, args);
        // Only an empty result ends paging. Any non-empty page, however short, keeps it going.
        hasMore = !page.isEmpty();
        addAll(page);
        notifyDataSetChanged();
    }

    /**
     * Reads the first page again.
     */
    public void refresh() {
        // Clearing first makes the offset that next computes 0, so the first page is read again.
        clear();
        hasMore = true;
        next();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a convertView carrying a DataView under the dataview_row key is reused. A null view
        // or one without the tag gets a new DataView.
        DataView dataView = convertView != null ? (DataView) convertView.getTag(R.id.dataview_row) : null;
        if (dataView == null) {
            try {
                // Any reflective failure is turned into an IllegalStateException, such as a
                // missing Context constructor, an abstract class or a constructor that throws.
                dataView = viewClass.getConstructor(android.content.Context.class).newInstance(context);
            } catch (Exception e) {
                throw new IllegalStateException("cannot make " + viewClass.getName(), e);
            }
            // The tag goes on the root view, which is the view returned below, so it comes back
            // here later as convertView.
            dataView.getRootView().setTag(R.id.dataview_row, dataView);
        }
        // Adapter, position and data are set on every call, because a reused DataView may last
        // have shown a different row.
        dataView.setAdapter(this);
        dataView.setPosition(position);
        dataView.setData(getItem(position));
        return dataView.getRootView();
    }
}
