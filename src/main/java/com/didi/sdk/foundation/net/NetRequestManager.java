/*
 * Process-wide entry point that sends and cancels requests through two client instances. init
 * stores the callback, sets the log level, creates the main client and, only when the callback
 * supplies a new-request config, the second client together with a shared environment provider.
 * Each request method rejects calls made before the matching client exists or with an empty base
 * URL. It then joins base URL and path into one key, fetches headers and params for that key from
 * CommonReqHandle, wraps the caller's callback and returns the client's tag. cancel and the
 * background switches forward to the client and to BackgroundNetInterceptor.
 */
package com.didi.sdk.foundation.net;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import netenv.NetEnvHolder;
import netenv.NetEnvProvider;

import com.didi.sdk.foundation.net.biz.BackgroundNetInterceptor;
import com.didi.sdk.foundation.net.biz.CommonReqHandle;
import com.didi.sdk.foundation.net.biz.CommonRequestCallback;
import com.didi.sdk.foundation.net.biz.NetKVStorage;
import com.didi.sdk.foundation.net.biz.NetRequestObserver;
import com.didi.sdk.foundation.net.core.NetInitCallBack;
import com.didi.sdk.foundation.net.core.NetNewRequestClient;
import com.didi.sdk.foundation.net.core.NetRequestClient;
import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig;

import java.util.ArrayList;
import java.util.List;

import n50.HostFilter;
import n50.IdProvider;

import netuser.UserInfo;

import okhttp3.HttpUrl;

import netlog.LogHelper;

/**
 * 透出的唯一的Manager 通过此类完成Request的构造与取消
 */
public final class NetRequestManager {
  /**
   * Eagerly created singleton; getInstance returns this same object.
   */
  public static final NetRequestManager instance = new NetRequestManager();

  /**
   * Stays null until init runs, and until then request, requestWithLifecycle and cancel only log
   * an error.
   */
  public NetRequestClient client = null;

  /**
   * Set back to null whenever init receives a callback without a new-request config, which makes
   * requestNew return null.
   */
  public NetNewRequestClient newClient = null;

  /**
   * The environment provider's methods read this field again on every call, so replacing it
   * through a later init changes what they report.
   */
  public NetInitCallBack initCallBack;

  public final NetKVStorage kvStorage = new NetKVStorage();

  public static NetRequestManager getInstance() {
    return instance;
  }

  public static String ensureHttps(String baseUrl) {
    if (TextUtils.isEmpty(baseUrl)) {
      return "";
    }

    int index = baseUrl.indexOf("://");

    if (index >= 0) {
      return String.format("%s://%s", "https", baseUrl.substring(index + 3));
    }

    return String.format("%s://%s", "https", baseUrl);
  }



  /**
   * Created at most once. A later initNewClient reuses the provider already registered with
   * NetEnvHolder.
   */
  public NetEnvProvider envProvider;

  public synchronized void init(@NonNull NetInitCallBack callBack) {
    this.initCallBack = callBack;
    // 调试包使用更详细的日志级别
    LogHelper.setLevel(callBack.isDebuggable() ? 3 : 8);
    // Always replaces the main client, so a second init drops the client that earlier tags were
    // issued by.
    this.client = new NetRequestClient(callBack.getAppContext());
    initNewClient(callBack);
    NetRequestLogInterceptor.install(); // 初始化具体打印log的实现
  }

  public final void initNewClient(NetInitCallBack callBack) {
    if (callBack.getNewRequestConfig() == null) {
      this.newClient = null;
      return;
    }
    if (envProvider == null) {
      envProvider = createEnvProvider();
      NetEnvHolder.setEnvProvider(envProvider);
    }
    this.newClient = new NetNewRequestClient(callBack.getAppContext());
  }

  /**
   * 发起网络请求接口
   *
   * @param param       请求体
   * @param netCallback 回调信息
   * @return Tag 当前请求的唯一标识 用于取消或者比较请求
   */
  public <T> Object request(NetParam param, NetRequestCallback<T> netCallback) {
    // Passes no lifecycle, so no observer is attached to the request.
    return requestWithLifecycle(null, param, netCallback);
  }

  /**
   * Every getter returns a fresh object that looks up the current init callback when it is called,
   * not when it is built.
   */
  public final NetEnvProvider createEnvProvider() {
    return new NetEnvProvider() {
      @Override
      public UserInfo getUserInfo() {
        return new UserInfo() {
          @Override
          public String getUid() {
            // Falls back to "" and false when no new-request config is present, which keeps these
            // calls working before or without that config.
            if (getInitCallBack().getNewRequestConfig() == null) return "";
            return getInitCallBack().getNewRequestConfig().getUid();
          }

          @Override
          public String getUrl() {
            if (getInitCallBack().getNewRequestConfig() == null) return "";
            return getInitCallBack().getNewRequestConfig().getUrl();
          }

          @NonNull
          @Override
          public List<String> getWhiteList() {
            INetNewRequestConfig config = getInitCallBack().getNewRequestConfig();
            if (config == null) return new ArrayList<>();
            // A null list from the config is turned into a new empty list so that the @NonNull
            // contract holds.
            return config.getWhiteList() == null ? new ArrayList<>() : config.getWhiteList();
          }

          @NonNull
          @Override
          public List<String> getBlackList() {
            INetNewRequestConfig config = getInitCallBack().getNewRequestConfig();
            if (config == null) return new ArrayList<>();
            return config.getBlackList() == null ? new ArrayList<>() : config.getBlackList();
          }

          @Override
          public boolean isEnabled() {
            if (getInitCallBack().getNewRequestConfig() == null) return false;
            return getInitCallBack().getNewRequestConfig().isEnabled();
          }
        };
      }

      @Override
      public IdProvider getIdProvider() {
        return new IdProvider() {
          @Override
          public int getId() {
            return getInitCallBack().getNewRequestConfig().getId();
          }
        };
      }

      @Override
      public HostFilter getHostFilter() {
        return new HostFilter() {
          @Override
          public boolean accept(HttpUrl httpUrl) {
            // A null URL is rejected. Otherwise the full URL string is passed to the config's
            // acceptUrl.
            if (httpUrl != null) {
              return getInitCallBack().getNewRequestConfig().acceptUrl(httpUrl.url().toString());
            }
            return false;
          }
        };
      }

      @Override
      public Context getContext() {
        return getInitCallBack().getAppContext();
      }
    };
  }

