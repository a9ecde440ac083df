package app.download.ipc;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The callback a client registers with the independent download service (IDownloadService); it only has
 * to be passed across the process boundary.
 */
public interface IDownloadServiceCallback extends IInterface {

    abstract class Stub extends BinderStub implements IDownloadServiceCallback {
        private static final String DESCRIPTOR = "app.download.ipc.IDownloadServiceCallback";

        public Stub() {
            super(DESCRIPTOR, 0);
        }

        public static IDownloadServiceCallback asInterface(IBinder binder) {
            return asInterface(binder, DESCRIPTOR, IDownloadServiceCallback.class, Proxy::new);
        }

        private static class Proxy extends BinderProxy implements IDownloadServiceCallback {

            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }
        }
    }
}
