package app.download.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The caller side the app's binder interfaces share (aidl's Proxy): each call goes to the remote binder
 * with the interface token, and the remote's exception is thrown here.
 */
public abstract class BinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A new data parcel holding the interface token; the call's arguments are written after it. */
    protected Parcel start() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends data (recycled here) as call code; the reply, its exception read, is the caller's to read and recycle. */
    protected Parcel send(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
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

    /** A call without arguments or answer. */
    protected void call(int code) throws RemoteException {
        send(code, start()).recycle();
    }

    /** A call without arguments whose answer read reads from the reply. */
    protected <T> T call(int code, Answer<T> read) throws RemoteException {
        Parcel reply = send(code, start());
        try {
            return read.from(reply);
        } finally {
            reply.recycle();
        }
    }

    public interface Answer<T> {
        T from(Parcel reply);
    }
}
