// Stand-in for LiteOrm (com.litesuits.orm): stores the app's objects in Android's SQLite. One table per
// class (named after the class), one column per instance field (numbers, booleans, text, dates, byte[] as
// themselves; any other value as fastjson JSON text, so an object's related objects are kept with it, as a
// cascade instance does). A field named "id" (or "_id") is the primary key: save writes insert-or-replace
// on it, update finds the row by it; a numeric key that is 0/null on save is given the new row id.
package com.litesuits.orm;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiteOrm {
    private static final String TAG = "LiteOrm";

    private final SQLiteOpenHelper helper;
    private final Map<Class<?>, Table> tables = new HashMap<>();
    private boolean debugged;

    private LiteOrm(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are made on first use of each class
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Opens (creating if needed) the database file dbName in the app's database folder. */
    public static LiteOrm newCascadeInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    /** When true, every SQL statement is written to the log. */
    public void setDebugged(boolean debugged) {
        this.debugged = debugged;
    }

    public synchronized void close() {
        helper.close();
        tables.clear();
    }

    // ---------------------------------------------------------------- writes

    /** Inserts the object, replacing the row with the same key. Returns the row id, -1 on failure. */
    public synchronized long save(Object entity) {
        if (entity == null) {
            return -1;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        return insertOrReplace(db, table(db, entity.getClass()), entity);
    }

    /** Saves each object (see save(Object)) in one transaction. Returns how many were written. */
    public synchronized <T> int save(Collection<T> entities) {
        if (entities == null || entities.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        int n = 0;
        db.beginTransaction();
        try {
            for (T entity : entities) {
                if (entity != null && insertOrReplace(db, table(db, entity.getClass()), entity) != -1) {
                    n++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return n;
    }

    /** Rewrites the stored row that has the object's key. Returns the number of rows changed. */
    public synchronized int update(Object entity, ConflictAlgorithm conflict) {
        if (entity == null) {
            return 0;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        return updateRow(db, table(db, entity.getClass()), entity, conflict);
    }

    /** Updates each object (see update(Object, ConflictAlgorithm)), with SQLite's default conflict handling. */
    public synchronized <T> int update(Collection<T> entities) {
        if (entities == null || entities.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        int n = 0;
        db.beginTransaction();
        try {
            for (T entity : entities) {
                if (entity != null) {
                    n += updateRow(db, table(db, entity.getClass()), entity, null);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return n;
    }

    /** Deletes the rows of claxx's table that match the builder's condition. Returns how many. */
    public synchronized <T> int delete(Class<T> claxx, WhereBuilder where) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Table t = table(db, claxx);
        String sql = "DELETE FROM " + q(t.name);
        Object[] args = null;
        if (where != null && where.getWhere() != null && where.getWhere().length() > 0) {
            sql += " WHERE " + where.getWhere();
            args = where.getWhereArgs();
        }
        SQLiteStatement st = db.compileStatement(sql);
        try {
            if (args != null) {
                for (int i = 0; i < args.length; i++) {
                    bind(st, i + 1, args[i]);
                }
            }
            log(sql, args);
            return st.executeUpdateDelete();
        } finally {
            st.close();
        }
    }

    /** Deletes every row of claxx's table. Returns how many. */
    public synchronized <T> int deleteAll(Class<T> claxx) {
        return delete(claxx, null);
    }

    // ---------------------------------------------------------------- reads

    /** Every stored object of the class. */
    public synchronized <T> ArrayList<T> query(Class<T> claxx) {
        return query(new QueryBuilder<T>(claxx));
    }

    /** The stored objects that the builder selects, in its order. */
    public synchronized <T> ArrayList<T> query(QueryBuilder<T> qb) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Table t = table(db, qb.getQueryClass());
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(q(t.name));
        WhereBuilder wb = qb.getWhereBuilder();
        String[] args = null;
        if (wb.getWhere() != null && wb.getWhere().length() > 0) {
            sql.append(" WHERE ").append(wb.getWhere());
            Object[] raw = wb.getWhereArgs();
            if (raw != null) {
                args = new String[raw.length];
                for (int i = 0; i < raw.length; i++) {
                    args[i] = argText(raw[i]);
                }
            }
        }
        if (qb.getOrderBy() != null) {
            sql.append(" ORDER BY ").append(qb.getOrderBy());
        }
        if (qb.getLimit() != null) {
            sql.append(" LIMIT ").append(qb.getLimit());
        }
        log(sql.toString(), args);
        ArrayList<T> list = new ArrayList<>();
        Cursor c = db.rawQuery(sql.toString(), args);
        try {
            while (c.moveToNext()) {
                list.add(read(c, t, qb.getQueryClass()));
            }
        } finally {
            c.close();
        }
        return list;
    }

    // ---------------------------------------------------------------- the table of a class

    private static final class Table {
        String name;
        final Map<String, Field> columns = new LinkedHashMap<>();
        Field key;
        boolean autoKey;
    }

    private Table table(SQLiteDatabase db, Class<?> claxx) {
        Table t = tables.get(claxx);
        if (t != null) {
            return t;
        }
        t = new Table();
        t.name = claxx.getName().replace('.', '_').replace('$', '_');
        for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Only static, transient and synthetic fields are left out, and no annotation is
                // read, unlike LiteOrm, whose @Ignore, @Column, @Table and @PrimaryKey skip a
                // field, rename a column or table, or choose the key.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || t.columns.containsKey(f.getName())) {
                    continue;
                }
                f.setAccessible(true);
                t.columns.put(f.getName(), f);
            }
        }
        // The key is found only by the field name id or _id. A class whose key field has another
        // name gets no key here, so updateRow returns 0 for it and changes no row.
        t.key = t.columns.containsKey("id") ? t.columns.get("id") : t.columns.get("_id");
        t.autoKey = t.key != null && "INTEGER".equals(sqlType(t.key.getType()));

        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(q(t.name)).append(" (");
        boolean first = true;
        for (Field f : t.columns.values()) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append(q(f.getName())).append(' ').append(sqlType(f.getType()));
            if (f == t.key) {
                sql.append(" PRIMARY KEY");
            }
        }
        if (t.columns.isEmpty()) {
            sql.append("\"_row\" INTEGER PRIMARY KEY");
        }
        sql.append(')');
        exec(db, sql.toString());

        // A class that gained fields since its table was made: add the missing columns.
        Set<String> existing = new HashSet<>();
        Cursor c = db.rawQuery("PRAGMA table_info(" + q(t.name) + ")", null);
        try {
            int nameIdx = c.getColumnIndex("name");
            while (c.moveToNext()) {
                existing.add(c.getString(nameIdx));
            }
        } finally {
            c.close();
        }
        for (Field f : t.columns.values()) {
            if (!existing.contains(f.getName())) {
                exec(db, "ALTER TABLE " + q(t.name) + " ADD COLUMN " + q(f.getName()) + " " + sqlType(f.getType()));
            }
        }
        tables.put(claxx, t);
        return t;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == long.class || type == short.class || type == byte.class || type == boolean.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Byte.class
                || type == Boolean.class || Date.class.isAssignableFrom(type)) {
            return "INTEGER";
        }
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return "TEXT";
    }

    // ---------------------------------------------------------------- rows

    private long insertOrReplace(SQLiteDatabase db, Table t, Object entity) {
        List<Field> fields = new ArrayList<>();
        boolean assignKey = false;
        for (Field f : t.columns.values()) {
            if (f == t.key && t.autoKey && isUnsetKey(get(f, entity))) {
                assignKey = true;
                continue;
            }
            fields.add(f);
        }
        StringBuilder sql = new StringBuilder("INSERT OR REPLACE INTO ").append(q(t.name));
        if (fields.isEmpty()) {
            sql.append(" DEFAULT VALUES");
        } else {
            StringBuilder marks = new StringBuilder();
            sql.append(" (");
            for (int i = 0; i < fields.size(); i++) {
                sql.append(i > 0 ? ", " : "").append(q(fields.get(i).getName()));
                marks.append(i > 0 ? ", ?" : "?");
            }
            sql.append(") VALUES (").append(marks).append(')');
        }
        SQLiteStatement st = db.compileStatement(sql.toString());
        try {
            Object[] values = new Object[fields.size()];
            for (int i = 0; i < fields.size(); i++) {
                values[i] = column(fields.get(i), entity);
                bind(st, i + 1, values[i]);
            }
            log(sql.toString(), values);
            long rowId = st.executeInsert();
            if (assignKey && rowId != -1) {
                setKey(t.key, entity, rowId);
            }
            return rowId;
        } finally {
            st.close();
        }
    }

    private int updateRow(SQLiteDatabase db, Table t, Object entity, ConflictAlgorithm conflict) {
        if (t.key == null) {
            Log.w(TAG, entity.getClass().getName() + " has no id field: nothing says which row to update");
            return 0;
        }
        Object key = column(t.key, entity);
        if (key == null) {
            return 0;
        }
        StringBuilder sql = new StringBuilder("UPDATE ");
        if (conflict == ConflictAlgorithm.Replace) {
            sql.append("OR REPLACE ");
        }
        sql.append(q(t.name)).append(" SET ");
        List<Object> values = new ArrayList<>();
        for (Field f : t.columns.values()) {
            if (f == t.key) {
                continue;
            }
            sql.append(values.isEmpty() ? "" : ", ").append(q(f.getName())).append("=?");
            values.add(column(f, entity));
        }
        if (values.isEmpty()) {
            return 0;
        }
        sql.append(" WHERE ").append(q(t.key.getName())).append("=?");
        values.add(key);
        SQLiteStatement st = db.compileStatement(sql.toString());
        try {
            for (int i = 0; i < values.size(); i++) {
                bind(st, i + 1, values.get(i));
            }
            log(sql.toString(), values.toArray());
            return st.executeUpdateDelete();
        } finally {
            st.close();
        }
    }

    private static <T> T read(Cursor c, Table t, Class<T> claxx) {
        T entity = newInstance(claxx);
        for (Field f : t.columns.values()) {
            int idx = c.getColumnIndex(f.getName());
            if (idx < 0 || c.isNull(idx)) {
                continue;
            }
            Class<?> type = f.getType();
            Object v;
            if (type == int.class || type == Integer.class) {
                v = c.getInt(idx);
            } else if (type == long.class || type == Long.class) {
                v = c.getLong(idx);
            } else if (type == short.class || type == Short.class) {
                v = c.getShort(idx);
            } else if (type == byte.class || type == Byte.class) {
                v = (byte) c.getInt(idx);
            } else if (type == boolean.class || type == Boolean.class) {
                v = c.getLong(idx) != 0;
            } else if (type == double.class || type == Double.class) {
                v = c.getDouble(idx);
            } else if (type == float.class || type == Float.class) {
                v = c.getFloat(idx);
            } else if (type == String.class) {
                v = c.getString(idx);
            } else if (type == char.class || type == Character.class) {
                String s = c.getString(idx);
                v = s.isEmpty() ? null : s.charAt(0);
            } else if (type == byte[].class) {
                v = c.getBlob(idx);
            } else if (Date.class.isAssignableFrom(type)) {
                v = new Date(c.getLong(idx));
            } else if (type.isEnum()) {
                v = enumValue(type, c.getString(idx));
            } else {
                v = JSON.parseObject(c.getString(idx), f.getGenericType());
            }
            if (v != null) {
                set(f, entity, v);
            }
        }
        return entity;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> type, String name) {
        try {
            return Enum.valueOf((Class) type, name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static <T> T newInstance(Class<T> claxx) {
        try {
            Constructor<T> ctor = claxx.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (Exception e) {
            T viaJson = JSON.parseObject("{}", claxx);
            if (viaJson == null) {
                throw new RuntimeException("cannot make a " + claxx.getName(), e);
            }
            return viaJson;
        }
    }

    /** The value of a field as stored in its column. */
    private static Object column(Field f, Object entity) {
        Object v = get(f, entity);
        if (v == null) {
            return null;
        }
        Class<?> type = f.getType();
        if (v instanceof Boolean) {
            return ((Boolean) v) ? 1L : 0L;
        }
        if (v instanceof Date) {
            return ((Date) v).getTime();
        }
        if (v instanceof Character) {
            return v.toString();
        }
        if (v instanceof Enum) {
            return ((Enum<?>) v).name();
        }
        if (v instanceof Number || v instanceof String || v instanceof byte[]) {
            return v;
        }
        // A related object becomes JSON text inside its owner's row, not a row of its own table
        // linked through a mapping table as in LiteOrm's cascade mode. So querying the related
        // class finds only what was saved to its table directly.
        return "TEXT".equals(sqlType(type)) ? JSON.toJSONString(v) : v;
    }

    private static boolean isUnsetKey(Object v) {
        return v == null || (v instanceof Number && ((Number) v).longValue() == 0);
    }

    private static void setKey(Field key, Object entity, long rowId) {
        Class<?> type = key.getType();
        if (type == int.class || type == Integer.class) {
            set(key, entity, (int) rowId);
        } else if (type == long.class || type == Long.class) {
            set(key, entity, rowId);
        } else if (type == short.class || type == Short.class) {
            set(key, entity, (short) rowId);
        } else if (type == byte.class || type == Byte.class) {
            set(key, entity, (byte) rowId);
        }
    }

    private static Object get(Field f, Object entity) {
        try {
            return f.get(entity);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void set(Field f, Object entity, Object v) {
        try {
            f.set(entity, v);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void bind(SQLiteStatement st, int index, Object v) {
        if (v == null) {
            st.bindNull(index);
        } else if (v instanceof Double || v instanceof Float) {
            st.bindDouble(index, ((Number) v).doubleValue());
        } else if (v instanceof Number) {
            st.bindLong(index, ((Number) v).longValue());
        } else if (v instanceof Boolean) {
            st.bindLong(index, ((Boolean) v) ? 1 : 0);
        } else if (v instanceof Date) {
            st.bindLong(index, ((Date) v).getTime());
        } else if (v instanceof byte[]) {
            st.bindBlob(index, (byte[]) v);
        } else if (v instanceof Enum) {
            st.bindString(index, ((Enum<?>) v).name());
        } else {
            st.bindString(index, v.toString());
        }
    }

    /** A where argument as the text rawQuery takes (SQLite compares it by the column's type). */
    private static String argText(Object v) {
        if (v == null) {
            return null;
        }
        if (v instanceof Boolean) {
            return ((Boolean) v) ? "1" : "0";
        }
        if (v instanceof Date) {
            return String.valueOf(((Date) v).getTime());
        }
        if (v instanceof Enum) {
            return ((Enum<?>) v).name();
        }
        return v.toString();
    }

    private static String q(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }

    private void exec(SQLiteDatabase db, String sql) {
        log(sql, null);
        db.execSQL(sql);
    }

    private void log(String sql, Object[] args) {
        if (debugged) {
            Log.d(TAG, args == null || args.length == 0 ? sql : sql + "  " + Arrays.toString(args));
        }
    }
}
