/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;
import net.duohuo.core.db.ann.NoColumn;
import net.duohuo.core.ioc.Ioc;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Entities kept in SQLite: each class has its table (@Entity, else its simple name), each of its
 * fields a column (@Column names it, @NoColumn leaves it out), the @Column(pk = true) field its
 * primary key. A table is made, or given the columns it lacks, on first use.
 */
public class DhDB {
    private SQLiteDatabase db;
    private final Set<Class<?>> ready = new HashSet<Class<?>>();

    public void init(String name, int version) {
        db = new SQLiteOpenHelper(Ioc.getApplicationContext(), name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /** Inserts the entity, or replaces the row with its key; a null numeric key is assigned. */
    public synchronized void save(Object entity) {
        String table = table(entity.getClass());
        ContentValues values = new ContentValues();
        Field pk = null;
        try {
            for (Field f : columns(entity.getClass())) {
                Object v = f.get(entity);
                if (isPk(f)) {
                    pk = f;
                    if (v == null) {
                        continue;
                    }
                }
                put(values, column(f), v);
            }
            long id = db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            if (pk != null && pk.get(entity) == null && id != -1) {
                Class<?> t = pk.getType();
                pk.set(entity, t == Integer.class || t == int.class ? (Object) (int) id : t == String.class ? (Object) String.valueOf(id) : (Object) id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized <T> T queryFrist(Class<T> c, String where, Object... args) {
        List<T> list = query(c, where, " limit 1", args);
        return list.isEmpty() ? null : list.get(0);
    }

    public synchronized <T> List<T> queryAll(Class<T> c) {
        return query(c, null, "", new Object[0]);
    }

    public synchronized <T> List<T> queryList(Class<T> c, String where, Object... args) {
        return query(c, where, "", args);
    }

    /** Deletes the entity's row, found by its primary key. */
    public synchronized void delete(Object entity) {
        try {
            for (Field f : columns(entity.getClass())) {
                if (isPk(f)) {
                    delete(entity.getClass(), column(f) + "=?", f.get(entity));
                    return;
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void delete(Class<?> c, String where, Object... args) {
        db.delete(table(c), where, strings(args));
    }

    public synchronized void deleteAll(Class<?> c) {
        db.delete(table(c), null, null);
    }

    private <T> List<T> query(Class<T> c, String where, String tail, Object[] args) {
        String sql = "select * from " + table(c) + (where == null || where.trim().length() == 0 ? "" : " where " + where) + tail;
        List<T> list = new ArrayList<T>();
        Cursor cursor = db.rawQuery(sql, strings(args));
        try {
            List<Field> fields = columns(c);
            while (cursor.moveToNext()) {
                T t = c.newInstance();
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(column(f));
                    if (i >= 0 && !cursor.isNull(i)) {
                        f.set(t, read(cursor, i, f));
                    }
                }
                list.add(t);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private String table(Class<?> c) {
        Entity entity = c.getAnnotation(Entity.class);
        String table = entity != null ? entity.table() : c.getSimpleName();
        if (!ready.contains(c)) {
            Set<String> existing = new HashSet<String>();
            Cursor cursor = db.rawQuery("pragma table_info(" + table + ")", null);
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndex("name")));
            }
            cursor.close();
            StringBuilder create = new StringBuilder();
            for (Field f : columns(c)) {
                String def = column(f) + " " + sqlType(f.getType()) + (isPk(f) ? " primary key" : "");
                if (existing.isEmpty()) {
                    create.append(create.length() == 0 ? "" : ", ").append(def);
                } else if (!existing.contains(column(f))) {
                    db.execSQL("alter table " + table + " add column " + def.replace(" primary key", ""));
                }
            }
            if (existing.isEmpty()) {
                db.execSQL("create table if not exists " + table + " (" + create + ")");
            }
            ready.add(c);
        }
        return table;
    }

    private static List<Field> columns(Class<?> c) {
        List<Field> fields = new ArrayList<Field>();
        for (Field f : c.getDeclaredFields()) {
            int m = f.getModifiers();
            if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(NoColumn.class)) {
                continue;
            }
            f.setAccessible(true);
            fields.add(f);
        }
        return fields;
    }

    private static boolean isPk(Field f) {
        Column column = f.getAnnotation(Column.class);
        return column != null && column.pk();
    }

    private static String column(Field f) {
        Column column = f.getAnnotation(Column.class);
        return column != null && column.name().length() > 0 ? column.name() : f.getName();
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == boolean.class || t == Boolean.class) {
            return "integer";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "real";
        }
        return "text";
    }

    private static void put(ContentValues values, String k, Object v) {
        if (v == null) {
            values.putNull(k);
        } else if (v instanceof Boolean) {
            values.put(k, (Boolean) v ? 1 : 0);
        } else if (v instanceof Integer || v instanceof Long) {
            values.put(k, ((Number) v).longValue());
        } else if (v instanceof Float || v instanceof Double) {
            values.put(k, ((Number) v).doubleValue());
        } else if (v instanceof String) {
            values.put(k, (String) v);
        } else {
            values.put(k, JSON.toJSONString(v));
        }
    }

    private static Object read(Cursor cursor, int i, Field f) {
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class) {
            return cursor.getInt(i);
        }
        if (t == long.class || t == Long.class) {
            return cursor.getLong(i);
        }
        if (t == boolean.class || t == Boolean.class) {
            return cursor.getInt(i) != 0;
        }
        if (t == float.class || t == Float.class) {
            return cursor.getFloat(i);
        }
        if (t == double.class || t == Double.class) {
            return cursor.getDouble(i);
        }
        if (t == String.class) {
            return cursor.getString(i);
        }
        return JSON.parseObject(cursor.getString(i), f.getGenericType());
    }

    private static String[] strings(Object[] args) {
        if (args == null || args.length == 0) {
            return null;
        }
        String[] s = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            s[i] = String.valueOf(args[i]);
        }
        return s;
    }
}
