package app.download.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of a byte stream that can be read across processes.
 */
public interface IRemoteStream extends IInterface {

    public int getFlags() throws RemoteException;

    public int available() throws RemoteException;

    public void close() throws RemoteException;

    public int readByte() throws RemoteException;

    public int read(byte[] buffer, int off, int len) throws RemoteException;

    public int read(byte[] buffer) throws RemoteException;

    public long skip(int byteCount) throws RemoteException;

    abstract class Stub extends Binder implements IRemoteStream {

        private static final String DESCRIPTOR = StringCrypto.decryptString("");

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IRemoteStream asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj
                    .queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IRemoteStream))) {
                return ((IRemoteStream) iin);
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
                case TRANSACTION_available: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.available();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_close: {
                    data.enforceInterface(DESCRIPTOR);
                    this.close();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_readByte: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.readByte();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_readRange: {
                    data.enforceInterface(DESCRIPTOR);
                    int len = data.readInt();
                    byte[] buffer = len < 0 ? null : new byte[len];
                    int off = data.readInt();
                    len = data.readInt();
                    int result = this.read(buffer, off, len);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeByteArray(buffer);
                    return true;
                }
                case TRANSACTION_readArray: {
                    data.enforceInterface(DESCRIPTOR);
                    int len = data.readInt();
                    byte[] buffer = len < 0 ? null : new byte[len];
                    int result = this.read(buffer);
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeByteArray(buffer);
                    return true;
                }
                case TRANSACTION_skip: {
                    data.enforceInterface(DESCRIPTOR);
                    int len = data.readInt();
                    long result = this.skip(len);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_getFlags: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.getFlags();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * IPC proxy implementation.
         */
        static class Proxy2 implements IRemoteStream {
            private IBinder remote;

            Proxy2(IBinder iremote) {
                this.remote = iremote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int available() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(
                            Stub.TRANSACTION_available, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void close() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(
                            Stub.TRANSACTION_close, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int readByte() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(
                            Stub.TRANSACTION_readByte, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int read(byte[] buffer, int off, int len) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (buffer == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(buffer.length);
                    }
                    _data.writeInt(off);
                    _data.writeInt(len);
                    remote.transact(
                            Stub.TRANSACTION_readRange, _data, _reply, 0);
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
            public int read(byte[] bytes) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bytes == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(bytes.length);
                    }
                    remote.transact(
                            Stub.TRANSACTION_readArray, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    _reply.readByteArray(bytes);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long skip(int byteCount) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(byteCount);
                    remote.transact(
                            Stub.TRANSACTION_skip, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getFlags() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(
                            Stub.TRANSACTION_getFlags, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

        }

        /**
         * Available method identifier.
         */
        static final int TRANSACTION_available = (IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * Close method identifier.
         */
        static final int TRANSACTION_close = (IBinder.FIRST_CALL_TRANSACTION + 1);

        /**
         * readByte method identifier.
         */
        static final int TRANSACTION_readByte = (IBinder.FIRST_CALL_TRANSACTION + 2);

        /**
         * readRange method identifier.
         */
        static final int TRANSACTION_readRange = (IBinder.FIRST_CALL_TRANSACTION + 3);

        /**
         * readArray method identifier.
         */
        static final int TRANSACTION_readArray = (IBinder.FIRST_CALL_TRANSACTION + 4);

        /**
         * Skips the next number of bytes method identifier.
         */
        static final int TRANSACTION_skip = (IBinder.FIRST_CALL_TRANSACTION + 5);

        /**
         * Gets the flags associated to the reader.
         */
        static final int TRANSACTION_getFlags = (IBinder.FIRST_CALL_TRANSACTION + 6);
    }
}
