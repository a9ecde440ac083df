package app.download.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRefreshService extends IInterface {
    void refresh() throws RemoteException;

    public abstract class Stub extends Binder implements IRefreshService {
        private static final String DESCRIPTOR = StringCrypto.decryptString("");
        static final int TRANSACTION_REFRESH = 1;

        public Stub() { attachInterface(this, StringCrypto.decryptString("")); }

        public static IRefreshService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IRefreshService) return (IRefreshService) iin;
            return new Proxy2(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_REFRESH:
                    data.enforceInterface(DESCRIPTOR);
                    refresh();
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() { return this; }

        static class Proxy2 implements IRefreshService {
            private IBinder remote;
            Proxy2(IBinder remote) { this.remote = remote; }
            @Override
            public IBinder asBinder() { return remote; }
            public String getInterfaceDescriptor() { return StringCrypto.decryptString(""); }

            @Override
            public void refresh() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringCrypto.decryptString(""));
                    remote.transact(TRANSACTION_REFRESH, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
