/*
 * Turns a method, a URL, headers and params into an okhttp request and enqueues it on one client.
 * That client's interceptors apply the speed-mode timeouts and then logging. The Call serves as
 * the request's tag, and cancel() acts only on a tag that is a Call.
 */
package com.didi.sdk.foundation.net.core;

import android.content.Context;

import com.didi.sdk.foundation.net.NetRequestLogInterceptor;
import com.didi.sdk.foundation.net.NetSpiDepsApi;
import com.didi.sdk.foundation.net.biz.BackgroundNetInterceptor;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sends the net layer's requests through okhttp. The returned tag is the call, which cancel takes.
 */
public class NetRequestClient {

  /**
   * Interceptors run in the order they are added, so the logger already sees the shortened
   * speed-mode timeouts.
   */
  public final OkHttpClient okHttpClient = new OkHttpClient.Builder()
          .addInterceptor(BackgroundNetInterceptor.INSTANCE)
          .addInterceptor(NetRequestLogInterceptor.INSTANCE)
          .build();

  public NetRequestClient(Context context) {
  }

  /**
   * Returns null, and calls nothing back, for a URL okhttp can't parse.
   */
  public Object request(NetRequestType type, String url, Map<String, String> headers,
                        Map<String, Object> params, Callback callback) {
    HttpUrl httpUrl = HttpUrl.parse(url);
    if (httpUrl == null) {
      NetSpiDepsApi.logError("Illegal request url: " + url);
      return null;
    }
    Request.Builder request = new Request.Builder();
    for (Map.Entry<String, String> header : headers.entrySet()) {
      request.header(header.getKey(), header.getValue());
    }
    if (type == NetRequestType.POST) {
      FormBody.Builder body = new FormBody.Builder();
      for (Map.Entry<String, Object> param : params.entrySet()) {
        // Each value is sent via String.valueOf, so 5 is sent as "5" and null as "null".
        body.add(param.getKey(), String.valueOf(param.getValue()));
      }
      request.url(httpUrl).post(body.build());
    } else {
      // GET params are appended to any query the URL already has: ?a=1 plus b=2 gives ?a=1&b=2.
      HttpUrl.Builder query = httpUrl.newBuilder();
      for (Map.Entry<String, Object> param : params.entrySet()) {
        query.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
      }
      request.url(query.build());
    }
    Call call = okHttpClient.newCall(request.build());
    // enqueue returns at once; the callback later runs on okhttp's dispatcher thread.
    call.enqueue(callback);
    return call;
  }

  public void cancel(Object tag) {
    // Any other tag, including the null returned for an unparsable URL, is ignored.
    if (tag instanceof Call) {
      ((Call) tag).cancel();
    }
  }
}
