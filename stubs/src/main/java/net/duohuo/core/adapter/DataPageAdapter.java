/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.core.util.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A list that pages itself from a URL through Net, page by page as the list asks (next, refresh),
 * and shows each item with a DataView.
 * <p>
 * Paging, as the app's ReceycleDataPage does it for RecyclerView: every request sends "p" (the
 * page, from 1) and "last_time" (the server's cursor from the previous page, empty for page 1)
 * with the caller's params. A page that comes back clears the list when it is page 1, runs the
 * load callbacks (then the temporary one, once) and appends its items. Items whose key
 * (setKeyName, default "id") came in an earlier page are dropped; a page left with no items (an
 * empty or missing "list", or only items already shown) ends the paging.
 * Only one request runs at a time; refresh drops the one under way. A page that fails is asked
 * for again by the next call.
 * <p>
 * Items: the DataBuilder makes them from the page's Result, else each element of "list" becomes a
 * TypeBean of the adapter's bean type (or of its "_type"'s registered type). A TypeBean is shown by
 * the DataView registered for its type, else by the adapter's; a String that names a view given
 * to setView is shown by that view.
 * <p>
 * Cache: after cache(), the first page shows the cached answer at once and then the network's;
 * once a page came fresh from the network, pages below 5 are cached for a network error and later
 * pages are not cached.
 * <p>
 * The list counts as empty (for ListView.setEmptyView) only when no request is under way.
 */
public class DataPageAdapter<T> extends BeanAdapter<T> {
    private static final int CACHE_PAGES = 5;

    private final Net net;
    private final Type beanType;
    private final Class<? extends DataView> viewClass;

    private int page = 0;
    private boolean hasMore = true;
    private boolean loading = false;
    private boolean singlePage = false;
    private String lastTime = "";
    private String keyName = "id";
    private final Set<String> keys = new HashSet<String>();
    /** Bumped by refresh, so the answer to an older request is ignored. */
    private int generation = 0;
    private boolean cache = false;
    private boolean freshLoaded = false;

    private DataPage.DataBuilder dataBuilder;
    private final List<DataPage.OnLoadSuccessCallBack> onLoadSuccessCallBacks = new ArrayList<DataPage.OnLoadSuccessCallBack>();
    private DataPage.OnLoadSuccessCallBack tempCallBack;

    private final Map<String, View> keyViews = new HashMap<String, View>();
    private int wrapContainerId;

    public DataPageAdapter(Activity context, String url) {
        this(context, url, null, null);
    }

    /** Bean class and DataView of the type registered under viewType (TypeBean.register). */
    public DataPageAdapter(Activity context, String url, String viewType) {
        this(context, url, TypeBean.beanClassOf(viewType), TypeBean.viewClassOf(viewType));
    }

    public DataPageAdapter(Activity context, String url, Type beanType, Class<? extends DataView> viewClass) {
        super(context);
        this.net = Net.url(url);
        this.beanType = beanType;
        this.viewClass = viewClass;
    }

    public void param(String key, Object value) {
        net.param(key, value);
    }

    /** Use the cache: see the class comment. */
    public void cache() {
        cache = true;
    }

    /** No progress dialog for the requests. */
    public void hideProgress() {
        net.showProgress(false);
    }

    /** One request only: the first page is the whole list. */
    public void singlePage() {
        singlePage = true;
    }

    /** Whether singlePage was asked for. */
    public boolean isSinglePage() {
        return singlePage;
    }

    /** Paging goes on again after a page came back empty. */
    public void setMore() {
        hasMore = true;
    }

    /** The key by which items of later pages are known as already shown. */
    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setDataBuilder(DataPage.DataBuilder dataBuilder) {
        this.dataBuilder = dataBuilder;
    }

