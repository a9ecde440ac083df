package app.download.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the usage service that the keep-alive service pings (in the shape aidl
 * makes: Stub on the service side, Proxy on the caller side).
 */
public interface RemoteService3 extends IInterface {
    void checkUsage() throws RemoteException;

    void ping() throws RemoteException;

    abstract class Stub extends BinderStub implements RemoteService3 {
        static final String DESCRIPTOR = "app.download.ipc.RemoteService3";
        static final int TRANSACTION_checkUsage = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_ping = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            super(DESCRIPTOR, 2);
        }

        public static RemoteService3 asInterface(IBinder obj) {
            return asInterface(obj, DESCRIPTOR, RemoteService3.class, Proxy::new);
        }

        /** A ping only shows the service is alive. */
        @Override
        public void ping() throws RemoteException {
        }

        @Override
        protected void dispatch(int code, Parcel data, Parcel reply) throws RemoteException {
            if (code == TRANSACTION_checkUsage) {
                checkUsage();
            } else {
                ping();
            }
            reply.writeNoException();
        }

        static final class Proxy extends BinderProxy implements RemoteService3 {

            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }

            @Override
            public void checkUsage() throws RemoteException {
                call(TRANSACTION_checkUsage);
            }

            @Override
            public void ping() throws RemoteException {
                call(TRANSACTION_ping);
            }
        }
    }
}
