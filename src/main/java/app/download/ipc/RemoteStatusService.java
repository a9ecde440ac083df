/*
 * Binder contract with a single call, queryStatus, which takes a long and returns an int. The
 * abstract stub unpacks transaction code 1 and calls the implementation. asInterface returns the
 * local object when the binder is in this process, and otherwise a proxy that writes the long,
 * sends code 1 and reads back the int. Both sides must use the same descriptor from StringDecoder
 * for enforceInterface to accept the call.
 */
package app.download.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteStatusService extends IInterface {
    int queryStatus(long handle) throws RemoteException;

    public abstract static class RemoteStatusStub extends Binder implements RemoteStatusService {
        public RemoteStatusStub() {
            // Registers this stub under the descriptor, so queryLocalInterface in the same process
            // returns it directly and no marshalling happens.
            attachInterface(this, StringDecoder.decryptString(""));
        }

        public static RemoteStatusService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decryptString(""));
            // A missing or foreign local interface means the binder lives in another process, so
            // calls go through the proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof RemoteStatusService)) {
                return new RemoteStatusProxy(iBinder);
            }
            return (RemoteStatusService) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 1) {
                parcel.enforceInterface(StringDecoder.decryptString(""));
                int queryStatus = queryStatus(parcel.readLong());
                parcel2.writeNoException();
                parcel2.writeInt(queryStatus);
                return true;
            } else if (i != 1598968902) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString(StringDecoder.decryptString(""));
                return true;
            }
        }

        static class RemoteStatusProxy implements RemoteStatusService {
            private IBinder remote;

            RemoteStatusProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int queryStatus(long j) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decryptString(""));
                    obtain.writeLong(j);
                    this.remote.transact(1, obtain, obtain2, 0);
                    // Rethrows any exception the stub wrote, and must come before readInt because
                    // the status follows that header.
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
