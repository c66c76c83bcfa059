/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;

import okhttp3.Response;

/**
 * A server response: {"success": .., "msg": .., "code": .., "data": {..}, "list": [..], ..}. A body
 * that is no JSON object reads as not successful, and plain() still gives it.
 */
public class Result {
    public JSONObject jo;
    /** The HTTP response; null when the result came from the cache. */
    public Response response;
    private final String body;
    boolean cache;

    public Result(String body) {
        this.body = body;
        JSONObject parsed = null;
        try {
            parsed = JSON.parseObject(body);
        } catch (Exception e) {
            // not JSON: plain() keeps the text
        }
        jo = parsed != null ? parsed : new JSONObject();
    }

    public boolean success() {
        return SafeJsonUtil.getBoolean(jo, "success");
    }

    public JSONObject json() {
        return jo;
    }

    public JSONObject getData() {
        return jo.getJSONObject("data");
    }

    /** The "list" array, or null when the response has none. */
    public JSONArray getList() {
        return jo.getJSONArray("list");
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) jo.get(key);
    }

    public String plain() {
        return body;
    }

    public String msg() {
        return jo.getString("msg");
    }

    public String code() {
        return jo.getString("code");
    }

    public boolean isCache() {
        return cache;
    }
}
