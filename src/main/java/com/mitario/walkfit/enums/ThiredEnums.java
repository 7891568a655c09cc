/*
 * Third-party source names as string constants inside a source-only annotation.
 */
package com.mitario.walkfit.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 第三方来源注解
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ThiredEnums {
      String GOOGLE = "google";
      String FACEBOOK = "facebook";
      String WECHAT = "wechat";
}
