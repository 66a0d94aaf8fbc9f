/*
 * Abstracts a push channel that sends command messages and hands incoming ones, with command id,
 * code, raw bytes and a PushMsg, to the Listener given through setListener. NONE is the inert
 * default: it ignores listeners, reports neither connected nor running, and returns 0 from send
 * and getStatus.
 */
package n50;

import com.didiglobal.rabbit.trans.pb.PushMsg;

/**
 * Push transport layer for messaging.
 */
public interface PushTransport {

    interface Listener {
        void onMessage(int cmdId, int code, byte[] data, PushMsg msg);
    }

    boolean isConnected();

    boolean isRunning();

    int send(int cmdId, byte[] body, int delay, byte[] data, boolean exp);

    void setListener(Listener listener);

    int getStatus();

    PushTransport NONE = new PushTransport() {
        @Override
        public void setListener(Listener listener) {
            // no-op
        }

        @Override
        public boolean isConnected() {
            return false;
        }

        @Override
        public boolean isRunning() {
            return false;
        }

        @Override
        public int send(int token, byte[] data, int delay, byte[] flags, boolean syncKey) {
            return 0;
        }

        @Override
        public int getStatus() {
            return 0;
        }
    };
}
