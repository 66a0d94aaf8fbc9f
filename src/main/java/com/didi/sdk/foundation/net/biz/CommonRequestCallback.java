/*
 * Adapts an okhttp Callback to a NetRequestCallback. A network failure or a non-2xx status becomes
 * a BaseNetResponse error. A successful body is decoded into the type found reflectively on the
 * callback's class. Every answer, success or error, passes through deliver(). deliver() posts to
 * the main thread for ThreadType.MAIN and otherwise runs inline. It drops the answer when a bound
 * observer's lifecycle is already destroyed.
 */
package com.didi.sdk.foundation.net.biz;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetSpiDepsApi;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Turns okhttp's answer into the app callback's: the body parsed into the callback's response type
 * (String: the text, byte[]: the bytes, else JSON), on the thread the request asked for. A
 * cancelled request calls nothing back.
 */
public final class CommonRequestCallback<T> implements Callback {
  /** errno of a failure that has no HTTP status: no answer, or a body that doesn't parse. */
  public static final int ERRNO_NO_RESPONSE = -1;

  /**
   * Shared handler on the main looper, used only for requests that asked for ThreadType.MAIN.
   */
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private final NetRequestCallback<T> netCallback;
  private final ThreadType threadType;
  private final String traceId;
  private final NetRequestObserver requestObserver;

  private CommonRequestCallback(NetRequestCallback<T> netCallback, ThreadType threadType, String traceId,
                                NetRequestObserver requestObserver) {
    this.netCallback = netCallback;
    this.threadType = threadType;
    this.traceId = traceId;
    this.requestObserver = requestObserver;
  }

  public static <T> CommonRequestCallback<T> wrap(@Nullable NetRequestCallback<T> netCallback, ThreadType threadType,
                                                  String traceId, @Nullable NetRequestObserver requestObserver) {
    return new CommonRequestCallback<>(netCallback, threadType, traceId, requestObserver);
  }

  /**
   * With no trace id and no observer, answers from this callback carry a null id and are never
   * dropped for a lifecycle.
   */
  public static <T> CommonRequestCallback<T> wrapForNewClient(@Nullable NetRequestCallback<T> netCallback, ThreadType threadType) {
    return new CommonRequestCallback<>(netCallback, threadType, null, null);
  }

  @Override
  public void onFailure(@NonNull Call call, @NonNull IOException e) {
    // Cancelling a call also makes okhttp report a failure here, and that case is kept silent.
    if (!call.isCanceled()) {
      deliverError(ERRNO_NO_RESPONSE, String.valueOf(e));
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
    // try-with-resources closes the response, and its body with it, on every path, including the
    // early returns.
    try (Response answer = response) {
      // A non-2xx status becomes the errno, so a 404 arrives as errno 404 with the status message
      // as errmsg.
      if (!answer.isSuccessful()) {
        deliverError(answer.code(), answer.message());
        return;
      }
      // The target type picks the decoding: byte[] and String skip Gson entirely.
      Type type = responseType();
      T result;
      if (type == byte[].class) {
        result = (T) answer.body().bytes();
      } else if (type == String.class) {
        result = (T) answer.body().string();
      } else {
        // Gson reports malformed JSON with runtime exceptions, so they are caught here and
        // delivered as errno -1.
        try {
          result = new Gson().fromJson(answer.body().string(), type);
        } catch (RuntimeException e) {
          NetSpiDepsApi.logError("Unparsable response of " + call.request().url(), e);
          deliverError(ERRNO_NO_RESPONSE, String.valueOf(e));
          return;
        }
      }
      deliver(() -> netCallback.onReceiveResponse(traceId, result));
    } catch (IOException e) {
      if (!call.isCanceled()) {
        deliverError(ERRNO_NO_RESPONSE, String.valueOf(e));
      }
    }
  }

  private void deliverError(int errno, String errmsg) {
    BaseNetResponse error = new BaseNetResponse();
    error.errno = errno;
    error.errmsg = errmsg;
    deliver(() -> netCallback.onReceiveError(traceId, error));
  }

  /**
   * The lifecycle check runs inside the task, so a posted answer is still dropped if the owner is
   * destroyed between posting and running.
   */
  private void deliver(Runnable answer) {
    Runnable task = () -> {
      if (requestObserver != null) {
        if (requestObserver.isDestroyed()) {
          return;
        }
        // Only the first delivered answer gets here with a live observer, and detach posts the
        // observer's removal to the main thread.
        requestObserver.detach();
      }
      if (netCallback != null) {
        answer.run();
      }
    };
    // Any other ThreadType runs the task directly on the thread okhttp called back on.
    if (threadType == ThreadType.MAIN) {
      MAIN.post(task);
    } else {
      task.run();
    }
  }

  /** The T the callback's class gives NetRequestCallback; String when it names none. */
  private Type responseType() {
    // With no callback, the body is still read as a string and then discarded.
    if (netCallback == null) {
      return String.class;
    }
    // Walks up the superclasses, because the NetRequestCallback<X> clause may be declared on a
    // base class rather than on the callback's own class.
    for (Class<?> c = netCallback.getClass(); c != null; c = c.getSuperclass()) {
      for (Type type : c.getGenericInterfaces()) {
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == NetRequestCallback.class) {
          Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
          // byte[], String, a plain class or a generic type like List<Foo> is used as is. Anything
          // else, such as a type variable left open by a generic callback class, falls back to
          // String.
          return argument instanceof Class || argument instanceof ParameterizedType ? argument : String.class;
        }
      }
    }
    // A raw NetRequestCallback implementation, with no type argument anywhere in its chain, also
    // reads the body as String.
    return String.class;
  }
}
