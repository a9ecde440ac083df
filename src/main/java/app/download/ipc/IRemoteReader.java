package app.download.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of a reader that accepts data chunks.
 */
public interface IRemoteReader extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements
            IRemoteReader {
        private static final String DESCRIPTOR = StringCrypto.decryptString("");

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IRemoteReader interface, generating a
         * proxy if needed.
         */
        public static IRemoteReader asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj
                    .queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IRemoteReader))) {
                return ((IRemoteReader) iin);
            }
            return new Proxy2(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_read: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] buffer = data.createByteArray();
                    int _result = this.read(buffer);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(buffer);
                    return true;
                }
                case TRANSACTION_isClosed: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isClosed();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * IPC proxy object
         */
        static class Proxy2 implements IRemoteReader {
            private IBinder remote;

            Proxy2(IBinder iremote) {
                this.remote = iremote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int read(byte[] buffer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(buffer);
                    remote.transact(
                            Stub.TRANSACTION_read, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    _reply.readByteArray(buffer);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isClosed() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(
                            Stub.TRANSACTION_isClosed, _data, _reply, 0);
                    _reply.readException();
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        static final int TRANSACTION_read = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_isClosed = (IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    /**
     * Passes the data to the reader.
     *
     * @return The result reported by the reader.
     */
    public int read(byte[] data) throws RemoteException;

    /**
     * Checks if this reader is closed.
     */
    public boolean isClosed() throws RemoteException;
}
