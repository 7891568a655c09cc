/*
 * Reads login state and profile values from SPHelper. Any non-empty stored token counts as logged
 * in, and the stored Info bean supplies the user id and the step goal.
 */
package com.mitario.walkfit.utils;

import android.text.TextUtils;

import com.mitario.walkfit.user.dto.Info;

public class UserUtils {
    public static String getUserId() {
        if (isLogin()) {
            // The id is turned into a string by concatenation, because callers build dataId
            // strings from it.
            return SPHelper.getBean("sphelper_info", Info.class).getId() + "";
        } else {
            // Logged-out callers get "-1" as the user id.
            return "-1";
        }
    }

    public static boolean isLogin() {
        String token = SPHelper.getBean("sphelper_token", String.class);
        if (!TextUtils.isEmpty(token)) {
            return true;
        } else {
            return false;
        }

    }

    //读取运动目标
    public static String getAim() {
        Info info = SPHelper.getBean("sphelper_info", Info.class);
        // Falls back to a goal of "5000" when no Info bean is stored.
        if (info == null) return "5000";
        return info.getStepAim() + "";
    }
}
