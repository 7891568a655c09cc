package com.mitario.walkfit.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Form check: each key is a field's text, each value the message to show when it is empty.
 */
public class EmptyUtil {

    /** The message of the first empty field, or null when none is empty. */
    public static String isEmpty(HashMap<String, String> fields) {
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (TextUtils.isEmpty(field.getKey())) return field.getValue();
        }
        return null;
    }
}
