package com.didi.sdk.foundation.net;

final public class BuildConfig {
  final public static String APPLICATION_ID = "com.didi.sdk.foundation.net";

  final public static String BUILD_TYPE = "release";

  final public static boolean DEBUG = false;

  final public static String HH_TAG = "hh";

  final public static String KF_TAG = "kf";
}
