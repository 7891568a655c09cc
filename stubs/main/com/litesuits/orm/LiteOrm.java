// Stand-in for LiteOrm (not served by any registry reached here): only what the app calls, on
// Android's own SQLite.
package com.litesuits.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.TableManager;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Object store: save replaces the row with the same primary key; booleans are stored as
 * "true"/"false"; a query of a table that does not exist yet gives an empty list.
 */
public class LiteOrm {
    /**
     * Maps entity objects to SQLite rows through TableManager's reflection: ensureTable creates
     * each class's table once per instance, and the checked set remembers the classes already
     * done. save flattens fields into ContentValues, with numbers as long or double and everything
     * else as text, and replaces any row with the same key; the collection save wraps this in one
     * transaction and counts the rows written. query rebuilds entities through the no-argument
     * constructor, field by field, skipping absent or null columns.
     */
    private final SQLiteOpenHelper helper;
    private final TableManager tableManager = new TableManager();
    private final Set<Class<?>> checked = new HashSet<>();

    private LiteOrm(final DataBaseConfig config) {
        helper = new SQLiteOpenHelper(config.context, config.dbName, null, config.dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                if (config.onUpdateListener != null) config.onUpdateListener.onUpdate(db, oldVersion, newVersion);
            }
        };
    }

    public static LiteOrm newSingleInstance(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    public TableManager getTableManager() {
        return tableManager;
    }

    public SQLiteDatabase getReadableDatabase() {
        return helper.getWritableDatabase();
    }

    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    private synchronized void ensureTable(Class<?> type) {
        if (checked.add(type)) tableManager.checkOrCreateTable(getWritableDatabase(), type);
    }

    public long save(Object entity) {
        if (entity == null) return -1;
        ensureTable(entity.getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : TableManager.columns(entity.getClass())) {
                Object v = f.get(entity);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Number) {
                    if (v instanceof Float || v instanceof Double) values.put(f.getName(), ((Number) v).doubleValue());
                    else values.put(f.getName(), ((Number) v).longValue());
                } else values.put(f.getName(), String.valueOf(v));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return getWritableDatabase().insertWithOnConflict(TableManager.tableName(entity.getClass()), null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public <T> int save(Collection<T> entities) {
        if (entities == null) return 0;
        SQLiteDatabase db = getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (T entity : entities) {
                if (save(entity) != -1) count++;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Class<T> type = builder.getQueryClass();
        ArrayList<T> list = new ArrayList<>();
        WhereBuilder where = builder.getWhereBuilder();
        Cursor cursor;
        try {
            cursor = getReadableDatabase().query(TableManager.tableName(type), null, where.getWhere(),
                    where.getWhereArgs(), null, null, builder.getOrderBy(), builder.getLimit());
        } catch (SQLiteException e) {
            if (e.getMessage() != null && e.getMessage().contains("no such table")) return list;
            throw e;
        }
        try {
            while (cursor.moveToNext()) list.add(read(cursor, type));
        } finally {
            cursor.close();
        }
        return list;
    }

    public int delete(WhereBuilder where) {
        ensureTable(where.getTableClass());
        return getWritableDatabase().delete(TableManager.tableName(where.getTableClass()), where.getWhere(), where.getWhereArgs());
    }

    private static <T> T read(Cursor cursor, Class<T> type) {
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Field f : TableManager.columns(type)) {
                int i = cursor.getColumnIndex(f.getName());
                if (i < 0 || cursor.isNull(i)) continue;
                Class<?> t = f.getType();
                if (t == int.class || t == Integer.class) f.set(entity, cursor.getInt(i));
                else if (t == long.class || t == Long.class) f.set(entity, cursor.getLong(i));
                else if (t == short.class || t == Short.class) f.set(entity, cursor.getShort(i));
                else if (t == byte.class || t == Byte.class) f.set(entity, (byte) cursor.getInt(i));
                else if (t == float.class || t == Float.class) f.set(entity, cursor.getFloat(i));
                else if (t == double.class || t == Double.class) f.set(entity, cursor.getDouble(i));
                else if (t == boolean.class || t == Boolean.class) f.set(entity, Boolean.parseBoolean(cursor.getString(i)));
                else if (t == String.class) f.set(entity, cursor.getString(i));
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
