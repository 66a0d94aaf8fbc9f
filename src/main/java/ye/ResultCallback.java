/*
 * Delivers either a non-null Result wrapping a byte array or a Throwable describing the failure.
 */
package ye;

import androidx.annotation.NonNull;

public interface ResultCallback {

    void onSuccess(@NonNull Result result);

    void onFailure(Throwable throwable);

    class Result {
        public byte[] data;
    }
}
