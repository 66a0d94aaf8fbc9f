/*
 * Receives a boolean result over the IPC callback interface and re-delivers it to a
 * Callbacks.ResultListener on the given Handler's thread. The listener is assigned to the public
 * field after construction.
 */
package dg;

import android.os.Handler;

import api.Callbacks;
import ipc.IResultCallback;

public final class MainThreadBoolCallback extends IResultCallback.Stub {
    public Handler handler;

    public Callbacks.ResultListener listener;

    public MainThreadBoolCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(final boolean value) {
        // Checked twice: here to avoid posting when no one listens, and again inside the runnable
        // because the field may be cleared before the handler runs it, in which case the result is
        // dropped.
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Callbacks.ResultListener listener = MainThreadBoolCallback.this.listener;
                    if (listener != null) {
                        listener.onResult(value);
                    }
                }
            });
        }
    }
}
