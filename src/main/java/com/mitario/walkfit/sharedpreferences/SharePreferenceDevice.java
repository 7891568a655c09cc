package com.mitario.walkfit.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ys.module.utils.StringUtils;

/**
 * The bound band is kept as one JSON string in its own preferences file; null when none is saved.
 */
public class SharePreferenceDevice {
    public static DeviceBean readShareDevice(Context context) {
        String gson = context.getSharedPreferences("selviro_device_shar", Context.MODE_PRIVATE)
                .getString("deviceBean", "");
        if (StringUtils.isEmpty(gson)) return null;
        return new Gson().fromJson(gson, DeviceBean.class);
    }

    public static void saveShareDevice(Context context, DeviceBean bean) {
        SharedPreferences device = context.getSharedPreferences("selviro_device_shar", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = device.edit();
        editor.putString("deviceBean", new Gson().toJson(bean));
        editor.commit();
    }

    public static void clearAll(Context context) {
        // Gson writes null as "null", which reads back as null.
        saveShareDevice(context, null);
    }
}
