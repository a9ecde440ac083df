/*
 * Carries eleven void commands across a Binder, each taking a c and three of them also an a.
 * asInterface returns the local Stub when the binder lives in this process and otherwise wraps it
 * in Proxy2. Proxy2 methods flatten their arguments into a Parcel behind the interface token and
 * transact with a fixed code. Stub.onTransact reverses this: it checks the token, rebuilds each
 * argument or null from its presence flag, calls the abstract method a subclass implements and
 * writes only the no-exception marker. The code for each method and the argument order are the
 * contract between the two sides, so both must change together.
 */
package app.download.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.c;

public interface IDownloadTaskControl extends IInterface {

    /**
     * Dispatched as transaction code 1; a null c reaches the Stub's implementation as null.
     */
    void enqueue(c task) throws RemoteException;

    /**
     * Dispatched as code 6, not the next number after enqueue; either argument may be null on its
     * own.
     */
    void enqueueWithOptions(c task, a exception) throws RemoteException;

    /**
     * Dispatched as transaction code 2.
     */
    void pause(c task) throws RemoteException;

    /**
     * Dispatched as code 10; the c is written before the a and the Stub reads them in that order.
     */
    void pauseWithOptions(c task, a exception) throws RemoteException;

    /**
     * Dispatched as transaction code 3.
     */
    void resume(c task) throws RemoteException;

    /**
     * Dispatched as code 11, with the same two-flag layout as pauseWithOptions.
     */
    void resumeWithOptions(c task, a exception) throws RemoteException;

    /**
     * Dispatched as transaction code 4.
     */
    void cancel(c task) throws RemoteException;

    /**
     * Dispatched as transaction code 5.
     */
    void remove(c task) throws RemoteException;

    /**
     * Dispatched as code 9, after restart and retry even though it is declared before them.
     */
    void delete(c task) throws RemoteException;

    /**
     * Dispatched as transaction code 7.
     */
    void restart(c task) throws RemoteException;

