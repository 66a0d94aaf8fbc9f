package com.didi.sdk.foundation.net;

/**
 * 网络请求返回的公共部分：errno 为 0 表示成功（{@link NetConstants.ErrorNo#NO_ERROR}），errmsg 为错误信息。
 * Responses of each API extend it with their own fields.
 */
public class BaseNetResponse {
  public int errno;

  public String errmsg;
}
