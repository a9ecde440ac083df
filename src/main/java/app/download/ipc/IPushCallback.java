package app.download.ipc;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Told whether binding an alias worked.
 */
public interface IPushCallback extends IInterface {
    void onResult(boolean success, String message) throws RemoteException;
}
