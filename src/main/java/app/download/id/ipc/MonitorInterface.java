package app.download.id.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface of the performance monitor service (MonitorWatchCherryService): frame rate,
 * memory and CPU sampling, started and stopped by its client.
 */
public interface MonitorInterface extends IInterface {

    int sampleFrameRate() throws RemoteException;

    void startFrameMonitor() throws RemoteException;

    void stopFrameMonitor() throws RemoteException;

    void startMemoryMonitor() throws RemoteException;

    void stopMemoryMonitor() throws RemoteException;

    float getMemoryMb() throws RemoteException;

    float getCpuUsage() throws RemoteException;

    abstract class Stub extends Binder implements MonitorInterface {
        private static final String DESCRIPTOR = "app.download.id.ipc.MonitorInterface";

        static final int TRANSACTION_sampleFrameRate = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_startFrameMonitor = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_stopFrameMonitor = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_startMemoryMonitor = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_stopMemoryMonitor = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getMemoryMb = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getCpuUsage = IBinder.FIRST_CALL_TRANSACTION + 6;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static MonitorInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof MonitorInterface) {
                return (MonitorInterface) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_sampleFrameRate || code > TRANSACTION_getCpuUsage) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_sampleFrameRate:
                    int rate = sampleFrameRate();
                    reply.writeNoException();
                    reply.writeInt(rate);
                    return true;
                case TRANSACTION_startFrameMonitor:
                    startFrameMonitor();
                    break;
                case TRANSACTION_stopFrameMonitor:
                    stopFrameMonitor();
                    break;
                case TRANSACTION_startMemoryMonitor:
                    startMemoryMonitor();
                    break;
                case TRANSACTION_stopMemoryMonitor:
                    stopMemoryMonitor();
                    break;
                case TRANSACTION_getMemoryMb:
                    float mb = getMemoryMb();
                    reply.writeNoException();
                    reply.writeFloat(mb);
                    return true;
                default:
                    float cpu = getCpuUsage();
                    reply.writeNoException();
                    reply.writeFloat(cpu);
                    return true;
            }
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements MonitorInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private Parcel call(int code, Parcel reply) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } finally {
                    data.recycle();
                }
            }

            private void callVoid(int code) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    call(code, reply);
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int sampleFrameRate() throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    return call(TRANSACTION_sampleFrameRate, reply).readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void startFrameMonitor() throws RemoteException {
                callVoid(TRANSACTION_startFrameMonitor);
            }

            @Override
            public void stopFrameMonitor() throws RemoteException {
                callVoid(TRANSACTION_stopFrameMonitor);
            }

            @Override
            public void startMemoryMonitor() throws RemoteException {
                callVoid(TRANSACTION_startMemoryMonitor);
            }

            @Override
            public void stopMemoryMonitor() throws RemoteException {
                callVoid(TRANSACTION_stopMemoryMonitor);
            }

            @Override
            public float getMemoryMb() throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    return call(TRANSACTION_getMemoryMb, reply).readFloat();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public float getCpuUsage() throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    return call(TRANSACTION_getCpuUsage, reply).readFloat();
                } finally {
                    reply.recycle();
                }
            }
        }
    }
}
