/*
 * Static wrapper over one private SharedPreferences file named SP_NAME, which is opened lazily
 * from the application context on first use. Writes go through putVal and are finished with apply
 * or commit; putVal stores primitives, strings and string sets natively and any other object as
 * Gson JSON. get reads a value back by the type of its default, while getBean and getList parse
 * stored JSON back into objects.
 */
package com.mitario.walkfit.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.StringUtils;
import com.selviro.net.utils.ParameterizedTypeImpl;
import com.mitario.walkfit.MyApp;

import java.util.List;
import java.util.Set;

public class SPHelper {
    private final static String SP_NAME = "SP_NAME";
    private static SharedPreferences sSharedPreferences;

    /**
     * Returns null when the key is missing or its text is empty, and also when Gson fails to parse
     * the text.
     */
    public static <T> T getBean(String key, Class<T> tClass) {
        String json = getSP().getString(key, "");
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, tClass);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getSP().edit();
        putVal(key, value, editor);
        // apply writes to disk in the background and reports nothing; use commit when the caller
        // needs the result.
        editor.apply();
    }

    public static void putList(String key, List value) {
        SharedPreferences.Editor editor = getSP().edit();
        // The list is turned into JSON first, so putVal stores it as a plain string.
        putVal(key, new Gson().toJson(value), editor);
        editor.apply();
    }

    public static <T> List<T> getList(String key, Class tClass) {
        SharedPreferences.Editor edit = getSP().edit();
        String gson = get(key, "");
        LogUtils.e("gson:" + gson);
        if (gson == null) {
            return null;
        }
        Gson gson1 = new Gson();
        // The parameterized List type carries tClass as the element type, so Gson builds objects
        // of that class instead of generic maps.
        return gson1.fromJson(gson, new ParameterizedTypeImpl(List.class, new Class[]{tClass}));
    }

    /**
     * Performs the same write as put but commits synchronously, returning whether the disk write
     * succeeded.
     */
    public static boolean commit(String key, Object value) {
        SharedPreferences.Editor editor = getSP().edit();
        putVal(key, value, editor);
        return editor.commit();
    }


    private static void putVal(String key, Object value, SharedPreferences.Editor editor) {
        // Types are checked in order. The Set branch assumes String elements, and any other
        // object, including a List or a null value, falls through to the last branch and is
        // written as Gson JSON.
        if      (value instanceof String) editor.putString(key, (String) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Set) editor.putStringSet(key, (Set<String>) value);
        else {
            // Starts as an empty string, so a failed serialization still writes the key with empty
            // text.
            String v="";
            try {
                v=new Gson().toJson(value);
            }catch (Exception e){
                e.printStackTrace();
            }
            editor.putString(key, v);
        }

    }

    /**
     * Picks the getter by the default's runtime type: get(key, 0) reads an int and get(key, false)
     * reads a boolean. A null default, or a type not listed here, returns null without reading
     * anything.
     */
    public static <T> T get(String key, T defaultValue) {
        T t;
        if      (defaultValue instanceof String) t = (T) getSP().getString(key, (String) defaultValue);
        else if (defaultValue instanceof Integer) t = (T) Integer.valueOf(getSP().getInt(key, (Integer) defaultValue));
        else if (defaultValue instanceof Boolean) t = (T) Boolean.valueOf(getSP().getBoolean(key, (Boolean) defaultValue));
        else if (defaultValue instanceof Float) t = (T) Float.valueOf(getSP().getFloat(key, (Float) defaultValue));
        else if (defaultValue instanceof Long) t = (T) Long.valueOf(getSP().getLong(key, (Long) defaultValue));
        else t = null;
        return t;
    }

    public static void remove(String key) {
        getSP().edit().remove(key).apply();
    }

    public static boolean hasKey(String key) {
        return getSP().contains(key);
    }

    /**
     * Performs the same removal as remove but commits synchronously and returns whether it was
     * written.
     */
    public static boolean remove2knowEnd(String key) {
        return getSP().edit().remove(key).commit();
    }

    /**
     * Removes every key in this SP_NAME file only; other preference files are left as they are.
     */
    public static void clear() {
        getSP().edit().clear().apply();
    }

    /**
     * Opens the file once through MyApp.getApplication, so the application must be set before the
     * first call.
     */
    private static SharedPreferences getSP() {

        if (sSharedPreferences == null)
            sSharedPreferences = MyApp.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sSharedPreferences;
    }


    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and since the
     * other public methods are static, that instance carries no state.
     */
    private static class Singleton {
        private static SPHelper INSTANCE = new SPHelper();
    }

    private SPHelper() {
    }

    public static SPHelper getInstance() {
        return Singleton.INSTANCE;
    }

}
