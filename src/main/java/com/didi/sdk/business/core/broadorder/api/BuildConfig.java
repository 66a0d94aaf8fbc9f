package com.didi.sdk.business.core.broadorder.api;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.didi.sdk.business.core.broadorder.api";
  public static final String BUILD_TYPE = "release";
  public static final String MODULE = "kf";
  
  // Fields from product flavor: hh
  public static final String FLAVOR = "hh";
}
