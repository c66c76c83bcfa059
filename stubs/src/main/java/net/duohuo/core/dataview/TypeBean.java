/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.dataview;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An item tagged with its type name. JSON items carry the name in "_type"; the name picks the
 * bean class the item is parsed into and the DataView that shows it, from the types registered
 * at start-up (the app's DataViewType.init calls register). A DataPageAdapter made with a type
 * name takes its bean class and view from the same registry.
 */
public class TypeBean<T> {
    /** The JSON key that names an item's type. */
    public static final String TYPE_KEY = "_type";

    private static final Map<String, Class<?>> beanClasses = new HashMap<String, Class<?>>();
    private static final Map<String, Class<? extends DataView>> viewClasses = new HashMap<String, Class<? extends DataView>>();

    private String type;
    private T data;

    public TypeBean() {
    }

    public TypeBean(String type, T data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Registers a type name: items of that name are parsed into beanClass (null: left as
     * JSONObject) and shown by viewClass. Registering a name again replaces it.
     */
    public static synchronized void register(String type, Class<?> beanClass, Class<? extends DataView> viewClass) {
        beanClasses.put(type, beanClass);
        viewClasses.put(type, viewClass);
    }

    /** The bean class registered for type, or null. */
    public static synchronized Class<?> beanClassOf(String type) {
        return type == null ? null : beanClasses.get(type);
    }

    /** The DataView class registered for type, or null. */
    public static synchronized Class<? extends DataView> viewClassOf(String type) {
        return type == null ? null : viewClasses.get(type);
    }

    /**
     * Parses a JSON array into TypeBeans: each element's "_type" picks its registered bean class;
     * an element of no registered type is parsed into defaultType (left as JSONObject when that is
     * null). Null for a null or unparsable text.
     */
    public static List parseList(String jsonArray, Type defaultType) {
        JSONArray array;
        try {
            array = JSON.parseArray(jsonArray);
        } catch (Exception e) {
            return null;
        }
        if (array == null) {
            return null;
        }
        List<TypeBean> list = new ArrayList<TypeBean>();
        for (int i = 0; i < array.size(); i++) {
            Object item = array.get(i);
            if (item instanceof JSONObject) {
                list.add(parse((JSONObject) item, defaultType));
            }
        }
        return list;
    }

    /** One item of parseList. */
    public static TypeBean parse(JSONObject jo, Type defaultType) {
        String type = jo.getString(TYPE_KEY);
        Type beanType = beanClassOf(type);
        if (beanType == null && viewClassOf(type) == null) {
            beanType = defaultType;
        }
        // the tag is the list's, not the bean's: fastjson would match "_type" to a field "type"
        JSONObject fields = (JSONObject) jo.clone();
        fields.remove(TYPE_KEY);
        Object data = beanType == null ? jo : fields.toJavaObject(beanType);
        return new TypeBean<Object>(type, data);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
