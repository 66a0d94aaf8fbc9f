// Stand-in for the speech engine's IPC callback interface (the speech engine service is not part of
// this project): the engine calls onStatus through the binder the app hands it.
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IStatusCallback extends IInterface {
    void onStatus(int value) throws RemoteException;

    abstract class Stub extends Binder implements IStatusCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
