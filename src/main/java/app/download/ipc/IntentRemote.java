package app.download.ipc;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface that hands an intent to a bound service (aidl shape: IntentRemoteStub on the
 * service side, a proxy on the caller side).
 */
public interface IntentRemote extends IInterface {
    void sendIntent(Intent intent) throws RemoteException;

    abstract class IntentRemoteStub extends BinderStub implements IntentRemote {
        static final String DESCRIPTOR = "app.download.ipc.IntentRemote";
        static final int TRANSACTION_sendIntent = IBinder.FIRST_CALL_TRANSACTION;

        public IntentRemoteStub() {
            super(DESCRIPTOR, 1);
        }

        public static IntentRemote asInterface(IBinder obj) {
            return asInterface(obj, DESCRIPTOR, IntentRemote.class, Proxy::new);
        }

        @Override
        protected void dispatch(int code, Parcel data, Parcel reply) throws RemoteException {
            Intent intent = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
            sendIntent(intent);
            reply.writeNoException();
        }

        static final class Proxy extends BinderProxy implements IntentRemote {

            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }

            @Override
            public void sendIntent(Intent intent) throws RemoteException {
                Parcel data = start();
                if (intent != null) {
                    data.writeInt(1);
                    intent.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                send(TRANSACTION_sendIntent, data).recycle();
            }
        }
    }
}
