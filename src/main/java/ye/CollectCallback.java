/*
 * Reports collection progress through onStatus and the final outcome through onResult, whose
 * CollectResult carries bytes, a session id and a code.
 */
package ye;

import collect.CollectStatus;

public interface CollectCallback {

    void onStatus(CollectStatus status);

    void onResult(CollectResult result);

    class CollectResult {
        public byte[] data;
        public String sessionId;
        /**
         * Starts at -2, so a result whose code is never set reads -2.
         */
        public int code = -2;
    }
}
