/*
 * Declares the contract for a push connection service: its lifecycle (init, start and stop,
 * connect and disconnect, pause and resume, reset, release), outbound sends of text, raw bytes,
 * protobuf messages or binary messages, and registration of listeners, handlers and broadcast
 * receivers. The interface carries @ServiceKeep, and PushServiceProxy looks it up through
 * ServiceRegistry and forwards every call to the implementation the registry supplies. Codes
 * groups int constants for callers to share; this interface attaches no behaviour to them.
 */
package qg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import annotations.ServiceKeep;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

@ServiceKeep
public interface PushService {

    /**
     * Plain int constants with no logic of their own; the values are not contiguous, so callers
     * must compare against the named constant rather than rely on any ordering or range.
     */
    interface Codes {
        int CODE_0 = 0;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_111 = 111;
        int CODE_114 = 114;


        int CODE_13 = 13;
        int CODE_22 = 22;
        int CODE_35 = 35;
        int CODE_54 = 54;
        int CODE_202 = 202;
        int CODE_301 = 301;
        int CODE_303 = 303;
        int CODE_2089 = 2089;
        int CODE_2071 = 2071;
        int CODE_2076 = 2076;
        int CODE_2072 = 2072;

        int CODE_2000 = 2000;
        int CODE_2001 = 2001;
        int CODE_2002 = 2002;
        int CODE_2050 = 2050;
        int CODE_2051 = 2051;
        int CODE_2060 = 2060;
        int CODE_2070 = 2070;
        int CODE_2073 = 2073;
        int CODE_2074= 2074;
        int CODE_2075 = 2075;

        int CODE_3300 = 3300;
    }

    void init();

    void startPush();

    void stopPush();

    /* push connect start */
    void connect();

    void release();

    void disconnect();
    /* push connect end */

    /* put data start */
    void send(String text);

    /**
     * The send methods each return a BigInteger to the caller; when no implementation is loaded,
     * PushServiceProxy returns null from all of them, so callers must handle null.
     */
    BigInteger sendRaw(int cmd, byte[] data);

    BigInteger sendProto(MsgType msgType, Message protoMessage);

    BigInteger sendProto(int cmd, Message protoMessage);

    BigInteger sendBinary(int cmd, BinaryMsg msg);
    /* put data end */

    /* listener register start */
    void addPushListener(@Nullable PushSourceListener sourceListener);

    void removePushListener(@Nullable PushSourceListener sourceListener);
    /* listener register end */

    void reset();

    void setEnabled(boolean enable);

    /* handler register start */
    void registerHandler(@Nullable PushHandler<?> handler);

    void unregisterHandler(@Nullable PushHandler<?> handler);
    /* handler register end */

    void pause();

    void resume();
    
    boolean isConnected();
    
    void reconnect();

    void setSession(@NonNull PushSession session);

    @Nullable
    PushSession getSession();

    boolean isActive();

    void setBackground(boolean enable);

    void setStatusListener(@Nullable PushListener listener);

    void setPushListener(@Nullable PushListener listener);

    void addDataListener(@Nullable AbsPushRcvDataListener listener);

    void removeDataListener(@Nullable AbsPushRcvDataListener listener);

    void addConnectionRspListener(@Nullable IConnectionRspListener listener);

    void registerReceiver(BroadcastReceiver receiver);

    void unregisterReceiver(BroadcastReceiver receiver);

    void removeConnectionRspListener(@Nullable IConnectionRspListener listener);

    void handleIntent(Intent intent);

    boolean isRunning();

    /**
     * Takes a Context and a String and returns a String; the proxy names the second parameter key
     * and returns null when no implementation is loaded.
     */
    String getToken(Context context, String token);
}
