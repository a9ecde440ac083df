package app.download.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.daltedex.lamech.push.model.LamechEvent;

/**
 * The host side of the push service: it decides whether an event is shown now.
 */
public interface IPushService extends IInterface {
    boolean dispatchEvent(LamechEvent event, boolean presenting) throws RemoteException;
}
