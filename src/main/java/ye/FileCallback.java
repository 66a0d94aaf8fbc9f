/*
 * Delivers a Result holding bytes and a list of files on success, or an Exception on failure.
 * onFinish is a separate signal with no payload.
 */
package ye;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public interface FileCallback {

    void onSuccess(@NonNull Result result);

    void onFailure(Exception e);

    void onFinish();

    class Result {
        public byte[] data;
        public List<File> files;
    }
}
