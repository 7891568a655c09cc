/*
 * Toggles whether a password field shows its text in plain form.
 */
package com.mitario.walkfit.utils;

import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

public class PswdUtil {

    /**
     * 设置密码显影
     *
     * @param visible      是否显影
     * @param editPassword 密码输入框
     */
    public static void setPswdVisible(boolean visible, EditText editPassword) {
        if (visible) {
            //显示密码
            editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            //隐藏密码
            editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can move the cursor to the start, so it is put back at the end
        // when there is text; an empty field needs no selection.
        String pwdStr = editPassword.getText().toString();
        // 光标移到末尾
        if (!TextUtils.isEmpty(pwdStr)) {
            editPassword.setSelection(editPassword.getText().toString().length());
        }
    }
}
