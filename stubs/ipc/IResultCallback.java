// Stand-in for the speech engine's IPC callback interface (the speech engine service is not part of
// this project): the engine calls onResult through the binder the app hands it.
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IResultCallback extends IInterface {
    void onResult(boolean value) throws RemoteException;

    abstract class Stub extends Binder implements IResultCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
