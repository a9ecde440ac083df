package app.download.ipc;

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

    abstract class Stub extends BinderStub implements IdService {
        private static final String DESCRIPTOR = "app.download.ipc.IdService";
        static final int TRANSACTION_isSupported = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getOAID = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getVAID = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_setAppId = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_setCallerPackage = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            super(DESCRIPTOR, 5);
        }

        public static IdService asInterface(IBinder binder) {
            return asInterface(binder, DESCRIPTOR, IdService.class, Proxy::new);
        }

        @Override
        protected void dispatch(int code, Parcel data, Parcel reply) throws RemoteException {
            switch (code) {
                case TRANSACTION_isSupported:
                    boolean supported = isSupported();
                    reply.writeNoException();
                    reply.writeInt(supported ? 1 : 0);
                    break;
                case TRANSACTION_getOAID:
                    String oaid = getOAID();
                    reply.writeNoException();
                    reply.writeString(oaid);
                    break;
                case TRANSACTION_getVAID:
                    String vaid = getVAID();
                    reply.writeNoException();
                    reply.writeString(vaid);
                    break;
                case TRANSACTION_setAppId:
                    setAppId(data.readString());
                    reply.writeNoException();
                    break;
                default:
                    setCallerPackage(data.readString());
                    reply.writeNoException();
                    break;
            }
        }

        private static final class Proxy extends BinderProxy implements IdService {

            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }

            private void call(int code, String arg) throws RemoteException {
                Parcel data = start();
                data.writeString(arg);
                send(code, data).recycle();
            }

            @Override
            public boolean isSupported() throws RemoteException {
                return call(TRANSACTION_isSupported, Parcel::readInt) != 0;
            }

            @Override
            public String getOAID() throws RemoteException {
                return call(TRANSACTION_getOAID, Parcel::readString);
            }

            @Override
            public String getVAID() throws RemoteException {
                return call(TRANSACTION_getVAID, Parcel::readString);
            }

            @Override
            public void setAppId(String appId) throws RemoteException {
                call(TRANSACTION_setAppId, appId == null ? "" : appId);
            }

            @Override
            public void setCallerPackage(String callerPackage) throws RemoteException {
                call(TRANSACTION_setCallerPackage, callerPackage == null ? "" : callerPackage);
            }
        }
    }
}
