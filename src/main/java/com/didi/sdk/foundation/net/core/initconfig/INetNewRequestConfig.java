package com.didi.sdk.foundation.net.core.initconfig;

import java.util.List;

/**
 * Config of the new network library: the user, the URLs it may take and its switch.
 */
public interface INetNewRequestConfig {
  String getUid();

  String getUrl();

  List<String> getWhiteList();

  List<String> getBlackList();

  boolean isEnabled();

  int getId();

  boolean acceptUrl(String url);
}
