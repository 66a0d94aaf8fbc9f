/*
 * Relays error codes from the IPC error callback to a Callbacks.ErrorListener on the Handler's
 * thread. It logs each code and reports it to a RateLimiter before delivery.
 */
package dg;

import android.os.Handler;

import api.Callbacks;
import ipc.IErrorCallback;
import common.Logger;

public final class MainThreadErrorCallback extends IErrorCallback.Stub {
    public Handler handler;

    public Callbacks.ErrorListener listener;

    public RateLimiter guard;

    public MainThreadErrorCallback(Handler handler, RateLimiter guard) {
        this.handler = handler;
        this.guard = guard;
    }

    @Override
    public void onError(final int code) {
        Logger.info("onError : " + code);
        // Runs before the listener check, so every error counts toward the limiter and may trigger
        // the engine's stop and restart even when no listener is set.
        guard.onEvent();
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Re-read at run time; if the field was cleared after posting, the code is
                    // dropped.
                    Callbacks.ErrorListener listener = MainThreadErrorCallback.this.listener;
                    if (listener != null) {
                        listener.onError(code);
                    }
                }
            });
        }
    }
}
