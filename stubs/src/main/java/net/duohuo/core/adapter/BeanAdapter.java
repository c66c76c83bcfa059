/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list adapter over a plain list of items, with a key/value map that the item views read
 * (DataView.get falls back to it). add, remove and clear change the list only: the caller calls
 * notifyDataSetChanged.
 */
public abstract class BeanAdapter<T> extends BaseAdapter {
    protected Context context;
    /** The items (sic). */
    protected List vaules = new ArrayList();
    protected OnItemClickListener onItemClickListener;
    protected int wrapLayoutId;

    private final Map<String, Object> values = new HashMap<String, Object>();

    public BeanAdapter(Context context) {
        this.context = context;
    }

    /** A tap on an item, as the item views report it. */
    public interface OnItemClickListener {
        void onItemClick(Object item, int position);
    }

    @Override
    public int getCount() {
        return vaules.size();
    }

    /** The item at position, null past the end. */
    @Override
    public Object getItem(int position) {
        return position >= 0 && position < vaules.size() ? vaules.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    /** The list itself: changes to it are the adapter's. */
    public List getValues() {
        return vaules;
    }

    @SuppressWarnings("unchecked")
    public void add(Object item) {
        vaules.add(item);
    }

    /** Appends items; null adds nothing. */
    @SuppressWarnings("unchecked")
    protected void addAll(List items) {
        if (items != null) {
            vaules.addAll(items);
        }
    }

    public void remove(int position) {
        vaules.remove(position);
    }

    public void clear() {
        vaules.clear();
    }

    /** The layout each item view is wrapped in, 0 for none. */
    public int getWrapLayoutId() {
        return wrapLayoutId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