  /**
   * 判断Net当前是否已初始化
   *
   * @return
   */
  public boolean isReady() {
    // Ready means init has stored a callback and that callback returns a non-null request config.
    // A null new-request config does not affect the result.
    NetInitCallBack callback = NetRequestManager.getInstance().getInitCallBack();
    if (callback == null) {
      return false;
    }

    return NetRequestManager.getInstance().getInitCallBack().getRequestConfig() != null;
  }

  /**
   * 是否启用IDC配置
   */
  public boolean isIdcEnabled() {
    if (NetRequestManager.getInstance().getInitCallBack() == null) {
      return false;
    }
    // Returns true only when the callback exists, its IDC config is non-null and that config
    // reports enabled.
    INetIDCConfig configuration = NetRequestManager.getInstance().getInitCallBack().getIdcConfig();
    if (configuration == null) {
      return false;
    }
    return configuration.isEnabled();
  }

  /**
   * 发起网络请求接口
   *
   * @param param       请求体
   * @param netCallback 回调信息
   * @return Tag 当前请求的唯一标识 用于取消或者比较请求
   */
  public <T> Object requestWithLifecycle(@Nullable Lifecycle lifecycle, NetParam param, NetRequestCallback<T> netCallback) {
    // The client check comes before the param check, so calling before init returns null even for
    // a valid param.
    if (this.client == null) {
      NetSpiDepsApi.logError("Client not init！！！");
      return null;
    }

    if (param == null || param.isBaseUrlEmpty()) {
      NetSpiDepsApi.logError("Illegal request NetParam was found: " + (param != null ? param.getPath() : ""));
      return null;
    }

    NetRequestObserver requestObserver = null;
    // The observer is added to the lifecycle and also handed into the wrapped callback, so both
    // work with the same param.
    if (lifecycle != null) {
      requestObserver = new NetRequestObserver(lifecycle, param);
      lifecycle.addObserver(requestObserver);
    }

    final String host = buildRequestKey(param);
    // The tag is stored on the param, whose getTag returns it, as well as returned to the caller
    // for cancel.
    param.tag = this.client.request(param.getRequestType(),
            host,
            CommonReqHandle.getHeaders(host),
            CommonReqHandle.getParams(param, host),
            CommonRequestCallback.wrap(netCallback, param.getThreadType(), param.getTraceId(), requestObserver)
    );
    return param.tag;
  }


  /**
   * 取消某一个请求
   *
   * @param tag 通过{@link NetRequestManager#request(NetParam, NetRequestCallback)}获取
   */
  public void cancel(Object tag) {
    if (this.client == null) {
      NetSpiDepsApi.logError("Client not init！！！");
      return;
    }
    this.client.cancel(tag);
  }

  @Nullable
  public NetInitCallBack getInitCallBack() {
    return initCallBack;
  }

  /**
   * Plain concatenation that adds or removes no slash: "a.com/" plus "/x" gives "a.com//x". A null
   * or empty path leaves the base URL unchanged.
   */
  public final String buildRequestKey(@NonNull NetParam param) {
    return param.getBaseUrl() + (TextUtils.isEmpty(param.getPath()) ? "" : param.getPath());
  }

  public NetKVStorage getKvStorage() {
    return kvStorage;
  }

  /**
   * 发起网络请求接口
   * <p>
   * 调用方需要确保newClient(新网络库实例NetNewRequestClient)已经初始化，否则使用此方法返回null
   *
   * @param param       请求体
   * @param netCallback 回调信息
   * @param <T>
   * @return
   */
  public <T> Object requestNew(NetParam param, NetRequestCallback<T> netCallback) {
    // Unlike requestWithLifecycle, this passes no trace id or observer and does not store the tag
    // on param.
    if (this.newClient == null) {
      NetSpiDepsApi.logError("Unsupported New Client！！！");
      return null;
    }
    if (param == null || param.isBaseUrlEmpty()) {
      NetSpiDepsApi.logError("Illegal request NetParam was found: " + (param != null ? param.getPath() : ""));
      return null;
    }
    final String host = buildRequestKey(param);
    return this.newClient.request(param.getRequestType(),
            host,
            CommonReqHandle.getHeaders(host),
            CommonReqHandle.getParams(param, host),
            CommonRequestCallback.wrapForNewClient(netCallback, param.getThreadType())
    );
  }

  /**
   * Passes true on entering the background and false in exitBackground. Both go to the same shared
   * interceptor instance.
   */
  public void enterBackground() {
    BackgroundNetInterceptor.INSTANCE.changeSpeedModeState(true);
  }

  public void exitBackground() {
    BackgroundNetInterceptor.INSTANCE.changeSpeedModeState(false);
  }

}