    /** Adding the same callback twice has no effect. */
    public void addOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack callBack) {
        if (!onLoadSuccessCallBacks.contains(callBack)) {
            onLoadSuccessCallBacks.add(callBack);
        }
    }

    /** Runs after the next page only. */
    public void setTempOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack callBack) {
        this.tempCallBack = callBack;
    }

    /** Wraps every item view in layoutRes, inside its view containerId; (0, 0) turns it off. */
    public void setWrapLayout(int layoutRes, int containerId) {
        this.wrapLayoutId = layoutRes;
        this.wrapContainerId = containerId;
    }

    /** A String item equal to key is shown as view. */
    public void setView(String key, View view) {
        keyViews.put(key, view);
    }

    @SuppressWarnings("unchecked")
    public T getTItem(int position) {
        return (T) getItem(position);
    }

    /** Loads page 1 again, dropping a request under way. */
    public void refresh() {
        generation++;
        loading = false;
        hasMore = true;
        page = 0;
        next();
    }

    /** Loads the next page, unless one is loading or the last one was empty. */
    public void next() {
        if (loading || !hasMore || (singlePage && page >= 1)) {
            return;
        }
        if (page == 0) {
            keys.clear();
            lastTime = "";
        }
        page++;
        final int requestPage = page;
        final int requestGeneration = generation;
        final CachePolicy policy = policyFor(requestPage);
        net.param("p", requestPage);
        net.param("last_time", lastTime);
        net.cache(policy);
        loading = true;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyDataSetChanged();
        } else {
            // a refresh from a timer's thread: the list hears of it on the main thread
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (requestGeneration == generation) {
                    // a cached answer before the network's: the request is still under way
                    boolean more = policy == CachePolicy.POLICY_BEFORE_AND_AFTER_NET && result.isCache();
                    loaded(this, result, requestPage, more);
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (requestGeneration == generation) {
                    failed(requestPage);
                }
            }
        });
    }

    private CachePolicy policyFor(int requestPage) {
        if (!cache) {
            return CachePolicy.POLICY_NOCACHE;
        }
        if (!freshLoaded) {
            return CachePolicy.POLICY_BEFORE_AND_AFTER_NET;
        }
        return requestPage < CACHE_PAGES ? CachePolicy.POLICY_ON_NET_ERROR : CachePolicy.POLICY_NOCACHE;
    }

    private void loaded(Task task, Result result, int requestPage, boolean stillLoading) {
        loading = stillLoading;
        List items = null;
        if (result.success()) {
            if (!result.isCache()) {
                freshLoaded = true;
            }
            items = build(result, requestPage);
            if (requestPage <= 1) {
                clear();
            }
        } else if (!stillLoading) {
            // asked for again by the next call
            page = requestPage - 1;
        }
        // the page's items are in the list when the callbacks hear of it
        addAll(items);
        for (DataPage.OnLoadSuccessCallBack callBack : new ArrayList<DataPage.OnLoadSuccessCallBack>(onLoadSuccessCallBacks)) {
            callBack.onLoadSuccess(task, requestPage);
        }
        if (tempCallBack != null) {
            DataPage.OnLoadSuccessCallBack callBack = tempCallBack;
            tempCallBack = null;
            callBack.onLoadSuccess(task, requestPage);
        }
        if (singlePage && result.success()) {
            hasMore = false;
        }
        notifyDataSetChanged();
    }

    private void failed(int requestPage) {
        loading = false;
        page = requestPage - 1;
        notifyDataSetChanged();
    }

    /** Drops the items already shown, moves the cursor on and makes the page's items. */
    private List build(Result result, int requestPage) {
        JSONArray list = result.getList();
        if (list != null) {
            JSONArray kept = new JSONArray();
            List<String> newKeys = new ArrayList<String>();
            for (int i = 0; i < list.size(); i++) {
                Object item = list.get(i);
                String key = item instanceof JSONObject ? ((JSONObject) item).getString(keyName) : null;
                if (key == null || requestPage == 1 || !keys.contains(key)) {
                    kept.add(item);
                }
                // a cached page or a single page leaves no keys, so the network's copy is kept
                if (key != null && !result.isCache() && !singlePage) {
                    newKeys.add(key);
                }
            }
            keys.addAll(newKeys);
            result.jo.put("list", kept);
            list = kept;
        }
        hasMore = list != null && !list.isEmpty();
        if (result.json().containsKey("last_time")) {
            lastTime = result.json().getString("last_time");
        }
        if (dataBuilder != null) {
            return dataBuilder.buildList(result, requestPage);
        }
        return list == null ? null : TypeBean.parseList(list.toJSONString(), beanType);
    }

    /** Empty only once no request is under way, so an empty view does not show while loading. */
    @Override
    public boolean isEmpty() {
        return !loading && super.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof String && keyViews.containsKey(item)) {
            // the same view every time: never handed to another row
            return AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        if (item instanceof String && keyViews.containsKey(item)) {
            return keyViews.get(item);
        }
        Class<? extends DataView> cls = viewClass;
        Object data = item;
        if (item instanceof TypeBean) {
            TypeBean typeBean = (TypeBean) item;
            Class<? extends DataView> typed = TypeBean.viewClassOf(typeBean.getType());
            if (typed != null) {
                cls = typed;
            }
            data = typeBean.getData();
        }
        if (cls == null) {
            LogUtil.i("DataPageAdapter", "no DataView for item " + position + ": " + item);
            return new View(context);
        }
        // kept under its own tag key: the plain tag is the DataView's
        Row row = convertView != null && convertView.getTag(R.id.dataview_row) instanceof Row ? (Row) convertView.getTag(R.id.dataview_row) : null;
        if (row == null || row.dataView.getClass() != cls || row.wrapLayoutId != wrapLayoutId) {
            row = newRow(cls, parent);
        }
        DataView dataView = row.dataView;
        dataView.setAdapter(this);
        dataView.setPosition(position);
        dataView.setOnItemClickListener(onItemClickListener);
        dataView.setData(data);
        return row.itemView;
    }

    private Row newRow(Class<? extends DataView> cls, ViewGroup parent) {
        DataView dataView;
        try {
            dataView = cls.getConstructor(android.content.Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalStateException("cannot make " + cls.getName(), e);
        }
        Row row = new Row();
        row.dataView = dataView;
        row.wrapLayoutId = wrapLayoutId;
        row.itemView = dataView.getRootView();
        if (wrapLayoutId != 0) {
            View wrap = LayoutInflater.from(context).inflate(wrapLayoutId, parent, false);
            ViewGroup container = (ViewGroup) wrap.findViewById(wrapContainerId);
            container.addView(dataView.getRootView());
            row.itemView = wrap;
        }
        row.itemView.setTag(R.id.dataview_row, row);
        return row;
    }

    /** What a list row holds: its DataView, and the wrap layout it was made with. */
    private static class Row {
        DataView dataView;
        View itemView;
        int wrapLayoutId;
    }
}
