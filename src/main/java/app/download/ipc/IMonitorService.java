/*
 * Declares a Binder interface with two argument-free calls, start and stop, plus the usual client
 * and server halves. The abstract Stub is the server side: a subclass implements start and stop,
 * and onTransact maps incoming transaction codes to them. Proxy2 is the client side: it turns each
 * call into a synchronous transaction on a remote IBinder. asInterface picks between the two, so
 * callers in the same process skip marshalling entirely. Both halves must agree on DESCRIPTOR and
 * on the transaction codes.
 */
package app.download.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMonitorService extends IInterface {

    public void start() throws RemoteException;

    public void stop() throws RemoteException;

    abstract class Stub extends Binder implements IMonitorService {

        /**
         * Proxy and Stub both use these codes, so renumbering one side alone makes remote calls
         * land on the wrong method or fall through to Binder's default handling.
         */
        static final int TRANSACTION_start = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_stop = (IBinder.FIRST_CALL_TRANSACTION + 1);

        /**
         * The same descriptor is written as the interface token by the proxy and checked by the
         * stub, and it is also the key for local lookup.
         */
        private static final String DESCRIPTOR = StringCrypto.decryptString("");

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object directly to
            // callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A same-process binder gives the real implementation, and
         * anything else is wrapped in a Proxy2.
         */
        public static IMonitorService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IMonitorService))) {
                return ((IMonitorService) iin);
            }
            return new Proxy2(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_start: {
                    // Throws SecurityException when the caller's interface token does not match,
                    // so nothing runs for a mismatched caller.
                    data.enforceInterface(DESCRIPTOR);
                    start();
                    // Writes the success header that the proxy's readException consumes.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stop: {
                    data.enforceInterface(DESCRIPTOR);
                    stop();
                    reply.writeNoException();
                    return true;
                }
            }
            // Any other code, including unknown ones, goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        static class Proxy2 implements IMonitorService {
            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void start() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a two-way call that blocks until the remote onTransact
                    // returns.
                    remote.transact(TRANSACTION_start, data, reply, 0);
                    // Rethrows on this side any exception the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    // The finally block returns both parcels to the pool even when the transaction
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_stop, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
