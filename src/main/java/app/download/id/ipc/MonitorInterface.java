package app.download.id.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.download.ipc.BinderProxy;
import app.download.ipc.BinderStub;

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

    abstract class Stub extends BinderStub implements MonitorInterface {
        private static final String DESCRIPTOR = "app.download.id.ipc.MonitorInterface";

        static final int TRANSACTION_sampleFrameRate = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_startFrameMonitor = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_stopFrameMonitor = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_startMemoryMonitor = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_stopMemoryMonitor = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getMemoryMb = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getCpuUsage = IBinder.FIRST_CALL_TRANSACTION + 6;

        public Stub() {
            super(DESCRIPTOR, 7);
        }

        public static MonitorInterface asInterface(IBinder obj) {
            return asInterface(obj, DESCRIPTOR, MonitorInterface.class, Proxy::new);
        }

        @Override
        protected void dispatch(int code, Parcel data, Parcel reply) throws RemoteException {
            switch (code) {
                case TRANSACTION_sampleFrameRate:
                    int rate = sampleFrameRate();
                    reply.writeNoException();
                    reply.writeInt(rate);
                    return;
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
                    return;
                default:
                    float cpu = getCpuUsage();
                    reply.writeNoException();
                    reply.writeFloat(cpu);
                    return;
            }
            reply.writeNoException();
        }

        private static class Proxy extends BinderProxy implements MonitorInterface {

            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }

            @Override
            public int sampleFrameRate() throws RemoteException {
                return call(TRANSACTION_sampleFrameRate, Parcel::readInt);
            }

            @Override
            public void startFrameMonitor() throws RemoteException {
                call(TRANSACTION_startFrameMonitor);
            }

            @Override
            public void stopFrameMonitor() throws RemoteException {
                call(TRANSACTION_stopFrameMonitor);
            }

            @Override
            public void startMemoryMonitor() throws RemoteException {
                call(TRANSACTION_startMemoryMonitor);
            }

            @Override
            public void stopMemoryMonitor() throws RemoteException {
                call(TRANSACTION_stopMemoryMonitor);
            }

            @Override
            public float getMemoryMb() throws RemoteException {
                return call(TRANSACTION_getMemoryMb, Parcel::readFloat);
            }

            @Override
            public float getCpuUsage() throws RemoteException {
                return call(TRANSACTION_getCpuUsage, Parcel::readFloat);
            }
        }
    }
}
