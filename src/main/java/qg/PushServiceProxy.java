/*
 * Forwards every PushService call to an implementation loaded once through ServiceRegistry, so
 * callers can use one shared instance from getInstance without knowing which implementation is
 * present. Each method first checks the delegate for null: void methods then do nothing, boolean
 * queries return false, and methods returning a BigInteger, PushSession or String return null. No
 * state is kept here besides the delegate, so call order rules are whatever the loaded
 * implementation requires.
 */
package qg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

import spi.ServiceRegistry;

public final class PushServiceProxy implements PushService {

    /**
     * Set once in the constructor and never reassigned; every method reads it, and when it is null
     * all calls become no-ops or default returns.
     */
    public final PushService delegate;

    public PushServiceProxy() {
        // The lookup runs only once, when the instance is built, so an implementation registered
        // after that point is not picked up by this proxy.
        delegate = ServiceRegistry.load(PushService.class).get();
    }

    /**
     * Holder idiom: the JVM creates instance the first time Holder is initialised, which happens
     * on the first getInstance call, and class initialisation guarantees a single instance even if
     * several threads call at once.
     */
    public static final class Holder {
        public static final PushServiceProxy instance = new PushServiceProxy();
    }

    /**
     * Returns the shared proxy; the public constructor still allows extra instances, each doing
     * its own registry lookup.
     */
    public static PushServiceProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public boolean isConnected() {
        // Short-circuit evaluation returns false without calling into the delegate when it is
        // null.
        return delegate != null && delegate.isConnected();
    }

    @Override
    public void handleIntent(Intent intent) {
        if (delegate != null) {
            delegate.handleIntent(intent);
        }
    }

    @Override
    public void setSession(@NonNull PushSession session) {
        if (delegate != null) {
            delegate.setSession(session);
        }
    }

    @Override
    public BigInteger sendRaw(int cmd, byte[] data) {
        // A null result means either that no delegate was loaded or that the delegate itself
        // returned null; this proxy does not distinguish the two.
        return delegate != null ? delegate.sendRaw(cmd, data) : null;
    }

    @Override
    public void addConnectionRspListener(@Nullable IConnectionRspListener listener) {
        if (delegate != null) {
            delegate.addConnectionRspListener(listener);
        }
    }

    @Override
    public void reconnect() {
        if (delegate != null) {
            delegate.reconnect();
        }
    }

    @Override
    public void setStatusListener(@Nullable PushListener listener) {
        if (delegate != null) {
            delegate.setStatusListener(listener);
        }
    }

    @Override
    public void setBackground(boolean enable) {
        if (delegate != null) {
            delegate.setBackground(enable);
        }
    }

    @Override
    public void init() {
        if (delegate != null) {
            delegate.init();
        }
    }

    @Override
    public void addDataListener(@Nullable AbsPushRcvDataListener listener) {
        if (delegate != null) {
            delegate.addDataListener(listener);
        }
    }

    @Override
    public void pause() {
        if (delegate != null) {
            delegate.pause();
        }
    }

    @Override
    public void resume() {
        if (delegate != null) {
            delegate.resume();
        }
    }

    @Override
    public void disconnect() {
        if (delegate != null) {
            delegate.disconnect();
        }
    }

    @Override
    public void setEnabled(boolean enable) {
        if (delegate != null) {
            delegate.setEnabled(enable);
        }
    }

    @Override
    public BigInteger sendBinary(int cmd, BinaryMsg msg) {
        // Same null convention as sendRaw: a missing delegate yields null instead of an exception.
        return delegate != null ? delegate.sendBinary(cmd, msg) : null;
    }

    @Override
    public void registerHandler(@Nullable PushHandler<?> handler) {
        if (delegate != null) {
            delegate.registerHandler(handler);
        }
    }

    @Override
    public void addPushListener(@Nullable PushSourceListener sourceListener) {
        if (delegate != null) {
            delegate.addPushListener(sourceListener);
        }
    }

    @Override
    public BigInteger sendProto(int cmd, Message message) {
        // Both sendProto overloads forward to the matching overload on the delegate, one keyed by
        // an int command, the other by a MsgType.
        return delegate != null ? delegate.sendProto(cmd, message) : null;
    }

    @Override
    public void registerReceiver(BroadcastReceiver receiver) {
        if (delegate != null) {
            delegate.registerReceiver(receiver);
        }
    }

    @Override
    public void setPushListener(@Nullable PushListener listener) {
        if (delegate != null) {
            delegate.setPushListener(listener);
        }
    }

    @Override
    public BigInteger sendProto(MsgType msgType, Message message) {
        return delegate != null ? delegate.sendProto(msgType, message) : null;
    }

    @Override
    public void send(String text) {
        if (delegate != null) {
            delegate.send(text);
        }
    }

    @Override
    public void removePushListener(@Nullable PushSourceListener sourceListener) {
        if (delegate != null) {
            delegate.removePushListener(sourceListener);
        }
    }

    @Override
    public void reset() {
        if (delegate != null) {
            delegate.reset();
        }
    }

    @Override
    public PushSession getSession() {
        // Returns null with no delegate, matching the @Nullable on the interface method.
        return delegate != null ? delegate.getSession() : null;
    }

    @Override
    public boolean isRunning() {
        // As with isConnected and isActive, a missing delegate reads as false, so "not running"
        // and "not loaded" look the same to callers.
        return delegate != null && delegate.isRunning();
    }

    @Override
    public void unregisterHandler(@Nullable PushHandler<?> handler) {
        if (delegate != null) {
            delegate.unregisterHandler(handler);
        }
    }

    @Override
    public void connect() {
        if (delegate != null) {
            delegate.connect();
        }
    }

    @Override
    public void removeConnectionRspListener(@Nullable IConnectionRspListener listener) {
        if (delegate != null) {
            delegate.removeConnectionRspListener(listener);
        }
    }

    @Override
    public String getToken(Context context, String key) {
        // The second argument is passed through unchanged as the delegate's second parameter; it
        // is named key here and token in the interface.
        return delegate != null ? delegate.getToken(context, key) : null;
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        if (delegate != null) {
            delegate.unregisterReceiver(receiver);
        }
    }

    @Override
    public boolean isActive() {
        return delegate != null && delegate.isActive();
    }

    @Override
    public void removeDataListener(AbsPushRcvDataListener listener) {
        if (delegate != null) {
            delegate.removeDataListener(listener);
        }
    }

    @Override
    public void release() {
        if (delegate != null) {
            delegate.release();
        }
    }

    @Override
    public void startPush() {
        if (delegate != null) {
            delegate.startPush();
        }
    }

    @Override
    public void stopPush() {
        if (delegate != null) {
            delegate.stopPush();
        }
    }
}