    /**
     * Dispatched as transaction code 8.
     */
    void retry(c task) throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadTaskControl {
        public Stub() {
            // Ties this object to the descriptor, so asInterface given this same binder in-process
            // returns it directly.
            this.attachInterface(this, StringCrypto.decryptString(""));
        }

        /**
         * Returns null for a null binder, the local Stub when attachInterface registered one of
         * this type, and a Proxy2 otherwise.
         */
        public static IDownloadTaskControl asInterface(IBinder remote) {
            if (remote == null) return null;
            IInterface iface = remote.queryLocalInterface(StringCrypto.decryptString(""));
            if (iface != null && iface instanceof IDownloadTaskControl) {
                return (IDownloadTaskControl) iface;
            }
            return new Proxy2(remote);
        }

        @Override public IBinder asBinder() { return this; }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The codes follow the Proxy2 numbering, not the declaration order of the interface; a
            // caller and a service that disagree on a number invoke the wrong method without any
            // error.
            switch (code) {
                // Answers Binder's interface query with the descriptor, so a remote caller can
                // learn what this binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString(StringCrypto.decryptString(""));
                    return true;
                case 1: {
                    // enforceInterface rejects a parcel whose leading token differs from this
                    // descriptor before any argument is read.
                    data.enforceInterface(StringCrypto.decryptString(""));
                    c arg0 = null;
                    // For example, a caller passing null writes only 0, so arg0 stays null and
                    // enqueue receives null; a caller passing a c writes 1 and then that object's
                    // fields.
                    if (data.readInt() != 0) arg0 = c.CREATOR.createFromParcel(data);
                    this.enqueue(arg0);
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    c arg0 = null;
                    if (data.readInt() != 0) arg0 = c.CREATOR.createFromParcel(data);
                    this.pause(arg0);
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    c arg0 = null;
                    if (data.readInt() != 0) arg0 = c.CREATOR.createFromParcel(data);
                    this.resume(arg0);
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    c arg0 = null;
                    if (data.readInt() != 0) arg0 = c.CREATOR.createFromParcel(data);
                    this.cancel(arg0);
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    c arg0 = null;
                    if (data.readInt() != 0) arg0 = c.CREATOR.createFromParcel(data);
                    this.remove(arg0);
                    reply.writeNoException();
                    return true;
                }
                case 6: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    c arg0 = null;
                    if (data.readInt() != 0) arg0 = c.CREATOR.createFromParcel(data);
                    a arg1 = null;
                    // The second flag is read only after the whole c has been consumed, so c's
                    // writeToParcel and its CREATOR must agree on exactly what they write and
                    // read, or this flag and the a that follows are read from the wrong position.
                    if (data.readInt() != 0) arg1 = a.CREATOR.createFromParcel(data);
                    this.enqueueWithOptions(arg0, arg1);
                    reply.writeNoException();
                    return true;
                }
                case 7: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    c arg0 = null;
                    if (data.readInt() != 0) arg0 = c.CREATOR.createFromParcel(data);
                    this.restart(arg0);
                    reply.writeNoException();
                    return true;
                }
                case 8: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    c arg0 = null;
                    if (data.readInt() != 0) arg0 = c.CREATOR.createFromParcel(data);
                    this.retry(arg0);
                    reply.writeNoException();
                    return true;
                }
                case 9: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    c arg0 = null;
                    if (data.readInt() != 0) arg0 = c.CREATOR.createFromParcel(data);
                    this.delete(arg0);
                    reply.writeNoException();
                    return true;
                }
                case 10: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    c arg0 = null;
                    if (data.readInt() != 0) arg0 = c.CREATOR.createFromParcel(data);
                    a arg1 = null;
                    if (data.readInt() != 0) arg1 = a.CREATOR.createFromParcel(data);
                    // Same two-flag layout as code 6, but routed to pauseWithOptions.
                    this.pauseWithOptions(arg0, arg1);
                    reply.writeNoException();
                    return true;
                }
                case 11: {
                    data.enforceInterface(StringCrypto.decryptString(""));
                    c arg0 = null;
                    if (data.readInt() != 0) arg0 = c.CREATOR.createFromParcel(data);
                    a arg1 = null;
                    if (data.readInt() != 0) arg1 = a.CREATOR.createFromParcel(data);
                    this.resumeWithOptions(arg0, arg1);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Unknown codes fall through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Holds only the remote binder, and each call obtains fresh parcels, so no per-call state
         * lives in the object.
         */
        static class Proxy2 implements IDownloadTaskControl {
            private IBinder remote;
            Proxy2(IBinder b) { remote = b; }
            @Override public IBinder asBinder() { return remote; }
            @Override
            public void enqueue(c arg0) throws RemoteException {
                // Both parcels are pooled and are recycled in the finally block even when transact
                // or readException throws.
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringCrypto.decryptString(""));
                    // A 1 flag followed by the object, or a lone 0 for null, is the layout the
                    // Stub's presence check expects.
                    if (arg0 != null) { data.writeInt(1); arg0.writeToParcel(data, 0); }
                    else { data.writeInt(0); }
                    // Synchronous transact with flags 0; a dead remote process surfaces here as a
                    // RemoteException.
                    remote.transact(1, data, reply, 0);
                    // Rethrows an exception the Stub side wrote, or consumes the no-exception
                    // marker written after the call succeeded.
                    reply.readException();
                } finally { reply.recycle(); data.recycle(); }
            }
            @Override
            public void pause(c arg0) throws RemoteException {
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringCrypto.decryptString(""));
                    if (arg0 != null) { data.writeInt(1); arg0.writeToParcel(data, 0); }
                    else { data.writeInt(0); }
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally { reply.recycle(); data.recycle(); }
            }
            @Override
            public void resume(c arg0) throws RemoteException {
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringCrypto.decryptString(""));
                    if (arg0 != null) { data.writeInt(1); arg0.writeToParcel(data, 0); }
                    else { data.writeInt(0); }
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally { reply.recycle(); data.recycle(); }
            }
            @Override
            public void cancel(c arg0) throws RemoteException {
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringCrypto.decryptString(""));
                    if (arg0 != null) { data.writeInt(1); arg0.writeToParcel(data, 0); }
                    else { data.writeInt(0); }
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally { reply.recycle(); data.recycle(); }
            }
            @Override
            public void remove(c arg0) throws RemoteException {
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringCrypto.decryptString(""));
                    if (arg0 != null) { data.writeInt(1); arg0.writeToParcel(data, 0); }
                    else { data.writeInt(0); }
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                } finally { reply.recycle(); data.recycle(); }
            }
            @Override
            public void enqueueWithOptions(c arg0, a arg1) throws RemoteException {
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringCrypto.decryptString(""));
                    if (arg0 != null) { data.writeInt(1); arg0.writeToParcel(data, 0); }
                    else { data.writeInt(0); }
                    // The a gets its own flag after the c, so the Stub can pass null for either
                    // argument independently.
                    if (arg1 != null) { data.writeInt(1); arg1.writeToParcel(data, 0); }
                    else { data.writeInt(0); }
                    // Code 6 is the Stub case that reads two flagged arguments, matching what was
                    // just written.
                    remote.transact(6, data, reply, 0);
                    reply.readException();
                } finally { reply.recycle(); data.recycle(); }
            }
            @Override
            public void restart(c arg0) throws RemoteException {
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringCrypto.decryptString(""));
                    if (arg0 != null) { data.writeInt(1); arg0.writeToParcel(data, 0); }
                    else { data.writeInt(0); }
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                } finally { reply.recycle(); data.recycle(); }
            }
            @Override
            public void retry(c arg0) throws RemoteException {
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringCrypto.decryptString(""));
                    if (arg0 != null) { data.writeInt(1); arg0.writeToParcel(data, 0); }
                    else { data.writeInt(0); }
                    remote.transact(8, data, reply, 0);
                    reply.readException();
                } finally { reply.recycle(); data.recycle(); }
            }
            @Override
            public void delete(c arg0) throws RemoteException {
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringCrypto.decryptString(""));
                    if (arg0 != null) { data.writeInt(1); arg0.writeToParcel(data, 0); }
                    else { data.writeInt(0); }
                    remote.transact(9, data, reply, 0);
                    reply.readException();
                } finally { reply.recycle(); data.recycle(); }
            }
            @Override
            public void pauseWithOptions(c arg0, a arg1) throws RemoteException {
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringCrypto.decryptString(""));
                    if (arg0 != null) { data.writeInt(1); arg0.writeToParcel(data, 0); }
                    else { data.writeInt(0); }
                    if (arg1 != null) { data.writeInt(1); arg1.writeToParcel(data, 0); }
                    else { data.writeInt(0); }
                    // Code 10 pairs with the Stub case that calls pauseWithOptions.
                    remote.transact(10, data, reply, 0);
                    reply.readException();
                } finally { reply.recycle(); data.recycle(); }
            }
            @Override
            public void resumeWithOptions(c arg0, a arg1) throws RemoteException {
                Parcel data = Parcel.obtain(); Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringCrypto.decryptString(""));
                    if (arg0 != null) { data.writeInt(1); arg0.writeToParcel(data, 0); }
                    else { data.writeInt(0); }
                    if (arg1 != null) { data.writeInt(1); arg1.writeToParcel(data, 0); }
                    else { data.writeInt(0); }
                    // Code 11 is the highest code the Stub handles; anything above it reaches
                    // Binder's default branch.
                    remote.transact(11, data, reply, 0);
                    reply.readException();
                } finally { reply.recycle(); data.recycle(); }
            }
        }
    }
}
