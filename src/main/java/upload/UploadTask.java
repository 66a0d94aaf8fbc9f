package upload;

import android.content.Context;

import com.anbase.downup.uploads.FileWrapper;

/**
 * Upload task holding the files to send and an optional callback that
 * receives the server response.
 */
public class UploadTask extends com.anbase.downup.trans.TransTask {
    /**
     * When this is null, the server response body is not read.
     */
    public Callback callback;

    public UploadTask(Context context, String url) {
        super(context, url, 1);
    }

    public void setCallback(Callback onResult) {
        this.callback = onResult;
    }

    /**
     * FileWrapper takes path before name, the reverse of this method's parameter order.
     */
    public void addFile(String key, String name, String path, String contentType) {
        files.add(new FileWrapper(key, path, name, contentType));
    }

    public interface Callback {
        void onResult(String result);
    }
}
