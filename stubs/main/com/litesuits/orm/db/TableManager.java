// Stand-in for LiteOrm (not served by any registry reached here): only what the app calls.
package com.litesuits.orm.db;

import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps a class to its table: the table is the class's full name with '.' as '_', a column per
 * field (static and final fields left out) named as the field, the @PrimaryKey field the key.
 */
public class TableManager {

    public static String tableName(Class<?> type) {
        return type.getName().replace('.', '_');
    }

    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isFinal(m) || f.isSynthetic()) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    public static Field primaryKey(Class<?> type) {
        for (Field f : columns(type)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        throw new RuntimeException("No primary key in " + type.getName());
    }

    static String sqlType(Class<?> t) {
        if (t == int.class || t == long.class || t == short.class || t == byte.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class) return "INTEGER";
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) return "REAL";
        return "TEXT";
    }

    public void checkOrCreateTable(SQLiteDatabase db, Class<?> type) {
        Field key = primaryKey(type);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(type)).append(" (");
        boolean first = true;
        for (Field f : columns(type)) {
            if (!first) sql.append(", ");
            first = false;
            sql.append(f.getName()).append(' ').append(sqlType(f.getType()));
            if (f == key || f.equals(key)) sql.append(" PRIMARY KEY");
            else if (f.isAnnotationPresent(NotNull.class)) sql.append(" NOT NULL");
        }
        db.execSQL(sql.append(')').toString());
    }
}
