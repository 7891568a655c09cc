package com.mitario.walkfit.enums;

/**
 * 登录方式
 */
public enum LoginTypeEnum {
    /**
     * Adding or reordering constants shifts ordinal() for every constant after it.
     */
    PASSWORD,//密码登录

    OTP,//短信验证码登录

    SOCIAL,//第三方登录
}
