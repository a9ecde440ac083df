/*
 * Defines a three-method Binder interface and both ends of its marshalling. asInterface returns
 * the Stub itself when the binder is local and a Proxy2 otherwise. Each Proxy2 method writes the
 * interface token and its arguments into a Parcel, transacts with a fixed code and reads the
 * reply. Stub.onTransact checks the token, reads the arguments in the same order, calls the method
 * a subclass implements and writes the result. The descriptor, the codes 1 to 3 and the field
 * order form the contract, so the Stub and Proxy2 must change together.
 */
package app.download.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.segment.c;

public interface IDownloadRemote extends IInterface {

    /**
     * Transaction code 1; a null c is sent as a 0 flag and reaches the implementation as null.
     */
    void updateTask(int arg0, c arg1, String arg2, String arg3) throws RemoteException;

    /**
     * Code 2; the boolean crosses in both directions as an int, 1 for true and 0 for false.
     */
    boolean setFlag(boolean arg0) throws RemoteException;

    String getStatus() throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadRemote {
        public Stub() {
            // Registering under the descriptor lets queryLocalInterface on this binder return the
            // object itself, which is how asInterface avoids a proxy in the same process.
            this.attachInterface(this, StringCrypto.decryptString(""));
        }

        public static IDownloadRemote asInterface(IBinder remote) {
            if (remote == null) return null;
            IInterface iface = remote.queryLocalInterface(StringCrypto.decryptString(""));
            if (iface != null && iface instanceof IDownloadRemote) {
                return (IDownloadRemote) iface;
            }
            // A binder from another process yields no local interface, so its calls are wrapped to
            // go through transact.
            return new Proxy2(remote);
        }

        @Override public IBinder asBinder() { return this; }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(StringCrypto.decryptString(""));
                    return true;
                case 1: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    int arg0 = data.readInt();
                    c arg1 = null;
                    // The presence flag is read first, and only a nonzero flag is followed by a
                    // flattened c, so this order must mirror Proxy2.updateTask.
                    if (data.readInt() != 0) arg1 = c.CREATOR.createFromParcel(data);
                    String arg2 = data.readString();
                    String arg3 = data.readString();
                    this.updateTask(arg0, arg1, arg2, arg3);
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    boolean arg0 = (data.readInt() != 0);
                    boolean result = this.setFlag(arg0);
                    reply.writeNoException();
                    // Comes after writeNoException because Proxy2.setFlag calls readException
                    // before readInt.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 3: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    String result = this.getStatus();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static class Proxy2 implements IDownloadRemote {
            private IBinder remote;
            Proxy2(IBinder b) { remote = b; }
            @Override public IBinder asBinder() { return remote; }
            @Override
            public void updateTask(int arg0, c arg1, String arg2, String arg3) throws RemoteException {
                // Both parcels come from Android's pool and are recycled in the finally block even
                // if transact or readException throws.
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringCrypto.decryptString(""));
                    data.writeInt(arg0);
                    if (arg1 != null) { data.writeInt(1); arg1.writeToParcel(data, 0); }
                    else { data.writeInt(0); }
                    data.writeString(arg2);
                    data.writeString(arg3);
                    // Flags 0 make the call synchronous, so this blocks until the other side's
                    // onTransact has filled reply.
                    remote.transact(1, data, reply, 0);
                    // Rethrows an exception written by the remote side, or consumes the
                    // no-exception marker before any result is read.
                    reply.readException();
                } finally { reply.recycle(); data.recycle(); }
            }

            @Override
            public boolean setFlag(boolean arg0) throws RemoteException {
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringCrypto.decryptString(""));
                    data.writeInt(arg0 ? 1 : 0);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally { reply.recycle(); data.recycle(); }
            }

            @Override
            public String getStatus() throws RemoteException {
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringCrypto.decryptString(""));
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally { reply.recycle(); data.recycle(); }
            }
        }
    }
}
