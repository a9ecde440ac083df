/*
 * Binder contract with a single one-shot call, startTask, carrying a c, an a and an int. The proxy
 * writes each object behind a presence flag (1 when present, 0 for null), then the int, and sends
 * transaction code 1. The stub reads them back in the same order and passes null for any absent
 * object. asInterface picks the local object when the binder is in this process, and otherwise a
 * proxy. Both sides must use the same descriptor from StringDecoder.
 */
package app.download.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.c;

public interface RemoteTaskService extends IInterface {
    void startTask(c task, a exception, int winningPid) throws RemoteException;

    public abstract static class RemoteTaskStub extends Binder implements RemoteTaskService {
        public RemoteTaskStub() {
            // Registers this stub under the descriptor, so asInterface in the same process skips
            // the proxy.
            attachInterface(this, StringDecoder.decryptString(""));
        }

        public static RemoteTaskService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decryptString(""));
            // A missing or foreign local interface means a remote binder, so it is wrapped in the
            // proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof RemoteTaskService)) {
                return new RemoteTaskProxy(iBinder);
            }
            return (RemoteTaskService) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 1) {
                parcel.enforceInterface(StringDecoder.decryptString(""));
                // Java evaluates arguments left to right, so the reads follow the proxy's write
                // order: flag and c, flag and a, then the int. Reordering them would misread the
                // parcel.
                startTask(parcel.readInt() != 0 ? c.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? a.CREATOR.createFromParcel(parcel) : null, parcel.readInt());
                parcel2.writeNoException();
                return true;
            } else if (i != 1598968902) {
                // 1598968902 is IBinder.INTERFACE_TRANSACTION, answered below with the descriptor;
                // other codes fall through to Binder.
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString(StringDecoder.decryptString(""));
                return true;
            }
        }

        static class RemoteTaskProxy implements RemoteTaskService {
            private IBinder remote;

            RemoteTaskProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void startTask(c task, a exception, int winningPid) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(StringDecoder.decryptString(""));
                    // The leading int tells the stub whether a parcelled c follows; a null task is
                    // sent as 0 alone.
                    if (task != null) {
                        obtain.writeInt(1);
                        task.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (exception != null) {
                        obtain.writeInt(1);
                        exception.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Written last because the stub reads it after both optional objects.
                    obtain.writeInt(winningPid);
                    // Flags 0 makes this a blocking two-way call, so the reply can carry an
                    // exception, which readException rethrows here.
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
