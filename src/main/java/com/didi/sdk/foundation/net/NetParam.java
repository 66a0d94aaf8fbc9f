package com.didi.sdk.foundation.net;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didi.sdk.foundation.net.biz.NetRequestObserver;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * App网络传参体 <b>(需要使用Builder进行构造)</b>
 */
public final class NetParam implements Cloneable, NetRequestObserver.RequestTagProvider {
  /**
   * Null unless the builder's traceId was set. It is copied as-is into clones and new builders.
   */
  @Nullable
  public final String traceId;
  
  /**
   * All fields are public and can be set directly, skipping the setters. Direct writes to params
   * skip the filtering in addParam.
   */
  public static class Builder {
    public final Map<String, Object> params = new HashMap<>();

    public NetRequestType requestType = NetRequestType.getDefault();

    /**
     * The default is read once, when the Builder is created. A later change to the default does
     * not reach builders that already exist.
     */
    public String baseUrl = NetSpiDepsApi.getDefaultBaseUrl();

    public boolean logEnabled = true;

    public boolean retryEnabled = true;

    public boolean background = false;

    public ThreadType threadType = ThreadType.MAIN;

    public String path;

    public String traceId;

    public String orderId;

    public Builder() {
    }

    /**
     * 以已有的请求体为模板创建Builder
     *
     * @param param 已有的请求体
     */
    public Builder(NetParam param) {
      // The params are copied into this builder's own map, so adding to it leaves the source
      // unchanged. The values themselves are shared, and tag is not copied.
      this.requestType = param.requestType;
      this.baseUrl = param.baseUrl;
      this.path = param.path;
      this.logEnabled = param.logEnabled;
      this.retryEnabled = param.retryEnabled;
      this.background = param.background;
      this.params.putAll(param.params);
      this.threadType = param.threadType;
      this.traceId = param.traceId;
      this.orderId = param.orderId;
    }

    /**
     * 添加参数
     *
     * @param key   参数的键
     * @param value 参数的值
     * @return Builder
     */
    public Builder addParam(String key, Object value) {
      // The call does nothing for a blank key or for a null, "" or "null" value, so such a param
      // is dropped without notice. The "null" check only matches String values.
      if (key != null && key.trim().length() > 0) {
        if (value != null && "".equals(value) == false && "null".equals(value) == false) {

          params.put(key, value);
        }
      }
      return this;
    }

    /**
     * @param params 入参
     * @return Builder
     */
    public Builder addParams(Map params) {
      // Unlike addParam, this copies entries without filtering, so blank keys and null or "null"
      // values get through. Keys already present are overwritten.
      if (params != null && params.isEmpty() == false) {
        this.params.putAll(params);
      }
      return this;
    }

    /**
     * 设置请求的域名
     *
     * @param baseUrl
     * @return Builder
     */
    public Builder setBaseUrl(String baseUrl) {
      this.baseUrl = baseUrl;
      return this;
    }

    /**
     * 设置完整的请求地址（无 path 时即为请求地址）
     */
    public Builder url(String url) {
      return setBaseUrl(url);
    }

    public Builder params(Map params) {
      return addParams(params);
    }

    /**
     * 请求所属的订单
     */
    public Builder setOrderId(String orderId) {
      this.orderId = orderId;
      return this;
    }

    /**
     * 在发起网络请求后，可以通过getTraceId获取TraceId
     *
     * @param traceId TraceId
     */
    public Builder setTraceId(String traceId) {
      this.traceId = traceId;
      return this;
    }

    public Builder setPath(String path) {
      this.path = path;
      return this;
    }

    /**
     * @param logEnabled 是否打印log
     * @return Builder
     */
    public Builder setLogEnabled(boolean logEnabled) {
      this.logEnabled = logEnabled;
      return this;
    }

    /**
     * 设置是否允许失败自动重试
     *
     * @param retryEnabled 是否允许失败自动重试
     * @return Builder
     */
    public Builder setRetryEnabled(boolean retryEnabled) {
      this.retryEnabled = retryEnabled;
      return this;
    }

