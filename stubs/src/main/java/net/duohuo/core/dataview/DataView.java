/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.dataview;

import android.content.Context;
import android.view.View;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.BeanAdapter;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * A view bound to one data item. The subclass inflates its layout and hands it to setView, which
 * binds the ButterKnife fields and runs the X$$Proxy; setData keeps the item and calls bindView.
 * Inside a list the adapter gives it the adapter, its position and the item click listener; get
 * reads the view's own values first, then the adapter's.
 */
public abstract class DataView<T> {
    protected Context context;
    protected View root;
    protected BeanAdapter.OnItemClickListener onItemClickListener;

    private T data;
    private BeanAdapter adapter;
    private int position = -1;
    private final Map<String, Object> values = new HashMap<String, Object>();

    public DataView(Context context) {
        this.context = context;
    }

    /** Takes an existing view, e.g. a part of the parent's layout. */
    public DataView(Context context, View root) {
        this(context);
        setView(root);
    }

    /** Keeps root as this view's root, binds the ButterKnife fields, then the @Inject and @ClickAlpha ones. */
    public void setView(View root) {
        this.root = root;
        ButterKnife.bind(this, root);
        ProxyTool.inject(this);
    }

    public View getRootView() {
        return root;
    }

    public Context getContext() {
        return context;
    }

    public abstract void bindView(T data);

    /** Keeps data and binds it. Observable data binds this view again on each of its changes. */
    public void setData(T data) {
        if (this.data != data) {
            unobserve();
            this.data = data;
            if (data instanceof DataObservable) {
                ((DataObservable) data).registerDataChangeCallBack(this);
            }
        }
        bindView(data);
    }

    public T getData() {
        return data;
    }

    /** Binds the current data again. */
    public void notifyChange() {
        bindView(data);
    }

    /** Lets go of the data, its change callback and the own values, before the view is dropped. */
    public void reset() {
        unobserve();
        data = null;
        values.clear();
    }

    private void unobserve() {
        if (data instanceof DataObservable) {
            ((DataObservable) data).unRegisterDataChangeCallBack(this);
        }
    }

    public void setAdapter(BeanAdapter adapter) {
        this.adapter = adapter;
    }

    /** The adapter that shows this view, null when the view stands alone. */
    public BeanAdapter getAdapter() {
        return adapter;
    }

    /** Set by the adapter on every getView. */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /** The view's own value for key, else the adapter's. */
    public Object get(String key) {
        if (values.containsKey(key)) {
            return values.get(key);
        }
        return adapter != null ? adapter.get(key) : null;
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    public void setOnItemClickListener(BeanAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
