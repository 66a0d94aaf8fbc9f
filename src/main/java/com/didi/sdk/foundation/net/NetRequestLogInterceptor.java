/*
 * Wraps each okhttp call so that a start line is logged, then either the status with the elapsed
 * milliseconds or the IOException. install() routes LogHelper output by priority: WARN and above
 * goes to logWarn, and anything lower goes to logDebug.
 */
package com.didi.sdk.foundation.net;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

import netlog.LogHelper;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and its outcome through LogHelper; install() has LogHelper print to the app's
 * logger (NetSpiDepsApi).
 */
public final class NetRequestLogInterceptor implements Interceptor {
  /**
   * One shared instance, which NetRequestClient adds to its okhttp client.
   */
  public static final NetRequestLogInterceptor INSTANCE = new NetRequestLogInterceptor();

  public static void install() {
    LogHelper.setPrinter((priority, msg) -> {
      if (priority >= Log.WARN) {
        NetSpiDepsApi.logWarn(msg);
      } else {
        NetSpiDepsApi.logDebug(msg);
      }
    });
  }

  @NonNull
  @Override
  public Response intercept(@NonNull Chain chain) throws IOException {
    Request request = chain.request();
    LogHelper.log(Log.DEBUG, "--> " + request.method() + " " + request.url());
    // nanoTime is monotonic, so the elapsed time is not skewed by wall-clock changes; 250,000,000
    // ns divided by 1,000,000 logs as 250 ms.
    long start = System.nanoTime();
    try {
      Response response = chain.proceed(request);
      LogHelper.log(Log.DEBUG, "<-- " + response.code() + " " + request.url() + " ("
              + (System.nanoTime() - start) / 1000000 + " ms)");
      return response;
    } catch (IOException e) {
      LogHelper.log(Log.WARN, "<-- failed " + request.url() + ": " + e);
      // The exception is rethrown after logging, so the caller still sees the failure.
      throw e;
    }
  }
}
