/*
 * Binder contract with a single call, resolveUri, which sends two strings and returns a Uri or
 * null. The proxy writes the strings in parameter order and sends transaction code 1. The stub
 * reads them in the same order, calls the implementation, and replies with a presence flag
 * followed by the parcelled Uri when there is one. asInterface returns the local object in the
 * same process, and otherwise a proxy. The descriptor from StringDecoder must match on both sides.
 */
package app.download.ipc;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteUriResolver extends IInterface {
    Uri resolveUri(String namePart, String directoryPath) throws RemoteException;

    public abstract static class RemoteUriResolverStub extends Binder implements RemoteUriResolver {
        public RemoteUriResolverStub() {
            // Registers this stub under the descriptor, so queryLocalInterface in the same process
            // returns it.
            attachInterface(this, StringDecoder.decryptString(""));
        }

        public static RemoteUriResolver asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decryptString(""));
            // A missing or foreign local interface means a remote binder, so calls are marshalled
            // through the proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof RemoteUriResolver)) {
                return new RemoteUriResolverProxy(iBinder);
            }
            return (RemoteUriResolver) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 1) {
                parcel.enforceInterface(StringDecoder.decryptString(""));
                // Reads namePart first, then directoryPath, matching the proxy's write order.
                Uri resolveUri = resolveUri(parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                // A null result is sent as a single 0. Otherwise 1 is followed by the Uri, written
                // with PARCELABLE_WRITE_RETURN_VALUE (flag 1) because it is a return value.
                if (resolveUri != null) {
                    parcel2.writeInt(1);
                    resolveUri.writeToParcel(parcel2, 1);
                } else {
                    parcel2.writeInt(0);
                }
                return true;
            } else if (i != 1598968902) {
                // 1598968902 is IBinder.INTERFACE_TRANSACTION, answered with the descriptor; other
                // codes go to Binder's default handling.
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString(StringDecoder.decryptString(""));
                return true;
            }
        }

        static class RemoteUriResolverProxy implements RemoteUriResolver {
            private IBinder remote;

            RemoteUriResolverProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public Uri resolveUri(String namePart, String directoryPath) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decryptString(""));
                    obtain.writeString(namePart);
                    obtain.writeString(directoryPath);
                    // Flags 0 makes this a blocking two-way call, so the reply is filled before
                    // the reads below.
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    // After any remote exception is rethrown, the flag decides between decoding a
                    // Uri through Uri.CREATOR and returning null.
                    return obtain2.readInt() != 0 ? Uri.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
