/*
 * Loads a paged list from a Net request into a MagRecycleAdapter. refresh resets the state and
 * calls next, which sends the page number p and a last_time cursor. buildResult filters out items
 * whose key was already received, lets an optional DataBuilder turn the response into items, and
 * stores the next cursor. onResult clears the adapter on the first page, runs the success
 * callbacks and appends the items. A generation counter, raised by each refresh, makes every
 * callback of an older request return without touching state, and isLoading keeps a single request
 * in flight.
 */
package net.duohuo.magappx;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CachePolicy;

public class ReceycleDataPage {
    /**
     * 当前页码
     **/
    int page = 0;

    /**
     * Pages numbered below this value make later requests cache on network error; from this page
     * on, caching is switched off.
     */
    int cachePage = 5;

    /**
     * 是否有更多数据
     **/
    boolean hasMore = true;
    /**
     * 防止重复加载
     **/
    boolean isLoading = false;

    /**
     * When set, only page 1 is ever requested.
     */
    boolean singlePage = false;
    
    /**
     * Cursor returned by the server as last_time and sent back with the next request; it is
     * cleared for page 1.
     */
    public String lastTime = "";
    /**
     * 防止异步刷新和加载更多同时进入
     **/
    private final Object lock = new Object();

    /**
     * Raised by refresh(), so results of requests made before it are ignored
     **/
    private int generation = 0;

    /**
     * Persistent success callbacks, run in insertion order for every page that loads.
     */
    List<DataPage.OnLoadSuccessCallBack> onLoadSuccessCallBacks = new ArrayList<DataPage.OnLoadSuccessCallBack>();

    public DataPage.OnLoadSuccessCallBack tempCallBack;

    /**
     * Keys of items already received from the network, used to drop duplicates from later pages.
     * The list is cleared whenever loading restarts from page 0.
     */
    List<String> keyList = new ArrayList<String>();
    String keyName = "id";
    public boolean isIgnore = false;

    MagRecycleAdapter adapter;

    Net net;
    Class type;

    DataPage.DataBuilder databuilder;

    public ReceycleDataPage(Net net, MagRecycleAdapter adapter) {
        super();
        this.adapter = adapter;
        this.net = net;
        this.type = type;
    }

    /**
     * For example, cachePage(3) keeps the on-error cache policy only while pages 1 and 2 are being
     * loaded.
     */
    public void cachePage(int cachePage) {
        this.cachePage = cachePage;
    }

    public void setKey(String keyName) {
        this.keyName = keyName;
    }

    /**
     * Raising generation before next() makes the callbacks of any request still in flight return
     * early. Clearing isLoading lets the new page-1 request start at once instead of waiting for
     * them. hasMore is reset outside the lock.
     */
    public void refresh() {
        hasMore = true;
        synchronized (lock) {
            this.page = 0;
            generation++;
            isLoading = false;
            next();
        }
    }

    public Boolean hasMore() {
        return hasMore;
    }

    public void singlePage() {
        singlePage = true;
    }

