/*
 * Groups small contracts for passing audio bytes: DataProcessor takes written chunks and
 * registered DataListeners, and ErrorSource reports failures to an ErrorListener.
 */
package speech;

public interface AudioChannel {
    int BUFFER_SIZE = 320;

    interface DataProcessor {
        /**
         * Interface fields are implicitly static and final, so every DataProcessor implementation
         * shares these same two arrays.
         */
        byte[] inputBuffer = new byte[BUFFER_SIZE];
        byte[] outputBuffer = new byte[BUFFER_SIZE];

        void addDataListener(DataListener listener);

        void write(byte[] data, int len);

        void removeDataListener(DataListener listener);
    }

    interface ErrorSource {
        void setErrorListener(ErrorListener transformListener);
    }

    interface DataListener {
        void onData(byte[] data, int len);
    }

    interface ErrorListener {
        void onError(int code, String msg);
    }
}
