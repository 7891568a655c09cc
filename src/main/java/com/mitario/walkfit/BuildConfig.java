package com.mitario.walkfit;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mitario.walkfit";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Android";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.0.2";
  // Fields from product flavor: Android
  public static final boolean google = false;
}
