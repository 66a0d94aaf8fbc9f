/*
 * Relays location and Bluetooth data between two groups of subscribers. Each TransferService
 * method except setLogSink only posts a task to one private HandlerThread, so tasks run one at a
 * time in the order they were posted. Those tasks call the public *Internal methods, which change
 * the listener sets and the running flag. Location data goes to TransferListeners and Bluetooth
 * data goes to LocDataListeners, each listener getting its own copy of the map. Nothing is
 * delivered until start has run, and stop halts delivery while keeping every listener registered.
 */
package tf0;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import sf0.LocDataListener;
import sf0.TransferListener;
import sf0.TransferLogSink;
import sf0.TransferService;
import uz.ProvidesService;

/**
 * this class can broadcast bluetooth data, multiple service can subscribe this
 */
@ProvidesService(TransferService.class)
public class BtLocTransfer implements TransferService {

    /**
     * Started in the constructor; its looper runs every posted task in sequence.
     */
    public HandlerThread handlerThread;
    public volatile Handler handler;

    /**
     * Unsynchronized HashSets; the posting methods read and change them only on handlerThread, and
     * iteration order, so callback order, is unspecified.
     */
    public HashSet<TransferListener> listeners = new HashSet<>();
    public HashSet<LocDataListener> locListeners = new HashSet<>();

    /**
     * While false, state changes and data are logged and dropped; only startInternal and
     * stopInternal change it.
     */
    public boolean running = false;

    public BtLocTransfer() {
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        handlerThread = new HandlerThread("BTLOC_TRANSFER_INTERNAL_THREAD");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void registerLocListener(final LocDataListener listener) {
        if (handler == null) {
            return;
        }
        // Registration happens later on handlerThread, so a data call made right after registering
        // is queued behind it and already sees the new listener.
        handler.post(new Runnable() {
            @Override
            public void run() {
                addLocListenerInternal(listener);
            }
        });
    }

    @Override
    public void start() {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                startInternal();
            }
        });
    }

    @Override
    public void addListener(final TransferListener listener) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                addListenerInternal(listener);
            }
        });
    }

    @Override
    public void removeListener(final TransferListener listener) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                removeListenerInternal(listener);
            }
        });
    }

    @Override
    public void stop() {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                stopInternal();
            }
        });
    }

    /**
     * Bluetooth data posted here goes to LocDataListeners, not TransferListeners.
     */
    @Override
    public void setBtData(final int msgType, final Map<String, String> data) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                setBtDataInternal(msgType, data);
            }
        });
    }

    /**
     * Location data posted here goes to TransferListeners, not LocDataListeners.
     */
    @Override
    public void setLocData(final int msgType, final Map<String, String> data) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                setLocDataInternal(msgType, data);
            }
        });
    }

    @Override
    public void onStateChanged(final int state) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                onStateChangedInternal(state);
            }
        });
    }

    @Override
    public void removeLocListener(final LocDataListener listener) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                removeLocListenerInternal(listener);
            }
        });
    }

    /**
     * Runs on the caller's thread; a null sink is ignored and the previous one stays.
     * TransferLog.sink is static, so one sink serves every instance.
     */
    @Override
    public void setLogSink(TransferLogSink logSink) {
        if (logSink != null) {
            TransferLog.sink = logSink;
        }
    }

    public final void onStateChangedInternal(int state) {
        if (!running) {
            TransferLog.debug("[LocTransfer] onStateChangedInternal: service not running");
            return;
        }

        if (listeners.isEmpty()) {
            TransferLog.debug("[LocTransfer] onStateChangedInternal: bt service is empty");
            return;
        }

        // State changes reach only TransferListeners; LocDataListeners are not notified.
        for (TransferListener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    public final void addListenerInternal(TransferListener listener) {

        // Adding a listener that is already present leaves the set unchanged, but while running it
        // still gets onStart again.
        if (!listeners.add(listener)) {
            TransferLog.debug("[LocTransfer] bt service has been added");
        }
        if (running) {
            listener.onStart();
        }
    }

    public final void setLocDataInternal(int msgType, Map<String, String> data) {
        if (!running) {
            TransferLog.debug("[LocTransfer] setLocDataInternal: service not running");
            return;
        }
        if (listeners.isEmpty()) {
            TransferLog.debug("[LocTransfer] setLocDataInternal: bt service is empty");
            return;
        }

        for (TransferListener listener : listeners) {
            // A new HashMap per listener, so one listener changing its map cannot affect another
            // or the caller's map; a null data map throws a NullPointerException here.
            listener.setLocData(msgType, new HashMap<String, String>(data));
        }
    }

    public final void addLocListenerInternal(LocDataListener listener) {
        if (!locListeners.add(listener)) {
            TransferLog.debug("[LocTransfer] loc service has been added");
        }
    }

    public final void removeLocListenerInternal(LocDataListener listener) {
        locListeners.remove(listener);
    }

    /**
     * Removal sends no onStop, even while running.
     */
    public final void removeListenerInternal(TransferListener listener) {
        listeners.remove(listener);
    }

    public final void setBtDataInternal(int msgType, Map<String, String> data) {
        if (!running) {
            TransferLog.debug("[LocTransfer] setBtDataInternal: service not running");
            return;
        }
        if (locListeners.isEmpty()) {
            TransferLog.debug("[LocTransfer] setBtDataInternal: loc service is empty");
            return;
        }

        for (LocDataListener listener : locListeners) {
            listener.setBtData(msgType, new HashMap<String, String>(data));
        }
    }

    public final void startInternal() {
        TransferLog.info("[LocTransfer] startInternal --> isRunning:" + running);
        // Repeated starts are ignored, so this method calls onStart at most once per change from
        // stopped to running.
        if (running) {
            return;
        }
        running = true;
        for (TransferListener listener : listeners) {
            listener.onStart();
        }
    }

    public final void stopInternal() {
        TransferLog.info("[LocTransfer] stopInternal --> isRunning:" + running);
        if (!running) {
            return;
        }
        // Cleared before notifying, so data posted after stop is dropped; listeners stay
        // registered and get onStart on the next start.
        running = false;
        for (TransferListener listener : listeners) {
            listener.onStop();
        }
    }

}
