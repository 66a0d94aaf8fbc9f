package com.didi.sdk.foundation.net.core;

/**
 * 请求接口类型：GET 把参数放进 query，POST 放进表单。
 */
public enum NetRequestType {
  GET, POST;

  public static NetRequestType getDefault() {
    return GET;
  }
}
