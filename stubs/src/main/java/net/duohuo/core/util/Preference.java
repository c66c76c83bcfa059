/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.util;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.ioc.Ioc;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Settings kept across starts: the public fields of a subclass, saved by commit and read back by
 * load, in SharedPreferences named after the subclass. A field keeps its default until it has
 * been saved.
 */
public abstract class Preference implements Parcelable {

    private SharedPreferences store() {
        return Ioc.getApplicationContext().getSharedPreferences(getClass().getName(), 0);
    }

    private static boolean kept(Field f) {
        int m = f.getModifiers();
        return Modifier.isPublic(m) && !Modifier.isStatic(m) && !Modifier.isFinal(m);
    }

    public void load() {
        Map<String, ?> saved = store().getAll();
        for (Field f : getClass().getFields()) {
            if (!kept(f) || !saved.containsKey(f.getName())) {
                continue;
            }
            Object v = saved.get(f.getName());
            try {
                if (v instanceof String && f.getType() != String.class && f.getType() != Object.class) {
                    v = JSON.parseObject((String) v, f.getGenericType());
                }
                f.set(this, v);
            } catch (Exception e) {
                LogUtil.i("Preference", "can't load " + f.getName() + ": " + e);
            }
        }
    }

    public void commit() {
        SharedPreferences.Editor editor = store().edit();
        for (Field f : getClass().getFields()) {
            if (!kept(f)) {
                continue;
            }
            try {
                Object v = f.get(this);
                String k = f.getName();
                if (v == null) {
                    editor.remove(k);
                } else if (v instanceof Boolean) {
                    editor.putBoolean(k, (Boolean) v);
                } else if (v instanceof Integer) {
                    editor.putInt(k, (Integer) v);
                } else if (v instanceof Long) {
                    editor.putLong(k, (Long) v);
                } else if (v instanceof Float) {
                    editor.putFloat(k, (Float) v);
                } else if (v instanceof String) {
                    editor.putString(k, (String) v);
                } else {
                    editor.putString(k, JSON.toJSONString(v));
                }
            } catch (IllegalAccessException e) {
                LogUtil.i("Preference", "can't save " + f.getName() + ": " + e);
            }
        }
        editor.commit();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JSON.toJSONString(this));
    }
}
