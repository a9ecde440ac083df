package app.download.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface of the id provider service (app.ads.IdProviderService): whether ids are supported,
 * the OAID and VAID it keeps, and the caller's app id and package.
 */
public interface IdService extends IInterface {

    boolean isSupported() throws RemoteException;

    String getOAID() throws RemoteException;

    String getVAID() throws RemoteException;

    void setAppId(String appId) throws RemoteException;

    void setCallerPackage(String callerPackage) throws RemoteException;

    abstract class Stub extends Binder implements IdService {
        private static final String DESCRIPTOR = "app.download.ipc.IdService";
        static final int TRANSACTION_isSupported = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getOAID = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getVAID = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_setAppId = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_setCallerPackage = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IdService) {
                return (IdService) local;
            }
            return new Proxy(binder);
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
                case TRANSACTION_isSupported:
                    data.enforceInterface(DESCRIPTOR);
                    boolean supported = isSupported();
                    reply.writeNoException();
                    reply.writeInt(supported ? 1 : 0);
                    return true;
                case TRANSACTION_getOAID:
                    data.enforceInterface(DESCRIPTOR);
                    String oaid = getOAID();
                    reply.writeNoException();
                    reply.writeString(oaid);
                    return true;
                case TRANSACTION_getVAID:
                    data.enforceInterface(DESCRIPTOR);
                    String vaid = getVAID();
                    reply.writeNoException();
                    reply.writeString(vaid);
                    return true;
                case TRANSACTION_setAppId:
                    data.enforceInterface(DESCRIPTOR);
                    setAppId(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setCallerPackage:
                    data.enforceInterface(DESCRIPTOR);
                    setCallerPackage(data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static final class Proxy implements IdService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private Parcel call(int code, String arg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (arg != null) {
                        data.writeString(arg);
                    }
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel reply = call(TRANSACTION_isSupported, null);
                try {
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String getOAID() throws RemoteException {
                Parcel reply = call(TRANSACTION_getOAID, null);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String getVAID() throws RemoteException {
                Parcel reply = call(TRANSACTION_getVAID, null);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void setAppId(String appId) throws RemoteException {
                call(TRANSACTION_setAppId, appId == null ? "" : appId).recycle();
            }

            @Override
            public void setCallerPackage(String callerPackage) throws RemoteException {
                call(TRANSACTION_setCallerPackage, callerPackage == null ? "" : callerPackage).recycle();
            }
        }
    }
}
