/*
 * Binder IPC contract through which a client obtains one c object and ten further remote
 * interfaces from a service. DownloadServiceStub runs on the service side: onTransact reads the
 * transaction code, checks the interface token, calls the matching abstract getter and writes the
 * result into the reply. DownloadServiceProxy runs on the client side: each getter writes the
 * token, sends its fixed code synchronously, rethrows any remote exception and unpacks the reply.
 * asInterface chooses between the local object and a proxy. Each getter, its code and its reply
 * layout must change together on both sides, or the two ends stop agreeing.
 */
package app.download.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.segment.c;

public interface DownloadService2 extends IInterface {
    /**
     * The only getter whose reply carries a value by copy: a presence flag followed by the
     * parcelled object. All the other getters return binders.
     */
    c getDownloadInfo() throws RemoteException;

    RemoteStatusService getListenerService() throws RemoteException;

    /**
     * This getter and the next two share one return type and differ only by transaction code 3, 4
     * or 5, so the code alone tells them apart.
     */
    IDownloadTaskControl getProgressNotifier() throws RemoteException;

    IDownloadTaskControl getCompletionNotifier() throws RemoteException;

    IDownloadTaskControl getNotifications() throws RemoteException;

    IDownloadRemote getStorage() throws RemoteException;

    ReadyCheckService getTaskQueue() throws RemoteException;

    RemoteTaskService getStatistics() throws RemoteException;

    RangeQueryService getConfig() throws RemoteException;

    NameService getSettings() throws RemoteException;

    RemoteUriResolver getEventDispatcher() throws RemoteException;

    /**
     * Service-side base: subclasses implement the getters, and the Binder runtime calls onTransact
     * for each incoming call.
     */
    abstract class DownloadServiceStub extends Binder implements DownloadService2 {

        public DownloadServiceStub() {
            // Registers this object under the descriptor, so that queryLocalInterface with the
            // same string returns it within this process. The same descriptor must also be used by
            // enforceInterface and writeInterfaceToken.
            attachInterface(this, StringCrypto.decryptString(""));
        }


        /**
         * Returns null for a null binder. When the binder lives in this process under the same
         * descriptor and implements the interface, the object itself is returned and calls skip
         * parceling; otherwise the binder is wrapped in a proxy that transacts across processes.
         */
        public static DownloadService2 asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(StringCrypto.decryptString(""));
            if ((iin != null) && (iin instanceof DownloadService2)) {
                return (DownloadService2) iin;
            }
            return new DownloadServiceProxy(obj);
        }


        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Standard Binder query for the interface name, answered with the descriptor and
                // without a token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(StringCrypto.decryptString(""));
                    return true;
                case 1: {
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from the descriptor, so a parcel meant for another interface is rejected
                    // before any getter runs.
                    data.enforceInterface(StringCrypto.decryptString(""));
                    c info = getDownloadInfo();
                    // The no-exception header must come before the payload, because the proxy
                    // calls readException before reading anything else.
                    reply.writeNoException();
                    if (info != null) {
                        // Writes 1 and then the object, or 0 for null; the proxy checks this flag
                        // before building the object. Flag value 1 is
                        // Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the object as a
                        // return value.
                        reply.writeInt(1);
                        info.writeToParcel(reply, 1);
                    } else reply.writeInt(0);
                    return true;
                }

