/*
 * Fetches app configuration and ads from the server and keeps them in the shared CacheManager. For
 * each cache key it updates, it fires an EventBus event named after that key so listeners can read
 * the new value. loadPage() pulls the page configuration into the cache, and the loadPage(String)
 * overload reads one entry back. loadAd fetches ads with request caching on; listAdFromCache and
 * loadAdFromCache read that cached response without a network call. The user's tools are stored
 * under "userstools" and the server defaults under "default". loadUserTools(Task) merges the two,
 * and saveUserTools writes the list and announces the change.
 */
package net.duohuo.magappx.common.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CacheManager;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.util.MonitorCenter;
import net.duohuo.magappx.find.model.ToolItem;

public class ConfigService {
    EventBus bus = Ioc.get(EventBus.class);

    /**
     * Set after a first failure so that the retry following it is the last one; any success clears
     * it.
     */
    private boolean pageRetried;

    public void loadPage() {
        Net request = Net.url("https://api.example/mag/index/v2/index/pages");
        request.showProgress(false);
        // An error retries once, at once; a second error in a row stops requesting.
        request.get(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                if (pageRetried) {
                    pageRetried = false;
                    return;
                }
                pageRetried = true;
                loadPage();
            }

            @Override
            public void onResult(Result result) {
                pageRetried = false;
                CacheManager cacheManager = Ioc.get(CacheManager.class);
                JSONObject json = result.json();
                json.keySet();
                // Each response key other than the two control keys becomes its own cache entry,
                // with an event of the same name. An empty value leaves the old entry untouched.
                for (String k : json.keySet()) {
                    if (k.equals("success") || k.equals("fragment_key")) {
                        continue;
                    }
                    String page = json.getString(k);
                    if (TextUtils.isEmpty(page)) {
                        continue;
                    }
                    if ("index_fragment".equals(k) || "option_list".equals(k)) {
                        // The two large entries are rewritten only when fragment_key changed or
                        // either one is missing from the cache. Example: with cached key "a" and
                        // both entries present, a response key "a" skips both and fires no event,
                        // while a response key "b" rewrites both and fires both events.
                        if (json.getString("fragment_key").equals(cacheManager.get("fragment_key", null))
                                && !TextUtils.isEmpty(cacheManager.get("index_fragment", null)) && !TextUtils.isEmpty(cacheManager.get("option_list", null))) {
                            continue;
                        }
                        if ("index_fragment".equals(k)) {
                            MonitorCenter.loadConfig = page;
                        }
                        cacheManager.create(k, null, page);
                        bus.fireEvent(k);

                    } else {
                        cacheManager.create(k, null, page);
                        bus.fireEvent(k);
                    }

                }

                // Stored only after the loop, so the comparison above always sees the key from the
                // previous successful load.
                cacheManager.create("fragment_key", null, json.getString("fragment_key"));


            }
        });

    }

    /**
     * Returns the text that loadPage() cached under this key, with no network call.
     */
    public String loadPage(String page) {
        CacheManager cacheManager = Ioc.get(CacheManager.class);
        String pagestr = cacheManager.get(page, null);
        return pagestr;
    }

    /**
     * Fetches the ads for one place with request caching on and hands the caller only the ads
     * running now; task may be null.
     */
    public void loadAd(String place, final Task<List<PicAd>> task) {
        Net request = Net.url("https://api.example//mag/operative/v1/ad/listNotEndByPlace");
        request.showProgress(false);
        request.param("place", place);
        request.cache();
        request.get(new Task<List<PicAd>>() {

            @Override
            public Object buildResult(Result result) {
                // Stays null when the server reports failure, so the caller gets null rather than
                // an empty list.
                List<PicAd> ads = null;
                if (result.success()) {
                    List<PicAd> originAds = JSON.parseArray(result.getList().toString(), PicAd.class);
                    ads = new ArrayList<>();
                    // Times are in seconds and both bounds are exclusive. Example: with beginTime
                    // 100 and endTime 200, an ad is kept at 150 but dropped at 100 or at 200.
                    long cutTime = System.currentTimeMillis() / 1000;
                    for (PicAd ad : originAds) {
                        if (ad.beginTime < cutTime && ad.endTime > cutTime) {
                            ads.add(ad);
                        }
                    }
                }
                return ads;
            }

            @Override
            public void onResult(List<PicAd> result) {
                if (task != null) {
                    task.onResult(result);
                }
            }
        });


    }

    /**
     * Reads the raw response that loadAd's cached request stored for this place, using the same
     * URL and place parameter. It returns the list without loadAd's time filter, so ended or
     * not-yet-started ads can appear.
     */
    public List<PicAd> listAdFromCache(String place) {
        CacheManager cacheManager = Ioc.get(CacheManager.class);
        Map<String, Object> params = new HashMap<>();
        params.put("place", place);
        String json = cacheManager.get("https://api.example//mag/operative/v1/ad/listNotEndByPlace", params);
        List<PicAd> ads = null;
        if (!TextUtils.isEmpty(json)) {
            JSONObject adResult = SafeJsonUtil.parseJSONObject(json);
            List<PicAd> originAds = SafeJsonUtil.parseList(adResult.getJSONArray("list").toString(), PicAd.class);
            ads = originAds;
        }

        return ads;
    }

    /**
     * Returns the first cached ad for the place, or null when nothing is cached or the list is
     * empty.
     */
    public PicAd loadAdFromCache(String place) {
        List<PicAd> ads = listAdFromCache(place);
        if (ads != null && ads.size() > 0) {
            return ads.get(0);
        }
        return null;
    }


    /**
     * Returns the saved tool list, or a new empty list when nothing was saved.
     */
    public List<ToolItem> loadUserTools() {
        CacheManager cacheManager = Ioc.get(CacheManager.class);
        String str = cacheManager.get("userstools", null);
        if(!TextUtils.isEmpty(str)){
            List<ToolItem> items = JSON.parseArray(str, ToolItem.class);
            return items;
        }else{
            return new ArrayList<>();
        }
    }

    /**
     * Overwrites the saved list with the given items in order, then fires user_tools_change so
     * listeners can reload.
     */
    public void saveUserTools(List<ToolItem> items){
        String jsonStr = JSON.toJSONString(items);
        Ioc.get(CacheManager.class).create("userstools",null,jsonStr);
        Ioc.get(EventBus.class).fireEvent("user_tools_change");
    }

    /**
     * Compares the cached default-tool JSON text with the given array's text, so a change in order
     * or formatting also counts as a change.
     */
    public boolean isDefToolChange(JSONArray defTool){
        CacheManager cacheManager = Ioc.get(CacheManager.class);
        String old = cacheManager.get("default",null);
        return !old.equals(defTool.toJSONString());
    }

    /**
     * Fetches the full tool catalogue and the server defaults and returns the user's tool list
     * built from them. task must be non-null, because onResult passes the result on without a
     * check.
     */
    public void loadUserTools(final Task<List<ToolItem>> task) {
        Net request = Net.url("https://api.example/mag/config/v1/Tools/toolsAllGet");
        request.cache(CachePolicy.POLICY_BEFORE_AND_AFTER_NET);
        request.showProgress(false);
        request.get(new Task<List<ToolItem>>() {

            @Override
            public Object buildResult(Result result) {
                List<ToolItem> items = null;
                if (result.success()) {
                    // Maps each marking to its item across every group in "all"; if a marking
                    // occurs twice, the item seen last wins.
                    Map<String, JSONObject> toolItems = new HashMap<>();
                    JSONArray all = result.getData().getJSONArray("all");
                    for (int i = 0; i < all.size(); i++) {
                        JSONObject jo = all.getJSONObject(i);
                        JSONArray items1 = jo.getJSONArray("items");
                        for (int j = 0; j < items1.size(); j++) {
                            JSONObject item = items1.getJSONObject(j);
                            toolItems.put(item.getString("marking"), item);
                        }
                    }

                    CacheManager cacheManager = Ioc.get(CacheManager.class);
                    String userSaved = cacheManager.get("userstools", null);
                    JSONArray usersDefaults = new JSONArray();
                    // With no saved list, the user's list is the server defaults in server order.
                    // Each default is replaced by its full catalogue item and marked isAdd, and is
                    // dropped if the catalogue lacks its marking.
                    if (TextUtils.isEmpty(userSaved)) {
                        JSONArray defaults = result.getData().getJSONArray("default");
                        for (int i = 0; i < defaults.size(); i++) {
                            JSONObject jo = defaults.getJSONObject(i);
                            String marking = jo.getString("marking");
                            JSONObject item = toolItems.get(marking);
                            if (item != null) {
                                item.put("isAdd", true);
                                usersDefaults.add(item);
                            }
                        }

                    } else if(isDefToolChange(result.getData().getJSONArray("default"))){
                        // defaults changed on the server: drop old and new defaults from the saved list, then put the new defaults first
                        JSONArray defaults = JSONArray.parseArray(userSaved);
                        // Saved and default items are matched by picId. Example: with old defaults
                        // A, B, new defaults B, C and saved list A, B, X, removing old-default
                        // matches leaves X and the new-default pass removes nothing more. The
                        // result is B, C, X, which is also written back as the saved list.
                        List<ToolItem> items2 = JSON.parseArray(defaults.toJSONString(), ToolItem.class);
                        List<ToolItem> oldDef = JSON.parseArray(cacheManager.get("default", null), ToolItem.class);
                        if(oldDef==null){
                            oldDef = new ArrayList<>();
                        }
                        List<ToolItem> newDef = JSON.parseArray(result.getData().getJSONArray("default").toJSONString(), ToolItem.class);
                        List<ToolItem> removeList = new ArrayList<>();
                        for (int i = 0; i < oldDef.size(); i++) {
                            ToolItem olditem = oldDef.get(i);
                            for (int j = 0; j < items2.size(); j++) {
                                ToolItem zitoolItem = items2.get(j);
                                if (olditem.picId.equals(zitoolItem.picId)) {
                                    removeList.add(zitoolItem);
                                }
                            }
                        }

                        items2.removeAll(removeList);
                        removeList.clear();
                        for (int i = 0; i < newDef.size(); i++) {
                            ToolItem newitem = newDef.get(i);
                            for (int j = 0; j < items2.size(); j++) {
                                ToolItem zitoolItem = items2.get(j);
                                if (newitem.picId.equals(zitoolItem.picId)) {
                                    removeList.add(zitoolItem);
                                }
                            }
                        }
                        items2.removeAll(removeList);
                        removeList.clear();
                        items2.removeAll(newDef);
                        newDef.addAll(items2);
                        String tools = JSON.toJSONString(newDef);
                        cacheManager.create("userstools",null,tools);
                        // In this branch the items come from the merged list as stored, not from
                        // the catalogue map, so this code adds no isAdd flag to them.
                        usersDefaults = JSON.parseArray(tools);




                    }else{
                        // With unchanged defaults, the saved list keeps its order, and each entry
                        // is refreshed from the catalogue by marking and marked isAdd. Saved tools
                        // missing from the catalogue are left out of the result but stay in the
                        // cache.
                        JSONArray defaults = JSONArray.parseArray(userSaved);
                        for (int i = 0; i < defaults.size(); i++) {
                            JSONObject jo = defaults.getJSONObject(i);
                            String marking = jo.getString("marking");
                            JSONObject item = toolItems.get(marking);
                            if (item != null) {
                                item.put("isAdd", true);
                                usersDefaults.add(item);
                            }
                        }
                    }

                    // Defaults are cached only after the comparison above, so the next load
                    // compares against this response's defaults.
                    cacheManager.create("default", null, result.getData().getJSONArray("default").toJSONString());


                    items = JSON.parseArray(usersDefaults.toJSONString(), ToolItem.class);
                }
                return items;
            }

            @Override
            public void onResult(List<ToolItem> result) {
                task.onResult(result);
            }
        });
    }


}
