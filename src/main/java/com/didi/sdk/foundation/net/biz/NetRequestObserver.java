package com.didi.sdk.foundation.net.biz;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.didi.sdk.foundation.net.NetRequestManager;

/**
 * Binds a request to a lifecycle: when it is destroyed the request is cancelled by its tag, and
 * its answer is no longer handed on.
 */
public final class NetRequestObserver implements LifecycleEventObserver {

  public interface RequestTagProvider {
    Object getTag();
  }

  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private final Lifecycle lifecycle;

  private final RequestTagProvider tagProvider;

  public NetRequestObserver(Lifecycle lifecycle, RequestTagProvider tagProvider) {
    this.lifecycle = lifecycle;
    this.tagProvider = tagProvider;
  }

  @Override
  public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
    if (event == Lifecycle.Event.ON_DESTROY) {
      NetRequestManager.getInstance().cancel(tagProvider.getTag());
      lifecycle.removeObserver(this);
    }
  }

  public boolean isDestroyed() {
    return lifecycle.getCurrentState() == Lifecycle.State.DESTROYED;
  }

  /** The request is over: stop observing (on the main thread, as Lifecycle asks). */
  public void detach() {
    MAIN.post(() -> lifecycle.removeObserver(this));
  }
}