                // Cases 2 to 11 share one layout: check the token, call the getter, write the
                // no-exception header, then write exactly one strong binder.
                case 2: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    RemoteStatusService listener = getListenerService();
                    reply.writeNoException();
                    // A null getter result becomes a null binder in the reply. Otherwise the
                    // getter's own binder is sent, so the client can call that object directly.
                    reply.writeStrongBinder((listener != null) ? listener.asBinder() : null);
                    return true;
                }

                case 3: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    // Code 3 pairs with getProgressNotifier in the proxy.
                    IDownloadTaskControl iDownloadTaskControl = getProgressNotifier();
                    reply.writeNoException();
                    reply.writeStrongBinder((iDownloadTaskControl != null) ? iDownloadTaskControl.asBinder() : null);
                    return true;

                }

                case 4: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    // Code 4 has the same reply layout as code 3; only the getter differs.
                    IDownloadTaskControl completionNotifier = getCompletionNotifier();
                    reply.writeNoException();
                    reply.writeStrongBinder((completionNotifier != null) ? completionNotifier.asBinder() : null);
                    return true;
                }

                case 5: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    // Code 5 is the third code answered with an IDownloadTaskControl binder.
                    IDownloadTaskControl notifications = getNotifications();
                    reply.writeNoException();
                    reply.writeStrongBinder((notifications != null) ? notifications.asBinder() : null);
                    return true;
                }

                case 6: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    // Code 6 pairs with getStorage, which reads the reply through
                    // IDownloadRemote.Stub.asInterface.
                    IDownloadRemote storage = getStorage();
                    reply.writeNoException();
                    reply.writeStrongBinder((storage != null) ? storage.asBinder() : null);
                    return true;
                }

                case 7: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    // Code 7 pairs with getTaskQueue in the proxy.
                    ReadyCheckService taskQueue = getTaskQueue();
                    reply.writeNoException();
                    reply.writeStrongBinder((taskQueue != null) ? taskQueue.asBinder() : null);
                    return true;

                }

                case 8: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    // Code 8 pairs with getStatistics, which reads the reply through
                    // RemoteTaskService.RemoteTaskStub.
                    RemoteTaskService stats = getStatistics();
                    reply.writeNoException();
                    reply.writeStrongBinder((stats != null) ? stats.asBinder() : null);
                    return true;

                }
                case 9: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    // Code 9 pairs with getConfig in the proxy.
                    RangeQueryService cfg = getConfig();
                    reply.writeNoException();
                    reply.writeStrongBinder((cfg != null) ? cfg.asBinder() : null);
                    return true;
                }

                case 10: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    // Code 10 pairs with getSettings in the proxy.
                    NameService settings = getSettings();
                    reply.writeNoException();
                    reply.writeStrongBinder((settings != null) ? settings.asBinder() : null);
                    return true;
                }

                case 11: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    // Code 11, the highest code handled here; a new getter would need the next
                    // free code on both sides.
                    RemoteUriResolver dispatcher = getEventDispatcher();
                    reply.writeNoException();
                    reply.writeStrongBinder((dispatcher != null) ? dispatcher.asBinder() : null);
                    return true;
                }

                default:
                    // Any other code goes to Binder's default handling, which returns false for
                    // codes it does not recognise.
                    return super.onTransact(code, data, reply, flags);
            }

        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder, so it returns itself; the proxy instead returns the
            // remote binder it wraps.
            return this;
        }

        /**
         * Client-side implementation that turns each getter into one blocking transaction on the
         * wrapped binder.
         */
        static class DownloadServiceProxy implements DownloadService2 {
            /**
             * Binder passed in by asInterface; every call transacts on it.
             */
            private IBinder remote;

            DownloadServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public c getDownloadInfo() throws RemoteException {
                // Both parcels come from the shared pool. They are recycled in the finally block
                // even when transact or readException throws.
                Parcel dataReq = Parcel.obtain();
                Parcel dataResp = Parcel.obtain();
                c info;

                try {
                    // The token must equal the descriptor the stub enforces, or the stub rejects
                    // the call.
                    dataReq.writeInterfaceToken(StringCrypto.decryptString(""));
                    // Flags 0 make this a two-way call that blocks until the stub has filled the
                    // reply.
                    remote.transact(1, dataReq, dataResp, 0);
                    // Rethrows an exception the stub wrote in place of the no-exception header; it
                    // must run before the payload is read.
                    dataResp.readException();
                    // Stays null when the stub wrote the 0 flag.
                    info = null;

                    // Reads the presence flag written by case 1, then rebuilds the object from the
                    // same parcel through c.CREATOR.
                    if (dataResp.readInt() != 0)
                        info = c.CREATOR.createFromParcel(dataResp);

                }
                finally {
                    dataResp.recycle();
                    dataReq.recycle();
                }

                return info;
            }

            @Override
            public RemoteStatusService getListenerService() throws RemoteException {
                Parcel dataReq = Parcel.obtain();
                Parcel dataResp = Parcel.obtain();
                RemoteStatusService service;

                try {
                    dataReq.writeInterfaceToken(StringCrypto.decryptString(""));
                    remote.transact(2, dataReq, dataResp, 0);
                    dataResp.readException();

                    // readStrongBinder returns the binder written by case 2, which
                    // RemoteStatusStub.asInterface turns into the RemoteStatusService interface.
                    service = RemoteStatusService.RemoteStatusStub.asInterface(dataResp.readStrongBinder());
                } finally {
                    dataResp.recycle();
                    dataReq.recycle();
                }

                return service;
            }

            @Override
            public IDownloadTaskControl getProgressNotifier() throws RemoteException {
                Parcel dataReq = Parcel.obtain();
                Parcel dataResp = Parcel.obtain();
                IDownloadTaskControl control;

                try {
                    dataReq.writeInterfaceToken(StringCrypto.decryptString(""));
                    // Code 3 selects getProgressNotifier in the stub; the next two getters parse
                    // their replies the same way.
                    remote.transact(3, dataReq, dataResp, 0);
                    dataResp.readException();
                    control = IDownloadTaskControl.Stub.asInterface(dataResp.readStrongBinder());
                } finally {
                    dataResp.recycle();
                    dataReq.recycle();
                }

                return control;
            }

            @Override
            public IDownloadTaskControl getCompletionNotifier() throws RemoteException {
                Parcel dataReq = Parcel.obtain();
                Parcel dataResp = Parcel.obtain();
                IDownloadTaskControl control;

                try {
                    dataReq.writeInterfaceToken(StringCrypto.decryptString(""));
                    // Same exchange as getProgressNotifier except for code 4.
                    remote.transact(4, dataReq, dataResp, 0);
                    dataResp.readException();
                    control = IDownloadTaskControl.Stub.asInterface(dataResp.readStrongBinder());
                } finally {
                    dataResp.recycle();
                    dataReq.recycle();
                }

                return control;
            }

            @Override
            public IDownloadTaskControl getNotifications() throws RemoteException {
                Parcel dataReq = Parcel.obtain();
                Parcel dataResp = Parcel.obtain();
                IDownloadTaskControl control;

                try {
                    dataReq.writeInterfaceToken(StringCrypto.decryptString(""));
                    // Code 5; the code is the only thing that separates this call from the two
                    // getters above.
                    remote.transact(5, dataReq, dataResp, 0);
                    dataResp.readException();
                    control = IDownloadTaskControl.Stub.asInterface(dataResp.readStrongBinder());
                } finally {
                    dataResp.recycle();
                    dataReq.recycle();
                }

                return control;
            }

            @Override
            public IDownloadRemote getStorage() throws RemoteException {
                Parcel dataReq = Parcel.obtain();
                Parcel dataResp = Parcel.obtain();
                IDownloadRemote downloadRemote;
                try {
                    dataReq.writeInterfaceToken(StringCrypto.decryptString(""));
                    // Code 6 must match case 6 in onTransact.
                    remote.transact(6, dataReq, dataResp, 0);
                    dataResp.readException();
                    downloadRemote = IDownloadRemote.Stub.asInterface(dataResp.readStrongBinder());
                } finally {
                    dataResp.recycle();
                    dataReq.recycle();
                }
                return downloadRemote;
            }

            @Override
            public ReadyCheckService getTaskQueue() throws RemoteException {
                Parcel dataReq = Parcel.obtain();
                Parcel dataResp = Parcel.obtain();
                ReadyCheckService service;
                try {
                    dataReq.writeInterfaceToken(StringCrypto.decryptString(""));
                    // Code 7 fetches the binder that case 7 writes from getTaskQueue.
                    remote.transact(7, dataReq, dataResp, 0);
                    dataResp.readException();
                    service = ReadyCheckService.Stub.asInterface(dataResp.readStrongBinder());
                } finally {
                    dataResp.recycle();
                    dataReq.recycle();
                }

                return service;
            }

            @Override
            public RemoteTaskService getStatistics() throws RemoteException {
                Parcel dataReq = Parcel.obtain();
                Parcel dataResp = Parcel.obtain();
                RemoteTaskService service;

                try {
                    dataReq.writeInterfaceToken(StringCrypto.decryptString(""));
                    // Code 8 pairs with case 8, which returns the getStatistics binder.
                    remote.transact(8, dataReq, dataResp, 0);
                    dataResp.readException();
                    service = RemoteTaskService.RemoteTaskStub.asInterface(dataResp.readStrongBinder());
                } finally {
                    dataResp.recycle();
                    dataReq.recycle();
                }

                return service;
            }

            @Override
            public RangeQueryService getConfig() throws RemoteException {
                Parcel dataReq = Parcel.obtain();
                Parcel dataResp = Parcel.obtain();
                RangeQueryService service;
                try {
                    dataReq.writeInterfaceToken(StringCrypto.decryptString(""));
                    // Code 9 pairs with case 9, which returns the getConfig binder.
                    remote.transact(9, dataReq, dataResp, 0);
                    dataResp.readException();
                    service = RangeQueryService.Stub.asInterface(dataResp.readStrongBinder());
                } finally {
                    dataResp.recycle();
                    dataReq.recycle();
                }
                return service;
            }

            @Override
            public NameService getSettings() throws RemoteException {
                Parcel dataReq = Parcel.obtain();
                Parcel dataResp = Parcel.obtain();
                NameService service;
                try {
                    dataReq.writeInterfaceToken(StringCrypto.decryptString(""));
                    // Code 10 pairs with case 10, which returns the getSettings binder.
                    remote.transact(10, dataReq, dataResp, 0);
                    dataResp.readException();
                    service = NameService.Stub.asInterface(dataResp.readStrongBinder());
                } finally {
                    dataResp.recycle();
                    dataReq.recycle();
                }
                return service;
            }

            @Override
            public RemoteUriResolver getEventDispatcher() throws RemoteException {
                Parcel dataReq = Parcel.obtain();
                Parcel dataResp = Parcel.obtain();
                RemoteUriResolver resolver;
                try{
                    dataReq.writeInterfaceToken(StringCrypto.decryptString(""));
                    // Code 11 pairs with case 11, which returns the getEventDispatcher binder.
                    remote.transact(11, dataReq, dataResp, 0);
                    dataResp.readException();
                    resolver =
                            RemoteUriResolver.RemoteUriResolverStub.asInterface(dataResp.readStrongBinder());
                } finally {
                    dataResp.recycle();
                    dataReq.recycle();
                }
                return resolver;
            }
        }
    }
}
