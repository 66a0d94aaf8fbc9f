package com.didi.sdk.foundation.net;

/**
 * 网络请求回调：T 是响应体解析成的类型（String 为原文，byte[] 为原始字节）。
 *
 * @see NetRequestManager#request(NetParam, NetRequestCallback)
 */
public interface NetRequestCallback<T> {
  /**
   * @param id       the request's trace id (null when none was set)
   * @param response the parsed response body
   */
  void onReceiveResponse(String id, T response);

  /**
   * The request failed: no answer, an HTTP error or a body that doesn't parse. errno holds the
   * HTTP status, or -1 when there was none.
   */
  void onReceiveError(String id, BaseNetResponse response);
}
