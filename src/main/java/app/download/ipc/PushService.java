package app.download.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.daltedex.lamech.push.model.LamechEvent;

import java.util.List;

/**
 * What the push service (LamechPushService) offers its binder clients. The service runs in the
 * app's process, so a client gets the stub itself (asInterface answers the local object).
 */
public interface PushService extends IInterface {
    void start() throws RemoteException;

    void stop() throws RemoteException;

    void pause() throws RemoteException;

    void bindAlias(String id, String alias) throws RemoteException;

    void reset() throws RemoteException;

    List<LamechEvent> getEvents() throws RemoteException;

    void bindAliasWithCallback(String id, String alias, IPushCallback callback) throws RemoteException;

    void release() throws RemoteException;

    void removeEvent(String id) throws RemoteException;

    void startTask(String id) throws RemoteException;

    void stopTask(String id) throws RemoteException;

    void pauseTask(String id) throws RemoteException;

    void registerCallback(IPushService service) throws RemoteException;

    abstract class PushServiceStub extends Binder implements PushService {
        static final String DESCRIPTOR = "app.download.ipc.PushService";

        public PushServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local service object, or null for a binder of another process. */
        public static PushService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof PushService ? (PushService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