    public void next() {
        // Only one load at a time; isLoading is cleared in onError and onResult, and by refresh(),
        // which makes earlier requests stale.
        if (isLoading) {
            return;
        }
        if (!hasMore) {
            return;
        }
        // Page 0 means a fresh start, so the remembered keys are dropped before page 1 is
        // requested.
        if (page == 0) {
            keyList.clear();
        }
        page++;

        // In single-page mode, page still increments past 1 but no request is sent, so every later
        // call stops here.
        if (singlePage && page > 1) {
            return;
        }
        if (page == 1) {
            lastTime = "";
        }
        net.param("last_time", lastTime);
        isLoading = true;
        // Captured per request so that the callbacks can check they still belong to the current
        // generation and can report the page they fetched.
        final int requestPage = page;
        final int requestGeneration = generation;
        net.param("p", page);
        net.get(new Task<List>() {
            @Override
            public void onError() {
                super.onError();
                // A stale error leaves isLoading alone, since a newer request may own it now.
                if (requestGeneration != generation) {
                    return;
                }
                isLoading = false;
            }

            @Override
            public Object buildResult(Result result) {
                List list = null;
                if (requestGeneration != generation) {
                    return list;
                }
                if(result.success()){
                    // Only a successful network response, not a cached one, adjusts the policy for
                    // later requests, and never when caching is off. With cachePage 5, pages 1 to
                    // 4 keep POLICY_ON_NET_ERROR and page 5 onward switch to POLICY_NOCACHE.
                    if (ReceycleDataPage.this.net.cachePolicy() != CachePolicy.POLICY_NOCACHE && !result.isCache()) {
                        ReceycleDataPage.this.net.cache(page < cachePage ? CachePolicy.POLICY_ON_NET_ERROR : CachePolicy.POLICY_NOCACHE);
                    }
                    list = new ArrayList();
                    JSONArray orAarry = result.getList();


                    // An empty or missing list ends paging until refresh or setMore is called.
                    hasMore = orAarry != null && orAarry.size() > 0;
                    //去掉已有的数据
                    JSONArray newAarry = new JSONArray();
                    List<String> newKeyList = new ArrayList<String>();
                    for (int i = 0; i < orAarry.size(); i++) {
                        JSONObject jo = orAarry.getJSONObject(i);

                        if (jo.containsKey(keyName)) {
                            // An item with a key is kept only if its key has not been seen, except
                            // on page 1, which keeps every item. Items without the key are always
                            // kept.
                            if (!keyList.contains(jo.getString(keyName))|| page == 1) {
                                newAarry.add(jo);
                            }
                        }else{
                            newAarry.add(jo);
                        }
                        // Keys are remembered only from network responses and never in single-page
                        // mode, so cached results never mark items as seen.
                        if (jo.containsKey(keyName) && !result.isCache() && !singlePage) {
                            newKeyList.add(jo.getString(keyName));
                        }

                    }
                    keyList.addAll(newKeyList);
                    // The filtered array replaces list and a new Result is built from it. Both the
                    // DataBuilder and the fallback branch therefore see only the filtered items.
                    result.jo.put("list", newAarry);
                    Result result1 = new Result(result.jo.toJSONString());

                    if (databuilder != null) {
                        list = databuilder.buildList(result1, requestPage);
                        if (result1.json().containsKey("last_time")) {
                            lastTime = result1.json().getString("last_time");
                        }
                    } else {
                        if (result1.json().containsKey("last_time")) {
                            lastTime = result1.json().getString("last_time");
                        }
                        JSONArray array = result1.getList();
                        if (array != null) {
                            for (int i = 0; i < array.size(); i++) {
                                list.add(array.get(i));
                            }
                        }
                    }

                }
                return list;
            }

            @Override
            public void onResult(List list) {
                // Stale results are dropped. The adapter is cleared only for page 1, right before
                // the new items are added, so a refresh keeps the old rows visible until data
                // arrives.
                if (requestGeneration != generation) {
                    return;
                }
                isLoading = false;
                if (page <= 1) {
                    adapter.clear();
                }
                for (DataPage.OnLoadSuccessCallBack callBack : onLoadSuccessCallBacks) {
                    callBack.onLoadSuccess(this, requestPage);
                }

                // The temporary callback fires once, after the persistent ones, and is then
                // discarded.
                if (tempCallBack != null) {
                    tempCallBack.onLoadSuccess(this, requestPage);
                    tempCallBack = null;
                }

                addList(list);
            }
        });
    }

    /**
     * In single-page mode, paging stops once the first batch has been added.
     */
    public void addList(List list) {
        if (singlePage) {
            hasMore = false;
        }
        adapter.addAll(list);
    }

    public void setDataBuilder(DataPage.DataBuilder databuilder) {
        this.databuilder = databuilder;
    }


    /**
     * A callback that is already registered, as judged by equals, is not added a second time.
     */
    public void addOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack callBack) {
        if (!onLoadSuccessCallBacks.contains(callBack)) {
            onLoadSuccessCallBacks.add(callBack);
        }
    }

    public void setTempOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack tempCallBack) {
        this.tempCallBack = tempCallBack;
    }

    public void setMore() {
        this.hasMore = true;
    }

    public interface OnLoadSuccessCallBack {
        public void onLoadSuccess(Task task, int page);
    }

    public interface DataBuilder {
        public List buildList(Result result, int page);
    }
}