    /**
     * 设置请求类型
     *
     * @param requestType 请求类型 {@link NetRequestType}
     * @return Builder
     */
    public Builder setRequestType(NetRequestType requestType) {
      this.requestType = requestType;
      return this;
    }

    /**
     * 设置结果回调的所在线程 默认为主线程
     *
     * @param threadType 结果回调所在线程 {@link ThreadType}
     * @return Builder
     */
    public Builder setThreadType(ThreadType threadType) {
      this.threadType = threadType;
      return this;
    }

    /**
     * 设置当前请求是否在后台执行
     *
     * @param run 是否在后台执行
     * @return Builder
     */
    public Builder setBackground(boolean run) {
      this.background = run;
      return this;
    }

    /**
     * 创建网络请求体
     */
    public NetParam build() {
      return new NetParam(this);
    }

  }


  /**
   * 请求域名
   */
  public final String baseUrl;
  /**
   * 请求接口类型
   */
  public final NetRequestType requestType;
  /**
   * 参数
   */
  public final Map<String, Object> params;

  /**
   * 是否打印Log
   */
  public final boolean logEnabled;

  /**
   * 是否是后台发起的网络请求
   */
  public final boolean background;

  /**
   * 是否允许重试
   */
  public final boolean retryEnabled;
  /**
   * 响应回调所在的线程
   */
  public final ThreadType threadType;
  /**
   * 请求接口的PATH
   */
  public final String path;
  /**
   * 请求所属的订单
   */
  public final String orderId;

  public NetParam(Builder builder) {
    this.requestType = builder.requestType;
    this.baseUrl = builder.baseUrl;
    this.path = builder.path;
    // This is a read-only copy of the builder's map. Params added to the same builder after
    // build() therefore do not appear in the built NetParam.
    this.params = Collections.unmodifiableMap(new HashMap<>(builder.params));
    this.logEnabled = builder.logEnabled;
    this.retryEnabled = builder.retryEnabled;
    this.background = builder.background;
    this.threadType = builder.threadType;
    this.traceId = builder.traceId;
    this.orderId = builder.orderId;
  }

  /**
   * 生成一个新的Builder
   *
   * @return
   */
  public Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * 获取请求中添加的参数表
   *
   * @return
   */
  public Map<String, Object> getParams() {
    return params;
  }

  /**
   * 获取请求接口类型
   *
   * @return
   */
  public NetRequestType getRequestType() {
    return requestType;
  }

  /**
   * 返回请求域名
   *
   * @return
   */
  public String getBaseUrl() {
    return baseUrl;
  }

  /**
   * 是否打印log
   *
   * @return
   */
  public boolean isLogEnabled() {
    return logEnabled;
  }

  /**
   * 是否允许重试
   *
   * @return
   */
  public boolean isRetryEnabled() {
    return retryEnabled;
  }

  /**
   * 响应回调所在的线程
   *
   * @return
   */
  public ThreadType getThreadType() {
    return threadType;
  }

  /**
   * 请求的唯一标识
   *
   */
  public Object tag;

  @Nullable
  public String getTraceId() {
    return traceId;
  }
  
  /**
   * 获取 baseURL是否为空
   *
   * @return 是否为空
   */
  public boolean isBaseUrlEmpty() {
    // True for both null and "". The request methods reject such a param.
    return TextUtils.isEmpty(baseUrl);
  }

  /**
   * 获取请求Path
   *
   * @return
   */
  public String getPath() {
    return path;
  }

  /**
   * 获取请求的唯一的标识
   *
   * @return 当前请求的TAG
   */
  @Override
  public Object getTag() {
    return tag;
  }

  /**
   * 返回当前网络请求是否为后台请求
   *
   * @return
   */
  public boolean isBackground() {
    return background;
  }

  /**
   * A deep copy made through the builder, not Object.clone. The params map is new and tag is left
   * null.
   */
  @Override
  public NetParam clone() {
    return this.toBuilder().build();
  }
}
