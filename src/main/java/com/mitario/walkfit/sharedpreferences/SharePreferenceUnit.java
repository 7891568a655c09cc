/*
 * Saves and loads one UnitBean as Gson JSON under the unitBean key in the selviro_small_shar
 * preferences file. Reading returns a fresh UnitBean when nothing is stored, saving commits
 * synchronously, and clearAll removes only that one key.
 */
package com.mitario.walkfit.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ys.module.utils.StringUtils;
import com.mitario.walkfit.sharedpreferences.bean.UnitBean;

public class SharePreferenceUnit {
        public static UnitBean readShareDevice(Context context) {
            String gson = context.getSharedPreferences("selviro_small_shar", Context.MODE_PRIVATE)
                    .getString("unitBean", "");
            // A missing or empty value yields a default UnitBean, so this path never returns null.
            if (StringUtils.isEmpty(gson)) return  new UnitBean();
            Gson gson1 = new Gson();
            return gson1.fromJson(gson, UnitBean.class);
        }

        public static void saveShareDevice(Context context, UnitBean bean) {
            SharedPreferences user = context.getSharedPreferences("selviro_small_shar", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            SharedPreferences.Editor info = user.edit();
            info.putString("unitBean", gson.toJson(bean));
            // commit blocks until the write finishes, so a read made right after saving sees the
            // new bean.
            info.commit();
        }

    public static void clearAll(Context context) {
        // The stored text is removed, so a later readShareDevice
        // returns a new UnitBean rather than null.
        context.getSharedPreferences("selviro_small_shar", Context.MODE_PRIVATE).edit().remove("unitBean").commit();
        }

}
