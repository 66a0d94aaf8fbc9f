package com.didi.sdk.foundation.net.core;

import android.content.Context;

import androidx.annotation.Nullable;

import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetRequestConfig;

import java.util.List;

/**
 * What the app hands the net layer at {@code NetRequestManager.init}.
 */
public interface NetInitCallBack {
  Context getAppContext();

  boolean isDebuggable();

  /** The layer is ready only once this is non-null. */
  @Nullable
  INetRequestConfig getRequestConfig();

  /** Null: no new-library client is made. */
  @Nullable
  INetNewRequestConfig getNewRequestConfig();

  @Nullable
  INetIDCConfig getIdcConfig();

  void showTips(String tipsMsg);

  /** The host (base URL) requests go to when they set none. */
  String getCurrentHost();

  List<String> getHostList();
}
