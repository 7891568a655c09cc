/*
 * Stores and reads app settings in one private SharedPreferences file, created lazily from the
 * application context and shared by every static method. Writes go through putVal, which picks the
 * editor method from the value's runtime type and stores anything else as Gson JSON; reads pick
 * the getter from the default value's type, or parse JSON back for lists and beans. Writes use
 * commit, so they complete synchronously before returning.
 */
package com.mitario.walkfit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.StringUtils;
import com.selviro.net.utils.ParameterizedTypeImpl;
import com.mitario.walkfit.MyApp;

import java.util.List;
import java.util.Set;

/**
 * SharedPreference 工具类
 */
public class SPHelper {
    private static final String SP_NAME = "SP_NAME";
    private static SharedPreferences sSharedPreferences;

    /**
     * 写入key-value
     *
     * @param key   写入的key
     * @param value 写入的value
     */
    public static void put(String key, Object value) {
        SharedPreferences sp = getSP();
        final SharedPreferences.Editor edit = sp.edit();
        putVal(key, value, edit);
        // The commit result is dropped here; commit below returns it for callers that need to
        // know.
        edit.commit();
    }

    public static void putList(String key, List list) {
        SharedPreferences sp = getSP();
        final SharedPreferences.Editor edit = sp.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        putVal(key, json, edit);
        edit.commit();
    }

    /**
     * clazz gives the element type, so ParameterizedTypeImpl builds List<clazz> and Gson creates
     * clazz objects rather than generic maps.
     */
    public static <T> List<T> getList(String key, Class clazz) {
        SharedPreferences sp = getSP();
        final SharedPreferences.Editor edit = sp.edit();
        // A missing key yields the empty-string default, which Gson parses to null.
        String gson = get(key, "");
        LogUtils.e("gson:" + gson);
        if (gson == null) {
            return null;
        }
        Gson gson1 = new Gson();
        List<T> array = gson1.fromJson(gson, new ParameterizedTypeImpl(List.class,new Class[]{clazz}));

        return array;
    }


    /**
     * 写入key-value
     *
     * @param key   写入的key
     * @param value 写入的value
     */
    public static boolean commit(String key, Object value) {
        final SharedPreferences.Editor edit = getSP().edit();
        putVal(key, value, edit);
        return edit.commit();
    }

    private static void putVal(String key, Object value, SharedPreferences.Editor edit) {

        if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (int) value);
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (boolean) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (float) value);
        } else if (value instanceof Long) {
            edit.putLong(key, (long) value);
        } else if (value instanceof Set) {
            edit.putStringSet(key, (Set) value);
        } else {
            // Other objects are stored as JSON; if serialization throws, an empty string is stored
            // instead.
            String json = "";
            try {
                Gson gson = new Gson();
                json = gson.toJson(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            edit.putString(key, json);
        }
    }

    /**
     * 读取value
     *
     * @param key          读取的value的key
     * @param defaultValue 读取的默认值
     * @param <T>          返回类型，建议使用 Object
     */
    public static <T> T get(String key, T defaultValue) {
        Object result;
        // The default's type chooses the getter, e.g. get("language", -1) calls getInt. A null
        // default or another type returns null without reading, and SharedPreferences throws
        // ClassCastException when the stored value has a different type.
        if (defaultValue instanceof String) {
            result = getSP().getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            result = getSP().getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            result = getSP().getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            result = getSP().getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            result = getSP().getLong(key, (Long) defaultValue);
        } else {
            return null;
        }
        return (T) result;
    }

    /**
     * @param key 删除指定key的value
     */
    public static void remove(String key) {
        getSP().edit().remove(key).commit();
    }

    /**
     * @param key 判断是否包含指定key的value
     */
    public static boolean hasKey(String key) {
        return getSP().contains(key);
    }

    /**
     * 同步删除指定key的value
     *
     * @param key 要删除的key
     */
    public static boolean remove2knowEnd(String key) {
        // Same as remove, but returns whether the commit succeeded.
        return getSP().edit().remove(key).commit();
    }

    /**
     * 清除所有value
     */
    public static void clear() {
        getSP().edit().clear().commit();
    }


    public static <T> T getBean(String key,Class<T> clazz) {

        String json =  getSP().getString(key, "");
        // A missing or empty value and JSON that fails to parse both return null.
        if (StringUtils.isEmpty(json))return null;
        try {
            Gson gson = new Gson();
            return    gson.fromJson(json,clazz);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    private static SharedPreferences getSP() {
        // Created on first use and then reused by every call.
        if (sSharedPreferences == null) {
            sSharedPreferences = MyApp.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }

        return sSharedPreferences;
    }

    /**
     * Returns one shared instance, built when the holder class first loads; every other member is
     * static, so it holds no state of its own.
     */
    public static SPHelper getInstance() {
        return Singleton.INSTANCE;
    }

    private SPHelper() {
    }

    private static class Singleton {
        private static SPHelper INSTANCE = new SPHelper();
    }
}
