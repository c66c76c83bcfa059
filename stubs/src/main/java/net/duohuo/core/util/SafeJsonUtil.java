/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * fastjson reads that never throw. Paths are dotted ("data.user.name"); a number picks an array
 * element ("list.0.id"). A missing value reads as "", 0, false, null (object) or an empty array.
 */
public class SafeJsonUtil {

    private static Object at(Object json, String path) {
        Object value = json;
        for (String key : path.split("\\.")) {
            if (value instanceof JSONObject) {
                value = ((JSONObject) value).get(key);
            } else if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                try {
                    int i = Integer.parseInt(key);
                    value = i >= 0 && i < array.size() ? array.get(i) : null;
                } catch (NumberFormatException e) {
                    return null;
                }
            } else {
                return null;
            }
        }
        return value;
    }

    public static String getString(Object json, String path) {
        Object value = at(json, path);
        if (value == null) {
            return "";
        }
        return value instanceof String ? (String) value : JSON.toJSONString(value);
    }

    public static int getInteger(Object json, String path) {
        return getInteger(at(json, path));
    }

    public static int getInteger(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        try {
            return (int) Double.parseDouble(String.valueOf(value).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean getBoolean(Object json, String path) {
        return getBoolean(at(json, path));
    }

    /** true, "true", 1 and "1" are true. */
    public static boolean getBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() == 1;
        }
        String s = String.valueOf(value).trim();
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    public static JSONObject getJSONObject(Object json, String path) {
        Object value = at(json, path);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        return value instanceof String ? parseJSONObject((String) value) : null;
    }

    public static JSONArray getJSONArray(Object json, String path) {
        Object value = at(json, path);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        JSONArray array = value instanceof String ? parseJSONArray((String) value) : null;
        return array != null ? array : new JSONArray();
    }

    public static JSONObject getJSONObjectFromArray(JSONArray array, int i) {
        return array == null ? null : getJSONObject(array, String.valueOf(i));
    }

    public static JSONObject parseJSONObject(String s) {
        try {
            return JSON.parseObject(s);
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONArray parseJSONArray(String s) {
        try {
            return JSON.parseArray(s);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T parseBean(String json, Class<T> c) {
        try {
            return JSON.parseObject(json, c);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T parseBean(JSONObject json, Class<T> c) {
        try {
            return json == null ? null : json.toJavaObject(c);
        } catch (Exception e) {
            return null;
        }
    }

    /** The items of a JSON array; an empty list when there are none or the text is no array. */
    public static <T> List<T> parseList(String json, Class<T> c) {
        try {
            List<T> list = JSON.parseArray(json, c);
            return list != null ? list : new ArrayList<T>();
        } catch (Exception e) {
            return new ArrayList<T>();
        }
    }

    public static <T> List<T> parseList(JSONArray array, Class<T> c) {
        return array == null ? new ArrayList<T>() : parseList(array.toJSONString(), c);
    }
}
