/*
 * Forwards int status values from the IPC status callback to a Callbacks.StatusListener by posting
 * to the given Handler. The listener therefore runs on that Handler's looper thread.
 */
package dg;

import android.os.Handler;

import api.Callbacks;
import ipc.IStatusCallback;

/**
 * 内部使用Handler来投递回调
 * <p>
 * 设置{@link #listener}即可接收回调事件。
 *
 */
public final class MainThreadIntCallback extends IStatusCallback.Stub {
    public Handler handler;

    public Callbacks.StatusListener listener;

    public MainThreadIntCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onStatus(final int value) {
        // The value is captured as final for the runnable. A null listener here skips the post,
        // and a listener cleared before the post runs drops that status.
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Callbacks.StatusListener listener = MainThreadIntCallback.this.listener;
                    if (listener != null) {
                        listener.onStatus(value);
                    }
                }
            });
        }

    }
}
