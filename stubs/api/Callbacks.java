// Stand-in for the speech engine SDK's callback types (the speech engine is not part of this
// project): what the app is told by the engine.
package api;

public interface Callbacks {
    interface ResultListener {
        void onResult(boolean value);
    }

    interface ErrorListener {
        void onError(int code);
    }

    interface StatusListener {
        void onStatus(int value);
    }
}
