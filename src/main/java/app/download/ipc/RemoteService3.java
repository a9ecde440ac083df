package app.download.ipc;

import android.os.Binder;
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

    abstract class Stub extends Binder implements RemoteService3 {
        static final String DESCRIPTOR = "app.download.ipc.RemoteService3";
        static final int TRANSACTION_checkUsage = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_ping = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteService3 asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteService3) {
                return (RemoteService3) local;
            }
            return new Proxy(obj);
        }

        /** A ping only shows the service is alive. */
        @Override
        public void ping() throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_checkUsage:
                    data.enforceInterface(DESCRIPTOR);
                    checkUsage();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_ping:
                    data.enforceInterface(DESCRIPTOR);
                    ping();
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static final class Proxy implements RemoteService3 {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private void call(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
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
