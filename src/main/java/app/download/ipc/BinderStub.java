package app.download.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The service side the app's binder interfaces share (aidl's Stub): it answers for its descriptor, checks
 * each call's interface token and hands calls 0..calls-1 (from FIRST_CALL_TRANSACTION) to dispatch.
 */
public abstract class BinderStub extends Binder implements IInterface {

    public interface ProxyMaker<T> {
        T make(IBinder remote);
    }

    private final String descriptor;
    private final int calls;

    protected BinderStub(String descriptor, int calls) {
        this.descriptor = descriptor;
        this.calls = calls;
        attachInterface(this, descriptor);
    }

    /** The binder's own local interface of the given type, else a proxy the maker puts around it. */
    protected static <T extends IInterface> T asInterface(IBinder binder, String descriptor, Class<T> type,
            ProxyMaker<T> proxy) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(descriptor);
        if (type.isInstance(local)) {
            return type.cast(local);
        }
        return proxy.make(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        }
        if (code < FIRST_CALL_TRANSACTION || code >= FIRST_CALL_TRANSACTION + calls) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        dispatch(code, data, reply);
        return true;
    }

    /** Runs call code with the arguments in data and writes writeNoException and its answer to reply. */
    protected void dispatch(int code, Parcel data, Parcel reply) throws RemoteException {
    }
}
