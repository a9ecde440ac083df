package app.download.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The callback a client registers with the independent download service (IDownloadService); it only has
 * to be passed across the process boundary.
 */
public interface IDownloadServiceCallback extends IInterface {

    abstract class Stub extends Binder implements IDownloadServiceCallback {
        private static final String DESCRIPTOR = "app.download.ipc.IDownloadServiceCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownloadServiceCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDownloadServiceCallback) {
                return (IDownloadServiceCallback) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IDownloadServiceCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
