/*
 * String constants naming verification-code purposes: binding a phone number, registration, and
 * checking whether a code is correct. SOURCE retention keeps the annotation out of compiled
 * classes.
 */
package com.mitario.walkfit.ble.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VerifyCodeType {
    /**
     * 绑定手机号
     */
    String BIND = "bind";

    /**
     * 注册验证码
     */
    String REGISTER = "register";

    /**
     * 验证验证码是否正确
     */
    String VERIFY = "verify";
}
